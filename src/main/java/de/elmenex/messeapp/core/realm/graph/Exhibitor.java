package de.elmenex.messeapp.core.realm.graph;

import com.amazonaws.util.StringUtils;

import de.elmenex.data.api.Labeled;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.di;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm model of an exhibitor with names, contact data, and tag and category lists.
 */
public class Exhibitor extends RealmObject implements Labeled, di {

    // use for identifier
    public String id;

    public String nameDe;

    public String nameEn;

    public RealmList<String> tags;

    public RealmList<String> categories;

    int rank;

    boolean dirty;

    public String web;
    public String phone;
    public String email;
    public String street;
    public String city;

    public Exhibitor() {
        // attach the realm state when created as a managed proxy
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String getLabel3() {
        // The label is the id.
        return b();
    }

    @Override
    public String toString() {
        // Joins German name, English name, web, phone and email with ", ". Street, city, tags and
        // categories are left out.
        return StringUtils.join(", ", e(), f(), g(), h(), i());
    }

    @Override
    public void a(int rank) {
        // Rank and dirty are package-private and reached only through the accessors below.
        this.rank = rank;
    }

    @Override
    public void a(RealmList tags) {
        this.tags = tags;
    }

    @Override
    public void a(String id) {
        this.id = id;
    }

    @Override
    public void a(boolean dirty) {
        this.dirty = dirty;
    }

    @Override
    public String b() {
        return id;
    }

    @Override
    public void b(RealmList categories) {
        this.categories = categories;
    }

    @Override
    public void b(String nameDe) {
        this.nameDe = nameDe;
    }

    @Override
    public int c() {
        return rank;
    }

    @Override
    public void c(String nameEn) {
        this.nameEn = nameEn;
    }

    @Override
    public void d(String web) {
        this.web = web;
    }

    @Override
    public boolean d() {
        return dirty;
    }

    @Override
    public String e() {
        return nameDe;
    }

    @Override
    public void e(String phone) {
        this.phone = phone;
    }

    @Override
    public String f() {
        return nameEn;
    }

    @Override
    public void f(String email) {
        this.email = email;
    }

    @Override
    public String g() {
        return web;
    }

    @Override
    public void g(String street) {
        this.street = street;
    }

    @Override
    public String h() {
        return phone;
    }

    @Override
    public void h(String city) {
        this.city = city;
    }

    @Override
    public String i() {
        return email;
    }

    @Override
    public String j() {
        return street;
    }

    @Override
    public String k() {
        return city;
    }

    @Override
    public RealmList l() {
        return tags;
    }

    @Override
    public RealmList m() {
        return categories;
    }
}
