package io.realm;

import io.realm.internal.OsList;
import io.realm.internal.RealmObjectProxy;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Realm's io.realm.RealmList: a plain list when unmanaged; when managed, the links of
 * one list column, read as managed objects (and appended to or cleared inside a write transaction).
 */
public class RealmList<E extends RealmModel> extends AbstractList<E> {

    private final List<E> unmanagedList;
    private final Class<E> clazz;
    private final OsList osList;
    private final BaseRealm realm;

    public RealmList() {
        this.unmanagedList = new ArrayList<>();
        this.clazz = null;
        this.osList = null;
        this.realm = null;
    }

    /** A managed list of the objects of clazz that osList links. */
    public RealmList(Class<E> clazz, OsList osList, BaseRealm realm) {
        this.unmanagedList = null;
        this.clazz = clazz;
        this.osList = osList;
        this.realm = realm;
    }

    @Override
    public E get(int location) {
        if (osList == null) {
            return unmanagedList.get(location);
        }
        realm.checkIfValid();
        return realm.configuration.schemaMediator.newInstance(clazz, realm, osList.getUncheckedRow(location), realm.schema.columnIndices.getColumnInfo(clazz), false, Collections.<String>emptyList());
    }

    @Override
    public int size() {
        if (osList == null) {
            return unmanagedList.size();
        }
        realm.checkIfValid();
        return (int) osList.size();
    }

    /** A managed list only appends, and only objects managed by the same realm. */
    @Override
    public void add(int location, E object) {
        if (osList == null) {
            unmanagedList.add(location, object);
            return;
        }
        realm.checkIfValid();
        if (location != size()) {
            throw new UnsupportedOperationException("A managed list only appends");
        }
        // An unmanaged object fails this cast with ClassCastException, and the realm it belongs to
        // is never checked; Realm's list copies an unmanaged object into the realm.
        osList.addRow(((RealmObjectProxy) object).realmGet$proxyState().row.getIndex());
    }

    @Override
    public E remove(int location) {
        if (osList != null) {
            // Realm's list removes the link at location here instead of throwing.
            throw new UnsupportedOperationException("Removing from a managed list is not supported");
        }
        return unmanagedList.remove(location);
    }

    @Override
    public void clear() {
        if (osList == null) {
            unmanagedList.clear();
            return;
        }
        realm.checkIfValid();
        osList.removeAll();
    }
}
