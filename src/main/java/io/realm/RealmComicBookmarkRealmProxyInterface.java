package io.realm;

/**
 * Implemented by RealmComicBookmarkRealmProxy: e reads and writes "id", f "image", g "name", h
 * "author".
 */
public interface RealmComicBookmarkRealmProxyInterface {
    public String e();
    public void e(String value);
    public String f();
    public void f(String value);
    public String g();
    public void g(String value);
    public String h();
    public void h(String value);
}
