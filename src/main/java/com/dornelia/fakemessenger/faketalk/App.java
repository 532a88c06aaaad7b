/*
 * Application object that runs before any screen. It records itself in instance, then initialises
 * the realm and then the preferences.
 */
package com.dornelia.fakemessenger.faketalk;

import android.app.Application;

import app.core.AppUtils;

import io.realm.Realm;

/**
 * The application. It keeps itself in instance for code that has no context at hand, and
 * prepares the realm and the shared preferences before any screen opens.
 */
public class App extends Application {
    public static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so code reading instance during the init steps below already sees it.
        instance = this;
        Realm.init(this);
        AppUtils.init(this);
    }
}
