/*
 * Tests the chat screen end to end. It covers opening a stored conversation and sending or
 * receiving texts, likes, pictures, stickers, voice clips and date separators. It also covers the
 * per-message menu and how rows are drawn: bubble shapes, status icons, avatars and member names.
 * Each test creates a chat through the main screen, opens it by tapping its row, and drives menus
 * by calling their listeners with RoboMenuItem ids instead of real popups. Persistence is checked
 * by starting a new main screen and reading or reopening its first conversation. The header is row
 * 0, so the first message is row 1.
 */
package com.dornelia.fakemessenger.faketalk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.adapter.MessageListAdapter;
import app.chat.detail.listeners.ConversationMenuListener;
import app.chat.detail.listeners.MessageMenuListener;
import app.chat.detail.listeners.SendMenuListener;
import app.conversation.ConversationManager;
import app.sticker.StickerMenuListener;
import app.ui.datetime.DateSetHandler;
import app.ui.datetime.TimeSetHandler;
import app.ui.dialog.EditMessageDialog;
import app.ui.dialog.EditProfileDialog;
import app.ui.dialog.RecordDialog;
import app.ui.dialog.SelectMemberDialog;

import com.dornelia.fakemessenger.faketalk.model.ConversationModel;
import com.dornelia.fakemessenger.faketalk.model.MessageModel;
import com.dornelia.fakemessenger.faketalk.model.UserMessageModel;
import com.dornelia.fakemessenger.faketalk.ui.addDateTimeScreen.DateTimeActivity;
import com.dornelia.fakemessenger.faketalk.ui.detailScreen.ConversationDetailActivity;
import com.dornelia.fakemessenger.faketalk.ui.mainScreen.MainActivity;
import com.dornelia.fakemessenger.faketalk.ui.selectSticker.StickerActivity;
import com.dremag.fakemessenger.faketalk.R;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The chat screen (J7-J11), opened by tapping its row in the conversation list, and its row rules. */
@RunWith(RobolectricTestRunner.class)
public class ChatScreenTest {
    /**
     * Expected bubble backgrounds: the plain names are right-side shapes for messages sent as me,
     * the L_ names are for received messages, and SINGLE is for a lone text on either side.
     */
    private static final int TOP = R.drawable.bg_chat_right_top, CENTER = R.drawable.bg_chat_right_center,
            BOTTOM = R.drawable.bg_chat_right_bottom, L_TOP = R.drawable.bg_chat_left_top,
            L_CENTER = R.drawable.bg_chat_left_center, L_BOTTOM = R.drawable.bg_chat_left_bottom,
            SINGLE = R.drawable.bg_chat_single;

    private static ConversationDetailActivity open(MainActivity main) {
        // Tapping row 0 of the conversation list starts the chat for a result; its intent is
        // re-delivered to a fully set up ConversationDetailActivity.
        TestSupport.row(main.binding.list2, 0).performClick();
        Intent started = shadowOf(main).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(ConversationDetailActivity.class, TestSupport.delivered(started)).setup().get();
    }

    private static ConversationDetailActivity newChat(String name, boolean group) {
        // An empty main screen guarantees the new chat is row 0.
        MainActivity main = TestSupport.startMainEmpty();
        TestSupport.create(main, name, group);
        return open(main);
    }

    /** The stored messages of the only conversation, as a restarted app reads them. */
    private static List<MessageModel> stored() {
        return TestSupport.startMain().verticalAdapter.items.get(0).getMessageModels();
    }

    /** Types the text (empty for the like) and picks "send as me" or "receive" in the send button's menu. */
    private static void send(ConversationDetailActivity chat, String text, boolean asMe) {
        chat.composer.input.setText(text);
        chat.composer.sendButton.performClick();
        // The send button opens a menu; the choice goes straight to SendMenuListener, and idling
        // lets the list update.
        new SendMenuListener(chat).onMenuItemClick(new RoboMenuItem(asMe ? R.id.menu_send : R.id.menu_receive));
        TestSupport.idle();
    }

    private static void menu(ConversationDetailActivity chat, int position, int item) {
        // The position is a list position, and the model comes from chat.messages at the same
        // index, so both count the header as 0.
        new MessageMenuListener(chat, position, chat.messages.get(position)).onMenuItemClick(new RoboMenuItem(item));
        TestSupport.idle();
    }

    /** Members come back from the add-member screen (1261). */
    private static void addMembers(ConversationDetailActivity chat, String... names) {
        // Ids are 100 + index, so the first name gets 100 and the second 101; only the members
        // list is set on the conversation returned under "result data".
        new ConversationMenuListener(chat).onMenuItemClick(new RoboMenuItem(R.id.menu_add_member));
        Intent started = shadowOf(chat).getNextStartedActivityForResult().intent;
        ConversationModel result = new ConversationModel();
        List<UserMessageModel> members = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            UserMessageModel member = new UserMessageModel();
            member.setId(100 + i);
            member.setName(names[i]);
            members.add(member);
        }
        result.setUserMessageModels(members);
        shadowOf(chat).receiveResult(started, Activity.RESULT_OK, new Intent().putExtra("result data", result));
    }

    /** "Receive" in a group, then the member picked in the dialog. */
    private static void receiveFrom(ConversationDetailActivity chat, String text, int member) {
        // In a group, "receive" opens SelectMemberDialog; the row at the member's index is tapped
        // and the list is left to update.
        send(chat, text, false);
        TestSupport.row(dialog(chat, SelectMemberDialog.class).binding.list, member).performClick();
        TestSupport.idle();
    }

    /** The date/time screen started from the chat menu (1258). */
    private static DateTimeActivity openDateTime(ConversationDetailActivity chat) {
        new ConversationMenuListener(chat).onMenuItemClick(new RoboMenuItem(R.id.menu_add_date_time));
        // peek leaves the intent queued, so returnResult can later take it as the next
        // started-for-result intent.
        Intent started = shadowOf(chat).peekNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(DateTimeActivity.class, started).setup().get();
    }

    private static void returnResult(ConversationDetailActivity chat, Activity screen) {
        // Pops the oldest started-for-result intent and delivers the child screen's own result
        // code and data to the chat for it.
        Intent started = shadowOf(chat).getNextStartedActivityForResult().intent;
        shadowOf(chat).receiveResult(started, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    @SuppressWarnings("unchecked")
    private static <T> T dialog(FragmentActivity activity, Class<T> type) {
        // Idling first commits pending fragment transactions; the fragment is then found by its
        // class-name tag, or null once dismissed.
        TestSupport.idle();
        return (T) activity.getSupportFragmentManager().findFragmentByTag(type.getName());
    }

    @SuppressWarnings("unchecked")
    private static <T extends RecyclerView.ViewHolder> T holder(ConversationDetailActivity chat, int position) {
        // The row lookup's return value is dropped; it runs only for its effect on the list before
        // the holder is fetched.
        TestSupport.row(chat.binding.list, position);
        return (T) chat.binding.list.findViewHolderForAdapterPosition(position);
    }

    private static MessageListAdapter.TextViewHolder row(ConversationDetailActivity chat, int position) {
        return holder(chat, position);
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    private static int res(View view) {
        // Reads the resource id a drawable was created from: an ImageView's image, or any other
        // view's background.
        return shadowOf(view instanceof ImageView ? ((ImageView) view).getDrawable() : view.getBackground())
                .getCreatedFromResId();
    }

    private static void assertShapes(ConversationDetailActivity chat, int from, int... shapes) {
        for (int i = 0; i < shapes.length; i++) {
            // A 0 entry skips that row, used for likes and separators; the assertion message names
            // the failing row.
            if (shapes[i] != 0) assertEquals("row " + (from + i), shapes[i], res(row(chat, from + i).binding.tvContent));
        }
    }

    private static void assertVisibility(ConversationDetailActivity chat, boolean avatar, int from, int... values) {
        for (int i = 0; i < values.length; i++) {
            MessageListAdapter.TextViewHolder row = row(chat, from + i);
            // avatar true checks the avatar view, false the status icon.
            assertEquals("row " + (from + i), values[i], (avatar ? row.binding.imAvatar : row.binding.imStatus).getVisibility());
        }
    }

    @Test
    public void j7_opensTheStoredConversation() {
        MainActivity main = TestSupport.startMainEmpty();
        TestSupport.create(main, "Ann Lee", false);
        ConversationModel conversation = main.verticalAdapter.items.get(0);
        // Four messages are put on the model directly and then written through
        // ConversationManager, so the reopened chat finds them.
        conversation.getMessageModels().add(TestSupport.message(1, "hi", true, conversation.getId()));
        conversation.getMessageModels().add(TestSupport.message(1, "there", true, conversation.getId()));
        conversation.getMessageModels().add(TestSupport.message(1, "yo", false, conversation.getId()));
        conversation.getMessageModels().add(TestSupport.message(1, "ok", true, conversation.getId()));
        new ConversationManager(null).updateStatus(conversation, 1);

        // A new main screen reopens the chat from storage.
        ConversationDetailActivity chat = open(TestSupport.startMain());
        assertEquals("Ann Lee", text(chat.binding.details.label));
        assertEquals("Active now", text(chat.binding.details.label2));
        assertEquals(View.VISIBLE, chat.binding.details.avatar3.getVisibility());
        // details.row stays hidden in a one-to-one chat; the group test shows it once members
        // exist.
        assertEquals(View.GONE, chat.binding.details.row.getVisibility());
        MessageListAdapter.HeaderViewHolder header = holder(chat, 0);
        assertEquals(View.VISIBLE, header.binding.llHeader.getVisibility());
        assertEquals("Ann Lee", text(header.binding.tvName2));
        assertEquals("Lives in the UK", text(header.binding.tvLiveIn));
        assertEquals("Friends on Facebook", text(header.binding.tvFriendOn));
        // The header plus the four stored messages.
        assertEquals(5, chat.messageList.getItemCount());
        assertEquals("hi", text(row(chat, 1).binding.tvContent));
    }

    /** In the start command's graphics mode, where reading the picture's size needs java.io opened. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void j8_sendsTextLikeAndPictureAsMeOrAsThem() throws Exception {
        ConversationDetailActivity chat = newChat("Bo", false);
        // Sending "Hello" as me clears the input; the empty text, received, becomes a like.
        send(chat, "Hello", true);
        assertEquals("", text(chat.composer.input));
        send(chat, "", false);

        // A small 40 x 20 PNG in the cache directory serves as the picked image.
        File png = new File(chat.getCacheDir(), "pick.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Storage permissions are granted first so the picture icon goes straight to the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        chat.composer.pictureIcon.performClick();
        Intent picker = shadowOf(chat).getNextStartedActivityForResult().intent;
        shadowOf(chat).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        Intent crop = shadowOf(chat).getNextStartedActivityForResult().intent;
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
        shadowOf(chat).receiveResult(crop, Activity.RESULT_OK, shadowOf(cropper).getResultIntent());
        // After cropping, the picture waits in the preview, the send button shows its send icon,
        // and the cropped path is kept in pendingImage.
        assertEquals(View.VISIBLE, chat.preview.container.getVisibility());
        assertEquals(R.drawable.ic_send, res(chat.composer.sendButton));
        String picture = chat.pendingImage;
        // Sending with a pending picture sends the picture, clears the preview and leaves the
        // typed text in the input.
        send(chat, "stays typed", true);
        assertEquals(View.GONE, chat.preview.container.getVisibility());
        assertEquals("stays typed", text(chat.composer.input));

        chat = open(TestSupport.startMain());
        List<MessageModel> saved = chat.messages;
        // The header plus three messages: type 1 is the sent text, type 4 is the like (stored as
        // sticker_like and received), and type 5 is the picture, whose content is the pending
        // path.
        assertEquals(4, saved.size());
        assertEquals(1, saved.get(1).getType());
        assertTrue(saved.get(1).isSend());
        assertEquals("Hello", text(row(chat, 1).binding.tvContent));
        assertEquals(4, saved.get(2).getType());
        assertEquals("sticker_like", saved.get(2).getChatContent());
        assertFalse(saved.get(2).isSend());
        assertEquals(5, saved.get(3).getType());
        assertEquals(picture, saved.get(3).getChatContent());
        MessageListAdapter.ImageViewHolder image = holder(chat, 3);
        assertEquals(View.VISIBLE, image.binding.llIconLeft.getVisibility());
    }

    @Test
    public void j8_groupReceiveAsksWhichMemberAndSendAsMeWorks() {
        ConversationDetailActivity chat = newChat("Team", true);
        addMembers(chat, "Bob Smith", "Cat");
        // With members added, the group toolbar row becomes visible.
        assertEquals(View.VISIBLE, chat.binding.details.row.getVisibility());
        // Cat, the second member, sends "hey"; then a message goes out as me.
        receiveFrom(chat, "hey", 1);
        send(chat, "hi all", true);

        List<MessageModel> saved = stored();
        // The received message records its sender's id: Cat got 100 + 1.
        assertEquals(101, saved.get(0).getUserOwn());
        assertFalse(saved.get(0).isSend());
        assertTrue(saved.get(1).isSend());
        // The received row carries the sender's name, the sent row has none, and the last sent row
        // shows its status icon.
        assertEquals("Cat", text(row(chat, 1).binding.tvMember));
        assertEquals(View.VISIBLE, row(chat, 1).binding.tvMember.getVisibility());
        assertEquals(View.GONE, row(chat, 2).binding.tvMember.getVisibility());
        assertVisibility(chat, false, 2, View.VISIBLE);
    }

    @Test
    public void j9_stickerPickerSendsOrReceivesASticker() {
        ConversationDetailActivity chat = newChat("Di", false);
        // peek keeps the picker's intent queued for returnResult.
        chat.composer.stickerIcon.performClick();
        Intent started = shadowOf(chat).peekNextStartedActivityForResult().intent;
        StickerActivity picker = Robolectric.buildActivity(StickerActivity.class, started).setup().get();
        assertEquals(276, picker.adapter.getItemCount());
        TestSupport.row(picker.binding.list, 2).performClick();
        // Row 2 is tapped and "receive" is chosen; the picker finishes with that sticker as its
        // result.
        new StickerMenuListener(picker, 2).onMenuItemClick(new RoboMenuItem(R.id.menu_receive));
        assertTrue(picker.isFinishing());
        returnResult(chat, picker);

        MessageModel sticker = stored().get(0);
        assertEquals(4, sticker.getType());
        // The sticker is stored as type 4 with content z3 and marked received, so its row shows
        // the contact avatar.
        assertEquals("z3", sticker.getChatContent());
        assertFalse(sticker.isSend());
        MessageListAdapter.StickerViewHolder row = holder(chat, 1);
        assertEquals(View.VISIBLE, row.binding.imAvatar.getVisibility());
    }

    @Test
    public void j10_voiceClipAndDateSeparator() {
        ConversationDetailActivity chat = newChat("Ed", false);
        chat.composer.voiceIcon.performClick();
        RecordDialog record = dialog(chat, RecordDialog.class);
        assertEquals("Voice clip", text(record.binding.label3));
        // The duration is typed, rd_receive marks the clip as received, and label2 confirms and
        // closes the dialog.
        record.binding.editField.setText("0:42");
        record.binding.root.findViewById(R.id.rd_receive).performClick();
        record.binding.label2.performClick();
        assertNull(dialog(chat, RecordDialog.class));
        MessageListAdapter.RecordViewHolder clip = holder(chat, 1);
        assertEquals("0:42", text(clip.binding.tvData));
        assertEquals(View.VISIBLE, clip.binding.imShareRight.getVisibility());

        DateTimeActivity dateTime = openDateTime(chat);
        // Yearly mode shows the full date; each picker dialog is answered through its positive
        // button.
        dateTime.binding.rdYearly.performClick();
        dateTime.binding.btnSetDate.performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month is zero-based, so 2 means March and the date reads Mar 05, 2024; 21:05 on the
        // 12-hour clock reads 09:05 PM.
        date.updateDate(2024, 2, 5);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        dateTime.binding.btnSetTime.performClick();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(21, 5);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        assertEquals("Mar 05, 2024 at 09:05 PM", text(dateTime.binding.tvPreview));
        dateTime.binding.btnSave.performClick();
        returnResult(chat, dateTime);
        // The header is at 0, the clip at 1 and the separator at 2.
        MessageListAdapter.DateTimeViewHolder separator = holder(chat, 2);
        assertEquals("Mar 05, 2024 at 09:05 PM", text(separator.binding.tvDatetime));

        List<MessageModel> saved = stored();
        // Stored as type 3 for the received voice clip and type 2 for the date separator.
        assertEquals(3, saved.get(0).getType());
        assertFalse(saved.get(0).isSend());
        assertEquals(2, saved.get(1).getType());
    }

    @Test
    public void j11_messageMenuAndProfileHeader() {
        ConversationDetailActivity chat = newChat("Flo Ray", false);
        send(chat, "one", true);
        send(chat, "two", false);
        send(chat, "three", true);

        // The bubble is tapped as a user would, but the choice itself goes through
        // MessageMenuListener.
        row(chat, 1).binding.tvContent.performClick();
        menu(chat, 1, R.id.menu_edit);
        EditMessageDialog edit = dialog(chat, EditMessageDialog.class);
        assertEquals("one", text(edit.binding.editField));
        edit.binding.editField.setText("uno");
        edit.binding.label2.performClick();
        assertEquals("uno", text(row(chat, 1).binding.tvContent));

        // Removing the received message at row 2 keeps a row naming the contact, drawn with the
        // single removed-bubble background.
        menu(chat, 2, R.id.menu_remove_message);
        MessageListAdapter.RemoveViewHolder removed = holder(chat, 2);
        assertEquals("Flo Ray removed a message", text(removed.binding.tvContent));
        assertEquals(R.drawable.bg_remove_single, res(removed.binding.tvContent));
        // Row 3 is set seen, then icon is clicked and the chat is reopened from storage; the
        // removed row and status 1 are both still there.
        menu(chat, 3, R.id.menu_set_seen);
        chat.binding.details.icon.performClick();
        chat = open(TestSupport.startMain());
        removed = holder(chat, 2);
        assertEquals("Flo Ray removed a message", text(removed.binding.tvContent));
        assertEquals(1, chat.messages.get(3).getStatus());
        // "Not send" is chosen and the screen left with back; the reopened chat shows ic_check_2
        // on row 3.
        menu(chat, 3, R.id.menu_not_send);
        chat.onBackPressed();
        chat = open(TestSupport.startMain());
        assertEquals(R.drawable.ic_check_2, res(row(chat, 3).binding.imStatus));
        // Deleting row 3 leaves the header and two rows; storage keeps two messages, the first
        // being the edited "uno".
        menu(chat, 3, R.id.menu_delete);
        assertEquals(3, chat.messageList.getItemCount());
        assertEquals(2, stored().size());
        assertEquals("uno", stored().get(0).getChatContent());

        MessageListAdapter.HeaderViewHolder header = holder(chat, 0);
        // Tapping the header opens the profile dialog prefilled with the defaults; its positive
        // button saves both fields to the header and to storage.
        header.binding.llHeader.performClick();
        EditProfileDialog profile = dialog(chat, EditProfileDialog.class);
        assertEquals("Lives in the UK", text(profile.binding.edtLiveIn));
        profile.binding.edtLiveIn.setText("Lives in Oslo");
        profile.binding.edtFriendOn.setText("Friends since 2019");
        profile.binding.tvPositive.performClick();
        header = holder(chat, 0);
        assertEquals("Lives in Oslo", text(header.binding.tvLiveIn));
        assertEquals("Friends since 2019", text(header.binding.tvFriendOn));
        assertEquals("Lives in Oslo", TestSupport.startMain().verticalAdapter.items.get(0).getLiveIn());
    }

    /** Runs of texts get top / center / bottom, a lone one single; a like or a date separator ends a run. */
    @Test
    public void bubbleShapesFollowRunsOfSentAndReceivedTexts() {
        ConversationDetailActivity chat = newChat("Gus", false);
        // Traced row by row. Received a and b give L_TOP and L_BOTTOM, and sent c, d and e give
        // TOP, CENTER and BOTTOM. The sent empty text is a like (0, unchecked) and ends the run,
        // so f stands alone as SINGLE. Received g, h and i give L_TOP, L_CENTER and L_BOTTOM. The
        // received like ends that run, leaving j SINGLE.
        String[] texts = {"a", "b", "c", "d", "e", "", "f", "g", "h", "i", "", "j"};
        boolean[] mine = {false, false, true, true, true, true, true, false, false, false, false, false};
        for (int i = 0; i < texts.length; i++) send(chat, texts[i], mine[i]);
        // Delivering a 1258 result directly adds a date separator at row 13; k and l after it
        // start a new run, L_TOP then L_BOTTOM.
        chat.onActivityResult(1258, Activity.RESULT_OK, new Intent().putExtra("result data", "Today"));
        send(chat, "k", false);
        send(chat, "l", false);
        assertShapes(chat, 1, L_TOP, L_BOTTOM, TOP, CENTER, BOTTOM, 0, SINGLE, L_TOP, L_CENTER, L_BOTTOM, 0, SINGLE,
                0, L_TOP, L_BOTTOM);
    }

    /** Only the last row, when sent, shows the status icon: seen = contact picture, else one icon per status. */
    @Test
    public void statusIconOnlyOnTheLastSentMessage() {
        ConversationDetailActivity chat = newChat("Hal", false);
        send(chat, "a", true);
        send(chat, "b", true);
        // Of a and b, only b, the last row, shows its status.
        assertVisibility(chat, false, 1, View.INVISIBLE, View.VISIBLE);
        menu(chat, 2, R.id.menu_set_received);
        // Received shows the round status background and not received shows the check. Seen shows
        // the contact picture, here the default user drawable since the chat has none; idleGlide
        // lets that picture load.
        assertEquals(R.drawable.bg_round_0084f0, res(row(chat, 2).binding.imStatus));
        menu(chat, 2, R.id.menu_not_received);
        assertEquals(R.drawable.ic_check, res(row(chat, 2).binding.imStatus));
        menu(chat, 2, R.id.menu_set_seen);
        TestSupport.idleGlide();
        assertEquals(R.drawable.ic_user_default, res(row(chat, 2).binding.imStatus));
        // Once a received message is last, no row shows a status.
        send(chat, "c", false);
        assertVisibility(chat, false, 1, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE);
    }

    /** The avatar marks the end of a received run (per member in a group), the member name its top. */
    @Test
    public void avatarEndsAndMemberNameStartsAReceivedRun() {
        ConversationDetailActivity chat = newChat("Ivy", false);
        send(chat, "a", false);
        send(chat, "b", false);
        send(chat, "c", true);
        send(chat, "d", false);
        // a and b are received: a keeps the avatar's space (INVISIBLE) and b, ending the run,
        // shows it. Sent c has no avatar (GONE), and d ends a run of its own.
        assertVisibility(chat, true, 1, View.INVISIBLE, View.VISIBLE, View.GONE, View.VISIBLE);

        chat = newChat("Crew", true);
        addMembers(chat, "Bob Smith", "Cat");
        // a is from Bob and b and c from Cat, so a ends Bob's run and shows his avatar, b sits
        // inside Cat's run and c ends it. The separator then takes row 4 and d row 5.
        receiveFrom(chat, "a", 0);
        receiveFrom(chat, "b", 1);
        receiveFrom(chat, "c", 1);
        chat.onActivityResult(1258, Activity.RESULT_OK, new Intent().putExtra("result data", "Today"));
        receiveFrom(chat, "d", 1);
        assertVisibility(chat, true, 1, View.VISIBLE, View.INVISIBLE, View.VISIBLE);
        // The member "Bob Smith" is labelled "Bob".
        assertEquals("Bob", text(row(chat, 1).binding.tvMember));
        // Member names mark the top of each run. Row 1 is Bob and row 2 is Cat's first, while row
        // 3 is hidden and row 4, the separator, is skipped (0). Row 5 shows the name again because
        // the separator broke the run.
        int[] names = {View.VISIBLE, View.VISIBLE, View.GONE, 0, View.VISIBLE};
        for (int i = 0; i < names.length; i++) {
            if (names[i] != 0) assertEquals("row " + (i + 1), names[i], row(chat, i + 1).binding.tvMember.getVisibility());
        }
    }

    /** Daily shows the time alone, monthly "MMM dd at", yearly "MMM dd, yyyy at"; 12 h "hh:mm a", 24 h "HH:mm". */
    @Test
    public void dateTimePreviewFollowsModeAndClock() {
        DateTimeActivity screen = Robolectric.buildActivity(DateTimeActivity.class,
                new Intent().putExtra("data select", "#ffee58")).setup().get();
        // Date and time are set through the handlers the pickers call. Month 0 is January, giving
        // Jan 09. Daily mode shows only 07:30 AM and hides the date row.
        new DateSetHandler(screen).onDateSet(null, 2024, 0, 9);
        new TimeSetHandler(screen).onTimeSet(null, 7, 30);
        assertEquals("07:30 AM", text(screen.binding.tvPreview));
        assertEquals(View.GONE, screen.binding.llSetDate.getVisibility());
        screen.binding.rdFormat24.performClick();
        assertEquals("07:30", text(screen.binding.tvPreview));
        screen.binding.rdMonthly.performClick();
        assertEquals("Jan 09 at 07:30", text(screen.binding.tvPreview));
        assertEquals(View.VISIBLE, screen.binding.llSetDate.getVisibility());
        screen.binding.rdYearly.performClick();
        assertEquals("Jan 09, 2024 at 07:30", text(screen.binding.tvPreview));
        screen.binding.btnSetTime.performClick();
        // With the 24-hour radio on, the time picker opens in 24-hour view.
        assertTrue(shadowOf((TimePickerDialog) ShadowDialog.getLatestDialog()).getIs24HourView());
        screen.binding.rdFormat12.performClick();
        // 00:05 on the 12-hour clock reads 12:05 AM.
        new TimeSetHandler(screen).onTimeSet(null, 0, 5);
        assertEquals("Jan 09, 2024 at 12:05 AM", text(screen.binding.tvPreview));
        screen.binding.rdDaily.performClick();
        assertEquals("12:05 AM", text(screen.binding.tvPreview));
        assertEquals(View.GONE, screen.binding.llSetDate.getVisibility());
    }

    /** An empty voice-clip duration, message text or profile field shows a toast and changes nothing. */
    @Test
    public void emptyFieldsShowAToastAndKeepTheDialogOpen() {
        ConversationDetailActivity chat = newChat("Jo", false);
        chat.composer.voiceIcon.performClick();
        // Confirming the record dialog with no duration shows a toast and leaves the dialog open;
        // the list still holds only the header.
        dialog(chat, RecordDialog.class).binding.label2.performClick();
        assertEquals("You must enter all fields", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog(chat, RecordDialog.class).getDialog().isShowing());
        assertEquals(1, chat.messages.size());

        send(chat, "keep", true);
        // The recorded toast is cleared before each check, so the toast read comes from that step.
        ShadowToast.reset();
        menu(chat, 1, R.id.menu_edit);
        EditMessageDialog edit = dialog(chat, EditMessageDialog.class);
        edit.binding.editField.setText("");
        edit.binding.label2.performClick();
        assertEquals("You must enter all fields", ShadowToast.getTextOfLatestToast());
        assertTrue(edit.getDialog().isShowing());
        assertEquals("keep", chat.messages.get(1).getChatContent());

        ShadowToast.reset();
        // Tapping the header row opens the profile dialog; clearing one field is enough to block
        // the save.
        holder(chat, 0).itemView.performClick();
        EditProfileDialog profile = dialog(chat, EditProfileDialog.class);
        profile.binding.edtFriendOn.setText("");
        profile.binding.tvPositive.performClick();
        assertEquals("You must enter all fields", ShadowToast.getTextOfLatestToast());
        assertTrue(profile.getDialog().isShowing());
        assertEquals("Friends on Facebook", chat.conversation.getFriendOn());
    }
}
