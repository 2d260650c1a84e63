/*
 * Stand-in for Realm (the real one needs Android native code): an in-memory object store.
 * Thrown when a stored table does not match its model class.
 */
package io.realm.exceptions;

public class RealmMigrationNeededException extends RuntimeException {

    public RealmMigrationNeededException(String canonicalRealmPath, String detailMessage) {
        super(canonicalRealmPath + ": " + detailMessage);
    }
}
