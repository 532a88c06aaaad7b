/*
 * Holds a root layout as container, a list and a label, taking each argument in order under a new
 * name.
 */
package app.ui.layout;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ListBinding {
  public final LinearLayout container;

  public final RecyclerView list;

  public final TextView label;

  public ListBinding(LinearLayout root, RecyclerView recyclerView,
      TextView label) {
    this.container = root;
    this.list = recyclerView;
    this.label = label;
  }

}
