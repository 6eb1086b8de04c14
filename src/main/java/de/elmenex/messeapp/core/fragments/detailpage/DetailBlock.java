package de.elmenex.messeapp.core.fragments.detailpage;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import de.elmenex.messeapp.core.activities.BaseActivity;
import de.elmenex.messeapp.core.pageitem.detailpage.DetailPageItem;
import de.elmenex.messeapp.core.pageitem.detailpage.FieldGetter;
import de.elmenex.messeapp.core.pageitem.detailpage.PresenterException;

/**
 * One section of a detail page. attach inflates the section's layout (none for blocks that only
 * attach other blocks) at the end of the page's container and binds it.
 */
public abstract class DetailBlock {

    private final int layoutRes;

    protected View rootView;
    protected BaseActivity context;
    protected LinearLayout container;
    protected String realmId;
    protected DetailPageItem.EntityType entityType;
    /** Size of the section: list items, text lines or gallery columns shown before "show all". */
    protected int span;

    public DetailBlock() {
        this(0);
    }

    public DetailBlock(int layoutRes) {
        this.layoutRes = layoutRes;
    }

    /**
     * Returns the position in the container where this block's views start.
     */
    public int attach(BaseActivity context, LinearLayout container, String realmId, int span, DetailPageItem.EntityType entityType) {
        this.context = context;
        this.container = container;
        this.realmId = realmId;
        this.span = span;
        this.entityType = entityType;

        int position = container.getChildCount();
        if (layoutRes != 0) {
            rootView = LayoutInflater.from(context).inflate(layoutRes, container, false);
            container.addView(rootView);
        }
        bind(entityType);
        return position;
    }

    public abstract void bind(DetailPageItem.EntityType entityType);

    public abstract void close();

    /**
     * A field the getter does not serve reads as null.
     */
    protected <E extends Enum<E>, R> R getFieldValue(FieldGetter<E, ?> getter, E key) {
        return getFieldValue(getter, key, null);
    }

    @SuppressWarnings("unchecked")
    protected <E extends Enum<E>, R> R getFieldValue(FieldGetter<E, ?> getter, E key, R defaultValue) {
        try {
            Object value = getter.getValue(key);
            return value == null ? defaultValue : (R) value;
        } catch (PresenterException e) {
            return defaultValue;
        }
    }

    protected <E extends Enum<E>> boolean hasField(FieldGetter<E, ?> getter, E key) {
        try {
            getter.getValue(key);
            return true;
        } catch (PresenterException e) {
            return false;
        }
    }
}
