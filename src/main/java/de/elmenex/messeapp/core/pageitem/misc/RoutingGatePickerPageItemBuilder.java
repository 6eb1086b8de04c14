/*
 * Collects a gate type and a topic date into a Bundle and gives it to the built item as extras.
 * The activity launch then adds these extras to its intent.
 */
package de.elmenex.messeapp.core.pageitem.misc;

import android.os.Bundle;

import de.elmenex.messeapp.core.pageitem.PageItemBuilder;

import java.util.Date;

import javax.inject.Inject;
import javax.inject.Provider;

public class RoutingGatePickerPageItemBuilder extends PageItemBuilder<RoutingGatePickerPageItemBuilder, RoutingGatePickerPageItem> {

    /**
     * There is one bundle per builder, and each build passes this same bundle. Items built from
     * one builder therefore share it, and later setter calls also reach earlier items.
     */
    private Bundle arguments = new Bundle();

    @Inject
    RoutingGatePickerPageItemBuilder(Provider<RoutingGatePickerPageItem> pageItemClass) {
        super(pageItemClass);
    }

    public RoutingGatePickerPageItemBuilder setGateType(RoutingGatePickerPageItem.GateType gateType) {
        arguments.putSerializable("gateType", gateType);
        return this;
    }

    public RoutingGatePickerPageItemBuilder setTopicDate(Date topicDate) {
        arguments.putSerializable("topicDate", topicDate);
        return this;
    }

    @Override
    public RoutingGatePickerPageItem build() {
        RoutingGatePickerPageItem pageItem = super.build();
        pageItem.setExtras(arguments);

        return pageItem;
    }
}
