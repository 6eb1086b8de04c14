/*
 * Realm model row for a product, holding its stored logo data, texts, search string, order key,
 * linked categories, links, tags and images, plus the confirmed flag and source bits that
 * ProductRepository maintains. Lombok generates plain accessors for every field, while the
 * hand-written methods reach the same fields under other names, and ProductRepository uses those
 * names, such as getSize and setCount for the source bits and setVisible for confirmed. Exhibitors
 * and trademarks are backlinks that Realm fills in from their products lists.
 */
package de.elmenex.messeapp.core.realm.product;

import de.elmenex.data.api.Labeled;
import de.elmenex.messeapp.core.realm.exhibitor.ExhibitorRealmObject;
import de.elmenex.messeapp.core.realm.image.ImageEntity;
import de.elmenex.messeapp.core.realm.link.LinkRecord;
import de.elmenex.messeapp.core.realm.model.CategoryBinding;
import de.elmenex.messeapp.core.realm.tag.Tag;
import de.elmenex.messeapp.core.realm.trademark.Trademark;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.LinkingObjects;
import io.realm.annotations.PrimaryKey;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class Product extends RealmObject implements Labeled {

    /**
     * Primary key: copyToRealmOrUpdate and the repository's realmId lookups match rows on it, and
     * both getKey and getLabel3 return it.
     */
    @PrimaryKey
    public String realmId;
    public long logoVersion;
    public long storedLogoHash;
    /**
     * Set to true when a product is saved or found by id; the repository's getUnconfirmed acts
     * only on rows where it is false.
     */
    boolean confirmed;
    /**
     * setSubtitle.
     */
    public String descriptionTitle;
    public String logoUrl;
    /**
     * setTitle / getTitle / getB.
     */
    public String name;
    /**
     * setUrl / getC; lowerCaseSearchString below uses setKind / getD, logoUrl uses setIcon / getA.
     */
    public String description;
    public String lowerCaseSearchString;

    /**
     * setItemsA / getLinksA; links uses setExtras / getLinksC, tags setTags / getLinksD,
     * images setSubItems / getLinksB.
     */
    public RealmList<CategoryBinding> categoryBindings;
    public RealmList<LinkRecord> links;
    public RealmList<Tag> tags;
    public RealmList<ImageEntity> images;
    public String orderKey;
    // bit flags of the data sources this entry came from
    int dataSources;

    /**
     * Backlink to every ExhibitorRealmObject whose products list holds this product; Realm
     * computes it for managed objects, and it cannot be written to directly.
     */
    @LinkingObjects("products")
    public RealmResults<ExhibitorRealmObject> exhibitors;

    /**
     * Same kind of backlink, built from each Trademark's products list.
     */
    @LinkingObjects("products")
    public RealmResults<Trademark> trademarks;

    /**
     * Clears both backlink fields on a new instance that is not yet stored.
     */
    public Product() {
        setOptions(null);
        setAttachments(null);
    }

    /**
     * The label is the primary key, which the repository puts into its error messages.
     */
    @Override
    public String getLabel3() {
        return getKey();
    }

    public void setCount(int value) {
        dataSources = value;
    }

    public void setVersion(long value) {
        logoVersion = value;
    }

    public void setItemsA(RealmList<CategoryBinding> itemsA) {
        categoryBindings = itemsA;
    }

    public void setOptions(RealmResults<ExhibitorRealmObject> value) {
        exhibitors = value;
    }

    public void setNameS(String nameS) {
        realmId = nameS;
    }

    public void setVisible(boolean visible) {
        confirmed = visible;
    }

    public String getKey() {
        return realmId;
    }

    public void setTimestamp(long timestamp) {
        storedLogoHash = timestamp;
    }

    public void setSubItems(RealmList<ImageEntity> subItems) {
        images = subItems;
    }

    public void setAttachments(RealmResults<Trademark> value) {
        this.trademarks = value;
    }

    public void setSubtitle(String subtitle) {
        descriptionTitle = subtitle;
    }

    /**
     * Returns the raw source bits, which the repository turns into an EntityFlag set with
     * fromFlags.
     */
    public int getSize() {
        return dataSources;
    }

    public void setExtras(RealmList<LinkRecord> value) {
        links = value;
    }

    public void setLabel(String label) {
        orderKey = label;
    }

    public void setTags(RealmList<Tag> tags) {
        this.tags = tags;
    }

    public void setIcon(String url) {
        logoUrl = url;
    }

    public boolean isActive() {
        return confirmed;
    }

    public String getTitle() {
        return name;
    }

    public void setTitle(String descriptionTitle) {
        name = descriptionTitle;
    }

    /**
     * Returns orderKey, the field setLabel writes, not description, which setUrl writes.
     */
    public String getUrl() {
        return orderKey;
    }

    public void setUrl(String url) {
        description = url;
    }

    /**
     * getStart and getEnd read logoVersion and storedLogoHash; the repository copies getEnd from a
     * stored row onto an incoming one through setTimestamp.
     */
    public long getStart() {
        return logoVersion;
    }

    public void setKind(String kind) {
        lowerCaseSearchString = kind;
    }

    public long getEnd() {
        return storedLogoHash;
    }

    public String getA() {
        return logoUrl;
    }

    public String getB() {
        return name;
    }

    public String getC() {
        return description;
    }

    public String getD() {
        return lowerCaseSearchString;
    }

    public RealmList<CategoryBinding> getLinksA() {
        return categoryBindings;
    }

    public RealmList<ImageEntity> getLinksB() {
        return images;
    }

    public RealmResults<ExhibitorRealmObject> getOptions() {
        return exhibitors;
    }

    public RealmResults<Trademark> getAttachments() {
        return trademarks;
    }

    public RealmList<LinkRecord> getLinksC() {
        return links;
    }

    public RealmList<Tag> getLinksD() {
        return tags;
    }
}
