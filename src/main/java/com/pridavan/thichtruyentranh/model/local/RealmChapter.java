/*
 * Realm model for one chapter of a comic, holding its page list and download state: progress,
 * pages downloaded, a download id, and downloading and pause flags. Each public getter and setter
 * forwards to a realmGet$ or realmSet$ method. On an unmanaged instance those methods touch the
 * fields directly, while Realm's proxy subclass for a managed object overrides them to read and
 * write the database. A new field therefore needs both a public accessor and a matching
 * realmGet$/realmSet$ pair.
 */
package com.pridavan.thichtruyentranh.model.local;

import io.realm.RealmChapterRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

@SuppressWarnings("ALL")
public class RealmChapter extends RealmObject implements RealmChapterRealmProxyInterface {
  /**
   * Primary key, so each stored chapter has a distinct id.
   */
  @PrimaryKey private String id;
  private String name;
  private String idComic;
  private String comicName;
  /**
   * Boxed Integer columns may hold null; unboxing a null result into an int throws
   * NullPointerException.
   */
  private Integer progress;
  private Integer pagesDownloaded;
  /**
   * Null on a new unmanaged chapter until setPages is called.
   */
  private RealmList<RealmPage> pages;
  private Integer idDownload;
  /**
   * Primitive, so it reads false until set, unlike isPause, which can be null.
   */
  private boolean isDownloading;
  private Boolean isPause;

  /**
   * Realm needs a public no-argument constructor to build instances; for a plain object the proxy
   * branch is skipped.
   */
  public RealmChapter() {
    // Only Realm's generated proxy subclasses implement RealmObjectProxy.
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }

  /**
   * May return null when no pause state was ever stored.
   */
  public Boolean getIsPause() {
    return realmGet$isPause();
  }

  public void setIsPause(Boolean pause) {
    realmSet$isPause(pause);
  }

  public Integer getProgress() {
    return realmGet$progress();
  }

  public void setProgress(Integer progress) {
    realmSet$progress(progress);
  }

  public Integer getPagesDownloaded() {
    return realmGet$pagesDownloaded();
  }

  public void setPagesDownloaded(Integer pagesDownloaded) {
    realmSet$pagesDownloaded(pagesDownloaded);
  }

  public Integer getIdDownload() {
    return realmGet$idDownload();
  }

  public void setIdDownload(Integer idDownload) {
    realmSet$idDownload(idDownload);
  }

  public boolean getIsDownloading() {
    return realmGet$isDownloading();
  }

  public void setIsDownloading(boolean downloading) {
    realmSet$isDownloading(downloading);
  }

  public String getIdComic() {
    return realmGet$idComic();
  }

  public void setIdComic(String idComic) {
    realmSet$idComic(idComic);
  }

  public String getComicName() {
    return realmGet$comicName();
  }

  public void setComicName(String comicName) {
    realmSet$comicName(comicName);
  }

  public String getId() {
    return realmGet$id();
  }

  public void setId(String id) {
    realmSet$id(id);
  }

  public String getName() {
    return realmGet$name();
  }

  public void setName(String name) {
    realmSet$name(name);
  }

  public RealmList<RealmPage> getPages() {
    return realmGet$pages();
  }

  /**
   * On an unmanaged chapter the given list object itself is kept; on a managed one the proxy
   * handles the write.
   */
  public void setPages(RealmList<RealmPage> pages) {
    realmSet$pages(pages);
  }

  // Field accessors required by the Realm-generated proxy interface.

  @Override
  public void realmSet$pages(RealmList<RealmPage> pages) {
    this.pages = pages;
  }

  @Override
  public void realmSet$isPause(Boolean isPause) {
    this.isPause = isPause;
  }

  @Override
  public void realmSet$isDownloading(boolean isDownloading) {
    this.isDownloading = isDownloading;
  }

  @Override
  public void realmSet$idDownload(Integer idDownload) {
    this.idDownload = idDownload;
  }

  @Override
  public void realmSet$pagesDownloaded(Integer pagesDownloaded) {
    this.pagesDownloaded = pagesDownloaded;
  }

  @Override
  public void realmSet$id(String id) {
    this.id = id;
  }

  @Override
  public void realmSet$progress(Integer progress) {
    this.progress = progress;
  }

  @Override
  public void realmSet$idComic(String idComic) {
    this.idComic = idComic;
  }

  @Override
  public void realmSet$name(String name) {
    this.name = name;
  }

  @Override
  public void realmSet$comicName(String comicName) {
    this.comicName = comicName;
  }

  @Override
  public String realmGet$id() {
    return id;
  }

  @Override
  public String realmGet$idComic() {
    return idComic;
  }

  @Override
  public String realmGet$name() {
    return name;
  }

  @Override
  public String realmGet$comicName() {
    return comicName;
  }

  @Override
  public Integer realmGet$idDownload() {
    return idDownload;
  }

  @Override
  public Integer realmGet$pagesDownloaded() {
    return pagesDownloaded;
  }

  @Override
  public Boolean realmGet$isPause() {
    return isPause;
  }

  @Override
  public Integer realmGet$progress() {
    return progress;
  }

  /**
   * Raw RealmList return type; getPages hands it back as RealmList<RealmPage>.
   */
  @Override
  public RealmList realmGet$pages() {
    return pages;
  }

  @Override
  public boolean realmGet$isDownloading() {
    return isDownloading;
  }
}
