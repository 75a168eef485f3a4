// Stand-in for WeChat SDK: com.tencent.mm.sdk.modelmsg.SendAuth, the sign-in request and answer.
package com.tencent.mm.sdk.modelmsg;

import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public final class SendAuth {

    public static class Req extends BaseReq {

        public String scope;
        public String state;

        @Override
        public int getType() {
            return 1;
        }
    }

    public static class Resp extends BaseResp {

        /** What the app trades for an access token. */
        public String code;

        @Override
        public int getType() {
            return 1;
        }

        /**
         * Only errCode, type and code go into the bundle; the WeChat SDK's Resp also carries a
         * state, which this stub has no field for.
         */
        @Override
        public void toBundle(Bundle bundle) {
            super.toBundle(bundle);
            bundle.putString("wx_resp_code", code);
        }

        @Override
        public void fromBundle(Bundle bundle) {
            super.fromBundle(bundle);
            code = bundle.getString("wx_resp_code");
        }
    }
}
