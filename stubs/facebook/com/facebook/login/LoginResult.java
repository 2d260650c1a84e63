/*
 * Stand-in for the Facebook SDK's LoginResult (sign-in is not rebuilt here): the result of a
 * successful sign-in, which never happens here. Only the members that the app calls.
 */
package com.facebook.login;

import com.facebook.AccessToken;

public class LoginResult {

    private AccessToken accessToken;

    private LoginResult() {
    }

    /** The new access token. */
    public AccessToken getAccessToken() {
        return accessToken;
    }
}
