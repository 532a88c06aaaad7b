package app.chat.adapter;

import a.b.i.l0;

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
            // The position is taken at click time and carried into the menu listener. The popup is
            // anchored on the row's menu icon.
            int position = viewHolder.e();
            AppCompatImageView eventView = viewHolder.binding.menuIcon;

            AddMemberActivity.SelectMemberListener selectMemberListener = (AddMemberActivity.SelectMemberListener) listener3;

            l0 popup3 = new l0(selectMemberListener.activity, eventView);
            popup3.a().inflate(R.menu.menu_item_member, popup3.b);
            popup3.e = new MemberMenuListener(selectMemberListener, position);
            popup3.b();
        }

    }
}
