/*
 * Stand-in for Realm (the real one needs Android native code): an in-memory object store.
 * A table: typed columns and rows of cells. Row indices are never reused, so an index names
 * one object for good; a removed row is unlinked from every list and link that pointed at it.
 */
package io.realm.internal;

import io.realm.RealmFieldType;
import io.realm.exceptions.RealmException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Table {

    private static final class Column {
        final String name;
        final RealmFieldType type;
        final boolean nullable;
        final boolean indexed;
        final Table target;

        Column(String name, RealmFieldType type, boolean nullable, boolean indexed, Table target) {
            this.name = name;
            this.type = type;
            this.nullable = nullable;
            this.indexed = indexed;
            this.target = target;
        }
    }

    final SharedRealm owner;
    private final String name;
    private final List<Column> columns = new ArrayList<>();
    private final Map<Long, Object[]> rows = new LinkedHashMap<>();
    private long primaryKey = -1;
    private long nextRow;

    Table(SharedRealm owner, String name) {
        this.owner = owner;
        this.name = name;
    }

    public long addColumn(String columnName, RealmFieldType type, boolean nullable, boolean indexed,
                          Table target) {
        columns.add(new Column(columnName, type, nullable, indexed, target));
        return columns.size() - 1;
    }

    public void setPrimaryKey(long columnIndex) {
        primaryKey = columnIndex;
    }

    /** Adds a row with each cell at its default: null, or false, 0, "" where null is not allowed. */
    public long addRow() {
        owner.checkInTransaction();
        Object[] cells = new Object[columns.size()];
        for (int i = 0; i < cells.length; i++) {
            Column column = columns.get(i);
            if (column.type == RealmFieldType.LIST) {
                cells[i] = new LinkView(column.target);
            } else if (!column.nullable) {
                cells[i] = column.type == RealmFieldType.BOOLEAN ? Boolean.FALSE
                        : column.type == RealmFieldType.INTEGER ? (Object) 0L : "";
            }
        }
        rows.put(nextRow, cells);
        return nextRow++;
    }

    public long addRow(Object primaryKeyValue) {
        if (findFirst(primaryKey, primaryKeyValue) != -1) {
            throw new RealmException("Primary key value already exists: " + primaryKeyValue);
        }
        long rowIndex = addRow();
        rows.get(rowIndex)[(int) primaryKey] = primaryKeyValue;
        return rowIndex;
    }

    public void removeRow(long rowIndex) {
        owner.checkInTransaction();
        rows.remove(rowIndex);
        for (Table table : owner.tables.values()) {
            for (int col = 0; col < table.columns.size(); col++) {
                if (table.columns.get(col).target != this) continue;
                for (Object[] cells : table.rows.values()) {
                    if (cells[col] instanceof LinkView) {
                        ((LinkView) cells[col]).rows.removeIf(row -> row == rowIndex);
                    } else if (Objects.equals(cells[col], rowIndex)) {
                        cells[col] = null;
                    }
                }
            }
        }
    }

    public boolean hasRow(long rowIndex) {
        return rows.containsKey(rowIndex);
    }

    /** The indices of the rows, oldest first. */
    public List<Long> rowIndices() {
        return new ArrayList<>(rows.keySet());
    }

    public Object get(long columnIndex, long rowIndex) {
        Object[] cells = rows.get(rowIndex);
        if (cells == null) {
            throw new IllegalStateException("Object is no longer valid to operate on. Was it deleted?");
        }
        return cells[(int) columnIndex];
    }

    public void set(long columnIndex, long rowIndex, Object value) {
        owner.checkInTransaction();
        get(columnIndex, rowIndex);
        rows.get(rowIndex)[(int) columnIndex] = value;
    }

    /**
     * The isDefault flag is ignored here and in the setters below, and so is nullability: a
     * required column takes null in this stub, where Realm's Table throws
     * IllegalArgumentException.
     */
    public void setNull(long columnIndex, long rowIndex, boolean isDefault) {
        set(columnIndex, rowIndex, null);
    }

    public void setString(long columnIndex, long rowIndex, String value, boolean isDefault) {
        set(columnIndex, rowIndex, value);
    }

    public void setLong(long columnIndex, long rowIndex, long value, boolean isDefault) {
        set(columnIndex, rowIndex, value);
    }

    public void setBoolean(long columnIndex, long rowIndex, boolean value, boolean isDefault) {
        set(columnIndex, rowIndex, value);
    }

    public void setLink(long columnIndex, long rowIndex, long targetRowIndex, boolean isDefault) {
        set(columnIndex, rowIndex, targetRowIndex);
    }

    public long getColumnCount() {
        return columns.size();
    }

    public String getColumnName(long columnIndex) {
        return columns.get((int) columnIndex).name;
    }

    public RealmFieldType getColumnType(long columnIndex) {
        return columns.get((int) columnIndex).type;
    }

    /** The index of the key column. */
    public long getPrimaryKey() {
        return primaryKey;
    }

    public boolean hasPrimaryKey() {
        return primaryKey >= 0;
    }

    public boolean isColumnNullable(long columnIndex) {
        return columns.get((int) columnIndex).nullable;
    }

    /** The column's index, or -1 when there is no such column. */
    public long getColumnIndex(String columnName) {
        for (int i = 0; i < columns.size(); i++) {
            if (columns.get(i).name.equals(columnName)) return i;
        }
        return -1;
    }

    public boolean hasSearchIndex(long columnIndex) {
        return columns.get((int) columnIndex).indexed;
    }

    public Table getLinkTarget(long columnIndex) {
        return columns.get((int) columnIndex).target;
    }

    /** A realm holds one table of each name. */
    public boolean hasSameSchema(Table table) {
        return table == this;
    }

    public String getName() {
        return name;
    }

    /** The first matching row, or -1 when none matches. */
    public long findFirstNull(long columnIndex) {
        return findFirst(columnIndex, null);
    }

    /** The first matching row, or -1 when none matches. */
    public long findFirstString(long columnIndex, String value) {
        return findFirst(columnIndex, value);
    }

    private long findFirst(long columnIndex, Object value) {
        for (Map.Entry<Long, Object[]> row : rows.entrySet()) {
            if (Objects.equals(row.getValue()[(int) columnIndex], value)) return row.getKey();
        }
        return -1;
    }

    public Row getUncheckedRow(long rowIndex) {
        return new Row(this, rowIndex);
    }
}
