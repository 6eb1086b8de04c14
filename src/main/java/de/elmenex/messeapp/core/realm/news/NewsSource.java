/*
 * A persisted source of news items, keyed by realmId, with its SourceType stored as the enum
 * constant's name. NewsSourceRepository tracks confirmed and dataSources the same way it does for
 * items. Its save confirms rows it already knows by realmId and inserts only the unknown ones.
 */
package de.elmenex.messeapp.core.realm.news;

import de.elmenex.data.api.Labeled;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A source of {@link NewsItem}s with its {@link SourceType}.
 */
public class NewsSource
        extends RealmObject
        implements Labeled
    {
    @PrimaryKey
    public String realmId;

    int dataSources;

    boolean confirmed;

    /**
     * Holds SourceType.name(), so renaming a constant makes getType fail on rows stored under the
     * old name.
     */
    String newsItemTypeName;

    public String url;

    public NewsSource ()
        {
        }

    /**
     * Constructor
     *
     * @param realmId
     *         id of the source
     */
    public NewsSource ( final String realmId )
        {
        setRealmId ( realmId );
        }

    public SourceType getType ()
        {
        // Enum.valueOf throws IllegalArgumentException for a stored name that matches no constant,
        // and NullPointerException if no type was ever set.
        return SourceType.valueOf ( getNewsItemTypeName () );
        }

    /**
     * Set the type; a {@link SourceType#NATIVE} source is confirmed as well.
     */
    public void setType ( final SourceType type )
        {
        // Only NATIVE changes the confirmed flag; other types leave it as it is. A null type
        // throws at type.name().
        if ( type == SourceType.NATIVE )
            {
            setConfirmed ( true );
            }
        setNewsItemTypeName ( type.name () );
        }

    @Override
    public String getLabel3 ()
        {
        return getRealmId ();
        }

    // field accessors

    public void setDataSources ( final int dataSources )
        {
        this.dataSources = dataSources;
        }

    public void setRealmId ( final String realmId )
        {
        this.realmId = realmId;
        }

    public void setConfirmed ( final boolean confirmed )
        {
        this.confirmed = confirmed;
        }

    public void setNewsItemTypeName ( final String newsItemTypeName )
        {
        this.newsItemTypeName = newsItemTypeName;
        }

    public String getRealmId ()
        {
        return realmId;
        }

    public void setUrl ( final String url )
        {
        this.url = url;
        }

    public int getDataSources ()
        {
        return dataSources;
        }

    public boolean isConfirmed ()
        {
        return confirmed;
        }

    public String getNewsItemTypeName ()
        {
        return newsItemTypeName;
        }

    public String getUrl ()
        {
        return url;
        }

    public enum SourceType
        {
        NATIVE,
        RSS,
        VIMEO,
        YOUTUBE
        }
    }
