/*
 * Stand-in for Realm (the real one needs Android native code): an in-memory object store.
 * One row of a table, read and written cell by cell.
 */
package io.realm.internal;

/**
 * Each cell access passes a column and this row's fixed index to the table; getters cast the
 * stored object, so getLong or getBoolean on a null cell throws.
 */
public class Row {

    private final Table table;
    private final long index;

    Row(Table table, long index) {
        this.table = table;
        this.index = index;
    }

    public Table getTable() {
        return table;
    }

    public long getIndex() {
        return index;
    }

    public String getString(long columnIndex) {
        return (String) table.get(columnIndex, index);
    }

    public boolean isNull(long columnIndex) {
        return table.get(columnIndex, index) == null;
    }

    public long getLong(long columnIndex) {
        return (Long) table.get(columnIndex, index);
    }

    public boolean getBoolean(long columnIndex) {
        return (Boolean) table.get(columnIndex, index);
    }

    public LinkView getLinkList(long columnIndex) {
        return (LinkView) table.get(columnIndex, index);
    }

    public boolean isNullLink(long columnIndex) {
        return table.get(columnIndex, index) == null;
    }

    public long getLink(long columnIndex) {
        return (Long) table.get(columnIndex, index);
    }

    public void nullifyLink(long columnIndex) {
        table.set(columnIndex, index, null);
    }

    public void setLink(long columnIndex, long targetRowIndex) {
        table.set(columnIndex, index, targetRowIndex);
    }

    public void setNull(long columnIndex) {
        table.set(columnIndex, index, null);
    }

    public void setString(long columnIndex, String value) {
        table.set(columnIndex, index, value);
    }

    public void setLong(long columnIndex, long value) {
        table.set(columnIndex, index, value);
    }

    public void setBoolean(long columnIndex, boolean value) {
        table.set(columnIndex, index, value);
    }
}
