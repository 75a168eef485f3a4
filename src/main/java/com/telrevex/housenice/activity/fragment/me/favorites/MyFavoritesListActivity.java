/*
 * Shows the favorites screen: a toolbar with a back arrow, four radio-button tabs above a sliding
 * indicator image, and a ViewPager of three list fragments. onCreate sets the layout and injects
 * the views, then runs initToolbar, initTitle and initPagers in that order. initTitle fills the
 * title list that the tab click listeners and onPageSelected index into, and initPagers sets one,
 * the indicator's step width. A tab tap moves the pager, and page changes come back through
 * onPageSelected, which checks that tab, recolors the labels and slides the indicator; currIndex
 * holds the tab the indicator last moved to.
 */
package com.telrevex.housenice.activity.fragment.me.favorites;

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
 * 我的收藏页面
 */
public class MyFavoritesListActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener {

    @InjectView(R.id.toolbar)
    Toolbar toolbar;

    @InjectView(R.id.text_view_toolbar_title)
    TextView textViewToolbarTitle;
    private Context mContext;
    private Toolbar mToolbar;

    private TextView mToolBarTextView;

    private MyViewPagerAdapter adapter;

    /**
     * Tab buttons in pager order, so position i in this list is the tab for page i; the click
     * listeners and onPageSelected both rely on that pairing.
     */
    private ArrayList<RadioButton> title = new ArrayList<>();

    @InjectView(R.id.title_order_xf)
    RadioButton titleOrderXf;
    @InjectView(R.id.title_order_esf)
    RadioButton titleOrderEsf;
    @InjectView(R.id.title_order_zf)
    RadioButton titleOrderZf;
    @InjectView(R.id.title_order_xq)
    RadioButton titleOrderXq;

    @InjectView(R.id.login_tab_menu)
    RadioGroup loginTabMenu;
    @InjectView(R.id.img_tab_now1)
    ImageView imgTabNow1;
    @InjectView(R.id.order_pager)
    CustomCanStopViewPager orderPager;

    /**
     * Tab the indicator currently sits under. onPageSelected reads it to pick the animation's
     * start point and then overwrites it with the new index.
     */
    private int currIndex = 0;
    private int zero = 0;
    /**
     * Horizontal step in pixels between indicator positions, set in initPagers to a third of
     * FNConfig.SCREEN_WIDTH. It is 0 until initPagers runs.
     */
    private int one;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_my_favorites);

        // Must follow setContentView so the ids exist, and must precede initTitle and initPagers,
        // which use the injected tab buttons and pager.
        ButterKnife.inject(this);

        mContext = this;

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        initToolbar();

        // initTitle runs before initPagers because the pager reports pages to onPageSelected,
        // which reads the title list.
        initTitle();
        initPagers();
    }

    /**
     * 加载标题
     */
    private void initTitle() {

        title.add(titleOrderXf);
        title.add(titleOrderEsf);
        title.add(titleOrderZf);
        title.add(titleOrderXq);

        // Each listener captures its tab's position, so tapping tab i moves the pager to page i.
        title.get(0).setOnClickListener(new MyOnClickListener(0));
        title.get(1).setOnClickListener(new MyOnClickListener(1));
        title.get(2).setOnClickListener(new MyOnClickListener(2));
        title.get(3).setOnClickListener(new MyOnClickListener(3));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int index) {
        // Checking the tab here keeps the radio group in step with swipes, not only with taps.
        title.get(index).setChecked(true);
        Animation anim = null;

        // Each case colors the selected label main_title_bg and the other three me_txt_lable. It
        // then builds a horizontal TranslateAnimation that ends at index times one, with a start
        // chosen by currIndex. Example: with SCREEN_WIDTH 1080, one is 360, so moving from tab 0
        // to tab 2 slides from 0 to 720 pixels.
        switch (index) {
            case 0:
                titleOrderXf.setTextColor(getResources().getColor(R.color.main_title_bg));
                titleOrderEsf.setTextColor(getResources().getColor(R.color.me_txt_lable));
                titleOrderZf.setTextColor(getResources().getColor(R.color.me_txt_lable));
                titleOrderXq.setTextColor(getResources().getColor(R.color.me_txt_lable));
                if (currIndex == 1) {
                    anim = new TranslateAnimation(one, 0, 0, 0);
                } else if (currIndex == 2) {
                    anim = new TranslateAnimation(one * 2, 0, 0, 0);
                } else if (currIndex == 3) {
                    anim = new TranslateAnimation(one * 3, 0, 0, 0);
                }
                break;
            case 1:
                titleOrderXf.setTextColor(getResources().getColor(R.color.me_txt_lable));
                titleOrderEsf.setTextColor(getResources().getColor(R.color.main_title_bg));
                titleOrderZf.setTextColor(getResources().getColor(R.color.me_txt_lable));
                titleOrderXq.setTextColor(getResources().getColor(R.color.me_txt_lable));
                if (currIndex == 0) {
                    anim = new TranslateAnimation(zero, one, 0, 0);
                } else if (currIndex == 2) {
                    anim = new TranslateAnimation(one * 2, one, 0, 0);
                } else if (currIndex == 3) {
                    anim = new TranslateAnimation(zero * 3, one, 0, 0);
                }
                break;

            case 2:
                titleOrderXf.setTextColor(getResources().getColor(R.color.me_txt_lable));
                titleOrderEsf.setTextColor(getResources().getColor(R.color.me_txt_lable));
                titleOrderZf.setTextColor(getResources().getColor(R.color.main_title_bg));
                titleOrderXq.setTextColor(getResources().getColor(R.color.me_txt_lable));
                if (currIndex == 0) {
                    anim = new TranslateAnimation(zero, 2 * one, 0, 0);
                } else if (currIndex == 1) {
                    anim = new TranslateAnimation(one, 2 * one, 0, 0);
                } else if (currIndex == 3) {
                    anim = new TranslateAnimation(one * 3, one * 2, 0, 0);
                }
                break;

            case 3:
                titleOrderXf.setTextColor(getResources().getColor(R.color.me_txt_lable));
                titleOrderEsf.setTextColor(getResources().getColor(R.color.me_txt_lable));
                titleOrderZf.setTextColor(getResources().getColor(R.color.me_txt_lable));
                titleOrderXq.setTextColor(getResources().getColor(R.color.main_title_bg));
                if (currIndex == 0) {
                    anim = new TranslateAnimation(zero, 3 * one, 0, 0);
                } else if (currIndex == 1) {
                    anim = new TranslateAnimation(one, 3 * one, 0, 0);
                } else if (currIndex == 2) {
                    anim = new TranslateAnimation(one * 2, 3 * one, 0, 0);
                }
                break;
        }
        // currIndex is updated first so it follows the page even if the calls below throw. When
        // index equals currIndex, no branch builds an animation and anim stays null.
        try {
            currIndex = index;
            // setFillAfter keeps the indicator at its end offset after the 200 ms slide instead of
            // snapping back to its layout position.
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


    /**
     * 设置viewpager
     */
    private void initPagers() {
        // Pages are added in the same order as the tabs in title, so page i pairs with tab i.
        ArrayList<Fragment> pageList = new ArrayList<Fragment>();

        FavoritesXFListFragment mFavoritesXFListFragment = new FavoritesXFListFragment();
        FavoritesESFListFragment mFavoritesESFListFragment = new FavoritesESFListFragment();
        FavoritesZFListFragment mFavoritesZFListFragment = new FavoritesZFListFragment();

        // The indicator step is a third of the screen width; for example, 1080 pixels gives one =
        // 360, so the offsets are 0, 360 and 720.
        one = FNConfig.SCREEN_WIDTH / 3;

        pageList.add(mFavoritesXFListFragment);
        pageList.add(mFavoritesESFListFragment);
        pageList.add(mFavoritesZFListFragment);

        // An offscreen limit of 3 keeps up to three pages on each side alive, so none of the three
        // fragments is torn down while swiping.
        orderPager.setOffscreenPageLimit(3);
        adapter = new MyViewPagerAdapter(
                getSupportFragmentManager(), pageList);
        orderPager.setScanScroll(true);
        orderPager.setAdapter(adapter);
        // Registering the activity sends page changes, from swipes or from setCurrentItem, to
        // onPageSelected.
        orderPager.setOnPageChangeListener(this);
        orderPager.setCurrentItem(0);

    }

    /**
     * Click handler for one tab; its index is fixed when it is constructed.
     */
    private class MyOnClickListener implements View.OnClickListener {
        private int index = 0;

        public MyOnClickListener(int i) {
            index = i;
        }

        /**
         * Changing the pager's page leads to onPageSelected, which recolors the labels and slides
         * the indicator. Checking the tab here also updates the radio group at once.
         */
        public void onClick(View v) {
            orderPager.setCurrentItem(index);
            title.get(index).setChecked(true);
        }

    }

    /**
     * 初始化toolbar
     */
    private void initToolbar() {
        // Looks the toolbar and title up again by id into mToolbar and mToolBarTextView. These
        // hold the same views as the injected toolbar and textViewToolbarTitle.
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mToolBarTextView = (TextView) findViewById(R.id.text_view_toolbar_title);
        // The getSupportActionBar calls below rely on this toolbar having been installed as the
        // action bar.
        setSupportActionBar(mToolbar);
        mToolBarTextView.setVisibility(View.VISIBLE);
        getSupportActionBar().setHomeButtonEnabled(false);
        // The up arrow is shown, but its click goes to the navigation listener set below, which
        // finishes the activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mToolbar.setVisibility(View.VISIBLE);
        mToolBarTextView.setText("我的收藏");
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
        // Returning true consumes the hardware menu key so it gets no default handling; every
        // other key goes to super.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Returning true lets the inflated menu_main menu be displayed.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();
        return super.onOptionsItemSelected(item);
    }
}
