/*
 * Checks that what the app writes to its realm file can be read back by a second realm opened on
 * the same file. The test builds its state through the app's own entry points: presenter creation,
 * the chat screen's send menu and its activity results. Then reopen() builds a fresh main screen
 * whose presenter reads through that second realm. A delete made afterwards on the running app is
 * checked by reopening again.
 */
package com.dornelia.fakemessenger.faketalk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import app.chat.detail.listeners.SendMenuListener;
import app.conversation.ConversationMenuListener;
import app.realm.transaction.RealmCommandTarget;
import app.realm.transaction.RealmSetup;
import app.realm.transaction.conversation.ConversationWriter;

import com.dornelia.fakemessenger.faketalk.model.ConversationModel;
import com.dornelia.fakemessenger.faketalk.model.MessageModel;
import com.dornelia.fakemessenger.faketalk.model.UserMessageModel;
import com.dornelia.fakemessenger.faketalk.ui.detailScreen.ConversationDetailActivity;
import com.dornelia.fakemessenger.faketalk.ui.mainScreen.MainActivity;
import com.dremag.fakemessenger.faketalk.R;

import io.realm.Realm;
import io.realm.RealmCache;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

/** J16: what the app stored is read back from the realm file by a realm opened afresh on it. */
@RunWith(RobolectricTestRunner.class)
public class StorageTest {

    @Test
    public void conversationsMessagesAndMembersSurviveARestartAndDeleteByIdLasts() throws Exception {
        // The realm outlives each test in the JVM, so earlier conversations are deleted first.
        MainActivity main = TestSupport.startMainEmpty();
        // Created in this order, Team is the newest, and the list expected after the restart is
        // newest first.
        for (String name : new String[] {"Ann", "Bob", "Team"}) {
            TestSupport.create(main, name, name.equals("Team"));
            Thread.sleep(5); // ids and times are the creation millisecond
        }
        // Bob's chat: one sent and one received message, then set inactive by the settings result.
        ConversationDetailActivity bob = openChat(main, 1);
        // Position 1 in that newest-first list is Bob.
        bob.composer.input.setText("hi");
        new SendMenuListener(bob).onMenuItemClick(new RoboMenuItem(R.id.menu_send));
        bob.composer.input.setText("yo");
        // The receive item stores the typed text as a message from the other side.
        new SendMenuListener(bob).onMenuItemClick(new RoboMenuItem(R.id.menu_receive));
        // A settings result without an active flag. The test expects Bob to be stored inactive
        // with this time text.
        ConversationModel settings = new ConversationModel();
        settings.setName("Bob");
        settings.setColor("#ffee58");
        settings.setTimeActiveAgo("5 min");
        bob.onActivityResult(1260, Activity.RESULT_OK, new Intent().putExtra("result data", settings));
        // The group's members, as the members screen returns them.
        ConversationDetailActivity team = openChat(main, 0);
        ConversationModel members = new ConversationModel();
        members.setUserMessageModels(new ArrayList<>(Arrays.asList(TestSupport.member(1, "Cid"), TestSupport.member(2, "Dee"))));
        // Only the member list is filled, and the group is expected to store Cid and Dee as its
        // members.
        team.onActivityResult(1261, Activity.RESULT_OK, new Intent().putExtra("result data", members));

        MainActivity restarted = reopen();
        assertEquals(Arrays.asList("Team", "Bob", "Ann"), TestSupport.names(restarted.verticalAdapter.items));
        // The strip: the leading null, then active before inactive although Bob is newer.
        assertNull(restarted.horizontalAdapter.items.get(0));
        // subList(1, 3) is indices 1 and 2, the two slots after the null one.
        assertEquals(Arrays.asList("Ann", "Bob"), TestSupport.names(restarted.horizontalAdapter.items.subList(1, 3)));
        ConversationModel storedBob = restarted.verticalAdapter.items.get(1);
        assertFalse(storedBob.isActive());
        assertEquals("5 min", storedBob.getTimeActiveAgo());
        List<MessageModel> messages = storedBob.getMessageModels();
        assertEquals(2, messages.size()); // the header row is not stored
        assertEquals("hi", messages.get(0).getChatContent());
        assertTrue(messages.get(0).isSend());
        assertEquals("yo", messages.get(1).getChatContent());
        assertFalse(messages.get(1).isSend());
        // A received message is owned by the conversation's own id.
        assertEquals(storedBob.getId(), messages.get(1).getUserOwn());
        // The one-to-one chat holds a single member under its name.
        assertEquals(Arrays.asList("Bob"), memberNames(storedBob));
        assertEquals(Arrays.asList("Cid", "Dee"), memberNames(restarted.verticalAdapter.items.get(0)));

        // Delete Bob by its id on the running app; a fresh open no longer finds it.
        new ConversationMenuListener(main, main.verticalAdapter.items.get(1), 1)
                .onMenuItemClick(new RoboMenuItem(R.id.menu_delete));
        // The delete ran through the running app's realm, and the second reopen shows the removal
        // reached the file.
        assertEquals(Arrays.asList("Team", "Ann"), TestSupport.names(reopen().verticalAdapter.items));
    }

    /** Taps the row of the conversation list and starts the chat screen it asks for. */
    private static ConversationDetailActivity openChat(MainActivity main, int position) {
        TestSupport.row(main.binding.list2, position).performClick();
        Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
        // The intent is parcelled as delivery would parcel it before the chat screen is built and
        // set up with it.
        return Robolectric.buildActivity(ConversationDetailActivity.class, TestSupport.delivered(intent)).setup().get();
    }

    /** A second realm on the same file, read by the app's own ConversationManager into a fresh main screen. */
    private static MainActivity reopen() {
        RealmCache cache = RealmCache.getCache(RealmSetup.configuration.canonicalPath, true);
        // The cache for the app's realm path may lack a configuration. It is given the app's own,
        // so the new Realm can be built on it.
        if (cache.configuration == null) cache.configuration = RealmSetup.configuration;
        Realm reopened = new Realm(cache);
        MainActivity restarted = TestSupport.startMain();
        // Swapping the presenter's store makes the reload read through the second realm instead of
        // the one the app opened.
        restarted.presenter.store = new ConversationWriter(new RealmCommandTarget<>(reopened));
        restarted.presenter.reloadConversations();
        // Closed once the reload has filled the adapters that the test then inspects.
        reopened.close();
        return restarted;
    }

    private static List<String> memberNames(ConversationModel conversation) {
        List<String> names = new ArrayList<>();
        for (UserMessageModel member : conversation.getUserMessageModels()) names.add(member.getName());
        return names;
    }
}
