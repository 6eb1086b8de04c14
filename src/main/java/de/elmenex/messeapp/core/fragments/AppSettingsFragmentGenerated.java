/*
 * Final subclass of AppSettingsFragment. It keeps the view from onCreateView for
 * internalFindViewById lookups and clears it in onDestroyView. It installs its own
 * OnViewChangedNotifier around onCreate and notifies it once the view exists. Instances come from
 * the nested builder, which attaches the builder's argument bundle.
 */
package de.elmenex.messeapp.core.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AppSettingsFragmentGenerated
    extends AppSettingsFragment
    implements HasViews
{

    private View rootView2;
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This notifier is current during argument injection and super.onCreate; the previous one
        // is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        injectArguments(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Yields null before onCreateView and after onDestroyView.
        return ((rootView2 == null)?null:((T) rootView2 .findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView2 = super.onCreateView(inflater, container, savedInstanceState);
        return rootView2;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the reference makes later lookups return null instead of views from a destroyed
        // hierarchy.
        rootView2 = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners are notified only after super has finished, so the view is fully set up.
        notifier.notifyViewChanged(this);
    }

    public static AppSettingsFragmentBuilder builder() {
        return new AppSettingsFragmentBuilder();
    }

    private void injectArguments(Bundle savedInstanceState) {
    }

    public static class AppSettingsFragmentBuilder
        extends FragmentBuilder
    {


        @Override
        public Object build() {
            // Same fragment as buildFragment, typed as Object.
            return buildFragment();
        }

        public AppSettingsFragment buildFragment() {
            AppSettingsFragmentGenerated fragment_ = new AppSettingsFragmentGenerated();
            // args is the bundle held by the FragmentBuilder base.
            fragment_ .setArguments(args);
            return fragment_;
        }

    }

}
