package app.conversation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dornelia.fakemessenger.faketalk.ui.mainScreen.MainActivity;

/**
 * Keeps the main activity for the swipe-refresh layout callback.
 */
public final class SwipeRefreshHandler implements SwipeRefreshLayout.h {
    public final MainActivity activity;

    public SwipeRefreshHandler(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
