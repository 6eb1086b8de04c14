package de.elmenex.messeapp.core.realm.flexnavi;

import de.elmenex.data.api.Labeled;

import io.realm.RealmObject;
import io.realm.bq;
import io.realm.internal.RealmObjectProxy;

/**
 * Links a parent item to a child item. bindingId is derived from both items' labels and childCount
 * by the repository's updateFlags. flags holds the EntityFlag bits of the data sources that
 * reference the binding.
 */
public class FlexNaviItemBinding extends RealmObject
    implements bq, Labeled {

    String bindingId;
    int flags;
    boolean confirmed;

    public FlexNaviItem child;
    public FlexNaviItem parent;
    public int childCount;
    public int count;

    public FlexNaviItemBinding() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).n_();
        }
    }

    @Override
    public String getLabel() {
        // The label is the bindingId, which is also what deleteInvalid logs.
        return b();
    }

    // field accessors required by the generated Realm proxy interface

    @Override
    public void a(int flags) {
        this.flags = flags;
    }

    @Override
    public void a(FlexNaviItem child) {
        this.child = child;
    }

    @Override
    public void a(String bindingId) {
        this.bindingId = bindingId;
    }

    @Override
    public void a(boolean confirmed) {
        this.confirmed = confirmed;
    }

    @Override
    public String b() {
        return bindingId;
    }

    @Override
    public void b(int childCount) {
        this.childCount = childCount;
    }

    @Override
    public void b(FlexNaviItem parent) {
        this.parent = parent;
    }

    @Override
    public int c() {
        return flags;
    }

    @Override
    public void c(int count) {
        this.count = count;
    }

    @Override
    public boolean d() {
        return confirmed;
    }

    @Override
    public FlexNaviItem e() {
        return child;
    }

    @Override
    public FlexNaviItem f() {
        return parent;
    }

    @Override
    public int g() {
        return childCount;
    }

    @Override
    public int h() {
        return count;
    }
}
