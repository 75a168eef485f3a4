// Stand-in for Easemob chat SDK 2.x: com.easemob.chat.TextMessageBody, a text content.
package com.easemob.chat;

public class TextMessageBody extends MessageBody {

    private final String message;

    public TextMessageBody(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
