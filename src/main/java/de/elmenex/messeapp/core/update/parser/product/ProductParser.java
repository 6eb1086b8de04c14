/*
 * Reads a product XML file with a namespace-aware pull parser and writes each product and its
 * child records into the given Realm as it goes. importFromFile opens the file and calls
 * parseDocument, which builds the stores, marks their existing records unconfirmed, walks the
 * document, calls one final method on each store and always closes the stores once parsing has
 * begun. While a product element is open, its categories, images, links and tags are collected
 * into instance fields. At the product's end tag they are saved to their stores, attached to the
 * product, the product is saved, a lowercase search string is built, and the fields are cleared
 * for the next product.
 */
package de.elmenex.messeapp.core.update.parser.product;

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

/**
 * parser for product XML files
 * parser creates product entity objects and stores them directly in the realm DB
 */
public class ProductParser extends BaseXmlParser {

    private static final String TAG = "ProductParser";

    /**
     * Realm passed in by the caller; every store is built on it, and the stores, not the realm
     * itself, are closed here.
     */
    private Realm realm;

    /**
     * Product whose element is currently open; parseCategory reads its title and realm id, so a
     * cats element must follow the product start tag.
     */
    private Product currentProduct;

    /**
     * Child lists of the current product, filled by their element parsers and reset to null after
     * each save.
     */
    private RealmList<CategoryBinding> categories;
    private RealmList<ImageEntity> images;
    private RealmList<LinkRecord> links;
    private RealmList<Tag> tags;

    /**
     * Stores built on the same realm for the PRODUCT data source; all five are marked unconfirmed
     * before parsing and get one final call afterwards.
     */
    private ProductRepository productStore;
    private CategoryBindingManager productCategoryStore;
    private ImageRepository productImageStore;
    private TagManager productTagStore;
    private LinkRepository productLinkStore;
    /**
     * Built without a data source and used only to look up existing categories by code, so it is
     * never marked unconfirmed or given a final call.
     */
    private CategoryManager categoryStore;
    /**
     * Static, so it is shared by all instances; it is reset at the start of each import and counts
     * product end tags reached.
     */
    private static int parsedProductCount = 0;

    /**
     * Private: instances come only from importFromFile, one per import.
     */
    private ProductParser(Realm realm) {
        this.realm = realm;
    }

    /**
     * this creates the entity objects and stores them in the realm file
     */
    public static boolean importFromFile(String path, Realm realm) {
        ProductParser parser = new ProductParser(realm);

        parsedProductCount = 0;
        InputStream inStream = null;
        boolean success = true;
        try {
            final File file = new File(path);
            // A missing file counts as success and leaves the database untouched, because the
            // stores are never created.
            if (!file.exists()) {
                // ok. no file, nothing to parse
                return true;
            }

            // The wrapped file stream is read as UTF-8 by parseDocument.
            inStream = AppUtils.wrapInputStream(new FileInputStream(file));
            // On any IOException or XmlPullParserException the method returns false; the stores
            // are then not flushed, because that step runs inside parseDocument after parsing,
            // but they are still closed there.
            parser.parseDocument(inStream);
            inStream.close();
        } catch (IOException | XmlPullParserException e) {
            Log.e(AppUtils.packageName, "readAllProductsFromFile: " + e);
            e.printStackTrace();
            success = false;
        } finally {
            if (inStream != null) {
                try {
                    inStream.close();
                } catch (IOException e) {
                    Log.e(AppUtils.packageName, "cannot close inputstream: " + e);
                }
            }
        }
        // False only when reading or parsing threw; a product skipped for bad attributes still
        // yields true.
        return success;
    }

    /**
     * parses XML document
     */
    private void parseDocument(InputStream inStream) throws IOException, XmlPullParserException {
        // The parser is stored in the inherited field that every helper below reads from.
        final XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
        factory.setNamespaceAware(true);
        parser = factory.newPullParser();

        // Read data
        BufferedReader inReader = new BufferedReader(new InputStreamReader(inStream, "UTF-8"), 4096);
        parser.setInput(inReader);
        // Stores are created before the try block; once it is entered, closeStores runs on success
        // and on any exception.
        createStores();
        try {
            // Must run before the first product is saved, so the marking covers only records that
            // existed before this import.
            setUpdatesDisabled();
            parseProductElements();
            flushStores();
        } finally {
            closeStores();
        }
    }

    /**
     * Creates the DB stores required for storing all product data.
     */
    private void createStores() {
        productStore = ProductRepository.builder()
                .setDataSource(EntityFlag.PRODUCT)
                .setRealm(realm).build();
        productCategoryStore = CategoryBindingManager.builder()
                .withDataSource(EntityFlag.PRODUCT)
                .withRealm(realm).build();
        productImageStore = ImageRepository.newBuilder()
                .withDataSource(EntityFlag.PRODUCT)
                .withRealm(realm).build();
        productTagStore = TagManager.builder()
                .withDataSource(EntityFlag.PRODUCT)
                .withRealm(realm).build();
        productLinkStore = LinkRepository.newBuilder()
                .withDataSource(EntityFlag.PRODUCT)
                .withRealm(realm).build();
        // Category lookups are limited to this realm; the lambda in parseCategory further
        // restricts them to product categories.
        categoryStore = CategoryManager.builder().withRealm(realm).build();
    }

    /**
     * marks all product-related DB records as unconfirmed before parsing.
     */
    private void setUpdatesDisabled() {
        // Only the five data-source stores are marked; categoryStore holds shared categories that
        // this parser only reads.
        productStore.setAllConfirmed(false);
        productCategoryStore.setAllConfirmed(false);
        productImageStore.setAllConfirmed(false);
        productTagStore.setAllConfirmed(false);
        productLinkStore.setAllConfirmed(false);
    }

    /**
     * calls the final step of each store after all products are parsed.
     */
    private void flushStores() {
        // One final method is called on each store after the whole document is parsed; the tag
        // store's step differs in name from the others.
        productStore.findAll();
        productCategoryStore.getAllCategoryBindings();
        productImageStore.getAllImages();
        productTagStore.copyUnconfirmedTags();
        productLinkStore.getAllLinks();
    }

    /**
     * Closes all six stores, including categoryStore, which gets no other end-of-parse call.
     */
    private void closeStores() {
        productStore.close();
        categoryStore.close();
        productCategoryStore.close();
        productImageStore.close();
        productTagStore.close();
        productLinkStore.close();
    }

    /**
     * this performs the actual parsing and storing of the parsed data
     */
    private void parseProductElements() throws IOException, XmlPullParserException {
        // Event loop over the whole document; product data is saved when the product end tag is
        // reached, not at its start.
        while (parser.getEventType() != XmlPullParser.END_DOCUMENT) {
            if (parser.getEventType() == XmlPullParser.START_TAG) {
                // child elements are already consumed by their parsers, so the loop goes on without next()
                switch (parser.getName()) {
                    // A product start tag only reads attributes; break falls through to
                    // parser.next() so its children are visited next.
                    case "product":
                        currentProduct = parseProduct();
                        // Attribute errors skip the whole product element, so its end tag is never
                        // seen and saveProduct is not called for it.
                        if (currentProduct == null) {
                            Log.w(TAG, "failed to parse product");
                            skipPastEndTag("product");
                            continue;
                        }
                        break;
                    // The child parsers leave the parser positioned after their element, so
                    // continue re-examines the current event instead of calling next().
                    case "cats":
                        categories = parseCategories();
                        skipPastEndTag("cats");
                        continue;
                    case "images":
                        images = parseImages();
                        skipPastEndTag("images");
                        continue;
                    case "links":
                        links = parseLinks();
                        skipPastEndTag("links");
                        continue;
                    // The title becomes the subtitle only when the description text is non-empty;
                    // an empty description leaves both fields unchanged.
                    case "description":
                        String title = parser.getAttributeValue(null, "title");
                        String description = readElementText("description");
                        if (!AppUtils.isEmpty(description)) {
                            if (title != null) {
                                currentProduct.setSubtitle(AppUtils.unescapeText(title));
                            }
                            currentProduct.setDescription(description);
                        }
                        continue;
                    case "tags":
                        tags = parseTags();
                        skipPastEndTag("tags");
                        continue;
                }
            } else if (isEndTag("product")) {
                saveProduct();
                parsedProductCount++;
            }
            // Reached for the product start tag, unlisted start tags, text and other end tags.
            parser.next();
        }
    }

    /**
     * product link parser
     */
    private RealmList<LinkRecord> parseLinks() throws IOException, XmlPullParserException {
        // Moves to the first child start tag; for an empty links element this lands on its end
        // tag, so the loop body never runs.
        parser.nextTag();
        RealmList<LinkRecord> link = new RealmList<>();
        // Collects consecutive link children; the loop stops at the first non-link tag, normally
        // the closing links tag.
        while (isStartTag("link")) {
            link.add(parseLink());
            skipPastEndTag("link");
        }
        return link;
    }

    /**
     * product link parser
     */
    private LinkRecord parseLink() {
        // Never returns null, so every link element yields a record, even one with no known
        // attributes.
        LinkRecord link = new LinkRecord();
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            switch (parser.getAttributeName(i)) {
                case "text":
                    link.setLinkText(parser.getAttributeValue(i));
                    break;
                // The URL is kept in the record's param field.
                case "url":
                    link.setParam(parser.getAttributeValue(i));
                    break;
                case "type":
                    link.setType(parser.getAttributeValue(i));
                    break;
                default:
                    String type = parser.getAttributeName(i);
                    Log.w(TAG, "Unknown attribute name for Product link: " + type);
                    break;
            }
        }
        return link;
    }

    /**
     * product tag parser
     */
    private RealmList<Tag> parseTags() throws XmlPullParserException, IOException {
        // Tags without a name attribute are dropped, so the list may be shorter than the number of
        // tag elements.
        RealmList<Tag> tags = new RealmList<>();
        parser.nextTag();
        while (isStartTag("tag")) {
            Tag t = parseTag();
            if (t != null) {
                tags.add(t);
            }
            skipPastEndTag("tag");
        }

        return tags;
    }

    /**
     * product tag Parser
     */
    private Tag parseTag() throws XmlPullParserException, IOException {
        String tagName = parser.getAttributeValue(null, "name");
        if (tagName == null) {
            return null;
        }
        Tag tag = new Tag();
        // The tag name itself serves as the realm id; no other attribute is read.
        tag.setRealmId(tagName);

        return tag;
    }

    /**
     * parses the attributes of the current product element, and returns a product entity.
     */
    private Product parseProduct() {
        // Any exception from reading or validation is logged and turned into null, which makes the
        // caller skip this product.
        Product product = new Product();
        try {
            readProductAttributes(product);
            ensureOrderKey(product);
        } catch (Exception e) {
            Log.e(TAG, "Error parsing product", e);
            return null;
        }
        return product;
    }

    private void readProductAttributes(Product product) throws Exception {
        // The id is read by name first; the loop below ignores id and maps only name, orderkey and
        // logo.
        product.setRealmId(parser.getAttributeValue(null, "id"));

        for (int i = 0; i < parser.getAttributeCount(); i++) {
            applyProductAttribute(product, parser.getAttributeName(i), parser.getAttributeValue(i));
        }

        validateProduct(product);
    }

    /**
     * Unknown keys are ignored silently, unlike unknown link attributes, which are logged.
     */
    private void applyProductAttribute(Product product, String key, String value) {
        if ("name".equals(key)) {
            product.setTitle(AppUtils.unescapeText(value));
        } else if ("orderkey".equals(key)) {
            // The raw order key is stored only after conversion by RealmUtils.sectionKey.
            value = RealmUtils.sectionKey(value);
            product.setOrderKey(value);
        } else if ("logo".equals(key)) {
            product.setLogoUrl(value);
        }
    }

    private void validateProduct(Product product) throws Exception {

        // if there is no keyfield or name, exception and move to next product
        String code = product.getOrderKey();
        // Requires both a name and an orderkey attribute. For example, a product with name but no
        // orderkey keeps a null order key and is rejected.
        if ((product.getTitle() == null) || (code == null)) {
            throw new Exception(String.format("Invalid product: [id: %s] [name: %s]", product, code));
        }
    }

    /**
     * Runs after validation, so it only ever replaces an empty order key, never a missing one, and
     * derives it from the product name through the same sectionKey conversion.
     */
    private void ensureOrderKey(Product product) {
        if (AppUtils.isEmpty(product.getOrderKey())) {
            product.setOrderKey(RealmUtils.sectionKey(product.getName()));
        }
    }

    /**
     * stores the current product
     */
    private void saveProduct() {

        // Child records are saved in their own stores before being attached, then the product
        // itself is saved, and the saved product returned by the store is the one indexed.
        try {
            // store product-specific entityChildObjects in relevant stores
            productCategoryStore.saveAll(categories);
            productImageStore.saveImages(images);
            productLinkStore.saveLinks(links);
            productTagStore.saveTags(tags);

            // set categories, images, links and tags for the product object
            currentProduct.setCategoryBindings(categories);
            currentProduct.setImages(images);
            currentProduct.setLinks(links);
            currentProduct.setTags(tags);

            // store product + entityChildObjects in superStore
            currentProduct = productStore.save(currentProduct);

            // build search index
            buildSearchIndex(currentProduct);
        } finally {
            // Clearing in finally keeps a failed save from leaking this product's children into
            // the next product.
            clearCurrentState();
        }
    }

    /**
     * Joins lowercased search fields, each followed by a semicolon: fields Foo and Bar give
     * "foo;bar;". Name and tag ids are always included; the other sources depend on AppConfig
     * flags.
     */
    private void buildSearchIndex(Product product) {
        StringBuilder searchIndex = new StringBuilder();
        List<String> fields = RealmUtils.extractUmlautContexts(product.getName());
        for (Tag tag : product.getTags()) {
            fields.addAll(RealmUtils.extractUmlautContexts(tag.getRealmId()));
        }

        // Description text and description title join the index only when searching info texts is
        // enabled.
        if (AppConfig.getInstance().searchInInfoTexts) {
            fields.addAll(RealmUtils.extractUmlautContexts(product.getDescription()));
            fields.addAll(RealmUtils.extractUmlautContexts(product.getDescriptionTitle()));
        }

        if (AppConfig.getInstance().searchInCategories) {
            for (CategoryBinding categoryBinding : product.getCategoryBindings()) {
                fields.addAll(RealmUtils.extractUmlautContexts((categoryBinding.getCategory().getCode())));
            }
        }

        if (AppConfig.getInstance().productSearchInOrganizationNames) {
            for (ExhibitorRealmObject options : product.getOptions()) {
                fields.addAll(RealmUtils.extractUmlautContexts(options.getName()));
            }
        }

        if (AppConfig.getInstance().productSearchInTrademarkNames) {
            for (Trademark attachment : product.getAttachments()) {
                fields.addAll(RealmUtils.extractUmlautContexts((attachment.getName())));
            }
        }

        // Lowercasing uses Locale.ENGLISH, so the result does not depend on the device locale.
        for (String field : fields) {
            searchIndex.append(field.toLowerCase(Locale.ENGLISH));
            searchIndex.append(";");
        }
        product.setLowerCaseSearchString(searchIndex.toString());
    }

    /**
     * Resets every per-product field, so a later product without a cats, images, links or tags
     * element gets null rather than the previous product's list.
     */
    private void clearCurrentState() {
        currentProduct = null;
        categories = null;
        images = null;
        links = null;
        tags = null;
    }

    // ################################################################################
    //
    // Category bindings parser
    //
    // ################################################################################

    /**
     * product categories parser
     */
    private RealmList<CategoryBinding> parseCategories() throws IOException, XmlPullParserException {
        // Bindings that are indirect, lack an idref or have no matching product category are
        // skipped; skipPastEndTag still runs for each cat element.
        RealmList<CategoryBinding> categories = new RealmList<>();
        parser.nextTag();
        while (isStartTag("cat")) {
            CategoryBinding categoryBinding = parseCategory();
            if (categoryBinding != null) {
                categories.add(categoryBinding);
            }
            skipPastEndTag("cat");
        }
        return categories;
    }

    /**
     * product category parser
     */
    private CategoryBinding parseCategory() {
        // Only an explicit direct="false" skips the binding; a missing attribute counts as direct.
        String direct = parser.getAttributeValue(null, "direct");
        if ("false".equals(direct)) {
            return null;
        }

        // The idref attribute is matched against stored category codes.
        String categoryCode = parser.getAttributeValue(null, "idref");
        if (categoryCode == null) {
            Log.e(TAG, "null productCategoryId on product " + currentProduct.getTitle());
            return null;
        }

        // try to match category by categoryId
        Category category = categoryStore.findByCategoryId(categoryCode, c -> c.getType() == EntityType.PRODUCT);
        // An unknown code is logged with the product title and the binding is dropped rather than
        // created without a category.
        if (category == null) {
            Log.w(TAG, "unknown category for product '" + currentProduct
                    .getTitle() + "', category: " + categoryCode);
            return null;
        }

        // The binding links the found category to the current product by realm id, which is why a
        // product must already be open.
        CategoryBinding entityCategory = new CategoryBinding();
        entityCategory.setCategory(category);
        entityCategory.setEntityRealmId(currentProduct.getRealmId());
        return entityCategory;
    }

    // ################################################################################
    //
    // images parser
    //
    // ################################################################################

    /**
     * product image parser
     */
    private RealmList<ImageEntity> parseImages() throws IOException, XmlPullParserException {
        RealmList<ImageEntity> images = new RealmList<>();
        parser.nextTag();
        while (isStartTag("image")) {
            ImageEntity image = parseImage();
            if (image != null) {
                images.add(image);
            }
            skipPastEndTag("image");
        }
        return images;
    }

    /**
     * product image parser
     */
    private ImageEntity parseImage() {
        // An image needs a url; a missing subtitle becomes an empty string, so the stored param is
        // never null.
        String title = parser.getAttributeValue(null, "subtitle");
        String uri = parser.getAttributeValue(null, "url");
        if (uri == null) {
            return null;
        }
        if (title == null) {
            title = "";
        }

        // The subtitle is kept in the image's param field and the URL in its image URL.
        ImageEntity image = new ImageEntity();
        image.setParam(title);
        image.setImageUrl(uri);
        return image;
    }
}
