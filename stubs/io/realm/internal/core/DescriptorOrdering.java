package io.realm.internal.core;

import io.realm.internal.NativeHandles;

/**
 * Stand-in for Realm's io.realm.internal.core.DescriptorOrdering: the sort a query's results get.
 */
public class DescriptorOrdering {

    /** The handle of this ordering. */
    public final long nativePtr;
    public boolean sortDefined;
    private QueryDescriptor sort;

    public DescriptorOrdering() {
        this.nativePtr = NativeHandles.put(this);
    }

    public static void nativeAppendSort(long descriptorOrderingPtr, QueryDescriptor sortDescriptor) {
        NativeHandles.<DescriptorOrdering>get(descriptorOrderingPtr).sort = sortDescriptor;
    }

    /** The sort, or null for table order. */
    public QueryDescriptor getSort() {
        return sort;
    }
}
