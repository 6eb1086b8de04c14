/*
 * Gives each named request purpose a fixed integer code and maps codes back to constants.
 */
package de.elmenex.messeapp.core.request;

// enum of request codes
public enum RequestCode {

    UNDEFINED(0),
    CORE_MAIN_ACTIVITY_REQUEST_CODE(1),
    START_SPONSOR_SPLASH_ACTIVITY_REQUEST_CODE(2),
    CALENDAR_REQUEST_CODE(3),
    /**
     * Codes do not follow declaration order (6 comes before 4), so ordinal() differs from code;
     * always compare using the code field.
     */
    ADD_CONTACT_REQUEST_CODE(6),
    DEFAULT_PERMISSION_REQUEST_CODE(4),
    MATCH_PROFILE(5),
    DASHBOARD_ACTIVIY_REQUEST_CODE(7),
    ROUTING_ENTRANCE_PICKER_ACTIVIY(8),
    MATCH_CONNECTION(9),
    MATCH_PROFILE_PICTURE(10),
    MATCH_PROFILE_INTERESTS(11)
    ;


    public final int code;

    RequestCode(int code) {
        this.code = code;
    }

    /**
     * Scans values() in order and returns the first constant whose code matches. Codes with no
     * match, e.g. 12, map to UNDEFINED, the same constant that code 0 gives.
     */
    public static RequestCode fromCode(int code) {
        for (RequestCode requestCode : values()) {
            if (requestCode.code == code) {
                return requestCode;
            }
        }
        return UNDEFINED;
    }
}
