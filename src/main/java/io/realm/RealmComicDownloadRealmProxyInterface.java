/*
 * Declares paired accessors for a downloaded comic: string fields such as id, rank, name, path and
 * status, a boolean isDownloading flag, and a RealmList of RealmChapter. Each field has one
 * realmGet$ method and one realmSet$ method, so all reads and writes of the model can be routed
 * through them.
 */
package io.realm;

import com.pridavan.thichtruyentranh.model.local.RealmChapter;

public interface RealmComicDownloadRealmProxyInterface {
    /**
     * chapters is the only field that holds a list, and its getter returns that same RealmList
     * type.
     */
    public void realmSet$chapters(RealmList<RealmChapter> value);
    public void realmSet$isDownloading(boolean value);
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$rank();
    public void realmSet$rank(String value);
    public String realmGet$categories();
    public void realmSet$categories(String value);
    public String realmGet$author();
    public void realmSet$author(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$image();
    public void realmSet$image(String value);
    public String realmGet$path();
    public void realmSet$path(String value);
    public String realmGet$pathImage();
    public void realmSet$pathImage(String value);
    public String realmGet$des();
    public void realmSet$des(String value);
    public String realmGet$status();
    public void realmSet$status(String value);
    public boolean realmGet$isDownloading();
    public RealmList<RealmChapter> realmGet$chapters();
}
