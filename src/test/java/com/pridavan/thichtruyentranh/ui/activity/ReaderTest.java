/*
 * Drives the comic reader through the whole app under Robolectric. Each test starts the comic
 * server on a data folder and launches the app past its first run. It then opens a comic's detail
 * screen and enters WatchChapterActivity from a button or a chapter row. Every click is followed
 * by AppHost.settle or idleUntil before any state is read, because loading and scrolling finish on
 * the main looper. Page position is checked both through the reader's label and through the
 * recent-chapter record RealmController keeps per comic and chapter id.
 */
package com.pridavan.thichtruyentranh.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.pridavan.thichtruyentranh.AppHost;
import com.pridavan.thichtruyentranh.R;
import com.pridavan.thichtruyentranh.database.RealmController;
import com.pridavan.thichtruyentranh.preferences.SharePreferenceController;

import comicserver.ComicServer;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reading (WatchChapterActivity) and the test pager (WatchTestActivity) through the app, against
 * the comic server stand-in on the sample data, whose source 22 lists "Kiếm Sĩ Mặt Trời" (22/1)
 * second by rank, with the chapters "Chương 3", "Chương 2", "Chương 1" (newest first, three pages
 * each).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class ReaderTest {
    /**
     * Resolved against the working directory the tests run in.
     */
    private static final File DATA = new File("stubs/comic-server/data");
    /**
     * Chapter ids are built on this as source/comic/chapter, so the oldest sample chapter is
     * "22/1/1001" and the next one is "22/1/1002".
     */
    private static final String COMIC = "22/1";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private ComicServer server;

    @After
    public void tearDown() throws ReflectiveOperationException {
        // The downloaded-chapter test stops the server itself and nulls the field, so this guard
        // keeps tearDown from stopping it a second time.
        if (server != null) server.stop();
        // Cleared after every test so the next test builds fresh preference and database
        // controllers.
        AppHost.clearSingletons();
    }

    /** Starts the app on the data past its first run and opens the comic in that row of the list. */
    private Activity detail(File data, int row) throws IOException {
        // Kept in the field so tearDown can stop it even when an assertion below fails.
        server = AppHost.startServer(data);
        // An app count of 1 marks the first run as done, so launch lands on Home instead of the
        // language picker that StartTest shows on a first run.
        SharePreferenceController.getInstance().saveAppCount(1);
        Activity home = AppHost.launch();
        RecyclerView list = home.findViewById(R.id.rv_list_comic);
        // The comic list fills asynchronously; the wait fails the test if the row never gets a
        // view holder.
        assertTrue(AppHost.idleUntil(() -> list.findViewHolderForAdapterPosition(row) != null));
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.rl_item_comic_info).performClick();
        Activity detail = AppHost.settle(home);
        assertTrue(detail instanceof ComicDetailActivity);
        return detail;
    }

    private Activity detail() throws IOException {
        return detail(DATA, 1);
    }

    /**
     * Opens the reader from a detail screen and returns only once its loading bar is gone, that
     * is, once the chapter's pages have arrived.
     */
    private static WatchChapterActivity read(Activity from, View control) {
        control.performClick();
        Activity next = AppHost.settle(from);
        assertTrue(next instanceof WatchChapterActivity);
        WatchChapterActivity reader = (WatchChapterActivity) next;
        assertTrue(AppHost.idleUntil(() -> reader.mPbLoading.getVisibility() == View.GONE));
        return reader;
    }

    /**
     * Positions follow the list's newest-first order: with the sample data, 0 is "Chương 3" and 2
     * is "Chương 1". The idle first lets the list lay out its rows.
     */
    private static View chapterRow(Activity detail, int position) {
        AppHost.idle();
        RecyclerView list = detail.findViewById(R.id.rv_list_chapter);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Presses a control of the reader and lets the pages scroll to rest; answers the page label. */
    private static String press(WatchChapterActivity reader, int id) {
        reader.findViewById(id).performClick();
        RecyclerView pages = reader.mRvListImage;
        // Both conditions are required so the label is read only after the scroll has come fully
        // to rest.
        assertTrue(AppHost.idleUntil(() -> !pages.getLayoutManager().isSmoothScrolling()
                && pages.getScrollState() == RecyclerView.SCROLL_STATE_IDLE));
        return page(reader);
    }

    private static String page(WatchChapterActivity reader) {
        return reader.mTvPageOfChapter.getText().toString();
    }

    /**
     * Polls the texts on screen for the message and returns false on timeout, so callers wrap it
     * in an assertion.
     */
    private static boolean shows(Activity activity, int message) {
        return AppHost.idleUntil(() -> AppHost.visibleTexts(activity).contains(activity.getString(message)));
    }

    /**
     * Looks the record up by comic id and full chapter id, so pageKept("1001") reads the record of
     * "22/1/1001".
     */
    private static Integer pageKept(String chapterId) {
        return RealmController.getInstance().findRecentChapter(COMIC, COMIC + "/" + chapterId).getPositionPage();
    }

    /** A data folder of one source, 22, with one comic, "Sun" (22/1), of the chapters given. */
    private File oneComic(String chapters) throws IOException {
        // Always uses the temporary folder's root, so a test can build only one such folder.
        File data = folder.getRoot();
        // Real data (not demo) with no configs; the setting values are copied as they stand.
        AppHost.write(data, "app-settings.json", "{\"show_ad\":\"3\",\"data_is_demo\":false,\"configs\":[]}");
        AppHost.write(data, "types.json", "[{\"id\":22,\"name\":\"Truyện\",\"cats\":\"A\",\"lang\":\"vi\"}]");
        // Rank "1" makes this the only row, so tests open it with detail(data, 0). The chapters
        // are passed newest first.
        AppHost.write(data, "comics/22/1.json", "{\"id\":1,\"name\":\"Sun\",\"author\":\"An\",\"rank\":\"1\","
                + "\"status\":\"0\",\"categories\":\"0\",\"chapters\":" + chapters + "}");
        return data;
    }

    @Test
    public void theFirstChapterShowsItsPagesWhichTurnByPageAndByChapter() throws IOException {
        Activity detail = detail();
        WatchChapterActivity reader = read(detail, detail.findViewById(R.id.btn_read_chapter_one));
        assertEquals("Kiếm Sĩ Mặt Trời", reader.mTvTitleComic.getText().toString());
        assertEquals("Chương 1", reader.mTvChapter.getText().toString());
        assertEquals("1/3", page(reader));
        // The three pages lie between two blank slots that turn the chapter.
        assertEquals(5, reader.mRvListImage.getAdapter().getItemCount());

        // Turning a page also updates the kept page for the chapter.
        assertEquals("2/3", press(reader, R.id.img_next_page_chapter));
        assertEquals(Integer.valueOf(2), pageKept("1001"));
        assertEquals("1/3", press(reader, R.id.img_prev_page_chapter));
        assertEquals(Integer.valueOf(1), pageKept("1001"));
        // Back from the first page of the oldest chapter: there is none before it.
        press(reader, R.id.img_prev_page_chapter);
        assertTrue(shows(reader, R.string.not_choose_prev_chap));
        assertEquals("Chương 1", reader.mTvChapter.getText().toString());

        // Three presses reach 3/3 here, not two: the press before left the view on the leading
        // blank slot.
        press(reader, R.id.img_next_page_chapter);
        press(reader, R.id.img_next_page_chapter);
        assertEquals("3/3", press(reader, R.id.img_next_page_chapter));
        // Past the last page the next chapter opens at its first page.
        press(reader, R.id.img_next_page_chapter);
        assertTrue(AppHost.idleUntil(() -> "Chương 2".equals(reader.mTvChapter.getText().toString())
                && "1/3".equals(page(reader))));
        // The index is taken in the newest-first list, where "Chương 2" sits at 1.
        assertEquals(1, SharePreferenceController.getInstance().getCurrentPositionInListChapter());
        // The page read is kept under the chapter now shown.
        assertEquals("2/3", press(reader, R.id.img_next_page_chapter));
        assertEquals(Integer.valueOf(2), pageKept("1002"));
        // Chapter 1's record keeps 3, the last page reached before the chapter turned.
        assertEquals(Integer.valueOf(3), pageKept("1001"));
    }

    @Test
    public void aChapterRowAndTheLatestButtonOpenTheirChaptersAndTheLatestHasNoNext() throws IOException {
        Activity detail = detail();
        // Row 1 of the newest-first list is "Chương 2".
        WatchChapterActivity reader = read(detail, chapterRow(detail, 1).findViewById(R.id.ll_item_chapter));
        assertEquals("Chương 2", reader.mTvChapter.getText().toString());
        assertEquals("1/3", page(reader));
        // Opening a chapter records both its list index and its first page before any page is
        // turned.
        assertEquals(1, SharePreferenceController.getInstance().getCurrentPositionInListChapter());
        assertEquals(Integer.valueOf(1), pageKept("1002"));
        // Closing finishes only the reader; the detail screen stays open for the next read.
        press(reader, R.id.img_close_chapter);
        assertTrue(reader.isFinishing());

        reader = read(detail, detail.findViewById(R.id.btn_read_chapter_last));
        assertEquals("Chương 3", reader.mTvChapter.getText().toString());
        // From 1/3, two presses reach the last page.
        press(reader, R.id.img_next_page_chapter);
        assertEquals("3/3", press(reader, R.id.img_next_page_chapter));
        press(reader, R.id.img_next_page_chapter);
        // The newest chapter has no successor, so the press only shows the message and the label
        // stays on 3/3.
        assertTrue(shows(reader, R.string.not_choose_next_chap));
        assertEquals("Chương 3", reader.mTvChapter.getText().toString());
        assertEquals("3/3", page(reader));
    }

    @Test
    public void resumeOpensTheChapterReadAgainAtItsPageAndWithoutHistorySaysSo() throws IOException {
        Activity detail = detail();
        WatchChapterActivity reader = read(detail, detail.findViewById(R.id.btn_read_chapter_one));
        // Leaves a kept page of 2 for chapter 1 before the reader closes.
        press(reader, R.id.img_next_page_chapter);
        press(reader, R.id.img_close_chapter);

        // Resume reopens the recorded chapter at its kept page instead of the first one.
        reader = read(detail, detail.findViewById(R.id.btn_read_resume));
        assertEquals("Chương 1", reader.mTvChapter.getText().toString());
        assertEquals("2/3", page(reader));
        assertEquals("3/3", press(reader, R.id.img_next_page_chapter));
        press(reader, R.id.img_close_chapter);

        // The list records the comic as recent as it opens it: here that record is gone.
        RealmController.getInstance().removeRecentlyComic(COMIC, () -> { });
        detail.findViewById(R.id.btn_read_resume).performClick();
        assertTrue(shows(detail, R.string.recently_not_read));
        // Without a recent record, nothing is started, only the message is shown.
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void aLateAnswerForAChapterLeftBehindLeavesThePagesOfTheChapterShown() throws IOException {
        // The chapters have one, two and three pages, so the label's total tells which chapter's
        // pages are shown.
        File data = oneComic("[{\"id\":\"5003\",\"name\":\"Three\"},{\"id\":\"5002\",\"name\":\"Two\"},"
                + "{\"id\":\"5001\",\"name\":\"One\"}]");
        AppHost.write(data, "pages/5001.json", "[\"/a.png\"]");
        AppHost.write(data, "pages/5002.json", "[\"/a.png\", \"/b.png\"]");
        AppHost.write(data, "pages/5003.json", "[\"/a.png\", \"/b.png\", \"/c.png\"]");
        Activity detail = detail(data, 0);
        WatchChapterActivity reader = read(detail, detail.findViewById(R.id.btn_read_chapter_one));
        // The oldest chapter, "One", has a single page.
        assertEquals("1/1", page(reader));

        // Two chapters on while the page requests wait; the first request answers last.
        List<Runnable> requests = new ArrayList<>();
        // The IO scheduler now only collects the work into the list, so every page request waits
        // until the test runs it.
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.from(requests::add));
        try {
            reader.findViewById(R.id.img_next_page_chapter).performClick();
            AppHost.idle();
            reader.findViewById(R.id.img_next_page_chapter).performClick();
            AppHost.idle();
        } finally {
            // Reset in finally so later code gets real schedulers again even if a click throws.
            RxJavaPlugins.reset();
        }
        // The chapter title changes at once, before any pages have arrived.
        assertEquals("Three", reader.mTvChapter.getText().toString());
        // Index 1 is the request for "Three", the chapter now shown; index 0, for "Two", is
        // answered after it.
        requests.get(1).run();
        AppHost.idle();
        requests.get(0).run();
        AppHost.idle();
        assertEquals("1/3", page(reader));
        // Three pages of "Three" plus the two blank slots; the late answer for "Two" did not
        // replace them.
        assertEquals(5, reader.mRvListImage.getAdapter().getItemCount());
    }

    @Test
    public void aComicWithoutChaptersSaysSoOnFirstLastAndResume() throws IOException {
        Activity detail = detail(oneComic("[]"), 0);
        // Each button is checked on its own; getNextStartedActivity takes the started intent off
        // the queue, so one iteration's result never carries into the next.
        for (int button : new int[] {R.id.btn_read_chapter_one, R.id.btn_read_chapter_last, R.id.btn_read_resume}) {
            detail.findViewById(button).performClick();
            assertTrue(shows(detail, R.string.no_chapter));
            assertNull(shadowOf(detail).getNextStartedActivity());
        }
    }

    @Test
    public void aSingleTapTogglesTheControlsAndADoubleTapDoesNot() throws IOException {
        Activity detail = detail();
        WatchChapterActivity reader = read(detail, detail.findViewById(R.id.btn_read_chapter_one));
        // Each pair is the number of taps and the visibility expected afterwards: one tap hides
        // the visible controls, a double tap leaves them hidden, and one more tap shows them
        // again.
        for (int[] taps : new int[][] {{1, View.GONE}, {2, View.GONE}, {1, View.VISIBLE}}) {
            for (int t = 0; t < taps[0]; t++) {
                // Taps start 100 ms apart and each lasts 50 ms, so the two taps of a pair count as
                // a double tap.
                long at = t * 100L;
                reader.mRvListImage.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, 200, 400, 0));
                reader.mRvListImage.dispatchTouchEvent(MotionEvent.obtain(at, at + 50, MotionEvent.ACTION_UP, 200, 400, 0));
            }
            // Past the double-tap timeout (300 ms of looper time), which a single tap waits out.
            for (int i = 0; i < 30; i++) AppHost.idle();
            // The header and footer must change together.
            assertEquals(taps[1], reader.mRlHeadPage.getVisibility());
            assertEquals(taps[1], reader.mRlFooter.getVisibility());
        }
    }

    @Test
    public void aDownloadedChapterReadsItsPagesFromItsFiles() throws IOException {
        // Granted so the download can write its pages.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity detail = detail();
        // Row 2 is "Chương 1", chapter 1001.
        chapterRow(detail, 2).findViewById(R.id.tv_download_chapter).performClick();
        RealmController db = RealmController.getInstance();
        // Done once the chapter record exists and is no longer flagged as downloading.
        assertTrue(AppHost.idleUntil(() -> db.findChapter(COMIC, COMIC + "/1001") != null
                && !db.findChapter(COMIC, COMIC + "/1001").getIsDownloading()));
        // With the server gone, the pages can only come from the downloaded files; the field is
        // nulled so tearDown skips it.
        server.stop();
        server = null;

        WatchChapterActivity reader = read(detail, chapterRow(detail, 2).findViewById(R.id.ll_item_chapter));
        assertEquals("Chương 1", reader.mTvChapter.getText().toString());
        assertEquals("1/3", page(reader));
        // Adapter position 1 is the first page, since 0 is the leading blank slot.
        View first = reader.mRvListImage.findViewHolderForAdapterPosition(1).itemView;
        assertTrue(AppHost.idleUntil(() -> first.findViewById(R.id.pb_loading).getVisibility() == View.GONE));
        assertNotNull(((ImageView) first.findViewById(R.id.img_test)).getDrawable());

        press(reader, R.id.img_next_page_chapter);
        assertEquals("3/3", press(reader, R.id.img_next_page_chapter));
        // A downloaded chapter is read on its own: past its last page there is nothing more.
        press(reader, R.id.img_next_page_chapter);
        // The message here speaks of the next page rather than the next chapter, and the label
        // stays on 3/3.
        assertTrue(shows(reader, R.string.not_choose_next_page));
        assertEquals("3/3", page(reader));
    }

    @Test
    public void theTestPagerShowsThePagesOfTheCurrentChapter() throws IOException {
        // Its chapter ids carry the API's address, which it cuts off to ask for the pages.
        File data = oneComic("[{\"id\":\"http://mr.aonhub.com/apiv1/5001\",\"name\":\"One\"}]");
        // The page list is keyed by the id's last segment.
        AppHost.write(data, "pages/5001.json", "[\"/a.png\", \"/b.png\"]");
        // Opening the detail screen sets up the comic the test pager reads; the returned activity
        // itself is not needed.
        detail(data, 0);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WatchTestActivity.class)
                .putExtra("DATA_LOCAL_OR_SERVER", false);
        WatchTestActivity pager = AppHost.start(WatchTestActivity.class, intent);
        assertTrue(AppHost.idleUntil(() -> pager.mRvTest.getAdapter() != null));
        // Two items for the two pages; unlike the reader, this pager adds no blank slots.
        assertEquals(2, pager.mRvTest.getAdapter().getItemCount());
    }
}
