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
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pridavan.thichtruyentranh.ComicApp;
import com.pridavan.thichtruyentranh.R;
import com.pridavan.thichtruyentranh.admob.AdmobFactory;
import com.pridavan.thichtruyentranh.database.RealmController;
import com.pridavan.thichtruyentranh.download.DownloadController;
import com.pridavan.thichtruyentranh.model.server.AppSettings;
import com.pridavan.thichtruyentranh.model.server.DetailComic;
import com.pridavan.thichtruyentranh.model.server.TypeComic;
import com.pridavan.thichtruyentranh.preferences.SharePreferenceController;
import com.pridavan.thichtruyentranh.ui.fragment.FragmentFilter;
import com.pridavan.thichtruyentranh.utils.ConvertUtils;

import comicserver.ComicServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

/**
 * The activities' jobs against the comic server stand-in on its sample data: sources 22 (vi),
 * 23 and 24 (en); comic 23/1 "Star Runner" (cats 0,3; chapters 2002 "Chapter 2" and 2001
 * "Chapter 1", three pages each).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ComicApp.class)
public class ActivityJobsTest {
    private static final File DATA = new File("stubs/comic-server/data");

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private ComicServer server;
    private ComicApp app;
    private SharePreferenceController pref;
    private List<TypeComic> types;

    @Before
    public void setUp() throws Exception {
        server = ComicServer.start(DATA, 0);
        System.setProperty("comic.server", server.getUrl());
        app = (ComicApp) RuntimeEnvironment.getApplication();
        // The singletons live for the process; each test starts on fresh preferences.
        Field instance = SharePreferenceController.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, new SharePreferenceController(app));
        pref = SharePreferenceController.getInstance();
        RealmController.getOrCreate(app);
        AdmobFactory.initialize(app);
        DownloadController.createInstance(app);
        types = new Gson().fromJson(read("types.json"), new TypeToken<List<TypeComic>>() { }.getType());
    }

    @After
    public void tearDown() {
        System.clearProperty("comic.server");
        server.stop();
    }

    private static String read(String name) throws IOException {
        return new String(Files.readAllBytes(new File(DATA, name).toPath()), StandardCharsets.UTF_8);
    }

    private static void idleUntil(BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            if (System.currentTimeMillis() > deadline) throw new AssertionError("timed out");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The next activity started, past Home's permission request. */
    private static Intent started(Activity activity) {
        while (true) {
            idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next.getComponent() != null) return next;
        }
    }

    private static String startedName(Activity activity) {
        return started(activity).getComponent().getClassName();
    }

    private SplashActivity launch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(app, SplashActivity.class);
        return Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
    }

    @Test
    public void startSavesSettingsAndSourcesThenRoutesAFirstRunToTheLanguagePicker() {
        SplashActivity splash = launch();
        assertEquals(ChooseLanguageActivity.class.getName(), startedName(splash));
        assertTrue(splash.isFinishing());
        assertEquals(2, pref.getAppSettings().getConfigs().size());
        assertEquals(ConvertUtils.getCurrentDate(), pref.getCheckTimeUpdate());
        assertEquals(3, pref.getAllTypeComic().size());
        assertEquals(Integer.valueOf(22), pref.getFilterWebComic().getId());
        assertEquals("en", pref.getCurrentLanguage());

        pref.saveAppCount(1);
        assertEquals(HomeActivity.class.getName(), startedName(launch()));
    }

    @Test
    public void startWithoutAServerRetriesThenFallsBackToDemoDataAndEnglish() {
        server.stop();
        SplashActivity splash = launch();
        assertEquals(ChooseLanguageActivity.class.getName(), startedName(splash));
        assertTrue(app.dataIsDemo);
        assertEquals(3, AdmobFactory.getInstance().adFlag);
        assertEquals("Can not connect to server!!!", ShadowToast.getTextOfLatestToast());
        assertEquals("en", pref.getCurrentLanguage());
        assertNull(pref.getAppSettings());
    }

    private void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    @Test
    public void choosingALanguageSavesItAndItsFirstSourceThenOpensHomeOrTellsHome() {
        pref.saveAllTypeComic(types);
        pref.saveCurrentLanguage("en");
        pref.saveFilter(2, types.get(2), "1,2");
        ChooseLanguageActivity choose = Robolectric.buildActivity(ChooseLanguageActivity.class).setup().get();
        layout(choose);
        assertEquals(2, choose.mRvCountry.getAdapter().getItemCount());
        choose.mRvCountry.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.ll_item_language).performClick();
        choose.findViewById(R.id.btn_confirm).performClick();
        assertEquals("vi", pref.getCurrentLanguage());
        assertEquals(Integer.valueOf(22), pref.getFilterWebComic().getId());
        assertEquals(0, pref.getFilterPosition());
        assertEquals("", pref.getListFilterTypeComic());
        assertEquals(1, pref.getAppCount());
        assertEquals(HomeActivity.class.getName(), startedName(choose));
        assertTrue(choose.isFinishing());

        // A later pass, from the settings tab: back saves the language and Home goes to its first tab.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.mViewPager.setCurrentItem(4);
        choose = Robolectric.buildActivity(ChooseLanguageActivity.class).setup().get();
        layout(choose);
        choose.mRvCountry.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.ll_item_language).performClick();
        choose.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("en", pref.getCurrentLanguage());
        assertEquals(Integer.valueOf(23), pref.getFilterWebComic().getId());
        assertEquals(0, home.mViewPager.getCurrentItem());
    }

    @Test
    public void homeRemindsOnTheUpdateDaySearchesByBroadcastAndTogglesTheFilter() {
        pref.saveAllTypeComic(types);
        pref.saveFilter(1, types.get(1), "");
        pref.saveAppSettings(new Gson().fromJson("{\"configs\":[{\"name\":\"time_update\",\"value\":\"7\"},"
                + "{\"name\":\"vip_url\",\"value\":\"vip.example/app\"}]}", AppSettings.class));
        pref.saveCheckTimeUpdate(new SimpleDateFormat("yyyy-MM-dd", Locale.US)
                .format(new Date(System.currentTimeMillis() - 7L * 24 * 60 * 60 * 1000)));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent vip = started(home);
        assertEquals(WebViewMoreApp.class.getName(), vip.getComponent().getClassName());
        WebViewMoreApp web = Robolectric.buildActivity(WebViewMoreApp.class, vip).setup().get();
        assertEquals("http://vip.example/app",
                shadowOf((WebView) web.findViewById(R.id.web_view_more_app)).getLastLoadedUrl());

        home.mTvAutoEditSearch.setText("star");
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        Intent search = sent.get(sent.size() - 1);
        assertEquals("search.tab.home", search.getAction());
        assertEquals("star", search.getStringExtra("KEYWORD_SEARCH"));

        home.findViewById(R.id.rl_more_tool_bar).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(home.getSupportFragmentManager().findFragmentByTag(FragmentFilter.TAG));
        assertEquals(View.INVISIBLE, home.mViewPager.getVisibility());
        home.findViewById(R.id.rl_more_tool_bar).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertNull(home.getSupportFragmentManager().findFragmentByTag(FragmentFilter.TAG));
        assertEquals(View.VISIBLE, home.mViewPager.getVisibility());
    }

    private DetailComic comic(String path) throws IOException {
        return new Gson().fromJson(read(path), DetailComic.class);
    }

    private <T extends Activity> T open(Class<T> type, boolean local, String comicId) {
        Intent intent = new Intent(app, type).putExtra("DATA_LOCAL_OR_SERVER", local)
                .putExtra("DOWNLOADED_COMIC_ID", comicId);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void detailShowsTheComicTogglesItsBookmarkAndOpensTheFirstChapter() throws IOException {
        RealmController db = RealmController.getInstance();
        db.deleteBookmarkComic("23/1");
        db.deleteBookmarkComic("23/2");
        pref.saveFilter(1, types.get(1), "");
        pref.saveCurrentComic(comic("comics/23/1.json"));
        pref.saveCurrentIdComic(1);
        db.addRecentComic("23/1", "", "Mia Cole", "Star Runner");
        ComicDetailActivity detail = open(ComicDetailActivity.class, false, "");
        assertEquals("Star Runner", detail.mTvComicName.getText().toString());
        assertTrue(detail.mTvAuthor.getText().toString().contains("Mia Cole"));
        assertTrue(detail.mTvTypeComic.getText().toString().endsWith("Action, Adventure"));
        assertTrue(detail.mTvNumberChapter.getText().toString().contains("2"));
        assertEquals(3, detail.mViewPager.getAdapter().getCount());
        click(detail.mTvTabComment);
        assertEquals(2, detail.mViewPager.getCurrentItem());

        click(detail.mImgRate);
        assertTrue(db.isBookmarked("23/1"));
        click(detail.mImgRate);
        assertFalse(db.isBookmarked("23/1"));

        // Chapter one is the last of the list, which runs newest first.
        click(detail.findViewById(R.id.btn_read_chapter_one));
        assertEquals(WatchChapterActivity.class.getName(), startedName(detail));
        assertEquals(1, pref.getCurrentPositionInListChapter());
        assertEquals("Chapter 1", db.findRecentComic("23/1").getCurrentChap().getChapterName());

        db.addComicDownload("23/2", comic("comics/23/2.json"));
        detail = open(ComicDetailActivity.class, true, "23/2");
        assertEquals("After School Club", detail.mTvComicName.getText().toString());
        click(detail.mImgRate);
        assertTrue(db.isBookmarked("23/2"));
        assertEquals("After School Club", db.getBookmarks().get(db.getBookmarks().size() - 1).getName());
    }

    private WatchChapterActivity read() {
        WatchChapterActivity reader = open(WatchChapterActivity.class, false, "");
        idleUntil(() -> reader.mRvListImage.getAdapter() != null);
        layout(reader);
        return reader;
    }

    private static void press(WatchChapterActivity reader, int id) {
        reader.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void readerShowsThePagesKeepsThePageReadAndMovesByPageAndChapter() throws IOException {
        pref.saveFilter(0, types.get(0), "");
        pref.saveCurrentComic(comic("comics/22/1.json"));
        pref.saveCurrentIdComic(1);
        pref.saveCurrentPositionInListChapter(2);
        WatchChapterActivity reader = read();
        // Three pages between the two blank slots that turn the chapter.
        assertEquals(5, reader.mRvListImage.getAdapter().getItemCount());
        assertEquals("Chương 1", reader.mTvChapter.getText().toString());
        assertEquals("1/3", reader.mTvPageOfChapter.getText().toString());
        press(reader, R.id.img_next_page_chapter);
        assertEquals("2/3", reader.mTvPageOfChapter.getText().toString());
        assertEquals(Integer.valueOf(2),
                RealmController.getInstance().findRecentChapter("22/1", "22/1/1001").getPositionPage());

        WatchChapterActivity resumed = read();
        assertEquals("2/3", resumed.mTvPageOfChapter.getText().toString());
        press(resumed, R.id.img_next_page_chapter);
        press(resumed, R.id.img_next_page_chapter);
        assertEquals("Chương 2", resumed.mTvChapter.getText().toString());
        idleUntil(() -> "1/3".equals(resumed.mTvPageOfChapter.getText().toString()));
        assertEquals(1, pref.getCurrentPositionInListChapter());
        RealmController db = RealmController.getInstance();
        assertEquals("Chương 2", db.findRecentComic("22/1").getCurrentChap().getChapterName());
        // The page each chapter was left at stays its own.
        assertEquals(Integer.valueOf(3), db.findRecentChapter("22/1", "22/1/1001").getPositionPage());
        assertEquals(Integer.valueOf(1), db.findRecentChapter("22/1", "22/1/1002").getPositionPage());

        // A single tap hides the controls and the next shows them again.
        View pages = resumed.mRvListImage;
        for (int visible : new int[] {View.GONE, View.VISIBLE}) {
            pages.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 500, 500, 0));
            pages.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 500, 500, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            assertEquals(visible, resumed.mRlHeadPage.getVisibility());
        }
    }

    @Test
    public void readerShowsADownloadedChapterFromItsFiles() throws IOException {
        RealmController db = RealmController.getInstance();
        db.addComicDownload("24/1", comic("comics/24/1.json"));
        db.addChapter("24/1", "Final Whistle", "24/1/3001", "Chapter 1", Arrays.asList("u1", "u2"));
        Intent intent = new Intent(app, WatchChapterActivity.class).putExtra("DATA_LOCAL_OR_SERVER", true)
                .putExtra("DOWNLOADED_COMIC_ID", "24/1").putExtra("DOWNLOADED_CHAPTER_ID_IN_COMIC", "24/1/3001");
        WatchChapterActivity reader = Robolectric.buildActivity(WatchChapterActivity.class, intent).setup().get();
        assertEquals(4, reader.mRvListImage.getAdapter().getItemCount());
        assertEquals("Final Whistle", reader.mTvTitleComic.getText().toString());
        assertEquals("1/2", reader.mTvPageOfChapter.getText().toString());
        assertEquals("Final Whistle", db.getRecentComic("24/1").getName());
    }

    @Test
    public void testScreensShowTheApiAnswersAndAChaptersPagesAndPaymentSendsTheToken() throws IOException {
        // The API screen asks for source 22 and comic 22/138351, which a data folder of its own holds.
        File data = folder.getRoot();
        new File(data, "comics/22").mkdirs();
        new File(data, "pages").mkdirs();
        Files.copy(new File(DATA, "comics/22/2.json").toPath(), new File(data, "comics/22/2.json").toPath());
        Files.copy(new File(DATA, "comics/22/1.json").toPath(), new File(data, "comics/22/138351.json").toPath());
        Files.copy(new File(DATA, "pages/1002.json").toPath(), new File(data, "pages/1002.json").toPath());
        server.stop();
        server = ComicServer.start(data, 0);
        System.setProperty("comic.server", server.getUrl());
        MainActivity api = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(api.findViewById(R.id.btn_api_comic_by_type));
        idleUntil(() -> api.mTvApi.getText().toString().contains("Cô Bé Hàng Xóm"));
        click(api.findViewById(R.id.btn_api_detail_comic));
        idleUntil(() -> api.mTvApi.getText().toString().contains("Chương 3"));
        assertEquals("Kiếm Sĩ Mặt Trời", new Gson().fromJson(api.mTvApi.getText().toString(), DetailComic.class).getName());

        // The test pager takes the page id from a chapter id that carries the API's address.
        pref.saveFilter(0, types.get(0), "");
        pref.saveCurrentComic(new Gson().fromJson("{\"name\":\"Test\",\"chapters\":"
                + "[{\"id\":\"http://mr.aonhub.com/apiv1/1002\",\"name\":\"Chương 2\"}]}", DetailComic.class));
        WatchTestActivity pager = open(WatchTestActivity.class, false, "");
        idleUntil(() -> pager.mRvTest.getAdapter() != null);
        assertEquals(3, pager.mRvTest.getAdapter().getItemCount());

        pref.saveFbAccessToken("token-1");
        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class).setup().get();
        assertTrue(shadowOf(payment.mWv).getLastLoadedUrl().endsWith("?key=token-1"));
    }
}
