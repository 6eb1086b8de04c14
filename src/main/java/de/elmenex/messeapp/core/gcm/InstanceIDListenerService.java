/*
 * When the instance ID token is refreshed, this restarts RegistrationIntentService so that the new
 * token gets registered again.
 */
package de.elmenex.messeapp.core.gcm;

import android.content.Intent;

public class InstanceIDListenerService extends com.google.android.gms.iid.InstanceIDListenerService {

	@Override
	public void onTokenRefresh() {
		Intent intent = new Intent(this, RegistrationIntentService.class);
		startService(intent);
	}
}
