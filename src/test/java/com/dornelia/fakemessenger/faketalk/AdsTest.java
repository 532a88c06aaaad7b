package com.dornelia.fakemessenger.faketalk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import app.chat.detail.listeners.ConversationMenuListener;

import com.dornelia.fakemessenger.faketalk.ui.addDateTimeScreen.DateTimeActivity;
import com.dornelia.fakemessenger.faketalk.ui.detailScreen.ConversationDetailActivity;
import com.dornelia.fakemessenger.faketalk.ui.mainScreen.MainActivity;
import com.dornelia.fakemessenger.faketalk.ui.settingScreen.SettingConvesationActivity;
import com.dremag.fakemessenger.faketalk.R;
import com.facebook.shimmer.ShimmerFrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/** J18: no ad ever loads; the banner area goes away and the interstitial lets its action through. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Test
    public void interstitialsBeforeDateTimeAndSettingsRunTheActionAtOnce() {
        MainActivity main = TestSupport.startMainEmpty();
        TestSupport.create(main, "Ann", false);
        TestSupport.row(main.binding.list2, 0).performClick();
        ConversationDetailActivity chat = Robolectric.buildActivity(ConversationDetailActivity.class,
                TestSupport.delivered(shadowOf(main).getNextStartedActivityForResult().intent)).setup().get();
        ConversationMenuListener menu = new ConversationMenuListener(chat);
        chat.binding.details.icon3.performClick(); // the info icon opens the menu

        menu.onMenuItemClick(new RoboMenuItem(R.id.menu_add_date_time));
        IntentForResult dateTime = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(DateTimeActivity.class.getName(), dateTime.intent.getComponent().getClassName());
        assertEquals(1258, dateTime.requestCode);
        menu.onMenuItemClick(new RoboMenuItem(R.id.menu_chat_setting));
        IntentForResult settings = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(SettingConvesationActivity.class.getName(), settings.intent.getComponent().getClassName());
        assertEquals(1260, settings.requestCode);
    }

    @Test
    public void settingsBannerAreaIsHiddenAfterTheFailedLoad() {
        MainActivity main = TestSupport.startMainEmpty();
        TestSupport.create(main, "Ann", false);
        Intent intent = new Intent(main, SettingConvesationActivity.class)
                .putExtra("data select", main.verticalAdapter.items.get(0));
        ActivityController<SettingConvesationActivity> controller =
                Robolectric.buildActivity(SettingConvesationActivity.class, TestSupport.delivered(intent));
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
