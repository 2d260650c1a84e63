/*
 * Drives the app under Robolectric against a ComicServer on a loopback port, checking Home's
 * Settings tab, the pages its rows open and the API screen. Each test saves preferences first,
 * then starts the server and the app through openSettings or AppHost. It acts through click, which
 * idles after the click, and reads the intents Home started through started(). tearDown stops the
 * server and clears the singletons after every test, so nothing carries over to the next one.
 */
package com.pridavan.thichtruyentranh.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.pridavan.thichtruyentranh.AppHost;
import com.pridavan.thichtruyentranh.ComicApp;
import com.pridavan.thichtruyentranh.R;
import com.pridavan.thichtruyentranh.model.server.ComicsByType;
import com.pridavan.thichtruyentranh.model.server.DetailComic;
import com.pridavan.thichtruyentranh.preferences.SharePreferenceController;
import com.pridavan.thichtruyentranh.ui.activity.HomeActivity;
import com.pridavan.thichtruyentranh.ui.activity.MainActivity;
import com.pridavan.thichtruyentranh.ui.activity.PaymentActivity;
import com.pridavan.thichtruyentranh.ui.activity.WebViewMoreApp;

import comicserver.ComicServer;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;

/**
 * The Settings tab of Home, the payment page it opens, and the API test screen (MainActivity),
 * against the comic server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * A relative path, so the tests must run with the project root as working directory;
     * openSettings serves this folder, while the API test serves its own temporary one.
     */
    private static final File DATA = new File("stubs/comic-server/data");

    /**
     * JUnit gives each test a fresh empty folder and deletes it afterwards; only the API test
     * writes to it.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private ComicServer server;
    private HomeActivity home;

    /**
     * server stays null when a test fails before starting one, hence the check.
     */
    @After
    public void tearDown() throws ReflectiveOperationException {
        if (server != null) server.stop();
        AppHost.clearSingletons();
    }

    private static SharePreferenceController pref() {
        return SharePreferenceController.getInstance();
    }

    /** Starts the app on a later run, which opens Home, and goes to its Settings tab. */
    private FragmentTabSetting openSettings() throws IOException {
        server = AppHost.startServer(DATA);
        pref().saveAppCount(1);
        home = (HomeActivity) AppHost.launch();
        click(home.findViewById(R.id.ll_tab_setting));
        // The tab's fragment is looked up by type among Home's fragments after the tab click,
        // because the tests read its views; if none is found, the test fails.
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FragmentTabSetting) return (FragmentTabSetting) fragment;
        }
        throw new AssertionError("no settings tab");
    }

    private static void click(View view) {
        // Idling after the click lets work the click posted finish before assertions read it;
        // where the state between the two must be seen, a test calls performClick and idles by
        // itself.
        view.performClick();
        AppHost.idle();
    }

    private Intent started() {
        // Pops the next intent Home passed to startActivity, or null when none is queued; each
        // call consumes one.
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void theSavedUserShowsLogoutClearsItAndTheStandInRefusesALogin() throws IOException {
        // Saved before launch, so the tab shows this user as soon as it is created.
        pref().saveFbAccessToken("token-1");
        pref().saveUser("Ann", "", "ann@example.org");
        FragmentTabSetting settings = openSettings();
        assertEquals("Ann", settings.mTvFbUsername.getText().toString());
        assertEquals("ann@example.org", settings.mTvEmailFb.getText().toString());
        assertEquals(View.VISIBLE, settings.mTvLogout.getVisibility());
        assertEquals(View.GONE, settings.mTvCreateAccount.getVisibility());

        click(settings.mTvLogout);
        assertEquals("", pref().getFbAccessToken());
        assertEquals("", pref().getUserName());
        assertEquals(View.VISIBLE, settings.mTvCreateAccount.getVisibility());
        assertEquals(home.getString(R.string.logout_successfully), ShadowToast.getTextOfLatestToast());

        // Clicked without idling, so the loading state can be read before any posted result runs;
        // LoginManager delivers its refusal through a posted task.
        settings.mTvCreateAccount.performClick();
        assertEquals(View.VISIBLE, settings.mPbLoading.getVisibility());
        AppHost.idle();
        assertEquals(home.getString(R.string.login_failed), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, settings.mPbLoading.getVisibility());
        assertEquals("", pref().getFbAccessToken());
    }

    @Test
    public void theRowsRateShareShowMoreAppsClearTheCacheChooseALanguageAndOpenThePaymentPage() throws IOException {
        FragmentTabSetting settings = openSettings();
        // No token saved: the login is offered.
        assertEquals(View.VISIBLE, settings.mTvCreateAccount.getVisibility());
        assertEquals(View.GONE, settings.mTvLogout.getVisibility());
        View page = settings.getView();
        // Sharing and the rate row's fallback both use this address: the web store URL followed by
        // Home's package name.
        String store = "https://play.google.com/store/apps/details?id=" + home.getPackageName();

        click(page.findViewById(R.id.rl_rate_app));
        assertEquals("market://details?id=" + home.getPackageName(), started().getDataString());
        // Where no market app answers, the web store page opens.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser.example";
        browser.activityInfo.name = "browser.example.Browser";
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(store)), browser);
        click(page.findViewById(R.id.rl_rate_app));
        assertEquals(store, started().getDataString());
        // Checking is turned off again, so the share chooser and the more-apps page start without
        // registered handlers.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);

        click(page.findViewById(R.id.rl_share_app));
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the send intent in EXTRA_INTENT, and that intent's text is the same
        // store URL.
        assertEquals(store, chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));

        click(page.findViewById(R.id.rl_more_app));
        Activity moreApps = AppHost.startNext(home);
        assertTrue(moreApps instanceof WebViewMoreApp);
        assertEquals(home.getString(R.string.url_web_view_more_app),
                shadowOf((WebView) moreApps.findViewById(R.id.web_view_more_app)).getLastLoadedUrl());

        AppHost.write(home.getCacheDir(), "images/page.png", "x");
        click(page.findViewById(R.id.rl_clear_cache));
        // A count of 0 means the images folder went too, not only the file inside it.
        assertEquals(0, home.getCacheDir().list().length);
        assertTrue(AppHost.visibleTexts(home).contains(home.getString(R.string.cleared_cache)));

        // The language picker is not for premium users (StartTest opens it for the others).
        ComicApp.getInstance().isPremium = true;
        click(page.findViewById(R.id.rl_choose_language));
        // A null result means no intent was queued, so the premium branch starts nothing.
        assertNull(started());
        ComicApp.getInstance().isPremium = false;

        // The token is saved after the tab opened, yet the payment URL ends in ?key=token-1, so
        // the token is read when the row is clicked.
        pref().saveFbAccessToken("token-1");
        click(page.findViewById(R.id.rl_remove_ads));
        Activity payment = AppHost.startNext(home);
        assertTrue(payment instanceof PaymentActivity);
        assertTrue(shadowOf((WebView) payment.findViewById(R.id.webview)).getLastLoadedUrl().endsWith("?key=token-1"));
    }

    @Test
    public void theApiScreenShowsASourcesComicsAndAComicsDetailAsJson() throws IOException {
        // The screen asks for source 22 and its comic 138351, which the test data holds.
        AppHost.write(folder.getRoot(), "comics/22/138351.json", "{\"id\": 138351, \"name\": \"Sun Blade\","
                + " \"author\": \"Lan Vu\", \"chapters\": [{\"id\": \"5001\", \"name\": \"Chapter 1\"}]}");
        // Serves only the temporary folder, which holds no types.json, app-settings.json or www
        // files.
        server = AppHost.startServer(folder.getRoot());
        MainActivity api = AppHost.start(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        TextView json = api.findViewById(R.id.tv_api);

        click(api.findViewById(R.id.btn_api_all_type_comic));
        // types.json is absent, so ComicServer answers 404 for /apiv1/types and the text stays
        // empty.
        assertEquals("", json.getText().toString());

        click(api.findViewById(R.id.btn_api_comic_by_type));
        // Polled because the answer comes over a loopback socket. ComicServer lists comics/22,
        // finds one file and sends a page whose data holds one comic, with total 1.
        assertTrue(AppHost.idleUntil(() -> json.length() > 0));
        ComicsByType comics = new Gson().fromJson(json.getText().toString(), ComicsByType.class);
        assertEquals(1, comics.getData().size());
        assertEquals("Sun Blade", comics.getData().get(0).getName());

        click(api.findViewById(R.id.btn_api_detail_comic));
        // /apiv1/22/138351 has no limit, so ComicServer answers with comics/22/138351.json, whose
        // chapters hold Chapter 1.
        assertTrue(AppHost.idleUntil(() -> json.getText().toString().contains("Chapter 1")));
        DetailComic detail = new Gson().fromJson(json.getText().toString(), DetailComic.class);
        assertEquals("Lan Vu", detail.getAuthor());
        assertEquals(1, detail.getChapters().size());
    }

    @Test
    public void aLoginResultForASettingsTabMadeAfreshIsPassedOnWithoutACrash() throws IOException {
        // As after a rotation: this tab's instance has not started the login that the result answers.
        FragmentTabSetting settings = openSettings();
        // The request code is passed as it stands; with no token saved, the tab must still offer
        // the login afterwards.
        settings.onActivityResult(64206, Activity.RESULT_OK, new Intent());
        assertEquals(View.VISIBLE, settings.mTvCreateAccount.getVisibility());
    }
}
