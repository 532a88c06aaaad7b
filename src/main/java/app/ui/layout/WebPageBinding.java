package app.ui.layout;

import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * tvNegative and tvPositive take the label and label2 arguments, in that order.
 */
public final class WebPageBinding {
  public final LinearLayout container;

  public final TextView tvNegative;

  public final TextView tvPositive;

  public final WebView webview;

  public WebPageBinding(LinearLayout root, TextView label,
      TextView label2, WebView webview) {
    this.container = root;
    this.tvNegative = label;
    this.tvPositive = label2;
    this.webview = webview;
  }


}
