/*
 * Logs in through LoginActivity, first with a wrong password that must leave the screen open, then
 * with the right one. A good login must store the login flags, user id 1 and the chat id in
 * fangnice_share, and log that id into EMChatManager. It must also lead to MoneyIntoBagActivity
 * being started with bonus 501. That activity is then built from the same Intent, must toast
 * 红包领取成功, and must close when its btn_ikow button is pressed.
 */
package com.telrevex.housenice.activity.fragment.me.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.telrevex.housenice.FNConfig;
import com.telrevex.housenice.R;
import com.telrevex.housenice.StandIns;
import com.telrevex.housenice.activity.popularize.MoneyIntoBagActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** U1 log in, and the red packets of a first login (H4): broadcast, MoneyIntoBagActivity, User/receiveBonus. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {

    @BeforeClass
    public static void service() {
        StandIns.start();
    }

    /**
     * Only fills the two fields and clicks. The answer arrives later, so callers wait on its
     * effect rather than checking right away.
     */
    private static void login(LoginActivity a, String phone, String password) {
        ((TextView) a.findViewById(R.id.house_fragment_me_login_normal_login_etPhoneNum)).setText(phone);
        ((TextView) a.findViewById(R.id.house_fragment_me_login_normal_login_etPsw)).setText(password);
        a.findViewById(R.id.house_fragment_me_login_normal_login_btnLogin).performClick();
    }

    private static boolean isBag(Intent i) {
        // Returns false for a null Intent. For a non-null Intent it reads the component's class
        // name, so it expects an explicit Intent.
        return i != null && MoneyIntoBagActivity.class.getName().equals(i.getComponent().getClassName());
    }

    @Test
    public void logsInAndClaimsTheFirstLoginRedPackets() {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login(a, "13800000001", "wrong1");
        StandIns.waitFor(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A rejected password must leave the screen open for another try.
        assertFalse(a.isFinishing());

        login(a, "13800000001", "123456");
        StandIns.waitFor(a::isFinishing);
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("fangnice_share", Context.MODE_PRIVATE);
        assertTrue(prefs.getBoolean(FNConfig.KEY_FANGNICE_LOGIN, false));
        assertTrue(prefs.getBoolean(FNConfig.KEY_FANGNICE_HAVE_LOGIN, false));
        assertEquals("1", prefs.getString(FNConfig.KEY_PERSONAL_ID, ""));
        // The stored chat id is the phone number, the same value EMChatManager must report as its
        // current user.
        assertEquals("13800000001", prefs.getString(FNConfig.KEY_PERSONAL_HUANXIN_ID, ""));
        assertEquals("13800000001", EMChatManager.getInstance().getCurrentUser());

        // the broadcast of the first login's red packets opens MoneyIntoBagActivity, which claims them
        Intent[] opened = new Intent[1];
        // The one-element array lets the lambda keep what it found. Once a MoneyIntoBagActivity
        // Intent is caught it is held, so an Intent started later cannot replace it before its
        // extras are read.
        StandIns.waitFor(() -> isBag(opened[0]) || isBag(opened[0] = StandIns.lastStarted()));
        assertEquals("501", opened[0].getStringExtra("bonus"));
        // Gives every media source a 300 ms duration and no preparation delay, so the sound the
        // screen plays can be prepared under the test.
        ShadowMediaPlayer.setMediaInfoProvider(sound -> new ShadowMediaPlayer.MediaInfo(300, 0)); // the device plays raw/shake
        MoneyIntoBagActivity bag = Robolectric.buildActivity(MoneyIntoBagActivity.class, opened[0]).setup().get();
        StandIns.waitFor(() -> "红包领取成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(bag.findViewById(R.id.btn_ikow).isShown());
        bag.findViewById(R.id.btn_ikow).performClick();
        assertTrue(bag.isFinishing());
    }
}
