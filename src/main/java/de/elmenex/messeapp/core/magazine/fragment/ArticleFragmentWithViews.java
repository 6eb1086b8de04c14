/*
 * Concrete ArticleFragment that binds its views, reads its arguments and builds instances with
 * those arguments. onCreate installs its own view-change notifier only around super.onCreate.
 * Before that call it registers itself and reads articleId and articleUrl, so
 * ArticleFragment.onCreate can already look up the article. Once the layout exists, onViewCreated
 * notifies the listener; onViewChanged then finds the WebView and progress bar and calls
 * initViews. onDestroyView clears every view reference after the parent has unregistered from
 * EventBus.
 */
package de.elmenex.messeapp.core.magazine.fragment;

import android.os.Bundle;
import android.view.View;

import de.elmenex.messeapp.core.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ArticleFragmentWithViews extends ArticleFragment
    implements HasViews, OnViewChangedListener {

  private View rootView;

  private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The previous notifier is restored after super.onCreate, so the registration made here
    // belongs only to this instance's notifier.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
    registerViewListener(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // Returns null before onCreateView and after onDestroyView, when no layout is held.
    if (rootView == null) {
      return null;
    }
    return (T) rootView.findViewById(id);
  }

  @Override
  public android.view.View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState) {
    rootView = super.onCreateView(inflater, container, savedInstanceState);
    // Inflates fragment_article when the parent supplies no view.
    if (rootView == null) {
      rootView = inflater.inflate(R.layout.fragment_article, container, false);
    }
    return rootView;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    rootView = null;
    webView = null;
    progressBar = null;
  }

  private void registerViewListener(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    readArguments();
  }

  @Override
  public void onViewCreated(android.view.View view, android.os.Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    viewChangedNotifier_.notifyViewChanged(this);
  }

  public static ArticleFragmentBuilder builder() {
    return new ArticleFragmentBuilder();
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // These lookups depend on rootView set in onCreateView; initViews has to come after them
    // because it uses webView at once.
    webView = hasViews.internalFindViewById(R.id.webview);
    progressBar = hasViews.internalFindViewById(R.id.progress_bar);
    initViews();
  }

  private void readArguments() {
    Bundle args_ = getArguments();
    // When the arguments or a key are missing, the field keeps its previous value.
    if (args_ != null) {
      if (args_.containsKey("articleId")) {
        articleId = args_.getString("articleId");
      }
      if (args_.containsKey("articleUrl")) {
        articleUrl = args_.getString("articleUrl");
      }
    }
  }

  public static class ArticleFragmentBuilder extends FragmentBuilder {

    @Override
    public Object build() {
      return create();
    }

    /**
     * Values set on the builder become the fragment's arguments, and readArguments reads them back
     * under the same keys.
     */
    public ArticleFragment create() {
      ArticleFragmentWithViews fragment_ = new ArticleFragmentWithViews();
      fragment_.setArguments(args);
      return fragment_;
    }

    public ArticleFragmentBuilder articleId(String articleId) {
      args.putString("articleId", articleId);
      return this;
    }

    public ArticleFragmentBuilder articleUrl(String articleUrl) {
      args.putString("articleUrl", articleUrl);
      return this;
    }
  }

}
