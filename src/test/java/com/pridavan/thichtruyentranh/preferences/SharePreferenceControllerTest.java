/*
 * Checks that SharePreferenceController answers null, an empty list or fixed defaults before
 * anything is saved. It also checks that values saved through one instance are read back by a
 * second instance built over the same Robolectric application, so they must be persisted rather
 * than held in the first object.
 */
package com.pridavan.thichtruyentranh.preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.pridavan.thichtruyentranh.AppHost;
import com.pridavan.thichtruyentranh.model.server.Datum;
import com.pridavan.thichtruyentranh.model.server.TypeComic;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SharePreferenceControllerTest {

    private final Gson gson = new Gson();

    @After
    public void tearDown() throws ReflectiveOperationException {
        // Runs after every test so that singletons built during one test are cleared before the
        // next test begins.
        AppHost.clearSingletons();
    }

    private SharePreferenceController newController() {
        // Every controller is built over the same application context, so two controllers share
        // one store; the second test relies on this.
        return new SharePreferenceController(RuntimeEnvironment.getApplication());
    }

    @Test
    public void nothingSavedAnswersNullOrEmptyOrDefault() {
        SharePreferenceController pref = newController();
        assertNull(pref.getAppSettings());
        assertNull(pref.getFilterWebComic());
        assertNull(pref.getCurrentComic());
        assertNull(pref.getAllComicLastAccess());
        assertTrue(pref.getAllTypeComicByLanguage().isEmpty());
        // With nothing saved, the language defaults to "ENG", the filter status to "0" and the
        // access token to an empty string.
        assertEquals("ENG", pref.getCurrentLanguage());
        assertEquals("0", pref.getStatusFilterComic());
        assertEquals("", pref.getFbAccessToken());
    }

    @Test
    public void savedObjectsReadBackThroughANewController() {
        SharePreferenceController pref = newController();
        TypeComic source = gson.fromJson("{\"id\":22,\"name\":\"Source\",\"lang\":\"VI\",\"cats\":\"1,2\"}", TypeComic.class);
        List<Datum> comics = Arrays.asList(
                gson.fromJson("{\"id\":5,\"name\":\"Five\",\"rank\":\"3\"}", Datum.class),
                gson.fromJson("{\"id\":6,\"name\":\"Six\",\"rank\":\"12\"}", Datum.class));
        // One call stores three values: position 2, the source, and the category list "1,2". They
        // are read back separately as getFilterPosition, getFilterWebComic and
        // getListFilterTypeComic.
        pref.saveFilter(2, source, "1,2");
        pref.saveAllTypeComicByLanguage(Arrays.asList(source));
        pref.saveAllComicLastAccess(comics);
        pref.saveUser("Ann", "u1", "ann@example.org");

        // A fresh controller reads from the store, so these assertions fail if the saves stayed
        // only in the fields of pref.
        SharePreferenceController again = newController();
        assertEquals(2, again.getFilterPosition());
        assertEquals(Integer.valueOf(22), again.getFilterWebComic().getId());
        assertEquals("1,2", again.getListFilterTypeComic());
        assertEquals("VI", again.getAllTypeComicByLanguage().get(0).getLang());
        List<Datum> read = again.getAllComicLastAccess();
        assertEquals("Six", read.get(1).getName());
        assertEquals("Ann", again.getUserName());
    }

    @Test
    public void aNullTypeListIsSavedAsAnEmptyObjectAndReadsBackAsNull() {
        SharePreferenceController pref = newController();
        // A null list reads back as null, not as the empty list that the first test sees when
        // nothing was saved.
        pref.saveAllTypeComicByLanguage(null);
        assertNull(pref.getAllTypeComicByLanguage());
    }
}
