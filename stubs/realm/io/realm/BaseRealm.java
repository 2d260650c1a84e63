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
    static final ThreadLocal<RealmObjectContext> g = ThreadLocal.withInitial(RealmObjectContext::new);

    /** The creating thread's id. */
    final long c;
    final SharedRealm sharedRealm;
    final RealmSchema f;

    BaseRealm(String path) {
        c = Thread.currentThread().getId();
        sharedRealm = new SharedRealm(path);
        f = new RealmSchema(sharedRealm);
    }

    /** checkIfValid: one store, in memory and never closed, so there is nothing to check. */
    void e() {
    }

    /** getPath */
    String f() {
        return sharedRealm.g();
    }

    /** getTable */
    Table b(Class<? extends RealmModel> clazz) {
        return sharedRealm.b("class_" + clazz.getSimpleName());
    }

    /** get: a managed object over an existing row. */
    <E extends RealmModel> E a(Class<E> clazz, long rowIndex, boolean acceptDefaultValue,
                               List<String> excludeFields) {
        return DefaultRealmModuleMediator.newInstance(clazz, this, b(clazz).f(rowIndex), f.d(clazz),
                acceptDefaultValue, excludeFields);
    }

    static final class RealmObjectContext {
        private BaseRealm realm;
        private Row row;
        private ColumnInfo columnInfo;
        private boolean acceptDefaultValue;
        private List<String> excludeFields;

        void a(BaseRealm realm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue,
               List<String> excludeFields) {
            this.realm = realm;
            this.row = row;
            this.columnInfo = columnInfo;
            this.acceptDefaultValue = acceptDefaultValue;
            this.excludeFields = excludeFields;
        }

        BaseRealm a() {
            return realm;
        }

        Row b() {
            return row;
        }

        ColumnInfo c() {
            return columnInfo;
        }

        boolean d() {
            return acceptDefaultValue;
        }

        List<String> e() {
            return excludeFields;
        }

        void f() {
            a(null, null, null, false, null);
        }
    }
}
