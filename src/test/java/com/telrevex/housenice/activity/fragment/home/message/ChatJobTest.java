/*
 * Runs a chat between a logged-in user and an agent through ChatActivity and EMChatManager. The
 * user sends two texts through the input box and the send button. The agent's reply is built as an
 * EMMessage from agent02 to user_c2 and passed to EMChatManager.sendMessage, then the looper is
 * idled so the screen picks it up. The checks build rows by calling the adapter's getView directly
 * and compare each row's text and side. chatLogin runs before the activity is built and names the
 * user the reply is addressed to.
 */
package com.telrevex.housenice.activity.fragment.home.message;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import ab.net.model.ManagerInfoByJobNo;

import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.telrevex.housenice.R;
import com.telrevex.housenice.StandIns;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** C2: the user sends two texts to an agent; the agent's answer shows as it arrives. */
@RunWith(RobolectricTestRunner.class)
public class ChatJobTest {

    static {
        // Runs once when the class loads, before the chat login and screen build.
        StandIns.start();
    }

    private static void send(ChatActivity a, String text) {
        ((EditText) a.findViewById(R.id.et_sendmessage)).setText(text);
        a.findViewById(R.id.btn_send).performClick();
        // Idling after each send adds that row before the next text is typed.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static LinearLayout row(ListView list, int position) {
        // Builds a fresh row with no convertView, independent of what the list has laid out.
        return (LinearLayout) list.getAdapter().getView(position, null, list);
    }

    private static String text(LinearLayout row) {
        return ((TextView) row.findViewById(R.id.message)).getText().toString();
    }

    @Test
    public void sendsTextsAndShowsTheReply() {
        StandIns.chatLogin("user_c2");
        // The nickname, not the user id, must become the toolbar title.
        ManagerInfoByJobNo agent = new ManagerInfoByJobNo().setUsername("agent02").setNickname("李娜");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("userId", "agent02").putExtra("ManagerInfoByJobNo", agent);
        ChatActivity a = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        assertEquals("李娜", ((TextView) a.findViewById(R.id.text_view_toolbar_title)).getText().toString());

        send(a, "你好");
        send(a, "周末能看房吗");
        // From and receipt are set by hand, so the message goes from agent02 to the logged-in
        // user_c2.
        EMMessage reply = EMMessage.createSendMessage(EMMessage.Type.TXT);
        reply.setFrom("agent02");
        reply.setReceipt("user_c2");
        reply.addBody(new TextMessageBody("可以，周六上午"));
        EMChatManager.getInstance().sendMessage(reply, null);
        shadowOf(Looper.getMainLooper()).idle();

        ListView list = (ListView) a.findViewById(R.id.list);
        ListAdapter adapter = list.getAdapter();
        // Three rows: the two sent texts, then the reply, in that order.
        assertEquals(3, adapter.getCount());
        assertEquals("你好", text(row(list, 0)));
        assertEquals("周末能看房吗", text(row(list, 1)));
        // Masking keeps only the horizontal part of the gravity: sent rows lean right, and the
        // agent's rows lean left.
        assertEquals(Gravity.RIGHT, row(list, 1).getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        assertEquals("可以，周六上午", text(row(list, 2)));
        assertEquals(Gravity.LEFT, row(list, 2).getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        // The input box must be empty after sending.
        assertEquals("", ((EditText) a.findViewById(R.id.et_sendmessage)).getText().toString());
        // The reply arrived while its chat was open, and the test expects it to count as read.
        assertEquals(0, EMChatManager.getInstance().getConversation("agent02").getUnreadMsgCount());
    }
}
