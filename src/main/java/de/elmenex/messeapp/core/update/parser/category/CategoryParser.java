/*
 * Reads a category tree from an XML file into Realm through a CategoryManager and a BadgeManager,
 * both built for the given data source flag. parse creates a fresh parser for each call. parseFile
 * marks existing categories and badges unconfirmed, then walks the cats element, where each cat
 * may carry badge attributes and nested cat children. A child's parent is looked up among saved
 * categories of the same EntityType, so parents must precede their children in the file. A badge
 * is saved before the category that references it.
 */
package de.elmenex.messeapp.core.update.parser.category;

import android.util.Log;

import de.elmenex.data.api.EntityFlag;
import de.elmenex.messeapp.core.realm.RealmUtils;
import de.elmenex.messeapp.core.realm.model.Badge;
import de.elmenex.messeapp.core.realm.model.BadgeManager;
import de.elmenex.messeapp.core.realm.model.Category;
import de.elmenex.messeapp.core.realm.model.CategoryManager;
import de.elmenex.messeapp.core.realm.model.EntityType;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.messeapp.core.update.BaseXmlParser;
import de.elmenex.module.android.util.StringUtils2;

import io.realm.Realm;

import java.io.IOException;
import java.io.Reader;
import java.util.Locale;

import org.xmlpull.v1.XmlPullParserException;

public class CategoryParser extends BaseXmlParser {

    private static final String TAG = "CategoryParser";

    /**
     * The EntityType given to every category built here. It also filters the parent lookups.
     */
    private EntityType realm;
    private CategoryManager categoryRepository;
    private BadgeManager badgeRepository;

    private CategoryParser(EntityType realm, EntityFlag flag, Realm rr) {
        this.realm = realm;
        this.categoryRepository = CategoryManager.builder().withDataSource(flag).withRealm(rr).build();
        this.badgeRepository = BadgeManager.builder().withDataSource(flag).withRealm(rr).build();
    }

    public static boolean parse(String fn, EntityType realm, EntityFlag flag, Realm realmRepository) {
        return new CategoryParser(realm, flag, realmRepository).parseFile(fn);
    }

    private boolean parseFile(String fn) {
        Reader is = null;

        try {
            Log.i(TAG, "readCategorysFromFile fn=" + fn);
            is = openReader(fn);

            if (is == null) {
                // A missing file counts as success and leaves stored data untouched, because the
                // unconfirmed marking below is never reached.
                return true;
            }

            setInput(is);

            // Both managers clear their confirmed flag for existing entries before any entry from
            // this file is saved.
            categoryRepository.setAllConfirmed(false);

            badgeRepository.setAllConfirmed(false);

            boolean result = parseDocument();

            categoryRepository.getAllCategories();
            badgeRepository.getAllBadges();

            return result;
        } catch (IOException | XmlPullParserException ex) {
            Log.e(TAG, "readCategorysFromFile failed: IOException: " + ex);
        } finally {
            // The reader is closed on every path. A close failure is only logged and does not
            // change the returned value.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException ex) {
                    Log.e(TAG, "readCategorysFromFile: cannot close input stream:" + ex);
                }
            }
        }

        return false;
    }

    private boolean parseDocument() {
        try {
            // Parse errors here are logged and reported as false, after any categories read before
            // the error have already been saved.
            skipToStartTag("cats");
            parseCategories();
            return true;
        } catch (IOException | XmlPullParserException ex) {
            Log.e(TAG, "parseCategoriesDocument() failed", ex);
        }

        return false;
    }

    private void parseCategories() throws IOException, XmlPullParserException {
        // Moves from the cats start tag to its first child. Only consecutive cat elements are
        // read; any other tag ends the loop and is skipped by skipPastEndTag.
        parser.nextTag();

        while (isStartTag("cat")) {
            parseCategory(null);
        }

        skipPastEndTag("cats");
    }

    private void parseSubCategories(String parentId) throws IOException, XmlPullParserException {

        // Each parseCategory call ends past its own end tag, so the loop continues at the next
        // sibling.
        while (isStartTag("cat")) {
            parseCategory(parentId);
        }
    }

    private void parseCategory(String parentId) throws IOException, XmlPullParserException {

        String id = parser.getAttributeValue(null, "id");
        String caption = parser.getAttributeValue(null, "name");
        String bgimage = parser.getAttributeValue(null, "alias");
        String sort_order_key = RealmUtils.sectionKey(parser.getAttributeValue(null, "orderkey"));
        String subtitle = parser.getAttributeValue(null, "code");

        // Only the exact string "true" sets synthetic; a missing attribute or "TRUE" gives false.
        boolean parsedVisibility = "true".equals(parser.getAttributeValue(null, "synthetic"));
        // When the section key of orderkey is empty, the caption's section key is used instead.
        // Either way the chosen value passes through sectionKey once more.
        String sortOrderKey = RealmUtils.sectionKey(AppUtils.isEmpty(sort_order_key) ? RealmUtils.sectionKey(caption) : sort_order_key);

        // Badge attributes sit on the same cat start tag, so they must be read before nextTag
        // moves off it.
        Badge location = parseBadge();
        saveCategory(id, caption, parentId, bgimage, sortOrderKey, subtitle, parsedVisibility, location);
        // Moves to the first child tag or to this cat's end tag.
        parser.nextTag();

        if (isStartTag("cat")) {
            parseSubCategories(id);
        }

        // After any sub-categories, the first cat end tag reached is this element's own.
        skipPastEndTag("cat");
    }

    private Badge parseBadge() {
        String name, ekst, color, real, serverDeDe, serverEnUs, iconSmallUrl, iconMediumUrl, iconLargeUrl;
        name = parser.getAttributeValue(null, "badgeName");
        ekst = parser.getAttributeValue(null, "type");
        color = parser.getAttributeValue(null, "colorText");
        real = parser.getAttributeValue(null, "colorFill");
        serverDeDe = parser.getAttributeValue(null, "colorBorder");
        serverEnUs = parser.getAttributeValue(null, "colorBooth");
        iconSmallUrl = parser.getAttributeValue(null, "iconSmallUrl");
        iconMediumUrl = parser.getAttributeValue(null, "iconMediumUrl");
        iconLargeUrl = parser.getAttributeValue(null, "iconLargeUrl");

        // No badge is made when firstNonBlank over these seven attributes gives an empty string.
        // iconMediumUrl and iconLargeUrl are not part of this check.
        if (StringUtils2.firstNonBlank(name, ekst, color, real, serverDeDe, serverEnUs, iconSmallUrl).isEmpty()) {
            return null;
        }

        Badge location = new Badge();
        location.setName(name);
        // Primary only when type equals "A" ignoring case, so "a" also counts.
        location.setPrimary(ekst != null && ekst.equalsIgnoreCase("A"));

        // A non-primary badge needs a non-blank name; otherwise nothing is saved and the category
        // gets no badge.
        if (!location.isPrimary() && StringUtils2.isBlank(location.getName())) {
            return null;
        }

        // When parseColorOr cannot use a value, text and border fall back to opaque black, and
        // fill and booth to opaque white.
        int rawColor = AppUtils.parseColorOr(color, 0xFF000000);
        location.setColorText(rawColor);

        rawColor = AppUtils.parseColorOr(real, 0xFFFFFFFF);
        location.setColorFill(rawColor);

        rawColor = AppUtils.parseColorOr(serverDeDe, 0xFF000000);
        location.setColorBorder(rawColor);

        rawColor = AppUtils.parseColorOr(serverEnUs, 0xFFFFFFFF);
        location.setColorBooth(rawColor);

        location.setIconSmallUrl(iconSmallUrl);
        location.setIconMediumUrl(iconMediumUrl);
        location.setIconLargeUrl(iconLargeUrl);
        // The instance returned by save is the one linked to the category.
        location = badgeRepository.save(location);
        return location;
    }

    private void saveCategory(String id, String caption, String parentId, String bgimage, String sortOrderKey, String subtitle, boolean visible, Badge location) {
        Category entity = new Category(realm);
        entity.setCategoryId(id);
        entity.setName(caption);
        entity.setAlias(bgimage);
        entity.setOrderKey(sortOrderKey);
        entity.setCode(subtitle);
        entity.setSynthetic(visible);
        entity.setBadge(location);

        if (parentId != null) {
            // The parent must match both the category id and this parser's EntityType.
            Category parentCategory = categoryRepository.findByCategoryId(parentId, (c) -> c.getType().equals(realm));

            if (parentCategory == null) {
                // An unknown parent is only logged, and the category is saved with a null parent.
                Log.w(TAG, "unknown parent category on category '" + id + "', parent: " + parentId);
            }

            entity.setParentCategory(parentCategory);
        }

        entity = categoryRepository.save(entity);
        // Keywords are set on the instance that save returned.
        setSearchKeywords(entity);
    }

    private void setSearchKeywords(Category category) {
        StringBuilder builder = new StringBuilder();

        // Each keyword is lower-cased in the English locale, which avoids locale-specific rules,
        // and followed by a semicolon. For example, keywords "Äpfel" and "Aepfel" give
        // "äpfel;aepfel;".
        for (String keyword : RealmUtils.extractUmlautContexts(category.getName())) {
            builder.append(keyword.toLowerCase(Locale.ENGLISH)).append(";");
        }

        category.setLowerCaseSearchString(builder.toString());
    }
}
