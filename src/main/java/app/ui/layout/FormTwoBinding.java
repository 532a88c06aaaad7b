package app.ui.layout;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * editField2 holds the second edit-field argument, named imageView. The two AppCompatTextView
 * arguments are not stored, so label is the sixth argument.
 */
public final class FormTwoBinding {
  public final LinearLayout root;

  public final AppCompatEditText editField;

  public final AppCompatEditText editField2;

  public final TextView label;

  public final TextView label2;

  public final TextView label3;

  public FormTwoBinding(LinearLayout root, AppCompatEditText editField,
      AppCompatEditText imageView, AppCompatTextView avatar,
      AppCompatTextView imageView2, TextView label,
      TextView label2, TextView label3) {
    this.root = root;
    this.editField = editField;
    this.editField2 = imageView;
    this.label = label;
    this.label2 = label2;
    this.label3 = label3;
  }

}
