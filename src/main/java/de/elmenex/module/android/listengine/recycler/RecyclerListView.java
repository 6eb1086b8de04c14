/*
 * Installs a LinearLayoutManager, which is vertical by default, in the constructor used for layout
 * XML inflation. A layout manager set later replaces this one.
 */
package de.elmenex.module.android.listengine.recycler;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * The list view of RecyclerListFragment: a vertical RecyclerView.
 */
public class RecyclerListView extends RecyclerView {

    public RecyclerListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
    }
}
