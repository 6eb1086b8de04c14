package de.elmenex.messeapp.core.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.DrawerBuilder;

import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.di.component.ActivityComponent;
import de.elmenex.messeapp.core.drawer.DrawerItemFactory;
import de.elmenex.messeapp.core.events.NavigationResult;
import de.elmenex.messeapp.core.fragments.PageItemFragment;
import de.elmenex.messeapp.core.pageitem.PageItem;
import de.elmenex.messeapp.core.pageitem.PageItemManager;
import de.elmenex.messeapp.core.request.RequestCode;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.module.android.events.TopicSwitchedEvent;

import io.realm.Realm;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Base of the app's activities. It holds the current topic's data Realm and user content Realm for
 * its lifetime, and is subscribed on the event bus while started. The generated subclass calls
 * onViewsReady once the layout is set: toolbar, title, up button or navigation drawer.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Realm realm;
    protected Realm secondaryRealm;
    protected PageItemManager pageItemFactory;
    private Drawer drawer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageItemFactory = AppContext.getAppComponent().getPageItemManager();
        openRealms();
    }

    private void openRealms() {
        realm = AppContext.getAppComponent().getDefaultRealm();
        secondaryRealm = AppContext.getAppComponent().getUserContentRealm();
    }

    private void closeRealms() {
        realm.close();
        secondaryRealm.close();
    }

    /**
     * A toolbar with id toolbar becomes the action bar. Screens with an up button get no drawer.
     */
    protected void onViewsReady() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            AppContext.getAppComponent().getAppModule().setToolbar(toolbar);
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            if (getTitleResId() > 0) {
                actionBar.setTitle(getTitleResId());
            }
            actionBar.setDisplayHomeAsUpEnabled(isHomeAsUpEnabled());
        }
        if (toolbar != null && !isHomeAsUpEnabled()) {
            DrawerItemFactory drawerItems = AppContext.getAppComponent().getListEngineFactory();
            drawer = new DrawerBuilder()
                    .withActivity(this)
                    .withToolbar(toolbar)
                    .withDrawerItems(drawerItems.get())
                    .withOnDrawerItemClickListener(drawerItems)
                    .build();
        }
    }

    /**
     * Called when PageItemManager has registered the pages anew; the drawer shows the new entries.
     */
    public void onPagesInitialized() {
        if (drawer != null) {
            drawer.setItems(AppContext.getAppComponent().getListEngineFactory().get());
        }
    }

    protected abstract Class<? extends PageItem> getPageItemClass();

    protected boolean isHomeAsUpEnabled() {
        return false;
    }

    protected int getTitleResId() {
        return 0;
    }

    /**
     * The id of the view that page fragments are shown in; 0 means this activity shows no pages.
     */
    public int getContainerId() {
        return 0;
    }

    public void onFragmentChanged(PageItemFragment pageItemFragment) {
        AppContext.getAppComponent().getAppModule().setFragment(pageItemFragment);
    }

    /**
     * Runs before every finish, so a subclass can set its result there.
     */
    protected void onBeforeFinish() {
    }

    @Override
    public void finish() {
        onBeforeFinish();
        super.finish();
    }

    public ActivityComponent getAppComponent() {
        return AppContext.getAppComponent().getActivityComponent();
    }

    public Realm getRealm() {
        return realm;
    }

    public Realm getUserRealm() {
        return secondaryRealm;
    }

    public void showVersion() {
        AppUtils.showShortToast(AppUtils.getFullVersionString());
    }

    /**
     * Adds a line with the app version at the end of the given view group.
     */
    public void showVersion(ViewGroup container) {
        TextView versionView = new TextView(this);
        versionView.setText(AppUtils.getFullVersionString());
        container.addView(versionView);
    }

    /**
     * The realms belong to the topic, so they are opened anew for the new one.
     */
    @Subscribe
    public void onTopicSwitchedEvent(TopicSwitchedEvent topicSwitchedEvent) {
        closeRealms();
        openRealms();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home && isHomeAsUpEnabled()) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        EventBus.getDefault().post(new NavigationResult(RequestCode.fromCode(requestCode), resultCode, data));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        AppContext.getAppComponent().getPermissionHelper().onRequestPermissionsResult(permissions, grantResults);
    }

    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        closeRealms();
    }
}
