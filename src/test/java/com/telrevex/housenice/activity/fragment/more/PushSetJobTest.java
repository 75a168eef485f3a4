/*
 * Checks the push-settings screen against the chat manager's options. Clicks on the sound and
 * vibrate rows must change those options, and a second, freshly built screen must show switch
 * icons that match them. The steps run as one sequence because each depends on the options the
 * step before left behind.
 */
package com.telrevex.housenice.activity.fragment.more;

import android.view.View;

import com.easemob.chat.EMChatManager;
import com.telrevex.housenice.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** O5: the sound and vibrate switches change the chat options and show the same when reopened. */
@RunWith(RobolectricTestRunner.class)
public class PushSetJobTest {

    @Test
    public void switchesKeepTheChatOptions() {
        PushSetActivity a = Robolectric.buildActivity(PushSetActivity.class).setup().get();
        // The open-voice icon is visible on a fresh screen, so sound starts on, and the first
        // click below must turn it off.
        assertEquals(View.VISIBLE, a.findViewById(R.id.iv_switch_open_voice).getVisibility());
        a.findViewById(R.id.house_fragment_me_settings_rlVoice).performClick();
        // Two clicks on the vibrate row cancel out, so vibrate ends where it began, which the
        // assertion below expects to be on.
        a.findViewById(R.id.house_fragment_me_settings_rlShake).performClick();
        a.findViewById(R.id.house_fragment_me_settings_rlShake).performClick();
        assertFalse(EMChatManager.getInstance().getChatOptions().getNoticedBySound());
        assertTrue(EMChatManager.getInstance().getChatOptions().getNoticedByVibrate());

        // A new activity rather than the first one, so its icons can only come from the saved chat
        // options, not from views the earlier clicks changed.
        PushSetActivity again = Robolectric.buildActivity(PushSetActivity.class).setup().get();
        assertEquals(View.VISIBLE, again.findViewById(R.id.iv_switch_close_voice).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.iv_switch_open_voice).getVisibility());
        assertEquals(View.VISIBLE, again.findViewById(R.id.iv_switch_open_shake).getVisibility());

        // the master switch off turns both off
        again.findViewById(R.id.house_fragment_me_settings_rlNotification).performClick();
        // Vibrate is now off too, not only sound, and the shake icon flips to its closed state.
        assertFalse(EMChatManager.getInstance().getChatOptions().getNoticedByVibrate());
        assertEquals(View.VISIBLE, again.findViewById(R.id.iv_switch_close_shake).getVisibility());
    }
}
