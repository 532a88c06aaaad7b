package io.realm;

/**
 * Stand-in for Realm's io.realm.RealmFieldType: the column types the app's models use (LIST is a
 * list of links to another model).
 */
public enum RealmFieldType {
    INTEGER,
    BOOLEAN,
    STRING,
    LIST
}
