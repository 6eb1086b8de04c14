package de.elmenex.messeapp.core.realm.product;

import de.elmenex.common.data.api.Labeled;
import de.elmenex.messeapp.core.realm.exhibitor.ExhibitorRealmObject;
import de.elmenex.messeapp.core.realm.image.ImageEntity;
import de.elmenex.messeapp.core.realm.link.LinkRecord;
import de.elmenex.messeapp.core.realm.model.CategoryBinding;
import de.elmenex.messeapp.core.realm.tag.Tag;
import de.elmenex.messeapp.core.realm.trademark.Trademark;
import de.elmenex.module.android.data.model.DataModel;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.cs;
import io.realm.internal.RealmObjectProxy;

/**
 * The interface accessors do not follow the field names; each field's setter and getter are noted
 * on it. "realmId" and "confirmed" are also used as query keys by name in ProductRepository, so
 * renaming them breaks those queries.
 */
public class Product extends RealmObject implements Labeled, DataModel, cs {

    /**
     * Written by setNameS; read by getKey and getLabel3.
     */
    public String realmId;
    /**
     * setVersion / getStart.
     */
    public long createdAt;
    /**
     * setTimestamp / getEnd.
     */
    public long updatedAt;
    /**
     * setVisible / isActive.
     */
    boolean confirmed;
    /**
     * setSubtitle / getTitle.
     */
    public String title;
    public String imageUrl;
    /**
     * setTitle / getB; setTitle does not touch the title field.
     */
    public String thumbnailUrl;
    /**
     * setUrl / getC; email below uses setKind / getD, imageUrl uses setIcon / getA.
     */
    public String website;
    public String email;

    /**
     * setItemsA / getLinksA; links uses setExtras / getLinksC, contacts setTags / getLinksD,
     * locations setSubItems / getLinksB.
     */
    public RealmList<CategoryBinding> categories;
    public RealmList<LinkRecord> links;
    public RealmList<Tag> contacts;
    public RealmList<ImageEntity> locations;
    /**
     * setLabel / getUrl.
     */
    public String code;
    // bit flags of the data sources this entry came from
    int version;

    public RealmResults<ExhibitorRealmObject> options;

    public RealmResults<Trademark> attachments;

    /**
     * A managed proxy needs its object context injected before any field is touched.
     */
    public Product() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Both RealmResults fields start null on every new instance.
        setOptions(null);
        setAttachments(null);
    }

    @Override
    public String getLabel3() {
        return getKey();
    }

    @Override
    public void setCount(int value) {
        // Holds the encoded source flags that getSize returns to ProductRepository.
        version = value;
    }

    @Override
    public void setVersion(long value) {
        createdAt = value;
    }

    @Override
    public void setItemsA(RealmList itemsA) {
        categories = itemsA;
    }

    public void setOptions(RealmResults value) {
        options = value;
    }

    @Override
    public void setNameS(String nameS) {
        realmId = nameS;
    }

    @Override
    public void setVisible(boolean visible) {
        confirmed = visible;
    }

    @Override
    public String getKey() {
        return realmId;
    }

    @Override
    public void setTimestamp(long timestamp) {
        updatedAt = timestamp;
    }

    @Override
    public void setSubItems(RealmList subItems) {
        locations = subItems;
    }

    public void setAttachments(RealmResults value) {
        this.attachments = value;
    }

    @Override
    public void setSubtitle(String subtitle) {
        title = subtitle;
    }

    @Override
    public int getSize() {
        return version;
    }

    @Override
    public void setExtras(RealmList value) {
        links = value;
    }

    @Override
    public void setLabel(String label) {
        code = label;
    }

    @Override
    public void setTags(RealmList tags) {
        contacts = tags;
    }

    @Override
    public void setIcon(String url) {
        imageUrl = url;
    }

    @Override
    public boolean isActive() {
        return confirmed;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public void setTitle(String title) {
        thumbnailUrl = title;
    }

    @Override
    public String getUrl() {
        return code;
    }

    @Override
    public void setUrl(String url) {
        website = url;
    }

    @Override
    public long getStart() {
        return createdAt;
    }

    @Override
    public void setKind(String kind) {
        email = kind;
    }

    @Override
    public long getEnd() {
        return updatedAt;
    }

    @Override
    public String getA() {
        return imageUrl;
    }

    @Override
    public String getB() {
        return thumbnailUrl;
    }

    @Override
    public String getC() {
        return website;
    }

    @Override
    public String getD() {
        return email;
    }

    @Override
    public RealmList getLinksA() {
        return categories;
    }

    @Override
    public RealmList getLinksB() {
        return locations;
    }

    public RealmResults getOptions() {
        return options;
    }

    public RealmResults getAttachments() {
        return attachments;
    }

    @Override
    public RealmList getLinksC() {
        return links;
    }

    @Override
    public RealmList getLinksD() {
        return contacts;
    }
}
