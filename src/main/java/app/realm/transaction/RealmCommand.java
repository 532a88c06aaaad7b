/*
 * Empty marker interface, typed by the model a command targets.
 */
package app.realm.transaction;

public interface RealmCommand<T> {
}
