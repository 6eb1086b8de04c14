/*
 * Adds view lookup and view-ready callbacks to MatchListsTabFragment and supplies a builder that
 * creates it with arguments. During onCreate, its own OnViewChangedNotifier is made current so the
 * fragment registers itself as listener. onViewCreated then fires that notifier, which calls
 * onViewChanged and so setupViewPager once the root view exists. The root view is kept for
 * internalFindViewById and dropped in onDestroyView.
 */
package de.elmenex.messeapp.core.fragments.matchlists;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.elmenex.messeapp.core.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MatchListsTabFragmentImpl extends MatchListsTabFragment implements HasViews, OnViewChangedListener
{
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();
    private View rootView_;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // The static notifier is swapped in only for this call, so the registration below lands on
        // this instance's notifier; the previous one is restored only after the whole parent
        // onCreate chain returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier_);
        this.initViewChangeListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static MatchListsTabFragmentBuilder builder()
    {
        return new MatchListsTabFragmentBuilder();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The parent may already supply a view; otherwise the layout is inflated unattached,
        // because the fragment manager adds it to the container itself.
        this.rootView_ = super.onCreateView(inflater, container, savedInstanceState);
        if(this.rootView_ == null)
        {
            this.rootView_ = inflater.inflate(R.layout.fragment_match_lists, container, false);
        }

        return this.rootView_;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the base onViewCreated, when getView() already returns the root;
        // setupViewPager needs that root or it throws.
        this.viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        this.rootView_ = null;
    }

    @Override
    public void onViewChanged(HasViews hasViews)
    {
        this.setupViewPager();
    }

    @Override
    public <T extends View> T internalFindViewById(int id)
    {
        // Returns null before onCreateView and after onDestroyView.
        return this.rootView_ == null?null:this.rootView_.findViewById(id);
    }

    private void initViewChangeListener(Bundle savedInstanceState)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public static class MatchListsTabFragmentBuilder extends FragmentBuilder<MatchListsTabFragmentImpl.MatchListsTabFragmentBuilder, MatchListsTabFragment>
    {
        public MatchListsTabFragmentBuilder() {}

        @Override
        public MatchListsTabFragment build()
        {
            MatchListsTabFragmentImpl fragment_ = new MatchListsTabFragmentImpl();
            // Whatever arguments were set on the builder become the new fragment's arguments
            // bundle.
            fragment_.setArguments(this.args);
            return fragment_;
        }
    }
}
