/*
 * The builder creates this subclass, which adds argument reading and view wiring to
 * EmailActivationFragment. onCreate reads the "accountEmail" argument and registers for view
 * notifications. onViewCreated then triggers onViewChanged, which binds the activate and privacy
 * clicks and then runs createPageItem. The builder stores the email under the same key that
 * readArguments reads, so the two must stay in step.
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

public final class EmailActivationFragmentHelper
    extends EmailActivationFragment
    implements HasViews, OnViewChangedListener
{


    private View rootView;
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this fragment's notifier makes the static registration in registerListener
        // target it; the previous notifier is put back after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        registerListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Null while no view exists, which onViewChanged treats as an absent button.
        return ((rootView == null)?null:((T) rootView.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the base class's view if there is one; otherwise fragment_account_email_activation
        // is inflated without attaching it.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_account_email_activation, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped after super, so later lookups return null instead of detached views.
        rootView = null;
    }

    private void registerListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Arguments are read before super.onCreate, so accountEmail is set before any base
        // lifecycle code runs.
        readArguments();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires after super, so the listeners see the full hierarchy.
        viewChangedNotifier.notifyViewChanged(this);
    }

    public static EmailActivationFragmentBuilder newBuilder() {
        return new EmailActivationFragmentBuilder();
    }


    @Override
    public void onViewChanged(HasViews hasViews) {
        View _view = hasViews.internalFindViewById(R.id.activate_button);
        View _view_1 = hasViews.internalFindViewById(R.id.data_privacy_button);
        if (_view!= null) {
            _view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EmailActivationFragmentHelper.this.updateTitle();
                }
            });
        }
        if (_view_1!= null) {
            _view_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EmailActivationFragmentHelper.this.injectMembers();
                }
            });
        }
        // createPageItem runs last, after the clicks are bound, because it reads the edit text and
        // subscribes to EventBus; it repeats every time the view is recreated.
        createPageItem();
    }

    private void readArguments() {
        Bundle args = getArguments();
        if (args!= null) {
            // The field is only overwritten when the key is present; a bundle without it leaves
            // accountEmail as it was, for example null on a new instance.
            if (args.containsKey("accountEmail")) {
                accountEmail = args.getString("accountEmail");
            }
        }
    }

    public static class EmailActivationFragmentBuilder
        extends FragmentBuilder<EmailActivationFragmentBuilder, EmailActivationFragment>
    {


        @Override
        public EmailActivationFragment build() {
            return buildFragment();
        }

        public EmailActivationFragment buildFragment() {
            // The helper, not the base class, is instantiated, so the wiring above takes effect.
            EmailActivationFragment fragment = new EmailActivationFragmentHelper();
            fragment.setArguments(args);
            return fragment;
        }

        public EmailActivationFragmentBuilder setAccountEmail(String accountEmail) {
            // Uses the "accountEmail" key that readArguments looks for; a null value is stored as
            // null and yields a null field.
            args.putString("accountEmail", accountEmail);
            return this;
        }

    }

}
