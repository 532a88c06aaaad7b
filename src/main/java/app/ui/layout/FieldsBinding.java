/*
 * Stores all five arguments: a root layout, one edit field and three labels. The labels share a
 * type, so their order sets label, label2 and label3.
 */
package app.ui.layout;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

public final class FieldsBinding {
  public final LinearLayout root;

  public final AppCompatEditText editField;

  public final TextView label;

  public final TextView label2;

  public final TextView label3;

  public FieldsBinding(LinearLayout root, AppCompatEditText editField,
      TextView label, TextView label2, TextView label3) {
    this.root = root;
    this.editField = editField;
    this.label = label;
    this.label2 = label2;
    this.label3 = label3;
  }

}
