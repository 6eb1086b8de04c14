/*
 * Rebuilds the app's launcher shortcuts from the current topic state. Pinned shortcuts are enabled
 * or disabled depending on whether the topic stored in their intent still exists. Then all dynamic
 * shortcuts are removed and rebuilt from the first item group of the APP_SHORTCUTS root config.
 * Each rebuilt shortcut opens ExternalIntentActivity with a page-item link and the current topic's
 * id, and a later run reads that id back as TopicId when it checks pinned shortcuts.
 */
package de.elmenex.messeapp.core.shortcut;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.util.Log;

import de.elmenex.messeapp.core.AppConfig;
import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.TopicManager;
import de.elmenex.messeapp.core.activities.ExternalIntentActivity;
import de.elmenex.messeapp.core.realm.root.RootElement;
import de.elmenex.messeapp.core.realm.root.RootElementConfig;
import de.elmenex.messeapp.core.realm.root.RootItemGroup;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ShortcutUpdater
{
    private final String tag = ShortcutUpdater.class.getSimpleName();

    /**
     * Reused between calls and cleared before each rebuild.
     */
    private List<ShortcutInfo> shortcuts = new ArrayList<>();

    @Inject
    ShortcutUpdater()
    {
    }

    public void updateShortcuts()
    {
        // ShortcutManager exists only from API 25 (N_MR1), so older devices skip the whole update.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
            return;
        }

        TopicManager topicManager = AppContext.getAppComponent().getTopicManager();
        Context appContext = AppContext.getInstance();
        ShortcutManager shortcutManager = appContext.getSystemService(ShortcutManager.class);
        if (shortcutManager == null) {
            Log.e(tag, "SystemService ShortcutManager nicht verfügbar.");
            return;
        }

        // Alle existierenden Pinned Shortcuts durchgehen und die deaktivieren, die auf nicht mehr existierende Topics verweisen.
        List<String> disableShortcutIds = new ArrayList<>();
        List<String> enableShortcutIds = new ArrayList<>();
        for (ShortcutInfo shortcutInfo: shortcutManager.getPinnedShortcuts()) {
            String topicId = shortcutInfo.getIntent().getStringExtra("TopicId");
            // A pinned shortcut whose topic id is not found is disabled so it can no longer be
            // launched; one whose topic exists is enabled again.
            if (topicManager.findTopic(topicId, false) == null) {
                disableShortcutIds.add(shortcutInfo.getId());
            } else {
                enableShortcutIds.add(shortcutInfo.getId());
            }
        }
        shortcutManager.enableShortcuts(enableShortcutIds);
        shortcutManager.disableShortcuts(disableShortcutIds);

        // Dynamic Shortcuts zurücksetzen
        shortcutManager.removeAllDynamicShortcuts();
        // Removal happens before the root items lookup, so when no items are configured the app is
        // left with no dynamic shortcuts.
        shortcuts.clear();

        List<RootItemGroup> rootItemGroups = AppContext.getAppComponent().rootItemProvider().getRootItems(RootElementConfig.Type.APP_SHORTCUTS);
        if (rootItemGroups == null
         || rootItemGroups.isEmpty()) {
            return;
        }

        // Only the first group supplies shortcuts; any further groups are ignored.
        RootItemGroup rootItemGroup = rootItemGroups.get(0);
        for (RootElement item: (List<RootElement>) rootItemGroup.getItems()) {
            shortcuts.add(buildShortcut(appContext, topicManager, item));
        }
        shortcutManager.setDynamicShortcuts(shortcuts);
    }

    private ShortcutInfo buildShortcut(Context context, TopicManager topicManager, RootElement item)
    {
        Intent intent = new Intent(context, ExternalIntentActivity.class);
        intent.putExtra("PageLinkType", AppConfig.LinkType.PAGEITEM.name());
        intent.putExtra("PageLinkParam", item.getTargetId());
        // Records the topic that is current at build time, which later runs compare against
        // existing topics.
        intent.putExtra("TopicId", topicManager.getCurrentTopic().getId());
        intent.setAction(Intent.ACTION_VIEW);

        // The target id serves as both the shortcut id and the page link parameter, and the title
        // fills both labels.
        return new ShortcutInfo.Builder(context, item.getTargetId())
                .setShortLabel(item.getTitle())
                .setLongLabel(item.getTitle())
                .setIcon(Icon.createWithResource(context, iconFor(item.getTargetId())))
                .setIntent(intent)
                .build();
    }

    private int iconFor(String pageName)
    {
        // Returns the same drawable for every page name.
        return R.drawable.ic_icon_shortcut;
    }
}
