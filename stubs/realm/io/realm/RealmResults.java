/*
 * Stand-in for Realm (the real one needs Android native code): an in-memory object store.
 * The rows a query or a sort found, as managed objects.
 */
package io.realm;

import io.realm.internal.Table;

import java.util.AbstractList;
import java.util.Collections;
import java.util.List;

public class RealmResults<E extends RealmModel> extends AbstractList<E> {

    private final BaseRealm realm;
    private final Class<E> clazz;
    private final Table table;
    /**
     * A fixed snapshot of row indices, unlike Realm's RealmResults, which follow later inserts and
     * deletes.
     */
    private final List<Long> rows;

    RealmResults(BaseRealm realm, Class<E> clazz, Table table, List<Long> rows) {
        this.realm = realm;
        this.clazz = clazz;
        this.table = table;
        this.rows = rows;
    }

    @Override
    public E get(int location) {
        return realm.get(clazz, rows.get(location), false, Collections.<String>emptyList());
    }

    @Override
    public int size() {
        return rows.size();
    }

    public boolean deleteAllFromRealm() {
        for (long row : rows) {
            if (table.hasRow(row)) table.removeRow(row);
        }
        boolean deleted = !rows.isEmpty();
        rows.clear();
        return deleted;
    }
}
