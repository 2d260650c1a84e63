/*
 * Declares the getter and setter for each of id, image, name and author;
 * RealmComicBookmarkRealmProxy implements them, and its copy helpers call them through casts.
 */
package io.realm;

public interface RealmComicBookmarkRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$image();
    public void realmSet$image(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$author();
    public void realmSet$author(String value);
}
