/*
 * Stand-in for Realm (the real one needs Android native code): an in-memory object store.
 * Implemented by the generated proxies, the managed objects.
 */
package io.realm.internal;

import io.realm.ProxyState;
import io.realm.RealmModel;

public interface RealmObjectProxy extends RealmModel {

    /** Takes the realm, row and column info from BaseRealm's object context; runs in the model's constructor. */
    void D_();

    ProxyState<?> E_();

    /** An unmanaged copy (b) and the depth (a) it was made at. */
    class CacheData<E extends RealmModel> {
        public int a;
        public final E b;

        public CacheData(int minDepth, E object) {
            this.a = minDepth;
            this.b = object;
        }
    }
}
