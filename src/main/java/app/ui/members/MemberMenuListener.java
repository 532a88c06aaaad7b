/*
 * Handles the popup menu for one member row, using the list position captured when the listener
 * was created. Delete removes that member and redraws the list. Edit opens a text dialog filled
 * with the member's current name. The dialog's OK button passes the new text to a NameEditListener
 * for the same position, and its cancel button uses the shared DismissListener.
 */
package app.ui.members;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import app.ui.dialog.CancelCallback;
import app.ui.dialog.EditMessageDialog;
import app.ui.dialog.SubmitCallback;

import com.dremag.fakemessenger.faketalk.R;
import com.dornelia.fakemessenger.faketalk.ui.addMember.AddMemberActivity;

import java.util.Objects;

/**
 * Handler for menu item clicks on members
 */
public final class MemberMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final AddMemberActivity.MemberListener adapterState;
    public final int position;

    public MemberMenuListener(AddMemberActivity.MemberListener adapterState, int position) {
        this.adapterState = adapterState;
        this.position = position;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        AddMemberActivity.MemberListener state = this.adapterState;
        int position = this.position;
        Objects.requireNonNull(state);
        switch (item.getItemId()) {
            case R.id.menu_delete:
                // Removing a member shifts every later member down one index, so the whole list is
                // refreshed rather than one row.
                state.activity.userMessages.remove(position);
                state.activity.adapter.notifyDataSetChanged();
                break;
            case R.id.menu_edit:
                EditMessageDialog.EditMessageOptions options = new EditMessageDialog.EditMessageOptions();
                String title = state.activity.userMessages.get(position).getName();
                options.text = title;
                options.title = state.activity.getString(R.string.edit);
                String positiveText = state.activity.getString(R.string.ok);
                // The same position goes to the submit handler, which writes the edited text back
                // to that member.
                SubmitCallback callback = new NameEditListener(state, position);
                options.positiveText = positiveText;
                options.callback = callback;
                String negativeText = state.activity.getString(R.string.cancel);
                CancelCallback dismissListener = DismissListener.INSTANCE;
                options.negativeText = negativeText;
                options.dismissListener = dismissListener;
                new EditMessageDialog(options).show(state.activity.getSupportFragmentManager(), EditMessageDialog.class.getName());
                break;
        }
        // Returns true for every item, unhandled ids included, which marks the click as consumed.
        return true;
    }
}
