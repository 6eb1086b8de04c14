/*
 * Downloads the navigation description for the current topic and mirrors it into Realm through
 * seven repositories built on one Realm instance. syncFlexNavi works as mark and sweep: the
 * confirmed flags are cleared, the response is written, the collected names of icons with original
 * mode go to preferences, and stale data is deleted. The repositories are closed in a finally
 * block, so an instance serves one sync. Files and share contexts are stored before items because
 * items look them up by id, and all items are stored before their menu links.
 */
package de.elmenex.messeapp.core.update.flexnavi

import android.os.Build
import android.util.Log
import de.elmenex.data.api.EntityFlag
import de.elmenex.messeapp.core.AppContext
import de.elmenex.messeapp.core.TopicManager
import de.elmenex.messeapp.core.list.SortMode
import de.elmenex.messeapp.core.realm.context.ShareContext
import de.elmenex.messeapp.core.realm.context.ShareContextRepo
import de.elmenex.messeapp.core.realm.flexnavi.FlexNaviFile
import de.elmenex.messeapp.core.realm.flexnavi.FlexNaviFileRepository
import de.elmenex.messeapp.core.realm.flexnavi.FlexNaviItem
import de.elmenex.messeapp.core.realm.flexnavi.FlexNaviItemBinding
import de.elmenex.messeapp.core.realm.flexnavi.FlexNaviItemBindingRepository
import de.elmenex.messeapp.core.realm.flexnavi.FlexNaviManager
import de.elmenex.messeapp.core.realm.root.RootElement
import de.elmenex.messeapp.core.realm.root.RootElementConfig
import de.elmenex.messeapp.core.realm.root.RootElementConfigManager
import de.elmenex.messeapp.core.realm.root.RootItemGroup
import de.elmenex.messeapp.core.realm.root.RootItemGroupManager
import de.elmenex.messeapp.core.realm.root.RootItemStore
import de.elmenex.messeapp.core.tools.AppUtils
import de.elmenex.messeapp.core.update.json.MenuGroupJson
import de.elmenex.messeapp.core.update.json.JsonWebservice
import de.elmenex.messeapp.core.update.json.NavigationContentJson
import de.elmenex.messeapp.core.update.json.NavigationItemJson
import de.elmenex.messeapp.core.update.json.RootElementConfigJson
import de.elmenex.messeapp.core.update.json.RootElementGroupJson
import de.elmenex.messeapp.core.update.json.RootElementItemJson
import de.elmenex.messeapp.core.update.json.SectionJson
import de.elmenex.messeapp.core.update.json.ShareContextJson
import io.realm.Realm
import java.io.File
import java.util.Locale
import javax.inject.Inject

internal class FlexNaviParser(realm: Realm) {

    @Inject lateinit var jsonWebservice: JsonWebservice
    @Inject lateinit var topicManager: TopicManager

    private val itemDao: FlexNaviManager = FlexNaviManager.builder()
            .setDataSource(EntityFlag.FLEX_NAVI)
            .setRealm(realm)
            .build()

    private val fileDao: FlexNaviFileRepository = FlexNaviFileRepository.builder()
            .withDataSource(EntityFlag.FLEX_NAVI)
            .withRealm(realm)
            .build()

    private val itemLinkDao: FlexNaviItemBindingRepository = FlexNaviItemBindingRepository.builder()
            .withDataSource(EntityFlag.FLEX_NAVI)
            .withRealm(realm)
            .build()

    private val iconDao: ShareContextRepo = ShareContextRepo.builder()
            .withDataSource(EntityFlag.FLEX_NAVI)
            .withRealm(realm)
            .build()

    private val sectionDao: RootElementConfigManager = RootElementConfigManager.builder()
            .withDataSource(EntityFlag.FLEX_NAVI)
            .withRealm(realm)
            .build()

    private val entryDao: RootItemStore = RootItemStore.builder()
            .withDataSource(EntityFlag.FLEX_NAVI)
            .withRealm(realm)
            .build()

    private val groupDao: RootItemGroupManager = RootItemGroupManager.builder()
            .withDataSource(EntityFlag.FLEX_NAVI)
            .withRealm(realm)
            .build()

    /**
     * Icon names whose mode is "original", gathered from both root entries and navigation items
     * during one sync and written out once by storeOriginalIcons.
     */
    private val originalIconNames: MutableSet<String> = mutableSetOf()

    init {
        // Fills the lateinit fields before syncFlexNavi can use them; the repositories declared
        // above are already built at this point.
        AppContext.getAppComponent().inject(this)
    }

    fun syncFlexNavi(): Boolean {
        return try {
            val topic = topicManager.currentTopic
            // The query sends topic id, device language, SDK level, app version and screen size
            // and density names as string parameters.
            val call = jsonWebservice.navigation(mapOf(
                    "topic" to topic.id,
                    "lang" to Locale.getDefault().language,
                    "osversion" to Build.VERSION.SDK_INT.toString(),
                    "clientversion" to AppUtils.getVersionName(),
                    "size" to AppUtils.getScreenSizeName(),
                    "density" to AppUtils.getDensityName()
            ))
            // execute runs the request synchronously on the calling thread. A null body leads to
            // false without touching stored data.
            val response = call.execute().body()

            if (response != null) {
                // Flags are cleared first and stale data is deleted last, so all storing has to
                // happen between these two steps.
                markAllStale()
                storeResponse(response.content)
                storeOriginalIcons()
                deleteStaleData()
                true
            } else {
                false
            }
        } catch (ex: Throwable) {
            // Any throwable, including network and parse errors, is logged and reported as false;
            // the finally block still closes the repositories.
            Log.e(LOG_TAG, "failed", ex)
            false
        } finally {
            closeDaos()
        }
    }

    private fun storeResponse(m: NavigationContentJson) {
        // Files and share contexts go first because storeItem resolves fileId and shareContextId
        // against those repositories.
        storeFlexNaviFiles(m.sections)
        storeNotes(m.shareContexts)
        storeSections(RootElementConfig.Type.DASHBOARD, m.dashboard)
        storeSections(RootElementConfig.Type.NAVIGATION_DRAWER, m.navigationDrawer)
        storeSections(RootElementConfig.Type.APP_SHORTCUTS, m.appShortcuts)
        storeItems(m.items)
    }

    private fun storeFlexNaviFiles(list: ArrayList<SectionJson>) {
        // Each section's prefix is joined to its entries' paths, e.g. prefix "docs/" and path
        // "a.pdf" give the url "docs/a.pdf".
        list.flatMap { section ->
            val prefix = section.prefix
            section.entries.map { entry ->
                val file = FlexNaviFile()
                file.realmId = entry.realmId
                file.name = entry.name
                file.url = prefix + entry.path
                file.sizeInBytes = entry.size.toLong()
                file.version = entry.version
                file
            }
        }.forEach { fileDao.save(it) }
    }

    private fun storeNotes(list: ArrayList<ShareContextJson>?) {
        list?.let {
            for (s in list) {
                val e = ShareContext()
                e.realmId = s.id
                // Turns the two-character sequence backslash plus n into a real line break; null
                // texts stay null, and a null list stores nothing.
                e.title = s.title?.replace("\\n", "\n")
                e.shortText = s.shorttext?.replace("\\n", "\n")
                e.text = s.text?.replace("\\n", "\n")
                iconDao.save(e)
            }
        }
    }

    private fun storeSections(type: RootElementConfig.Type, elementConfigs: ArrayList<RootElementConfigJson>?) {
        elementConfigs?.forEach { elementConfig ->
            val persistedConfig = RootElementConfig().apply {
                setType(type)
                customValue = elementConfig.customValue
                setFromUtcDateTime(elementConfig.fromUtcDateTime)
            }
            sectionDao.saveItem(persistedConfig)

            // When groups are present the config's direct items are ignored; when both are null no
            // group is saved for this config.
            if (elementConfig.groups != null) { // take subgroup items
                elementConfig.groups?.let { subgroups ->
                    storeSubsections(persistedConfig, subgroups)
                }
            } else { // take immediate items
                // Direct items form a single group with index 0.
                val entryGroup = RootItemGroup()
                elementConfig.items?.let { items ->
                    storeEntries(entryGroup, persistedConfig, 0, items)
                }
            }
        }
    }

    private fun storeSubsections(config: RootElementConfig, subGroups: ArrayList<RootElementGroupJson>) {
        // Groups are numbered by position, so the first gets 0 and the third gets 2.
        var currentNum = 0
        subGroups.forEach { group ->
            val entryGroup = RootItemGroup()
            storeEntries(entryGroup, config, currentNum, group.items)
            currentNum++
        }
    }

    private fun storeEntries(group: RootItemGroup,
                             config: RootElementConfig,
                             currentNum: Int,
                             items: ArrayList<RootElementItemJson>) {
        group.parentRootElement = config
        group.itemGroup = currentNum
        items.forEach { item ->
            val entry = RootElement()
            val title = item.title
            // Items lacking a title or a target are skipped entirely and never reach the group or
            // the repository.
            if (title != null) {
                entry.title = title
                val cat = item.target
                if (cat != null) {
                    entry.targetId = cat
                    entry.iconName = item.icon
                    entry.iconSelectedName = item.iconSelected

                    // In original mode both icon names of the item are remembered; other modes add
                    // nothing.
                    if (item.iconMode == "original") {
                        item.icon?.let { iconName -> originalIconNames.add(iconName) }
                        item.iconSelected?.let { iconName -> originalIconNames.add(iconName) }
                    }

                    group.items.add(entry)
                    entryDao.confirmOne(entry)
                }
            }
        }
        // The group is saved even when every item was skipped, leaving it without entries.
        groupDao.saveItem(group)
    }

    private fun storeItems(list: ArrayList<NavigationItemJson>) {
        // The first pass stores every item, so storeItemLinks can find a child by id even when it
        // comes after its parent in the list.
        list.forEach { storeItem(it) } //speichere alle Elemente
        list.filter { it.menuGroups != null }.forEach { item -> //ordne indizierte kind und elternbeziehungen zu
            item.menuGroups?.forEachIndexed { index, l -> storeItemLinks(item, l, index) }
        }
    }

    private fun storeItem(item: NavigationItemJson) {
        val itemEntity = FlexNaviItem()
        itemEntity.realmId = item.itemId
        itemEntity.setType(item.itemType)

        // The title falls back to pageTitle and the description to the resulting title, so with
        // only pageTitle set both take its value.
        itemEntity.title = item.title ?: item.pageTitle
        itemEntity.iconName = item.icon

        if (item.iconMode == "original") {
            item.icon?.let { iconName -> originalIconNames.add(iconName) }
        }

        itemEntity.subtitle = item.subtitle
        itemEntity.description = item.description ?: itemEntity.title
        itemEntity.parentCategoryId = item.parentCategoryId
        itemEntity.categoryId = item.categoryId
        itemEntity.url = item.url
        itemEntity.file = item.fileId?.let { fileDao.findByRealmId(it) }
        itemEntity.headerImageUrl = item.buttonTitle
        itemEntity.backgroundColor = item.backgroundColorHex
        itemEntity.shareContext = item.shareContextId?.let { iconDao.findById(it) }
        itemEntity.filterId = item.categoryType
        itemEntity.listType = item.filter
        itemEntity.searchQuery = item.navigationTarget
        itemEntity.tagFilter = item.newsSourceId
        itemEntity.badgeText = item.personFunctionId
        try {
            // Uppercasing with Locale.ENGLISH keeps the mapping independent of the device locale,
            // e.g. "name" becomes "NAME" for SortMode.valueOf. A null sortOrder passes null. An
            // unknown name throws before setDisplayMode runs, so the mode stays unset while the
            // item is still saved.
            itemEntity.setDisplayMode(item.sortOrder?.uppercase(Locale.ENGLISH)?.let { SortMode.valueOf(it) })
        } catch (e: IllegalArgumentException) {
            Log.e(LOG_TAG, "illegal sort order: " + item.sortOrder)
        }

        itemDao.save(itemEntity)
    }

    private fun storeItemLinks(parent: NavigationItemJson, menu: MenuGroupJson, menuCount: Int) {
        // A missing parent is logged and all its links are skipped; a missing child only drops
        // that one link.
        val parentDaoEntity = itemDao.findByRealmId(parent.itemId)

        if (parentDaoEntity == null) {
            Log.e(LOG_TAG, "no item found for id " + parent.itemId)
        }

        //speichere kind-elternbeziehungen
        parentDaoEntity?.let {
            menu.targetIds.forEachIndexed { index, id ->
                val link = FlexNaviItemBinding()
                val child = itemDao.findByRealmId(id)

                if (child == null) {
                    Log.e(LOG_TAG, "no item found for id " + id)
                }

                child?.let {
                    link.child = it
                    link.parent = parentDaoEntity
                    // menuGroup holds the menu group index and menuGroupPosition the position
                    // within it. For example, the second target of the third menu gets menuGroup
                    // 2 and menuGroupPosition 1.
                    link.menuGroup = menuCount
                    link.menuGroupPosition = index
                    itemLinkDao.saveOne(link)
                }
            }
        }
    }

    private fun storeOriginalIcons() {
        // Replaces the set stored under "originalIcons" with the names collected in this sync.
        AppUtils.getPreferences().edit().putStringSet("originalIcons", originalIconNames).apply()
    }

    private fun markAllStale() {
        // Clears the confirmed flag on all seven record types; this runs only after a response
        // body has arrived.
        itemDao.setAllConfirmed(false)
        fileDao.setConfirmed(false)
        iconDao.setAllConfirmed(false)
        itemLinkDao.setConfirmed(false)
        sectionDao.setAllConfirmed(false)
        entryDao.setAllConfirmed(false)
        groupDao.setAllConfirmed(false)
    }

    private fun deleteStaleData() {
        itemDao.getAll()
        iconDao.findAll()
        itemLinkDao.findAll()
        sectionDao.findAll()
        entryDao.unconfirmed
        groupDao.findAll()
        // Deletes the file named after each record from the files directory. When delete returns
        // false, e.g. for a file that is not there, the path is logged as a warning.
        fileDao.findAll().map { File(AppUtils.getFilesPath(), it.name) }.filterNot { it.delete() }.forEach {
            Log.w(LOG_TAG, it.absolutePath + " konnte nicht gelöscht werden.")
        }
    }

    private fun closeDaos() {
        // Runs from the finally block on every outcome, after which this instance holds only
        // closed repositories.
        itemDao.close()
        fileDao.close()
        iconDao.close()
        itemLinkDao.close()
        sectionDao.close()
        entryDao.close()
        groupDao.close()
    }

    companion object {

        private const val LOG_TAG = "FlexNaviParser"
    }
}
