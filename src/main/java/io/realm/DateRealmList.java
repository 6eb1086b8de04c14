/*
 * Wraps a native list of Date values. Reads cast each stored element to Date. The value check
 * accepts null and rejects any other non-Date type with an IllegalArgumentException. The append,
 * insert and set overrides cast the value and pass it to the matching OsList date call.
 */
package io.realm;

import io.realm.internal.OsList;

import java.util.Date;
import java.util.Locale;

import javax.annotation.Nullable;

final class DateRealmList extends ManagedListOperator {

    @Override
    @Nullable
    public Object b(int index) {
        return this.getDate(index);
    }

    DateRealmList(BaseRealm baseRealm, OsList osList, Class cls) {
        super(baseRealm, osList, cls);
    }

    @Nullable
    public Date getDate(int index) {
        return (Date) this.b.f(index);
    }

    @Override
    protected void a(@Nullable Object object) {
        if (object == null) {
            return;
        }
        if (!(object instanceof Date)) {
            // The message names the accepted class and the runtime class of the rejected value,
            // using a fixed locale so the text does not change with the device language.
            throw new IllegalArgumentException(String.format(Locale.ENGLISH, "Unacceptable value type. Acceptable: %1$s, actual: %2$s .", Date.class.getName(), object.getClass().getName()));
        }
    }

    @Override
    public void b(Object value) {
        this.osList.addDate((Date)value);
    }

    @Override
    public void a(int pos, Object value) {
        this.osList.insertDate(pos, (Date)value);
    }

    @Override
    protected void b(int pos, Object value) {
        this.osList.setDate(pos, (Date)value);
    }

    @Override
    public boolean a() {
        return false;
    }
}
