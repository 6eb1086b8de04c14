package de.elmenex.messeapp.core.tools;

import android.content.Context;
import android.webkit.HttpAuthHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps the pages of a web page fragment in its WebView and answers HTTP basic-auth requests with
 * the user and password taken from the page's URL.
 */
public class NewsWebViewClient extends WebViewClient {

    private final String user;
    private final String password;

    public NewsWebViewClient(Context context, String user, String password) {
        this.user = user;
        this.password = password;
    }

    @Override
    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        // Without a user in the URL the request is cancelled, as the WebView does by default.
        if (user != null) {
            handler.proceed(user, password);
        } else {
            super.onReceivedHttpAuthRequest(view, handler, host, realm);
        }
    }
}
