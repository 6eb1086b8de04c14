/*
 * Imports trademark records from an XML file into a Realm database, together with the products,
 * categories, links, tags and images attached to each one. importFromFile opens the file and
 * passes it to parseDocument. parseDocument sets up a pull parser and a set of writers bound to
 * one Realm, calls setAllConfirmed(false) on five of them, walks the elements, commits, and then
 * closes every writer. While walking, parseElements fills per-trademark fields from the trademark
 * element and its child elements. The trademark end tag triggers saveTrademark, which stores the
 * children, attaches them to the trademark, saves it, builds its search text and clears the fields
 * for the next record.
 */
package de.elmenex.messeapp.core.update.trademark;

import android.util.Log;

import de.elmenex.data.api.EntityFlag;
import de.elmenex.messeapp.core.AppConfig;
import de.elmenex.messeapp.core.realm.RealmUtils;
import de.elmenex.messeapp.core.realm.exhibitor.ExhibitorRealmObject;
import de.elmenex.messeapp.core.realm.image.ImageEntity;
import de.elmenex.messeapp.core.realm.image.ImageRepository;
import de.elmenex.messeapp.core.realm.link.LinkRecord;
import de.elmenex.messeapp.core.realm.link.LinkRepository;
import de.elmenex.messeapp.core.realm.model.Category;
import de.elmenex.messeapp.core.realm.model.CategoryBinding;
import de.elmenex.messeapp.core.realm.model.CategoryBindingManager;
import de.elmenex.messeapp.core.realm.model.CategoryManager;
import de.elmenex.messeapp.core.realm.model.EntityType;
import de.elmenex.messeapp.core.realm.product.Product;
import de.elmenex.messeapp.core.realm.product.ProductRepository;
import de.elmenex.messeapp.core.realm.tag.Tag;
import de.elmenex.messeapp.core.realm.tag.TagManager;
import de.elmenex.messeapp.core.realm.trademark.Trademark;
import de.elmenex.messeapp.core.realm.trademark.TrademarkManager;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.messeapp.core.update.BaseXmlParser;

import io.realm.Realm;
import io.realm.RealmList;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;
import java.util.Locale;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

@SuppressWarnings({"ConstantConditions", "WeakerAccess"})
public class TrademarkParser extends BaseXmlParser {
    // State of the trademark being parsed: assigned by parseElements as each element is read and
    // reset to null by clearCurrentState after every save. A trademark without one of the child
    // elements therefore passes null for that list to its writer and to its setter.
    private Trademark currentTrademark;
    private RealmList<Product> products;
    private RealmList<LinkRecord> links;
    private RealmList<CategoryBinding> categories;
    private RealmList<ImageEntity> images;
    private RealmList<Tag> tags;

    // The single Realm instance passed to every writer in initWriters, so all reads and writes in
    // one import share it.
    private Realm realm;

    // Created in initWriters, reset in resetWriters, committed in commitWriters and closed in
    // closeWriters. The five writers built with EntityFlag.TRADEMARK are the only ones that take
    // part in the reset and commit steps.
    private TrademarkManager trademarkWriter;
    private ProductRepository productWriter;
    private LinkRepository linkWriter;
    private CategoryBindingManager categoryWriter;
    private TagManager tagWriter;
    private CategoryManager categoryStore;
    private ImageRepository imageWriter;

    // Static, so it is shared by all parser instances; importFromFile sets it to zero and
    // parseElements increments it at each trademark end tag.
    private static int trademarkCount;

    private TrademarkParser(Realm realm) {
        this.realm = realm;
    }

    // Returns true when the file does not exist, because there is nothing to import, and also when
    // parsing completes. Returns false only for IOException or XmlPullParserException; any other
    // exception propagates to the caller.
    public static boolean importFromFile(String fileName, Realm realm) {
        TrademarkParser parser = new TrademarkParser(realm);

        trademarkCount = 0;
        InputStream in = null;
        try {
            File file = new File(fileName);
            if (!file.exists()) {
                return true;
            }

            in = AppUtils.wrapInputStream(new FileInputStream(file));
            parser.parseDocument(in);

            in.close();
            return true;
        } catch (IOException | XmlPullParserException e) {
            Log.e(AppUtils.packageName, "readAllTrademarksFromFile: " + e);
            e.printStackTrace();
            return false;
        } finally {
            // Closes the stream on the error paths as well; a failure to close is only logged, so
            // it cannot replace the method's result.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    Log.e(AppUtils.packageName, "cannot close inputstream: " + e);
                }
            }
        }
    }

    // Uses the parser field inherited from BaseXmlParser, which all read helpers share, and
    // decodes the stream as UTF-8 with a 4096-character buffer.
    private void parseDocument(InputStream in) throws IOException, XmlPullParserException {
        XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
        factory.setNamespaceAware(true);
        parser = factory.newPullParser();
        BufferedReader br = new BufferedReader(new InputStreamReader(in, "UTF-8"), 4096);
        parser.setInput(br);

        // Runs before the try, so the finally block only runs once every writer exists.
        // commitWriters runs only if parseElements finishes without throwing; on an exception the
        // commit is skipped, but the writers are still closed.
        initWriters();
        try {
            resetWriters();
            parseElements();
            commitWriters();
        } finally {
            closeWriters();
        }
    }

    private void initWriters() {
        trademarkWriter = TrademarkManager.builder()
                .withDataSource(EntityFlag.TRADEMARK)
                .withRealm(realm)
                .build();
        categoryWriter = CategoryBindingManager.builder()
                .withDataSource(EntityFlag.TRADEMARK)
                .withRealm(realm)
                .build();
        imageWriter = ImageRepository.newBuilder()
                .withDataSource(EntityFlag.TRADEMARK)
                .withRealm(realm)
                .build();
        tagWriter = TagManager.builder()
                .withDataSource(EntityFlag.TRADEMARK)
                .withRealm(realm)
                .build();
        linkWriter = LinkRepository.newBuilder()
                .withDataSource(EntityFlag.TRADEMARK)
                .withRealm(realm)
                .build();

        // The product writer and the category store get no data source and are not reset or
        // committed. They serve lookups by id, and the product writer also saves product lists.
        productWriter = ProductRepository.builder()
                .setRealm(realm)
                .build();
        categoryStore = CategoryManager.builder()
                .withRealm(realm)
                .build();
    }

    private void resetWriters() {
        trademarkWriter.setAllConfirmed(false);
        categoryWriter.setAllConfirmed(false);
        imageWriter.setAllConfirmed(false);
        tagWriter.setAllConfirmed(false);
        linkWriter.setAllConfirmed(false);
    }

    private void commitWriters() {
        trademarkWriter.copyUnconfirmedTrademarks();
        categoryWriter.getAllCategoryBindings();
        imageWriter.getAllImages();
        tagWriter.copyUnconfirmedTags();
        linkWriter.getAllLinks();
    }

    private void closeWriters() {
        trademarkWriter.close();
        productWriter.close();
        categoryStore.close();
        categoryWriter.close();
        imageWriter.close();
        tagWriter.close();
        linkWriter.close();
    }

    // Loops on the current event type. Cases that end in continue skip parser.next() because their
    // read helpers have already moved the parser. The trademark case breaks instead, so next()
    // steps into its children.
    private void parseElements() throws IOException, XmlPullParserException {
        while (parser.getEventType() != XmlPullParser.END_DOCUMENT) {
            if (parser.getEventType() == XmlPullParser.START_TAG) {
                switch (parser.getName()) {
                    case "trademark":
                        // trademark
                        currentTrademark = readTrademark();
                        // A rejected trademark is skipped as a whole before continuing, so its
                        // children are not read into a null current trademark.
                        if (currentTrademark == null) {
                            Log.w("TrademarkParser", "failed to parse trademark");
                            skipPastEndTag("trademark");
                            continue;
                        }
                        break;
                    case "description":
                        // trademark.description
                        String headline = parser.getAttributeValue(null, "title");
                        // An empty description leaves both fields untouched, including the title.
                        // The title is unescaped, but the description text is stored as returned.
                        String description = readElementText("description");
                        if (!AppUtils.isEmpty(description)) {
                            if (headline != null) {
                                currentTrademark.setDescriptionTitle(AppUtils.unescapeText(headline));
                            }
                            currentTrademark.setDescription(description);
                        }
                        continue;
                    case "products":
                        // trademark.products
                        products = readProducts();
                        skipPastEndTag("products");
                        continue;
                    case "cats":
                        // trademark.cats
                        categories = readCategories();
                        skipPastEndTag("cats");
                        continue;
                    case "links":
                        // trademark.links
                        links = readLinks();
                        skipPastEndTag("links");
                        continue;
                    case "tags":
                        // trademark.tags
                        tags = readTags();
                        skipPastEndTag("tags");
                        continue;
                    case "images":
                        //trademark.images
                        images = readImages();
                        skipPastEndTag("images");
                        continue;
                }
            } else if (isEndTag("trademark")) {
                saveTrademark();
                trademarkCount++;
            }
            parser.next();
        }
    }

    // nextTag moves from the products start tag to its first child. The loop then consumes
    // consecutive product elements and drops those whose reference cannot be resolved.
    private RealmList<Product> readProducts() throws IOException, XmlPullParserException {
        RealmList<Product> products = new RealmList<>();
        parser.nextTag();

        while (isStartTag("product")) {
            Product product = readProduct();
            if (product != null) {
                products.add(product);
            }
            skipPastEndTag("product");
        }

        return products;
    }

    // Products are not created from the XML. The idref must match an existing product, otherwise
    // the method logs and returns null.
    private Product readProduct() {
        String productId = parser.getAttributeValue(null, "idref");
        if (productId == null) {
            Log.e("TrademarkParser", "null product on trademark " + currentTrademark.getRealmId());
            return null;
        }

        Product product = productWriter.findById(productId);
        if (product == null) {
            Log.w("TrademarkParser", "unknown product on trademark '"
                    + currentTrademark.getRealmId() + "', product: " + productId);
        }
        return product;
    }

    // Every link element is added, even one with no recognised attributes.
    private RealmList<LinkRecord> readLinks() throws IOException, XmlPullParserException {
        RealmList<LinkRecord> links = new RealmList<>();
        parser.nextTag();

        while (isStartTag("link")) {
            links.add(readLink());
            skipPastEndTag("link");
        }

        return links;
    }

    // Attributes are matched by name. The url value is stored through setParam, and unknown
    // attributes are logged and ignored.
    private LinkRecord readLink() {
        LinkRecord l = new LinkRecord();

        for (int i = 0, len = parser.getAttributeCount(); i < len; i++) {
            String attrName = parser.getAttributeName(i);
            switch (attrName) {
                case "text":
                    l.setLinkText(parser.getAttributeValue(i));
                    break;
                case "url":
                    l.setParam(parser.getAttributeValue(i));
                    break;
                case "type":
                    l.setType(parser.getAttributeValue(i));
                    break;
                default:
                    Log.w("TrademarkParser", "Unknown attribute name for Trademark link: " + attrName);
                    break;
            }
        }
        return l;
    }

    private RealmList<Tag> readTags() throws XmlPullParserException, IOException {
        RealmList<Tag> tags = new RealmList<>();
        parser.nextTag();
        while (isStartTag("tag")) {
            Tag t = readTag();
            if (t != null) {
                tags.add(t);
            }
            skipPastEndTag("tag");
        }
        return tags;
    }

    // The name attribute becomes the tag's realm id. Without it the tag is dropped by readTags.
    private Tag readTag() throws XmlPullParserException, IOException {
        String name = parser.getAttributeValue(null, "name");
        if (name == null) {
            return null;
        }
        Tag tag = new Tag();
        tag.setRealmId(name);
        return tag;
    }

    // Any exception from reading, validating or deriving the order key turns into a null result.
    // parseElements treats null as a rejected element rather than an aborted import.
    private Trademark readTrademark() {
        Trademark trademark = new Trademark();
        try {
            readTrademarkFields(trademark);
            setOrderKeyIfMissing(trademark);
            return trademark;
        } catch (Exception exception) {
            Log.e("TrademarkParser", "Error parsing trademark", exception);
            return null;
        }
    }

    private void readTrademarkFields(Trademark trademark) throws Exception {
        // The id is read directly. The attribute loop below passes it to applyTrademarkAttribute
        // too, where it matches no branch and is ignored like any other unknown attribute.
        trademark.setRealmId(parser.getAttributeValue(null, "id"));

        for (int i = 0, len = parser.getAttributeCount(); i < len; i++) {
            String attrName = parser.getAttributeName(i);
            String attrValue = parser.getAttributeValue(i);
            applyTrademarkAttribute(trademark, attrName, attrValue);
        }

        validateTrademark(trademark);
    }

    private void applyTrademarkAttribute(Trademark trademark, String attrName, String attrValue) {
        if ("name".equals(attrName)) {
            trademark.setName(AppUtils.unescapeText(attrValue));
        } else if ("orderkey".equals(attrName)) {
            trademark.setOrderKey(RealmUtils.sectionKey(attrValue));
        } else if ("logo".equals(attrName)) {
            trademark.setLogoUrl(attrValue);
        }
    }

    // A trademark needs both an id and a name. For example, a trademark element with id but no
    // name attribute throws here and is skipped by parseElements.
    private void validateTrademark(Trademark trademark) throws Exception {
        String name = trademark.getName();
        String realmId = trademark.getRealmId();
        if (realmId == null || name == null) {
            String message = String.format("Invalid trademark: [id: %s] [name: %s]", realmId, name);
            throw new Exception(message);
        }
    }

    // An explicit orderkey attribute wins. Otherwise the key is derived from the name, which
    // validation has already checked is non-null.
    private void setOrderKeyIfMissing(Trademark trademark) {
        String orderKey = trademark.getOrderKey();
        if (AppUtils.isEmpty(orderKey)) {
            orderKey = RealmUtils.sectionKey(trademark.getName());
            trademark.setOrderKey(orderKey);
        }
    }

    // Children are saved first so the lists are stored before the trademark refers to them. The
    // trademark returned by the writer, not the parsed object, is used for the search text. The
    // finally block clears state even if a save throws, but the exception still propagates and
    // aborts parseDocument before the commit.
    private void saveTrademark() {
        try {
            productWriter.saveAllInTransaction(products);
            categoryWriter.saveAll(categories);
            imageWriter.saveImages(images);
            linkWriter.saveLinks(links);
            tagWriter.saveTags(tags);

            currentTrademark.setProducts(products);
            currentTrademark.setCategoryBindings(categories);
            currentTrademark.setImages(images);
            currentTrademark.setLinks(links);
            currentTrademark.setTags(tags);

            currentTrademark = trademarkWriter.saveTrademark(currentTrademark);
            buildSearchText(currentTrademark);
        } finally {
            clearCurrentState();
        }
    }

    // Collects fragments from the name and tags, and optionally from the description, category
    // codes, exhibitor names and product names, depending on the AppConfig flags. Each fragment is
    // lowercased with Locale.ENGLISH so the result does not depend on the device locale, and is
    // followed by a semicolon. For example, the fragments "Alpha" and "Beta" produce
    // "alpha;beta;".
    private void buildSearchText(Trademark trademark) {
        final StringBuilder searchText = new StringBuilder();
        List<String> searchInfo;
        // The list returned for the name is extended with addAll below, so extractUmlautContexts
        // must return a mutable list.
        searchInfo = RealmUtils.extractUmlautContexts(trademark.getName());
        for (Tag t : trademark.getTags()) {
            searchInfo.addAll(RealmUtils.extractUmlautContexts(t.getRealmId()));
        }
        if (AppConfig.getInstance().searchInInfoTexts) {
            searchInfo.addAll(RealmUtils.extractUmlautContexts(trademark.getDescriptionTitle()));
            searchInfo.addAll(RealmUtils.extractUmlautContexts(trademark.getDescription()));
        }
        if (AppConfig.getInstance().searchInCategories) {
            for (CategoryBinding cat : trademark.getCategoryBindings()) {
                searchInfo.addAll(RealmUtils.extractUmlautContexts(cat.getCategory().getCode()));
            }
        }
        if (AppConfig.getInstance().trademarkSearchInOrganizationNames) {
            for (ExhibitorRealmObject exhibitor : trademark.getExhibitors()) {
                searchInfo.addAll(RealmUtils.extractUmlautContexts(exhibitor.getName()));
            }
        }
        if (AppConfig.getInstance().trademarkSearchInProductNames) {
            for (Product p : trademark.getProducts()) {
                searchInfo.addAll(RealmUtils.extractUmlautContexts(p.getName()));
            }
        }
        for (String s : searchInfo) {
            searchText.append(s.toLowerCase(Locale.ENGLISH)).append(";");
        }
        trademark.setLowerCaseSearchString(searchText.toString());
    }

    // Runs after every save, so lists from one trademark can never carry over into the next.
    private void clearCurrentState() {
        currentTrademark = null;
        products = null;
        categories = null;
        images = null;
        tags = null;
        links = null;
    }

    private RealmList<CategoryBinding> readCategories() throws IOException, XmlPullParserException {
        RealmList<CategoryBinding> categories = new RealmList<>();

        parser.nextTag();
        while (isStartTag("cat")) {
            CategoryBinding catBinding = readCategory();
            if (catBinding != null) {
                categories.add(catBinding);
            }
            skipPastEndTag("cat");
        }
        return categories;
    }

    // Bindings marked direct="false" are skipped; a missing direct attribute counts as direct.
    private CategoryBinding readCategory() {
        if ("false".equals(parser.getAttributeValue(null, "direct"))) {
            return null;
        }

        String categoryId = parser.getAttributeValue(null, "idref");
        if (categoryId == null) {
            Log.e("TrademarkParser", "null trademarkCategoryId on trademark "
                    + currentTrademark.getRealmId());
            return null;
        }

        // The lookup accepts only categories of type TRADEMARK, so an id that belongs to another
        // entity type is treated as unknown.
        Category category = categoryStore.findByCategoryId(categoryId,
                it -> it.getType() == EntityType.TRADEMARK);

        if (category == null) {
            Log.w("TrademarkParser", "unknown category for trademark '"
                    + currentTrademark.getRealmId() + "', category: " + categoryId);
            return null;
        }

        CategoryBinding catBinding = new CategoryBinding();
        catBinding.setCategory(category);
        // The binding records the owning trademark by its realm id, which validation has already
        // checked is non-null.
        catBinding.setEntityRealmId(currentTrademark.getRealmId());
        return catBinding;
    }

    private RealmList<ImageEntity> readImages() throws IOException, XmlPullParserException {
        RealmList<ImageEntity> images = new RealmList<>();

        parser.nextTag();
        while (isStartTag("image")) {
            ImageEntity image = readImage();
            if (image != null) {
                images.add(image);
            }
            skipPastEndTag("image");
        }
        return images;
    }

    // An image without a url is dropped. A missing subtitle is stored as an empty string through
    // setParam.
    private ImageEntity readImage() {
        String subtitle = parser.getAttributeValue(null, "subtitle");
        String url = parser.getAttributeValue(null, "url");
        if (url == null) {
            return null;
        }

        subtitle = subtitle == null ? "" : subtitle;
        ImageEntity image = new ImageEntity();
        image.setParam(subtitle);
        image.setImageUrl(url);
        return image;
    }
}
