package de.elmenex.messeapp.core.activities;

import de.elmenex.messeapp.core.AppConfig;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.pageitem.PageItem;
import de.elmenex.messeapp.core.tools.ActionHandler;
import de.elmenex.messeapp.core.tools.ActionType;

import java.util.AbstractMap;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

/**
 * Shows the page or runs the action of its link: a PAGEITEM link opens that page in this activity
 * (the page-not-available page for an id that has none),
 * EXTERN an URL, EXHIBITOR an exhibitor, and CONFIGURED "type##value" goes to ActionHandler.
 */
@EActivity(resName = "activity_main")
public class CoreMainActivity extends BaseActivity {

    @Extra
    AbstractMap.SimpleEntry<AppConfig.LinkType, String> link;

    @Override
    protected void onViewsReady() {
        super.onViewsReady();
        if (link == null) {
            return;
        }
        switch (link.getKey()) {
            case PAGEITEM:
                PageItem pageItem = pageItemFactory.getPageById(link.getValue());
                if (pageItem != null) {
                    pageItem.show();
                } else {
                    pageItemFactory.getPageNotAvailablePage().build().show();
                }
                break;
            case EXTERN:
                ActionHandler.performAction(null, ActionType.URL, link.getValue());
                break;
            case EXHIBITOR:
                ActionHandler.performAction(null, ActionType.ORGANIZATION_LINK, link.getValue());
                break;
            case CONFIGURED:
                String[] typeAndValue = link.getValue().split("##", 2);
                ActionHandler.handleAction(null, typeAndValue[0], typeAndValue.length > 1 ? typeAndValue[1] : null);
                break;
        }
    }

    @Override
    public int getContainerId() {
        return R.id.content_frame;
    }

    @Override
    protected Class<? extends PageItem> getPageItemClass() {
        return null;
    }
}
