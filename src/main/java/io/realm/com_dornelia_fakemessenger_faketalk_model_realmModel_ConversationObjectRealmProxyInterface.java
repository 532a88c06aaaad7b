/*
 * Declares only getters for a conversation row: twelve scalar columns plus two RealmList columns,
 * one of MessageObject rows and one of UserMessageObject rows. A proxy implementing it exposes
 * reads and no writes through this contract.
 */
package io.realm;

import com.dornelia.fakemessenger.faketalk.model.realmModel.MessageObject;
import com.dornelia.fakemessenger.faketalk.model.realmModel.UserMessageObject;

/**
 * Accessors the ConversationObject proxy implements for the ConversationObject columns.
 */
public interface com_dornelia_fakemessenger_faketalk_model_realmModel_ConversationObjectRealmProxyInterface {

    long realmGet$id();

    String realmGet$name();

    String realmGet$image();

    String realmGet$color();

    String realmGet$friendOn();

    String realmGet$liveIn();

    boolean realmGet$isGroup();

    boolean realmGet$isBlock();

    long realmGet$lastTimeChat();

    boolean realmGet$isActive();

    String realmGet$timeActiveAgo();

    int realmGet$status();

    RealmList<MessageObject> realmGet$messageObjects();

    RealmList<UserMessageObject> realmGet$userMessageObjects();

}
