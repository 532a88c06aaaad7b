/*
 * Click handler for a member row's menu icon: it opens the member popup menu anchored to that icon
 * and wires its item handler to the add-member screen's listener and the row's position.
 */
package app.chat.adapter;

import androidx.appcompat.widget.PopupMenu;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.dremag.fakemessenger.faketalk.R;
import com.dornelia.fakemessenger.faketalk.ui.addMember.AddMemberActivity;

import app.ui.members.MemberMenuListener;

public final        class   MemberMenuClickListener implements View.OnClickListener {
    public final MemberAdapter.MemberViewHolder holder;

    public  MemberMenuClickListener(MemberAdapter.MemberViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        MemberAdapter.MemberViewHolder viewHolder = this.holder;
        MemberAdapter.MemberClickListener listener3 = viewHolder.adapter.listener3;
        if (listener3 != null) {
            int position = viewHolder.getAdapterPosition();
            AppCompatImageView eventView = viewHolder.binding.menuIcon;

            // The adapter's member listener must be an AddMemberActivity.MemberListener; its
            // activity supplies the popup's context.
            AddMemberActivity.MemberListener selectMemberListener = (AddMemberActivity.MemberListener) listener3;

            PopupMenu popup3 = new PopupMenu(selectMemberListener.activity, eventView);
            popup3.getMenuInflater().inflate(R.menu.menu_item_member, popup3.getMenu());
            // The position is read once at click time and stays fixed for this popup.
            popup3.setOnMenuItemClickListener(new MemberMenuListener(selectMemberListener, position));
            popup3.show();
        }

    }
}
