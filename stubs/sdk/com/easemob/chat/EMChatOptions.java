// Stand-in for Easemob chat SDK 2.x: com.easemob.chat.EMChatOptions, the notice settings.
package com.easemob.chat;

public class EMChatOptions {

    private boolean noticeBySound = true;
    private boolean noticedByVibrate = true;

    public boolean getNoticedBySound() {
        return noticeBySound;
    }

    public void setNoticeBySound(boolean noticeBySound) {
        this.noticeBySound = noticeBySound;
    }

    public boolean getNoticedByVibrate() {
        return noticedByVibrate;
    }

    public void setNoticedByVibrate(boolean noticedByVibrate) {
        this.noticedByVibrate = noticedByVibrate;
    }
}
