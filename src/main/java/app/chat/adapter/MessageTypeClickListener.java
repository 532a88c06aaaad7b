/*
 * Click handler for the date-time text of a message row; it forwards the row's current position,
 * action code 2 and that text view to the screen's message handler.
 */
package app.chat.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.chat.detail.listeners.MessageItemClickListener;

public final            class  MessageTypeClickListener implements View.OnClickListener{
    public final MessageListAdapter.DateTimeViewHolder holder;

    public MessageTypeClickListener(MessageListAdapter.DateTimeViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        MessageListAdapter.DateTimeViewHolder viewHolder = this.holder;
        MessageListAdapter.MessageListener listener4 = viewHolder.adapter.listener4;
        if (listener4 != null) {
            int position = viewHolder.getAdapterPosition();
            AppCompatTextView eventView = viewHolder.binding.tvDatetime;

            // The adapter's message listener must be a MessageItemClickListener, or this cast
            // throws.
            MessageItemClickListener detailScreen = (MessageItemClickListener) listener4;
            detailScreen.onMessageAction(position, 2, eventView);
        }

    }
}
