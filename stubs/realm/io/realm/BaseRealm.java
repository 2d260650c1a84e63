/*
 * Stand-in for Realm (the real one needs Android native code): an in-memory object store.
 * What Realm shares with the proxies: tables, schema, and the context a proxy is built from.
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;

import java.util.List;

abstract class BaseRealm {

    /** The object context of this thread, filled just before a proxy is constructed. */
    static final ThreadLocal<RealmObjectContext> objectContext =
            ThreadLocal.withInitial(RealmObjectContext::new);

    /** The creating thread's id. */
    final long threadId;
    final SharedRealm sharedRealm;
    final RealmSchema schema;

    BaseRealm(String path) {
        // The thread id is stored but never compared, so calls from another thread go through,
        // whereas Realm throws IllegalStateException when a realm is used from a thread other than
        // the one that opened it.
        threadId = Thread.currentThread().getId();
        sharedRealm = new SharedRealm(path);
        schema = new RealmSchema(sharedRealm);
    }

    /** One store, in memory and never closed, so there is nothing to check. */
    void checkIfValid() {
    }

    String getPath() {
        return sharedRealm.getPath();
    }

    Table getTable(Class<? extends RealmModel> clazz) {
        return sharedRealm.getTable("class_" + clazz.getSimpleName());
    }

    /** A managed object over an existing row. */
    <E extends RealmModel> E get(Class<E> clazz, long rowIndex, boolean acceptDefaultValue,
                                 List<String> excludeFields) {
        return DefaultRealmModuleMediator.newInstance(clazz, this, getTable(clazz).getUncheckedRow(rowIndex),
                schema.getColumnInfo(clazz), acceptDefaultValue, excludeFields);
    }

    static final class RealmObjectContext {
        private BaseRealm realm;
        private Row row;
        private ColumnInfo columnInfo;
        private boolean acceptDefaultValue;
        private List<String> excludeFields;

        void set(BaseRealm realm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue,
                 List<String> excludeFields) {
            this.realm = realm;
            this.row = row;
            this.columnInfo = columnInfo;
            this.acceptDefaultValue = acceptDefaultValue;
            this.excludeFields = excludeFields;
        }

        BaseRealm getRealm() {
            return realm;
        }

        Row getRow() {
            return row;
        }

        ColumnInfo getColumnInfo() {
            return columnInfo;
        }

        boolean getAcceptDefaultValue() {
            return acceptDefaultValue;
        }

        List<String> getExcludeFields() {
            return excludeFields;
        }

        void clear() {
            set(null, null, null, false, null);
        }
    }
}
