// Stand-in for WeChat SDK: com.tencent.mm.sdk.openapi.WXAPIFactory. Sign-in and share are WeChat's
// services, so this is a plain stand-in: it plays an installed WeChat that takes every request and
// keeps the last one (lastRequest()), and it reads WeChat's answer from the Intent that starts the
// app's WXEntryActivity (extras written by BaseResp.toBundle).
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;

public final class WXAPIFactory {

    private static BaseReq lastRequest;

    /** The last request any IWXAPI sent to WeChat, or null. */
    public static synchronized BaseReq lastRequest() {
        return lastRequest;
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String appId) {
                return true;
            }

            @Override
            public boolean isWXAppInstalled() {
                return true;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                synchronized (WXAPIFactory.class) {
                    lastRequest = req;
                }
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                Bundle extras = intent == null ? null : intent.getExtras();
                if (extras == null || !extras.containsKey("wx_resp_type")) {
                    return false;
                }
                BaseResp resp = extras.getInt("wx_resp_type") == 1 ? new SendAuth.Resp() : new SendMessageToWX.Resp();
                resp.fromBundle(extras);
                handler.onResp(resp);
                return true;
            }
        };
    }
}
