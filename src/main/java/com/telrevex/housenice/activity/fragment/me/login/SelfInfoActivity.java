/*
 * Shows the logged-in account's user name and phone from the preferences that AbActivity exposes,
 * under the shared title bar; it makes no network call, and a missing key shows an empty field.
 */
package com.telrevex.housenice.activity.fragment.me.login;

import ab.activity.AbActivity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.telrevex.housenice.FNConfig;
import com.telrevex.housenice.R;
import com.telrevex.housenice.activity.fragment.me.MyRedPackageListActivity;

/**
 * 个人信息：the logged-in account's user name and phone, from the prefs that login wrote.
 */
public class SelfInfoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_self_info);
        // AbActivity is created here only to reach its preferences.
        AbActivity mAbActivity = new AbActivity(this);
        // This must follow setContentView, because initToolbar looks the toolbar up in this
        // layout.
        MyRedPackageListActivity.initToolbar(this, "个人信息");
        ((TextView) findViewById(R.id.me_self_info_tvUserName)).setText(mAbActivity.abSharedPreferences.getString(FNConfig.KEY_PERSONAL_USENAME, ""));
        ((TextView) findViewById(R.id.me_self_info_tvPhone)).setText(mAbActivity.abSharedPreferences.getString(FNConfig.KEY_FANGNICE_PHONENO, ""));
    }
}
