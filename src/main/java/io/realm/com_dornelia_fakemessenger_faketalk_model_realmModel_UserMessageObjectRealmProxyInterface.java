/*
 * Declares getters for one stored record: a long id plus name and avatar strings.
 */
package io.realm;

/**
 * Accessors the UserMessageObject proxy implements for the UserMessageObject columns.
 */
public interface com_dornelia_fakemessenger_faketalk_model_realmModel_UserMessageObjectRealmProxyInterface {

    long realmGet$id();

    String realmGet$name();

    String realmGet$avatar();

}
