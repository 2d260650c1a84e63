/*
 * Stand-in for the Facebook SDK's FacebookSdk (sign-in is not rebuilt here): it keeps the
 * application context for the calls that read it. Only the members that the app calls.
 */
package com.facebook;

import android.content.Context;

public final class FacebookSdk {

    private static volatile Context applicationContext;

    private FacebookSdk() {
    }

    /** Keeps the application context of the given context. */
    public static synchronized void sdkInitialize(Context context) {
        applicationContext = context.getApplicationContext();
    }

    /** The application context kept by sdkInitialize. */
    public static Context getApplicationContext() {
        // Null before sdkInitialize, unlike the SDK, which throws
        // FacebookSdkNotInitializedException.
        return applicationContext;
    }
}
