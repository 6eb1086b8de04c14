/*
 * Lets the user edit a set of category IDs on a screen opened for a result. The caller passes the
 * current IDs as a string-array extra, and the activity embeds a category list page item seeded
 * with them. On finishing, it returns the edited set under the same extra key with RESULT_OK.
 * onViewsReady must run before onBeforeFinish, because onBeforeFinish reads the lateinit page
 * item.
 */
package de.elmenex.messeapp.core.activities

import android.app.Activity
import android.content.Intent
import de.elmenex.messeapp.core.R
import de.elmenex.messeapp.core.list.ListEmbedder
import de.elmenex.messeapp.core.pageitem.PageItem
import de.elmenex.messeapp.core.pageitem.list.category.MatchCategoriesListPageItem
import de.elmenex.messeapp.core.pageitem.misc.MatchInterestsPageItem
import org.androidannotations.annotations.EActivity

@EActivity(resName = "activity_match_user_profile")
open class MatchInterestsActivity : BaseActivity() {

    companion object {
        /**
         * The same key carries the incoming IDs and the returned result.
         */
        const val EXTRA_SELECTED_CATEGORY_IDS = "MatchInterestsActivity.SelectedCategoryIds"
    }

    private lateinit var listEmbedder: ListEmbedder
    private lateinit var interestsPageItem: MatchCategoriesListPageItem

    override fun onViewsReady() {
        super.onViewsReady()
        // The extra is required, so a missing array throws here; toHashSet also drops duplicate
        // IDs.
        val categoryIds = intent.getStringArrayExtra(EXTRA_SELECTED_CATEGORY_IDS)!!.toHashSet()
        // setImmediatePersistence(false) keeps the edited selection in the page item, where
        // onBeforeFinish reads it back.
        interestsPageItem = pageItemFactory.categoryListPage
                .setImmediatePersistence(false)
                .setSelectedCategoryIds(categoryIds)
                .buildMatchListPageItem()
        listEmbedder = ListEmbedder(supportFragmentManager)
        listEmbedder.embed(interestsPageItem, R.id.content_frame)
    }

    override fun getPageItemClass(): Class<out PageItem> = MatchInterestsPageItem::class.java

    override fun isHomeAsUpEnabled() = true

    override fun onBeforeFinish() {
        val resultIntent = Intent()
        // The returned array follows the set's iteration order, not the order the caller passed
        // in.
        resultIntent.putExtra(EXTRA_SELECTED_CATEGORY_IDS, interestsPageItem.selectedCategoryIds.toTypedArray())
        setResult(Activity.RESULT_OK, resultIntent)
    }

}
