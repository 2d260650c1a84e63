/*
 * Stand-in for the Google Mobile Ads SDK (not rebuilt here): no ad is ever served.
 * Only the members that the app calls.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    /** Initializes the SDK with the app id; the stand-in has nothing to set up. */
    public static void initialize(Context context, String applicationId) {
    }
}
