/*
 * Shows a detail page with a fixed "详情" toolbar title and a back arrow; it reads no extras from
 * its intent.
 */
package com.telrevex.housenice.activity.fragment.home.news;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.telrevex.housenice.R;

/**
 * 资讯详情：the page that every 资讯 and 看房团 row opens (no extras).
 */
public class NewsDetailsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_news_details);
        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The toolbar's built-in title is hidden so that only the custom title view shows.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        ((TextView) findViewById(R.id.text_view_toolbar_title)).setText("详情");
        mToolbar.setNavigationIcon(R.mipmap.home_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The arrow simply closes the page and returns to whichever screen opened it.
                finish();
            }
        });
    }
}
