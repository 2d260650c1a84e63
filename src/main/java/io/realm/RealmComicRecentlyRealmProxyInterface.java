package io.realm;

import com.pridavan.thichtruyentranh.model.local.RealmChapterRecently;

/**
 * e and f have setters only; i and j have getters only; g and h have both.
 */
public interface RealmComicRecentlyRealmProxyInterface {
    public void b(RealmChapterRecently value);
    public void b(RealmList<RealmChapterRecently> value);
    public void e(String value);
    public void f(String value);
    public String g();
    public void g(String value);
    public String h();
    public void h(String value);
    public String i();
    public String j();
    public RealmList<RealmChapterRecently> k();
    public RealmChapterRecently l();
}
