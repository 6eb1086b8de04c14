/*
 * Holds one static map for the whole process, from fragment tag to component.
 */
package de.elmenex.module.android.listengine.registry;

import java.util.HashMap;
import java.util.Map;

import de.elmenex.module.android.listengine.registry.api.ListEngineComponent;

/**
 * Components of the list fragments, by fragment tag.
 */
public final class ListEngineRegistry {

    /**
     * Registering an existing tag replaces the earlier component. get returns null for a tag that
     * was never registered or has been removed.
     */
    private static final Map<String, ListEngineComponent> components = new HashMap<>();

    private ListEngineRegistry() {
    }

    public static void register(String tag, ListEngineComponent component) {
        components.put(tag, component);
    }

    public static ListEngineComponent get(String tag) {
        return components.get(tag);
    }

    public static void remove(String tag) {
        components.remove(tag);
    }
}
