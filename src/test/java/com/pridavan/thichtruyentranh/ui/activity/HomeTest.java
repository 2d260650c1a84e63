/*
 * Drives HomeActivity as a returning user of source "Manga Shelf". Each test writes its own types,
 * settings and five comics into a temporary folder and serves them from a ComicServer. Tests set
 * filter values in SharePreferenceController before launchHome, then click tabs, the search box,
 * category chips and the filter screen. They assert on the Home list's titles, which appear in
 * rank order, and on the saved filter values. Row lookups go through
 * findViewHolderForAdapterPosition, which finds only rows that are laid out. The tall screen
 * qualifier keeps every row of these short lists on screen.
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
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.pridavan.thichtruyentranh.AppHost;
import com.pridavan.thichtruyentranh.R;
import com.pridavan.thichtruyentranh.preferences.SharePreferenceController;
import com.pridavan.thichtruyentranh.ui.fragment.FragmentFilter;
import com.pridavan.thichtruyentranh.ui.fragment.FragmentTabHome;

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

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Home, browsing and the filter as a returning user (English, source "Manga Shelf") meets them
 * after the start, against the comic server stand-in on data of its own: "Manga Shelf" (cats
 * Action, Comedy, Drama) holds Amber Sky (rank 10, ongoing, 0,1), Blue Moon (2, ongoing, 0), Cold
 * Harbor (9, complete, 0,2) and Dark Tide (12, ongoing, 1), in that id order; "Comic Corner"
 * holds Final Whistle. The comics' status codes: "0" ongoing, "1" complete.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class HomeTest {
    /**
     * The same JSON is served in types.json and saved as the user's source, so the saved source
     * matches the server's id 23.
     */
    private static final String SHELF =
            "{\"id\":23,\"name\":\"Manga Shelf\",\"cats\":\"Action,Comedy,Drama\",\"lang\":\"en\"}";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private ComicServer server;
    private SharePreferenceController pref;
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        File data = folder.getRoot();
        // time_update gives the number of days between update reminders. vip_url has no scheme on
        // purpose, so the test can check what the app adds to it.
        AppHost.write(data, "app-settings.json", "{\"show_ad\":\"3\",\"data_is_demo\":false,\"configs\":["
                + "{\"name\":\"time_update\",\"value\":\"7\"},"
                + "{\"name\":\"vip_url\",\"value\":\"vip.example/app\"}]}");
        // Of these sources, only Manga Shelf and Comic Corner are "en". The "vi" source should
        // never appear in the English filter lists.
        AppHost.write(data, "types.json", "[{\"id\":22,\"name\":\"Truyện\",\"cats\":\"Hành động\",\"lang\":\"vi\"},"
                + SHELF + ",{\"id\":24,\"name\":\"Comic Corner\",\"cats\":\"Sports,Mystery\",\"lang\":\"en\"}]");
        // Arguments are path, name, rank, status and cats. Status "0" is ongoing and "1" is
        // complete, and cats are indices into the source's category names.
        comic("23/1", "Amber Sky", "10", "0", "0,1");
        comic("23/2", "Blue Moon", "2", "0", "0");
        comic("23/3", "Cold Harbor", "9", "1", "0,2");
        comic("23/4", "Dark Tide", "12", "0", "1");
        comic("24/1", "Final Whistle", "1", "1", "0");
        server = AppHost.startServer(data);
        pref = SharePreferenceController.getInstance();
        AppHost.returningUser(SHELF);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
        AppHost.clearSingletons();
    }

    private void comic(String path, String name, String rank, String status, String cats) throws Exception {
        // The comic id is cut from the path after its first three characters, so "23/1" gives "1".
        // This works only for two-digit source ids.
        AppHost.write(folder.getRoot(), "comics/" + path + ".json", "{\"id\":" + path.substring(3)
                + ",\"name\":\"" + name + "\",\"author\":\"A\",\"rank\":\"" + rank + "\",\"status\":\""
                + status + "\",\"categories\":\"" + cats + "\",\"chapters\":[]}");
    }

    private void launchHome() {
        Activity top = AppHost.launch();
        assertTrue(top instanceof HomeActivity);
        home = (HomeActivity) top;
    }

    private void click(int id) {
        home.findViewById(id).performClick();
        AppHost.idle();
    }

    private <T extends Fragment> T fragment(Class<T> type) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    private View homeView(int id) {
        return fragment(FragmentTabHome.class).getView().findViewById(id);
    }

    private static View row(RecyclerView list, int position) {
        AppHost.idle();
        // findViewHolderForAdapterPosition answers null for a row that is not laid out, which here
        // would throw a NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The titles that the home list shows now. */
    private List<String> titles() {
        RecyclerView list = (RecyclerView) homeView(R.id.rv_list_comic);
        List<String> titles = new ArrayList<>();
        // With no adapter yet, the loop stops at once and the list reads as empty.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            titles.add(((TextView) row(list, i).findViewById(R.id.tv_title_comic_info)).getText().toString());
        }
        return titles;
    }

    private void assertListShows(String... names) {
        // The wait's result is ignored; the assertion after it gives a readable difference if the
        // list never matches.
        AppHost.idleUntil(() -> titles().equals(Arrays.asList(names)));
        assertEquals(Arrays.asList(names), titles());
    }

    /** The check box of a row of the filter screen's lists. */
    private static CheckBox box(RecyclerView list, int position) {
        return row(list, position).findViewById(R.id.chk_item_filter);
    }

    private static int iconOf(ImageView image) {
        // Compares icons by the drawable resource they were created from.
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void tabsShowTheirPagesAndTheReminderOnTheUpdateDayOpensTheVipPage() {
        // The last update check is stored as exactly seven days ago, in yyyy-MM-dd format, which
        // matches time_update. Launching therefore shows the reminder.
        pref.saveCheckTimeUpdate(new SimpleDateFormat("yyyy-MM-dd", Locale.US)
                .format(new Date(System.currentTimeMillis() - 7L * 24 * 60 * 60 * 1000)));
        launchHome();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());

        int[] tabs = {R.id.ll_tab_home, R.id.ll_tab_history, R.id.ll_tab_bookmark, R.id.ll_tab_download,
                R.id.ll_tab_setting};
        int[] titles = {R.string.menu_tab_host_home_full, R.string.menu_tab_host_history,
                R.string.menu_tab_host_bookmark, R.string.menu_tab_host_donwload, R.string.menu_tab_host_setting};
        ImageView[] icons = {home.mImgTabIconHome, home.mImgTabHistory, home.mImgTabIconBookmark,
                home.mImgTabIconDownload, home.mImgTabIconSetting};
        int[] white = {R.drawable.ic_tab_home, R.drawable.ic_resume_history, R.drawable.ic_tab_bookmark,
                R.drawable.ic_tab_download, R.drawable.ic_tab_setting};
        int[] gray = {R.drawable.ic_tab_home_gray, R.drawable.ic_resume_history_gray,
                R.drawable.ic_tab_bookmark_gray, R.drawable.ic_tab_download_gray, R.drawable.ic_tab_setting_gray};
        // Every tab is visited, ending on Home. Each step checks the pager page, the upper-cased
        // title, a white icon only for the chosen tab with gray for the rest, and the search box
        // shown on Home only.
        for (int tab : new int[]{1, 2, 3, 4, 0}) {
            click(tabs[tab]);
            assertEquals(tab, home.mViewPager.getCurrentItem());
            assertEquals(home.getString(titles[tab]).toUpperCase(),
                    home.mTvTitleToolbar.getText().toString());
            for (int i = 0; i < tabs.length; i++) {
                assertEquals(i == tab ? white[i] : gray[i], iconOf(icons[i]));
            }
            // The search box belongs to the home tab.
            assertEquals(tab == 0, home.mRlContainerSearch.getVisibility() == View.VISIBLE);
        }

        // The address has no scheme: "http://" is put in front.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Activity web = AppHost.settle(home);
        assertTrue(web instanceof WebViewMoreApp);
        assertEquals("http://vip.example/app",
                shadowOf((WebView) web.findViewById(R.id.web_view_more_app)).getLastLoadedUrl());
    }

    @Test
    public void browseShowsTheSourceByRankNarrowedByCategoryStatusAndNameAndAChipRemovesItsCategory() {
        // Chosen earlier on the filter screen: category Action, status ongoing ("2" there).
        pref.saveListFilterTypeComic("0");
        pref.saveStatusFilterComic("2");
        launchHome();
        // The first check is today, not time_update (7) days ago.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // Action (category 0) combined with ongoing keeps Amber Sky (rank 10) and Blue Moon (rank
        // 2). Cold Harbor is complete, and Dark Tide lacks category 0. Sorting by rank puts Blue
        // Moon first.
        assertListShows("Blue Moon", "Amber Sky");
        // All four of the source's comics are saved as last accessed before filtering, not just
        // the two shown.
        assertEquals(4, pref.getAllComicLastAccess().size());
        assertEquals("Manga Shelf", ((TextView) homeView(R.id.tv_filter_web)).getText().toString());

        // The search box's text reaches the list by broadcast; an empty search shows the
        // filtered list again.
        home.mTvAutoEditSearch.setText("moon");
        // The text reaches the list through a broadcast delivered on the main looper, so the list
        // changes only after idling.
        AppHost.idle();
        assertListShows("Blue Moon");
        home.mTvAutoEditSearch.setText("");
        AppHost.idle();
        assertListShows("Blue Moon", "Amber Sky");

        // Each chip is tagged with its category name. Removing Action leaves "" (no category), so
        // every ongoing comic shows, ranked 2, 10 and 12.
        homeView(R.id.flex_header_fragment).findViewWithTag("Action").findViewById(R.id.tv_filter_item).performClick();
        AppHost.idle();
        assertEquals("", pref.getListFilterTypeComic());
        assertListShows("Blue Moon", "Amber Sky", "Dark Tide");
    }

    @Test
    public void filterSavesEachChoiceAndDoneOrTheButtonClosesItWithTheListFollowing() {
        launchHome();
        // With no filter saved, all four comics show in rank order: 2, 9, 10, 12.
        assertListShows("Blue Moon", "Cold Harbor", "Amber Sky", "Dark Tide");

        // Opening the filter hides the pager and turns the toolbar action into the done label.
        click(R.id.rl_more_tool_bar);
        assertNotNull(fragment(FragmentFilter.class));
        assertEquals(View.INVISIBLE, home.mViewPager.getVisibility());
        assertEquals(home.getString(R.string.action_filter_done),
                home.mTvActionFilter.getText().toString());
        RecyclerView sources = home.findViewById(R.id.rv_filter_source);
        RecyclerView cats = home.findViewById(R.id.rv_filter_categories);
        // The sources of the current language only, the saved one checked.
        assertEquals(2, sources.getAdapter().getItemCount());
        // Only the sources whose lang matches the current language are listed, so the "vi" source
        // is left out.
        assertEquals("Comic Corner", box(sources, 1).getText().toString());
        assertTrue(box(sources, 0).isChecked());
        assertEquals(3, cats.getAdapter().getItemCount());
        assertTrue(((CheckBox) home.findViewById(R.id.chk_all)).isChecked());

        // Filter status codes differ from the comics' own codes: "0" is all, "1" complete and "2"
        // ongoing. Choosing complete unchecks all.
        click(R.id.chk_complete);
        assertEquals("1", pref.getStatusFilterComic());
        assertFalse(((CheckBox) home.findViewById(R.id.chk_all)).isChecked());
        box(cats, 0).performClick();
        box(cats, 2).performClick();
        // Checked categories are saved at once as indices joined by commas: Action is 0 and Drama
        // is 2.
        assertEquals("0,2", pref.getListFilterTypeComic());
        click(R.id.tv_action_filter);
        assertNull(fragment(FragmentFilter.class));
        // Complete combined with Action or Drama leaves only Cold Harbor.
        assertListShows("Cold Harbor");
        // The pager becomes visible again, but not necessarily on the same looper pass, hence the
        // wait.
        assertTrue(AppHost.idleUntil(() -> home.mViewPager.getVisibility() == View.VISIBLE));

        // Opened again, it shows the saved choices; another source resets categories and status.
        click(R.id.rl_more_tool_bar);
        cats = home.findViewById(R.id.rv_filter_categories);
        assertTrue(((CheckBox) home.findViewById(R.id.chk_complete)).isChecked());
        assertTrue(box(cats, 2).isChecked());
        sources = home.findViewById(R.id.rv_filter_source);
        // Choosing another source saves it, resets categories to "" and status to "0", and refills
        // the category list with that source's names.
        box(sources, 1).performClick();
        assertEquals(Integer.valueOf(24), pref.getFilterWebComic().getId());
        assertEquals("", pref.getListFilterTypeComic());
        assertEquals("0", pref.getStatusFilterComic());
        assertEquals("Mystery", box(cats, 1).getText().toString());
        // The same toolbar button that opens the filter also closes it.
        click(R.id.rl_more_tool_bar);
        assertNull(fragment(FragmentFilter.class));
        // Final Whistle is the only comic of source 24, so it is the whole list.
        assertListShows("Final Whistle");
        assertEquals("Comic Corner", ((TextView) homeView(R.id.tv_filter_web)).getText().toString());
    }

    @Test
    public void anotherSourceShowsAllStatusAndKeepsOnlyItsOwnCategoriesAndASourceWithoutLanguageIsSkipped()
            throws Exception {
        // types.json is rewritten before launch. The "Unknown" source has no lang, so the filter
        // lists only two sources.
        AppHost.write(folder.getRoot(), "types.json", "[" + SHELF + ",{\"id\":25,\"name\":\"Unknown\","
                + "\"cats\":\"X\"},{\"id\":24,\"name\":\"Comic Corner\",\"cats\":\"Sports,Mystery\",\"lang\":\"en\"}]");
        pref.saveListFilterTypeComic("0,2");
        pref.saveStatusFilterComic("1");
        launchHome();
        click(R.id.rl_more_tool_bar);
        RecyclerView sources = home.findViewById(R.id.rv_filter_source);
        assertEquals(2, sources.getAdapter().getItemCount());
        // Switching to Comic Corner resets the status to all. The previous categories "0,2" are
        // dropped, so checking Mystery (index 1) saves just "1".
        box(sources, 1).performClick();
        assertTrue(((CheckBox) home.findViewById(R.id.chk_all)).isChecked());
        assertFalse(((CheckBox) home.findViewById(R.id.chk_complete)).isChecked());
        box(home.findViewById(R.id.rv_filter_categories), 1).performClick();
        assertEquals("1", pref.getListFilterTypeComic());
    }

    @Test
    public void offlineTheHomeTabAndTheSearchLeaveTheListEmpty() {
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app see the device as offline.
        shadowOf(network).setActiveNetworkInfo(null);
        launchHome();
        click(R.id.ll_tab_home);
        home.mTvAutoEditSearch.setText("moon");
        AppHost.idle();
        // With no network, neither the Home tab nor a search fills the list, so it stays empty.
        assertListShows();
    }
}
