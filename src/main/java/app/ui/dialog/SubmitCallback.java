/*
 * Receives the dialog and the map that its submit filled once validation passed.
 */
package app.ui.dialog;

import java.util.HashMap;

public interface SubmitCallback {
  void onSubmit(BaseDialog dialog, HashMap<String, Object> data);
}
