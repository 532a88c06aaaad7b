package io.realm;

/**
 * Stand-in for Realm's io.realm.RealmModel: the marker of the model classes.
 */
public interface RealmModel {
}
