/*
 * Fills a horizontal strip of conversations in which a null list entry stands for a create-room
 * tile. onCreateViewHolder inflates the horizontal item layout, and the holder resolves four views
 * into an AvatarTrioBinding. onBindViewHolder fills that binding straight from the
 * ConversationModel at the position, as the holder has no bind method. Every row, the tile
 * included, gets an ItemSelectClickListener built from its holder.
 */
package app.chat.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.dremag.fakemessenger.faketalk.R;
import com.dornelia.fakemessenger.faketalk.model.ConversationModel;

import de.hdodenhof.circleimageview.CircleImageView;

import app.core.AppUtils;
import app.ui.layout.AvatarTrioBinding;

import java.util.List;

public class ConversationAdapter2 extends BaseListAdapter<ConversationModel, RecyclerView.ViewHolder> {

    /**
     * The raw List is accepted; elements are cast to ConversationModel at bind time, so another
     * element type fails there with ClassCastException, while null elements are allowed.
     */
    public ConversationAdapter2(Context context, List list) {
        super(context, list);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HorizontalViewHolder viewHolder = (HorizontalViewHolder) holder;
        ConversationModel item = (ConversationModel) items.get(position);
        // A null item is drawn as the create-room tile: the camera icon goes into avatar2, avatar3
        // and avatar are hidden, and the label shows the create_room string.
        if (item == null) {
            viewHolder.binding.avatar3.setVisibility(View.GONE);
            viewHolder.binding.avatar2.setImageResource(R.drawable.ic_camera_add);
            viewHolder.binding.avatar.setVisibility(View.GONE);
            viewHolder.binding.label.setText(context.getString(R.string.create_room));
        } else {
            // avatar3 is shown again because a recycled holder may last have shown the create-room
            // tile, which hid it.
            viewHolder.binding.avatar3.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(item.getName())) {
                viewHolder.binding.label.setText(item.getName());
            }
            // Active conversations draw the round drawable in avatar2 and load the picture into
            // avatar; inactive ones load the picture into avatar2 itself and hide avatar.
            if (item.isActive()) {
                viewHolder.binding.avatar2
                        .setImageResource(R.drawable.bg_round_0084f0);
                viewHolder.binding.avatar.setVisibility(View.VISIBLE);
                AppUtils.loadImage(viewHolder.binding.avatar, item.getImage());
            } else {
                AppUtils.loadImage(viewHolder.binding.avatar2, item.getImage());
                viewHolder.binding.avatar.setVisibility(View.GONE);
            }
        }
        // Set on every bind, for the tile and real conversations alike.
        viewHolder.itemView.setOnClickListener(new ItemSelectClickListener(viewHolder));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_conversation_horizontal, parent, false);
        return new HorizontalViewHolder(v);
    }

    public class HorizontalViewHolder extends RecyclerView.ViewHolder {

        public AvatarTrioBinding binding;

        // Adapter that created this holder, read by the item listeners.
        public final ConversationAdapter2 adapter = ConversationAdapter2.this;

        /**
         * Each lookup first records its id, so when a view is missing the exception names the
         * first one not found.
         */
        public HorizontalViewHolder(View itemView) {
            super(itemView);
            // Look up every view of the layout; a missing one is reported by its resource name
            int id = R.id.im_inline;
            CircleImageView inlineView = (CircleImageView) itemView.findViewById(R.id.im_inline);
            if (inlineView != null) {
                id = R.id.im_outline;
                CircleImageView outlineView = (CircleImageView) itemView.findViewById(R.id.im_outline);
                if (outlineView != null) {
                    id = R.id.im_status;
                    CircleImageView statusView = (CircleImageView) itemView.findViewById(R.id.im_status);
                    if (statusView != null) {
                        id = R.id.tv_name;
                        AppCompatTextView nameView = (AppCompatTextView) itemView.findViewById(R.id.tv_name);
                        if (nameView != null) {
                            // The row root must be a LinearLayout, otherwise this cast throws
                            // ClassCastException.
                            binding = new AvatarTrioBinding((LinearLayout) itemView, inlineView, outlineView,
                                    statusView, nameView);
                            return;
                        }
                    }
                }
            }
            String resourceName = itemView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
