package io.realm.internal.objectstore;

import io.realm.ImportFlag;
import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.internal.NativeHandles;
import io.realm.internal.OsObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Set;

/**
 * Stand-in for Realm's io.realm.internal.objectstore.OsObjectBuilder: collects the column values
 * of one object, then writes them into a new row or into the row with the same primary key.
 * Columns given no value keep their default (or their old value on update).
 */
public class OsObjectBuilder {

    private static final Object NO_VALUE = new Object();

    private final Table table;
    private final long builderPtr;

    /**
     * The import flags are ignored here, so every given value is written, unlike Realm, which with
     * CHECK_SAME_VALUES_BEFORE_SET skips values that have not changed.
     */
    public OsObjectBuilder(Table table, long maxColumnIndex, Set<ImportFlag> flags) {
        this.table = table;
        this.builderPtr = nativeCreateBuilder(maxColumnIndex + 1L);
    }

    public void addInteger(long columnIndex, long value) {
        nativeAddInteger(builderPtr, columnIndex, value);
    }

    public void addString(long columnIndex, String value) {
        if (value == null) {
            nativeAddNull(builderPtr, columnIndex);
        } else {
            nativeAddString(builderPtr, columnIndex, value);
        }
    }

    public void addBoolean(long columnIndex, boolean value) {
        nativeAddBoolean(builderPtr, columnIndex, value);
    }

    /** Links the rows of the list's elements, which must be managed objects. */
    public <T extends RealmModel> void addObjectList(long columnIndex, RealmList<T> list) {
        ArrayList<Long> links = new ArrayList<>();
        for (T object : list) {
            links.add(((RealmObjectProxy) object).realmGet$proxyState().row.getIndex());
        }
        NativeHandles.<Object[]>get(builderPtr)[(int) columnIndex] = links;
    }

    /** Writes the values into the row with the same primary key. */
    public void updateExistingObject() {
        try {
            nativeCreateOrUpdate(table.sharedRealm.getNativePtr(), table.nativePtr, builderPtr, true, false);
        } finally {
            nativeDestroyBuilder(builderPtr);
        }
    }

    public UncheckedRow createNewObject() {
        try {
            return new UncheckedRow(table.context, table, nativeCreateOrUpdate(table.sharedRealm.getNativePtr(), table.nativePtr, builderPtr, false, false));
        } finally {
            nativeDestroyBuilder(builderPtr);
        }
    }

    public static long nativeCreateBuilder(long size) {
        Object[] values = new Object[(int) size];
        Arrays.fill(values, NO_VALUE);
        return NativeHandles.put(values);
    }

    public static void nativeAddNull(long builderPtr, long columnIndex) {
        NativeHandles.<Object[]>get(builderPtr)[(int) columnIndex] = null;
    }

    public static void nativeAddInteger(long builderPtr, long columnIndex, long value) {
        NativeHandles.<Object[]>get(builderPtr)[(int) columnIndex] = value;
    }

    public static void nativeAddString(long builderPtr, long columnIndex, String value) {
        NativeHandles.<Object[]>get(builderPtr)[(int) columnIndex] = value;
    }

    public static void nativeAddBoolean(long builderPtr, long columnIndex, boolean value) {
        NativeHandles.<Object[]>get(builderPtr)[(int) columnIndex] = value;
    }

    /**
     * Writes the values into the row whose integer primary key matches (updateExisting must be
     * set for that) or into a new row, and returns the row index.
     */
    public static long nativeCreateOrUpdate(long sharedRealmPtr, long tablePtr, long builderPtr, boolean updateExisting, boolean ignoreSameValues) {
        Table table = NativeHandles.get(tablePtr);
        Object[] values = NativeHandles.get(builderPtr);
        long primaryKey = table.getPrimaryKey();
        // Only integer primary keys are handled, because the key value is cast to Long, so a
        // string primary key, which Realm also supports, fails here.
        long rowIndex = primaryKey == -1L ? -1L : Table.nativeFindFirstInt(tablePtr, primaryKey, (Long) values[(int) primaryKey]);
        if (rowIndex == -1L) {
            rowIndex = primaryKey == -1L ? OsObject.createRow(table) : OsObject.createRowWithPrimaryKey(table, primaryKey, values[(int) primaryKey]);
        } else if (!updateExisting) {
            throw new IllegalArgumentException("Primary key value already exists: " + values[(int) primaryKey]);
        }
        for (int column = 0; column < values.length; column++) {
            if (column != primaryKey && values[column] != NO_VALUE) {
                table.setValue(rowIndex, column, values[column]);
            }
        }
        return rowIndex;
    }

    public static void nativeDestroyBuilder(long builderPtr) {
        NativeHandles.remove(builderPtr);
    }
}
