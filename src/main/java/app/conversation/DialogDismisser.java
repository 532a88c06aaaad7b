/*
 * Cancel callback that only dismisses the dialog; it holds no state, so one shared instance serves
 * every use.
 */
package app.conversation;

import app.ui.dialog.BaseDialog;
import app.ui.dialog.CancelCallback;

public final class DialogDismisser implements CancelCallback {
    public static final DialogDismisser instance = new DialogDismisser();

    @Override // app.ui.dialog.CancelCallback
    public final void onCancel(BaseDialog dialog) {
        dialog.dismiss();
    }
}
