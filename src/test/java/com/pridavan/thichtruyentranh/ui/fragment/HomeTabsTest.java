package com.pridavan.thichtruyentranh.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.facebook.FacebookSdk;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pridavan.thichtruyentranh.ComicApp;
import com.pridavan.thichtruyentranh.R;
import com.pridavan.thichtruyentranh.admob.AdmobFactory;
import com.pridavan.thichtruyentranh.database.RealmController;
import com.pridavan.thichtruyentranh.model.server.DetailComic;
import com.pridavan.thichtruyentranh.model.server.TypeComic;
import com.pridavan.thichtruyentranh.preferences.SharePreferenceController;
import com.pridavan.thichtruyentranh.ui.activity.ComicDetailActivity;
import com.pridavan.thichtruyentranh.ui.activity.HomeActivity;

import comicserver.ComicServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The home tabs as HomeActivity hosts them, against the comic server stand-in on its sample data:
 * source 23 ("Manga Shelf", en) holds "Star Runner" (rank 1, ongoing, cats 0,3) and "After School
 * Club" (rank 2, complete, cats 1,2,5); source 24 ("Comic Corner", en) holds "Final Whistle".
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ComicApp.class)
public class HomeTabsTest {
    private static final File DATA = new File("stubs/comic-server/data");

    private ComicServer server;
    private SharePreferenceController pref;
    private HomeActivity activity;

    @Before
    public void setUp() throws Exception {
        server = ComicServer.start(DATA, 0);
        System.setProperty("comic.server", "http://127.0.0.1:" + server.getPort());
        ComicApp app = (ComicApp) RuntimeEnvironment.getApplication();
        // The controller keeps one instance for the process; each test starts on fresh preferences.
        Field instance = SharePreferenceController.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, new SharePreferenceController(app));
        pref = SharePreferenceController.getInstance();
        RealmController.getOrCreate(app);
        AdmobFactory.initialize(app);
        FacebookSdk.sdkInitialize(app);

        List<TypeComic> types = new Gson().fromJson(new String(Files.readAllBytes(
                new File(DATA, "types.json").toPath()), StandardCharsets.UTF_8),
                new TypeToken<List<TypeComic>>() { }.getType());
        pref.saveAllTypeComic(types);
        pref.saveCurrentLanguage("en");
        pref.saveFilter(0, types.get(1), "");
    }

    @After
    public void tearDown() {
        System.clearProperty("comic.server");
        server.stop();
    }

    private void startHome() {
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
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

    private <T extends Fragment> T tab(Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Lays the window out, so that the lists bind their rows. */
    private void layout() {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
    }

    private View row(RecyclerView list, int position) {
        layout();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            titles.add(((TextView) row(list, i).findViewById(R.id.tv_title_comic_info)).getText().toString());
        }
        return titles;
    }

    private void broadcast(Intent intent) {
        activity.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void browseShowsTheSourceByRankFilteredByStatusCategoryAndName() {
        startHome();
        RecyclerView list = tab(FragmentTabHome.class).mRvListComic;
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("Star Runner", "After School Club"), titles(list));
        assertEquals(2, pref.getAllComicLastAccess().size());

        // The filter screen's codes: "1" complete, "2" ongoing, "0" all.
        pref.saveStatusFilterComic("1");
        broadcast(new Intent("filter.all.comic"));
        assertEquals(Arrays.asList("After School Club"), titles(list));
        pref.saveStatusFilterComic("2");
        broadcast(new Intent("filter.all.comic"));
        assertEquals(Arrays.asList("Star Runner"), titles(list));

        pref.saveStatusFilterComic("0");
        pref.saveListFilterTypeComic("3");
        broadcast(new Intent("filter.all.comic"));
        assertEquals(Arrays.asList("Star Runner"), titles(list));
        View chip = tab(FragmentTabHome.class).mFlexFilter.getChildAt(1);
        assertEquals("Adventure", ((TextView) chip.findViewById(R.id.tv_filter_item)).getText().toString());
        chip.findViewById(R.id.tv_filter_item).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", pref.getListFilterTypeComic());
        assertEquals(2, list.getAdapter().getItemCount());

        broadcast(new Intent("search.tab.home").putExtra("KEYWORD_SEARCH", "school"));
        assertEquals(Arrays.asList("After School Club"), titles(list));
    }

    @Test
    public void filterSavesSourceCategoriesAndStatusAndDoneRefreshesTheList() {
        pref.saveListFilterTypeComic("0,3");
        startHome();
        RecyclerView list = tab(FragmentTabHome.class).mRvListComic;
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);

        activity.showFilter();
        shadowOf(Looper.getMainLooper()).idle();
        FragmentFilter filter = tab(FragmentFilter.class);
        // Only the sources of the current language are offered.
        assertEquals(2, filter.mRvFilterSource.getAdapter().getItemCount());
        filter.mChkComplete.performClick();
        assertEquals("1", pref.getStatusFilterComic());

        row(filter.mRvFilterSource, 1).findViewById(R.id.chk_item_filter).performClick();
        assertEquals(Integer.valueOf(24), pref.getFilterWebComic().getId());
        assertEquals("0", pref.getStatusFilterComic());
        assertEquals(4, filter.mRvFilterCats.getAdapter().getItemCount());
        // The old source's categories 0 and 3 are not carried over to the new source.
        row(filter.mRvFilterCats, 1).findViewById(R.id.chk_item_filter).performClick();
        assertEquals("1", pref.getListFilterTypeComic());

        activity.hideFilter();
        idleUntil(() -> list.getAdapter().getItemCount() == 1
                && titles(list).equals(Arrays.asList("Final Whistle")));
        assertEquals("Comic Corner", tab(FragmentTabHome.class).mTvFilterWeb.getText().toString());
    }

    @Test
    public void tappingARecentOrBookmarkedComicFetchesItsDetailAndOpensIt() {
        RealmController db = RealmController.getInstance();
        db.addRecentComic("23/2", "img", "Ken Ito", "After School Club");
        DetailComic runner = new Gson().fromJson("{\"name\":\"Star Runner\"}", DetailComic.class);
        db.addBookmark(null, runner, "23/1");
        startHome();

        FragmentTabHistory history = tab(FragmentTabHistory.class);
        row(history.mRvListComic, history.mRvListComic.getAdapter().getItemCount() - 1)
                .findViewById(R.id.ll_item_comic_local).performClick();
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(ComicDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("After School Club", pref.getCurrentComic().getName());
        assertEquals(2, pref.getCurrentIdComic());

        FragmentTabBookmark bookmarks = tab(FragmentTabBookmark.class);
        RecyclerView marked = bookmarks.mRvListComic;
        for (int i = 0; i < marked.getAdapter().getItemCount(); i++) {
            TextView name = row(marked, i).findViewById(R.id.tv_comic_local_name);
            if (name.getText().toString().equals("Star Runner")) {
                row(marked, i).findViewById(R.id.ll_item_comic_local).performClick();
            }
        }
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertTrue(shadowOf(activity).getNextStartedActivity().getBooleanExtra("IS_BOOKMARK_COMIC", false));
        assertEquals(1, pref.getCurrentIdComic());
        assertEquals("Star Runner", pref.getCurrentComic().getName());
    }

    @Test
    public void settingsRefuseTheLoginAndLogoutClearsTheSavedUser() {
        pref.saveFbAccessToken("token-1");
        pref.saveUser("Ann", "", "ann@example.org");
        startHome();
        FragmentTabSetting settings = tab(FragmentTabSetting.class);
        assertEquals("Ann", settings.mTvFbUsername.getText().toString());
        assertEquals(View.VISIBLE, settings.mTvLogout.getVisibility());

        settings.mTvLogout.performClick();
        assertEquals("", pref.getFbAccessToken());
        assertEquals("", pref.getUserName());
        assertEquals(View.VISIBLE, settings.mTvCreateAccount.getVisibility());

        settings.mTvCreateAccount.performClick();
        assertEquals(View.VISIBLE, settings.mPbLoading.getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.login_failed), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, settings.mPbLoading.getVisibility());
        assertEquals("", pref.getFbAccessToken());
    }
}
