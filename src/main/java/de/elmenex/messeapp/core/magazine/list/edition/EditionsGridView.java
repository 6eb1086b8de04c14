/*
 * A RecyclerView that lays itself out as a grid, taking the column count from the
 * magazine_grid_columns resource, and adds EditionSpacingDecoration. The shorter constructors all
 * chain to the three-argument one, so a view inflated from XML and one created in code get the
 * same setup.
 */
package de.elmenex.messeapp.core.magazine.list.edition;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import de.elmenex.messeapp.core.R;

public class EditionsGridView extends RecyclerView {

    public EditionsGridView(Context context) {
        this(context, null);
    }

    public EditionsGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EditionsGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        setLayoutManager(new GridLayoutManager(
                context,
                context.getResources().getInteger(R.integer.magazine_grid_columns)
        ));

        // The decoration is added in the constructor, so every instance gets the 15 dp spacing
        // without any extra call.
        addItemDecoration(new EditionSpacingDecoration(context));
    }

}
