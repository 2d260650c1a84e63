/*
 * Stand-in for the Facebook SDK's AccessToken (sign-in is not rebuilt here): no sign-in ever
 * succeeds, so there is never a current access token. Only the members that the app calls.
 */
package com.facebook;

public final class AccessToken {

    private static AccessToken currentAccessToken;

    private String token;

    private AccessToken() {
    }

    /** The current access token; always null here. */
    public static AccessToken getCurrentAccessToken() {
        return currentAccessToken;
    }

    /** Sets the current access token; only logout calls it, to clear it. */
    public static void setCurrentAccessToken(AccessToken accessToken) {
        // Only stores the token; the SDK also caches it and notifies AccessTokenTracker instances.
        currentAccessToken = accessToken;
    }

    public String getToken() {
        return token;
    }
}
