/*
 * Groups a screen's two layouts, a nested menu binding and footer binding, two lists and a refresh
 * layout, storing all seven arguments.
 */
package app.ui.layout;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class ListScreenBinding {
  public final LinearLayout container;

  public final LinearLayout container2;

  public final MenuBinding header;

  public final ImageAvatarBinding footer;

  public final RecyclerView list;

  public final RecyclerView list2;

  public final SwipeRefreshLayout refresher;

  /**
   * Names shift by one: container holds root, and container2 holds the argument called container.
   */
  public ListScreenBinding(LinearLayout root, LinearLayout container,
      MenuBinding header, ImageAvatarBinding footer,
      RecyclerView list, RecyclerView list2,
      SwipeRefreshLayout refresher) {
    this.container = root;
    this.container2 = container;
    this.header = header;
    this.footer = footer;
    this.list = list;
    this.list2 = list2;
    this.refresher = refresher;
  }


}
