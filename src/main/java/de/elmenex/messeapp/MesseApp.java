package de.elmenex.messeapp;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import de.elmenex.messeapp.core.AppConfig;
import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.Topic;
import de.elmenex.messeapp.core.Widget;
import de.elmenex.messeapp.core.activities.LaunchActivity;
import de.elmenex.messeapp.core.activities.MainActivity;
import de.elmenex.messeapp.core.di.module.AppModule;
import de.elmenex.messeapp.core.listitem.BaseListItem;
import de.elmenex.messeapp.core.pageitem.PageItemManager;
import de.elmenex.messeapp.core.realm.custom.CustomEntity;

import java.util.Arrays;
import java.util.Collection;
import java.util.GregorianCalendar;

/**
 * The app: two fairs (topics) with the core's default settings plus favourites sync and event-date reminders,
 * German and English.
 */
public class MesseApp extends AppContext {

    @Override
    protected AppConfig createAppConfig(Context context) {
        return new AppConfig(context) {
            {
                menuItems = new Topic[] {
                        new Topic("fair", "fair", "Fair", "fair-access-key",
                                new GregorianCalendar(2025, 5, 10).getTime(), new GregorianCalendar(2025, 5, 12).getTime(),
                                "Day 1", "Day 2", "Day 3"),
                        new Topic("expo", "expo", "Expo", "expo-access-key",
                                new GregorianCalendar(2025, 9, 7).getTime(), new GregorianCalendar(2025, 9, 8).getTime())
                };
                // the push segments a user can choose in the options
                widgets = new Widget[] { new Widget("news", "News"), new Widget("events", "Events") };
                // favourites sync with the backend and reminders of favourite event dates
                useFavSync = true;
                alarmForFavoriteSubevents = true;
            }
        };
    }

    @Override
    public boolean isDebugBuild() {
        return false;
    }

    @Override
    public Collection<String> getSupportedLanguages() {
        return Arrays.asList("de", "en");
    }

    @Override
    public String getDefaultLanguage() {
        return "en";
    }

    @Override
    public Class<? extends MainActivity> getMainActivityClass() {
        return MainActivity.class;
    }

    @Override
    public Class<? extends LaunchActivity> getLaunchActivityClass() {
        return MesseLaunchActivity.class;
    }

    @Override
    protected AppModule createAppModule() {
        return new AppModule() {
            @Override
            protected String provideAppKey() {
                return getString(R.string.sns_platform_application_arn);
            }

            /**
             * The rows of custom entities (lists, hall plan): their title and subtitle properties.
             */
            @Override
            protected BaseListItem provideCustomEntityCellManager(PageItemManager factory) {
                return new BaseListItem(factory) {
                    @Override
                    public int getLayoutId() {
                        return R.layout.item_customentity;
                    }

                    @Override
                    public void bind(View view, CustomEntity entity) {
                        ((TextView) view.findViewById(R.id.listitem_title)).setText(getValueByKey(entity, "title"));
                        ((TextView) view.findViewById(R.id.listitem_subtitle)).setText(getValueByKey(entity, "subtitle"));
                    }
                };
            }
        };
    }
}
