/*
 * Builds a short chat between "user_c1" and "agent03" and checks how MessageActivity lists it. The
 * conversation row comes first, named by the agent's nickname, with the last message and an unread
 * count, followed by the two fixed rows. The agent's details must also be saved in the local
 * database, and tapping the row opens ChatActivity for that agent.
 */
package com.telrevex.housenice.activity.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import ab.db.AbFangNiceDBOperation;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.telrevex.housenice.R;
import com.telrevex.housenice.StandIns;
import com.telrevex.housenice.activity.fragment.home.message.ChatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** C1: after an exchange with an agent, the list shows him by his nickname, with the fixed rows. */
@RunWith(RobolectricTestRunner.class)
public class MessageJobTest {

    static {
        StandIns.start();
    }

    private static void send(String from, String to, String text) {
        // Stores a text message from one user to another through the chat manager, passing no
        // callback.
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
        message.setFrom(from);
        message.setReceipt(to);
        message.addBody(new TextMessageBody(text));
        EMChatManager.getInstance().sendMessage(message, null);
    }

    @Test
    public void listsTheConversationAndTheFixedRows() {
        StandIns.chatLogin("user_c1");
        send("user_c1", "agent03", "你好");
        send("user_c1", "agent03", "这套还在吗");
        // Only this message is addressed to "user_c1", so it is the last message and the only
        // unread one.
        send("agent03", "user_c1", "还在，欢迎来看");
        MessageActivity a = Robolectric.buildActivity(MessageActivity.class).setup().visible().get();
        ListView list = (ListView) a.findViewById(R.id.list);
        // The nickname appears only after the agent's details are fetched, so the test polls for
        // it; the database check below shows they were cached.
        StandIns.waitFor(() -> "王强".equals(text(list.getChildAt(0), R.id.name)));
        View chat = list.getChildAt(0);
        assertEquals("王强", text(chat, R.id.name));
        assertNotNull(new AbFangNiceDBOperation().selectManagerInfo(a, "agent03"));
        assertEquals("还在，欢迎来看", text(chat, R.id.message));
        // The two messages "user_c1" sent are not counted, giving an unread count of 1.
        assertEquals("1", text(chat, R.id.unread_msg_number));
        // The fixed rows follow the conversation, at positions 1 and 2.
        assertEquals("房源动态", text(list.getChildAt(1), R.id.name));
        assertEquals("小区动态", text(list.getChildAt(2), R.id.name));

        list.performItemClick(chat, 0, 0);
        Intent intent = StandIns.lastStarted();
        assertEquals(ChatActivity.class.getName(), intent.getComponent().getClassName());
        // The chat opens for the agent's user id, not for his nickname.
        assertEquals("agent03", intent.getStringExtra("userId"));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
