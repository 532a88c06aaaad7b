package io.realm.internal;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Realm's io.realm.internal.OsObjectSchemaInfo: the columns of one model class, in
 * column order.
 */
public class OsObjectSchemaInfo {

    /** The handle of this schema, for nativeAddProperties. */
    public final long nativePtr;
    final String className;
    final List<Property> properties = new ArrayList<>();

    /** The second argument is not used (the proxies pass null). */
    public OsObjectSchemaInfo(String className, Object unused) {
        this.className = className;
        this.nativePtr = NativeHandles.put(this);
    }

    /** Appends the persisted properties, whose handles are released. Computed properties are not supported. */
    public static void nativeAddProperties(long nativePtr, long[] persistedProperties, long[] computedProperties) {
        if (computedProperties.length != 0) {
            throw new UnsupportedOperationException("Computed properties are not supported");
        }
        OsObjectSchemaInfo info = NativeHandles.get(nativePtr);
        for (long property : persistedProperties) {
            info.properties.add(NativeHandles.<Property>remove(property));
        }
    }

    public long getMaxColumnIndex() {
        return properties.size() - 1;
    }

    long getColumnIndex(String name) {
        for (int i = 0; i < properties.size(); i++) {
            if (properties.get(i).name.equals(name)) {
                return i;
            }
        }
        throw new IllegalArgumentException("Field '" + name + "' does not exist in " + className);
    }
}
