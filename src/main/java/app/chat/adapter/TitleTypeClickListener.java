/*
 * Click handler for the content text of a text message row; it forwards the row's current
 * position, action code 1 and that text view to the screen's message handler.
 */
package app.chat.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.chat.detail.listeners.MessageItemClickListener;

public final             class  TitleTypeClickListener implements View.OnClickListener {
    public final MessageListAdapter.TextViewHolder holder;

    public   TitleTypeClickListener(MessageListAdapter.TextViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        MessageListAdapter.TextViewHolder viewHolder = this.holder;
        MessageListAdapter.MessageListener listener4 = viewHolder.adapter.listener4;
        if (listener4 != null) {
            int position = viewHolder.getAdapterPosition();
            AppCompatTextView eventView = viewHolder.binding.tvContent;

            // The adapter's message listener must be a MessageItemClickListener, or this cast
            // throws.
            MessageItemClickListener detailScreen = (MessageItemClickListener) listener4;
            detailScreen.onMessageAction(position, 1, eventView);

        }
    }
}
