/*
 * Shows members to pick from, each row carrying a UserMessageModel's avatar and name, with the
 * whole row clickable. onCreateViewHolder inflates item_select_member, and the holder resolves two
 * views into an AvatarLabelBinding. onBindViewHolder forwards the item at the position to bind,
 * which fills the views and sets an ItemClickListener built from the holder.
 */
package app.chat.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.core.AppUtils;
import app.ui.layout.AvatarLabelBinding;

import com.dremag.fakemessenger.faketalk.R;
import com.dornelia.fakemessenger.faketalk.model.UserMessageModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class SelectMemberAdapter extends BaseListAdapter<UserMessageModel, RecyclerView.ViewHolder> {


    /**
     * Elements of the raw List are cast to UserMessageModel at bind time, so another element type
     * fails there.
     */
    public SelectMemberAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SelectMemberViewHolder viewHolder = (SelectMemberViewHolder) holder;
        UserMessageModel item = (UserMessageModel) items.get(position);
        viewHolder.bind(item);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_select_member, parent, false);
        return new SelectMemberViewHolder(v);
    }

    public class SelectMemberViewHolder extends RecyclerView.ViewHolder {
        public AvatarLabelBinding binding;

        // Adapter that created this holder, read by the item listeners.
        public final SelectMemberAdapter adapter = SelectMemberAdapter.this;

        /**
         * A null item is skipped, and an empty name leaves the label text unchanged.
         */
        public void bind(final UserMessageModel item) {
            if (item != null) {
                AppUtils.loadImage(binding.avatar, item.getAvatar());
                if (!TextUtils.isEmpty(item.getName())) {
                    binding.label.setText(item.getName());
                }
                // The listener goes on the whole row and is replaced on each bind, receiving this
                // holder rather than the item.
                itemView.setOnClickListener(new ItemClickListener(this));
            }

        }

        /**
         * id tracks the view being looked up, so the exception names the first one missing.
         */
        public SelectMemberViewHolder(View itemView) {
            super(itemView);
            // Look up every view of the layout; a missing one is reported by its resource name
            int id = R.id.im_avatar;
            CircleImageView avatarView = (CircleImageView) itemView.findViewById(R.id.im_avatar);
            if (avatarView != null) {
                id = R.id.tv_name;
                AppCompatTextView nameView = (AppCompatTextView) itemView.findViewById(R.id.tv_name);
                if (nameView != null) {
                    // The row root must be a LinearLayout or this cast throws ClassCastException.
                    binding = new AvatarLabelBinding((LinearLayout) itemView, avatarView, nameView);
                    return;
                }
            }
            String resourceName = itemView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
