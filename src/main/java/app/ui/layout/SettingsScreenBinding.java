/*
 * Holds thirteen views of one screen: two layouts, a button, two edit fields, an icon, a divider,
 * a list, two radio buttons and three labels. The RadioGroup argument is the only one not stored.
 */
package app.ui.layout;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class SettingsScreenBinding {
  /**
   * root is the first argument and panel the third; both are ConstraintLayout, with the button
   * between them.
   */
  public final ConstraintLayout root;

  public final AppCompatButton button;

  public final ConstraintLayout panel;

  public final AppCompatEditText editField;

  public final AppCompatEditText editField2;

  public final AppCompatImageView icon;

  public final View divider;

  public final RecyclerView list;

  public final RadioButton radio;

  public final RadioButton radio2;

  public final AppCompatTextView label;

  public final AppCompatTextView label2;

  public final AppCompatTextView label3;

  /**
   * Same-typed arguments are set by position: root before panel, editField before editField2,
   * radio before radio2, and label, label2 and label3 after the dropped group, in that order.
   */
  public SettingsScreenBinding(ConstraintLayout root, AppCompatButton button,
      ConstraintLayout panel, AppCompatEditText editField,
      AppCompatEditText editField2, AppCompatImageView icon,
      View divider, RecyclerView list, RadioButton radio,
      RadioButton radio2, RadioGroup group,
      AppCompatTextView label, AppCompatTextView label2,
      AppCompatTextView label3) {
    this.root = root;
    this.button = button;
    this.panel = panel;
    this.editField = editField;
    this.editField2 = editField2;
    this.icon = icon;
    this.divider = divider;
    this.list = list;
    this.radio = radio;
    this.radio2 = radio2;
    this.label = label;
    this.label2 = label2;
    this.label3 = label3;
  }

}
