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

/**
 * Proxy that keeps the five fields of RealmChapterRecently in a table row; every getter and setter
 * goes through proxyState.
 */
public class RealmChapterRecentlyRealmProxy extends RealmChapterRecently
        implements RealmObjectProxy, RealmChapterRecentlyRealmProxyInterface {

    /**
     * Holds each field's column index, looked up by name, so reading a field never depends on the
     * column order in the file.
     */
    static final class RealmChapterRecentlyColumnInfo extends ColumnInfo {
        // Column indices of id, idComic, positionChap, positionPage and chapterName.
        long a;
        long b;
        long c;
        long d;
        long e;

        RealmChapterRecentlyColumnInfo(SharedRealm realm, Table table) {
            // The count passed to super matches the five columns resolved below.
            super(5);
            this.a = a(table, "id", RealmFieldType.STRING);
            this.b = a(table, "idComic", RealmFieldType.STRING);
            this.c = a(table, "positionChap", RealmFieldType.INTEGER);
            this.d = a(table, "positionPage", RealmFieldType.INTEGER);
            this.e = a(table, "chapterName", RealmFieldType.STRING);
        }

        RealmChapterRecentlyColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            a(src, this);
        }

        @Override
        protected final ColumnInfo a(boolean mutable) {
            return new RealmChapterRecentlyColumnInfo(this, mutable);
        }

        @Override
        protected final void a(ColumnInfo src, ColumnInfo dst) {
            final RealmChapterRecentlyColumnInfo srcInfo = (RealmChapterRecentlyColumnInfo) src;
            final RealmChapterRecentlyColumnInfo dstInfo = (RealmChapterRecentlyColumnInfo) dst;
            dstInfo.a = srcInfo.a;
            dstInfo.b = srcInfo.b;
            dstInfo.c = srcInfo.c;
            dstInfo.d = srcInfo.d;
            dstInfo.e = srcInfo.e;
        }
    }

    private RealmChapterRecentlyColumnInfo columnInfo;
    private ProxyState<RealmChapterRecently> proxyState;
    /**
     * Same names and order as the schema built in a(RealmSchema).
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("idComic");
        fieldNames.add("positionChap");
        fieldNames.add("positionPage");
        fieldNames.add("chapterName");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    RealmChapterRecentlyRealmProxy() {
        proxyState.f();
    }

    @Override
    public void D_() {
        // Only the first call takes the context; later calls keep the existing state and column
        // info.
        if (proxyState == null) {
            // Reads the context placed on BaseRealm.g by the creating code, so it must be set
            // before this proxy is constructed.
            final BaseRealm.RealmObjectContext context = BaseRealm.g.get();
            this.columnInfo = (RealmChapterRecentlyColumnInfo) context.c();
            this.proxyState = new ProxyState<RealmChapterRecently>(this);
            proxyState.a(context.a());
            proxyState.a(context.b());
            proxyState.a(context.d());
            proxyState.a(context.e());
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String d() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().k(columnInfo.a);
    }

    @Override
    public void c(String value) {
        if (proxyState.e()) {
            // The primary key is only assigned when the object is created.
            return;
        } else {
            proxyState.a().e();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String e() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().k(columnInfo.b);
    }

    @Override
    public void d(String value) {
        // With proxyState.e() true, the value is written only when proxyState.c() also holds;
        // otherwise it is dropped without error.
        if (proxyState.e()) {
            if (proxyState.c()) {
                final Row row = this.proxyState.b();
                // Null goes through its own overload rather than being written as a string.
                if (value == null) {
                    row.b().a(columnInfo.b, row.c(), true);
                } else {
                    row.b().a(columnInfo.b, row.c(), (String) value, true);
                }
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.b);
            } else {
                proxyState.b().a(columnInfo.b, (String) value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Integer f() {
        proxyState.a().e();
        if (proxyState.b().b(columnInfo.c)) {
            return null;
        } else {
            // A stored value beyond int range keeps only its low 32 bits here: 4294967297 reads
            // back as 1.
            return (int) proxyState.b().f(columnInfo.c);
        }
    }

    @Override
    public void c(Integer value) {
        if (proxyState.e()) {
            if (proxyState.c()) {
                final Row row = this.proxyState.b();
                if (value == null) {
                    row.b().a(columnInfo.c, row.c(), true);
                } else {
                    row.b().a(columnInfo.c, row.c(), (long) value, true);
                }
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.c);
            } else {
                // The Integer unboxes to int and widens to long, so every value written here fits
                // back into int on read.
                proxyState.b().a(columnInfo.c, (long) value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Integer g() {
        proxyState.a().e();
        if (proxyState.b().b(columnInfo.d)) {
            return null;
        } else {
            return (int) proxyState.b().f(columnInfo.d);
        }
    }

    @Override
    public void d(Integer value) {
        if (proxyState.e()) {
            if (proxyState.c()) {
                final Row row = this.proxyState.b();
                if (value == null) {
                    row.b().a(columnInfo.d, row.c(), true);
                } else {
                    row.b().a(columnInfo.d, row.c(), (long) value, true);
                }
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.d);
            } else {
                proxyState.b().a(columnInfo.d, (long) value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String h() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().k(columnInfo.e);
    }

    @Override
    public void e(String value) {
        if (proxyState.e()) {
            if (proxyState.c()) {
                final Row row = this.proxyState.b();
                if (value == null) {
                    row.b().a(columnInfo.e, row.c(), true);
                } else {
                    row.b().a(columnInfo.e, row.c(), (String) value, true);
                }
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.e);
            } else {
                proxyState.b().a(columnInfo.e, (String) value);
            }
        }
    }

    @Override
    public ProxyState<?> E_() {
        return proxyState;
    }

    // Creates an unmanaged copy of the object, down to the given depth.
    public static RealmChapterRecently a(RealmChapterRecently realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        RealmChapterRecently unmanagedObject;
        // Past maxDepth, or for a null source, the result is null rather than a partial copy.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        // A copy first made at the same or a shallower depth is returned as is; one made deeper is
        // refilled and its depth lowered.
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (RealmChapterRecently) cachedObject.b;
            } else {
                unmanagedObject = (RealmChapterRecently) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        } else {
            unmanagedObject = new RealmChapterRecently();
            // The copy is cached before its fields are filled, keyed by the source object.
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((RealmChapterRecentlyRealmProxyInterface) unmanagedObject).c(((RealmChapterRecentlyRealmProxyInterface) realmObject).d());
        ((RealmChapterRecentlyRealmProxyInterface) unmanagedObject).d(((RealmChapterRecentlyRealmProxyInterface) realmObject).e());
        ((RealmChapterRecentlyRealmProxyInterface) unmanagedObject).c(((RealmChapterRecentlyRealmProxyInterface) realmObject).f());
        ((RealmChapterRecentlyRealmProxyInterface) unmanagedObject).d(((RealmChapterRecentlyRealmProxyInterface) realmObject).g());
        ((RealmChapterRecentlyRealmProxyInterface) unmanagedObject).e(((RealmChapterRecentlyRealmProxyInterface) realmObject).h());
        return unmanagedObject;
    }

    // Copies all non-key fields of newObject into the managed realmObject.
    static RealmChapterRecently a(Realm realm, RealmChapterRecently realmObject, RealmChapterRecently newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((RealmChapterRecentlyRealmProxyInterface) realmObject).d(((RealmChapterRecentlyRealmProxyInterface) newObject).e());
        ((RealmChapterRecentlyRealmProxyInterface) realmObject).c(((RealmChapterRecentlyRealmProxyInterface) newObject).f());
        ((RealmChapterRecentlyRealmProxyInterface) realmObject).d(((RealmChapterRecentlyRealmProxyInterface) newObject).g());
        ((RealmChapterRecentlyRealmProxyInterface) realmObject).e(((RealmChapterRecentlyRealmProxyInterface) newObject).h());
        // The id field is not copied above: on a managed object c either returns or throws, never
        // writes.
        return realmObject;
    }

    @Override
    public String toString() {
        // When RealmObject.isValid(this) fails no field is read; only the fixed text is returned.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmChapterRecently = proxy[");
        stringBuilder.append("{id:");
        // Each getter runs twice, once for the null test and once for the text.
        stringBuilder.append(d() != null ? d() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{idComic:");
        stringBuilder.append(e() != null ? e() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{positionChap:");
        stringBuilder.append(f() != null ? f() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{positionPage:");
        stringBuilder.append(g() != null ? g() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{chapterName:");
        stringBuilder.append(h() != null ? h() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // The hash uses only where the row lives (the a().f() string, table name and row index),
        // so it stays the same when field values change.
        String realmName = proxyState.a().f();
        String tableName = proxyState.b().b().h();
        long rowIndex = proxyState.b().c();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int; for 4294967297 (2^32 + 1) this gives 2^32, which
        // casts to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass() rather than instanceof, so only proxies of exactly this class can be equal;
        // the three values compared match those hashCode uses.
        if (o == null || getClass() != o.getClass()) return false;

        RealmChapterRecentlyRealmProxy aRealmChapterRecently = (RealmChapterRecentlyRealmProxy)o;

        String path = proxyState.a().f();
        String otherPath = aRealmChapterRecently.proxyState.a().f();
        // Two null values count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.b().b().h();
        String otherTableName = aRealmChapterRecently.proxyState.b().b().h();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.b().c() != aRealmChapterRecently.proxyState.b().c()) return false;

        return true;
    }

    // Returns the schema of this class, creating it if it does not exist yet.
    public static RealmObjectSchema a(RealmSchema realmSchema) {
        if (!realmSchema.c("RealmChapterRecently")) {
            RealmObjectSchema realmObjectSchema = realmSchema.b("RealmChapterRecently");
            // id alone is passed true, true; the check in a(SharedRealm, boolean) requires it to
            // be the primary key with an index.
            realmObjectSchema.b("id", RealmFieldType.STRING, true, true, false);
            realmObjectSchema.b("idComic", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.b("positionChap", RealmFieldType.INTEGER, false, false, false);
            realmObjectSchema.b("positionPage", RealmFieldType.INTEGER, false, false, false);
            realmObjectSchema.b("chapterName", RealmFieldType.STRING, false, false, false);
            return realmObjectSchema;
        }
        // An existing class is returned unchanged, even if its fields differ from the ones above.
        return realmSchema.a("RealmChapterRecently");
    }

    // Checks the stored table against this class and returns its column indices.
    public static RealmChapterRecentlyColumnInfo a(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (sharedRealm.a("class_RealmChapterRecently")) {
            Table table = sharedRealm.b("class_RealmChapterRecently");
            final long columnCount = table.b();
            // Fewer than 5 columns always fails; more are tolerated, with a log entry, only when
            // allowExtraColumns is set.
            if (columnCount != 5) {
                if (columnCount < 5) {
                    throw new RealmMigrationNeededException(sharedRealm.g(), "Field count is less than expected - expected 5 but was " + columnCount);
                }
                if (allowExtraColumns) {
                    RealmLog.a("Field count is more than expected - expected 5 but was %1$d", columnCount);
                } else {
                    throw new RealmMigrationNeededException(sharedRealm.g(), "Field count is more than expected - expected 5 but was " + columnCount);
                }
            }
            Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
            // Types are keyed by column name, so the checks below do not depend on column order.
            for (long i = 0; i < columnCount; i++) {
                columnTypes.put(table.b(i), table.c(i));
            }

            // Built before the key checks, which compare the table's key column with columnInfo.a.
            final RealmChapterRecentlyColumnInfo columnInfo = new RealmChapterRecentlyColumnInfo(sharedRealm, table);

            // The primary key must be defined and must be the 'id' column.
            if (!table.d()) {
                throw new RealmMigrationNeededException(sharedRealm.g(), "Primary key not defined for field 'id' in existing Realm file. @PrimaryKey was added.");
            }
            if (table.c() != columnInfo.a) {
                throw new RealmMigrationNeededException(sharedRealm.g(), "Primary Key annotation definition was changed, from field " + table.b(table.c()) + " to field id");
            }

            if (!columnTypes.containsKey("id")) {
                throw new RealmMigrationNeededException(sharedRealm.g(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("id") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.g(), "Invalid type 'String' for field 'id' in existing Realm file.");
            }
            // Every column, id included, must pass table.a(index), or the file needs a migration.
            if (!table.a(columnInfo.a)) {
                throw new RealmMigrationNeededException(sharedRealm.g(), "@PrimaryKey field 'id' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
            }
            if (!table.k(table.a("id"))) {
                throw new RealmMigrationNeededException(sharedRealm.g(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
            }
            if (!columnTypes.containsKey("idComic")) {
                throw new RealmMigrationNeededException(sharedRealm.g(), "Missing field 'idComic' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("idComic") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.g(), "Invalid type 'String' for field 'idComic' in existing Realm file.");
            }
            if (!table.a(columnInfo.b)) {
                throw new RealmMigrationNeededException(sharedRealm.g(), "Field 'idComic' is required. Either set @Required to field 'idComic' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("positionChap")) {
                throw new RealmMigrationNeededException(sharedRealm.g(), "Missing field 'positionChap' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("positionChap") != RealmFieldType.INTEGER) {
                throw new RealmMigrationNeededException(sharedRealm.g(), "Invalid type 'Integer' for field 'positionChap' in existing Realm file.");
            }
            if (!table.a(columnInfo.c)) {
                throw new RealmMigrationNeededException(sharedRealm.g(), "Field 'positionChap' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'positionChap' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("positionPage")) {
                throw new RealmMigrationNeededException(sharedRealm.g(), "Missing field 'positionPage' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("positionPage") != RealmFieldType.INTEGER) {
                throw new RealmMigrationNeededException(sharedRealm.g(), "Invalid type 'Integer' for field 'positionPage' in existing Realm file.");
            }
            if (!table.a(columnInfo.d)) {
                throw new RealmMigrationNeededException(sharedRealm.g(), "Field 'positionPage' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'positionPage' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("chapterName")) {
                throw new RealmMigrationNeededException(sharedRealm.g(), "Missing field 'chapterName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("chapterName") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.g(), "Invalid type 'String' for field 'chapterName' in existing Realm file.");
            }
            if (!table.a(columnInfo.e)) {
                throw new RealmMigrationNeededException(sharedRealm.g(), "Field 'chapterName' is required. Either set @Required to field 'chapterName' or migrate using RealmObjectSchema.setNullable().");
            }
            return columnInfo;
        } else {
            throw new RealmMigrationNeededException(sharedRealm.g(), "The 'RealmChapterRecently' class is missing from the schema for this Realm.");
        }
    }

    /**
     * Must match the name checked in a(SharedRealm, boolean): "class_" plus the class name.
     */
    public static String i() {
        return "class_RealmChapterRecently";
    }

    // Copies the object into the realm, updating an existing row with the same id if update is set.
    public static RealmChapterRecently a(Realm realm, RealmChapterRecently object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // An object already managed by a Realm with the same f() is returned without copying; one
        // whose Realm differs in c is rejected first.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).E_().a() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).E_().a();
            if (otherRealm.c != realm.c) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.f().equals(realm.f())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.g.get();
        // A source already in the cache returns its earlier result, so it is not copied twice.
        RealmModel cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (RealmChapterRecently) cachedRealmObject;
        }
        RealmChapterRecently realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.b(RealmChapterRecently.class);
            final long pkColumnIndex = table.c();
            String value = ((RealmChapterRecentlyRealmProxyInterface) object).d();
            // -1 means that no row with this primary key exists.
            long rowIndex = -1L;
            // A null id is looked up with its own call; -1 still means no match.
            if (value == null) {
                rowIndex = table.l(pkColumnIndex);
            } else {
                rowIndex = table.a(pkColumnIndex, value);
            }
            if (rowIndex != -1L) {
                try {
                    // The context must be set before the proxy is built, because D_ reads it from
                    // BaseRealm.g; the finally calls objectContext.f() even if construction
                    // throws.
                    objectContext.a(realm, table.f(rowIndex), realm.f.d(RealmChapterRecently.class), false, Collections.<String> emptyList());
                    realmObject = new io.realm.RealmChapterRecentlyRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.f();
                }
            } else {
                // No row has this id, so a new object is created instead.
                canUpdate = false;
            }
        }
        if (canUpdate) {
            return a(realm, realmObject, object, cache);
        } else {
            return b(realm, object, update, cache);
        }
    }

    // Creates a new managed object with the values of newObject.
    public static RealmChapterRecently b(Realm realm, RealmChapterRecently newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmModel cachedRealmObject = (RealmObjectProxy) cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RealmChapterRecently) cachedRealmObject;
        }
        // The id goes in at creation because the c setter never writes it on a managed object.
        RealmChapterRecently realmObject = realm.createObjectInternal(RealmChapterRecently.class, ((RealmChapterRecentlyRealmProxyInterface) newObject).d(), false, Collections.<String>emptyList());
        // Cached before the other fields are set, so a repeated source resolves to this object.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((RealmChapterRecentlyRealmProxyInterface) realmObject).d(((RealmChapterRecentlyRealmProxyInterface) newObject).e());
        ((RealmChapterRecentlyRealmProxyInterface) realmObject).c(((RealmChapterRecentlyRealmProxyInterface) newObject).f());
        ((RealmChapterRecentlyRealmProxyInterface) realmObject).d(((RealmChapterRecentlyRealmProxyInterface) newObject).g());
        ((RealmChapterRecentlyRealmProxyInterface) realmObject).e(((RealmChapterRecentlyRealmProxyInterface) newObject).h());
        return realmObject;
    }
}
