/*
 * Shows one magazine edition: its cover, its titles and an embedded list of its articles. It also
 * lets the user mark the whole edition read or unread, open its PDF, or delete its downloaded
 * files. Read state lives in the secondary Realm, reached through two repositories created in
 * onCreate and closed in onDestroy. The edition record and its articles live in the main Realm.
 * onViewsReady loads the edition by editionId, so editionId must be set first, which the generated
 * subclass does before super.onCreate. Read progress is recomputed as a percentage on resume and
 * after each read toggle.
 */
package de.elmenex.messeapp.core.magazine.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import de.elmenex.messeapp.core.AnalyticsTracker;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.activities.BaseActivity;
import de.elmenex.messeapp.core.list.ListEmbedder;
import de.elmenex.messeapp.core.magazine.list.article.ArticleListPageItem;
import de.elmenex.messeapp.core.magazine.pageitem.EditionDetailActivityPageItem;
import de.elmenex.messeapp.core.pageitem.PageItem;
import de.elmenex.messeapp.core.realm.u.EventEntry;
import de.elmenex.messeapp.core.realm.article.ArticleRecord;
import de.elmenex.messeapp.core.realm.article.ArticleRepository;
import de.elmenex.messeapp.core.realm.article.Edition;
import de.elmenex.messeapp.core.realm.article.RealmContentStore;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.messeapp.core.tools.PdfHelper;
import de.elmenex.module.android.util.FileUtils;
import de.elmenex.module.android.listengine.values.Text;
import de.elmenex.module.android.listengine.values.Title;

import io.realm.RealmResults;

import java.io.File;
import java.io.IOException;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EActivity(resName = "activity_edition_detail")
public class EditionDetailActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "c";
    @ViewById(resName = "detail_content")
    RelativeLayout detailContent;
    @Extra
    String editionId;
    private Edition edition;
    private RealmContentStore editionRepository;
    private ArticleRepository articleRepository;
    private ListEmbedder fragmentSwitcher;
    private ArticleListPageItem articleListPageItem;
    @ViewById(resName = "pdf_image")
    ImageView pdfImage;
    @ViewById(resName = "title")
    TextView titleView;
    @ViewById(resName = "subtitle")
    TextView subtitleView;
    @ViewById(resName = "maintopic")
    TextView mainTopicView;

    @Override
    protected boolean isHomeAsUpEnabled() {
        return true;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Window features must be requested before any content is set, so this comes before
        // super.onCreate. It is requested only on API 21 and later.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().requestFeature(12);
        }
        super.onCreate(bundle);
        this.editionRepository = RealmContentStore.builder().withDefaultRealm(this.realm).withOtherRealm(this.secondaryRealm).build();
        this.articleRepository = ArticleRepository.newBuilder().withRealm(this.realm).withContentRealm(this.secondaryRealm).build();
        this.fragmentSwitcher = new ListEmbedder(getSupportFragmentManager());
    }

    @Override
    protected void onViewsReady() {
        super.onViewsReady();
        this.edition = this.editionRepository.findByRealmId(this.editionId);
        bindEdition();
        this.pdfImage.setOnClickListener(this);
        // The article list is limited to this edition's id and embedded into the list container,
        // replacing the activity's own page content there.
        this.articleListPageItem = this.pageItemFactory.getMagazineArticlePage().withEditionIds(this.editionId).build();
        this.fragmentSwitcher.embed(this.articleListPageItem, R.id.list_container);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.edition, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The menu entry offers the opposite of the current state: "mark unread" when the edition
        // is viewed, otherwise "mark read".
        EventEntry entry = this.editionRepository.findOrCreateFor(this.edition);
        MenuItem findItem = menu.findItem(R.id.mark_edition_read_unread);
        if (entry.isViewed()) {
            findItem.setTitle(R.string.magazine_mark_unread);
        } else {
            findItem.setTitle(R.string.magazine_mark_read);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        if (itemId == R.id.delete_edition) {
            showDeleteDialog();
            return true;
        } else if (itemId == R.id.mark_edition_read_unread) {
            // The new state is the inverse of the stored one. The list is refreshed so article
            // read markers update, and the tracked event name is picked from entry.isViewed()
            // after the toggle.
            EventEntry entry = this.editionRepository.findOrCreateFor(this.edition);
            setEditionRead(!entry.isViewed());
            this.fragmentSwitcher.refresh(this.articleListPageItem);
            if (entry.isViewed()) {
                AnalyticsTracker.getInstance().trackEvent(AnalyticsTracker.EventAction.FUNCTION, "markAsReadEdition", this.edition.getRealmId());
            } else {
                AnalyticsTracker.getInstance().trackEvent(AnalyticsTracker.EventAction.FUNCTION, "markAsUnreadEdition", this.edition.getRealmId());
            }
            updateReadProgress();
            return true;
        } else {
            return super.onOptionsItemSelected(menuItem);
        }
    }

    private void setEditionRead(final boolean z) {
        // The edition flag and every article flag change in a single transaction, so they are
        // saved together.
        this.secondaryRealm.executeTransaction(transactionRealm -> {
            this.editionRepository.findOrCreateFor(this.edition).setViewed(z);
            for (ArticleRecord articleRecord : this.edition.getArticles()) {
                this.articleRepository.findOrCreateFor(articleRecord).setViewed(z);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateReadProgress();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.editionRepository.close();
        this.articleRepository.close();
        this.fragmentSwitcher.close();
    }

    @Override
    protected Class<? extends PageItem> getPageItemClass() {
        return EditionDetailActivityPageItem.class;
    }

    @Override
    public int getContainerId() {
        return R.id.list_container;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.pdf_image) {
            openPdf();
        }
    }

    /**
     * Opening the list search hides the edition header (8, GONE). Closing it shows the header
     * again (0, VISIBLE).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onListSearchViewOpenedEvent(Text text) {
        this.detailContent.setVisibility(8);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onListSearchViewClosedEvent(Title title) {
        this.detailContent.setVisibility(0);
    }

    /**
     * The percentage is computed before the write transaction starts, and only the result is
     * stored on the edition entry.
     */
    private void updateReadProgress() {
        int progress = calculateReadProgress();
        this.secondaryRealm.executeTransaction(transactionRealm -> this.editionRepository.findOrCreateFor(this.edition).setViewProgressPercent(progress));
    }

    // Percentage of read articles; an edition without articles counts by its own read state.
    private int calculateReadProgress() {
        double fraction;
        RealmResults<ArticleRecord> articles = this.edition.getArticles();
        int readCount = 0;
        for (ArticleRecord articleRecord : articles) {
            if (this.articleRepository.findOrCreateFor(articleRecord).isViewed()) {
                readCount++;
            }
        }
        if (articles.size() == 0) {
            fraction = this.editionRepository.findOrCreateFor(this.edition).isViewed() ? 1.0d : 0.0d;
        } else {
            // The integer cast truncates the result. For example, 3 of 8 read gives 0.375 and
            // stores 37, while 2 of 3 read gives 66.
            fraction = (double) readCount / articles.size();
        }
        return (int) (fraction * 100.0d);
    }

    private void openPdf() {
        // An edition without a PDF file name does nothing, and nothing is tracked.
        if (this.edition.getPdfFile() == null) {
            return;
        }
        PdfHelper.getInstance().openPdf(this, this.edition.getPackageLocalPath() + "/" + this.edition.getPdfFile());
        AnalyticsTracker.getInstance().trackEvent(AnalyticsTracker.EventAction.NAVIGATE, "openEditionPdf", this.editionId);
        AnalyticsTracker.getInstance().trackScreen(AnalyticsTracker.TrackedPage.MAGAZINE_EDITION + this.editionId + "/pdf", this.edition.getTitle());
    }

    private void showDeleteDialog() {
        // The dialog is offered only when the edition has a local package path.
        if (this.edition.getPackageLocalPath() == null) {
            return;
        }
        new AlertDialog.Builder(this).setTitle(R.string.magazine_dialog_delete_edition_title)
                .setMessage(R.string.magazine_dialog_delete_edition_message)
                .setPositiveButton(android.R.string.ok, (dialogInterface, which) -> {
            // A failed folder delete is only logged, and the rest of the cleanup still runs.
            try {
                FileUtils.forceDelete(new File(this.edition.getPackageLocalPath()));
            } catch (IOException e) {
                Log.e(TAG, "failed to delete edition " + this.edition, e);
            }
            AnalyticsTracker.getInstance().trackEvent(AnalyticsTracker.EventAction.FUNCTION, "deleteEdition", this.editionId);
            deleteArticles();
            // After this the edition has no local path, so showDeleteDialog returns early for it.
            // The activity then closes.
            this.realm.executeTransaction(transactionRealm -> this.edition.setPackageLocalPath(null));
            // The stored "magazine_lastEditionsDescriptionsUpdate" time is reset to 0.
            AppUtils.getPreferences().edit().putLong("magazine_lastEditionsDescriptionsUpdate", 0L).apply();
            finish();
        }).setNegativeButton(android.R.string.cancel, null).show();
    }

    private void deleteArticles() {
        this.realm.executeTransaction(transactionRealm -> this.edition.getArticles().deleteAllFromRealm());
    }

    /**
     * The cover image is loaded by Picasso from the edition's local package folder, as a file URL.
     */
    private void bindEdition() {
        this.titleView.setText(this.edition.getTitle());
        this.subtitleView.setText(this.edition.getSubtitle());
        this.mainTopicView.setText(this.edition.getMainSubject());
        Picasso.with(this).load("file://" + this.edition.getPackageLocalPath() + "/" + this.edition.getImage()).into(this.pdfImage);
    }
}
