/*
 * Holds one row of a message list: icon, type, name, last content and its type, time, read flag
 * and unread count. Setters return void and assign without this, since the capitalised field names
 * differ from the lower-case parameters.
 */
package ab.net.model;

import java.io.Serializable;

public class MessageNode implements Serializable {

    private static final long serialVersionUID = 1L;
    private String MessageIcon = "";//消息图标
    private int MessageType = 0;//消息类型，和消息图标对应起来 0
    private String MessageName = "";//消息名称
    private String MessagelastContext = "";//最后一条记录的内容
    private String MessagelastType = "";
    private String MessageTime = "";//最后一条消息的时间
    /**
     * Starts false; isMessageState follows the JavaBeans is-prefix naming for a boolean getter.
     */
    private boolean MessageState = false;//最后一条的已读未读状态
    /**
     * An int counter starting at 0; nothing here stops a negative value from being set.
     */
    private int UnreadMsgCount = 0;//未读条数

    /**
     * Static, so it reads the class constant without an instance; it always returns 1.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public String getMessageIcon() {
        return MessageIcon;
    }

    /**
     * Assigns MessageIcon directly; the parameter name differs in case, so no this is needed to
     * reach the field.
     */
    public void setMessageIcon(String messageIcon) {
        MessageIcon = messageIcon;
    }

    public int getMessageType() {
        return MessageType;
    }

    public void setMessageType(int messageType) {
        MessageType = messageType;
    }

    public String getMessageName() {
        return MessageName;
    }

    public void setMessageName(String messageName) {
        MessageName = messageName;
    }

    public String getMessageTime() {
        return MessageTime;
    }

    public void setMessageTime(String messageTime) {
        MessageTime = messageTime;
    }

    public int getUnreadMsgCount() {
        return UnreadMsgCount;
    }

    public void setUnreadMsgCount(int unreadMsgCount) {
        UnreadMsgCount = unreadMsgCount;
    }

    public boolean isMessageState() {
        return MessageState;
    }

    public void setMessageState(boolean messageState) {
        MessageState = messageState;
    }

    public String getMessagelastContext() {
        return MessagelastContext;
    }

    public void setMessagelastContext(String messagelastContext) {
        MessagelastContext = messagelastContext;
    }

    public String getMessagelastType() {
        return MessagelastType;
    }

    public void setMessagelastType(String messagelastType) {
        MessagelastType = messagelastType;
    }

}
