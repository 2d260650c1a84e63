/*
 * Binds a RealmChapterRecently record to a row of the table class_RealmChapterRecently, which has
 * five nullable columns: a string primary key id, two other strings and two integers.
 * validateTable checks the stored table and builds RealmChapterRecentlyColumnInfo with the column
 * indices. Each proxy receives those indices, its realm and its row in realm$injectObjectContext,
 * which reads the shared BaseRealm.objectContext, so that context must be set before the proxy is
 * constructed and cleared afterwards. Getters check the realm and read the row. Setters write
 * directly, or during construction only when default values are accepted, and id can never change
 * after creation. copyOrUpdate either updates the row found by id or creates a new row through
 * copy, and createDetachedCopy builds unmanaged copies using a depth-aware cache.
 */
package io.realm;

import com.pridavan.thichtruyentranh.model.local.RealmChapterRecently;

import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;
import io.realm.log.RealmLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RealmChapterRecentlyRealmProxy extends RealmChapterRecently
        implements RealmObjectProxy, RealmChapterRecentlyRealmProxyInterface {

    /**
     * Holds one column index per field. One constructor resolves the indices by name from a live
     * table; the other clones them from an existing ColumnInfo, and copy(ColumnInfo, ColumnInfo)
     * keeps both paths in step.
     */
    static final class RealmChapterRecentlyColumnInfo extends ColumnInfo {
        // Column indices of id, idComic, positionChap, positionPage and chapterName.
        long idIndex;
        long idComicIndex;
        long positionChapIndex;
        long positionPageIndex;
        long chapterNameIndex;

        RealmChapterRecentlyColumnInfo(SharedRealm realm, Table table) {
            // The capacity of 5 matches the five addColumnDetails calls below.
            super(5);
            // Each returned index is stored in its field and later passed to the Row getters and
            // setters.
            this.idIndex = addColumnDetails(table, "id", RealmFieldType.STRING);
            this.idComicIndex = addColumnDetails(table, "idComic", RealmFieldType.STRING);
            this.positionChapIndex = addColumnDetails(table, "positionChap", RealmFieldType.INTEGER);
            this.positionPageIndex = addColumnDetails(table, "positionPage", RealmFieldType.INTEGER);
            this.chapterNameIndex = addColumnDetails(table, "chapterName", RealmFieldType.STRING);
        }

        RealmChapterRecentlyColumnInfo(ColumnInfo src, boolean mutable) {
            // The superclass copies its own state first; copy(src, this) then fills the five index
            // fields, which the superclass constructor does not set.
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            // Builds the clone through the copy constructor, so the result carries the same five
            // indices with the requested mutability.
            return new RealmChapterRecentlyColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
            // Both casts throw ClassCastException if either argument is a different ColumnInfo
            // subclass, so only infos of this class can be copied into each other.
            final RealmChapterRecentlyColumnInfo srcInfo = (RealmChapterRecentlyColumnInfo) src;
            final RealmChapterRecentlyColumnInfo dstInfo = (RealmChapterRecentlyColumnInfo) dst;
            dstInfo.idIndex = srcInfo.idIndex;
            dstInfo.idComicIndex = srcInfo.idComicIndex;
            dstInfo.positionChapIndex = srcInfo.positionChapIndex;
            dstInfo.positionPageIndex = srcInfo.positionPageIndex;
            dstInfo.chapterNameIndex = srcInfo.chapterNameIndex;
        }
    }

    /**
     * Stays null until realm$injectObjectContext runs; every getter and setter indexes columns
     * through it.
     */
    private RealmChapterRecentlyColumnInfo columnInfo;
    /**
     * Also null until realm$injectObjectContext runs; it carries the realm, the row and the
     * construction flag that the setters branch on.
     */
    private ProxyState<RealmChapterRecently> proxyState;
    /**
     * Same names and order as the schema built in createRealmObjectSchema(RealmSchema).
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("idComic");
        fieldNames.add("positionChap");
        fieldNames.add("positionPage");
        fieldNames.add("chapterName");
        // Wrapping the list means callers cannot add, remove or reorder names; the underlying
        // ArrayList is not reachable from outside the static block.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    RealmChapterRecentlyRealmProxy() {
        // proxyState is only assigned in realm$injectObjectContext, so that method must already
        // have run when this body starts, or this line throws NullPointerException. Marking
        // construction finished moves later setter calls from the default-value path to the
        // validity-checked path.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Once proxyState is set, later calls change nothing, so the first injected context stays
        // in effect.
        if (proxyState == null) {
            // Reads the context placed on BaseRealm.objectContext by the creating code, so it must
            // be set before this proxy is constructed.
            final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
            // The context's ColumnInfo must be a RealmChapterRecentlyColumnInfo, or this cast
            // throws ClassCastException.
            this.columnInfo = (RealmChapterRecentlyColumnInfo) context.getColumnInfo();
            this.proxyState = new ProxyState<RealmChapterRecently>(this);
            proxyState.setRealm$realm(context.getRealm());
            proxyState.setRow$realm(context.getRow());
            // This flag decides whether setters called during construction write their value or
            // drop it.
            proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
            proxyState.setExcludeFields$realm(context.getExcludeFields());
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads the cell at idIndex of the bound row; realmGet$id is the only source of the key
        // used for lookups in copyOrUpdate and copy.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idIndex);
    }

    @Override
    public void realmSet$id(String value) {
        if (proxyState.isUnderConstruction()) {
            // The primary key is only assigned when the object is created.
            return;
        } else {
            // Even a rejected key change first runs checkIfValid on the realm before the
            // RealmException is thrown.
            proxyState.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$idComic() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idComicIndex);
    }

    @Override
    public void realmSet$idComic(String value) {
        // With proxyState.isUnderConstruction() true, the value is written only when
        // proxyState.getAcceptDefaultValue$realm() also holds; otherwise it is dropped without
        // error.
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                // During construction the write goes through the table by row index, with the
                // extra true argument, instead of through the Row setter used after construction.
                final Row row = this.proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.idComicIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.idComicIndex, row.getIndex(), (String) value, true);
                }
            }
        } else {
            // Writes after construction check the realm first; null then clears the cell, and any
            // other string is stored as given.
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.idComicIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.idComicIndex, (String) value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$positionChap() {
        proxyState.getRealm$realm().checkIfValid();
        // A null cell comes back as null rather than 0, so an unset position stays distinct from
        // position 0.
        if (proxyState.getRow$realm().isNull(columnInfo.positionChapIndex)) {
            return null;
        } else {
            // The stored long is narrowed to int, so values outside the int range wrap; for
            // example 4294967301 becomes 5.
            return (int) proxyState.getRow$realm().getLong(columnInfo.positionChapIndex);
        }
    }

    @Override
    public void realmSet$positionChap(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                final Row row = this.proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.positionChapIndex, row.getIndex(), true);
                } else {
                    // The Integer is unboxed and widened to long, which loses nothing; unboxing
                    // happens only after the null case is handled above.
                    row.getTable().setLong(columnInfo.positionChapIndex, row.getIndex(), (long) value, true);
                }
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.positionChapIndex);
            } else {
                // Same widening as the construction path, written through the Row after the
                // validity check.
                proxyState.getRow$realm().setLong(columnInfo.positionChapIndex, (long) value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$positionPage() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.positionPageIndex)) {
            return null;
        } else {
            // Same narrowing as positionChap: a stored 4294967301 is returned as 5.
            return (int) proxyState.getRow$realm().getLong(columnInfo.positionPageIndex);
        }
    }

    @Override
    public void realmSet$positionPage(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                final Row row = this.proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.positionPageIndex, row.getIndex(), true);
                } else {
                    // Under construction with default values accepted, the page position is
                    // written through the table; otherwise it is dropped.
                    row.getTable().setLong(columnInfo.positionPageIndex, row.getIndex(), (long) value, true);
                }
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.positionPageIndex);
            } else {
                // Writes the widened value once the proxy is fully built and the realm has been
                // checked.
                proxyState.getRow$realm().setLong(columnInfo.positionPageIndex, (long) value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$chapterName() {
        proxyState.getRealm$realm().checkIfValid();
        // A null cell is expected here, since validateTable requires the chapterName column to be
        // nullable.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.chapterNameIndex);
    }

    @Override
    public void realmSet$chapterName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                final Row row = this.proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.chapterNameIndex, row.getIndex(), true);
                } else {
                    // The same construction-time rule as idComic: written only when default values
                    // are accepted.
                    row.getTable().setString(columnInfo.chapterNameIndex, row.getIndex(), (String) value, true);
                }
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.chapterNameIndex);
            } else {
                // After construction every write passes the validity check first; null clears the
                // cell.
                proxyState.getRow$realm().setString(columnInfo.chapterNameIndex, (String) value);
            }
        }
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Returns null if realm$injectObjectContext has not run; copyOrUpdate calls this on
        // incoming objects to find their realm.
        return proxyState;
    }

    // Creates an unmanaged copy of the object, down to the given depth.
    public static RealmChapterRecently createDetachedCopy(RealmChapterRecently realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        RealmChapterRecently unmanagedObject;
        // Depth is checked before the cache. With maxDepth 0, a call at currentDepth 0 copies and
        // a call at currentDepth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (RealmChapterRecently) cachedObject.object;
            } else {
                unmanagedObject = (RealmChapterRecently) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            unmanagedObject = new RealmChapterRecently();
            // The cache entry is added before the fields are copied, so later lookups of the same
            // source object return this instance.
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((RealmChapterRecentlyRealmProxyInterface) unmanagedObject).realmSet$id(((RealmChapterRecentlyRealmProxyInterface) realmObject).realmGet$id());
        ((RealmChapterRecentlyRealmProxyInterface) unmanagedObject).realmSet$idComic(((RealmChapterRecentlyRealmProxyInterface) realmObject).realmGet$idComic());
        ((RealmChapterRecentlyRealmProxyInterface) unmanagedObject).realmSet$positionChap(((RealmChapterRecentlyRealmProxyInterface) realmObject).realmGet$positionChap());
        ((RealmChapterRecentlyRealmProxyInterface) unmanagedObject).realmSet$positionPage(((RealmChapterRecentlyRealmProxyInterface) realmObject).realmGet$positionPage());
        ((RealmChapterRecentlyRealmProxyInterface) unmanagedObject).realmSet$chapterName(((RealmChapterRecentlyRealmProxyInterface) realmObject).realmGet$chapterName());
        // The five scalar fields above are copied by value through the getters of the source
        // object.
        return unmanagedObject;
    }

    // Copies all non-key fields of newObject into the managed realmObject.
    static RealmChapterRecently update(Realm realm, RealmChapterRecently realmObject, RealmChapterRecently newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((RealmChapterRecentlyRealmProxyInterface) realmObject).realmSet$idComic(((RealmChapterRecentlyRealmProxyInterface) newObject).realmGet$idComic());
        ((RealmChapterRecentlyRealmProxyInterface) realmObject).realmSet$positionChap(((RealmChapterRecentlyRealmProxyInterface) newObject).realmGet$positionChap());
        ((RealmChapterRecentlyRealmProxyInterface) realmObject).realmSet$positionPage(((RealmChapterRecentlyRealmProxyInterface) newObject).realmGet$positionPage());
        ((RealmChapterRecentlyRealmProxyInterface) realmObject).realmSet$chapterName(((RealmChapterRecentlyRealmProxyInterface) newObject).realmGet$chapterName());
        // The id field is not copied above: on a managed object realmSet$id either returns or
        // throws, never writes.
        return realmObject;
    }

    @Override
    public String toString() {
        // When RealmObject.isValid(this) fails no field is read; only the fixed text is returned.
        if (!RealmObject.isValid(this)) {
            // Reading any field of an invalid object would go through checkIfValid, so the fixed
            // text is returned instead.
            return "Invalid object";
        }
        // Example output for id "a" with all other fields null: RealmChapterRecently =
        // proxy[{id:a},{idComic:null},{positionChap:null},{positionPage:null},{chapterName:null}].
        StringBuilder stringBuilder = new StringBuilder("RealmChapterRecently = proxy[");
        stringBuilder.append("{id:");
        // Each getter is called twice, once for the null test and once for the value, and each
        // call checks the realm again.
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{idComic:");
        stringBuilder.append(realmGet$idComic() != null ? realmGet$idComic() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{positionChap:");
        stringBuilder.append(realmGet$positionChap() != null ? realmGet$positionChap() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{positionPage:");
        stringBuilder.append(realmGet$positionPage() != null ? realmGet$positionPage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{chapterName:");
        stringBuilder.append(realmGet$chapterName() != null ? realmGet$chapterName() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // The hash uses only where the row lives (the realm's path, table name and row index), so
        // it stays the same when field values change.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Standard 17/31 combination over path, table name and row index; a null path or table
        // name contributes 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the long row index into an int by XOR-ing its high and low halves. Row 5 gives 5,
        // and row 4294967296 gives 4294967297, which narrows to 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass() must match exactly, so an unmanaged RealmChapterRecently never equals a
        // proxy, even with identical field values.
        if (o == null || getClass() != o.getClass()) return false;

        RealmChapterRecentlyRealmProxy aRealmChapterRecently = (RealmChapterRecentlyRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aRealmChapterRecently.proxyState.getRealm$realm().getPath();
        // Null-safe path comparison: two null paths count as equal, while a null and a non-null
        // path do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRealmChapterRecently.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The last test is the row index; together with path and table name it matches the inputs
        // of hashCode, so equal objects hash equally.
        if (proxyState.getRow$realm().getIndex() != aRealmChapterRecently.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    // Returns the schema of this class, creating it if it does not exist yet.
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        // An existing schema is returned as found, without checking its fields against the five
        // added below.
        if (!realmSchema.contains("RealmChapterRecently")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("RealmChapterRecently");
            // id alone is passed true, true; the check in validateTable(SharedRealm, boolean)
            // requires it to be the primary key with an index.
            realmObjectSchema.add("id", RealmFieldType.STRING, true, true, false);
            // The other four fields are added with false, false, so none of them is a key or
            // indexed.
            realmObjectSchema.add("idComic", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("positionChap", RealmFieldType.INTEGER, false, false, false);
            realmObjectSchema.add("positionPage", RealmFieldType.INTEGER, false, false, false);
            realmObjectSchema.add("chapterName", RealmFieldType.STRING, false, false, false);
            return realmObjectSchema;
        }
        return realmSchema.get("RealmChapterRecently");
    }

    // Checks the stored table against this class and returns its column indices.
    public static RealmChapterRecentlyColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        // The name must match getTableName(); if the table is absent, the else branch throws at
        // the end.
        if (sharedRealm.hasTable("class_RealmChapterRecently")) {
            Table table = sharedRealm.getTable("class_RealmChapterRecently");
            final long columnCount = table.getColumnCount();
            // Fewer than 5 columns always fails. More than 5 fails unless allowExtraColumns is
            // true: for example, 6 columns with the flag set only logs and continues.
            if (columnCount != 5) {
                if (columnCount < 5) {
                    throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 5 but was " + columnCount);
                }
                if (allowExtraColumns) {
                    RealmLog.debug("Field count is more than expected - expected 5 but was %1$d", columnCount);
                } else {
                    throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 5 but was " + columnCount);
                }
            }
            // The map covers every stored column, extras included; the checks below look up only
            // the five expected names.
            Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
            for (long i = 0; i < columnCount; i++) {
                columnTypes.put(table.getColumnName(i), table.getColumnType(i));
            }

            // Built before the key checks, which compare the table's key column with
            // columnInfo.idIndex.
            final RealmChapterRecentlyColumnInfo columnInfo = new RealmChapterRecentlyColumnInfo(sharedRealm, table);

            // The primary key must be defined and must be the 'id' column.
            if (!table.hasPrimaryKey()) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field 'id' in existing Realm file. @PrimaryKey was added.");
            }
            // Compares the stored primary-key column with the index resolved for id. On a
            // mismatch, the message names the column that currently holds the key.
            if (table.getPrimaryKey() != columnInfo.idIndex) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key annotation definition was changed, from field " + table.getColumnName(table.getPrimaryKey()) + " to field id");
            }

            // Presence is checked before type, because get on a missing name returns null, which
            // would otherwise produce the type message instead.
            if (!columnTypes.containsKey("id")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("id") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'id' in existing Realm file.");
            }
            // Every column, id included, must pass table.isColumnNullable(index), or the file needs
            // a migration.
            if (!table.isColumnNullable(columnInfo.idIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "@PrimaryKey field 'id' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
            }
            // The index check resolves id by name through getColumnIndex instead of using
            // columnInfo.idIndex.
            if (!table.hasSearchIndex(table.getColumnIndex("id"))) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
            }
            if (!columnTypes.containsKey("idComic")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'idComic' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("idComic") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'idComic' in existing Realm file.");
            }
            // Each remaining field follows the same order: it must exist, have the right type and
            // be nullable.
            if (!table.isColumnNullable(columnInfo.idComicIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'idComic' is required. Either set @Required to field 'idComic' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("positionChap")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'positionChap' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("positionChap") != RealmFieldType.INTEGER) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Integer' for field 'positionChap' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.positionChapIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'positionChap' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'positionChap' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("positionPage")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'positionPage' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("positionPage") != RealmFieldType.INTEGER) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Integer' for field 'positionPage' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.positionPageIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'positionPage' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'positionPage' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("chapterName")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'chapterName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("chapterName") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'chapterName' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.chapterNameIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'chapterName' is required. Either set @Required to field 'chapterName' or migrate using RealmObjectSchema.setNullable().");
            }
            // Returned only after all checks pass; this is the info later placed on objectContext
            // for proxies of this class.
            return columnInfo;
        } else {
            // A missing table is reported as needing migration rather than being created here.
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'RealmChapterRecently' class is missing from the schema for this Realm.");
        }
    }

    /**
     * Must match the name checked in validateTable(SharedRealm, boolean): "class_" plus the class
     * name.
     */
    public static String getTableName() {
        // validateTable and copyOrUpdate reach the same table by other means: the literal name and
        // realm.getTable(RealmChapterRecently.class).
        return "class_RealmChapterRecently";
    }

    // Copies the object into the realm, updating an existing row with the same id if update is set.
    public static RealmChapterRecently copyOrUpdate(Realm realm, RealmChapterRecently object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // An object already managed by a Realm with the same path is returned without copying; one
        // whose Realm differs in threadId is rejected first.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // The thread check runs before the path check, so an object from another thread is
            // rejected even when it belongs to the same file.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // An object already managed by the same file is returned as is. One managed by a
            // different file on the same thread falls through and is copied.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each input object to its managed result, so an object met twice in one
        // copy operation yields a single managed object.
        RealmModel cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (RealmChapterRecently) cachedRealmObject;
        }
        RealmChapterRecently realmObject = null;
        // canUpdate starts as the caller's flag and is cleared when no row has this id, which
        // turns the call into a plain copy.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(RealmChapterRecently.class);
            final long pkColumnIndex = table.getPrimaryKey();
            String value = ((RealmChapterRecentlyRealmProxyInterface) object).realmGet$id();
            // -1 means that no row with this primary key exists.
            long rowIndex = -1L;
            if (value == null) {
                // A null id is a legal key here, so it is searched for with findFirstNull rather
                // than by string match.
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            if (rowIndex != -1L) {
                try {
                    // The context must be set before the proxy is built, because
                    // realm$injectObjectContext reads it from BaseRealm.objectContext; the finally
                    // calls objectContext.clear() even if construction throws.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(RealmChapterRecently.class), false, Collections.<String> emptyList());
                    realmObject = new io.realm.RealmChapterRecentlyRealmProxy();
                    // The new proxy is cached under the input object before its fields are
                    // overwritten by update.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            } else {
                // No matching row: control falls through to copy, which creates a row with this
                // id.
                canUpdate = false;
            }
        }
        if (canUpdate) {
            // Overwrites all non-key fields of the found row with the values of the input object.
            return update(realm, realmObject, object, cache);
        } else {
            // The update flag is passed on even though copy does not read it.
            return copy(realm, object, update, cache);
        }
    }

    // Creates a new managed object with the values of newObject.
    public static RealmChapterRecently copy(Realm realm, RealmChapterRecently newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Checks the cache again, because copy can also be called directly, not only from
        // copyOrUpdate.
        RealmModel cachedRealmObject = (RealmObjectProxy) cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RealmChapterRecently) cachedRealmObject;
        }
        // The id goes in at creation because realmSet$id never writes it on a managed object.
        RealmChapterRecently realmObject = realm.createObjectInternal(RealmChapterRecently.class, ((RealmChapterRecentlyRealmProxyInterface) newObject).realmGet$id(), false, Collections.<String>emptyList());
        // The cache entry is added before the fields are filled, matching the order used in
        // createDetachedCopy.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((RealmChapterRecentlyRealmProxyInterface) realmObject).realmSet$idComic(((RealmChapterRecentlyRealmProxyInterface) newObject).realmGet$idComic());
        ((RealmChapterRecentlyRealmProxyInterface) realmObject).realmSet$positionChap(((RealmChapterRecentlyRealmProxyInterface) newObject).realmGet$positionChap());
        ((RealmChapterRecentlyRealmProxyInterface) realmObject).realmSet$positionPage(((RealmChapterRecentlyRealmProxyInterface) newObject).realmGet$positionPage());
        ((RealmChapterRecentlyRealmProxyInterface) realmObject).realmSet$chapterName(((RealmChapterRecentlyRealmProxyInterface) newObject).realmGet$chapterName());
        // The returned object is the managed proxy, not the input, which copyOrUpdate's callers
        // receive unchanged.
        return realmObject;
    }
}
