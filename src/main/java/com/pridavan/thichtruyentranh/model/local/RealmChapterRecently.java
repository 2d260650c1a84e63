package com.pridavan.thichtruyentranh.model.local;

import io.realm.RealmChapterRecentlyRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

/**
 * Records a chapter and page position, keyed by id.
 */
@SuppressWarnings("ALL")
public class RealmChapterRecently extends RealmObject
    implements RealmChapterRecentlyRealmProxyInterface {
  @PrimaryKey private String id;
  private Integer positionChap;
  private Integer positionPage;
  private String idComic;
  private String chapterName;

  public RealmChapterRecently() {
    // Only Realm's generated proxy subclasses implement RealmObjectProxy.
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).D_();
    }
  }

  public void setPositionPage(Integer positionPage) {
    d(positionPage);
  }

  public void setIdComic(String idComic) {
    d(idComic);
  }

  public void setChapterName(String chapterName) {
    e(chapterName);
  }

  public void setPositionChap(Integer positionChap) {
    c(positionChap);
  }

  public Integer getPositionChap() {
    return f();
  }

  public Integer getPositionPage() {
    return g();
  }

  public String getChapterName() {
    return h();
  }

  // Field accessors required by the Realm-generated proxy interface.

  @Override
  public void c(Integer positionChap) {
    this.positionChap = positionChap;
  }

  /**
   * c and d are overloaded by argument type; an Integer writes a position, a String writes id or
   * idComic.
   */
  @Override
  public void c(String id) {
    this.id = id;
  }

  /**
   * Letters do not pair fields: d() reads id while d(String) writes idComic, and e() reads idComic
   * while e(String) writes chapterName.
   */
  @Override
  public String d() {
    return id;
  }

  @Override
  public void d(Integer positionPage) {
    this.positionPage = positionPage;
  }

  @Override
  public void d(String idComic) {
    this.idComic = idComic;
  }

  @Override
  public String e() {
    return idComic;
  }

  @Override
  public void e(String chapterName) {
    this.chapterName = chapterName;
  }

  @Override
  public Integer f() {
    return positionChap;
  }

  @Override
  public Integer g() {
    return positionPage;
  }

  @Override
  public String h() {
    return chapterName;
  }
}
