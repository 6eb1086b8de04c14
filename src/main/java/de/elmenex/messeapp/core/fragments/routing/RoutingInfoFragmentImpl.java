/*
 * Binds RoutingInfoFragment's four view fields and then calls createPageItem, which needs all of
 * them. onCreate registers this fragment with a notifier that is current only during that call.
 * onViewCreated fires the notifier, which reaches onViewChanged. The root view comes from the
 * superclass, or is inflated from fragment_routing_info when that returns null. The nested builder
 * creates instances with the collected arguments.
 */
package de.elmenex.messeapp.core.fragments.routing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.view.TitledCardView;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RoutingInfoFragmentImpl extends RoutingInfoFragment implements HasViews, OnViewChangedListener {

  private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

  private View rootView;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The notifier is swapped in only while initialize registers, and the previous one is restored
    // afterwards.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
    initialize(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // Returns null whenever no view exists.
    return (rootView == null ? null : (T) rootView.findViewById(id));
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    rootView = super.onCreateView(inflater, container, savedInstanceState);
    if (rootView == null) {
      rootView = inflater.inflate(R.layout.fragment_routing_info, container, false);
    }
    return rootView;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    rootView = null;
    // Clearing the bound fields drops references into the destroyed hierarchy. The next view binds
    // fresh ones in onViewChanged.
    arrivalCard = null;
    departureCard = null;
    fairgroundView = null;
    fairgroundAddress = null;
  }

  private void initialize(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    notifier.notifyViewChanged(this);
  }

  /**
   * Despite its name, this static method only returns a new builder. It is unrelated to the
   * superclass's private updateTitle.
   */
  public static RoutingInfoFragmentBuilder updateTitle() {
    return new RoutingInfoFragmentBuilder();
  }

  public static class RoutingInfoFragmentBuilder extends FragmentBuilder {

    @Override
    public Object build() {
      return create();
    }

    public RoutingInfoFragment create() {
      RoutingInfoFragmentImpl fragment_ = new RoutingInfoFragmentImpl();
      // The fragment receives the builder's argument bundle, which is empty because this builder
      // defines no setters.
      fragment_.setArguments(args);
      return fragment_;
    }

  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // All four fields must be assigned before createPageItem, because updateTitle and
    // injectMembers dereference them.
    arrivalCard = ((TitledCardView) hasViews.internalFindViewById(R.id.routing_arrival_card));
    departureCard = ((TitledCardView) hasViews.internalFindViewById(R.id.routing_departure_card));
    fairgroundView = hasViews.internalFindViewById(R.id.routing_fairground);
    fairgroundAddress = ((TextView) hasViews.internalFindViewById(R.id.routing_fairground_address));
    createPageItem();
  }

}
