/*
 * Helpers shared by the Robolectric tests. They start MainActivity as the launcher does, empty and
 * fill the stored conversations through the app's own presenter and row menu, copy intents through
 * a Parcel as delivery does, and lay out a RecyclerView to reach its rows. Robolectric's main
 * looper runs posted work only when told, so most helpers end by idling it. idleGlide and shows
 * also wait in real time for Glide's worker threads.
 */
package com.dornelia.fakemessenger.faketalk;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.conversation.ConversationMenuListener;

import com.dornelia.fakemessenger.faketalk.model.ConversationModel;
import com.dornelia.fakemessenger.faketalk.model.MessageModel;
import com.dornelia.fakemessenger.faketalk.model.UserMessageModel;
import com.dornelia.fakemessenger.faketalk.ui.mainScreen.MainActivity;
import com.dremag.fakemessenger.faketalk.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.IntPredicate;

import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;

/** Shared steps of the job tests: start the app as the launcher does and reach its screens. */
public final class TestSupport {
    private TestSupport() {}

    /** Starts MainActivity from the launcher intent. */
    public static MainActivity startMain() {
        // The package given is the app's id, which differs from the Java package of the tests.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.dremag.fakemessenger.faketalk", MainActivity.class.getName());
        return Robolectric.buildActivity(MainActivity.class, launch).setup().get();
    }

    /**
     * The realm is opened once per JVM, so earlier tests' conversations are still stored: each test
     * starts by deleting them through the row menu's delete item.
     */
    public static MainActivity startMainEmpty() {
        MainActivity main = startMain();
        // Iterates a copy, since each delete may change the adapter's list.
        for (ConversationModel conversation : new ArrayList<>(main.verticalAdapter.items)) {
            new ConversationMenuListener(main, conversation, 0).onMenuItemClick(new RoboMenuItem(R.id.menu_delete));
        }
        // Runs what the deletes posted, so the lists reflect them.
        idle();
        return main;
    }

    /**
     * Stores a conversation the way the create dialog's OK does. Its id is the creation millisecond,
     * so it waits that long first.
     */
    public static void create(MainActivity main, String name, boolean group) {
        try {
            // With ids taken from the millisecond, the wait keeps two quick creates from sharing
            // one. An interrupt is kept as the thread's flag.
            Thread.sleep(2);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        HashMap<String, Object> data = new HashMap<>();
        data.put("title conversation", name);
        data.put("avatar conversation", null);
        data.put("conversation is group", group);
        main.presenter.createConversation(data);
        idle();
    }

    public static MessageModel message(int type, String text, boolean send, long owner) {
        MessageModel message = new MessageModel();
        message.setType(type);
        message.setChatContent(text);
        message.setSend(send);
        message.setUserOwn(owner);
        return message;
    }

    public static UserMessageModel member(long id, String name) {
        UserMessageModel member = new UserMessageModel();
        member.setId(id);
        member.setName(name);
        return member;
    }

    /** The names of a list's conversations, null for the strip's create-room slot. */
    public static List<String> names(List<ConversationModel> conversations) {
        List<String> names = new ArrayList<>();
        for (ConversationModel conversation : conversations) {
            // Keeps nulls, so a list comparison can check the strip's empty slot.
            names.add(conversation == null ? null : conversation.getName());
        }
        return names;
    }

    /** Android hands a started activity a parcelled copy of the intent's extras. */
    public static Intent delivered(Intent intent) {
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        // Rewinds to the start, since reading from the write position would find nothing.
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }

    /** Lays the list out and returns the view holder's item view at the given position. */
    public static View row(RecyclerView list, int position) {
        // 1080 by 4000 pixels makes room for many rows; only rows that are laid out have view
        // holders.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // Null for a position that was not laid out, and a caller's click on it would then throw.
        return holder == null ? null : holder.itemView;
    }

    public static void idle() {
        // Runs every task already due on the main looper without moving its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Glide decodes on its own threads: give them time, then run what they posted. A slow machine
     * gets more rounds while a Glide thread is still busy.
     */
    public static void idleGlide() {
        long deadline = System.currentTimeMillis() + 10_000;
        // At least 20 rounds, about 400 ms of real sleep and 1 s of looper time. After that the
        // loop goes on only while a Glide thread runs and the 10 s deadline has not passed.
        for (int i = 0; i < 20 || (glideBusy() && System.currentTimeMillis() < deadline); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            // Moves the main looper's clock 50 ms on, running delayed tasks that fall due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits, up to 10 s, for a loaded picture in the view whose centre pixel passes the check. */
    public static boolean shows(ImageView view, IntPredicate centre) {
        idleGlide();
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            if (view.getDrawable() instanceof BitmapDrawable) {
                Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
                // The centre of a 100x80 bitmap is pixel (50, 40).
                if (centre.test(bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2))) {
                    return true;
                }
            }
            // Checked after the test, so the picture gets one last look once time is up.
            if (System.currentTimeMillis() > deadline) {
                return false;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            idle();
        }
    }

    private static boolean glideBusy() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // RUNNABLE leaves out pool threads parked waiting for work, so an idle pool does not
            // prolong the wait.
            if (thread.getName().startsWith("glide-") && thread.getState() == Thread.State.RUNNABLE) {
                return true;
            }
        }
        return false;
    }
}
