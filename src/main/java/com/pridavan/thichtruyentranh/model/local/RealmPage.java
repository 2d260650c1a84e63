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
      ((RealmObjectProxy) this).D_();
    }
    // Fields are set through a() and b() after the proxy step, so an overriding subclass records
    // them.
    a(urlPage);
    b(pathPage);
  }

  /**
   * Realm requires a public no-argument constructor.
   */
  public RealmPage() {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).D_();
    }
  }

  public String getUrlPage() {
    return c();
  }

  public String getPathPage() {
    return d();
  }

  // Field accessors required by the Realm-generated proxy interface.

  @Override
  public void a(String urlPage) {
    this.urlPage = urlPage;
  }

  @Override
  public void b(String pathPage) {
    this.pathPage = pathPage;
  }

  @Override
  public String c() {
    return urlPage;
  }

  @Override
  public String d() {
    return pathPage;
  }
}
