package de.elmenex.messeapp.core.realm.root;

import de.elmenex.data.api.Labeled;
import de.elmenex.messeapp.core.preferences.DateDelegate;
import de.elmenex.messeapp.core.preferences.EnumPropertyDelegate;

import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.cw;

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
 * Field use as the accessors show: label holds the key, ownerId the Type text, position the packed
 * data-source flags, parentId a custom value and childId the date text.
 */
public class RootElementConfig extends RealmObject implements Labeled, cw {

    // Eigenschaften, deren Werte über Delegates gelesen und geschrieben werden
    static final KProperty[] delegatedProperties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.a(RootElementConfig.class), "type", "getType()Lde/elmenex/messeapp/core/realm/root/RootElementConfig$Type;")), Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.a(RootElementConfig.class), "fromUtcDateTime", "getFromUtcDateTime()Ljava/util/Date;"))};

    @NotNull protected String label; // (realmId)
    @NotNull protected String ownerId; // (typeString)
    protected int position; // (datasources)
    @Nullable public String parentId; // (custom value)
    @Nullable protected String childId; // (fromUtcDateTime)
    protected boolean confirmed;

    @Override
    @NotNull
    public String getLabel3() {
        return c();
    }

    @Override
    public void a(String realmId) {
        this.label = realmId;
    }

    @Override
    public void b(String typeString) {
        this.ownerId = typeString;
    }

    @Override
    public void a(int dataSources) {
        this.position = dataSources;
    }

    @Override
    public void c(String customValue) {
        this.parentId = customValue;
    }

    @Override
    public void d(String fromUtcDateTime) {
        this.childId = fromUtcDateTime;
    }

    @Override
    public void a(boolean confirmed) {
        this.confirmed = confirmed;
    }

    @Override
    public String c() {
        return label;
    }

    @Override
    public String f() {
        return ownerId;
    }

    @Override
    public int d() {
        return position;
    }

    @Override
    public String g() {
        return parentId;
    }

    @Override
    public String h() {
        return childId;
    }

    @Override
    public boolean e() {
        return confirmed;
    }


    @Nullable private final DateDelegate fromUtcDateTimeProperty;

    /**
     * Fixed pattern in UTC with Locale.US, so the stored text does not depend on the device time
     * zone or locale.
     */
    private final SimpleDateFormat createDateFormat() {

        final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        return dateFormat;
    }

    /**
     * Reads childId through the date delegate, parsed with the pattern from createDateFormat.
     */
    @Nullable public final Date getFromUtcDateTime() {

        return fromUtcDateTimeProperty.getValue(this,  delegatedProperties[1]);
    }

    public final void setFromUtcDateTime(@Nullable Date fromUtcDateTime) {
        fromUtcDateTimeProperty.setValue(this,  delegatedProperties[1], fromUtcDateTime);
    }

    public enum Type { NAVIGATION_DRAWER, DASHBOARD, APP_SHORTCUTS, UNDEFINED }

    @NotNull private final EnumPropertyDelegate typeProperty;

    public final void setType(@NotNull Type type) {

        typeProperty.setValue(this, delegatedProperties[0], type);
    }

    public RootElementConfig() {

        a("");
        b("");

        // Type is kept as text in ownerId through f() and b(); UNDEFINED is handed in as the
        // default.
        this.typeProperty = new EnumPropertyDelegate<>(Type.UNDEFINED, (Function0<String>) () -> f(),
                (Function1<String, Unit>) it -> {

                    b(it);
                    return Unit.INSTANCE;
                });

        // The date is kept as text in childId through h() and d().
        this.fromUtcDateTimeProperty = new DateDelegate<>(this.createDateFormat(), (Function0<String>) () -> h(),
                (Function1<String, Unit>) it -> {

                    d(it);
                    return Unit.INSTANCE;
                });

    }

    public RealmResults<RootItemGroup> getItemGroups() {

        return itemGroups;
    }

    @Nullable public RealmResults<RootItemGroup> itemGroups;
}
