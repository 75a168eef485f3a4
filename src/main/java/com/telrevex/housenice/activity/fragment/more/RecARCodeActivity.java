/*
 * Screen that shows an image view bound as ivARCode and the app's version name, under a toolbar
 * with a fixed title and a back icon. onCreate sets the layout, binds the two injected views,
 * makes the status bar translucent, builds the toolbar and then writes the version label using
 * AbAppUtil.getAppVersionName. The menu key is consumed, and the options menu is inflated from
 * menu_main.
 */
package com.telrevex.housenice.activity.fragment.more;

import ab.activity.ActivityManager;
import ab.util.AbAppUtil;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.telrevex.housenice.R;

public class RecARCodeActivity extends AppCompatActivity {
	
	@InjectView(R.id.ivARCode)
    ImageView ivARCode;
	
	/**
	 * The toolbar and its title are looked up in initToolbar instead of being injected, so both
	 * are null until it runs.
	 */
	private TextView mToolBarTextView;

    private Toolbar mToolbar;
    @InjectView(R.id.tvVersionCode)
    TextView tvVersionCode;
    
    /**
     * Set to this activity in onCreate and used as the Context for the version lookup.
     */
    private Context mContext;
    
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_settings_recarcode);
        ActivityManager mam= ActivityManager.getInstance();
        mam.pushOneActivity(this);
        ButterKnife.inject(this);
        mContext = this;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        initToolbar();
        // The label is a fixed prefix followed by the version name; a version name of 2.1 gives
        // the prefix plus "2.1". It runs after inject, since tvVersionCode is null before then.
        tvVersionCode.setText("版本号:" + AbAppUtil.getAppVersionName(mContext));
    }
	
	/**
	 * Same toolbar setup as the push settings screen, with a different title. The toolbar becomes
	 * the action bar with an up arrow and a hidden built-in title, and its navigation icon
	 * finishes this activity.
	 */
	private void initToolbar() {

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mToolBarTextView=(TextView) findViewById(R.id.text_view_toolbar_title);
        setSupportActionBar(mToolbar);
        mToolBarTextView.setVisibility(View.VISIBLE);
        getSupportActionBar().setHomeButtonEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        
        
        mToolbar.setVisibility(View.VISIBLE);
        mToolBarTextView.setText("推荐二维码");
        mToolbar.setNavigationIcon(R.mipmap.home_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
  		  @Override
  		  public void onClick(View v) {
  			RecARCodeActivity.this.finish();
  		  }
  		});
    }
	
	/**
	 * Swallows the menu key; all other keys go to the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode == KeyEvent.KEYCODE_MENU)
			return true;
		return super.onKeyDown(keyCode, event);
	}
    
	/**
	 * Inflates menu_main and returns true so the menu is displayed.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_main, menu);
		return true;
	}
	
	/**
	 * Every item selection is passed on to the superclass handling.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		item.getItemId();

		return super.onOptionsItemSelected(item);
	}
}
