/*
 * Drives a chat's settings menu item through to the settings screen and checks its ad banner area.
 * Right after creation the area is visible with a shimmering placeholder. Once the main looper has
 * run and the load has failed, the area is gone and the shimmer is stopped. The settings activity
 * is built from the intent the chat started, so it receives the same extras that launch carried.
 */
package com.dornelia.fakemessenger.faketalk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.dornelia.fakemessenger.faketalk.ui.detailScreen.ConversationDetailActivity;
import com.dornelia.fakemessenger.faketalk.ui.settingScreen.SettingConvesationActivity;
import com.dremag.fakemessenger.faketalk.R;
import com.facebook.shimmer.ShimmerFrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * J18: no ad ever loads. The interstitial before the settings (and date/time, which the chat-screen
 * test opens) lets its action through at once, and the settings' banner area goes away.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Test
    public void settingsOpenAtOnceAndTheirBannerAreaIsHiddenAfterTheFailedLoad() {
        ConversationDetailActivity chat = ChatMenuTest.openChat(false, null);
        ChatMenuTest.menu(chat, R.id.menu_chat_setting);
        // Takes the intent the menu item started for a result, so it must be read before anything
        // else is started from the chat.
        Intent intent = shadowOf(chat).getNextStartedActivityForResult().intent;
        ActivityController<SettingConvesationActivity> controller =
                Robolectric.buildActivity(SettingConvesationActivity.class, TestSupport.delivered(intent));
        // Only create runs here, so the banner is checked before the activity is started, resumed
        // and made visible below.
        SettingConvesationActivity settings = controller.create().get();
        ShimmerFrameLayout shimmer = settings.findViewById(R.id.shimmer_container);
        View banner = settings.findViewById(R.id.banner_container);
        assertEquals(View.VISIBLE, banner.getVisibility()); // waiting for the ad, placeholder shimmering

        controller.start().resume().visible();
        TestSupport.idle(); // the stand-in reports the failed load
        assertEquals(View.GONE, banner.getVisibility());
        assertEquals(View.GONE, shimmer.getVisibility());
        assertFalse(shimmer.isShimmerStarted());
    }
}
