/*
 * Builder for ProgressBarPageItem that adds nothing to the base builder; its items come from the
 * injected provider.
 */
package de.elmenex.messeapp.core.pageitem.misc;

import de.elmenex.messeapp.core.pageitem.PageItemBuilder;

import javax.inject.Inject;
import javax.inject.Provider;

import org.jetbrains.annotations.NotNull;

public final class ProgressBarPageItemBuilder
    extends PageItemBuilder<ProgressBarPageItemBuilder, ProgressBarPageItem> {
  @Inject
  public ProgressBarPageItemBuilder(@NotNull Provider<ProgressBarPageItem> pageItemProvider) {
    super(pageItemProvider);
  }
}
