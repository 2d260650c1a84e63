/*
 * Realm model for a recently read comic. It holds the id, name, image and author, plus a link to
 * the chapter now being read and a list of chapters read, both stored as RealmChapterRecently.
 * Public accessors forward to realmGet$/realmSet$ methods, which Realm's proxy overrides for
 * managed objects and which use the fields otherwise.
 */
package com.pridavan.thichtruyentranh.model.local;

import io.realm.RealmComicRecentlyRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

@SuppressWarnings("ALL")
public class RealmComicRecently extends RealmObject
    implements RealmComicRecentlyRealmProxyInterface {
  /**
   * Primary key, so each stored entry has a distinct comic id.
   */
  @PrimaryKey private String id;
  private String name;
  private String image;
  private String author;
  /**
   * Single link that is null until setCurrentChap is called.
   */
  private RealmChapterRecently currentChap;
  /**
   * Null on a new unmanaged object until setReadList; each element records a chapter and page
   * position.
   */
  private RealmList<RealmChapterRecently> readList;

  /**
   * Public no-argument constructor Realm needs; the proxy step runs only for managed instances.
   */
  public RealmComicRecently() {
    // Only Realm's generated proxy subclasses implement RealmObjectProxy.
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }

  public RealmChapterRecently getCurrentChap() {
    return realmGet$currentChap();
  }

  public void setCurrentChap(RealmChapterRecently currentChap) {
    realmSet$currentChap(currentChap);
  }

  public RealmList<RealmChapterRecently> getReadList() {
    return realmGet$readList();
  }

  /**
   * For an unmanaged object the passed list itself is kept, so changes made to it later appear
   * through getReadList.
   */
  public void setReadList(RealmList<RealmChapterRecently> readList) {
    realmSet$readList(readList);
  }

  public void setId(String id) {
    realmSet$id(id);
  }

  public String getId() {
    return realmGet$id();
  }

  public void setName(String name) {
    realmSet$name(name);
  }

  public String getName() {
    return realmGet$name();
  }

  public void setImage(String image) {
    realmSet$image(image);
  }

  public String getImage() {
    return realmGet$image();
  }

  public void setAuthor(String author) {
    realmSet$author(author);
  }

  public String getAuthor() {
    return realmGet$author();
  }

  // Field accessors required by the Realm-generated proxy interface.

  @Override
  public void realmSet$currentChap(RealmChapterRecently currentChap) {
    this.currentChap = currentChap;
  }

  @Override
  public void realmSet$readList(RealmList<RealmChapterRecently> readList) {
    this.readList = readList;
  }

  @Override
  public void realmSet$id(String id) {
    this.id = id;
  }

  @Override
  public void realmSet$image(String image) {
    this.image = image;
  }

  @Override
  public String realmGet$id() {
    return id;
  }

  @Override
  public void realmSet$name(String name) {
    this.name = name;
  }

  @Override
  public String realmGet$image() {
    return image;
  }

  @Override
  public void realmSet$author(String author) {
    this.author = author;
  }

  @Override
  public String realmGet$name() {
    return name;
  }

  @Override
  public String realmGet$author() {
    return author;
  }

  /**
   * Raw RealmList return type; getReadList returns it as RealmList<RealmChapterRecently>.
   */
  @Override
  public RealmList realmGet$readList() {
    return readList;
  }

  @Override
  public RealmChapterRecently realmGet$currentChap() {
    return currentChap;
  }
}
