/*
 * Builds the file paths for downloaded comics from ids alone, without touching the disk, and
 * empties the cache folder. getComicFolder is the root every other path hangs off, so a comic's
 * cover and pages share one folder on the device's primary external storage.
 */
package com.pridavan.thichtruyentranh.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Where downloaded comics are kept: the app's folder on the device storage (the app asks for
 * WRITE_EXTERNAL_STORAGE), a folder per comic, e.g. "22/5", and in it a folder per chapter.
 */
public class FileUtils {

    private static final String APP_FOLDER = "Comics";

    private static File getComicFolder(String comicId) {
        return new File(new File(Environment.getExternalStorageDirectory(), APP_FOLDER), comicId);
    }

    /**
     * The comic's cover image, e.g. ".../Comics/22/5/cover".
     */
    public static String getComicPath(String comicId) {
        return new File(getComicFolder(comicId), "cover").getPath();
    }

    /**
     * One file per page, in page order: chapter "22/5/100" of comic "22/5" gives
     * ".../Comics/22/5/100/1" and on. Built from the ids and the count only, so a later
     * call rebuilds the same paths.
     */
    public static List<String> getChapterPagePaths(String comicId, String chapterId, int size) {
        File chapterFolder = new File(getComicFolder(comicId),
                chapterId.substring(chapterId.lastIndexOf('/') + 1));
        List<String> paths = new ArrayList<>();
        // Pages are numbered from 1 to size with no extension; a size of 0 or less gives an empty
        // list.
        for (int i = 1; i <= size; i++) {
            paths.add(new File(chapterFolder, String.valueOf(i)).getPath());
        }
        return paths;
    }

    /**
     * Deletes everything in the app's cache folder, which stays.
     */
    public static void clearCache(Context context) {
        deleteContents(context.getCacheDir());
    }

    private static void deleteContents(File folder) {
        File[] files = folder.listFiles();
        // listFiles returns null for a plain file or an unreadable folder, which ends the
        // recursion.
        if (files == null) return;
        for (File file : files) {
            // Children go first, since File.delete fails on a folder that is not empty.
            deleteContents(file);
            file.delete();
        }
    }
}
