/*
 * Checks and asks for external storage access from an activity. The user's answer comes back to
 * that activity's onRequestPermissionsResult, tagged with REQUEST_CODE_STORAGE.
 */
package com.pridavan.thichtruyentranh.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * The storage permission that downloads need.
 */
public class PermissionUtils {

    /**
     * Public so that the activity can match the result callback against it.
     */
    public static final int REQUEST_CODE_STORAGE = 1;
    private static final String[] STORAGE_PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * True when storage may be written.
     */
    public static boolean checkPermission(Activity activity) {
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestPermissions(Activity activity) {
        // Asks for both read and write in one request, so the user sees one prompt.
        ActivityCompat.requestPermissions(activity, STORAGE_PERMISSIONS, REQUEST_CODE_STORAGE);
    }
}
