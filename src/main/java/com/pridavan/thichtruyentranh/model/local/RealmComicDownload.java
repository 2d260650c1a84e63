/*
 * Realm model for a comic with its chapters and download state. It holds metadata (rank,
 * categories, author, name, description, status), the image plus path and pathImage strings, a
 * list of RealmChapter entries and a downloading flag. Public accessors forward to
 * realmGet$/realmSet$ methods. For a managed object Realm's proxy overrides those methods to go to
 * the database, and for an unmanaged one they use the fields. Several fields expose only one
 * public side, so the other side goes through the realmGet$/realmSet$ methods directly.
 */
package com.pridavan.thichtruyentranh.model.local;

import io.realm.RealmComicDownloadRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

@SuppressWarnings("ALL")
public class RealmComicDownload extends RealmObject
    implements RealmComicDownloadRealmProxyInterface {
  /**
   * Primary key with no public setter; only realmSet$id assigns it.
   */
  @PrimaryKey private String id;
  /**
   * Only setRank is public; rank is read back through realmGet$rank.
   */
  private String rank;
  private String categories;
  private String author;
  private String name;
  private String image;
  private String path;
  private String pathImage;
  private String des;
  /**
   * Like rank, only a setter is public; realmGet$status reads it back.
   */
  private String status;
  /**
   * Null on a new unmanaged object until setChapters; each RealmChapter carries its own pages and
   * progress.
   */
  private RealmList<RealmChapter> chapters;
  /**
   * Primitive, defaulting to false; only its setter is public, and realmGet$isDownloading reads
   * it.
   */
  private boolean isDownloading;

  /**
   * Public no-argument constructor Realm needs; the proxy branch runs only for managed instances.
   */
  public RealmComicDownload() {
    // Only Realm's generated proxy subclasses implement RealmObjectProxy.
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }

  public String getPath() {
    return realmGet$path();
  }

  public void setPath(String path) {
    realmSet$path(path);
  }

  public String getPathImage() {
    return realmGet$pathImage();
  }

  public void setPathImage(String pathImage) {
    realmSet$pathImage(pathImage);
  }

  public String getCategories() {
    return realmGet$categories();
  }

  public void setCategories(String categories) {
    realmSet$categories(categories);
  }

  public String getDes() {
    return realmGet$des();
  }

  public void setDes(String des) {
    realmSet$des(des);
  }

  public void setIsDownloading(boolean downloading) {
    realmSet$isDownloading(downloading);
  }

  public void setRank(String rank) {
    realmSet$rank(rank);
  }

  public String getId() {
    return realmGet$id();
  }

  public String getName() {
    return realmGet$name();
  }

  public void setName(String name) {
    realmSet$name(name);
  }

  public String getImage() {
    return realmGet$image();
  }

  public void setImage(String image) {
    realmSet$image(image);
  }

  public String getAuthor() {
    return realmGet$author();
  }

  public void setAuthor(String author) {
    realmSet$author(author);
  }

  public void setStatus(String status) {
    realmSet$status(status);
  }

  public RealmList<RealmChapter> getChapters() {
    return realmGet$chapters();
  }

  /**
   * On an unmanaged object the given list itself is kept, so later changes to that list show
   * through getChapters.
   */
  public void setChapters(RealmList<RealmChapter> chapters) {
    realmSet$chapters(chapters);
  }

  // Field accessors required by the Realm-generated proxy interface.

  @Override
  public void realmSet$chapters(RealmList<RealmChapter> chapters) {
    this.chapters = chapters;
  }

  @Override
  public void realmSet$isDownloading(boolean isDownloading) {
    this.isDownloading = isDownloading;
  }

  @Override
  public String realmGet$id() {
    return id;
  }

  @Override
  public void realmSet$id(String id) {
    this.id = id;
  }

  @Override
  public String realmGet$rank() {
    return rank;
  }

  @Override
  public void realmSet$rank(String rank) {
    this.rank = rank;
  }

  @Override
  public String realmGet$categories() {
    return categories;
  }

  @Override
  public void realmSet$categories(String categories) {
    this.categories = categories;
  }

  @Override
  public String realmGet$author() {
    return author;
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
  public void realmSet$name(String name) {
    this.name = name;
  }

  @Override
  public String realmGet$image() {
    return image;
  }

  @Override
  public void realmSet$image(String image) {
    this.image = image;
  }

  @Override
  public String realmGet$path() {
    return path;
  }

  @Override
  public void realmSet$path(String path) {
    this.path = path;
  }

  @Override
  public String realmGet$pathImage() {
    return pathImage;
  }

  @Override
  public void realmSet$pathImage(String pathImage) {
    this.pathImage = pathImage;
  }

  @Override
  public String realmGet$des() {
    return des;
  }

  @Override
  public void realmSet$des(String des) {
    this.des = des;
  }

  @Override
  public String realmGet$status() {
    return status;
  }

  @Override
  public void realmSet$status(String status) {
    this.status = status;
  }

  @Override
  public boolean realmGet$isDownloading() {
    return isDownloading;
  }

  /**
   * Raw RealmList return type; getChapters returns it as RealmList<RealmChapter>.
   */
  @Override
  public RealmList realmGet$chapters() {
    return chapters;
  }
}
