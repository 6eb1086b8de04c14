/*
 * Assigns each field of a ListFragmentDependencies holder through a static method that takes the
 * holder and the value. This works because both classes share a package and the fields are
 * package-private. Each setter overwrites its field unconditionally and touches no other field, so
 * the calls can come in any order. A null argument just leaves that field null, and the fragment
 * null-checks bannerProvider, queryListener and sectionProvider before using them.
 */
package de.elmenex.module.android.listengine.recycler;

import android.support.v7.widget.Toolbar;

import de.elmenex.module.android.bannerengine.handler.SponsorCallback;
import de.elmenex.module.android.listengine.api.ListEngine;

public final class ListFragmentDependenciesInjector
{
    public static void setListEngine(ListFragmentDependencies thiz, ListEngine<?> listEngine)
    {
        thiz.listEngine = listEngine;
    }

    public static void setToolbar(ListFragmentDependencies thiz, Toolbar toolbar)
    {
        thiz.toolbar = toolbar;
    }

    public static void setSectionProvider(ListFragmentDependencies thiz, ItemClickListener<?> sectionProvider)
    {
        thiz.sectionProvider = sectionProvider;
    }

    public static void setItemProvider(ListFragmentDependencies thiz, ItemEventListener<?> itemProvider)
    {
        thiz.itemProvider = itemProvider;
    }

    public static void setQueryListener(ListFragmentDependencies thiz, QueryListener queryListener)
    {
        thiz.queryListener = queryListener;
    }

    public static void setBannerProvider(ListFragmentDependencies thiz, SponsorCallback bannerProvider)
    {
        thiz.bannerProvider = bannerProvider;
    }
}
