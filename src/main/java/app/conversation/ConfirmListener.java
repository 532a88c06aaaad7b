/*
 * Submit callback that reloads the conversation list through the presenter and then dismisses the
 * dialog. The result depends only on the presenter, not on the submitted map.
 */
package app.conversation;

import com.dornelia.fakemessenger.faketalk.ui.mainScreen.MainActivity;

import app.ui.dialog.BaseDialog;
import app.ui.dialog.SubmitCallback;

import java.util.HashMap;

public final class ConfirmListener implements SubmitCallback {
    public final MainActivity activity;

    public ConfirmListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // app.ui.dialog.SubmitCallback
    public final void onSubmit(BaseDialog dialog, HashMap data) {
        MainActivity mainActivity = this.activity;
        ConversationManager conversationManager = mainActivity.presenter;
        // A null presenter skips the reload; dismissal happens in every case.
        if (conversationManager != null) {
            conversationManager.reloadConversations();
        }
        dialog.dismiss();
    }
}
