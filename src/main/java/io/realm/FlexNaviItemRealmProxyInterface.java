/*
 * Declares get/set pairs for the item fields, one for each field. Most fields are plain Strings,
 * including the times, ids and URLs; position is an int and visible a boolean. Two fields are
 * object references: itemContent is a ShareContext, declared setter before getter unlike the
 * others, and file is a FlexNaviFile.
 */
package io.realm;

import de.elmenex.messeapp.core.realm.context.ShareContext;
import de.elmenex.messeapp.core.realm.flexnavi.FlexNaviFile;

public interface FlexNaviItemRealmProxyInterface {
    public void realmSet$itemContent(ShareContext value);
    public ShareContext realmGet$itemContent();
    public String realmGet$itemId();
    public void realmSet$itemId(String value);
    public String realmGet$typeName();
    public void realmSet$typeName(String value);
    public int realmGet$position();
    public void realmSet$position(int value);
    public boolean realmGet$visible();
    public void realmSet$visible(boolean value);
    public String realmGet$label();
    public void realmSet$label(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$subtitle();
    public void realmSet$subtitle(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public String realmGet$imageUrl();
    public void realmSet$imageUrl(String value);
    public String realmGet$thumbnailUrl();
    public void realmSet$thumbnailUrl(String value);
    public String realmGet$pdfUrl();
    public void realmSet$pdfUrl(String value);
    public String realmGet$webUrl();
    public void realmSet$webUrl(String value);
    public String realmGet$hallPlanUrl();
    public void realmSet$hallPlanUrl(String value);
    /**
     * The file reference has type FlexNaviFile, the model whose proxy above does the copying,
     * insertion and detached copying for such an object.
     */
    public FlexNaviFile realmGet$file();
    public void realmSet$file(FlexNaviFile value);
    public String realmGet$startTime();
    public void realmSet$startTime(String value);
    public String realmGet$endTime();
    public void realmSet$endTime(String value);
    public String realmGet$targetId();
    public void realmSet$targetId(String value);
    public String realmGet$link();
    public void realmSet$link(String value);
    public String realmGet$parentId();
    public void realmSet$parentId(String value);
    public String realmGet$displayModeName();
    public void realmSet$displayModeName(String value);
}
