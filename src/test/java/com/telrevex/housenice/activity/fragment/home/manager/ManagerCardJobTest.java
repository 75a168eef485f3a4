/*
 * Checks ManagerCardActivity for three agent ids: a full card, an agent with no viewing or deal,
 * and an unknown id. The helper open builds the card and waits until either the no-data layout
 * shows or both the newest-viewing and newest-deal texts are filled, so each case has an end to
 * wait for. The helper click wraps a button press in StandIns.lastStarted calls, so the call, SMS
 * and chat intents can be read in turn.
 */
package com.telrevex.housenice.activity.fragment.home.manager;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.telrevex.housenice.R;
import com.telrevex.housenice.StandIns;
import com.telrevex.housenice.activity.fragment.home.message.ChatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** C3: the agent's card from the stand-in service; chat, call and SMS; 暂无 for an agent with no viewing or deal; an unknown agent. */
@RunWith(RobolectricTestRunner.class)
public class ManagerCardJobTest {

    static {
        // Runs once when the class loads, before any card is opened.
        StandIns.start();
    }

    /** Opens the card and waits for the no-data layout, or for the latest viewing and deal. */
    private static ManagerCardActivity open(String uid) {
        ManagerCardActivity a = Robolectric.buildActivity(ManagerCardActivity.class,
                new Intent().putExtra("uid", uid)).setup().get();
        // && binds tighter than ||, so the wait ends either on noData alone or on both texts
        // together.
        StandIns.waitFor(() -> a.findViewById(R.id.noData).getVisibility() == View.VISIBLE
                || !text(a, R.id.activity_manager_card_tvNewestDeal).isEmpty()
                && !text(a, R.id.activity_manager_card_tvNewestFollowUp).isEmpty());
        return a;
    }

    private static String text(ManagerCardActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static Intent click(ManagerCardActivity a, int id) {
        // Its return value is dropped; the intent that matters is the one read after the click.
        StandIns.lastStarted();
        a.findViewById(id).performClick();
        return StandIns.lastStarted();
    }

    @Test
    public void showsTheAgentAndReachesHim() {
        ManagerCardActivity a = open("9001");
        assertEquals("张伟", text(a, R.id.activity_manager_card_tvManagerName));
        assertEquals("高级经纪人", text(a, R.id.activity_manager_card_tvManagerPosition));
        assertEquals("雁塔门店", text(a, R.id.activity_manager_card_tvManagerOutlet));
        assertEquals("2", text(a, R.id.activity_manager_card_tvFollowUp));
        assertEquals("4", text(a, R.id.activity_manager_card_tvBlockSale));
        assertEquals("3", text(a, R.id.activity_manager_card_tvBlockRent));
        assertEquals("2026-12-06 16:00", text(a, R.id.activity_manager_card_tvNewestFollowUp));
        assertEquals("2026-12-16", text(a, R.id.activity_manager_card_tvNewestDeal));

        // The call and SMS intents carry different numbers, so each button must read its own
        // field.
        Intent call = click(a, R.id.activity_manager_card_imgBtnCall);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:029-88000001", call.getDataString());
        Intent sms = click(a, R.id.activity_manager_card_imgSendMSM);
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:18900000001", sms.getDataString());
        Intent chat = click(a, R.id.activity_manager_card_imgBtnSendMsg);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // Chat is keyed by the agent's chat user name, agent01, not by the uid 9001 the card was
        // opened with.
        assertEquals("agent01", chat.getStringExtra("userId"));

        ManagerCardActivity trainee = open("9007"); // no viewing, no deal yet
        // 暂无 is non-empty text, so open's wait also ends for this agent.
        assertEquals("暂无", text(trainee, R.id.activity_manager_card_tvNewestFollowUp));
        assertEquals("暂无", text(trainee, R.id.activity_manager_card_tvNewestDeal));

        ManagerCardActivity unknown = open("NOBODY");
        assertEquals(View.VISIBLE, unknown.findViewById(R.id.noData).getVisibility());
        // For an unknown uid the loading layer must be hidden once noData shows.
        assertEquals(View.GONE, unknown.findViewById(R.id.bgLoading).getVisibility());
    }
}
