/*
 * Cancel callback for a main-screen dialog. It asks the presenter to reload the conversation list,
 * then dismisses the dialog.
 */
package app.conversation;

import com.dornelia.fakemessenger.faketalk.ui.mainScreen.MainActivity;

import app.ui.dialog.BaseDialog;
import app.ui.dialog.CancelCallback;

public final class CancelDialogListener implements CancelCallback {
    public final MainActivity activity;

    public CancelDialogListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // app.ui.dialog.CancelCallback
    public final void onCancel(BaseDialog dialog) {
        MainActivity mainActivity = this.activity;
        ConversationManager conversationManager = mainActivity.presenter;
        // Without a presenter the reload is skipped, but the dialog still closes.
        if (conversationManager != null) {
            conversationManager.reloadConversations();
        }
        dialog.dismiss();
    }
}
