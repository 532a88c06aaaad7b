/*
 * Lists group members, each row showing a UserMessageModel's avatar and name. onCreateViewHolder
 * inflates item_member, and the holder resolves three views into an AvatarRowBinding.
 * onBindViewHolder passes the model at the position to bind, which fills the views and attaches a
 * menu listener to the more icon and a remove listener to the avatar, each built from the holder.
 */
package app.chat.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dremag.fakemessenger.faketalk.R;
import com.dornelia.fakemessenger.faketalk.model.UserMessageModel;

import de.hdodenhof.circleimageview.CircleImageView;

import app.core.AppUtils;
import app.ui.layout.AvatarRowBinding;

import java.util.List;

public class MemberAdapter extends BaseListAdapter<UserMessageModel, RecyclerView.ViewHolder> {


    /**
     * Declares no methods; it serves only as the type of listener3.
     */
    public interface MemberClickListener {
    }

    /**
     * Nothing in this class assigns or reads it, so it stays null after construction.
     */
    public MemberClickListener listener3;

    /**
     * Elements of the raw List are cast to UserMessageModel when bound, so another type fails
     * there with ClassCastException.
     */
    public MemberAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MemberViewHolder viewHolder = (MemberViewHolder) holder;
        UserMessageModel item = (UserMessageModel) items.get(position);
        viewHolder.bind(item);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_member, parent, false);
        return new MemberViewHolder(v);
    }

    public class MemberViewHolder extends RecyclerView.ViewHolder {
        public AvatarRowBinding binding;

        // Adapter that created this holder, read by the item listeners.
        public final MemberAdapter adapter = MemberAdapter.this;

        /**
         * Runs on every bind of a recycled holder; a null item is skipped, and an empty name
         * leaves the label text unchanged.
         */
        public void bind(final UserMessageModel item) {
            if (item != null) {
                AppUtils.loadImage(binding.avatar, item.getAvatar());
                if (!TextUtils.isEmpty(item.getName())) {
                    binding.label.setText(item.getName());
                }
                // The icon and the avatar get separate listeners, and the row itself gets none, so
                // only those two views respond to taps.
                binding.menuIcon.setOnClickListener(new MemberMenuClickListener(this));
                binding.avatar.setOnClickListener(new MemberRemoveClickListener(this));
            }

        }

        /**
         * id tracks the view being looked up, so the exception names the first one missing from
         * the layout.
         */
        public MemberViewHolder(View itemView) {
            super(itemView);
            // Look up every view of the layout; a missing one is reported by its resource name
            int id = R.id.im_avatar;
            CircleImageView avatarView = (CircleImageView) itemView.findViewById(R.id.im_avatar);
            if (avatarView != null) {
                id = R.id.im_more;
                AppCompatImageView moreView = (AppCompatImageView) itemView.findViewById(R.id.im_more);
                if (moreView != null) {
                    id = R.id.tv_name;
                    AppCompatTextView nameView = (AppCompatTextView) itemView.findViewById(R.id.tv_name);
                    if (nameView != null) {
                        // The row root must be a ConstraintLayout or this cast throws
                        // ClassCastException.
                        binding = new AvatarRowBinding((ConstraintLayout) itemView, avatarView, moreView, nameView);
                        return;
                    }
                }
            }
            String resourceName = itemView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
