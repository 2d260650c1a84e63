/*
 * Gives app screens a shared lifecycle and an interstitial ad shown on a count of user actions.
 * The count and its threshold live in the AdmobFactory singleton, so every activity adds to the
 * same tally. loadInterstitialAd must run before either show method can display anything, since
 * both skip the ad while mInAd is null or not loaded. On every resume the subclass's loadData
 * runs, then onPrepared; onDestroy hands cleanup to onReleased.
 */
package com.pridavan.thichtruyentranh.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.pridavan.thichtruyentranh.admob.AdmobFactory;
import com.pridavan.thichtruyentranh.admob.CallbackAfterShowAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public abstract class BaseActivity extends AppCompatActivity implements IBaseActivity {

    /**
     * Set only by loadInterstitialAd; stays null until then.
     */
    private InterstitialAd mInAd;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void showAdOnCounter(Context context) {

        // The count is not reset here, so this method shows the ad only on the exact call that
        // makes the count equal adFlag.
        AdmobFactory.getInstance().adCounter = AdmobFactory.getInstance().adCounter + 1;

        if (AdmobFactory.getInstance().adCounter == AdmobFactory.getInstance().adFlag
                && mInAd != null && mInAd.isLoaded()) {
            mInAd.show();
        }
    }

    /**
     * The callback runs on every call, whether or not an ad appears. When the ad is loaded it runs
     * just before show(). Example with adFlag 3 and a count of 0: the first two calls only run the
     * callback, and the third resets the count to 0 and shows the ad.
     */
    public void showAdWithCallback(CallbackAfterShowAd callback) {

        AdmobFactory.getInstance().adCounter = AdmobFactory.getInstance().adCounter + 1;
        int adCounter = AdmobFactory.getInstance().adCounter;
        int adFlag = AdmobFactory.getInstance().adFlag;
        Log.d("hahaha", "doShowAdmob detail: before " + adCounter + "/" + adFlag);

        if (adCounter == adFlag) {
            // The count is reset once it reaches the threshold even if no ad is ready, so that ad
            // is skipped rather than delayed.
            AdmobFactory.getInstance().adCounter = 0;
            if (mInAd != null && mInAd.isLoaded()) {
                Log.d("hahaha", "doShowAdmob detail: after " + adCounter + "/" + adFlag);
                callback.onAfterShow();
                mInAd.show();
            } else {
                callback.onAfterShow();
            }
        } else {
            callback.onAfterShow();
        }
    }

    protected abstract void initViews();

    /**
     * Requests a new load only when the factory's ad is not already loaded, so repeated calls
     * reuse a ready ad.
     */
    public void loadInterstitialAd() {
        mInAd = AdmobFactory.getInstance().getInterstitialAd();
        if (!mInAd.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            mInAd.loadAd(adRequest);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        onReleased();
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadData();
        onPrepared();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
