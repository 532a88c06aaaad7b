/*
 * Click handler that passes the dialog to its dismissListener, if one is set; it does not dismiss
 * the dialog itself.
 */
package app.ui.dialog;

import android.view.View;

public final class NegativeClickListener implements View.OnClickListener {
  public final BaseDialog dialog;

  public NegativeClickListener(BaseDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    CancelCallback listener = dialog.options.dismissListener;
    if (listener != null) {
      listener.onCancel(dialog);
    }
  }
}
