package app.ui.layout;

import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * title and subtitle take the label and label2 arguments, in that order.
 */
public final class WebPageBinding {
  public final LinearLayout container;

  public final TextView title;

  public final TextView subtitle;

  public final WebView web;

  public WebPageBinding(LinearLayout root, TextView label,
      TextView label2, WebView web) {
    this.container = root;
    this.title = label;
    this.subtitle = label2;
    this.web = web;
  }


}
