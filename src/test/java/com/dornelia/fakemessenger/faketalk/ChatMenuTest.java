/*
 * Covers the chat screen's overflow menu (block, settings, profile picture, add member) and its
 * screenshot button. It also holds helpers other test classes call: opening a new chat by tapping
 * its row, reading back what was persisted, choosing a menu item, writing a red PNG and checking
 * an image shows red. Each test works on a fresh chat named Ann and checks both the live views and
 * the copy a restarted main screen loads. Child screens run for real, and their result code and
 * intent are handed back to the chat under the request that started them.
 */
package com.dornelia.fakemessenger.faketalk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import app.chat.detail.listeners.ConversationMenuListener;
import app.ui.dialog.ImageScreenshotDialog;

import com.dornelia.fakemessenger.faketalk.model.ConversationModel;
import com.dornelia.fakemessenger.faketalk.ui.detailScreen.ConversationDetailActivity;
import com.dornelia.fakemessenger.faketalk.ui.mainScreen.MainActivity;
import com.dornelia.fakemessenger.faketalk.ui.settingScreen.SettingConvesationActivity;
import com.dremag.fakemessenger.faketalk.R;
import com.makeramen.roundedimageview.RoundedDrawable;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** J12 chat menu and J13 screenshot, run from the chat screen a row tap opens. */
@RunWith(RobolectricTestRunner.class)
public class ChatMenuTest {
    /**
     * The two storage permissions the picture and screenshot flows ask for together; tests grant
     * both and report both granted.
     */
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /** A fresh chat "Ann" with the given picture, opened by tapping its row. */
    static ConversationDetailActivity openChat(boolean group, String image) {
        // Starting from an empty main screen makes the new conversation the only row, at position
        // 0.
        MainActivity main = TestSupport.startMainEmpty();
        // Keys as passed to the presenter's createConversation: title, picture path (null for
        // none) and group flag.
        HashMap<String, Object> data = new HashMap<>();
        data.put("title conversation", "Ann");
        data.put("avatar conversation", image);
        data.put("conversation is group", group);
        main.presenter.createConversation(data);
        // Tapping the row starts the chat for a result; its intent is re-delivered through
        // TestSupport.delivered to a fully set up ConversationDetailActivity.
        TestSupport.row(main.binding.list2, 0).performClick();
        Intent started = shadowOf(main).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(ConversationDetailActivity.class, TestSupport.delivered(started)).setup().get();
    }

    static ConversationModel stored() {
        // Starting a new main screen and taking its first item gives the conversation as a
        // restarted app reads it, rather than the object the open chat holds.
        return TestSupport.startMain().verticalAdapter.items.get(0);
    }

    static void menu(ConversationDetailActivity chat, int item) {
        // The overflow icon is clicked as a user would, but the item choice goes straight to a
        // ConversationMenuListener with a RoboMenuItem carrying the id; idling then runs whatever
        // the item posted.
        chat.binding.details.icon3.performClick();
        new ConversationMenuListener(chat).onMenuItemClick(new RoboMenuItem(item));
        TestSupport.idle();
    }

    /** Large enough that the decoder shrinks it: the host's canvas drops scaled bitmap draws. */
    static File redPng(Context context) throws Exception {
        // Written to the app's cache directory under a fixed name, so each call overwrites the
        // same file.
        File png = new File(context.getCacheDir(), "red.png");
        // 200 x 200 pixels, filled solid red and saved as PNG.
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return png;
    }

    /** Answers the picker the activity started with a red PNG and runs the crop screen on it. */
    static void pickRedPicture(Activity activity) throws Exception {
        ShadowActivity shadow = shadowOf(activity);
        // The next started-for-result intent must be the picker. Answering it with the file's URI
        // makes the activity start the crop screen next, under request code 203.
        Intent picker = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, picker.getAction());
        shadow.receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(redPng(activity))));
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        assertEquals(203, crop.requestCode);
        // The crop activity runs fully on the picked file, and its own result code and intent go
        // back to the starting activity.
        Activity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        shadow.receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
    }

    /** Shows a red picture once Glide has loaded it. */
    static boolean showsRed(ImageView view) {
        // A pixel counts as red when its red channel is above 200 and green and blue are both
        // below 60; TestSupport.shows applies that test to what the view displays.
        return TestSupport.shows(view, pixel -> Color.red(pixel) > 200 && Color.green(pixel) < 60 && Color.blue(pixel) < 60);
    }

    @Test
    public void blockHidesTheComposerAndUnblockBringsItBack() {
        // A new chat starts unblocked, with the blocked status line hidden.
        ConversationDetailActivity chat = openChat(false, null);
        assertEquals(View.GONE, chat.binding.status.getVisibility());

        // The block item toggles. The first use shows the status line, hides the composer and
        // stores the flag; the second use reverses all three.
        menu(chat, R.id.menu_block);
        assertEquals(View.VISIBLE, chat.binding.status.getVisibility());
        assertEquals(View.GONE, chat.composer.root.getVisibility());
        assertTrue(stored().isBlock());

        menu(chat, R.id.menu_block);
        assertEquals(View.GONE, chat.binding.status.getVisibility());
        assertEquals(View.VISIBLE, chat.composer.root.getVisibility());
        assertFalse(stored().isBlock());
    }

    @Test
    public void chatSettingsChangeNameStatusAndColour() {
        ConversationDetailActivity chat = openChat(false, null);
        menu(chat, R.id.menu_chat_setting);
        ShadowActivity.IntentForResult started = shadowOf(chat).getNextStartedActivityForResult();
        // Settings open for a result under request code 1260.
        assertEquals(1260, started.requestCode);
        SettingConvesationActivity settings = Robolectric.buildActivity(SettingConvesationActivity.class,
                TestSupport.delivered(started.intent)).setup().get();
        // The form starts from the chat's state: its name, the active radio checked, and the
        // time-ago field hidden until the other radio is chosen.
        assertEquals("Ann", settings.binding.editField.getText().toString());
        assertTrue(settings.binding.radio.isChecked());
        assertEquals(View.GONE, settings.binding.editField2.getVisibility());

        settings.binding.editField.setText("Bo");
        settings.binding.radio2.performClick();
        assertEquals(View.VISIBLE, settings.binding.editField2.getVisibility());
        settings.binding.editField2.setText("5 min");
        // Row 2 of the colour list picks the colour, previewed as the label's text colour.
        TestSupport.row(settings.binding.list, 2).performClick();
        assertEquals(Color.parseColor("#ef5350"), settings.binding.label.getCurrentTextColor());
        // Saving finishes the screen; the chat changes only once the result is delivered below.
        settings.binding.button.performClick();
        assertTrue(settings.isFinishing());

        shadowOf(chat).receiveResult(started.intent, shadowOf(settings).getResultCode(),
                shadowOf(settings).getResultIntent());
        assertEquals("Bo", chat.binding.details.label.getText().toString());
        // The toolbar status is built from the typed value, so "5 min" becomes "Active 5 min ago",
        // and the active marker avatar5 is hidden.
        assertEquals("Active 5 min ago", chat.binding.details.label2.getText().toString());
        assertEquals(View.GONE, chat.binding.details.avatar5.getVisibility());
        ConversationModel saved = stored();
        assertEquals("Bo", saved.getName());
        // Choosing the second radio stores the chat as not active, with the typed text kept as
        // given.
        assertFalse(saved.isActive());
        assertEquals("5 min", saved.getTimeActiveAgo());
        assertEquals("#ef5350", saved.getColor());
        // The chat's header row is never stored.
        assertEquals(0, saved.getMessageModels().size());
    }

    @Test
    public void chatPictureIsPickedCroppedAndShown() throws Exception {
        ConversationDetailActivity chat = openChat(false, null);
        menu(chat, R.id.menu_profile_picture);
        // Choosing the item first asks for storage permission under request code 1001; the test
        // grants both permissions and calls the result callback itself to continue.
        assertEquals(1001, shadowOf(chat).getLastRequestedPermission().requestCode);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        chat.onRequestPermissionsResult(1001, STORAGE,
                new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});

        // After the crop, the picture is a file on disk whose path is on the open chat and in
        // storage.
        pickRedPicture(chat);
        String image = chat.conversation.getImage();
        assertTrue(image, new File(image).exists());
        assertEquals(image, stored().getImage());
        // Active one-to-one chat: the picture sits inside the blue ring.
        assertTrue(showsRed(chat.binding.details.avatar3));
    }

    @Test
    public void screenshotIsSavedShownSharedViewedAndDeleted() throws Exception {
        ConversationDetailActivity chat = openChat(false, null);
        // icon4 asks for confirmation before taking the screenshot.
        chat.binding.details.icon4.performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(chat.getString(R.string.save_screenshot), shadowOf(confirm).getMessage().toString());
        // Confirming closes the dialog; while permission is missing it is requested under 1001,
        // and granting it continues the save.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        assertFalse(confirm.isShowing());
        assertEquals(1001, shadowOf(chat).getLastRequestedPermission().requestCode);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        chat.onRequestPermissionsResult(1001, STORAGE,
                new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        TestSupport.idle();

        // The saved file opens in ImageScreenshotDialog with a success caption.
        ImageScreenshotDialog shown = screenshotDialog(chat);
        byte[] jpeg = Files.readAllBytes(new File(shown.args.imagePath).toPath());
        // The file must begin with the JPEG marker: bytes FF and D8, combined high byte first,
        // give 0xFFD8.
        assertEquals(0xFFD8, (jpeg[0] & 0xFF) << 8 | (jpeg[1] & 0xFF));
        assertEquals(chat.getString(R.string.screenshort_success), shown.binding.caption.getText().toString());
        // Lets the image load finish before its bitmap is read.
        TestSupport.idleGlide();
        // The tall screenshot, not the square placeholder.
        Bitmap shownBitmap = ((RoundedDrawable) shown.binding.im.getDrawable()).getSourceBitmap();
        assertTrue(shownBitmap.getHeight() > shownBitmap.getWidth());

        // icon3 shares the file through a chooser wrapping an intent whose stream is a content
        // URI, not a file URI.
        shown.binding.icon3.performClick();
        Intent chooser = shadowOf(chat).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("content", ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());

        // icon4 opens the file for viewing through the app's provider authority and then dismisses
        // the dialog.
        shown.binding.icon4.performClick();
        Intent view = shadowOf(chat).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("com.dremag.fakemessenger.faketalk.provider", view.getData().getAuthority());
        TestSupport.idle();
        assertEquals(null, chat.getSupportFragmentManager().findFragmentByTag(ImageScreenshotDialog.class.getName()));

        // Permission is held now: confirm saves at once; delete removes the file.
        chat.binding.details.icon4.performClick();
        // No permission callback is needed this time; idling alone brings up the second dialog.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        ImageScreenshotDialog second = screenshotDialog(chat);
        assertTrue(new File(second.args.imagePath).exists());
        // icon2 deletes the file and removes the dialog from the fragment manager.
        second.binding.icon2.performClick();
        TestSupport.idle();
        assertFalse(new File(second.args.imagePath).exists());
        assertFalse(second.isAdded());
    }

    /**
     * Finds the dialog fragment by its class-name tag and checks its dialog is on screen; callers
     * idle first so the fragment is attached.
     */
    private static ImageScreenshotDialog screenshotDialog(ConversationDetailActivity chat) {
        ImageScreenshotDialog dialog = (ImageScreenshotDialog) chat.getSupportFragmentManager()
                .findFragmentByTag(ImageScreenshotDialog.class.getName());
        assertTrue(dialog.getDialog().isShowing());
        return dialog;
    }

    @Test
    public void emptySettingsNameOnlyToasts() {
        // A group chat: an empty name is rejected with a toast, the screen stays open, and storage
        // keeps Ann.
        ConversationDetailActivity chat = openChat(true, null);
        menu(chat, R.id.menu_chat_setting);
        SettingConvesationActivity settings = Robolectric.buildActivity(SettingConvesationActivity.class,
                TestSupport.delivered(shadowOf(chat).getNextStartedActivityForResult().intent)).setup().get();
        settings.binding.editField.setText("");
        settings.binding.button.performClick();
        assertEquals("You must enter conversation name", ShadowToast.getTextOfLatestToast());
        assertFalse(settings.isFinishing());
        assertEquals("Ann", stored().getName());
    }
}
