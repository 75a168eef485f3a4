// Stand-in for Easemob chat SDK 2.x: com.easemob.chat.EMChatManager. Login is a sign-in service,
// so any non-empty stored user and password are accepted. The chat itself works inside the process:
// each user's conversations are kept here, a text sent from one user lands in the other user's
// conversation as unread, and when that user is the logged-in one the event listeners are told.
package com.easemob.chat;

import com.easemob.EMCallBack;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EMChatManager {

    private static final EMChatManager instance = new EMChatManager();

    /** user -> (other user -> conversation) */
    private final Map<String, Hashtable<String, EMConversation>> conversations =
            new LinkedHashMap<String, Hashtable<String, EMConversation>>();
    private final Map<EMEventListener, List<EMNotifierEvent.Event>> listeners =
            new LinkedHashMap<EMEventListener, List<EMNotifierEvent.Event>>();
    private EMChatOptions chatOptions = new EMChatOptions();
    private String currentUser;

    public static EMChatManager getInstance() {
        return instance;
    }

    public void login(String username, String password, EMCallBack callBack) {
        if (username == null || username.trim().isEmpty() || password == null || password.isEmpty()) {
            callBack.onError(-1, "invalid user or password");
            return;
        }
        synchronized (this) {
            currentUser = username;
        }
        callBack.onSuccess();
    }

    public synchronized String getCurrentUser() {
        return currentUser;
    }

    public synchronized boolean updateCurrentUserNick(String nick) {
        return currentUser != null;
    }

    /** The conversations stay in this process, so they are always loaded. */
    public void loadAllConversations() {
    }

    private Hashtable<String, EMConversation> conversationsOf(String user) {
        Hashtable<String, EMConversation> map = conversations.get(user);
        if (map == null) {
            map = new Hashtable<String, EMConversation>();
            conversations.put(user, map);
        }
        return map;
    }

    private EMConversation conversation(String user, String other) {
        Hashtable<String, EMConversation> map = conversationsOf(user);
        EMConversation conversation = map.get(other);
        if (conversation == null) {
            conversation = new EMConversation(other);
            map.put(other, conversation);
        }
        return conversation;
    }

    /** The logged-in user's conversation with username (empty when they have not talked yet). */
    public synchronized EMConversation getConversation(String username) {
        return conversation(currentUser, username);
    }

    /** The logged-in user's conversations, by the other user's name. */
    public synchronized Hashtable<String, EMConversation> getAllConversations() {
        return new Hashtable<String, EMConversation>(conversationsOf(currentUser));
    }

    public synchronized int getUnreadMsgsCount() {
        int count = 0;
        for (EMConversation conversation : conversationsOf(currentUser).values()) {
            count += conversation.getUnreadMsgCount();
        }
        return count;
    }

    /** Delivers the message from its sender to its receiver, then reports the result. */
    public void sendMessage(EMMessage message, EMCallBack callBack) {
        String from = message.getFrom();
        String to = message.getTo();
        if (from == null || to == null) {
            message.status = EMMessage.Status.FAIL;
            if (callBack != null) {
                callBack.onError(-1, "not logged in or no receiver");
            }
            return;
        }
        EMMessage received = message.received();
        List<EMEventListener> toTell = new ArrayList<EMEventListener>();
        synchronized (this) {
            message.status = EMMessage.Status.SUCCESS;
            conversation(from, to).addMessage(message);
            conversation(to, from).addMessage(received);
            if (to.equals(currentUser)) {
                for (Map.Entry<EMEventListener, List<EMNotifierEvent.Event>> entry : listeners.entrySet()) {
                    if (entry.getValue().contains(EMNotifierEvent.Event.EventNewMessage)) {
                        toTell.add(entry.getKey());
                    }
                }
            }
        }
        if (callBack != null) {
            callBack.onSuccess();
        }
        EMNotifierEvent event = new EMNotifierEvent(EMNotifierEvent.Event.EventNewMessage, received);
        for (EMEventListener listener : toTell) {
            listener.onEvent(event);
        }
    }

    public synchronized void registerEventListener(EMEventListener listener, EMNotifierEvent.Event[] events) {
        listeners.put(listener, Arrays.asList(events));
    }

    public synchronized void unregisterEventListener(EMEventListener listener) {
        listeners.remove(listener);
    }

    public synchronized EMChatOptions getChatOptions() {
        return chatOptions;
    }

    public synchronized void setChatOptions(EMChatOptions chatOptions) {
        this.chatOptions = chatOptions;
    }
}
