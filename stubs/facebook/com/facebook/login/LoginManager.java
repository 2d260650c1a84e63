/*
 * Stand-in for the Facebook SDK's LoginManager (sign-in is not rebuilt here): a login request ends
 * in the registered callback's onError, delivered after the call returns on the main thread, as a
 * real result arrives later. Logout only clears the stand-in's state. Only the members that the
 * app calls.
 */
package com.facebook.login;

import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

import java.util.Collection;

public class LoginManager {

    private static LoginManager instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private FacebookCallback<LoginResult> callback;

    LoginManager() {
    }

    /** The one LoginManager. */
    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    /** The callback that hears the outcome of login requests. */
    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        // The callback manager is ignored; the SDK registers the callback with it, so results come
        // through its onActivityResult.
        this.callback = callback;
    }

    /**
     * Asks to sign in with read permissions. The request is refused:
     * the callback registered when the answer arrives gets onError.
     */
    public void logInWithReadPermissions(Fragment fragment, Collection<String> permissions) {
        // Starts no sign-in activity, unlike the SDK, so no activity result follows.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onError(new FacebookException("Facebook sign-in is not available here"));
                }
            }
        });
    }

    /** Signs out: clears the current access token, which is never set here. */
    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }
}
