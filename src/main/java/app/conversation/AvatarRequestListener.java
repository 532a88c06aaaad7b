/*
 * Keeps a reference to the main activity in the role of the media screen's conversation host; no
 * methods are declared here.
 */
package app.conversation;

import com.dornelia.fakemessenger.faketalk.ui.mainScreen.MainActivity;

import app.ui.media.BaseMediaActivity;

public final class AvatarRequestListener implements BaseMediaActivity.ConversationHost {
    public final MainActivity activity;

    public AvatarRequestListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
