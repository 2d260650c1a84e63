package com.pridavan.thichtruyentranh.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.liulishuo.filedownloader.MessageSnapshotGate;
import com.liulishuo.filedownloader.message.MessageSnapshotFlow;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.pridavan.thichtruyentranh.ComicApp;
import com.pridavan.thichtruyentranh.R;
import com.pridavan.thichtruyentranh.admob.AdmobFactory;
import com.pridavan.thichtruyentranh.database.RealmController;
import com.pridavan.thichtruyentranh.download.DownloadController;
import com.pridavan.thichtruyentranh.model.local.RealmChapter;
import com.pridavan.thichtruyentranh.model.local.RealmPage;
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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/**
 * The chapter tab of the detail screen on a server comic (source 23, comic 1, "Star Runner"):
 * a row opens the reader, and its download stores the comic, the chapter and the page files.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ComicApp.class)
public class ChapterTabTest {
    private static final File DATA = new File("stubs/comic-server/data");

    private ComicServer server;
    private SharePreferenceController pref;
    private ComicDetailActivity activity;

    @Before
    public void setUp() throws Exception {
        server = ComicServer.start(DATA, 0);
        System.setProperty("comic.server", "http://127.0.0.1:" + server.getPort());
        ComicApp app = (ComicApp) RuntimeEnvironment.getApplication();
        Field instance = SharePreferenceController.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, new SharePreferenceController(app));
        pref = SharePreferenceController.getInstance();
        RealmController.getOrCreate(app);
        AdmobFactory.initialize(app);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        // The host's part: FileDownloader binds its download service, which Android would start
        // in its own process. Here both sides share one message flow, so the app's side takes its
        // receiver back once the service has set its own.
        Intent service = new Intent(app, FileDownloadService.SeparateProcessService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, FileDownloadService.SeparateProcessService.class),
                Robolectric.buildService(FileDownloadService.SeparateProcessService.class, service)
                        .create().get().onBind(service));
        MessageSnapshotFlow.getImpl().setReceiver(new MessageSnapshotGate());
        Field downloads = DownloadController.class.getDeclaredField("instance");
        downloads.setAccessible(true);
        downloads.set(null, null);
        DownloadController.createInstance(app);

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

        Intent intent = new Intent(app, ComicDetailActivity.class)
                .putExtra("DATA_LOCAL_OR_SERVER", false).putExtra("DOWNLOADED_COMIC_ID", "");
        activity = Robolectric.buildActivity(ComicDetailActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        System.clearProperty("comic.server");
        server.stop();
    }

    private static void idleUntil(BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 15000;
        while (true) {
            // FileDownloader hands its callbacks to the main thread a few milliseconds late.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (done.getAsBoolean()) return;
            if (System.currentTimeMillis() > deadline) throw new AssertionError("timed out");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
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

    @Test
    public void aChapterDownloadStoresTheComicTheChapterAndItsPages() {
        String chapterId = pref.getCurrentComic().getChapters().get(0).getId();
        String key = ConvertUtils.combineComicAndChapterId("23/1", chapterId);
        RealmController db = RealmController.getInstance();
        row(0).findViewById(R.id.tv_download_chapter).performClick();
        assertNotNull(db.findComicDownload("23/1"));

        idleUntil(() -> db.findChapter("23/1", key) != null
                && !db.findChapter("23/1", key).getIsDownloading());
        RealmChapter chapter = db.findChapter("23/1", key);
        assertFalse(chapter.getPages().isEmpty());
        for (RealmPage page : chapter.getPages()) {
            assertTrue(page.getPathPage(), new File(page.getPathPage()).length() > 0);
        }
        assertTrue(new File(db.findComicDownload("23/1").getPath()).length() > 0);
        assertEquals(0, DownloadController.getInstance().getDownloadTimes());
    }
}
