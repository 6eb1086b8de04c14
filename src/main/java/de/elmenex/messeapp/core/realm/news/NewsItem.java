/*
 * A persisted news entry, stored in Realm under its realmId and linked to its exhibitor, its
 * NewsSource and lists of links, tags, category and person bindings, and images.
 * NewsItemRepository uses the confirmed flag and the dataSources bit set to track which data
 * sources still deliver each item. Saving marks an item confirmed and adds the repository's
 * source. handleUnconfirmed strips that source from unconfirmed items and deletes those left with
 * none. Items whose newsSource is null are removed by deleteInvalidEntries.
 */
package de.elmenex.messeapp.core.realm.news;

import de.elmenex.data.api.Labeled;
import de.elmenex.messeapp.core.realm.exhibitor.ExhibitorRealmObject;
import de.elmenex.messeapp.core.realm.image.ImageEntity;
import de.elmenex.messeapp.core.realm.link.LinkRecord;
import de.elmenex.messeapp.core.realm.model.CategoryBinding;
import de.elmenex.messeapp.core.realm.person.PersonBinding;
import de.elmenex.messeapp.core.realm.tag.Tag;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

public class NewsItem extends RealmObject implements
        Labeled
{
    /**
     * NewsItemRepository.deleteInvalidEntries queries this field by the name "newsSource" and
     * deletes every item where it is null, so a stored item needs a source to survive that
     * cleanup.
     */
    public NewsSource         newsSource;
    /**
     * Holds the set of EntityFlag sources packed into an int. NewsItemRepository reads it through
     * getDataSources() and EntityFlag.fromFlags, and writes it back through a(int) and EntityFlag.toFlags.
     */
    int                       dataSources;
    /**
     * Because save uses copyToRealmOrUpdate, an item whose realmId is already stored replaces that
     * row instead of adding a second one. findOrCreateById also builds its cache key from this id,
     * so realmId "42" gives the EventEntry key "NEWS_ITEM/42".
     */
    @PrimaryKey
    public String             realmId;
    public String             title;
    public String             description;
    public String             subtitle;
    /**
     * The setter stores the value exactly as given and does not lowercase it.
     */
    public String             lowerCaseSearchString;
    public ExhibitorRealmObject exhibitor;
    public String             thumbnailUrl;
    public String             link;
    public Date               publicationDate;
    public String             orderKey;
    /**
     * Repository queries match this field by the name "confirmed". checkSources sets it to true on
     * save, and findByRealmId sets it to true on lookup. confirmAll(false) clears it for items of
     * the current source. Items that are not reconfirmed after that are the ones handleUnconfirmed
     * later processes.
     */
    boolean                   confirmed;

    public RealmList<LinkRecord> links;

    public RealmList<Tag> tags;

    public RealmList<CategoryBinding> categoryBindings;

    public RealmList<ImageEntity> images;

    public RealmList<PersonBinding> personBindings;

    /**
     * Realm needs a public no-argument constructor to create managed instances and to make
     * detached copies with copyFromRealm.
     */
    public NewsItem ()
        {
        }

    @Override
    public String getLabel3 ()
        {
        // The label is the realmId. checkSources puts it into its DataException message when an
        // item has no data source.
        return getRealmId ();
        }

    // field accessors

    public void setDataSources ( int dataSources )
        {
        this.dataSources = dataSources;
        }

    public void setExhibitor ( ExhibitorRealmObject exhibitor )
        {
        this.exhibitor = exhibitor;
        }

    public void setNewsSource ( NewsSource newsSource )
        {
        this.newsSource = newsSource;
        }

    public void setLinks ( RealmList<LinkRecord> links )
        {
        this.links = links;
        }

    public void setRealmId ( String realmId )
        {
        this.realmId = realmId;
        }

    public void setPublicationDate ( Date publicationDate )
        {
        this.publicationDate = publicationDate;
        }

    public void setConfirmed ( boolean confirmed )
        {
        this.confirmed = confirmed;
        }

    public String getRealmId ()
        {
        return realmId;
        }

    public void setImages ( RealmList<ImageEntity> images )
        {
        this.images = images;
        }

    public void setTitle ( String title )
        {
        this.title = title;
        }

    public int getDataSources ()
        {
        return dataSources;
        }

    public void setCategoryBindings ( RealmList<CategoryBinding> categoryBindings )
        {
        this.categoryBindings = categoryBindings;
        }

    public void setDescription ( String description )
        {
        this.description = description;
        }

    public void setTags ( RealmList<Tag> tags )
        {
        this.tags = tags;
        }

    public void setSubtitle ( String subtitle )
        {
        this.subtitle = subtitle;
        }

    public boolean isConfirmed ()
        {
        return confirmed;
        }

    public NewsSource getNewsSource ()
        {
        return newsSource;
        }

    public void setPersonBindings ( RealmList<PersonBinding> personBindings )
        {
        this.personBindings = personBindings;
        }

    public void setLowerCaseSearchString ( String lowerCaseSearchString )
        {
        this.lowerCaseSearchString = lowerCaseSearchString;
        }

    public String getTitle ()
        {
        return title;
        }

    public void setOrderKey ( String orderKey )
        {
        this.orderKey = orderKey;
        }

    public String getDescription ()
        {
        return description;
        }

    public void setThumbnailUrl ( String thumbnailUrl )
        {
        this.thumbnailUrl = thumbnailUrl;
        }

    public String getSubtitle ()
        {
        return subtitle;
        }

    public void setLink ( String link )
        {
        this.link = link;
        }

    public String getLowerCaseSearchString ()
        {
        return lowerCaseSearchString;
        }

    public String getOrderKey ()
        {
        return orderKey;
        }

    public String getThumbnailUrl ()
        {
        return thumbnailUrl;
        }

    public Date getPublicationDate ()
        {
        return publicationDate;
        }

    public ExhibitorRealmObject getExhibitor ()
        {
        return exhibitor;
        }

    public String getLink ()
        {
        return link;
        }

    public RealmList<LinkRecord> getLinks ()
        {
        return links;
        }

    public RealmList<ImageEntity> getImages ()
        {
        return images;
        }

    public RealmList<CategoryBinding> getCategoryBindings ()
        {
        return categoryBindings;
        }

    public RealmList<Tag> getTags ()
        {
        return tags;
        }

    public RealmList<PersonBinding> getPersonBindings ()
        {
        return personBindings;
        }
    }
