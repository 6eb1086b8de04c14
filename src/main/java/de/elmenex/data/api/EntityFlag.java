/*
 * Maps each of 24 entity kinds to one bit of an int mask and converts between such masks and
 * EnumSets.
 */
package de.elmenex.data.api;

import java.util.EnumSet;

public enum EntityFlag {
    FLEX_NAVI(0),
    SPONSOR(1),
    EXHIBITOR(2),
    EXHIBITOR_CATEGORY(3),
    NEWS_CATEGORY(4),
    EVENT(5),
    EVENT_CATEGORY(6),
    EVENT_DATE_CATEGORY(7),
    PERSON(8),
    PERSON_FUNCTION(9),
    CUSTOM_ENTITY(10),
    CUSTOM_ENTITY_CATEGORY(11),
    HALLS(12),
    MATCH(13),
    MATCH_CATEGORY(14),
    PRODUCT(15),
    PRODUCT_CATEGORY(16),
    TRADEMARK(17),
    TRADEMARK_CATEGORY(18),
    NEWS(19),
    NEWS_SOURCE(20),
    ROUTING(21),
    STAND_BINDING_CATEGORY(22),
    MAGAZINE(23);

    private int flag;

    /**
     * The bit must be 0 to 30 so that 1 << bit stays positive and never sets the int sign bit. For
     * example, EXHIBITOR(2) stores 4.
     */
    EntityFlag(int bit) {
        if (bit < 0 || bit > 30) {
            throw new IllegalArgumentException("int can only be shifted between 0 and 30");
        }
        flag = 1 << bit;
    }

    /**
     * Adds each constant whose bit is set in flags. For example, 5 (binary 101) yields FLEX_NAVI
     * and EXHIBITOR. Bits with no constant (23 to 31 here) are ignored, and 0 gives an empty set.
     */
    public static EnumSet<EntityFlag> fromFlags(int flags) {
        EnumSet<EntityFlag> set = EnumSet.noneOf(EntityFlag.class);

        for (EntityFlag flag : EntityFlag.values()) {
            if ((flag.getFlag() & flags) != 0) {
                set.add(flag);
            }
        }
        return set;
    }

    /**
     * ORs the bits together, so toFlags(fromFlags(x)) keeps only the bits that have constants. An
     * empty set gives 0, and a null set throws NullPointerException.
     */
    public static int toFlags(EnumSet<EntityFlag> flags) {
        int result = 0;
        for (EntityFlag flag : flags) {
            result |= flag.getFlag();
        }
        return result;
    }

    public int getFlag() {
        return flag;
    }
}
