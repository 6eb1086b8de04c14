/*
 * Upgrades the application's Realm schema from any older version to the current one, working on a
 * DynamicRealm through class and field names given as strings. migrate runs every step above
 * oldVersion in ascending order, so each step may rely on classes and fields created by earlier
 * ones. Several steps also set a NO_DATA pending reason on the update manager. New classes get a
 * shared set of base fields from addBaseFields.
 */
package de.elmenex.messeapp.core.realm.migration;

import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.update.sync.UpdateManager;

import io.realm.DynamicRealm;
import io.realm.FieldAttribute;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

import javax.inject.Inject;

public class ApplicationRealmMigration implements RealmMigration {

    @SuppressWarnings("unused")
    @Inject
    ApplicationRealmMigration() {
    }

    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        // Each block raises the schema by one version and none is else-if: a realm at version 13
        // runs the 14, 15 and 16 blocks in that order, and one at version 1 runs all fifteen.
        RealmSchema realmSchema = realm.getSchema();

        if(oldVersion < 2) {
            // Node and Edge are created first; the delete below removes every FlexNaviItem object
            // but keeps the class, which the version 5 step extends with iconName.
            addNodes(realmSchema);

            // remove obsolete stuff
            realm.delete("FlexNaviItem");
            // Every step that calls this sets the same NO_DATA reason.
            markNoDataUpdate();
        }

        if(oldVersion < 3) {
            addRootItems(realmSchema);
            markNoDataUpdate();
        }

        if(oldVersion < 4) {
            addRootItemIconSelected(realmSchema);
        }

        if(oldVersion < 5) {
            addStandCategoryBindings(realmSchema);
        }

        if(oldVersion < 6) {
            addPersonMatchCategories(realmSchema);
            markNoDataUpdate();
        }

        if(oldVersion < 7) {
            // Edition and Article must exist before the version 13 step adds a search string to
            // Article.
            addEditionAndArticle(realmSchema);
        }

        if(oldVersion < 8) {
            addStandBindingType(realmSchema);
            markNoDataUpdate();
        }

        if(oldVersion < 9) {
            addCategorySynthetic(realmSchema);
            markNoDataUpdate();
        }

        if(oldVersion < 10) {
            addSponsorBindings(realmSchema);
        }

        if(oldVersion < 11) {
            // Extends the Node class created by the version 2 step.
            addPoiAndRouting(realmSchema);
        }

        if(oldVersion < 12) {
            addFlexNaviMenuPosition(realmSchema);
            markNoDataUpdate();
        }

        if(oldVersion < 13) {
            addSearchStrings(realmSchema);
            markNoDataUpdate();
        }

        if(oldVersion < 14) {
            addBadges(realmSchema);
            markNoDataUpdate();
        }

        if(oldVersion < 15) {
            addPersonMatch(realmSchema);
        }

        if(oldVersion < 16) {
            addEventDateSerial(realmSchema);
        }
    }

    /**
     * Existing EventDate rows read false for the new boolean field.
     */
    private void addEventDateSerial(RealmSchema scheme) {
        scheme.get("EventDate")
                .addField("isSerial", boolean.class);
    }

    private void addPersonMatch(RealmSchema scheme) {
        scheme.get("Person")
                .addField("isMatchPerson", boolean.class);
    }

    /**
     * Badge is created and filled before Category links to it, since addRealmObjectField needs the
     * target schema; Category must already exist.
     */
    private void addBadges(RealmSchema scheme) {
        final RealmObjectSchema badge = scheme.create("Badge");
        addBaseFields(badge);
        badge.addField("name", String.class)
                .addField("primary", boolean.class)
                .addField("colorText", int.class)
                .addField("colorFill", int.class)
                .addField("colorBorder", int.class)
                .addField("colorBooth", int.class)
                .addField("iconSmallUrl", String.class)
                .addField("iconMediumUrl", String.class)
                .addField("iconLargeUrl", String.class);

        // add badge to category
        scheme.get("Category")
                .addRealmObjectField("badge", badge);
    }

    /**
     * Adds the same optional string field to twelve classes, each of which must already exist,
     * Article included, or get returns no schema to extend.
     */
    private void addSearchStrings(RealmSchema scheme) {
        scheme.get("Exhibitor")
                .addField("lowerCaseSearchString", String.class);

        scheme.get("Trademark")
                .addField("lowerCaseSearchString", String.class);

        scheme.get("Product")
                .addField("lowerCaseSearchString", String.class);

        scheme.get("EventDate")
                .addField("lowerCaseSearchString", String.class);

        scheme.get("Event")
                .addField("lowerCaseSearchString", String.class);

        scheme.get("CustomEntity")
                .addField("lowerCaseSearchString", String.class);

        scheme.get("Stand")
                .addField("lowerCaseSearchString", String.class);

        scheme.get("Hall")
                .addField("lowerCaseSearchString", String.class);

        scheme.get("NewsItem")
                .addField("lowerCaseSearchString", String.class);

        scheme.get("Article")
                .addField("lowerCaseSearchString", String.class);

        scheme.get("Person")
                .addField("lowerCaseSearchString", String.class);

        scheme.get("Category")
                .addField("lowerCaseSearchString", String.class);

    }

    private void addFlexNaviMenuPosition(RealmSchema scheme) {
        scheme.get("FlexNaviItemBinding")
                .addField("menuGroupPosition", int.class);
    }

    /**
     * Poi is created first so Node's pois list can reference it; RoutingInfo stores its navigation
     * ids as plain string lists.
     */
    private void addPoiAndRouting(RealmSchema scheme) {

        final RealmObjectSchema poi = scheme.create("Poi");
        addBaseFields(poi);
        poi.addField("iconUrl", String.class, FieldAttribute.REQUIRED)
                .addField("sub1", String.class)
                .addField("sub2", String.class);

        final RealmObjectSchema node = scheme.get("Node");
        node.addField("opening", String.class);
        node.addRealmListField("pois", scheme.get("Poi"));

        final RealmObjectSchema routingInfo = scheme.create("RoutingInfo");
        addBaseFields(routingInfo);
        routingInfo.addField("name", String.class);
        routingInfo.addField("street", String.class);
        routingInfo.addField("zip", String.class);
        routingInfo.addField("city", String.class);
        routingInfo.addField("country", String.class);
        routingInfo.addField("exitNavigationId", String.class);
        routingInfo.addField("entryNavigationId", String.class);
        routingInfo.addRealmListField("arrivalNavigationIds", String.class);
        routingInfo.addRealmListField("departureNavigationIds", String.class);

    }

    /**
     * Both the includes and excludes lists hold the same SponsorMultiBindingContent type; Sponsor
     * must already exist.
     */
    private void addSponsorBindings(RealmSchema scheme) {
        // sponsor items
        final RealmObjectSchema sponsorMultiBindingContent = scheme.create("SponsorMultiBindingContent");
        addBaseFields(sponsorMultiBindingContent);
        sponsorMultiBindingContent.addField("sponsorPlacePattern", String.class, FieldAttribute.REQUIRED);
        sponsorMultiBindingContent.addField("sponsorPlaceKind", String.class, FieldAttribute.REQUIRED);

        // extend with sponsor place stuff
        final RealmObjectSchema sponsor = scheme.get("Sponsor");
        sponsor.addRealmListField("includes", sponsorMultiBindingContent);
        sponsor.addRealmListField("excludes", sponsorMultiBindingContent);
    }

    private void addCategorySynthetic(RealmSchema scheme) {
        scheme.get("Category")
                .addField("synthetic", boolean.class);
    }

    /**
     * Removing exhibitorIsMaster discards its stored values, and existing rows receive a non-null
     * default for the required typeName.
     */
    private void addStandBindingType(RealmSchema scheme) {
        final RealmObjectSchema standBinding = scheme.get("StandBinding");

        standBinding.removeField("exhibitorIsMaster");
        standBinding.addField("typeName", String.class, FieldAttribute.REQUIRED);
    }

    /**
     * Edition is created before Article because Article's edition link needs its schema; the tags
     * list needs an existing Tag class. REQUIRED fields cannot hold null.
     */
    private void addEditionAndArticle(RealmSchema scheme) {

        final RealmObjectSchema edition = scheme.create("Edition");
        addBaseFields(edition);

        edition.addField("title", String.class, FieldAttribute.REQUIRED)
                .addField("shortTitle", String.class, FieldAttribute.REQUIRED)
                .addField("orderKey", String.class, FieldAttribute.REQUIRED)
                .addField("subtitle", String.class)
                .addField("mainSubject", String.class)
                .addField("previewImageUrl", String.class, FieldAttribute.REQUIRED)
                .addField("image", String.class)
                .addField("zipPackageUrl", String.class, FieldAttribute.REQUIRED)
                .addField("zipPackageSize", long.class)
                .addField("packageLocalPath", String.class)
                .addField("packageInfo", String.class, FieldAttribute.REQUIRED)
                .addField("pdfFile", String.class);

        final RealmObjectSchema article = scheme.create("Article");
        addBaseFields(article);

        article.addField("title", String.class, FieldAttribute.REQUIRED)
                .addField("orderKey", String.class, FieldAttribute.REQUIRED)
                .addField("subtitle", String.class)
                .addField("mainSubject", String.class)
                .addField("mainSubjectColor", String.class)
                .addField("htmlUrl", String.class, FieldAttribute.REQUIRED)
                .addField("htmlFile", String.class, FieldAttribute.REQUIRED)
                .addRealmObjectField("edition", edition)
                .addRealmListField("tags", scheme.get("Tag"));
    }

    /**
     * Values in the old matchCategories field are dropped, not converted into the new
     * matchCategoryBindings list.
     */
    private void addPersonMatchCategories(RealmSchema scheme) {
        final RealmObjectSchema person = scheme.get("Person");
        person.removeField("matchCategories");
        person.addRealmListField("matchCategoryBindings", scheme.get("CategoryBinding"));
    }

    /**
     * Also adds iconName to FlexNaviItem, whose objects the version 2 step deleted.
     */
    private void addStandCategoryBindings(RealmSchema scheme) {
        scheme.get("StandBinding")
                .addRealmListField("categoryBindings", scheme.get("CategoryBinding"));

        // FlexNaviItems
        scheme.get("FlexNaviItem")
                .addField("iconName", String.class);
    }

    private void addRootItemIconSelected(RealmSchema scheme) {
        scheme.get("RootItem")
                .addField("iconSelectedName", String.class);
    }

    /**
     * RootItemGroup links to one RootElementConfig and lists RootItems, so both are created before
     * it.
     */
    private void addRootItems(RealmSchema scheme) {
        final RealmObjectSchema rootItem = scheme.create("RootItem");
        addBaseFields(rootItem);
        rootItem.addField("title", String.class, FieldAttribute.REQUIRED);
        rootItem.addField("targetId", String.class, FieldAttribute.REQUIRED);
        rootItem.addField("iconName", String.class);

        final RealmObjectSchema rootElementConfig = scheme.create("RootElementConfig");
        addBaseFields(rootElementConfig);
        rootElementConfig.addField("typeString", String.class, FieldAttribute.REQUIRED);
        rootElementConfig.addField("customValue", String.class);
        rootElementConfig.addField("fromUtcDateTimeString", String.class);

        final RealmObjectSchema rootItemGroup = scheme.create("RootItemGroup");
        addBaseFields(rootItemGroup);
        rootItemGroup.addRealmObjectField("parentRootElement", rootElementConfig);
        rootItemGroup.addField("itemGroup", int.class);

        rootItemGroup.addRealmListField("items", rootItem);
    }

    /**
     * Edge holds two links to Node plus a weight, so Node must be created first for
     * addRealmObjectField to reference it.
     */
    private void addNodes(RealmSchema scheme) {
        final RealmObjectSchema node = scheme.create("Node");
        addBaseFields(node);
        node.addField("typeString", String.class, FieldAttribute.REQUIRED);
        node.addField("name", String.class);
        node.addField("info", String.class);

        final RealmObjectSchema edge = scheme.create("Edge");
        addBaseFields(edge);
        edge.addRealmObjectField("source", node);
        edge.addRealmObjectField("target", node);
        edge.addField("weight", double.class);
        edge.addField("typeString", String.class, FieldAttribute.REQUIRED);
    }

    /**
     * Adds the common entity fields (realmId, dataSources, confirmed) to the given object schema.
     *
     * @param objectSchema the target of modifications
     */
    private void addBaseFields(RealmObjectSchema objectSchema) {
        // As the primary key, realmId must be unique within each class.
        objectSchema.addField("realmId", String.class, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                .addField("dataSources", int.class)
                .addField("confirmed", boolean.class);
    }

    /**
     * Reaches the update manager through the app component and sets its pending reason to NO_DATA.
     */
    private void markNoDataUpdate() {
        AppContext.getAppComponent().getUpdateManager().setPendingReason(UpdateManager.PendingReason.NO_DATA);
    }
}
