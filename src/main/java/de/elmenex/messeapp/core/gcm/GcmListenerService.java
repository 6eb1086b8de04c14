package de.elmenex.messeapp.core.gcm;

import android.os.Bundle;
import android.util.Log;

import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.di.component.AppComponent;
import de.elmenex.messeapp.core.service.ServiceEventRegistrar;

public class GcmListenerService extends com.google.android.gms.gcm.GcmListenerService {
	private static final String TAG = GcmListenerService.class.getSimpleName();

	private ServiceEventRegistrar connection;

	@Override
	public void onCreate() {
		super.onCreate();
		// Opened here and closed in onDestroy, so the session lives as long as the service.
		connection = ServiceEventRegistrar.create(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		connection.close();
	}

	/**
	 * Called when message is received.
	 *
	 * @param from   SenderID of the sender.
	 * @param data Data bundle containing message data as key/value pairs.
	 *               For Set of keys use data.keySet().
	 */
	@Override
	public void onMessageReceived(String from, Bundle data) {

		AppComponent diComponent = AppContext.getAppComponent();

		// Messages from any sender other than this sender id are dropped without a notification.
		if (!"<GCM_SENDER_ID>".equals(from)) {
			return;
		}
		Log.d(TAG, "message received: " + data.getString("message"));

		diComponent.getGcmRegistry().showNotification(data);
	}

}
