/*
 * Reads the values that identify the app build and the device for server requests: package name,
 * version code, default locale, the ANDROID_ID setting, and the maker and model. Nothing is
 * cached, so a locale change is seen by the next request.
 */
package com.pridavan.thichtruyentranh.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import java.util.Locale;

/**
 * The app's and the device's own values that go with every server request.
 */
public class DeviceUtils {

    public static String getBundleId(Context context) {
        return context.getPackageName();
    }

    /**
     * The installed version code, or 0 when the package manager does not know the app.
     */
    public static int getVersionCode(Context context) {
        try {
            // Looks up the app's own package by name; the flags value 0 asks for no extra
            // information.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static String getLanguage() {
        // The locale's language code, e.g. "en"; getCountry gives e.g. "US", or an empty string
        // when the locale names no country.
        return Locale.getDefault().getLanguage();
    }

    public static String getCountry() {
        return Locale.getDefault().getCountry();
    }

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getDeviceName() {
        // Maker and model joined by one space, read from the build constants, which do not change
        // while the app runs.
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    /**
     * One line for the log, e.g. "Google Pixel / 9774d56d682e549c / en-US / 1".
     */
    public static String getDeviceInfo(Context context) {
        return getDeviceName() + " / " + getDeviceId(context) + " / " + getLanguage() + "-"
                + getCountry() + " / " + getVersionCode(context);
    }
}
