/*
 * Static About page: it sets the layout, makes the toolbar the action bar with its own title
 * hidden, writes the title into the toolbar's text view and makes the back arrow finish the
 * activity.
 */
package com.telrevex.housenice.activity.fragment.more;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.telrevex.housenice.R;

/**
 * 关于我们：a static page, opened from More with no extras.
 */
public class AboutUsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more_about_us);
        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
        // Once this toolbar is the action bar, the next two calls hide the built-in title so only
        // the text view's title shows.
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        ((TextView) findViewById(R.id.text_view_toolbar_title)).setText("关于我们");
        mToolbar.setNavigationIcon(R.mipmap.home_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing returns to whichever screen opened this page.
                finish();
            }
        });
    }
}
