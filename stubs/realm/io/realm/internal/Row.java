/*
 * Stand-in for Realm (the real one needs Android native code): an in-memory object store.
 * One row of a table, read and written cell by cell.
 */
package io.realm.internal;

public class Row {

    private final Table table;
    private final long index;

    Row(Table table, long index) {
        this.table = table;
        this.index = index;
    }

    /** getTable */
    public Table b() {
        return table;
    }

    /** getIndex */
    public long c() {
        return index;
    }

    /** getString */
    public String k(long columnIndex) {
        return (String) table.get(columnIndex, index);
    }

    /** isNull */
    public boolean b(long columnIndex) {
        return table.get(columnIndex, index) == null;
    }

    /** getLong */
    public long f(long columnIndex) {
        return (Long) table.get(columnIndex, index);
    }

    /** getBoolean */
    public boolean g(long columnIndex) {
        return (Boolean) table.get(columnIndex, index);
    }

    /** getLinkList */
    public LinkView n(long columnIndex) {
        return (LinkView) table.get(columnIndex, index);
    }

    /** isNullLink */
    public boolean a(long columnIndex) {
        return table.get(columnIndex, index) == null;
    }

    /** getLink */
    public long m(long columnIndex) {
        return (Long) table.get(columnIndex, index);
    }

    /** nullifyLink */
    public void o(long columnIndex) {
        table.set(columnIndex, index, null);
    }

    /** setLink */
    public void b(long columnIndex, long targetRowIndex) {
        table.set(columnIndex, index, targetRowIndex);
    }

    /** setNull */
    public void c(long columnIndex) {
        table.set(columnIndex, index, null);
    }

    /** setString */
    public void a(long columnIndex, String value) {
        table.set(columnIndex, index, value);
    }

    /** setLong */
    public void a(long columnIndex, long value) {
        table.set(columnIndex, index, value);
    }

    /** setBoolean */
    public void a(long columnIndex, boolean value) {
        table.set(columnIndex, index, value);
    }
}
