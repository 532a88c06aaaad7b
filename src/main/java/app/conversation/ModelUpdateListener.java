/*
 * Runs when the create-conversation dialog is confirmed. It wraps that dialog in a ModelUpdateTask
 * and hands the task to the activity's storage permission request, which runs the image picker and
 * sends the chosen path back to the dialog's setAvatarUrl.
 */
package app.conversation;

import app.ui.dialog.CreateConversationDialog;

import com.dornelia.fakemessenger.faketalk.ui.mainScreen.MainActivity;

import java.util.Objects;

public final class ModelUpdateListener implements CreateConversationDialog.CreateConversationOptions.ConfirmCallback {
    public final MainActivity activity;

    public ModelUpdateListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // app.ui.dialog.CreateConversationDialog.CreateConversationOptions.ConfirmCallback
    public final void onConfirm(CreateConversationDialog conversationModel) {
        MainActivity mainActivity = this.activity;
        Objects.requireNonNull(mainActivity);
        try {
            // A new task is made for each confirmation, carrying the dialog that should receive
            // the avatar path; exceptions from the request are only printed.
            mainActivity.requestStoragePermission(new ModelUpdateTask(mainActivity, conversationModel));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
