/*
 * Static filters that narrow comic lists by name, status or category; a null input list yields a
 * new empty list. The name filters share one rule, a case-insensitive substring match on the name.
 * The category filter first cleans up the chosen categories and saves them to preferences, then
 * keeps only comics that carry all of them.
 */
package com.pridavan.thichtruyentranh.filter;

import android.util.Log;

import com.pridavan.thichtruyentranh.model.local.RealmComicBookmark;
import com.pridavan.thichtruyentranh.model.local.RealmComicDownload;
import com.pridavan.thichtruyentranh.model.local.RealmComicRecently;
import com.pridavan.thichtruyentranh.model.server.Datum;
import com.pridavan.thichtruyentranh.preferences.SharePreferenceController;
import com.pridavan.thichtruyentranh.utils.ConvertUtils;

import java.util.ArrayList;
import java.util.List;

public final class FilterFactory {
    public static String saveCategories(String search) {
        // Empty input is returned unchanged and nothing is saved.
        if (!search.isEmpty()) {
            List<String> listFilterType = new ArrayList<>();
            String[] transfer = search.split(",");
            for (String s : transfer) {
                // Drops empty entries: "a,,b" splits into a, an empty entry and b, and only a and
                // b are kept.
                if (s.isEmpty()) continue;
                listFilterType.add(s);
            }
            search = ConvertUtils.toCommaString(listFilterType);
            SharePreferenceController.getInstance().saveListFilterTypeComic(search);
        }

        return search;
    }

    public static List<Datum> filterByName(List<Datum> listBase, CharSequence filterString) {
        List<Datum> listFiltered = new ArrayList<>();
        if (listBase == null) return listFiltered;
        // Both sides are lower-cased with the default locale, so the match ignores case.
        String filterPattern = filterString.toString().toLowerCase();
        for (Datum comic : listBase) {
            if (comic.getName().toLowerCase().contains(filterPattern)) {
                listFiltered.add(comic);
            }
        }
        return listFiltered;
    }

    public static List<Datum> filterByStatus(List<Datum> listBase, String status) {
        if (listBase == null) return new ArrayList<>();
        // Only the status codes "0" and "1" filter; any other value returns listBase itself, not a
        // copy.
        if (status.equals("0") || status.equals("1")) {
            List<Datum> listFiltered = new ArrayList<>();
            for (Datum comic : listBase) {
                if (comic.getStatus().equals(status)) {
                    listFiltered.add(comic);
                }
            }
            return listFiltered;
        }
        return listBase;
    }

    /**
     * Same case-insensitive name match as filterByName, over bookmarks.
     */
    public static List<RealmComicBookmark> filterBookmarksByName(List<RealmComicBookmark> listBase, CharSequence filterString) {
        List<RealmComicBookmark> listFiltered = new ArrayList<>();
        if (listBase == null) return listFiltered;
        String filterPattern = filterString.toString().toLowerCase();
        for (RealmComicBookmark comic : listBase) {
            if (comic.getName().toLowerCase().contains(filterPattern)) {
                listFiltered.add(comic);
            }
        }
        return listFiltered;
    }

    public static List<Datum> filterByCategory(List<Datum> listBase, String search) {
        if (listBase == null) return new ArrayList<>();
        if (!search.isEmpty()) {
            // Cleaning first keeps empty entries out of typeSearch and stores the chosen
            // categories as a side effect.
            search = saveCategories(search);
            List<Datum> listFiltered = new ArrayList<>();
            String[] typeSearch = search.split(",");
            String[] typeBase;
            int countBD, countTS, countCompare;
            for (Datum comic : listBase) {
                typeBase = comic.getCategories().split(",");
                countTS = typeSearch.length;
                countBD = typeBase.length;

                countCompare = 0;
                // Counts exactly matching category pairs, and the comic is kept when the count
                // equals the number of searched categories. Searching "2,5" against "1,2,5" gives
                // 2 of 2 and keeps the comic, while against "1,2" it gives 1 and drops it.
                for (int i = 0; i < countTS; i++) {
                    for (int j = 0; j < countBD; j++) {
                        if (typeBase[j].equals(typeSearch[i])) {
                            countCompare++;
                        }
                    }
                }
                if (countCompare == countTS) {
                    listFiltered.add(comic);
                }
            }
            Log.d("hahaha", "filterCategory: " + search + "/" + listFiltered.size());
            return listFiltered;
        }
        // An empty search returns listBase itself and saves nothing.
        return listBase;
    }

    /**
     * Same case-insensitive name match, over downloaded comics.
     */
    public static List<RealmComicDownload> filterDownloadsByName(List<RealmComicDownload> listBase, CharSequence filterString) {
        List<RealmComicDownload> listFiltered = new ArrayList<>();
        if (listBase == null) return listFiltered;
        String filterPattern = filterString.toString().toLowerCase();
        for (RealmComicDownload comic : listBase) {
            if (comic.getName().toLowerCase().contains(filterPattern)) {
                listFiltered.add(comic);
            }
        }
        return listFiltered;
    }

    /**
     * Same case-insensitive name match, over recently read comics.
     */
    public static List<RealmComicRecently> filterRecentlyByName(List<RealmComicRecently> listBase, CharSequence filterString) {
        List<RealmComicRecently> listFiltered = new ArrayList<>();
        if (listBase == null) return listFiltered;
        String filterPattern = filterString.toString().toLowerCase();
        for (RealmComicRecently comic : listBase) {
            if (comic.getName().toLowerCase().contains(filterPattern)) {
                listFiltered.add(comic);
            }
        }
        return listFiltered;
    }
}
