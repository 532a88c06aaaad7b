/*
 * Holds a layout's root, an edit field, an avatar and three labels; the imageView argument is
 * taken but not stored.
 */
package app.ui.layout;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class EditorBinding {
  public final LinearLayout root;

  public final AppCompatEditText editField;

  public final CircleImageView avatar;

  public final TextView label;

  public final TextView label2;

  public final TextView label3;

  /**
   * label, label2 and label3 share the TextView type, so only their order after imageView decides
   * which field each one fills.
   */
  public EditorBinding(LinearLayout root, AppCompatEditText editField,
      CircleImageView avatar, AppCompatImageView imageView,
      TextView label, TextView label2, TextView label3) {
    this.root = root;
    this.editField = editField;
    this.avatar = avatar;
    this.label = label;
    this.label2 = label2;
    this.label3 = label3;
  }

}
