package io.realm.internal;

/**
 * Stand-in for Realm's io.realm.internal.ObjectServerFacade. The stand-in has no sync, so both
 * calls return the one plain facade, which does nothing.
 */
public class ObjectServerFacade {

    private static final ObjectServerFacade facade = new ObjectServerFacade();

    public static ObjectServerFacade getFacade(boolean needSyncFacade) {
        return facade;
    }

    public static ObjectServerFacade getSyncFacadeIfPossible() {
        return facade;
    }
}
