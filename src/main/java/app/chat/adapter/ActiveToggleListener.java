/*
 * Click handler for the switch in a conversation row: it stores the opposite of the active flag
 * captured at bind time on the model at the holder's current adapter position, then asks the
 * owning adapter to rebind that row.
 */
package app.chat.adapter;

import android.view.View;

import com.dornelia.fakemessenger.faketalk.model.ConversationModel;

public final      class  ActiveToggleListener implements View.OnClickListener{
    public final ConversationAdapter.ConversationViewHolder holder;

    public final boolean active;

    public  ActiveToggleListener(ConversationAdapter.ConversationViewHolder holder, boolean active) {
        this.holder = holder;
        this.active = active;
    }

    @Override
    public final void onClick(View view) {
        ConversationAdapter.ConversationViewHolder viewHolder = this.holder;
        boolean isActive = this.active;
        ((ConversationModel)viewHolder.adapter.items.get(viewHolder.getAdapterPosition())).setActive(!isActive);
        viewHolder.adapter.notifyItemChanged(viewHolder.getAdapterPosition());
    }
}
