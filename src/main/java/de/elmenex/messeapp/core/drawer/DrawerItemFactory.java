package de.elmenex.messeapp.core.drawer;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import com.mikepenz.materialdrawer.c_2;
import com.mikepenz.materialdrawer.d.a.a_2;

import de.elmenex.messeapp.core.AppConfig;
import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.AppResources;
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

import io.a.d_2;
import io.realm.aa;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Builds the navigation drawer entries and handles their clicks. Each get() builds a fresh list
 * from the current activity and the navigation drawer config.
 */
public class DrawerItemFactory implements c_2.a_2, Provider<List<a_2>> {

    private final static String TAG = "b";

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
    public List<a_2> get() {
        return createItems();
    }


    public List<a_2> createItems() {
        List<a_2> items = buildItems();
        return items;
    }


    private List<a_2> buildItems() {
        List<a_2> items = new ArrayList<>();
        // With no activity the list stays empty, without even the home entry.
        BaseActivity activity = activityProvider.get();
        if (activity == null) {
            return items;
        }

        // Home is always the first entry. Casting the identifier to Object picks the identifier
        // overload instead of a(String tag). Every identifier set here is a String, which the
        // click handler relies on.
        items.add(
                new DrawerItem().b(AppResources.Strings.btn_home)
                        .a(AppResources.DrawableIds.ic_drawer_home)
                        .a((Object) "home")
        );

        List<RootItemGroup> drawerConfigs = this.drawerConfigs.getRootItems(RootElementConfig.Type.NAVIGATION_DRAWER);
        // Without configs the list holds only the home entry, and the footer entries are skipped
        // too.
        if (drawerConfigs == null) {
            Log.w(TAG, "no drawer configs provided");
            return items;
        }

        // flatten the elements of all drawer groups into one list
        List<RootElement> rootElements;
        rootElements = (List<RootElement>) d_2.a(drawerConfigs)
                .c((io.a.c.g<RootItemGroup, aa>) group -> group.getRootElements())
                .a((io.a.c.g<Iterable, d_2>) d_2::a)
                .g()
                .a();

        for (RootElement rootElement : rootElements) {
            String hexColor = AppUtils.toHexColor(android.support.v4.a.a.b_2.b(activity.getResources(), AppResources.ColorResources.colorAccent, null));
            Drawable icon = drawableFactory.getDrawable(rootElement.getIcon());
            // Only the selected icon gets the accent color, passed as a hex string.
            Drawable iconSelected = drawableFactory.getDrawable(rootElement.getSelectedIcon(), hexColor);

            items.add(new DrawerItem().a(rootElement.getName())
                    .a(icon)
                    .b(iconSelected)
                    .a((Object) ("pageitem##" + rootElement.getPageItemId())));
        }

        addFooterItems(items);

        return items;
    }


    private void addFooterItems(List<a_2> items) {
        items.add(new com.mikepenz.materialdrawer.d.g());
        items.add(
                new DrawerItem().b(AppResources.Strings.btn_update_data)
                        .a(AppResources.DrawableIds.ic_icon_update)
                        .a((Object) "update")
        );
        items.add(new com.mikepenz.materialdrawer.d.g());

        // The options entry appears only when AppUtils.hasTrackingId() is true.
        if (AppUtils.hasTrackingId()) {
            items.add(
                    new DrawerItem().b(AppResources.Strings.btn_options)
                            .a((Object) "settings")
            );
        }
        items.add(
                new DrawerItem().b(AppResources.Strings.btn_imprint)
                        .a((Object) "imprint")
        );
    }

    /**
     * Click handler, and every path returns false. Fixed identifiers are handled first. Anything
     * else must parse to a PAGEITEM link; otherwise it is logged and ignored.
     */
    @Override
    public boolean a(View view, int position, a_2 drawerItem) {
        if (handleSpecialItem(drawerItem)) {
            return false;
        }
        AbstractMap.SimpleEntry<AppConfig.LinkType, String> parsedTag = AppUtils.parseTrackingEntry((String) drawerItem.j());
        if (parsedTag == null) {
            Log.e(TAG, "malformed drawer tag: " + drawerItem.j());
            return false;
        }

        if (parsedTag.getKey() != AppConfig.LinkType.PAGEITEM) {
            Log.e(TAG, "unsupported link in drawer: " + parsedTag.getKey());
            return false;
        }

        BaseActivity activity = activityProvider.get();
        // A CoreMainActivity_ shows the page itself. Any other activity starts one with the link.
        boolean pageInCurrentActivity = activity instanceof CoreMainActivity_;
        if (pageInCurrentActivity) {
            openPage(parsedTag.getValue(), true);
        } else {
            openPageActivity(parsedTag);
        }

        return false;
    }


    private boolean handleSpecialItem(a_2 drawerItem) {
        BaseActivity activity = activityProvider.get();

        // Identifiers are matched by exact string. An unmatched one falls through to page-link
        // parsing.
        if (drawerItem.j().equals("home")) {
            navigateHomeOrUpdate(false);
            return true;
        }
        if (drawerItem.j().equals("update")) {
            navigateHomeOrUpdate(true);
            return true;
        }
        if (drawerItem.j().equals("settings")) {
            if (activity instanceof CoreMainActivity_) {
                openPage("menu_options", false);
            } else {
                openPageActivity(new AbstractMap.SimpleEntry<>(AppConfig.LinkType.PAGEITEM, "menu_options"));
            }
            return true;
        }
        if (drawerItem.j().equals("imprint")) {
            if (activity instanceof CoreMainActivity_) {
                openPage(AppConfig.getInstance().impressumPage, false);
            } else {
                openPageActivity(new AbstractMap.SimpleEntry<>(AppConfig.LinkType.PAGEITEM, AppConfig.getInstance().impressumPage));
            }
            return true;
        }

        return false;
    }


    private void openPage(String pageId, boolean scrollToTop) {
        // An unknown page id is logged and nothing opens.
        PageItem pageItem = pageItemRegistry.getPageById(pageId);
        if (pageItem == null) {
            Log.e(TAG, "no page item registered for id " + pageId);
            return;
        }
        if (scrollToTop) {
            pageItem.show();
        } else {
            pageItem.hide();
        }
    }


    /**
     * On MainActivity, home does nothing and update runs in place. Elsewhere, update finishes the
     * activity with the result extra "runUpdate" set to true, which leaves the update to whoever
     * receives the result. Home starts the home activity with FLAG_ACTIVITY_CLEAR_TOP.
     */
    private void navigateHomeOrUpdate(boolean doUpdate) {
        BaseActivity activity = activityProvider.get();
        if (activity instanceof MainActivity) {
            if (doUpdate) {
                AppContext.getInstance().getUpdateManager().runUpdate();
            }
            return;
        }

        if (doUpdate) {
            Intent result = new Intent();
            result.putExtra("runUpdate", true);
            activity.setResult(BaseActivity.RESULT_OK, result);
            activity.finish();
        } else {
            Intent intent = new Intent(activity, AppContext.getAppModule().getHomeActivityClass());
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
        }
    }


    /**
     * Opened through the misc page with request code 1. FLAG_ACTIVITY_CLEAR_TOP clears activities
     * above an existing instance in the task.
     */
    private void openPageActivity(AbstractMap.SimpleEntry<AppConfig.LinkType, String> parsedTag) {
        Intent intent = CoreMainActivity_.intent((BaseActivity) activityProvider.get())
                .link(parsedTag)
                .flags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .get();

        pageItemRegistry.getMiscPage().withIntent(intent).withRequestCode(1).build().open();
    }
}
