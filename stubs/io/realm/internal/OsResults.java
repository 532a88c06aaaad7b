package io.realm.internal;

import io.realm.internal.core.DescriptorOrdering;

import java.util.Collections;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * Stand-in for Realm's io.realm.internal.OsResults: the rows a query found, in sort order. The
 * query runs when the results are created (nativeCreateResults), and the rows do not follow later
 * changes. The OsResults built on the handle takes the rows and releases the handle together with
 * those of the query and the ordering, so nativeEvaluateQueryIfNeeded has nothing left to do.
 */
public class OsResults {

    /** Read and dropped by ConversationMenuListener. */
    public static int MODE_EMPTY;

    /** The handle these results were created under. */
    public final long nativePtr;
    public boolean loaded;
    private final Table table;
    private final List<Long> rows;

    public OsResults(OsSharedRealm sharedRealm, Table table, long nativePtr) {
        this.table = table;
        this.nativePtr = nativePtr;
        this.rows = NativeHandles.remove(nativePtr);
    }

    /** Runs the query and sorts what it found (a stable sort: ties keep table order). */
    public static long nativeCreateResults(long sharedRealmPtr, long nativeQueryPtr, long descriptorOrderingPtr) {
        TableQuery query = NativeHandles.remove(nativeQueryPtr);
        DescriptorOrdering ordering = NativeHandles.remove(descriptorOrderingPtr);
        List<Long> rows = query.findAll();
        if (ordering.getSort() != null) {
            Collections.sort(rows, ordering.getSort());
        }
        return NativeHandles.put(rows);
    }

    public static void nativeEvaluateQueryIfNeeded(long nativePtr, boolean wantsNotifications) {
    }

    /** No listener is ever registered; this marks the results loaded. */
    public void notifyChangeListeners(long nativeChangeSetPtr) {
        loaded = true;
    }

    public int size() {
        return rows.size();
    }

    public UncheckedRow getUncheckedRow(int index) {
        return table.getUncheckedRow(rows.get(index));
    }

    /** Iterates over the rows, turning each into an object. */
    public abstract static class Iterator<T> implements java.util.Iterator<T> {

        private final OsResults results;
        private int position;

        public Iterator(OsResults results) {
            this.results = results;
        }

        @Override
        public boolean hasNext() {
            return position < results.size();
        }

        @Override
        public T next() {
            if (!hasNext()) {
                throw new NoSuchElementException();
            }
            return convertRowToObject(results.getUncheckedRow(position++));
        }

        protected abstract T convertRowToObject(UncheckedRow row);
    }
}
