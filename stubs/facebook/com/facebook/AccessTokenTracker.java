/*
 * Stand-in for the Facebook SDK's AccessTokenTracker (sign-in is not rebuilt here): there is never
 * a current access token, so it never changes and a tracker is never called.
 */
package com.facebook;

public abstract class AccessTokenTracker {

    /**
     * Tracks nothing; the SDK's constructor starts tracking at once.
     */
    public AccessTokenTracker() {
    }

    protected abstract void onCurrentAccessTokenChanged(AccessToken oldAccessToken,
                                                       AccessToken currentAccessToken);
}
