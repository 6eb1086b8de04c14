/*
 * Builder for MatchListsPageItem that adds no settings of its own and only passes the item
 * provider to PageItemBuilder.
 */
package de.elmenex.messeapp.core.pageitem.match;

import de.elmenex.messeapp.core.pageitem.PageItemBuilder;

import javax.inject.Inject;
import javax.inject.Provider;

import org.jetbrains.annotations.NotNull;

public final class MatchListsPageItemBuilder
  extends PageItemBuilder<MatchListsPageItemBuilder, MatchListsPageItem>
{
  @Inject
  public MatchListsPageItemBuilder(@NotNull Provider<MatchListsPageItem> pageItemProvider)
  {
    super(pageItemProvider);
  }
}
