package de.elmenex.messeapp.core.realm.news;

import de.elmenex.data.api.repository.Labeled;
import de.elmenex.messeapp.core.realm.exhibitor.ExhibitorRealmObject;
import de.elmenex.messeapp.core.realm.image.ImageEntity;
import de.elmenex.messeapp.core.realm.link.LinkRecord;
import de.elmenex.messeapp.core.realm.model.CategoryBinding;
import de.elmenex.messeapp.core.realm.person.PersonBinding;
import de.elmenex.messeapp.core.realm.tag.Tag;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.ci;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

/**
 * A news entry stored in Realm. The repositories query the fields newsSource, realmId and
 * confirmed by their string names. Renaming one of them still compiles, but those queries then
 * fail at run time.
 */
public class NewsItem extends RealmObject implements
        Labeled,
        de.elmenex.module.android.common.model.Labeled,
        ci
{
    public NewsSource         newsSource;
    /**
     * Holds the set of EntityFlag sources packed into an int. NewsItemRepository reads it through
     * c() and EntityFlag.fromFlags, and writes it back through a(int) and EntityFlag.toFlags.
     */
    int                       dataSources;
    public String             realmId;
    public String             title;
    public String             summary;
    public String             author;
    public String             content;
    public ExhibitorRealmObject detail;
    public String             thumbnailUrl;
    public String             sourceUrl;
    public Date               publishedAt;
    public String             category;
    /**
     * Set true when the item is saved or looked up by realmId. handleUnconfirmed removes the
     * current source only from items where this is still false.
     */
    boolean                   confirmed;

    public RealmList<LinkRecord> links;

    public RealmList<Tag> tags;

    public RealmList<CategoryBinding> categoryBindings;

    public RealmList<ImageEntity> images;

    public RealmList<PersonBinding> personBindings;

    /**
     * Only Realm's generated proxy subclasses take this branch. A plain new NewsItem() stays
     * unmanaged until it is copied into a realm.
     */
    public NewsItem ()
        {
        if ( this instanceof RealmObjectProxy )
            {((RealmObjectProxy) this).realm$injectObjectContext ();}
        }

    /**
     * The label is the realmId, and the repository's DataException messages print it.
     */
    @Override
    public String getLabel3 ()
        {
        return b ();
        }

    // field accessors declared by the Realm proxy interface ci

    @Override
    public void a ( int dataSources )
        {
        this.dataSources = dataSources;
        }

    @Override
    public void a ( ExhibitorRealmObject detail )
        {
        this.detail = detail;
        }

    @Override
    public void a ( NewsSource newsSource )
        {
        this.newsSource = newsSource;
        }

    @Override
    public void a ( RealmList links )
        {
        this.links = links;
        }

    /**
     * findByRealmId matches on realmId. Prefixed with NEWS_ITEM/, it is also the key of the cached
     * EventEntry.
     */
    @Override
    public void a ( String realmId )
        {
        this.realmId = realmId;
        }

    @Override
    public void a ( Date publishedAt )
        {
        this.publishedAt = publishedAt;
        }

    /**
     * This sets the flag that checkSources, findByRealmId and setConfirmedWhere write and that
     * handleUnconfirmed filters on.
     */
    @Override
    public void a ( boolean confirmed )
        {
        this.confirmed = confirmed;
        }

    @Override
    public String b ()
        {
        return realmId;
        }

    @Override
    public void b ( RealmList images )
        {
        this.images = images;
        }

    @Override
    public void b ( String title )
        {
        this.title = title;
        }

    @Override
    public int c ()
        {
        return dataSources;
        }

    @Override
    public void c ( RealmList categoryBindings )
        {
        this.categoryBindings = categoryBindings;
        }

    @Override
    public void c ( String summary )
        {
        this.summary = summary;
        }

    @Override
    public void d ( RealmList tags )
        {
        this.tags = tags;
        }

    @Override
    public void d ( String author )
        {
        this.author = author;
        }

    @Override
    public boolean d ()
        {
        return confirmed;
        }

    @Override
    public NewsSource e ()
        {
        return newsSource;
        }

    @Override
    public void e ( RealmList personBindings )
        {
        this.personBindings = personBindings;
        }

    @Override
    public void e ( String content )
        {
        this.content = content;
        }

    @Override
    public String f ()
        {
        return title;
        }

    @Override
    public void f ( String category )
        {
        this.category = category;
        }

    @Override
    public String g ()
        {
        return summary;
        }

    @Override
    public void g ( String thumbnailUrl )
        {
        this.thumbnailUrl = thumbnailUrl;
        }

    @Override
    public String h ()
        {
        return author;
        }

    @Override
    public void h ( String sourceUrl )
        {
        this.sourceUrl = sourceUrl;
        }

    @Override
    public String i ()
        {
        return content;
        }

    @Override
    public String j ()
        {
        return category;
        }

    @Override
    public String k ()
        {
        return thumbnailUrl;
        }

    @Override
    public Date l ()
        {
        return publishedAt;
        }

    @Override
    public ExhibitorRealmObject m ()
        {
        return detail;
        }

    @Override
    public String n ()
        {
        return sourceUrl;
        }

    @Override
    public RealmList o ()
        {
        return links;
        }

    @Override
    public RealmList p ()
        {
        return images;
        }

    @Override
    public RealmList q ()
        {
        return categoryBindings;
        }

    @Override
    public RealmList r ()
        {
        return tags;
        }

    @Override
    public RealmList s ()
        {
        return personBindings;
        }
    }
