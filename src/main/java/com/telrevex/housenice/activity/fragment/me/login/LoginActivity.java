/*
 * Signs a user in with phone number and password, then logs the returned account into the chat
 * SDK. onCreate builds the screen, registers with WeChat and refills both inputs from the
 * preferences that a previous successful login wrote. login validates the inputs, disables the
 * login button and hands a UserCheckLoginReq to userCheckLogin, which posts it with OkHttp. The
 * response callback parses a UserDataRes, saves the account fields to shared preferences and calls
 * getLoginData, which signs into EMChatManager, broadcasts any bonus ids and finishes the
 * activity. Because OkHttp callbacks run off the main thread, enableLoginBtn re-enables the button
 * through runOnUiThread.
 */
package com.telrevex.housenice.activity.fragment.me.login;

import ab.activity.AbActivity;
import ab.activity.ActivityManager;
import ab.net.JSONUtils;
import ab.net.NetworkManager;
import ab.net.OkHttpUtil;
import ab.net.model.BonusNode;
import ab.net.model.UserDataNode;
import ab.net.request.UserCheckLoginReq;
import ab.net.response.UserDataRes;
import ab.util.AbStrUtil;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.telrevex.housenice.FNConfig;
import com.telrevex.housenice.FangNiceApplication;
import com.telrevex.housenice.R;
import com.telrevex.housenice.activity.popularize.ActivityMPushBroadCast;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.util.ArrayList;

public class LoginActivity extends AppCompatActivity {
    @InjectView(R.id.house_fragment_me_login_normal_login_etPhoneNum)
    EditText houseFragmentMeLoginNormalLoginEtPhoneNum;
    @InjectView(R.id.house_fragment_me_login_normal_login_etPsw)
    EditText houseFragmentMeLoginNormalLoginEtPsw;
    @InjectView(R.id.house_fragment_me_login_normal_login_btnLogin)
    Button houseFragmentMeLoginNormalLoginBtnLogin;
    @InjectView(R.id.house_fragment_me_login_normal_login_btnForgotPsw)
    Button houseFragmentMeLoginNormalLoginBtnForgotPsw;
    /**
     * Static handle to the live instance so other code can reach the login screen. It is set in
     * onCreate and cleared in onDestroy.
     */
    public static LoginActivity mLoginActivity;
    private Context mContext;
    /**
     * Helper that supplies the shared preferences, network check, logging, toasts and the loading
     * dialog used throughout the login flow.
     */
    private AbActivity mAbActivity;
    private IWXAPI api;
    private Toolbar mToolbar;
    private TextView mToolBarTextView;
    /**
     * Bonus entries from the last successful login response, passed on to getLoginData to be
     * broadcast.
     */
    private ArrayList<BonusNode> bonus = null;

    private void registerToWx() {
        // Creates the WeChat API object for FNConfig.WXappId and registers the app under that same
        // id.
        api = WXAPIFactory.createWXAPI(this, FNConfig.WXappId, true);
        api.registerApp(FNConfig.WXappId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.inject, or the required-view lookups would
        // find nothing and throw.
        setContentView(R.layout.me_normal_login);
        ActivityManager mam = ActivityManager.getInstance();
        mam.pushOneActivity(this);
        ButterKnife.inject(this);
        // mContext and mAbActivity must be set before anything below uses them, including the
        // preference reads that prefill the inputs.
        mLoginActivity = this;
        mContext = this;
        mAbActivity = new AbActivity(mContext);
        //透明状态栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        initToolbar();
        registerToWx();
        // Prefills the inputs with the phone number and password saved by the last successful
        // login. Both default to "" when nothing is saved yet.
        houseFragmentMeLoginNormalLoginEtPhoneNum
                .setText(mAbActivity.abSharedPreferences.getString(FNConfig.KEY_FANGNICE_PHONENO, ""));
        houseFragmentMeLoginNormalLoginEtPsw
                .setText(mAbActivity.abSharedPreferences.getString(FNConfig.KEY_PERSONAL_PASSWORD, ""));
    }

    /**
     * Replaces the default action bar with the layout's toolbar and shows a centred title text
     * view in place of the built-in title.
     */
    private void initToolbar() {
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mToolBarTextView = (TextView) findViewById(R.id.text_view_toolbar_title);
        setSupportActionBar(mToolbar);
        mToolBarTextView.setVisibility(View.VISIBLE);
        getSupportActionBar().setHomeButtonEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mToolbar.setVisibility(View.VISIBLE);
        mToolBarTextView.setText(getString(R.string.login_title));
        mToolbar.setNavigationIcon(R.mipmap.home_back);
        // The back arrow hides the soft keyboard before finishing, so it does not stay open over
        // the previous screen.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeInputMethodManager();
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Clears the static handle only if it still points at this instance, so destroying an
        // older instance does not wipe a newer one.
        if (mLoginActivity == this) {
            mLoginActivity = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_login, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The menu's register item opens RegisterActivity with "register" set to true; forgotPsw
        // opens the same activity with false.
        if(item.getItemId() == R.id.context_reg) {
            Intent intent = new Intent(this, RegisterActivity.class);
            intent.putExtra("register", true);
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Runs from the click listener bound in LoginActivity$$ViewInjector.
     */
    @OnClick(R.id.house_fragment_me_login_normal_login_btnLogin)
    void login() {
        String phoneNo = houseFragmentMeLoginNormalLoginEtPhoneNum.getText().toString();
        String password = houseFragmentMeLoginNormalLoginEtPsw.getText().toString();
        // An empty phone number is reported before the password is checked, so at most one of the
        // two toasts is shown per tap.
        if(AbStrUtil.isEmpty(phoneNo)) {
            Toast.makeText(mContext, getString(R.string.login_phone_empty), Toast.LENGTH_SHORT).show();
        }else if(AbStrUtil.isEmpty(password)) {
            Toast.makeText(mContext, getString(R.string.login_password_empty), Toast.LENGTH_SHORT).show();
        }else {
            try {
                // Disables the button while a request is in flight, so repeated taps do not send
                // duplicate login requests. userCheckLogin and its callbacks re-enable it.
                houseFragmentMeLoginNormalLoginBtnLogin.setClickable(false);
                UserCheckLoginReq mUserCheckLoginReq = new UserCheckLoginReq();
                mUserCheckLoginReq.setPhone(phoneNo);
                mUserCheckLoginReq.setPassword(password);
                userCheckLogin(mUserCheckLoginReq);
            }catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Opens RegisterActivity with "register" false, the same screen the menu uses for sign-up.
     */
    @OnClick(R.id.house_fragment_me_login_normal_login_btnForgotPsw)
    void forgotPsw() {
        Intent intent = new Intent(mContext, RegisterActivity.class);
        intent.putExtra("register", false);
        startActivity(intent);
    }

    private void userCheckLogin(final UserCheckLoginReq mUserCheckLoginReq) throws IllegalAccessException {
        // With no connection, the request is never sent and the button is re-enabled at once. This
        // runs on the UI thread, so setClickable is called directly.
        if (!mAbActivity.mNetword.isNetworkConnected()) {
            Toast.makeText(mContext, getResources().getString(R.string.noNetworks), Toast.LENGTH_SHORT).show();
            houseFragmentMeLoginNormalLoginBtnLogin.setClickable(true);
        } else {
            mAbActivity.LogI("用户登录 上传");
            mAbActivity.startLoadAlertDialog(mContext, "", "登录中...", true);
            // The request object is turned into a form body and posted to
            // NetworkManager.Uri_User_checkLogin. enqueue returns immediately and the callback
            // runs later on a background thread.
            RequestBody formBody = mAbActivity.changeRequestBody(mUserCheckLoginReq);//将请求类  转化为RequestBody
            final Request request = mAbActivity.changeRequest(NetworkManager.Uri_User_checkLogin, formBody);//获取request
            OkHttpUtil.enqueue(request, new com.squareup.okhttp.Callback() {
                @Override
                public void onFailure(Request request, IOException e) {
                    mAbActivity.LogI("用户登录 失败  =  " + e);
                    // A transport failure shows the exception text, closes the loading dialog and
                    // re-enables the button.
                    mAbActivity.showToastFailure(mContext, e.toString());
                    mAbActivity.stopLoadAlertDialog(mContext);
                    enableLoginBtn();
                }

                @Override
                public void onResponse(Response response) throws IOException {
                    try {
                        // The body is unicode-decoded, then an empty-string result is rewritten as
                        // an empty array before parsing. For example, {"status":1,"result":""}
                        // becomes {"status":1,"result":[]}.
                        String json = AbStrUtil.decodeUnicode(response.body().string()).replace("\"result\":\"\"", "\"result\":[]");
                        mAbActivity.LogI("用户登录 成功");
                        // An empty body is treated as a network exception rather than passed to
                        // the parser.
                        if (json.equals("")) {
                            mAbActivity.stopLoadAlertDialog(mContext);
                            mAbActivity.showToast(mContext, getResources().getString(R.string.netException));
                            enableLoginBtn();
                        } else {
                            // Closes the loading dialog before parsing, so every branch below runs
                            // with it already dismissed.
                            mAbActivity.stopLoadAlertDialog(mContext);
                            UserDataRes mUserDataRes = JSONUtils.fromJson(json, UserDataRes.class);
                            if (mUserDataRes == null) {
                                mAbActivity.showToast(mContext, getString(R.string.login_failed));
                            }else {
                                int status = mUserDataRes.getStatus();
                                // Status 0 with no result counts as a failure. Status 0 with a
                                // result is decided by result.res, and any other status is a
                                // failure.
                                if (status == 0 && mUserDataRes.getResult() == null) {
                                    mAbActivity.showToast(mContext, getString(R.string.login_failed));
                                } else if (status == 0) {
                                    String res = mUserDataRes.getResult().getRes();
                                    String msg = mUserDataRes.getResult().getMsg();
                                    // res "0" marks success. Any other res shows the server's msg
                                    // text instead.
                                    if("0".equals(res)) {
                                        mAbActivity.showToast(mContext, getString(R.string.login_success));
                                        UserDataNode mUserDataNode = mUserDataRes.getResult();
                                        if (mUserDataNode == null || mUserDataNode.equals("")) {
                                            mAbActivity.showToast(mContext, getString(R.string.login_failed));

                                        }else {
                                            // Each preference is written with its own
                                            // edit().commit(). On success these keys hold the
                                            // login flag, the phone number and password that were
                                            // typed, and the user's id, name, salt and phonenum.
                                            mAbActivity.abSharedPreferences.edit().
                                                    putBoolean(FNConfig.KEY_FANGNICE_LOGIN, true).commit();//登录是否通过
                                            mAbActivity.abSharedPreferences.edit().
                                                    putBoolean(FNConfig.KEY_FANGNICE_HAVE_LOGIN, true).commit();//首次进入  登录过
                                            mAbActivity.abSharedPreferences.edit().
                                                    putString(FNConfig.KEY_PERSONAL_USENAME, mUserDataNode.getUsername()).commit();
                                            mAbActivity.abSharedPreferences.edit().
                                                    putString(FNConfig.KEY_FANGNICE_PHONENO, mUserCheckLoginReq.getPhone()).commit();//登录用的号码
                                            mAbActivity.abSharedPreferences.edit().
                                                    putString(FNConfig.KEY_PERSONAL_ID, mUserDataNode.getUid()).commit();//用户id
                                            mAbActivity.abSharedPreferences.edit().
                                                    putString(FNConfig.KEY_FANGNICE_SALT, mUserDataNode.getSalt()).commit();//用户salt
                                            mAbActivity.abSharedPreferences.edit().
                                                    putString(FNConfig.KEY_PERSONAL_PASSWORD, mUserCheckLoginReq.getPassword()).commit();
                                            mAbActivity.abSharedPreferences.edit().
                                                    putString(FNConfig.KEY_FANGNICE_PHONENO_ENCRYPT, mUserDataNode.getPhonenum()).commit();
                                            mAbActivity.abSharedPreferences.edit().
                                                    putString(FNConfig.KEY_PERSONAL_HUANXIN_ID, mUserDataNode.getPhonenum()).commit();
                                            mAbActivity.abSharedPreferences.edit().
                                                    putString(FNConfig.KEY_PERSONAL_HUANXIN_PASSWORD, mUserDataNode.getPassword()).commit();

                                            bonus = mUserDataNode.getBonus();

                                            // The keyboard is closed before the chat login, since
                                            // a successful chat login finishes the activity.
                                            closeInputMethodManager();
                                            // The nick and photo arguments are passed as empty
                                            // strings.
                                            getLoginData(mUserDataNode.getPhonenum(), mUserDataNode.getPassword(),
                                                    "", "", bonus);

                                        }
                                    }else{
                                        mAbActivity.showToast(mContext, msg);
                                    }
                                } else {
                                    mAbActivity.showToast(mContext, getString(R.string.login_failed));
                                }
                                // Runs after every status branch, including success, even though
                                // the chat login continues asynchronously.
                                enableLoginBtn();
                            }
                        }
                    } catch (IOException e) {
                        mAbActivity.stopLoadAlertDialog(mContext);
                        enableLoginBtn();
                        e.printStackTrace();
                    } catch (Resources.NotFoundException e) {
                        e.printStackTrace();
                        enableLoginBtn();
                    }catch (IllegalArgumentException e) {
                        // IllegalArgumentException is treated as a failed login and produces a
                        // failure toast.
                        e.printStackTrace();
                        mAbActivity.showToast(mContext, getString(R.string.login_failed));
                        enableLoginBtn();
                    }
                }
            });
        }
    }

    private void enableLoginBtn() {
        // Called from OkHttp's background thread, so the view change is posted to the UI thread.
        runOnUiThread(() -> houseFragmentMeLoginNormalLoginBtnLogin.setClickable(true));
    }

    public void closeInputMethodManager() {
        // peekDecorView returns null if the window has no decor view yet; in that case there is no
        // keyboard to hide.
        View view = getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    private void getLoginData(String currentUsername, String currentPassword, String nick, String photo,
                              final ArrayList<BonusNode> bonus){
        // Signs into the chat service with the credentials from the login response. The callbacks
        // can run off the main thread, which is why onError posts its toast with runOnUiThread.
        EMChatManager.getInstance().login(currentUsername, currentPassword, new
                EMCallBack() {
                    @Override
                    public void onSuccess() {
                        // The credentials are kept on the application object so other screens can
                        // read the signed-in chat user.
                        FangNiceApplication.getInstance().setUserName(currentUsername);
                        FangNiceApplication.getInstance().setPassword(currentPassword);
                        Log.e("wop", " 登录    =======  " + FangNiceApplication.getInstance().getUserName());
                        try {
                            // With a non-empty bonus list, the bonus ids are joined with ';' and
                            // broadcast before finishing. With no bonus entries, the activity just
                            // finishes.
                            if(bonus != null && bonus.size() > 0) {
                                StringBuilder sb = new StringBuilder();
                                if(bonus != null){
                                    if(bonus.size() > 0){
                                        for (int i = 0; i < bonus.size(); i++) {
                                            sb.append(bonus.get(i).getBounds_id() + ";");
                                        }
                                        // Drops the trailing separator. For example, ids 3 and 7
                                        // build "3;7;", which becomes "3;7".
                                        sb.deleteCharAt(sb.length() - 1);
                                    }
                                }
                                // The joined ids go under the "bonus" extra of an
                                // ActivityMPushBroadCast.ACTION_SEND_RED_PACKET broadcast.
                                Intent mIntent = new Intent(ActivityMPushBroadCast.ACTION_SEND_RED_PACKET);
                                mIntent.putExtra("bonus", sb.toString());
                                sendBroadcast(mIntent);
                                finish();
                            }else {
                                finish();
                            }
                        } catch (Exception e1) {
                            e1.printStackTrace();
                            finish();
                        }
                    }

                    @Override
                    public void onProgress(int progress, String status) {

                    }

                    @Override
                    public void onError(int code, final String message) {
                        // On chat-login failure, the dialog is closed and the activity stays open.
                        // The toast shows the failure text followed by the SDK's message.
                        mAbActivity.stopLoadAlertDialog(mContext);
                        runOnUiThread(new Runnable() {
                            public void run() {
                                Toast.makeText(getApplicationContext(), getString(R.string.Login_failed) + message,
                                        Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                });
    }

}
