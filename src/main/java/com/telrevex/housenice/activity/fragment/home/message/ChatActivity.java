/*
 * Runs a one-to-one text chat over the EaseMob SDK with the user named by the "userId" extra.
 * onCreate binds the conversation and clears its unread count. The list adapter reads the
 * conversation's messages on every call instead of keeping its own copy, so refresh only has to
 * notify it and scroll to the bottom. Sending builds a text message, clears the box and refreshes
 * at once, then refreshes again from the send callback. Incoming messages arrive through onEvent
 * while the listener is registered, which is between onResume and onStop.
 */
package com.telrevex.housenice.activity.fragment.home.message;

import ab.activity.AbActivity;
import ab.activity.ActivityManager;
import ab.net.model.ManagerInfoByJobNo;
import ab.util.AbStrUtil;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.EMCallBack;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.telrevex.housenice.R;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 单聊：与一个经纪人的会话。AbActivity.sendMsg 用 "userId"（经纪人小写的用户名）和
 * "ManagerInfoByJobNo"（username, nickname, image）启动它。
 */
public class ChatActivity extends AppCompatActivity implements EMEventListener {

    private Context mContext;
    private AbActivity mAbActivity;
    private ListView listView;
    private EditText etSendMessage;
    /** 聊天对象 */
    private String toChatUsername;
    /**
     * The conversation for toChatUsername; ChatAdapter reads its message list directly on every
     * call.
     */
    private EMConversation conversation;
    private ChatAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_chat);
        ActivityManager.getInstance().pushOneActivity(this);
        mContext = ChatActivity.this;
        mAbActivity = new AbActivity(mContext);
        toChatUsername = getIntent().getStringExtra("userId");
        ManagerInfoByJobNo manager = (ManagerInfoByJobNo) getIntent().getSerializableExtra("ManagerInfoByJobNo");
        // The toolbar title is the manager's nickname when one is given, otherwise the raw user
        // name from the extra.
        initToolbar(manager != null && !AbStrUtil.isEmpty(manager.getNickname()) ? manager.getNickname() : toChatUsername);

        conversation = EMChatManager.getInstance().getConversation(toChatUsername);
        // Opening the screen counts as reading every message already in the conversation.
        conversation.resetUnreadMsgCount();
        listView = (ListView) findViewById(R.id.list);
        adapter = new ChatAdapter();
        listView.setAdapter(adapter);
        etSendMessage = (EditText) findViewById(R.id.et_sendmessage);
        findViewById(R.id.btn_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendText(etSendMessage.getText().toString());
            }
        });
    }

    private void initToolbar(String title) {
        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView mToolBarTextView = (TextView) findViewById(R.id.text_view_toolbar_title);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mToolBarTextView.setText(title);
        mToolbar.setNavigationIcon(R.mipmap.home_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /** 发送文字消息 */
    private void sendText(String content) {
        // Input that is empty or only whitespace sends nothing; any other input is sent untrimmed,
        // exactly as typed.
        if (AbStrUtil.isEmpty(content.trim())) {
            return;
        }
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
        message.addBody(new TextMessageBody(content));
        // setReceipt sets the recipient to the chat partner.
        message.setReceipt(toChatUsername);
        EMChatManager.getInstance().sendMessage(message, new EMCallBack() {
            @Override
            public void onSuccess() {
                refresh();
            }

            @Override
            public void onError(int code, String error) {
                // On failure the user is told, and the list is still refreshed so it matches the
                // conversation's current state.
                mAbActivity.showToast(mContext, "消息发送失败");
                refresh();
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
        // The box is cleared as soon as the message is handed over, without waiting for the send
        // result.
        etSendMessage.setText("");
        refresh();
    }

    /** 刷新会话，可在任何线程调用 */
    private void refresh() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter.notifyDataSetChanged();
                // Scrolls to the newest message, which is the last row.
                listView.setSelection(adapter.getCount() - 1);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only new-message events are requested, which is why onEvent can cast the event data
        // straight to EMMessage.
        EMChatManager.getInstance().registerEventListener(this,
                new EMNotifierEvent.Event[]{EMNotifierEvent.Event.EventNewMessage});
        refresh();
    }

    @Override
    protected void onStop() {
        // This pairs with the registration in onResume; while the screen is stopped, no events
        // reach it.
        EMChatManager.getInstance().unregisterEventListener(this);
        super.onStop();
    }

    @Override
    public void onEvent(EMNotifierEvent event) {
        // 新消息：来自当前聊天对象时显示并标为已读
        EMMessage message = (EMMessage) event.getData();
        // Messages from other users are left untouched here, including their unread counts.
        if (toChatUsername.equals(message.getFrom())) {
            conversation.resetUnreadMsgCount();
            refresh();
        }
    }

    private class ChatAdapter extends BaseAdapter {

        /**
         * Minute precision matches the one-minute rule for showing timestamps below.
         */
        private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");

        @Override
        public int getCount() {
            return conversation.getAllMessages().size();
        }

        @Override
        public EMMessage getItem(int position) {
            return conversation.getAllMessages().get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.message_chat_item, parent, false);
            }
            EMMessage message = getItem(position);
            // direct tells outgoing messages from incoming ones; it decides the bubble colour and
            // left or right alignment.
            boolean send = message.direct == EMMessage.Direct.SEND;
            TextView time = (TextView) convertView.findViewById(R.id.time);
            // 与上一条相隔一分钟以上才显示时间
            boolean showTime = position == 0 || message.getMsgTime() - getItem(position - 1).getMsgTime() > 60000;
            // Example: with messages at 0 s, 30 s and 100 s, the first shows its time, the second
            // hides it (30,000 ms gap) and the third shows it (70,000 ms > 60,000).
            time.setVisibility(showTime ? View.VISIBLE : View.GONE);
            // The text is set even when hidden, so a recycled row always carries its own message's
            // time.
            time.setText(format.format(new Date(message.getMsgTime())));
            TextView text = (TextView) convertView.findViewById(R.id.message);
            // Only text bodies show their content; any other message type shows its type name in
            // square brackets.
            text.setText(message.getBody() instanceof TextMessageBody
                    ? ((TextMessageBody) message.getBody()).getMessage() : "[" + message.getType() + "]");
            // The background and the root's gravity are set on every bind because rows are
            // recycled between sent and received messages. The item layout's root must be a
            // LinearLayout for the cast below.
            text.setBackgroundResource(send ? R.color.chat_send_bg : R.color.chat_receive_bg);
            ((LinearLayout) convertView).setGravity(send ? Gravity.RIGHT : Gravity.LEFT);
            return convertView;
        }
    }
}
