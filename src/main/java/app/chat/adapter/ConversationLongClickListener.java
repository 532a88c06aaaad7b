/*
 * Long-press handler for a contact row that opens the conversation popup menu anchored to the row.
 * The menu's item handler receives the main activity, the conversation model taken from the
 * activity's vertical list at the row's position, and that position.
 */
package app.chat.adapter;

import androidx.appcompat.widget.PopupMenu;

import android.view.View;

import com.dremag.fakemessenger.faketalk.R;
import com.dornelia.fakemessenger.faketalk.model.ConversationModel;
import com.dornelia.fakemessenger.faketalk.ui.mainScreen.MainActivity;

import app.conversation.ConversationMenuListener;
import app.conversation.MainActivityHolderListener;

import java.util.Objects;

public final  class  ConversationLongClickListener implements View.OnLongClickListener {
    public final ContactAdapter.ConversationViewHolder holder;

    public ConversationLongClickListener(ContactAdapter.ConversationViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final boolean onLongClick(View view) {
        ContactAdapter.ConversationViewHolder viewHolder = this.holder;
        ContactAdapter.ConversationClickListener listener2 = viewHolder.adapter.listener2;
        if (listener2 != null) {
            int position = viewHolder.getAdapterPosition();
            View eventView = viewHolder.itemView;

            // The adapter's listener must be a MainActivityHolderListener with a non-null
            // activity, or the cast or the null check throws.
            MainActivity activity = ((MainActivityHolderListener) listener2).activity;
            Objects.requireNonNull(activity);
            PopupMenu popup = new PopupMenu(activity, eventView);
            popup.getMenuInflater().inflate(R.menu.menu_item_conversation, popup.getMenu());
            // The model comes from the activity's verticalAdapter items at this holder's
            // position, so both lists must stay in the same order.
            ConversationModel model = activity.verticalAdapter.items.get(position);
            popup.setOnMenuItemClickListener(new ConversationMenuListener(activity, model, position));
            popup.show();
        }

        // Returns true even when no listener is set, so the long press is always consumed and no
        // click follows it.
        return true;
    }
}
