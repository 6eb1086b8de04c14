/*
 * Exposes methods that JavaScript in a WebView can call through @JavascriptInterface. Each method
 * posts its work to AppUtils.getHandler() instead of running it on the thread the WebView calls in
 * on. Most methods forward to ActionHandler.performAction with the source "infoPage", an
 * ActionType and the link arguments. openLocalPdf instead records analytics, rejects file names
 * with ".." path segments and opens a PDF bundled under the assets' pdfs folder through PdfHelper.
 */
package de.elmenex.messeapp.core.tools;

import android.util.Log;
import android.webkit.JavascriptInterface;

import de.elmenex.messeapp.core.AnalyticsTracker;
import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.activities.BaseActivity;

import java.io.IOException;

/**
 * Stateless bridge: every call carries all its data in its arguments and is handed to the handler
 * as a separate task.
 */
public class JavascriptBridge {
    public final static String JAVASCRIPT_BRIDGE_NAME = "android";

    @JavascriptInterface
    public void openLocalPdf(final String filename, final String pageId)
    {
        Log.d("JavascriptBridge", "openLocalPdf empfangen! filename: " + filename);
        // Logging happens on the calling thread, while analytics, the path check and opening run
        // later inside the posted task.
        AppUtils.getHandler().post(new Runnable()
        {
            @Override
            public void run()
            {
                // The event and screen are tracked before the path check, so rejected names are
                // recorded too.
                AnalyticsTracker.getInstance().trackEvent(AnalyticsTracker.EventAction.OPEN_URL, "infoPage_" + pageId, "url_" + filename);
                Log.d("JavascriptBridge", "openLocalPdf(" + filename + ")");
                AnalyticsTracker.getInstance().trackScreen("/pdf/" + filename, null);


                // For example "guide/../x.pdf" splits into "guide", "..", "x.pdf" and is rejected
                // with a toast, while "sub/x.pdf" is accepted.
                if (!isInsidePdfFolder(filename))
                {
                    Log.e("JavascriptBridge", "Failed to opnen Pdf per Javascript-Link:" + filename);
                    AppUtils.showShortToast("File not found: " + filename);
                    return;
                }

                final String pdfUrl = "file:///android_asset/pdfs/" + filename;
                try
                {
                    BaseActivity theActivity = AppContext.getAppComponent().getCurrentActivity();

                    // With no current activity the request is dropped without a toast.
                    if (theActivity == null)
                        return;

                    PdfHelper.getInstance().downloadAndOpen(theActivity, pdfUrl);
                }
                catch (IOException e)
                {
                    // downloadAndOpen throws IOException, for example when the external cache
                    // directory is unavailable, and this is reported to the user as file not
                    // found.
                    Log.e("JavascriptBridge", "Failed to opnen Pdf per Javascript-Link:" + filename + " :" + e.getLocalizedMessage());
                    AppUtils.showShortToast("File not found: " + filename);
                }
            }
        });
    }

    /**
     * Splits on both forward and backward slashes and trims each segment, so " .. " is also
     * rejected. A null or empty name passes the check.
     */
    private static boolean isInsidePdfFolder(String filename)
    {
        if (filename == null)
            return true;

        for (String segment : filename.split("[/\\\\]"))
        {
            if (segment.trim().equals(".."))
                return false;
        }

        return true;
    }

    @JavascriptInterface
    public void navigateTo(final String pageId, final String linktext)
    {
        Log.d("JavascriptBridge", "navigateTo empfangen! pageId: " + pageId);
        AppUtils.getHandler().post(new Runnable()
        {
            @Override
            public void run()
            {
                // The link text is passed before the page id. Most other navigation methods use
                // the same order with a different ActionType.
                ActionHandler.performAction("infoPage", ActionType.PAGE_LINK, linktext, pageId);
            }
        });
    }

    @JavascriptInterface
    public void navigateToHallplanAndMarkStand(final String pageId, final String linkText, final String ausstellerId)
    {
        AppUtils.getHandler().post(new Runnable()
        {
            @Override
            public void run()
            {
                // The stand link passes one extra argument, the exhibitor id, between the link
                // text and the page id.
                ActionHandler.performAction("infoPage", ActionType.STAND_LINK, linkText, ausstellerId, pageId);
            }
        });
    }

    @JavascriptInterface
    public void navigateToExhibitor(final String pageId, final String linkText)
    {
        AppUtils.getHandler().post(new Runnable()
        {
            @Override
            public void run()
            {
                ActionHandler.performAction("infoPage", ActionType.ORGANIZATION_LINK, linkText, pageId);
            }
        });
    }

    @JavascriptInterface
    public void navigateToExhibitorCategory(final String pageId, final String categoryId)
    {
        AppUtils.getHandler().post(new Runnable()
        {
            @Override
            public void run()
            {
                // The category id takes the place that the link text holds in the other calls.
                ActionHandler.performAction("infoPage", ActionType.ORGANIZATION_CATEGROY_LINK, categoryId, pageId);
            }
        });
    }

    @JavascriptInterface
    public void navigateToEvent(final String pageId, final String linkText)
    {
        AppUtils.getHandler().post(new Runnable()
        {
            @Override
            public void run()
            {
                ActionHandler.performAction("infoPage", ActionType.EVENT_LINK, linkText, pageId);
            }
        });
    }

    @JavascriptInterface
    public void navigateToEventCategory(final String pageId, final String linkText)
    {
        AppUtils.getHandler().post(new Runnable()
        {
            @Override
            public void run()
            {
                ActionHandler.performAction("infoPage", ActionType.EVENT_CATEGORY_LINK, linkText, pageId);
            }
        });
    }

    @JavascriptInterface
    public void navigateToSubevent(final String pageId, final String linkText)
    {
        AppUtils.getHandler().post(new Runnable()
        {
            @Override
            public void run()
            {
                ActionHandler.performAction("infoPage", ActionType.EVENTDATE_LINK, linkText, pageId);
            }
        });
    }

    @JavascriptInterface
    public void navigateToSubeventCategory(final String pageId, final String linkText)
    {
        AppUtils.getHandler().post(new Runnable()
        {
            @Override
            public void run()
            {
                ActionHandler.performAction("infoPage", ActionType.EVENTDATE_CATEGORY_LINK, linkText, pageId);
            }
        });
    }

    @JavascriptInterface
    public void navigateToTrademark(final String pageId, final String linkText)
    {
        // The lambda posts the same kind of Runnable as the anonymous classes above.
        AppUtils.getHandler().post(() -> ActionHandler.performAction("infoPage", ActionType.TRADEMARK_LINK, linkText, pageId));
    }

    @JavascriptInterface
    public void navigateToTrademarkCategory(final String pageId, final String linkText)
    {
        AppUtils.getHandler().post(() -> ActionHandler.performAction("infoPage", ActionType.TRADEMARK_CATEGORY_LINK, linkText, pageId));
    }

    @JavascriptInterface
    public void navigateToProduct(final String pageId, final String linkText)
    {
        AppUtils.getHandler().post(() -> ActionHandler.performAction("infoPage", ActionType.PRODUCT_LINK, linkText, pageId));
    }

    @JavascriptInterface
    public void navigateToProductkCategory(final String pageId, final String linkText)
    {
        AppUtils.getHandler().post(() -> ActionHandler.performAction("infoPage", ActionType.PRODUCT_CATEGORY_LINK, linkText, pageId));
    }

    @JavascriptInterface
    public void navigateToCustomEntityCategory(final String pageId, final String linkText)
    {
        AppUtils.getHandler().post(new Runnable()
        {
            @Override
            public void run()
            {
                ActionHandler.performAction("infoPage", ActionType.CUSTOMENTITY_CATEGORY_LINK, linkText, pageId);
            }
        });
    }

    @JavascriptInterface
    public void navigateToCustomEntity(final String pageId, final String linkText)
    {
        AppUtils.getHandler().post(new Runnable()
        {
            @Override
            public void run()
            {
                ActionHandler.performAction("infoPage", ActionType.CUSTOMENTITY_LINK, linkText, pageId);
            }
        });
    }

    @JavascriptInterface
    public void navigateToHallplan(final String pageId, final String hallNumber)
    {
        AppUtils.getHandler().post(new Runnable()
        {
            @Override
            public void run()
            {
                // The hall number takes the link text's place in the argument list.
                ActionHandler.performAction("infoPage", ActionType.HALL_LINK, hallNumber, pageId);
            }
        });
    }

    @JavascriptInterface
    public void openExternURL(final String pageId, final String protocol, final String url)
    {
        // the protocol argument is ignored
        openExternURL(pageId, url);
    }

    @JavascriptInterface
    public void openExternURL(final String pageId, final String url)
    {
        AppUtils.getHandler().post(new Runnable()
        {
            @Override
            public void run()
            {
                // Both openExternURL overloads and executeURL end in the same URL action.
                ActionHandler.performAction("infoPage", ActionType.URL, url, pageId);
            }
        });
    }

    @JavascriptInterface
    public void openEmailTemplate(final String pageId, final String email, final String subject, final String message, final String attachmentPath)
    {
        AppUtils.getHandler().post(new Runnable()
        {
            @Override
            public void run()
            {
                // The mail action takes its arguments by position: address, two empty strings,
                // then subject and message.
                ActionHandler.performAction("infoPage", ActionType.SEND_MAIL, email, "", "", subject, message);
            }
        });
    }

    @JavascriptInterface
    public void executeURL(final String pageId, final String url)
    {
        AppUtils.getHandler().post(new Runnable()
        {
            @Override
            public void run()
            {
                ActionHandler.performAction("infoPage", ActionType.URL, url, pageId);
            }
        });
    }
}
