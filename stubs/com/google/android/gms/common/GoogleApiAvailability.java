/*
 * Stand-in for Google Play services' GoogleApiAvailability (play-services-base is not served): the push services
 * the app asks for are the stand-ins in stubs/, which are always there, so the check reports success (0).
 */
package com.google.android.gms.common;

import android.content.Context;

public class GoogleApiAvailability {

    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isGooglePlayServicesAvailable(Context context) {
        return 0;
    }
}
