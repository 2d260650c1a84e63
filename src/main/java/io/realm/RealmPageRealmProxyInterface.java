/*
 * Declares getters and setters for urlPage and pathPage, which the copy methods call.
 */
package io.realm;

public interface RealmPageRealmProxyInterface {
    public void realmSet$urlPage(String value);

    public String realmGet$urlPage();

    public void realmSet$pathPage(String value);

    public String realmGet$pathPage();
}
