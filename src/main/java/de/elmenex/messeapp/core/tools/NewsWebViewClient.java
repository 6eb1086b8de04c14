package de.elmenex.messeapp.core.tools;

import android.content.Context;
import android.net.Uri;
import android.webkit.HttpAuthHandler;
import android.webkit.MimeTypeMap;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

/**
 * Keeps the pages of a web page fragment in its WebView and answers HTTP basic-auth requests with
 * the user and password taken from the page's URL. Requests to http://localhost/ are served from
 * the app's files folder, where the data update stores the hall plan page, its SVGs and scripts.
 */
public class NewsWebViewClient extends WebViewClient {

    private final String user;
    private final String password;

    public NewsWebViewClient(Context context) {
        this(context, null, null);
    }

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

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        Uri uri = Uri.parse(url);
        File file = new File(AppUtils.getFilesPath(), String.valueOf(uri.getPath()));
        // Other hosts, and local files that are missing, are loaded by the WebView itself.
        if (!"localhost".equals(uri.getHost()) || !file.isFile()) {
            return null;
        }
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(url));
        try {
            return new WebResourceResponse(mimeType, "UTF-8", new FileInputStream(file));
        } catch (FileNotFoundException e) {
            return null;
        }
    }
}
