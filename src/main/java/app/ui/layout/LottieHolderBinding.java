/*
 * Keeps only the root layout; the image view and Lottie animation view arguments are taken and
 * dropped.
 */
package app.ui.layout;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieHolderBinding {
  public final ConstraintLayout root;

  public LottieHolderBinding(ConstraintLayout root, ImageView view,
      LottieAnimationView lottie) {
    this.root = root;
  }


}
