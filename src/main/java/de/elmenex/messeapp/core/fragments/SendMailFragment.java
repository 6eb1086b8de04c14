/*
 * Compose screen for a message to a person named in the fragment arguments. The receiver label and
 * the body template are filled with personDisplayName. The send button validates that the body is
 * non-empty, then passes personId and the text to MatchCommunicator with this fragment as
 * listener. On an OK result the fragment shows a toast and pops itself.
 */
package de.elmenex.messeapp.core.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.match.MatchCommunicator;
import de.elmenex.messeapp.core.match.MatchListener;
import de.elmenex.messeapp.core.pageitem.PageItem;
import de.elmenex.messeapp.core.pageitem.misc.SendMailViaBackendPageItem;
import de.elmenex.messeapp.core.tools.AppUtils;

public class SendMailFragment extends PageItemFragment implements View.OnClickListener, MatchListener {

    private TextView mailText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Called for injection and page-item posting; its returned view is unused.
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.send_mail, container, false);
        mailText = (TextView) view.findViewById(R.id.mail_text);

        // receiver
        TextView receiver = (TextView) view.findViewById(R.id.receiver);
        // Requires an arguments bundle carrying personDisplayName.
        receiver.setText(getArguments().getString("personDisplayName"));

        // setup send button
        view.findViewById(R.id.btn_send_mail).setOnClickListener(this);

        // fill in the mail template
        fillMailTemplate();

        // return view
        return view;
    }

    private void fillMailTemplate() {
        String mailTemplate = AppUtils.getResString(R.string.match_mail_template);
        // The display name fills the template's format placeholder, as with "Dear %s" and name N
        // giving "Dear N".
        mailTemplate = String.format(mailTemplate, getArguments().getString("personDisplayName"));
        mailText.setText(mailTemplate);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Validation runs again on every resume, so an empty body shows its error as soon as the
        // page is visible.
        validateInput();
    }

    @Override
    public void onClick(View v) {
        if (validateInput()) {
            // Passing this registers the fragment as the MatchListener that receives
            // onStateChanged.
            MatchCommunicator.sendMessage(this, getArguments().getString("personId"), mailText.getText().toString());
        }
    }

    private boolean validateInput() {
        // validate input
        if (AppUtils.isEmpty(mailText.getText().toString())) {
            // The error is attached to the text field, and false stops the send.
            mailText.setError(AppUtils.getResString(R.string.mail_text_required));
            return false;
        }
        return true;
    }

    @Override
    protected Class<? extends PageItem> getPageItemClass() {
        return SendMailViaBackendPageItem.class;
    }

    @Override
    protected int getTitleResId() {
        // Used by the base title update because getTitle2 stays null here.
        return R.string.btn_contact_mail;
    }

    @Override
    public void onStateChanged(MatchCommunicator.ResultCode resultCode) {
        // Only OK is handled; any other result code leaves the screen open without feedback.
        if (resultCode == MatchCommunicator.ResultCode.OK) {
            AppUtils.showShortToast(AppUtils.getResString(R.string.mail_sent));
            AppContext.getAppComponent().getPageNavigator().popFragment(this);
        }
    }

}
