package com.pridavan.thichtruyentranh.model.local;

import io.realm.RealmComicDownloadRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

/**
 * Downloaded comic keyed by id, holding its chapters in a RealmList of RealmChapter.
 */
@SuppressWarnings("ALL")
public class RealmComicDownload extends RealmObject
    implements RealmComicDownloadRealmProxyInterface {
  @PrimaryKey private String id;
  private String rank;
  private String categories;
  private String author;
  private String name;
  private String image;
  private String path;
  private String pathImage;
  private String des;
  private String status;
  private RealmList<RealmChapter> chapters;
  /**
   * Primitive, so false until set; the String fields and chapters stay null until set.
   */
  private boolean isDownloading;

  public RealmComicDownload() {
    // Only Realm's generated proxy subclasses implement RealmObjectProxy.
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).D_();
    }
  }

  /**
   * Public accessors route through the overridable methods below, so a subclass that overrides
   * them sees every read and write.
   */
  public String getPath() {
    return p();
  }

  public void setPath(String path) {
    p(path);
  }

  public String getPathImage() {
    return q();
  }

  public void setPathImage(String pathImage) {
    q(pathImage);
  }

  public String getCategories() {
    return l();
  }

  public void setCategories(String categories) {
    l(categories);
  }

  public String getDes() {
    return r();
  }

  public void setDes(String des) {
    r(des);
  }

  /**
   * Calls b(boolean); b(RealmList) shares the letter, so the argument type alone picks the field.
   */
  public void setIsDownloading(boolean downloading) {
    b(downloading);
  }

  public void setRank(String rank) {
    k(rank);
  }

  public String getId() {
    return j();
  }

  public String getName() {
    return n();
  }

  public void setName(String name) {
    n(name);
  }

  public String getImage() {
    return o();
  }

  public void setImage(String image) {
    o(image);
  }

  public String getAuthor() {
    return m();
  }

  public void setAuthor(String author) {
    m(author);
  }

  public void setStatus(String status) {
    s(status);
  }

  public RealmList<RealmChapter> getChapters() {
    return u();
  }

  public void setChapters(RealmList<RealmChapter> chapters) {
    b(chapters);
  }

  // Field accessors required by the Realm-generated proxy interface.

  @Override
  public void b(RealmList<RealmChapter> chapters) {
    this.chapters = chapters;
  }

  @Override
  public void b(boolean isDownloading) {
    this.isDownloading = isDownloading;
  }

  /**
   * Letters j to s each pair a getter and setter of one field, from id through status; t and u
   * only read isDownloading and chapters.
   */
  @Override
  public String j() {
    return id;
  }

  @Override
  public void j(String id) {
    this.id = id;
  }

  @Override
  public String k() {
    return rank;
  }

  @Override
  public void k(String rank) {
    this.rank = rank;
  }

  @Override
  public String l() {
    return categories;
  }

  @Override
  public void l(String categories) {
    this.categories = categories;
  }

  @Override
  public String m() {
    return author;
  }

  @Override
  public void m(String author) {
    this.author = author;
  }

  @Override
  public String n() {
    return name;
  }

  @Override
  public void n(String name) {
    this.name = name;
  }

  @Override
  public String o() {
    return image;
  }

  @Override
  public void o(String image) {
    this.image = image;
  }

  @Override
  public String p() {
    return path;
  }

  @Override
  public void p(String path) {
    this.path = path;
  }

  @Override
  public String q() {
    return pathImage;
  }

  @Override
  public void q(String pathImage) {
    this.pathImage = pathImage;
  }

  @Override
  public String r() {
    return des;
  }

  @Override
  public void r(String des) {
    this.des = des;
  }

  @Override
  public String s() {
    return status;
  }

  @Override
  public void s(String status) {
    this.status = status;
  }

  @Override
  public boolean t() {
    return isDownloading;
  }

  @Override
  public RealmList u() {
    return chapters;
  }
}
