/*
 * Hosts a two-tab pager whose pages depend on the titleName extra. One title loads the trusteeship
 * sale and rent lists, the other loads the entrusting sale and rent lists, with sale first in both
 * cases. onCreate sets the layout and binds the views, then builds the toolbar, the tab buttons
 * and the pager in that order. A tab click moves the pager, and the pager's page-selected callback
 * checks the matching tab, recolours both labels and slides the indicator image between offsets of
 * half a screen.
 */
package com.telrevex.housenice.activity.fragment.me.enstrusting;

import ab.activity.AbActivity;
import ab.view.CustomCanStopViewPager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.telrevex.housenice.FNConfig;
import com.telrevex.housenice.R;
import com.telrevex.housenice.activity.fragment.me.login.MyViewPagerAdapter;
import com.telrevex.housenice.activity.fragment.me.trusteeship.TrusteeshipRentListFragment;
import com.telrevex.housenice.activity.fragment.me.trusteeship.TrusteeshipSaleListFragment;

import java.util.ArrayList;

public class MyEntrustingFragmentActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener {

    private Context mContext;
    private AbActivity mAbActivity;

    private MyViewPagerAdapter adapter;

    @InjectView(R.id.title_order_wm)
    RadioButton titleOrderWm;
    @InjectView(R.id.title_order_yy)
    RadioButton titleOrderYy;
    @InjectView(R.id.order_pager)
    CustomCanStopViewPager orderPager;
    @InjectView(R.id.img_tab_now1)
    ImageView imgTabNow1;

    private Toolbar mToolbar;
    private TextView mToolBarTextView;

    /**
     * Tab buttons in page order: index 0 is titleOrderWm and index 1 is titleOrderYy, matching the
     * pager positions, so onPageSelected and MyOnClickListener can index this list directly.
     */
    private ArrayList<RadioButton> title = new ArrayList<RadioButton>();
    /**
     * The page shown before the latest selection. onPageSelected compares it with the new index to
     * choose the slide direction.
     */
    private int currIndex = 0;
    private int zero = 0;//本机图片偏移量
    /**
     * Set in initPagers to FNConfig.SCREEN_WIDTH / 2; for a width of 1080 that gives 540, one tab
     * width with two tabs.
     */
    private int one = 0;//图片移动一个item的偏移量
    /**
     * Stays empty when the intent has no extras, and then initPagers adds no pages.
     */
    private String titleName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_my_entrusting);
        ButterKnife.inject(this);
        mContext = this;
        mAbActivity = new AbActivity(mContext);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        Intent intent = getIntent();
        // With no intent, only the error is logged and the screen gets no toolbar, tab listeners
        // or pages.
        if (intent == null) {
            mAbActivity.LogE("intent is null");
        } else {
            if (intent.getExtras() != null) {
                titleName = intent.getStringExtra("titleName");
            }
            // initTitle fills title before initPagers registers the page listener, because
            // onPageSelected indexes that list.
            initToolbar();
            initTitle();
            initPagers();
        }
    }

    private void initTitle() {
        title.add(titleOrderWm);
        title.add(titleOrderYy);
        title.get(0).setOnClickListener(new MyOnClickListener(0));
        title.get(1).setOnClickListener(new MyOnClickListener(1));

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int index) {
        title.get(index).setChecked(true);
        Animation anim = null;
        switch (index) {
            case 0:
                titleOrderWm.setTextColor(getResources().getColor(R.color.main_title_bg));
                titleOrderYy.setTextColor(getResources().getColor(R.color.me_txt_lable));
                // The image slides back only when leaving page 1; with one = 540 it moves from x
                // 540 to 0.
                if (currIndex == 1) {
                    anim = new TranslateAnimation(one, 0, 0, 0);
                }
                break;
            case 1:
                titleOrderWm.setTextColor(getResources().getColor(R.color.me_txt_lable));
                titleOrderYy.setTextColor(getResources().getColor(R.color.main_title_bg));
                // Leaving page 0, the image slides from zero to one, for example from 0 to 540.
                if (currIndex == 0) {
                    anim = new TranslateAnimation(zero, one, 0, 0);
                }
                break;
        }
        // When index equals currIndex no animation is built and the image stays where it is.
        // currIndex is assigned first, so it is updated in every case.
        try {
            currIndex = index;
            // Fill-after keeps the indicator at its end offset once the 200 ms slide finishes.
            anim.setFillAfter(true);
            anim.setDuration(200);
            imgTabNow1.startAnimation(anim);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private void initPagers() {
        ArrayList<Fragment> pageList = new ArrayList<>();
        if (titleName.equals("我的托管")) {
            TrusteeshipRentListFragment mTrusteeshipRentListFragment = new TrusteeshipRentListFragment();
            TrusteeshipSaleListFragment mTrusteeshipSaleListFragment = new TrusteeshipSaleListFragment();
            pageList.add(mTrusteeshipSaleListFragment);
            pageList.add(mTrusteeshipRentListFragment);
        } else if (titleName.equals("我的委托")) {
            EntrustingSaleListFragment mEntrustingSaleListFragment = new EntrustingSaleListFragment();
            EntrustingRentListFragment mEntrustingRentListFragment = new EntrustingRentListFragment();
            pageList.add(mEntrustingSaleListFragment);
            pageList.add(mEntrustingRentListFragment);
        }
        // 根据屏幕设置设置滚动条的宽度
        one = FNConfig.SCREEN_WIDTH / 2;
        // A limit of 2 keeps the views of both pages alive when switching tabs.
        orderPager.setOffscreenPageLimit(2);
        adapter = new MyViewPagerAdapter(getSupportFragmentManager(), pageList);
        orderPager.setScanScroll(true);
        orderPager.setAdapter(adapter);
        // The activity handles page changes itself, which keeps tab checks, colours and the
        // indicator in step with swipes.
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
        mToolBarTextView.setText(titleName);
        mToolbar.setNavigationIcon(R.mipmap.home_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyEntrustingFragmentActivity.this.finish();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Swallows the menu key so it does nothing on this screen; every other key goes to the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            return true;
        }
        return super.onKeyDown(keyCode,event);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Click handler bound to one tab index. Clicking tab i shows page i and checks that tab, and
     * on a page change onPageSelected then updates the colours and the indicator.
     */
    private class MyOnClickListener implements View.OnClickListener {
        private int index = 0;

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
