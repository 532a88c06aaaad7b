/*
 * Runs the chat screen for one conversation. It builds its view tree from explicit lookups, loads
 * the conversation from the launching intent and lists its messages. It lets the user add sent or
 * received text, pictures, stickers, voice clips and type 2 rows, and edit the header and members.
 * The overridden hooks depend on each other's state: createContentView must fill binding before
 * getHeaderView, initViews must create saver before any click, and loadData must set conversation
 * and messages before onActivityResult or the header methods run. Changes go into the shared
 * conversation, are written through ConversationSaver, and the adapter is then told to rebind.
 */
package com.dornelia.fakemessenger.faketalk.ui.detailScreen;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.PopupMenu;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.adapter.MessageListAdapter;
import app.chat.detail.listeners.AddMessageCallback;
import app.chat.detail.listeners.CallbackWrapper;
import app.chat.detail.listeners.CancelClickListener;
import app.chat.detail.listeners.ConfirmDialogClickListener;
import app.chat.detail.listeners.ConversationMenuListener;
import app.chat.detail.listeners.ConversationSaver;
import app.chat.detail.listeners.HideDialogListener;
import app.chat.detail.listeners.MessageItemClickListener;
import app.chat.detail.listeners.PickAvatarCallable;
import app.chat.detail.listeners.SendMenuListener;
import app.chat.detail.listeners.SendTypeCallback;
import app.chat.detail.listeners.UserMessageListener;
import app.chat.util.UserMessageHelper;
import app.core.AppUtils;
import app.ui.dialog.RecordDialog;
import app.ui.dialog.SelectMemberDialog;
import app.ui.layout.ContactDetailBinding;
import app.ui.layout.ConversationScreenBinding;
import app.ui.layout.HeaderBinding;
import app.ui.layout.RoundedAvatarBinding;
import app.ui.media.BaseMediaActivity;
import app.util.HeaderHelper;

import com.dremag.fakemessenger.faketalk.R;
import com.dornelia.fakemessenger.faketalk.model.ConversationModel;
import com.dornelia.fakemessenger.faketalk.model.MessageModel;
import com.dornelia.fakemessenger.faketalk.ui.callScreen.CallActivity;
import com.dornelia.fakemessenger.faketalk.ui.selectSticker.StickerActivity;
import com.makeramen.roundedimageview.RoundedImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * The chat screen of the conversation passed in under "data select". messages is the
 * conversation's own message list and the adapter's items, with a type -1 header row at index 0
 * that ConversationSaver drops before storing.
 */
public class ConversationDetailActivity extends BaseMediaActivity implements View.OnClickListener {
    public ConversationScreenBinding binding;
    /** ScreenshotSaver draws its view, the whole screen. */
    public ConversationScreenBinding screenshotHolder;
    /**
     * The input bar. Its send button shows the like sticker whenever nothing is staged, because
     * clearPreview resets that icon.
     */
    public HeaderBinding composer;
    /**
     * The staged-picture strip. It is hidden and emptied by clearPreview, and its remove icon
     * reaches clearPreview through onClick.
     */
    public RoundedAvatarBinding preview;
    /**
     * Set in loadData from the intent extra; edits made on this screen reach storage only through
     * saver.
     */
    public ConversationModel conversation;
    public List<MessageModel> messages;
    /**
     * Adapter over messages. It holds the same list, so an add only needs a notify, not a new
     * adapter.
     */
    public MessageListAdapter messageList;
    /**
     * Null until initViews runs, so a save before that point would throw NullPointerException.
     */
    public ConversationSaver saver;
    /** Path of the picture staged in the preview, sent by the next send. */
    public String pendingImage;

    /**
     * Builds the three bindings by hand. The input bar and preview views are searched inside their
     * containers, the thirteen top-bar views inside layout_top, and the rest from the root. The
     * returned root is the content view, and binding is the handle every later method uses.
     */
    @Override
    public View createContentView() {
        // Any missing id aborts with an exception that names the resource.
        View view = getLayoutInflater().inflate(R.layout.activity_conversation_detail, null, false);
        // The layout's root must be a ConstraintLayout; any other root fails this cast with
        // ClassCastException.
        ConstraintLayout rootLayout = (ConstraintLayout) view;

        ConstraintLayout layoutInput = view.findViewById(R.id.layout_input);
        if (layoutInput == null) throw missingView(view, R.id.layout_input);
        AppCompatEditText edtInput = layoutInput.findViewById(R.id.edt_input);
        if (edtInput == null) throw missingView(view, R.id.edt_input);
        AppCompatImageView imImage = layoutInput.findViewById(R.id.im_image);
        if (imImage == null) throw missingView(view, R.id.im_image);
        AppCompatImageView imRecord = layoutInput.findViewById(R.id.im_record);
        if (imRecord == null) throw missingView(view, R.id.im_record);
        AppCompatImageView imSend = layoutInput.findViewById(R.id.im_send);
        if (imSend == null) throw missingView(view, R.id.im_send);
        AppCompatImageView imSticker = layoutInput.findViewById(R.id.im_sticker);
        if (imSticker == null) throw missingView(view, R.id.im_sticker);

        ConstraintLayout layoutPreview = view.findViewById(R.id.layout_preview);
        if (layoutPreview == null) throw missingView(view, R.id.layout_preview);
        RoundedImageView imPreview = layoutPreview.findViewById(R.id.im_preview);
        if (imPreview == null) throw missingView(view, R.id.im_preview);
        AppCompatImageView imRemove = layoutPreview.findViewById(R.id.im_remove);
        if (imRemove == null) throw missingView(view, R.id.im_remove);

        LinearLayout layoutTop = view.findViewById(R.id.layout_top);
        if (layoutTop == null) throw missingView(view, R.id.layout_top);
        CircleImageView imAvaGroup1 = layoutTop.findViewById(R.id.im_ava_group_1);
        if (imAvaGroup1 == null) throw missingView(view, R.id.im_ava_group_1);
        CircleImageView imAvaGroup2 = layoutTop.findViewById(R.id.im_ava_group_2);
        if (imAvaGroup2 == null) throw missingView(view, R.id.im_ava_group_2);
        AppCompatImageView imBack = layoutTop.findViewById(R.id.im_back);
        if (imBack == null) throw missingView(view, R.id.im_back);
        AppCompatImageView imCall = layoutTop.findViewById(R.id.im_call);
        if (imCall == null) throw missingView(view, R.id.im_call);
        AppCompatImageView imInfo = layoutTop.findViewById(R.id.im_info);
        if (imInfo == null) throw missingView(view, R.id.im_info);
        CircleImageView imInline = layoutTop.findViewById(R.id.im_inline);
        if (imInline == null) throw missingView(view, R.id.im_inline);
        CircleImageView imOutline = layoutTop.findViewById(R.id.im_outline);
        if (imOutline == null) throw missingView(view, R.id.im_outline);
        CircleImageView imStatus = layoutTop.findViewById(R.id.im_status);
        if (imStatus == null) throw missingView(view, R.id.im_status);
        AppCompatImageView imVideo = layoutTop.findViewById(R.id.im_video);
        if (imVideo == null) throw missingView(view, R.id.im_video);
        RelativeLayout llAvatarGroup = layoutTop.findViewById(R.id.ll_avatar_group);
        if (llAvatarGroup == null) throw missingView(view, R.id.ll_avatar_group);
        TextView tvName = layoutTop.findViewById(R.id.tv_name);
        if (tvName == null) throw missingView(view, R.id.tv_name);
        TextView tvStatus = layoutTop.findViewById(R.id.tv_status);
        if (tvStatus == null) throw missingView(view, R.id.tv_status);

        View lineTop = view.findViewById(R.id.line_top);
        if (lineTop == null) throw missingView(view, R.id.line_top);
        LinearLayout llAds = view.findViewById(R.id.ll_ads);
        if (llAds == null) throw missingView(view, R.id.ll_ads);
        RecyclerView rcvMessage = view.findViewById(R.id.rcv_message);
        if (rcvMessage == null) throw missingView(view, R.id.rcv_message);
        TextView tvBlock = view.findViewById(R.id.tv_block);
        if (tvBlock == null) throw missingView(view, R.id.tv_block);

        // Argument order decides which view each binding field refers to, so reordering these
        // silently rewires the click targets set in bindListeners.
        composer = new HeaderBinding(layoutInput, edtInput, imImage, imRecord, imSend, imSticker);
        preview = new RoundedAvatarBinding(layoutPreview, layoutPreview, imPreview, imRemove);
        ContactDetailBinding details = new ContactDetailBinding(layoutTop, imAvaGroup1, imAvaGroup2, imBack, imCall,
                imInfo, imInline, imOutline, imStatus, imVideo, llAvatarGroup, tvName, tvStatus);
        // The root is passed twice, as root and as view; both are the same object.
        binding = new ConversationScreenBinding(rootLayout, rootLayout, composer, preview, details, lineTop, llAds,
                rcvMessage, tvBlock);
        // screenshotHolder is the same object as binding, not a second inflation.
        screenshotHolder = binding;
        return rootLayout;
    }

    /**
     * Returns the exception instead of throwing it, so each caller writes throw and the branch
     * visibly ends. The message carries the package:type/entry resource name rather than the raw
     * id number.
     */
    private static NullPointerException missingView(View root, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    /**
     * Returns the root built by createContentView, so it is only meaningful after that call.
     */
    @Override
    public View getHeaderView() {
        return binding.root;
    }

    @Override
    public void initViews() {
        // Every listener action waits for the saver, so it is made first.
        saver = new ConversationSaver(this);
        HeaderHelper.setup(binding.root, this);
    }

    @Override
    public void bindListeners() {
        // Each view sends its click to onClick, which picks the action by view id. A view whose id
        // matches no case falls to default and does nothing.
        binding.details.icon.setOnClickListener(this);
        binding.details.icon2.setOnClickListener(this);
        binding.details.icon3.setOnClickListener(this);
        binding.details.icon4.setOnClickListener(this);
        composer.pictureIcon.setOnClickListener(this);
        composer.voiceIcon.setOnClickListener(this);
        composer.sendButton.setOnClickListener(this);
        composer.stickerIcon.setOnClickListener(this);
        preview.icon.setOnClickListener(this);
    }

    @Override
    public void loadData() {
        // A missing extra makes the next line throw NullPointerException, and an extra of another
        // type fails this cast.
        conversation = (ConversationModel) getIntent().getSerializableExtra("data select");
        messages = conversation.getMessageModels();
        // The header row is never stored, so it is put back at index 0 when it is absent.
        if (messages.isEmpty() || messages.get(0).getType() != -1) {
            // Example: a stored list [text, text] becomes [header, text, text], and an empty list
            // becomes [header].
            MessageModel header = UserMessageHelper.createMessage("", -1);
            // Counted as sent: the rows' neighbour rules look up the member of a received one.
            header.setSend(true);
            messages.add(0, header);
        }
        // The adapter gets the same list object, so later adds to messages appear after a notify.
        messageList = new MessageListAdapter(this, conversation, messages);
        messageList.listener4 = new MessageItemClickListener(this);
        binding.list.setAdapter(messageList);
        // Both calls read conversation, so they must run after it has been set above.
        updateHeader();
        updateBlockState(conversation.isBlock());
        // The header row keeps size at least 1, so the position is never negative. For example, a
        // header plus 20 messages scrolls to position 20, the newest.
        binding.list.scrollToPosition(messages.size() - 1);
    }

    /** The back press and the back icon, which calls this, store every change made here before the list reloads. */
    @Override
    public void onBackPressed() {
        saver.saveConversation(conversation);
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.im_back:
                onBackPressed();
                break;
            case R.id.im_call:
                // The call screen receives the conversation under the same key that loadData
                // reads.
                startActivity(new Intent(this, CallActivity.class).putExtra("data select", conversation));
                break;
            case R.id.im_info: {
                PopupMenu popup = new PopupMenu(this, view);
                popup.getMenuInflater().inflate(R.menu.menu_conversation_detail, popup.getMenu());
                popup.setOnMenuItemClickListener(new ConversationMenuListener(this));
                popup.show();
                break;
            }
            case R.id.im_video:
                // Asks before saving a screenshot. Only the positive button acts; cancel uses a
                // shared listener instance.
                new AlertDialog.Builder(this)
                        .setMessage(R.string.save_screenshot)
                        .setPositiveButton(R.string.ok, new ConfirmDialogClickListener(this))
                        .setNegativeButton(R.string.cancel, CancelClickListener.INSTANCE)
                        .show();
                break;
            case R.id.im_image:
                // A failed permission request is only logged.
                try {
                    requestStoragePermission(new PickAvatarCallable(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.im_record: {
                // All options are filled before the dialog is built; the recorded clip comes back
                // through SendTypeCallback with this activity.
                RecordDialog.RecordOptions options = new RecordDialog.RecordOptions();
                options.title = getString(R.string.voice_clip);
                options.positiveText = getString(R.string.ok);
                options.callback = new SendTypeCallback(this);
                options.negativeText = getString(R.string.cancel);
                options.dismissListener = HideDialogListener.INSTANCE;
                new RecordDialog(options).show(getSupportFragmentManager(), RecordDialog.class.getName());
                break;
            }
            case R.id.im_sticker:
                // Request code 1259 is matched in onActivityResult, which turns the returned
                // sticker into a message.
                startActivityForResult(new Intent(this, StickerActivity.class), 1259);
                break;
            case R.id.im_send: {
                // Send or receive; SendMessageCallback then takes the staged picture, the typed
                // text or else the like sticker.
                PopupMenu popup = new PopupMenu(this, view);
                popup.getMenuInflater().inflate(R.menu.menu_send_message, popup.getMenu());
                popup.setOnMenuItemClickListener(new SendMenuListener(this));
                popup.show();
                break;
            }
            case R.id.im_remove:
                clearPreview();
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled screen returns no data and changes nothing.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        // For 1258, the returned text becomes a type 2 row appended at the end. For example,
        // messages of size 5 grows to 6, with the new row at index 5.
        if (requestCode == 1258) {
            MessageModel dateTime = UserMessageHelper.createMessage(data.getStringExtra("result data"), 2);
            // Counted as sent, like the header row: it has no member to look up.
            dateTime.setSend(true);
            messages.add(dateTime);
        } else if (requestCode == 1259) {
            // The extra "type send" defaults to false, so a result without it counts as received
            // and, in a group, opens the member picker.
            AddMessageCallback callback = new AddMessageCallback(this, data.getStringExtra("message content"),
                    data.getBooleanExtra("type send", false));
            // AddMessageCallback does not save, so the sticker is saved once it is added.
            sendMessage(callback.send, member -> {
                callback.onUserMessage(member);
                saver.saveConversation(conversation);
            });
            // Returns early because the save lives in the lambda, which in a group runs only after
            // a member is picked. The shared save below would run before the sticker was added.
            return;
        } else if (requestCode == 1260) {
            // The fields are copied so that messages stays the list the adapter shows.
            ConversationModel result = (ConversationModel) data.getSerializableExtra("result data");
            // Only these four fields are taken from the returned conversation; its message list is
            // ignored.
            conversation.setName(result.getName());
            conversation.setActive(result.isActive());
            conversation.setTimeActiveAgo(result.getTimeActiveAgo());
            conversation.setColor(result.getColor());
            updateHeader();
        } else if (requestCode == 1261) {
            ConversationModel result = (ConversationModel) data.getSerializableExtra("result data");
            // Replaces the member list with the returned one, then updateHeader redraws from the
            // changed conversation.
            conversation.setUserMessageModels(result.getUserMessageModels());
            updateHeader();
        } else {
            // Any other request code leaves without saving or refreshing.
            return;
        }
        // Shared ending for 1258, 1260 and 1261: store once, then rebind and scroll to the newest
        // row.
        saver.saveConversation(conversation);
        refreshMessages();
    }

    /**
     * Hands the owner of a new message to the callback: in a group a received message asks which
     * member sent it, otherwise the callback gets null and the conversation owns the message.
     */
    public void sendMessage(boolean send, UserMessageListener callback) {
        // Example: in a group, a received message (send false) opens the member picker, and the
        // callback runs later through CallbackWrapper. A sent message, or any message in a
        // one-to-one chat, calls back at once with null, before this method returns.
        if (conversation.isGroup() && !send) {
            SelectMemberDialog.SelectMemberArgs args = new SelectMemberDialog.SelectMemberArgs();
            args.members = conversation.getUserMessageModels();
            args.listener = new CallbackWrapper(callback);
            new SelectMemberDialog(args).show(getSupportFragmentManager(), SelectMemberDialog.class.getName());
        } else {
            callback.onUserMessage(null);
        }
    }

    public void refreshMessages() {
        // Rebinds every row rather than notifying a single insert, so any change to messages
        // shows, not only an append.
        messageList.notifyDataSetChanged();
        binding.list.scrollToPosition(messages.size() - 1);
    }

    public void clearPreview() {
        // Hiding the strip and clearing pendingImage together keep the next send from taking a
        // removed picture.
        preview.container.setVisibility(View.GONE);
        pendingImage = null;
        composer.sendButton.setImageResource(R.drawable.sticker_like);
    }

    /** A blocked conversation shows the notice in place of the composer. */
    public void updateBlockState(boolean blocked) {
        // Example: blocked true shows the notice and hides the composer, and false does the
        // reverse.
        binding.status.setVisibility(blocked ? View.VISIBLE : View.GONE);
        composer.root.setVisibility(blocked ? View.GONE : View.VISIBLE);
    }

    /**
     * Fills the toolbar: the name, the picture (the two group avatars for a group, as in the
     * conversation list) and the active status.
     */
    public void updateHeader() {
        ContactDetailBinding details = binding.details;
        details.label.setText(conversation.getName());
        if (conversation.isActive()) {
            details.label2.setText(getString(R.string.active_now));
        } else {
            // TextUtils.isEmpty covers both null and "", so a missing time gives an empty line. A
            // value such as "5m" is filled into the active_time_ago pattern.
            details.label2.setText(TextUtils.isEmpty(conversation.getTimeActiveAgo()) ? ""
                    : getString(R.string.active_time_ago, conversation.getTimeActiveAgo()));
        }
        // avatar5 is shown only while the conversation is active, for both group and single chats.
        details.avatar5.setVisibility(conversation.isActive() ? View.VISIBLE : View.GONE);
        if (conversation.isGroup()) {
            // Each branch sets the visibility of every picture view it uses, so a redraw after an
            // edit leaves nothing from the previous state.
            details.avatar3.setVisibility(View.GONE);
            details.avatar4.setVisibility(View.GONE);
            details.row.setVisibility(View.VISIBLE);
            AppUtils.loadGroupAvatars(details.avatar, details.avatar2, conversation);
        } else {
            details.row.setVisibility(View.GONE);
            details.avatar4.setVisibility(View.VISIBLE);
            // Active: the round background rings the picture on top of it, as in the list.
            if (conversation.isActive()) {
                details.avatar4.setImageResource(R.drawable.bg_round_0084f0);
                details.avatar3.setVisibility(View.VISIBLE);
                AppUtils.loadImage(details.avatar3, conversation.getImage());
            } else {
                // When inactive, the picture goes straight into avatar4, replacing any round
                // background the active branch set earlier.
                details.avatar3.setVisibility(View.GONE);
                AppUtils.loadImage(details.avatar4, conversation.getImage());
            }
        }
    }
}
