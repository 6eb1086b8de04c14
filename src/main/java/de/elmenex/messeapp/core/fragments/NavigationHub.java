/*
 * Subclass of ImageGalleryFragment that provides the root view and starts the view pager once the
 * view exists. onCreateView uses the superclass view if there is one and otherwise inflates
 * imagegallery_viewpager. It keeps that view for id lookups. During onCreate the fragment
 * registers itself as a view-changed listener on its own notifier. onViewCreated fires that
 * notifier, which calls onViewChanged and so setupViewPager. The builder creates this subclass and
 * passes it the collected arguments.
 */
package de.elmenex.messeapp.core.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.elmenex.messeapp.core.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NavigationHub
    extends ImageGalleryFragment
    implements HasViews, OnViewChangedListener
{
    /**
     * The notifier owned by this fragment; onViewCreated fires it and it calls onViewChanged.
     */
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();
    /**
     * Root of the inflated layout. It is null before onCreateView and after onDestroyView.
     */
    private View rootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this fragment's notifier only while registering and running the base onCreate,
        // then puts the previous one back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        registerViewChangedListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null when no view exists yet or after the view is destroyed.
        return (rootView == null)? null: ((T) rootView.findViewById(id));
    }

    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // try to inflate the layout from the superclass first
        // (if you set a layout-id into the @EFragment annotation)
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The fallback layout is used only when the superclass returns no view.
        if (rootView == null) {
            // set the layout you manually defined
            rootView = inflater.inflate(R.layout.imagegallery_viewpager, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
    }

    private void registerViewChangedListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(android.view.View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires after the view exists, so setupViewPager runs with the layout in place.
        viewChangedNotifier.notifyViewChanged(this);
    }

    public static ImageGalleryFragmentBuilder builder() {
        return new ImageGalleryFragmentBuilder();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        setupViewPager();
    }

    public static class ImageGalleryFragmentBuilder
        extends FragmentBuilder
    {
        @Override
        public Object build() {
            return createFragment();
        }

        public ImageGalleryFragment createFragment() {
            // The builder returns this subclass, not the plain ImageGalleryFragment, with the
            // arguments collected so far.
            ImageGalleryFragment fragment_ = new NavigationHub();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
