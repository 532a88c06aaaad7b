package com.dornelia.fakemessenger.faketalk;

import static org.junit.Assert.assertEquals;

import com.dornelia.fakemessenger.faketalk.ui.mainScreen.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    @Test
    public void startsOnTheConversationList() {
        MainActivity main = TestSupport.startMainEmpty();
        TestSupport.create(main, "Ann", false);
        assertEquals("Ann", main.verticalAdapter.items.get(0).getName());
    }
}
