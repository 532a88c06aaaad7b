package app.ui.layout;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * tvNegative, tvNoData and tvPositive take the third, fourth and fifth arguments. The sixth
 * argument is not stored.
 */
public final class ListWithHeaderBinding {
  public final LinearLayout container;

  public final RecyclerView list;

  public final TextView tvNegative;

  public final TextView tvNoData;

  public final TextView tvPositive;

  public ListWithHeaderBinding(LinearLayout root,
      RecyclerView recyclerView, TextView tvNegative,
      TextView tvNoData, TextView tvPositive, TextView paint) {
    this.container = root;
    this.list = recyclerView;
    this.tvNegative = tvNegative;
    this.tvNoData = tvNoData;
    this.tvPositive = tvPositive;
  }

}
