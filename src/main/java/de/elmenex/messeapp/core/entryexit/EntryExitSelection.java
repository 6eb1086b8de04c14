package de.elmenex.messeapp.core.entryexit;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.LazyKt;
import kotlin.reflect.KProperty;

import de.elmenex.messeapp.core.realm.graph.Node;

import io.realm.Realm;

import java.io.Closeable;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Tracks the chosen entry and exit node of the graph. Entry and exit candidates are loaded from
 * Realm, keyed by node id, and the selected ids are looked up in those maps.
 */
public final class EntryExitSelection {
    // Property references of the lazily loaded entry and exit maps.
    static final KProperty[] delegatedProperties = {
            (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(EntryExitSelection.class), "entries", "getEntries()Ljava/util/Map;")),
            (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(EntryExitSelection.class), "exits", "getExits()Ljava/util/Map;"))};

    @NotNull
    private final Graph graph;

    @Nullable
    private GraphPath selectedRoute;

    @Nullable
    private Map<String, Node> cachedEntries;

    @NotNull
    private String entriesName;
    @NotNull
    private final kotlin.Lazy entries;
    @NotNull
    private final kotlin.Lazy exits;
    @NotNull
    private String exitsName;
    private final Provider<Realm> realmProvider;

    @Inject
    public EntryExitSelection(@NotNull Provider<Realm> provider) {
        this.realmProvider = provider;
        this.graph = new Graph();
        this.entries = LazyKt.lazy(new EntriesLoader());
        this.exits = LazyKt.lazy(new ExitsLoader());
        // Calling getEntries() and getExits() here loads both maps during construction, not on
        // first use. The default selection is the first key of an insertion-ordered map, so it is
        // the first node by name.
        this.entriesName = (String) ((Map.Entry) kotlin.collections.CollectionsKt.first((Iterable) getEntries().entrySet())).getKey();
        this.exitsName = (String) ((Map.Entry) kotlin.collections.CollectionsKt.first((Iterable) getExits().entrySet())).getKey();
    }

    @NotNull
    public static final Provider getRealmProvider(EntryExitSelection selection) {
        return selection.realmProvider;
    }

    @NotNull
    public final Graph getGraph() {
        return this.graph;
    }

    public final void setSelectedRoute(@Nullable GraphPath graphPath) {
        this.selectedRoute = graphPath;
    }

    @Nullable
    public final GraphPath getSelectedRoute() {
        return this.selectedRoute;
    }

    @NotNull
    public final Map<String, Node> getEntries() {
        // The map is whatever the EntriesLoader passed in the constructor returns.
        kotlin.Lazy lazy = this.entries;
        KProperty property = delegatedProperties[0];
        return (Map) lazy.getValue();
    }

    @NotNull
    public final Map<String, Node> getExits() {
        kotlin.Lazy lazy = this.exits;
        KProperty property = delegatedProperties[1];
        return (Map) lazy.getValue();
    }

    public final void setSelectedEntryName(@NotNull String str) {
        this.entriesName = str;
    }

    @NotNull
    public final String getSelectedEntryName() {
        return this.entriesName;
    }

    public final void setSelectedExitName(@NotNull String str) {
        this.exitsName = str;
    }

    @NotNull
    public final String getSelectedExitName() {
        return this.exitsName;
    }

    @NotNull
    public final Node getSelectedEntry() {
        // The stored id is matched against the map keys. An unknown or stale id
        // falls back to the first value in iteration order rather than returning null.
        Node node = getEntries().get(this.entriesName);
        return node != null ? node : (Node) ((Map.Entry) kotlin.collections.CollectionsKt.first((Iterable) getEntries().entrySet())).getValue();
    }

    @NotNull
    public final Node getSelectedExit() {
        Node node = getExits().get(this.exitsName);
        return node != null ? node : (Node) ((Map.Entry) kotlin.collections.CollectionsKt.first((Iterable) getExits().entrySet())).getValue();
    }

    public final void setCachedEntries(@Nullable Map<String, Node> map) {
        this.cachedEntries = map;
    }

    @Nullable
    public final Map<String, Node> getCachedEntries() {
        return this.cachedEntries;
    }

    /**
     * Only null triggers the first-key default. Any other string is stored unchecked, and
     * getSelectedEntry() then falls back if it is not a key.
     */
    public final void selectEntryOrFirst(@Nullable String str) {
        this.entriesName = str == null ? (String) ((Map.Entry) kotlin.collections.CollectionsKt.first((Iterable) getEntries().entrySet())).getKey() : str;
    }

    public final void selectExitOrFirst(@Nullable String str) {
        this.exitsName = str == null ? (String) ((Map.Entry) kotlin.collections.CollectionsKt.first((Iterable) getExits().entrySet())).getKey() : str;
    }

    private final class EntriesLoader extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        EntriesLoader() {
            super(0);
        }

        @Override
        public Object invoke() {
            return load();
        }

        @NotNull
        public final HashMap<String, Node> load() {
            // A Realm is taken from the provider for each load and handed to the finally block, so
            // it is closed on both success and failure.
            Closeable closeable = (Closeable) EntryExitSelection.getRealmProvider(EntryExitSelection.this).get();
            Throwable error = null;
            try {
                Realm realm = (Realm) closeable;
                // Both IN and INOUT nodes qualify, so an INOUT node appears in both the entry and
                // the exit map. The order by "name" is kept by the LinkedHashMap, and nodes sharing an
                // id keep only the last one.
                List unmanagedEntries = realm.copyFromRealm((Iterable) realm.where(Node.class)
                        .in("typeString", new String[]{Node.NodeKind.IN.name(), Node.NodeKind.INOUT.name()}).sort("name").findAll());
                HashMap<String, Node> hashMap = new LinkedHashMap<>();
                for (Node node : (List<Node>) unmanagedEntries) {
                    hashMap.put(node.getRealmId(), node);
                }
                return hashMap;
            } catch (Throwable th) {
                error = th;
                throw th;
            } finally {
                kotlin.io.CloseableKt.closeFinally(closeable, error);
            }
        }
    }

    private final class ExitsLoader extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        ExitsLoader() {
            super(0);
        }

        @Override
        public Object invoke() {
            return load();
        }

        @NotNull
        public final HashMap<String, Node> load() {
            // Same realm handling as the entry loader.
            Closeable closeable = (Closeable) EntryExitSelection.getRealmProvider(EntryExitSelection.this).get();
            Throwable error = null;
            try {
                Realm realm = (Realm) closeable;
                // OUT and INOUT nodes qualify, so INOUT nodes also appear among the entries.
                List unmanagedExits = realm.copyFromRealm((Iterable) realm.where(Node.class)
                        .in("typeString", new String[]{Node.NodeKind.OUT.name(), Node.NodeKind.INOUT.name()}).sort("name").findAll());
                HashMap<String, Node> hashMap = new LinkedHashMap<>();
                for (Node node : (List<Node>) unmanagedExits) {
                    hashMap.put(node.getRealmId(), node);
                }
                return hashMap;
            } catch (Throwable th) {
                error = th;
                throw th;
            } finally {
                kotlin.io.CloseableKt.closeFinally(closeable, error);
            }
        }
    }
}
