package com.pridavan.thichtruyentranh.model.local;

import io.realm.RealmChapterRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

/**
 * Stored chapter keyed by id. Public getters and setters go through the overridable accessors
 * below rather than the fields, so a subclass overriding them sees every read and write.
 */
@SuppressWarnings("ALL")
public class RealmChapter extends RealmObject implements RealmChapterRealmProxyInterface {
  @PrimaryKey private String id;
  private String name;
  private String idComic;
  private String comicName;
  private Integer progress;
  private Integer pagesDownloaded;
  private RealmList<RealmPage> pages;
  private Integer idDownload;
  /**
   * Primitive, so it is false until set; isPause, progress and the other boxed fields stay null
   * until set.
   */
  private boolean isDownloading;
  private Boolean isPause;

  public RealmChapter() {
    // Only Realm's generated proxy subclasses implement RealmObjectProxy.
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).D_();
    }
  }

  /**
   * May return null; unboxing it into a boolean would then throw.
   */
  public Boolean getIsPause() {
    return q();
  }

  public void setIsPause(Boolean pause) {
    b(pause);
  }

  public Integer getProgress() {
    return r();
  }

  public void setProgress(Integer progress) {
    f(progress);
  }

  public Integer getPagesDownloaded() {
    return p();
  }

  public void setPagesDownloaded(Integer pagesDownloaded) {
    e(pagesDownloaded);
  }

  public Integer getIdDownload() {
    return o();
  }

  public void setIdDownload(Integer idDownload) {
    d(idDownload);
  }

  public boolean getIsDownloading() {
    return t();
  }

  /**
   * Resolves to b(boolean), not b(Boolean): the overloads differ only by boxing, so changing a
   * parameter type here switches which field is written.
   */
  public void setIsDownloading(boolean downloading) {
    b(downloading);
  }

  public String getIdComic() {
    return l();
  }

  public void setIdComic(String idComic) {
    f(idComic);
  }

  public String getComicName() {
    return n();
  }

  public void setComicName(String comicName) {
    h(comicName);
  }

  public String getId() {
    return k();
  }

  public void setId(String id) {
    e(id);
  }

  public String getName() {
    return m();
  }

  public void setName(String name) {
    g(name);
  }

  public RealmList<RealmPage> getPages() {
    return s();
  }

  public void setPages(RealmList<RealmPage> pages) {
    b(pages);
  }

  // Field accessors required by the Realm-generated proxy interface.

  @Override
  public void b(RealmList<RealmPage> pages) {
    this.pages = pages;
  }

  @Override
  public void b(Boolean isPause) {
    this.isPause = isPause;
  }

  @Override
  public void b(boolean isDownloading) {
    this.isDownloading = isDownloading;
  }

  @Override
  public void d(Integer idDownload) {
    this.idDownload = idDownload;
  }

  @Override
  public void e(Integer pagesDownloaded) {
    this.pagesDownloaded = pagesDownloaded;
  }

  /**
   * e and f are each overloaded for an Integer field and a String field; the argument type alone
   * picks the field.
   */
  @Override
  public void e(String id) {
    this.id = id;
  }

  @Override
  public void f(Integer progress) {
    this.progress = progress;
  }

  @Override
  public void f(String idComic) {
    this.idComic = idComic;
  }

  @Override
  public void g(String name) {
    this.name = name;
  }

  @Override
  public void h(String comicName) {
    this.comicName = comicName;
  }

  @Override
  public String k() {
    return id;
  }

  @Override
  public String l() {
    return idComic;
  }

  @Override
  public String m() {
    return name;
  }

  @Override
  public String n() {
    return comicName;
  }

  @Override
  public Integer o() {
    return idDownload;
  }

  @Override
  public Integer p() {
    return pagesDownloaded;
  }

  @Override
  public Boolean q() {
    return isPause;
  }

  @Override
  public Integer r() {
    return progress;
  }

  @Override
  public RealmList s() {
    return pages;
  }

  @Override
  public boolean t() {
    return isDownloading;
  }
}
