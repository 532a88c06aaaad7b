package io.realm.internal;

import io.realm.RealmFieldType;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Stand-in for Realm's io.realm.internal.Table: the rows of one model class, held in memory by
 * its OsSharedRealm. A row is an Object[] with one cell per column (Long, Boolean, String or null,
 * and an ArrayList of target row indices for a LIST column). A deleted row stays as a null slot,
 * so row indices never move and links and UncheckedRows stay valid.
 */
public class Table {

    /** Read and dropped by RealmSetup. */
    public static String TABLE_PREFIX;

    public final long nativePtr;
    /** The context of the shared realm, passed on to queries. */
    public final NativeContext context;
    public final OsSharedRealm sharedRealm;
    final String name;
    final List<Property> columns;
    ArrayList<Object[]> rows;

    Table(OsSharedRealm sharedRealm, OsObjectSchemaInfo schemaInfo, ArrayList<Object[]> rows) {
        this.sharedRealm = sharedRealm;
        this.context = sharedRealm.context;
        this.name = schemaInfo.className;
        this.columns = schemaInfo.properties;
        this.rows = rows;
        this.nativePtr = NativeHandles.put(this);
    }

    public String getName() {
        return name;
    }

    public UncheckedRow getUncheckedRow(long index) {
        return new UncheckedRow(context, this, index);
    }

    /** Starts a query over this table and returns its handle, which the TableQuery built on it takes over. */
    public long nativeWhere(long tablePtr) {
        return NativeHandles.put(NativeHandles.get(tablePtr));
    }

    /** The first row whose integer column equals value, or -1. */
    public static long nativeFindFirstInt(long nativeTablePtr, long columnIndex, long value) {
        Table table = NativeHandles.get(nativeTablePtr);
        for (int i = 0; i < table.rows.size(); i++) {
            Object[] row = table.rows.get(i);
            if (row != null && Objects.equals(row[(int) columnIndex], value)) {
                return i;
            }
        }
        return -1L;
    }

    public static void nativeSetString(long nativeTablePtr, long columnIndex, long rowIndex, String value, boolean isDefault) {
        NativeHandles.<Table>get(nativeTablePtr).setValue(rowIndex, columnIndex, value);
    }

    public static void nativeSetNull(long nativeTablePtr, long columnIndex, long rowIndex, boolean isDefault) {
        NativeHandles.<Table>get(nativeTablePtr).setValue(rowIndex, columnIndex, null);
    }

    public static void nativeSetBoolean(long nativeTablePtr, long columnIndex, long rowIndex, boolean value, boolean isDefault) {
        NativeHandles.<Table>get(nativeTablePtr).setValue(rowIndex, columnIndex, value);
    }

    public static void nativeSetLong(long nativeTablePtr, long columnIndex, long rowIndex, long value, boolean isDefault) {
        NativeHandles.<Table>get(nativeTablePtr).setValue(rowIndex, columnIndex, value);
    }

    /** Nothing to migrate: the stand-in keeps primary keys in the tables themselves. */
    public static void nativeMigratePrimaryKeyTableIfNeeded(long sharedRealmPtr) {
    }

    /** Sets a boolean while a proxy is built. */
    public void setBoolean(long columnIndex, long rowIndex, boolean value, boolean isDefault) {
        setValue(rowIndex, columnIndex, value);
    }

    /** Sets a long while a proxy is built. */
    public void setLong(long columnIndex, long rowIndex, long value, boolean isDefault) {
        setValue(rowIndex, columnIndex, value);
    }

    /** Sets null while a proxy is built. */
    public void setNull(long columnIndex, long rowIndex, boolean isDefault) {
        setValue(rowIndex, columnIndex, null);
    }

    /** Sets a string while a proxy is built. */
    public void setString(long columnIndex, long rowIndex, String value, boolean isDefault) {
        setValue(rowIndex, columnIndex, value);
    }

    public long getColumnIndex(String fieldName) {
        for (int i = 0; i < columns.size(); i++) {
            if (columns.get(i).name.equals(fieldName)) {
                return i;
            }
        }
        // Throws for an unknown field, unlike Realm's Table.getColumnIndex, which returns -1
        // (NO_MATCH).
        throw new IllegalArgumentException("Field '" + fieldName + "' does not exist in " + name);
    }

    public RealmFieldType getColumnType(long columnIndex) {
        return columns.get((int) columnIndex).type;
    }

    /** The primary key column, or -1. */
    public long getPrimaryKey() {
        for (int i = 0; i < columns.size(); i++) {
            if (columns.get(i).isPrimaryKey) {
                return i;
            }
        }
        return -1L;
    }

    String getLinkTarget(long columnIndex) {
        return columns.get((int) columnIndex).linkedClassName;
    }

    /** Appends a row of default values (0, false, null, empty list) and returns its index. */
    long addRow() {
        sharedRealm.checkInTransaction();
        Object[] row = new Object[columns.size()];
        for (int i = 0; i < row.length; i++) {
            Property column = columns.get(i);
            if (column.type == RealmFieldType.LIST) {
                row[i] = new ArrayList<Long>();
            } else if (column.required) {
                row[i] = column.type == RealmFieldType.BOOLEAN ? (Object) Boolean.FALSE : (Object) 0L;
            }
        }
        rows.add(row);
        return rows.size() - 1;
    }

    /** Deletes a row; its index is never reused. */
    public void removeRow(long rowIndex) {
        sharedRealm.checkInTransaction();
        row(rowIndex);
        rows.set((int) rowIndex, null);
    }

    boolean isValidRow(long rowIndex) {
        return rowIndex >= 0 && rowIndex < rows.size() && rows.get((int) rowIndex) != null;
    }

    Object getValue(long rowIndex, long columnIndex) {
        return row(rowIndex)[(int) columnIndex];
    }

    /** Writes one cell (a Long, Boolean, String, null, or an ArrayList of row indices for a LIST column). */
    public void setValue(long rowIndex, long columnIndex, Object value) {
        sharedRealm.checkInTransaction();
        // The value is never checked against the column's type or nullability, unlike Realm, which
        // rejects a null in a required column or a value of the wrong type.
        row(rowIndex)[(int) columnIndex] = value;
    }

    private Object[] row(long rowIndex) {
        if (!isValidRow(rowIndex)) {
            throw new IllegalStateException("Row " + rowIndex + " of " + name + " does not exist or was deleted");
        }
        return rows.get((int) rowIndex);
    }
}
