/*
 * Stand-in for Realm (the real one needs Android native code): an in-memory object store.
 * A list of objects: a plain list while unmanaged; a live view of a list cell (LinkView) while
 * managed, where it holds managed objects only.
 */
package io.realm;

import io.realm.internal.LinkView;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RealmList<E extends RealmModel> extends AbstractList<E> {

    private final List<E> unmanagedList;
    private final Class<E> clazz;
    private final LinkView view;
    private final BaseRealm realm;

    public RealmList() {
        unmanagedList = new ArrayList<>();
        clazz = null;
        view = null;
        realm = null;
    }

    RealmList(Class<E> clazz, LinkView view, BaseRealm realm) {
        unmanagedList = null;
        this.clazz = clazz;
        this.view = view;
        this.realm = realm;
    }

    public boolean isManaged() {
        return view != null;
    }

    public E first() {
        return get(0);
    }

    public E last() {
        return get(size() - 1);
    }

    @Override
    public E get(int location) {
        if (view == null) return unmanagedList.get(location);
        return realm.get(clazz, view.get(location), false, Collections.<String>emptyList());
    }

    @Override
    public int size() {
        return view == null ? unmanagedList.size() : view.size();
    }

    @Override
    public void add(int location, E object) {
        if (view == null) {
            unmanagedList.add(location, object);
        } else {
            // An unmanaged object fails the cast in rowOf here, while Realm's RealmList first
            // copies such an object into the realm and then links it.
            view.add(location, rowOf(object));
        }
    }

    @Override
    public E remove(int location) {
        if (view == null) return unmanagedList.remove(location);
        E old = get(location);
        view.remove(location);
        return old;
    }

    private long rowOf(E object) {
        return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
    }

    /** A managed list's objects, ordered by one field, null first. */
    @SuppressWarnings("unchecked")
    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        Table table = view.getTargetTable();
        long column = table.getColumnIndex(fieldName);
        List<Long> rows = new ArrayList<>();
        for (int i = 0; i < view.size(); i++) rows.add(view.get(i));
        Comparator<Long> order = Comparator.comparing(
                row -> (Comparable<Object>) table.get(column, row),
                Comparator.nullsFirst(Comparator.<Comparable<Object>>naturalOrder()));
        rows.sort(sortOrder == Sort.DESCENDING ? order.reversed() : order);
        return new RealmResults<>(realm, clazz, table, rows);
    }

    /** Removes a managed list's objects' rows, which empties it. */
    public boolean deleteAllFromRealm() {
        boolean deleted = view.size() > 0;
        while (view.size() > 0) {
            view.getTargetTable().removeRow(view.get(0));
        }
        return deleted;
    }
}
