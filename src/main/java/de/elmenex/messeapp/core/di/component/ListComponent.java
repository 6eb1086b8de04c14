/*
 * Brings the list engine's component contract into this app's graph without adding members.
 */
package de.elmenex.messeapp.core.di.component;

import de.elmenex.module.android.listengine.registry.api.ListEngineComponent;

public interface ListComponent extends ListEngineComponent {
}
