package io.realm;

import android.content.Context;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Row;

import java.util.List;

/**
 * Stand-in for Realm's io.realm.BaseRealm: an open realm file (its OsSharedRealm) and its schema.
 */
public abstract class BaseRealm {

    /** The application context given to Realm.init. */
    public static Context applicationContext;

    /** What the mediator hands to a proxy's constructor. */
    public static final ThreadLocal<RealmObjectContext> objectContext = new ThreadLocal<RealmObjectContext>() {
        @Override
        protected RealmObjectContext initialValue() {
            return new RealmObjectContext();
        }
    };

    public final long threadId;
    public final RealmConfiguration configuration;
    public final OsSharedRealm sharedRealm;
    public final RealmSchema schema;

    /** Opens the file of the cache's configuration: reads what was committed, or starts empty. */
    BaseRealm(RealmCache cache) {
        this.configuration = cache.configuration;
        this.threadId = Thread.currentThread().getId();
        this.sharedRealm = OsSharedRealm.getInstance(configuration);
        this.schema = new RealmSchema(this);
    }

    /** Checks that the realm is still open. */
    public void checkIfValid() {
        if (sharedRealm.isClosed()) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    /** Closes the realm; an open write transaction is cancelled. */
    public void close() {
        // This closes at once, on any thread, and leaves RealmCache's counts alone; Realm's close
        // throws on another thread and closes the file only when that thread's count reaches zero.
        sharedRealm.close();
    }

    /** The realm, row and column info a proxy's constructor takes. */
    public static final class RealmObjectContext {
        public BaseRealm realm;
        public Row row;
        public ColumnInfo columnInfo;
        public boolean acceptDefaultValue;
        public List<String> excludedFields;

        public void set(BaseRealm realm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludedFields) {
            this.realm = realm;
            this.row = row;
            this.columnInfo = columnInfo;
            this.acceptDefaultValue = acceptDefaultValue;
            this.excludedFields = excludedFields;
        }

        public void clear() {
            set(null, null, null, false, null);
        }
    }
}
