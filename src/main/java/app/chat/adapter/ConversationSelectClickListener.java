/*
 * Click handler for a contact row: when the adapter's item callback is set, it passes the holder's
 * adapter position as read at click time, so a moved row reports its current index.
 */
package app.chat.adapter;

import android.view.View;

public final          class  ConversationSelectClickListener implements View.OnClickListener{
    public final ContactAdapter.ConversationViewHolder holder;

    public  ConversationSelectClickListener(ContactAdapter.ConversationViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        ContactAdapter.ConversationViewHolder viewHolder = this.holder;
        BaseListAdapter.OnItemClickListener listener = viewHolder.adapter.listener;
        if (listener != null) {
            listener.onItemClick(viewHolder.getAdapterPosition());
        }

    }
}
