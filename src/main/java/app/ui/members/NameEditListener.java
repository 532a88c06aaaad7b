/*
 * Writes the text submitted from the edit dialog as the name of the member at a fixed position,
 * redraws that row, then closes the dialog.
 */
package app.ui.members;

import app.ui.dialog.BaseDialog;
import app.ui.dialog.SubmitCallback;

import com.dornelia.fakemessenger.faketalk.ui.addMember.AddMemberActivity;

import java.util.HashMap;

/**
 * Handler for when a member's name is edited via the edit dialog
 */
public final class NameEditListener implements SubmitCallback {
    public final AddMemberActivity.MemberListener adapterState;
    public final int position;

    public NameEditListener(AddMemberActivity.MemberListener adapterState, int position) {
        this.adapterState = adapterState;
        this.position = position;
    }

    @Override
    public final void onSubmit(BaseDialog dialog, HashMap map) {
        AddMemberActivity.MemberListener state = this.adapterState;
        int position = this.position;
        // The text is read under the key "message content". A missing value sets the name to null.
        state.activity.userMessages.get(position).setName((String)map.get("message content"));
        state.activity.adapter.notifyItemChanged(position);
        dialog.dismiss();
    }
}
