/*
 * Runs a data update on a background handler thread and, when asked, posts a notification about
 * news items that appeared during it. onStartCommand reads three boolean extras into fields,
 * optionally takes a snapshot of current news items, and queues a message. The handler thread then
 * starts either a news-only or a full update through UpdateManager. Completion arrives as an
 * UpdateStateSet event on the main thread; the service then compares unread news entries with the
 * snapshot and stops itself. The flags are shared fields, so a later start command overwrites
 * values that an already queued message will read.
 */
package de.elmenex.messeapp.core.update;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.events.update.UpdateStateSet;
import de.elmenex.messeapp.core.realm.UserContentType;
import de.elmenex.messeapp.core.realm.news.NewsItem;
import de.elmenex.messeapp.core.realm.u.EventEntry;
import de.elmenex.messeapp.core.service.BaseService;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.messeapp.core.update.sync.UpdateManager;
import de.elmenex.messeapp.core.update.sync.UpdateResult;

import io.reactivex.Observable;
import io.realm.Realm;
import io.realm.RealmResults;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DataUpdateService extends BaseService {

    private static final String TAG = "DataUpdateService";

    /**
     * Also decides whether the snapshot is taken before the update and whether new items are
     * searched for afterwards.
     */
    private boolean showNotification;
    private boolean newsUpdate;
    private boolean silentMode;

    private ServiceHandler serviceHandler;

    @Inject
    Realm realm;

    @Inject
    Realm newsRealm;

    @Inject
    UpdateManager updater;

    /**
     * Only filled when showNotification is true, and only read in that case.
     */
    private Set<NewsItem> previousItems;

    private class ServiceHandler extends Handler {

        private ServiceHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            // This runs on the background looper with the flags from the most recent
            // onStartCommand. When the updater returns false, the service stops itself instead of
            // waiting for a finish event.
            if (newsUpdate) {
                if (!updater.startNewsUpdateSilently(silentMode)) {
                    stopSelf();
                }
            } else {
                Log.i(TAG, "update all");
                if (!updater.resetAndStartFullUpdate(silentMode)) {
                    stopSelf();
                }
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        Log.i(TAG, "service created");
        // Injection must come before anything uses realm, newsRealm or updater.
        serviceComponent.inject(this);

        // The handler's looper belongs to this thread, so handleMessage runs off the main thread.
        HandlerThread thread = new HandlerThread("ServiceStartArguments", Process.THREAD_PRIORITY_BACKGROUND);
        thread.start();

        Looper serviceLooper = thread.getLooper();
        serviceHandler = new ServiceHandler(serviceLooper);

        // Registering lets onUpdateFinishedEvent receive UpdateStateSet posts. It is undone in
        // onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        Log.i(TAG, "service destroyed");

        EventBus.getDefault().unregister(this);
        // Quitting the looper ends the background thread and drops any messages still queued.
        serviceHandler.getLooper().quit();

        realm.close();
        newsRealm.close();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Missing extras default to false, so a start without extras runs a full, non-silent
        // update and posts no notification.
        showNotification = intent.getBooleanExtra("showNotification", false);
        newsUpdate = intent.getBooleanExtra("newsUpdate", false);
        silentMode = intent.getBooleanExtra("silentMode", false);
        if (showNotification) {
            loadPreviousItems();
        }
        Message msg = serviceHandler.obtainMessage();
        msg.arg1 = startId;
        serviceHandler.sendMessage(msg);

        // START_NOT_STICKY means the system does not recreate the service after killing it.
        return Service.START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void loadPreviousItems() {
        RealmResults<NewsItem> results = realm.where(NewsItem.class).findAll();
        // Copying into a HashSet makes the later comparison rely on NewsItem equals and hashCode.
        previousItems = new HashSet<>(results);
    }

    private void findNewNewsItems() {
        // Collects the related realm ids of unviewed news-type event entries, blocking until the
        // list is built.
        List<String> realmIds = Observable.fromIterable(newsRealm.where(EventEntry.class)
                .equalTo("viewed", false).equalTo("typeString", UserContentType.NEWS_ITEM.name())
                .findAll()).map(EventEntry::getRelatedEntityRealmId).toList().blockingGet();

        RealmResults<NewsItem> newsItems = realm.where(NewsItem.class)
                .in("realmId", realmIds.toArray(new String[realmIds.size()])).findAll();

        // Removing the snapshot leaves only unread items that were not there before the update.
        // For example, unread {A,B,C} with snapshot {A} leaves {B,C}, which gives a two-item
        // notification.
        Set<NewsItem> set = new HashSet<>(newsItems);
        set.removeAll(previousItems);

        if (!set.isEmpty()) {
            postNewsNotification(set);
        }
    }

    private void postNewsNotification(Set<NewsItem> items) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
        builder.setSmallIcon(R.drawable.ic_notification);
        builder.setContentTitle(AppUtils.getResString(R.string.news_notification_header));

        // A single item shows its title. With several, the count goes into the template; for
        // example, 3 items format 3 into it.
        if (items.size() == 1) {
            NewsItem item = items.iterator().next();
            builder.setContentText(item.getTitle());
        } else {
            String tpl = AppUtils.getResString(R.string.news_notification_text_template);
            builder.setContentText(String.format(tpl, items.size()));
        }

        builder.setColor(AppUtils.getResColor(R.color.notification_bg));

        Intent notificationIntent = new Intent(this, ((AppContext) getApplication()).getLaunchActivityClass());
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        PendingIntent intent = PendingIntent.getActivity(this, 0, notificationIntent, 0);
        builder.setContentIntent(intent);

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        Notification note = builder.build();
        // FLAG_AUTO_CANCEL dismisses the notification when tapped. The fixed id 0 makes each new
        // notification replace the previous one.
        note.flags |= Notification.FLAG_AUTO_CANCEL;
        notificationManager.notify(0, note);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateFinishedEvent(UpdateStateSet updateStateSet) {
        // New items are looked for only when SUCCESS is among the reported states and a
        // notification was requested. The service stops whatever the result.
        if (updateStateSet.states.contains(UpdateResult.SUCCESS) && showNotification) {
            findNewNewsItems();
        }

        stopSelf();
    }
}
