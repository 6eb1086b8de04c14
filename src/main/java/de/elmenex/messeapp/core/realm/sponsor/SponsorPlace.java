/*
 * Realm entity for a sponsor place, holding a page id, a place kind and a list of key/value
 * PendingItem properties. findValue looks up a property by its BannerPlace key. findLongValue and
 * getBindingMode parse that string into a number or a binding mode, each falling back to a default
 * when the value is missing or unreadable. The dataSources and confirmed fields are reached
 * through getWeight/setWeight and getActive/setActive, which SponsorPlaceRepository uses for
 * source flags and confirmation.
 */
package de.elmenex.messeapp.core.realm.sponsor;

import android.util.Log;

import java.util.Locale;

import de.elmenex.data.api.Labeled;
import de.elmenex.messeapp.core.realm.pending.PendingItem;
import de.elmenex.module.android.bannerengine.BannerPlace;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class SponsorPlace extends RealmObject implements Labeled {

    @PrimaryKey
    public String realmId;

    int dataSources;

    boolean confirmed;

    public String pageId;

    public String sponsorPlaceKind;

    public RealmList<PendingItem> properties;

    public SponsorPlace() {
    }

    public SponsorPlace(String value) {
        setRealmId(value);
    }

    public String findValue(BannerPlace.Property key) {
        final RealmList<PendingItem> properties = getItems();

        if (properties == null) {
            return null;
        }

        // Scans in list order; the first property whose key equals the wanted key wins, and no
        // match yields null.
        for (final PendingItem entry : properties) {
            if (entry.getKey().equals(key.getKey())) {
                final String result = entry.getValue();

                return result;
            }
        }

        return null;
    }

    public long findLongValue(BannerPlace.Property key, long defaultValue) {
        final String maybeValue = findValue(key);

        try {
            // A missing key passes null, which parseLong also rejects with NumberFormatException,
            // so null or "4.2" give defaultValue while "42" gives 42.
            final long value = Long.parseLong(maybeValue);

            return value;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public MultiSponsorBindingMode getBindingMode() {
        final String raw = findValue(BannerPlace.Property.MULTI_SPONSOR_BINDING_MODE);

        if (raw == null) {
            return MultiSponsorBindingMode.OVERRIDE;
        }

        final MultiSponsorBindingMode result;

        try {
            // Locale.ROOT keeps casing independent of the device language, so "deactivated" maps
            // to DEACTIVATED even where "i" would upper-case differently; "additive" gives
            // ADDITIVE.
            result = MultiSponsorBindingMode.valueOf(raw.toUpperCase(Locale.ROOT));
        } catch (IllegalArgumentException e) {
            Log.e("MultiSponsorBindingMode", "unknown multi binding mode value: " + raw + ", return default");

            return MultiSponsorBindingMode.OVERRIDE;
        }

        return result;
    }

    @Override
    public String getLabel3() {
        return getRealmId();
    }

    public void setWeight(int value) {
        dataSources = value;
    }

    public void setItems(RealmList<PendingItem> value) {
        properties = value;
    }

    public void setRealmId(String value) {
        realmId = value;
    }

    public void setActive(boolean value) {
        confirmed = value;
    }

    public void setPageId(String value) {
        pageId = value;
    }

    public String getRealmId() {
        return realmId;
    }

    public void setSponsorPlaceKind(String value) {
        sponsorPlaceKind = value;
    }

    public int getWeight() {
        return dataSources;
    }

    public boolean getActive() {
        return confirmed;
    }

    public String getPageId() {
        return pageId;
    }

    public String getSponsorPlaceKind() {
        return sponsorPlaceKind;
    }

    public RealmList<PendingItem> getItems() {
        return properties;
    }

    public enum MultiSponsorBindingMode {

        OVERRIDE,

        ADDITIVE,

        DEACTIVATED
    }
}
