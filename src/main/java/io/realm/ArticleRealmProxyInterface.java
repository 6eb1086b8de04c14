/*
 * Declares thirteen getter and setter pairs for the fields of an Article row. Each setter takes
 * the same type that its getter returns.
 */
package io.realm;

import de.elmenex.messeapp.core.realm.tag.Tag;

/**
 * Accessors of an Article row that ArticleRealmProxy implements and casts to; written from the
 * proxy, as the generated interface is missing.
 */
public interface ArticleRealmProxyInterface {
    String getRealmId();
    void setRealmId(String value);
    int getDataSources();
    void setDataSources(int value);
    boolean isConfirmed();
    void setConfirmed(boolean value);
    String getTitle();
    void setTitle(String value);
    String getOrderKey();
    void setOrderKey(String value);
    String getSubtitle();
    void setSubtitle(String value);
    String getMainSubject();
    void setMainSubject(String value);
    String getMainSubjectColor();
    void setMainSubjectColor(String value);
    String getHtmlUrl();
    void setHtmlUrl(String value);
    String getHtmlFile();
    void setHtmlFile(String value);
    /**
     * Edition is a single linked object, not a stored value.
     */
    de.elmenex.messeapp.core.realm.article.Edition getEdition();
    void setEdition(de.elmenex.messeapp.core.realm.article.Edition value);
    String getLowerCaseSearchString();
    void setLowerCaseSearchString(String value);
    /**
     * Tags is a RealmList holding the linked Tag objects, so the row can link to several tags.
     */
    RealmList<Tag> getTags();
    void setTags(RealmList<Tag> value);
}
