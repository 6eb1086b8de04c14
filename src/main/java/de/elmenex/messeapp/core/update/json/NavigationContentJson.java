/*
 * Immutable Jackson model of the navigation response's content. The constructor throws on a null
 * sections or items list, so reading a response that lacks either fails while the object is built
 * rather than later. The share contexts and the three root-element configurations may be null and
 * are stored unchanged. The getters return the stored lists themselves, so a change made through
 * one is seen by every holder of this object.
 */
package de.elmenex.messeapp.core.update.json;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The content of the navigation response: files, share contexts, the dashboard, drawer and app
 * shortcut configurations and the navigation items. sections and items are required.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public final class NavigationContentJson {
    /**
     * The files grouped by URL prefix; see SectionJson.
     */
    @NotNull private final ArrayList<SectionJson> sections;
    @Nullable private final ArrayList<ShareContextJson> shareContexts;
    /**
     * Dashboard, drawer and shortcut configurations share RootElementConfigJson. Each is null when
     * its key is absent, which callers must treat apart from an empty list.
     */
    @Nullable private final ArrayList<RootElementConfigJson> dashboard;
    @Nullable private final ArrayList<RootElementConfigJson> navigationDrawer;
    @Nullable private final ArrayList<RootElementConfigJson> appShortcuts;
    @NotNull private final ArrayList<NavigationItemJson> items;

    @JsonCreator
    public NavigationContentJson(@NotNull @JsonProperty("sections") ArrayList<SectionJson> sections,
            @Nullable @JsonProperty("shareContexts") ArrayList<ShareContextJson> shareContexts,
            @Nullable @JsonProperty("dashboard") ArrayList<RootElementConfigJson> dashboard,
            @Nullable @JsonProperty("navigationDrawer") ArrayList<RootElementConfigJson> navigationDrawer,
            @Nullable @JsonProperty("appShortcuts") ArrayList<RootElementConfigJson> appShortcuts,
            @NotNull @JsonProperty("items") ArrayList<NavigationItemJson> items) {
        // The checks run before any field is set. An empty list passes them; only null is
        // rejected.
        Intrinsics.checkParameterIsNotNull(sections, "sections");
        Intrinsics.checkParameterIsNotNull(items, "items");
        this.sections = sections;
        this.shareContexts = shareContexts;
        this.dashboard = dashboard;
        this.navigationDrawer = navigationDrawer;
        this.appShortcuts = appShortcuts;
        this.items = items;
    }

    @NotNull
    public final ArrayList<SectionJson> getSections() {
        return this.sections;
    }

    @Nullable
    public final ArrayList<ShareContextJson> getShareContexts() {
        return this.shareContexts;
    }

    @Nullable
    public final ArrayList<RootElementConfigJson> getDashboard() {
        return this.dashboard;
    }

    @Nullable
    public final ArrayList<RootElementConfigJson> getNavigationDrawer() {
        return this.navigationDrawer;
    }

    @Nullable
    public final ArrayList<RootElementConfigJson> getAppShortcuts() {
        return this.appShortcuts;
    }

    @NotNull
    public final ArrayList<NavigationItemJson> getItems() {
        return this.items;
    }
}
