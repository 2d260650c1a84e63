/*
 * Stand-in for Realm (the real one needs Android native code): an in-memory object store.
 * The base of the model classes. Its instance API is only w(): the models and proxies use the
 * other letters.
 */
package io.realm;

import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

public abstract class RealmObject implements RealmModel {

    /** deleteFromRealm: removes the object's row. */
    public final void w() {
        if (!(this instanceof RealmObjectProxy)) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        Row row = ((RealmObjectProxy) this).E_().b();
        row.b().removeRow(row.c());
    }

    /** isValid: an unmanaged object always is; a managed one while its row exists. */
    public static <E extends RealmModel> boolean b(E object) {
        if (!(object instanceof RealmObjectProxy)) return true;
        Row row = ((RealmObjectProxy) object).E_().b();
        return row.b().hasRow(row.c());
    }

    /** isManaged */
    public static <E extends RealmModel> boolean c(E object) {
        return object instanceof RealmObjectProxy;
    }
}
