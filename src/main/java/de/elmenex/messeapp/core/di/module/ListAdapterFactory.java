/*
 * Supplies a BaseListItem by resolving a PageItemManager and passing it to
 * AppModule.provideCustomEntityCellManager. CustomEntitiesListPageItemFactory takes a BaseListItem
 * provider, so this output can feed that page item. Each get() asks the manager provider and the
 * module again.
 */
package de.elmenex.messeapp.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.elmenex.messeapp.core.listitem.BaseListItem;
import de.elmenex.messeapp.core.pageitem.PageItemManager;

import javax.inject.Provider;

public final class ListAdapterFactory implements Factory<BaseListItem> {
  private final AppModule module;
  private final Provider<PageItemManager> pageItemProvider;

  public ListAdapterFactory(
      AppModule module, Provider<PageItemManager> pageItemProvider) {
    this.module = module;
    this.pageItemProvider = pageItemProvider;
  }

  @Override
  public BaseListItem get() {
    return provideInstance(module, pageItemProvider);
  }

  public static BaseListItem provideInstance(
      AppModule module, Provider<PageItemManager> pageItemProvider) {
    return proxyProvideListAdapter(module, pageItemProvider.get());
  }

  public static ListAdapterFactory create(
      AppModule module, Provider<PageItemManager> pageItemProvider) {
    return new ListAdapterFactory(module, pageItemProvider);
  }

  public static BaseListItem proxyProvideListAdapter(AppModule instance, PageItemManager manager) {
    // A null result from the module throws NullPointerException with the fixed message.
    return Preconditions.checkNotNull(
        instance.provideCustomEntityCellManager(manager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
