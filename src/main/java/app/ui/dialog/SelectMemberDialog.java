/*
 * Lists the members handed in through the args in a RecyclerView under a title. createView builds
 * the binding, and bindContent creates the adapter over args.members and sets a
 * ModelSelectListener built from this dialog as the adapter's listener before attaching it. Only
 * the title view is given to BaseDialog; no positive or negative view is overridden here.
 */
package app.ui.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.chat.adapter.SelectMemberAdapter;
import app.ui.layout.ListBinding;

import com.dremag.fakemessenger.faketalk.R;
import com.dornelia.fakemessenger.faketalk.model.UserMessageModel;

import java.util.ArrayList;
import java.util.List;

public class SelectMemberDialog extends BaseDialog<SelectMemberDialog.SelectMemberArgs> {

    public SelectMemberAdapter adapter;

    public ListBinding binding;

    public SelectMemberArgs args;

    public SelectMemberDialog(SelectMemberArgs args) {
        super(args);
        this.args = args;
    }

    @Override
    public View createView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_select_member, null, false);

        // id tracks the current lookup, so a missing rcv_member or tv_title is named in the
        // exception below.
        int id = R.id.rcv_member;
        RecyclerView rcvMember = view.findViewById(R.id.rcv_member);
        if (rcvMember != null) {
            id = R.id.tv_title;
            TextView tvTitle = view.findViewById(R.id.tv_title);
            if (tvTitle != null) {
                LinearLayout layout = (LinearLayout) view;
                binding = new ListBinding(layout, rcvMember, tvTitle);
                return layout;
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void bindContent() {
        super.bindContent();
        // The adapter is given args.members itself rather than a copy.
        adapter = new SelectMemberAdapter(getContext(), args.members);
        // The listener is assigned before the adapter is attached to the list.
        adapter.listener = new ModelSelectListener(this);
        binding.list.setAdapter(adapter);
    }

    @Override
    public void setListeners() {

    }

    @Override
    public TextView getTitleView() {
        return binding.label;
    }

    public static class SelectMemberArgs extends DialogOptions {
        public List<UserMessageModel> members = new ArrayList<>();
        public SelectListener listener;

        public interface SelectListener {
        }
    }
}
