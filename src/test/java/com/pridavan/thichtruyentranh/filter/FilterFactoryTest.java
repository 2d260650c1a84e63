package com.pridavan.thichtruyentranh.filter;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.pridavan.thichtruyentranh.AppHost;
import com.pridavan.thichtruyentranh.model.server.Datum;
import com.pridavan.thichtruyentranh.preferences.SharePreferenceController;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/**
 * The category rule's empty entries, which a removed chip leaves in the saved list (",2" after
 * removing "0" from "0,2"); HomeTest covers the name, status and category filters through Home.
 */
@RunWith(RobolectricTestRunner.class)
public class FilterFactoryTest {

    @After
    public void tearDown() throws ReflectiveOperationException {
        AppHost.clearSingletons();
    }

    @Test
    public void aCategorySearchSkipsEmptyEntriesAndSavesTheRest() {
        Gson gson = new Gson();
        List<Datum> comics = Arrays.asList(gson.fromJson("{\"name\":\"One\",\"categories\":\"1,2,3\"}", Datum.class),
                gson.fromJson("{\"name\":\"Two\",\"categories\":\"2,3\"}", Datum.class));
        List<Datum> found = FilterFactory.filterByCategory(comics, "1,,3");
        assertEquals(1, found.size());
        assertEquals("One", found.get(0).getName());
        assertEquals("1,3", SharePreferenceController.getInstance().getListFilterTypeComic());
    }
}
