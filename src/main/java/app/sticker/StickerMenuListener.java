package app.sticker;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.dremag.fakemessenger.faketalk.R;
import com.dornelia.fakemessenger.faketalk.ui.selectSticker.StickerActivity;

/**
 * The position is fixed at creation and indexes activity.stickerNames when a menu item is clicked.
 */
public final class StickerMenuListener implements PopupMenu.OnMenuItemClickListener {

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
        intent.putExtra("message content", activity.stickerNames.get(position));
        intent.putExtra("type send", send);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
        // Returning true marks the click as handled.
        return true;
    }
}
