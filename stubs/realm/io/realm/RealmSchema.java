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

    boolean contains(String className) {
        return sharedRealm.hasTable("class_" + className);
    }

    RealmObjectSchema create(String className) {
        return new RealmObjectSchema(sharedRealm.createTable("class_" + className));
    }

    RealmObjectSchema get(String className) {
        return new RealmObjectSchema(sharedRealm.getTable("class_" + className));
    }

    /** Checked against the table once per class. */
    ColumnInfo getColumnInfo(Class<? extends RealmModel> clazz) {
        return columnInfos.computeIfAbsent(clazz,
                c -> DefaultRealmModuleMediator.validateTable(c, sharedRealm));
    }
}
