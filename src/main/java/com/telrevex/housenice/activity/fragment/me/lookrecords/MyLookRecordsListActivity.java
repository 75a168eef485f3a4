/*
 * Shows the look-records screen: a toolbar with a back arrow, three tab radio buttons with a
 * sliding indicator image, and a pager holding two record-list fragments. onCreate binds the
 * views, then sets up the toolbar, the tab buttons and the pager in that order. Tapping a button
 * moves the pager. The pager's onPageSelected callback then checks the button, recolours the
 * labels and slides the indicator from the old page's offset to the new one, with the old page
 * kept in currIndex.
 */
package com.telrevex.housenice.activity.fragment.me.lookrecords;

import ab.view.CustomCanStopViewPager;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.telrevex.housenice.FNConfig;
import com.telrevex.housenice.R;
import com.telrevex.housenice.activity.fragment.me.login.MyViewPagerAdapter;

import java.util.ArrayList;

/**
 * 看房记录
 */
public class MyLookRecordsListActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener {
    @InjectView(R.id.text_view_toolbar_title)
    TextView textViewToolbarTitle;
    @InjectView(R.id.toolbar)
    Toolbar toolbar;
    @InjectView(R.id.title_order_xf)
    RadioButton titleOrderXf;
    @InjectView(R.id.title_order_esf)
    RadioButton titleOrderEsf;
    @InjectView(R.id.title_order_zf)
    RadioButton titleOrderZf;
    @InjectView(R.id.login_tab_menu)
    RadioGroup loginTabMenu;
    @InjectView(R.id.img_tab_now1)
    ImageView imgTabNow1;
    @InjectView(R.id.order_pager)
    CustomCanStopViewPager orderPager;
    private Toolbar mToolbar;
    private TextView mToolBarTextView;
    private Context mContext;
    private MyViewPagerAdapter adapter;
    /**
     * Holds the tab buttons in page order. Position i here is both pager page i and the index
     * onPageSelected receives.
     */
    private ArrayList<RadioButton> title = new ArrayList<>();

    /**
     * initPagers sets this to half the screen width, so the indicator rests at x = 0, one or
     * 2*one. For example, a width of 1080 gives 540 per step.
     */
    private int one;// 单个水平动画位移
    /**
     * Must still hold the previous page when onPageSelected runs, because it picks the animation's
     * start offset.
     */
    private int currIndex = 0;// 记录当前页卡编号
    private int zero = 0;// 游标动画起始位置

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView has to come before ButterKnife.inject, which looks the bound ids up in
        // this layout.
        setContentView(R.layout.me_my_look_records);
        ButterKnife.inject(this);
        mContext = this;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        initToolbar();
        initTitle();
        initPagers();

    }

    private void initTitle() {
        title.add(titleOrderXf);
        title.add(titleOrderEsf);
        title.add(titleOrderZf);
        // Each listener keeps its own index, used both as the pager page and as the button to
        // check.
        title.get(0).setOnClickListener(new MyOnClickListener(0));
        title.get(1).setOnClickListener(new MyOnClickListener(1));
        title.get(2).setOnClickListener(new MyOnClickListener(2));
    }


    private class MyOnClickListener implements View.OnClickListener {
        private int index;

        public MyOnClickListener(int index) {
            this.index = index;

        }

        @Override
        public void onClick(View v) {
            // When the page changes, setCurrentItem makes the pager call onPageSelected, which
            // recolours labels and moves the indicator.
            orderPager.setCurrentItem(index);
            title.get(index).setChecked(true);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int index) {
        title.get(index).setChecked(true);
        Animation anim = null;
        // Each case gives the chosen label main_title_bg and the others me_txt_lable, then slides
        // from currIndex*one to index*one. For example, going from page 2 to page 0 with one = 540
        // moves x from 1080 to 0.
        switch (index) {
            case 0:
                titleOrderXf.setTextColor(getResources().getColor(R.color.main_title_bg));
                titleOrderEsf.setTextColor(getResources().getColor(R.color.me_txt_lable));
                titleOrderZf.setTextColor(getResources().getColor(R.color.me_txt_lable));
                if (currIndex == 1) {
                    anim = new TranslateAnimation(one, 0, 0, 0);
                } else if (currIndex == 2) {
                    anim = new TranslateAnimation(one * 2, 0, 0, 0);
                }
                break;
            case 1:
                titleOrderXf.setTextColor(getResources().getColor(R.color.me_txt_lable));
                titleOrderEsf.setTextColor(getResources().getColor(R.color.main_title_bg));
                titleOrderZf.setTextColor(getResources().getColor(R.color.me_txt_lable));
                if (currIndex == 0) {
                    anim = new TranslateAnimation(zero, one, 0, 0);
                } else if (currIndex == 2) {
                    anim = new TranslateAnimation(one * 2, one, 0, 0);
                }

                break;
            case 2:
                titleOrderXf.setTextColor(getResources().getColor(R.color.me_txt_lable));
                titleOrderEsf.setTextColor(getResources().getColor(R.color.me_txt_lable));
                titleOrderZf.setTextColor(getResources().getColor(R.color.main_title_bg));
                if (currIndex == 0) {
                    anim = new TranslateAnimation(zero, one * 2, 0, 0);
                } else if (currIndex == 1) {
                    anim = new TranslateAnimation(one, one * 2, 0, 0);
                }
                break;
        }
        // fillAfter keeps the indicator at its end offset, which is where the next animation
        // starts. The catch also covers the case where no branch built an animation.
        try {
            currIndex = index;
            anim.setFillAfter(true);// True:图片停在动画结束位置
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
        //二手房看房记录
        ESFLookRecordsListFragment mESFLookRecordsListFragment = new ESFLookRecordsListFragment();
        //租房看房记录
        ZFLookRecordsListFragment mZFLookRecordsListFragment = new ZFLookRecordsListFragment();
        // FNConfig.SCREEN_WIDTH must already hold the screen width here, or every indicator step
        // is zero.
        one = FNConfig.SCREEN_WIDTH / 2;
        //设置看房记录
        pageList.add(mESFLookRecordsListFragment);
        pageList.add(mZFLookRecordsListFragment);
        // A limit of 2 keeps both fragments' views when the other page is shown, so a swipe does
        // not rebuild them.
        orderPager.setOffscreenPageLimit(2);
        adapter = new MyViewPagerAdapter(getSupportFragmentManager(), pageList);
        orderPager.setScanScroll(true);
        orderPager.setAdapter(adapter);
        // Swipes and button taps both reach onPageSelected through this registration.
        orderPager.setOnPageChangeListener(this);
        orderPager.setCurrentItem(0);
    }

    /**
     * Looks the toolbar and its title up again by id, besides the bound fields. The default title
     * is hidden so the text view shows the screen name, and the back arrow finishes the activity.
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
        mToolBarTextView.setText("看房记录");
        mToolbar.setNavigationIcon(R.mipmap.home_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyLookRecordsListActivity.this.finish();
            }
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns true for the menu key so it never reaches the default handling. Other keys go to
        // super.
        return (keyCode == KeyEvent.KEYCODE_MENU) ? true : super.onKeyDown(keyCode, event);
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

}
