/*
 * Builds a plain-text ACTION_SEND intent whose subject and text are templates with #app_name and
 * #appurl replaced by the app name and download URL resources; share wraps it in a chooser and
 * starts it from the component's current context.
 */
package de.elmenex.messeapp.core;

import android.content.Intent;

import de.elmenex.messeapp.core.tools.AppUtils;

public class MailComposer
{
    private Intent shareIntent;

    public MailComposer()
    {
        shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
    }

    public void setSubject(String subjectTmplm)
    {
        // Every occurrence of each placeholder is replaced; a null template throws
        // NullPointerException.
        String subject = subjectTmplm.replace("#app_name", AppUtils.getResString(R.string.app_name)).replace("#appurl", AppUtils.getResString(R.string.app_download_url));
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
    }

    public void setText(String textTmpl)
    {
        String text = textTmpl.replace("#app_name", AppUtils.getResString(R.string.app_name)).replace("#appurl", AppUtils.getResString(R.string.app_download_url));
        shareIntent.putExtra(Intent.EXTRA_TEXT, text);
    }

    public void share()
    {
        AppContext.getAppComponent().getContext().startActivity(Intent.createChooser(shareIntent, AppUtils.getResString(R.string.share_intent_title)));
    }
}
