/*
 * Stores the icon; rootView, itself an image view, is dropped.
 */
package app.ui.layout;

import androidx.appcompat.widget.AppCompatImageView;

public final class ImageOnlyBinding {
  public final AppCompatImageView icon;

  public ImageOnlyBinding(AppCompatImageView rootView, AppCompatImageView icon) {
    this.icon = icon;
  }

}
