/*
 * Builds a CustomShareBoard on a bare activity and fills in the friend, Moments and copy texts. It
 * then clicks the board's three buttons in turn. After each WeChat click it reads the last request
 * passed to WXAPIFactory and checks its scene, title and page URL. After the copy click it reads
 * the system clipboard instead.
 */
package com.telrevex.housenice.activity.popularize;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;

import com.telrevex.housenice.R;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** O8: the share board sends the page to a WeChat friend or to Moments, or copies the text. */
@RunWith(RobolectricTestRunner.class)
public class ShareBoardJobTest {

    @Test
    public void sharesToAFriendToMomentsAndCopies() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CustomShareBoard board = new CustomShareBoard(host);
        // The friend title and the Moments title differ, so each assertion can tell which setter a
        // button used.
        board.setShareFriendsTitle("曲江池小区 3室2厅");
        board.setShareFriendsWebUrl("https://share.example/house/1");
        board.setShareFriendsQuanTitle("曲江池小区");
        board.setShareFriendsQuanWebUrl("https://share.example/house/1");
        board.setShareCutDescription("曲江池小区 3室2厅 https://share.example/house/1");

        board.getContentView().findViewById(R.id.wechat).performClick();
        // The request is read again after each click, so each check sees the request from the
        // click just made.
        SendMessageToWX.Req req = (SendMessageToWX.Req) WXAPIFactory.lastRequest();
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        assertEquals("曲江池小区 3室2厅", req.message.title);
        assertEquals("https://share.example/house/1", ((WXWebpageObject) req.message.mediaObject).webpageUrl);

        board.getContentView().findViewById(R.id.wechat_circle).performClick();
        req = (SendMessageToWX.Req) WXAPIFactory.lastRequest();
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
        // The Moments title that was set is 曲江池小区, but the message title is 曲江池小区 followed by 推荐：.
        // So the board builds this title from the Moments title instead of sending it unchanged.
        assertEquals("曲江池小区推荐：", req.message.title);
        assertEquals("https://share.example/house/1", ((WXWebpageObject) req.message.mediaObject).webpageUrl);

        board.getContentView().findViewById(R.id.wechat_cut).performClick();
        ClipboardManager clip = (ClipboardManager) host.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy button places the whole description on the clipboard, not just the title or the
        // URL.
        assertEquals("曲江池小区 3室2厅 https://share.example/house/1", clip.getText().toString());
    }
}
