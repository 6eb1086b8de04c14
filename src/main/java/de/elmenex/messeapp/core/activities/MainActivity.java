/*
 * Starts the home screen and routes the launch intent. onCreate sets the layout and runs
 * onViewsReady itself, which registers the pages and then reads the extras. When page registration
 * finishes, onPagesInitialized shows the page with id "home". A link activity started from the
 * extras reports back through onActivityResult, where a runUpdate flag starts a full data update.
 * The two extras are checked independently, so an intent carrying both opens the link activity and
 * also pushes the event date page.
 */
package de.elmenex.messeapp.core.activities;

import android.content.Intent;
import android.os.Bundle;

import de.elmenex.messeapp.core.AppConfig;
import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.pageitem.PageItem;
import de.elmenex.messeapp.core.request.RequestCode;

import java.util.AbstractMap;

/**
 * The home screen: it registers the pages and shows the home page in its container. A "PageInfo"
 * link in the intent opens in a CoreMainActivity on top, a "subeventId" opens that event date.
 */
public class MainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Nothing else in this class calls onViewsReady, so page registration and intent handling
        // start from here.
        onViewsReady();
    }

    @Override
    protected void onViewsReady() {
        super.onViewsReady();
        pageItemFactory.initPages();
        // Runs after initPages, so pageItemFactory has registered its pages before an event date
        // page is built from the extras.
        openIntentExtras();
    }

    /**
     * The pages are registered anew, so the home page is shown again.
     */
    @Override
    public void onPagesInitialized() {
        super.onPagesInitialized();
        PageItem homePage = pageItemFactory.getPageById("home");
        // A page set without a "home" entry gives null here, and then nothing is shown.
        if (homePage != null) {
            homePage.show();
        }
    }

    @SuppressWarnings("unchecked")
    private void openIntentExtras() {
        // The cast is unchecked: an extra of another Serializable type fails with
        // ClassCastException, while a missing extra gives null and no link activity is started.
        AbstractMap.SimpleEntry<AppConfig.LinkType, String> link =
                (AbstractMap.SimpleEntry<AppConfig.LinkType, String>) getIntent().getSerializableExtra("PageInfo");
        if (link != null) {
            startActivityForResult(CoreMainActivity_.intent(this).link(link).get(), RequestCode.CORE_MAIN_ACTIVITY_REQUEST_CODE.code);
        }
        String subeventId = getIntent().getStringExtra("subeventId");
        if (subeventId != null) {
            pageItemFactory.getEventDateDetailsPage().setEventDateId(subeventId).build().showOnBackStack();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the CoreMainActivity request counts; a result with no data, or with runUpdate
        // absent or false, leaves the data as it is.
        if (requestCode == RequestCode.CORE_MAIN_ACTIVITY_REQUEST_CODE.code && data != null && data.getBooleanExtra("runUpdate", false)) {
            AppContext.getAppComponent().getUpdateManager().startFullUpdate();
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
