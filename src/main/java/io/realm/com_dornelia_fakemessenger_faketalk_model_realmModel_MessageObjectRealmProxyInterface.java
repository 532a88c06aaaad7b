/*
 * Declares getters only, one per MessageObject column: one boolean, two longs, three ints and one
 * String. No setters are declared here.
 */
package io.realm;

/**
 * Accessors the MessageObject proxy implements for the MessageObject columns.
 */
public interface com_dornelia_fakemessenger_faketalk_model_realmModel_MessageObjectRealmProxyInterface {

    boolean realmGet$isSend();

    long realmGet$dateTime();

    String realmGet$chatContent();

    int realmGet$type();

    long realmGet$userOwn();

    int realmGet$emoji();

    int realmGet$status();

}
