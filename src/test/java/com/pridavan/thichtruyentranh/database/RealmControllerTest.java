package com.pridavan.thichtruyentranh.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.gson.Gson;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.pridavan.thichtruyentranh.AppHost;
import com.pridavan.thichtruyentranh.model.local.RealmChapter;
import com.pridavan.thichtruyentranh.model.local.RealmChapterRecently;
import com.pridavan.thichtruyentranh.model.local.RealmComicBookmark;
import com.pridavan.thichtruyentranh.model.local.RealmComicDownload;
import com.pridavan.thichtruyentranh.model.local.RealmComicRecently;
import com.pridavan.thichtruyentranh.model.server.DetailComic;
import com.pridavan.thichtruyentranh.utils.FileUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmList;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * RealmController as the app's ComicApp sets it up.
 */
@RunWith(RobolectricTestRunner.class)
public class RealmControllerTest {

    private RealmController db;

    @Before
    public void setUp() {
        db = RealmController.getInstance();
    }

    @After
    public void tearDown() throws ReflectiveOperationException {
        AppHost.clearSingletons();
    }

    private static DetailComic detail(String name) {
        return new Gson().fromJson("{\"name\":\"" + name + "\",\"image\":\"http://h/c.png\",\"des\":\"About\","
                + "\"categories\":\"1,2\",\"author\":\"Au\",\"status\":\"1\",\"rank\":\"4\"}", DetailComic.class);
    }

    private static List<String> ids(List<RealmChapter> chapters) {
        List<String> ids = new ArrayList<>();
        for (RealmChapter chapter : chapters) ids.add(chapter.getId());
        return ids;
    }

    @Test
    public void addChapterStoresItsPagesAndLeavesAStoredChapterAsItWas() {
        List<String> urls = Arrays.asList("http://h/p1.jpg", "http://h/p2.jpg");
        RealmChapter added = db.addChapter("1/1", "Comic", "1/1/7", "Chapter 7", urls);
        List<String> paths = FileUtils.getChapterPagePaths("1/1", "1/1/7", 2);

        RealmChapter stored = db.findChapter("1/1", "1/1/7");
        assertEquals("Chapter 7", stored.getName());
        assertEquals("Comic", stored.getComicName());
        assertEquals(2, stored.getPages().size());
        assertEquals("http://h/p2.jpg", stored.getPages().get(1).getUrlPage());
        assertEquals(paths.get(1), stored.getPages().get(1).getPathPage());
        assertEquals(Integer.valueOf(FileDownloadUtils.generateId(urls.get(0), paths.get(0))), stored.getIdDownload());
        assertTrue(stored.getIsDownloading());
        assertFalse(stored.getIsPause());
        assertEquals(Integer.valueOf(0), stored.getProgress());
        assertEquals(2, added.getPages().size());

        db.updateChapterProgress("1/1", "1/1/7", 1, 5);
        RealmChapter again = db.addChapter("1/1", "Comic", "1/1/7", "Other", Arrays.asList("a", "b", "c"));
        assertEquals("Chapter 7", again.getName());
        assertEquals(2, again.getPages().size());
        assertEquals(Integer.valueOf(1), again.getPagesDownloaded());
    }

    @Test
    public void aChapterDownloadRecordsProgressAndIsLinkedToItsComicWhenComplete() {
        RealmComicDownload comic = db.addComicDownload("2/1", detail("Two"));
        db.addChapter("2/1", "Two", "2/1/1", "Chapter 1", Arrays.asList("u1", "u2", "u3"));
        db.addChapter("2/1", "Two", "2/1/2", "Chapter 2", Arrays.asList("u1"));
        assertTrue(ids(db.getDownloadingChapters()).containsAll(Arrays.asList("2/1/1", "2/1/2")));

        db.updateChapterState(77, "2/1", "2/1/1", 2, 60);
        RealmChapter chapter = db.findChapter("2/1", "2/1/1");
        assertEquals(Integer.valueOf(77), chapter.getIdDownload());
        assertEquals(Integer.valueOf(2), chapter.getPagesDownloaded());
        assertEquals(Integer.valueOf(60), chapter.getProgress());
        assertTrue(chapter.getIsPause());

        db.updateChapterProgress("2/1", "2/1/1", 1, 78);
        assertEquals(Integer.valueOf(78), chapter.getIdDownload());
        assertEquals(Integer.valueOf(1), chapter.getPagesDownloaded());
        assertTrue(chapter.getIsPause());
        assertEquals(Integer.valueOf(60), chapter.getProgress());

        db.cancelChapterDownload("2/1", "2/1/1");
        assertFalse(chapter.getIsPause());
        assertTrue(ids(db.getDownloadingChapters()).contains("2/1/1"));

        db.completeChapterDownload("2/1", "2/1/1");
        assertEquals(Integer.valueOf(3), chapter.getPagesDownloaded());
        assertFalse(ids(db.getDownloadingChapters()).contains("2/1/1"));
        assertEquals(Arrays.asList("2/1/1"), ids(comic.getChapters()));

        // Only an empty list takes the completed chapter.
        db.completeChapterDownload("2/1", "2/1/2");
        assertEquals(Arrays.asList("2/1/1"), ids(db.findComicDownload("2/1").getChapters()));
    }

    @Test
    public void completingAChapterWithNoComicRecordEndsItsTransaction() {
        db.addChapter("9/1", "Ten", "9/1/1", "Chapter 1", Arrays.asList("u"));
        db.completeChapterDownload("9/1", "9/1/1");
        RealmChapter chapter = db.findChapter("9/1", "9/1/1");
        assertFalse(chapter.getIsDownloading());
        try {
            chapter.setName("Outside");
            fail();
        } catch (IllegalStateException expected) {
        }
    }

    @Test
    public void reorderAddsTheChapterAndSortsByNameDescending() {
        RealmComicDownload comic = db.addComicDownload("3/1", detail("Three"));
        db.addChapter("3/1", "Three", "3/1/10", "Chapter 10", Arrays.asList("u"));
        db.addChapter("3/1", "Three", "3/1/9", "Chapter 9", Arrays.asList("u"));
        db.addChapter("3/1", "Three", "3/1/11", "Chapter 11", Arrays.asList("u"));
        db.completeChapterDownload("3/1", "3/1/10");

        db.reorderDownloadChapters("3/1", "3/1/9");
        db.reorderDownloadChapters("3/1", "3/1/11");
        assertEquals(Arrays.asList("3/1/9", "3/1/11", "3/1/10"), ids(comic.getChapters()));

        db.reorderDownloadChapters("3/1", "3/1/404");
        assertEquals(3, comic.getChapters().size());
    }

    @Test
    public void deletingADownloadingChapterRemovesItsRecordAndUnlinksIt() {
        RealmComicDownload comic = db.addComicDownload("4/1", detail("Four"));
        db.addChapter("4/1", "Four", "4/1/1", "Chapter 1", Arrays.asList("u"));
        db.completeChapterDownload("4/1", "4/1/1");
        db.addChapter("4/1", "Four", "4/1/2", "Chapter 2", Arrays.asList("u"));

        db.deleteDownloadingChapter("4/1", "4/1/2");
        db.deleteDownloadingChapter("4/1", "4/1/1");

        assertNull(db.findChapter("4/1", "4/1/2"));
        assertNull(db.findChapter("4/1", "4/1/1"));
        assertEquals(0, comic.getChapters().size());
        assertFalse(ids(db.getDownloadingChapters()).contains("4/1/2"));
    }

    @Test
    public void recentComicsKeepTheirReadChapters() {
        db.addRecentComic("5/1", "img", "Au", "Five");
        db.addRecentComic("5/1", "img2", "Au2", "Renamed");
        db.addRecentChapter("5/1", "5/1/1", "Chapter 1", 3);
        db.addRecentChapter("5/1", "5/1/2", "Chapter 2", -1);
        db.addRecentChapter("5/1", "5/1/1", "Chapter 1", 9);
        db.addRecentChapter("5/404", "5/404/1", "Chapter 1", 0);
        db.updateRecentChapter("5/1", "5/1/1", 12);

        RealmComicRecently comic = db.getRecentComic("5/1");
        assertEquals("Five", comic.getName());
        assertEquals("img", comic.getImage());
        assertEquals("Chapter 2", comic.getCurrentChap().getChapterName());
        assertEquals(2, comic.getReadList().size());
        RealmChapterRecently first = db.findRecentChapter("5/1", "5/1/1");
        assertEquals("Chapter 1", first.getChapterName());
        assertEquals(Integer.valueOf(3), first.getPositionChap());
        assertEquals(Integer.valueOf(12), first.getPositionPage());
        assertNull(db.findRecentChapter("5/1", "5/1/2").getPositionChap());
        assertNull(db.findRecentChapter("5/404", "5/404/1"));

        boolean[] called = {false};
        db.removeRecentlyComic("5/1", () -> called[0] = true);
        assertTrue(called[0]);
        assertNull(db.findRecentComic("5/1"));
    }

    @Test
    public void bookmarksAreAddedFromEitherSourceFoundAndDeleted() {
        db.addBookmark(null, detail("Six"), "6/1");
        RealmComicDownload download = db.addComicDownload("6/2", detail("Seven"));
        db.addBookmark(download, null, "6/2");
        db.addBookmark(null, detail("Changed"), "6/1");

        assertTrue(db.isBookmarked("6/1"));
        List<String> names = new ArrayList<>();
        for (RealmComicBookmark bookmark : db.getBookmarks()) names.add(bookmark.getId() + "=" + bookmark.getName());
        assertTrue(names.containsAll(Arrays.asList("6/1=Six", "6/2=Seven")));

        db.deleteBookmarkComic("6/1");
        assertFalse(db.isBookmarked("6/1"));
        assertTrue(db.isBookmarked("6/2"));
    }

    @Test
    public void aDownloadedComicIsDeletedWithItsChaptersAndPageFiles() throws Exception {
        RealmComicDownload comic = db.addComicDownload("7/1", detail("Eight"));
        assertEquals("About", comic.getDes());
        assertEquals(FileUtils.getComicPath("7/1"), comic.getPath());
        assertEquals("Eight", db.addComicDownload("7/1", detail("Other")).getName());
        db.resetDownloadChapters("7/1");
        assertEquals(comic.getPath(), comic.getPathImage());

        db.addChapter("7/1", "Eight", "7/1/1", "Chapter 1", Arrays.asList("u1", "u2"));
        db.completeChapterDownload("7/1", "7/1/1");
        List<File> files = new ArrayList<>();
        for (String path : FileUtils.getChapterPagePaths("7/1", "7/1/1", 2)) {
            File file = new File(path);
            file.getParentFile().mkdirs();
            assertTrue(file.createNewFile());
            files.add(file);
        }

        boolean[] called = {false};
        db.deleteDownloadComic("7/1", () -> called[0] = true);
        assertTrue(called[0]);
        assertFalse(files.get(0).exists() || files.get(1).exists());
        assertNull(db.findComicDownload("7/1"));
        assertNull(db.findChapter("7/1", "7/1/1"));
    }

    @Test
    public void aStoredObjectChangesOnlyInsideATransaction() {
        db.addBookmark(null, detail("Nine"), "8/1");
        Realm realm = Realm.getInstance(new RealmConfiguration.Builder().name("movies.realm").build());
        RealmComicBookmark bookmark = realm.where(RealmComicBookmark.class).equalTo("id", "8/1").findFirst();
        try {
            bookmark.setName("Outside");
            fail();
        } catch (IllegalStateException expected) {
        }
        realm.executeTransaction((Realm r) -> bookmark.setName("Inside"));
        assertEquals("Inside", realm.where(RealmComicBookmark.class).equalTo("id", "8/1").findFirst().getName());
    }
}
