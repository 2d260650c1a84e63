package io.realm;

import com.pridavan.thichtruyentranh.model.local.RealmChapter;

/**
 * Each String getter here has a setter of the same name taking String; b(boolean) and t() do not
 * share a name.
 */
public interface RealmComicDownloadRealmProxyInterface {
    public void b(RealmList<RealmChapter> value);
    public void b(boolean value);
    public String j();
    public void j(String value);
    public String k();
    public void k(String value);
    public String l();
    public void l(String value);
    public String m();
    public void m(String value);
    public String n();
    public void n(String value);
    public String o();
    public void o(String value);
    public String p();
    public void p(String value);
    public String q();
    public void q(String value);
    public String r();
    public void r(String value);
    public String s();
    public void s(String value);
    public boolean t();
    public RealmList<RealmChapter> u();
}
