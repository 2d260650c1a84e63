package io.realm;

/**
 * c and d each take either String or Integer, so a bare null argument needs a cast.
 */
public interface RealmChapterRecentlyRealmProxyInterface {
    void c(String id);
    String d();
    void d(String idComic);
    String e();
    void c(Integer positionChap);
    Integer f();
    void d(Integer positionPage);
    Integer g();
    void e(String chapterName);
    String h();
}
