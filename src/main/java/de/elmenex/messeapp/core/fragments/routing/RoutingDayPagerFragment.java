/*
 * Binds the day pager layout to the view fields of RoutingRouteFragment: the ViewPager, the
 * previous and next day buttons and the day container. The sequence matches the routing day
 * fragment. onCreate registers this instance on its own notifier, onCreateView inflates
 * fragment_routing_route when the parent returns no view, and onViewCreated triggers
 * onViewChanged. onDestroyView releases the root and all four view fields. Here init_ reads no
 * arguments and the builder has no setters, so only the builder's base arguments reach the
 * fragment.
 */
package de.elmenex.messeapp.core.fragments.routing;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import de.elmenex.messeapp.core.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Binds the pager views from its layout and calls createPageItem once they are assigned.
 */
public final class RoutingDayPagerFragment extends RoutingRouteFragment implements HasViews, OnViewChangedListener {

    private View rootView;

    private final OnViewChangedNotifier viewChangedNotifier_ =
            new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier swap confines the registration in init_ to this fragment; the earlier
        // notifier is put back after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Null whenever no root view is held, before creation or after destruction.
        return (rootView == null ? null : (T) rootView.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_routing_route, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.rootView = null;
        this.dayPager = null;
        this.prevButton = null;
        this.nextButton = null;
        this.dayContainer = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    public static RoutingDayPagerFragmentBuilder builder() {
        return new RoutingDayPagerFragmentBuilder();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Looked up in the current root view; an id absent from the layout leaves the field null.
        dayPager = (ViewPager) hasViews.internalFindViewById(R.id.routing_day_viewpager);
        prevButton = (ImageView) hasViews.internalFindViewById(R.id.routing_day_prev);
        nextButton = (ImageView) hasViews.internalFindViewById(R.id.routing_day_next);
        dayContainer = (FrameLayout) hasViews.internalFindViewById(R.id.routing_day_container);
        // Runs once all four views are assigned.
        createPageItem();
    }

    public static class RoutingDayPagerFragmentBuilder extends FragmentBuilder {

        @Override
        public Object build() {
            return create();
        }

        /**
         * Returns the new instance typed as its superclass, with the builder's arguments attached.
         */
        public RoutingRouteFragment create() {
            RoutingDayPagerFragment fragment = new RoutingDayPagerFragment();
            fragment.setArguments(args);
            return fragment;
        }
    }

}
