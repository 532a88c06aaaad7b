package app.ui.dialog;

import android.view.View;

public final class ConfirmClickListener implements View.OnClickListener {
  public final CreateConversationDialog dialog;

  public ConfirmClickListener(CreateConversationDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    // Reads permissionCallback from options2, not the base options. When permissionCallback is null,
    // the tap does nothing.
    CreateConversationDialog.CreateConversationOptions.ConfirmCallback callback = dialog.options2.permissionCallback;
    if (callback != null) {
      callback.onConfirm(dialog);
    }
  }
}
