/*
 * Walks the detail screen, bookmarks and history through real taps, starting from HomeActivity,
 * against a ComicServer serving the sample data folder. Assertions check both what the screens
 * show and what RealmController and SharePreferenceController recorded. The helpers find a tab's
 * fragment, find a laid-out RecyclerView row by the text it shows, tap a view inside that row, and
 * return the screen that ends up on top. Each test starts the server and a returning user for
 * source 23, and tears both down afterwards, so no database or preference state carries between
 * tests.
 */
package com.pridavan.thichtruyentranh.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.pridavan.thichtruyentranh.AppHost;
import com.pridavan.thichtruyentranh.R;
import com.pridavan.thichtruyentranh.database.RealmController;
import com.pridavan.thichtruyentranh.model.server.DetailComic;
import com.pridavan.thichtruyentranh.preferences.SharePreferenceController;
import com.pridavan.thichtruyentranh.ui.fragment.FragmentTabBookmark;
import com.pridavan.thichtruyentranh.ui.fragment.FragmentTabChapterComic;
import com.pridavan.thichtruyentranh.ui.fragment.FragmentTabCommentComic;
import com.pridavan.thichtruyentranh.ui.fragment.FragmentTabDescriptionComic;
import com.pridavan.thichtruyentranh.ui.fragment.FragmentTabDownload;
import com.pridavan.thichtruyentranh.ui.fragment.FragmentTabHistory;
import com.pridavan.thichtruyentranh.ui.fragment.FragmentTabHome;

import comicserver.ComicServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The detail screen, bookmarks and history as a user reaches them from Home, against the comic
 * server stand-in on its sample data: source 23 ("Manga Shelf", cats Action, Comedy, Romance,
 * Adventure, Horror, School) holds "Star Runner" (23/1, cats 0,3, two chapters) and "After School
 * Club" (23/2, cats 1,2,5, one chapter).
 */
@RunWith(RobolectricTestRunner.class)
public class DetailTest {
    /**
     * A path relative to the working directory. The server and read both use it, so seeded
     * downloads match what the server sends.
     */
    private static final File DATA = new File("stubs/comic-server/data");

    private ComicServer server;
    private RealmController db;

    @Before
    public void setUp() throws IOException {
        // The server must be running before the app is launched, because the Home list is fetched
        // from it at launch.
        server = AppHost.startServer(DATA);
        AppHost.returningUser("{\"id\":23,\"name\":\"Manga Shelf\","
                + "\"cats\":\"Action,Comedy,Romance,Adventure,Horror,School\",\"lang\":\"en\"}");
        // Taken after setup, this is the same instance that the app's screens write to, so its
        // lookups see their changes.
        db = RealmController.getInstance();
    }

    @After
    public void tearDown() throws ReflectiveOperationException {
        server.stop();
        AppHost.clearSingletons();
    }

    /**
     * Returns a sample file's raw JSON, used to build a DetailComic as if it had been downloaded.
     */
    private static String read(String name) throws IOException {
        return new String(Files.readAllBytes(new File(DATA, name).toPath()), StandardCharsets.UTF_8);
    }

    private static Activity launchHome() {
        Activity home = AppHost.launch();
        assertEquals(HomeActivity.class, home.getClass());
        return home;
    }

    /**
     * Takes the first fragment of that class among the activity's current support fragments. A
     * missing tab fails the test at once instead of causing a null pointer later.
     */
    private static <T extends Fragment> T fragment(Activity activity, Class<T> type) {
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static RecyclerView list(Activity activity, Class<? extends Fragment> tab, int id) {
        // getView must be non-null, so the tab's fragment has to have created its view already.
        return fragment(activity, tab).getView().findViewById(id);
    }

    /**
     * Depth-first search for any TextView whose entire text equals the given text; partial matches
     * do not count.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** The row of the list that shows the name, once laid out; null if none does. */
    private static View row(RecyclerView list, String name) {
        // Idling first lets pending adapter updates and layout run. Only attached children are
        // searched, so a row scrolled out of view also answers null.
        AppHost.idle();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), name)) return list.getChildAt(i);
        }
        return null;
    }

    /** Taps the row that shows the name and answers the screen that the app opens. */
    private static Activity tap(Activity screen, RecyclerView list, String name, int clickId) {
        // idleUntil reports only whether the row appeared, so the row is looked up again for the
        // click.
        assertTrue("no row " + name, AppHost.idleUntil(() -> row(list, name) != null));
        row(list, name).findViewById(clickId).performClick();
        return AppHost.settle(screen);
    }

    private static ComicDetailActivity detail(Activity screen) {
        assertEquals(ComicDetailActivity.class, screen.getClass());
        return (ComicDetailActivity) screen;
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        AppHost.idle();
    }

    private static void assertMessage(Activity activity, String message) {
        assertTrue(message, AppHost.idleUntil(() -> AppHost.visibleTexts(activity).contains(message)));
    }

    private static Activity openFromHome(Activity home, String name) {
        return tap(home, list(home, FragmentTabHome.class, R.id.rv_list_comic), name, R.id.rl_item_comic_info);
    }

    @Test
    public void aComicTappedInTheListIsRecordedAndItsDetailShowsItWithItsTabs() {
        ComicDetailActivity detail = detail(openFromHome(launchHome(), "After School Club"));
        // Recent comics are keyed as "<source id>/<comic id>", so "23/2" is comic 2 of source 23.
        // The entry is written by the tap itself.
        assertEquals("After School Club", db.findRecentComic("23/2").getName());
        assertEquals(2, SharePreferenceController.getInstance().getCurrentIdComic());
        assertEquals("After School Club", detail.mTvComicName.getText().toString());
        // The category line below maps the comic's cats "1,2,5" to the source's names, counting
        // from 0: Comedy, Romance and School.
        assertEquals("Author: Ken Ito", detail.mTvAuthor.getText().toString());
        // Category 5 is the last name of the source.
        assertEquals("Categories: Comedy, Romance, School", detail.mTvTypeComic.getText().toString());
        assertEquals("Chapters: 1", detail.mTvNumberChapter.getText().toString());
        assertEquals("Status: Complete", detail.mTvStatusComic.getText().toString());
        assertEquals("Five friends and one club room.", ((TextView) fragment(detail,
                FragmentTabDescriptionComic.class).getView().findViewById(R.id.tv_description)).getText().toString());

        // Switches the pager to the chapter tab. The comic has one chapter, so the list has one
        // item.
        click(detail, R.id.tv_tab_number_chapter);
        RecyclerView chapters = list(detail, FragmentTabChapterComic.class, R.id.rv_list_chapter);
        assertEquals(1, chapters.getAdapter().getItemCount());
        assertNotNull(row(chapters, "Chapter 1"));

        click(detail, R.id.tv_tab_comment);
        // The comment tab is page 2 of the detail pager.
        assertEquals(2, detail.mViewPager.getCurrentItem());
        WebView comments = fragment(detail, FragmentTabCommentComic.class).getView().findViewById(R.id.commentsView);
        // The comments page is not fetched from a URL. It is built as HTML and loaded with a fixed
        // base URL, and the shadow records that last call.
        ShadowWebView.LoadDataWithBaseURL page = shadowOf(comments).getLastLoadDataWithBaseURL();
        assertEquals("http://www.nothing.com", page.baseUrl);
        // The comment widget's address ends with the comic's key, 23/2, so each comic gets its own
        // comment thread.
        assertTrue(page.data, page.data.contains("class=\"fb-comments\" data-href=\"https://www.facebook.com/plugins/"
                + "feedback.php?api_key=YOUR_FACEBOOK_APP_ID&href=http%3A%2F%2Fgoogle.com-comic-id23/2\""));
    }

    @Test
    public void theBookmarkToggleKeepsServerAndDownloadedComicsThatTheBookmarksTabListsAndOpens()
            throws IOException {
        // A comic downloaded earlier (from the chapter list).
        db.addComicDownload("23/2", new Gson().fromJson(read("comics/23/2.json"), DetailComic.class));
        Activity home = launchHome();
        ComicDetailActivity detail = detail(openFromHome(home, "Star Runner"));
        // The toggle is tapped three times: on, off, then on again. Star Runner therefore stays
        // bookmarked when the test returns to Home.
        click(detail, R.id.img_rate_comic_detail);
        assertTrue(db.isBookmarked("23/1"));
        assertMessage(detail, "Star Runner added to bookmarks");
        click(detail, R.id.img_rate_comic_detail);
        assertFalse(db.isBookmarked("23/1"));
        assertMessage(detail, "Star Runner removed from bookmarks");
        click(detail, R.id.img_rate_comic_detail);
        click(detail, R.id.rl_back);

        // The Downloads tab lists the comic seeded into the database above, so the app opens it
        // without it being tapped on Home first.
        click(home, R.id.ll_tab_download);
        detail = detail(tap(home, list(home, FragmentTabDownload.class, R.id.rv_list_comic),
                "After School Club", R.id.ll_item_comic_local));
        click(detail, R.id.img_rate_comic_detail);
        assertTrue(db.isBookmarked("23/2"));
        assertMessage(detail, "After School Club added to bookmarks");

        // The next start's Bookmarks tab lists both; a tap fetches the comic and opens it bookmarked.
        home = launchHome();
        // This is a fresh launch, so the Bookmarks tab is built from what the database held after
        // the previous screens closed.
        click(home, R.id.ll_tab_bookmark);
        RecyclerView bookmarks = list(home, FragmentTabBookmark.class, R.id.rv_list_comic);
        assertNotNull(row(bookmarks, "After School Club"));
        // Star Runner was bookmarked from the server list. It opens with the server's two
        // chapters, which shows the tap fetched it.
        detail = detail(tap(home, bookmarks, "Star Runner", R.id.ll_item_comic_local));
        assertEquals("Star Runner", detail.mTvComicName.getText().toString());
        assertEquals("Chapters: 2", detail.mTvNumberChapter.getText().toString());
        // The comic opened bookmarked, so a single tap removes the bookmark.
        click(detail, R.id.img_rate_comic_detail);
        assertFalse(db.isBookmarked("23/1"));
    }

    @Test
    public void theHistoryTabListsRecentComicsOpensOneAndDeletesOneOnlyAfterConfirming() {
        Activity home = launchHome();
        // Opening a comic records it as recent; going back returns to the same Home.
        click(openFromHome(home, "Star Runner"), R.id.rl_back);
        openFromHome(home, "After School Club");

        home = launchHome();
        click(home, R.id.ll_tab_history);
        RecyclerView history = list(home, FragmentTabHistory.class, R.id.rv_list_comic);
        ComicDetailActivity detail = detail(tap(home, history, "Star Runner", R.id.ll_item_comic_local));
        assertEquals("Star Runner", detail.mTvComicName.getText().toString());
        // A recent comic is not a bookmark: the toggle adds it.
        click(detail, R.id.img_rate_comic_detail);
        assertTrue(db.isBookmarked("23/1"));
        assertMessage(detail, "Star Runner added to bookmarks");
        click(detail, R.id.rl_back);

        // The delete button puts the history list into delete mode, which shows each row's delete
        // icon.
        fragment(home, FragmentTabHistory.class).getView().findViewById(R.id.fab_delete).performClick();
        View delete = row(history, "After School Club").findViewById(R.id.img_delete);
        assertEquals(View.VISIBLE, delete.getVisibility());
        // The comic is deleted twice: Cancel first, which must keep the recent entry, then OK,
        // which must remove it. The assertion expects the entry present only after the negative
        // button.
        for (int button : new int[] {DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE}) {
            delete.performClick();
            AppHost.idle();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("Delete this comic and its downloaded chapters?", shadowOf(dialog).getMessage().toString());
            dialog.getButton(button).performClick();
            AppHost.idle();
            assertEquals(button == DialogInterface.BUTTON_NEGATIVE, db.findRecentComic("23/2") != null);
        }
        assertMessage(home, "Deleted");
        // Only the confirmed comic leaves the list; Star Runner, which was bookmarked, stays.
        assertNull(row(history, "After School Club"));
        assertNotNull(row(history, "Star Runner"));
    }

    @Test
    public void theCommentsPageLoadsItsScriptOverHttpsOnly() {
        ComicDetailActivity detail = detail(openFromHome(launchHome(), "Star Runner"));
        click(detail, R.id.tv_tab_comment);
        WebView comments = fragment(detail, FragmentTabCommentComic.class).getView().findViewById(R.id.commentsView);
        // Reads the HTML of the last loadDataWithBaseURL call on the comments WebView.
        String page = shadowOf(comments).getLastLoadDataWithBaseURL().data;
        assertTrue(page, page.contains("js.src = \"https://connect.facebook.net/en_US/sdk.js"));
        // The page's scripts must load over https, and the WebView is set never to allow http
        // content inside the page.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, comments.getSettings().getMixedContentMode());
    }
}
