/*
 * Click handler for a sticker item that opens the send-message popup menu anchored to the whole
 * item view, and hands the sticker screen and the item's position to the menu's item handler.
 */
package app.chat.adapter;

import androidx.appcompat.widget.PopupMenu;

import android.view.View;

import com.dremag.fakemessenger.faketalk.R;
import com.dornelia.fakemessenger.faketalk.ui.selectSticker.StickerActivity;

import app.sticker.StickerDelegate;
import app.sticker.StickerMenuListener;

import java.util.Objects;

public final          class  StickerMenuClickListener implements View.OnClickListener{
    public final StickerAdapter.StickerViewHolder holder;

    public  StickerMenuClickListener(StickerAdapter.StickerViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        StickerAdapter.StickerViewHolder viewHolder = this.holder;
        StickerAdapter.StickerClickListener listener5 = viewHolder.adapter.listener5;
        if (listener5 != null) {
            int position = viewHolder.getAdapterPosition();
            View iv_menu = viewHolder.itemView;
            // The adapter's sticker listener must be a StickerDelegate whose activity is set;
            // otherwise the cast or the null check throws before any popup is built.
            StickerActivity selectStickerListener = ((StickerDelegate)listener5).activity;
            Objects.requireNonNull(selectStickerListener);
            PopupMenu popup = new PopupMenu(selectStickerListener, iv_menu);
            popup.getMenuInflater().inflate(R.menu.menu_send_message, popup.getMenu());
            popup.setOnMenuItemClickListener(new StickerMenuListener(selectStickerListener, position));
            popup.show();
        }

    }
}
