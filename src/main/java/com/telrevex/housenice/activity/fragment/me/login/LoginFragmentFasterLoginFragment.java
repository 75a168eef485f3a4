/*
 * Runs the phone-plus-code login page. getCode checks the number, locks the button behind a
 * 60-second countdown, checks the network and posts the phone number to the SMS endpoint,
 * reporting failures by toast. login requires both fields to be non-empty and then writes a login
 * flag to shared preferences, while forgotPsw opens RegisterActivity in non-register mode. The
 * inflated view is cached across onCreateView calls, views are unbound in onDestroyView, and the
 * countdown is cancelled in onDestroy.
 */
package com.telrevex.housenice.activity.fragment.me.login;

import ab.activity.AbActivity;
import ab.net.JSONUtils;
import ab.net.NetworkManager;
import ab.net.OkHttpUtil;
import ab.net.response.SMSFindDataRes;
import ab.util.AbStrUtil;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;
import com.telrevex.housenice.FNConfig;
import com.telrevex.housenice.R;

import java.io.IOException;

public class LoginFragmentFasterLoginFragment extends Fragment {


    @InjectView(R.id.house_fragment_me_login_faster_login_etPhoneNum)
    EditText houseFragmentMeLoginFasterLoginEtPhoneNum;
    @InjectView(R.id.house_fragment_me_login_faster_login_btnGetCode)
    Button houseFragmentMeLoginFasterLoginBtnGetCode;
    @InjectView(R.id.house_fragment_me_login_faster_login_etPsw)
    EditText houseFragmentMeLoginFasterLoginEtPsw;
    @InjectView(R.id.house_fragment_me_login_faster_login_btnLogin)
    Button houseFragmentMeLoginFasterLoginBtnLogin;
    @InjectView(R.id.house_fragment_me_login_faster_login_btnForgotPsw)
    Button houseFragmentMeLoginFasterLoginBtnForgotPsw;

    /**
     * The cached root view is reused when the pager asks for the fragment's view again.
     */
    private View view;
    private AbActivity mAbActivity;
    private Context mContext;
    private CountDownTimer timer;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mContext = inflater.getContext();
        mAbActivity = new AbActivity(mContext);
        if (view == null) {
            view = inflater.inflate(R.layout.me_login_faster_login,container, false);
        }
        // A view can have only one parent, so a cached view still attached to its old container is
        // detached first; returning it while attached would make the container throw.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        // Injection runs on every onCreateView because onDestroyView resets the fields.
        ButterKnife.inject(this, view);
        return view;
    }

    @OnClick(R.id.house_fragment_me_login_faster_login_btnGetCode)
    void getCode() {
        String phoneNo = houseFragmentMeLoginFasterLoginEtPhoneNum.getText().toString();
        // An invalid number only shows a toast; no countdown starts and no request is sent.
        if (!AbStrUtil.isMobileNo(phoneNo)) {
            Toast.makeText(mContext, getString(R.string.phonenum_not_standard), Toast.LENGTH_SHORT).show();
            return;
        }
        // 与注册界面相同：按钮在倒计时结束前不可点。倒计时拿住按钮本身，界面解绑后仍可走完
        final Button btnGetCode = houseFragmentMeLoginFasterLoginBtnGetCode;
        btnGetCode.setClickable(false);
        // The countdown runs 60000 ms with 1000 ms ticks; with 59500 ms left, integer division
        // shows 59 in red. The field keeps the latest timer so onDestroy can cancel it.
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                btnGetCode.setText(Html.fromHtml("<font color='red'>" + millisUntilFinished / 1000 + "</font>秒后可重发"));
            }

            @Override
            public void onFinish() {
                btnGetCode.setClickable(true);
                btnGetCode.setText(R.string.send_code);
            }
        }.start();
        // The countdown has already started, so without a network the button stays locked for the
        // full 60 seconds.
        if (!mAbActivity.mNetword.isNetworkConnected()) {
            Toast.makeText(mContext, getString(R.string.noNetworks), Toast.LENGTH_SHORT).show();
            return;
        }
        mAbActivity.LogI("获取手机验证码 上传");
        RequestBody formBody = new FormEncodingBuilder().add("phone", phoneNo).build();
        Request request;
        try {
            // If building the request throws, the method returns without sending, and the
            // countdown keeps running.
            request = mAbActivity.changeRequest(NetworkManager.Uri_SMS_findData, formBody);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            return;
        }
        // OkHttp runs these callbacks on its worker thread, not on the UI thread.
        OkHttpUtil.enqueue(request, new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                mAbActivity.LogI("获取手机验证码 失败  =  " + e);
                mAbActivity.showToastFailure(mContext, e.toString());
            }

            @Override
            public void onResponse(Response response) throws IOException {
                // After unicode decoding, an empty-string result becomes an empty array, so
                // {"status":0,"result":""} turns into {"status":0,"result":[]} before parsing.
                String json = AbStrUtil.decodeUnicode(response.body().string()).replace("\"result\":\"\"", "\"result\":[]");
                mAbActivity.LogI("获取手机验证码 成功  =  " + json);
                try {
                    SMSFindDataRes res = JSONUtils.fromJson(json, new TypeToken<SMSFindDataRes>() {});
                    // Status 0 means success and shows nothing; a null result or any other status
                    // shows the error toast.
                    if (res == null || res.getStatus() != 0) {
                        mAbActivity.showToast(mContext, "验证码发送错误");
                    }
                } catch (IllegalArgumentException e) {
                    mAbActivity.showToast(mContext, "验证码发送错误");
                }
            }
        });
    }

    @OnClick(R.id.house_fragment_me_login_faster_login_btnLogin)
    void login() {
        String userName = houseFragmentMeLoginFasterLoginEtPhoneNum.getText().toString();
        String password = houseFragmentMeLoginFasterLoginEtPsw.getText().toString();
        // Both values must be non-empty before anything else happens.
        if (userName.equals("") || password.equals("")) {
            Toast.makeText(mContext, "手机号码或验证码不能为空", Toast.LENGTH_SHORT).show();
        } else {
            // commit writes the flag synchronously.
            mAbActivity.abSharedPreferences.edit().putBoolean(FNConfig.KEY_FANGNICE_LOGIN, true).commit();
        }
    }

    @OnClick(R.id.house_fragment_me_login_faster_login_btnForgotPsw)
    void forgotPsw() {
        Intent intent = new Intent(mContext, RegisterActivity.class);
        // false marks the forgot-password flow, as opposed to the activity's register menu, which
        // passes true.
        intent.putExtra("register", false);
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @Override
    public void onDestroy() {
        // timer is null when getCode never got past the phone-number check.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
