package de.elmenex.messeapp.core.realm.news;

import de.elmenex.data.api.repository.Labeled;

import io.realm.RealmObject;
import io.realm.ck;
import io.realm.internal.RealmObjectProxy;

/**
 * A source of {@link NewsItem}s with its {@link SourceType}.
 */
public class NewsSource
        extends RealmObject
        implements Labeled, ck
    {
    /**
     * The repository queries realmId and confirmed by these exact names.
     */
    public String realmId;

    int dataSources;

    boolean confirmed;

    /**
     * Holds a SourceType constant's name; getType converts it back.
     */
    String typeName;

    public String feedUrl;

    public NewsSource ()
        {
        if ( this instanceof RealmObjectProxy )
            ( (RealmObjectProxy) this ).realm$injectObjectContext ();
        }

    /**
     * Constructor
     *
     * @param realmId
     *         id of the source
     */
    public NewsSource ( final String realmId )
        {
        if ( this instanceof RealmObjectProxy )
            ( (RealmObjectProxy) this ).realm$injectObjectContext ();
        a ( realmId );
        }

    public SourceType getType ()
        {
        // valueOf throws NullPointerException while no type is set, and IllegalArgumentException
        // for a name outside SourceType.
        return SourceType.valueOf ( f () );
        }

    /**
     * Set the type; a {@link SourceType#NATIVE} source is confirmed as well.
     */
    public void setType ( final SourceType type )
        {
        // Other types leave confirmed as it is. A null type throws NullPointerException at
        // type.name().
        if ( type == SourceType.NATIVE )
            {
            a ( true );
            }
        b ( type.name () );
        }

    @Override
    public String getLabel3 ()
        {
        return c ();
        }

    // field accessors declared by the Realm proxy interface ck

    @Override
    public void a ( final int dataSources )
        {
        this.dataSources = dataSources;
        }

    @Override
    public void a ( final String realmId )
        {
        this.realmId = realmId;
        }

    @Override
    public void a ( final boolean confirmed )
        {
        this.confirmed = confirmed;
        }

    @Override
    public void b ( final String typeName )
        {
        this.typeName = typeName;
        }

    @Override
    public String c ()
        {
        return realmId;
        }

    @Override
    public void c ( final String feedUrl )
        {
        this.feedUrl = feedUrl;
        }

    @Override
    public int d ()
        {
        return dataSources;
        }

    @Override
    public boolean e ()
        {
        return confirmed;
        }

    @Override
    public String f ()
        {
        return typeName;
        }

    @Override
    public String g ()
        {
        return feedUrl;
        }

    /**
     * Constants are stored by name, so renaming one makes getType fail for rows written under the
     * old name.
     */
    public enum SourceType
        {
        NATIVE,
        RSS,
        VIMEO,
        YOUTUBE
        }
    }
