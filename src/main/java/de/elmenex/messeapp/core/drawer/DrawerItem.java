package de.elmenex.messeapp.core.drawer;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

import com.mikepenz.materialdrawer.d.j;

import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.AppResources;
import de.elmenex.messeapp.core.activities.BaseActivity;

import java.util.List;

/**
 * Drawer row with preset text and selection colors. The overrides below only narrow the return
 * type, so chained calls stay typed as DrawerItem.
 */
public class DrawerItem extends j {
    public DrawerItem() {
        ((j) ((j) d(AppResources.ColorResources.navigationDrawerText)).c(AppResources.ColorResources.navigationDrawerSelectedBackground)).e(AppResources.ColorResources.navigationDrawerSelectedText);
    }

    @Override
    public DrawerItem a(String tag) {
        return (DrawerItem) super.a(tag);
    }

    @Override
    public DrawerItem b(int nameRes) {
        return (DrawerItem) super.b(nameRes);
    }

    @Override
    public DrawerItem a(Drawable drawable) {
        return (DrawerItem) super.a(drawable);
    }

    public DrawerItem a(int iconRes) {
        if (Build.VERSION.SDK_INT >= 21) {
            return (DrawerItem) super.a(iconRes);
        }
        /* below API 21 the icon is loaded through the compat drawable loader */
        BaseActivity activity = AppContext.getInstance().getCurrentActivity();
        try {
            // Uses the activity that is current at call time. The loaded drawable goes through
            // a(Drawable), so this branch also returns a DrawerItem.
            return a(android.support.c.a.i.a(activity.getResources(), iconRes, null));
        } catch (Resources.NotFoundException e) {
            // fall back to the default icon handling
            return (DrawerItem) super.a(iconRes);
        }
    }

    @Override
    public DrawerItem b(Drawable iconSelected) {
        return (DrawerItem) super.b(iconSelected);
    }

    public DrawerItem a(Object identifier) {
        return (DrawerItem) super.a(identifier);
    }

    @Override
    public void a(com.mikepenz.materialdrawer.d.a_2.a_3 viewHolder, List payloads) {
        // Every bind forces a software layer on the row view before the base binding runs,
        // including rebinds with payloads.
        viewHolder.itemView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        super.a(viewHolder, payloads);
    }
}
