/*
 * Realm model recording where reading stopped in one chapter: the chapter position, the page
 * position, the comic id and the chapter name. Public accessors forward to realmGet$/realmSet$
 * methods. Those methods work on the fields for an unmanaged object, and Realm's proxy overrides
 * them for a managed one.
 */
package com.pridavan.thichtruyentranh.model.local;

import io.realm.RealmChapterRecentlyRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

@SuppressWarnings("ALL")
public class RealmChapterRecently extends RealmObject
    implements RealmChapterRecentlyRealmProxyInterface {
  /**
   * Primary key with no public setter, so only realmSet$id assigns it.
   */
  @PrimaryKey private String id;
  /**
   * Boxed, so a never-set position reads null and throws if unboxed into an int.
   */
  private Integer positionChap;
  private Integer positionPage;
  private String idComic;
  private String chapterName;

  /**
   * Public no-argument constructor that Realm needs; the proxy step runs only for managed
   * instances.
   */
  public RealmChapterRecently() {
    // Only Realm's generated proxy subclasses implement RealmObjectProxy.
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }

  public void setPositionPage(Integer positionPage) {
    realmSet$positionPage(positionPage);
  }

  /**
   * idComic has a public setter but no public getter; realmGet$idComic reads it back.
   */
  public void setIdComic(String idComic) {
    realmSet$idComic(idComic);
  }

  public void setChapterName(String chapterName) {
    realmSet$chapterName(chapterName);
  }

  public void setPositionChap(Integer positionChap) {
    realmSet$positionChap(positionChap);
  }

  public Integer getPositionChap() {
    return realmGet$positionChap();
  }

  public Integer getPositionPage() {
    return realmGet$positionPage();
  }

  public String getChapterName() {
    return realmGet$chapterName();
  }

  // Field accessors required by the Realm-generated proxy interface.

  @Override
  public void realmSet$positionChap(Integer positionChap) {
    this.positionChap = positionChap;
  }

  @Override
  public void realmSet$id(String id) {
    this.id = id;
  }

  @Override
  public String realmGet$id() {
    return id;
  }

  @Override
  public void realmSet$positionPage(Integer positionPage) {
    this.positionPage = positionPage;
  }

  @Override
  public void realmSet$idComic(String idComic) {
    this.idComic = idComic;
  }

  @Override
  public String realmGet$idComic() {
    return idComic;
  }

  @Override
  public void realmSet$chapterName(String chapterName) {
    this.chapterName = chapterName;
  }

  @Override
  public Integer realmGet$positionChap() {
    return positionChap;
  }

  @Override
  public Integer realmGet$positionPage() {
    return positionPage;
  }

  @Override
  public String realmGet$chapterName() {
    return chapterName;
  }
}
