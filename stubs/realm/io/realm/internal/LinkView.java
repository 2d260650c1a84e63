/*
 * Stand-in for Realm (the real one needs Android native code): an in-memory object store.
 * A list cell: the indices of the rows it links to, in the target table.
 */
package io.realm.internal;

import java.util.ArrayList;
import java.util.List;

public class LinkView {

    private final Table target;
    final List<Long> rows = new ArrayList<>();

    LinkView(Table target) {
        this.target = target;
    }

    public void clear() {
        target.owner.checkInTransaction();
        rows.clear();
    }

    public void add(long rowIndex) {
        add(rows.size(), rowIndex);
    }

    public Table getTargetTable() {
        return target;
    }

    public int size() {
        return rows.size();
    }

    public long get(int location) {
        return rows.get(location);
    }

    public void add(int location, long rowIndex) {
        target.owner.checkInTransaction();
        rows.add(location, rowIndex);
    }

    public long remove(int location) {
        target.owner.checkInTransaction();
        return rows.remove(location);
    }
}
