package io.realm;

/**
 * Stand-in for Realm's io.realm.ImportFlag (the stand-in accepts the flag and needs nothing from it).
 */
public enum ImportFlag {
    CHECK_SAME_VALUES_BEFORE_SET
}
