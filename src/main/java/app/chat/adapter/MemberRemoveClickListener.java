/*
 * Click handler on a member row that asks the add-member screen for storage permission, passing
 * along a PickAvatarTask built with the screen's listener and the row's position.
 */
package app.chat.adapter;

import android.view.View;

import com.dornelia.fakemessenger.faketalk.ui.addMember.AddMemberActivity;

import app.ui.members.PickAvatarTask;

public final                class  MemberRemoveClickListener implements View.OnClickListener {
    public final MemberAdapter.MemberViewHolder holder;

    public  MemberRemoveClickListener(MemberAdapter.MemberViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        MemberAdapter.MemberViewHolder viewHolder = this.holder;
        MemberAdapter.MemberClickListener listener3 = viewHolder.adapter.listener3;
        if (listener3 != null) {
            int position = viewHolder.getAdapterPosition();
            AddMemberActivity.MemberListener selectMemberListener = (AddMemberActivity.MemberListener) listener3;
            // Any exception from the request is printed to standard error and not rethrown, so
            // this handler never propagates it.
            try {
                selectMemberListener.activity.requestStoragePermission(new PickAvatarTask(selectMemberListener, position));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
