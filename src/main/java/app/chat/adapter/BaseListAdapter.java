/*
 * Shared base for the list adapters in this package: it keeps the context, an inflater built from
 * it, the item list that the item count reads, and an optional position callback that the item
 * click listeners call.
 */
package app.chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public  Context context;
    public final LayoutInflater inflater;
    public List<T> items = new ArrayList<>();
    public  OnItemClickListener listener;

    public BaseListAdapter(Context context, List<T> items) {
        this.context = context;
        // The caller's list is kept as given rather than copied, so changes made to it through
        // either reference show up in this adapter.
        this.items = items;
        this. inflater = LayoutInflater.from(context);
    }
    
    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);

    }
}
