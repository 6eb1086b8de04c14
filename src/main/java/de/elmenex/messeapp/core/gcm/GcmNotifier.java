/*
 * Builds and posts a system notification from a push data bundle. The "message" text is used both
 * as the collapsed content text and as the expanded big-text body, with the app name as title. A
 * "sound" key adds the default notification tone, and tapping the notification opens the app's
 * main activity. The context comes from the injected provider on each call.
 */
package de.elmenex.messeapp.core.gcm;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.R;
import de.elmenex.module.android.util.StringUtils2;

import javax.inject.Inject;
import javax.inject.Provider;

public class GcmNotifier {

	private Provider<Context> contextProvider;

	@Inject
	GcmNotifier(final Provider<Context> contextProvider) {
		this.contextProvider = contextProvider;
	}

	/**
	 * Returns early, posting nothing, when StringUtils2.isBlank rejects the message, so a bundle
	 * carrying only a "sound" key shows nothing.
	 */
	public void showNotification(final Bundle data) {

		final String message = data.getString("message");

		if(StringUtils2.isBlank(message)) {
			return;
		}

		final Context context = contextProvider.get();

		final NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context);
		mBuilder.setSmallIcon(R.drawable.ic_notification);
		mBuilder.setContentTitle(StringUtils2.getString2(context, R.string.app_name));
		mBuilder.setContentText(message);
		final NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
		bigTextStyle.setBigContentTitle(StringUtils2.getString2(context, R.string.app_name));
		bigTextStyle.bigText(message);
		mBuilder.setStyle(bigTextStyle);

		final String soundOption = data.getString("sound");

		// Only the presence of the key matters: any value turns sound on, and only a missing key
		// leaves the notification silent.
		if (soundOption != null) {
			mBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
		}

		final Intent resultIntent = new Intent(context, AppContext.getInstance().getMainActivityClass());
		// The truncated current time is the request code, so successive notifications get their
		// own PendingIntent instead of sharing one.
		mBuilder.setContentIntent(
			PendingIntent.getActivity(context, (int) System.currentTimeMillis(), resultIntent, 0));

		final NotificationManager mNotificationManager =
			(NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

		final Notification notification = mBuilder.build();
		// Auto-cancel removes the notification from the shade once the user taps it.
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		// A time-based id makes each message a new notification rather than replacing the previous
		// one; two posts in the same millisecond would share an id.
		mNotificationManager.notify((int) System.currentTimeMillis(), notification);
	}
}
