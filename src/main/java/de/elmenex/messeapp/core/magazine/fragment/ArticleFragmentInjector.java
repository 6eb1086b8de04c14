/*
 * Static setter that writes shareText into an ArticleFragment from outside the instance.
 */
package de.elmenex.messeapp.core.magazine.fragment;

public final class ArticleFragmentInjector {
    public static void setShareText(ArticleFragment object, String shareText) {
        object.shareText = shareText;
    }

}
