package io.realm.internal.fields;

/**
 * Stand-in for Realm's io.realm.internal.fields.FieldDescriptor: a field resolved to its column
 * (a path of one column, as no query here goes across links).
 */
public class FieldDescriptor {

    private final long[] columnIndices;
    private final long[] nativeTablePointers;

    public FieldDescriptor(long[] columnIndices, long[] nativeTablePointers) {
        this.columnIndices = columnIndices;
        this.nativeTablePointers = nativeTablePointers;
    }

    /** The column indices along the path. */
    public long[] getColumnKeys() {
        return columnIndices;
    }

    /** The handles of the tables along the path. */
    public long[] getNativeTablePointers() {
        return nativeTablePointers;
    }
}
