/*
 * On confirmation of the create-conversation dialog, asks the activity for storage permission,
 * with a PickContactTask set to run once access is available.
 */
package app.ui.members;

import app.ui.dialog.CreateConversationDialog;

import com.dornelia.fakemessenger.faketalk.ui.addMember.AddMemberActivity;

import java.util.Objects;

/**
 * Handler for requesting storage permissions before image picking
 */
public final class PermissionRequestListener implements CreateConversationDialog.CreateConversationOptions.ConfirmCallback {
    public final AddMemberActivity activity;

    public PermissionRequestListener(AddMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm(CreateConversationDialog dialog) {
        AddMemberActivity activity = this.activity;
        Objects.requireNonNull(activity);
        // If permission is already held, the task runs now. Otherwise onRequestPermissionsResult
        // runs it later. Exceptions from the immediate run are printed and swallowed.
        try {
            activity.requestStoragePermission(new PickContactTask(activity, dialog));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
