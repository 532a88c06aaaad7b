package io.realm;

import io.realm.internal.Row;

import java.util.List;

/**
 * Stand-in for Realm's io.realm.ProxyState: the realm and row behind one proxy.
 */
public final class ProxyState<E extends RealmModel> {

    public BaseRealm realm;
    public Row row;
    /** True while the proxy is being constructed. */
    public boolean b = true;
    /** Whether default values may be written while the proxy is being constructed. */
    public boolean f;
    public List<String> excludeFields;

    /** model is the proxy this state belongs to; it is not kept. */
    public ProxyState(E model) {
    }

    public void setConstructionFinished() {
        b = false;
    }
}
