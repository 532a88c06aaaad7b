package io.realm;

/**
 * Stand-in for Realm's io.realm.DynamicRealm (RealmSetup names it; the app never opens one).
 */
public class DynamicRealm extends BaseRealm {

    public DynamicRealm(RealmCache cache) {
        super(cache);
    }
}
