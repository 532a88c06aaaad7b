/*
 * Write step that stores one object, inserting it or updating the existing copy through the schema
 * mediator of the Realm passed to execute.
 */
package app.realm.transaction;

import io.realm.RealmModel;
import io.realm.RealmObject;
import io.realm.Realm;

import java.util.HashMap;

public final class RealmInsertTransaction implements Realm.Transaction {

    public final RealmObject model;

    public RealmInsertTransaction(RealmObject model) {
        this.model = model;
    }

    @Override
    public final void execute(Realm realm) {
        RealmObject realmObject = this.model;
        // Running through Realm.executeTransaction satisfies this check; calling execute directly
        // outside a write fails here.
        if (!realm.isInTransaction()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        } else if (realmObject == null) {
            throw new IllegalArgumentException("Null object cannot be inserted into Realm.");
        } else {
            // A new map on each call, so nothing is shared between inserts.
            HashMap<RealmModel, Long> cache = new HashMap<>();
            realm.configuration.schemaMediator.insertOrUpdate(realm, realmObject, cache);
        }
    }
}
