/*
 * Adapter for a list of color strings shown as swatches. Each bind tints the swatch icon with its
 * color and shows the second icon only on the entry equal to selectedColor. It also attaches a
 * click listener that hands the row's position to the shared item callback.
 */
package app.chat.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dremag.fakemessenger.faketalk.R;

import app.ui.layout.IconPairBinding;

import java.util.List;
import java.util.Objects;

public class ColorAdapter extends BaseListAdapter<String, RecyclerView.ViewHolder> {

    /**
     * Compared with equals against each item during bind, so it must be non-null before any row
     * binds.
     */
    public String selectedColor;
    
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ColorViewHolder holder0 = (ColorViewHolder) holder;
        String item = items.get(position);
        Objects.requireNonNull(holder0);
        // An empty string leaves whatever tint a recycled holder already had; any other value must
        // parse as a color, or parseColor throws.
        if (!TextUtils.isEmpty(item)) {
            holder0.binding.icon.setColorFilter(Color.parseColor(item), PorterDuff.Mode.SRC_IN);
        }

        holder0.binding.icon2.setVisibility(holder0.adapter.selectedColor.equals(item) ? View.VISIBLE : View.GONE);
        // The click listener is replaced on every bind; clicks report the holder's adapter position to
        // the adapter's listener.
        holder0.itemView.setOnClickListener(new ColorSwatchClickListener(holder0));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_color, parent, false);
        return new ColorViewHolder(view);
    }

    public ColorAdapter(Context context, List items) {
        super(context, items);
    }

    public class ColorViewHolder extends RecyclerView.ViewHolder {
        public IconPairBinding binding;

        // Adapter that created this holder, read by the item listeners.
        public final ColorAdapter adapter = ColorAdapter.this;

        public ColorViewHolder(View view) {
            super(view);
            // id always holds the view being looked up, so the exception names the first required
            // view that is missing.
            int id = R.id.im_color;
            AppCompatImageView colorImage = (AppCompatImageView) view.findViewById(R.id.im_color);
            if (colorImage != null) {
                id = R.id.im_selected;
                AppCompatImageView selectedImage = (AppCompatImageView) view.findViewById(R.id.im_selected);
                if (selectedImage != null) {
                    // Only reached when both image views exist; the root view must be a
                    // ConstraintLayout, or the cast throws.
                    this.binding = new IconPairBinding((ConstraintLayout) view, colorImage, selectedImage);
                    return;
                }
            }
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
