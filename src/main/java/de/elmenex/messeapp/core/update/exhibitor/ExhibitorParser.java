/*
 * Imports exhibitors from an XML export into Realm. importFile opens the file and hands it to
 * parseStream, which opens every repository on the shared Realm, runs markUnconfirmed,
 * parseDocument and removeUnconfirmed in that order, and then closes all repositories.
 * parseDocument walks the pull-parser events. An organization start tag builds the exhibitor from
 * its attributes, and child sections such as cats, stands, tags, images, products, trademarks,
 * links and persons fill per-organization fields. The organization end tag saves all of it, counts
 * it and posts a progress event. The per-organization fields are shared by all parse methods and
 * reset after each save, while the country-name cache and the web representation base URL last for
 * the whole run.
 */
package de.elmenex.messeapp.core.update.exhibitor;

import android.util.Log;

import de.elmenex.data.api.EntityFlag;
import de.elmenex.messeapp.core.AppConfig;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.events.update.UpdateInfo;
import de.elmenex.messeapp.core.realm.model.CategoryBinding;
import de.elmenex.messeapp.core.realm.model.CategoryBindingManager;
import de.elmenex.messeapp.core.realm.model.CategoryManager;
import de.elmenex.messeapp.core.realm.model.Category;
import de.elmenex.messeapp.core.realm.model.EntityType;
import de.elmenex.messeapp.core.realm.exhibitor.ExhibitorRealmObject;
import de.elmenex.messeapp.core.realm.exhibitor.ExhibitorRepository;
import de.elmenex.messeapp.core.realm.hall.Stand;
import de.elmenex.messeapp.core.realm.hall.StandBinding;
import de.elmenex.messeapp.core.realm.hall.StandBindingManager;
import de.elmenex.messeapp.core.realm.hall.StandBindingType;
import de.elmenex.messeapp.core.realm.hall.StandRepository;
import de.elmenex.messeapp.core.realm.image.ImageEntity;
import de.elmenex.messeapp.core.realm.image.ImageRepository;
import de.elmenex.messeapp.core.realm.link.LinkRecord;
import de.elmenex.messeapp.core.realm.link.LinkRepository;
import de.elmenex.messeapp.core.realm.news.NewsItem;
import de.elmenex.messeapp.core.realm.person.Person;
import de.elmenex.messeapp.core.realm.person.PersonBinding;
import de.elmenex.messeapp.core.realm.person.PersonBindingManager;
import de.elmenex.messeapp.core.realm.person.PersonFunction;
import de.elmenex.messeapp.core.realm.person.PersonFunctionManager;
import de.elmenex.messeapp.core.realm.person.PersonRepository;
import de.elmenex.messeapp.core.realm.product.ProductRepository;
import de.elmenex.messeapp.core.realm.product.Product;
import de.elmenex.messeapp.core.realm.tag.Tag;
import de.elmenex.messeapp.core.realm.tag.TagManager;
import de.elmenex.messeapp.core.realm.trademark.Trademark;
import de.elmenex.messeapp.core.realm.trademark.TrademarkManager;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.messeapp.core.realm.RealmUtils;
import de.elmenex.messeapp.core.update.BaseXmlParser;

import io.realm.RealmList;
import io.realm.Realm;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * One instance serves one import: its per-organization fields hold the element being read between
 * an organization start tag and the matching end tag.
 */
public class ExhibitorParser
extends BaseXmlParser {
    /**
     * Every repository and manager built in openRepositories uses this Realm; it is supplied by
     * the caller and is not closed anywhere in this class.
     */
    private Realm realm;
    /**
     * Static, so it counts across instances; importFile sets it to zero before parsing,
     * parseDocument sets it to zero at the end, and it goes up by one per saved organization for
     * the progress event.
     */
    private static int exhibitorCount = 0;
    /**
     * When true, the parse steps write info log lines; it has no other effect.
     */
    public boolean debug = false;
    /**
     * Prefix for each exhibitor's webrep value, taken from the organizations element; it stays
     * empty when that element or its attribute is absent, so the webrep value is then stored as
     * read.
     */
    private String webrepBaseUrl = "";
    /**
     * These stores are built in openRepositories and closed in closeRepositories, so none of them
     * is usable outside a parseStream call.
     */
    private ExhibitorRepository exhibitorRepository;
    private CategoryBindingManager categoryBindingManager;
    private ImageRepository imageRepository;
    private TagManager tagManager;
    private CategoryManager categoryManager;
    private StandRepository standRepository;
    private StandBindingManager standBindingManager;
    private ProductRepository productRepository;
    private TrademarkManager trademarkManager;
    private PersonRepository personRepository;
    private PersonFunctionManager personFunctionManager;
    private LinkRepository linkRepository;
    /** Caches the display country name for each country value read from the XML file. */
    private Map<String, String> countryCache;
    private PersonBindingManager personBindingManager;

    /**
     * Exhibitor of the organization being read; the child sections read its id for bindings and
     * log lines, so an organization start tag must come before them.
     */
    private ExhibitorRealmObject exhibitor;
    /**
     * Per-organization lists filled by the child sections; each stays null when its section is
     * absent, and clearCaches resets all of them after each save.
     */
    private RealmList<Tag> tags;
    private RealmList<Trademark> trademarks;
    private RealmList<Product> products;
    private RealmList<CategoryBinding> categories;
    private RealmList<StandBinding> standBindings;
    private RealmList<ImageEntity> images;
    private RealmList<LinkRecord> links;
    private RealmList<PersonBinding> personBindings;

    public ExhibitorParser(Realm realm) {
        this.countryCache = new HashMap<String, String>();
        this.realm = realm;
    }

    /**
     * Steps from the links start tag to its first child. Each link start tag becomes one record,
     * and skipPastEndTag moves on, so the loop stops at the first tag that is not a link start. A
     * links element with no link children gives an empty list.
     */
    private RealmList<LinkRecord> parseLinks() throws IOException, XmlPullParserException {
        if (this.debug) {
            Log.i("Exhibitor Parser", "parseLinkGroup, exhibitor: " + this.exhibitor);
        }
        this.parser.nextTag();
        RealmList<LinkRecord> links = new RealmList<LinkRecord>();
        while (this.isStartTag("link")) {
            LinkRecord link = this.parseLink();
            links.add(link);
            this.skipPastEndTag("link");
        }
        return links;
    }

    /**
     * Reads only attributes and never moves the parser. Each known name sets one field and
     * continues the loop, while any other name falls out of the switch to the warning. A link
     * without attributes comes back empty, never null.
     */
    private LinkRecord parseLink() {
        LinkRecord link = new LinkRecord();
        int n = this.parser.getAttributeCount();
        for (int i = 0; i < n; ++i) {
            String name = this.parser.getAttributeName(i);
            switch (name) {
                case "text": {
                    link.setLinkText(this.parser.getAttributeValue(i));
                    continue;
                }
                case "url": {
                    link.setParam(this.parser.getAttributeValue(i));
                    continue;
                }
                case "type": {
                    link.setType(this.parser.getAttributeValue(i));
                    continue;
                }
            }
            Log.w("Exhibitor Parser", "Unknown event XML attribute name for Exhibitor link: " + name);
        }
        return link;
    }

    /**
     * Same walk as parseLinks, but a tag without a name is dropped rather than added as null.
     */
    private RealmList<Tag> parseTags() throws XmlPullParserException, IOException {
        if (this.debug) {
            Log.i("Exhibitor Parser", "parseMarkerGroup, exhibitor:" + this.exhibitor.getRealmId());
        }
        RealmList<Tag> tags = new RealmList<Tag>();
        this.parser.nextTag();
        while (this.isStartTag("tag")) {
            Tag marker = this.parseTag();
            if (marker != null) {
                tags.add(marker);
            }
            this.skipPastEndTag("tag");
        }
        return tags;
    }

    /**
     * The tag's id is set to its name, and buildSearchText later reads tags through that id.
     * Returns null when the name attribute is missing.
     */
    private Tag parseTag() throws XmlPullParserException, IOException {
        if (this.debug) {
            Log.i("Exhibitor Parser", "parseMarker, exhibitor:" + this.exhibitor.getRealmId());
        }
        String name = this.parser.getAttributeValue(null, "name");
        Tag tag = new Tag();
        if (name == null) {
            return null;
        }
        tag.setRealmId(name);
        return tag;
    }

    /**
     * The XML parser has already decoded entities once, so this undoes a second level: text
     * written as "&amp;amp;" arrives as "&amp;" and ends up "&". The two characters backslash and
     * n become a newline. orig must not be null.
     */
    private String unescape(String orig) {
        return orig.replace("\\n", "\n").replace("&amp;", "&").trim();
    }

    /**
     * Maps a country value to a two-letter code by its trimmed length. A value over three
     * characters comes back trimmed and unchanged, three or one characters use the fixed tables
     * below, and two characters map only FL and UK. Any unlisted value is returned trimmed, so an
     * unmapped three-letter code such as XYZ stays three letters and countryName then rejects it.
     * Examples: " USA " gives US, D gives DE, UK gives GB, CH stays CH. key must not be null.
     */
    private String normalizeCountryCode(String key) {
        String res;
        // The value is trimmed once here, and every return below gives the trimmed value.
        if ((res = key.trim()).length() > 3) {
            return res;
        }
        if (res.length() == 3) {
            if ("AND".equals(res)) {
                res = "AD";
            } else if ("DE_".equals(res)) {
                res = "DE";
            } else if ("USA".equals(res)) {
                res = "US";
            } else if ("RUS".equals(res)) {
                res = "RU";
            } else if ("MNE".equals(res)) {
                res = "ME";
            } else if ("IRL".equals(res)) {
                res = "IE";
            } else if ("SCO".equals(res)) {
                res = "GB";
            } else if ("BIH".equals(res)) {
                res = "BA";
            }
        } else if (res.length() == 1) {
            if ("D".equals(res)) {
                res = "DE";
            } else if ("A".equals(res)) {
                res = "AT";
            } else if ("I".equals(res)) {
                res = "IT";
            } else if ("H".equals(res)) {
                res = "HU";
            } else if ("F".equals(res)) {
                res = "FR";
            } else if ("E".equals(res)) {
                res = "ES";
            } else if ("S".equals(res)) {
                res = "SE";
            } else if ("L".equals(res)) {
                res = "LU";
            } else if ("P".equals(res)) {
                res = "PT";
            } else if ("B".equals(res)) {
                res = "BE";
            } else if ("N".equals(res)) {
                res = "NO";
            }
        } else if ("FL".equals(res)) {
            res = "LI";
        } else if ("UK".equals(res)) {
            res = "GB";
        }
        return res;
    }

    /**
     * Accepts only two-letter codes and renders the name in the language named by the app's
     * language resource, so DE gives Germany under an English resource. Any other length is logged
     * and yields null, which resolveCountry then stores as the country.
     */
    private String countryName(String code) {
        if (code.length() != 2) {
            Log.w("Exhibitor Parser", "unknown countrycode:" + code);
            return null;
        }
        return new Locale(AppUtils.getResString(R.string.language), code).getDisplayCountry();
    }

    /**
     * Reads only the attributes of the organization start tag. The three steps are ordered:
     * resolveCountry reads the postcode and fillMissingOrderKey reads the unescaped name, both set
     * by parseAttributes. Any exception, such as a missing id or name from validateExhibitor or a
     * non-numeric totl, level or logoVersion, makes it log and return null, which parseDocument
     * treats as a skipped organization.
     */
    private ExhibitorRealmObject parseExhibitor() {
        this.logDebug("parseExhibitor");
        ExhibitorRealmObject exhibitor = new ExhibitorRealmObject();
        try {
            this.parseAttributes(exhibitor);
            this.resolveCountry(exhibitor);
            this.fillMissingOrderKey(exhibitor);
            return exhibitor;
        }
        catch (Exception e) {
            Log.e("Exhibitor Parser", "Error parsing exhibitor", e);
            return null;
        }
    }

    /**
     * The id is read by name before the loop, since applyAttribute has no branch for it.
     * Validation runs before unescape because unescape needs a non-null name. With base B and
     * webrep 42, the stored URL is B42.
     */
    private void parseAttributes(ExhibitorRealmObject exhibitor) throws Exception {
        String s;
        exhibitor.setRealmId(this.parser.getAttributeValue(null, "id"));
        int count = this.parser.getAttributeCount();
        int i = 0;
        while (i < count) {
            s = this.parser.getAttributeName(i);
            this.applyAttribute(exhibitor, s, this.parser.getAttributeValue(i));
            ++i;
        }
        this.validateExhibitor(exhibitor);
        exhibitor.setName(this.unescape(exhibitor.getName()));
        s = exhibitor.getWebRepresentationUrl();
        if (s != null) {
            exhibitor.setWebRepresentationUrl(this.webrepBaseUrl + s);
        }
    }

    /**
     * Sets one field per known attribute name; unknown names, id among them, are ignored without a
     * log. pictureURL and logo share one field, so whichever comes later in the tag wins. totl,
     * logoVersion and level must be integers or parsing throws. A lang value is overwritten by
     * resolveCountry whenever a country is present.
     */
    private void applyAttribute(ExhibitorRealmObject exhibitor, String name, String value) {
        if ("name".equals(name)) {
            exhibitor.setName(value);
        } else if ("totl".equals(name)) {
            exhibitor.setTopOfTheListRank(Integer.valueOf(Integer.parseInt(value)));
        } else if ("city".equals(name)) {
            exhibitor.setCity(value);
        } else if ("country".equals(name)) {
            exhibitor.setCountry(value);
        } else if ("region".equals(name)) {
            exhibitor.setRegion(value);
        } else if ("mail".equals(name)) {
            exhibitor.setEmail(value);
        } else if ("orderkey".equals(name)) {
            // The order key goes through RealmUtils.sectionKey, the same step fillMissingOrderKey
            // applies to the name.
            exhibitor.setOrderKey(RealmUtils.sectionKey(value));
        } else if ("phone".equals(name)) {
            exhibitor.setPhone(value);
        } else if ("fax".equals(name)) {
            exhibitor.setFax(value);
        } else if ("postcode".equals(name)) {
            exhibitor.setPostCode(value);
        } else if ("regiNr".equals(name)) {
            exhibitor.setRegiNo(value);
        } else if ("street".equals(name)) {
            exhibitor.setStreet(value);
        } else if ("web".equals(name)) {
            exhibitor.setWebUrl(value);
        } else if ("pictureURL".equals(name) || "logo".equals(name)) {
            exhibitor.setPictureUrl(value);
        } else if ("logoVersion".equals(name)) {
            exhibitor.setPictureVersion(Long.parseLong(value));
        } else if ("linkedin".equals(name)) {
            exhibitor.setLinkedInText(value);
        } else if ("facebook".equals(name)) {
            exhibitor.setFacebookText(value);
        } else if ("twitter".equals(name)) {
            exhibitor.setTwitterText(value);
        } else if ("googleplus".equals(name)) {
            exhibitor.setGooglePlusText(value);
        } else if ("xing".equals(name)) {
            exhibitor.setXingText(value);
        } else if ("youtube".equals(name)) {
            exhibitor.setYoutubeText(value);
        } else if ("pinterest".equals(name)) {
            exhibitor.setPinterestText(value);
        } else if ("webrep".equals(name)) {
            exhibitor.setWebRepresentationUrl(value);
        } else if ("alias".equals(name)) {
            exhibitor.setIdAlias(value);
        } else if ("lang".equals(name)) {
            exhibitor.setLanguage(value);
        } else if ("level".equals(name)) {
            exhibitor.setLevel(Integer.parseInt(value));
        }
    }

    /**
     * Runs after all attributes are applied, since it reads the postcode. A name longer than three
     * characters is cached as its own display value, and only the local variable is mapped to a
     * code; the stored country stays as read. A value of three characters or fewer is replaced by
     * its display name, which may be null. The checks below compare the local value: the mapped
     * code for the listed long names, or the normalized code for a short one. So "D" is renamed,
     * gets a zip line and gets lang "de".
     */
    private void resolveCountry(ExhibitorRealmObject exhibitor) {
        String country = exhibitor.getCountry();
        if (country == null) {
            return;
        }
        if (country.length() > 3) {
            this.countryCache.put(country, country);
            if ("Deutschland".equalsIgnoreCase(country)) {
                country = "DE";
            } else if ("\u00d6sterreich".equalsIgnoreCase(country)) {
                country = "AT";
            } else if ("Schweiz".equalsIgnoreCase(country)) {
                country = "CH";
            } else if ("Germany".equalsIgnoreCase(country)) {
                country = "DE";
            } else if ("Austria".equalsIgnoreCase(country)) {
                country = "AT";
            } else if ("Switzerland".equalsIgnoreCase(country)) {
                country = "CH";
            }
        } else {
            // countryNameFor normalizes the value itself, so the stored name and the local code
            // below both come from the raw value.
            exhibitor.setCountry(this.countryNameFor(country));
            country = this.normalizeCountryCode(country);
        }
        // Zip lines are set only for German addresses; a missing or empty postcode gives "-".
        if ("DE".equals(country)) {
            String postcode = exhibitor.getPostCode();
            String postLine = this.zipArea(postcode);
            exhibitor.setZipArea(postLine);
        }
        // Any other country, including an unmapped long name such as France, gets "en".
        if ("DE".equals(country) || "CH".equals(country) || "AT".equals(country)) {
            exhibitor.setLanguage("de");
        } else {
            exhibitor.setLanguage("en");
        }
    }

    /**
     * Throws a plain Exception, which parseExhibitor catches; the message shows which of id and
     * name was null.
     */
    private void validateExhibitor(ExhibitorRealmObject exhibitor) throws Exception {
        String name = exhibitor.getName();
        String id = exhibitor.getRealmId();
        if (id == null || name == null) {
            throw new Exception(String.format("Invalid exhibitor: [id: %s] [name: %s]", id, name));
        }
    }

    /**
     * Runs at each organization end tag. Child records are saved through their own stores before
     * the exhibitor's lists are set and the exhibitor is saved. Products and trademarks are only
     * attached, since they were found by id among existing records. The category bindings of each
     * stand binding are saved before the stand bindings that hold them.
     */
    private void saveExhibitor() {
        try {
            this.categoryBindingManager.saveAll(this.categories);
            // Only the iteration is guarded here; the list is still handed to each saveAll and
            // save call as it is.
            if (this.standBindings != null) {
                for (StandBinding standBinding : this.standBindings) {
                    this.categoryBindingManager.saveAll(standBinding.getCategoryBindings());
                }
            }
            this.standBindingManager.saveAll(this.standBindings);
            this.imageRepository.saveImages(this.images);
            this.linkRepository.saveLinks(this.links);
            this.personBindingManager.save(this.personBindings);
            this.tagManager.saveTags(this.tags);
            this.exhibitor.setCategoryBindings(this.categories);
            this.exhibitor.setStandBindings(this.standBindings);
            this.exhibitor.setImages(this.images);
            this.exhibitor.setLinks(this.links);
            this.exhibitor.setPersonBindings(this.personBindings);
            this.exhibitor.setTags(this.tags);
            this.exhibitor.setProducts(this.products);
            this.exhibitor.setTrademarks(this.trademarks);
            // The object returned by the repository replaces the field, and the search text is
            // built on it, reading the lists attached just above.
            this.exhibitor = this.exhibitorRepository.save(this.exhibitor);
            this.buildSearchText(this.exhibitor);
        }
        finally {
            this.clearCaches();
        }
    }

    /**
     * Each fragment is lowercased with Locale.ENGLISH, so the result does not depend on the device
     * locale, and is followed by ";". For example, fragments "Foo" and "Bar" give "foo;bar;". Each
     * AppConfig flag gates only the list it wraps: searchInInfoTexts adds the description title and
     * text, searchInCategories category names, organizationSearchInProductNames product names, organizationSearchInTrademarkNames trademark names,
     * and organizationSearchInNews news titles.
     */
    private void buildSearchText(ExhibitorRealmObject exhibitor) {
        StringBuilder stringBuilder = new StringBuilder();
        List<String> contexts = RealmUtils.extractUmlautContexts(exhibitor.getName());
        contexts.addAll(RealmUtils.extractUmlautContexts(exhibitor.getStreet()));
        contexts.addAll(RealmUtils.extractUmlautContexts(exhibitor.getCity()));
        // Tags contribute their id, which parseTag set to the tag's name.
        for (Tag marker : exhibitor.getTags()) {
            contexts.addAll(RealmUtils.extractUmlautContexts(marker.getRealmId()));
        }
        if (AppConfig.getInstance().searchInInfoTexts) {
            contexts.addAll(RealmUtils.extractUmlautContexts(exhibitor.getDescriptionTitle()));
            contexts.addAll(RealmUtils.extractUmlautContexts(exhibitor.getDescription()));
        }
        if (AppConfig.getInstance().searchInCategories) {
            for (CategoryBinding category : exhibitor.getCategoryBindings()) {
                contexts.addAll(RealmUtils.extractUmlautContexts(category.getCategory().getName()));
            }
        }
        if (AppConfig.getInstance().organizationSearchInProductNames) {
            for (Product product : exhibitor.getProducts()) {
                contexts.addAll(RealmUtils.extractUmlautContexts(product.getName()));
            }
        }
        if (AppConfig.getInstance().organizationSearchInTrademarkNames) {
            for (Trademark trademark : exhibitor.getTrademarks()) {
                contexts.addAll(RealmUtils.extractUmlautContexts(trademark.getName()));
            }
        }
        if (AppConfig.getInstance().organizationSearchInNews) {
            // News items are read from the exhibitor as stored; this parser never sets them.
            for (NewsItem newsItem : exhibitor.getNewsItems()) {
                contexts.addAll(RealmUtils.extractUmlautContexts(newsItem.getTitle()));
            }
        }
        for (String context : contexts) {
            stringBuilder.append(context.toLowerCase(Locale.ENGLISH)).append(";");
        }
        exhibitor.setLowerCaseSearchString(stringBuilder.toString());
    }

    /**
     * Resets only per-organization state; webrepBaseUrl and countryCache keep their values for the
     * whole life of the parser.
     */
    private void clearCaches() {
        this.exhibitor = null;
        this.categories = null;
        this.tags = null;
        this.standBindings = null;
        this.images = null;
        this.products = null;
        this.trademarks = null;
        this.links = null;
        this.personBindings = null;
    }

    /**
     * Runs after unescape, so the key comes from the cleaned name; an orderkey attribute that is
     * present and not empty takes precedence.
     */
    private void fillMissingOrderKey(ExhibitorRealmObject exhibitor) {
        String name = exhibitor.getName();
        if (AppUtils.isEmpty(exhibitor.getOrderKey())) {
            exhibitor.setOrderKey(RealmUtils.sectionKey(name));
        }
    }

    /**
     * Caches by the raw value, so "D" and " D" are looked up separately even though both normalize
     * to DE. A null result is stored too, but get cannot tell it apart from a miss, so such values
     * are resolved again on each call.
     */
    private String countryNameFor(String countryCode) {
        String res = this.countryCache.get(countryCode);
        if (res == null) {
            res = this.countryName(this.normalizeCountryCode(countryCode));
            this.countryCache.put(countryCode, res);
        }
        return res;
    }

    /**
     * Picks a resource string by the first character of the postcode, so 12345 gives zip1_line. A
     * postcode that AppUtils.isEmpty accepts, or one that starts with something other than a
     * digit, gives "-".
     */
    private String zipArea(String postcode) {
        String returnval = "-";
        if (this.debug) {
            Log.i("Exhibitor Parser", "getZipArea :" + postcode);
        }
        if (AppUtils.isEmpty(postcode)) {
            return returnval;
        }
        if (postcode.startsWith("0")) {
            returnval = AppUtils.getResString(R.string.zip0_line);
        } else if (postcode.startsWith("1")) {
            returnval = AppUtils.getResString(R.string.zip1_line);
        } else if (postcode.startsWith("2")) {
            returnval = AppUtils.getResString(R.string.zip2_line);
        } else if (postcode.startsWith("3")) {
            returnval = AppUtils.getResString(R.string.zip3_line);
        } else if (postcode.startsWith("4")) {
            returnval = AppUtils.getResString(R.string.zip4_line);
        } else if (postcode.startsWith("5")) {
            returnval = AppUtils.getResString(R.string.zip5_line);
        } else if (postcode.startsWith("6")) {
            returnval = AppUtils.getResString(R.string.zip6_line);
        } else if (postcode.startsWith("7")) {
            returnval = AppUtils.getResString(R.string.zip7_line);
        } else if (postcode.startsWith("8")) {
            returnval = AppUtils.getResString(R.string.zip8_line);
        } else if (postcode.startsWith("9")) {
            returnval = AppUtils.getResString(R.string.zip9_line);
        }
        return returnval;
    }

    /**
     * Sets up the inherited parser field for this stream: namespace-aware, reading UTF-8 through a
     * 4096-character buffer. Repositories are opened only once the parser is ready, and they are
     * closed in the finally block whatever happens.
     */
    private void parseStream(InputStream in) throws IOException, XmlPullParserException {
        if (this.debug) {
            Log.i("Exhibitor Parser", "parseExhibitorInputStream");
        }
        XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
        factory.setNamespaceAware(true);
        this.parser = factory.newPullParser();
        BufferedReader r = new BufferedReader(new InputStreamReader(in, "UTF-8"), 4096);
        this.parser.setInput(r);
        this.openRepositories();
        // Only the seven exhibitor-scoped repositories are flagged and swept. Categories, stands,
        // products, trademarks, persons and person functions are only looked up and are never
        // deleted by this import. markUnconfirmed must run before parseDocument and
        // removeUnconfirmed after it. An exception from parseDocument propagates past
        // removeUnconfirmed; closeRepositories still runs.
        try {
            this.markUnconfirmed();
            this.parseDocument();
            this.removeUnconfirmed();
        } finally {
            this.closeRepositories();
        }
    }

    /**
     * Must run before markUnconfirmed and closeRepositories, which use the fields assigned here;
     * all thirteen stores share the Realm given to the constructor.
     */
    private void openRepositories() {
        this.exhibitorRepository = ExhibitorRepository.builder().withDataSource(EntityFlag.EXHIBITOR).withRealm(this.realm).build();
        this.categoryBindingManager = CategoryBindingManager.builder().withDataSource(EntityFlag.EXHIBITOR).withRealm(this.realm).build();
        this.imageRepository = ImageRepository.newBuilder().withDataSource(EntityFlag.EXHIBITOR).withRealm(this.realm).build();
        this.tagManager = TagManager.builder().withDataSource(EntityFlag.EXHIBITOR).withRealm(this.realm).build();
        this.standBindingManager = StandBindingManager.builder().setDataSource(EntityFlag.EXHIBITOR).setRealm(this.realm).build();
        this.personBindingManager = PersonBindingManager.builder().withDataSource(EntityFlag.EXHIBITOR).withRealm(this.realm).build();
        this.linkRepository = LinkRepository.newBuilder().withDataSource(EntityFlag.EXHIBITOR).withRealm(this.realm).build();
        this.categoryManager = CategoryManager.builder().withRealm(this.realm).build();
        this.standRepository = StandRepository.newBuilder().withRealm(this.realm).build();
        this.productRepository = ProductRepository.builder().setRealm(this.realm).build();
        this.trademarkManager = TrademarkManager.builder().withRealm(this.realm).build();
        this.personRepository = PersonRepository.builder().setRealm(this.realm).build();
        this.personFunctionManager = PersonFunctionManager.builder().withRealm(this.realm).build();
    }

    private void markUnconfirmed() {
        this.exhibitorRepository.confirmAll(false);
        this.categoryBindingManager.setAllConfirmed(false);
        this.imageRepository.setAllConfirmed(false);
        tagManager.setAllConfirmed(false);
        standBindingManager.setAllConfirmed(false);
        personBindingManager.setAllConfirmed(false);
        linkRepository.setAllConfirmed(false);
    }

    /**
     * Called on the same seven stores, in the same order, as markUnconfirmed.
     */
    private void removeUnconfirmed() {
        this.exhibitorRepository.getAll();
        this.categoryBindingManager.getAllCategoryBindings();
        this.imageRepository.getAllImages();
        tagManager.copyUnconfirmedTags();
        standBindingManager.getAll();
        personBindingManager.findAll();
        linkRepository.getAllLinks();
    }

    /**
     * Closes each of the thirteen stores opened in openRepositories, the lookup-only ones
     * included.
     */
    private void closeRepositories() {
        this.exhibitorRepository.close();
        this.categoryManager.close();
        this.categoryBindingManager.close();
        this.imageRepository.close();
        tagManager.close();
        standRepository.close();
        standBindingManager.close();
        productRepository.close();
        trademarkManager.close();
        personRepository.close();
        personFunctionManager.close();
        personBindingManager.close();
        linkRepository.close();
    }

    /**
     * Walks parser events until END_DOCUMENT (1), and dispatches START_TAG (2) events by element
     * name. Sections that read their own children end with skipPastEndTag and continue, which
     * skips the parser.next() at the bottom so the position skipPastEndTag left is not advanced
     * again. Tags that only carry attributes, such as organizations and a successfully read
     * organization, break out and advance into their children with next(). Unknown start tags are
     * stepped over one event at a time, so their children are still visited.
     */
    private void parseDocument() throws IOException, XmlPullParserException {
        String name;
        while (this.parser.getEventType() != 1) {
            if (this.parser.getEventType() == 2) {
                name = this.parser.getName();

                switch (name) {
                    case "organizations": {
                        // A later organizations element replaces the base for the exhibitors that
                        // follow it.
                        this.webrepBaseUrl = this.parser.getAttributeValue(null, "webrepBaseUrl");
                        if (this.webrepBaseUrl == null) {
                            this.webrepBaseUrl = "";
                        }
                        break;
                    }
                    case "organization": {
                        // When reading fails, the exhibitor field is null, and skipPastEndTag
                        // steps over the rest of the organization so no child section or save runs
                        // with it.
                        this.exhibitor = this.parseExhibitor();
                        if (this.exhibitor != null) break;
                        Log.w("Exhibitor Parser", "failed to read exhibitor");
                        this.skipPastEndTag("organization");
                        continue;
                    }
                    case "cats": {
                        this.categories = this.parseCategories();
                        this.skipPastEndTag("cats");
                        continue;
                    }
                    case "tags": {
                        this.tags = this.parseTags();
                        this.skipPastEndTag("tags");
                        continue;
                    }
                    case "stands": {
                        this.standBindings = this.parseStands();
                        this.skipPastEndTag("stands");
                        continue;
                    }
                    case "images": {
                        this.images = this.parseImages();
                        this.skipPastEndTag("images");
                        continue;
                    }
                    case "products": {
                        this.products = this.parseProducts();
                        this.skipPastEndTag("products");
                        continue;
                    }
                    case "trademarks": {
                        this.trademarks = this.parseTrademarks();
                        this.skipPastEndTag("trademarks");
                        continue;
                    }
                    case "description": {
                        // The title is read before readElementText moves the parser off the start
                        // tag. Title and body are both kept only when the body text is not empty;
                        // the body is stored as read, while the title is unescaped.
                        String titleAttribute = this.parser.getAttributeValue(null, "title");
                        String description = this.readElementText("description");
                        if (AppUtils.isEmpty(description)) continue;
                        if (titleAttribute != null) {
                            this.exhibitor.setDescriptionTitle(this.unescape(titleAttribute));
                        }
                        this.exhibitor.setDescription(description);
                        continue;
                    }
                    case "links": {
                        this.links = this.parseLinks();
                        this.skipPastEndTag("links");
                        continue;
                    }
                    case "persons": {
                        this.personBindings = this.parsePersonLinks();
                        this.skipPastEndTag("persons");
                        continue;
                    }
                    default:
                        break;
                }
                this.parser.next();
                continue;
            }
            // Each organization end tag saves the collected data, raises the count and posts a
            // progress event; nothing is saved before this tag.
            if (this.isEndTag("organization")) {
                this.saveExhibitor();
                ++exhibitorCount;
                this.postExhibitorEvent();
            }
            this.parser.next();
        }
        // Reset here so the next import counts from zero.
        exhibitorCount = 0;
    }

    /**
     * Same walk as parseLinks; ids with no match in the product store are dropped.
     */
    private RealmList<Product> parseProducts() throws IOException, XmlPullParserException {
        RealmList<Product> products = new RealmList<Product>();
        this.parser.nextTag();
        while (this.isStartTag("product")) {
            Product product = this.parseProduct();
            if (product != null) {
                products.add(product);
            }
            this.skipPastEndTag("product");
        }
        return products;
    }

    /**
     * Looks up an existing product by idref. A missing idref is logged as an error and an unknown
     * one as a warning, and in both cases the result is null.
     */
    private Product parseProduct() {
        String productId = this.parser.getAttributeValue(null, "idref");
        if (productId == null) {
            Log.e("Exhibitor Parser", "null product on exhibitor " + this.exhibitor.getRealmId());
            return null;
        }
        Product product = this.productRepository.findById(productId);
        if (product == null) {
            Log.w("Exhibitor Parser", "unknown product on exhibitor '" + this.exhibitor.getRealmId() + "', product: " + productId);
        }
        return product;
    }

    private RealmList<Trademark> parseTrademarks() throws IOException, XmlPullParserException {
        RealmList<Trademark> trademarks = new RealmList<Trademark>();
        this.parser.nextTag();
        while (this.isStartTag("trademark")) {
            Trademark trademark = this.parseTrademark();
            if (trademark != null) {
                trademarks.add(trademark);
            }
            this.skipPastEndTag("trademark");
        }
        return trademarks;
    }

    /**
     * Looks up by idref through findConfirmedById; a missing or unmatched id is logged and returns
     * null.
     */
    private Trademark parseTrademark() {
        String trademarkId = this.parser.getAttributeValue(null, "idref");
        if (trademarkId == null) {
            Log.e("Exhibitor Parser", "null trademark on exhibitor " + this.exhibitor.getRealmId());
            return null;
        }
        Trademark trademark = this.trademarkManager.findConfirmedById(trademarkId);
        if (trademark == null) {
            Log.w("Exhibitor Parser", "unknown trademark for exhibitor '" + this.exhibitor.getRealmId() + "', trademark: " + trademarkId);
            return null;
        }
        return trademark;
    }

    /**
     * Same walk as parseTags, over the person children.
     */
    private RealmList<PersonBinding> parsePersonLinks() throws XmlPullParserException, IOException {
        if (this.debug) {
            Log.i("Exhibitor Parser", "parsePersonLinkGroup, exhibitor: " + this.exhibitor);
        }
        RealmList<PersonBinding> links = new RealmList<PersonBinding>();
        this.parser.nextTag();
        while (this.isStartTag("person")) {
            PersonBinding link = this.parsePersonLink();
            if (link != null) {
                links.add(link);
            }
            this.skipPastEndTag("person");
        }
        return links;
    }

    /**
     * Resolves idref to a stored person and functionidref to a stored person function. If either
     * lookup fails, the whole binding is dropped by returning null at once. If an attribute is
     * absent, its field is simply left unset.
     */
    private PersonBinding parsePersonLink() throws XmlPullParserException, IOException {
        PersonBinding link = new PersonBinding();
        int count = this.parser.getAttributeCount();
        for (int i = 0; i < count; ++i) {
            String attributeName = this.parser.getAttributeName(i);
            switch (attributeName) {
                case "idref": {
                    String personId = this.parser.getAttributeValue(i);
                    Person person = this.personRepository.findById(personId);
                    if (person == null) {
                        Log.w("Exhibitor Parser", "unknown person for exhibitor '" + this.exhibitor.getRealmId() + "', person: " + personId);
                        return null;
                    }
                    link.setVenue(person);
                    continue;
                }
                case "functionidref": {
                    String functionId = this.parser.getAttributeValue(i);
                    PersonFunction function = this.personFunctionManager.findByRealmId(functionId);
                    if (function == null) {
                        Log.w("Exhibitor Parser", "unknown person function for exhibitor '" + this.exhibitor.getRealmId() + "', person function: " + functionId);
                        return null;
                    }
                    link.setRoom(function);
                    continue;
                }
            }
            Log.w("Exhibitor Parser", "Unknown XML attribute name for person link: " + attributeName);
        }
        return link;
    }

    /**
     * Collects the exhibitor's own category bindings; rejected cat elements are skipped, not added
     * as null.
     */
    private RealmList<CategoryBinding> parseCategories() throws IOException, XmlPullParserException {
        RealmList<CategoryBinding> categories = new RealmList<CategoryBinding>();
        this.parser.nextTag();
        while (this.isStartTag("cat")) {
            CategoryBinding binding = this.parseCategory();
            if (binding != null) {
                categories.add(binding);
            }
            this.skipPastEndTag("cat");
        }
        return categories;
    }

    /**
     * Skips only cats marked direct="false"; any other value, or none, is kept. id takes
     * precedence over idref. The lookup accepts only categories of type EXHIBITOR, so a stand
     * category id counts as unknown here. totl, when present, must parse as an integer. The
     * binding is owned by the exhibitor's id.
     */
    private CategoryBinding parseCategory() {
        String directAttr = this.parser.getAttributeValue(null, "direct");
        if ("false".equals(directAttr)) {
            return null;
        }
        String categoryId = this.parser.getAttributeValue(null, "id");
        if (categoryId == null) {
            categoryId = this.parser.getAttributeValue(null, "idref");
        }
        if (categoryId == null) {
            Log.e("Exhibitor Parser", "null categoryId on exhibitor " + this.exhibitor.getRealmId());
            return null;
        }
        Category category = this.categoryManager.findByCategoryId(categoryId, category2 -> category2.getType() == EntityType.EXHIBITOR);
        if (category == null) {
            Log.w("Exhibitor Parser", "unknown category for exhibitor '" + this.exhibitor.getRealmId() + "', category: " + categoryId);
            return null;
        }
        String totl = this.parser.getAttributeValue(null, "totl");
        CategoryBinding binding = new CategoryBinding();
        if (totl != null) {
            binding.setTopOfTheListRank(Integer.valueOf(Integer.parseInt(totl)));
        }
        binding.setCategory(category);
        binding.setEntityRealmId(this.exhibitor.getRealmId());
        return binding;
    }

    /**
     * Walks the stand children; a stand without standrefid, or with an unknown one, is dropped.
     */
    private RealmList<StandBinding> parseStands() throws IOException, XmlPullParserException {
        RealmList<StandBinding> standLinks = new RealmList<StandBinding>();
        this.parser.nextTag();
        while (this.isStartTag("stand")) {
            StandBinding link = this.parseStand();
            if (link != null) {
                standLinks.add(link);
            }
            this.skipPastEndTag("stand");
        }
        return standLinks;
    }

    /**
     * A missing type gives SECONDARY, and any other value goes through StandBindingType.fromName.
     * The binding points at the exhibitor object being parsed, which is not yet saved at this
     * point.
     */
    private StandBinding parseStand() throws IOException, XmlPullParserException {
        String standId = this.parser.getAttributeValue(null, "standrefid");
        if (standId == null) {
            return null;
        }
        Stand stand = this.standRepository.findByRealmId(standId);
        if (stand == null) {
            Log.w("Exhibitor Parser", "unknown stand for exhibitor '" + this.exhibitor.getRealmId() + "', stand: " + standId);
            return null;
        }
        StandBinding binding = new StandBinding();
        binding.setExhibitor(this.exhibitor);
        binding.setStand(stand);
        String type = this.parser.getAttributeValue(null, "type");
        if (type == null) {
            binding.setType(StandBindingType.SECONDARY);
        } else {
            binding.setType(StandBindingType.fromName(type));
        }
        // Moves to the stand's first child tag; only a cats element there is read, and anything
        // else is left for skipPastEndTag in parseStands.
        this.parser.nextTag();
        if (this.isStartTag("cats")) {
            RealmList<CategoryBinding> categories = this.parseStandCategories(binding);
            binding.setCategoryBindings(categories);
            this.skipPastEndTag("cats");
        }
        return binding;
    }

    /**
     * Same walk as parseCategories, but each cat is bound to the given stand binding.
     */
    private RealmList<CategoryBinding> parseStandCategories(StandBinding binding) throws IOException, XmlPullParserException {
        RealmList<CategoryBinding> result = new RealmList<CategoryBinding>();
        this.parser.nextTag();
        while (this.isStartTag("cat")) {
            CategoryBinding category = this.parseStandCategory(binding);
            if (category != null) {
                result.add(category);
            }
            this.skipPastEndTag("cat");
        }
        return result;
    }

    /**
     * Follows the rules of parseCategory, except that the category must be of type STAND_BINDING
     * and the owner is the stand binding rather than the exhibitor.
     */
    private CategoryBinding parseStandCategory(StandBinding binding) {
        String directAttr = this.parser.getAttributeValue(null, "direct");
        if ("false".equals(directAttr)) {
            return null;
        }
        String categoryId = this.parser.getAttributeValue(null, "id");
        if (categoryId == null) {
            categoryId = this.parser.getAttributeValue(null, "idref");
        }
        if (categoryId == null) {
            Log.e("Exhibitor Parser", "null categoryId on stand for exhibitor " + this.exhibitor.getRealmId());
            return null;
        }
        Category category = this.categoryManager.findByCategoryId(categoryId, category2 -> category2.getType() == EntityType.STAND_BINDING);
        if (category == null) {
            Log.w("Exhibitor Parser", "unknown stand category for exhibitor '" + this.exhibitor.getRealmId() + "', category: " + categoryId);
            return null;
        }
        String totl = this.parser.getAttributeValue(null, "totl");
        CategoryBinding result = new CategoryBinding();
        if (totl != null) {
            result.setTopOfTheListRank(Integer.valueOf(Integer.parseInt(totl)));
        }
        result.setCategory(category);
        // the stand binding is registered first so that its id can be used as the owner id
        this.standBindingManager.generateRealmId(binding);
        result.setEntityRealmId(binding.getRealmId());
        return result;
    }

    /**
     * Same walk as parseLinks; images without a url are dropped.
     */
    private RealmList<ImageEntity> parseImages() throws IOException, XmlPullParserException {
        RealmList<ImageEntity> images = new RealmList<ImageEntity>();
        this.parser.nextTag();
        while (this.isStartTag("image")) {
            ImageEntity image = this.parseImage();
            if (image != null) {
                images.add(image);
            }
            this.skipPastEndTag("image");
        }
        return images;
    }

    /**
     * A missing subtitle becomes an empty string, stored as the image param.
     */
    private ImageEntity parseImage() {
        String subtitle = this.parser.getAttributeValue(null, "subtitle");
        String url = this.parser.getAttributeValue(null, "url");
        if (url == null) {
            return null;
        }
        if (subtitle == null) {
            subtitle = "";
        }
        ImageEntity image = new ImageEntity();
        image.setParam(subtitle);
        image.setImageUrl(url);
        return image;
    }

    /**
     * Entry point for an import. A missing file counts as success and returns true without
     * touching Realm. An IOException or XmlPullParserException is logged and returns false. The
     * finally block closes the stream on every path out of the try.
     */
    public static boolean importFile(String fileName, Realm realm) {
        ExhibitorParser parser = new ExhibitorParser(realm);
        // The counter is static, so it is reset here before a new import.
        exhibitorCount = 0;
        InputStream in = null;
        try {
            File file = new File(fileName);
            if (!file.exists()) {
                return true;
            }
            in = AppUtils.wrapInputStream(new FileInputStream(file));
            parser.parseStream(in);
            in.close();
        }
        catch (IOException | XmlPullParserException e) {
            Log.e(AppUtils.packageName, "readAllExhibitorsFromFile: " + e);
            e.printStackTrace();
            boolean bl = false;
            return bl;
        }
        finally {
            if (in != null) {
                try {
                    in.close();
                }
                catch (IOException e) {
                    Log.e(AppUtils.packageName, "cannot close inputstream: " + e);
                }
            }
        }
        return true;
    }

    private void logDebug(String msg) {
        if (this.debug) {
            Log.i("Exhibitor Parser", msg);
        }
    }

    /**
     * Posts a required UpdateInfo on the default EventBus. The message is a space followed by the
     * running count, so the third saved organization sends " 3".
     */
    private void postExhibitorEvent() {
        UpdateInfo event = new UpdateInfo();
        event.required = true;
        event.message = " " + exhibitorCount;
        EventBus.getDefault().post(event);
    }
}
