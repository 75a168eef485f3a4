/*
 * Shows chat conversations followed by two fixed rows through MessageListAdapter. Each onResume
 * rebuilds the list. Non-empty conversations from the chat manager are sorted newest first and
 * turned into type-0 MessageNodes carrying the last text, a formatted time, a failure flag and the
 * unread count. Rows of type 1 and 2 are then appended with nothing else set. Tapping a type-0 row
 * looks the peer's name up in the local manager table and hands the record, or a bare one holding
 * only the name, to AbActivity.sendMsg.
 */
package com.telrevex.housenice.activity.fragment.home;

import ab.activity.AbActivity;
import ab.activity.ActivityManager;
import ab.db.AbFangNiceDBOperation;
import ab.net.model.ManagerInfoByJobNo;
import ab.net.model.MessageNode;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.telrevex.housenice.R;
import com.telrevex.housenice.activity.fragment.home.message.adapter.MessageListAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

/**
 * 消息：聊天会话列表（类型 0），以及房源动态（类型 1）、小区动态（类型 2）两行。
 * 点击会话打开与该经纪人的 ChatActivity。
 */
public class MessageActivity extends AppCompatActivity {

    private Context mContext;
    private AbActivity mAbActivity;
    private MessageListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_activity);
        ActivityManager.getInstance().pushOneActivity(this);
        mContext = MessageActivity.this;
        // The AbActivity helper built on this context supplies sendMsg for the click handler.
        mAbActivity = new AbActivity(mContext);
        initToolbar();

        ListView listView = (ListView) findViewById(R.id.list);
        adapter = new MessageListAdapter(mContext);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MessageNode node = adapter.getItem(position);
                // Only chat rows react, because the type 1 and 2 rows carry no name and taps on
                // them do nothing here.
                if (node.getMessageType() == 0) {
                    String name = node.getMessageName();
                    ManagerInfoByJobNo manager = new AbFangNiceDBOperation().selectManagerInfo(mContext, name);
                    // When no stored manager matches the name, a new ManagerInfoByJobNo with just
                    // the user name set is sent, so the chat can still open.
                    mAbActivity.sendMsg(mContext, manager != null ? manager : new ManagerInfoByJobNo().setUsername(name));
                }
            }
        });
    }

    private void initToolbar() {
        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        // getSupportActionBar returns the toolbar only after setSupportActionBar, so these calls
        // must come after it.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        ((TextView) findViewById(R.id.text_view_toolbar_title)).setText("消息");
        mToolbar.setNavigationIcon(R.mipmap.home_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /** 载入会话列表 */
    private void refresh() {
        ArrayList<EMConversation> conversations = new ArrayList<EMConversation>();
        for (EMConversation conversation : EMChatManager.getInstance().getAllConversations().values()) {
            // Skipping empty conversations means every conversation kept has a last message, which
            // both the sort and the row building below read.
            if (conversation.getAllMessages().size() > 0) {
                conversations.add(conversation);
            }
        }
        // 最近的会话在前
        Collections.sort(conversations, new Comparator<EMConversation>() {
            @Override
            public int compare(EMConversation a, EMConversation b) {
                // The arguments are swapped so that a later time sorts first. For example, a at
                // 100 and b at 200 gives Long.compare(200, 100) = 1, which places b before a.
                return Long.compare(b.getLastMessage().getMsgTime(), a.getLastMessage().getMsgTime());
            }
        });
        // Month, day and 24-hour time with no year. One formatter is created per refresh and used
        // only on this thread.
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm");
        ArrayList<MessageNode> list = new ArrayList<MessageNode>();
        for (EMConversation conversation : conversations) {
            EMMessage last = conversation.getLastMessage();
            MessageNode node = new MessageNode();
            node.setMessageType(0);
            node.setMessageName(conversation.getUserName());
            // Any body other than a TextMessageBody, such as an image, leaves an empty preview.
            node.setMessagelastContext(last.getBody() instanceof TextMessageBody ? ((TextMessageBody) last.getBody()).getMessage() : "");
            node.setMessageTime(format.format(new Date(last.getMsgTime())));
            // Only the FAIL status marks the row as failed. Sending or successful messages leave
            // it false.
            node.setMessageState(last.status == EMMessage.Status.FAIL);
            node.setUnreadMsgCount(conversation.getUnreadMsgCount());
            list.add(node);
        }
        // The type 1 and type 2 rows are always appended after the conversations, so the list has
        // at least two rows even with no chats.
        for (int type = 1; type <= 2; type++) {
            MessageNode node = new MessageNode();
            node.setMessageType(type);
            list.add(node);
        }
        // This replaces the adapter's contents, and the notify that follows redraws the rows.
        adapter.setListData(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilding on each resume makes new messages and cleared unread counts show after
        // returning from a chat.
        refresh();
    }
}
