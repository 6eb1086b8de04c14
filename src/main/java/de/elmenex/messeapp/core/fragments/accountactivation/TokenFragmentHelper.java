/*
 * TokenFragmentBuilder creates this subclass, which adds argument reading and click wiring to
 * TokenFragment. onCreate reads "accountEmail" and registers with its own OnViewChangedNotifier.
 * onViewCreated then calls onViewChanged, which binds the login, other-address and resend buttons
 * and finally runs createPageItem. The key written by setAccountEmail must match the one
 * readArguments reads, or accountEmail stays unset.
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

public final class TokenFragmentHelper
    extends TokenFragment
    implements HasViews, OnViewChangedListener
{


    private View rootView;
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap makes registerListener register into this fragment's notifier; restoring the
        // old one afterwards keeps other fragments' registrations out of it.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        registerListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before the view exists or after it is destroyed, so missing buttons are
        // skipped.
        return ((rootView == null)?null:((T) rootView.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view supplied by the base class wins; otherwise fragment_account_token is inflated
        // without attaching it to the container.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_account_token, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after super, so lookups after teardown return null.
        rootView = null;
    }

    private void registerListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Arguments are read before super.onCreate, so accountEmail is ready well before
        // createPageItem displays it.
        readArguments();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super, so onViewChanged finds the full hierarchy.
        viewChangedNotifier.notifyViewChanged(this);
    }

    public static TokenFragmentBuilder newBuilder() {
        return new TokenFragmentBuilder();
    }


    @Override
    public void onViewChanged(HasViews hasViews) {
        View _view = hasViews.internalFindViewById(R.id.login_button);
        View _view_1 = hasViews.internalFindViewById(R.id.other_email_address_button);
        View _view_2 = hasViews.internalFindViewById(R.id.resend_code_button);
        if (_view!= null) {
            _view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TokenFragmentHelper.this.updateTitle();
                }
            });
        }
        if (_view_1!= null) {
            _view_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TokenFragmentHelper.this.injectMembers();
                }
            });
        }
        if (_view_2!= null) {
            _view_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TokenFragmentHelper.this.onResendCodeClicked();
                }
            });
        }
        // Runs after all three listeners are bound; it shows accountEmail, sets up the token field
        // and subscribes to EventBus, and it repeats on every recreated view.
        createPageItem();
    }

    private void readArguments() {
        Bundle args = getArguments();
        if (args!= null) {
            // Only a present key overwrites the field; otherwise accountEmail keeps its value,
            // which is null on a new instance.
            if (args.containsKey("accountEmail")) {
                accountEmail = args.getString("accountEmail");
            }
        }
    }

    public static class TokenFragmentBuilder
        extends FragmentBuilder<TokenFragmentBuilder, TokenFragment>
    {


        @Override
        public TokenFragment build() {
            return buildFragment();
        }

        public TokenFragment buildFragment() {
            // The helper subclass is instantiated so the wiring above applies, and the builder's
            // bundle becomes its arguments.
            TokenFragment fragment = new TokenFragmentHelper();
            fragment.setArguments(args);
            return fragment;
        }

        public TokenFragmentBuilder setAccountEmail(String accountEmail) {
            // Uses the same key as readArguments; passing null stores a null email.
            args.putString("accountEmail", accountEmail);
            return this;
        }

    }

}
