package com.pridavan.thichtruyentranh.model.local;

import io.realm.RealmObject;
import io.realm.RealmPageRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Page record with no primary key; holds urlPage and pathPage.
 */
@SuppressWarnings("ALL")
public class RealmPage extends RealmObject implements RealmPageRealmProxyInterface {
  private String urlPage;
  private String pathPage;

  public RealmPage(String urlPage, String pathPage) {
    // Only Realm's generated proxy subclasses implement RealmObjectProxy.
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
    // Fields are set through realmSet$urlPage and realmSet$pathPage after the proxy step, so an
    // overriding subclass records them.
    realmSet$urlPage(urlPage);
    realmSet$pathPage(pathPage);
  }

  /**
   * Realm requires a public no-argument constructor.
   */
  public RealmPage() {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }

  public String getUrlPage() {
    return realmGet$urlPage();
  }

  public String getPathPage() {
    return realmGet$pathPage();
  }

  // Field accessors required by the Realm-generated proxy interface.

  @Override
  public void realmSet$urlPage(String urlPage) {
    this.urlPage = urlPage;
  }

  @Override
  public void realmSet$pathPage(String pathPage) {
    this.pathPage = pathPage;
  }

  @Override
  public String realmGet$urlPage() {
    return urlPage;
  }

  @Override
  public String realmGet$pathPage() {
    return pathPage;
  }
}
