/*
 * Keeps a reference to the main activity in the role of the contact adapter's conversation click
 * listener; no methods are declared here.
 */
package app.conversation;

import app.chat.adapter.ContactAdapter;

import com.dornelia.fakemessenger.faketalk.ui.mainScreen.MainActivity;

public final class MainActivityHolderListener implements ContactAdapter.ConversationClickListener {
    public final MainActivity activity;

    public MainActivityHolderListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
