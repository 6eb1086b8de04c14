package de.elmenex.module.android.listengine.registry.api;

import de.elmenex.module.android.listengine.recycler.ListFragmentDependencies;

/**
 * Fills the dependencies of one list fragment: its list engine and the optional listeners.
 */
public interface ListEngineComponent {

    void inject(ListFragmentDependencies dependencies);
}
