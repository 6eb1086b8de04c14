/*
 * Adapts ManagedListOperator to lists of byte[] elements, turning add, insert and set into the
 * OsList binary calls.
 */
package io.realm;

import io.realm.internal.OsList;

import java.util.Locale;

import javax.annotation.Nullable;

final class b_2 extends ManagedListOperator<byte[]> {
    b_2(BaseRealm realm, OsList osList, Class<byte[]> clazz) {
        super(realm, osList, clazz);
    }

    /**
     * Accepts null and byte[]; any other type throws IllegalArgumentException naming the actual
     * class, so passing a String reports java.lang.String as the actual type.
     */
    @Override
    protected void a(@Nullable Object value) {
        if (value == null) {
            return;
        }
        if (!(value instanceof byte[])) {
            throw new IllegalArgumentException(String.format(Locale.ENGLISH, "Unacceptable value type. Acceptable: %1$s, actual: %2$s .", "byte[]", value.getClass().getName()));
        }
    }

    @Override
    public void b(Object value) {
        osList.addBinary((byte[]) value);
    }

    @Override
    public void a(int index, Object value) {
        osList.insertBinary(index, (byte[]) value);
    }

    @Override
    protected void b(int position, Object value) {
        osList.setBinary(position, (byte[]) value);
    }

    @Override
    public boolean a() {
        return false;
    }

    /**
     * Reads element index through b.f and casts it to byte[]; the result may be null.
     */
    @Nullable
    public byte[] a(int index) {
        return (byte[]) b.f(index);
    }

    @Nullable
    @Override
    public byte[] b(int index) {
        return a(index);
    }
}
