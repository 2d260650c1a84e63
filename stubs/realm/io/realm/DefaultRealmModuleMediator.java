/*
 * Stand-in for Realm (the real one needs Android native code): an in-memory object store.
 * The mediator that Realm's annotation processor would generate: it hands each model class to
 * its proxy's statics.
 */
package io.realm;

import com.pridavan.thichtruyentranh.model.local.RealmChapter;
import com.pridavan.thichtruyentranh.model.local.RealmChapterRecently;
import com.pridavan.thichtruyentranh.model.local.RealmComicBookmark;
import com.pridavan.thichtruyentranh.model.local.RealmComicDownload;
import com.pridavan.thichtruyentranh.model.local.RealmComicRecently;
import com.pridavan.thichtruyentranh.model.local.RealmPage;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;

import java.util.List;
import java.util.Map;

/**
 * Hands each call for the six model classes to the static methods of that class's proxy, picking
 * the proxy by exact class match; validateTable, newInstance and copyOrUpdate throw a
 * RealmException naming any other class. newInstance sets BaseRealm's object context before
 * building the proxy and clears it in finally, even when it throws. copyOrUpdate uses a proxy's
 * superclass, so a managed object maps to its model class.
 */
final class DefaultRealmModuleMediator {

    static void createSchema(RealmSchema schema) {
        RealmPageRealmProxy.createRealmObjectSchema(schema);
        RealmChapterRealmProxy.createRealmObjectSchema(schema);
        RealmComicDownloadRealmProxy.createRealmObjectSchema(schema);
        RealmComicBookmarkRealmProxy.createRealmObjectSchema(schema);
        RealmChapterRecentlyRealmProxy.createRealmObjectSchema(schema);
        RealmComicRecentlyRealmProxy.createRealmObjectSchema(schema);
    }

    static ColumnInfo validateTable(Class<? extends RealmModel> clazz, SharedRealm sharedRealm) {
        if (clazz == RealmPage.class) return RealmPageRealmProxy.validateTable(sharedRealm, false);
        if (clazz == RealmChapter.class) return RealmChapterRealmProxy.validateTable(sharedRealm, false);
        if (clazz == RealmComicDownload.class) return RealmComicDownloadRealmProxy.validateTable(sharedRealm, false);
        if (clazz == RealmComicBookmark.class) return RealmComicBookmarkRealmProxy.validateTable(sharedRealm, false);
        if (clazz == RealmChapterRecently.class) return RealmChapterRecentlyRealmProxy.validateTable(sharedRealm, false);
        if (clazz == RealmComicRecently.class) return RealmComicRecentlyRealmProxy.validateTable(sharedRealm, false);
        throw missing(clazz);
    }

    /**
     * The proxy over a row: the context is set for the proxy's realm$injectObjectContext() and
     * cleared after.
     */
    static <E extends RealmModel> E newInstance(Class<E> clazz, BaseRealm realm, Row row, ColumnInfo columnInfo,
                                                boolean acceptDefaultValue, List<String> excludeFields) {
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            objectContext.set(realm, row, columnInfo, acceptDefaultValue, excludeFields);
            if (clazz == RealmPage.class) return clazz.cast(new RealmPageRealmProxy());
            if (clazz == RealmChapter.class) return clazz.cast(new RealmChapterRealmProxy());
            if (clazz == RealmComicDownload.class) return clazz.cast(new RealmComicDownloadRealmProxy());
            if (clazz == RealmComicBookmark.class) return clazz.cast(new RealmComicBookmarkRealmProxy());
            if (clazz == RealmChapterRecently.class) return clazz.cast(new RealmChapterRecentlyRealmProxy());
            if (clazz == RealmComicRecently.class) return clazz.cast(new RealmComicRecentlyRealmProxy());
            throw missing(clazz);
        } finally {
            objectContext.clear();
        }
    }

    @SuppressWarnings("unchecked")
    static <E extends RealmModel> E copyOrUpdate(Realm realm, E object, boolean update,
                                                 Map<RealmModel, RealmObjectProxy> cache) {
        Class<?> clazz = object instanceof RealmObjectProxy ? object.getClass().getSuperclass() : object.getClass();
        if (clazz == RealmPage.class) {
            return (E) RealmPageRealmProxy.copyOrUpdate(realm, (RealmPage) object, update, cache);
        }
        if (clazz == RealmChapter.class) {
            return (E) RealmChapterRealmProxy.copyOrUpdate(realm, (RealmChapter) object, update, cache);
        }
        if (clazz == RealmComicDownload.class) {
            return (E) RealmComicDownloadRealmProxy.copyOrUpdate(realm, (RealmComicDownload) object, update, cache);
        }
        if (clazz == RealmComicBookmark.class) {
            return (E) RealmComicBookmarkRealmProxy.copyOrUpdate(realm, (RealmComicBookmark) object, update, cache);
        }
        if (clazz == RealmChapterRecently.class) {
            return (E) RealmChapterRecentlyRealmProxy.copyOrUpdate(realm, (RealmChapterRecently) object, update, cache);
        }
        if (clazz == RealmComicRecently.class) {
            return (E) RealmComicRecentlyRealmProxy.copyOrUpdate(realm, (RealmComicRecently) object, update, cache);
        }
        throw missing(clazz);
    }

    private static RealmException missing(Class<?> clazz) {
        return new RealmException(clazz + " is not part of the schema for this Realm.");
    }
}
