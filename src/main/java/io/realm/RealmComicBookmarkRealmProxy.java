/*
 * Backs RealmComicBookmark objects with rows of the class_RealmComicBookmark table. Each accessor
 * reads or writes a string cell of the row held in proxyState, using column indices cached in a
 * RealmComicBookmarkColumnInfo. Static helpers declare the schema, check an existing table against
 * the four expected string columns and return their indices, and move data between unmanaged and
 * managed objects. copyOrUpdate fills the per-thread BaseRealm.objectContext before constructing a
 * proxy and clears it afterwards, and realm$injectObjectContext takes the realm, row and column
 * info from that context. The id column is the primary key, and its setter is a no-op during
 * construction and throws afterwards; equals and hashCode compare realm path, table name and row
 * index rather than field values.
 */
package io.realm;

import com.pridavan.thichtruyentranh.model.local.RealmComicBookmark;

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

/**
 * Extends the model class so that a proxy can be used wherever a RealmComicBookmark is expected.
 * Every getter and every post-construction setter first calls checkIfValid on the owning realm, so
 * each access passes that check before the row is touched.
 */
public class RealmComicBookmarkRealmProxy extends RealmComicBookmark
    implements RealmObjectProxy, RealmComicBookmarkRealmProxyInterface {

    /**
     * Column indices for the four fields. Adding a field means extending the constructor, the copy
     * in copy(ColumnInfo, ColumnInfo) and the count passed to super.
     */
    static final class RealmComicBookmarkColumnInfo extends ColumnInfo {
        /**
         * Each index is the value addColumnDetails returned for the named column; validateTable
         * and the setters use these indices to address cells of the row.
         */
        long idIndex;
        long imageIndex;
        long nameIndex;
        long authorIndex;

        /**
         * Looks up each of the four columns in the table by name and type; the count of 4 given to
         * super matches the four addColumnDetails calls.
         */
        RealmComicBookmarkColumnInfo(SharedRealm sharedRealm, Table table) {
            super(4);
            this.idIndex = addColumnDetails(table, "id", RealmFieldType.STRING);
            this.imageIndex = addColumnDetails(table, "image", RealmFieldType.STRING);
            this.nameIndex = addColumnDetails(table, "name", RealmFieldType.STRING);
            this.authorIndex = addColumnDetails(table, "author", RealmFieldType.STRING);
        }

        /**
         * Copy constructor; the indices are carried over by copy(src, this), so it must stay in
         * step with the field list below.
         */
        RealmComicBookmarkColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            // Goes through the copy constructor, so the four indices are carried over and the
            // mutable flag is handed to ColumnInfo.
            return new RealmComicBookmarkColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both sides are cast, so passing a ColumnInfo of another class throws
            // ClassCastException.
            final RealmComicBookmarkColumnInfo src = (RealmComicBookmarkColumnInfo) rawSrc;
            final RealmComicBookmarkColumnInfo dst = (RealmComicBookmarkColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.imageIndex = src.imageIndex;
            dst.nameIndex = src.nameIndex;
            dst.authorIndex = src.authorIndex;
        }
    }

    /**
     * Field names in column order, wrapped as an unmodifiable list so the contents cannot be
     * altered after class loading.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<>();
        fieldNames.add("id");
        fieldNames.add("image");
        fieldNames.add("name");
        fieldNames.add("author");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Both stay null until realm$injectObjectContext runs, and every accessor, equals and hashCode
     * dereference them.
     */
    private RealmComicBookmarkColumnInfo columnInfo;
    private ProxyState<RealmComicBookmark> proxyState;

    /**
     * proxyState must already be set when this body runs, or the call throws NullPointerException.
     * realm$injectObjectContext() is the only method shown that assigns it.
     */
    RealmComicBookmarkRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // A second call returns at once, so a proxy that is already bound keeps its original realm
        // and row.
        if (proxyState != null) {
            return;
        }
        // Reads the per-thread context the caller filled before construction, as copyOrUpdate does
        // with objectContext.set; an empty context would leave the proxy without a row.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (RealmComicBookmarkColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<RealmComicBookmark>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // acceptDefaultValue decides whether setters called while the proxy is under construction
        // write to the row at all; see realmSet$image.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public String realmGet$id() {
        // The validity check runs before the cell is read, so a realm that fails checkIfValid is
        // reported before the row is used.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.idIndex);
    }

    @Override
    public void realmSet$id(String value) {
        // During construction the call is ignored; copy passes the id to createObjectInternal, so
        // the key is already in the row.
        if (proxyState.isUnderConstruction()) {
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Once construction has finished, any call throws, even one that passes the id already
        // stored.
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public String realmGet$image() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.imageIndex);
    }

    @Override
    public void realmSet$image(String value) {
        // Under construction, the value is written only when acceptDefaultValue is true, and it
        // goes through Table.setNull or setString with the trailing flag true instead of through
        // the Row; otherwise the call is dropped.
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                // null becomes a null cell; validateTable requires the image column to be
                // nullable, so this write is allowed.
                if (value == null) {
                    row.getTable().setNull(columnInfo.imageIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.imageIndex, row.getIndex(), value, true);
                }
            }
        }
        else {
            // After construction, the write goes through the Row once checkIfValid has run, with
            // the same null handling.
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.imageIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.imageIndex, value);
            }
        }
    }

    @Override
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.nameIndex);
    }

    @Override
    public void realmSet$name(String value) {
        // Same two-branch pattern as realmSet$image, applied to the name column.
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.nameIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.nameIndex, row.getIndex(), value, true);
                }
            }
        }
        else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.nameIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.nameIndex, value);
            }
        }
    }

    @Override
    public String realmGet$author() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.authorIndex);
    }

    @Override
    public void realmSet$author(String value) {
        // Same two-branch pattern as realmSet$image, applied to the author column.
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.authorIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.authorIndex, row.getIndex(), value, true);
                }
            }
        }
        else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.authorIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.authorIndex, value);
            }
        }
    }

    /**
     * Creates the class only when the schema lacks it; an existing definition is returned
     * unchanged even if its fields differ. id is the only field added with its first two flags
     * set, and validateTable later expects that column to be the primary key with a search index.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        RealmObjectSchema realmObjectSchema;
        if (!realmSchema.contains("RealmComicBookmark")) {
            realmObjectSchema = realmSchema.create("RealmComicBookmark");
            realmObjectSchema.add("id", RealmFieldType.STRING, true, true, false);
            realmObjectSchema.add("image", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("name", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("author", RealmFieldType.STRING, false, false, false);
        } else {
            realmObjectSchema = realmSchema.get("RealmComicBookmark");
        }
        return realmObjectSchema;
    }

    /**
     * Checks, in order: the table exists, the column count, the primary key, then the presence,
     * type and nullability of each field, throwing RealmMigrationNeededException at the first
     * mismatch. On success it returns the indices looked up by name. Example: a table with 5
     * columns gets past the count check only when allowExtraColumns is true, and is then just
     * logged; a table with 3 columns always fails.
     */
    public static RealmComicBookmarkColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_RealmComicBookmark")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'RealmComicBookmark' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_RealmComicBookmark");
        final long columnCount = table.getColumnCount();
        if (columnCount != 4) {
            if (columnCount < 4) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 4 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 4 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 4 but was " + columnCount);
            }
        }
        // Maps every column, extras included, from name to type, so the per-field checks find
        // fields by name and not by position.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the primary-key checks because the primary-key column is compared with
        // columnInfo.idIndex.
        final RealmComicBookmarkColumnInfo columnInfo = new RealmComicBookmarkColumnInfo(sharedRealm, table);

        // The table must have a primary key, and it must sit on the column found under the name
        // id.
        if (!table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field 'id' in existing Realm file. @PrimaryKey was added.");
        }
        if (table.getPrimaryKey() != columnInfo.idIndex) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key annotation definition was changed, from field " + table.getColumnName(table.getPrimaryKey()) + " to field id");
        }
        // Each of the four fields then gets the same three checks in turn: present, of type
        // STRING, and nullable.
        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'id' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "@PrimaryKey field 'id' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        }
        // Beyond the checks shared with the other fields, id also needs a search index.
        if (!table.hasSearchIndex(table.getColumnIndex("id"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("image")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'image' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("image") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'image' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.imageIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'image' is required. Either set @Required to field 'image' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("name")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'name' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.nameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'name' is required. Either set @Required to field 'name' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("author")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'author' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("author") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'author' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.authorIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'author' is required. Either set @Required to field 'author' or migrate using RealmObjectSchema.setNullable().");
        }
        return columnInfo;
    }

    /**
     * Matches the table name that validateTable looks up, with the class_ prefix before the model
     * name.
     */
    public static String getTableName() {
        return "class_RealmComicBookmark";
    }

    @SuppressWarnings("cast")
    public static RealmComicBookmark copyOrUpdate(Realm realm, RealmComicBookmark object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // A managed object that belongs to a realm on another thread is rejected before any lookup
        // or copy.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // An object already managed by a realm at the same path is returned as is, with no copy
        // and no update.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // cache maps source objects to the managed objects made for them in this pass, so an
        // object reached twice is written only once.
        RealmModel realmObject = (RealmModel) cache.get(object);
        if (realmObject != null) {
            return (RealmComicBookmark) realmObject;
        } else {
            RealmComicBookmark realmObject2 = null;
            boolean canUpdate = update;
            // With update true, this looks for an existing row whose key equals the source's id; a
            // null id searches for the row whose key is null.
            if (canUpdate) {
                Table table = realm.getTable(RealmComicBookmark.class);
                long pkColumnIndex = table.getPrimaryKey();
                String value = ((RealmComicBookmarkRealmProxyInterface) object).realmGet$id();
                long rowIndex;
                if (value == null) {
                    rowIndex = table.findFirstNull(pkColumnIndex);
                } else {
                    rowIndex = table.findFirstString(pkColumnIndex, value);
                }
                // -1 means no row matched, so canUpdate is cleared and the object is inserted
                // through copy instead.
                if (rowIndex != -1L) {
                    try {
                        // The context must be filled before the proxy is constructed because
                        // realm$injectObjectContext() reads it. The finally block clears it even if
                        // construction throws.
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(RealmComicBookmark.class), false, Collections.<String> emptyList());
                        realmObject2 = new RealmComicBookmarkRealmProxy();
                        cache.put(object, (RealmObjectProxy) realmObject2);
                    } finally {
                        objectContext.clear();
                    }
                } else {
                    canUpdate = false;
                }
            }

            // Example: with update true and id "a" already stored, the existing row's proxy is
            // overwritten by update; with id "b" not found, copy creates a new row.
            if (canUpdate) {
                return update(realm, realmObject2, object, cache);
            } else {
                return copy(realm, object, update, cache);
            }
        }
    }

    /**
     * Creates the row with its primary key set at creation, registers the result in cache before
     * any field is copied, then copies image, name and author through the proxy setters.
     */
    public static RealmComicBookmark copy(Realm realm, RealmComicBookmark newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmModel realmObject = (RealmModel) cache.get(newObject);
        if (realmObject != null) {
            return (RealmComicBookmark) realmObject;
        } else {
            RealmComicBookmark realmObject2 = realm.createObjectInternal(RealmComicBookmark.class, ((RealmComicBookmarkRealmProxyInterface) newObject).realmGet$id(), false, Collections.<String>emptyList());
            cache.put(newObject, (RealmObjectProxy) realmObject2);
            ((RealmComicBookmarkRealmProxyInterface) realmObject2).realmSet$image(((RealmComicBookmarkRealmProxyInterface) newObject).realmGet$image());
            ((RealmComicBookmarkRealmProxyInterface) realmObject2).realmSet$name(((RealmComicBookmarkRealmProxyInterface) newObject).realmGet$name());
            ((RealmComicBookmarkRealmProxyInterface) realmObject2).realmSet$author(((RealmComicBookmarkRealmProxyInterface) newObject).realmGet$author());
            return realmObject2;
        }
    }

    /**
     * Returns an unmanaged RealmComicBookmark holding the same four values. A null input, or
     * currentDepth above maxDepth, gives null; for example, with maxDepth 0 a call at depth 0
     * copies and a call at depth 1 returns null.
     */
    public static RealmComicBookmark createDetachedCopy(RealmComicBookmark realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RealmComicBookmark unmanagedObject;
        if (cachedObject != null) {
            // A copy made at this depth or a shallower one is reused
            if (currentDepth >= cachedObject.minDepth) {
                return (RealmComicBookmark) cachedObject.object;
            }
            // A copy that was cached at a deeper level is reused and refilled, and its minDepth is
            // lowered. Example: cached at depth 2 and reached again at depth 1, its fields are
            // rewritten and minDepth becomes 1.
            unmanagedObject = (RealmComicBookmark) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new RealmComicBookmark();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((RealmComicBookmarkRealmProxyInterface) unmanagedObject).realmSet$id(((RealmComicBookmarkRealmProxyInterface) realmObject).realmGet$id());
        ((RealmComicBookmarkRealmProxyInterface) unmanagedObject).realmSet$image(((RealmComicBookmarkRealmProxyInterface) realmObject).realmGet$image());
        ((RealmComicBookmarkRealmProxyInterface) unmanagedObject).realmSet$name(((RealmComicBookmarkRealmProxyInterface) realmObject).realmGet$name());
        ((RealmComicBookmarkRealmProxyInterface) unmanagedObject).realmSet$author(((RealmComicBookmarkRealmProxyInterface) realmObject).realmGet$author());
        return unmanagedObject;
    }

    /**
     * Overwrites image, name and author of the existing managed object with the source's values.
     * id is not copied, because it is the key that matched in copyOrUpdate.
     */
    static RealmComicBookmark update(Realm realm, RealmComicBookmark realmObject, RealmComicBookmark newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((RealmComicBookmarkRealmProxyInterface) realmObject).realmSet$image(((RealmComicBookmarkRealmProxyInterface) newObject).realmGet$image());
        ((RealmComicBookmarkRealmProxyInterface) realmObject).realmSet$name(((RealmComicBookmarkRealmProxyInterface) newObject).realmGet$name());
        ((RealmComicBookmarkRealmProxyInterface) realmObject).realmSet$author(((RealmComicBookmarkRealmProxyInterface) newObject).realmGet$author());
        return realmObject;
    }

    @Override
    public String toString() {
        // Unset fields print as "null". If RealmObject.isValid(this) is false, only a placeholder
        // is returned.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmComicBookmark = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{image:");
        stringBuilder.append(realmGet$image() != null ? realmGet$image() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{author:");
        stringBuilder.append(realmGet$author() != null ? realmGet$author() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Combines the same three values that equals compares, so equal proxies hash alike.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR of its high and low halves; for example,
        // index 5 contributes 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only an object of the exact same proxy class can be equal, so an unmanaged
        // RealmComicBookmark never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        RealmComicBookmarkRealmProxy aRealmComicBookmark = (RealmComicBookmarkRealmProxy) o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aRealmComicBookmark.proxyState.getRealm$realm().getPath();
        // Null-tolerant comparison, so two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRealmComicBookmark.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The same realm file, table and row index mean the same stored row, whatever the field
        // values are.
        if (proxyState.getRow$realm().getIndex() != aRealmComicBookmark.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
