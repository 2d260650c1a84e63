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
        DefaultRealmModuleMediator.createSchema(schema);
    }

    /** The store lives in memory, so there is nothing to load. */
    public static void init(Context context) {
    }

    public static synchronized Realm getInstance(RealmConfiguration configuration) {
        Realm realm = realms.get(configuration.name);
        if (realm == null) {
            realm = new Realm(configuration);
            realms.put(configuration.name, realm);
        }
        return realm;
    }

    public void beginTransaction() {
        // A second begin is accepted here, where Realm throws IllegalStateException for a nested
        // write transaction.
        sharedRealm.setInTransaction(true);
    }

    /** Writes land at once, so this only ends the transaction. */
    public void commitTransaction() {
        sharedRealm.setInTransaction(false);
    }

    /** With no rollback, what the block wrote before a failure stays. */
    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        // Realm cancels the transaction when the block throws, undoing its writes; here the
        // finally block commits instead.
        try {
            transaction.execute(this);
        } finally {
            commitTransaction();
        }
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        return DefaultRealmModuleMediator.copyOrUpdate(this, object, true, new HashMap<>());
    }

    <E extends RealmModel> E copyToRealm(E object) {
        return DefaultRealmModuleMediator.copyOrUpdate(this, object, false, new HashMap<>());
    }

    public <E extends RealmModel> E createObject(Class<E> clazz, Object primaryKeyValue) {
        return createObjectInternal(clazz, primaryKeyValue, true, Collections.<String>emptyList());
    }

    <E extends RealmModel> E createObjectInternal(Class<E> clazz, Object primaryKeyValue, boolean acceptDefaultValue,
                                                  List<String> excludeFields) {
        return get(clazz, getTable(clazz).addRow(primaryKeyValue), acceptDefaultValue, excludeFields);
    }

    <E extends RealmModel> E createObjectInternal(Class<E> clazz, boolean acceptDefaultValue, List<String> excludeFields) {
        return get(clazz, getTable(clazz).addRow(), acceptDefaultValue, excludeFields);
    }

    public interface Transaction {
        void execute(Realm realm);
    }
}
