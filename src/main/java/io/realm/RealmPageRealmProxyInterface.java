package io.realm;

/**
 * Accessors as implemented by the proxy: a/c for urlPage, b/d for pathPage.
 */
public interface RealmPageRealmProxyInterface {
    public void a(String value);

    public String c();

    public void b(String value);

    public String d();
}
