package de.elmenex.messeapp.core.realm.root;

import de.elmenex.data.api.Labeled;

import io.realm.RealmObject;
import io.realm.da;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class RootElement extends RealmObject implements Labeled, da {

    @NotNull protected String title; // String
    @NotNull public String typeId; // String
    @NotNull public String category; // String
    @Nullable public String subtitle; // String
    @Nullable public String iconUrl; // String
    protected int sortOrder;
    protected boolean visible;

    @Override
    @NotNull public String getLabel3() {

        return b();
    }



    @Override
    public String b() {
        return title;
    }
    @Override
    public void a(String title) {
        this.title = title;
    }

    @Override
    public String e() {
        return typeId;
    }
    @Override
    public void b(String typeId) {
        this.typeId = typeId;
    }

    @Override
    public String f() {
        return category;
    }
    @Override
    public void c(String category) {
        this.category = category;
    }

    @Override
    public String g() {
        return subtitle;
    }
    @Override
    public void d(String subtitle) {
        this.subtitle = subtitle;
    }

    @Override
    public String h() {
        return iconUrl;
    }
    @Override
    public void e(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    @Override
    public int c() {
        return sortOrder;
    }
    @Override
    public void a(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    @Override
    public boolean d() {
        return visible;
    }
    @Override
    public void a(boolean visible) {
        this.visible = visible;
    }

    public RootElement() {

        a("");
        b("");
        c("");
    }

}
