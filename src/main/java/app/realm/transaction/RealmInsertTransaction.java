package app.realm.transaction;

import app.chat.proxy.c0;
import app.chat.proxy.e0;
import app.chat.proxy.v;

import java.util.HashMap;

/**
 * Write step that inserts the wrapped model. It must run while the given realm is already inside a
 * transaction.
 */
public final class RealmInsertTransaction implements v.a_2 {

    public final e0 model;

    public RealmInsertTransaction(e0 model) {
        this.model = model;
    }

    @Override
    public final void a(v realm) {
        e0 realmObject = this.model;
        // The transaction check comes before the null check, so a call outside a transaction fails
        // first even when the model is null.
        if (!realm.k()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        } else if (realmObject == null) {
            throw new IllegalArgumentException("Null object cannot be inserted into Realm.");
        } else {
            // A fresh map is made for each call, so nothing cached by an earlier insert carries
            // over.
            HashMap<c0, Long> cache = new HashMap<>();
            realm.c.j.h(realm, realmObject, cache);
        }
    }
}
