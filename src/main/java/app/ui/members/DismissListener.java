/*
 * A stateless cancel handler for the edit-member dialog that only closes the dialog, so the one
 * shared INSTANCE serves every use.
 */
package app.ui.members;

import app.ui.dialog.BaseDialog;
import app.ui.dialog.CancelCallback;

/**
 * Handler for dismissing the edit member dialog
 */
public final class DismissListener implements CancelCallback {
    public static final DismissListener INSTANCE = new DismissListener();

    @Override
    public final void onCancel(BaseDialog dialog) {
        dialog.dismiss();
    }
}
