/*
 * Shows stickers whose list entries are drawable resource names, not file paths. Each bind turns
 * the name into a resource id, has Glide load it into the row's single image view, then attaches a
 * StickerMenuClickListener built from the holder.
 */
package app.chat.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.layout.ImageOnlyBinding;

import com.bumptech.glide.Glide;
import com.dremag.fakemessenger.faketalk.R;

import java.util.List;

public class StickerAdapter extends BaseListAdapter<String, RecyclerView.ViewHolder> {


    /**
     * Declares no methods; it serves only as the type of listener5, which nothing in this class
     * assigns.
     */
    public interface StickerClickListener {
    }

    public StickerClickListener listener5;

    public StickerAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StickerViewHolder viewHolder = (StickerViewHolder) holder;
        // getIdentifier returns 0 when the app package has no drawable of that name.
        String path = (String) items.get(position);
        // Stickers are drawables looked up by their resource name
        int id = context.getResources().getIdentifier(path, "drawable", context.getPackageName());
        // skipMemoryCache(false) keeps Glide's memory cache in use, so stickers seen again while
        // scrolling can come from memory.
        Glide.with(viewHolder.binding.icon)
                .load(id)
                .skipMemoryCache(false)
                .into(viewHolder.binding.icon);
        viewHolder.itemView.setOnClickListener(new StickerMenuClickListener(viewHolder));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_sticker, parent, false);
        return new StickerViewHolder(v);
    }

    public class StickerViewHolder extends RecyclerView.ViewHolder {
        public ImageOnlyBinding binding;

        // Adapter that created this holder, read by the item listeners.
        public final StickerAdapter adapter = StickerAdapter.this;

        /**
         * The inflated root must itself be an AppCompatImageView, or the cast throws
         * ClassCastException; unlike the other holders no child lookup is done, and the same view
         * fills both slots of ImageOnlyBinding.
         */
        public StickerViewHolder(View itemView) {
            super(itemView);
            AppCompatImageView imageView = (AppCompatImageView) itemView;
            binding = new ImageOnlyBinding(imageView, imageView);
        }
    }
}
