package de.elmenex.messeapp.core.update.feed

import android.util.Log
import de.elmenex.data.api.EntityFlag
import de.elmenex.messeapp.core.AppContext
import de.elmenex.messeapp.core.realm.RealmUtils
import de.elmenex.messeapp.core.realm.exhibitor.ExhibitorPersistenceHelper
import de.elmenex.messeapp.core.realm.image.ImageEntity
import de.elmenex.messeapp.core.realm.image.ImagePersistenceHelper
import de.elmenex.messeapp.core.realm.link.LinkRecord
import de.elmenex.messeapp.core.realm.link.LinkPersistenceHelper
import de.elmenex.messeapp.core.realm.news.NewsItem
import de.elmenex.messeapp.core.realm.news.NewsItemPersistenceHelper
import de.elmenex.messeapp.core.realm.news.NewsSource
import de.elmenex.messeapp.core.realm.model.Category
import de.elmenex.messeapp.core.realm.model.CategoryBinding
import de.elmenex.messeapp.core.realm.model.CategoryBindingPersistenceHelper
import de.elmenex.messeapp.core.realm.model.CategoryPersistenceHelper
import de.elmenex.messeapp.core.realm.model.EntityType
import de.elmenex.messeapp.core.realm.person.PersonBinding
import de.elmenex.messeapp.core.realm.person.PersonBindingPersistenceHelper
import de.elmenex.messeapp.core.realm.person.PersonFunctionPersistenceHelper
import de.elmenex.messeapp.core.realm.person.PersonPersistenceHelper
import de.elmenex.messeapp.core.realm.tag.Tag
import de.elmenex.messeapp.core.realm.tag.TagPersistenceHelper
import de.elmenex.messeapp.core.tools.AppUtils
import de.elmenex.messeapp.core.update.json.CategoryRefJson
import de.elmenex.messeapp.core.update.json.ImageJson
import de.elmenex.messeapp.core.update.json.JsonS3Webservice
import de.elmenex.messeapp.core.update.json.LinkJson
import de.elmenex.messeapp.core.update.json.NewsItemJson
import de.elmenex.messeapp.core.update.json.PersonJson
import de.elmenex.messeapp.core.update.json.TagJson
import io.reactivex.functions.Predicate
import io.realm.Realm
import io.realm.RealmList
import java.util.Locale
import javax.inject.Inject

/**
 * Writes the news feed from the webservice into the given Realm. Helpers for news items and their
 * bindings, images, links and tags are built with the NEWS data source; category, person, function
 * and exhibitor helpers serve only as lookups.
 */
class NewsUpdater(realm: Realm) {
    @Inject lateinit var jsonS3Webservice: JsonS3Webservice
    @Inject lateinit var nativeNewsSource: NewsSource

    private val tag = NewsUpdater::class.java.simpleName

    private val newsItemPersistenceHelper: NewsItemPersistenceHelper
    private val categoryBindingPersistenceHelper: CategoryBindingPersistenceHelper
    private val personBindingPersistenceHelper: PersonBindingPersistenceHelper
    private val imagePersistenceHelper: ImagePersistenceHelper
    private val linkPersistenceHelper: LinkPersistenceHelper
    private val tagPersistenceHelper: TagPersistenceHelper
    private val categoryPersistenceHelper: CategoryPersistenceHelper
    private val personPersistenceHelper: PersonPersistenceHelper
    private val personFunctionPersistenceHelper: PersonFunctionPersistenceHelper
    private val exhibitorPersistenceHelper: ExhibitorPersistenceHelper

    init {
        newsItemPersistenceHelper = NewsItemPersistenceHelper.builder().dataSource(EntityFlag.NEWS).defaultRealm(realm).build()
        categoryBindingPersistenceHelper = CategoryBindingPersistenceHelper.builder().dataSource(EntityFlag.NEWS).defaultRealm(realm).build()
        personBindingPersistenceHelper = PersonBindingPersistenceHelper.builder().dataSource(EntityFlag.NEWS).defaultRealm(realm).build()
        imagePersistenceHelper = ImagePersistenceHelper.builder().dataSource(EntityFlag.NEWS).defaultRealm(realm).build()
        linkPersistenceHelper = LinkPersistenceHelper.builder().dataSource(EntityFlag.NEWS).defaultRealm(realm).build()
        tagPersistenceHelper = TagPersistenceHelper.builder().dataSource(EntityFlag.NEWS).defaultRealm(realm).build()
        categoryPersistenceHelper = CategoryPersistenceHelper.builder().defaultRealm(realm).build()
        personPersistenceHelper = PersonPersistenceHelper.builder().defaultRealm(realm).build()
        personFunctionPersistenceHelper = PersonFunctionPersistenceHelper.builder().defaultRealm(realm).build()
        exhibitorPersistenceHelper = ExhibitorPersistenceHelper.builder().defaultRealm(realm).build()

        // Injection runs after the helpers are built; the lateinit fields are usable only once
        // construction has finished.
        AppContext.getAppComponent().inject(this)
    }

    /**
     * Returns true for 403 and, unless forced, for 304, so both count as a finished update.
     * Returns false for a null body or any Throwable. force bypasses only the 304 check, never the
     * 403 one.
     */
    fun updateNews(force: Boolean): Boolean {
        try {
            val response = jsonS3Webservice.news().execute()
            val errorCode = AppUtils.getErrorCode(response.raw())
            val serviceUrl = jsonS3Webservice.news().request().url().toString()
            if (errorCode == 403) {
                Log.w(tag, "webservice not available: " + serviceUrl)
                return true
            } else if (errorCode == 304 && !force) {
                Log.i(tag, "skip unmodified webservice: " + serviceUrl)
                return true
            }

            // A null body returns before the flags are reset, so stored news stays as it was.
            val result = response.body() ?: return false
            // Must run before persistNewsItems; resetting afterwards would clear whatever
            // persisting this run's items set.
            resetManagedFlags()
            persistNewsItems(result.newsItems)
            finishUpdate()
            closeHelpers()
        } catch (tx: Throwable) {
            Log.e(tag, "failed", tx)
            return false
        }
        return true
    }

    /**
     * An empty list persists nothing while the flags stay reset from before.
     */
    private fun persistNewsItems(newsItemsJsons: ArrayList<NewsItemJson>) {
        for (newsItemJson in newsItemsJsons) {
            val newsItem = NewsItem()
            newsItem.source = nativeNewsSource
            newsItem.newsId = newsItemJson.itemId
            newsItem.title = newsItemJson.title
            newsItem.sortIndex = RealmUtils.sectionKey(newsItemJson.title)
            newsItem.subtitle = newsItemJson.subtitle
            newsItem.detail = newsItemJson.text
            newsItem.sourceUrl = newsItemJson.url
            newsItem.publishedAt = newsItemJson.date
            newsItem.thumbnailUrl = newsItemJson.logo

            // Relations are attached before persistManaged, so the persisted item carries them.
            linkCategories(newsItem, newsItemJson.categoryIds)
            linkImages(newsItem, newsItemJson.images)
            linkLinks(newsItem, newsItemJson.links)
            linkPersons(newsItem, newsItemJson.persons)
            linkTags(newsItem, newsItemJson.tags)
            linkExhibitor(newsItem, newsItemJson.exhibitorId)

            val persistedItem = newsItemPersistenceHelper.persistManaged(newsItem)
            // The index is built from the returned item, so content is set on the persisted object
            // and the tags read are the ones stored with it.
            buildSearchIndex(persistedItem)
        }
    }

    /**
     * Content is the title, subtitle and tag realmId parts, lowercased and each followed by ";".
     * For example, parts "Ärzte" and "Über" give "ärzte;über;". With no parts, content is "".
     */
    private fun buildSearchIndex(newsItem: NewsItem) {
        val searchIndex = StringBuilder()
        val allUmlauts = RealmUtils.extractUmlautContexts(newsItem.title).apply {
            addAll(RealmUtils.extractUmlautContexts(newsItem.subtitle))
        }

        newsItem.tags.forEach {
            allUmlauts.addAll(RealmUtils.extractUmlautContexts(it.realmId))
        }

        allUmlauts.forEach {
            // A fixed locale keeps the index independent of the device locale; a Turkish locale
            // would lowercase "I" to a dotless "ı".
            searchIndex.append(it.lowercase(Locale.ENGLISH))
            searchIndex.append(";")
        }

        newsItem.content = searchIndex.toString()
    }

    private fun linkCategories(newsItem: NewsItem, categoryRefJsons: ArrayList<CategoryRefJson>?) {
        val categoryBindings = RealmList<CategoryBinding>()
        if (categoryRefJsons != null) {
            // A null direct counts as direct; only an explicit false is skipped.
            categoryRefJsons.filter { it.direct != false }.forEach {
                val category = categoryPersistenceHelper.findByCategoryId(it.idRef, NewsCategoryFilter)
                // Unknown categories are logged and dropped, and the item is still saved without
                // them.
                if (category == null) {
                    Log.w(tag, "unknown category for news item '" + newsItem.newsId + "', category: " + it.idRef)
                } else {
                    val categoryBinding = CategoryBinding()
                    categoryBinding.category = category
                    categoryBinding.entityRealmId = newsItem.newsId
                    categoryBindings.add(categoryBinding)
                }
            }
        }

        // A null or empty list still assigns an empty list.
        newsItem.category = categoryBindings
        categoryBindingPersistenceHelper.saveAll(categoryBindings)
    }

    private fun linkImages(newsItem: NewsItem, imageJsons: ArrayList<ImageJson>?) {
        val images = RealmList<ImageEntity>()
        if (imageJsons != null) {
            for (imageJson in imageJsons) {
                val imageEntity = ImageEntity()
                imageEntity.title = ""
                imageEntity.description = imageJson.url
                images.add(imageEntity)
            }
        }

        newsItem.images = images
        imagePersistenceHelper.saveImages(images)
    }

    private fun linkLinks(newsItem: NewsItem, linkJsons: ArrayList<LinkJson>?) {
        val links = RealmList<LinkRecord>()
        if (linkJsons != null) {
            for (linkJson in linkJsons) {
                val linkRecord = LinkRecord()
                linkRecord.type = linkJson.type
                linkRecord.title = linkJson.title
                linkRecord.targetQueryResult = linkJson.target
                links.add(linkRecord)
            }
        }
        newsItem.links = links
        linkPersistenceHelper.saveLinks(links)
    }

    /**
     * Persons missing locally are logged and left out; the binding keeps whatever findFunctionById
     * returns for the function.
     */
    private fun linkPersons(newsItem: NewsItem, personJsons: ArrayList<PersonJson>?) {
        val personBindings = RealmList<PersonBinding>()
        if (personJsons != null) {
            for (personJson in personJsons) {
                val personBinding = PersonBinding()
                val person = personPersistenceHelper.findById(personJson.idRef)
                if (person == null) {
                    Log.w(tag, "unknown person for news item '" + newsItem.newsId + "', person: " + personJson.idRef)
                } else {
                    personBinding.person = person
                    personBinding.function = personFunctionPersistenceHelper.findFunctionById(personJson.functionIdRef)
                    personBindings.add(personBinding)
                }
            }
        }
        newsItem.persons = personBindings
        personBindingPersistenceHelper.save(personBindings)
    }

    private fun linkExhibitor(newsItem: NewsItem, exhibitorIdRef: String?) {
        // A null id leaves exhibitors unset on the new item.
        if (exhibitorIdRef == null) {
            return
        }
        val exhibitor = exhibitorPersistenceHelper.findById(exhibitorIdRef)
        if (exhibitor == null) {
            Log.w(tag, "unknown person for news item '" + newsItem.newsId + "', exhibitor: " + exhibitorIdRef)
        } else {
            newsItem.exhibitors = exhibitor
        }
    }

    private fun linkTags(newsItem: NewsItem, tagJsons: ArrayList<TagJson>?) {
        val tagResults = RealmList<Tag>()
        if (tagJsons != null) {
            for (tagJson in tagJsons) {
                val tag = Tag()
                tag.name = tagJson.tagName
                tagResults.add(tag)
            }
        }
        newsItem.tags = tagResults
        tagPersistenceHelper.saveTags(tagResults)
    }

    /**
     * Only the NEWS-sourced helpers are reset. Categories, persons, functions and exhibitors are
     * only looked up here, so their flags are left alone.
     */
    private fun resetManagedFlags() {
        newsItemPersistenceHelper.setAllConfirmed(false)
        categoryBindingPersistenceHelper.setAllConfirmed(false)
        personBindingPersistenceHelper.setAllConfirmed(false)
        imagePersistenceHelper.setAllConfirmed(false)
        linkPersistenceHelper.setAllConfirmed(false)
        tagPersistenceHelper.setAllConfirmed(false)
    }

    private fun finishUpdate() {
        newsItemPersistenceHelper.all
        categoryBindingPersistenceHelper.allCategoryBindings
        personBindingPersistenceHelper.findAll()
        imagePersistenceHelper.allImages
        linkPersistenceHelper.allLinks
        tagPersistenceHelper.allTags
    }

    /**
     * No helper is reopened afterwards, so one NewsUpdater serves one completed update.
     */
    private fun closeHelpers() {
        newsItemPersistenceHelper.close()
        categoryPersistenceHelper.close()
        categoryBindingPersistenceHelper.close()
        personBindingPersistenceHelper.close()
        imagePersistenceHelper.close()
        linkPersistenceHelper.close()
        personPersistenceHelper.close()
        personFunctionPersistenceHelper.close()
        exhibitorPersistenceHelper.close()
        tagPersistenceHelper.close()
    }

    // accepts only categories of the news type
    private object NewsCategoryFilter : Predicate<Category> {
        override fun a(c: Category): Boolean {
            return c.type === EntityType.NEWS
        }
    }
}
