/*
 * Binds the RealmComicDownload model to rows of the class_RealmComicDownload table. Each proxy
 * instance reads and writes one row through proxyState, using the column positions held in a
 * RealmComicDownloadColumnInfo. Setters work in two modes, chosen by
 * proxyState.isUnderConstruction(): while the proxy is being built they honour the context's
 * accept-default flag and exclude list, and afterwards they check the realm and write the row
 * directly. Static helpers cover the rest of the life cycle: createRealmObjectSchema and
 * validateTable define and check the table, copyOrUpdate, copy and update move an object graph
 * into a Realm, and createDetachedCopy pulls one out to a chosen depth. The copy paths share a
 * cache map keyed by source object so that each source maps to one result, and equality and
 * hashing rest on realm path, table name and row index.
 */
package io.realm;

import com.pridavan.thichtruyentranh.model.local.RealmChapter;
import com.pridavan.thichtruyentranh.model.local.RealmComicDownload;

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
 * Extends the model so that a proxy can be used wherever a RealmComicDownload is expected. Every
 * realmGet$ and realmSet$ override below goes to the backing row instead of the superclass's own
 * fields, and only realmGet$proxyState exposes the state that ties the two together.
 */
public class RealmComicDownloadRealmProxy extends RealmComicDownload
    implements RealmObjectProxy, RealmComicDownloadRealmProxyInterface {

    /**
     * Holds one column index per field. The order matches FIELD_NAMES and the schema built in
     * createRealmObjectSchema(RealmSchema).
     */
    static final class RealmComicDownloadColumnInfo extends ColumnInfo {

        /**
         * Each index is set by addColumnDetails in the table-based constructor and copied
         * unchanged by the other constructor. Getters and setters pass these values straight to
         * Row and Table calls, so a wrong index reads or writes a different column.
         */
        long idIndex;
        long rankIndex;
        long categoriesIndex;
        long authorIndex;
        long nameIndex;
        long imageIndex;
        long pathIndex;
        long pathImageIndex;
        long desIndex;
        long statusIndex;
        long isDownloadingIndex;
        /**
         * This is the column of the LIST field. realmGet$chapters and realmSet$chapters read it as
         * a LinkView, and validateTable compares its link target with the class_RealmChapter
         * table.
         */
        long chaptersIndex;

        /**
         * super(12) is given the field count, and each addColumnDetails call pairs a field name
         * with the type this model expects for it in the given table. The twelve calls mirror
         * FIELD_NAMES one for one.
         */
        RealmComicDownloadColumnInfo(SharedRealm realm, Table table) {
            super(12);
            this.idIndex = addColumnDetails(table, "id", RealmFieldType.STRING);
            this.rankIndex = addColumnDetails(table, "rank", RealmFieldType.STRING);
            this.categoriesIndex = addColumnDetails(table, "categories", RealmFieldType.STRING);
            this.authorIndex = addColumnDetails(table, "author", RealmFieldType.STRING);
            this.nameIndex = addColumnDetails(table, "name", RealmFieldType.STRING);
            this.imageIndex = addColumnDetails(table, "image", RealmFieldType.STRING);
            this.pathIndex = addColumnDetails(table, "path", RealmFieldType.STRING);
            this.pathImageIndex = addColumnDetails(table, "pathImage", RealmFieldType.STRING);
            this.desIndex = addColumnDetails(table, "des", RealmFieldType.STRING);
            this.statusIndex = addColumnDetails(table, "status", RealmFieldType.STRING);
            this.isDownloadingIndex = addColumnDetails(table, "isDownloading", RealmFieldType.BOOLEAN);
            this.chaptersIndex = addColumnDetails(table, "chapters", RealmFieldType.LIST);
        }

        /**
         * Copies all twelve indices from src, so a new field must also be added to copy(ColumnInfo,
         * ColumnInfo).
         */
        RealmComicDownloadColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            // The base constructor handles only the state that ColumnInfo itself holds. This call
            // fills the twelve long fields that exist only in this subclass, so leaving it out
            // would give a copy with every index at zero.
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            // Returns a fresh object with the requested mutability. It goes through the
            // constructor above, so the indices come across through copy(ColumnInfo, ColumnInfo).
            return new RealmComicDownloadColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts throw ClassCastException if either argument is some other ColumnInfo
            // subclass, so this method only works between two instances of this class.
            final RealmComicDownloadColumnInfo src = (RealmComicDownloadColumnInfo) rawSrc;
            final RealmComicDownloadColumnInfo dst = (RealmComicDownloadColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.rankIndex = src.rankIndex;
            dst.categoriesIndex = src.categoriesIndex;
            dst.authorIndex = src.authorIndex;
            dst.nameIndex = src.nameIndex;
            dst.imageIndex = src.imageIndex;
            dst.pathIndex = src.pathIndex;
            dst.pathImageIndex = src.pathImageIndex;
            dst.desIndex = src.desIndex;
            dst.statusIndex = src.statusIndex;
            dst.isDownloadingIndex = src.isDownloadingIndex;
            dst.chaptersIndex = src.chaptersIndex;
        }
    }

    /**
     * Set only in realm$injectObjectContext. Every getter and setter dereferences it, so the proxy
     * cannot be used until that method has run.
     */
    private RealmComicDownloadColumnInfo columnInfo;
    /**
     * Stays null until realm$injectObjectContext. After that it carries the owning realm, the row,
     * the accept-default flag and the exclude-field list that the setters consult.
     */
    private ProxyState<RealmComicDownload> proxyState;
    /**
     * Lazily built wrapper over the chapters link list. The first realmGet$chapters call creates
     * it and later calls return the same instance.
     */
    private RealmList<RealmChapter> chaptersRealmList;
    /**
     * Holds the twelve field names in the same order as the column indices and the schema. The
     * list is wrapped as unmodifiable, so any attempt to add or remove a name throws
     * UnsupportedOperationException.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("rank");
        fieldNames.add("categories");
        fieldNames.add("author");
        fieldNames.add("name");
        fieldNames.add("image");
        fieldNames.add("path");
        fieldNames.add("pathImage");
        fieldNames.add("des");
        fieldNames.add("status");
        fieldNames.add("isDownloading");
        fieldNames.add("chapters");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    RealmComicDownloadRealmProxy() {
        // Marks the end of the building phase, so setters called on this proxy from now on take
        // their direct-write branch. The call dereferences proxyState, so
        // realm$injectObjectContext must already have filled it by the time this body runs.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // The null guard makes the method take effect once: a second call keeps the realm, row and
        // column info from the first. The values come from the thread's BaseRealm.objectContext,
        // which copyOrUpdate fills with set(...) just before it constructs a proxy and clears
        // right after.
        if (proxyState == null) {
            BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
            // The context's column info must be this class's type; any other ColumnInfo raises
            // ClassCastException here.
            columnInfo = (RealmComicDownloadColumnInfo) context.getColumnInfo();
            proxyState = new ProxyState<RealmComicDownload>(this);
            proxyState.setRealm$realm(context.getRealm());
            proxyState.setRow$realm(context.getRow());
            proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
            proxyState.setExcludeFields$realm(context.getExcludeFields());
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$id() {
        // The realm is checked before the row is read, so a realm that fails checkIfValid raises
        // an exception instead of returning a value.
        proxyState.getRealm$realm().checkIfValid();
        // The result can be null, which is why toString null-checks each string getter before
        // appending it.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idIndex);
    }

    @Override
    public void realmSet$id(String value) {
        // While the proxy is being built, the id is dropped silently. This is why copy(...) passes
        // the id to createObjectInternal instead of calling this setter.
        if (proxyState.isUnderConstruction()) {
            // the primary key is ignored while the object is being built
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Outside building this line is always reached, after the validity check, so any attempt
        // to change the id of a live object throws, even when the new value equals the old one.
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$rank() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.rankIndex);
    }

    @Override
    public void realmSet$rank(String value) {
        // While realmSet$id would drop the id, this setter writes only if
        // proxyState.getAcceptDefaultValue$realm() is true; otherwise the value is dropped. A null
        // value goes through its own call rather than being stored as a string. The setters for
        // categories through status repeat this pattern.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // While the proxy is being built, the write goes through row.getTable() with the
                // row's index and a trailing true argument, instead of the Row setters used in the
                // branch after building.
                row.getTable().setNull(columnInfo.rankIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.rankIndex, row.getIndex(), value, true);
            return;
        }
        // This branch serves copy(...) and update(...). createObjectInternal returns an object
        // whose constructor has already called setConstructionFinished, so their setter calls
        // arrive here and not in the building branch.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.rankIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.rankIndex, (String) value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$categories() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads categoriesIndex from the columnInfo injected for this proxy. A getter whose index
        // points at a different column of the same type would quietly return that column's data.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.categoriesIndex);
    }

    @Override
    public void realmSet$categories(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.categoriesIndex, row.getIndex(), true);
                return;
            }
            // Worked case: with acceptDefaultValue true and value "x", the string is written to
            // categoriesIndex of this row and the method returns. With null, setNull runs instead
            // and the string setter is never reached.
            row.getTable().setString(columnInfo.categoriesIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.categoriesIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.categoriesIndex, (String) value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$author() {
        proxyState.getRealm$realm().checkIfValid();
        // Like the other string getters, this can return null, because validateTable requires the
        // author column to be nullable.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.authorIndex);
    }

    @Override
    public void realmSet$author(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.authorIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.authorIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.authorIndex);
            return;
        }
        // Reached only after building. The row write happens after checkIfValid, so a realm that
        // fails the check leaves the column unchanged.
        proxyState.getRow$realm().setString(columnInfo.authorIndex, (String) value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        // Name is a plain nullable string column. Unlike id, it has no primary-key or search-index
        // requirement in validateTable.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nameIndex);
    }

    @Override
    public void realmSet$name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.nameIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nameIndex);
            return;
        }
        // The (String) cast on a String parameter has no runtime effect; the write is the same as
        // in the other string setters.
        proxyState.getRow$realm().setString(columnInfo.nameIndex, (String) value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$image() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads imageIndex, which is set alongside the other string indices in the ColumnInfo
        // constructor.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.imageIndex);
    }

    @Override
    public void realmSet$image(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.imageIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.imageIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.imageIndex);
            return;
        }
        // A null value never reaches this line, because setNull handled it and returned above.
        proxyState.getRow$realm().setString(columnInfo.imageIndex, (String) value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$path() {
        proxyState.getRealm$realm().checkIfValid();
        // Path is read the same way as the other string columns, by its own index.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.pathIndex);
    }

    @Override
    public void realmSet$path(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.pathIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.pathIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.pathIndex);
            return;
        }
        // This direct write needs a valid realm, and checkIfValid above has just tested for it.
        proxyState.getRow$realm().setString(columnInfo.pathIndex, (String) value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$pathImage() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads pathImageIndex, a separate column from path, even though the two names share a
        // prefix.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.pathImageIndex);
    }

    @Override
    public void realmSet$pathImage(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.pathImageIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.pathImageIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.pathImageIndex);
            return;
        }
        // After building, the value is stored as given, including the empty string, which
        // setString keeps apart from null.
        proxyState.getRow$realm().setString(columnInfo.pathImageIndex, (String) value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$des() {
        proxyState.getRealm$realm().checkIfValid();
        // Des is a nullable string, so null comes back unchanged from the row.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.desIndex);
    }

    @Override
    public void realmSet$des(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.desIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.desIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.desIndex);
            return;
        }
        // Same direct write as the other string setters, aimed at desIndex.
        proxyState.getRow$realm().setString(columnInfo.desIndex, (String) value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$status() {
        proxyState.getRealm$realm().checkIfValid();
        // Status is read as a string. The code imposes no range or fixed set of values on it.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.statusIndex);
    }

    @Override
    public void realmSet$status(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.statusIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.statusIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.statusIndex);
            return;
        }
        // This setter runs last among the string setters in copy(...) and update(...), just before
        // isDownloading.
        proxyState.getRow$realm().setString(columnInfo.statusIndex, (String) value);
    }

    @Override
    public boolean realmGet$isDownloading() {
        proxyState.getRealm$realm().checkIfValid();
        // The column is required to be non-nullable, so getBoolean always has a stored value to
        // return for a valid row.
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isDownloadingIndex);
    }

    @Override
    public void realmSet$isDownloading(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // There is no null branch, because the parameter is a primitive and validateTable
            // rejects a nullable isDownloading column.
            row.getTable().setBoolean(columnInfo.isDownloadingIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            // After building, the boolean goes straight to the row once the realm has been
            // checked.
            proxyState.getRow$realm().setBoolean(columnInfo.isDownloadingIndex, value);
        }
    }

    @Override
    public RealmList<RealmChapter> realmGet$chapters() {
        // The validity check runs even when the cached list is returned, so a list handed out
        // earlier is still guarded on each later call.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (chaptersRealmList != null) {
            return chaptersRealmList;
        } else {
            // The RealmList is built on the row's LinkView, so adds and removes made through it
            // change the stored links of this row.
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.chaptersIndex);
            chaptersRealmList = new RealmList<RealmChapter>(RealmChapter.class, linkView, proxyState.getRealm$realm());
            return chaptersRealmList;
        }
    }

    @Override
    public void realmSet$chapters(RealmList<RealmChapter> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Skipped when proxyState.getExcludeFields$realm() names "chapters", so that field
            // keeps its stored links during building.
            if (proxyState.getExcludeFields$realm().contains("chapters")) {
                return;
            }
            // While the object is being built, each non-null element that fails
            // RealmObject.isManaged is swapped for realm.copyToRealm(item) in a fresh list. The
            // caller's list is never modified. A list for which value.isManaged() is true is used
            // as passed.
            if (value != null && !value.isManaged()) {
                // The proxy's realm is cast to Realm because copyToRealm is needed. A realm of
                // another BaseRealm subtype would throw ClassCastException here.
                Realm realm = (Realm) proxyState.getRealm$realm();
                RealmList<RealmChapter> original = value;
                value = new RealmList<RealmChapter>();
                for (RealmChapter item : original) {
                    // Null items and items that are already managed are carried over as they are;
                    // only unmanaged items are copied into the realm.
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Reached both after building and from the building branch above, so in both modes the
        // realm is checked before the links are touched.
        proxyState.getRealm$realm().checkIfValid();
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.chaptersIndex);
        // links.clear() runs before the null check, so whatever it does to the stored list also
        // happens when value is null. It also runs before any element is checked, so a rejected
        // element at position n leaves links.add already applied for elements 0 to n-1.
        links.clear();
        if (value == null) {
            return;
        }
        // The cast lets each element be treated as a RealmModel for the managed and valid checks
        // below.
        for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
            // Outside building no copying takes place, so an unmanaged chapter passed to this
            // setter after construction fails here with IllegalArgumentException.
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            // Realms are compared by reference. A managed chapter from another Realm instance is
            // therefore rejected even when both instances open the same file.
            if (((RealmObjectProxy) linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // A link stores the target's row index in its own table, so only the row position is
            // added, not the object.
            links.add(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    // Returns the schema of this model, creating it (and the chapter schema) when missing.
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        RealmObjectSchema realmObjectSchema;
        // The schema is built only when no RealmComicDownload class exists. Otherwise the one
        // already there is returned without checking its fields.
        if (!realmSchema.contains("RealmComicDownload")) {
            realmObjectSchema = realmSchema.create("RealmComicDownload");
            // id is the only field created with the first two flags set. Validation expects it to
            // be the primary key and to pass table.hasSearchIndex.
            realmObjectSchema.add("id", RealmFieldType.STRING, true, true, false);
            // The string fields other than id share the same three false flags. isDownloading is
            // the only field whose last flag is true, and it is also the only field validateTable
            // requires to be non-nullable.
            realmObjectSchema.add("rank", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("categories", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("author", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("name", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("image", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("path", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("pathImage", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("des", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("status", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("isDownloading", RealmFieldType.BOOLEAN, false, false, true);
            // The chapter schema is created first because the chapters LIST field is added against
            // realmSchema.get("RealmChapter"), which must already exist. A second call returns the
            // existing schema unchanged.
            if (!realmSchema.contains("RealmChapter")) {
                RealmChapterRealmProxy.createRealmObjectSchema(realmSchema);
            }
            // The list field points at the RealmChapter schema object fetched from realmSchema,
            // and that schema is guaranteed to exist by the guarded call just above.
            realmObjectSchema.add("chapters", RealmFieldType.LIST, realmSchema.get("RealmChapter"));
        } else {
            realmObjectSchema = realmSchema.get("RealmComicDownload");
        }
        return realmObjectSchema;
    }

    // Checks the stored table against this model and returns its column indices.
    public static RealmComicDownloadColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        // The table name carries the class_ prefix, matching getTableName(). If the table is
        // missing, migration is required before anything else is checked.
        if (!sharedRealm.hasTable("class_RealmComicDownload")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'RealmComicDownload' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_RealmComicDownload");
        long columnCount = table.getColumnCount();
        // Worked cases: 12 columns pass, 11 columns throw, and 13 columns throw unless
        // allowExtraColumns is true, in which case the count is only logged. Extra columns are
        // never checked further.
        if (columnCount != 12) {
            if (columnCount < 12) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 12 but was " + columnCount);
            }
            if (!allowExtraColumns) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 12 but was " + columnCount);
            }
            RealmLog.debug("Field count is more than expected - expected 12 but was %1$d", columnCount);
        }
        // The map is built from every column, extras included, so the per-field checks below can
        // look each field up by name regardless of its position.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Indices are resolved before any field check, because the primary-key and nullability
        // checks need info's index values.
        final RealmComicDownloadColumnInfo info = new RealmComicDownloadColumnInfo(sharedRealm, table);

        // The id column must be the table's primary key, and at the index this model expects for
        // it, info.idIndex.
        if (!table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field 'id' in existing Realm file. @PrimaryKey was added.");
        }
        // getPrimaryKey returns a column index, and here it must equal info.idIndex. Worked case:
        // if the key sits on the rank column, the message names rank as the old key field.
        if (table.getPrimaryKey() != info.idIndex) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key annotation definition was changed, from field " + table.getColumnName(table.getPrimaryKey()) + " to field id");
        }

        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'id' in existing Realm file.");
        }
        // Every string field must pass table.isColumnNullable, while isDownloading must fail it.
        // This matches the setters: only the boolean setter has no null branch.
        if (!table.isColumnNullable(info.idIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "@PrimaryKey field 'id' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        }
        // The search-index check looks the column up again by name with getColumnIndex("id")
        // instead of using info.idIndex.
        if (!table.hasSearchIndex(table.getColumnIndex("id"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        // From here on, each field goes through the same three steps in schema order: present,
        // right type, right nullability. When a file has several faults, the exception names the
        // earliest field in that order.
        if (!columnTypes.containsKey("rank")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'rank' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("rank") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'rank' in existing Realm file.");
        }
        if (!table.isColumnNullable(info.rankIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'rank' is required. Either set @Required to field 'rank' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("categories")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'categories' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("categories") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'categories' in existing Realm file.");
        }
        if (!table.isColumnNullable(info.categoriesIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'categories' is required. Either set @Required to field 'categories' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("author")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'author' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("author") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'author' in existing Realm file.");
        }
        if (!table.isColumnNullable(info.authorIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'author' is required. Either set @Required to field 'author' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("name")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'name' in existing Realm file.");
        }
        if (!table.isColumnNullable(info.nameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'name' is required. Either set @Required to field 'name' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("image")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'image' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("image") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'image' in existing Realm file.");
        }
        if (!table.isColumnNullable(info.imageIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'image' is required. Either set @Required to field 'image' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("path")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'path' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("path") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'path' in existing Realm file.");
        }
        if (!table.isColumnNullable(info.pathIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'path' is required. Either set @Required to field 'path' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("pathImage")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'pathImage' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("pathImage") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'pathImage' in existing Realm file.");
        }
        if (!table.isColumnNullable(info.pathImageIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'pathImage' is required. Either set @Required to field 'pathImage' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("des")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'des' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("des") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'des' in existing Realm file.");
        }
        if (!table.isColumnNullable(info.desIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'des' is required. Either set @Required to field 'des' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("status")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'status' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("status") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'status' in existing Realm file.");
        }
        if (!table.isColumnNullable(info.statusIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'status' is required. Either set @Required to field 'status' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("isDownloading")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'isDownloading' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("isDownloading") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'isDownloading' in existing Realm file.");
        }
        // The nullability test is inverted for the boolean field: a nullable column is the error
        // here, while a string column that is not nullable is the error above.
        if (table.isColumnNullable(info.isDownloadingIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'isDownloading' does support null values in the existing Realm file. Use corresponding boxed type for field 'isDownloading' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("chapters")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'chapters'");
        }
        if (columnTypes.get("chapters") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'RealmChapter' for field 'chapters'");
        }
        // The list field is valid only if the target class table also exists, so a file without
        // class_RealmChapter fails even when the chapters column is present and typed LIST.
        if (!sharedRealm.hasTable("class_RealmChapter")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_RealmChapter' for field 'chapters'");
        }
        Table chaptersTable = sharedRealm.getTable("class_RealmChapter");
        // The column's link target must have the same schema as class_RealmChapter; otherwise both
        // table names appear in the migration error.
        if (!table.getLinkTarget(info.chaptersIndex).hasSameSchema(chaptersTable)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'chapters': '" + table.getLinkTarget(info.chaptersIndex).getName() + "' expected - was '" + chaptersTable.getName() + "'");
        }

        // The returned info holds the column positions read from this file, so it is what the
        // getters and setters rely on.
        return info;
    }

    // Name of the backing table.
    public static String getTableName() {
        // Must stay equal to the literal names used by validateTable, which spells out the same
        // class_RealmComicDownload string.
        return "class_RealmComicDownload";
    }

    // Copies the object into the realm, updating the row with the same id when asked to.
    public static RealmComicDownload copyOrUpdate(Realm realm, RealmComicDownload object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // A proxy whose Realm has a different threadId is rejected. A proxy whose Realm has an
        // equal path is returned unchanged, with no copy and no update.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache is keyed by the source object, so a source reached twice while one graph is
        // copied yields the same managed object both times.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RealmComicDownload) cachedRealmObject;
        } else {
            RealmComicDownload realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(RealmComicDownload.class);
                // The lookup uses the table's own primary-key column, which validateTable has tied
                // to the id field.
                long pkColumnIndex = table.getPrimaryKey();
                String primaryKeyValue = ((RealmComicDownloadRealmProxyInterface) object).realmGet$id();
                long rowIndex;
                // A null id takes a separate lookup, table.findFirstNull, rather than the value
                // lookup. Any result other than -1 means an existing row.
                if (primaryKeyValue == null) {
                    rowIndex = table.findFirstNull(pkColumnIndex);
                } else {
                    rowIndex = table.findFirstString(pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex != -1L) {
                    // The context is filled only around the proxy constructor. The finally block
                    // calls clear() on it even if construction throws.
                    try {
                        // The context is filled with the found row, this class's column info,
                        // false for accepting defaults and an empty exclude list. With that false
                        // flag, the setters that take the building branch drop their values while
                        // the proxy is constructed.
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(RealmComicDownload.class), false, Collections.<String> emptyList());
                        realmObject = new io.realm.RealmComicDownloadRealmProxy();
                        // The cache entry is made before update(...) runs, so a later copyOrUpdate
                        // of the same source during that update returns this proxy instead of
                        // looking the row up again.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                } else {
                    // No row has this id, so the object is created instead. update stays true for
                    // copy(...), so nested chapters may still update rows of their own.
                    canUpdate = false;
                }
            }

            if (canUpdate) {
                // Reached only when update was requested and a row with this id already exists;
                // the fields of that row are then overwritten.
                return update(realm, realmObject, object, cache);
            } else {
                return copy(realm, object, update, cache);
            }
        }
    }

    // Creates a new managed object holding the values of the given one.
    public static RealmComicDownload copy(Realm realm, RealmComicDownload newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RealmComicDownload) cachedRealmObject;
        } else {
            // The id is handed over at creation because realmSet$id throws once building is over.
            // The copies below therefore start at rank.
            RealmComicDownload realmObject = realm.createObjectInternal(RealmComicDownload.class, ((RealmComicDownloadRealmProxyInterface) newObject).realmGet$id(), false, Collections.<String>emptyList());
            // The new object is cached before the chapters are copied, so any nested copy that
            // comes back to this same source reuses it.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            RealmComicDownloadRealmProxyInterface realmObjectSource = (RealmComicDownloadRealmProxyInterface) newObject;
            RealmComicDownloadRealmProxyInterface realmObjectCopy = (RealmComicDownloadRealmProxyInterface) realmObject;

            // These setters run on an object whose construction has finished, so each one takes
            // its direct-write branch.
            realmObjectCopy.realmSet$rank(realmObjectSource.realmGet$rank());
            realmObjectCopy.realmSet$categories(realmObjectSource.realmGet$categories());
            realmObjectCopy.realmSet$author(realmObjectSource.realmGet$author());
            realmObjectCopy.realmSet$name(realmObjectSource.realmGet$name());
            realmObjectCopy.realmSet$image(realmObjectSource.realmGet$image());
            realmObjectCopy.realmSet$path(realmObjectSource.realmGet$path());
            realmObjectCopy.realmSet$pathImage(realmObjectSource.realmGet$pathImage());
            realmObjectCopy.realmSet$des(realmObjectSource.realmGet$des());
            realmObjectCopy.realmSet$status(realmObjectSource.realmGet$status());
            realmObjectCopy.realmSet$isDownloading(realmObjectSource.realmGet$isDownloading());

            RealmList<RealmChapter> chaptersList = realmObjectSource.realmGet$chapters();
            // An unmanaged source may have no chapter list at all; in that case the new object
            // keeps an empty link list.
            if (chaptersList != null) {
                RealmList<RealmChapter> chaptersRealmList = realmObjectCopy.realmGet$chapters();
                for (int i = 0; i < chaptersList.size(); i++) {
                    RealmChapter chaptersItem = chaptersList.get(i);
                    // An item already copied during this call is reused from the cache; any other
                    // item goes through RealmChapterRealmProxy.copyOrUpdate with the same update
                    // flag.
                    RealmChapter cacheitem = (RealmChapter)cache.get(chaptersItem);
                    if (cacheitem != null) {
                        chaptersRealmList.add(cacheitem);
                    } else {
                        chaptersRealmList.add(RealmChapterRealmProxy.copyOrUpdate(realm, chaptersList.get(i), update, cache));
                    }
                }
            }
            return realmObject;
        }
    }

    // Makes an unmanaged copy, following the chapter links up to maxDepth.
    public static RealmComicDownload createDetachedCopy(RealmComicDownload realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Worked case: with maxDepth 1, the top object at depth 0 is copied and its chapters at
        // depth 1 are copied too. Anything they link further down would be at depth 2 and returns
        // null here.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RealmComicDownload unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (RealmComicDownload) cachedObject.object;
            } else {
                unmanagedObject = (RealmComicDownload) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            unmanagedObject = new RealmComicDownload();
            // The entry is stored before the fields and chapters are copied, so a cycle that leads
            // back to this object finds it in the cache instead of recursing forever.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        RealmComicDownloadRealmProxyInterface unmanagedCopy = (RealmComicDownloadRealmProxyInterface) unmanagedObject;
        RealmComicDownloadRealmProxyInterface realmSource = (RealmComicDownloadRealmProxyInterface) realmObject;
        // The id is copied here but not in copy(...), because the target is a plain
        // RealmComicDownload built above, not this proxy, whose id setter throws outside building.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$rank(realmSource.realmGet$rank());
        unmanagedCopy.realmSet$categories(realmSource.realmGet$categories());
        unmanagedCopy.realmSet$author(realmSource.realmGet$author());
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());
        unmanagedCopy.realmSet$image(realmSource.realmGet$image());
        unmanagedCopy.realmSet$path(realmSource.realmGet$path());
        unmanagedCopy.realmSet$pathImage(realmSource.realmGet$pathImage());
        unmanagedCopy.realmSet$des(realmSource.realmGet$des());
        unmanagedCopy.realmSet$status(realmSource.realmGet$status());
        unmanagedCopy.realmSet$isDownloading(realmSource.realmGet$isDownloading());

        // Deep copy of chapters
        if (currentDepth == maxDepth) {
            // At the depth limit the chapters are set to null, not to an empty list, so the
            // deepest copies show no list at all.
            unmanagedCopy.realmSet$chapters(null);
        } else {
            RealmList<RealmChapter> managedchaptersList = realmSource.realmGet$chapters();
            RealmList<RealmChapter> unmanagedchaptersList = new RealmList<RealmChapter>();
            unmanagedCopy.realmSet$chapters(unmanagedchaptersList);
            // Each nested call gets depth plus one. Because currentDepth is below maxDepth in this
            // branch, nextDepth never passes maxDepth, so these calls do not stop at the depth
            // check.
            int nextDepth = currentDepth + 1;
            int size = managedchaptersList.size();
            for (int i = 0; i < size; i++) {
                RealmChapter item = RealmChapterRealmProxy.createDetachedCopy(managedchaptersList.get(i), nextDepth, maxDepth, cache);
                unmanagedchaptersList.add(item);
            }
        }
        return unmanagedObject;
    }

    // Overwrites the managed object's fields, except the id, with those of newObject.
    static RealmComicDownload update(Realm realm, RealmComicDownload realmObject, RealmComicDownload newObject, Map<RealmModel, RealmObjectProxy> cache) {
        RealmComicDownloadRealmProxyInterface realmObjectTarget = (RealmComicDownloadRealmProxyInterface) realmObject;
        RealmComicDownloadRealmProxyInterface realmObjectSource = (RealmComicDownloadRealmProxyInterface) newObject;
        // The id is not set, because the target already sits on the row found by that id and its
        // id setter throws after building.
        realmObjectTarget.realmSet$rank(realmObjectSource.realmGet$rank());
        realmObjectTarget.realmSet$categories(realmObjectSource.realmGet$categories());
        realmObjectTarget.realmSet$author(realmObjectSource.realmGet$author());
        realmObjectTarget.realmSet$name(realmObjectSource.realmGet$name());
        realmObjectTarget.realmSet$image(realmObjectSource.realmGet$image());
        realmObjectTarget.realmSet$path(realmObjectSource.realmGet$path());
        realmObjectTarget.realmSet$pathImage(realmObjectSource.realmGet$pathImage());
        realmObjectTarget.realmSet$des(realmObjectSource.realmGet$des());
        realmObjectTarget.realmSet$status(realmObjectSource.realmGet$status());
        realmObjectTarget.realmSet$isDownloading(realmObjectSource.realmGet$isDownloading());
        RealmList<RealmChapter> chaptersList = realmObjectSource.realmGet$chapters();
        RealmList<RealmChapter> chaptersRealmList = realmObjectTarget.realmGet$chapters();
        // The target list is cleared before it is refilled, so update replaces the links rather
        // than merging them. Worked case: a target with 3 chapters and a source with 2 ends up
        // with those 2, and a null source list leaves it empty.
        chaptersRealmList.clear();
        if (chaptersList != null) {
            for (int i = 0; i < chaptersList.size(); i++) {
                RealmChapter chaptersItem = chaptersList.get(i);
                RealmChapter cacheItem = (RealmChapter) cache.get(chaptersItem);
                if (cacheItem != null) {
                    chaptersRealmList.add(cacheItem);
                } else {
                    // Nested chapters are always passed update true here, whatever flag the caller
                    // of copyOrUpdate gave.
                    chaptersRealmList.add(RealmChapterRealmProxy.copyOrUpdate(realm, chaptersList.get(i), true, cache));
                }
            }
        }
        return realmObject;
    }

    @Override
    public String toString() {
        // Returns fixed text when RealmObject.isValid(this) is false, before any getter runs.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // The output looks like RealmComicDownload =
        // proxy[{id:a},{rank:null},...,{chapters:RealmList<RealmChapter>[3]}], with the literal
        // null for each missing string.
        StringBuilder stringBuilder = new StringBuilder("RealmComicDownload = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rank:");
        stringBuilder.append(realmGet$rank() != null ? realmGet$rank() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{categories:");
        stringBuilder.append(realmGet$categories() != null ? realmGet$categories() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{author:");
        stringBuilder.append(realmGet$author() != null ? realmGet$author() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{image:");
        stringBuilder.append(realmGet$image() != null ? realmGet$image() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{path:");
        stringBuilder.append(realmGet$path() != null ? realmGet$path() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pathImage:");
        stringBuilder.append(realmGet$pathImage() != null ? realmGet$pathImage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{des:");
        stringBuilder.append(realmGet$des() != null ? realmGet$des() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{status:");
        stringBuilder.append(realmGet$status() != null ? realmGet$status() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isDownloading:");
        stringBuilder.append(realmGet$isDownloading());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{chapters:");
        // Only the list size is printed, so the chapters themselves are not read or formatted.
        stringBuilder.append("RealmList<RealmChapter>[").append(realmGet$chapters().size()).append("]");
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
        // The hash uses the same three values that equals compares, namely realm path, table name
        // and row index, so two proxies that are equal also hash alike.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit row index is folded into an int by XOR of its two halves, and 17 and 31 are
        // the seed and multiplier of the running hash.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass must match exactly, so an unmanaged RealmComicDownload never equals a proxy,
        // even when their field values are the same.
        if (o == null || getClass() != o.getClass()) return false;

        RealmComicDownloadRealmProxy aRealmComicDownload = (RealmComicDownloadRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aRealmComicDownload.proxyState.getRealm$realm().getPath();
        // Paths are compared null-safely: two null paths count as equal, while a null path and a
        // non-null one do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRealmComicDownload.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // With path and table already equal, two proxies are equal exactly when they point at the
        // same row index.
        if (proxyState.getRow$realm().getIndex() != aRealmComicDownload.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }
}
