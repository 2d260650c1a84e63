/*
 * Snackbar.make walks up from the given view to find a parent to attach to, so any view on the
 * screen will do.
 */
package com.pridavan.thichtruyentranh.utils;

import android.support.design.widget.Snackbar;
import android.view.View;

/**
 * A short message at the bottom of the screen that holds the view.
 */
public class SnackBarUtils {

    public static void showSnackBar(View view, String message) {
        Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show();
    }
}
