/*
 * Builds the navigation drawer's item list and handles clicks on it. get() and createItems()
 * produce a Home entry, then one entry per element of every navigation-drawer root group, then a
 * footer with update, optional settings and imprint entries, each identified by a String tag.
 * onItemClick routes the fixed tags first. Any other tag is parsed as a link, and only page-item
 * links are opened: in place when the current activity is a CoreMainActivity_, otherwise by
 * starting that activity through the misc page. The activity is fetched from activityProvider at
 * each use, not held.
 */
package de.elmenex.messeapp.core.drawer;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;

import de.elmenex.messeapp.core.AppConfig;
import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.activities.BaseActivity;
import de.elmenex.messeapp.core.activities.CoreMainActivity_;
import de.elmenex.messeapp.core.activities.MainActivity;
import de.elmenex.messeapp.core.icons.IconProvider;
import de.elmenex.messeapp.core.pageitem.PageItem;
import de.elmenex.messeapp.core.pageitem.PageItemManager;
import de.elmenex.messeapp.core.realm.root.RootElement;
import de.elmenex.messeapp.core.realm.root.RootElementConfig;
import de.elmenex.messeapp.core.realm.root.RootItemGroup;
import de.elmenex.messeapp.core.shortcut.RootItemProvider;
import de.elmenex.messeapp.core.tools.AppUtils;

import io.reactivex.Observable;
import io.realm.RealmList;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

public class DrawerItemFactory implements Drawer.OnDrawerItemClickListener, Provider<List<IDrawerItem>> {

    private final static String TAG = "b";

    /**
     * Queried on every build and every click, so the activity in use at that moment is the one
     * acted on.
     */
    private Provider<BaseActivity> activityProvider;
    private RootItemProvider drawerConfigs;
    private IconProvider drawableFactory;
    private PageItemManager pageItemRegistry;


    @Inject
    DrawerItemFactory(Provider<BaseActivity> activityProvider, RootItemProvider drawerConfigs, IconProvider drawableFactory, PageItemManager pageItemRegistry) {
        this.activityProvider = activityProvider;
        this.drawerConfigs = drawerConfigs;
        this.drawableFactory = drawableFactory;
        this.pageItemRegistry = pageItemRegistry;
    }


    @Override
    public List<IDrawerItem> get() {
        return createItems();
    }


    public List<IDrawerItem> createItems() {
        List<IDrawerItem> items = buildItems();
        return items;
    }


    private List<IDrawerItem> buildItems() {
        List<IDrawerItem> items = new ArrayList<>();
        BaseActivity activity = activityProvider.get();
        // With no current activity the list comes back empty, without even the Home entry.
        if (activity == null) {
            return items;
        }

        // Home is always the first entry. Each identifier is set as the item's tag (withTag). Every
        // identifier set here is a String, which the click handler relies on.
        items.add(
                new DrawerItem().withName(R.string.btn_home)
                        .withIcon(R.drawable.ic_drawer_home)
                        .withTag((Object) "home")
        );

        List<RootItemGroup> drawerConfigs = this.drawerConfigs.getRootItems(RootElementConfig.Type.NAVIGATION_DRAWER);
        // A null group list yields only the Home entry, because the footer is skipped as well.
        if (drawerConfigs == null) {
            Log.w(TAG, "no drawer configs provided");
            return items;
        }

        // flatten the elements of all drawer groups into one list
        List<RootElement> rootElements;
        // Example: groups with 2 and 3 elements give 5 RootElements in group order. blockingGet
        // returns at once because the source is a plain in-memory iterable.
        rootElements = (List<RootElement>) Observable.fromIterable(drawerConfigs)
                .map((io.reactivex.functions.Function<RootItemGroup, RealmList>) group -> group.getItems())
                .flatMap((io.reactivex.functions.Function<RealmList, Observable<RootElement>>) Observable::fromIterable)
                .toList()
                .blockingGet();

        for (RootElement rootElement : rootElements) {
            // The accent colour is turned into a hex string so the selected icon is tinted with
            // it. It is the same for every element but is computed on each pass.
            String hexColor = AppUtils.toHexColor(android.support.v4.content.res.ResourcesCompat.getColor(activity.getResources(), R.color.colorAccent, null));
            Drawable icon = drawableFactory.loadIcon(rootElement.getIconName());
            Drawable iconSelected = drawableFactory.loadIcon(rootElement.getIconSelectedName(), hexColor);

            // onItemClick passes this "pageitem##<targetId>" tag to AppUtils.parseTrackingEntry.
            // It proceeds only when the parsed key is PAGEITEM, and then opens the parsed value as
            // a page id.
            items.add(new DrawerItem().withName(rootElement.getTitle())
                    .withIcon(icon)
                    .withSelectedIcon(iconSelected)
                    .withTag((Object) ("pageitem##" + rootElement.getTargetId())));
        }

        addFooterItems(items);

        return items;
    }


    private void addFooterItems(List<IDrawerItem> items) {
        items.add(new com.mikepenz.materialdrawer.model.DividerDrawerItem());
        items.add(
                new DrawerItem().withName(R.string.btn_update_data)
                        .withIcon(R.drawable.ic_icon_update)
                        .withTag((Object) "update")
        );
        items.add(new com.mikepenz.materialdrawer.model.DividerDrawerItem());

        // Settings appears only when AppUtils.hasTrackingId() is true; imprint is always added
        // last.
        if (AppUtils.hasTrackingId()) {
            items.add(
                    new DrawerItem().withName(R.string.btn_options)
                            .withTag((Object) "settings")
            );
        }
        items.add(
                new DrawerItem().withName(R.string.btn_imprint)
                        .withTag((Object) "imprint")
        );
    }

    @Override
    public boolean onItemClick(View view, int position, IDrawerItem drawerItem) {
        // Every branch returns false, so the click is not consumed and the drawer library goes on
        // with its default handling.
        if (handleSpecialItem(drawerItem)) {
            return false;
        }
        // The cast relies on every tag being a String, as buildItems sets them. A null result
        // means the tag did not parse.
        AbstractMap.SimpleEntry<AppConfig.LinkType, String> parsedTag = AppUtils.parseTrackingEntry((String) drawerItem.getTag());
        if (parsedTag == null) {
            Log.e(TAG, "malformed drawer tag: " + drawerItem.getTag());
            return false;
        }

        if (parsedTag.getKey() != AppConfig.LinkType.PAGEITEM) {
            Log.e(TAG, "unsupported link in drawer: " + parsedTag.getKey());
            return false;
        }

        BaseActivity activity = activityProvider.get();
        // Inside CoreMainActivity_ the page is shown directly via show(); from any other activity,
        // CoreMainActivity_ is started with the link.
        boolean pageInCurrentActivity = activity instanceof CoreMainActivity_;
        if (pageInCurrentActivity) {
            openPage(parsedTag.getValue(), true);
        } else {
            openPageActivity(parsedTag);
        }

        return false;
    }


    private boolean handleSpecialItem(IDrawerItem drawerItem) {
        BaseActivity activity = activityProvider.get();

        // Tags are checked in the order home, update, settings, imprint. Returning true tells
        // onItemClick the click is already handled.
        if (drawerItem.getTag().equals("home")) {
            navigateHomeOrUpdate(false);
            return true;
        }
        if (drawerItem.getTag().equals("update")) {
            navigateHomeOrUpdate(true);
            return true;
        }
        if (drawerItem.getTag().equals("settings")) {
            // Settings and imprint open as back-stack pages inside CoreMainActivity_. Elsewhere
            // that activity is started with a PAGEITEM link built here.
            if (activity instanceof CoreMainActivity_) {
                openPage("menu_options", false);
            } else {
                openPageActivity(new AbstractMap.SimpleEntry<>(AppConfig.LinkType.PAGEITEM, "menu_options"));
            }
            return true;
        }
        if (drawerItem.getTag().equals("imprint")) {
            if (activity instanceof CoreMainActivity_) {
                openPage(AppConfig.getInstance().impressumPage, false);
            } else {
                openPageActivity(new AbstractMap.SimpleEntry<>(AppConfig.LinkType.PAGEITEM, AppConfig.getInstance().impressumPage));
            }
            return true;
        }

        return false;
    }


    /**
     * The flag picks show() versus showOnBackStack(). An id with no registered page is logged and
     * ignored.
     */
    private void openPage(String pageId, boolean scrollToTop) {
        PageItem pageItem = pageItemRegistry.getPageById(pageId);
        if (pageItem == null) {
            Log.e(TAG, "no page item registered for id " + pageId);
            return;
        }
        if (scrollToTop) {
            pageItem.show();
        } else {
            pageItem.showOnBackStack();
        }
    }


    private void navigateHomeOrUpdate(boolean doUpdate) {
        BaseActivity activity = activityProvider.get();
        // On MainActivity, home does nothing and update starts the full update in place.
        if (activity instanceof MainActivity) {
            if (doUpdate) {
                AppContext.getAppComponent().getUpdateManager().startFullUpdate();
            }
            return;
        }

        // From another activity, update returns RESULT_OK with runUpdate=true and finishes, so the
        // caller runs the update. Home starts the main activity class with
        // FLAG_ACTIVITY_CLEAR_TOP, clearing the activities above it.
        if (doUpdate) {
            Intent result = new Intent();
            result.putExtra("runUpdate", true);
            activity.setResult(BaseActivity.RESULT_OK, result);
            activity.finish();
        } else {
            Intent intent = new Intent(activity, AppContext.getInstance().getMainActivityClass());
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
        }
    }


    private void openPageActivity(AbstractMap.SimpleEntry<AppConfig.LinkType, String> parsedTag) {
        Intent intent = CoreMainActivity_.intent((BaseActivity) activityProvider.get())
                .link(parsedTag)
                .flags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .get();

        // The intent is not started directly: it goes through the misc page with request code 1
        // and is shown on the back stack.
        pageItemRegistry.getMiscPage().setIntent(intent).setRequestCode(1).build().showOnBackStack();
    }
}
