/*
 * Hosts the login screen: two radio tabs above a swipeable pager that holds a normal-login
 * fragment and a faster-login fragment, plus a WeChat login button and a register menu item.
 * onCreate binds the views, then builds the toolbar, the tab list and the pager in that order, and
 * registers with WeChat last, so api is set before any WeChat click. A tab click moves the pager,
 * and a page change checks the matching tab, swaps the tab text colours and slides the indicator
 * image by half the screen width. A static field exposes the live instance until that instance is
 * destroyed.
 */
package com.telrevex.housenice.activity.fragment.me.login;

import ab.activity.AbActivity;
import ab.activity.ActivityManager;
import ab.view.CustomCanStopViewPager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.telrevex.housenice.FNConfig;
import com.telrevex.housenice.R;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.ArrayList;

public class LoginFragmentActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener {
    private MyViewPagerAdapter adapter;
    private Toolbar mToolbar;
    private TextView mToolBarTextView;
    /**
     * Index 0 holds titleOrderWm and index 1 holds titleOrderYy, matching the page order, so
     * title.get(index) maps a page to its tab.
     */
    private ArrayList<RadioButton> title = new ArrayList<>();
    @InjectView(R.id.title_order_wm)
    RadioButton titleOrderWm;
    @InjectView(R.id.title_order_yy)
    RadioButton titleOrderYy;
    @InjectView(R.id.login_tab_menu)
    RadioGroup tabMenu;
    @InjectView(R.id.img_tab_now1)
    ImageView imgTabNow1;
    @InjectView(R.id.img_tab_now2)
    ImageView imgTabNow2;
    @InjectView(R.id.wechat_login)
    ImageButton wechatLogin;
    @InjectView(R.id.order_pager)
    CustomCanStopViewPager orderPager;


    /**
     * Last selected page, used to choose the slide direction; it starts at 0 to match
     * setCurrentItem(0).
     */
    private int currIndex = 0;
    /**
     * Indicator x offset for page 1, set in initPagers to half of FNConfig.SCREEN_WIDTH; a width
     * of 1080 gives 540.
     */
    private int one;
    private int zero = 0;
    private Context mContext;

    private IWXAPI api;
    private AbActivity mAbActivity;

    /**
     * Holds the most recently created instance; onDestroy clears it only while it still points to
     * the instance being destroyed.
     */
    public static LoginFragmentActivity mLoginFragmentActivity;

    //注册到微信
    private void registerToWx() {
        // wechatLogin uses api, so it has to be created here in onCreate before the user can tap
        // the button.
        api = WXAPIFactory.createWXAPI(this, FNConfig.WXappId, true);
        api.registerApp(FNConfig.WXappId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_login);
        ActivityManager mam = ActivityManager.getInstance();
        mam.pushOneActivity(this);
        // Injection must follow setContentView and come before initTitle and initPagers, which
        // read the injected fields.
        ButterKnife.inject(this);

        mContext = this;
        mAbActivity = new AbActivity(mContext);

        mLoginFragmentActivity = this;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        initToolbar();
        // initTitle runs before initPagers so the title list is filled before this activity is
        // attached as the page listener.
        initTitle();
        initPagers();

        registerToWx();
    }

    private void initTitle() {
        title.add(titleOrderWm);
        title.add(titleOrderYy);

        // Each listener carries the index of the page it shows.
        title.get(0).setOnClickListener(new MyOnClickListener(0));
        title.get(1).setOnClickListener(new MyOnClickListener(1));

    }

    private void initPagers() {
        ArrayList<Fragment> pageList = new ArrayList<>();
        LoginFragmentNormalLoginFragment mNormalLoginFragment = new LoginFragmentNormalLoginFragment();
        LoginFragmentFasterLoginFragment mFasterLoginFragment = new LoginFragmentFasterLoginFragment();

        // The indicator moves between x = 0 for page 0 and x = one for page 1.
        one = FNConfig.SCREEN_WIDTH / 2;
        pageList.add(mNormalLoginFragment);
        pageList.add(mFasterLoginFragment);
        // With a limit of 2, both fragments stay alive when the user switches pages.
        orderPager.setOffscreenPageLimit(2);
        adapter = new MyViewPagerAdapter(getSupportFragmentManager(), pageList);
        orderPager.setScanScroll(true);
        orderPager.setAdapter(adapter);
        // Page changes arrive in onPageSelected.
        orderPager.setOnPageChangeListener(this);
        orderPager.setCurrentItem(0);
    }

    private void initToolbar() {
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mToolBarTextView = (TextView) findViewById(R.id.text_view_toolbar_title);
        setSupportActionBar(mToolbar);
        mToolBarTextView.setVisibility(View.VISIBLE);
        getSupportActionBar().setHomeButtonEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mToolbar.setVisibility(View.VISIBLE);
        mToolBarTextView.setText("用户登录");
        mToolbar.setNavigationIcon(R.mipmap.home_back);
        // The back arrow finishes the activity without any confirmation.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_login, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The register item opens RegisterActivity with "register" set to true; the faster-login
        // fragment opens the same activity with false.
        if (item.getItemId() == R.id.context_reg) {
            Intent intent = new Intent(this, RegisterActivity.class);
            intent.putExtra("register", true);
            startActivity(intent);
        }
        // Every item, including the register item, is also passed on to the superclass.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int index) {
        // The adapter has two pages, so index is 0 or 1.
        title.get(index).setChecked(true);
        // anim stays null when the selected page equals currIndex. setFillAfter then throws, and
        // the catch prints the exception, so no animation runs.
        Animation anim = null;
        switch (index) {
            case 0:
                titleOrderWm.setTextColor(getResources().getColor(R.color.main_title_bg));
                titleOrderYy.setTextColor(getResources().getColor(R.color.black));
                if (currIndex == 1) {
                    // Going from page 1 to page 0 slides the indicator from x = one back to x = 0,
                    // for example from 540 to 0.
                    anim = new TranslateAnimation(one, 0, 0, 0);
                }
                break;
            case 1:
                titleOrderWm.setTextColor(getResources().getColor(R.color.black));
                titleOrderYy.setTextColor(getResources().getColor(R.color.main_title_bg));
                if (currIndex == 0) {
                    // Going from page 0 to page 1 slides the indicator from 0 to one.
                    anim = new TranslateAnimation(zero, one, 0, 0);
                }
        }
        try {
            // currIndex is updated before anim is used, so it still changes when anim is null.
            currIndex = index;
            anim.setFillAfter(true); // True:图片停在动画结束位置
            // A 200 ms slide.
            anim.setDuration(200);
            imgTabNow1.startAnimation(anim);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This check keeps a newer instance that has already replaced the field from being
        // cleared.
        if (mLoginFragmentActivity == this) {
            mLoginFragmentActivity = null;
        }
    }

    @OnClick(R.id.wechat_login)
    void wechatLogin() {
        // When the WeChat app is not installed, only a toast is shown and no request is sent.
        boolean isPaySupported = api.isWXAppInstalled();
        if (!isPaySupported) {
            mAbActivity.showToast(mContext, "您还未安装微信客户端");
        } else {
            // Builds a SendAuth request with the user-info scope and a fixed state string, then
            // sends it through the registered api.
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "fangnice_wx_login";
            api.sendReq(req);
        }
    }

    /**
     * Moves the pager to a fixed page index and checks that page's tab; if the page changes,
     * onPageSelected also runs.
     */
    private class MyOnClickListener implements View.OnClickListener {
        private int index;

        public MyOnClickListener(int index) {
            this.index = index;
        }

        @Override
        public void onClick(View v) {
            orderPager.setCurrentItem(index);
            title.get(index).setChecked(true);
        }
    }
}
