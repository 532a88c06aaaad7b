/*
 * Command that carries the Realm instance its writes are run against.
 */
package app.realm.transaction;

import io.realm.RealmObject;
import io.realm.Realm;

public class RealmCommandTarget<T extends RealmObject> implements RealmCommand<T> {

    public Realm realm;

    public RealmCommandTarget(Realm realm) {
        this.realm = realm;
    }
}
