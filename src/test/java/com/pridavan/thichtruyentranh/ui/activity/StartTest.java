/*
 * Launches the app from the launcher against the comic server on the sample data or on cut-down
 * copies of it. The tests check what the start screen saves into SharePreferenceController and
 * which screen follows. A first run goes to the language picker; once the app count is set, or
 * with demo data, it goes to Home. The picker is driven by tapping a row and then confirming or
 * going back, and preferences are read afterwards. tearDown stops the server and clears the
 * singletons between tests.
 */
package com.pridavan.thichtruyentranh.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.pridavan.thichtruyentranh.AppHost;
import com.pridavan.thichtruyentranh.ComicApp;
import com.pridavan.thichtruyentranh.R;
import com.pridavan.thichtruyentranh.preferences.SharePreferenceController;
import com.pridavan.thichtruyentranh.utils.ConvertUtils;

import comicserver.ComicServer;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * The start (SplashActivity) and the language picker, from the launcher, against the comic server
 * stand-in: the sample data lists source 22 (vi, five categories), 23 (en, six) and 24 (en).
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private static final File DATA = new File("stubs/comic-server/data");

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private ComicServer server;

    @After
    public void tearDown() throws ReflectiveOperationException {
        if (server != null) server.stop();
        AppHost.clearSingletons();
    }

    private static SharePreferenceController pref() {
        return SharePreferenceController.getInstance();
    }

    /** Taps the picker's row of the given position. */
    private static void pick(Activity picker, int position) {
        // Rows are found by adapter position, so the picker's list must already be laid out; the
        // idle afterwards lets the selection take effect.
        RecyclerView rows = picker.findViewById(R.id.rv_country);
        rows.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ll_item_language).performClick();
        AppHost.idle();
    }

    @Test
    public void aFirstRunSavesTheStartDataAndPicksALanguageThenLaterRunsOpenHome() throws IOException {
        server = AppHost.startServer(DATA);
        Activity picker = AppHost.launch();
        assertTrue(picker instanceof ChooseLanguageActivity);
        // On a first run the start screen saves the settings' two configs, today's date as the
        // update check, the three sources and source 22 as the filter.
        assertEquals(2, pref().getAppSettings().getConfigs().size());
        assertEquals(ConvertUtils.getCurrentDate(), pref().getCheckTimeUpdate());
        assertEquals(3, pref().getAllTypeComic().size());
        assertEquals(Integer.valueOf(22), pref().getFilterWebComic().getId());

        // One row per language: Tiếng Việt, English.
        assertEquals(2, ((RecyclerView) picker.findViewById(R.id.rv_country)).getAdapter().getItemCount());
        // Row 1 is English.
        pick(picker, 1);
        picker.findViewById(R.id.btn_confirm).performClick();
        Activity home = AppHost.settle(picker);
        assertTrue(home instanceof HomeActivity);
        assertTrue(picker.isFinishing());
        assertEquals("en", pref().getCurrentLanguage());
        // The filter follows the language to 23, the first English source.
        assertEquals(Integer.valueOf(23), pref().getFilterWebComic().getId());
        // Confirming sets the app count, so the next launch below skips the picker.
        assertEquals(1, pref().getAppCount());

        assertTrue(AppHost.launch() instanceof HomeActivity);
    }

    @Test
    public void aLaterPassFromSettingsResetsTheFilterToTheLanguageAndSendsHomeToItsFirstTab() throws IOException {
        server = AppHost.startServer(DATA);
        // Past the first run, so launch opens Home.
        pref().saveAppCount(1);
        Activity home = AppHost.launch();
        assertTrue(home instanceof HomeActivity);
        // A filter the user chose earlier: the third source, two categories, complete only.
        pref().saveFilter(2, pref().getAllTypeComic().get(2), "1,2");
        pref().saveStatusFilterComic("1");

        // Settings tab first, then its language row, which starts the picker from Home.
        home.findViewById(R.id.ll_tab_setting).performClick();
        AppHost.idle();
        home.findViewById(R.id.rl_choose_language).performClick();
        Activity picker = AppHost.settle(home);
        assertTrue(picker instanceof ChooseLanguageActivity);
        pick(picker, 1);
        // Going back rather than confirming still applies the chosen language.
        picker.onBackPressed();
        // settle returns the same picker, meaning no new activity was started.
        assertSame(picker, AppHost.settle(picker));
        assertEquals("en", pref().getCurrentLanguage());
        // The earlier filter is discarded: first English source, position 0, no categories and
        // status "0".
        assertEquals(Integer.valueOf(23), pref().getFilterWebComic().getId());
        assertEquals(0, pref().getFilterPosition());
        assertEquals("", pref().getListFilterTypeComic());
        assertEquals("0", pref().getStatusFilterComic());
        assertEquals(1, pref().getAppCount());
        // Home is sent back to its first tab.
        assertEquals(0, ((HomeActivity) home).mViewPager.getCurrentItem());
    }

    @Test
    public void settingsThatFailTwiceGiveDemoDataAndASourceListThatFailsTwiceGivesTheMessage() throws IOException {
        // No sources: the message, English, and a first run goes to the picker, which has no
        // languages to offer.
        File noTypes = folder.newFolder("no-types");
        // Only the settings file is copied, so the source list request fails.
        Files.copy(new File(DATA, "app-settings.json").toPath(), new File(noTypes, "app-settings.json").toPath());
        server = AppHost.startServer(noTypes);
        Activity picker = AppHost.launch();
        assertTrue(picker instanceof ChooseLanguageActivity);
        assertFalse(ComicApp.getInstance().dataIsDemo);
        // Without sources the message and the language fall back to English.
        assertEquals("Can not connect to server!!!", ShadowToast.getTextOfLatestToast());
        assertEquals("en", pref().getCurrentLanguage());
        // Confirming nothing closes the picker without opening Home, which has no source to show.
        picker.findViewById(R.id.btn_confirm).performClick();
        assertSame(picker, AppHost.settle(picker));
        assertTrue(picker.isFinishing());
        // Stopped before a second server is started on the next folder.
        server.stop();

        // No settings: demo data, whose filter is the second-to-last source (23, six categories,
        // filter "3"); demo data opens Home even on a first run.
        File noSettings = folder.newFolder("no-settings");
        // Only the source list is copied, so the settings request fails and demo data is used.
        Files.copy(new File(DATA, "types.json").toPath(), new File(noSettings, "types.json").toPath());
        server = AppHost.startServer(noSettings);
        assertTrue(AppHost.launch() instanceof HomeActivity);
        assertTrue(ComicApp.getInstance().dataIsDemo);
        assertEquals(Integer.valueOf(23), pref().getFilterWebComic().getId());
        // Position 1 is the index of 23 in the sources 22, 23, 24.
        assertEquals(1, pref().getFilterPosition());
        assertEquals("3", pref().getListFilterTypeComic());
    }
}
