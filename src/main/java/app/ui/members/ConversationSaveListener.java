/*
 * Turns a submitted conversation dialog into a new member: it reads the avatar and title from the
 * result map, appends a new model to the activity's list, refreshes the whole adapter and closes
 * the dialog.
 */
package app.ui.members;

import app.ui.dialog.BaseDialog;
import app.ui.dialog.SubmitCallback;

import com.dornelia.fakemessenger.faketalk.model.UserMessageModel;
import com.dornelia.fakemessenger.faketalk.ui.addMember.AddMemberActivity;

import java.util.HashMap;
import java.util.Objects;

/**
 * Handler that adds a new member from the dialog's title and avatar
 */
public final class ConversationSaveListener implements SubmitCallback {
    public final AddMemberActivity activity;

    public ConversationSaveListener(AddMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSubmit(BaseDialog dialog, HashMap map) {
        AddMemberActivity activity = this.activity;
        Objects.requireNonNull(activity);
        // A missing key gives null, which is set on the model unchanged.
        String avatar = (String)map.get("avatar conversation");
        String title = (String)map.get("title conversation");
        UserMessageModel messageModel = new UserMessageModel();
        // The current time in milliseconds serves as the id, so two members added within the same
        // millisecond get equal ids.
        messageModel.setId(System.currentTimeMillis());
        messageModel.setAvatar(avatar);
        messageModel.setName(title);
        activity.userMessages.add(messageModel);
        activity.adapter.notifyDataSetChanged();
        dialog.dismiss();
    }
}
