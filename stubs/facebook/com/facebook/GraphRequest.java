/*
 * Stand-in for the Facebook SDK's GraphRequest (the Graph API is not reached here): an executed
 * request fails, as a real one fails without a valid access token. Its callback gets no object
 * and a response that carries the error, after the call returns, on the main thread. Only the
 * members that the app calls.
 */
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public class GraphRequest {

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters;

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    /** A request for the signed-in user's profile. */
    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    /** Runs the request: it fails, and the callback hears of it later. */
    public void executeAsync() {
        // The access token and parameters are never read, so every request fails alike; the SDK
        // sends them to the Graph API and returns a GraphRequestAsyncTask.
        final GraphResponse response = new GraphResponse(
                new FacebookException("The Facebook Graph API is not available here"));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onCompleted(null, response);
                }
            }
        });
    }
}
