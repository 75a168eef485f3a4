/*
 * Settings screen with seven on/off rows, each shown as a pair of close and open icons where the
 * visible icon is the current state. onCreate sets the layout, binds views with ButterKnife,
 * builds the toolbar and sets the sound and vibration pairs from the chat options. Clicking a row
 * flips its pair. The sound and vibration handlers also write the new value to the chat options
 * and to HXSDKHelper's model. The notification handler, when switching off, forces every pair off
 * and clears both sound and vibration; the other four rows change only their icons.
 */
package com.telrevex.housenice.activity.fragment.more;

import ab.activity.ActivityManager;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.easemob.applib.controller.HXSDKHelper;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMChatOptions;
import com.telrevex.housenice.R;

public class PushSetActivity extends AppCompatActivity {

	@InjectView(R.id.toolbar)
	Toolbar mToolbar;
	@InjectView(R.id.text_view_toolbar_title)
	TextView mToolBarTextView;
	
    /**
     * Close icons: a visible close icon means the setting is off. Each is paired with the open
     * icon of the same name below, and each handler sets both icons of its pair together, one GONE
     * and one VISIBLE.
     */
    @InjectView(R.id.iv_switch_close_notification)
    ImageView ivSwitchCloseNotification;
    @InjectView(R.id.iv_switch_close_voice)
    ImageView ivSwitchCloseVoice;
    @InjectView(R.id.iv_switch_close_shake)
    ImageView ivSwitchCloseShake;
    @InjectView(R.id.iv_switch_close_adjustPrice)
    ImageView ivSwitchCloseAdjustPrice;
    @InjectView(R.id.iv_switch_close_deal)
    ImageView ivSwitchCloseDeal;
    @InjectView(R.id.iv_switch_close_newHouse)
    ImageView ivSwitchCloseNewHouse;
    @InjectView(R.id.iv_switch_close_chatMsg)
    ImageView ivSwitchCloseChatMsg;

    @InjectView(R.id.iv_switch_open_notification)
    ImageView ivSwitchOpenNotification;
    @InjectView(R.id.iv_switch_open_voice)
    ImageView ivSwitchOpenVoice;
    @InjectView(R.id.iv_switch_open_shake)
    ImageView ivSwitchOpenShake;
    @InjectView(R.id.iv_switch_open_adjustPrice)
    ImageView ivSwitchOpenAdjustPrice;
    @InjectView(R.id.iv_switch_open_deal)
    ImageView ivSwitchOpenDeal;
    @InjectView(R.id.iv_switch_open_newHouse)
    ImageView ivSwitchOpenNewHouse;
    @InjectView(R.id.iv_switch_open_chatMsg)
    ImageView ivSwitchOpenChatMsg;
    
    @InjectView(R.id.house_fragment_me_settings_rlNotification)
    RelativeLayout houseFragmentMeSettingsRlNotification;
    @InjectView(R.id.house_fragment_me_settings_rlVoice)
    RelativeLayout houseFragmentMeSettingsRlVoice;
    @InjectView(R.id.house_fragment_me_settings_rlShake)
    RelativeLayout houseFragmentMeSettingsRlShake;
    @InjectView(R.id.house_fragment_me_settings_rlAdjustPrice)
    RelativeLayout houseFragmentMeSettingsRlDjustPrice;
    @InjectView(R.id.house_fragment_me_settings_rlDeal)
    RelativeLayout houseFragmentMeSettingsRlDeal;
    @InjectView(R.id.house_fragment_me_settings_rlNewHouse)
    RelativeLayout houseFragmentMeSettingsRlNewHouse;
    @InjectView(R.id.house_fragment_me_settings_rlChatMsg)
    RelativeLayout houseFragmentMeSettingsRlChatMsg;
    
    /**
     * Fetched once in onCreate. The sound and vibration handlers change it and pass it back with
     * setChatOptions, so it must be assigned before any row can be clicked.
     */
    private EMChatOptions chatOptions;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.inject, because inject looks up every bound id
        // in the content view and fails on any id it cannot find.
        setContentView(R.layout.me_settings_setpush);
        ActivityManager mam= ActivityManager.getInstance();
        mam.pushOneActivity(this);
        ButterKnife.inject(this);
        
        // Makes the status bar translucent so the window's content extends under it.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        initToolbar();
        // The sound and vibration pairs start from these saved options. For example, if
        // getNoticedBySound() is true, the open voice icon shows and the close one is GONE. The
        // notification pair and the other four pairs are not set here and keep the visibility the
        // layout gives them.
        chatOptions = EMChatManager.getInstance().getChatOptions();
        //声音
        if(chatOptions.getNoticedBySound()){
        	ivSwitchCloseVoice.setVisibility(View.GONE);
            ivSwitchOpenVoice.setVisibility(View.VISIBLE);
        } else { 
        	ivSwitchCloseVoice.setVisibility(View.VISIBLE);
            ivSwitchOpenVoice.setVisibility(View.GONE);
        }
      //震动
        if(chatOptions.getNoticedByVibrate()){
        	ivSwitchCloseShake.setVisibility(View.GONE);
            ivSwitchOpenShake.setVisibility(View.VISIBLE);
        } else { 
        	ivSwitchCloseShake.setVisibility(View.VISIBLE);
            ivSwitchOpenShake.setVisibility(View.GONE);
        }
    }

    /**
     * Reassigns the two toolbar fields from findViewById and makes the toolbar the support action
     * bar with an up arrow. The built-in title is hidden and a fixed title is shown in its own
     * TextView instead.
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
        mToolBarTextView.setText("消息推送");
        mToolbar.setNavigationIcon(R.mipmap.home_back);
        // Clicking the navigation icon closes this screen by calling finish().
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
  		  @Override
  		  public void onClick(View v) {
  			  
  			PushSetActivity.this.finish();
  		  }
  		});
    }
    
    /**
     * Reads the close icon's visibility as the current state. Switching on (close icon showing)
     * only swaps this pair's icons. Switching off shows every close icon, hides every open icon,
     * and turns sound and vibration off in both the chat options and HXSDKHelper's model. For
     * example, with voice and shake on, one click here leaves both off and every other row off
     * too; turning notifications back on does not restore them.
     */
    @OnClick(R.id.house_fragment_me_settings_rlNotification)
    void setNotification() {
    	if (ivSwitchCloseNotification.getVisibility() == View.VISIBLE) {
            ivSwitchCloseNotification.setVisibility(View.GONE);
            ivSwitchOpenNotification.setVisibility(View.VISIBLE);
        } else { 
            ivSwitchCloseNotification.setVisibility(View.VISIBLE);
            ivSwitchOpenNotification.setVisibility(View.GONE);
            //声音
            ivSwitchCloseVoice.setVisibility(View.VISIBLE);
            ivSwitchOpenVoice.setVisibility(View.GONE);
          //震动
            ivSwitchCloseShake.setVisibility(View.VISIBLE);
            ivSwitchOpenShake.setVisibility(View.GONE);
            
            ivSwitchCloseAdjustPrice.setVisibility(View.VISIBLE);
            ivSwitchOpenAdjustPrice.setVisibility(View.GONE);
            
            ivSwitchCloseDeal.setVisibility(View.VISIBLE);
            ivSwitchOpenDeal.setVisibility(View.GONE);
            
            ivSwitchCloseNewHouse.setVisibility(View.VISIBLE);
            ivSwitchOpenNewHouse.setVisibility(View.GONE);
            
            ivSwitchCloseChatMsg.setVisibility(View.VISIBLE);
            ivSwitchOpenChatMsg.setVisibility(View.GONE);
            
            // Both flags are set before the single setChatOptions call. HXSDKHelper's model is
            // then updated separately with the same two values.
            chatOptions.setNoticeBySound(false);
            chatOptions.setNoticedByVibrate(false);
            EMChatManager.getInstance().setChatOptions(chatOptions);
            
            HXSDKHelper.getInstance().getModel().setSettingMsgSound(false);
    		HXSDKHelper.getInstance().getModel().setSettingMsgVibrate(false);
        }
    }
    
    /**
     * Flips the voice pair and keeps the chat option and HXSDKHelper's model in step with it.
     * Showing the open icon sets sound to true in both places; showing the close icon sets it to
     * false.
     */
    @OnClick(R.id.house_fragment_me_settings_rlVoice)
	void setVoice() {
		if (ivSwitchCloseVoice.getVisibility() == View.VISIBLE) {
			ivSwitchCloseVoice.setVisibility(View.GONE);
			ivSwitchOpenVoice.setVisibility(View.VISIBLE);
			chatOptions.setNoticeBySound(true);
            EMChatManager.getInstance().setChatOptions(chatOptions);
            HXSDKHelper.getInstance().getModel().setSettingMsgSound(true);
		} else { 
			ivSwitchCloseVoice.setVisibility(View.VISIBLE);
			ivSwitchOpenVoice.setVisibility(View.GONE);
			
			chatOptions.setNoticeBySound(false);
            EMChatManager.getInstance().setChatOptions(chatOptions);
            HXSDKHelper.getInstance().getModel().setSettingMsgSound(false);
		}
	}
    
    /**
     * Same pattern as setVoice, but for vibration: showing the open icon matches NoticedByVibrate
     * true in the chat options and MsgVibrate true in the model.
     */
    @OnClick(R.id.house_fragment_me_settings_rlShake)
	void setShake() {
		if (ivSwitchCloseShake.getVisibility() == View.VISIBLE) {
			ivSwitchCloseShake.setVisibility(View.GONE);
			ivSwitchOpenShake.setVisibility(View.VISIBLE);
			
			chatOptions.setNoticedByVibrate(true);
            EMChatManager.getInstance().setChatOptions(chatOptions);
            
            HXSDKHelper.getInstance().getModel().setSettingMsgVibrate(true);
		} else { 
			ivSwitchCloseShake.setVisibility(View.VISIBLE);
			ivSwitchOpenShake.setVisibility(View.GONE);
			
			chatOptions.setNoticedByVibrate(false);
            EMChatManager.getInstance().setChatOptions(chatOptions);
            HXSDKHelper.getInstance().getModel().setSettingMsgVibrate(false);
		}
	}
    
    /**
     * Swaps only this pair's icons. No option or model value is written, so this state exists only
     * as the icons' visibility on this screen.
     */
    @OnClick(R.id.house_fragment_me_settings_rlAdjustPrice)
	void adjustPrice() {
		if (ivSwitchCloseAdjustPrice.getVisibility() == View.VISIBLE) {
			ivSwitchCloseAdjustPrice.setVisibility(View.GONE);
			ivSwitchOpenAdjustPrice.setVisibility(View.VISIBLE);
		} else { 
			ivSwitchCloseAdjustPrice.setVisibility(View.VISIBLE);
			ivSwitchOpenAdjustPrice.setVisibility(View.GONE);
		}
	}
    
    /**
     * Like adjustPrice, this changes only the icon pair's visibility.
     */
    @OnClick(R.id.house_fragment_me_settings_rlDeal)
	void dealHouse() {
		if (ivSwitchCloseDeal.getVisibility() == View.VISIBLE) {
			ivSwitchCloseDeal.setVisibility(View.GONE);
			ivSwitchOpenDeal.setVisibility(View.VISIBLE);
		} else { 
			ivSwitchCloseDeal.setVisibility(View.VISIBLE);
			ivSwitchOpenDeal.setVisibility(View.GONE);
		}
	}
    
    /**
     * Like adjustPrice, this changes only the icon pair's visibility.
     */
    @OnClick(R.id.house_fragment_me_settings_rlNewHouse)
	void newHouse() {
		if (ivSwitchCloseNewHouse.getVisibility() == View.VISIBLE) {
			ivSwitchCloseNewHouse.setVisibility(View.GONE);
			ivSwitchOpenNewHouse.setVisibility(View.VISIBLE);
		} else { 
			ivSwitchCloseNewHouse.setVisibility(View.VISIBLE);
			ivSwitchOpenNewHouse.setVisibility(View.GONE);
		}
	}
    
    /**
     * Like adjustPrice, this changes only the icon pair's visibility; the chat options are not
     * touched here.
     */
    @OnClick(R.id.house_fragment_me_settings_rlChatMsg)
	void chatMsg() {
		if (ivSwitchCloseChatMsg.getVisibility() == View.VISIBLE) {
			ivSwitchCloseChatMsg.setVisibility(View.GONE);
			ivSwitchOpenChatMsg.setVisibility(View.VISIBLE);
		} else { 
			ivSwitchCloseChatMsg.setVisibility(View.VISIBLE);
			ivSwitchOpenChatMsg.setVisibility(View.GONE);
		}
	}
    
	/**
	 * Consumes the menu key so that it does nothing on this screen; every other key, including
	 * back, goes to the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode == KeyEvent.KEYCODE_MENU)
			return true;
		return super.onKeyDown(keyCode, event);
	}
    
	/**
	 * Inflates menu_main into the action bar and returns true so the menu is shown.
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
