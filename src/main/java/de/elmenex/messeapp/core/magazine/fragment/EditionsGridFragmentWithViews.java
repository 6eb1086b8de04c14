/*
 * Concrete EditionsGridFragment that binds its views, wires the header click and builds instances
 * with an argument bundle. During onCreate it installs its own view-change notifier just long
 * enough to register itself. Once the layout exists, onViewCreated notifies the listener.
 * onViewChanged then looks up every view field, attaches the click handler to the most recent
 * edition header and calls initViews. onDestroyView clears all view references after the parent
 * has cleaned up.
 */
package de.elmenex.messeapp.core.magazine.fragment;

import android.os.Bundle;
import android.view.View;

import de.elmenex.messeapp.core.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class EditionsGridFragmentWithViews extends EditionsGridFragment
    implements HasViews, OnViewChangedListener {

  private View rootView;

  private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The previous notifier is restored after super.onCreate, so the registration belongs only to
    // this instance's notifier.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
    registerViewListener(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // Returns null before onCreateView and after onDestroyView.
    if (rootView == null) {
      return null;
    }
    return (T) rootView.findViewById(id);
  }

  @Override
  public android.view.View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState) {
    rootView = super.onCreateView(inflater, container, savedInstanceState);
    // Inflates fragment_editions_grid when the parent supplies no view.
    if (rootView == null) {
      rootView = inflater.inflate(R.layout.fragment_editions_grid, container, false);
    }
    return rootView;
  }

  @Override
  public void onDestroyView() {
    // The parent removes the adapter observer and closes the store while these fields are still
    // set.
    super.onDestroyView();
    rootView = null;
    editionsGrid = null;
    mostRecentEdition = null;
    subtitle = null;
    mainTopic = null;
    downloadSize = null;
    previewIcon = null;
    progressBarLayout = null;
  }

  private void registerViewListener(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  @Override
  public void onViewCreated(android.view.View view, android.os.Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    viewChangedNotifier_.notifyViewChanged(this);
  }

  public static EditionsGridFragmentBuilder builder() {
    return new EditionsGridFragmentBuilder();
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    editionsGrid = hasViews.internalFindViewById(R.id.editionsGridView);
    mostRecentEdition = hasViews.internalFindViewById(R.id.most_recent_edition);
    subtitle = hasViews.internalFindViewById(R.id.subtitle);
    mainTopic = hasViews.internalFindViewById(R.id.maintopic);
    downloadSize = hasViews.internalFindViewById(R.id.downloadSize);
    previewIcon = hasViews.internalFindViewById(R.id.preview_icon);
    progressBarLayout = hasViews.internalFindViewById(R.id.progress_bar_layout);
    {
      // No click listener is attached when the layout lacks this view.
      View mostRecentEdition_ = hasViews.internalFindViewById(R.id.most_recent_edition);
      if (mostRecentEdition_ != null) {
        mostRecentEdition_.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            EditionsGridFragmentWithViews.this.onRecentEditionClicked(view);
          }
        }
    );
      }
    }
    // Called last because initViews uses editionsGrid, and updateRecentEdition uses the header
    // views, all of which must already be looked up.
    initViews();
  }

  public static class EditionsGridFragmentBuilder extends FragmentBuilder {

    @Override
    public Object build() {
      return create();
    }

    public EditionsGridFragment create() {
      EditionsGridFragmentWithViews fragment_ = new EditionsGridFragmentWithViews();
      // The builder's argument bundle becomes the fragment's arguments, from which getTitle2 reads
      // pi_pageTitle.
      fragment_.setArguments(args);
      return fragment_;
    }
  }

}
