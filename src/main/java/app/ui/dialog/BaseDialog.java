/*
 * Base for the app's dialog fragments, driven by an options object passed to the constructor. When
 * the view is requested, the subclass builds it in createView, then bindContent copies title and
 * button text from the options onto the subclass's views, and setListeners adds the subclass's own
 * handlers. A positive-button tap calls submit, which subclasses extend with their own entries
 * before the options' SubmitCallback receives the map.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import java.util.HashMap;

public abstract class BaseDialog<B extends DialogOptions> extends DialogFragment {
  /**
   * Read by PositiveClickListener and NegativeClickListener through the dialog; bindContent and
   * submit dereference it without a null check, so it must be set.
   */
  public B options;

  public BaseDialog(B options) {
    this.options = options;
  }

  public abstract View createView();

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // createView must run first, because the subclass getters that bindContent calls return fields
    // of the binding that createView assigns.
    View view = createView();
    bindContent();
    setListeners();
    return view;
  }

  /**
   * These three return null by default, and bindContent then skips that view; subclasses override
   * them to expose their title and button views.
   */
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
   * Each part is applied only when its text is non-empty and its view exists; for example, a null
   * negativeText leaves the negative view with its layout text and no click listener from here.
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
  public void onStart() {
    super.onStart();

    // If there is no dialog, nothing is shown and the window settings below are skipped.
    Dialog d = getDialog();
    if (d == null) return;
    Window w = d.getWindow();
    WindowManager.LayoutParams params = w.getAttributes();
    // Dims the content behind the dialog to 70 percent and asks for the soft keyboard to be shown
    // whenever the window gets focus.
    params.dimAmount = 0.7f;
    params.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE;
    w.setAttributes(params);

    d.setCancelable(true);
    d.setCanceledOnTouchOutside(true);
    // A transparent window background lets the inflated layout's own background show.
    w.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
  }

  public abstract void setListeners();

  /**
   * Subclasses call this last, after adding their entries; when no callback is set, the data is
   * dropped.
   */
  public void submit(HashMap<String, Object> data) {
    if (options.callback != null) {
      options.callback.onSubmit(this, data);
    }
  }

  // Adds this dialog under its class name unless one with that name is already present.
  public void showDialog(FragmentManager mana, String tag) {
    String simpleTag = getClass().getSimpleName();
    if (mana.findFragmentByTag(simpleTag) == null) {
      show(mana, simpleTag);
    }
  }
}
