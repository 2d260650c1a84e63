package com.pridavan.thichtruyentranh.model.local;

import io.realm.RealmComicBookmarkRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

/**
 * Bookmarked comic, keyed by id. Each accessor letter from e to h reads and writes one field: e
 * id, f image, g name, h author.
 */
@SuppressWarnings("ALL")
public class RealmComicBookmark extends RealmObject
    implements RealmComicBookmarkRealmProxyInterface {
  @PrimaryKey private String id;
  private String image;
  private String name;
  private String author;

  public RealmComicBookmark() {
    // Only Realm's generated proxy subclasses implement RealmObjectProxy.
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).D_();
    }
  }

  /**
   * Public getters and setters route through the accessors below, so an overriding subclass sees
   * each access.
   */
  public String getId() {
    return e();
  }

  public void setId(String id) {
    e(id);
  }

  public String getImage() {
    return f();
  }

  public void setImage(String image) {
    f(image);
  }

  public String getName() {
    return g();
  }

  public void setName(String name) {
    g(name);
  }

  public String getAuthor() {
    return h();
  }

  public void setAuthor(String author) {
    h(author);
  }

  // Field accessors required by the Realm-generated proxy interface.

  @Override
  public String e() {
    return id;
  }

  @Override
  public void e(String id) {
    this.id = id;
  }

  @Override
  public String f() {
    return image;
  }

  @Override
  public void f(String image) {
    this.image = image;
  }

  @Override
  public String g() {
    return name;
  }

  @Override
  public void g(String name) {
    this.name = name;
  }

  @Override
  public String h() {
    return author;
  }

  @Override
  public void h(String author) {
    this.author = author;
  }
}
