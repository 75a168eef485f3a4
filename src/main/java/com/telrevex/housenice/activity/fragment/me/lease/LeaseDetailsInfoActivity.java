/*
 * Shows a details screen titled 合同详情 with a toolbar and two buttons. onCreate sets the layout and
 * registers the activity with ActivityManager, then injects the views and sets up the toolbar. The
 * toolbar's back arrow finishes the activity, and the pay button reaches pay() through the
 * injected click listener.
 */
package com.telrevex.housenice.activity.fragment.me.lease;

import ab.activity.ActivityManager;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.telrevex.housenice.R;

/**
 * 租赁详情页面
 */
public class LeaseDetailsInfoActivity extends AppCompatActivity {
    private Context mContext;

    @InjectView(R.id.text_view_toolbar_title)
    TextView mToolBarTextView;

    @InjectView(R.id.toolbar)
    Toolbar mToolbar;

    @InjectView(R.id.me_my_lease_detailsinfo_btnPay)
    Button meMyLeaseDetailsinfoBtnPay;

    @InjectView(R.id.me_my_lease_detailsinfo_btnNonePay)
    Button meMyLeaseDetailsinfoBtnNonePay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_my_lease_detailsinfo);

        // This is the ab.activity.ActivityManager singleton, not android.app.ActivityManager; the
        // activity hands itself to it right after the layout is set.
        ActivityManager mam = ActivityManager.getInstance();
        mam.pushOneActivity(this);

        // Injection fills mToolbar and mToolBarTextView before initToolbar runs, and initToolbar
        // then looks them up again by the same ids.
        ButterKnife.inject(this);
        mContext = this;

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        initToolbar();
    }


    /**
     * Called by the listener the injector attaches to the pay button, once per click.
     */
    @OnClick(R.id.me_my_lease_detailsinfo_btnPay)
    void pay() {

    }

    private void initToolbar() {
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mToolBarTextView = (TextView) findViewById(R.id.text_view_toolbar_title);
        // The getSupportActionBar calls below depend on this toolbar being installed as the action
        // bar first.
        setSupportActionBar(mToolbar);
        mToolBarTextView.setVisibility(View.VISIBLE);
        getSupportActionBar().setHomeButtonEnabled(false);
        // The up arrow is shown, but its click is handled by the navigation listener below, which
        // calls finish.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mToolbar.setVisibility(View.VISIBLE);
        mToolBarTextView.setText("合同详情");
        mToolbar.setNavigationIcon(R.mipmap.home_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the menu key stops its default handling; other keys fall through to super.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();
        return super.onOptionsItemSelected(item);
    }
}
