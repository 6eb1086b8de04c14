/*
 * Finds the item groups to show for a root element config type, reading configs from the Realm of
 * the current BaseActivity. Configs are matched by type name and by the custom value from
 * Database, falling back to configs without a custom value when none match. A single match is used
 * as is. Otherwise the configs whose start time has passed, or that have no start time, compete,
 * and the latest start wins. A missing activity, a missing Realm, the UNDEFINED type or no winner
 * each yield null.
 */
package de.elmenex.messeapp.core.shortcut;

import android.util.Log;

import de.elmenex.messeapp.core.Database;
import de.elmenex.messeapp.core.activities.BaseActivity;
import de.elmenex.messeapp.core.realm.root.RootElementConfig;
import de.elmenex.messeapp.core.realm.root.RootItemGroup;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Looks up the root item groups of the currently active root element config of a type.
 */
public class RootItemProvider
{
    public static final Companion Companion = new Companion();

    /**
     * Supplies the custom value that narrows the config query.
     */
    private final Database customNavigationValueProvider;
    private final Provider<BaseActivity> activityProvider;

    @Inject
    public RootItemProvider(
            @NotNull Database customNavigationValueProvider,
            @NotNull Provider<BaseActivity> activityProvider
    ) {
        this.customNavigationValueProvider = customNavigationValueProvider;
        this.activityProvider = activityProvider;
    }

    @Nullable
    public List<RootItemGroup> getRootItems(@NotNull RootElementConfig.Type type)
    {
        BaseActivity activity = activityProvider.get();
        // This is only logged; execution continues and returns null below.
        if (activity == null) {
            Log.e(RootItemProvider.class.getSimpleName(), "needs base activity context");
        }

        Realm realm = activity != null ? activity.getRealm() : null;
        if (realm == null) {
            return null;
        }

        // UNDEFINED returns null without running a query.
        return type != RootElementConfig.Type.UNDEFINED ? findActive(realm, type) : null;
    }

    private RealmResults<RootItemGroup> findActive(@NotNull Realm realm, @NotNull RootElementConfig.Type type)
    {
        final RealmResults<RootElementConfig> configs = queryConfigs(realm, type, customNavigationValueProvider.getValue());
        // A single config is returned without the start-time check.
        if (configs.size() == 1) {
            RootElementConfig config = configs.get(0);
            return config != null ? config.getItemGroups() : null;
        }

        // One timestamp for all checks, so every config is judged against the same moment.
        final Date now = new Date();
        RootElementConfig selected = null;
        List<RootElementConfig> activeConfigs = new ArrayList<>();
        for (RootElementConfig config: configs) {
            if (isActive(config, now)) {
                activeConfigs.add(config);
            }
        }
        for (RootElementConfig config: activeConfigs) {
            // Example: A with no start, then B starting at t1, then C at a later t2, both past: A
            // is picked, B replaces it, then C replaces B.
            selected = pickLatest(selected, config);
        }

        return selected != null ? selected.getItemGroups() : null;
    }

    private RealmResults<RootElementConfig> queryConfigs(
            @NotNull Realm realm, @NotNull RootElementConfig.Type type, String customValue
    ) {
        RealmResults<RootElementConfig> configs = realm
                .where(RootElementConfig.class)
                .equalTo("typeString", type.name())
                .equalTo("customValue", customValue)
                .findAll();

        // The fallback runs at most once, because the recursive call passes null and so cannot
        // meet this condition again.
        if (configs.isEmpty() && customValue != null) {
            // When there is a custom value that has no match, try one without the custom value.
            configs = queryConfigs(realm, type, null);
        }

        return configs;
    }

    private boolean isActive(RootElementConfig config, Date now)
    {
        Date start = config.getFromUtcDateTime();
        // Strictly after, so a config starting exactly now is not active yet, while a config with
        // no start always counts as active.
        return start != null ? now.after(start) : true;
    }

    private RootElementConfig pickLatest(RootElementConfig one, RootElementConfig two)
    {
        // A pick with no start gives way to the next config, but a dated pick is never replaced by
        // a config with no start.
        if (one == null || one.getFromUtcDateTime() == null) {
            return two;
        }

        if (two == null || two.getFromUtcDateTime() == null) {
            return one;
        }

        return two.getFromUtcDateTime().after(one.getFromUtcDateTime()) ? two : one;
    }

    public static final class Companion
    {
        private Companion()
        {
        }
    }
}
