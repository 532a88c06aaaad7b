package io.realm.internal;

/**
 * Stand-in for Realm's io.realm.internal.ObjectServerFacade. The stand-in has no sync, so both
 * calls return the one plain facade, which does nothing.
 */
public class ObjectServerFacade {

    private static final ObjectServerFacade facade = new ObjectServerFacade();

    public static ObjectServerFacade a(boolean needSyncFacade) {
        return facade;
    }

    public static ObjectServerFacade b() {
        return facade;
    }
}
