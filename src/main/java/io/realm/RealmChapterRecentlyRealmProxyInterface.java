/*
 * Declares a getter and setter for each of the five fields of RealmChapterRecently.
 * RealmChapterRecentlyRealmProxy implements it, and its copy methods call these accessors through
 * casts.
 */
package io.realm;

public interface RealmChapterRecentlyRealmProxyInterface {
    void realmSet$id(String id);
    String realmGet$id();
    void realmSet$idComic(String idComic);
    String realmGet$idComic();
    void realmSet$positionChap(Integer positionChap);
    Integer realmGet$positionChap();
    void realmSet$positionPage(Integer positionPage);
    Integer realmGet$positionPage();
    void realmSet$chapterName(String chapterName);
    String realmGet$chapterName();
}
