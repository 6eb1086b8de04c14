/*
 * Drives the magazine pages of the main activity and the activities they start: the edition grid
 * loads, a download stores the edition's files and articles, and the detail and pager activities
 * are launched from the intents that were started. State is checked in the default Realm, the
 * user-content Realm and the file system, and the test waits with await() wherever loading runs in
 * the background. The second test swaps the server's unpacked edition folder for a truncated zip
 * of it and checks that the failed download leaves the edition not downloaded and shows an error
 * toast.
 */
package de.elmenex.messeapp.core.magazine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.favorites.LoadedFairTestBase;
import de.elmenex.messeapp.core.realm.UserContentType;
import de.elmenex.messeapp.core.realm.article.ArticleRecord;
import de.elmenex.messeapp.core.realm.article.Edition;
import de.elmenex.messeapp.core.realm.u.EventEntry;

import io.realm.Realm;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * The magazine (job G1): editions grid, download, edition detail, article pager, favourite articles, deletion.
 */
public class MagazineTest extends LoadedFairTestBase {

    @Test
    public void anEditionDownloadsOpensItsArticleBecomesAFavouriteAndTheEditionIsDeleted() throws Exception {
        Realm realm = AppContext.getAppComponent().getDefaultRealm();
        pages().getPageById("menu_magazine").show();
        // The grid is ready once one edition is stored and its progress layout has been inflated
        // and hidden; the layout may still be null before that.
        await(() -> realm.where(Edition.class).count() == 1 && main.findViewById(R.id.progress_bar_layout) != null
                && main.findViewById(R.id.progress_bar_layout).getVisibility() == View.GONE);
        Edition edition = realm.where(Edition.class).equalTo("realmId", "issue1").findFirst();
        assertEquals("Fair Magazine 1/2025", edition.getTitle());

        // the first tap on the newest edition downloads it, the second opens it
        main.findViewById(R.id.most_recent_edition).performClick();
        // The download finishes in the background; both the local path and the two articles must
        // be stored before the files are checked.
        await(() -> edition.getPackageLocalPath() != null && edition.getArticles().size() == 2);
        File folder = new File(edition.getPackageLocalPath());
        assertTrue(new File(folder, "sensors.html").isFile());
        main.findViewById(R.id.most_recent_edition).performClick();
        // The second click only starts the detail activity; launch() creates it from the recorded
        // intent.
        Activity detail = launch(shadowOf(main).getNextStartedActivity());
        assertEquals("Fair Magazine 1/2025", ((TextView) detail.findViewById(R.id.title)).getText().toString());

        // a tap on an article of the edition opens it in the pager, whose menu marks it
        await(() -> row(detail, "Small sensors, big changes") != null);
        row(detail, "Small sensors, big changes").performClick();
        Activity pager = launch(shadowOf(detail).getNextStartedActivity());
        shadowOf(pager).clickMenuItem(R.id.toggle_favorite);
        // The favourite is an ARTICLE user-content entry keyed by the article's realm id.
        EventEntry favorite = AppContext.getAppComponent().getUserContentRealm().where(EventEntry.class)
                .equalTo("typeString", UserContentType.ARTICLE.name()).equalTo("relatedEntityRealmId", "issue1-sensors").findFirst();
        assertTrue(favorite.isActive());
        close(pager);

        // the favourite articles
        returnTo(main);
        pages().getPageById("menu_magazine_favorites").show();
        await(() -> row(main, "Small sensors, big changes") != null);
        // Only the article marked in the pager is a favourite, so the edition's other article is
        // absent.
        assertNull(row(main, "Robots at work"));

        // deleting the edition removes its files and articles
        returnTo(detail);
        shadowOf(detail).clickMenuItem(R.id.delete_edition);
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        // The same Edition object shows the changes, so the deletion has already been written when
        // the dialog closes.
        assertNull(edition.getPackageLocalPath());
        assertFalse(folder.exists());
        assertEquals(0, realm.where(ArticleRecord.class).count());
        // The detail activity closes itself because its edition is gone.
        assertTrue(detail.isFinishing());
    }

    @Test
    public void anEditionPackageCutOffInItsLastFileFailsAndIsNotStoredAsDownloaded() throws Exception {
        // the server has the edition's zip (files in the order the server packs them), cut off in sensors.html
        File issue = new File(folder.getRoot(), "fair/pdfs/zip/issue1");
        // Sorting fixes the entry order, so the last entry written is sensors.html.
        File[] files = issue.listFiles();
        Arrays.sort(files);
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        int lastStart = 0;
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            for (File file : files) {
                // After the previous closeEntry everything is flushed, so the stream's size is
                // exactly where the next entry's header begins.
                lastStart = zip.size();
                out.putNextEntry(new ZipEntry("issue1/" + file.getName()));
                Files.copy(file.toPath(), out);
                out.closeEntry();
                // Each source file and then the folder is removed, so the server can only deliver
                // the zip.
                file.delete();
            }
        }
        issue.delete();
        // Keeps the last entry's header and at most 100 following bytes and drops the end of the
        // archive; for example, if the earlier entries take 4000 bytes, the file is cut to 4100
        // bytes.
        Files.write(new File(issue.getParentFile(), "issue1.zip").toPath(), Arrays.copyOf(zip.toByteArray(), lastStart + 100));

        Realm realm = AppContext.getAppComponent().getDefaultRealm();
        pages().getPageById("menu_magazine").show();
        await(() -> realm.where(Edition.class).count() == 1 && main.findViewById(R.id.progress_bar_layout) != null
                && main.findViewById(R.id.progress_bar_layout).getVisibility() == View.GONE);
        Edition edition = realm.where(Edition.class).equalTo("realmId", "issue1").findFirst();
        main.findViewById(R.id.most_recent_edition).performClick();
        // Waits for either outcome, so a download that succeeded fails the assertions below
        // instead of timing out.
        await(() -> ShadowToast.getLatestToast() != null || edition.getPackageLocalPath() != null && edition.getArticles().size() == 2);
        assertNull(edition.getPackageLocalPath());
        // The error toast tells the user that loading the edition failed.
        assertEquals(context.getString(R.string.magazine_toast_loading_edition_failed), ShadowToast.getTextOfLatestToast());
    }

    /**
     * The list row showing an article of this title, or null.
     */
    private static View row(Activity activity, String title) {
        // findViewById gives null while the list is not inflated; the loop then returns null,
        // which lets await() poll.
        RecyclerView list = activity.findViewById(R.id.recyclerListView);
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.title);
            // contentEquals compares the characters of any CharSequence, including styled text,
            // without converting it first.
            if (text != null && title.contentEquals(text.getText())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }
}
