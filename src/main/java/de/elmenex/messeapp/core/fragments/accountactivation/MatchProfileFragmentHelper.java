/*
 * Subclass of MatchProfileFragment that inflates the match_profile layout and connects its
 * clickable views. Registering with its own OnViewChangedNotifier in onCreate lets onViewCreated
 * invoke onViewChanged. onViewChanged binds the icon, status, categories and privacy views to the
 * matching handlers of MatchProfileFragment, then calls initViews. No arguments are read;
 * newBuilder only passes a bundle through to setArguments.
 */
package de.elmenex.messeapp.core.fragments.accountactivation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.elmenex.messeapp.core.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MatchProfileFragmentHelper
    extends MatchProfileFragment
    implements HasViews, OnViewChangedListener
{


    private View rootView;
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier makes this notifier current for the static registration in
        // registerListener; restoring the old one after super.onCreate keeps the swap local to
        // this fragment's creation.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        registerListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Looks up views in the kept root; returns null before onCreateView and after
        // onDestroyView.
        return ((rootView == null)?null:((T) rootView.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view from the base class takes precedence; otherwise match_profile is inflated without
        // being attached to the container.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.match_profile, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after the base teardown, so no detached views are returned afterwards.
        rootView = null;
    }

    private void registerListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Notification follows super, so the hierarchy exists when onViewChanged runs.
        viewChangedNotifier.notifyViewChanged(this);
    }

    public static MatchProfileFragmentBuilder newBuilder() {
        return new MatchProfileFragmentBuilder();
    }


    @Override
    public void onViewChanged(HasViews hasViews) {
        View _view = hasViews.internalFindViewById(R.id.match_icon);
        View _view_1 = hasViews.internalFindViewById(R.id.match_profile_status);
        View _view_2 = hasViews.internalFindViewById(R.id.match_categories);
        View _view_3 = hasViews.internalFindViewById(R.id.data_privacy_button);
        // Each id is optional: a view missing from the layout simply gets no handler, and the
        // other views are still bound.
        if (_view!= null) {
            _view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MatchProfileFragmentHelper.this.onIconClick();
                }
            });
        }
        if (_view_1!= null) {
            _view_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MatchProfileFragmentHelper.this.onStatusToggle();
                }
            });
        }
        if (_view_2!= null) {
            _view_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MatchProfileFragmentHelper.this.onCategoriesClick();
                }
            });
        }
        if (_view_3!= null) {
            _view_3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MatchProfileFragmentHelper.this.onDataPrivacyClick();
                }
            });
        }
        // initViews is called after all listeners are set, once per onViewCreated, so it runs
        // again whenever the view is recreated.
        initViews();
    }

    public static class MatchProfileFragmentBuilder
        extends FragmentBuilder<MatchProfileFragmentBuilder, MatchProfileFragment>
    {


        @Override
        public MatchProfileFragment build() {
            return buildFragment();
        }

        public MatchProfileFragment buildFragment() {
            // Returns the helper subclass so the view wiring above is present, with the builder's
            // bundle set as its arguments.
            MatchProfileFragment fragment = new MatchProfileFragmentHelper();
            fragment.setArguments(args);
            return fragment;
        }

    }

}
