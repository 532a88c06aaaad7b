/*
 * Submit callback for a main-screen dialog. It passes the submitted data map to the presenter to
 * create a conversation, then dismisses the dialog.
 */
package app.conversation;

import com.dornelia.fakemessenger.faketalk.ui.mainScreen.MainActivity;

import app.ui.dialog.BaseDialog;
import app.ui.dialog.SubmitCallback;

import java.util.HashMap;

public final class ApplyListener implements SubmitCallback {
    public final MainActivity activity;

    public ApplyListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // app.ui.dialog.SubmitCallback
    public final void onSubmit(BaseDialog dialog, HashMap data) {
        MainActivity mainActivity = this.activity;
        ConversationManager conversationManager = mainActivity.presenter;
        // The dialog is dismissed even when the presenter is null, so the submitted data is then
        // dropped.
        if (conversationManager != null) {
            conversationManager.createConversation(data);
        }
        dialog.dismiss();
    }
}
