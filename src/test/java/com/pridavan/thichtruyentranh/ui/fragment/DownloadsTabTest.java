/*
 * Exercises the Downloads tab end to end on a one-source, one-comic data folder written in setUp.
 * The test downloads both chapters from the server comic's chapter list, relaunches Home and stops
 * the server. It then works only on the stored copy: reading, deleting a chapter and deleting the
 * whole comic. Helpers find fragment views by fragment type and list rows by the text they show,
 * so every click is followed by an idle that lets views lay out. Records are checked through db,
 * and files at the paths FileUtils computes.
 */
package com.pridavan.thichtruyentranh.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.pridavan.thichtruyentranh.AppHost;
import com.pridavan.thichtruyentranh.R;
import com.pridavan.thichtruyentranh.database.RealmController;
import com.pridavan.thichtruyentranh.ui.activity.WatchChapterActivity;
import com.pridavan.thichtruyentranh.utils.FileUtils;

import comicserver.ComicServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The Downloads tab, against the comic server stand-in: "Moon Harbor" (23/7) has chapter 1, whose
 * two pages the server holds, and chapter 2, whose second page it lacks, so that chapter stays
 * downloading.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class DownloadsTabTest {
    private static final String COMIC = "23/7";
    /**
     * "23/7/8001", chapter 1, whose two pages are both served.
     */
    private static final String CHAPTER = COMIC + "/8001";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private ComicServer server;
    private RealmController db;

    @Before
    public void setUp() throws Exception {
        write("app-settings.json", "{\"show_ad\":\"3\",\"data_is_demo\":false,\"configs\":[]}");
        String source = "{\"id\":23,\"name\":\"Manga Shelf\",\"cats\":\"Action,Comedy\",\"lang\":\"en\"}";
        write("types.json", "[" + source + "]");
        // Chapters are listed newest first; the cover reuses the first page image.
        write("comics/23/7.json", "{\"id\":7,\"name\":\"Moon Harbor\",\"author\":\"Ada Moss\",\"image\":\"/p1.png\","
                + "\"rank\":\"1\",\"status\":\"0\",\"categories\":\"0\",\"chapters\":["
                + "{\"id\":\"8002\",\"name\":\"Chapter 2\"},{\"id\":\"8001\",\"name\":\"Chapter 1\"}]}");
        // The www folder holds only p1 and p2, so chapter 8002's second page can never be fetched.
        write("pages/8001.json", "[\"/p1.png\",\"/p2.png\"]");
        write("pages/8002.json", "[\"/p1.png\",\"/missing.png\"]");
        write("www/p1.png", "page 1");
        write("www/p2.png", "page 2");
        server = AppHost.startServer(folder.getRoot());

        // Sets up a returning user on this source, so launch opens Home rather than the picker.
        AppHost.returningUser(source);
        // Granted so downloads can write their page files.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        db = RealmController.getInstance();
    }

    @After
    public void tearDown() throws ReflectiveOperationException {
        server.stop();
        AppHost.clearSingletons();
    }

    private void write(String name, String text) throws IOException {
        AppHost.write(folder.getRoot(), name, text);
    }

    private static void idleUntil(BooleanSupplier done) {
        assertTrue("timed out", AppHost.idleUntil(done));
    }

    /** The view of the page of that type that the activity shows, laid out. */
    private static View page(Activity activity, Class<? extends Fragment> type) {
        // The idle lets fragments attach and lay out before their views are read; a missing
        // fragment fails the test instead of returning null.
        AppHost.idle();
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static RecyclerView list(Activity activity, Class<? extends Fragment> type, int id) {
        return page(activity, type).findViewById(id);
    }

    /** The row of the list whose text view shows the text, or null. */
    private static View row(RecyclerView list, int id, String text) {
        // Only attached children are searched, so a row scrolled out of view is not found. Hidden
        // text views never match, and null means no matching row.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView view = row.findViewById(id);
            if (view.isShown() && view.getText().toString().equals(text)) return row;
        }
        return null;
    }

    private static void click(View view) {
        view.performClick();
        AppHost.idle();
    }

    @Test
    public void theTabOpensADownloadedComicOnItsStoredCopyAndDeletesItsChapterAndTheComic() {
        // Download both chapters from the server comic's chapter list.
        Activity home = AppHost.launch();
        RecyclerView browse = list(home, FragmentTabHome.class, R.id.rv_list_comic);
        // The browse list loads asynchronously.
        idleUntil(() -> row(browse, R.id.tv_title_comic_info, "Moon Harbor") != null);
        row(browse, R.id.tv_title_comic_info, "Moon Harbor").findViewById(R.id.rl_item_comic_info).performClick();
        Activity detail = AppHost.settle(home);
        // The chapter list is on its own tab of the detail screen.
        click(detail.findViewById(R.id.tv_tab_number_chapter));
        RecyclerView chapters = list(detail, FragmentTabChapterComic.class, R.id.rv_list_chapter);
        row(chapters, R.id.tv_title_chapter, "Chapter 1").findViewById(R.id.tv_download_chapter).performClick();
        // Chapter 1 must finish before chapter 2 starts.
        idleUntil(() -> db.findChapter(COMIC, CHAPTER) != null && !db.findChapter(COMIC, CHAPTER).getIsDownloading());
        row(chapters, R.id.tv_title_chapter, "Chapter 2").findViewById(R.id.tv_download_chapter).performClick();
        // Path of the first of chapter 8002's two pages; it appears while the second page never
        // arrives, which keeps the chapter downloading.
        String stuckPage = FileUtils.getChapterPagePaths(COMIC, COMIC + "/8002", 2).get(0);
        idleUntil(() -> new File(stuckPage).exists());

        // The tab loads its list when Home starts: the next start shows the comic, which opens
        // on its stored copy with no server.
        home = AppHost.launch();
        // Stopped after Home has started, so everything from here on reads the stored copy.
        server.stop();
        click(home.findViewById(R.id.ll_tab_download));
        View comic = row(list(home, FragmentTabDownload.class, R.id.rv_list_comic), R.id.tv_comic_local_name, "Moon Harbor");
        assertEquals("Ada Moss", ((TextView) comic.findViewById(R.id.tv_comic_local_author)).getText().toString());
        comic.findViewById(R.id.ll_item_comic_local).performClick();
        Activity stored = AppHost.settle(home);
        // true marks the detail screen as showing local data.
        assertTrue(stored.getIntent().getBooleanExtra("DATA_LOCAL_OR_SERVER", false));
        List<String> texts = AppHost.visibleTexts(stored);
        assertTrue(texts.toString(), texts.contains("Moon Harbor"));

        // Chapter 2, the newest, is still downloading: it can't be read and the screen says so.
        click(stored.findViewById(R.id.btn_read_chapter_last));
        idleUntil(() -> AppHost.visibleTexts(stored).contains(stored.getString(R.string.downloading_not_read)));

        // The chapter list opens chapter 1 from its files.
        click(stored.findViewById(R.id.tv_tab_number_chapter));
        chapters = list(stored, FragmentTabChapterComic.class, R.id.rv_list_chapter);
        row(chapters, R.id.tv_title_chapter, "Chapter 1").performClick();
        Activity reader = AppHost.settle(stored);
        assertEquals(WatchChapterActivity.class, reader.getClass());
        // The reader is given the full id of the downloaded chapter.
        assertEquals(CHAPTER, reader.getIntent().getStringExtra("DOWNLOADED_CHAPTER_ID_IN_COMIC"));
        // The chapter's two pages come from its files.
        assertTrue(AppHost.visibleTexts(reader).contains("1/2"));
        click(reader.findViewById(R.id.img_close_chapter));

        // Its row deletes the downloaded chapter: its files and its record.
        List<String> pages = FileUtils.getChapterPagePaths(COMIC, CHAPTER, 2);
        // Both page files are present before the delete.
        assertTrue(new File(pages.get(1)).exists());
        chapters = list(stored, FragmentTabChapterComic.class, R.id.rv_list_chapter);
        // On a downloaded row the download control deletes the chapter, confirming with a toast
        // that names it.
        row(chapters, R.id.tv_title_chapter, "Chapter 1").findViewById(R.id.tv_download_chapter).performClick();
        assertEquals(String.format(stored.getString(R.string.delete_chapter), "Chapter 1"), ShadowToast.getTextOfLatestToast());
        assertFalse(new File(pages.get(0)).exists() || new File(pages.get(1)).exists());
        assertNull(db.findChapter(COMIC, CHAPTER));
        // The comic record keeps only chapter 2.
        assertEquals(1, db.findComicDownload(COMIC).getChapters().size());
        assertNull(row(list(stored, FragmentTabChapterComic.class, R.id.rv_list_chapter), R.id.tv_title_chapter, "Chapter 1"));

        // Back on the tab, delete mode asks first, then deletes the comic and its records.
        click(stored.findViewById(R.id.rl_back));
        // The button switches the list into delete mode, which shows each row's delete icon.
        click(page(home, FragmentTabDownload.class).findViewById(R.id.fab_delete));
        RecyclerView downloads = list(home, FragmentTabDownload.class, R.id.rv_list_comic);
        View delete = row(downloads, R.id.tv_comic_local_name, "Moon Harbor").findViewById(R.id.img_delete);
        assertEquals(View.VISIBLE, delete.getVisibility());
        click(delete);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(home.getString(R.string.want_delete), shadowOf(confirm).getMessage().toString());
        // Cancelling leaves the records untouched.
        click(confirm.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertEquals(1, db.findComicDownload(COMIC).getChapters().size());
        click(delete);
        // Confirming removes the comic record, the still-downloading chapter's record and its
        // partial page file.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertNull(db.findComicDownload(COMIC));
        assertNull(db.findChapter(COMIC, COMIC + "/8002"));
        assertFalse(new File(stuckPage).exists());
        assertNull(row(list(home, FragmentTabDownload.class, R.id.rv_list_comic), R.id.tv_comic_local_name, "Moon Harbor"));
        assertTrue(AppHost.visibleTexts(home).contains(home.getString(R.string.delete_success)));
    }
}
