/*
 * Opens the conversation detail screen for a tapped row of the main list. It passes the row's
 * model as the "data select" extra and starts the screen for a result under request code 1257.
 */
package app.conversation;

import android.content.Intent;

import com.dornelia.fakemessenger.faketalk.ui.detailScreen.ConversationDetailActivity;
import com.dornelia.fakemessenger.faketalk.ui.mainScreen.MainActivity;

import app.chat.adapter.BaseListAdapter;

import java.util.Objects;

public final class ConversationClickListener implements BaseListAdapter.OnItemClickListener {
    public final MainActivity activity;

    public ConversationClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // app.chat.adapter.BaseListAdapter.OnItemClickListener
    public final void onItemClick(int i) {
        MainActivity mainActivity = this.activity;
        Objects.requireNonNull(mainActivity);
        Intent intent = new Intent(mainActivity, ConversationDetailActivity.class);
        // i must be a valid index into the adapter's items; an out-of-range tap position throws
        // here.
        intent.putExtra("data select", mainActivity.verticalAdapter.items.get(i));
        // The activity's result handler gets 1257 back to tell this screen's result apart from
        // others.
        mainActivity.startActivityForResult(intent, 1257);
    }
}
