package app.sticker;

import a.b.i.l0;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;

import com.dremag.fakemessenger.faketalk.R;
import com.dornelia.fakemessenger.faketalk.ui.selectSticker.StickerActivity;

/**
 * The position is fixed at creation and indexes activity.stickers when a menu item is clicked.
 */
public final class StickerMenuListener implements l0.a_2 {

    public final StickerActivity activity;
    public final int position;

    public StickerMenuListener(StickerActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public boolean onMenuItemClick(MenuItem v) {
        // returns the chosen sticker and whether it is sent
        boolean send = v.getItemId() == R.id.menu_send;
        Intent intent = new Intent();
        intent.putExtra("message content", activity.stickers.get(position));
        intent.putExtra("type send", send);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
        // Returning true marks the click as handled.
        return true;
    }
}
