/*
 * Declares a public class with no fields or methods.
 */
package com.pridavan.thichtruyentranh.database;

public class RealmConfigs {
}
