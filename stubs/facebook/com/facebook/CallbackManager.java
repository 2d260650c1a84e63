/*
 * Stand-in for the Facebook SDK's CallbackManager (sign-in is not rebuilt here): the stand-in never
 * starts a sign-in activity, so no activity result is ever one of its own. Only the members that
 * the app calls.
 */
package com.facebook;

import android.content.Intent;

public interface CallbackManager {

    /** Returns whether the result belonged to a sign-in request; never, here. */
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {

        /** A new callback manager. */
        public static CallbackManager create() {
            return (requestCode, resultCode, data) -> false;
        }
    }
}
