/*
 * Starts RegistrationIntentService only when Google Play services report that they are available.
 * Otherwise it logs a warning and skips registration.
 */
package de.elmenex.messeapp.core.gcm;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

public final class RegistrationStarter {

	private static final String logTag = "b";

	private RegistrationStarter() {}

	public static void start(final Context context) {

	  final int playServicesAvailable = com.google.android.gms.common.GoogleApiAvailability
			  .getInstance().isGooglePlayServicesAvailable(context);

		// 0 means the Google Play services are available
		if (playServicesAvailable != 0) {
			// Nothing is retried here; registration needs a later call to start.
			Log.w(logTag, "GooglePlayServices not available");
		} else {
			context.startService(new Intent(context, RegistrationIntentService.class));
		}
	}
}
