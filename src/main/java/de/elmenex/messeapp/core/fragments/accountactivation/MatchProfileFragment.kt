/*
 * Shows and edits the user's own match profile: picture, contact fields, visibility status and
 * selected interest categories. onCreate copies the stored Person out of Realm, initViews fills
 * the views from that copy, and the text, click, dialog and EventBus callbacks change the copy and
 * set the modified flag. Nothing is stored until save() writes the copy back to Realm and hands
 * status, any photo change and a sync to the MatchProfileManager. Picture and interest picks come
 * back through NavigationResult events, so the fragment listens on the EventBus only while its
 * view exists.
 */
package de.elmenex.messeapp.core.fragments.accountactivation

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.support.v7.app.AlertDialog
import android.text.Editable
import android.text.TextWatcher
import android.view.WindowManager
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView

import com.squareup.picasso.Picasso

import de.elmenex.messeapp.core.AnalyticsTracker
import de.elmenex.messeapp.core.AppConfig
import de.elmenex.messeapp.core.R
import de.elmenex.messeapp.core.events.NavigationResult
import de.elmenex.messeapp.core.request.RequestCode
import de.elmenex.messeapp.core.fragments.PageItemFragment
import de.elmenex.messeapp.core.match.MatchProfileManager
import de.elmenex.messeapp.core.pageitem.misc.MatchProfilePageItem
import de.elmenex.messeapp.core.permission.PermissionCallback
import de.elmenex.messeapp.core.permission.PermissionHelper
import de.elmenex.messeapp.core.realm.RealmUtils
import de.elmenex.messeapp.core.realm.model.Category
import de.elmenex.messeapp.core.realm.model.CategoryBinding
import de.elmenex.messeapp.core.realm.model.CategoryBindingManager
import de.elmenex.messeapp.core.realm.model.EntityType
import de.elmenex.messeapp.core.realm.person.Person
import de.elmenex.messeapp.core.realm.userprofile.UserProfile
import de.elmenex.messeapp.core.tools.AppUtils
import de.elmenex.messeapp.core.view.BadgesLayout
import de.hdodenhof.circleimageview.CircleImageView

import io.reactivex.Observable
import io.reactivex.functions.Function
import io.realm.Realm

import java.io.File
import java.util.Arrays
import java.util.Locale

import javax.inject.Inject

import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.Click
import org.androidannotations.annotations.EFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

@EFragment(resName = "match_profile")
open class MatchProfileFragment : PageItemFragment(), TextWatcher, PermissionCallback {

    @Inject
    protected lateinit var backendWorker: MatchProfileManager

    @Inject
    protected lateinit var permissionManager: PermissionHelper

    /**
     * Unmanaged copy of the stored person; every edit lands here and reaches Realm only in
     * saveToRealm.
     */
    private lateinit var person: Person

    /**
     * Scaled temporary image from the gallery, or null after the photo is removed; uploaded by
     * save only when photoChanged is set.
     */
    private var photoFile: File? = null
    private var photoChanged: Boolean = false

    /**
     * Local visibility status, seeded from the backend in initViews and flipped only by
     * onStatusToggle; pushed with setActive on save.
     */
    var statusActive: Boolean = false
        private set

    /**
     * Set by text edits, status toggles, photo changes and real interest changes so callers can
     * tell there are unsaved edits; never reset here.
     */
    var modified: Boolean = false

    private val pendingPermissions = HashSet<String>()

    override fun getPageItemClass(): Class<MatchProfilePageItem> {
        return MatchProfilePageItem::class.java
    }

    override fun getTitleResId(): Int {
        return R.string.match_profileTitle
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        injector.inject(this)

        val act = activity

        // With no UserProfile row a blank Person is used, so the form starts empty. Otherwise the
        // copy is detached (depth 2), so editing it outside a transaction is allowed.
        val profile = act.realm.where(UserProfile::class.java).findFirst()
        person = if (profile == null) Person() else act.realm.copyFromRealm(profile.person, 2) as Person
    }

    @AfterViews
    protected fun initViews() {
        // Registered here and unregistered in onDestroyView, so result events reach only a
        // fragment that has a view.
        EventBus.getDefault().register(this)

        if (AppUtils.isEmpty(person.getPictureUrl())) {
            showDefaultIcon()
        } else {
            val picasso = Picasso.with(context)
            picasso.load(person.getPictureUrl()).into(view!!.findViewById<CircleImageView>(R.id.match_icon)!!)
        }

        updateInterestsLabel()

        statusActive = backendWorker.isVisible
        updateStatusInfo()

        // Fields are filled before the watchers below are attached, so loading the stored values
        // does not set modified.
        populateFields()

        view!!.findViewById<EditText>(R.id.match_first_name)!!.addTextChangedListener(this)
        view!!.findViewById<EditText>(R.id.match_last_name)!!.addTextChangedListener(this)
        view!!.findViewById<EditText>(R.id.match_company)!!.addTextChangedListener(this)
        view!!.findViewById<EditText>(R.id.match_department)!!.addTextChangedListener(this)
        view!!.findViewById<EditText>(R.id.match_position)!!.addTextChangedListener(this)
        view!!.findViewById<EditText>(R.id.match_phone)!!.addTextChangedListener(this)
    }

    private fun updateInterestsLabel() {
        // A null binding list counts as zero interests.
        val size = if (person.getMatchCategoryBindings() != null) person.getMatchCategoryBindings().size else 0
        val text: String

        val colorResId = AppUtils.getResColor(R.color.secondary_text_color)
        // Zero gives the "no selection" text; otherwise the count fills the format, e.g. 3
        // bindings give the "selected" text with 3.
        if (size == 0) {
            text = String.format(AppUtils.getResString(R.string.match_interests_noselection))
        } else {
            text = String.format(AppUtils.getResString(R.string.match_interests_selected), size)
        }
        // Old badges are cleared first so repeated calls leave exactly one badge.
        view!!.findViewById<BadgesLayout>(R.id.badges_layout)!!.removeAllViews()
        view!!.findViewById<BadgesLayout>(R.id.badges_layout)!!.addTextBadge(text, colorResId, colorResId, 0)
    }

    private fun showDefaultIcon() {
        view!!.findViewById<CircleImageView>(R.id.match_icon)!!.setImageDrawable(android.support.graphics.drawable.VectorDrawableCompat.create(activity.resources, R.drawable.ic_photo_camera_with_padding, null))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    private fun updateStatusInfo() {
        view!!.findViewById<TextView>(R.id.match_status_info)!!.setText(if (statusActive) R.string.fragment_match_profile_status_info_active else R.string.fragment_match_profile_status_info_inactive)
        view!!.findViewById<Switch>(R.id.match_profile_status_switch)!!.isChecked = statusActive
    }

    private fun populateFields() {
        view!!.findViewById<TextView>(R.id.match_mail)!!.text = person.getMail()
        view!!.findViewById<EditText>(R.id.match_first_name)!!.setText(person.getFirstName())
        view!!.findViewById<EditText>(R.id.match_last_name)!!.setText(person.getLastName())
        view!!.findViewById<EditText>(R.id.match_company)!!.setText(person.getCompany())
        view!!.findViewById<EditText>(R.id.match_department)!!.setText(person.getDepartment())
        view!!.findViewById<EditText>(R.id.match_position)!!.setText(person.getFunction())
        view!!.findViewById<EditText>(R.id.match_phone)!!.setText(person.getPhone())
    }

    /**
     * Order matters: the person is written to Realm before status and photo go to the manager, and
     * startSync runs last. After a photo removal photoChanged is true while photoFile is null, so
     * uploadFile gets null.
     */
    fun save() {
        saveToRealm()
        backendWorker.setActive(statusActive)
        if (photoChanged) {
            backendWorker.uploadFile(photoFile)
        }

        backendWorker.startSync()
    }

    private fun saveToRealm() {
        readFieldsIntoPerson()
        val act = activity
        // copyToRealmOrUpdate writes the detached copy over the stored row with the same primary
        // key.
        act.realm.executeTransaction(object : Realm.Transaction {
            override fun execute(writeRealm: Realm) {
                writeRealm.copyToRealmOrUpdate(person)
            }
        })
    }

    private fun readFieldsIntoPerson() {
        person.setFirstName(view!!.findViewById<EditText>(R.id.match_first_name)!!.text.toString())
        person.setLastName(view!!.findViewById<EditText>(R.id.match_last_name)!!.text.toString())
        person.setCompany(view!!.findViewById<EditText>(R.id.match_company)!!.text.toString())
        person.setDepartment(view!!.findViewById<EditText>(R.id.match_department)!!.text.toString())
        person.setFunction(view!!.findViewById<EditText>(R.id.match_position)!!.text.toString())
        person.setPhone(view!!.findViewById<EditText>(R.id.match_phone)!!.text.toString())
        // Display name and address line are derived from the fields just set, and the search
        // string is then built from the new display name.
        person.updateDisplayName()
        person.updateAddressLine()

        // build search keys list
        buildSearchKeys()
    }

    /**
     * Not side-effect free: it copies the current field texts, derived names and search keys into
     * the person before asking it whether it is complete.
     */
    fun validate(): Boolean {
        readFieldsIntoPerson() // update model
        return person.isComplete
    }

    @Click(resName = ["match_icon"])
    protected fun onIconClick() {
        // With no picture a tap goes straight to picking one; with a picture the user first
        // chooses between removing and replacing it.
        if (AppUtils.isEmpty(person.getPictureUrl())) {
            requestStoragePermission()
        } else {
            showPhotoOptionsDialog()
        }
    }

    private fun requestStoragePermission() {
        // The listener is added only when a request is really made, and both permission callbacks
        // remove it again.
        if (permissionManager.hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            pickPhotoFromGallery()
        } else {
            permissionManager.addListener(this)
            permissionManager.requestPermissions2(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
    }

    override fun onPermissionsResult(grantedPermissions: Set<String>, deniedPermissions: Set<String>) {
        permissionManager.removeListener(this)
        // Only a granted read permission opens the gallery; a denial ends the flow silently.
        if (grantedPermissions.contains(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            pickPhotoFromGallery()
        }
    }

    /**
     * Only removes the listener; the gallery is opened from onPermissionsResult.
     */
    override fun onAllGranted() {
        permissionManager.removeListener(this)
    }

    private fun pickPhotoFromGallery() {
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        // Started on the activity, so the picked image comes back as a NavigationResult event
        // rather than to this fragment directly.
        activity.startActivityForResult(intent, RequestCode.MATCH_PROFILE_PICTURE.code)
    }

    private fun showPhotoOptionsDialog() {
        val builder = AlertDialog.Builder(activity)
        builder.setTitle(R.string.match_dialog_photo_title)
        builder.setItems(arrayOf(AppUtils.getResString(R.string.match_dialog_photo_remove), AppUtils.getResString(R.string.match_dialog_photo_change))) { dialog, which ->
            when (which) {
                // Indexes follow the order of the items array: 0 removes the picture, 1 replaces
                // it.
                0 -> {
                    showDefaultIcon()
                    // Removal clears the URL and marks the photo changed so save passes the
                    // removal to the manager.
                    person.setPictureUrl(null)
                    photoFile = null
                    photoChanged = true
                    modified = true
                }

                1 -> requestStoragePermission()
            }
        }
        builder.create().show()
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Any edit in the six watched fields marks the form modified; the other two watcher
        // callbacks do nothing.
        modified = true
    }

    @Click(resName = ["match_profile_status"])
    protected fun onStatusToggle() {
        // Only the local flag and its views change; the backend learns of it on save.
        statusActive = !statusActive
        updateStatusInfo()
        modified = true
    }

    @Click(resName = ["match_categories"])
    protected fun onCategoriesClick() {
        AnalyticsTracker.getInstance().track(AnalyticsTracker.TrackedPage.PROFILE_MATCH_INTERESTS, AppUtils.getResString(R.string.match_interests))

        // The current ids preselect the categories on the interests page.
        val selIds = categoryIds
        pageItemFactory.matchInterestsPage
                .setSelectedCategoryIds(*selIds)
                .build()
                .show()
    }

    /**
     * Recomputed on every read by blocking on the stream. It yields one category id per
     * binding, or an empty array when there are none.
     */
    private val categoryIds: Array<String>
        get() {
            // Each binding is mapped to its category id through CategoryNameMapper, and the list
            // is collected synchronously before being turned into an array.
            return Observable
                    .fromIterable(person.getMatchCategoryBindings())
                    .map(CategoryNameMapper)
                    .toList()
                    .blockingGet()
                    .toTypedArray<String>()
        }

    @Click(resName = ["data_privacy_button"])
    protected fun onDataPrivacyClick() {
        val pi = pageItemFactory.getPageById(AppConfig.getInstance().privacyPage)
        // Nothing is shown when no page exists for the configured privacy id.
        pi?.show()
    }

    override fun afterTextChanged(s: Editable?) {

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    private fun buildSearchKeys() {
        val builder = StringBuilder()
        // Each key is lowercased with the English locale and ends with a semicolon, e.g. keys "Ab"
        // and "Cd" give "ab;cd;".
        for (key in RealmUtils.extractUmlautContexts(person.getDisplayName())) {
            builder.append(key.lowercase(Locale.ENGLISH))
            builder.append(";")
        }
        person.setLowerCaseSearchString(builder.toString())
    }

    @Subscribe
    fun onActivityResultEvent(result: NavigationResult) {
        when (result.requestCode) {
            Activity.RESULT_OK -> {
                when (result.category.code) {
                    RequestCode.MATCH_PROFILE_PICTURE.code -> {
                        // With no data URI on the result the event is ignored.
                        val data = result.data?.data ?: return

                        // we have a photo from gallery
                        handlePickedImage(data)
                    }

                    // The extra holds the category ids chosen on the interests page.
                    RequestCode.MATCH_PROFILE_INTERESTS.code -> updateCategories(result.data.getStringArrayExtra("MatchInterestsActivity.SelectedCategoryIds")!!)
                }
            }

            else -> {
                // nothing to do
            }
        }
    }

    private fun handlePickedImage(data: Uri) {
        val projection = arrayOf(MediaStore.Images.Media.DATA)
        // Asks the content resolver only for the file path column of the picked image; use closes
        // the cursor afterwards.
        val cursor = activity.contentResolver.query(data, projection, null, null, null)!!
        cursor.use {
            cursor.moveToFirst()
            val filePath = cursor.getString(cursor.getColumnIndex(projection[0]))

            // scale selected photo
            photoFile = AppUtils.scaleImageToTempFile(filePath, 468, 468)
            photoChanged = true
            modified = true

            // show image
            val bitmap = BitmapFactory.decodeFile(photoFile!!.absolutePath)
            view!!.findViewById<CircleImageView>(R.id.match_icon)!!.setImageBitmap(bitmap)
        }
    }

    private fun updateCategories(selectedCategoryIds: Array<String>) {
        val act = activity
        // Only MATCH categories whose ids are in the selection are loaded, so ids without a
        // matching category get no binding.
        val categories = act.realm.where(Category::class.java).equalTo("categoryTypeName", EntityType.MATCH.name).`in`("categoryId", selectedCategoryIds).findAll()
        val currentCategoryIds = categoryIds
        // Both arrays are sorted in place, the caller's array too, so the comparison ignores
        // order: selected [b, a] against current [a, b] counts as unchanged and leaves modified
        // alone.
        Arrays.sort(selectedCategoryIds)
        Arrays.sort(currentCategoryIds)

        if (!Arrays.equals(selectedCategoryIds, currentCategoryIds)) {
            // update binding
            person.getMatchCategoryBindings().clear()
            val bindingManager = CategoryBindingManager.builder().withRealm(act.realm).build()
            for (category in categories) {
                val binding = CategoryBinding()
                binding.category = category
                binding.entityRealmId = person.getRealmId()
                bindingManager.updateHash(binding)
                person.getMatchCategoryBindings().add(binding)
            }
            // The manager was built on the activity's Realm and is closed once all bindings exist.
            bindingManager.close()
            updateInterestsLabel()
            modified = true
        }
    }

    /**
     * Blocks touches on the window, simulates a tap on the status row after 200 ms (which runs
     * onStatusToggle), then after another 500 ms lifts the block and runs endAction, about 700 ms
     * in all.
     */
    fun runWithWindowFlag(endAction: Runnable) {
        // Passing the flag as both value and mask sets only FLAG_NOT_TOUCHABLE and leaves other
        // window flags alone.
        activity.window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)

        // toggle the match status while touches are blocked, then run the end action
        Handler().postDelayed(object : Runnable {
            override fun run() {
                view!!.findViewById<RelativeLayout>(R.id.match_profile_status)!!.performClick()

                Handler().postDelayed(object : Runnable {
                    override fun run() {
                        // Touches are allowed again before endAction runs.
                        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)

                        endAction.run()
                    }
                }, 500.toLong())
            }
        }, 200.toLong())
    }

    /**
     * Maps each binding to its category id.
     */
    private object CategoryNameMapper : Function<CategoryBinding, String> {
        override fun apply(categoryBinding: CategoryBinding): String {
            // Reads the id through the binding's category, which must be set.
            return categoryBinding.category.categoryId
        }
    }
}
