package io.realm;

import io.realm.internal.OsResults;
import io.realm.internal.UncheckedRow;

import java.util.Collections;

/**
 * Stand-in for Realm's io.realm.OrderedRealmCollectionImpl: query results as managed objects. The
 * one-letter names are the ones the app's query code uses.
 */
public abstract class OrderedRealmCollectionImpl<E extends RealmModel> {

    /** The realm. */
    public final BaseRealm b;
    /** The rows. */
    public final OsResults e;
    private final Class<E> classSpec;

    OrderedRealmCollectionImpl(BaseRealm realm, OsResults osResults, Class<E> clazz) {
        this.b = realm;
        this.e = osResults;
        this.classSpec = clazz;
    }

    public int size() {
        b.a();
        return e.size();
    }

    public E get(int location) {
        b.a();
        return newInstance(e.getUncheckedRow(location));
    }

    private E newInstance(UncheckedRow row) {
        return b.configuration.j.newInstance(classSpec, b, row, b.schema.columnIndices.getColumnInfo(classSpec), false, Collections.<String>emptyList());
    }

    /** Iterates over the results as managed objects. */
    public class RealmCollectionIterator extends OsResults.Iterator<E> {

        public RealmCollectionIterator() {
            super(OrderedRealmCollectionImpl.this.e);
        }

        @Override
        protected E convertRowToObject(UncheckedRow row) {
            b.a();
            return newInstance(row);
        }
    }
}
