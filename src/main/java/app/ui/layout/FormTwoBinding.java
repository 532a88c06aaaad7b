/*
 * Holds a layout's root, two edit fields and three text labels, storing six of the eight
 * arguments.
 */
package app.ui.layout;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * The two AppCompatTextView arguments are not stored, so tvNegative is the sixth argument.
 */
public final class FormTwoBinding {
  public final LinearLayout root;

  public final AppCompatEditText edtFriendOn;

  public final AppCompatEditText edtLiveIn;

  public final TextView tvNegative;

  public final TextView tvPositive;

  public final TextView tvTitle;

  /**
   * edtFriendOn and edtLiveIn share a type, as do tvNegative, tvPositive and tvTitle, so within
   * each group only position decides which field is set.
   */
  public FormTwoBinding(LinearLayout root, AppCompatEditText edtFriendOn,
      AppCompatEditText edtLiveIn, AppCompatTextView avatar,
      AppCompatTextView imageView2, TextView tvNegative,
      TextView tvPositive, TextView tvTitle) {
    this.root = root;
    this.edtFriendOn = edtFriendOn;
    this.edtLiveIn = edtLiveIn;
    this.tvNegative = tvNegative;
    this.tvPositive = tvPositive;
    this.tvTitle = tvTitle;
  }

}
