/*
 * Runs each test with no active network and checks that three screens report this instead of
 * failing. The agent card swaps to its no-network layout with no data filled in, and login shows
 * the noNetworks toast and keeps the screen open. The message list still lists a stored
 * conversation, naming the agent by his chat user name and showing the same toast.
 */
package com.telrevex.housenice.activity.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.telrevex.housenice.R;
import com.telrevex.housenice.StandIns;
import com.telrevex.housenice.activity.fragment.home.MessageActivity;
import com.telrevex.housenice.activity.fragment.home.manager.ManagerCardActivity;
import com.telrevex.housenice.activity.fragment.me.login.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** With no network the agent card, the login and the message list send nothing and say so. */
@RunWith(RobolectricTestRunner.class)
public class NoNetworkTest {
    static {
        StandIns.start();
    }

    @Before
    public void offline() {
        // A null active network info makes ConnectivityManager report no connection; @Before
        // applies it before every test.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    @Test
    public void agentCardShowsTheNoNetworkLayout() {
        ManagerCardActivity a = Robolectric.buildActivity(ManagerCardActivity.class, new Intent().putExtra("uid", "9001")).setup().visible().get();
        // idleFor advances the main looper clock by one second and runs tasks due in that time, so
        // any delayed layout switch has happened before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, a.findViewById(R.id.noNetWork).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.bgLoading).getVisibility());
        // An empty agent name shows that no card data was loaded.
        assertEquals("", ((TextView) a.findViewById(R.id.activity_manager_card_tvManagerName)).getText().toString());
    }

    @Test
    public void loginSaysSoAndStays() {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) a.findViewById(R.id.house_fragment_me_login_normal_login_etPhoneNum)).setText("13800000001");
        ((TextView) a.findViewById(R.id.house_fragment_me_login_normal_login_etPsw)).setText("123456");
        a.findViewById(R.id.house_fragment_me_login_normal_login_btnLogin).performClick();
        assertEquals(a.getString(R.string.noNetworks), ShadowToast.getTextOfLatestToast());
        // Not finishing means the user stays on the login screen after the failed attempt.
        assertFalse(a.isFinishing());
    }

    @Test
    public void messageListNamesAnUncachedAgentByHisUserName() {
        // Logs into chat as "user_off" and stores one text message between "agent05" and
        // "user_off", so the list has a conversation to show.
        StandIns.chatLogin("user_off");
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
        message.setFrom("agent05");
        message.setReceipt("user_off");
        message.addBody(new TextMessageBody("您好"));
        EMChatManager.getInstance().sendMessage(message, null);
        MessageActivity a = Robolectric.buildActivity(MessageActivity.class).setup().visible().get();
        ListView list = (ListView) a.findViewById(R.id.list);
        // With no cached details for agent05 and no network to fetch them, the row falls back to
        // the chat user name.
        assertEquals("agent05", ((TextView) list.getChildAt(0).findViewById(R.id.name)).getText().toString());
        assertEquals(a.getString(R.string.noNetworks), ShadowToast.getTextOfLatestToast());
    }
}
