package io.realm;

import android.content.Context;

/**
 * Stand-in for Realm's io.realm.Realm: the typed realm the app opens in RealmSetup and writes to
 * through executeTransaction (here n). The one-letter names are the ones the app's code uses.
 */
public class Realm extends BaseRealm {

    /** Read by RealmSetup only to load this class. */
    public static Object k;

    public Realm(RealmCache cache) {
        super(cache);
    }

    /** Keeps the application context, whose files directory holds the realm files. */
    public static synchronized void init(Context context) {
        h = context.getApplicationContext();
    }

    public RealmSchema getSchema() {
        return schema;
    }

    /** Whether a write transaction is open. */
    public boolean k() {
        return e.isInTransaction();
    }

    /**
     * Runs transaction inside a write transaction and commits it, which writes the realm file. If
     * the transaction or the commit throws, everything it changed is rolled back and the exception
     * is rethrown.
     */
    public void n(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        a();
        e.beginTransaction();
        try {
            transaction.a(this);
            e.commitTransaction();
        } catch (Throwable t) {
            if (e.isInTransaction()) {
                e.cancelTransaction();
            }
            throw t;
        }
    }

    /** A write step run by n. */
    public interface Transaction {
        void a(Realm realm);
    }
}
