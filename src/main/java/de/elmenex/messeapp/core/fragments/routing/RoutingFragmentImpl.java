package de.elmenex.messeapp.core.fragments.routing;

import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.pageitem.routing.RoutingPageItem;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that binds the button and the start-mode argument, then runs setupViewPager once the
 * view exists.
 */
public final class RoutingFragmentImpl extends RoutingFragment implements HasViews, OnViewChangedListener {

  private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

  private View rootView;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The static notifier is replaced only for the duration of onCreate, so the listener
    // registration goes to this instance.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
    initialize(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return (rootView == null ? null : (T) rootView.findViewById(id));
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    rootView = super.onCreateView(inflater, container, savedInstanceState);
    if (rootView == null) {
      rootView = inflater.inflate(R.layout.fragment_routing, container, false);
    }
    return rootView;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    rootView = null;
    // Drops the reference to the destroyed view's button. The next view binds a new one and runs
    // setupViewPager again.
    fab = null;
  }

  private void initialize(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // Reads the argument before super.onCreate, well before setupViewPager applies its default.
    restoreStartMode();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    notifier.notifyViewChanged(this);
  }

  public static RoutingFragmentBuilder newBuilder() {
    return new RoutingFragmentBuilder();
  }

  public static class RoutingFragmentBuilder extends FragmentBuilder {

    @Override
    public Object build() {
      return create();
    }

    public RoutingFragment create() {
      RoutingFragmentImpl fragment_ = new RoutingFragmentImpl();
      fragment_.setArguments(args);
      return fragment_;
    }

    public RoutingFragmentBuilder withStartMode(RoutingPageItem.RoutingMode startMode) {
      // The key must match the one read in restoreStartMode.
      args.putSerializable("startMode", startMode);
      return this;
    }

  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // The button must be bound before setupViewPager, which attaches listeners to it and builds the
    // page items.
    fab = ((FloatingActionButton) hasViews.internalFindViewById(R.id.routing_fab));
    setupViewPager();
  }

  private void restoreStartMode() {
    Bundle args_ = getArguments();
    if (args_ != null) {
      if (args_.containsKey("startMode")) {
        startMode = ((RoutingPageItem.RoutingMode) args_.getSerializable("startMode"));
      }
    }
  }

}
