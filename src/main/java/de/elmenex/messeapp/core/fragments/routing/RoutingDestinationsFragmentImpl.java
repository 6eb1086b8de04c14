/*
 * Connects RoutingDestinationsFragment to the fragment lifecycle. During onCreate it reads the
 * scroll listener from the arguments and registers itself with a notifier. Once onViewCreated
 * fires, that notifier calls onViewChanged, which runs createPageItem against a view that now
 * exists. The view comes from the superclass, or is inflated from fragment_routing_destinations
 * when the superclass returns null. It stays in rootView for internalFindViewById until the view
 * is destroyed. The nested builder stores the arguments that restoreScrollListener reads back.
 */
package de.elmenex.messeapp.core.fragments.routing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.elmenex.messeapp.core.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RoutingDestinationsFragmentImpl extends RoutingDestinationsFragment implements HasViews, OnViewChangedListener {

  private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

  private View rootView;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
    initialize(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // Returns null before onCreateView and after onDestroyView, so lookups outside the view's
    // lifetime yield null rather than a stale child.
    return (rootView == null ? null : (T) rootView.findViewById(id));
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    rootView = super.onCreateView(inflater, container, savedInstanceState);
    if (rootView == null) {
      // Used only when the superclass supplies no view. The layout is inflated without attaching
      // it to the container.
      rootView = inflater.inflate(R.layout.fragment_routing_destinations, container, false);
    }
    return rootView;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Releases the destroyed view, so it is not kept past its lifecycle and later lookups return
    // null.
    rootView = null;
  }

  private void initialize(Bundle savedInstanceState) {
    restoreScrollListener();
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Notification must follow super.onViewCreated so that onViewChanged, and with it
    // createPageItem, runs once the view hierarchy is in place.
    notifier.notifyViewChanged(this);
  }

  /**
   * Returns a fresh builder. Each call starts with its own empty argument bundle.
   */
  public static RoutingDestinationsFragmentBuilder injectMembers() {
    return new RoutingDestinationsFragmentBuilder();
  }

  public static class RoutingDestinationsFragmentBuilder extends FragmentBuilder {

    @Override
    public Object build() {
      return create();
    }

    public RoutingDestinationsFragment create() {
      RoutingDestinationsFragmentImpl fragment_ = new RoutingDestinationsFragmentImpl();
      fragment_.setArguments(args);
      return fragment_;
    }

    public RoutingDestinationsFragmentBuilder withScrollListener(RoutingDestinationsFragment.FabScrollListener scrollListener) {
      // The key must match the one read in restoreScrollListener. The listener travels in the
      // Bundle as a Serializable.
      args.putSerializable("onScrollListener", scrollListener);
      return this;
    }

  }

  private void restoreScrollListener() {
    Bundle args_ = getArguments();
    if (args_ != null) {
      // When the key is absent the field keeps its existing value.
      if (args_.containsKey("onScrollListener")) {
        scrollListener = ((RoutingDestinationsFragment.FabScrollListener) args_.getSerializable("onScrollListener"));
      }
    }
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    createPageItem();
  }

}
