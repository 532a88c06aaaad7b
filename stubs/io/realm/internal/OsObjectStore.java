package io.realm.internal;

/**
 * Stand-in for Realm's io.realm.internal.OsObjectStore: runs a task while holding a lock for the
 * realm file (a lock within this process).
 */
public class OsObjectStore {

    public static boolean nativeCallWithLock(String realmPath, Runnable runnable) {
        synchronized (OsObjectStore.class) {
            runnable.run();
        }
        // Always true here, unlike Realm, which returns false when the realm file is in use.
        return true;
    }
}
