/*
 * Stand-in for Realm (the real one needs Android native code): an in-memory object store.
 * The tables of one realm, by name, and its write-transaction state.
 */
package io.realm.internal;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SharedRealm {

    private final String path;
    final Map<String, Table> tables = new LinkedHashMap<>();
    private boolean inTransaction;

    public SharedRealm(String path) {
        this.path = path;
    }

    public boolean hasTable(String tableName) {
        return tables.containsKey(tableName);
    }

    public Table getTable(String tableName) {
        return tables.get(tableName);
    }

    public String getPath() {
        return path;
    }

    public Table createTable(String tableName) {
        Table table = new Table(this, tableName);
        tables.put(tableName, table);
        return table;
    }

    public void setInTransaction(boolean inTransaction) {
        this.inTransaction = inTransaction;
    }

    void checkInTransaction() {
        if (!inTransaction) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }
}
