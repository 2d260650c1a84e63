/*
 * Stand-in for Realm (the real one needs Android native code): an in-memory object store.
 */
package io.realm.exceptions;

public class RealmException extends RuntimeException {

    public RealmException(String detailMessage) {
        super(detailMessage);
    }
}
