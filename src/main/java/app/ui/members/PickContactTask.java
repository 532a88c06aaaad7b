/*
 * A Callable run after storage access is confirmed. It opens the image picker and passes the
 * chosen image path to the create-conversation dialog it holds.
 */
package app.ui.members;

import app.ui.dialog.CreateConversationDialog;
import app.ui.media.BaseMediaActivity;

import com.dornelia.fakemessenger.faketalk.ui.addMember.AddMemberActivity;

import java.util.Objects;
import java.util.concurrent.Callable;

/**
 * Task that opens the image picker and hands the chosen image path to the dialog
 */
public final class PickContactTask implements Callable<Void> {
    public final AddMemberActivity activity;
    public final CreateConversationDialog picker;

    public PickContactTask(AddMemberActivity activity, CreateConversationDialog picker) {
        this.activity = activity;
        this.picker = picker;
    }

    @Override
    public final Void call() {
        BaseMediaActivity activity = this.activity;
        CreateConversationDialog picker = this.picker;
        Objects.requireNonNull(activity);
        // The method reference sends the picked image's path straight to the dialog's
        // setAvatarUrl, once the pick and crop results return.
        activity.pickImage(picker::setAvatarUrl);
        return null;
    }
}
