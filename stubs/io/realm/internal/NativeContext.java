package io.realm.internal;

/**
 * Stand-in for Realm's io.realm.internal.NativeContext. The stand-in has no native memory to track,
 * so the context only travels with tables, rows and queries.
 */
public final class NativeContext {
}
