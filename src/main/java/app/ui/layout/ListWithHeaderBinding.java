package app.ui.layout;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * label, label2 and label3 take the third, fourth and fifth arguments. The sixth argument is not
 * stored.
 */
public final class ListWithHeaderBinding {
  public final LinearLayout container;

  public final RecyclerView list;

  public final TextView label;

  public final TextView label2;

  public final TextView label3;

  public ListWithHeaderBinding(LinearLayout root,
      RecyclerView recyclerView, TextView avatar,
      TextView label, TextView label2, TextView paint) {
    this.container = root;
    this.list = recyclerView;
    this.label = avatar;
    this.label2 = label;
    this.label3 = label2;
  }

}
