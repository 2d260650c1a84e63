/*
 * Backs the comic model with a row of a Realm table, so each getter and setter reads or writes a
 * column of that row instead of a Java field. Column positions come from a ColumnInfo built
 * against the table. realm$injectObjectContext takes the Realm, row, column info and default-value
 * options from BaseRealm.objectContext, which callers fill before constructing a proxy and clear
 * afterward. Setters have two modes: while construction is unfinished they follow the
 * default-value and excluded-field options, and afterward they check the Realm and write to the
 * row directly. The static methods build the schema, check an existing table against it, copy
 * objects into the Realm or update the row with the same id, and make unmanaged copies limited by
 * link depth.
 */
package io.realm;

import com.pridavan.thichtruyentranh.model.local.RealmChapterRecently;
import com.pridavan.thichtruyentranh.model.local.RealmComicRecently;

import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.LinkView;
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
 * Extends the model class, so a proxy returned by the Realm can be used wherever a
 * RealmComicRecently is expected, while its getters and setters are redirected to the table row.
 */
public class RealmComicRecentlyRealmProxy extends RealmComicRecently
        implements RealmObjectProxy, RealmComicRecentlyRealmProxyInterface {

    /**
     * Holds one column index for each of the six fields. Every accessor indexes the row with these
     * values, so an instance must come from the same table that the proxy's row belongs to.
     */
    static final class RealmComicRecentlyColumnInfo extends ColumnInfo {
        long idIndex;
        long imageIndex;
        long nameIndex;
        long authorIndex;
        long readListIndex;
        long currentChapIndex;

        RealmComicRecentlyColumnInfo(SharedRealm realm, Table table) {
            // The count given to the superclass matches the six columns registered below.
            super(6);
            // Each addColumnDetails call records the column under its schema name and type and
            // returns the index that is stored in the matching field.
            idIndex = this.addColumnDetails(table, "id", RealmFieldType.STRING);
            imageIndex = this.addColumnDetails(table, "image", RealmFieldType.STRING);
            nameIndex = this.addColumnDetails(table, "name", RealmFieldType.STRING);
            authorIndex = this.addColumnDetails(table, "author", RealmFieldType.STRING);
            readListIndex = this.addColumnDetails(table, "readList", RealmFieldType.LIST);
            currentChapIndex = this.addColumnDetails(table, "currentChap", RealmFieldType.OBJECT);
        }

        /**
         * Used by copy(boolean). The superclass copies its own state, and the second copy call
         * then fills the six index fields from src.
         */
        RealmComicRecentlyColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            this.copy(src, (ColumnInfo)this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new RealmComicRecentlyColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RealmComicRecentlyColumnInfo src = (RealmComicRecentlyColumnInfo) rawSrc;
            final RealmComicRecentlyColumnInfo dst = (RealmComicRecentlyColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.imageIndex = src.imageIndex;
            dst.nameIndex = src.nameIndex;
            dst.authorIndex = src.authorIndex;
            dst.readListIndex = src.readListIndex;
            dst.currentChapIndex = src.currentChapIndex;
        }
    }

    /**
     * The six field names in schema order. The list is wrapped as unmodifiable, so the shared
     * static list cannot be changed after the class loads.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("image");
        fieldNames.add("name");
        fieldNames.add("author");
        fieldNames.add("readList");
        fieldNames.add("currentChap");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Set only by realm$injectObjectContext. Until then every accessor that reads column indices
     * would fail.
     */
    private RealmComicRecentlyColumnInfo columnInfo;
    /**
     * Stays null until realm$injectObjectContext runs. That method also treats a non-null value as
     * a sign that injection already happened.
     */
    private ProxyState<RealmComicRecently> proxyState;
    /**
     * Cache for realmGet$readList. It is built on the first call, and later calls return the same
     * RealmList object.
     */
    private RealmList<RealmChapterRecently> readListRealmList;

    RealmComicRecentlyRealmProxy() {
        // Marks construction finished, which sends every later setter call down its checked path
        // instead of the construction-time path.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returns early once state exists, so a second call keeps the Realm and row from the first
        // injection.
        if (this.proxyState != null) {
            return;
        }

        // Reads whatever the caller placed on the context. copyOrUpdate sets it just before
        // constructing a proxy and clears it in a finally block.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RealmComicRecentlyColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<RealmComicRecently>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // The default-value flag and the excluded-field list are read only by the
        // construction-time branch of the setters.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$id() {
        // The Realm is checked before the row is touched, so a Realm in a bad state throws before
        // any column access.
        proxyState.getRealm$realm().checkIfValid();
        // validateTable requires the id column to be nullable, so this getter can return null.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$author() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.authorIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<RealmChapterRecently> realmGet$readList() {
        // The Realm check runs even when the cached list is returned.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (readListRealmList != null) {
            return readListRealmList;
        } else {
            // The row's link list is wrapped in a RealmList bound to this proxy's Realm and
            // stored, so it is built only once per proxy.
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.readListIndex);
            readListRealmList = new RealmList<RealmChapterRecently>(RealmChapterRecently.class, linkView, proxyState.getRealm$realm());
            return readListRealmList;
        }
    }

    @Override
    @SuppressWarnings("cast")
    public RealmChapterRecently realmGet$currentChap() {
        proxyState.getRealm$realm().checkIfValid();
        // A null link returns null without asking the Realm for a row.
        if (proxyState.getRow$realm().isNullLink(columnInfo.currentChapIndex)) {
            return null;
        }
        // A new object for the linked row is requested on every call. Unlike readList, nothing is
        // cached in this class.
        return proxyState.getRealm$realm().get(RealmChapterRecently.class, proxyState.getRow$realm().getLink(columnInfo.currentChapIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$currentChap(RealmChapterRecently value) {
        // Two paths. On the first, an unmanaged value is passed through the Realm's copyToRealm()
        // before the checks. On the second, the same value is rejected.
        if (proxyState.isUnderConstruction()) {
            // Returns without writing when getAcceptDefaultValue$realm() is false or
            // getExcludeFields$realm() lists "currentChap". The string is the column name, not the
            // accessor name, and must match the schema.
            if (!proxyState.getAcceptDefaultValue$realm() || proxyState.getExcludeFields$realm().contains("currentChap")) {
                return;
            }
            // An unmanaged value is inserted first so that it has a row index to link to.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // A null value clears the link instead of pointing at a row.
                row.nullifyLink(columnInfo.currentChapIndex);
            } else {
                // This check also catches a managed value whose object was deleted or whose Realm
                // was closed.
                if (!RealmObject.isValid(value)) {
                    throw new IllegalArgumentException("'value' is not a valid managed object.");
                }
                // Realm instances are compared by identity, so an object from another instance
                // open on the same file is still refused.
                if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                    throw new IllegalArgumentException("'value' belongs to a different Realm.");
                }
                // Writes through the table with this row's index and the target's row index,
                // rather than through Row.setLink as the checked path does.
                row.getTable().setLink(columnInfo.currentChapIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
        } else {
            // The checked path validates this proxy's Realm before any link is written.
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.currentChapIndex);
                return;
            }
            // After construction an unmanaged value is never copied in. It throws instead.
            if (!RealmObject.isManaged(value) || !RealmObject.isValid(value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            proxyState.getRow$realm().setLink(columnInfo.currentChapIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    @Override
    public void realmSet$readList(RealmList<RealmChapterRecently> value) {
        // Unlike realmSet$currentChap, this path has no else. After the value is rebuilt it falls
        // through to the shared code below.
        if (proxyState.isUnderConstruction()) {
            // Returns without touching the links when defaults are not accepted or readList is
            // excluded by name.
            if (!proxyState.getAcceptDefaultValue$realm() || proxyState.getExcludeFields$realm().contains("readList")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                Realm realm = (Realm) proxyState.getRealm$realm();
                RealmList<RealmChapterRecently> original = value;
                // A new list is built so the caller's list is left unchanged. Null items, and
                // items that pass RealmObject.isManaged, are kept as they are.
                value = new RealmList<RealmChapterRecently>();
                // Example: a list of managed chapter A and unmanaged chapter B becomes a new list
                // holding A and the copy of B that copyToRealm returns.
                for (RealmChapterRecently item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Reached both after the construction branch and on ordinary calls, so both paths share
        // the element checks below.
        proxyState.getRealm$realm().checkIfValid();
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.readListIndex);
        // Existing links are cleared before any element is checked. A null value therefore empties
        // the list, and an element that throws leaves only the links added before it.
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : value) {
            // Each element must be managed and valid, and must belong to this exact Realm
            // instance. Its row index is what gets stored in the link list.
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // Links are added in list order, so the stored order follows the iteration order of
            // value.
            links.add(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    @Override
    public void realmSet$id(String value) {
        // During construction the call is ignored, because copy passes the id to
        // createObjectInternal, which creates the row under that id.
        if (proxyState.isUnderConstruction()) {
            // Primary key is left untouched while the object is being created
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // After construction any call throws, even when the new value equals the current id.
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public void realmSet$image(String value) {
        // Both paths write null and non-null values through different row calls. The first path
        // skips the write when getAcceptDefaultValue$realm() is false.
        if (proxyState.isUnderConstruction()) {
            // Only the default-value flag is checked here. The excluded-field list is consulted
            // only by the two link setters.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // Null goes through setNull, because setString is only used for non-null values.
                // The column must be nullable, as validateTable requires.
                row.getTable().setNull(columnInfo.imageIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.imageIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                // The checked path returns after writing null, so setString never sees a null
                // value.
                proxyState.getRow$realm().setNull(columnInfo.imageIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.imageIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nameIndex);
    }

    @Override
    public void realmSet$name(String value) {
        // Same two paths as realmSet$image, applied to the name column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.nameIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.nameIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.nameIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$image() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.imageIndex);
    }

    @Override
    public void realmSet$author(String value) {
        // Same two paths as realmSet$image, applied to the author column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.authorIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.authorIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.authorIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.authorIndex, value);
        }
    }

    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        // Returns the existing object schema when the class is already present, so repeated calls
        // add no fields.
        if (!realmSchema.contains("RealmComicRecently")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("RealmComicRecently");
            // The flags for id differ from those of the other string fields. validateTable expects
            // this column to be the primary key, to have a search index, and to be nullable.
            realmObjectSchema.add("id", RealmFieldType.STRING, true, true, false);
            realmObjectSchema.add("image", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("name", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("author", RealmFieldType.STRING, false, false, false);
            // RealmChapterRecently is created first when absent, because both link fields look it
            // up through realmSchema.get.
            if (!realmSchema.contains("RealmChapterRecently")) {
                RealmChapterRecentlyRealmProxy.createRealmObjectSchema(realmSchema);
            }
            // The list field is added with the chapter class schema as its link target.
            realmObjectSchema.add("readList", RealmFieldType.LIST, realmSchema.get("RealmChapterRecently"));
            if (!realmSchema.contains("RealmChapterRecently")) {
                RealmChapterRecentlyRealmProxy.createRealmObjectSchema(realmSchema);
            }
            // The single-object link uses the same target class as readList.
            realmObjectSchema.add("currentChap", RealmFieldType.OBJECT, realmSchema.get("RealmChapterRecently"));
            return realmObjectSchema;
        }
        return realmSchema.get("RealmComicRecently");
    }

    /**
     * Checks the stored table against this model and returns the column indices read from it.
     * Every mismatch throws RealmMigrationNeededException carrying the file path.
     */
    public static RealmComicRecentlyColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_RealmComicRecently")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'RealmComicRecently' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_RealmComicRecently");
        final long columnCount = table.getColumnCount();
        // Example: a table with 5 columns always fails. A table with 7 columns passes only when
        // allowExtraColumns is true, and in that case it is logged at debug level.
        if (columnCount != 6) {
            if (columnCount < 6) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 6 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 6 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 6 but was " + columnCount);
            }
        }
        // Maps every column name to its type, extra columns included, so each field check below is
        // a lookup by name.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // The indices are resolved before the checks, because several checks compare against
        // columnInfo positions.
        final RealmComicRecentlyColumnInfo columnInfo = new RealmComicRecentlyColumnInfo(sharedRealm, table);

        // A table without any primary key is refused before the id column itself is examined.
        if (!table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field 'id' in existing Realm file. @PrimaryKey was added.");
        }
        // Column indices are compared, so the primary key must be exactly the column that
        // columnInfo resolved for id.
        if (table.getPrimaryKey() != columnInfo.idIndex) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key annotation definition was changed, from field " + table.getColumnName(table.getPrimaryKey()) + " to field id");
        }
        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'id' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "@PrimaryKey field 'id' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        }
        // The index check looks the column up by name again, rather than using columnInfo.idIndex.
        if (!table.hasSearchIndex(table.getColumnIndex("id"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("image")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'image' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("image") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'image' in existing Realm file.");
        }
        // image, name and author must also be nullable, which matches the setNull writes their
        // setters perform.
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
        if (!columnTypes.containsKey("readList")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'readList'");
        }
        if (columnTypes.get("readList") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'RealmChapterRecently' for field 'readList'");
        }
        // A link field also needs its target class table to exist.
        if (!sharedRealm.hasTable("class_RealmChapterRecently")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_RealmChapterRecently' for field 'readList'");
        }
        Table table_2 = sharedRealm.getTable("class_RealmChapterRecently");
        // The table the column links to must have the same schema as the chapter table, or the
        // mismatch names both tables.
        if (!table.getLinkTarget(columnInfo.readListIndex).hasSameSchema(table_2)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'readList': '" + table.getLinkTarget(columnInfo.readListIndex).getName() + "' expected - was '" + table_2.getName() + "'");
        }
        if (!columnTypes.containsKey("currentChap")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'currentChap' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("currentChap") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'RealmChapterRecently' for field 'currentChap'");
        }
        if (!sharedRealm.hasTable("class_RealmChapterRecently")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_RealmChapterRecently' for field 'currentChap'");
        }
        Table table_3 = sharedRealm.getTable("class_RealmChapterRecently");
        // Same target check as for readList, applied to the single-object link column.
        if (!table.getLinkTarget(columnInfo.currentChapIndex).hasSameSchema(table_3)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field 'currentChap': '" + table.getLinkTarget(columnInfo.currentChapIndex).getName() + "' expected - was '" + table_3.getName() + "'");
        }

        // Reached only when every field check passed. The returned indices are then used by the
        // accessors of proxies on this table.
        return columnInfo;
    }

    public static String getTableName() {
        // validateTable looks up this same table name.
        return "class_RealmComicRecently";
    }

    /**
     * Copies an unmanaged or foreign object into this Realm, or updates the row that has the same
     * id when update is true. A proxy whose Realm differs from this one in threadId is refused with
     * IllegalArgumentException before anything is written.
     */
    public static RealmComicRecently copyOrUpdate(Realm realm, RealmComicRecently object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Only proxies attached to a Realm are checked. An unmanaged object skips this check.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
        }
        // A proxy already in a Realm with the same path is returned as is, with no copy and no
        // update.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            // Because the object is returned as is, update has no effect on an object that already
            // lives in this Realm file.
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to proxies already produced during this copy. A hit
        // returns that proxy, so an object reached twice through links is copied only once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RealmComicRecently) cachedRealmObject;
        } else {
            RealmComicRecently realmObject = null;
            // A local copy of the flag is kept, because it is cleared below when no row matches.
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(RealmComicRecently.class);
                long pkColumnIndex = table.getPrimaryKey();
                // The row is looked up by id. A null id finds the first row whose id is null,
                // since the key column is nullable.
                String value = ((RealmComicRecentlyRealmProxyInterface) object).realmGet$id();
                long rowIndex;
                if (value == null) {
                    rowIndex = table.findFirstNull(pkColumnIndex);
                } else {
                    rowIndex = table.findFirstString(pkColumnIndex, value);
                }
                // -1 means no row has this id. canUpdate is then cleared, and copy creates a new
                // row instead.
                if (rowIndex != -1L) {
                    try {
                        // realm$injectObjectContext reads its state from this context, so the
                        // context is filled before the proxy is constructed. objectContext.clear()
                        // runs in finally, so it also runs when construction throws.
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(RealmComicRecently.class), false, Collections.<String> emptyList());
                        // The constructor relies on realm$injectObjectContext to take its Realm
                        // and row from the context set just above.
                        realmObject = new io.realm.RealmComicRecentlyRealmProxy();
                        // The proxy is cached before update runs, so links that lead back to this
                        // object reuse it.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                } else {
                    canUpdate = false;
                }
            }

            if (canUpdate) {
                return update(realm, realmObject, object, cache);
            } else {
                // The caller's update flag is passed on, so linked chapters may still be updated
                // even when this comic gets a new row.
                return copy(realm, object, update, cache);
            }
        }
    }

    /**
     * Creates a new row keyed by the source id and then copies each field. The cache entry is
     * added before links are followed, so a cycle back to newObject finds the new proxy.
     */
    public static RealmComicRecently copy(Realm realm, RealmComicRecently newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RealmComicRecently) cachedRealmObject;
        } else {
            // createObjectInternal receives the id, which is why realmSet$id is never called on
            // the new object.
            RealmComicRecently realmObject = realm.createObjectInternal(RealmComicRecently.class, ((RealmComicRecentlyRealmProxyInterface) newObject).realmGet$id(), false, Collections.<String>emptyList());
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((RealmComicRecentlyRealmProxyInterface) realmObject).realmSet$image(((RealmComicRecentlyRealmProxyInterface) newObject).realmGet$image());
            ((RealmComicRecentlyRealmProxyInterface) realmObject).realmSet$name(((RealmComicRecentlyRealmProxyInterface) newObject).realmGet$name());
            ((RealmComicRecentlyRealmProxyInterface) realmObject).realmSet$author(((RealmComicRecentlyRealmProxyInterface) newObject).realmGet$author());

            // A null source list leaves the new list empty. Otherwise items are added in order,
            // using cached proxies where they exist.
            RealmList<RealmChapterRecently> readListList = ((RealmComicRecentlyRealmProxyInterface) newObject).realmGet$readList();
            if (readListList != null) {
                RealmList<RealmChapterRecently> readListRealmList = ((RealmComicRecentlyRealmProxyInterface) realmObject).realmGet$readList();
                for (int i = 0; i < readListList.size(); i++) {
                    RealmChapterRecently item = readListList.get(i);
                    RealmChapterRecently cacheitem = (RealmChapterRecently) cache.get(item);
                    if (cacheitem != null) {
                        readListRealmList.add(cacheitem);
                    } else {
                        // Each uncached chapter goes through the chapter proxy's copyOrUpdate with
                        // the same update flag and cache.
                        readListRealmList.add(RealmChapterRecentlyRealmProxy.copyOrUpdate(realm, readListList.get(i), update, cache));
                    }
                }
            }

            // A null link on the source explicitly clears currentChap on the new object.
            RealmChapterRecently currentChapObj = ((RealmComicRecentlyRealmProxyInterface) newObject).realmGet$currentChap();
            if (currentChapObj != null) {
                RealmChapterRecently cachecurrentChapObj = (RealmChapterRecently) cache.get(currentChapObj);
                if (cachecurrentChapObj != null) {
                    ((RealmComicRecentlyRealmProxyInterface) realmObject).realmSet$currentChap(cachecurrentChapObj);
                } else {
                    ((RealmComicRecentlyRealmProxyInterface) realmObject).realmSet$currentChap(RealmChapterRecentlyRealmProxy.copyOrUpdate(realm, currentChapObj, update, cache));
                }
            } else {
                ((RealmComicRecentlyRealmProxyInterface) realmObject).realmSet$currentChap(null);
            }
            return realmObject;
        }
    }

    /**
     * Returns an unmanaged copy that follows links down to maxDepth, with the object itself at
     * currentDepth. A null object, or a depth past the limit, yields null.
     */
    public static RealmComicRecently createDetachedCopy(RealmComicRecently realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Example: with maxDepth 1, the comic at depth 0 copies its chapters at depth 1, and those
        // chapters' own links at depth 2 come back null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }

        final CacheData<RealmModel> cachedObject = cache.get(realmObject);
        final RealmComicRecently unmanagedObject;
        if (cachedObject != null) {
            // A copy cached at the same or a shallower depth is reused as is. If this visit is
            // shallower, the copy is refilled and its minDepth lowered, so deeper links are
            // followed this time.
            if (currentDepth >= cachedObject.minDepth) {
                return (RealmComicRecently) cachedObject.object;
            }
            unmanagedObject = (RealmComicRecently) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new RealmComicRecently();
            // The copy is cached before its fields and links are filled, so a cycle back to this
            // object returns the same unmanaged instance.
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((RealmComicRecentlyRealmProxyInterface) unmanagedObject).realmSet$id(((RealmComicRecentlyRealmProxyInterface) realmObject).realmGet$id());
        ((RealmComicRecentlyRealmProxyInterface) unmanagedObject).realmSet$image(((RealmComicRecentlyRealmProxyInterface) realmObject).realmGet$image());
        ((RealmComicRecentlyRealmProxyInterface) unmanagedObject).realmSet$name(((RealmComicRecentlyRealmProxyInterface) realmObject).realmGet$name());
        ((RealmComicRecentlyRealmProxyInterface) unmanagedObject).realmSet$author(((RealmComicRecentlyRealmProxyInterface) realmObject).realmGet$author());

        // Deep copy of readList
        if (currentDepth == maxDepth) {
            ((RealmComicRecentlyRealmProxyInterface) unmanagedObject).realmSet$readList(null);
        } else {
            // Only reached when currentDepth is below maxDepth. At maxDepth itself readList is set
            // to null rather than to an empty list.
            RealmList<RealmChapterRecently> managedreadListList = ((RealmComicRecentlyRealmProxyInterface) realmObject).realmGet$readList();
            RealmList<RealmChapterRecently> unmanagedreadListList = new RealmList<RealmChapterRecently>();
            ((RealmComicRecentlyRealmProxyInterface) unmanagedObject).realmSet$readList(unmanagedreadListList);
            // Each chapter is detached one level deeper and shares the cache, so a chapter reached
            // twice yields one copy.
            int nextDepth = currentDepth + 1;
            int size = managedreadListList.size();
            for (int i = 0; i < size; i++) {
                RealmChapterRecently item = RealmChapterRecentlyRealmProxy.createDetachedCopy(managedreadListList.get(i), nextDepth, maxDepth, cache);
                unmanagedreadListList.add(item);
            }
        }

        // Deep copy of currentChap
        ((RealmComicRecentlyRealmProxyInterface) unmanagedObject).realmSet$currentChap(RealmChapterRecentlyRealmProxy.createDetachedCopy(((RealmComicRecentlyRealmProxyInterface) realmObject).realmGet$currentChap(), currentDepth + 1, maxDepth, cache));

        // Scalars are always copied, while links are cut according to the depth rules above.
        return unmanagedObject;
    }

    /**
     * Overwrites every non-key field of realmObject from newObject. The id is left alone, because
     * copyOrUpdate found the row by that id.
     */
    static RealmComicRecently update(Realm realm, RealmComicRecently realmObject, RealmComicRecently newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((RealmComicRecentlyRealmProxyInterface) realmObject).realmSet$image(((RealmComicRecentlyRealmProxyInterface) newObject).realmGet$image());
        ((RealmComicRecentlyRealmProxyInterface) realmObject).realmSet$name(((RealmComicRecentlyRealmProxyInterface) newObject).realmGet$name());
        ((RealmComicRecentlyRealmProxyInterface) realmObject).realmSet$author(((RealmComicRecentlyRealmProxyInterface) newObject).realmGet$author());
        RealmList<RealmChapterRecently> readListList = ((RealmComicRecentlyRealmProxyInterface) newObject).realmGet$readList();
        RealmList<RealmChapterRecently> readListRealmList = ((RealmComicRecentlyRealmProxyInterface) realmObject).realmGet$readList();
        // The list is cleared first, so a null source list leaves it empty rather than unchanged.
        readListRealmList.clear();
        if (readListList != null) {
            for (int i = 0; i < readListList.size(); i++) {
                RealmChapterRecently readListItem = (RealmChapterRecently) cache.get(readListList.get(i));
                if (readListItem != null) {
                    readListRealmList.add(readListItem);
                } else {
                    // Linked chapters are always updated here (true), unlike in copy, which passes
                    // the caller's flag.
                    readListRealmList.add(RealmChapterRecentlyRealmProxy.copyOrUpdate(realm, readListList.get(i), true, cache));
                }
            }
        }
        // A null currentChap on the source clears the link on the stored row.
        RealmChapterRecently currentChapObj = ((RealmComicRecentlyRealmProxyInterface) newObject).realmGet$currentChap();
        if (currentChapObj != null) {
            RealmChapterRecently cachecurrentChapObj = (RealmChapterRecently) cache.get(currentChapObj);
            if (cachecurrentChapObj != null) {
                ((RealmComicRecentlyRealmProxyInterface) realmObject).realmSet$currentChap(cachecurrentChapObj);
            } else {
                ((RealmComicRecentlyRealmProxyInterface) realmObject).realmSet$currentChap(RealmChapterRecentlyRealmProxy.copyOrUpdate(realm, currentChapObj, true, cache));
            }
        } else {
            ((RealmComicRecentlyRealmProxyInterface) realmObject).realmSet$currentChap(null);
        }
        return realmObject;
    }

    @Override
    public String toString() {
        // Checked first, so no getter is reached for an object that fails RealmObject.isValid.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Scalar fields print by value and links print only by count or class name. For example,
        // three chapters print as {readList:RealmList<RealmChapterRecently>[3]}.
        StringBuilder stringBuilder = new StringBuilder("RealmComicRecently = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(getId() != null ? getId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{image:");
        stringBuilder.append(getImage() != null ? getImage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(getName() != null ? getName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{author:");
        stringBuilder.append(getAuthor() != null ? getAuthor() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{readList:");
        stringBuilder.append("RealmList<RealmChapterRecently>[").append(realmGet$readList().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{currentChap:");
        // Only the presence of a linked chapter is shown, never its contents.
        stringBuilder.append(realmGet$currentChap() != null ? "RealmChapterRecently" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Gives other code, such as the setters and copyOrUpdate, access to this proxy's Realm and
        // row.
        return proxyState;
    }

    @Override
    public int hashCode() {
        // The hash uses the Realm file path, the table name and the row index, the same three
        // values that equals compares, so equal proxies get equal hashes.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits by XOR of its two halves. For example, index 5
        // contributes 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact proxy class is required, so a plain unmanaged RealmComicRecently never equals
        // a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        RealmComicRecentlyRealmProxy aRealmComicRecently = (RealmComicRecentlyRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aRealmComicRecently.proxyState.getRealm$realm().getPath();
        // Paths are compared rather than Realm instances, so two proxies for the same row from
        // different instances on one file are equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRealmComicRecently.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Rows are matched by index within the same table and file. Field values are never
        // compared.
        if (proxyState.getRow$realm().getIndex() != aRealmComicRecently.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
