/*
 * Fills a vertical list of conversations. onCreateViewHolder inflates a row, and its holder
 * resolves every child view into a MessageItemBinding. onBindViewHolder then hands the
 * ConversationModel at that position to the holder's bind. bind writes the name, a date label
 * derived from the last chat time, a one-line preview of the newest message, single or group
 * avatars, and a status image chosen by getStatus. Last, it installs click and long-click
 * listeners built from the holder, which reach the adapter through the holder's adapter field.
 */
package app.chat.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dremag.fakemessenger.faketalk.R;
import com.dornelia.fakemessenger.faketalk.model.ConversationModel;
import com.dornelia.fakemessenger.faketalk.model.MessageModel;
import com.dornelia.fakemessenger.faketalk.model.UserMessageModel;

import de.hdodenhof.circleimageview.CircleImageView;

import app.chat.util.UserMessageHelper;
import app.core.AppUtils;
import app.ui.layout.MessageItemBinding;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ContactAdapter extends BaseListAdapter<ConversationModel, RecyclerView.ViewHolder> {

    /**
     * Declares no methods; it serves only as the type of the listener passed to the constructor.
     */
    public interface ConversationClickListener {
    }

    /**
     * Stored exactly as the constructor receives it, null included; no member of this class reads
     * it.
     */
    public ConversationClickListener listener2;

    public ContactAdapter(Context context, List<ConversationModel> list, ConversationClickListener listener) {
        super(context, list);
        this.listener2 = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns ConversationViewHolder;
        // items comes from the base class and is read by position.
        ConversationViewHolder viewHolder = (ConversationViewHolder) holder;
        ConversationModel item = (ConversationModel) items.get(position);

        viewHolder.bind(item);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every position uses the same vertical layout and holder type.
        View v = inflater.inflate(R.layout.item_conversation_vertical, parent, false);
        return new ConversationViewHolder(v);
    }

    public class ConversationViewHolder extends RecyclerView.ViewHolder {

        public MessageItemBinding binding;

        // Adapter that created this holder, read by the item listeners.
        public final ContactAdapter adapter = ContactAdapter.this;

        public void bind(final ConversationModel item) {
            if (item != null) {
                binding.avatarFour.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(item.getName())) {
                    binding.timeText.setText(item.getName());
                }
                AppUtils.loadImage(binding.avatarThree, item.getImage());
                // The year, month and day of the last chat are compared with now. The same day
                // gives "hh:mm", e.g. "03:15". An earlier day of the same year gives "MMM dd",
                // e.g. "Mar 05". Another year gives "MMM dd yyyy".
                long currentTime = item.getLastTimeChat();
                // Both calendars use the default time zone: startP holds the last chat time and
                // endP the current time, so the label depends on the device clock and zone.
                Calendar startP = Calendar.getInstance();
                Calendar endP = Calendar.getInstance();
                startP.setTime(new java.util.Date(currentTime));
                endP.setTime(new java.util.Date(System.currentTimeMillis()));
                int yearEnd = endP.get(Calendar.YEAR);
                int yearStart = startP.get(Calendar.YEAR);

                int monthEnd = endP.get(Calendar.MONTH);
                int monthStart = startP.get(Calendar.MONTH);

                int dayEnd = endP.get(Calendar.DAY_OF_MONTH);
                int dayStart = startP.get(Calendar.DAY_OF_MONTH);

                // Only the year and month differences and a day equality are used, e.g. a last
                // chat on Mar 05 seen on Mar 06 of the same year gives year 0, month 0 and unequal
                // days, so the "MMM dd" branch.
                int year = yearStart - yearEnd;
                int month = monthStart - monthEnd;

                String pattern = "hh:mm";
                if (year != 0) {
                    pattern = "MMM dd yyyy";
                } else if (month != 0 || dayStart != dayEnd) {
                    pattern = "MMM dd";

                }
                // With no locale given, month names follow the default locale; "hh" is the 12-hour
                // clock with no AM/PM marker, so 15:15 and 03:15 print alike.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
                String dateString = simpleDateFormat.format(startP.getTime());

                binding.subtitleText.setText(dateString);

                // Preview of the last message
                StringBuilder builder = new StringBuilder();
                // getMessageModels must not return null here, since isEmpty is called on it
                // directly; an empty list leaves the preview blank.
                List<MessageModel> messageModels = item.getMessageModels();
                if (!messageModels.isEmpty()) {
                    // Only the newest message, the last element of the list, is previewed.
                    MessageModel messageModel = messageModels.get(messageModels.size() - 1);
                    // A message of type 2 at this point gives an empty preview.
                    if (messageModel.getType() != 2) {
                        String user;
                        if (messageModel.isSend()) {
                            user = context.getString(R.string.you);
                        } else {
                            String fullName;
                            // In a group the sender is looked up among the conversation's members
                            // by getUserOwn; in a one-to-one chat the sender is the other side, so
                            // the conversation's own name is used.
                            if (item.isGroup()) {
                                UserMessageModel userSend = UserMessageHelper
                                        .findUser(messageModel.getUserOwn(), item.getUserMessageModels());
                                fullName = userSend.getName();
                            } else {
                                fullName = item.getName();
                            }
                            if (TextUtils.isEmpty(fullName)) {
                                user = "";
                            } else {
                                // Only the first space-separated word is kept, e.g. "Alpha Beta"
                                // gives "Alpha"; a name that starts with a space gives an empty
                                // first word.
                                String[] split = fullName.split(" ");
                                user = split[0];
                            }
                        }
                        // Every previewed type starts with the sender label and a space.
                        builder.append(user).append(" ");
                        if (messageModel.getType() == 1
                                || messageModel.getType() == 2) {
                            // A received text reads "Alpha : hello", the space above plus ": "; a
                            // sent text drops the "You " prefix by starting a new builder, so only
                            // the text remains.
                            if (!messageModel.isSend()) {
                                builder.append(": ");
                            } else {
                                builder = new StringBuilder();
                            }
                            String chatContent = TextUtils.isEmpty(messageModel.getChatContent()) ? ""
                                    : messageModel.getChatContent();
                            builder.append(chatContent);
                        } else if (messageModel.getType() == 4) {
                            builder.append(context.getString(R.string.sent_a_sticker));
                        } else if (messageModel.getType() == 5) {
                            builder.append(context.getString(R.string.sent_a_photo));
                        } else if (messageModel.getType() == 3) {
                            builder.append(context.getString(R.string.sent_a_voice_clip));
                        } else if (messageModel.getType() == 6) {
                            // The removed_a_message string is formatted with an empty argument.
                            builder.append(context.getString(R.string.removed_a_message, ""));
                        }
                    }
                }
                binding.titleText.setText(builder.toString());


                // Group rows show the two-avatar container and hide the single avatar loaded
                // above; one-to-one rows do the reverse.
                if (item.isGroup()) {
                    binding.avatarThree.setVisibility(View.GONE);
                    binding.container.setVisibility(View.VISIBLE);
                    AppUtils.loadGroupAvatars(binding.avatarOne, binding.avatarTwo, item);
                } else {
                    binding.avatarThree.setVisibility(View.VISIBLE);
                    binding.container.setVisibility(View.GONE);
                }

                // Typefaces are reset on every bind because holders are recycled; without this a
                // row bolded for status 2 would stay bold when reused for another conversation.
                binding.titleText.setTypeface(null, Typeface.NORMAL);
                binding.timeText.setTypeface(null, Typeface.NORMAL);

                // The status picks the avatarFour image: 1 loads a picture, 2 draws the round
                // drawable and bolds preview and name, 3 and 4 show the two check drawables, and
                // any other value keeps the previous image.
                if (item.getStatus() == 1) {
                    // For a group the path stored under "photo avatar path" in
                    // AppUtils.preferences is loaded, defaulting to empty; otherwise the
                    // conversation's own image.
                    AppUtils.loadImage(binding.avatarFour,
                            item.isGroup() ? AppUtils.preferences.getString("photo avatar path", "") : item.getImage());
                } else if (item.getStatus() == 2) {
                    binding.avatarFour.setImageResource(R.drawable.bg_round_0084f0);
                    binding.titleText.setTypeface(null, Typeface.BOLD);
                    binding.timeText.setTypeface(null, Typeface.BOLD);
                } else if (item.getStatus() == 3) {
                    binding.avatarFour.setImageResource(R.drawable.ic_check_2);
                } else if (item.getStatus() == 4) {
                    binding.avatarFour.setImageResource(R.drawable.ic_check);
                }
                // avatarFour ends up visible only with at least two messages and a sent newest
                // one; a single message or a received newest one hides it but keeps its space, as
                // INVISIBLE rather than GONE.
                if (item.getMessageModels().size() > 1) {
                    MessageModel messageModel = item.getMessageModels().get(item.getMessageModels().size() - 1);
                    if (messageModel.isSend()) {
                        binding.avatarFour.setVisibility(View.VISIBLE);
                    } else {
                        binding.avatarFour.setVisibility(View.INVISIBLE);
                    }
                } else {
                    binding.avatarFour.setVisibility(View.INVISIBLE);
                }
                // New listeners are set on every bind, each given this holder rather than the
                // item.
                itemView.setOnClickListener(new ConversationSelectClickListener(this));
                itemView.setOnLongClickListener(new ConversationLongClickListener(this));
            }
        }

        /**
         * The constructor resolves the row's views once per holder; id always holds the view being
         * looked up, so when a lookup returns null the chain falls through and the exception names
         * that first missing view.
         */
        public ConversationViewHolder(View itemView) {
            super(itemView);
            // Look up every view of the layout; a missing one is reported by its resource name
            int id = R.id.im_ava_group_1;
            CircleImageView groupAvatarOne = (CircleImageView) itemView.findViewById(R.id.im_ava_group_1);
            if (groupAvatarOne != null) {
                id = R.id.im_ava_group_2;
                CircleImageView groupAvatarTwo = (CircleImageView) itemView.findViewById(R.id.im_ava_group_2);
                if (groupAvatarTwo != null) {
                    id = R.id.im_outline;
                    CircleImageView outlineView = (CircleImageView) itemView.findViewById(R.id.im_outline);
                    if (outlineView != null) {
                        id = R.id.im_status;
                        CircleImageView statusView = (CircleImageView) itemView.findViewById(R.id.im_status);
                        if (statusView != null) {
                            id = R.id.ll_avatar_group;
                            RelativeLayout avatarGroup = (RelativeLayout) itemView.findViewById(R.id.ll_avatar_group);
                            if (avatarGroup != null) {
                                id = R.id.tv_content;
                                TextView contentView = (TextView) itemView.findViewById(R.id.tv_content);
                                if (contentView != null) {
                                    id = R.id.tv_datetime;
                                    TextView dateView = (TextView) itemView.findViewById(R.id.tv_datetime);
                                    if (dateView != null) {
                                        id = R.id.tv_name;
                                        TextView nameView = (TextView) itemView.findViewById(R.id.tv_name);
                                        if (nameView != null) {
                                            // The row root must be a LinearLayout or this cast
                                            // throws ClassCastException; binding is assigned only
                                            // here, so any holder that reaches bind has it.
                                            binding = new MessageItemBinding((LinearLayout) itemView, groupAvatarOne,
                                                    groupAvatarTwo, outlineView, statusView, avatarGroup,
                                                    contentView, dateView, nameView);
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            String resourceName = itemView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
