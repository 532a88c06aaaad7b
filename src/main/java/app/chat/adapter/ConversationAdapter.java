/*
 * Adapter for conversation rows that each show a name, avatar images and a switch for the active
 * flag. Binding uses that flag to choose which image view gets the model's picture. The switch's
 * click listener flips the flag on the model and rebinds the row, so the row is always redrawn
 * from model state.
 */
package app.chat.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.core.AppUtils;

import com.dremag.fakemessenger.faketalk.R;
import com.dornelia.fakemessenger.faketalk.model.ConversationModel;

import app.ui.layout.SwitchRowBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;
import java.util.Objects;

public class ConversationAdapter extends BaseListAdapter<ConversationModel, RecyclerView.ViewHolder> {
    
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ConversationViewHolder holder0 = (ConversationViewHolder) holder;
        ConversationModel item = items.get(position);
        // holder0 comes from the cast above, so this check only guards against a null holder.
        Objects.requireNonNull(holder0);

        // A null item skips every step below, leaving the row as its recycled holder last showed
        // it.
        if (item != null) {
            holder0.binding.avatar3.setVisibility(View.VISIBLE);
            // An empty name keeps the previous label text, so a recycled row can still show
            // another conversation's name.
            if (!TextUtils.isEmpty(item.getName())) {
                holder0.binding.label.setText(item.getName());
            }

            boolean active = item.isActive();
            holder0.binding.toggle.setChecked(active);
            // Inactive: the picture goes into avatar2 and avatar is hidden. Active: avatar is
            // shown with the picture, and avatar2 gets the fixed round background instead.
            if (!active) {
                AppUtils.loadImage(holder0.binding.avatar2, item.getImage());
                holder0.binding.avatar.setVisibility(View.GONE);
            } else {
                holder0.binding.avatar.setVisibility(View.VISIBLE);
                holder0.binding.avatar2.setImageResource(R.drawable.bg_round_0084f0);
                AppUtils.loadImage(holder0.binding.avatar, item.getImage());
            }

            // The flag passed here is the one read above; the listener sets the model to its
            // opposite.
            holder0.binding.toggle.setOnClickListener(new ActiveToggleListener(holder0, active));
        }


    }
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_active_status, parent, false);
        return new ConversationViewHolder(view);
    }
    
    public ConversationAdapter(Context context, List items) {
        super(context, items);
    }
    
    public class ConversationViewHolder extends RecyclerView.ViewHolder {
        public SwitchRowBinding binding;

        // Adapter that created this holder, read by the item listeners.
        public final ConversationAdapter adapter = ConversationAdapter.this;

        public ConversationViewHolder(View view) {
            super(view);
            // id tracks each lookup in turn, so the exception names the first of the five views
            // that is missing; the root view must be a LinearLayout.
            int id = R.id.im_inline;
            CircleImageView inlineImage = (CircleImageView) view.findViewById(R.id.im_inline);
            if (inlineImage != null) {
                id = R.id.im_outline;
                CircleImageView outlineImage = (CircleImageView) view.findViewById(R.id.im_outline);
                if (outlineImage != null) {
                    id = R.id.im_status;
                    CircleImageView statusImage = (CircleImageView) view.findViewById(R.id.im_status);
                    if (statusImage != null) {
                        id = R.id.sw_status;
                        SwitchCompat statusSwitch = (SwitchCompat) view.findViewById(R.id.sw_status);
                        if (statusSwitch != null) {
                            id = R.id.tv_name;
                            TextView nameText = (TextView) view.findViewById(R.id.tv_name);
                            if (nameText != null) {
                                this.binding = new SwitchRowBinding((LinearLayout) view, inlineImage, outlineImage, statusImage, statusSwitch, nameText);
                                return;
                            }
                        }
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
