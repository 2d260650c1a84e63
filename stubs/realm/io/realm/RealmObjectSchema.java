/*
 * Stand-in for Realm (the real one needs Android native code): an in-memory object store.
 */
package io.realm;

import io.realm.internal.Table;

public class RealmObjectSchema {

    final Table table;

    RealmObjectSchema(Table table) {
        this.table = table;
    }

    /** A primary key is indexed; a required field does not take null. */
    RealmObjectSchema add(String fieldName, RealmFieldType type, boolean primaryKey, boolean indexed,
                          boolean required) {
        long column = table.addColumn(fieldName, type, !required, primaryKey || indexed, null);
        if (primaryKey) table.setPrimaryKey(column);
        return this;
    }

    /** An OBJECT or LIST field, linked to the class of objectSchema. */
    RealmObjectSchema add(String fieldName, RealmFieldType type, RealmObjectSchema objectSchema) {
        table.addColumn(fieldName, type, true, false, objectSchema.table);
        return this;
    }
}
