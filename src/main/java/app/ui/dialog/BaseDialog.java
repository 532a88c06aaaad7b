package app.ui.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import java.util.HashMap;

/**
 * Base for option-driven dialogs. Subclasses inflate a view, return title and button views, and
 * override submit to validate and add fields.
 */
public abstract class BaseDialog<B extends DialogOptions> extends a.l.a.c_2 {
  public B options;

  public BaseDialog(B options) {
    this.options = options;
  }

  public abstract View createView();

  public TextView getTitleView() {
    return null;
  }

  public TextView getPositiveView() {
    return null;
  }

  public TextView getNegativeView() {
    return null;
  }

  /**
   * Text and click handlers are applied only when the option text is non-empty and the getter
   * returns a view. Subclass getters read their binding, so createView must run first.
   */
  public void bindContent() {
    if (!TextUtils.isEmpty(options.title) && getTitleView() != null) {
      getTitleView().setText(options.title);
    }
    if (!TextUtils.isEmpty(options.positiveText) && getPositiveView() != null) {
      getPositiveView().setText(options.positiveText);
      getPositiveView().setOnClickListener(new PositiveClickListener(this));
    }
    if (!TextUtils.isEmpty(options.negativeText) && getNegativeView() != null) {
      getNegativeView().setText(options.negativeText);
      getNegativeView().setOnClickListener(new NegativeClickListener(this));
    }

  }

  @Override
  public void L() {
    C = true;

    // If b0 is null, nothing is shown and the window settings below are skipped.
    if (b0 != null) {
      c0 = false;
      b0.show();
    }
    Dialog d = b0;
    if (d == null) return;
    Window w = d.getWindow();
    // Dims the screen behind to 0.7 and asks for the keyboard to be visible when the dialog opens.
    WindowManager.LayoutParams params = w.getAttributes();
    params.dimAmount = 0.7f;
    params.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE;
    w.setAttributes(params);

    d.setCancelable(true);
    d.setCanceledOnTouchOutside(true);
    w.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
  }

  public abstract void setListeners();

  public void submit(HashMap<String, Object> data) {
    if (options.callback != null) {
      options.callback.onSubmit(this, data);
    }
  }

  // Adds this dialog under its class name unless one with that name is already present.
  public void showDialog(a.l.a.j mana, String tag) {
    // Two instances of the same subclass share this tag, so the second call adds nothing.
    String simpleTag = getClass().getSimpleName();
    if (mana.b(simpleTag) == null) {
      d0 = false;
      e0 = true;
      final a.l.a.a_2 transi = new a.l.a.a_2((a.l.a.k) mana);
      transi.b(this, simpleTag);
      transi.e(false);
    }
  }
}
