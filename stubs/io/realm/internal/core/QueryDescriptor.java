package io.realm.internal.core;

import io.realm.RealmFieldType;
import io.realm.SchemaConnector;
import io.realm.Sort;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;

import java.util.Comparator;

/**
 * Stand-in for Realm's io.realm.internal.core.QueryDescriptor: a sort on one or more boolean or
 * integer fields, compared in order (true sorts above false). It compares row indices of its table.
 */
public class QueryDescriptor implements Comparator<Long> {

    private final Table table;
    private final long[] columns;
    private final Sort[] sortOrders;

    private QueryDescriptor(Table table, long[] columns, Sort[] sortOrders) {
        this.table = table;
        this.columns = columns;
        this.sortOrders = sortOrders;
    }

    /** The field names are looked up in the table itself; the schema connector is not needed for that. */
    public static QueryDescriptor getInstanceForSort(SchemaConnector schemaConnector, Table table, String[] fieldNames, Sort[] sortOrders) {
        if (fieldNames.length == 0 || fieldNames.length != sortOrders.length) {
            throw new IllegalArgumentException("Give one sort order for each of at least one field");
        }
        long[] columns = new long[fieldNames.length];
        for (int i = 0; i < fieldNames.length; i++) {
            columns[i] = table.getColumnIndex(fieldNames[i]);
            RealmFieldType type = table.getColumnType(columns[i]);
            // Only boolean and integer fields can be sorted here, unlike Realm, which also sorts
            // on fields such as strings, floating-point numbers and dates.
            if (type != RealmFieldType.BOOLEAN && type != RealmFieldType.INTEGER) {
                throw new IllegalArgumentException("Cannot sort on field '" + fieldNames[i] + "' of type " + type);
            }
        }
        return new QueryDescriptor(table, columns, sortOrders);
    }

    @Override
    public int compare(Long rowIndex1, Long rowIndex2) {
        UncheckedRow row1 = table.getUncheckedRow(rowIndex1);
        UncheckedRow row2 = table.getUncheckedRow(rowIndex2);
        for (int i = 0; i < columns.length; i++) {
            int result = table.getColumnType(columns[i]) == RealmFieldType.BOOLEAN
                    ? Boolean.compare(row1.getBoolean(columns[i]), row2.getBoolean(columns[i]))
                    : Long.compare(row1.getLong(columns[i]), row2.getLong(columns[i]));
            if (result != 0) {
                return sortOrders[i] == Sort.DESCENDING ? -result : result;
            }
        }
        return 0;
    }
}
