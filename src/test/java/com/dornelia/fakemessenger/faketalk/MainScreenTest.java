/*
 * Drives MainActivity under Robolectric through its conversation list screen: creating chats and
 * groups, adding a phone contact, setting the user's own avatar, the long-press row menu, the
 * active-status dialog, pull-to-refresh, the unread badge, list ordering, row dates and message
 * previews. Most tests start from an empty activity, create or store conversations, then either
 * reload through the presenter or start a fresh MainActivity. Restarting proves that state came
 * back from storage and not from memory. Permission requests, pickers and the crop screen are
 * answered by hand through Robolectric shadows, and the main looper and Glide are idled before any
 * view or pixel is checked. The private helpers at the end build models, bind rows in isolation
 * and read text, typeface and drawable resources from row views.
 */
package com.dornelia.fakemessenger.faketalk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.chat.adapter.ContactAdapter;
import app.conversation.ConversationManager;
import app.conversation.ConversationMenuListener;
import app.conversation.MainMenuListener;
import app.core.AppUtils;
import app.realm.transaction.conversation.ConversationWriter;
import app.ui.dialog.ActiveConversationDialog;
import app.ui.dialog.CreateConversationDialog;

import com.dornelia.fakemessenger.faketalk.model.ConversationModel;
import com.dornelia.fakemessenger.faketalk.model.MessageModel;
import com.dornelia.fakemessenger.faketalk.model.realmModel.ConversationObject;
import com.dornelia.fakemessenger.faketalk.ui.mainScreen.MainActivity;
import com.dremag.fakemessenger.faketalk.R;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The conversation list (jobs J1-J6) and the rules its lists, rows and badge rest on. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Fills the grant-results arrays passed to onRequestPermissionsResult, since Robolectric never
     * calls that callback on its own.
     */
    private static final int GRANTED = PackageManager.PERMISSION_GRANTED;

    @Test
    public void startsOnTheConversationListFromStoredData() throws InterruptedException {
        MainActivity main = TestSupport.startMainEmpty();
        create(main, "Ann Lee", false);
        create(main, "Team", true);
        // Vertical items are newest first, so index 1 is "Ann Lee"; status 2 is the one the badge
        // counts, so the badge below reads 1.
        main.presenter.updateStatus(main.verticalAdapter.items.get(1), 2);

        // A fresh activity reads everything back from storage, so the assertions below check what
        // was persisted.
        main = TestSupport.startMain();
        assertEquals(View.VISIBLE, main.topBinding.avatar.getVisibility());
        assertEquals(View.VISIBLE, main.topBinding.icon.getVisibility());
        View tile = TestSupport.row(main.binding.list, 0);
        assertEquals("Create room", text(tile, R.id.tv_name));
        assertEquals(R.drawable.ic_camera_add, resId(tile, R.id.im_outline));
        // The strip holds the "Create room" tile plus "Ann Lee" only, because groups such as
        // "Team" are left out of it.
        assertEquals(2, main.horizontalAdapter.getItemCount());
        assertEquals("Ann Lee", text(TestSupport.row(main.binding.list, 1), R.id.tv_name));
        assertEquals("Team", text(TestSupport.row(main.binding.list2, 0), R.id.tv_name));
        assertEquals("Ann Lee", text(TestSupport.row(main.binding.list2, 1), R.id.tv_name));
        assertEquals(View.VISIBLE, main.bottomBinding.badge.getVisibility());
        assertEquals("1", main.bottomBinding.badge.getText().toString());
    }

    @Test
    public void createsChatAndGroupFromTheEditMenu() throws IOException {
        MainActivity main = TestSupport.startMainEmpty();
        // Granted up front so that clicking the dialog's avatar leads straight to the picker,
        // which pickAndCrop expects as the next started activity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        main.topBinding.icon.performClick();
        // The menu listener is invoked directly with a fake item instead of tapping the popup the
        // icon opened.
        new MainMenuListener(main).onMenuItemClick(new RoboMenuItem(R.id.menu_create_chat));
        CreateConversationDialog dialog = createDialog(main);
        assertEquals("Create chat", dialog.binding.label3.getText().toString());
        // Wide enough for the title, the field and both buttons (its window wraps the layout).
        assertTrue(dialog.getDialog().getWindow().getDecorView().getWidth() > 0.8 * main.getResources().getDisplayMetrics().widthPixels);

        // label2 acts as the confirm button here; with an empty name it only toasts, keeps the
        // dialog open and stores nothing.
        dialog.binding.label2.performClick();
        assertEquals("You must enter conversation name", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.getDialog().isShowing());
        assertTrue(main.verticalAdapter.items.isEmpty());

        dialog.binding.editField.setText("Ann");
        dialog.binding.avatar.performClick();
        pickAndCrop(main, picture(main, Color.RED));
        // avatarUrl is a file path of the cropped image, which must exist before the chat is saved
        // with it.
        String avatar = dialog.avatarUrl;
        assertTrue(new File(avatar).exists());
        dialog.binding.label2.performClick();
        TestSupport.idle();

        new MainMenuListener(main).onMenuItemClick(new RoboMenuItem(R.id.menu_create_group));
        dialog = createDialog(main);
        assertEquals("Create group", dialog.binding.label3.getText().toString());
        dialog.binding.editField.setText("Team");
        dialog.binding.label2.performClick();
        TestSupport.idle();

        main = TestSupport.startMain();
        List<ConversationModel> all = main.verticalAdapter.items;
        assertEquals(Arrays.asList("Team", "Ann"), TestSupport.names(all));
        assertTrue(all.get(0).isGroup());
        assertFalse(all.get(1).isGroup());
        assertEquals(avatar, all.get(1).getImage());
        // The null entry is the "Create room" tile, and "Team" is absent because it is a group.
        assertEquals(Arrays.asList(null, "Ann"), TestSupport.names(main.horizontalAdapter.items));
        View row = TestSupport.row(main.binding.list2, 1);
        // Glide loads asynchronously, so its work is drained before reading pixels from the row's
        // image.
        TestSupport.idleGlide();
        assertShows(Color.RED, row.findViewById(R.id.im_outline));
    }

    @Test
    public void addsAConversationFromAPhoneContact() throws IOException {
        MainActivity main = TestSupport.startMainEmpty();
        new MainMenuListener(main).onMenuItemClick(new RoboMenuItem(R.id.menu_add_contact));
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_CONTACTS, request.requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // Granting at the application level first makes the activity's own permission check agree
        // with the results passed in.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {GRANTED});

        Intent picker = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(ContactsContract.Contacts.CONTENT_URI, picker.getData());
        Uri contact = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7");
        String photo = Uri.fromFile(picture(main, Color.GREEN)).toString();
        // The cursor answers the activity's query for the picked contact URI with its display name
        // and thumbnail URI; it must be registered on exactly the URI returned as the picker's
        // result.
        RoboCursor cursor = new RoboCursor();
        cursor.setColumnNames(Arrays.asList(
                ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts.PHOTO_THUMBNAIL_URI));
        cursor.setResults(new Object[][] {{"Bob Stone", photo}});
        shadowOf(main.getContentResolver()).setCursor(contact, cursor);
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(contact));
        TestSupport.idle();

        ConversationModel made = main.verticalAdapter.items.get(0);
        // The stored image is the contact's thumbnail URI string as given, not a copied file.
        assertEquals(photo, made.getImage());
        assertFalse(made.isGroup());
        View row = TestSupport.row(main.binding.list2, 0);
        assertEquals("Bob Stone", text(row, R.id.tv_name));
        TestSupport.idleGlide();
        assertShows(Color.GREEN, row.findViewById(R.id.im_outline));
    }

    @Test
    public void setsOwnAvatarFromTheHeader() throws Exception {
        MainActivity main = TestSupport.startMainEmpty();
        create(main, "Team", true);
        main.topBinding.avatar.performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        // Two results are passed because the request carries more than the one permission checked
        // above.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {GRANTED, GRANTED});
        pickAndCrop(main, picture(main, Color.BLUE));

        // The own avatar is kept as a file path in shared preferences under this key, which is
        // what survives the restart below.
        String path = AppUtils.preferences.getString("photo avatar path", "");
        assertTrue(new File(path).exists());
        View row = TestSupport.row(main.binding.list2, 0);
        TestSupport.idleGlide();
        assertShows(Color.BLUE, main.topBinding.avatar);
        // The group row's status image shows the user's own avatar, so it turns blue too.
        assertShows(Color.BLUE, row.findViewById(R.id.im_status));

        main = TestSupport.startMain();
        TestSupport.idleGlide();
        assertShows(Color.BLUE, main.topBinding.avatar);
    }

    @Test
    public void rowMenuSetsStatusAndDeletesOnlyThatConversation() throws InterruptedException {
        MainActivity main = TestSupport.startMainEmpty();
        create(main, "Ann", false);
        create(main, "Bob", false);
        // A true result shows a long-click handler consumed the press; its menu items are then
        // invoked through pick on the same first row, "Bob".
        assertTrue(TestSupport.row(main.binding.list2, 0).performLongClick());

        View row = pick(main, R.id.menu_set_received);
        assertTrue(bold(row, R.id.tv_name) && bold(row, R.id.tv_content));
        assertEquals(R.drawable.bg_round_0084f0, resId(row, R.id.im_status));
        // Marking a conversation received makes it count toward the badge, and it is the only one,
        // hence "1".
        assertEquals("1", main.bottomBinding.badge.getText().toString());
        assertEquals(View.VISIBLE, main.bottomBinding.badge.getVisibility());

        row = pick(main, R.id.menu_not_send);
        assertFalse(bold(row, R.id.tv_name) || bold(row, R.id.tv_content));
        assertEquals(R.drawable.ic_check_2, resId(row, R.id.im_status));
        // Leaving the received status drops the count to zero, which hides the badge rather than
        // showing "0".
        assertEquals(View.GONE, main.bottomBinding.badge.getVisibility());
        assertEquals(R.drawable.ic_check, resId(pick(main, R.id.menu_not_received), R.id.im_status));
        pick(main, R.id.menu_set_seen);
        // Reloading from storage proves the seen status (1) was written, not only set on the
        // in-memory model.
        main.presenter.reloadConversations();
        assertEquals(1, main.verticalAdapter.items.get(0).getStatus());

        pick(main, R.id.menu_delete);
        assertEquals("Conversation deleted", ShadowToast.getTextOfLatestToast());
        assertEquals(Collections.singletonList("Ann"), TestSupport.names(main.verticalAdapter.items));
        // Deletion is checked both in the current list and after a restart, so the store lost only
        // that row.
        assertEquals(Collections.singletonList("Ann"), TestSupport.names(TestSupport.startMain().verticalAdapter.items));
    }

    @Test
    public void activeStatusDialogReordersTheStripAndPullRefreshes() throws InterruptedException {
        MainActivity main = TestSupport.startMainEmpty();
        create(main, "Ann", false);
        create(main, "Bob", false);
        create(main, "Team", true);
        // The strip is newest first and leaves out the group "Team".
        assertEquals(Arrays.asList(null, "Bob", "Ann"), TestSupport.names(main.horizontalAdapter.items));

        // Strip row 0 is the "Create room" tile; clicking it opens the active-status dialog, which
        // lists only non-group conversations.
        TestSupport.row(main.binding.list, 0).performClick();
        TestSupport.idle();
        ActiveConversationDialog dialog = (ActiveConversationDialog) main.getSupportFragmentManager()
                .findFragmentByTag(ActiveConversationDialog.class.getName());
        assertEquals(Arrays.asList("Bob", "Ann"), TestSupport.names(dialog.conversations));
        SwitchCompat bob = TestSupport.row(dialog.binding.list, 0).findViewById(R.id.sw_status);
        // New conversations start active, so Bob's switch is on; clicking it turns Bob inactive
        // once the positive button confirms.
        assertTrue(bob.isChecked());
        bob.performClick();
        dialog.binding.tvPositive.performClick();
        TestSupport.idle();
        // Inactive entries move behind active ones, so Bob now follows Ann even though he is
        // newer.
        assertEquals(Arrays.asList(null, "Ann", "Bob"), TestSupport.names(main.horizontalAdapter.items));
        assertEquals(View.GONE, TestSupport.row(main.binding.list, 2).findViewById(R.id.im_inline).getVisibility());
        assertFalse(TestSupport.startMain().horizontalAdapter.items.get(2).isActive());

        HashMap<String, Object> data = new HashMap<>();
        data.put("title conversation", "Cid");
        data.put("conversation is group", false);
        // Written through a manager with no activity, so Cid reaches main's lists only through the
        // refresh below.
        new ConversationManager(null).createConversation(data);
        pull(main.binding.refresher);
        assertTrue(main.binding.refresher.isRefreshing());
        // Robolectric runs the spinner's view animation without telling the view it ended, so the
        // layout never calls its listener: call the one MainActivity installs.
        SwipeRefreshLayout.OnRefreshListener installed = ReflectionHelpers.getField(main.binding.refresher, "mListener");
        installed.onRefresh();
        assertFalse(main.binding.refresher.isRefreshing());
        assertEquals("Cid", main.verticalAdapter.items.get(0).getName());
    }

    @Test
    public void badgeCountsReceivedConversationsShowing99PlusPast99() {
        MainActivity main = TestSupport.startMainEmpty();
        assertEquals(View.GONE, main.bottomBinding.badge.getVisibility());
        // Stored ids must stay distinct: 1 to 3, then 10 to 108 for the loop, then 200. Only
        // status 2 counts, so statuses 1, 3 and 4 add nothing.
        store(1, "seen", false, true, 1, 1000);
        store(2, "not sent", false, true, 3, 1000);
        store(3, "not received", false, true, 4, 1000);
        for (int i = 0; i < 99; i++) {
            store(10 + i, "received " + i, false, true, 2, 1000);
        }
        main.presenter.reloadConversations();
        // Exactly 99 counted conversations still show the plain number.
        assertEquals("99", main.bottomBinding.badge.getText().toString());
        assertEquals(View.VISIBLE, main.bottomBinding.badge.getVisibility());
        store(200, "group received", true, true, 2, 1000);
        main.presenter.reloadConversations();
        // The group with status 2 is counted too, making 100, which is shown as "99+".
        assertEquals("99+", main.bottomBinding.badge.getText().toString());
        // A fresh activity with no conversations hides the badge again.
        assertEquals(View.GONE, TestSupport.startMainEmpty().bottomBinding.badge.getVisibility());
    }

    @Test
    public void listIsNewestFirstAndStripActiveFirstThenNewest() {
        MainActivity main = TestSupport.startMainEmpty();
        store(301, "old active", false, true, 1, 1000);
        store(302, "new inactive", false, false, 1, 3000);
        store(303, "mid active", false, true, 1, 2000);
        store(304, "group", true, true, 1, 4000);
        main.presenter.reloadConversations();
        // The vertical list sorts purely by last chat time descending: 4000, 3000, 2000, 1000,
        // groups and inactive rows included.
        assertEquals(Arrays.asList("group", "new inactive", "mid active", "old active"),
                TestSupport.names(main.verticalAdapter.items));
        // The strip drops the group, puts active chats first by time (2000, then 1000), then the
        // inactive one, even though its 3000 is the newest.
        assertEquals(Arrays.asList(null, "mid active", "old active", "new inactive"),
                TestSupport.names(main.horizontalAdapter.items));
    }

    @Test
    public void rowDateIsTimeTodayMonthDayThisYearAndFullDateBefore() {
        MainActivity main = TestSupport.startMain();
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 15);
        today.set(Calendar.MINUTE, 4);
        // 15:04 is shown as "03:04", a 12-hour clock with no am/pm marker.
        assertEquals("03:04", bind(main, chat("Ann", today.getTimeInMillis()), R.id.tv_datetime));
        SimpleDateFormat monthDay = new SimpleDateFormat("MMM dd", Locale.US);
        Calendar otherDay = (Calendar) today.clone();
        // Stepping forward on the 1st and back otherwise keeps the same month, so only the day
        // differs from today.
        otherDay.add(Calendar.DAY_OF_MONTH, today.get(Calendar.DAY_OF_MONTH) == 1 ? 1 : -1);
        assertEquals(monthDay.format(otherDay.getTime()),
                bind(main, chat("Ann", otherDay.getTimeInMillis()), R.id.tv_datetime));
        Calendar otherMonth = (Calendar) today.clone();
        // January steps forward and other months step back, which keeps the same year while
        // changing the month.
        otherMonth.add(Calendar.MONTH, today.get(Calendar.MONTH) == Calendar.JANUARY ? 1 : -1);
        assertEquals(monthDay.format(otherMonth.getTime()),
                bind(main, chat("Ann", otherMonth.getTimeInMillis()), R.id.tv_datetime));
        Calendar lastYear = (Calendar) today.clone();
        lastYear.add(Calendar.YEAR, -1);
        assertEquals(new SimpleDateFormat("MMM dd yyyy", Locale.US).format(lastYear.getTime()),
                bind(main, chat("Ann", lastYear.getTimeInMillis()), R.id.tv_datetime));
        Calendar old = Calendar.getInstance();
        old.set(2001, Calendar.MARCH, 5);
        // A fixed date long past checks the full format independently of today's date.
        assertEquals("Mar 05 2001", bind(main, chat("Ann", old.getTimeInMillis()), R.id.tv_datetime));
    }

    @Test
    public void rowPreviewNamesTheSenderAndWhatWasSent() {
        MainActivity main = TestSupport.startMain();
        assertEquals("", preview(main, chat("Ann Lee", 0)));
        // A message from someone else is prefixed with the first word of the conversation name,
        // then " : ".
        assertEquals("Ann : hi", preview(main, chat("Ann Lee", 0), TestSupport.message(1, "hi", false, 0)));
        // With the flag set the message counts as the user's own and is shown with no prefix.
        assertEquals("hi", preview(main, chat("Ann Lee", 0), TestSupport.message(1, "hi", true, 0)));
        // Only the last message added decides the preview, so an empty own text gives an empty
        // preview.
        assertEquals("", preview(main, chat("Ann Lee", 0), TestSupport.message(1, "hi", false, 0), TestSupport.message(2, "", true, 0)));
        assertEquals("You sent a sticker", preview(main, chat("Ann Lee", 0), TestSupport.message(4, null, true, 0)));
        assertEquals("Ann sent a photo", preview(main, chat("Ann Lee", 0), TestSupport.message(5, null, false, 0)));
        assertEquals("Ann sent a voice clip", preview(main, chat("Ann Lee", 0), TestSupport.message(3, null, false, 0)));
        // Runs of spaces are collapsed before comparing, since this text's spacing is not checked.
        assertEquals("Ann removed a message",
                preview(main, chat("Ann Lee", 0), TestSupport.message(6, null, false, 0)).replaceAll(" +", " "));

        ConversationModel group = chat("Team", 0);
        group.setGroup(true);
        group.getUserMessageModels().add(TestSupport.member(5, "Cid Moe"));
        group.getUserMessageModels().add(TestSupport.member(6, "Dee Roe"));
        // In a group the sender is found by matching the message's last argument against member
        // ids, here 6, and named by its first word.
        assertEquals("Dee : yo", preview(main, group, TestSupport.message(1, "yo", false, 6)));
    }

    // --- helpers ---

    /** Ids and times are the creation millisecond: keep creations apart. */
    private static void create(MainActivity main, String name, boolean group) throws InterruptedException {
        // The gap also gives each conversation a distinct last chat time, so newest-first orders
        // in the assertions are fixed.
        Thread.sleep(3);
        TestSupport.create(main, name, group);
    }

    private static CreateConversationDialog createDialog(MainActivity main) {
        // Idling first lets the dialog fragment's pending transaction commit so the tag lookup
        // finds it.
        TestSupport.idle();
        return (CreateConversationDialog) main.getSupportFragmentManager()
                .findFragmentByTag(CreateConversationDialog.class.getName());
    }

    /** Answers the picker with the file, runs the crop screen on it and hands its result back. */
    private static void pickAndCrop(MainActivity main, File picture) {
        ShadowActivity shadow = shadowOf(main);
        Intent picker = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, picker.getAction());
        shadow.receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The crop request is a second activity for result, started only once the picker's result
        // is received.
        Intent crop = shadow.getNextStartedActivityForResult().intent;
        // The crop screen really runs on the delivered intent, so its result points at a real
        // cropped file.
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class,
                TestSupport.delivered(crop)).setup().get();
        shadow.receiveResult(crop, Activity.RESULT_OK, TestSupport.delivered(shadowOf(cropper).getResultIntent()));
        TestSupport.idle();
    }

    private static File picture(Activity activity, int color) throws IOException {
        // A 40 by 40 bitmap of one solid colour lets any sampled pixel stand for the whole
        // picture.
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        // The colour is part of the name, so pictures of different colours never overwrite each
        // other.
        File file = new File(activity.getCacheDir(), "picked_" + color + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        return file;
    }

    private static void assertShows(int color, View view) {
        // JPEG is lossy, so each channel may differ from the expected colour by up to 39.
        assertTrue("no such picture in " + view, TestSupport.shows((ImageView) view,
                pixel -> Math.abs(Color.red(pixel) - Color.red(color)) < 40
                        && Math.abs(Color.green(pixel) - Color.green(color)) < 40
                        && Math.abs(Color.blue(pixel) - Color.blue(color)) < 40));
    }

    /** Picks an item of the long-press menu of the first row, then lays the row out again. */
    private static View pick(MainActivity main, int item) {
        // The listener is built for the first vertical item at position 0, matching the row that
        // was long-pressed.
        new ConversationMenuListener(main, main.verticalAdapter.items.get(0), 0).onMenuItemClick(new RoboMenuItem(item));
        TestSupport.idle();
        // The row is fetched again after idling because rebinding may hand back a different view.
        return TestSupport.row(main.binding.list2, 0);
    }

    /** Drags the list down past the refresh distance and lets go. */
    private static void pull(SwipeRefreshLayout layout) {
        // All events share down time t and are spaced 10 ms apart, so the layout sees them as one
        // gesture.
        long t = SystemClock.uptimeMillis();
        // From y 100 the short move starts the drag and the long moves carry it 1300 px down
        // before release.
        int[] ys = {100, 140, 900, 1400};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            MotionEvent event = MotionEvent.obtain(t, t + 10 * i, actions[i], 300, ys[i], 0);
            layout.dispatchTouchEvent(event);
            // Recycling returns each obtained event to MotionEvent's pool once dispatched.
            event.recycle();
        }
        TestSupport.idle();
    }

    /**
     * Writes straight to storage, bypassing the activity, so tests must reload the presenter to
     * see these rows.
     */
    private static void store(long id, String name, boolean group, boolean active, int status, long time) {
        ConversationModel model = chat(name, time);
        model.setId(id);
        model.setGroup(group);
        model.setActive(active);
        model.setStatus(status);
        ConversationWriter.getInstance().insert(new ConversationObject(model));
    }

    private static ConversationModel chat(String name, long time) {
        ConversationModel model = new ConversationModel();
        model.setName(name);
        model.setLastTimeChat(time);
        // Status 1 is the default for every helper model; store overrides it.
        model.setStatus(1);
        return model;
    }

    private static String preview(MainActivity main, ConversationModel conversation, MessageModel... messages) {
        // Messages are appended in order, so the last argument is the one the preview reflects.
        conversation.getMessageModels().addAll(Arrays.asList(messages));
        return bind(main, conversation, R.id.tv_content);
    }

    /** Binds the conversation to a row of the vertical list's adapter and returns one of its texts. */
    private static String bind(MainActivity main, ConversationModel conversation, int id) {
        // A standalone adapter over a single conversation binds a row with nothing stored; its
        // third argument is left null.
        ContactAdapter adapter = new ContactAdapter(main, Collections.singletonList(conversation), null);
        // list2 is the parent so the row is inflated with the vertical list's layout params; view
        // type 0 is passed.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(main.binding.list2, 0);
        adapter.onBindViewHolder(holder, 0);
        return text(holder.itemView, id);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static boolean bold(View row, int id) {
        Typeface typeface = ((TextView) row.findViewById(id)).getTypeface();
        // True only for exactly Typeface.BOLD, so bold italic or a missing typeface counts as not
        // bold.
        return typeface != null && typeface.getStyle() == Typeface.BOLD;
    }

    private static int resId(View row, int id) {
        // The Robolectric shadow reports which resource the drawable was loaded from, so rows
        // compare against R.drawable constants.
        return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
    }
}
