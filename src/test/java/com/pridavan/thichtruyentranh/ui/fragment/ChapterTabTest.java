package com.pridavan.thichtruyentranh.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pridavan.thichtruyentranh.AppHost;
import com.pridavan.thichtruyentranh.R;
import com.pridavan.thichtruyentranh.database.RealmController;
import com.pridavan.thichtruyentranh.model.server.DetailComic;
import com.pridavan.thichtruyentranh.model.server.TypeComic;
import com.pridavan.thichtruyentranh.preferences.SharePreferenceController;
import com.pridavan.thichtruyentranh.server.RetrofitController;
import com.pridavan.thichtruyentranh.server.action.IUpdateDetailComic;
import com.pridavan.thichtruyentranh.ui.activity.ComicDetailActivity;
import com.pridavan.thichtruyentranh.ui.activity.WatchChapterActivity;
import com.pridavan.thichtruyentranh.utils.ConvertUtils;

import comicserver.ComicServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/**
 * The chapter tab of the detail screen on a server comic (source 23, comic 1, "Star Runner"):
 * a row opens the reader, and its download stores the comic, the chapter and the page files.
 */
@RunWith(RobolectricTestRunner.class)
public class ChapterTabTest {
    private static final File DATA = new File("stubs/comic-server/data");

    private ComicServer server;
    private SharePreferenceController pref;
    private ComicDetailActivity activity;

    @Before
    public void setUp() throws Exception {
        server = AppHost.startServer(DATA);
        pref = SharePreferenceController.getInstance();
        List<TypeComic> types = new Gson().fromJson(new String(Files.readAllBytes(
                new File(DATA, "types.json").toPath()), StandardCharsets.UTF_8),
                new TypeToken<List<TypeComic>>() { }.getType());
        pref.saveAllTypeComic(types);
        pref.saveFilter(0, types.get(1), "");

        AtomicReference<DetailComic> detail = new AtomicReference<>();
        RetrofitController.create("http://comic-api.example/apiv1/", new IUpdateDetailComic() {
            @Override
            public void updateDetailComic(DetailComic comic) {
                detail.set(comic);
            }
        }).loadDetailComic(23, 1);
        idleUntil(() -> detail.get() != null);
        pref.saveCurrentComic(detail.get());
        pref.saveCurrentIdComic(1);
        // Opening it from the list records the comic as recent.
        RealmController.getInstance().addRecentComic("23/1", "img", "Mia Cole", "Star Runner");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ComicDetailActivity.class)
                .putExtra("DATA_LOCAL_OR_SERVER", false).putExtra("DOWNLOADED_COMIC_ID", "");
        activity = AppHost.start(ComicDetailActivity.class, intent);
        AppHost.idle();
    }

    @After
    public void tearDown() throws ReflectiveOperationException {
        server.stop();
        AppHost.clearSingletons();
    }

    private static void idleUntil(BooleanSupplier done) {
        assertTrue("timed out", AppHost.idleUntil(done));
    }

    private View row(int position) {
        FragmentTabChapterComic tab = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof FragmentTabChapterComic) tab = (FragmentTabChapterComic) f;
        }
        assertNotNull(tab);
        RecyclerView list = tab.mRvListChapter;
        assertEquals(pref.getCurrentComic().getChapters().size(), list.getAdapter().getItemCount());
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void aChapterRowOpensTheReaderAndIsRecordedAsRecent() {
        String chapterId = pref.getCurrentComic().getChapters().get(1).getId();
        row(1).findViewById(R.id.ll_item_chapter).performClick();
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent reader = shadowOf(activity).getNextStartedActivity();
        assertEquals(WatchChapterActivity.class.getName(), reader.getComponent().getClassName());
        assertEquals(1, pref.getCurrentPositionInListChapter());
        assertNotNull(RealmController.getInstance().findRecentChapter("23/1",
                ConvertUtils.combineComicAndChapterId("23/1", chapterId)));
    }
}
