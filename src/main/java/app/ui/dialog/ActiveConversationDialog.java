/*
 * Shows the conversations handed in through the args as a list, and on submit stores each of them
 * through ConversationWriter before passing the result map to the caller's callback. createView
 * inflates the layout and builds the binding that bindContent and the button getters read, so it
 * has to run before them. bindContent copies the args list into the dialog's own list, chooses
 * between the list and the empty-state label, and attaches an adapter over that same list, which
 * is the list submit later writes out.
 */
package app.ui.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.chat.adapter.ConversationAdapter;
import app.realm.transaction.conversation.ConversationWriter;
import app.ui.layout.ListWithHeaderBinding;

import com.dremag.fakemessenger.faketalk.R;
import com.dornelia.fakemessenger.faketalk.model.ConversationModel;
import com.dornelia.fakemessenger.faketalk.model.realmModel.ConversationObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ActiveConversationDialog extends BaseDialog<ActiveConversationDialog.ActiveConversationArgs> {

    public ConversationAdapter adapter;

    public ActiveConversationArgs args;

    public ListWithHeaderBinding binding;

    public List<ConversationModel> conversations = new ArrayList<>();

    public ActiveConversationDialog(ActiveConversationArgs args) {
        super(args);
        this.args = args;
    }

    @Override
    public View createView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_set_active_conversation, null, false);

        // id always holds the resource being looked up, so when a lookup returns null the nested
        // ifs fall through with that ID still set; for example, a layout without tv_noData leaves
        // id at R.id.tv_noData for the exception message.
        int id = R.id.rcv_data;
        RecyclerView rcvData = view.findViewById(R.id.rcv_data);
        if (rcvData != null) {
            id = R.id.tv_negative;
            TextView tvNegative = view.findViewById(R.id.tv_negative);
            if (tvNegative != null) {
                id = R.id.tv_noData;
                TextView tvNoData = view.findViewById(R.id.tv_noData);
                if (tvNoData != null) {
                    id = R.id.tv_positive;
                    TextView tvPositive = view.findViewById(R.id.tv_positive);
                    if (tvPositive != null) {
                        id = R.id.tv_title;
                        TextView tvTitle = view.findViewById(R.id.tv_title);
                        if (tvTitle != null) {
                            // The cast requires the inflated root to be a LinearLayout; any other
                            // root type throws ClassCastException here instead of the missing-view
                            // exception.
                            LinearLayout layout = (LinearLayout) view;
                            binding = new ListWithHeaderBinding(layout, rcvData, tvNegative, tvNoData, tvPositive, tvTitle);
                            return layout;
                        }
                    }
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void bindContent() {
        super.bindContent();
        // Clearing before copying keeps a repeated bindContent call from listing each conversation
        // twice.
        conversations.clear();
        conversations.addAll(args.conversations);
        binding.tvNoData.setVisibility(conversations.isEmpty() ? View.VISIBLE : View.GONE);
        // INVISIBLE keeps the list's space in the layout while it is empty, whereas the label uses
        // GONE and gives up its space when there is data.
        binding.list.setVisibility(conversations.isEmpty() ? View.INVISIBLE : View.VISIBLE);

        // The adapter receives the same list object that submit iterates, so the stored
        // conversations are exactly the ones shown.
        adapter = new ConversationAdapter(getContext(), conversations);
        binding.list.setAdapter(adapter);

    }

    @Override
    public void setListeners() {

    }

    @Override
    public void submit(HashMap<String, Object> hashMap) {
        // Store every listed conversation before notifying the callback
        ConversationWriter writer = ConversationWriter.getInstance();
        // One ConversationObject is inserted per listed model; with an empty list nothing is
        // written but the callback still runs.
        for (ConversationModel model : this.conversations) {
            writer.insert(new ConversationObject(model));
        }
        // The callback is optional; without one, the inserts still happen and nothing else is
        // notified.
        if (options.callback != null) {
            options.callback.onSubmit(this, hashMap);
        }
    }

    @Override
    public TextView getNegativeView() {
        return binding.tvNegative;
    }

    @Override
    public TextView getPositiveView() {
        return binding.tvPositive;
    }

    public static class ActiveConversationArgs extends DialogOptions {
        public List<ConversationModel> conversations = new ArrayList<>();
    }
}
