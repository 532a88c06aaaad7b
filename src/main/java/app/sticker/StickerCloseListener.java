/*
 * Closes the sticker screen on click by finishing StickerActivity, without setting a result in
 * this method.
 */
package app.sticker;

import android.view.View;

import com.dornelia.fakemessenger.faketalk.ui.selectSticker.StickerActivity;

public final class StickerCloseListener implements View.OnClickListener { 

    public final StickerActivity activity;

    public StickerCloseListener(StickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
