/*
 * Launch screen that loads app settings, then the list of comic types, and opens either language
 * choice or home. loadData gets the preference store and calls getDataSetting; its success
 * callback stores the settings, updates app-wide flags and calls queryToServer, whose callback
 * saves the types, picks a filter and starts the next activity. Both requests retry once through
 * the shared mCheckReloadTimes, which is reset on success. After the retry, the settings step
 * falls back to demo defaults and the types step still moves on.
 */
package com.pridavan.thichtruyentranh.ui.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import com.pridavan.thichtruyentranh.ComicApp;
import com.pridavan.thichtruyentranh.admob.AdmobFactory;
import com.pridavan.thichtruyentranh.model.server.AppSettings;
import com.pridavan.thichtruyentranh.model.server.TypeComic;
import com.pridavan.thichtruyentranh.preferences.SharePreferenceController;
import com.pridavan.thichtruyentranh.server.RetrofitController;
import com.pridavan.thichtruyentranh.server.action.IUpdateAppConfig;
import com.pridavan.thichtruyentranh.server.action.IUpdateTypeComic;
import com.pridavan.thichtruyentranh.utils.ConvertUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

public class SplashActivity extends BaseActivity {
    private RetrofitController mServer;
    private SharePreferenceController mPref;
    /**
     * With 1, each request is sent at most twice before its fallback runs.
     */
    private static final int ALLOW_RELOAD_TIMES = 1;
    /**
     * Shared by both requests and reset to 0 after each success or fallback, so the next request
     * gets its own retry.
     */
    private int mCheckReloadTimes = 0;

    private void getDataSetting() {
        mServer = RetrofitController.create("https://app-settings.example", new IUpdateAppConfig() {
            @Override
            public void updateAppSettings(AppSettings settings) {
                // A null value leaves the app-wide flag unchanged.
                if (settings.getDataIsDemo() != null) {
                    ComicApp.getInstance().dataIsDemo = settings.getDataIsDemo();
                }

                // A null or empty value gives adFlag 3; any other text is parsed, and non-numeric
                // text throws NumberFormatException inside the callback.
                if (settings.getShowAd() != null && !settings.getShowAd().isEmpty() && !settings.getShowAd().equalsIgnoreCase("")) {
                    AdmobFactory.getInstance().adFlag = Integer.parseInt(settings.getShowAd());
                } else {
                    AdmobFactory.getInstance().adFlag = 3;
                }

                mPref.saveAppSettings(settings);

                // Stores the current date only when no update-check time has been saved yet.
                if (mPref.getCheckTimeUpdate() == "" || mPref.getCheckTimeUpdate().isEmpty()) {
                    mPref.saveCheckTimeUpdate(ConvertUtils.getCurrentDate());
                }

                mCheckReloadTimes = 0;

                queryToServer();
            }

            @Override
            public void showError(String msg) {
                // Trace: first failure, count 0 < 1, becomes 1 and the request is resent; second
                // failure, count equals 1, so demo data and ad flag 3 are set, the count is reset,
                // and the types request runs anyway.
                if (mCheckReloadTimes < ALLOW_RELOAD_TIMES) {
                    mCheckReloadTimes++;
                    getDataSetting();
                } else if (mCheckReloadTimes == ALLOW_RELOAD_TIMES) {
                    ComicApp.getInstance().dataIsDemo = true;
                    AdmobFactory.getInstance().adFlag = 3;
                    mCheckReloadTimes = 0;
                    queryToServer();
                }
            }
        });
        mServer.loadAppSettings(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Logs a Base64 SHA digest of each signature of the named package; if that package is
        // absent or the algorithm is unavailable, the exception is ignored and start-up continues.
        try {
            PackageInfo info = getPackageManager().getPackageInfo(
                    "com.readcomics.mangareader",
                    PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                final MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());

                final String KeyHash = Base64.encodeToString(md.digest(), Base64.DEFAULT);
                Log.d("KeyHash:", KeyHash);
            }
        } catch (PackageManager.NameNotFoundException e) {

        } catch (NoSuchAlgorithmException e) {

        }

        /**
         * fix launch activity from shortcut has open two same app
         */
        if (!isTaskRoot()) {
            // Only a launcher MAIN start is finished; an app-link or other intent on a non-root
            // instance goes on to be handled.
            final Intent intent = getIntent();
            final String intentAction = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && intentAction != null && intentAction.equals(Intent.ACTION_MAIN)) {
                finish();
                return;
            }
        }
        // onCreate never calls loadData itself, and initViews is empty, so the request chain
        // starts only when loadData is called.
        initViews();
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An app link sent to an existing instance is handled the same way as one received at
        // creation.
        handleIntent(intent);
    }

    @Override
    protected void initViews() {
    }

    @Override
    public void loadData() {
        // Has to come before getDataSetting, because every callback reads mPref.
        mPref = SharePreferenceController.getInstance();
        getDataSetting();
    }

    @Override
    public void onPrepared() {

    }

    @Override
    public void onReleased() {

    }

    private void queryToServer() {
        mServer = RetrofitController.create("http://comic-api.example/apiv1/", new IUpdateTypeComic() {
            @Override
            public void updateAllTypeComic(List<TypeComic> typeComicList) {
                mCheckReloadTimes = 0;

                mPref.saveAllTypeComic(typeComicList);
                String filterC;

                // Demo data picks the second-to-last type and saves as filter the count of its
                // comma-separated cats minus 3, for example "a,b,c,d,e" gives "2"; a list of fewer
                // than two types throws here.
                if (ComicApp.getInstance().dataIsDemo == true) {
                    TypeComic typeC = typeComicList.get(typeComicList.size() - 2);
                    String[] categories = typeC.getCats().split(",");
                    filterC = String.valueOf(categories.length - 3);
                    mPref.saveFilter(typeComicList.size() - 2, typeC, filterC);
                } else {
                    // Live data reuses the saved filter type and position; when none is saved, it
                    // falls back to the first type, language "en" and an empty filter at position
                    // 0.
                    TypeComic typeC = mPref.getFilterWebComic();
                    int filterPosition = mPref.getFilterPosition();
                    if (typeC == null) {
                        typeC = typeComicList.get(0);
                        mPref.saveCurrentLanguage("en");
                        filterC = "";
                        mPref.saveFilter(0, typeC, filterC);
                    } else {
                        filterC = mPref.getListFilterTypeComic();
                        mPref.saveFilter(filterPosition, typeC, filterC);
                    }
                }

                // A stored count of 0 with live data opens language choice; demo data or any other
                // count opens home. Either way this activity finishes.
                int appCount = mPref.getAppCount();
                Log.d("kokoko", "updateAllTypeComic: query count " + appCount);
                if (appCount == 0 && ComicApp.getInstance().dataIsDemo == false) {
                    mPref.saveAppCount(appCount);
                    ChooseLanguageActivity.start(SplashActivity.this);
                    SplashActivity.this.finish();
                } else {
                    HomeActivity.start(SplashActivity.this);
                    SplashActivity.this.finish();
                }
            }

            @Override
            public void showError(String msg) {
                // Same single retry as for the settings; on the second failure, a toast shows, the
                // language becomes "en", and the next screen is chosen by the stored count alone,
                // without checking the demo flag.
                if (mCheckReloadTimes < ALLOW_RELOAD_TIMES) {
                    mCheckReloadTimes++;
                    queryToServer();
                } else if (mCheckReloadTimes == ALLOW_RELOAD_TIMES) {
                    Toast.makeText(SplashActivity.this, "Can not connect to server!!!", Toast.LENGTH_SHORT).show();
                    mPref.saveCurrentLanguage("en");
                    int appCount = mPref.getAppCount();
                    if (appCount == 0) {
                        mPref.saveAppCount(appCount);
                        ChooseLanguageActivity.start(SplashActivity.this);
                        SplashActivity.this.finish();
                    } else {
                        HomeActivity.start(SplashActivity.this);
                        SplashActivity.this.finish();
                    }
                }
            }
        });
        mServer.loadTypeComics();
    }

    private void handleIntent(Intent intent) {
        // Only a VIEW intent with data is handled, for example a URI ending in /42 yields the
        // segment "42". That segment is added to a fixed content URI, which is then only logged.
        String appLinkAction = intent.getAction();
        Uri appLinkData = intent.getData();
        if (Intent.ACTION_VIEW.equals(appLinkAction) && appLinkData != null) {
            String idComicRecommend = appLinkData.getLastPathSegment();
            Uri appData = Uri.parse("content://com.github/splash/").buildUpon()
                    .appendPath(idComicRecommend)
                    .build();

            Log.d("kakaka", "handleIntent: " + appData);
        }
    }
}
