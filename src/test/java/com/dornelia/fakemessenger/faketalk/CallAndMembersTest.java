/*
 * Exercises the fake call screen and the member editor reached from a chat. The call tests start
 * CallActivity from the chat's call icon or from a hand-built intent carrying a ConversationModel.
 * They then advance the main looper some seconds at a time and read the elapsed-time label. The
 * member test adds, renames, re-pictures and deletes members in AddMemberActivity, then hands its
 * result back to the chat as a finish would. Finally it checks what a freshly started main screen
 * reads back.
 */
package com.dornelia.fakemessenger.faketalk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.dialog.CreateConversationDialog;
import app.ui.dialog.EditMessageDialog;
import app.ui.members.MemberMenuListener;

import com.dornelia.fakemessenger.faketalk.model.ConversationModel;
import com.dornelia.fakemessenger.faketalk.model.UserMessageModel;
import com.dornelia.fakemessenger.faketalk.ui.addMember.AddMemberActivity;
import com.dornelia.fakemessenger.faketalk.ui.callScreen.CallActivity;
import com.dornelia.fakemessenger.faketalk.ui.detailScreen.ConversationDetailActivity;
import com.dremag.fakemessenger.faketalk.R;

import java.time.Duration;
import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;

/** J14 fake call screen and J15 members screen (the chat menu's add-member item of J12). */
@RunWith(RobolectricTestRunner.class)
public class CallAndMembersTest {

    /**
     * Advances the main looper's clock by the given seconds, running every tick that falls due in
     * that span, then returns the timer text; calls add up, so each one continues from the
     * previous.
     */
    private static String after(CallActivity call, int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        return call.binding.tvTime.getText().toString();
    }

    @Test
    public void callShowsNameAvatarAndTicksEverySecond() throws Exception {
        // A real picture file is passed so the call screen's avatar can later be checked for red
        // pixels.
        String picture = ChatMenuTest.redPng(RuntimeEnvironment.getApplication()).getPath();
        ConversationDetailActivity chat = ChatMenuTest.openChat(false, picture);
        // icon2 in the chat toolbar starts the call; the started intent is re-delivered to a fully
        // set up CallActivity.
        chat.binding.details.icon2.performClick();
        CallActivity call = Robolectric.buildActivity(CallActivity.class,
                TestSupport.delivered(shadowOf(chat).getNextStartedActivity())).setup().get();
        assertEquals("Ann", call.binding.tvName.getText().toString());
        // Right after setup the label already reads one second, and each further second of looper
        // time adds one.
        assertEquals("00:00:01", call.binding.tvTime.getText().toString());
        assertEquals("00:00:02", after(call, 1));
        assertEquals("00:00:03", after(call, 1));
        assertTrue(ChatMenuTest.showsRed(call.binding.imAvatar));
        // The hang-up button keeps its phone icon; the contact picture goes to the avatar only.
        assertEquals(android.R.drawable.sym_action_call,
                shadowOf(call.binding.imPhone.getDrawable()).getCreatedFromResId());

        // Hanging up finishes the activity.
        call.binding.imPhone.performClick();
        assertTrue(call.isFinishing());
    }

    @Test
    public void callTimerPastAMinuteAndAnHour() {
        ConversationModel conversation = new ConversationModel();
        conversation.setName("Ann");
        // The screen reads its conversation from the "data select" extra; only a name is set, so
        // there is no avatar to load.
        CallActivity call = Robolectric.buildActivity(CallActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                CallActivity.class).putExtra("data select", conversation)).setup().get();
        // The label starts at 1 s, so 58 more seconds give 59, and one more rolls over to
        // 00:01:00.
        assertEquals("00:00:59", after(call, 58));
        assertEquals("00:01:00", after(call, 1));
        // 60 + 65 = 125 s, shown as 00:02:05.
        assertEquals("00:02:05", after(call, 65));
        // 125 + 3474 = 3599 s, the last second before the hour; one more reaches 3600 s, shown as
        // 01:00:00.
        assertEquals("00:59:59", after(call, 3474));
        assertEquals("01:00:00", after(call, 1));
        // 3600 + 125 = 3725 s: one hour, two minutes and five seconds.
        assertEquals("01:02:05", after(call, 125));
    }

    @Test
    public void membersAreAddedRenamedGivenAvatarsDeletedAndReturned() throws Exception {
        // Both storage permissions are granted up front so each avatar tap goes straight to the
        // picker, which pickRedPicture expects as the next started intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ConversationDetailActivity chat = ChatMenuTest.openChat(true, null);
        ChatMenuTest.menu(chat, R.id.menu_add_member);
        ShadowActivity.IntentForResult started = shadowOf(chat).getNextStartedActivityForResult();
        // The add-member screen is started for a result under request code 1261; the chat reads
        // the members back from that result at the end.
        assertEquals(1261, started.requestCode);
        AddMemberActivity members = Robolectric.buildActivity(AddMemberActivity.class,
                TestSupport.delivered(started.intent)).setup().get();
        RecyclerView list = members.binding.rcvMember;
        // A new group chat has no members yet.
        assertEquals(0, list.getAdapter().getItemCount());

        // First member, Cat: the name is typed, a picture is picked and cropped through the avatar
        // button, and label2 confirms the dialog.
        CreateConversationDialog dialog = addDialog(members);
        dialog.binding.editField.setText("Cat");
        dialog.binding.avatar.performClick();
        ChatMenuTest.pickRedPicture(members);
        dialog.binding.label2.performClick();
        // Second member, Bob, is added without a picture.
        dialog = addDialog(members);
        dialog.binding.editField.setText("Bob");
        dialog.binding.label2.performClick();
        // Idling lets the list bind its new rows before they are read.
        TestSupport.idle();
        assertEquals("Cat", name(list, 0));
        assertTrue(ChatMenuTest.showsRed(TestSupport.row(list, 0).findViewById(R.id.im_avatar)));
        assertEquals("Bob", name(list, 1));

        // The adapter's listener is the activity's own member listener; passing it to
        // MemberMenuListener reproduces a row-menu choice without a real popup.
        AddMemberActivity.MemberListener rows = (AddMemberActivity.MemberListener) members.adapter.listener3;
        TestSupport.row(list, 1).findViewById(R.id.im_more).performClick();
        // Position 1 is Bob, so the edit dialog opens prefilled with his current name.
        new MemberMenuListener(rows, 1).onMenuItemClick(new RoboMenuItem(R.id.menu_edit));
        TestSupport.idle();
        EditMessageDialog edit = (EditMessageDialog) members.getSupportFragmentManager()
                .findFragmentByTag(EditMessageDialog.class.getName());
        assertEquals("Bob", edit.binding.editField.getText().toString());
        edit.binding.editField.setText("Rob");
        edit.binding.label2.performClick();
        TestSupport.idle();
        assertEquals("Rob", name(list, 1));

        // Tapping a row's avatar starts the same picker and crop flow, and the crop result
        // replaces that member's picture.
        TestSupport.row(list, 1).findViewById(R.id.im_avatar).performClick();
        ChatMenuTest.pickRedPicture(members);
        assertTrue(ChatMenuTest.showsRed(TestSupport.row(list, 1).findViewById(R.id.im_avatar)));

        // Deleting position 0 removes Cat, so Rob moves up to position 0.
        new MemberMenuListener(rows, 0).onMenuItemClick(new RoboMenuItem(R.id.menu_delete));
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Rob", name(list, 0));

        // The back button finishes the screen with a result; the test hands that result code and
        // intent to the chat under the original request.
        members.binding.imBack.performClick();
        assertTrue(members.isFinishing());
        shadowOf(chat).receiveResult(started.intent, shadowOf(members).getResultCode(),
                shadowOf(members).getResultIntent());
        // A freshly started main screen shows what was saved: only Rob, whose avatar path points
        // at a file that exists.
        List<UserMessageModel> saved = ChatMenuTest.stored().getUserMessageModels();
        assertEquals(1, saved.size());
        assertEquals("Rob", saved.get(0).getName());
        assertTrue(new File(saved.get(0).getAvatar()).exists());
        // The group toolbar shows the member's picture.
        assertTrue(ChatMenuTest.showsRed(chat.binding.details.avatar));
    }

    /**
     * Opens the add-member dialog and returns it. Idling first commits the dialog fragment so it
     * can be found by its class-name tag. The title check confirms the dialog shows the member
     * form.
     */
    private static CreateConversationDialog addDialog(AddMemberActivity members) {
        members.binding.imAddUser.performClick();
        TestSupport.idle();
        CreateConversationDialog dialog = (CreateConversationDialog) members.getSupportFragmentManager()
                .findFragmentByTag(CreateConversationDialog.class.getName());
        assertEquals(members.getString(R.string.member_infor), dialog.binding.label3.getText().toString());
        return dialog;
    }

    /**
     * Reads the name text of the bound row at the given position.
     */
    private static String name(RecyclerView list, int position) {
        return ((TextView) TestSupport.row(list, position).findViewById(R.id.tv_name)).getText().toString();
    }
}
