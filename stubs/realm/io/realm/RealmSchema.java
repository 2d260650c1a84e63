/*
 * Stand-in for Realm (the real one needs Android native code): an in-memory object store.
 * The classes of a realm: their tables are created by the proxies' schema methods.
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.SharedRealm;

import java.util.HashMap;
import java.util.Map;

public class RealmSchema {

    private final SharedRealm sharedRealm;
    private final Map<Class<? extends RealmModel>, ColumnInfo> columnInfos = new HashMap<>();

    RealmSchema(SharedRealm sharedRealm) {
        this.sharedRealm = sharedRealm;
    }

    /** contains */
    boolean c(String className) {
        return sharedRealm.a("class_" + className);
    }

    /** create */
    RealmObjectSchema b(String className) {
        return new RealmObjectSchema(sharedRealm.createTable("class_" + className));
    }

    /** get */
    RealmObjectSchema a(String className) {
        return new RealmObjectSchema(sharedRealm.b("class_" + className));
    }

    /** getColumnInfo: checked against the table once per class. */
    ColumnInfo d(Class<? extends RealmModel> clazz) {
        return columnInfos.computeIfAbsent(clazz,
                c -> DefaultRealmModuleMediator.validateTable(c, sharedRealm));
    }
}
