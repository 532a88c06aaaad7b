/*
 * Opens the image picker with an AvatarPathListener, so the picked image becomes the user's avatar
 * in the top bar and in preferences.
 */
package app.conversation;

import com.dornelia.fakemessenger.faketalk.ui.mainScreen.MainActivity;

import java.util.concurrent.Callable;

public final class RefreshTask implements Callable<Void> {
    public final MainActivity activity;

    public RefreshTask(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // java.util.concurrent.Callable
    public final Void call() {
        MainActivity mainActivity = this.activity;
        mainActivity.pickImage(new AvatarPathListener(mainActivity));
        return null;
    }
}
