/*
 * Click handler for a horizontal conversation item: when the adapter's item callback is set, it
 * receives the holder's adapter position as read at click time.
 */
package app.chat.adapter;

import android.view.View;

public final          class  ItemSelectClickListener implements View.OnClickListener {
    public final ConversationAdapter2.HorizontalViewHolder holder;

    public  ItemSelectClickListener(ConversationAdapter2.HorizontalViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        ConversationAdapter2.HorizontalViewHolder viewHolder = this.holder;
        BaseListAdapter.OnItemClickListener listener = viewHolder.adapter.listener;
        if (listener != null) {
            listener.onItemClick(viewHolder.getAdapterPosition());
        }

    }
}
