/*
 * Creates the app-wide services once when the process starts and keeps the running instance
 * reachable through getInstance, so code without a context can read the public flags. Order
 * matters here: preferences and ads first, the database before DownloadController, and the
 * Facebook SDK last. getInstance answers null until onCreate has run.
 */
package com.pridavan.thichtruyentranh;

import android.app.Application;

import com.facebook.FacebookSdk;
import com.pridavan.thichtruyentranh.admob.AdmobFactory;
import com.pridavan.thichtruyentranh.database.RealmController;
import com.pridavan.thichtruyentranh.download.DownloadController;
import com.pridavan.thichtruyentranh.preferences.SharePreferenceController;

/**
 * The application: sets up the preferences, ads, database, downloads and the Facebook SDK, and
 * holds the app-wide flags the screens read.
 */
public class ComicApp extends Application {

    private static ComicApp instance;

    public boolean dataIsDemo = false;
    public boolean isFilterDisabled = false;
    public boolean isFilterLocked = false;
    public boolean isOffline = false;
    public boolean isPremium = false;

    public static ComicApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        SharePreferenceController.initInstance(this);
        AdmobFactory.initialize(this);
        // DownloadController reads the downloading chapters from the database.
        RealmController.getOrCreate(this);
        DownloadController.createInstance(this);
        FacebookSdk.sdkInitialize(this);
    }
}
