/*
 * Click handler for the llTime layout of a record message row; it forwards the row's current
 * position, action code 3 and that layout to the screen's message handler.
 */
package app.chat.adapter;

import android.view.View;
import android.widget.LinearLayout;

import app.chat.detail.listeners.MessageItemClickListener;

public final             class  LayoutTypeClickListener implements View.OnClickListener {
    public final MessageListAdapter.RecordViewHolder holder;

    public LayoutTypeClickListener(MessageListAdapter.RecordViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        MessageListAdapter.RecordViewHolder viewHolder = this.holder;
        MessageListAdapter.MessageListener listener4 = viewHolder.adapter.listener4;
        if (listener4 != null) {
            int position = viewHolder.getAdapterPosition();
            LinearLayout eventView = viewHolder.binding.llTime;

            // The adapter's message listener must be a MessageItemClickListener, or this cast
            // throws.
            MessageItemClickListener detailScreen = (MessageItemClickListener) listener4;
            detailScreen.onMessageAction(position, 3, eventView);

        }
    }
}
