package app.realm.transaction;

import app.chat.proxy.e0;
import app.chat.proxy.v;

/**
 * Write step that deletes the wrapped model. A null model throws NullPointerException here.
 */
public final class RealmDeleteTransaction implements v.a_2 {

    public final e0 model;

    public RealmDeleteTransaction(e0 model) {
        this.model = model;
    }

    @Override
    public final void a(v realm) {
        this.model.deleteFromRealm();
    }
}
