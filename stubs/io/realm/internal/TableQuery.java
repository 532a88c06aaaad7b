package io.realm.internal;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Stand-in for Realm's io.realm.internal.TableQuery: equality conditions on single columns, all of
 * which a row must meet.
 */
public class TableQuery {

    public final Table table;
    /** The handle of this query. */
    public final long nativePtr;
    public boolean queryValidated;
    private final List<long[]> columns = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    /** nativeQueryPtr is the handle from Table.nativeWhere; this query takes it over. */
    public TableQuery(NativeContext context, Table table, long nativeQueryPtr) {
        this.table = table;
        this.nativePtr = nativeQueryPtr;
        NativeHandles.set(nativeQueryPtr, this);
    }

    /** Adds "column is null". */
    public void isNull(long[] columnIndices, long[] tablePtrs) {
        addCondition(columnIndices, null);
    }

    /** Adds "column equals value" to this query (nativeQueryPtr is its own handle). */
    public void nativeEqual(long nativeQueryPtr, long[] columnIndices, long[] tablePtrs, boolean value) {
        addCondition(columnIndices, value);
    }

    /** Adds "column equals value" to this query (nativeQueryPtr is its own handle). */
    public void nativeEqual(long nativeQueryPtr, long[] columnIndices, long[] tablePtrs, long value) {
        addCondition(columnIndices, value);
    }

    public void validateQuery() {
        // Only sets the flag, unlike Realm, which checks the query first and throws
        // UnsupportedOperationException if it is invalid.
        queryValidated = true;
    }

    /** The indices of the rows that meet every condition, in table order. */
    List<Long> findAll() {
        List<Long> found = new ArrayList<>();
        for (int row = 0; row < table.rows.size(); row++) {
            if (table.rows.get(row) != null && matches(row)) {
                found.add((long) row);
            }
        }
        return found;
    }

    private boolean matches(long row) {
        for (int i = 0; i < columns.size(); i++) {
            if (!Objects.equals(table.getValue(row, columns.get(i)[0]), values.get(i))) {
                return false;
            }
        }
        return true;
    }

    private void addCondition(long[] columnIndices, Object value) {
        if (columnIndices.length != 1) {
            throw new UnsupportedOperationException("Queries across links are not supported");
        }
        columns.add(columnIndices);
        values.add(value);
    }
}
