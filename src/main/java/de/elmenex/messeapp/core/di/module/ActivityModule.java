/*
 * Holds the per-screen objects that the factories in this package hand out. The application is
 * fixed at construction, while context, fragment and toolbar are set later through setters and
 * stay null until then. The getters are package-private, so only code in this package, such as
 * ContextFactory and ActivityFactory, reads them.
 */
package de.elmenex.messeapp.core.di.module;

import android.content.Context;
import android.support.v7.widget.Toolbar;

import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.activities.BaseActivity;
import de.elmenex.messeapp.core.fragments.PageItemFragment;

public class ActivityModule {

    private Context context;
    private PageItemFragment fragment;
    private Toolbar toolbar;
    private AppContext application;

    public ActivityModule(AppContext application) {
        this.application = application;
    }

    /**
     * Must be called before ContextFactory supplies a Context, because that provider rejects a
     * null context.
     */
    public void setContext(Context context) {
        this.context = context;
    }

    public void setFragment(PageItemFragment fragment) {
        this.fragment = fragment;
    }

    public void setToolbar(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    AppContext getApplication() {
        return application;
    }

    Context getContext() {
        return context;
    }

    Toolbar getToolbar() {
        return toolbar;
    }

    // null unless the current context is a BaseActivity
    BaseActivity getActivity() {
        if (context instanceof BaseActivity) {
            return (BaseActivity) context;
        } else {
            return null;
        }
    }

    PageItemFragment getFragment() {
        return fragment;
    }

    ActivityModule toModule() {
        return this;
    }

}
