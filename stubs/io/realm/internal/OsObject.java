package io.realm.internal;

/**
 * Stand-in for Realm's io.realm.internal.OsObject: creates rows. Row "pointers" are row indices.
 */
public class OsObject {

    /** Creates a row whose integer primary key column holds primaryKeyValue; the key must be new. */
    public static long createRowWithPrimaryKey(Table table, long primaryKeyColumnIndex, Object primaryKeyValue) {
        // Only a Long key passes this cast, so a String or Integer key throws ClassCastException,
        // though Realm's OsObject accepts String keys.
        if (Table.nativeFindFirstInt(table.nativePtr, primaryKeyColumnIndex, (Long) primaryKeyValue) != -1L) {
            throw new IllegalArgumentException("Primary key value already exists: " + primaryKeyValue);
        }
        long rowIndex = table.addRow();
        table.setValue(rowIndex, primaryKeyColumnIndex, primaryKeyValue);
        return rowIndex;
    }

    public static long createRow(Table table) {
        return table.addRow();
    }
}
