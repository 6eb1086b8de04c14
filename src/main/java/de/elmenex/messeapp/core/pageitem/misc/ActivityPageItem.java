/*
 * Starts an Android activity as a page instead of showing a fragment. The item holds either an
 * activity class or a ready Intent, plus optional extras, transition options and a request code.
 * showFragment turns these into a start call when the inherited checkConnection returns true.
 * Fields are filled after injection through the setters, usually by the builder. Subclasses can
 * set a fixed activity class in their constructors or replace startActivity.
 */
package de.elmenex.messeapp.core.pageitem.misc;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.app.Fragment;

import de.elmenex.messeapp.core.activities.BaseActivity;
import de.elmenex.messeapp.core.pageitem.PageItem;

import javax.inject.Inject;

@SuppressWarnings("JavadocReference")
public class ActivityPageItem extends PageItem {

    /**
     * Used only when no explicit intent is set, in which case startActivity builds a new Intent
     * from it.
     */
    protected Class<? extends BaseActivity> activityClass;

    protected Bundle extras;

    protected int requestCode;

    protected ActivityOptionsCompat options;

    protected Intent intent;


    @Inject
    protected ActivityPageItem() {
        // DO NOT CALL MANUALLY!
    }

    protected void setActivityClass(Class<? extends BaseActivity> activityClass) {
        this.activityClass = activityClass;
    }

    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    /**
     * @param options needs to be a ActivityOptionsCompat for use with support library Activities
     */
    public void setOptions(ActivityOptionsCompat options) {
        this.options = options;
    }

    public void setIntent(Intent intent) {
        this.intent = intent;
    }

    /**
     * @param requestCode if &gt; 0 then the started activity will use startActivityForResult
     */
    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }


    @Override
    protected final void showFragment() {
        if (checkConnection()) {
            startActivity();
        }
    }

    protected void startActivity() {
        Intent i;
        Bundle o = null;
        // A set intent takes precedence over activityClass. The extras are then put into that same
        // Intent object, not into a copy.
        if (intent == null) {
            i = new Intent(getActivity(), activityClass);
        }
        else {
            i = intent;
        }
        if (extras != null) {
            i.putExtras(extras);
        }
        if (options != null) {
            o = options.toBundle();
        }
        // Only strictly positive codes request a result. For example, requestCode 5 calls
        // startActivityForResult with 5, while the default 0 or any negative value uses a plain
        // start.
        if (requestCode > 0) {
            ActivityCompat.startActivityForResult(getActivity(), i, requestCode, o);
        }
        else {
            ActivityCompat.startActivity(getActivity(), i, o);
        }
    }

    @Override
    protected final Fragment createFragment() {
        // This item kind never provides a fragment, because the final showFragment starts an
        // activity instead.
        throw new UnsupportedOperationException("activity page items cannot be fragments");
    }

    @Override
    protected String getTrackingName() {
        return null;
    }

}
