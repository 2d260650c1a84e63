package com.pridavan.thichtruyentranh;

import android.app.Application;

/**
 * The application: the instance set in onCreate and the app-wide flags the screens read.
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
    }
}
