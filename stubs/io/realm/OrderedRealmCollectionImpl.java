/*
 * Unlike Realm's class, which is a List of managed objects, this stub offers only size, get and an
 * explicit iterator, so results cannot be used in a for-each loop.
 */
package io.realm;

import io.realm.internal.OsResults;
import io.realm.internal.UncheckedRow;

import java.util.Collections;

/**
 * Stand-in for Realm's io.realm.OrderedRealmCollectionImpl: query results as managed objects.
 */
public abstract class OrderedRealmCollectionImpl<E extends RealmModel> {

    public final BaseRealm baseRealm;
    public final OsResults osResults;
    private final Class<E> classSpec;

    OrderedRealmCollectionImpl(BaseRealm realm, OsResults osResults, Class<E> clazz) {
        this.baseRealm = realm;
        this.osResults = osResults;
        this.classSpec = clazz;
    }

    public int size() {
        baseRealm.checkIfValid();
        return osResults.size();
    }

    public E get(int location) {
        baseRealm.checkIfValid();
        return newInstance(osResults.getUncheckedRow(location));
    }

    private E newInstance(UncheckedRow row) {
        return baseRealm.configuration.schemaMediator.newInstance(classSpec, baseRealm, row, baseRealm.schema.columnIndices.getColumnInfo(classSpec), false, Collections.<String>emptyList());
    }

    /** Iterates over the results as managed objects. */
    public class RealmCollectionIterator extends OsResults.Iterator<E> {

        public RealmCollectionIterator() {
            super(OrderedRealmCollectionImpl.this.osResults);
        }

        @Override
        protected E convertRowToObject(UncheckedRow row) {
            baseRealm.checkIfValid();
            return newInstance(row);
        }
    }
}
