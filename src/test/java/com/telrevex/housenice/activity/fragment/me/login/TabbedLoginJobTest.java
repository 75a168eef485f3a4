package com.telrevex.housenice.activity.fragment.me.login;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.telrevex.housenice.R;
import com.telrevex.housenice.StandIns;
import com.telrevex.housenice.wxapi.WXEntryActivity;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** U8: the tabbed login's normal tab logs in, its WeChat button asks WeChat to sign in, WXEntryActivity shows WeChat's answer. */
@RunWith(RobolectricTestRunner.class)
public class TabbedLoginJobTest {

    @BeforeClass
    public static void service() {
        StandIns.start();
    }

    @Test
    public void logsInOnTheNormalTabAndThroughWeChat() {
        LoginFragmentActivity a = Robolectric.buildActivity(LoginFragmentActivity.class).setup().visible().get();
        ((TextView) a.findViewById(R.id.house_fragment_me_login_normal_login_etPhoneNum)).setText("13800000001");
        ((TextView) a.findViewById(R.id.house_fragment_me_login_normal_login_etPsw)).setText("123456");
        a.findViewById(R.id.house_fragment_me_login_normal_login_btnLogin).performClick();
        StandIns.waitFor(a::isFinishing);

        a.findViewById(R.id.wechat_login).performClick();
        SendAuth.Req req = (SendAuth.Req) WXAPIFactory.lastRequest();
        assertEquals("snsapi_userinfo", req.scope);
        assertEquals("fangnice_wx_login", req.state);

        Bundle answer = new Bundle();
        new SendMessageToWX.Resp().toBundle(answer);
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, new Intent().putExtras(answer)).setup().get();
        StandIns.waitFor(() -> "微信分享成功".equals(ShadowToast.getTextOfLatestToast()));
        StandIns.waitFor(entry::isFinishing);
    }
}
