package io.realm.internal;

import io.realm.ProxyState;

/**
 * Stand-in for Realm's io.realm.internal.RealmObjectProxy: implemented by the generated proxies,
 * which read and write their model's fields through a row.
 */
public interface RealmObjectProxy {

    ProxyState<?> realmGet$proxyState();

    /** Takes the realm, row and column info from BaseRealm.objectContext (the model's constructor calls it first). */
    void realm$injectObjectContext();
}
