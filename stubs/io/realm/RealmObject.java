package io.realm;

import io.realm.internal.RealmObjectProxy;

/**
 * Stand-in for Realm's io.realm.RealmObject: the base of the model classes.
 */
public abstract class RealmObject implements RealmModel {

    /** Unmanaged objects are always valid; a managed one until its row is deleted or its realm closed. */
    public static boolean isValid(RealmModel object) {
        if (!(object instanceof RealmObjectProxy)) {
            return true;
        }
        ProxyState<?> proxyState = ((RealmObjectProxy) object).realmGet$proxyState();
        return proxyState.row != null && !proxyState.realm.sharedRealm.isClosed() && proxyState.row.isValid();
    }

    /** Deletes the row of this managed object, inside a write transaction. */
    public final void deleteFromRealm() {
        if (!(this instanceof RealmObjectProxy)) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        ProxyState<?> proxyState = ((RealmObjectProxy) this).realmGet$proxyState();
        proxyState.realm.checkIfValid();
        proxyState.row.getTable().removeRow(proxyState.row.getIndex());
    }
}
