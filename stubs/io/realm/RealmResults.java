/*
 * This stub has only a constructor, while Realm's RealmResults also offers queries, sorting and
 * change listeners.
 */
package io.realm;

import io.realm.internal.OsResults;

/**
 * Stand-in for Realm's io.realm.RealmResults.
 */
public class RealmResults<E extends RealmModel> extends OrderedRealmCollectionImpl<E> {

    public RealmResults(BaseRealm realm, OsResults osResults, Class<E> clazz) {
        super(realm, osResults, clazz);
    }
}
