/*
 * Imports sponsor data from an XML file into Realm: sponsor places with their configuration
 * key/value items, sponsor graphics, and sponsor bindings that tie a place or a set of page
 * filters to a graphic. readSponsorsFromFile builds a parser that creates one repository per
 * entity kind on the given Realm, marks all existing entries unconfirmed, then reads the three
 * sections in document order. Places and graphics are kept in maps keyed by their ids so that
 * bindings read later can resolve them. Places and bindings are saved in bulk at the end, while
 * configuration items, images and filters are saved as they are read; afterwards files named by
 * stored images are deleted from the files directory and the repositories are closed.
 */
package de.elmenex.messeapp.core.update.parser;

import android.util.Log;

import de.elmenex.data.api.EntityFlag;
import de.elmenex.messeapp.core.realm.image.ImageEntity;
import de.elmenex.messeapp.core.realm.image.ImageRepository;
import de.elmenex.messeapp.core.realm.pending.PendingItem;
import de.elmenex.messeapp.core.realm.pending.PendingItemManager;
import de.elmenex.messeapp.core.realm.sponsor.Sponsor;
import de.elmenex.messeapp.core.realm.sponsor.SponsorMultiBindingContent;
import de.elmenex.messeapp.core.realm.sponsor.SponsorMultiBindingContentRepository;
import de.elmenex.messeapp.core.realm.sponsor.SponsorPlace;
import de.elmenex.messeapp.core.realm.sponsor.SponsorPlaceRepository;
import de.elmenex.messeapp.core.realm.sponsor.SponsorRepository;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.messeapp.core.update.BaseXmlParser;

import io.realm.RealmList;
import io.realm.Realm;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class SponsorParser extends BaseXmlParser {
    private static int count;

    /**
     * Set from the sponsorGraphics element and prefixed to every image name, so graphics are only
     * valid after that element has been read.
     */
    private String baseUrl = null;

    private SponsorRepository bindingStore;
    private SponsorPlaceRepository placeStore;
    private PendingItemManager configStore;
    private ImageRepository graphicStore;
    private SponsorMultiBindingContentRepository filterStore;

    /**
     * Filled from the sponsorPlaces section and extended by bindings whose place id was not
     * declared there; all values are saved after parsing.
     */
    private Map<String, SponsorPlace> placesById;
    /**
     * Lets bindings look up the image entity by graphic id; only graphics that passed validation
     * are in it.
     */
    private Map<String, ImageEntity> graphicsById;
    private Set<Sponsor> bindings;
    private Realm realm;

    private SponsorParser(Realm realm) {
        this.realm = realm;
    }

    /**
     * Returns true on success and also when the file does not exist, so a missing file counts as
     * nothing to import; false only when reading or parsing throws.
     */
    @SuppressWarnings("UnusedReturnValue")
    public static boolean readSponsorsFromFile(String fileName, Realm realm) {
        final SponsorParser parser = new SponsorParser(realm);
        count = 0;
        boolean ok;

        File file = new File(fileName);

        InputStream inputStream = null;
        if (file.exists()) {
            try {
                inputStream = AppUtils.wrapInputStream(new FileInputStream(file));
                parser.parseDocument(inputStream);
                inputStream.close();
                ok = true;

            } catch (IOException | XmlPullParserException | NumberFormatException e) {
                Log.e(AppUtils.packageName, "readSponsorsFromFile: " + e);
                e.printStackTrace();
                ok = false;

            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        Log.e(AppUtils.packageName, "cannot close inputstream: " + e);
                    }
                }
            }
        } else {
            ok = true;
        }

        return ok;
    }

    private void parseDocument(InputStream inputStream) throws XmlPullParserException, IOException {
        final XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
        factory.setNamespaceAware(true);

        // The pull parser is stored in the inherited field that the skip and tag helpers of the
        // base class work on.
        parser = factory.newPullParser();
        final Reader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"), 4096);
        parser.setInput(reader);

        // The order matters: stores must exist before they are marked unconfirmed, and parsing
        // must run before cleanup and closing.
        createStores();
        configureStores();
        parseSponsors();
        deleteObsoleteGraphics();
        closeStores();
    }

    private void createStores() {
        bindingStore = SponsorRepository.builder().withDataSource(EntityFlag.SPONSOR).withRealm(realm).build();
        placeStore   = SponsorPlaceRepository.builder().withDataSource(EntityFlag.SPONSOR).withRealm(realm).build();
        configStore  = PendingItemManager.builder().withDataSource(EntityFlag.SPONSOR).withRealm(realm).build();
        graphicStore = ImageRepository.newBuilder().withDataSource(EntityFlag.SPONSOR).withRealm(realm).build();
        filterStore  = SponsorMultiBindingContentRepository.builder().withDataSource(EntityFlag.SPONSOR).withRealm(realm).build();
    }

    private void configureStores() {
        bindingStore.setAllConfirmed(false);
        placeStore  .setAllConfirmed(false);
        configStore .setAllConfirmed(false);
        graphicStore.setAllConfirmed(false);
        filterStore .setAllConfirmed(false);
    }

    /**
     * Removes invalid bindings, then walks every stored image and deletes the file of that name
     * under the files directory.
     */
    private void deleteObsoleteGraphics() {
        bindingStore.deleteInvalidEntries();
        placeStore  .getAll();
        configStore .findAll();
        filterStore .getAll();

        for (ImageEntity im : graphicStore.getAllImages()) {
            // Images without a name have no file to delete.
            if (im.getImageName() == null) continue;

            final File file = new File(AppUtils.getFilesPath(), im.getImageName());
            // Names containing path parts such as "../x" canonicalize outside the files directory
            // and are skipped rather than deleted.
            if (!isInsideFolder(new File(AppUtils.getFilesPath(), "."), file)) {
                Log.w("SponsorParser", file.getPath() + " liegt nicht im Dateiverzeichnis.");
                continue;
            }
            if (!file.delete()) {
                Log.w("SponsorParser", file.getAbsolutePath() + " konnte nicht gelöscht werden.");
            }
        }
    }

    /**
     * Compares canonical paths with a trailing separator, so base "/data/files" matches
     * "/data/files/a.png" but not "/data/files2/a.png"; any IOException counts as outside.
     */
    private static boolean isInsideFolder(File base, File file) {
        try {
            final String basePath = base.getCanonicalPath();
            final String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
            return file.getCanonicalPath().startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }

    private void closeStores() {
        bindingStore.close();
        placeStore  .close();
        configStore .close();
        graphicStore.close();
        filterStore .close();
    }

    /**
     * The maps start empty for each run and are cleared afterwards, so no entities from one import
     * leak into the next.
     */
    private void parseSponsors() throws IOException, XmlPullParserException {
        placesById  = new HashMap<>();
        graphicsById= new HashMap<>();
        bindings    = new HashSet<>();

        parseSponsorPlaces();
        parseSponsorGraphics();
        parseSponsorBindings();

        // Places are saved after bindings are parsed because bindings may add places of their own.
        placeStore .saveAll(placesById.values());
        bindingStore.saveAll(bindings);

        placesById  .clear();
        graphicsById.clear();
        bindings    .clear();
    }

    private void parseSponsorPlaces() throws XmlPullParserException, IOException {
        skipToStartTag("sponsorPlaces");
        parser.nextTag();

        // Other child elements are handed to skipPastEndTag with their own name so the loop keeps
        // advancing.
        while(!isEndTag("sponsorPlaces")) {
            if (isStartTag("sponsorPlace")) {
                parseSponsorPlace();

            } else {
                skipPastEndTag(parser.getName());
            }
        }
    }

    private void parseSponsorPlace() throws IOException, XmlPullParserException {
        final SponsorPlace item = new SponsorPlace();

        final String id = parser.getAttributeValue(null, "id");
        item.setRealmId(id);
        item.setPageId(parser.getAttributeValue(null, "pageId"));
        item.setSponsorPlaceKind(parser.getAttributeValue(null, "werbeform"));

        // The configuration element is expected inside every sponsorPlace; each of its children
        // becomes one key/value item.
        skipToStartTag("configuration");
        parser.nextTag();

        RealmList<PendingItem> configuration = new RealmList<>();
        while (!isEndTag("configuration")) {
            parseConfiguration(configuration);
        }
        configStore.saveItems(configuration);

        item.setItems(configuration);

        // A later place with the same id replaces the earlier one in the map.
        placesById.put(id, item);
        skipPastEndTag("sponsorPlace");
    }

    /**
     * Uses the element name as key and its text as value, e.g. <width>300</width> gives ("width",
     * "300").
     */
    private void parseConfiguration(RealmList<PendingItem> configuration) throws XmlPullParserException, IOException {
        final String key   = parser.getName();
        final String value = readElementText(key);

        configuration.add(new PendingItem(key, value));
    }

    private void parseSponsorGraphics() throws XmlPullParserException, IOException {
        skipToStartTag("sponsorGraphics");

        // Read before nextTag because the attribute belongs to the current start tag.
        baseUrl = parser.getAttributeValue(null, "baseUrl");
        parser.nextTag();

        // Stops at the first element that is not a sponsorGraphic, then skips to the end of the
        // section.
        while (isStartTag("sponsorGraphic")) {
            parseSponsorGraphic();
        }
        skipPastEndTag("sponsorGraphics");
    }

    private void parseSponsorGraphic() throws XmlPullParserException, IOException {

        //  id=\"33\" image=\"foo.png\" version=\"123\"/>


        String   id        = parser.getAttributeValue(null, "id");
        String   imgName   = parser.getAttributeValue(null, "image");
        String   startTime = parser.getAttributeValue(null, "version");

        addGraphic(id, imgName, startTime);

        skipPastEndTag("sponsorGraphic");
    }

    private void addGraphic(String id, String imgName, String startTime) {
        // Graphics missing id, image or version are skipped, so bindings referring to them get no
        // image.
        if (!isValidGraphic(id, imgName, startTime)) return;

        final String url = baseUrl + imgName;

        final ImageEntity entity = new ImageEntity();
        entity.setImageName(imgName);
        entity.setImageUrl(url);
        // The version must be a decimal long. Other text throws NumberFormatException, which
        // readSponsorsFromFile reports as a failed import.
        entity.setVersion(Long.parseLong(startTime));
        graphicStore.saveImage(entity);

        // A duplicate id overwrites the earlier entry in the map, though both images have been
        // saved.
        graphicsById.put(id, entity);
    }

    private boolean isValidGraphic(String id, String imgName, String startTime) {
        return !AppUtils.isEmpty(id) && !AppUtils.isEmpty(imgName) && !AppUtils.isEmpty(startTime);
    }

    private void parseSponsorBindings() throws XmlPullParserException, IOException {
        skipToStartTag("sponsorBindings");
        parser.nextTag();

        while (isStartTag("sponsorBinding"))
            parseSponsorBinding();

        skipPastEndTag("sponsorBindings");
    }

    /**
     * Bindings are read after places and graphics, so placesById and graphicsById are complete
     * when referenced.
     */
    private void parseSponsorBinding() throws XmlPullParserException, IOException {
        final String id             = parser.getAttributeValue(null, "id");
        final String placeId        = parser.getAttributeValue(null, "sponsorPlaceId");
        final String graphicId      = parser.getAttributeValue(null, "graphicId");
        final String link           = parser.getAttributeValue(null, "target");
        final String actionId       = parser.getAttributeValue(null, "targetParam");

    // check ids

        boolean mustDrop = AppUtils.isEmpty(id) || AppUtils.isEmpty(graphicId);


    // set binding param

        Sponsor binding = new Sponsor();

        // If id or graphicId is empty, the binding stays without a title, place or graphic. Its
        // includes are still read, but it is not kept.
        if (!mustDrop) {
            binding.setTitle(id);

            if (placeId != null) {
                SponsorPlace place;
                if (placesById.containsKey(placeId)) {
                    place = placesById.get(placeId);

                } else {
                    // Unknown place ids are turned into new places: "home_top" gives page id
                    // "home" and kind "top".
                    place = new SponsorPlace(placeId);
                    if (placeId.contains("_")) {
                        place.setPageId(placeId.substring(0, placeId.lastIndexOf("_")));
                    }
                    // Without an underscore lastIndexOf is -1, so the whole id becomes the kind
                    // and no page id is set.
                    place.setSponsorPlaceKind(placeId.substring(placeId.lastIndexOf("_") + 1));
                    placesById.put(placeId, place);
                }

                binding.setPlace(place);
            }

            // Yields null when the graphic id was not among the valid graphics read earlier.
            binding.setLocation(graphicsById.get(graphicId));
            binding.setSubtitle(link);
            binding.setDescription(actionId);
        }

        // Moves from the binding's start tag to its first child so the filter loops see
        // include/exclude tags.
        parser.nextTag();
        parseBindingFilters(binding);


    // either a place id or includes is required

        if (!mustDrop && (placeId != null ^ !binding.getSessions().isEmpty())) { // xor
            // Kept only with both ids and exactly one of a place id or a non-empty include list; a
            // place id with no includes is kept, but a place id with two includes, or neither, is
            // logged below.
            bindings.add(binding);

        } else {
            Log.w("SponsorParser", "invalid sponsor " + binding.getTitle() +
                    ", place-id xor includes is required. place-id:" + placeId + " includes size: " + binding.getSessions().size());
        }

        skipPastEndTag("sponsorBinding");
    }

    /**
     * Includes must all come before excludes; the first exclude ends the include loop and an
     * include after it is not read here.
     */
    private void parseBindingFilters(Sponsor binding) throws XmlPullParserException, IOException {

        RealmList<SponsorMultiBindingContent> includes = new RealmList<>();

        while (isStartTag("include")) {
            SponsorMultiBindingContent filter = new SponsorMultiBindingContent();
            filter.setSponsorPlacePattern(parser.getAttributeValue(null, "pagePathPattern"));
            filter.setSponsorPlaceKind(parser.getAttributeValue(null, "werbeform"));

            includes.add(filter);
            skipPastEndTag("include");
        }


        RealmList<SponsorMultiBindingContent> excludes = new RealmList<>();
        while (isStartTag("exclude")) {
            SponsorMultiBindingContent filter = new SponsorMultiBindingContent();
            filter.setSponsorPlacePattern(parser.getAttributeValue(null, "pagePathPattern"));
            filter.setSponsorPlaceKind(parser.getAttributeValue(null, "werbeform"));

            excludes.add(filter);
            skipPastEndTag("exclude");
        }

        // Empty lists are not saved, but are still set on the binding so getSessions never returns
        // null afterwards.
        if (!includes.isEmpty()) filterStore.saveAll(includes);
        if (!excludes.isEmpty()) filterStore.saveAll(excludes);

        binding.setSessions(includes);
        binding.setExhibitors(excludes);
    }

}
