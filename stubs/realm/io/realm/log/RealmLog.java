/*
 * Stand-in for Realm (the real one needs Android native code): an in-memory object store.
 */
package io.realm.log;

import android.util.Log;

public final class RealmLog {

    /** Formats the message and writes it to the Android log. */
    public static void debug(String message, Object... args) {
        // Always logs here, unlike Realm, which first checks the configured log level.
        Log.d("REALM_JAVA", String.format(message, args));
    }
}
