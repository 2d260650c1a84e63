package io.realm;

import com.pridavan.thichtruyentranh.model.local.RealmPage;

/**
 * The setters b, e and f are overloaded by parameter type, so a bare null argument needs a cast to
 * pick one.
 */
public interface RealmChapterRealmProxyInterface {
    void b(RealmList<RealmPage> pages);
    void b(Boolean value);
    void b(boolean value);
    void d(Integer value);
    void e(Integer value);
    void e(String value);
    void f(Integer value);
    void f(String value);
    void g(String value);
    void h(String value);
    String k();
    String l();
    String m();
    String n();
    Integer o();
    Integer p();
    Boolean q();
    Integer r();
    RealmList<RealmPage> s();
    boolean t();
}
