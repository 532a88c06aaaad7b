/*
 * Click handler for the llHeader layout of a header row; it forwards the row's current position,
 * action code -1 and that layout to the screen's message handler.
 */
package app.chat.adapter;

import android.view.View;
import android.widget.LinearLayout;

import app.chat.detail.listeners.MessageItemClickListener;

public final             class  LinearTypeClickListener implements View.OnClickListener {
    public final MessageListAdapter.HeaderViewHolder holder;

    public  LinearTypeClickListener(MessageListAdapter.HeaderViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        MessageListAdapter.HeaderViewHolder viewHolder = this.holder;
        MessageListAdapter.MessageListener listener4 = viewHolder.adapter.listener4;
        if (listener4 != null) {
            int position = viewHolder.getAdapterPosition();
            LinearLayout eventView = viewHolder.binding.llHeader;

            // The adapter's message listener must be a MessageItemClickListener, or this cast
            // throws.
            MessageItemClickListener detailScreen = (MessageItemClickListener) listener4;
            detailScreen.onMessageAction(position, -1, eventView);
        }

    }
}
