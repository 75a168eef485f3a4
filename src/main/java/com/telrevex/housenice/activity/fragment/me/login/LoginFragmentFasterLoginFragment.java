package com.telrevex.housenice.activity.fragment.me.login;

import ab.activity.AbActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.telrevex.housenice.FNConfig;
import com.telrevex.housenice.R;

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

    private View view;
    private AbActivity mAbActivity;
    private Context mContext;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mContext = inflater.getContext();
        mAbActivity = new AbActivity(mContext);
        if (view == null) {
            view = inflater.inflate(R.layout.me_login_faster_login,container, false);
        }
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        ButterKnife.inject(this, view);
        return view;
    }

    @OnClick(R.id.house_fragment_me_login_faster_login_btnGetCode)
    void getCode() {

    }

    @OnClick(R.id.house_fragment_me_login_faster_login_btnLogin)
    void login() {
        String userName = houseFragmentMeLoginFasterLoginEtPhoneNum.getText().toString();
        String password = houseFragmentMeLoginFasterLoginEtPsw.getText().toString();
        if (userName.equals("") || password.equals("")) {
            Toast.makeText(mContext, "手机号码或验证码不能为空", Toast.LENGTH_SHORT).show();
        } else {
            mAbActivity.abSharedPreferences.edit().putBoolean(FNConfig.KEY_FANGNICE_LOGIN, true).commit();
        }
    }

    @OnClick(R.id.house_fragment_me_login_faster_login_btnForgotPsw)
    void forgotPsw() {
        Intent intent = new Intent(mContext, RegisterActivity.class);
        intent.putExtra("register", false);
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }
}
