/*
 * Click handler that starts a submit with a new empty map on each tap; the dialog's submit
 * override fills that map.
 */
package app.ui.dialog;

import android.view.View;

import java.util.HashMap;

public final class PositiveClickListener implements View.OnClickListener {
  public final BaseDialog dialog;

  public PositiveClickListener(BaseDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    dialog.submit(new HashMap<>());
  }
}
