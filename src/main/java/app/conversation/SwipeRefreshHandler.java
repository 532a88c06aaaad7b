/*
 * Pull-to-refresh listener for the main screen that hands the reload to the presenter held by the
 * activity.
 */
package app.conversation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dornelia.fakemessenger.faketalk.ui.mainScreen.MainActivity;

/**
 * Reloads the conversations on a pull and stops the spinner.
 */
public final class SwipeRefreshHandler implements SwipeRefreshLayout.OnRefreshListener {
    public final MainActivity activity;

    public SwipeRefreshHandler(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        MainActivity mainActivity = this.activity;
        ConversationManager conversationManager = mainActivity.presenter;
        // When the presenter is null the reload is skipped, but the spinner below is still
        // stopped.
        if (conversationManager != null) {
            conversationManager.reloadConversations();
        }
        // Stops the spinner as soon as reloadConversations returns, so it never stays spinning
        // even when no reload ran.
        mainActivity.binding.refresher.setRefreshing(false);
    }
}
