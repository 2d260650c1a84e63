/*
 * Holds one process-wide interstitial ad. initialize builds the object: it initialises the Mobile
 * Ads SDK, builds a single ad request, creates the interstitial, starts loading it and attaches
 * the listener. getInstance only returns what initialize stored, so it is null until initialize
 * has run. The listener resets adCounter to 0 each time an ad finishes loading; adFlag is public
 * and not touched here.
 */
package com.pridavan.thichtruyentranh.admob;

import android.app.Application;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class AdmobFactory {

    /**
     * Set only by initialize; getInstance returns null before the first call.
     */
    private static AdmobFactory instance;
    private AdRequest mAdRequest;
    private InterstitialAd mInterstitialAd;
    /**
     * Public, and reset to 0 only in onAdLoaded.
     */
    public int adCounter;
    public int adFlag;


    private AdmobFactory(Application application) {
        MobileAds.initialize(application, "YOUR_ADMOB_APP_ID");
        // Built once and kept, so every load made from this object uses the same request.
        mAdRequest = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();
        mInterstitialAd = new InterstitialAd(application);
        mInterstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        mInterstitialAd.loadAd(mAdRequest);
        mInterstitialAd.setAdListener(mAdListener);
    }

    public static AdmobFactory getInstance() {
        return instance;
    }

    public static AdmobFactory initialize(Application application) {
        // Each call builds a new object and starts a fresh load, replacing any earlier instance.
        instance = new AdmobFactory(application);
        return instance;
    }


    public InterstitialAd getInterstitialAd() {
        return mInterstitialAd;
    }

    private AdListener mAdListener = new AdListener() {
        @Override
        public void onAdClosed() {
            super.onAdClosed();
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            super.onAdFailedToLoad(errorCode);
            // A failed load is only logged; nothing here retries, so the ad stays unloaded until
            // loadAd is called again.
            Log.d("hahaha", "onAdFailedToLoad  " + errorCode);
        }

        @Override
        public void onAdLeftApplication() {
            super.onAdLeftApplication();
        }

        @Override
        public void onAdLoaded() {
            super.onAdLoaded();
            // Restarts the count whenever a new interstitial becomes ready.
            adCounter = 0;
        }

        @Override
        public void onAdOpened() {
            super.onAdOpened();
        }

        @Override
        public void onAdClicked() {
            super.onAdClicked();
        }

        @Override
        public void onAdImpression() {
            super.onAdImpression();
        }
    };
}
