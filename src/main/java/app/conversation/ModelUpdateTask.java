package app.conversation;

import app.ui.dialog.CreateConversationDialog;

import com.dornelia.fakemessenger.faketalk.ui.mainScreen.MainActivity;

import java.util.Objects;
import java.util.concurrent.Callable;

/**
 * Step run after storage permission is granted. Opens the image picker and passes the chosen path
 * to the dialog's setAvatarUrl. Returns null.
 */
public final class ModelUpdateTask implements Callable<Void> {
    public final MainActivity activity;
    public final CreateConversationDialog model;

    public ModelUpdateTask(MainActivity mainActivity, CreateConversationDialog conversationModel) {
        this.activity = mainActivity;
        this.model = conversationModel;
    }

    @Override // java.util.concurrent.Callable
    public final Void call() {
        MainActivity mainActivity = this.activity;
        CreateConversationDialog dialog = this.model;
        Objects.requireNonNull(mainActivity);
        mainActivity.pickImage(dialog::setAvatarUrl);
        return null;
    }
}
