package io.realm.internal;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in helper for the Realm stand-in (not a Realm class): the app's Realm code passes "native"
 * handles as longs, and this registry maps each handle to the Java object behind it.
 */
public final class NativeHandles {

    private static final Map<Long, Object> objects = new HashMap<>();
    private static long nextHandle = 1L;

    private NativeHandles() {
    }

    /** Registers object under a new handle and returns the handle. */
    public static synchronized long put(Object object) {
        long handle = nextHandle++;
        objects.put(handle, object);
        return handle;
    }

    /** Puts object behind an existing handle. */
    public static synchronized void set(long handle, Object object) {
        objects.put(handle, object);
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> T get(long handle) {
        Object object = objects.get(handle);
        if (object == null) {
            throw new IllegalStateException("No object behind handle " + handle);
        }
        return (T) object;
    }

    /** Releases handle and returns the object that was behind it. */
    @SuppressWarnings("unchecked")
    public static synchronized <T> T remove(long handle) {
        Object object = objects.remove(handle);
        if (object == null) {
            throw new IllegalStateException("No object behind handle " + handle);
        }
        return (T) object;
    }
}
