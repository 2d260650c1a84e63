/*
 * Maps the RealmPage model onto the Realm table "class_RealmPage", which has two nullable string
 * columns, urlPage and pathPage. The static methods build the schema entry, check an existing
 * table and resolve its column indices into a RealmPageColumnInfo, and copy objects into a Realm
 * or out to detached copies. The instance accessors go through proxyState and columnInfo to the
 * backing row. equals and hashCode identify an object by its Realm path, table name and row index,
 * not by its field values.
 */
package io.realm;

import com.pridavan.thichtruyentranh.model.local.RealmPage;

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

/**
 * Managed proxy for RealmPage. Its accessors read and write the backing row instead of Java fields.
 * proxyState and columnInfo stay null until realm$injectObjectContext() runs.
 */
public class RealmPageRealmProxy extends RealmPage
        implements RealmObjectProxy, RealmPageRealmProxyInterface {

    /**
     * Holds the column index of each field within the table, so the accessors can address cells by
     * index instead of looking them up by name on every call.
     */
    static final class RealmPageColumnInfo extends ColumnInfo {
        /**
         * Set either by addColumnDetails in the table constructor or by copy(ColumnInfo,
         * ColumnInfo) in the copying constructor.
         */
        long urlPageIndex;
        long pathPageIndex;

        /**
         * Field copying is done by copy(ColumnInfo, ColumnInfo) below, so a new field must be added
         * there as well.
         */
        RealmPageColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Resolves each field's column in the given table by name and expected type; super(2)
         * passes the field count of this model to the base class.
         */
        RealmPageColumnInfo(SharedRealm sharedRealm, Table table) {
            super(2);
            urlPageIndex = addColumnDetails(table, "urlPage", RealmFieldType.STRING);
            pathPageIndex = addColumnDetails(table, "pathPage", RealmFieldType.STRING);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            // Builds the new instance through the copying constructor, which copies both indices.
            return new RealmPageColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both arguments are cast, so passing the ColumnInfo of another model type throws
            // ClassCastException.
            final RealmPageColumnInfo src = (RealmPageColumnInfo) rawSrc;
            final RealmPageColumnInfo dst = (RealmPageColumnInfo) rawDst;
            dst.urlPageIndex = src.urlPageIndex;
            dst.pathPageIndex = src.pathPageIndex;
        }
    }

    private RealmPageColumnInfo columnInfo;
    private ProxyState<RealmPage> proxyState;
    /**
     * Field names in the same order as the columns; it is wrapped as unmodifiable so callers
     * cannot change it.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("urlPage");
        fieldNames.add("pathPage");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * proxyState must already be set when this body runs, since it is dereferenced directly; once
     * construction is marked finished, the setters no longer take their isUnderConstruction()
     * branch.
     */
    RealmPageRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returning early means a second call keeps the existing state instead of re-reading the
        // per-thread context.
        if (proxyState != null) {
            return;
        }
        // The realm, row, column info and flags come from the per-thread context that the creating
        // Realm filled in; the cast requires that the context holds a RealmPageColumnInfo.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (RealmPageColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<RealmPage>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public String realmGet$urlPage() {
        // The Realm must be usable before the row is read; the result can be null because the
        // column is nullable.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.urlPageIndex);
    }

    @Override
    public void realmSet$urlPage(String value) {
        // During construction the write goes through the Table with a final true argument, and it
        // happens only when default values are accepted; otherwise the Realm is checked first and
        // the write goes through the Row.
        if (proxyState.isUnderConstruction()) {
            // While under construction, only write when default values are accepted.
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                // A null value becomes setNull and any other value becomes setString, because the
                // column is nullable.
                if (value == null) {
                    row.getTable().setNull(columnInfo.urlPageIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.urlPageIndex, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.setNull(columnInfo.urlPageIndex);
            } else {
                row.setString(columnInfo.urlPageIndex, value);
            }
        }
    }

    @Override
    public String realmGet$pathPage() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.pathPageIndex);
    }

    /**
     * Same two-branch rule as realmSet$urlPage, for pathPage.
     */
    @Override
    public void realmSet$pathPage(String value) {
        if (proxyState.isUnderConstruction()) {
            // While under construction, only write when default values are accepted.
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.pathPageIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.pathPageIndex, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.setNull(columnInfo.pathPageIndex);
            } else {
                row.setString(columnInfo.pathPageIndex, value);
            }
        }
    }

    /**
     * Returns the existing "RealmPage" entry unchanged when the schema already has one; otherwise
     * it creates the entry and adds both string fields with all three boolean flags false.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        RealmObjectSchema realmObjectSchema;
        if (!realmSchema.contains("RealmPage")) {
            realmObjectSchema = realmSchema.create("RealmPage");
            realmObjectSchema.add("urlPage", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("pathPage", RealmFieldType.STRING, false, false, false);
        } else {
            realmObjectSchema = realmSchema.get("RealmPage");
        }
        return realmObjectSchema;
    }

    /**
     * Runs the checks in this order: the table exists, there are at least 2 columns, there is no
     * primary key, and each field exists, is STRING and is nullable; any failure throws
     * RealmMigrationNeededException. For example, 3 columns with allowExtraColumns false throws,
     * while with true it only logs a debug message and goes on.
     */
    public static RealmPageColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_RealmPage")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'RealmPage' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_RealmPage");
        final long columnCount = table.getColumnCount();
        if (columnCount != 2) {
            if (columnCount < 2) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 2 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 2 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 2 but was " + columnCount);
            }
        }
        // Every column name is mapped to its type, extra columns included, so the checks below
        // look fields up by name and do not depend on column order.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the field checks because isColumnNullable needs the resolved column
        // indices.
        final RealmPageColumnInfo columnInfo = new RealmPageColumnInfo(sharedRealm, table);

        // The model declares no primary key, so a primary key found in the file counts as a
        // mismatch.
        if (table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.getColumnName(table.getPrimaryKey()) + " was removed.");
        }

        if (!columnTypes.containsKey("urlPage")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'urlPage' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("urlPage") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'urlPage' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.urlPageIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'urlPage' is required. Either set @Required to field 'urlPage' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("pathPage")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'pathPage' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("pathPage") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'pathPage' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.pathPageIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'pathPage' is required. Either set @Required to field 'pathPage' or migrate using RealmObjectSchema.setNullable().");
        }

        return columnInfo;
    }

    public static String getTableName() {
        return "class_RealmPage";
    }

    @SuppressWarnings("cast")
    public static RealmPage createDetachedCopy(RealmPage realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Gives null once the recursion goes past maxDepth or when the input is null; for example,
        // currentDepth 2 with maxDepth 1 yields null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RealmPage unmanagedObject;
        if (cachedObject != null) {
            // Reuse the cached copy if it was made at this depth or shallower.
            if (currentDepth >= cachedObject.minDepth) {
                return (RealmPage) cachedObject.object;
            } else {
                // A copy first made at a deeper level is reused, its recorded depth is lowered,
                // and its fields are filled again below; for example, an entry cached at depth 3
                // and reached now at depth 1 gets minDepth 1.
                unmanagedObject = (RealmPage) cachedObject.object;
                cachedObject.minDepth = currentDepth; // Reset Cache Data
            }
        } else {
            // The new unmanaged object is put in the cache before its fields are filled, keyed by
            // the managed source.
            unmanagedObject = new RealmPage();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((RealmPageRealmProxyInterface) unmanagedObject).realmSet$urlPage(((RealmPageRealmProxyInterface) realmObject).realmGet$urlPage());
        ((RealmPageRealmProxyInterface) unmanagedObject).realmSet$pathPage(((RealmPageRealmProxyInterface) realmObject).realmGet$pathPage());
        // The casts above need both the source and the plain RealmPage copy to implement
        // RealmPageRealmProxyInterface; the getters on a managed source read from its row.
        return unmanagedObject;
    }

    /**
     * Decides in order: a proxy whose Realm belongs to another thread throws, an object already
     * managed at this realm's path is returned as it is, a source already in the cache gives its
     * cached copy, and anything else is copied into the realm.
     */
    public static RealmPage copyOrUpdate(Realm realm, RealmPage realmObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (realmObject instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) realmObject;
            // Rejects a proxy whose Realm's threadId differs from this realm's threadId, before
            // anything is copied.
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null && cachedRealmObject.realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
        }

        // An object already managed by a Realm whose getPath() equals realm.getPath() is returned
        // unchanged, not copied.
        if (realmObject instanceof RealmObjectProxy
                && ((RealmObjectProxy)realmObject).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy)realmObject).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return realmObject;
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache is keyed by the source object, so copying the same source twice during one
        // operation yields a single managed object.
        RealmObjectProxy cachedRealmObject = cache.get(realmObject);
        if (cachedRealmObject != null) {
            return (RealmPage) cachedRealmObject;
        } else {
            return copy(realm, realmObject, update, cache);
        }
    }

    /**
     * Creates a new row through createObjectInternal and copies both fields from the source into
     * it through the proxy interface.
     */
    public static RealmPage copy(Realm realm, RealmPage newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RealmPage) cachedRealmObject;
        } else {
            RealmPage realmObject = realm.createObjectInternal(RealmPage.class, false, Collections.<String>emptyList());
            // The mapping is recorded before the fields are set, so later lookups of the same
            // source find this object.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((RealmPageRealmProxyInterface) realmObject).realmSet$urlPage(((RealmPageRealmProxyInterface) newObject).realmGet$urlPage());
            ((RealmPageRealmProxyInterface) realmObject).realmSet$pathPage(((RealmPageRealmProxyInterface) newObject).realmGet$pathPage());
            return realmObject;
        }
    }


    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Returns fixed text instead of reading columns when RealmObject.isValid(this) is false.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // For urlPage "a" and a null pathPage, the result is "RealmPage =
        // proxy[{urlPage:a},{pathPage:null}]".
        StringBuilder stringBuilder = new StringBuilder("RealmPage = proxy[");
        stringBuilder.append("{urlPage:");
        stringBuilder.append(realmGet$urlPage() != null ? realmGet$urlPage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pathPage:");
        stringBuilder.append(realmGet$pathPage() != null ? realmGet$pathPage() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Combines the same three values that equals compares, so equal proxies get equal hashes;
        // the field values play no part.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the long row index to an int by XORing its high and low halves; for example, index
        // 5 gives 5 ^ 0 = 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass means only another RealmPageRealmProxy can be equal, never a plain
        // RealmPage.
        if (o == null || getClass() != o.getClass()) return false;

        RealmPageRealmProxy aRealmPage = (RealmPageRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aRealmPage.proxyState.getRealm$realm().getPath();
        // The comparison is null-safe: two null paths count as equal, while one null and one
        // non-null path do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRealmPage.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The same path, table and row index mean the same stored row, even when it is read
        // through two different proxy instances.
        if (proxyState.getRow$realm().getIndex() != aRealmPage.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }
}
