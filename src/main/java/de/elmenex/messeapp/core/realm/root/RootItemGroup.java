package de.elmenex.messeapp.core.realm.root;

import de.elmenex.data.api.Labeled;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.cy;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Group of RootElements under a config. title also receives the key the manager computes,
 * sortOrder holds the packed data-source flags, and position is part of the key.
 */
public class RootItemGroup extends RealmObject implements Labeled, cy {

    @NotNull protected String title; // String
    protected int sortOrder;
    protected boolean confirmed;

    @Override
    @NotNull public String getLabel3() {

        return b();
    }

    @Override
    public RootElementConfig e() {
        return config;
    }

    @Override
    public void a(RootElementConfig parentRootElement) {
        this.config = parentRootElement;
    }

    @Override
    public RealmList g() {
        return elements;
    }

    @Override
    public void a(RealmList items) {
        this.elements = items;
    }

    @Override
    public String b() {
        return title;
    }

    @Override
    public void a(String name) {
        this.title = name;
    }

    @Override
    public int c() {
        return sortOrder;
    }

    @Override
    public void a(int position) {
        this.sortOrder = position;
    }

    @Override
    public int f() {
        return position;
    }

    @Override
    public void b(int count) {
        this.position = count;
    }
    
    @Override
    public boolean d() {
        return confirmed;
    }
    @Override
    public void a(boolean confirmed) {
        this.confirmed = confirmed;
    }

    public RootItemGroup() {

        a("");
        a(new RealmList<RootElement>());
    }    

    @Nullable public RootElementConfig config;
    public int position;
    @NotNull public RealmList<RootElement> elements;

}
