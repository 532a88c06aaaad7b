/*
 * Click handler for the picture in an image message row; it forwards the row's current position,
 * action code 5 and the image view to the screen's message handler.
 */
package app.chat.adapter;

import android.view.View;

import com.makeramen.roundedimageview.RoundedImageView;

import app.chat.detail.listeners.MessageItemClickListener;

public final           class   ImageTypeClickListener implements View.OnClickListener{
    public final MessageListAdapter.ImageViewHolder holder;

    public  ImageTypeClickListener(MessageListAdapter.ImageViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        MessageListAdapter.ImageViewHolder viewHolder = this.holder;
        MessageListAdapter.MessageListener listener4 = viewHolder.adapter.listener4;
        if (listener4 != null) {
            int position = viewHolder.getAdapterPosition();
            RoundedImageView eventView = viewHolder.binding.imImage;

            // The adapter's message listener must be a MessageItemClickListener, or this cast
            // throws.
            MessageItemClickListener detailScreen = (MessageItemClickListener) listener4;
            detailScreen.onMessageAction(position, 5, eventView);
        }

    }
}
