/*
 * A Callable run after storage access is confirmed. It opens the image picker for one member and
 * routes the chosen path to an AvatarSetListener for the same position.
 */
package app.ui.members;

import com.dornelia.fakemessenger.faketalk.ui.addMember.AddMemberActivity;

import java.util.concurrent.Callable;

/**
 * Task that handles avatar picking operation after storage permission is granted
 */
public final class PickAvatarTask implements Callable<Void> {
    public final AddMemberActivity.MemberListener adapterState;
    public final int position;

    public PickAvatarTask(AddMemberActivity.MemberListener adapterState, int position) {
        this.adapterState = adapterState;
        this.position = position;
    }

    @Override
    public final Void call() {
        AddMemberActivity.MemberListener state = this.adapterState;
        int position = this.position;
        // Always returns null, because Callable<Void> needs a return value but the result comes
        // back later through the picker callback.
        state.activity.pickImage(new AvatarSetListener(state, position));
        return null;
    }
}
