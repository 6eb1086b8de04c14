/*
 * Holds the collaborators one list fragment needs (its engine, toolbar, click, event, query and
 * banner handlers) as package-visible @Inject fields that stay null until something assigns them.
 */
package de.elmenex.module.android.listengine.recycler;

import android.support.v7.widget.Toolbar;

import javax.inject.Inject;

import de.elmenex.module.android.bannerengine.handler.SponsorCallback;
import de.elmenex.module.android.listengine.api.ListEngine;

public class ListFragmentDependencies
{
    @Inject ListEngine<?> listEngine;
    @Inject Toolbar toolbar;

    @Inject ItemClickListener<?> sectionProvider;
    @Inject ItemEventListener<?> itemProvider;
    @Inject QueryListener queryListener;
    @Inject SponsorCallback bannerProvider;
}
