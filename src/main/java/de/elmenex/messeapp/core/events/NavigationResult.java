/*
 * Bundles a request category, a numeric request code and a result Intent in final fields. flags is
 * always 0, because the only constructor assigns it that value.
 */
package de.elmenex.messeapp.core.events;

import android.content.Intent;

import de.elmenex.messeapp.core.request.RequestCode;

public class NavigationResult {

    public final RequestCode category;
    public final Intent      data;
    public final int          flags;
    public final int           requestCode;

    public NavigationResult(RequestCode category, int requestCode, Intent data) {
        this.category    = category;
        this.flags       = 0;
        this.requestCode = requestCode;
        this.data        = data;
    }
}
