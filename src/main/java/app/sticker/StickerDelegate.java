/*
 * Links a StickerActivity to the StickerAdapter click-listener type; the class adds nothing beyond
 * storing that activity.
 */
package app.sticker;

import app.chat.adapter.StickerAdapter;

import com.dornelia.fakemessenger.faketalk.ui.selectSticker.StickerActivity;

public final class StickerDelegate implements StickerAdapter.StickerClickListener {

    public final StickerActivity activity;

    public StickerDelegate(StickerActivity activity) {
        this.activity = activity;
    }

}
