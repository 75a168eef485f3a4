package com.telrevex.housenice.activity.fragment.me;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.telrevex.housenice.R;

/**
 * 我的优惠券：no call fetches coupons yet, so the list shows its no-data panel.
 */
public class MyCouponListActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_my_redpackage_list);
        MyRedPackageListActivity.initToolbar(this, "我的优惠券");
        findViewById(R.id.noData).setVisibility(View.VISIBLE);
    }
}
