/*
 * Full-screen gallery of image URLs passed in the launching Intent, opened at a given index, with
 * an "n/total" counter. The order in onCreate matters: views are injected first, initData then
 * fills urls and position, initViews builds the pager from them, and initListeners attaches to
 * that pager. Tapping the counter or the type label closes the screen.
 */
package com.telrevex.housenice.activity.fragment.home;

import ab.activity.ActivityManager;
import ab.view.photoview.HackyViewPager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.telrevex.housenice.R;
import com.telrevex.housenice.activity.fragment.home.housingestate.adapter.BMyPagerAdapter;

import java.util.ArrayList;

public class ImgShowActivity extends Activity {

    @InjectView(R.id.show_houseimg_tvHouseImgType)
    TextView showHouseimgTvHouseImgType;
    @InjectView(R.id.show_houseimg_relBottom)
    RelativeLayout showHouseimgRelBottom;
    @InjectView(R.id.show_houseimg_tvRecordImgNo)
    TextView showHouseimgTvRecordImgNo;

    private ViewPager vpPager;
    private BMyPagerAdapter adapter;
    private int position = 0;
    private ArrayList<String> urls;
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.show_houseimg);
        ActivityManager activityManager = ActivityManager.getInstance();
        // Registers this activity with the app's ActivityManager singleton.
        activityManager.pushOneActivity(this);
        ButterKnife.inject(this);
        initData();
        initViews();
        initListeners();
    }

    private void initData() {
        mContext = this;
        Intent intent = getIntent();
        if (intent == null) {
            Log.e("HouseImgShowActivity", "intent is null");
        }
        if (intent.getExtras() != null) {
            // Reads "imgUrls" as a String ArrayList and "position" as a Serializable unboxed to
            // Integer, so the sender must put an Integer, for example putExtra("position", 2).
            urls = intent.getStringArrayListExtra("imgUrls");
            position = (Integer) intent.getSerializableExtra("position");
        }
    }

    private void initViews() {
        // The pager is built in code and added to showHouseimgRelBottom rather than declared in
        // the layout.
        vpPager = new HackyViewPager(mContext);
        showHouseimgRelBottom.addView(vpPager);

        if (urls != null) {
            adapter = new BMyPagerAdapter(urls);
            vpPager.setAdapter(adapter);
            vpPager.setCurrentItem(position);
            // The counter is 1-based: position 2 with 5 urls shows "3/5".
            showHouseimgTvRecordImgNo.setText((position + 1) + "/" + urls.size());
        }
    }

    private void initListeners() {
        vpPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // This position parameter shadows the field, which keeps the start index; the
                // counter follows the selected page.
                showHouseimgTvRecordImgNo.setText((position + 1) + "/" + ImgShowActivity.this.urls.size());
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        showHouseimgTvRecordImgNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        showHouseimgTvHouseImgType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
