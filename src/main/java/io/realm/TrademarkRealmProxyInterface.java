/*
 * Declares accessors for one Trademark row: plain string, int, boolean and long properties, five
 * RealmList links to other model types, and one RealmResults of ExhibitorRealmObject. Each link
 * list has both a getter and a setter.
 */
package io.realm;

import de.elmenex.messeapp.core.realm.exhibitor.ExhibitorRealmObject;
import de.elmenex.messeapp.core.realm.image.ImageEntity;
import de.elmenex.messeapp.core.realm.link.LinkRecord;
import de.elmenex.messeapp.core.realm.model.CategoryBinding;
import de.elmenex.messeapp.core.realm.product.Product;
import de.elmenex.messeapp.core.realm.tag.Tag;

/**
 * Accessors of a Trademark row that TrademarkRealmProxy implements and casts to; written from the
 * proxy, as the generated interface is missing.
 */
public interface TrademarkRealmProxyInterface {
    String getSubtitle();
    void setTitle(String value);
    int getPosition();
    void setPosition(int value);
    boolean isActive();
    void setActive(boolean value);
    String getTitle();
    void setDescription(String value);
    String getDescription();
    void setImageUrl(String value);
    long getCreatedAt();
    void setUpdatedAt(long value);
    long getUpdatedAt();
    void setCreatedAt(long value);
    String getImageUrl();
    void setIconUrl(String value);
    String getIconUrl();
    void setLocation(String value);
    String getLocation();
    void setLanguage(String value);
    String getLanguage();
    void setSlug(String value);
    /**
     * Each list setter takes the same RealmList element type that its getter returns, so a list
     * read from one of these getters can be passed back to the matching setter.
     */
    RealmList<Product> getNodeList();
    void setNodeList(RealmList<Product> value);
    RealmList<CategoryBinding> getAssetList();
    void setAssetList(RealmList<CategoryBinding> value);
    RealmList<LinkRecord> getImageList();
    void setImageList(RealmList<LinkRecord> value);
    RealmList<Tag> getTagList();
    void setTagList(RealmList<Tag> value);
    RealmList<ImageEntity> getHallList();
    void setHallList(RealmList<ImageEntity> value);
    /**
     * This is the only collection without a setter: RealmResults is a query result rather than a
     * stored list, so this interface offers it for reading only.
     */
    RealmResults<ExhibitorRealmObject> getCategories();
}
