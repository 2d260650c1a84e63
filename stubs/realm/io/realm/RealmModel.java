/*
 * Stand-in for Realm (the real one needs Android native code): an in-memory object store.
 * The marker of every stored class.
 */
package io.realm;

public interface RealmModel {
}
