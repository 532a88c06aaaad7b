/*
 * Handles taps in the create-chat list, where only the first entry does anything. It gathers every
 * non-group conversation from the main list and shows them in an ActiveConversationDialog. Both
 * the OK and Cancel buttons lead to a conversation reload before the dialog closes, so either
 * choice refreshes the main list.
 */
package app.conversation;

import com.dremag.fakemessenger.faketalk.R;
import com.dornelia.fakemessenger.faketalk.model.ConversationModel;
import com.dornelia.fakemessenger.faketalk.ui.mainScreen.MainActivity;

import app.chat.adapter.BaseListAdapter;
import app.ui.dialog.ActiveConversationDialog;

import java.util.ArrayList;
import java.util.Objects;

public final class CreateChatClickListener implements BaseListAdapter.OnItemClickListener {
    public final MainActivity activity;

    public CreateChatClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // app.chat.adapter.BaseListAdapter.OnItemClickListener
    public final void onItemClick(int i) {
        MainActivity mainActivity = this.activity;
        Objects.requireNonNull(mainActivity);
        // Taps on any other position are ignored.
        if (i == 0) {
            ArrayList arrayList = new ArrayList();
            for (ConversationModel conversationModel : mainActivity.verticalAdapter.items) {
                // Group conversations are left out, so the dialog offers only one-to-one
                // conversations.
                if (!conversationModel.isGroup()) {
                    arrayList.add(conversationModel);
                }
            }
            ActiveConversationDialog.ActiveConversationArgs activeConversationArgs = new ActiveConversationDialog.ActiveConversationArgs();
            // Clearing first makes the args hold exactly the filtered list, whatever the args
            // object started with.
            activeConversationArgs.conversations.clear();
            activeConversationArgs.conversations.addAll(arrayList);
            String string = mainActivity.getString(R.string.ok);
            ConfirmListener confirmListener = new ConfirmListener(mainActivity);
            activeConversationArgs.positiveText = string;
            // OK maps to ConfirmListener, which reloads through the presenter and dismisses.
            activeConversationArgs.callback = confirmListener;
            String string2 = mainActivity.getString(R.string.cancel);
            CancelDialogListener cancelDialogListener = new CancelDialogListener(mainActivity);
            activeConversationArgs.negativeText = string2;
            // Cancel maps to CancelDialogListener, which also reloads, so the list is refreshed
            // however the dialog ends.
            activeConversationArgs.dismissListener = cancelDialogListener;
            // The dialog is shown with its class name as the fragment tag.
            new ActiveConversationDialog(activeConversationArgs).show(mainActivity.getSupportFragmentManager(), ActiveConversationDialog.class.getName());
        }
    }
}
