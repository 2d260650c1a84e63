package com.pridavan.thichtruyentranh.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.pridavan.thichtruyentranh.AppHost;
import com.pridavan.thichtruyentranh.database.RealmController;
import com.pridavan.thichtruyentranh.model.server.Datum;
import com.pridavan.thichtruyentranh.model.server.DetailComic;
import com.pridavan.thichtruyentranh.preferences.SharePreferenceController;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FilterFactoryTest {

    @After
    public void tearDown() throws ReflectiveOperationException {
        AppHost.clearSingletons();
    }

    private static Datum comic(String name, String status, String categories) {
        return new Gson().fromJson("{\"name\":\"" + name + "\",\"status\":\"" + status
                + "\",\"categories\":\"" + categories + "\"}", Datum.class);
    }

    private static List<String> names(List<Datum> comics) {
        List<String> names = new ArrayList<>();
        for (Datum comic : comics) names.add(comic.getName());
        return names;
    }

    @Test
    public void serverComicsAreFilteredByNameStatusAndEveryCategory() {
        List<Datum> comics = Arrays.asList(comic("One Piece", "0", "1,2,3"),
                comic("Naruto", "1", "2,3"), comic("Bleach", "1", "1,3"));

        assertEquals(Arrays.asList("One Piece"), names(FilterFactory.filterByName(comics, "PIEC")));
        assertTrue(FilterFactory.filterByName(null, "x").isEmpty());
        assertEquals(Arrays.asList("Naruto", "Bleach"), names(FilterFactory.filterByStatus(comics, "1")));
        assertSame(comics, FilterFactory.filterByStatus(comics, "2"));

        assertEquals(Arrays.asList("One Piece", "Bleach"), names(FilterFactory.filterByCategory(comics, "1,,3")));
        assertEquals("1,3", SharePreferenceController.getInstance().getListFilterTypeComic());
        assertSame(comics, FilterFactory.filterByCategory(comics, ""));
    }

    @Test
    public void storedComicsAreFilteredByName() {
        RealmController db = RealmController.getInstance();
        DetailComic detail = new Gson().fromJson("{\"name\":\"Filter Me\"}", DetailComic.class);
        db.addBookmark(null, detail, "f/1");
        db.addComicDownload("f/2", detail);
        db.addRecentComic("f/3", "img", "Au", "Filter Me");

        assertEquals("f/1", FilterFactory.filterBookmarksByName(db.getBookmarks(), "filter me").get(0).getId());
        assertEquals("f/2", FilterFactory.filterDownloadsByName(db.getAllComicDownloads(), "ER M").get(0).getId());
        assertEquals("f/3", FilterFactory.filterRecentlyByName(db.getAllRecentComics(), "filter").get(0).getId());
        assertTrue(FilterFactory.filterRecentlyByName(db.getAllRecentComics(), "no such comic").isEmpty());
    }
}
