/*
 * Item-click listener for the popup of DropdownAutoCompleteTextView. It resolves the picked item
 * and writes it into the field through setTextFromSelection. It then forwards the click to the
 * field's own listener, if one is set, and dismisses the popup last.
 */
package app.textfield.dropdown;

import android.view.View;
import android.widget.AdapterView;

public final class DropdownSelectionListener implements AdapterView.OnItemClickListener {

    public final DropdownAutoCompleteTextView view;

    public DropdownSelectionListener(DropdownAutoCompleteTextView view) {
        this.view = view;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View selectedView, int position, long id) {
        // A negative position means the pick came from the keyboard, so the popup's selection is
        // taken instead.
        Object selectedItem = position < 0 ? view.popup.getSelectedItem() : view.getAdapter().getItem(position);
        DropdownAutoCompleteTextView.setTextFromSelection(view, selectedItem);
        // The forwarded event names the popup's list view as its parent, not the adapter view that
        // fired.
        AdapterView.OnItemClickListener userListener = view.getOnItemClickListener();
        if (userListener != null) {
            // A missing view or a negative position is replaced by the popup's current selection,
            // so the outer listener gets a matching view, position and id.
            if (selectedView == null || position < 0) {
                selectedView = view.popup.getSelectedView();
                position = view.popup.getSelectedItemPosition();
                id = view.popup.getSelectedItemId();
            }
            userListener.onItemClick(view.popup.getListView(), selectedView, position, id);
        }
        // Runs whether or not a listener exists, after the text is set and the click is forwarded,
        // so the popup closes on every pick.
        view.popup.dismiss();
    }
}
