/*
 * Click handler for the sticker image in a message row; it forwards the row's current position,
 * action code 4 and the sticker view to the screen's message handler.
 */
package app.chat.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.chat.detail.listeners.MessageItemClickListener;

public final              class IconTypeClickListener implements View.OnClickListener {
    public final MessageListAdapter.StickerViewHolder holder;

    public  IconTypeClickListener(MessageListAdapter.StickerViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        MessageListAdapter.StickerViewHolder viewHolder = this.holder;
        MessageListAdapter.MessageListener listener4 = viewHolder.adapter.listener4;
        if (listener4 != null) {
            int position = viewHolder.getAdapterPosition();
            AppCompatImageView eventView = viewHolder.binding.imSticker;

            // The adapter's message listener must be a MessageItemClickListener, or this cast
            // throws.
            MessageItemClickListener detailScreen = (MessageItemClickListener) listener4;
            detailScreen.onMessageAction(position, 4, eventView);
        }

    }
}
