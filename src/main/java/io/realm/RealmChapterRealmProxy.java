/*
 * Maps the RealmChapter model onto rows of the table class_RealmChapter. Each proxy reads and
 * writes its fields through a row held in ProxyState, at the column indexes stored in
 * RealmChapterColumnInfo. Static helpers do the rest: copyOrUpdate either updates the row whose id
 * matches or falls through to copy to create one; createDetachedCopy builds an unmanaged copy down
 * to a depth limit; createRealmObjectSchema declares the schema; validateTable checks an existing
 * table against the ten expected columns. Each element of the pages list is handed to
 * RealmPageRealmProxy. An identity cache is passed through the copy helpers so that an object
 * reached twice maps to one result.
 */
package io.realm;

import com.pridavan.thichtruyentranh.model.local.RealmChapter;
import com.pridavan.thichtruyentranh.model.local.RealmPage;

import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.LinkView;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;
import io.realm.log.RealmLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Managed subclass of RealmChapter whose getters and setters go to a table row rather than to Java
 * fields. Its state comes from BaseRealm.objectContext, which copyOrUpdate fills with
 * objectContext.set before constructing a proxy and clears afterwards.
 */
public class RealmChapterRealmProxy extends RealmChapter
    implements RealmObjectProxy, RealmChapterRealmProxyInterface {

    /**
     * Holds the table column index of each of the ten RealmChapter fields, so accessors look up a
     * column by a stored long rather than by name.
     */
    static final class RealmChapterColumnInfo extends ColumnInfo {
        /**
         * Each of these ten indexes is filled either by the table constructor below or by
         * copy(ColumnInfo, ColumnInfo) from another instance.
         */
        long idColumn;
        long idComicColumn;
        long nameColumn;
        long comicNameColumn;
        long idDownloadColumn;
        long pagesDownloadedColumn;
        long isPauseColumn;
        long progressColumn;
        long pagesColumn;
        long isDownloadingColumn;

        /**
         * super(10) sizes the base class for the ten columns registered below. Each
         * addColumnDetails call looks up one field by name and type in the given table and returns
         * that column's index.
         */
        RealmChapterColumnInfo(SharedRealm realm, Table table) {
            super(10);
            this.idColumn = this.addColumnDetails(table, "id", RealmFieldType.STRING);
            this.idComicColumn = this.addColumnDetails(table, "idComic", RealmFieldType.STRING);
            this.nameColumn = this.addColumnDetails(table, "name", RealmFieldType.STRING);
            this.comicNameColumn = this.addColumnDetails(table, "comicName", RealmFieldType.STRING);
            this.idDownloadColumn = this.addColumnDetails(table, "idDownload", RealmFieldType.INTEGER);
            this.pagesDownloadedColumn = this.addColumnDetails(table, "pagesDownloaded", RealmFieldType.INTEGER);
            this.isPauseColumn = this.addColumnDetails(table, "isPause", RealmFieldType.BOOLEAN);
            this.progressColumn = this.addColumnDetails(table, "progress", RealmFieldType.INTEGER);
            this.pagesColumn = this.addColumnDetails(table, "pages", RealmFieldType.LIST);
            this.isDownloadingColumn = this.addColumnDetails(table, "isDownloading", RealmFieldType.BOOLEAN);
        }

        /**
         * The base constructor takes src and the mutability flag, and this.copy then fills in the
         * ten index fields that the base class does not know about.
         */
        RealmChapterColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            this.copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            // Builds a clone through the copying constructor, so the clone gets the same indexes
            // with the requested mutability.
            return new RealmChapterColumnInfo(this, mutable);
        }

        /**
         * Copies every index from src to dst. A field added to this class must also be copied here,
         * or clones made through copy(boolean) keep a stale index.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both arguments are cast, so passing a ColumnInfo of any other class throws
            // ClassCastException before any index is copied.
            final RealmChapterColumnInfo src = (RealmChapterColumnInfo) rawSrc;
            final RealmChapterColumnInfo dst = (RealmChapterColumnInfo) rawDst;
            dst.idColumn = src.idColumn;
            dst.idComicColumn = src.idComicColumn;
            dst.nameColumn = src.nameColumn;
            dst.comicNameColumn = src.comicNameColumn;
            dst.idDownloadColumn = src.idDownloadColumn;
            dst.pagesDownloadedColumn = src.pagesDownloadedColumn;
            dst.isPauseColumn = src.isPauseColumn;
            dst.progressColumn = src.progressColumn;
            dst.pagesColumn = src.pagesColumn;
            dst.isDownloadingColumn = src.isDownloadingColumn;
        }
    }

    /**
     * Set only in realm$injectObjectContext, from the context's column info. Every accessor uses
     * it to turn a field into a column index.
     */
    private RealmChapterColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs. After that it holds the Realm, the row, the
     * default-value flag and the excluded field names for this proxy.
     */
    private ProxyState<RealmChapter> proxyState;
    /**
     * Caches the list that realmGet$pages builds the first time, so later calls return the same
     * RealmList instance over the same link list.
     */
    private RealmList<RealmPage> pagesRealmList;

    /**
     * The ten field names in the same order as the columns registered in RealmChapterColumnInfo's
     * table constructor.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("idComic");
        fieldNames.add("name");
        fieldNames.add("comicName");
        fieldNames.add("idDownload");
        fieldNames.add("pagesDownloaded");
        fieldNames.add("isPause");
        fieldNames.add("progress");
        fieldNames.add("pages");
        fieldNames.add("isDownloading");
        // Wrapped as unmodifiable, so callers who read the list cannot add or remove names.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The body dereferences proxyState, so realm$injectObjectContext must already have set it; if
     * not, construction fails with a NullPointerException. Until setConstructionFinished runs, the
     * setters take their isUnderConstruction() branch.
     */
    RealmChapterRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Runs only once per proxy, because it returns as soon as proxyState is set. It takes the
     * column info and state from the context that set(...) fills just before a proxy is constructed
     * (see copyOrUpdate below).
     */
    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast expects the context to carry RealmChapterColumnInfo; copyOrUpdate supplies
        // realm.schema.getColumnInfo(RealmChapter.class) for this.
        columnInfo = (RealmChapterColumnInfo) context.getColumnInfo();
        // The proxy state is bound to this instance and then given the Realm, the row and the
        // construction flags that the context holds at this moment.
        proxyState = new ProxyState<RealmChapter>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$id() {
        // Every read and every direct write in this class calls
        // proxyState.getRealm$realm().checkIfValid() before touching the row.
        proxyState.getRealm$realm().checkIfValid();
        // Reads the primary key column of this proxy's row through the stored index.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idColumn);
    }

    @Override
    public void realmSet$id(String value) {
        // The id can only be set when the row is created (the primary key is passed to
        // realm.createObjectInternal in copy). When proxyState.isUnderConstruction() is true the
        // call is ignored; otherwise it always throws.
        if (proxyState.isUnderConstruction()) {
            // Primary Key
            return;
        } else {
            // The validity check runs before the throw, so a closed or invalid Realm reports that
            // failure instead of the primary key message.
            proxyState.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$idComic() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idComicColumn);
    }

    @Override
    public void realmSet$idComic(String value) {
        // When proxyState.isUnderConstruction() holds, the write is skipped if
        // proxyState.getAcceptDefaultValue$realm() is false. Otherwise it goes through the table
        // using this row's index. The same shape repeats in every setter below.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            if (value == null) {
                proxyState.getRow$realm().getTable().setNull(columnInfo.idComicColumn, proxyState.getRow$realm().getIndex(), true);
            } else {
                proxyState.getRow$realm().getTable().setString(columnInfo.idComicColumn, proxyState.getRow$realm().getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.idComicColumn);
            } else {
                proxyState.getRow$realm().setString(columnInfo.idComicColumn, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nameColumn);
    }

    @Override
    public void realmSet$name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            if (value == null) {
                proxyState.getRow$realm().getTable().setNull(columnInfo.nameColumn, proxyState.getRow$realm().getIndex(), true);
            } else {
                proxyState.getRow$realm().getTable().setString(columnInfo.nameColumn, proxyState.getRow$realm().getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.nameColumn);
            } else {
                proxyState.getRow$realm().setString(columnInfo.nameColumn, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$comicName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.comicNameColumn);
    }

    @Override
    public void realmSet$comicName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            if (value == null) {
                proxyState.getRow$realm().getTable().setNull(columnInfo.comicNameColumn, proxyState.getRow$realm().getIndex(), true);
            } else {
                proxyState.getRow$realm().getTable().setString(columnInfo.comicNameColumn, proxyState.getRow$realm().getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.comicNameColumn);
            } else {
                proxyState.getRow$realm().setString(columnInfo.comicNameColumn, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$idDownload() {
        proxyState.getRealm$realm().checkIfValid();
        // isNull is tested first because getLong returns a primitive, which cannot stand for a
        // missing value. The (int) cast keeps only the low 32 bits of the stored long; for
        // example, 2147483648 reads back as -2147483648.
        return !proxyState.getRow$realm().isNull(columnInfo.idDownloadColumn) ? (int) proxyState.getRow$realm().getLong(columnInfo.idDownloadColumn) : null;
    }

    @Override
    public void realmSet$idDownload(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            if (value == null) {
                proxyState.getRow$realm().getTable().setNull(columnInfo.idDownloadColumn, proxyState.getRow$realm().getIndex(), true);
            } else {
                // The Integer is unboxed and widened to long for the integer column; null was
                // already sent to setNull above.
                proxyState.getRow$realm().getTable().setLong(columnInfo.idDownloadColumn, proxyState.getRow$realm().getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.idDownloadColumn);
            } else {
                proxyState.getRow$realm().setLong(columnInfo.idDownloadColumn, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$pagesDownloaded() {
        proxyState.getRealm$realm().checkIfValid();
        return !proxyState.getRow$realm().isNull(columnInfo.pagesDownloadedColumn) ? (int) proxyState.getRow$realm().getLong(columnInfo.pagesDownloadedColumn) : null;
    }

    @Override
    public void realmSet$pagesDownloaded(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            if (value == null) {
                proxyState.getRow$realm().getTable().setNull(columnInfo.pagesDownloadedColumn, proxyState.getRow$realm().getIndex(), true);
            } else {
                proxyState.getRow$realm().getTable().setLong(columnInfo.pagesDownloadedColumn, proxyState.getRow$realm().getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.pagesDownloadedColumn);
            } else {
                proxyState.getRow$realm().setLong(columnInfo.pagesDownloadedColumn, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Boolean realmGet$isPause() {
        proxyState.getRealm$realm().checkIfValid();
        // Same null-first pattern as the integer getters: a null cell yields a null Boolean
        // instead of false.
        return !proxyState.getRow$realm().isNull(columnInfo.isPauseColumn) ? (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isPauseColumn) : null;
    }

    @Override
    public void realmSet$isPause(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            if (value == null) {
                proxyState.getRow$realm().getTable().setNull(columnInfo.isPauseColumn, proxyState.getRow$realm().getIndex(), true);
            } else {
                proxyState.getRow$realm().getTable().setBoolean(columnInfo.isPauseColumn, proxyState.getRow$realm().getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.isPauseColumn);
            } else {
                proxyState.getRow$realm().setBoolean(columnInfo.isPauseColumn, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$progress() {
        proxyState.getRealm$realm().checkIfValid();
        // Same narrowing as idDownload: a null cell gives null, otherwise the long is cast to int.
        return !proxyState.getRow$realm().isNull(columnInfo.progressColumn) ? (int) proxyState.getRow$realm().getLong(columnInfo.progressColumn) : null;
    }

    @Override
    public void realmSet$progress(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            if (value == null) {
                proxyState.getRow$realm().getTable().setNull(columnInfo.progressColumn, proxyState.getRow$realm().getIndex(), true);
            } else {
                proxyState.getRow$realm().getTable().setLong(columnInfo.progressColumn, proxyState.getRow$realm().getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.progressColumn);
            } else {
                proxyState.getRow$realm().setLong(columnInfo.progressColumn, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<RealmPage> realmGet$pages() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (pagesRealmList != null) {
            return pagesRealmList;
        }
        // The LinkView is the row's list of links in the pages column, and the RealmList wraps it
        // together with this proxy's Realm.
        LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.pagesColumn);
        pagesRealmList = new RealmList<RealmPage>(RealmPage.class, linkView, proxyState.getRealm$realm());
        return pagesRealmList;
    }

    /**
     * @throws IllegalArgumentException if an element of {@code value} is not a valid managed object
     * or belongs to another Realm.
     */
    @Override
    public void realmSet$pages(RealmList<RealmPage> value) {
        if (proxyState.isUnderConstruction()) {
            // In this branch the call does nothing when proxyState.getAcceptDefaultValue$realm() is
            // false or when "pages" is listed in proxyState.getExcludeFields$realm().
            if (!proxyState.getAcceptDefaultValue$realm() || proxyState.getExcludeFields$realm().contains("pages")) {
                return;
            }
            // The caller's list is not changed. A new list is built where null items and items
            // passing RealmObject.isManaged are kept as they are, and each other item is replaced
            // by realm.copyToRealm(item).
            if (value != null && !value.isManaged()) {
                // The cast to Realm is needed because copyToRealm is called on Realm rather than
                // on the base Realm type held in proxyState.
                Realm realm = (Realm) proxyState.getRealm$realm();
                RealmList<RealmPage> original = value;
                value = new RealmList<RealmPage>();
                for (RealmPage item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Both branches reach this point: a construction call that was not skipped and a normal
        // call after construction.
        proxyState.getRealm$realm().checkIfValid();
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.pagesColumn);
        // links.clear() runs before the null check. Passing null therefore returns right after that
        // call, without adding any element.
        links.clear();
        if (value == null) {
            return;
        }
        // Elements are checked while they are added, so if an element fails, the ones before it
        // stay in the freshly cleared list and the rest are not added.
        for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            // This compares Realm instances with !=, so an element from another Realm instance is
            // rejected even if that instance has the same file path.
            if (((RealmObjectProxy)linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // The list stores row indexes, so only the target row of each element is linked;
            // nothing is copied.
            links.add(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$isDownloading() {
        proxyState.getRealm$realm().checkIfValid();
        // No isNull check is made because isDownloading is a primitive boolean; validateTable
        // rejects a nullable isDownloading column.
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isDownloadingColumn);
    }

    @Override
    public void realmSet$isDownloading(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            // Unlike the boxed setters there is no null branch, since a primitive boolean is never
            // null.
            proxyState.getRow$realm().getTable().setBoolean(columnInfo.isDownloadingColumn, proxyState.getRow$realm().getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.isDownloadingColumn, value);
        }
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object has no readable row, so the method returns a fixed text instead of
        // calling any getter.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmChapter = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{idComic:");
        stringBuilder.append(realmGet$idComic() != null ? realmGet$idComic() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{comicName:");
        stringBuilder.append(realmGet$comicName() != null ? realmGet$comicName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{idDownload:");
        stringBuilder.append(realmGet$idDownload() != null ? realmGet$idDownload() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pagesDownloaded:");
        stringBuilder.append(realmGet$pagesDownloaded() != null ? realmGet$pagesDownloaded() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isPause:");
        stringBuilder.append(realmGet$isPause() != null ? realmGet$isPause() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{progress:");
        stringBuilder.append(realmGet$progress() != null ? realmGet$progress() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pages:");
        // pages is printed only as its size, for example RealmList<RealmPage>[3]. Calling
        // realmGet$pages here also fills the cached list.
        stringBuilder.append("RealmList<RealmPage>[").append(realmGet$pages().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isDownloading:");
        // The primitive isDownloading needs no null guard and prints as true or false.
        stringBuilder.append(realmGet$isDownloading());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // The hash is built from the same three values that equals compares: the Realm file path,
        // the table name and the row index. Two proxies on the same row therefore hash alike.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int. For example, rowIndex 4294967297 gives 4294967297 ^
        // 1 = 4294967296, whose low 32 bits are 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is compared exactly, so an object of any other class, including a plain
        // RealmChapter, is never equal to a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        RealmChapterRealmProxy aRealmChapter = (RealmChapterRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aRealmChapter.proxyState.getRealm$realm().getPath();
        // Null-safe path comparison: two null paths count as equal, and one null path against a
        // non-null one does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRealmChapter.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last; equal paths and table names with different indexes still
        // mean different objects.
        if (proxyState.getRow$realm().getIndex() != aRealmChapter.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    /**
     * Returns a managed RealmChapter for object. The result is object itself if it already belongs
     * to a Realm at the same path, the cached result if object was seen before, an existing row
     * updated in place when update is true and a row with the same id exists, or otherwise a new
     * row from copy.
     */
    public static RealmChapter copyOrUpdate(Realm realm, RealmChapter object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // The thread check comes before the same-path shortcut, so an object whose Realm has a
        // different threadId is rejected even when it points at the same file.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // A proxy whose Realm has the same path is already stored there, so it is returned
        // unchanged and none of its fields are copied.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to managed results, so a chapter reached twice in one copy
        // yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RealmChapter) cachedRealmObject;
        }

        RealmChapter realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(RealmChapter.class);
            long pkColumnIndex = table.getPrimaryKey();
            // The id read from the source drives the lookup; the source is cast to the accessor
            // interface, so both plain and proxy objects are read the same way.
            String primaryKeyValue = ((RealmChapterRealmProxyInterface) object).realmGet$id();
            long rowIndex;
            if (primaryKeyValue == null) {
                // A null id is looked up with findFirstNull, because validateTable requires the id
                // column to be nullable and so a row with a null key can exist.
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, primaryKeyValue);
            }
            // -1 means no row has this primary key
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                // The context must be filled before the constructor runs, because
                // realm$injectObjectContext() reads it. The finally block makes sure
                // objectContext.clear() runs even if construction throws.
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(RealmChapter.class), false, Collections.<String> emptyList());
                    realmObject = new RealmChapterRealmProxy();
                    // The new proxy is cached before update runs, so if the same source is reached
                    // again through the nested pages, the existing proxy is reused.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        // canUpdate is true only when update was requested and a matching row was found, so a
        // missing id falls back to creating a new row.
        return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates a new row keyed by the source id and copies every other field into it. It gets pages
     * by recursing into RealmPageRealmProxy, and returns the cached result if newObject was
     * already copied.
     */
    public static RealmChapter copy(Realm realm, RealmChapter newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RealmChapter) cachedRealmObject;
        }

        // The id is passed at creation because realmSet$id refuses to change it afterwards.
        RealmChapter realmObject = realm.createObjectInternal(RealmChapter.class, ((RealmChapterRealmProxyInterface) newObject).realmGet$id(), false, Collections.<String>emptyList());
        // Caching before the fields are filled means a nested reference back to newObject resolves
        // to this row rather than starting a second copy.
        cache.put(newObject, (RealmObjectProxy) realmObject);

        RealmChapterRealmProxyInterface realmObjectSource = (RealmChapterRealmProxyInterface) newObject;
        RealmChapterRealmProxyInterface realmObjectCopy = (RealmChapterRealmProxyInterface) realmObject;

        // These calls go through the new proxy's setters, so each value is written to the new
        // row's columns. id is skipped because it was passed at creation.
        realmObjectCopy.realmSet$idComic(realmObjectSource.realmGet$idComic());
        realmObjectCopy.realmSet$name(realmObjectSource.realmGet$name());
        realmObjectCopy.realmSet$comicName(realmObjectSource.realmGet$comicName());
        realmObjectCopy.realmSet$idDownload(realmObjectSource.realmGet$idDownload());
        realmObjectCopy.realmSet$pagesDownloaded(realmObjectSource.realmGet$pagesDownloaded());
        realmObjectCopy.realmSet$isPause(realmObjectSource.realmGet$isPause());
        realmObjectCopy.realmSet$progress(realmObjectSource.realmGet$progress());

        RealmList<RealmPage> pagesList = realmObjectSource.realmGet$pages();
        // A null source list leaves the new row's pages list as it was created; nothing is added.
        if (pagesList != null) {
            RealmList<RealmPage> pagesRealmList = realmObjectCopy.realmGet$pages();
            for (int i = 0; i < pagesList.size(); i++) {
                RealmPage pagesItem = pagesList.get(i);
                // Each page is looked up in the cache first, so a page that occurs twice in the
                // list, or was already copied elsewhere, is linked to the same row.
                RealmPage cachepages = (RealmPage) cache.get(pagesItem);
                if (cachepages != null) {
                    pagesRealmList.add(cachepages);
                } else {
                    // An uncached page goes through RealmPageRealmProxy.copyOrUpdate with the
                    // caller's update flag, which may update a page row or create one.
                    pagesRealmList.add(RealmPageRealmProxy.copyOrUpdate(realm, pagesList.get(i), update, cache));
                }
            }
        }

        realmObjectCopy.realmSet$isDownloading(realmObjectSource.realmGet$isDownloading());
        return realmObject;
    }

    /**
     * Builds an unmanaged RealmChapter copy of realmObject, following pages one level deeper per
     * step. It returns null for a null input or when currentDepth exceeds maxDepth. For example,
     * with currentDepth 0 and maxDepth 0 the chapter is copied with pages set to null.
     */
    public static RealmChapter createDetachedCopy(RealmChapter realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RealmChapter unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new RealmChapter();
            // The cache entry records the depth at which this object was first reached, which
            // later decides whether it must be refilled.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse the cached copy; refill it when it is now reached at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (RealmChapter) cachedObject.object;
            } else {
                unmanagedObject = (RealmChapter) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        }
        RealmChapterRealmProxyInterface unmanagedCopy = (RealmChapterRealmProxyInterface) unmanagedObject;
        RealmChapterRealmProxyInterface realmSource = (RealmChapterRealmProxyInterface) realmObject;
        // The target is a plain RealmChapter, not a proxy, so setting id here is allowed; only the
        // proxy's realmSet$id refuses changes.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$idComic(realmSource.realmGet$idComic());
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());
        unmanagedCopy.realmSet$comicName(realmSource.realmGet$comicName());
        unmanagedCopy.realmSet$idDownload(realmSource.realmGet$idDownload());
        unmanagedCopy.realmSet$pagesDownloaded(realmSource.realmGet$pagesDownloaded());
        unmanagedCopy.realmSet$isPause(realmSource.realmGet$isPause());
        unmanagedCopy.realmSet$progress(realmSource.realmGet$progress());

        // Deep copy of pages
        if (currentDepth == maxDepth) {
            // At the depth limit the pages list is not followed and the copy gets null instead of
            // an empty list.
            unmanagedCopy.realmSet$pages(null);
        } else {
            RealmList<RealmPage> managedpagesList = realmSource.realmGet$pages();
            RealmList<RealmPage> unmanagedpagesList = new RealmList<RealmPage>();
            // The empty list is attached before it is filled, and items are added to that same
            // instance.
            unmanagedCopy.realmSet$pages(unmanagedpagesList);
            int nextDepth = currentDepth + 1;
            // nextDepth is at most maxDepth here because currentDepth < maxDepth in this branch,
            // so the recursive call does not return null for depth reasons.
            int size = managedpagesList.size();
            for (int i = 0; i < size; i++) {
                RealmPage item = RealmPageRealmProxy.createDetachedCopy(managedpagesList.get(i), nextDepth, maxDepth, cache);
                unmanagedpagesList.add(item);
            }
        }

        unmanagedCopy.realmSet$isDownloading(realmSource.realmGet$isDownloading());
        return unmanagedObject;
    }

    /**
     * Overwrites every non-key field of the managed realmObject with newObject's values and
     * returns realmObject. The id is left unchanged, because the row was found by it.
     */
    static RealmChapter update(Realm realm, RealmChapter realmObject, RealmChapter newObject, Map<RealmModel, RealmObjectProxy> cache) {
        RealmChapterRealmProxyInterface realmObjectTarget = (RealmChapterRealmProxyInterface) realmObject;
        RealmChapterRealmProxyInterface realmObjectSource = (RealmChapterRealmProxyInterface) newObject;
        realmObjectTarget.realmSet$idComic(realmObjectSource.realmGet$idComic());
        realmObjectTarget.realmSet$name(realmObjectSource.realmGet$name());
        realmObjectTarget.realmSet$comicName(realmObjectSource.realmGet$comicName());
        realmObjectTarget.realmSet$idDownload(realmObjectSource.realmGet$idDownload());
        realmObjectTarget.realmSet$pagesDownloaded(realmObjectSource.realmGet$pagesDownloaded());
        realmObjectTarget.realmSet$isPause(realmObjectSource.realmGet$isPause());
        realmObjectTarget.realmSet$progress(realmObjectSource.realmGet$progress());
        RealmList<RealmPage> pagesList = realmObjectSource.realmGet$pages();
        RealmList<RealmPage> pagesRealmList = realmObjectTarget.realmGet$pages();
        // The target list is always cleared, so a null source list ends with an empty pages list
        // rather than keeping the old links.
        pagesRealmList.clear();
        if (pagesList != null) {
            for (int i = 0; i < pagesList.size(); i++) {
                RealmPage pagesItem = pagesList.get(i);
                RealmPage cachepages = (RealmPage) cache.get(pagesItem);
                if (cachepages != null) {
                    pagesRealmList.add(cachepages);
                } else {
                    // Nested pages are always passed update=true here, so existing page rows with
                    // matching keys are updated rather than duplicated.
                    pagesRealmList.add(RealmPageRealmProxy.copyOrUpdate(realm, pagesList.get(i), true, cache));
                }
            }
        }
        realmObjectTarget.realmSet$isDownloading(realmObjectSource.realmGet$isDownloading());
        return realmObject;
    }

    /**
     * Declares the RealmChapter class and its ten fields in realmSchema if it is absent, and
     * returns the existing schema untouched if it is present.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("RealmChapter")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("RealmChapter");
            // id is the only field given true for the first two flags, and isDownloading the only
            // one given true for the last. This matches validateTable's checks: id is the primary
            // key with a search index, and isDownloading is not nullable.
            realmObjectSchema.add("id", RealmFieldType.STRING, true, true, false);
            realmObjectSchema.add("idComic", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("name", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("comicName", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("idDownload", RealmFieldType.INTEGER, false, false, false);
            realmObjectSchema.add("pagesDownloaded", RealmFieldType.INTEGER, false, false, false);
            realmObjectSchema.add("isPause", RealmFieldType.BOOLEAN, false, false, false);
            realmObjectSchema.add("progress", RealmFieldType.INTEGER, false, false, false);
            // The RealmPage class must exist before the pages link is added, because
            // realmSchema.get("RealmPage") supplies the list's target type.
            if (!realmSchema.contains("RealmPage")) {
                RealmPageRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add("pages", RealmFieldType.LIST, realmSchema.get("RealmPage"));
            realmObjectSchema.add("isDownloading", RealmFieldType.BOOLEAN, false, false, true);
            return realmObjectSchema;
        }
        return realmSchema.get("RealmChapter");
    }

    public static RealmChapterColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        // Checks the existing table against this class's fields and returns the column indexes. It
        // throws RealmMigrationNeededException at the first mismatch.
        if (!sharedRealm.hasTable("class_RealmChapter")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'RealmChapter' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_RealmChapter");
        final long columnCount = table.getColumnCount();
        // Fewer than ten columns always throws. More than ten is logged when allowExtraColumns is
        // true and thrown otherwise; for example, 11 columns with the flag false fails.
        if (columnCount != 10) {
            if (columnCount < 10) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 10 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 10 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 10 but was " + columnCount);
            }
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            // Builds a name-to-type map of the columns actually present, which the per-field
            // checks below look up.
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Column info is built before the field checks because the nullability and primary key
        // checks use its indexes.
        final RealmChapterColumnInfo columnInfo = new RealmChapterColumnInfo(sharedRealm, table);

        // the primary key must be defined and must be the 'id' column
        if (!table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field 'id' in existing Realm file. @PrimaryKey was added.");
        }
        // The primary key must sit on the id column; if it sits on any other column, the error
        // names that column.
        if (table.getPrimaryKey() != columnInfo.idColumn) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key annotation definition was changed, from field " + table.getColumnName(table.getPrimaryKey()) + " to field id");
        }
        // Each field below is checked in the same order: it must be present, then of the expected
        // type, then of the expected nullability.
        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'id' in existing Realm file.");
        }
        // id, like the other boxed fields, must be nullable; a non-nullable id column is rejected.
        if (!table.isColumnNullable(columnInfo.idColumn)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "@PrimaryKey field 'id' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        }
        // A search index is also required on the id column.
        if (!table.hasSearchIndex(table.getColumnIndex("id"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("idComic")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'idComic' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("idComic") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'idComic' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.idComicColumn)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'idComic' is required. Either set @Required to field 'idComic' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("name")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'name' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.nameColumn)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'name' is required. Either set @Required to field 'name' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("comicName")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'comicName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("comicName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'comicName' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.comicNameColumn)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'comicName' is required. Either set @Required to field 'comicName' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("idDownload")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'idDownload' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("idDownload") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Integer' for field 'idDownload' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.idDownloadColumn)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'idDownload' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'idDownload' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("pagesDownloaded")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'pagesDownloaded' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("pagesDownloaded") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Integer' for field 'pagesDownloaded' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.pagesDownloadedColumn)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'pagesDownloaded' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'pagesDownloaded' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("isPause")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'isPause' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("isPause") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Boolean' for field 'isPause' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.isPauseColumn)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'isPause' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'isPause' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("progress")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'progress' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("progress") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Integer' for field 'progress' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.progressColumn)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'progress' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'progress' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("pages")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'pages'");
        }
        if (columnTypes.get("pages") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'RealmPage' for field 'pages'");
        }
        // A LIST column only links rows, so its target table must exist as well.
        if (!sharedRealm.hasTable("class_RealmPage")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_RealmPage' for field 'pages'");
        }
        Table pageTable = sharedRealm.getTable("class_RealmPage");
        // The linked table must have the same schema as class_RealmPage; the message shows the
        // link target's name next to the RealmPage table's name.
        if (!table.getLinkTarget(columnInfo.pagesColumn).hasSameSchema(pageTable)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'pages': '" + table.getLinkTarget(columnInfo.pagesColumn).getName() + "' expected - was '" + pageTable.getName() + "'");
        }
        if (!columnTypes.containsKey("isDownloading")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'isDownloading' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("isDownloading") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'isDownloading' in existing Realm file.");
        }
        // The check is the reverse of the boxed fields: isDownloading is a primitive boolean, so a
        // nullable column is rejected.
        if (table.isColumnNullable(columnInfo.isDownloadingColumn)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'isDownloading' does support null values in the existing Realm file. Use corresponding boxed type for field 'isDownloading' or migrate using RealmObjectSchema.setNullable().");
        }
        return columnInfo;
    }

    /**
     * Same table name as the one checked in validateTable(SharedRealm, boolean).
     */
    public static String getTableName() {
        // Tables for model classes are named with the class_ prefix followed by the class name.
        return "class_RealmChapter";
    }
}
