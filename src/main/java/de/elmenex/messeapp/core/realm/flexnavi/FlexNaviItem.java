package de.elmenex.messeapp.core.realm.flexnavi;

import de.elmenex.data.api.Labeled;
import de.elmenex.messeapp.core.list.SortMode;
import de.elmenex.messeapp.core.realm.context.ShareContext;

import io.realm.RealmObject;
import io.realm.bs;
import io.realm.internal.RealmObjectProxy;

/**
 * Stored navigation item. The type and the display mode are kept as enum constant names in plain
 * strings, and converted by the typed getters and setters.
 */
public class FlexNaviItem extends RealmObject
    implements bs, Labeled {

    public String itemId;

    int position;
    boolean visible;
    String typeName;

    public String title;
    public FlexNaviFile file;
    public String subtitle;

    public String description;
    public String thumbnailUrl;
    public String link;
    public String parentId;
    public String targetId;
    public String startTime;
    public String endTime;
    String displayModeName;

    public String imageUrl;
    public String pdfUrl;
    public String webUrl;
    public String hallPlanUrl;
    public String shareUrl;

    public ShareContext itemContent;

    public FlexNaviItem() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).n_();
        }
    }

    @Override
    public String getLabel() {
        // The label is the itemId returned by d().
        return d();
    }

    public FlexNaviItemType getType() {
        // Reads back the constant name written by setType. A null or unknown typeName makes
        // valueOf throw (NullPointerException or IllegalArgumentException).
        return FlexNaviItemType.valueOf(g());
    }

    public void setType(FlexNaviItemType type) {
        // Stores name(), for example "MENU_ITEM", not the JSON value "menuitem". Only this form is
        // accepted by getType.
        b(type.name());
    }

    public SortMode getDisplayMode() {
        // A missing display mode yields null instead of failing inside valueOf.
        if (r() == null) {
            return null;
        }

        return SortMode.valueOf(r());
    }

    public void setDisplayMode(SortMode displayMode) {
        // null is ignored, so a display mode once set cannot be cleared through this setter.
        if (displayMode != null) {
            l(displayMode.name());
        }
    }

    // field accessors required by the generated Realm proxy interface

    @Override
    public void a(int position) {
        this.position = position;
    }

    @Override
    public void a(ShareContext itemContent) {
        this.itemContent = itemContent;
    }

    @Override
    public void a(FlexNaviFile file) {
        this.file = file;
    }

    @Override
    public void a(String itemId) {
        this.itemId = itemId;
    }

    @Override
    public void a(boolean visible) {
        this.visible = visible;
    }

    @Override
    public void b(String typeName) {
        this.typeName = typeName;
    }

    @Override
    public void c(String title) {
        this.title = title;
    }

    @Override
    public void d(String subtitle) {
        this.subtitle = subtitle;
    }

    @Override
    public String d() {
        return itemId;
    }

    @Override
    public void e(String description) {
        this.description = description;
    }

    @Override
    public int e() {
        return position;
    }

    @Override
    public void f(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    @Override
    public boolean f() {
        return visible;
    }

    @Override
    public String g() {
        return typeName;
    }

    @Override
    public void g(String link) {
        this.link = link;
    }

    @Override
    public String h() {
        return title;
    }

    @Override
    public void h(String parentId) {
        this.parentId = parentId;
    }

    @Override
    public FlexNaviFile i() {
        return file;
    }

    @Override
    public void i(String targetId) {
        this.targetId = targetId;
    }

    @Override
    public String j() {
        return subtitle;
    }

    @Override
    public void j(String startTime) {
        this.startTime = startTime;
    }

    @Override
    public String k() {
        return description;
    }

    @Override
    public void k(String endTime) {
        this.endTime = endTime;
    }

    @Override
    public String l() {
        return thumbnailUrl;
    }

    @Override
    public void l(String displayModeName) {
        this.displayModeName = displayModeName;
    }

    @Override
    public String m() {
        return link;
    }

    @Override
    public void m(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public String n() {
        return parentId;
    }

    @Override
    public void n(String pdfUrl) {
        this.pdfUrl = pdfUrl;
    }

    @Override
    public String o() {
        return targetId;
    }

    @Override
    public void o(String webUrl) {
        this.webUrl = webUrl;
    }

    @Override
    public String p() {
        return startTime;
    }

    @Override
    public void p(String hallPlanUrl) {
        this.hallPlanUrl = hallPlanUrl;
    }

    @Override
    public String q() {
        return endTime;
    }

    @Override
    public void q(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    @Override
    public String r() {
        return displayModeName;
    }

    @Override
    public String s() {
        return imageUrl;
    }

    @Override
    public String t() {
        return pdfUrl;
    }

    @Override
    public String u() {
        return webUrl;
    }

    @Override
    public String v() {
        return hallPlanUrl;
    }

    @Override
    public String w() {
        return shareUrl;
    }

    @Override
    public ShareContext x() {
        return itemContent;
    }
}
