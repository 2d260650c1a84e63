/*
 * Declares paired accessors for a recently read comic: four string fields, a RealmList of
 * RealmChapterRecently, and a single linked RealmChapterRecently.
 */
package io.realm;

import com.pridavan.thichtruyentranh.model.local.RealmChapterRecently;

public interface RealmComicRecentlyRealmProxyInterface {
    /**
     * currentChap holds one linked object, while readList holds many objects of the same type.
     */
    public void realmSet$currentChap(RealmChapterRecently value);
    public void realmSet$readList(RealmList<RealmChapterRecently> value);
    public void realmSet$id(String value);
    public void realmSet$image(String value);
    public String realmGet$id();
    public void realmSet$name(String value);
    public String realmGet$image();
    public void realmSet$author(String value);
    public String realmGet$name();
    public String realmGet$author();
    public RealmList<RealmChapterRecently> realmGet$readList();
    public RealmChapterRecently realmGet$currentChap();
}
