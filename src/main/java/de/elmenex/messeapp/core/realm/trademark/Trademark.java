package de.elmenex.messeapp.core.realm.trademark;

import de.elmenex.data.api.core.Labeled;
import de.elmenex.messeapp.core.realm.exhibitor.ExhibitorRealmObject;
import de.elmenex.messeapp.core.realm.image.ImageEntity;
import de.elmenex.messeapp.core.realm.link.LinkRecord;
import de.elmenex.messeapp.core.realm.model.CategoryBinding;
import de.elmenex.messeapp.core.realm.product.Product;
import de.elmenex.messeapp.core.realm.tag.Tag;
import de.elmenex.module.android.content.model.ContentItem;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmResults;

/**
 * Each trademark entity represents a real world object/ brand.
 * {@link Labeled#getLabel3()} retrieves the realmId of the trademark.
 */
public class Trademark extends RealmObject implements Labeled, ContentItem {

    /**
     * Key that TrademarkManager uses to look up stored trademarks and secondary-realm entries;
     * also returned as the label.
     */
    public String  realmId;
    public String  code;
    /**
     * Kept from the stored trademark when TrademarkManager saves a new instance over it.
     */
    public long    startTime;
    public long    endTime;
    /**
     * Bit set of EntityFlag values, read and written through EntityFlag in TrademarkManager.
     */
    int     dataSources;
    boolean confirmed;
    public String  title;
    public String  description;
    public String  url;
    public String  imageUrl;
    public String  slug;
    public RealmList<Product>         products;
    public RealmList<CategoryBinding> categoryBindings;
    public RealmList<LinkRecord>      links;
    public RealmList<Tag>             tags;
    public RealmList<ImageEntity>     images;
    // backlinks, provided by Realm for managed instances
    public RealmResults<ExhibitorRealmObject> categories = null;

    public Trademark() {

    }

    /**
     * @return realmId of the current trademark
     */
    @Override
    public String getLabel3() {
        return realmId;
    }
}
