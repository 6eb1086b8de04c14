/*
 * Collects launch settings for an ActivityPageItem and copies them onto a fresh item in build. The
 * item instance comes from the injected provider through the base builder. Setters return the
 * builder for chaining and can be called in any order before build.
 */
package de.elmenex.messeapp.core.pageitem.misc;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityOptionsCompat;

import de.elmenex.messeapp.core.activities.BaseActivity;
import de.elmenex.messeapp.core.pageitem.PageItemBuilder;

import javax.inject.Inject;
import javax.inject.Provider;

@SuppressWarnings("unused")
public class ActivityPageItemBuilder extends PageItemBuilder<ActivityPageItemBuilder, ActivityPageItem> {

    private Class<? extends BaseActivity> activityClass;

    private Bundle extras;

    private int requestCode;

    private ActivityOptionsCompat options;

    private Intent intent;

    @Inject
    ActivityPageItemBuilder(Provider<ActivityPageItem> pageItemClass) {
        super(pageItemClass);
    }

    /**
     * @see ActivityPageItem#setRequestCode(int)
     */
    public ActivityPageItemBuilder setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public ActivityPageItemBuilder setIntent(Intent intent) {
        this.intent = intent;
        return this;
    }

    public ActivityPageItemBuilder setActivityClass(Class<? extends BaseActivity> activityClass) {
        this.activityClass = activityClass;
        return this;
    }

    public ActivityPageItemBuilder setExtras(Bundle extras) {
        this.extras = extras;
        return this;
    }

    @Override
    public ActivityPageItem build() {
        // A build is rejected when neither target is given, since startActivity would have nothing
        // to launch. Setting both is allowed, and the intent then wins.
        if (activityClass == null && intent == null) {
            throw new IllegalArgumentException("base activity class or intent must be set");
        }

        ActivityPageItem pageItem = super.build();
        // Every field is copied even when it is null or 0, so the item's launch settings reflect
        // exactly what this builder holds. options has no builder setter and is passed as null.
        pageItem.setActivityClass(activityClass);
        pageItem.setExtras(extras);
        pageItem.setOptions(options);
        pageItem.setRequestCode(requestCode);
        pageItem.setIntent(intent);

        return pageItem;
    }

}
