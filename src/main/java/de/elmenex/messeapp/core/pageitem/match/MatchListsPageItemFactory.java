/*
 * Dagger factory for MatchListsPageItem. On every get it pulls a PageItemManager and a
 * FragmentNavigator from its providers and passes them to the constructor, which rejects null for
 * both. create wraps the providers, and newInstance resolves them and constructs the item in one
 * static call.
 */
package de.elmenex.messeapp.core.pageitem.match;

import dagger.internal.Factory;

import de.elmenex.messeapp.core.fragments.FragmentNavigator;
import de.elmenex.messeapp.core.pageitem.PageItemManager;

import javax.inject.Provider;

public final class MatchListsPageItemFactory
  implements Factory<MatchListsPageItem>
{
  private final Provider<PageItemManager> pageManagerProvider;
  private final Provider<FragmentNavigator> fragmentManagerProvider;
  
  @Override
  public MatchListsPageItem get()
  {
    return createInstance();
  }
  
  public MatchListsPageItemFactory(Provider<PageItemManager> paramProvider, Provider<FragmentNavigator> paramProvider1)
  {
    this.pageManagerProvider = paramProvider;
    this.fragmentManagerProvider = paramProvider1;
  }
  
  public MatchListsPageItem createInstance()
  {
    return newInstance(this.pageManagerProvider, this.fragmentManagerProvider);
  }
  
  public static MatchListsPageItem newInstance(Provider<PageItemManager> paramProvider, Provider<FragmentNavigator> paramProvider1)
  {
    // The providers are asked again for each item, so whether items share these dependencies
    // depends on how the providers are bound.
    return new MatchListsPageItem((PageItemManager)paramProvider.get(), (FragmentNavigator)paramProvider1.get());
  }
  
  public static MatchListsPageItemFactory create(Provider<PageItemManager> paramProvider, Provider<FragmentNavigator> paramProvider1)
  {
    return new MatchListsPageItemFactory(paramProvider, paramProvider1);
  }
}
