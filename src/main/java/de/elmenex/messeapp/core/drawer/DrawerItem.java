/*
 * Defines a drawer entry type built on PrimaryDrawerItem. Its constructor sets the text and
 * selection colours, and its fluent setters are overridden to return DrawerItem, so calls chain
 * without casts. Below API 21, withIcon(int) loads the resource as a vector drawable through the
 * activity that is current at call time, and falls back to the parent's resource handling if the
 * resource is not found. bindView switches each bound row to software rendering before the parent
 * binds it.
 */
package de.elmenex.messeapp.core.drawer;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;

import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.activities.BaseActivity;

import java.util.List;

public class DrawerItem extends PrimaryDrawerItem {
    public DrawerItem() {
        // Each instance starts with the navigation drawer colour resources, so callers only add a
        // name, an icon and a tag.
        withTextColorRes(R.color.navigationDrawerText).withSelectedColorRes(R.color.navigationDrawerSelectedBackground).withSelectedTextColorRes(R.color.navigationDrawerSelectedText);
    }

    @Override
    public DrawerItem withName(String tag) {
        // The cast holds because the parent's fluent setters hand back this same instance.
        return (DrawerItem) super.withName(tag);
    }

    @Override
    public DrawerItem withName(int nameRes) {
        return (DrawerItem) super.withName(nameRes);
    }

    @Override
    public DrawerItem withIcon(Drawable drawable) {
        return (DrawerItem) super.withIcon(drawable);
    }

    public DrawerItem withIcon(int iconRes) {
        if (Build.VERSION.SDK_INT >= 21) {
            return (DrawerItem) super.withIcon(iconRes);
        }
        /* below API 21 the icon is loaded through the compat drawable loader */
        BaseActivity activity = AppContext.getAppComponent().getCurrentActivity();
        try {
            // Uses the activity that is current at call time. The loaded drawable goes through
            // withIcon(Drawable), so this branch also returns a DrawerItem.
            return withIcon(android.support.graphics.drawable.VectorDrawableCompat.create(activity.getResources(), iconRes, null));
        } catch (Resources.NotFoundException e) {
            // fall back to the default icon handling
            return (DrawerItem) super.withIcon(iconRes);
        }
    }

    @Override
    public DrawerItem withSelectedIcon(Drawable iconSelected) {
        return (DrawerItem) super.withSelectedIcon(iconSelected);
    }

    public DrawerItem withTag(Object identifier) {
        return (DrawerItem) super.withTag(identifier);
    }

    @Override
    public void bindView(com.mikepenz.materialdrawer.model.AbstractBadgeableDrawerItem.ViewHolder viewHolder, List payloads) {
        // The layer type is set before super.bindView, so the row is already in software mode when
        // the parent binds its content. It runs again on every rebind of a reused view.
        viewHolder.itemView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        super.bindView(viewHolder, payloads);
    }
}
