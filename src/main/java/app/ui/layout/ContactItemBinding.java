package app.ui.layout;

import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the views of one contact row. Argument order must match the field order. rootView is not
 * stored.
 */
public final class ContactItemBinding {
  public final CircleImageView avatar;

  public final LinearLayout container;

  public final AppCompatTextView nameText;

  public final AppCompatTextView timeText;

  public final AppCompatTextView previewText;

  public ContactItemBinding(LinearLayout rootView, CircleImageView avatar,
      LinearLayout container, AppCompatTextView nameText,
      AppCompatTextView timeText, AppCompatTextView previewText) {
    this.avatar = avatar;
    this.container = container;
    this.nameText = nameText;
    this.timeText = timeText;
    this.previewText = previewText;
  }

}
