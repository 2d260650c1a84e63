/*
 * Stateless helpers for the screens: joining ids into a comma list, building the comic-and-chapter
 * key, tidying text, and writing and reading dates in the yyyy-MM-dd form. Each date call builds
 * its own SimpleDateFormat, since that class is not thread safe.
 */
package com.pridavan.thichtruyentranh.utils;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Text, id and date conversions shared by the screens.
 */
public class ConvertUtils {

    private static final String DATE_FORMAT = "yyyy-MM-dd";

    /**
     * Joins the items with commas, e.g. ["0", "4", "7"] gives "0,4,7"; an empty list gives "".
     */
    public static String toCommaString(List<String> items) {
        StringBuilder builder = new StringBuilder();
        for (String item : items) {
            // The comma goes before every item but the first non-empty start. So ["", "a"] gives
            // "a" with no leading comma, because the empty first item leaves the builder empty.
            if (builder.length() > 0) builder.append(",");
            builder.append(item);
        }
        return builder.toString();
    }

    /**
     * The key of a chapter of a comic, e.g. "22/5" and "100" give "22/5/100". Downloaded and
     * recent chapters are stored and found under it.
     */
    public static String combineComicAndChapterId(String comicId, String chapterId) {
        return comicId + "/" + chapterId;
    }

    /**
     * "done/total", e.g. 3 of 10 pages gives "3/10".
     */
    public static String formatPageProgress(Context context, int done, int total) {
        return done + "/" + total;
    }

    /**
     * Trims the text and folds each run of white space into one space.
     */
    public static String normalizeText(String text) {
        // e.g. "  One\t\n Piece " gives "One Piece"; a null text throws NullPointerException.
        return text.trim().replaceAll("\\s+", " ");
    }

    public static boolean isValidString(String text) {
        // Null, and text made only of white space, are invalid.
        return text != null && !text.trim().isEmpty();
    }

    public static String getCurrentDate() {
        // Locale.US keeps the digits Western whatever the device language; the date is taken in
        // the device's time zone.
        return new SimpleDateFormat(DATE_FORMAT, Locale.US).format(new Date());
    }

    /**
     * Returns null when the text is not a date of getCurrentDate's form.
     */
    public static Date stringToDate(String text) {
        try {
            // SimpleDateFormat is lenient by default, so out-of-range fields roll over instead of
            // failing, and text after a valid date is ignored.
            return new SimpleDateFormat(DATE_FORMAT, Locale.US).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }
}
