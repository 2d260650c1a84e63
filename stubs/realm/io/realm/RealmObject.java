/*
 * Stand-in for Realm (the real one needs Android native code): an in-memory object store.
 * The base of the model classes.
 */
package io.realm;

import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

public abstract class RealmObject implements RealmModel {

    /** Removes the object's row. */
    public final void deleteFromRealm() {
        if (!(this instanceof RealmObjectProxy)) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        Row row = ((RealmObjectProxy) this).realmGet$proxyState().getRow$realm();
        row.getTable().removeRow(row.getIndex());
    }

    /** True for an unmanaged object, and for a managed one while its row exists. */
    public static <E extends RealmModel> boolean isValid(E object) {
        if (!(object instanceof RealmObjectProxy)) return true;
        Row row = ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm();
        return row.getTable().hasRow(row.getIndex());
    }

    public static <E extends RealmModel> boolean isManaged(E object) {
        return object instanceof RealmObjectProxy;
    }
}
