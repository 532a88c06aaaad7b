package app.realm.transaction;

import app.chat.proxy.e0;
import app.chat.proxy.v;

/**
 * Holds the realm that commands run against. The field is public and can be replaced.
 */
public class RealmCommandTarget<T extends e0> implements RealmCommand<T> {

    public v realm;

    public RealmCommandTarget(v realm) {
        this.realm = realm;
    }
}
