/*
 * Binds the RoutingDayFragment layout to its view fields, reads the date argument, and then starts
 * the fragment's own setup. onCreate installs this instance's notifier, registers itself and
 * copies the date from the arguments. onCreateView inflates fragment_routing_day when the parent
 * gives no view. onViewCreated fires the notifier, whose onViewChanged looks the views up by id
 * and calls createPageItem. onDestroyView clears every view field, which renderRoute checks before
 * drawing.
 */
package de.elmenex.messeapp.core.fragments.routing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.view.TitledCardView;

import java.util.Date;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Ansicht für einen bestimmten Tag mit optimiertem Weg
 */
public final class RoutingDayFragmentWithViews extends RoutingDayFragment implements HasViews, OnViewChangedListener {

    private View rootView;

    private final OnViewChangedNotifier viewChangedNotifier_ =
            new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping the notifier around init_ makes the registration there go to this fragment's
        // own notifier; the previous one is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView.
        return (rootView == null ? null : (T) rootView.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_routing_day, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.rootView = null;
        this.entranceCard = null;
        this.exitCard = null;
        this.progressBar = null;
        this.routeContainer = null;
        this.noDataView = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Fills date from the arguments long before createPageItem checks it.
        injectMembers();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    public static RoutingDayFragmentWithViewsBuilder builder() {
        return new RoutingDayFragmentWithViewsBuilder();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        entranceCard = (TitledCardView) hasViews.internalFindViewById(R.id.routing_entrance_card);
        exitCard = (TitledCardView) hasViews.internalFindViewById(R.id.routing_exit_card);
        progressBar = (ProgressBar) hasViews.internalFindViewById(R.id.routing_progress_bar);
        routeContainer = hasViews.internalFindViewById(R.id.routing_route_container);
        noDataView = hasViews.internalFindViewById(R.id.routing_no_data);
        // Called only after every view field is assigned, since createPageItem binds listeners on
        // the cards.
        createPageItem();
    }

    private void injectMembers() {
        Bundle args_ = this.getArguments();
        if (args_ != null) {
            // A missing key leaves date null, which createPageItem rejects.
            if (args_.containsKey("date")) {
                date = (Date) args_.getSerializable("date");
            }
        }
    }

    public static class RoutingDayFragmentWithViewsBuilder extends FragmentBuilder {

        @Override
        public Object build() {
            return create();
        }

        public RoutingDayFragment create() {
            RoutingDayFragmentWithViews fragment = new RoutingDayFragmentWithViews();
            fragment.setArguments(args);
            return fragment;
        }

        public RoutingDayFragmentWithViewsBuilder setDate(Date date) {
            // Same key that injectMembers reads back in the fragment.
            args.putSerializable("date", date);
            return this;
        }

    }

}
