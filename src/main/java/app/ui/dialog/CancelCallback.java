/*
 * Receives the dialog whose negative view was tapped, through NegativeClickListener.
 */
package app.ui.dialog;

public interface CancelCallback {
  void onCancel(BaseDialog dialog);
}
