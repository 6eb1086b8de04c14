/*
 * Shows a reminder notification for one subevent when started with a "subeventId" extra. onCreate
 * takes the text formatter from the app component. Each onStartCommand looks the subevent up on a
 * new thread and notifies only if the subevent exists and its user entry is active. Tapping the
 * notification opens the main activity with the same id and dismisses it.
 */
package de.elmenex.messeapp.core.favorites;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.realm.event.EventDate;
import de.elmenex.messeapp.core.realm.event.EventDateManager;
import de.elmenex.messeapp.core.realm.u.EventEntry;
import de.elmenex.messeapp.core.tools.AppUtils;

public class SubeventReminderService extends Service {

    private static final String TAG = SubeventReminderService.class.getSimpleName();

    private SubeventTextFormatter textFormatter;

    /**
     * Supplies every text of the reminder notification; each method is called once per reminder
     * and its result goes straight into one builder or style field.
     */
    public interface SubeventTextFormatter {
        String getTitle(EventDate subevent);
        String getText(EventDate subevent);
        String getBigText(EventDate subevent);
        String getSummaryText(EventDate subevent);
        String getSubText(EventDate subevent);
        String getBigContentTitle(EventDate subevent);
    }

    @Override
    public void onCreate() {
        Log.i(TAG, "service created");

        textFormatter = AppContext.getAppComponent().getSubeventTextFormatter();
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The extra is read on the calling thread; the lookup and the notification run on a fresh
        // thread so onStartCommand returns at once.
        final String subeventId = intent.getStringExtra("subeventId");
        new Thread(() -> {
            final EventDate subevent = findSubevent(subeventId);
            if (subevent != null)
                showReminderNotification(subevent);
        }).start();
        // If the process is killed, the system does not recreate the service to redeliver this
        // intent.
        return START_NOT_STICKY;
    }


    // Returns the subevent only while its user content entry is still active.
    private EventDate findSubevent(String subeventId) {
        try (
                EventDateManager repository = EventDateManager.builder().build()
        ) {
            final EventDate subevent = repository.findByRealmId(subeventId);
            if (subevent != null) {
                // The reminder goes out only when the entry returned here is active.
                EventEntry event = repository.findOrCreateEntry(subevent);
                if (event.isActive())
                    return subevent;
            }
        }
        return null;
    }


    private void showReminderNotification(EventDate subevent) {
        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(this);
        builder.setSmallIcon(R.drawable.ic_notification);
        builder.setContentTitle(textFormatter.getTitle(subevent));
        builder.setContentText(textFormatter.getBigText(subevent));
        builder.setSubText(textFormatter.getSubText(subevent));

        NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
        style.setBigContentTitle(textFormatter.getText(subevent));
        style.bigText(textFormatter.getSummaryText(subevent));
        style.setSummaryText(textFormatter.getBigContentTitle(subevent));
        builder.setStyle(style);

        builder.setColor(AppUtils.getResColor(R.color.notification_bg));

        final AppContext appContext = (AppContext)getApplication();
        Intent intent = new Intent(this, appContext.getMainActivityClass());
        intent.putExtra("subeventId", subevent.getRealmId());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The current time truncated to int serves as the request code, so each reminder gets its
        // own PendingIntent.
        PendingIntent pIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(), intent, 0);
        builder.setContentIntent(pIntent);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = builder.build();
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        // The time-based id keeps reminders from replacing each other's notifications.
        notificationManager.notify((int) System.currentTimeMillis(), notification);
    }


    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service is only started.
        return null;
    }
}
