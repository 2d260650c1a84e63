package com.pridavan.thichtruyentranh.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import com.pridavan.thichtruyentranh.AppHost;
import com.pridavan.thichtruyentranh.model.local.RealmChapter;
import com.pridavan.thichtruyentranh.model.local.RealmChapterRecently;
import com.pridavan.thichtruyentranh.model.local.RealmComicDownload;
import com.pridavan.thichtruyentranh.model.local.RealmComicRecently;
import com.pridavan.thichtruyentranh.model.server.DetailComic;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Rules of RealmController that no job test checks: a repeated add, the order of a comic's
 * downloaded chapters, and what a recent comic keeps of repeated visits.
 */
@RunWith(RobolectricTestRunner.class)
public class RealmControllerTest {
    private final RealmController db = RealmController.getInstance();

    @After
    public void tearDown() throws ReflectiveOperationException {
        AppHost.clearSingletons();
    }

    @Test
    public void aStoredChapterIsKeptAsItWasWhenAddedAgain() {
        db.addChapter("1/1", "Comic", "1/1/7", "Chapter 7", Arrays.asList("http://h/p1.jpg", "http://h/p2.jpg"));
        db.updateChapterProgress("1/1", "1/1/7", 1, 5);
        RealmChapter again = db.addChapter("1/1", "Comic", "1/1/7", "Other", Arrays.asList("a", "b", "c"));
        assertEquals("Chapter 7", again.getName());
        assertEquals(2, again.getPages().size());
        assertEquals(Integer.valueOf(1), again.getPagesDownloaded());
    }

    @Test
    public void reorderAddsTheChapterAndSortsByNameDescendingAsText() {
        RealmComicDownload comic = db.addComicDownload("3/1", new Gson().fromJson("{\"name\":\"Three\"}", DetailComic.class));
        for (String id : new String[] {"10", "9", "11"}) {
            db.addChapter("3/1", "Three", "3/1/" + id, "Chapter " + id, Arrays.asList("u"));
        }
        db.completeChapterDownload("3/1", "3/1/10");
        db.reorderDownloadChapters("3/1", "3/1/9");
        db.reorderDownloadChapters("3/1", "3/1/11");
        db.reorderDownloadChapters("3/1", "3/1/404");
        List<String> ids = new ArrayList<>();
        for (RealmChapter chapter : comic.getChapters()) ids.add(chapter.getId());
        assertEquals(Arrays.asList("3/1/9", "3/1/11", "3/1/10"), ids);
    }

    @Test
    public void aRecentComicKeepsItsFirstRecordAndEachChapterItsFirstVisit() {
        db.addRecentComic("5/1", "img", "Au", "Five");
        db.addRecentComic("5/1", "img2", "Au2", "Renamed");
        db.addRecentChapter("5/1", "5/1/1", "Chapter 1", 3);
        db.addRecentChapter("5/1", "5/1/2", "Chapter 2", -1);
        db.addRecentChapter("5/1", "5/1/1", "Chapter 1", 9);
        db.addRecentChapter("5/404", "5/404/1", "Chapter 1", 0);

        RealmComicRecently comic = db.getRecentComic("5/1");
        assertEquals("Five", comic.getName());
        assertEquals("Chapter 2", comic.getCurrentChap().getChapterName());
        assertEquals(2, comic.getReadList().size());
        RealmChapterRecently first = db.findRecentChapter("5/1", "5/1/1");
        assertEquals(Integer.valueOf(3), first.getPositionChap());
        assertNull(db.findRecentChapter("5/1", "5/1/2").getPositionChap());
        assertNull(db.findRecentChapter("5/404", "5/404/1"));
    }
}
