/*
 * Receives WeChat SDK callbacks for login and share requests and turns each result into a toast
 * before closing itself. onCreate registers the app with the WeChat API and hands it the launching
 * intent, so the SDK can call back onResp with this activity as handler. For a successful login,
 * onResp starts a background thread that trades the authorization code for an access token,
 * fetches the user's profile with that token, and then pops the login screen from the activity
 * manager. Most paths through onResp end in finish, so the activity normally lasts for one
 * callback.
 */
package com.telrevex.housenice.wxapi;

import ab.activity.AbActivity;
import ab.activity.ActivityManager;
import ab.net.OkHttpUtil;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.telrevex.housenice.FNConfig;
import com.telrevex.housenice.activity.fragment.me.login.LoginActivity;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Class：WXEntryActivity
 * @description : 微信回调接口  注意需要在自己的包名下建一个wxapi的包名，存放这个回调WXEntryActivity.java
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * Created in registerToWx; it must exist before handleIntent runs in onCreate.
     */
    private IWXAPI api;//微信
    private Context mContext;//上下文
    private AbActivity mAbActivity;
    /**
     * These values are compared with resp.getType() to tell login results from share results; in
     * the failure branches, any type other than 2 gets the login message.
     */
    private final static int RETURN_MSG_TYPE_LOGIN = 1;//登录
    private final static int RETURN_MSG_TYPE_SHARE = 2;//分享




    /**
     * 注册微信App
     */
    private void registerToWx()
    {
        // The third argument, true, asks the SDK to check the app signature.
        api = WXAPIFactory.createWXAPI(this, FNConfig.WXappId, true);
        api.registerApp(FNConfig.WXappId);//注册微信
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mContext = this;
        mAbActivity = new AbActivity(mContext);
        registerToWx();//注册微信
        // Runs after mContext and mAbActivity are set, because onResp, which the SDK reaches
        // through this call, uses both of them.
        api.handleIntent(getIntent(), this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Error code -6 shows its toast through Toast directly, while the other failures go
        // through mAbActivity; in both cases the response type picks the share or login wording.
        switch (resp.errCode) {
            case -6:
                if (RETURN_MSG_TYPE_SHARE == resp.getType()) {
                    Toast.makeText(mContext, "分享失败", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(mContext, "登录失败", Toast.LENGTH_SHORT).show();
                }
                finish();
                break;
            // Denied and cancelled results fall through to the same branch.
            case BaseResp.ErrCode.ERR_AUTH_DENIED://“认证被否决”操作	权限不足
            case BaseResp.ErrCode.ERR_USER_CANCEL://“用户中途取消发送返回”操作	取消操作
                if (RETURN_MSG_TYPE_SHARE == resp.getType()) {
                    mAbActivity.showToast(mContext, "分享失败");
                } else {
                    mAbActivity.showToast(mContext, "登录失败");
                }
                finish();
                break;
            case BaseResp.ErrCode.ERR_OK:
                // Only login and share types are handled here; any other type with ERR_OK leaves
                // the activity without calling finish.
                switch (resp.getType()) {
                    case RETURN_MSG_TYPE_LOGIN://登录回调
                        mAbActivity.LogE("页面登录成功");
                        //用户换取access_token的code
                        final String code = ((SendAuth.Resp) resp).code;
                        //然后利用上面的参数请求access_token和获取用户个人信息
                        //使用thread去进行请求
                        Thread thread = new Thread() {
                            @Override
                            public void run() {
                                super.run();
                                try {
                                    mAbActivity.startLoadAlertDialog(mContext,"","获取用户数据中...");
                                    //请求access_token
                                    String url = System.getProperty("housenice.weixin", "https://api.weixin.qq.com/") + "sns/oauth2/access_token?appid=" + FNConfig.WXappId +
                                            "&secret=" + FNConfig.WXappSecret +
                                            "&code=" + code +
                                            "&grant_type=authorization_code";
                                    String response = OkHttpUtil.getStringFromServer(url);//通过okhttp请求数据
                                    JSONObject jsonRet = new JSONObject(response);//返回的数据
                                    // getString throws JSONException when a key is missing, for
                                    // example when the server replies with an error object instead
                                    // of a token, so that reply ends in the "登录失败" catch below.
                                    String access_token = jsonRet.getString("access_token");//access_token 接口调用凭证
                                    String expires_in = jsonRet.getString("expires_in");//access_token 超时时间
                                    String refresh_token = jsonRet.getString("refresh_token");//用户刷新access_token
                                    String opendid = jsonRet.getString("openid");//授权用户唯一标识
                                    String scope = jsonRet.getString("scope");//用户授权的作用域
                                    String unionid = jsonRet.getString("unionid");
                                    //请求用户信息
                                    String urlUse = System.getProperty("housenice.weixin", "https://api.weixin.qq.com/") + "sns/userinfo?access_token=" + access_token +
                                            "&openid=" + opendid;
                                    String responseUse = OkHttpUtil.getStringFromServer(urlUse);
                                    mAbActivity.LogE("用户数据 = "+responseUse);
                                    JSONObject jsonRetUse = new JSONObject(responseUse);
                                    // The variable openid holds the nickname field; a profile
                                    // reply without nickname throws and is handled as a failed
                                    // login.
                                    String openid = jsonRetUse.getString("nickname");//用户昵称
                                    mAbActivity.showToast(mContext,"用户数据 = "+responseUse);//这个返回的是用户数据

                                    mAbActivity.stopLoadAlertDialog(mContext);

                                    // Removes LoginActivity.mLoginActivity from the manager after
                                    // a successful login.
                                    ActivityManager mam = ActivityManager.getInstance();
                                    mam.popOneActivity(LoginActivity.mLoginActivity);

                                    finish();

                                } catch (IOException e) {
                                    e.printStackTrace();
                                    mAbActivity.stopLoadAlertDialog(mContext);
                                    mAbActivity.showToast(mContext, "登录失败");
                                    finish();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    mAbActivity.stopLoadAlertDialog(mContext);
                                    mAbActivity.showToast(mContext, "登录失败");
                                    finish();
                                }

                            }
                        };
                        thread.start();

                        break;
                    case RETURN_MSG_TYPE_SHARE://分享回调
                        mAbActivity.showToast(mContext, "微信分享成功");
                        finish();
                        break;
                }
                break;
            // Any other error code closes the activity without a message.
            default:
                finish();
                break;
        }
    }
}
