package com.dornelia.fakemessenger.faketalk.model.realmModel;

import io.realm.annotations.RealmModule;

/**
 * The realm module of the three stored classes; its mediator is
 * io.realm.RealmMessengerModuleMediator.
 */
@RealmModule
public class RealmMessengerModule {
}
