/*
 * Handles Boolean elements of a managed list backed by an OsList. Reads cast the list value at an
 * index to Boolean, a(Object) checks the value type, and the add, insert and set overrides unbox
 * the value into the matching OsList call.
 */
package io.realm;

import io.realm.internal.OsList;

import java.util.Locale;

import javax.annotation.Nullable;

final class c_2 extends ManagedListOperator {

    @Nullable
    @Override
    public Object b(int index) {
        return a(index);
    }

    c_2(BaseRealm realm, OsList osList, Class clazz) {
        super(realm, osList, clazz);
    }

    @Nullable
    public Boolean a(int index) {
        return (Boolean) b.f(index);
    }

    @Override
    protected void a(@Nullable Object value) {
        if (value == null) {
            return;
        }
        if (!(value instanceof Boolean)) {
            throw new IllegalArgumentException(
                    String.format(Locale.ENGLISH,
                            "Unacceptable value type. Acceptable: %1$s, actual: %2$s .",
                            "java.lang.Boolean", value.getClass().getName()));
        }
    }

    @Override
    public void b(Object value) {
        osList.addBoolean((boolean) value);
    }

    @Override
    public void a(int index, Object value) {
        osList.insertBoolean(index, (boolean) value);
    }

    @Override
    protected void b(int index, Object value) {
        osList.setBoolean(index, (boolean) value);
    }

    @Override
    public boolean a() {
        return false;
    }
}
