/*
 * Builds a hall-plan URL by appending target and banner query parameters, then a markedstands
 * parameter holding a JSON-like array with one entry per mark type: selected, whereami, favorite
 * and group. Favorite and group entries are read from Realm. Favourites come from exhibitor IDs in
 * the secondary realm and those exhibitors' stand bindings. Groups come from stands whose
 * exhibitors carry the given category IDs. The fields url, markedStands and hasEntries are shared
 * by the private helpers and cleared by reset() at the start of each buildUrl call, so builds on
 * one instance cannot interleave.
 */
package de.elmenex.messeapp.core.hallplan;

import android.util.Log;

import de.elmenex.messeapp.core.AppConfig;
import de.elmenex.messeapp.core.realm.RealmUtils;
import de.elmenex.messeapp.core.realm.UserContentType;
import de.elmenex.messeapp.core.realm.exhibitor.ExhibitorRealmObject;
import de.elmenex.messeapp.core.realm.exhibitor.ExhibitorRepository;
import de.elmenex.messeapp.core.realm.hall.Stand;
import de.elmenex.messeapp.core.realm.hall.StandBinding;
import de.elmenex.messeapp.core.realm.hall.StandRepository;
import de.elmenex.messeapp.core.tools.AppUtils;

import io.realm.RealmResults;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class HallplanUrlBuilder {

    private static final String TAG = "p";

    /**
     * Becomes true once appendStand has written an entry, and decides whether the next entry needs
     * a leading comma.
     */
    private boolean hasEntries;

    private String url;
    private String markedStands;

    /**
     * Without this, hasEntries would stay true from the previous build, and the next array would
     * start with a stray comma.
     */
    private void reset() {
        hasEntries = false;
        url = "";
        markedStands = null;
    }

    /**
     * target is sent as its own parameter and also takes the hall-name position in the selected
     * and whereami stand strings. Example: target H1 and standUnit 12, with no other entries,
     * append &target=H1, the banner flag and
     * &markedstands=[{"stands":"H1,12","markType":"selected"}].
     */
    public String buildUrl(String url, String target, String standUnit, String whereAmIStand, Set<String> groupStandUnits) {
        reset();

        this.url = url;
        this.url += "&target=" + target;
        this.url += "&useBannerInStands=" + AppConfig.getInstance().useBannerInStands;

        appendMarkedStands(target, standUnit, whereAmIStand, groupStandUnits);
        return this.url;
    }

    /**
     * Each builder returns null when it has nothing to mark, so only present entries are
     * collected. If all four are null, no markedstands parameter is appended at all.
     */
    private void appendMarkedStands(String target, String standUnit, String whereAmIStand, Set<String> groupStandUnits) {
        List<String> markStandUrlParameters = new LinkedList<>();

        String selectedMarkedStands = buildSelectedEntry(target, standUnit);
        if (selectedMarkedStands != null)
            markStandUrlParameters.add(selectedMarkedStands);

        String whereAmIStandEntry = buildWhereAmIEntry(target, whereAmIStand);
        if (whereAmIStandEntry != null)
            markStandUrlParameters.add(whereAmIStandEntry);

        String favoriteStandsStandUnits = buildFavoriteEntry();
        if (favoriteStandsStandUnits != null)
            markStandUrlParameters.add(favoriteStandsStandUnits);

        String groupStandUnitsEntry = buildGroupEntry(groupStandUnits);
        if (groupStandUnitsEntry != null)
            markStandUrlParameters.add(groupStandUnitsEntry);

        if (!markStandUrlParameters.isEmpty()) {
            markedStands = "&markedstands=[";

            for (String parameter : markStandUrlParameters)
                appendStand(parameter);

            markedStands += "]";

            this.url += markedStands;
        }
    }

    /**
     * Writes the first entry bare and prefixes each later one with a comma, giving [a,b,c].
     */
    private void appendStand(String stands) {
        if (stands != null) {
            if (hasEntries)
                markedStands += ",";
            markedStands += stands;

            hasEntries = true;
        }
    }

    /**
     * Returns a group entry only when the category lookup found at least one stand.
     */
    private String buildGroupEntry(Set<String> groupStandUnits) {
        String stubIds = buildStandIds(groupStandUnits);

        if (!AppUtils.isEmpty(stubIds)) {
            return buildEntry(stubIds, "group");
        }

        return null;
    }

    /**
     * Set entries are matched against categoryId reached through
     * standBindings.exhibitor.categoryBindings.category, so a stand qualifies when any bound
     * exhibitor has one of the categories. The result is a flat comma list of hall,stand pairs.
     * For example, halls A and Hall 2 with stands 5 and 7 give A,5,Hall_2,7. An empty set returns
     * null before any repository is opened, and any exception is logged and yields null.
     */
    public String buildStandIds(Set<String> standUnits) {
        if (standUnits.isEmpty()) {
            return null;
        }

        try (StandRepository standRepository = StandRepository.newBuilder().build()) {
            RealmResults<Stand> result = standRepository.getRealm()
                    .where(Stand.class)
                    .in(RealmUtils.joinDotted("standBindings",
                            "exhibitor",
                            "categoryBindings",
                            "category",
                            "categoryId"),
                            standUnits.toArray(new String[standUnits.size()]))
                    .findAll();

            String urlParameters = "";
            for (Stand stand : result) {
                // A missing hall name becomes _, and each non-alphanumeric character is replaced
                // by _ so the pair separators stay unambiguous.
                String hallName = stand.getHall().getName();
                if (hallName == null) {
                    hallName = "_";
                }

                urlParameters += ","
                        + hallName.replaceAll("[^A-Za-z0-9]", "_")
                        + "," + stand.getName();
            }

            if (!"".equals(urlParameters)) {
                // Every pair was prefixed with a comma, so the first character is dropped.
                urlParameters = urlParameters.substring(1);
            }

            if (!AppUtils.isEmpty(urlParameters)) {
                return urlParameters;
            }
        } catch (Exception error) {
            Log.e(TAG, "faild to build stand list", error);
        }

        return null;
    }

    private String buildEntry(String stands, String markType) {
        if (stands != null) {
            return "{" +
                    "\"stands\":\"" + stands + "\"," +
                    "\"markType\":\"" + markType + "\"" +
                    "}";
        }
        return null;
    }

    private String buildSelectedEntry(String target, String standUnit) {
        if (standUnit != null) {
            String stands = target + "," + standUnit;
            return buildEntry(stands, "selected");
        }
        return null;
    }

    private String buildWhereAmIEntry(String target, String whereAmIStand) {
        if (whereAmIStand != null) {
            String stands = target + "," + whereAmIStand;
            // One whereami stand produces two entries, whereami and selected, joined by a comma.
            // appendStand then adds them as a single list element.
            return buildEntry(stands, "whereami") + "," + buildEntry(stands, "selected");
        }
        return null;
    }

    public String buildFavoriteEntry() {
        String standIds = loadFavoriteIds();
        if (!AppUtils.isEmpty(standIds)) {
            return buildEntry(standIds, "favorite");
        }

        return null;
    }

    /**
     * Favourite exhibitor IDs come from the secondary realm and the exhibitors from the primary
     * realm. With no favourites the query is skipped, and the empty list leads to null. Each stand
     * binding adds one hall,stand pair, so an exhibitor with two stands contributes two pairs.
     * Errors are logged and return null.
     */
    public String loadFavoriteIds() {
        try (ExhibitorRepository exhibitorRepository = ExhibitorRepository.builder().build()) {
            String[] favoriteIds = RealmUtils.getFavoriteIdArray(exhibitorRepository.getSecondaryRealm(), UserContentType.EXHIBITOR);

            List<ExhibitorRealmObject> exhibitors = Collections.emptyList();
            if (favoriteIds.length > 0) {
                exhibitors = exhibitorRepository.getRealm()
                        .where(ExhibitorRealmObject.class)
                        .in("realmId", favoriteIds)
                        .findAll();
            }

            String urlParameters = "";
            for (ExhibitorRealmObject exhibitor : exhibitors) {
                for (StandBinding standBinding : exhibitor.getStandBindings()) {
                    Stand stand = standBinding.getStand();
                    String hallName = stand.getHall().getName();

                    if (hallName == null) {
                        hallName = "_";
                    }

                    urlParameters += "," + hallName.replaceAll("[^A-Za-z0-9]", "_") + ","
                            + stand.getName();
                }
            }

            if (!"".equals(urlParameters)) {
                urlParameters = urlParameters.substring(1);
            }

            if (!AppUtils.isEmpty(urlParameters)) {
                return urlParameters;
            }
        } catch (Exception error) {
            Log.e(TAG, "failed to get favorites", error);
        }

        return null;

    }
}
