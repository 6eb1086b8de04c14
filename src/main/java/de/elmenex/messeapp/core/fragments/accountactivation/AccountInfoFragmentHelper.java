/*
 * The builder creates this subclass, which adds view wiring on top of AccountInfoFragment. During
 * onCreate it registers itself with its own OnViewChangedNotifier. Once onViewCreated fires, that
 * notifier calls onViewChanged, which binds the register and privacy buttons to createPageItem and
 * updateTitle. internalFindViewById answers those lookups from the root view kept between
 * onCreateView and onDestroyView. Create instances through newBuilder so that arguments are
 * attached.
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

public final class AccountInfoFragmentHelper
    extends AccountInfoFragment
    implements HasViews, OnViewChangedListener
{


    private View rootView;
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier makes this fragment's notifier the static current one, so
        // registerOnViewChangedListener registers into it. The previous notifier is restored after
        // super.onCreate, so the swap does not affect other components being created.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        registerListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView or after onDestroyView, so onViewChanged skips binding
        // for views it cannot find.
        return ((rootView == null)?null:((T) rootView.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view supplied by the base class wins; otherwise fragment_account_info is inflated
        // without attaching it to the container, because the fragment manager attaches it.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_account_info, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after super, so internalFindViewById cannot hand out views of a destroyed
        // hierarchy.
        rootView = null;
    }

    private void registerListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super, so the view hierarchy is in place when the listeners bind their
        // clicks.
        viewChangedNotifier.notifyViewChanged(this);
    }

    public static AccountInfoFragmentHelper.AccountInfoFragmentBuilder newBuilder() {
        return new AccountInfoFragmentHelper.AccountInfoFragmentBuilder();
    }


    @Override
    public void onViewChanged(HasViews hasViews) {
        View _view = hasViews.internalFindViewById(R.id.register_button);
        View _view_1 = hasViews.internalFindViewById(R.id.data_privacy_button);
        // Each button is optional in the layout; a missing id only leaves that action unbound.
        if (_view!= null) {
            _view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AccountInfoFragmentHelper.this.createPageItem();
                }
            });
        }
        if (_view_1!= null) {
            _view_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AccountInfoFragmentHelper.this.updateTitle();
                }
            });
        }
    }

    public static class AccountInfoFragmentBuilder
        extends FragmentBuilder<AccountInfoFragmentHelper.AccountInfoFragmentBuilder, AccountInfoFragment>
    {


        @Override
        public AccountInfoFragment build() {
            // build and buildFragment return the same thing: a new helper instance that carries
            // the builder's argument bundle.
            return buildFragment();
        }

        public AccountInfoFragment buildFragment() {
            AccountInfoFragment fragment = new AccountInfoFragmentHelper();
            fragment.setArguments(args);
            return fragment;
        }

    }

}
