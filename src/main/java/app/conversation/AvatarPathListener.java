/*
 * Receives the path of a picked image and makes it the user's avatar. The path is saved in shared
 * preferences under "photo avatar path", loaded into the top bar's avatar view, and the
 * conversation list is then redrawn.
 */
package app.conversation;

import androidx.recyclerview.widget.RecyclerView;

import com.dornelia.fakemessenger.faketalk.ui.mainScreen.MainActivity;

import app.core.AppUtils;
import app.ui.media.BaseMediaActivity;

import java.util.Objects;

public final class AvatarPathListener implements BaseMediaActivity.ImageCallback {
    public final MainActivity activity;

    public AvatarPathListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // app.ui.media.BaseMediaActivity.ImageCallback
    public final void onImageSelected(String str) {
        MainActivity mainActivity = this.activity;
        Objects.requireNonNull(mainActivity);
        // apply() writes the preference asynchronously; the in-memory value is readable at once.
        AppUtils.preferences.edit().putString("photo avatar path", str).apply();
        AppUtils.loadImage(mainActivity.topBinding.avatar, str);
        RecyclerView.Adapter adapter = mainActivity.verticalAdapter;
        if (adapter != null) {
            // Refreshes the whole list instead of one position, because the new avatar is not tied
            // to a single row.
            adapter.notifyDataSetChanged();
        }
    }
}
