/*
 * Stand-in for Realm (the real one needs Android native code): an in-memory object store.
 * A query by field equality; every condition must hold.
 */
package io.realm;

import io.realm.internal.Table;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class RealmQuery<E extends RealmModel> {

    private final BaseRealm realm;
    private final Class<E> clazz;
    private final Table table;
    private final List<Long> columns = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    RealmQuery(BaseRealm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
        this.table = realm.getTable(clazz);
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return addCondition(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return addCondition(fieldName, value);
    }

    private RealmQuery<E> addCondition(String fieldName, Object value) {
        // A dotted link path such as "a.b" is not resolved here and ends in the exception below,
        // while Realm queries follow links by such paths.
        long column = table.getColumnIndex(fieldName);
        if (column < 0) {
            throw new IllegalArgumentException("Invalid query: field '" + fieldName + "' not found in " + table.getName());
        }
        columns.add(column);
        values.add(value);
        return this;
    }

    /** Null when nothing matches. */
    public E findFirst() {
        List<Long> rows = find();
        return rows.isEmpty() ? null : realm.get(clazz, rows.get(0), false, Collections.<String>emptyList());
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(realm, clazz, table, find());
    }

    private List<Long> find() {
        List<Long> found = new ArrayList<>();
        for (long row : table.rowIndices()) {
            boolean match = true;
            for (int i = 0; i < columns.size() && match; i++) {
                match = Objects.equals(table.get(columns.get(i), row), values.get(i));
            }
            if (match) found.add(row);
        }
        return found;
    }
}
