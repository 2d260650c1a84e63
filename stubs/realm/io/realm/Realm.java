/*
 * Stand-in for Realm (the real one needs Android native code): an in-memory object store.
 * One realm per configuration name, kept for the life of the process.
 */
package io.realm;

import android.content.Context;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Realm extends BaseRealm {

    private static final Map<String, Realm> realms = new HashMap<>();

    private Realm(RealmConfiguration configuration) {
        super(configuration.name);
        DefaultRealmModuleMediator.createSchema(f);
    }

    /** init: the store lives in memory, so there is nothing to load. */
    public static void a(Context context) {
    }

    /** getInstance */
    public static synchronized Realm b(RealmConfiguration configuration) {
        Realm realm = realms.get(configuration.name);
        if (realm == null) {
            realm = new Realm(configuration);
            realms.put(configuration.name, realm);
        }
        return realm;
    }

    /** beginTransaction */
    public void b() {
        sharedRealm.setInTransaction(true);
    }

    /** commitTransaction: writes land at once, so this only ends the transaction. */
    public void c() {
        sharedRealm.setInTransaction(false);
    }

    /** executeTransaction: with no rollback, what the block wrote before a failure stays. */
    public void a(Transaction transaction) {
        b();
        try {
            transaction.a(this);
        } finally {
            c();
        }
    }

    /** where */
    public <E extends RealmModel> RealmQuery<E> a(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    /** copyToRealmOrUpdate */
    public <E extends RealmModel> E b(E object) {
        return DefaultRealmModuleMediator.copyOrUpdate(this, object, true, new HashMap<>());
    }

    /** copyToRealm */
    <E extends RealmModel> E a(E object) {
        return DefaultRealmModuleMediator.copyOrUpdate(this, object, false, new HashMap<>());
    }

    /** createObject */
    public <E extends RealmModel> E a(Class<E> clazz, Object primaryKeyValue) {
        return a(clazz, primaryKeyValue, true, Collections.<String>emptyList());
    }

    /** createObjectInternal, with a primary key */
    <E extends RealmModel> E a(Class<E> clazz, Object primaryKeyValue, boolean acceptDefaultValue,
                               List<String> excludeFields) {
        return a(clazz, b(clazz).addRow(primaryKeyValue), acceptDefaultValue, excludeFields);
    }

    /** createObjectInternal, without a primary key */
    <E extends RealmModel> E a(Class<E> clazz, boolean acceptDefaultValue, List<String> excludeFields) {
        return a(clazz, b(clazz).addRow(), acceptDefaultValue, excludeFields);
    }

    /** Transaction extends RealmModel so that a(transaction) is more specific than a(E). */
    public interface Transaction extends RealmModel {
        void a(Realm realm);
    }
}
