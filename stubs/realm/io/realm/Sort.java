/*
 * Stand-in for Realm (the real one needs Android native code): an in-memory object store.
 */
package io.realm;

public enum Sort {
    ASCENDING, DESCENDING
}
