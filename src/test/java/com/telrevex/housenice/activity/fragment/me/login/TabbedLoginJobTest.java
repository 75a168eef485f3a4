/*
 * Exercises LoginFragmentActivity's tabs and its WeChat path. The quick tab must refuse a short
 * number with its button still clickable. For a valid number it must request a code and start the
 * countdown. The normal tab's login must close the screen, and the WeChat button must send a
 * SendAuth request with the expected scope and state. WXEntryActivity, built from a Bundle a
 * WeChat response writes, must answer a share response with a toast. It must answer a sign-in
 * response that carries a code by toasting the user data and closing both itself and an open
 * LoginActivity.
 */
package com.telrevex.housenice.activity.fragment.me.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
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

/**
 * U8: the tabbed login's normal tab logs in, its quick tab's 获取验证码 asks for an SMS code, its WeChat button asks
 * WeChat to sign in, WXEntryActivity shows WeChat's answer and signs in through WeChat's (stand-in) web API.
 */
@RunWith(RobolectricTestRunner.class)
public class TabbedLoginJobTest {

    @BeforeClass
    public static void service() {
        StandIns.start();
    }

    @Test
    public void logsInOnTheNormalTabAndThroughWeChat() {
        LoginFragmentActivity a = Robolectric.buildActivity(LoginFragmentActivity.class).setup().visible().get();
        TextView quickPhone = a.findViewById(R.id.house_fragment_me_login_faster_login_etPhoneNum);
        Button getCode = a.findViewById(R.id.house_fragment_me_login_faster_login_btnGetCode);
        quickPhone.setText("1380000");
        getCode.performClick();
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        assertTrue(getCode.isClickable()); // refused before the countdown and the request
        quickPhone.setText("13800000015");
        // Clears the system property named for this phone before the code is requested, so the
        // request runs with that property unset.
        System.clearProperty("standin.sms.13800000015");
        getCode.performClick();
        StandIns.waitFor(() -> StandIns.smsCode("13800000015") != null);
        // Once the request has gone out the button is disabled for the countdown, the reverse of
        // the refused case above.
        assertFalse(getCode.isClickable());
        assertTrue(getCode.getText().toString().endsWith("秒后可重发"));

        ((TextView) a.findViewById(R.id.house_fragment_me_login_normal_login_etPhoneNum)).setText("13800000001");
        ((TextView) a.findViewById(R.id.house_fragment_me_login_normal_login_etPsw)).setText("123456");
        a.findViewById(R.id.house_fragment_me_login_normal_login_btnLogin).performClick();
        StandIns.waitFor(a::isFinishing);

        a.findViewById(R.id.wechat_login).performClick();
        // The request the button sent is read back from WXAPIFactory and must be a SendAuth.Req,
        // or the cast fails.
        SendAuth.Req req = (SendAuth.Req) WXAPIFactory.lastRequest();
        assertEquals("snsapi_userinfo", req.scope);
        assertEquals("fangnice_wx_login", req.state);

        Bundle answer = new Bundle();
        // A share response is written into the Bundle; WXEntryActivity must recognise it as a
        // share and toast 微信分享成功.
        new SendMessageToWX.Resp().toBundle(answer);
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, new Intent().putExtras(answer)).setup().get();
        StandIns.waitFor(() -> "微信分享成功".equals(ShadowToast.getTextOfLatestToast()));
        StandIns.waitFor(entry::isFinishing);

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Opened before the sign-in so the test can check that a WeChat sign-in also closes it.
        SendAuth.Resp signIn = new SendAuth.Resp();
        signIn.code = "wx-code-15";
        // A fresh Bundle keeps the share response's fields out of the sign-in answer.
        signIn.toBundle(answer = new Bundle());
        WXEntryActivity signedIn = Robolectric.buildActivity(WXEntryActivity.class, new Intent().putExtras(answer)).setup().get();
        // String.valueOf turns a missing toast into the text "null" so startsWith cannot throw
        // while polling. The toast holds 用户数据 = followed by the user JSON.
        StandIns.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("用户数据 = "));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("\"nickname\":\"微信用户"));
        StandIns.waitFor(signedIn::isFinishing);
        assertTrue(login.isFinishing());
    }
}
