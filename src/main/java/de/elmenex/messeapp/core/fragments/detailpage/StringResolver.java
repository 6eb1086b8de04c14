/*
 * Picks a string resource ID for a base name, preferring a variant suffixed with the entity type.
 */
package de.elmenex.messeapp.core.fragments.detailpage;

import android.content.Context;

import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.pageitem.detailpage.DetailPageItem;

import java.util.Locale;

final class StringResolver {

    static int resolveStringId(final String resourceName, final DetailPageItem.EntityType entityType) {
        final Context context = AppContext.getAppComponent().getContext();
        // e.g. "detail_block_stands" with EXHIBITOR becomes "detail_block_stands_exhibitor";
        // Locale.ENGLISH keeps the lowercasing independent of the device language.
        final String typeResourceName = resourceName + "_" + entityType.name().toLowerCase(Locale.ENGLISH);
        final int stringResId = context.getResources().getIdentifier(typeResourceName, "string", context.getPackageName());

        if (stringResId > 0) return stringResId;

        // getIdentifier returns 0 when no resource matches, so a missing base name yields 0 as
        // well.
        return context.getResources().getIdentifier(resourceName, "string", context.getPackageName());
    }
}
