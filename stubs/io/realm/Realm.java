package io.realm;

import android.content.Context;

/**
 * Stand-in for Realm's io.realm.Realm: the typed realm the app opens in RealmSetup and writes to
 * through executeTransaction.
 */
public class Realm extends BaseRealm {

    /** Read by RealmSetup only to load this class. */
    public static Object defaultConfigurationLock;

    public Realm(RealmCache cache) {
        super(cache);
    }

    /** Keeps the application context, whose files directory holds the realm files. */
    public static synchronized void init(Context context) {
        // This only stores the context. Realm.init also loads the native library and sets a
        // default configuration, and it rejects a null context with IllegalArgumentException,
        // where this throws NullPointerException.
        applicationContext = context.getApplicationContext();
    }

    public RealmSchema getSchema() {
        return schema;
    }

    public boolean isInTransaction() {
        return sharedRealm.isInTransaction();
    }

    /**
     * Runs transaction inside a write transaction and commits it, which writes the realm file. If
     * the transaction or the commit throws, everything it changed is rolled back and the exception
     * is rethrown.
     */
    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        checkIfValid();
        sharedRealm.beginTransaction();
        try {
            transaction.execute(this);
            sharedRealm.commitTransaction();
        } catch (Throwable t) {
            if (sharedRealm.isInTransaction()) {
                sharedRealm.cancelTransaction();
            }
            throw t;
        }
    }

    /** A write step run by executeTransaction. */
    public interface Transaction {
        void execute(Realm realm);
    }
}
