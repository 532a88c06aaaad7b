/*
 * Keeps six of ten arguments: the root, the edit field, one radio button and three labels.
 */
package app.ui.layout;

import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

public final class FormBinding {
  public final LinearLayout root;

  public final AppCompatEditText editField;

  public final RadioButton radio;

  public final TextView label;

  public final TextView label2;

  public final TextView label3;

  /**
   * The first RadioButton argument is dropped and the second becomes radio. The RadioGroup and
   * both AppCompatTextView arguments are dropped too, and label3 comes from the last argument.
   */
  public FormBinding(LinearLayout root, AppCompatEditText editField,
      RadioButton imageView, RadioButton radio, RadioGroup avatar,
      TextView label, TextView label2, AppCompatTextView imageView2,
      AppCompatTextView imageView3, TextView label3) {
    this.root = root;
    this.editField = editField;
    this.radio = radio;
    this.label = label;
    this.label2 = label2;
    this.label3 = label3;
  }

}
