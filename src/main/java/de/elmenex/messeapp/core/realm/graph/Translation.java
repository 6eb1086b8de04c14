package de.elmenex.messeapp.core.realm.graph;

import de.elmenex.data.api.Labeled;

import io.realm.RealmObject;
import io.realm.dg;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm model holding German, English and French text under a key, with a rank and a dirty flag.
 */
public class Translation extends RealmObject implements Labeled, dg {

    public String key;

    int rank;

    boolean dirty;

    public String de;
    public String en;
    public String fr;

    public Translation() {
        // attach the realm state when created as a managed proxy
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String getLabel3() {
        // The label is the key, not any of the translated texts.
        return b();
    }

    @Override
    public String toString() {
        // Format is "de : en / fr", for example "Halle : Hall / Hall". A missing text is printed
        // as "null".
        return e() + " : " + f() + " / " + g();
    }

    @Override
    public void a(int rank) {
        this.rank = rank;
    }

    @Override
    public void a(String key) {
        this.key = key;
    }

    @Override
    public void a(boolean dirty) {
        this.dirty = dirty;
    }

    @Override
    public String b() {
        return key;
    }

    @Override
    public void b(String de) {
        this.de = de;
    }

    @Override
    public int c() {
        return rank;
    }

    @Override
    public void c(String en) {
        this.en = en;
    }

    @Override
    public void d(String fr) {
        this.fr = fr;
    }

    @Override
    public boolean d() {
        return dirty;
    }

    @Override
    public String e() {
        return de;
    }

    @Override
    public String f() {
        return en;
    }

    @Override
    public String g() {
        return fr;
    }
}
