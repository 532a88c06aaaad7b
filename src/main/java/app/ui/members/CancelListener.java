package app.ui.members;

import app.ui.dialog.BaseDialog;
import app.ui.dialog.CancelCallback;

/**
 * Handler that dismisses the dialog on cancel
 */
public final class CancelListener implements CancelCallback {
    /**
     * Holds no state, so one shared instance serves every dialog.
     */
    public static final CancelListener INSTANCE = new CancelListener();

    @Override
    public final void onCancel(BaseDialog dialog) {
        dialog.dismiss();
    }
}
