/*
 * Holds one conversation member, with a numeric id, a display name and an avatar path, in a form
 * Realm can store. A member built from a UserMessageModel keeps the three values in its fields.
 * For a stored member, the proxy's realmGet$ overrides read the row instead, and the getters route
 * through those methods so both kinds answer alike.
 */
package com.dornelia.fakemessenger.faketalk.model.realmModel;

import com.dornelia.fakemessenger.faketalk.model.UserMessageModel;

import io.realm.RealmObject;
import io.realm.com_dornelia_fakemessenger_faketalk_model_realmModel_UserMessageObjectRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Stored form of UserMessageModel (a conversation member). Every getter goes through the
 * realmGet$ methods, which the proxy of a stored member overrides to use its row.
 */
public class UserMessageObject extends RealmObject implements com_dornelia_fakemessenger_faketalk_model_realmModel_UserMessageObjectRealmProxyInterface {
    private long id;
    private String name;
    private String avatar;

    public UserMessageObject() {
        // A proxy takes its realm and row before anything else runs.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Copies id, name and avatar straight into the fields, giving a plain member with no realm
     * behind it.
     */
    public UserMessageObject(UserMessageModel model) {
        this.id = model.getId();
        this.name = model.getName();
        this.avatar = model.getAvatar();
    }

    public long getId() {
        return realmGet$id();
    }

    public String getName() {
        return realmGet$name();
    }

    public String getAvatar() {
        return realmGet$avatar();
    }

    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$avatar() {
        return avatar;
    }
}
