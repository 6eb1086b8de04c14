/*
 * Activity page item that targets RoutingGatePickerActivity_. GateType values reach that activity
 * as extras supplied by the builder.
 */
package de.elmenex.messeapp.core.pageitem.misc;

import de.elmenex.messeapp.core.activities.RoutingGatePickerActivity_;

import javax.inject.Inject;

public class RoutingGatePickerPageItem extends ActivityPageItem {

    public enum GateType {
        ENTRANCE, EXIT
    }

    @Inject
    RoutingGatePickerPageItem() {
        super.setActivityClass(RoutingGatePickerActivity_.class);
    }
}
