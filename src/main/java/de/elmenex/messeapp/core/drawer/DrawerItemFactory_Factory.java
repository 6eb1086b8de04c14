/*
 * Supplies DrawerItemFactory instances to Dagger, and each get() builds a new factory object. The
 * activity provider is passed through as a Provider, while the other three providers are resolved
 * when each instance is built. As a result, every factory can look up the current activity later
 * but keeps fixed RootItemProvider, IconProvider and PageItemManager objects.
 */
package de.elmenex.messeapp.core.drawer;

import dagger.internal.Factory;

import de.elmenex.messeapp.core.activities.BaseActivity;
import de.elmenex.messeapp.core.icons.IconProvider;
import de.elmenex.messeapp.core.pageitem.PageItemManager;
import de.elmenex.messeapp.core.shortcut.RootItemProvider;

import javax.inject.Provider;

public final class DrawerItemFactory_Factory implements Factory<DrawerItemFactory> {
    private final Provider<BaseActivity> activityProvider;
    private final Provider<RootItemProvider> drawerConfigsProvider;
    private final Provider<IconProvider> iconsProvider;
    private final Provider<PageItemManager> pageItemRegistryProvider;

    public DrawerItemFactory_Factory(Provider<BaseActivity> activityProvider, Provider<RootItemProvider> drawerConfigsProvider, Provider<IconProvider> iconsProvider, Provider<PageItemManager> pageItemRegistryProvider) {
        this.activityProvider = activityProvider;
        this.drawerConfigsProvider = drawerConfigsProvider;
        this.iconsProvider = iconsProvider;
        this.pageItemRegistryProvider = pageItemRegistryProvider;
    }

    @Override
    public DrawerItemFactory get() {
        return provideInstance(activityProvider, drawerConfigsProvider, iconsProvider, pageItemRegistryProvider);
    }

    public static DrawerItemFactory provideInstance(Provider<BaseActivity> activityProvider, Provider<RootItemProvider> drawerConfigsProvider, Provider<IconProvider> iconsProvider, Provider<PageItemManager> pageItemRegistryProvider) {
        // Only activityProvider stays a Provider. The other three are resolved with get() right
        // here, in argument order, once per new instance.
        return new DrawerItemFactory(activityProvider, drawerConfigsProvider.get(), iconsProvider.get(), pageItemRegistryProvider.get());
    }

    public static DrawerItemFactory_Factory create(Provider<BaseActivity> activityProvider, Provider<RootItemProvider> drawerConfigsProvider, Provider<IconProvider> iconsProvider, Provider<PageItemManager> pageItemRegistryProvider) {
        // create only stores the providers; nothing is resolved until get() is called.
        return new DrawerItemFactory_Factory(activityProvider, drawerConfigsProvider, iconsProvider, pageItemRegistryProvider);
    }

}
