/*
 * Receives the path of a picked and cropped image, stores it as the avatar of the member at a
 * fixed list position, and redraws only that row.
 */
package app.ui.members;

import app.ui.media.BaseMediaActivity;

import com.dornelia.fakemessenger.faketalk.ui.addMember.AddMemberActivity;

/**
 * Handler for when a new avatar image is selected for a member
 */
public final class AvatarSetListener implements BaseMediaActivity.ImageCallback {
    public final AddMemberActivity.MemberListener adapterState;
    public final int position;

    public AvatarSetListener(AddMemberActivity.MemberListener adapterState, int position) {
        this.adapterState = adapterState;
        this.position = position;
    }

    @Override
    public final void onImageSelected(String s) {
        AddMemberActivity.MemberListener state = this.adapterState;
        int position = this.position;
        // The position is fixed when this listener is created. If the list shrinks before the
        // image returns, get throws IndexOutOfBoundsException.
        state.activity.userMessages.get(position).setAvatar(s);
        state.activity.adapter.notifyItemChanged(position);
    }
}
