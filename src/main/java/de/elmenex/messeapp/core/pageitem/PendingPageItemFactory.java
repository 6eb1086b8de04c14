/*
 * A single factory holds, in a static field, the page item that PageItem sets before each display.
 * create returns that item as the view model once and clears it, so a second create without a new
 * setPendingPage throws IllegalStateException. modelClass is not checked.
 */
package de.elmenex.messeapp.core.pageitem;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** Hands out the pending page item as view model once. */
public final class PendingPageItemFactory implements ViewModelProvider.Factory {
    public static final PendingPageItemFactory INSTANCE = new PendingPageItemFactory();
    @Nullable private static PageItem pendingPage;

    private PendingPageItemFactory() {

    }

    public final void setPendingPage(@Nullable PageItem pendingPage) {
        PendingPageItemFactory.pendingPage = pendingPage;
    }

    @Override
    public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
        final PageItem pending = pendingPage;
        if (pending == null) throw new IllegalStateException("no page item pending");
        final ViewModel viewModel = (ViewModel) pending;
        pendingPage = null;
        return (T) viewModel;
    }
}
