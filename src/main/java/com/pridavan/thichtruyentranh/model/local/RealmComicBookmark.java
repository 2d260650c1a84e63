/*
 * Realm model holding the id, cover image, name and author of a comic. Each public accessor
 * forwards to a realmGet$/realmSet$ method, which Realm's proxy overrides to use the database when
 * the object is managed.
 */
package com.pridavan.thichtruyentranh.model.local;

import io.realm.RealmComicBookmarkRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

/**
 * Bookmarked comic, keyed by id.
 */
@SuppressWarnings("ALL")
public class RealmComicBookmark extends RealmObject
    implements RealmComicBookmarkRealmProxyInterface {
  /**
   * Primary key, so each stored bookmark has a distinct comic id.
   */
  @PrimaryKey private String id;
  private String image;
  private String name;
  private String author;

  /**
   * Public no-argument constructor that Realm needs; the proxy step is skipped for plain objects.
   */
  public RealmComicBookmark() {
    // Only Realm's generated proxy subclasses implement RealmObjectProxy.
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }

  public String getId() {
    return realmGet$id();
  }

  public void setId(String id) {
    realmSet$id(id);
  }

  public String getImage() {
    return realmGet$image();
  }

  public void setImage(String image) {
    realmSet$image(image);
  }

  public String getName() {
    return realmGet$name();
  }

  public void setName(String name) {
    realmSet$name(name);
  }

  public String getAuthor() {
    return realmGet$author();
  }

  public void setAuthor(String author) {
    realmSet$author(author);
  }

  // Field accessors required by the Realm-generated proxy interface.

  @Override
  public String realmGet$id() {
    return id;
  }

  /**
   * Plain field write for unmanaged objects; the proxy subclass replaces it with a database write.
   */
  @Override
  public void realmSet$id(String id) {
    this.id = id;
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
  public String realmGet$name() {
    return name;
  }

  @Override
  public void realmSet$name(String name) {
    this.name = name;
  }

  @Override
  public String realmGet$author() {
    return author;
  }

  @Override
  public void realmSet$author(String author) {
    this.author = author;
  }
}
