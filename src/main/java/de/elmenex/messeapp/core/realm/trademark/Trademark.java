/*
 * Realm entity for a trademark, keyed by realmId, which getLabel3 also returns as its label.
 * TrademarkManager writes the package-private dataSources and confirmed fields directly when
 * saving and when pruning unconfirmed entries.
 */
package de.elmenex.messeapp.core.realm.trademark;

import de.elmenex.data.api.Labeled;
import de.elmenex.messeapp.core.realm.exhibitor.ExhibitorRealmObject;
import de.elmenex.messeapp.core.realm.image.ImageEntity;
import de.elmenex.messeapp.core.realm.link.LinkRecord;
import de.elmenex.messeapp.core.realm.model.CategoryBinding;
import de.elmenex.messeapp.core.realm.product.Product;
import de.elmenex.messeapp.core.realm.tag.Tag;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.LinkingObjects;
import io.realm.annotations.PrimaryKey;

import lombok.Getter;
import lombok.Setter;

/**
 * Each trademark entity represents a real world object/ brand.
 * {@link Labeled#getLabel3()} retrieves the realmId of the trademark.
 */
@Getter
@Setter
public class Trademark extends RealmObject implements Labeled {

    @PrimaryKey
    public String  realmId;
    public String  orderKey;
    public long    logoVersion;
    /**
     * When TrademarkManager saves a trademark that is already stored, the stored value replaces
     * this one.
     */
    public long    storedLogoHash;
    /**
     * EntityFlag set packed by EntityFlag.toFlags; zero flags means the entry has no source left.
     */
    int     dataSources;
    /**
     * Set true on every save; unconfirmed entries lose the manager's source and are deleted when
     * none remain.
     */
    boolean confirmed;
    public String  name;
    public String  description;
    public String  descriptionTitle;
    public String  logoUrl;
    public String  lowerCaseSearchString;
    public RealmList<Product>         products;
    public RealmList<CategoryBinding> categoryBindings;
    public RealmList<LinkRecord>      links;
    public RealmList<Tag>             tags;
    public RealmList<ImageEntity>     images;
    // backlinks, provided by Realm for managed instances
    @LinkingObjects("trademarks")
    public RealmResults<ExhibitorRealmObject> exhibitors = null;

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
