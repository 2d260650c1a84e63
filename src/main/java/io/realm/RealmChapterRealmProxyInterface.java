/*
 * Declares paired realmGet$ and realmSet$ accessors for a chapter record: string ids and names,
 * nullable Integer and Boolean download state, one primitive boolean flag, and a RealmList of
 * RealmPage entries. Implementers route every field read and write through these methods.
 */
package io.realm;

import com.pridavan.thichtruyentranh.model.local.RealmPage;

public interface RealmChapterRealmProxyInterface {
    void realmSet$pages(RealmList<RealmPage> pages);
    void realmSet$isPause(Boolean value);
    void realmSet$isDownloading(boolean value);
    void realmSet$idDownload(Integer value);
    void realmSet$pagesDownloaded(Integer value);
    void realmSet$id(String value);
    void realmSet$progress(Integer value);
    void realmSet$idComic(String value);
    void realmSet$name(String value);
    void realmSet$comicName(String value);
    String realmGet$id();
    String realmGet$idComic();
    String realmGet$name();
    String realmGet$comicName();
    Integer realmGet$idDownload();
    Integer realmGet$pagesDownloaded();
    Boolean realmGet$isPause();
    Integer realmGet$progress();
    RealmList<RealmPage> realmGet$pages();
    boolean realmGet$isDownloading();
}
