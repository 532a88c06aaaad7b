package io.realm.internal;

import java.util.List;

/**
 * Stand-in for Realm's io.realm.internal.OsList: the links held in one LIST cell, as row indices
 * of the target table, in order. Its handle lasts until the current (or next) write transaction
 * of its realm ends.
 */
public class OsList {

    public final long nativePtr;
    private final Table table;
    private final long rowIndex;
    private final long columnIndex;
    private final Table targetTable;

    public OsList(UncheckedRow row, long columnIndex) {
        this.table = row.getTable();
        this.rowIndex = row.getIndex();
        this.columnIndex = columnIndex;
        this.targetTable = table.sharedRealm.getTable(table.getLinkTarget(columnIndex));
        this.nativePtr = table.sharedRealm.keepUntilTransactionEnds(this);
    }

    public long size() {
        return links().size();
    }

    /** The target row at position index. */
    public UncheckedRow getUncheckedRow(long index) {
        return targetTable.getUncheckedRow(links().get((int) index));
    }

    /** Points position pos at targetRow. */
    public void setRow(long pos, long targetRow) {
        table.sharedRealm.checkInTransaction();
        links().set((int) pos, targetRow);
    }

    public void addRow(long targetRow) {
        table.sharedRealm.checkInTransaction();
        links().add(targetRow);
    }

    public void removeAll() {
        table.sharedRealm.checkInTransaction();
        links().clear();
    }

    public static void nativeRemoveAll(long nativePtr) {
        NativeHandles.<OsList>get(nativePtr).removeAll();
    }

    public static void nativeAddRow(long nativePtr, long targetRow) {
        NativeHandles.<OsList>get(nativePtr).addRow(targetRow);
    }

    @SuppressWarnings("unchecked")
    private List<Long> links() {
        return (List<Long>) table.getValue(rowIndex, columnIndex);
    }
}
