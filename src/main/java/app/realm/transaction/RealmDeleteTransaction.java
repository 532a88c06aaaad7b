/*
 * Write step that removes one stored object; execute ignores its argument and deletes model from
 * whichever Realm holds it.
 */
package app.realm.transaction;

import io.realm.RealmObject;
import io.realm.Realm;

public final class RealmDeleteTransaction implements Realm.Transaction {

    public final RealmObject model;

    public RealmDeleteTransaction(RealmObject model) {
        this.model = model;
    }

    @Override
    public final void execute(Realm realm) {
        this.model.deleteFromRealm();
    }
}
