package com.pridavan.thichtruyentranh.model.local;

import io.realm.RealmComicRecentlyRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

/**
 * Recently read comic keyed by id, with the current chapter as a single link and the read chapters
 * as a list.
 */
@SuppressWarnings("ALL")
public class RealmComicRecently extends RealmObject
    implements RealmComicRecentlyRealmProxyInterface {
  @PrimaryKey private String id;
  private String name;
  private String image;
  private String author;
  private RealmChapterRecently currentChap;
  private RealmList<RealmChapterRecently> readList;

  public RealmComicRecently() {
    // Only Realm's generated proxy subclasses implement RealmObjectProxy.
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).D_();
    }
  }

  public RealmChapterRecently getCurrentChap() {
    return l();
  }

  /**
   * b is overloaded for a single RealmChapterRecently and a RealmList; the argument type decides
   * which link is set.
   */
  public void setCurrentChap(RealmChapterRecently currentChap) {
    b(currentChap);
  }

  public RealmList<RealmChapterRecently> getReadList() {
    return k();
  }

  public void setReadList(RealmList<RealmChapterRecently> readList) {
    b(readList);
  }

  public void setId(String id) {
    e(id);
  }

  public String getId() {
    return g();
  }

  public void setName(String name) {
    g(name);
  }

  public String getName() {
    return i();
  }

  public void setImage(String image) {
    f(image);
  }

  public String getImage() {
    return h();
  }

  public void setAuthor(String author) {
    h(author);
  }

  public String getAuthor() {
    return j();
  }

  // Field accessors required by the Realm-generated proxy interface.

  @Override
  public void b(RealmChapterRecently currentChap) {
    this.currentChap = currentChap;
  }

  @Override
  public void b(RealmList<RealmChapterRecently> readList) {
    this.readList = readList;
  }

  @Override
  public void e(String id) {
    this.id = id;
  }

  @Override
  public void f(String image) {
    this.image = image;
  }

  /**
   * Letters do not pair fields: g() reads id but g(String) writes name, and h() reads image but
   * h(String) writes author.
   */
  @Override
  public String g() {
    return id;
  }

  @Override
  public void g(String name) {
    this.name = name;
  }

  @Override
  public String h() {
    return image;
  }

  @Override
  public void h(String author) {
    this.author = author;
  }

  @Override
  public String i() {
    return name;
  }

  @Override
  public String j() {
    return author;
  }

  @Override
  public RealmList k() {
    return readList;
  }

  @Override
  public RealmChapterRecently l() {
    return currentChap;
  }
}
