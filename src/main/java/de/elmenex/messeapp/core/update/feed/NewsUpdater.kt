/*
 * Rebuilds the stored news items from the news JSON webservice, all bound to one Realm. updateNews
 * fetches the feed and clears the confirmed flags of items, category bindings, person bindings,
 * images, links and tags. It then turns each JSON entry into a NewsItem whose child records are
 * saved before the item itself, and indexes it for search. finishUpdate follows, and every helper
 * is closed in a finally block. Categories, persons, person functions and exhibitors are only
 * looked up, never written here.
 */
package de.elmenex.messeapp.core.update.feed

import android.util.Log
import de.elmenex.data.api.EntityFlag
import de.elmenex.messeapp.core.AppContext
import de.elmenex.messeapp.core.realm.RealmUtils
import de.elmenex.messeapp.core.realm.exhibitor.ExhibitorRepository
import de.elmenex.messeapp.core.realm.image.ImageEntity
import de.elmenex.messeapp.core.realm.image.ImageRepository
import de.elmenex.messeapp.core.realm.link.LinkRecord
import de.elmenex.messeapp.core.realm.link.LinkRepository
import de.elmenex.messeapp.core.realm.news.NewsItem
import de.elmenex.messeapp.core.realm.news.NewsItemRepository
import de.elmenex.messeapp.core.realm.news.NewsSource
import de.elmenex.messeapp.core.realm.model.Category
import de.elmenex.messeapp.core.realm.model.CategoryBinding
import de.elmenex.messeapp.core.realm.model.CategoryBindingManager
import de.elmenex.messeapp.core.realm.model.CategoryManager
import de.elmenex.messeapp.core.realm.model.EntityType
import de.elmenex.messeapp.core.realm.person.PersonBinding
import de.elmenex.messeapp.core.realm.person.PersonBindingManager
import de.elmenex.messeapp.core.realm.person.PersonFunctionManager
import de.elmenex.messeapp.core.realm.person.PersonRepository
import de.elmenex.messeapp.core.realm.tag.Tag
import de.elmenex.messeapp.core.realm.tag.TagManager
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

class NewsUpdater(realm: Realm) {
    @Inject lateinit var jsonS3Webservice: JsonS3Webservice
    /**
     * Every imported item is assigned this injected source; it is unset until the inject call at
     * the end of init.
     */
    @Inject lateinit var nativeNewsSource: NewsSource

    private val tag = NewsUpdater::class.java.simpleName

    private val newsItemPersistenceHelper: NewsItemRepository
    private val categoryBindingPersistenceHelper: CategoryBindingManager
    private val personBindingPersistenceHelper: PersonBindingManager
    private val imagePersistenceHelper: ImageRepository
    private val linkPersistenceHelper: LinkRepository
    private val tagPersistenceHelper: TagManager
    private val categoryPersistenceHelper: CategoryManager
    private val personPersistenceHelper: PersonRepository
    private val personFunctionPersistenceHelper: PersonFunctionManager
    private val exhibitorPersistenceHelper: ExhibitorRepository

    init {
        newsItemPersistenceHelper = NewsItemRepository.builder().setDataSource(EntityFlag.NEWS).setRealm(realm).build()
        categoryBindingPersistenceHelper = CategoryBindingManager.builder().withDataSource(EntityFlag.NEWS).withRealm(realm).build()
        personBindingPersistenceHelper = PersonBindingManager.builder().withDataSource(EntityFlag.NEWS).withRealm(realm).build()
        imagePersistenceHelper = ImageRepository.newBuilder().withDataSource(EntityFlag.NEWS).withRealm(realm).build()
        linkPersistenceHelper = LinkRepository.newBuilder().withDataSource(EntityFlag.NEWS).withRealm(realm).build()
        tagPersistenceHelper = TagManager.builder().withDataSource(EntityFlag.NEWS).withRealm(realm).build()
        categoryPersistenceHelper = CategoryManager.builder().withRealm(realm).build()
        personPersistenceHelper = PersonRepository.builder().setRealm(realm).build()
        personFunctionPersistenceHelper = PersonFunctionManager.builder().withRealm(realm).build()
        exhibitorPersistenceHelper = ExhibitorRepository.builder().withRealm(realm).build()

        AppContext.getAppComponent().inject(this)
    }

    /**
     * Returns true after a full import, and also for 403 or for 304 without force. Returns false
     * when the body is missing or anything throws. With force set, a 304 goes on to the body
     * check. Because closeHelpers runs in finally, even on the early returns, the helpers are
     * closed after the first call.
     */
    fun updateNews(force: Boolean): Boolean {
        try {
            val response = jsonS3Webservice.news().execute()
            val errorCode = AppUtils.getErrorCode(response.raw())
            // Builds a second call only to read its URL for logging; that call is never executed.
            val serviceUrl = jsonS3Webservice.news().request().url().toString()
            if (errorCode == 403) {
                Log.w(tag, "webservice not available: " + serviceUrl)
                return true
            } else if (errorCode == 304 && !force) {
                Log.i(tag, "skip unmodified webservice: " + serviceUrl)
                return true
            }

            val result = response.body() ?: return false
            // The flags must be cleared before persisting, so that records written by this
            // response can be told apart from older ones; finishUpdate comes after the import for
            // the same reason.
            resetManagedFlags()
            persistNewsItems(result.newsItems)
            finishUpdate()
        } catch (tx: Throwable) {
            Log.e(tag, "failed", tx)
            return false
        } finally {
            closeHelpers()
        }
        return true
    }

    private fun persistNewsItems(newsItemsJsons: ArrayList<NewsItemJson>) {
        for (newsItemJson in newsItemsJsons) {
            val newsItem = NewsItem()
            newsItem.newsSource = nativeNewsSource
            // realmId must be set before the link helpers run, because linkCategories copies it
            // into each binding and the warnings print it.
            newsItem.realmId = newsItemJson.itemId
            newsItem.title = newsItemJson.title
            newsItem.orderKey = RealmUtils.sectionKey(newsItemJson.title)
            newsItem.subtitle = newsItemJson.subtitle
            newsItem.description = newsItemJson.text
            newsItem.link = newsItemJson.url
            newsItem.publicationDate = newsItemJson.date
            newsItem.thumbnailUrl = newsItemJson.logo

            linkCategories(newsItem, newsItemJson.categoryIds)
            linkImages(newsItem, newsItemJson.images)
            linkLinks(newsItem, newsItemJson.links)
            linkPersons(newsItem, newsItemJson.persons)
            linkTags(newsItem, newsItemJson.tags)
            linkExhibitor(newsItem, newsItemJson.exhibitorId)

            // The search index is built on the object returned by persist, not on the local
            // newsItem.
            val persistedItem = newsItemPersistenceHelper.persist(newsItem)
            buildSearchIndex(persistedItem)
        }
    }

    /**
     * Gathers the umlaut contexts of the title, the subtitle and every tag name into one list.
     * Each is lowercased with the English locale and followed by ';'. For example, the contexts
     * "Foo" and "Bar" give "foo;bar;".
     */
    private fun buildSearchIndex(newsItem: NewsItem) {
        val searchIndex = StringBuilder()
        // apply returns the same collection, so the subtitle's contexts are added to the title's
        // list in place.
        val allUmlauts = RealmUtils.extractUmlautContexts(newsItem.title).apply {
            addAll(RealmUtils.extractUmlautContexts(newsItem.subtitle))
        }

        newsItem.tags.forEach {
            allUmlauts.addAll(RealmUtils.extractUmlautContexts(it.realmId))
        }

        allUmlauts.forEach {
            searchIndex.append(it.lowercase(Locale.ENGLISH))
            searchIndex.append(";")
        }

        newsItem.lowerCaseSearchString = searchIndex.toString()
    }

    private fun linkCategories(newsItem: NewsItem, categoryRefJsons: ArrayList<CategoryRefJson>?) {
        val categoryBindings = RealmList<CategoryBinding>()
        if (categoryRefJsons != null) {
            // Only an explicit direct == false is dropped; null and true are both kept.
            categoryRefJsons.filter { it.direct != false }.forEach {
                // NewsCategoryFilter restricts the match to news categories. A null result is
                // logged, and no binding is made for it.
                val category = categoryPersistenceHelper.findByCategoryId(it.idRef, NewsCategoryFilter)
                if (category == null) {
                    Log.w(tag, "unknown category for news item '" + newsItem.realmId + "', category: " + it.idRef)
                } else {
                    val categoryBinding = CategoryBinding()
                    categoryBinding.category = category
                    categoryBinding.entityRealmId = newsItem.realmId
                    categoryBindings.add(categoryBinding)
                }
            }
        }

        // An empty list is assigned when no category resolves, so stale bindings are not kept on
        // the item.
        newsItem.categoryBindings = categoryBindings
        categoryBindingPersistenceHelper.saveAll(categoryBindings)
    }

    private fun linkImages(newsItem: NewsItem, imageJsons: ArrayList<ImageJson>?) {
        val images = RealmList<ImageEntity>()
        if (imageJsons != null) {
            for (imageJson in imageJsons) {
                val imageEntity = ImageEntity()
                imageEntity.param = ""
                imageEntity.imageUrl = imageJson.url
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
                linkRecord.linkText = linkJson.title
                linkRecord.param = linkJson.target
                links.add(linkRecord)
            }
        }
        newsItem.links = links
        // The links are stored on the item and saved through the repository, in the same way as
        // the images above.
        linkPersistenceHelper.saveLinks(links)
    }

    private fun linkPersons(newsItem: NewsItem, personJsons: ArrayList<PersonJson>?) {
        val personBindings = RealmList<PersonBinding>()
        if (personJsons != null) {
            for (personJson in personJsons) {
                // The binding is created before the lookup and simply dropped when the person is
                // unknown.
                val personBinding = PersonBinding()
                val person = personPersistenceHelper.findById(personJson.idRef)
                if (person == null) {
                    Log.w(tag, "unknown person for news item '" + newsItem.realmId + "', person: " + personJson.idRef)
                } else {
                    personBinding.person = person
                    // The function lookup result is assigned as returned, without a null check.
                    personBinding.personFunction = personFunctionPersistenceHelper.findByRealmId(personJson.functionIdRef)
                    personBindings.add(personBinding)
                }
            }
        }
        newsItem.personBindings = personBindings
        personBindingPersistenceHelper.save(personBindings)
    }

    private fun linkExhibitor(newsItem: NewsItem, exhibitorIdRef: String?) {
        // Without an id, the item's exhibitor stays unset.
        if (exhibitorIdRef == null) {
            return
        }
        val exhibitor = exhibitorPersistenceHelper.findById(exhibitorIdRef)
        if (exhibitor == null) {
            Log.w(tag, "unknown person for news item '" + newsItem.realmId + "', exhibitor: " + exhibitorIdRef)
        } else {
            newsItem.exhibitor = exhibitor
        }
    }

    private fun linkTags(newsItem: NewsItem, tagJsons: ArrayList<TagJson>?) {
        val tagResults = RealmList<Tag>()
        if (tagJsons != null) {
            for (tagJson in tagJsons) {
                val tag = Tag()
                // A tag's id is its name, so the same name in different items yields tags with the
                // same realmId.
                tag.realmId = tagJson.tagName
                tagResults.add(tag)
            }
        }
        newsItem.tags = tagResults
        tagPersistenceHelper.saveTags(tagResults)
    }

    private fun resetManagedFlags() {
        // Only the six kinds written by this import are reset. The lookup-only helpers keep their
        // state.
        newsItemPersistenceHelper.confirmAll(false)
        categoryBindingPersistenceHelper.setAllConfirmed(false)
        personBindingPersistenceHelper.setAllConfirmed(false)
        imagePersistenceHelper.setAllConfirmed(false)
        linkPersistenceHelper.setAllConfirmed(false)
        tagPersistenceHelper.setAllConfirmed(false)
    }

    private fun finishUpdate() {
        // The results of these getters are not used; only the calls themselves take place. The
        // tags are the one kind handled by a dedicated copyUnconfirmedTags call.
        newsItemPersistenceHelper.all
        categoryBindingPersistenceHelper.allCategoryBindings
        personBindingPersistenceHelper.findAll()
        imagePersistenceHelper.allImages
        linkPersistenceHelper.allLinks
        tagPersistenceHelper.copyUnconfirmedTags()
    }

    /**
     * No helper is reopened afterwards, so one NewsUpdater serves one call to updateNews.
     */
    private fun closeHelpers() {
        // All ten helpers are closed, including the four used only for lookups.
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
        /**
         * Passed as the filter to findByCategoryId in linkCategories; the type is compared by
         * identity against EntityType.NEWS.
         */
        override fun test(c: Category): Boolean {
            return c.type === EntityType.NEWS
        }
    }
}
