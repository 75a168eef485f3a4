/*
 * Register prompt opened by the register broadcast. Close just finishes. Register opens
 * RegisterActivity with "register" set to true and then finishes, so the prompt is not left behind
 * it. ButterKnife.inject binds both clicks in onCreate.
 */
package com.telrevex.housenice.activity.popularize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telrevex.housenice.R;
import com.telrevex.housenice.activity.fragment.me.login.RegisterActivity;

public class RegGetPackageActivity extends Activity {

    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_prompt_reg_redpackage);
        ButterKnife.inject(this);
        mContext = this;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    @OnClick(R.id.home_prompt_reg_redpackage_btnClose)
    void close() {
        finish();
    }

    @OnClick(R.id.home_prompt_reg_redpackage_btnReg)
    void regist() {
        // mContext is set in onCreate, so this click is only valid once onCreate has run.
        startActivity(new Intent(mContext, RegisterActivity.class).putExtra("register", true));
        finish();
    }
}
