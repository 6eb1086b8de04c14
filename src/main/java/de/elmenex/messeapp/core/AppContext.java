/*
 * Application base that starts the app core and watches the activity lifecycle. onCreate runs
 * initCore (callbacks, dependency component, AppConfig, AppUtils, Realm, stored core version,
 * migration manager, texture limit), then the ON_START migrations, then per-day reminder entries
 * for each loaded topic; a MessageException there shows an alert and posts a sticky Chip. The
 * lifecycle callbacks count created and started activities, keep a stack of activity classes,
 * point the module context at the current activity and post an EventBus event per transition. The
 * started count reaching zero and rising again drives background and foreground handling.
 * Subclasses supply config, module, languages and activity classes.
 */
package de.elmenex.messeapp.core;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;

import de.elmenex.data.api.EntityFlag;
import de.elmenex.messeapp.core.activities.LaunchActivity;
import de.elmenex.messeapp.core.activities.MainActivity;
import de.elmenex.messeapp.core.events.Chip;
import de.elmenex.messeapp.core.events.Description;
import de.elmenex.messeapp.core.events.Divider;
import de.elmenex.messeapp.core.events.Footer;
import de.elmenex.messeapp.core.events.Header2;
import de.elmenex.messeapp.core.events.Label;
import de.elmenex.messeapp.core.events.Name;
import de.elmenex.messeapp.core.events.Subtitle;
import de.elmenex.messeapp.core.events.Tag;
import de.elmenex.messeapp.core.events.Title;
import de.elmenex.messeapp.core.datamigration.DataMigrationManager;
import de.elmenex.messeapp.core.datamigration.DataMigrationTask;
import de.elmenex.messeapp.core.di.component.AppComponent;
import de.elmenex.messeapp.core.di.component.AppComponent2;
import de.elmenex.messeapp.core.di.module.ActivityModule;
import de.elmenex.messeapp.core.di.module.AppModule;
import de.elmenex.messeapp.core.exceptions.MessageException;
import de.elmenex.messeapp.core.realm.u.ReminderEntry;
import de.elmenex.messeapp.core.realm.u.ReminderRepository;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.messeapp.core.tools.DateUtils;

import io.realm.Realm;

import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import lombok.SneakyThrows;

import org.greenrobot.eventbus.EventBus;

public abstract class AppContext extends Application implements Application.ActivityLifecycleCallbacks
{
    /**
     * Log tag shared by the lifecycle and Realm init messages.
     */
    private static final String TAG = "dj";

    /**
     * Set in attachBaseContext, before onCreate, because the locale code called there already
     * reaches the application through getInstance.
     */
    private static AppContext instance;
    /**
     * Created lazily by getAppComponent and also assigned in initCore; volatile so a write on one
     * thread is seen by others.
     */
    protected static volatile AppComponent appComponent;
    /**
     * Class of each created activity, pushed on create and popped on destroy; the pop removes the
     * top entry whichever activity was destroyed, so the stack follows count and creation order
     * rather than identity.
     */
    private static Stack<Class<? extends Activity>> activityStack = new Stack<>();

    /**
     * Created minus destroyed activities; reaching zero clears the module context and posts the
     * sticky Divider.
     */
    private int aliveActivityCount;
    /**
     * Started minus stopped activities; reaching zero marks the app as being in the background.
     */
    private int startedActivityCount;
    /**
     * Core version read from preferences in initCore, 0 when none was ever stored, until
     * updateAppcoreVersion overwrites it.
     */
    private int appcoreVersion;
    /**
     * True while no activity is started, so the next onActivityStarted runs the foreground
     * handling once; initCore sets it so the very first start counts as coming to the foreground.
     */
    private boolean fromBackground;

    public static AppContext getInstance()
    {
        return instance;
    }

    /**
     * Returns a new stack holding the same classes, so callers cannot push or pop the tracked
     * stack.
     */
    public static Stack<Class<? extends Activity>> getActivityStack()
    {
        Stack<Class<? extends Activity>> stack = new Stack<>();
        stack.addAll(activityStack);
        return stack;
    }

    /**
     * Builds the component on first use through the subclass's createAppComponent; needs instance
     * to be set, which attachBaseContext does first.
     */
    public static AppComponent getAppComponent()
    {
        if(appComponent == null)
        {
            appComponent = instance.createAppComponent();
        }
        return appComponent;
    }

    /**
     * Wraps the base context with the locale chosen by ContextWrapperFactory; instance is assigned
     * before that call because applyLocale asks this object for its supported and default
     * languages.
     */
    @Override
    protected void attachBaseContext(Context base)
    {
        instance = this;
        super.attachBaseContext(ContextWrapperFactory.applyLocale(base));
    }

    /**
     * Reapplies the locale after a system configuration change; the context applyLocale returns is
     * not kept, so only Locale.setDefault and, below SDK 17, the in-place resource update take
     * effect.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        ContextWrapperFactory.applyLocale(this);
    }

    /**
     * The three steps run in order and a MessageException from any of them skips the rest; the
     * alert dialog then carries the exception message under a localized title, and the sticky Chip
     * stays posted until the last activity is destroyed.
     */
    @Override
    public void onCreate()
    {
        super.onCreate();
        instance = this;

        try
        {
            initCore();
            runDataMigration();
            cacheTimeSlots();
        }
        catch(MessageException e)
        {
            Bundle bundle = new Bundle();
            bundle.putBoolean("modalDialogActivity_is_alert", true);
            bundle.putString("modalDialogActivity_title", getResources().getString(R.string.init_failed_title));
            bundle.putString("modalDialogActivity_message", e.getMessage());
            AppUtils.startDialogActivity(bundle);

            EventBus.getDefault().postSticky(new Chip());
        }
    }

    /**
     * Order matters: the component exists before initRealm reads its Realm configurations,
     * AppUtils.init runs before the preference reads here, and DataMigrationManager is initialized
     * before runDataMigration uses its instance. Setting fromBackground here lets the first
     * started activity trigger onAppForeground.
     */
    protected void initCore() throws MessageException
    {
        registerActivityLifecycleCallbacks(this);
        fromBackground = true;

        // Goes through getAppComponent, so a component already built lazily is reused rather than
        // replaced.
        appComponent = getAppComponent();

        AppConfig.setInstance(createAppConfig(this));

        AppUtils.init(this);
        initRealm();

        appcoreVersion = AppUtils.getPreferences().getInt("appcoreVersion", 0);

        DataMigrationManager.initialize(this);

        AppUtils.updateFilesPath();

        // WebView remote debugging is switched on only for debug builds on SDK 19 or newer, where
        // the method exists.
        if(Build.VERSION.SDK_INT >= 19 && isDebugBuild())
        {
            // init web debug
            //noinspection AndroidLintNewApi
            WebView.setWebContentsDebuggingEnabled(true);
        }

        checkMaxTextureSize();
    }

    /**
     * Realm.init must precede the migrations of the default and user-content configurations; any
     * Throwable from the three calls is logged and rethrown as a MessageException with a localized
     * message, which onCreate turns into the alert dialog.
     */
    private void initRealm() throws MessageException
    {
        try
        {
            Realm.init(this);
            Realm.migrateRealm(appComponent.getDefaultRealmConfiguration());
            Realm.migrateRealm(appComponent.getUserContentRealmConfiguration());
        }
        catch(Throwable e)
        {
            Log.e(TAG, "realm init failed", e);
            throw new MessageException(getResources().getString(R.string.realm_init_failed_message));
        }
    }

    /**
     * Needs DataMigrationManager.initialize from initCore; tasks are loaded first and only those
     * for the ON_START mode are executed.
     */
    private void runDataMigration()
    {
        DataMigrationManager manager = DataMigrationManager.getInstance();
        manager.loadTasks();
        manager.executeTasks(DataMigrationTask.MigrationMode.ON_START);
    }

    @SneakyThrows
    private void cacheTimeSlots()
    {
        TopicManager pref = getAppComponent().getTopicManager();
        Topic curTopic = pref.getCurrentTopic();
        Collection<Topic> topics = pref.getTopics().values();

        for(Topic topic : topics)
        {
            // Topics not loaded are skipped and leave the current topic untouched.
            if(!topic.isLoaded())
            {
                continue;
            }

            pref.setCurrentTopic(topic, false);
            Realm userContentRealm = appComponent.getUserContentRealm();
            try
            {
                try (ReminderRepository repo = ReminderRepository.builder()
                        .withRealm(userContentRealm)
                        .withType(EntityFlag.ROUTING)
                        .buildRepository())
                {
                    // Existing entries keyed by date; if two share a date, the later one in the
                    // query result wins.
                    Map<Date, ReminderEntry> existingReminders = new HashMap<>();
                    // copyFromRealm returns unmanaged copies, so the map holds plain objects
                    // independent of the Realm query results.
                    List<ReminderEntry> list = userContentRealm.copyFromRealm(userContentRealm.where(ReminderEntry.class).findAll());

                    for(ReminderEntry item : list)
                    {
                        existingReminders.put(item.getDate(), item);
                    }

                    // The reset runs before any confirm of this pass.
                    repo.setConfirmedForAll(false);

                    // Both bounds are normalized to the day start. Example: start on day 1 at
                    // 10:00 and end on day 3 at 09:00 become day 1 and day 3 at 00:00, so the loop
                    // creates three entries; an end day before the start day creates none.
                    Date date = DateUtils.getDayStart(topic.getStartDate());
                    Date end = DateUtils.getDayStart(topic.getEndDate());
                    // Labels are looked up by the exact day-start Date, so a day without a label
                    // gets a null subtitle.
                    Map<Date, String> dayLabels = topic.getDayLabels(date);

                    while(date.compareTo(end) <= 0)
                    {
                        ReminderEntry reminderEntry = new ReminderEntry();
                        // The id is the day start in epoch milliseconds as text, so the same day
                        // start yields the same id.
                        reminderEntry.setRealmId(String.valueOf(date.getTime()));
                        reminderEntry.setDate(date);
                        reminderEntry.setSubtitle(dayLabels.get(reminderEntry.getDate()));
                        // Lookup uses Date equality, i.e. the same millisecond value as the day
                        // start.
                        ReminderEntry existingEntry = existingReminders.get(date);
                        if(existingEntry != null)
                        {
                            reminderEntry.setSelectedEntryId(existingEntry.getSelectedEntryId());
                            reminderEntry.setSelectedExitId(existingEntry.getSelectedExitId());
                        }

                        repo.confirm(reminderEntry);

                        // Advance by one calendar day, so days of 23 or 25 hours keep the day start.
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(date);
                        calendar.add(Calendar.DAY_OF_MONTH, 1);
                        date = DateUtils.getDayStart(calendar.getTime());
                    }
                    repo.findAll();
                }
            }
            finally
            {
                // Restores the topic that was current before the loop, with the same false second
                // argument.
                pref.setCurrentTopic(curTopic, false);
            }
        }
    }

    /**
     * Called in initCore once the component exists; the result becomes the AppConfig singleton.
     */
    protected abstract AppConfig createAppConfig(Context context);

    public abstract boolean isDebugBuild();

    /**
     * Read by ContextWrapperFactory already during attachBaseContext, before onCreate; an entry
     * "n/a" turns off the locale switch, and the collection must not be empty.
     */
    public abstract Collection<String> getSupportedLanguages();

    /**
     * Used only when the system language is unsupported; "n/a" keeps the system locale.
     */
    public abstract String getDefaultLanguage();

    public abstract Class<? extends MainActivity> getMainActivityClass();

    public abstract Class<? extends LaunchActivity> getLaunchActivityClass();

    /**
     * Called from createAppComponent whenever the component is built.
     */
    protected abstract AppModule createAppModule();

    public final int getAppcoreVersion()
    {
        return appcoreVersion;
    }

    /**
     * Appcore version verwenden, um aktuelle App Version in Shared Preferences speichern.
     */
    public final void updateAppcoreVersion()
    {
        // Takes the version from the integer resource and saves it under the same "appcoreVersion"
        // key initCore reads; apply writes asynchronously.
        appcoreVersion = getResources().getInteger(R.integer.appcore_version);
        AppUtils.getPreferences().edit().putInt("appcoreVersion", appcoreVersion).apply();
        Log.i("CoreApplication", "appcore version updated");
    }

    /**
     * Combines an ActivityModule bound to this application with the subclass's AppModule.
     */
    protected AppComponent createAppComponent()
    {
        return AppComponent2.builder().activityModule(new ActivityModule(this)).appModule(createAppModule()).build();
    }

    /**
     * Points the module context at the newest activity and drops the sticky Divider that
     * onActivityDestroyed posts when the last activity is gone.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState)
    {
        aliveActivityCount++;
        activityStack.push(activity.getClass());
        String canonicalName = activity.getClass().getCanonicalName();
        Log.d(TAG, "Activity created: " + canonicalName + ", alive: " + aliveActivityCount);
        appComponent.getAppModule().setContext(activity);
        EventBus.getDefault().post(new Label(canonicalName));
        EventBus.getDefault().removeStickyEvent(Divider.class);
    }

    /**
     * Pops only when the stack holds something, so a destroy without a matching create logs
     * instead of throwing EmptyStackException. When no activity is left, the module loses its
     * context, the sticky Chip from a failed init is removed and a sticky Divider is posted for
     * later subscribers.
     */
    @Override
    public void onActivityDestroyed(Activity activity)
    {
        aliveActivityCount--;
        if(activityStack.isEmpty())
        {
            Log.wtf(TAG, "destroyed activity but empty stack... ???");
        }
        else
        {
            activityStack.pop();
        }

        String canonicalName = activity.getClass().getCanonicalName();
        Log.d(TAG, "Activity destroyed: " + canonicalName + ", alive: " + aliveActivityCount);
        EventBus.getDefault().post(new Tag(canonicalName));
        if(aliveActivityCount == 0)
        {
            appComponent.getAppModule().setContext(null);
            EventBus.getDefault().removeStickyEvent(Chip.class);
            EventBus.getDefault().postSticky(new Divider());
        }
    }

    /**
     * Only the first start after the started count reached zero, or after initCore, runs
     * onAppForeground and posts Header2; later starts just update the context and post Subtitle.
     */
    @Override
    public void onActivityStarted(Activity activity)
    {
        startedActivityCount++;
        String canonicalName = activity.getClass().getCanonicalName();
        Log.d(TAG, "Activity started: " + canonicalName);
        appComponent.getAppModule().setContext(activity);
        EventBus.getDefault().post(new Subtitle(canonicalName));

        // at least one activity started, so app comes to foreground
        if(fromBackground)
        {
            fromBackground = false;
            Log.d(TAG, "app comes from background");

            onAppForeground();

            EventBus.getDefault().post(new Header2());
        }
    }

    @Override
    public void onActivityResumed(Activity activity)
    {
        // The resumed activity becomes the module context, as in onActivityCreated and
        // onActivityStarted, so the module follows the activity in front.
        appComponent.getAppModule().setContext(activity);
        String canonicalName = activity.getClass().getCanonicalName();
        Log.d(TAG, "Activity resumed: " + canonicalName);
        EventBus.getDefault().post(new Title(canonicalName));
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState)
    {
    }

    @Override
    public void onActivityPaused(Activity activity)
    {
        String canonicalName = activity.getClass().getCanonicalName();
        Log.d(TAG, "Activity paused: " + canonicalName);
        EventBus.getDefault().post(new Name(canonicalName));
    }

    /**
     * Example: with A started the count is 1; B starting before A stops gives 2 and A stopping
     * gives 1, so switching activities never passes through zero and fires no background or
     * foreground handling.
     */
    @Override
    public void onActivityStopped(Activity activity)
    {
        startedActivityCount--;
        String canonicalName = activity.getClass().getCanonicalName();
        Log.d(TAG, "Activity stopped: " + canonicalName);
        EventBus.getDefault().post(new Description(canonicalName));
        if(startedActivityCount == 0)
        {
            fromBackground = true;
            Log.d(TAG, "app entered background");
            onAppBackground();
            EventBus.getDefault().post(new Footer());
        }
    }

    /**
     * Triggered when all activities are in background
     */
    private void onAppBackground()
    {
    }

    /**
     * Triggered when first activity comes to front.
     */
    private void onAppForeground()
    {
        // Each return to the foreground, including the first start, schedules a favorites sync.
        appComponent.getFavoritesManager().scheduleSync();
    }

    /**
     * detect and store max texture size of gpu
     */
    private void checkMaxTextureSize()
    {
        // GL queries need a current context, so a throwaway EGL display, 64x64 pbuffer surface and
        // OpenGL ES 2 context are set up, GL_MAX_TEXTURE_SIZE is read, and everything is released
        // again before the value is stored under "maxTextureSize".
        EGLDisplay dpy = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        int[] vers = new int[2];
        // vers receives the EGL major version at index 0 and the minor version at index 1.
        EGL14.eglInitialize(dpy, vers, 0, vers, 1);

        int[] configAttr = {
                EGL14.EGL_COLOR_BUFFER_TYPE, EGL14.EGL_RGB_BUFFER,
                EGL14.EGL_LEVEL, 0,
                EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
                EGL14.EGL_SURFACE_TYPE, EGL14.EGL_PBUFFER_BIT,
                EGL14.EGL_NONE
        };
        EGLConfig[] configs = new EGLConfig[1];
        int[] numConfig = new int[1];
        // Asks for at most one matching config; configs[0] is used as is.
        EGL14.eglChooseConfig(dpy, configAttr, 0, configs, 0, configs.length, numConfig, 0);
        int configCount = numConfig[0];
        EGLConfig config = configs[0];

        int[] surfAttr = {
                EGL14.EGL_WIDTH, 64,
                EGL14.EGL_HEIGHT, 64,
                EGL14.EGL_NONE
        };
        EGLSurface surf = EGL14.eglCreatePbufferSurface(dpy, config, surfAttr, 0);

        int[] ctxAttrib = {
                EGL14.EGL_CONTEXT_CLIENT_VERSION, 2,
                EGL14.EGL_NONE
        };
        EGLContext ctx = EGL14.eglCreateContext(dpy, config, EGL14.EGL_NO_CONTEXT, ctxAttrib, 0);
        // Making the context current is what lets glGetIntegerv below answer.
        EGL14.eglMakeCurrent(dpy, surf, surf, ctx);

        int[] maxSize = new int[1];
        @SuppressLint("InlinedApi") int GL_MAX_TEXTURE_SIZE = GLES20.GL_MAX_TEXTURE_SIZE;
        GLES20.glGetIntegerv(GL_MAX_TEXTURE_SIZE, maxSize, 0);

        // The context is unbound before surface and context are destroyed and the display
        // terminated.
        EGL14.eglMakeCurrent(dpy, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
        EGL14.eglDestroySurface(dpy, surf);
        EGL14.eglDestroyContext(dpy, ctx);
        EGL14.eglTerminate(dpy);

        // Stores at least 2048: a reported 4096 stays 4096, while 1024 or a 0 left by a failed
        // query becomes 2048.
        maxSize[0] = Math.max(maxSize[0], 2048);
        AppUtils.getPreferences().edit().putInt("maxTextureSize", maxSize[0]).apply();
        Log.d("glinfoAPI17", "Max texture size = " + maxSize[0]);
    }
}
