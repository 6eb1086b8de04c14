/*
 * Realm-stored configuration whose type and date are kept as text columns and exposed as typed
 * values through Kotlin property delegates created in the constructor. setType and
 * setFromUtcDateTime convert through those delegates into typeString and fromUtcDateTimeString,
 * which are what Realm stores and what RootElementConfigManager hashes into the primary key.
 * Groups whose parentRootElement points at a config are reachable from it as a backlink.
 */
package de.elmenex.messeapp.core.realm.root;

import de.elmenex.data.api.Labeled;
import de.elmenex.messeapp.core.preferences.DateDelegate;
import de.elmenex.messeapp.core.preferences.EnumPropertyDelegate;

import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.Ignore;
import io.realm.annotations.LinkingObjects;
import io.realm.annotations.PrimaryKey;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Field use as the accessors show: realmId holds the key, typeString the Type text, dataSources the
 * packed data-source flags, customValue a custom value and fromUtcDateTimeString the date text.
 */
public class RootElementConfig extends RealmObject implements Labeled {

    // Eigenschaften, deren Werte über Delegates gelesen und geschrieben werden
    static final KProperty[] delegatedProperties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(RootElementConfig.class), "type", "getType()Lde/elmenex/messeapp/core/realm/root/RootElementConfig$Type;")), Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(RootElementConfig.class), "fromUtcDateTime", "getFromUtcDateTime()Ljava/util/Date;"))};

    @PrimaryKey
    @NotNull protected String realmId;
    @NotNull protected String typeString;
    protected int dataSources;
    @Nullable public String customValue;
    @Nullable protected String fromUtcDateTimeString;
    protected boolean confirmed;

    @Override
    @NotNull
    public String getLabel3() {
        return getRealmId();
    }

    public void setRealmId(String realmId) {
        this.realmId = realmId;
    }

    public void setTypeString(String typeString) {
        this.typeString = typeString;
    }

    public void setDataSources(int dataSources) {
        this.dataSources = dataSources;
    }

    public void setCustomValue(String customValue) {
        this.customValue = customValue;
    }

    public void setFromUtcDateTimeString(String fromUtcDateTime) {
        this.fromUtcDateTimeString = fromUtcDateTime;
    }

    public void setConfirmed(boolean confirmed) {
        this.confirmed = confirmed;
    }

    public String getRealmId() {
        return realmId;
    }

    public String getTypeString() {
        return typeString;
    }

    public int getDataSources() {
        return dataSources;
    }

    public String getCustomValue() {
        return customValue;
    }

    public String getFromUtcDateTimeString() {
        return fromUtcDateTimeString;
    }

    public boolean isConfirmed() {
        return confirmed;
    }


    @Ignore
    @Nullable private final DateDelegate fromUtcDateTimeProperty;

    /**
     * Locale.US keeps digits and separators fixed whatever the device locale, and the UTC zone
     * makes the stored text independent of the device time zone.
     */
    private final SimpleDateFormat createDateFormat() {

        final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        return dateFormat;
    }

    /**
     * Reads through the delegate with the fromUtcDateTime property reference, which is index 1 of
     * delegatedProperties.
     */
    @Nullable public final Date getFromUtcDateTime() {

        return fromUtcDateTimeProperty.getValue(this,  delegatedProperties[1]);
    }

    public final void setFromUtcDateTime(@Nullable Date fromUtcDateTime) {
        fromUtcDateTimeProperty.setValue(this,  delegatedProperties[1], fromUtcDateTime);
    }

    public enum Type { NAVIGATION_DRAWER, DASHBOARD, APP_SHORTCUTS, UNDEFINED }

    @Ignore
    @NotNull private final EnumPropertyDelegate typeProperty;

    /**
     * Writes through the delegate, so the stored typeString is the text EnumPropertyDelegate
     * produces for the constant, and that text then enters the key hash on the next save.
     */
    public final void setType(@NotNull Type type) {

        typeProperty.setValue(this, delegatedProperties[0], type);
    }

    /**
     * realmId and typeString start as empty text; the real key is only set when
     * RootElementConfigManager.updateKey runs during a save.
     */
    public RootElementConfig() {

        setRealmId("");
        setTypeString("");

        // Type is kept as text in typeString through getTypeString() and setTypeString(); UNDEFINED
        // is handed in as the default.
        this.typeProperty = new EnumPropertyDelegate<>(Type.UNDEFINED, (Function0<String>) () -> getTypeString(),
                (Function1<String, Unit>) it -> {

                    setTypeString(it);
                    return Unit.INSTANCE;
                });

        // The date is kept as text in fromUtcDateTimeString through its getter and setter.
        this.fromUtcDateTimeProperty = new DateDelegate<>(this.createDateFormat(), (Function0<String>) () -> getFromUtcDateTimeString(),
                (Function1<String, Unit>) it -> {

                    setFromUtcDateTimeString(it);
                    return Unit.INSTANCE;
                });

    }

    public RealmResults<RootItemGroup> getItemGroups() {

        return groups;
    }

    /**
     * Realm backlink, filled by Realm with every RootItemGroup whose parentRootElement is this
     * config; it is read-only and null on an unmanaged object such as a copyFromRealm result.
     */
    @LinkingObjects("parentRootElement")
    @Nullable public RealmResults<RootItemGroup> groups;
}
