/*
 * Subclass of ProgressBarFragment that provides its root view. onCreateView uses the superclass
 * view when there is one and otherwise inflates fragment_progress_bar. It keeps that view for id
 * lookups until onDestroyView. onViewCreated fires its own notifier. The builder creates this
 * subclass with the collected arguments.
 */
package de.elmenex.messeapp.core.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.elmenex.messeapp.core.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ProgressBarFragmentViews
    extends ProgressBarFragment
    implements HasViews {
    /**
     * Installed as the current notifier only during onCreate and fired in onViewCreated.
     */
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();
    private View rootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is restored after the base onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        init(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Gives null when no root view exists, e.g. after onDestroyView.
        return (rootView == null) ? null : ((T) rootView.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // try to inflate the layout from the superclass first // (if you set a layout-id into the @EFragment annotation)
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The fallback layout is inflated only when the superclass gives no view.
        if (rootView == null) {
            // set the layout you manually defined
            rootView = inflater.inflate(R.layout.fragment_progress_bar, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so lookups after teardown return null.
        rootView = null;
    }

    private void init(Bundle savedInstanceState) {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fired once the view has been created.
        viewChangedNotifier.notifyViewChanged(this);
    }

    public static ProgressBarFragmentBuilder builder() {
        return new ProgressBarFragmentBuilder();
    }

    public static class ProgressBarFragmentBuilder
        extends FragmentBuilder {
        @Override
        public Object build() {
            return createFragment();
        }

        public ProgressBarFragment createFragment() {
            // The builder returns this subclass with the arguments collected so far.
            ProgressBarFragment fragment_ = new ProgressBarFragmentViews();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
