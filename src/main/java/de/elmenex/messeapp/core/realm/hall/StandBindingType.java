/*
 * Kinds of stand binding, each with a lower-case label; fromName maps a label to its type ignoring
 * case, while StandBinding.getType uses the constant name instead.
 */
package de.elmenex.messeapp.core.realm.hall;

public enum StandBindingType {

    MAIN("main"), SECONDARY("secondary"), SPECIAL("special");

    private String label;

    StandBindingType(String label) {
        this.label = label;
    }

    public static StandBindingType fromName(String standBindingTypeName) {
        for (StandBindingType type : StandBindingType.values()) {
            // Case-insensitive, so "Main" gives MAIN; a null name matches nothing and reaches the
            // throw.
            if (type.label.equalsIgnoreCase(standBindingTypeName)) {
                return type;
            }
        }
        throw new IllegalArgumentException("no stand binding type for type name " + standBindingTypeName);
    }
}
