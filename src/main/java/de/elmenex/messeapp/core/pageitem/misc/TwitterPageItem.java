package de.elmenex.messeapp.core.pageitem.misc;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;

import de.elmenex.messeapp.core.pageitem.PageItem;
import de.elmenex.messeapp.core.tools.AppUtils;

import javax.inject.Inject;

public class TwitterPageItem extends PageItem {

    private String account;

    private String hashtag;


    @Inject
    TwitterPageItem() {
        // DO NOT CALL MANUALLY!
    }


    /**
     * If hashOrAccount starts with @ then it is taken as a twitter account name, otherwise it is expected to
     * start with # and a hashtag.
     */
    void setHashOrAccount(String hashOrAccount) {
        // The first character is always dropped. So "@foo" sets account "foo", "#bar" sets hashtag
        // "bar", and plain "bar" becomes hashtag "ar". Null or empty input throws here.
        if (hashOrAccount.startsWith("@")) {
            account = hashOrAccount.substring(1);
            hashtag = null;
        }
        else {
            hashtag = hashOrAccount.substring(1);
            account = null;
        }
        getArguments().putString("hash_or_account", hashOrAccount);
    }


    @Override
    protected void showFragment() {
        Intent i;
        // getPackageInfo throws when the package is missing. Any exception in this block, not only
        // that one, leads to the browser URLs.
        try {
            // check if twitter app exists
            AppUtils.getContext().getPackageManager().getPackageInfo("com.twitter.android", 0);
            if (account != null) {
                i = new Intent(Intent.ACTION_VIEW, Uri.parse("twitter://user?screen_name=" + account));
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            } else {
                // %23 is the URL-encoded #, so hashtag "bar" searches for "#bar".
                i = new Intent(Intent.ACTION_VIEW, Uri.parse("twitter://search?query=%23" + hashtag));
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
        } catch (Exception e) {
            // open in browser
            if (account != null) {
                i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://twitter.com/intent/user?screen_name=" + account));
            } else {
                i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://twitter.com/hashtag/" + hashtag));
            }
        }
        AppUtils.showExternalIntentDialog(i);
    }

    @Override
    protected Fragment createFragment() {
        return null;
    }

    @Override
    protected String getTrackingName() {
        return null;
    }

}
