/*
 * Renders a conversation's messages in a RecyclerView, with one row layout for each message type
 * code. getItemViewType returns each model's own type, and onCreateViewHolder inflates the
 * matching layout and wraps it in a holder whose constructor looks up every required child view.
 * onBindViewHolder then fills that holder from the model and from the shared conversation. Text
 * and removed-message bubbles get a shape drawable chosen from their neighbours, so that
 * consecutive bubbles on one side read as a group. bindMessageDecorations finishes each message
 * row by aligning it, showing or hiding the avatar and member name, and setting the status icon,
 * all from the conversation's color, image, group flag and member list.
 */
package app.chat.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.util.UserMessageHelper;
import app.core.AppUtils;
import app.ui.layout.ContactItemBinding;
import app.ui.layout.ItemMessageDatetimeBinding;
import app.ui.layout.ItemMessageImageBinding;
import app.ui.layout.ItemMessageRecordBinding;
import app.ui.layout.ItemMessageRemoveBinding;
import app.ui.layout.ItemMessageStickerBinding;
import app.ui.layout.ItemMessageTextBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dremag.fakemessenger.faketalk.R;
import com.dornelia.fakemessenger.faketalk.model.ConversationModel;
import com.dornelia.fakemessenger.faketalk.model.MessageModel;
import com.dornelia.fakemessenger.faketalk.model.UserMessageModel;
import com.makeramen.roundedimageview.RoundedImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * The items, inflater and context used throughout are not declared here; they come from
 * BaseListAdapter, which receives the context and list given to the constructor. Rows are bound
 * purely by index, so the neighbour lookups at position - 1 and position + 1 assume one consistent
 * ordering.
 */
public class MessageListAdapter extends BaseListAdapter<MessageModel, RecyclerView.ViewHolder> {
    /**
     * Type code of the contact header row. Unlike the message codes it is negative, and only
     * onCreateViewHolder and onBindViewHolder branch on it.
     */
    private static final int HEADERS = -1;
    /**
     * Message type codes compared against MessageModel.getType(). They double as RecyclerView view
     * types, so each value must stay distinct and match what the models store. The neighbour
     * checks in bindTextItemType, bindRemoveItemType and bindMessageDecorations compare against
     * them too.
     */
    private static final int TYPE_MESSAGE_TEXT = 1;
    private static final int TYPE_MESSAGE_TIME = 2;
    private static final int TYPE_MESSAGE_RECORD = 3;
    private static final int TYPE_MESSAGE_STICKER = 4;
    private static final int TYPE_MESSAGE_IMAGE = 5;
    private static final int TYPE_MESSAGE_REMOVE = 6;

    /**
     * Read on every bind for the group flag, contact image, name, color and member list.
     * getColor() goes through Color.parseColor, so it must hold a string such as "#FF0000", or
     * binding any sent text, record or like sticker throws IllegalArgumentException.
     */
    public ConversationModel conversation;
    public MessageListener listener4;

    public interface MessageListener {
    }

    /**
     * The conversation is kept by reference, so later changes to its color, name or members show
     * up the next time each row is bound.
     */
    public MessageListAdapter(Context context, ConversationModel conversationModel, List<MessageModel> mdata) {
        super(context, mdata);
        conversation = conversationModel;
    }

    /**
     * The stored type code is the view type, so every entry must be non-null and carry one of the
     * seven codes handled by onCreateViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        return items.get(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view;
        // Stays null for a code outside the seven branches, and that null is returned as is.
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == HEADERS) {
            // Inflated against parent so the row gets the RecyclerView's layout params, but not
            // attached (false) because RecyclerView attaches the holder's view itself. Every
            // branch below follows the same pattern.
            view = inflater.inflate(R.layout.item_header, parent, false);
            viewHolder = new HeaderViewHolder(view);
        } else if (viewType == TYPE_MESSAGE_TEXT) {
            view = inflater.inflate(R.layout.item_message_text, parent, false);
            viewHolder = new TextViewHolder(view);

        } else if (viewType == TYPE_MESSAGE_TIME) {
            view = inflater.inflate(R.layout.item_message_datetime, parent, false);
            viewHolder = new DateTimeViewHolder(view);
        } else if (viewType == TYPE_MESSAGE_RECORD) {
            view = inflater.inflate(R.layout.item_message_record, parent, false);
            viewHolder = new RecordViewHolder(view);
        } else if (viewType == TYPE_MESSAGE_STICKER) {
            view = inflater.inflate(R.layout.item_message_sticker, parent, false);
            viewHolder = new StickerViewHolder(view);
        } else if (viewType == TYPE_MESSAGE_IMAGE) {
            view = inflater.inflate(R.layout.item_message_image, parent, false);
            viewHolder = new ImageViewHolder(view);
        } else if (viewType == TYPE_MESSAGE_REMOVE) {
            view = inflater.inflate(R.layout.item_message_remove, parent, false);
            viewHolder = new RemoveViewHolder(view);
        }

        return viewHolder;
    }

    /**
     * Switches on the item's type rather than on the holder's class. Each cast below holds because
     * onCreateViewHolder built this holder from the same code, and a type with no case leaves the
     * holder untouched.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (items.get(position).getType()) {
            case HEADERS: {
                HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
                // One-to-one chats show the header container with the contact fields; groups hide
                // it.
                if (!conversation.isGroup()) {
                    // Visibility is set in both branches, so the container always reflects the
                    // current group flag even if this holder was bound before.
                    headerViewHolder.binding.llHeader.setVisibility(View.VISIBLE);

                    AppUtils.loadImage(headerViewHolder.binding.imAvatar, conversation.getImage());
                    // An empty getName(), getLiveIn() or getFriendOn() value leaves that field's
                    // current text in place rather than clearing it.
                    if (!TextUtils.isEmpty(conversation.getName()))
                        headerViewHolder.binding.tvName2.setText(conversation.getName());
                    if (!TextUtils.isEmpty(conversation.getLiveIn()))
                        headerViewHolder.binding.tvLiveIn.setText(conversation.getLiveIn());
                    if (!TextUtils.isEmpty(conversation.getFriendOn()))
                        headerViewHolder.binding.tvFriendOn.setText(conversation.getFriendOn());
                } else {
                    headerViewHolder.binding.llHeader.setVisibility(View.GONE);
                }

                // A new listener wrapping this holder is created on every bind and replaces the
                // one set on the same view by an earlier bind.
                headerViewHolder.binding.llHeader.setOnClickListener(
                        new LinearTypeClickListener(headerViewHolder));
                break;
            }

            case TYPE_MESSAGE_TEXT: {
                TextViewHolder textViewHolder = (TextViewHolder) holder;
                MessageModel data = items.get(position);

                if (data == null) {
                    return;
                }
                // Only non-empty content replaces the text, so empty content leaves whatever a
                // recycled holder showed before.
                if (!TextUtils.isEmpty(data.getChatContent())) {
                    textViewHolder.binding.tvContent.setText(data.getChatContent());
                }
                textViewHolder.binding.tvContent.setTextColor(data.isSend() ? Color.BLACK : Color.BLACK);

                // Sent bubbles are tinted with the conversation color and received ones with
                // color_f1f1f1. The view keeps this tint and applies it to the shape drawable that
                // bindTextItemType sets next, so the color and the shape combine.
                textViewHolder.binding.tvContent.setBackgroundTintList(ColorStateList.valueOf(data.isSend() ?
                        Color.parseColor(conversation.getColor()) : context.getResources().getColor(R.color.color_f1f1f1)));

                // The position comes from the holder. The shape lookups index
                // conversation.getMessageModels(), which must list messages in the same order as
                // items.
                bindTextItemType(conversation, textViewHolder.binding.tvContent, textViewHolder.getAdapterPosition());

                // Passes tvMember so that group chats can label the sender of a received bubble.
                bindMessageDecorations(textViewHolder.binding.imAvatar, textViewHolder.binding.imStatus,
                        textViewHolder.getAdapterPosition(), textViewHolder.binding.llContent, data, textViewHolder.binding.tvMember);

                textViewHolder.binding.tvContent.setOnClickListener(new TitleTypeClickListener(textViewHolder));
                break;
            }
            case TYPE_MESSAGE_TIME: {
                DateTimeViewHolder timeViewHolder = (DateTimeViewHolder) holder;
                MessageModel data = items.get(position);
                if (data == null) {
                    return;
                }
                // The content string is shown as is. Date rows get no avatar or status, so
                // bindMessageDecorations is not called for them.
                if (!TextUtils.isEmpty(data.getChatContent()))
                    timeViewHolder.binding.tvDatetime.setText(data.getChatContent());
                timeViewHolder.binding.tvDatetime.setOnClickListener(new MessageTypeClickListener(timeViewHolder));
                break;
            }
            case TYPE_MESSAGE_REMOVE: {
                RemoveViewHolder removeViewHolder = (RemoveViewHolder) holder;
                MessageModel data = items.get(position);
                if (data == null) {
                    return;
                }

                // bind removed string
                removeViewHolder.binding.tvContent.setText(context.getString(R.string.removed_a_message,
                        data.isSend() ? context.getString(R.string.you) : conversation.getName()));
                // set bubble background
                removeViewHolder.binding.tvContent.setBackgroundResource(bindRemoveItemType(conversation,
                        removeViewHolder.getAdapterPosition()));

                // set avatar, status
                bindMessageDecorations(removeViewHolder.binding.imAvatar, removeViewHolder.binding.imStatus,
                        removeViewHolder.getAdapterPosition(), removeViewHolder.binding.llContent, data, null);
                removeViewHolder.binding.tvContent.setOnClickListener(new SubtitleTypeClickListener(removeViewHolder));
                break;
            }
            case TYPE_MESSAGE_RECORD: {
                RecordViewHolder recordViewHolder = (RecordViewHolder) holder;
                MessageModel data = items.get(position);
                if (data == null) {
                    return;
                }
                if (!TextUtils.isEmpty(data.getChatContent())) {
                    recordViewHolder.binding.tvData.setText(data.getChatContent());
                }
                // Read once and parsed at each use below. Sent recordings get a
                // conversation-colored container and time bar, with conversation-colored text and
                // icon on white pills and a white bar. Received ones get grey containers, with
                // white text and icon on grey pills and a grey bar.
                String color = conversation.getColor();
                recordViewHolder.binding.llContent.setBackgroundTintList(ColorStateList
                        .valueOf(data.isSend() ?
                                Color.parseColor(color) : context.getResources().getColor(R.color.color_f1f1f1)));
                recordViewHolder.binding.tvData.setTextColor(data.isSend() ?
                        Color.parseColor(color) : Color.WHITE);
                recordViewHolder.binding.tvData.setBackgroundDrawable(context.getResources().getDrawable(
                        data.isSend() ? R.drawable.bg_white_radius_50 : R.drawable.bg_8x8b90_radius_50));
                recordViewHolder.binding.llTime.setBackgroundTintList(ColorStateList.valueOf(data.isSend() ?
                        Color.parseColor(color) : context.getResources().getColor(R.color.color_e8e8e8)));

                // SRC_IN keeps the icon's alpha shape and replaces its pixels with the given
                // color, so the icon is drawn as a solid silhouette in that color.
                recordViewHolder.binding.imRecord.setColorFilter(data.isSend() ?
                        Color.parseColor(color) : Color.WHITE, android.graphics.PorterDuff.Mode.SRC_IN);
                recordViewHolder.binding.imRecord.setBackgroundDrawable(context.getResources().getDrawable(
                        data.isSend() ? R.drawable.bg_round_white : R.drawable.bg_round_8c8b90));

                recordViewHolder.binding.seekbar.setBackgroundColor(data.isSend() ? Color.WHITE
                        : context.getResources().getColor(R.color.color_8c8b90));

                // The share icon goes on the side facing the screen's middle: left of a sent
                // bubble and right of a received one. The two visibility lines are exact
                // opposites, so exactly one icon shows.
                recordViewHolder.binding.imShareLeft.setVisibility(data.isSend() ? View.VISIBLE : View.GONE);

                recordViewHolder.binding.imShareRight.setVisibility(data.isSend() ? View.GONE : View.VISIBLE);

                // set avatar, status
                bindMessageDecorations(recordViewHolder.binding.imAvatar, recordViewHolder.binding.imStatus,
                        recordViewHolder.getAdapterPosition(), recordViewHolder.binding.llContent, data, recordViewHolder.binding.tvMember);
                recordViewHolder.binding.llTime.setOnClickListener(new LayoutTypeClickListener(recordViewHolder));
                break;
            }
            case TYPE_MESSAGE_STICKER: {
                StickerViewHolder stickerViewHolder = (StickerViewHolder) holder;
                MessageModel data = items.get(position);
                if (data == null) {
                    return;
                }
                // A sticker's chat content is a drawable resource name, and getIdentifier returns
                // 0 when no drawable has that name. The content must be non-null, because equals
                // is called on it below.
                int id = context.getResources().getIdentifier(data.getChatContent(), "drawable",
                        context.getPackageName());

                // Only sticker_like is tinted with the conversation color. Every other sticker
                // clears the filter, so a recycled view does not carry the tint over.
                if (data.getChatContent().equals("sticker_like")) {
                    stickerViewHolder.binding.imSticker.setColorFilter(Color.parseColor(conversation.getColor()));
                } else stickerViewHolder.binding.imSticker.clearColorFilter();
                // The like sticker is requested as a _30sdp square and all others as _110sdp. For
                // example, if _30sdp resolves to 90 px, Glide decodes the like sticker into 90 x
                // 90.
                int ratio = data.getChatContent().equals("sticker_like") ?
                        context.getResources().getDimensionPixelSize(R.dimen._30sdp) :
                        context.getResources().getDimensionPixelSize(R.dimen._110sdp);
                // override fixes the decoded size regardless of the view's measured size.
                // skipMemoryCache(false) keeps Glide's memory cache in use, as it is by default.
                Glide.with(stickerViewHolder.binding.imSticker).load(id)
                        .apply(new RequestOptions().override(ratio, ratio)).skipMemoryCache(false)
                        .into(stickerViewHolder.binding.imSticker);
                bindMessageDecorations(stickerViewHolder.binding.imAvatar, stickerViewHolder.binding.imStatus,
                        stickerViewHolder.getAdapterPosition(), stickerViewHolder.binding.llContent, data, null);
                stickerViewHolder.binding.imSticker.setOnClickListener(new IconTypeClickListener(stickerViewHolder));
                break;
            }
            case TYPE_MESSAGE_IMAGE: {
                ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
                MessageModel data = items.get(position);
                if (data == null) {
                    return;
                }

                // inJustDecodeBounds makes decodeFile read only the image header: no bitmap is
                // allocated and only outWidth and outHeight are filled. This keeps the size check
                // cheap before Glide loads the real image.
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;

                // Here the chat content is a file path. If it cannot be decoded, BitmapFactory
                // sets outWidth and outHeight to -1, and since -1 >= -1 the image is treated as
                // landscape below.
                BitmapFactory.decodeFile(data.getChatContent(), options);

                // Landscape and square images (width >= height) get a box of _190sdp by _120sdp,
                // and portrait ones _150sdp by _250sdp. A 1920 x 1080 photo takes the wide box, a
                // 1080 x 1920 one the tall box, and a 500 x 500 one the wide box.
                int w = options.outWidth >= options.outHeight ? context.getResources().getDimensionPixelSize(R.dimen._190sdp) :
                        context.getResources().getDimensionPixelSize(R.dimen._150sdp);

                int h = options.outWidth >= options.outHeight ? context.getResources().getDimensionPixelSize(R.dimen._120sdp) :
                        context.getResources().getDimensionPixelSize(R.dimen._250sdp);

                // Glide loads the same path at the chosen box size and shows bg_no_image if the
                // load fails.
                Glide.with(context).load(data.getChatContent()).error(R.drawable.bg_no_image)
                        .apply(new RequestOptions().override(w, h)).into(imageViewHolder.binding.imImage);

                // The side icons mirror the record row: the left container shows for sent messages
                // and the right one for received, never both.
                imageViewHolder.binding.llIconLeft.setVisibility(data.isSend() ? View.VISIBLE : View.GONE);
                imageViewHolder.binding.llIconRight.setVisibility(data.isSend() ? View.GONE : View.VISIBLE);

                // set avatar, status
                bindMessageDecorations(imageViewHolder.binding.imAvatar, imageViewHolder.binding.imStatus,
                        imageViewHolder.getAdapterPosition(), imageViewHolder.binding.llContent, data, imageViewHolder.binding.tvMember);

                imageViewHolder.binding.imImage.setOnClickListener(new ImageTypeClickListener(imageViewHolder));
                break;
            }
        }
    }

    // picks the text bubble shape from the neighbouring messages
    private void bindTextItemType(ConversationModel conversationModel, AppCompatTextView tvContent, int position) {
        // Neighbours come from the conversation's list, not from items. position - 1 is always
        // read, so the message must not be at index 0; position + 1 is read only when the message
        // is not last.
        List<MessageModel> messageModels = conversationModel.getMessageModels();
        boolean isSend = messageModels.get(position).isSend();
        MessageModel item = messageModels.get(position);
        // Single is the fallback when no rule matches. The rules below only pick the top, center
        // or bottom of a run, meaning consecutive text messages on the same side.
        int background = R.drawable.bg_chat_single;
        // Sent rules: a last message is bottom if the previous one is sent text. With next sent
        // and previous received it is top if next is text. With both neighbours sent it is center
        // when both are text, bottom when only the previous is, and top when only the next is.
        // With next received it is bottom if previous is sent text. Example: received, sent A,
        // sent B, sent C, received gives A top, B center, C bottom.
        if (isSend) {
            if (position == messageModels.size() - 1) {
                MessageModel prevItem = messageModels.get(position - 1);
                if (prevItem.isSend() && prevItem.getType() == TYPE_MESSAGE_TEXT) {
                    background = R.drawable.bg_chat_right_bottom;
                }
            } else {
                MessageModel nextItem = messageModels.get(position + 1);
                MessageModel prevItem = messageModels.get(position - 1);
                if (nextItem.isSend()) {
                    if (!prevItem.isSend()) {
                        if (nextItem.isSend() && nextItem.getType() == TYPE_MESSAGE_TEXT) {
                            background = R.drawable.bg_chat_right_top;
                        }
                    } else {
                        int prevType = prevItem.getType();
                        int nextType = nextItem.getType();
                        if (prevType == TYPE_MESSAGE_TEXT) {
                            if (nextType != TYPE_MESSAGE_TEXT) {
                                if (prevItem.getType() == TYPE_MESSAGE_TEXT) {
                                    background = R.drawable.bg_chat_right_bottom;
                                }
                            } else {
                                background = R.drawable.bg_chat_right_center;
                            }
                        } else if (nextType == TYPE_MESSAGE_TEXT) {
                            background = R.drawable.bg_chat_right_top;
                        }
                    }
                } else if (prevItem.isSend() && prevItem.getType() == TYPE_MESSAGE_TEXT) {
                    background = R.drawable.bg_chat_right_bottom;
                }
            }
        } else {
            // Received rules also compare sender ids via findUser, so adjacent messages from two
            // group members form separate runs.
            MessageModel prevItem = messageModels.get(position - 1);
            UserMessageModel prevUser = UserMessageHelper.findUser(prevItem.getUserOwn(),
                    conversationModel.getUserMessageModels());
            UserMessageModel user = UserMessageHelper.findUser(item.getUserOwn(),
                    conversationModel.getUserMessageModels());
            // A two-entry list keeps single. With more entries, the last message is bottom when
            // the previous one is a received text from the same sender.
            if (messageModels.size() != 2) {
                if (position == messageModels.size() - 1) {
                    if (!prevItem.isSend() && prevUser.getId() == user.getId()
                            && prevItem.getType() == TYPE_MESSAGE_TEXT) {
                        background = R.drawable.bg_chat_left_bottom;
                    }
                } else {
                    MessageModel nextItem = messageModels.get(position + 1);
                    UserMessageModel nextUser = UserMessageHelper.findUser(nextItem.getUserOwn(),
                            conversationModel.getUserMessageModels());
                    // When both neighbours are sent, the message stands alone and stays single.
                    if (!nextItem.isSend() || !prevItem.isSend()) {
                        if (prevItem.isSend() || !nextItem.isSend()) {
                            // A sent message before and the same sender after starts a run.
                            if (!nextItem.isSend() && prevItem.isSend()) {
                                if (nextUser.getId() == user.getId() && nextItem.getType() == TYPE_MESSAGE_TEXT) {
                                    background = R.drawable.bg_chat_left_top;
                                }
                            } else if (user.getId() == prevUser.getId() && user.getId() == nextUser.getId()) {
                                if (nextItem.getType() == TYPE_MESSAGE_TEXT && prevItem.getType() == TYPE_MESSAGE_TEXT) {
                                    background = R.drawable.bg_chat_left_center;
                                } else if (nextItem.getType() != TYPE_MESSAGE_TEXT) {
                                    if (prevItem.getType() == TYPE_MESSAGE_TEXT) {
                                        background = R.drawable.bg_chat_left_bottom;
                                    }
                                } else {
                                    background = R.drawable.bg_chat_left_top;
                                }
                            } else if (user.getId() == prevUser.getId() || user.getId() != nextUser.getId()) {
                                if (user.getId() != nextUser.getId() && user.getId() == prevUser.getId()
                                        && prevItem.getType() == TYPE_MESSAGE_TEXT) {
                                    background = R.drawable.bg_chat_left_bottom;
                                }
                            } else if (nextItem.getType() == TYPE_MESSAGE_TEXT) {
                                background = R.drawable.bg_chat_left_top;
                            }
                        } else if (prevUser.getId() == user.getId() && prevItem.getType() == TYPE_MESSAGE_TEXT) {
                            background = R.drawable.bg_chat_left_bottom;
                        }
                    }
                }
            }
        }
        // Set directly on the text view; the tint applied in onBindViewHolder still colors it.
        tvContent.setBackgroundResource(background);
    }

    // picks the removed-message bubble shape from the neighbouring messages
    private int bindRemoveItemType(ConversationModel conversationModel, int position) {
        List<MessageModel> messageModels = conversationModel.getMessageModels();
        boolean isSend = messageModels.get(position).isSend();
        int background = R.drawable.bg_remove_single;
        // Example: received text, sent removed A, sent removed B, received text gives A top and B
        // bottom. A sent removed message right after a sent text is top if the next is removed,
        // otherwise single.
        if (isSend) {
            if (position == messageModels.size() - 1) {
                MessageModel prevItem = messageModels.get(position - 1);
                if (prevItem.isSend() && prevItem.getType() == TYPE_MESSAGE_REMOVE) {
                    background = R.drawable.bg_remove_right_bottom;
                }
            } else {
                MessageModel nextItem = messageModels.get(position + 1);
                MessageModel prevItem = messageModels.get(position - 1);
                if (nextItem.isSend()) {
                    if (!prevItem.isSend()) {
                        if (nextItem.isSend() && nextItem.getType() == TYPE_MESSAGE_REMOVE) {
                            background = R.drawable.bg_remove_right_top;
                        }
                    } else if (prevItem.getType() == TYPE_MESSAGE_REMOVE) {
                        if (nextItem.getType() != TYPE_MESSAGE_REMOVE) {
                            if (prevItem.getType() == TYPE_MESSAGE_REMOVE) {
                                background = R.drawable.bg_remove_right_bottom;
                            }
                        } else {
                            background = R.drawable.bg_remove_right_center;
                        }
                    } else if (nextItem.getType() == TYPE_MESSAGE_REMOVE) {
                        background = R.drawable.bg_remove_right_top;
                    }
                } else if (prevItem.isSend() && prevItem.getType() == TYPE_MESSAGE_REMOVE) {
                    background = R.drawable.bg_remove_right_bottom;
                }
            }
        } else if (position == messageModels.size() - 1) {
            MessageModel prevItem = messageModels.get(position - 1);
            if (!prevItem.isSend() && prevItem.getType() == TYPE_MESSAGE_REMOVE) {
                background = R.drawable.bg_remove_left_bottom;
            }
        } else {
            MessageModel nextItem = messageModels.get(position + 1);
            MessageModel prevItem = messageModels.get(position - 1);
            if (!nextItem.isSend()) {
                if (prevItem.isSend()) {
                    if (!nextItem.isSend() && nextItem.getType() == TYPE_MESSAGE_REMOVE) {
                        background = R.drawable.bg_remove_left_top;
                    }
                } else if (prevItem.getType() == TYPE_MESSAGE_REMOVE) {
                    if (nextItem.getType() != TYPE_MESSAGE_REMOVE) {
                        if (prevItem.getType() == TYPE_MESSAGE_REMOVE) {
                            background = R.drawable.bg_remove_left_bottom;
                        }
                    } else {
                        background = R.drawable.bg_remove_left_center;
                    }
                } else if (nextItem.getType() == TYPE_MESSAGE_REMOVE) {
                    background = R.drawable.bg_remove_left_top;
                }
            } else if (!prevItem.isSend() && prevItem.getType() == TYPE_MESSAGE_REMOVE) {
                background = R.drawable.bg_remove_left_bottom;
            }
        }
        return background;
    }

    /**
     * Looks up its single required text view. The row root must be a ConstraintLayout, or the
     * binding cast throws ClassCastException.
     */
    public class DateTimeViewHolder extends RecyclerView.ViewHolder {
        public ItemMessageDatetimeBinding binding;

        // Adapter that created this holder, read by the item listeners.
        public final MessageListAdapter adapter = MessageListAdapter.this;

        public DateTimeViewHolder(View itemView) {
            super(itemView);
            // findViewById returns null when the layout lacks the ID, and the else branch turns
            // that into an exception.
            Object o = itemView.findViewById(R.id.tv_datetime);
            if (o != null) {
                binding = new ItemMessageDatetimeBinding((ConstraintLayout) itemView, (AppCompatTextView) o);
            } else {
                // getResourceName gives the ID's package:type/name form, so the exception names
                // the view the layout lacks.
                String missingId = itemView.getResources().getResourceName(R.id.tv_datetime);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
    }

    /**
     * Requires the avatar, tv_friend_on, tv_live_in and tv_name_2 views, checked in that order so
     * the first missing one is reported. The root must be a LinearLayout and fills two binding
     * slots: the root and a second LinearLayout.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        public ContactItemBinding binding;

        // Adapter that created this holder, read by the item listeners.
        public final MessageListAdapter adapter = MessageListAdapter.this;

        public HeaderViewHolder(View itemView) {
            super(itemView);

            Object o = itemView.findViewById(R.id.im_avatar);
            if (o != null) {
                Object o2 = itemView.findViewById(R.id.tv_friend_on);
                if (o2 != null) {
                    Object o3 = itemView.findViewById(R.id.tv_live_in);
                    if (o3 != null) {
                        Object o4 = itemView.findViewById(R.id.tv_name_2);
                        if (o4 != null) {
                            binding = new ContactItemBinding((LinearLayout) itemView, (CircleImageView) o,
                                    (LinearLayout) itemView, (AppCompatTextView) o2, (AppCompatTextView) o3, (AppCompatTextView) o4);
                        } else {
                            String missingId = itemView.getResources().getResourceName(R.id.tv_name_2);
                            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                        }
                    } else {
                        String missingId = itemView.getResources().getResourceName(R.id.tv_live_in);
                        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                    }
                } else {
                    String missingId = itemView.getResources().getResourceName(R.id.tv_friend_on);
                    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                }
            } else {
                String missingId = itemView.getResources().getResourceName(R.id.im_avatar);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
    }

    /**
     * Requires five children, checked in order; the first missing one aborts with its resource
     * name. The root must be a ConstraintLayout.
     */
    public class TextViewHolder extends RecyclerView.ViewHolder {
        public ItemMessageTextBinding binding;

        // Adapter that created this holder, read by the item listeners.
        public final MessageListAdapter adapter = MessageListAdapter.this;

        public TextViewHolder(View itemView) {
            super(itemView);
            Object o = itemView.findViewById(R.id.im_avatar);
            if (o != null) {
                Object o2 = itemView.findViewById(R.id.im_status);
                if (o2 != null) {
                    Object o3 = itemView.findViewById(R.id.ll_content);
                    if (o3 != null) {
                        Object o4 = itemView.findViewById(R.id.tv_content);
                        if (o4 != null) {
                            Object o5 = itemView.findViewById(R.id.tv_member);
                            if (o5 != null) {
                                binding = new ItemMessageTextBinding((ConstraintLayout) itemView, (CircleImageView) o,
                                        (CircleImageView) o2, (LinearLayout) o3, (AppCompatTextView) o4, (AppCompatTextView) o5);
                            } else {
                                String missingId = itemView.getResources().getResourceName(R.id.tv_member);
                                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                            }
                        } else {
                            String missingId = itemView.getResources().getResourceName(R.id.tv_content);
                            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                        }
                    } else {
                        String missingId = itemView.getResources().getResourceName(R.id.ll_content);
                        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                    }
                } else {
                    String missingId = itemView.getResources().getResourceName(R.id.im_status);
                    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                }
            } else {
                String missingId = itemView.getResources().getResourceName(R.id.im_avatar);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
    }

    /**
     * Requires ten children, checked in order. The seekbar is cast only to View, so any view type
     * serves there, while the root must be a ConstraintLayout.
     */
    public class RecordViewHolder extends RecyclerView.ViewHolder {
        public ItemMessageRecordBinding binding;

        // Adapter that created this holder, read by the item listeners.
        public final MessageListAdapter adapter = MessageListAdapter.this;

        public RecordViewHolder(View itemView) {
            super(itemView);

            Object o = itemView.findViewById(R.id.im_avatar);
            if (o != null) {
                Object o2 = itemView.findViewById(R.id.im_record);
                if (o2 != null) {
                    Object o3 = itemView.findViewById(R.id.im_share_left);
                    if (o3 != null) {
                        Object o4 = itemView.findViewById(R.id.im_share_right);
                        if (o4 != null) {
                            Object o5 = itemView.findViewById(R.id.im_status);
                            if (o5 != null) {
                                Object o6 = itemView.findViewById(R.id.ll_content);
                                if (o6 != null) {
                                    Object o7 = itemView.findViewById(R.id.ll_time);
                                    if (o7 != null) {
                                        Object o8 = itemView.findViewById(R.id.seekbar);
                                        if (o8 != null) {
                                            Object o9 = itemView.findViewById(R.id.tv_data);
                                            if (o9 != null) {
                                                Object o10 = itemView.findViewById(R.id.tv_member);
                                                if (o10 != null) {
                                                    binding = new ItemMessageRecordBinding((ConstraintLayout) itemView, (CircleImageView) o,
                                                            (AppCompatImageView) o2, (AppCompatImageView) o3, (AppCompatImageView) o4,
                                                            (CircleImageView) o5, (LinearLayout) o6, (LinearLayout) o7,
                                                            (View) o8, (AppCompatTextView) o9, (AppCompatTextView) o10);
                                                } else {
                                                    String missingId = itemView.getResources().getResourceName(R.id.tv_member);
                                                    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                                                }
                                            } else {
                                                String missingId = itemView.getResources().getResourceName(R.id.tv_data);
                                                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                                            }
                                        } else {
                                            String missingId = itemView.getResources().getResourceName(R.id.seekbar);
                                            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                                        }
                                    } else {
                                        String missingId = itemView.getResources().getResourceName(R.id.ll_time);
                                        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                                    }
                                } else {
                                    String missingId = itemView.getResources().getResourceName(R.id.ll_content);
                                    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                                }
                            } else {
                                String missingId = itemView.getResources().getResourceName(R.id.im_status);
                                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                            }
                        } else {
                            String missingId = itemView.getResources().getResourceName(R.id.im_share_right);
                            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                        }
                    } else {
                        String missingId = itemView.getResources().getResourceName(R.id.im_share_left);
                        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                    }
                } else {
                    String missingId = itemView.getResources().getResourceName(R.id.im_record);
                    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                }
            } else {
                String missingId = itemView.getResources().getResourceName(R.id.im_avatar);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
    }

    /**
     * Requires six children, checked in order, with a ConstraintLayout root. im_sticker must be an
     * AppCompatImageView for the tinting and Glide loading in onBindViewHolder.
     */
    public class StickerViewHolder extends RecyclerView.ViewHolder {
        public ItemMessageStickerBinding binding;

        // Adapter that created this holder, read by the item listeners.
        public final MessageListAdapter adapter = MessageListAdapter.this;

        public StickerViewHolder(View itemView) {
            super(itemView);
            Object o = itemView.findViewById(R.id.im_avatar);
            if (o != null) {
                Object o2 = itemView.findViewById(R.id.im_camera_left);
                if (o2 != null) {
                    Object o3 = itemView.findViewById(R.id.im_camera_right);
                    if (o3 != null) {
                        Object o4 = itemView.findViewById(R.id.im_status);
                        if (o4 != null) {
                            Object o5 = itemView.findViewById(R.id.im_sticker);
                            if (o5 != null) {
                                Object o6 = itemView.findViewById(R.id.ll_content);
                                if (o6 != null) {
                                    binding = new ItemMessageStickerBinding((ConstraintLayout) itemView, (CircleImageView) o,
                                            (AppCompatImageView) o2, (AppCompatImageView) o3,
                                            (CircleImageView) o4, (AppCompatImageView) o5, (LinearLayout) o6);
                                } else {
                                    String missingId = itemView.getResources().getResourceName(R.id.ll_content);
                                    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                                }
                            } else {
                                String missingId = itemView.getResources().getResourceName(R.id.im_sticker);
                                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                            }
                        } else {
                            String missingId = itemView.getResources().getResourceName(R.id.im_status);
                            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                        }
                    } else {
                        String missingId = itemView.getResources().getResourceName(R.id.im_camera_right);
                        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                    }
                } else {
                    String missingId = itemView.getResources().getResourceName(R.id.im_camera_left);
                    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                }
            } else {
                String missingId = itemView.getResources().getResourceName(R.id.im_avatar);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
    }

    /**
     * Requires seven children, checked in order. im_image must be a RoundedImageView, which Glide
     * loads into directly.
     */
    public class ImageViewHolder extends RecyclerView.ViewHolder {
        public ItemMessageImageBinding binding;

        // Adapter that created this holder, read by the item listeners.
        public final MessageListAdapter adapter = MessageListAdapter.this;

        public ImageViewHolder(View itemView) {
            super(itemView);
            Object o = itemView.findViewById(R.id.im_avatar);
            if (o != null) {
                Object o2 = itemView.findViewById(R.id.im_image);
                if (o2 != null) {
                    Object o3 = itemView.findViewById(R.id.im_status);
                    if (o3 != null) {
                        Object o4 = itemView.findViewById(R.id.ll_content);
                        if (o4 != null) {
                            Object o5 = itemView.findViewById(R.id.ll_icon_left);
                            if (o5 != null) {
                                Object o6 = itemView.findViewById(R.id.ll_icon_right);
                                if (o6 != null) {
                                    Object o7 = itemView.findViewById(R.id.tv_member);
                                    if (o7 != null) {
                                        binding = new ItemMessageImageBinding((ConstraintLayout) itemView, (CircleImageView) o,
                                                (RoundedImageView) o2, (CircleImageView) o3, (LinearLayout) o4,
                                                (LinearLayout) o5, (LinearLayout) o6, (AppCompatTextView) o7);
                                    } else {
                                        String missingId = itemView.getResources().getResourceName(R.id.tv_member);
                                        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                                    }
                                } else {
                                    String missingId = itemView.getResources().getResourceName(R.id.ll_icon_right);
                                    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                                }
                            } else {
                                String missingId = itemView.getResources().getResourceName(R.id.ll_icon_left);
                                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                            }
                        } else {
                            String missingId = itemView.getResources().getResourceName(R.id.ll_content);
                            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                        }
                    } else {
                        String missingId = itemView.getResources().getResourceName(R.id.im_status);
                        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                    }
                } else {
                    String missingId = itemView.getResources().getResourceName(R.id.im_image);
                    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                }
            } else {
                String missingId = itemView.getResources().getResourceName(R.id.im_avatar);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
    }

    /**
     * Requires four children, checked in order, with a ConstraintLayout root.
     */
    public class RemoveViewHolder extends RecyclerView.ViewHolder {
        public ItemMessageRemoveBinding binding;

        // Adapter that created this holder, read by the item listeners.
        public final MessageListAdapter adapter = MessageListAdapter.this;

        public RemoveViewHolder(View itemView) {
            super(itemView);
            Object o = itemView.findViewById(R.id.im_avatar);
            if (o != null) {
                Object o2 = itemView.findViewById(R.id.im_status);
                if (o2 != null) {
                    Object o3 = itemView.findViewById(R.id.ll_content);
                    if (o3 != null) {
                        Object o4 = itemView.findViewById(R.id.tv_content);
                        if (o4 != null) {
                            binding = new ItemMessageRemoveBinding((ConstraintLayout) itemView, (CircleImageView) o,
                                    (CircleImageView) o2, (LinearLayout) o3, (AppCompatTextView) o4);
                        } else {
                            String missingId = itemView.getResources().getResourceName(R.id.tv_content);
                            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                        }
                    } else {
                        String missingId = itemView.getResources().getResourceName(R.id.ll_content);
                        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                    }
                } else {
                    String missingId = itemView.getResources().getResourceName(R.id.im_status);
                    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                }
            } else {
                String missingId = itemView.getResources().getResourceName(R.id.im_avatar);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }

        }
    }

    /**
     * Called by the text, removed, record, sticker and image rows after their own binding;
     * adapterPosition indexes items. Sticker and removed rows pass null for tvMember because they
     * have no member label.
     */
    public void bindMessageDecorations(ImageView ivAvatar, ImageView ivStatus,
                                       int adapterPosition, LinearLayout llShare,
                                       MessageModel data, TextView tvMember) {

        // Index 0 gets no decoration at all. The member-label code below relies on this: at index
        // 1 it shows the label without reading index 0.
        if (adapterPosition == 0) {
            return;
        }

        // In a group the avatar is the sending member's; in a one-to-one chat it is always the
        // contact image.
        String url = "";
        UserMessageModel item = null;
        if (conversation.isGroup()) {
            // find user
            item = UserMessageHelper.findUser(data.getUserOwn(), conversation.getUserMessageModels());
            // Own messages have no member, so they keep the empty url (their avatar is hidden).
            if (item != null) url = item.getAvatar();
        } else {
            url = conversation.getImage();
        }

        AppUtils.loadImage(ivAvatar, url);
        // Content sits at END for sent messages and START for received ones, putting sent bubbles
        // on the trailing side.
        llShare.setGravity(data.isSend() ? Gravity.END : Gravity.START);

        ivAvatar.setVisibility(data.isSend() ? View.GONE : View.VISIBLE);

        // If a received message is followed by another received one, the avatar becomes INVISIBLE,
        // keeping its space so the bubbles stay indented. The exception is a group chat where the
        // next sender differs, so only a sender's last message shows the face. adapterPosition + 2
        // <= size means a next index exists: with 5 items, index 3 checks index 4, while index 4
        // skips and keeps its avatar.
        if (!data.isSend()) {
            if (adapterPosition + 2 <= items.size()) {
                MessageModel itemNext = items.get(adapterPosition + 1);
                // find user
                if (itemNext.isSend() == data.isSend()) {
                    UserMessageModel itemNextUser = null;
                    if (conversation.isGroup()) {
                        itemNextUser = UserMessageHelper.findUser(itemNext.getUserOwn(),
                                conversation.getUserMessageModels());
                    }

                    // In a one-to-one chat the isGroup() test fails first, so itemNextUser, which
                    // stays null there, is never read.
                    ivAvatar.setVisibility(
                            conversation.isGroup() && itemNextUser.getId() != item.getId() ?
                                    View.VISIBLE : View.INVISIBLE);
                }

            }
        }

        // The label is hidden for stickers, time rows, one-to-one chats, sent messages and members
        // not found. Otherwise it shows the first word of the member's name, so "Ann Lee" becomes
        // "Ann", and an empty name gives an empty label.
        if (tvMember != null) {
            if (data.getType() == TYPE_MESSAGE_STICKER || data.getType() == TYPE_MESSAGE_TIME
                    || !conversation.isGroup() || data.isSend() || item == null) {
                tvMember.setVisibility(View.GONE);
            } else {
                String names = !TextUtils.isEmpty(item.getName()) ? item.getName().split(" ")[0] : "";
                tvMember.setText(names);
                // show tv_member or not
                if (adapterPosition == 1) {
                    tvMember.setVisibility(View.VISIBLE);
                } else {
                    MessageModel prevItem = items.get(adapterPosition - 1);

                    if (prevItem.isSend() || data.getType() == TYPE_MESSAGE_TIME) {
                        tvMember.setVisibility(View.VISIBLE);
                    } else {
                        UserMessageModel itemPrev = UserMessageHelper.findUser(prevItem.getUserOwn(), conversation.getUserMessageModels());
                        tvMember.setVisibility(item.getId() != itemPrev.getId() ? View.VISIBLE : View.GONE);
                    }
                }
            }
        }

        // status icon of sent messages
        if (data.isSend()) {
            ivStatus.setVisibility(View.VISIBLE);
            // Status codes: 1 and any unlisted value show the contact image, 2 shows
            // bg_round_0084f0, 3 shows ic_check_2 and 4 shows ic_check.
            if (data.getStatus() == 1) {
                AppUtils.loadImage(ivStatus, conversation.getImage());
            } else if (data.getStatus() == 2) {
                ivStatus.setImageResource(R.drawable.bg_round_0084f0);
            } else if (data.getStatus() == 3) {
                ivStatus.setImageResource(R.drawable.ic_check_2);
            } else if (data.getStatus() == 4) {
                ivStatus.setImageResource(R.drawable.ic_check);
            } else {
                AppUtils.loadImage(ivStatus, conversation.getImage());
            }
        }
        // This check sets visibility last. Only a sent message that is the final item shows its
        // status; every other row, received ones included, gets INVISIBLE, which keeps the space
        // reserved.
        if (data.isSend() && adapterPosition + 1 == items.size()) {
            ivStatus.setVisibility(View.VISIBLE);
        } else {
            ivStatus.setVisibility(View.INVISIBLE);
        }
    }
}
