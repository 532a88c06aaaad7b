/*
 * Starts the app as a user would and leaves pictures of it, asserting nothing. Robolectric renders
 * with native graphics on a 360x640dp xhdpi screen, and an empty store is first seeded through
 * TestSupport.create. The main screen's two lists and its badge are printed, then a tap on the
 * first conversation opens its chat screen, which gets one sent message when it has none. draw()
 * runs once each screen is ready.
 */
package com.dornelia.fakemessenger.faketalk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import app.chat.detail.listeners.SendMenuListener;

import com.dornelia.fakemessenger.faketalk.model.ConversationModel;
import com.dornelia.fakemessenger.faketalk.ui.detailScreen.ConversationDetailActivity;
import com.dornelia.fakemessenger.faketalk.ui.mainScreen.MainActivity;
import com.dremag.fakemessenger.faketalk.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;

/**
 * The start command (README: mvn -B test -Dtest=StartApp; its name keeps it out of the test run).
 * Robolectric creates App from the manifest, then MainActivity starts as the launcher does, on the
 * data in the app's files dir. Prints what the main screen lists and draws it to
 * target/main-screen.png, then the first conversation's chat screen to target/chat-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // Shows which Application class Robolectric built from the manifest.
        System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName());
        MainActivity main = TestSupport.startMain();
        if (main.verticalAdapter.items.isEmpty()) {
            // Robolectric gives every run a new, empty files dir: add what a user would first create.
            System.out.println("Nothing stored yet: creating the group \"Friends\" and the chat \"Ann\".");
            TestSupport.create(main, "Friends", true);
            // Keeps the two conversations' creation milliseconds, and so their ids, apart.
            Thread.sleep(5);
            TestSupport.create(main, "Ann", false);
        }
        List<String> strip = new ArrayList<>();
        for (ConversationModel conversation : main.horizontalAdapter.items) {
            // The strip keeps a null slot for starting a chat, named here so the printout shows
            // it.
            strip.add(conversation == null ? "(new chat)" : conversation.getName());
        }
        List<String> chats = new ArrayList<>();
        for (ConversationModel conversation : main.verticalAdapter.items) {
            chats.add(conversation.getName() + (conversation.isGroup() ? " (group)" : ""));
        }
        System.out.println("Strip: " + strip);
        System.out.println("Conversations: " + chats);
        View badge = main.bottomBinding.badge;
        System.out.println("Badge: " + (badge.getVisibility() == View.VISIBLE ? main.bottomBinding.badge.getText() : "hidden"));
        draw(main, "main-screen.png");

        // row() lays the list out first so position 0 has a view. The click makes MainActivity
        // start the chat for a result, which Robolectric records instead of launching.
        TestSupport.row(main.binding.list2, 0).performClick();
        ConversationDetailActivity chat = Robolectric.buildActivity(ConversationDetailActivity.class,
                TestSupport.delivered(shadowOf(main).getNextStartedActivityForResult().intent)).setup().get();
        // A count of 1 is the header row alone, so the chat has no messages yet.
        if (chat.messages.size() == 1) {
            chat.composer.input.setText("Hello!");
            // Calls the send menu's handler with a fake item carrying the send id, as a tap on it
            // would.
            new SendMenuListener(chat).onMenuItemClick(new RoboMenuItem(R.id.menu_send));
        }
        // Minus one for the header row.
        System.out.println("Chat " + chat.conversation.getName() + ": " + (chat.messages.size() - 1) + " message(s)");
        draw(chat, "chat-screen.png");
    }

    /** Lays the window out at the screen size and writes what it draws to target/. */
    private static void draw(Activity activity, String name) throws Exception {
        // Glide decodes off the main thread, so pictures are given time to reach their views
        // before the frame is drawn.
        TestSupport.idleGlide();
        View root = activity.getWindow().getDecorView();
        // With the qualifiers above, 360dp by 640dp at xhdpi's density of 2 gives 720x1280 pixels.
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        int height = activity.getResources().getDisplayMetrics().heightPixels;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream throws if target
        // does not exist there.
        File file = new File("target", name);
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Wrote " + file.getAbsolutePath());
    }
}
