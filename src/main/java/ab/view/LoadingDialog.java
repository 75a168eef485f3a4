/*
 * An Activity shown as a loading screen: it displays the "message" extra, or "正在加载" when that is
 * empty, and the "cancle" extra decides whether a touch closes it. Each created instance is pushed
 * to ActivityManager and kept in a static field that getActivity returns, so other code can reach
 * the latest one.
 */
package ab.view;

import ab.activity.ActivityManager;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.TextView;

import com.easemob.applib.controller.HXSDKHelper;
import com.telrevex.housenice.R;

/**
 * 加载进度框
 */
public class LoadingDialog extends Activity{
	
	private static Activity instance;
	
	private TextView tipTextView;
	
	private boolean cancle = false;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.progressbar_loading);
		instance = this;
		ActivityManager mam = ActivityManager.getInstance();
		mam.pushOneActivity(this);
		tipTextView = (TextView)findViewById(R.id.progress_loading_tvLoadMsg);
		String msg = getIntent().getStringExtra("message");
		getIntent().getStringExtra("title");
		cancle=getIntent().getBooleanExtra("cancle", false);
		
		
		
		this.setMessage(msg);
	}
	
	
	private void setMessage(CharSequence msg) {
        if (TextUtils.isEmpty(msg)) {
        	tipTextView.setText("正在加载");
        } else {
        	tipTextView.setText(msg);
        }
    }
	
	
	
	
	 @Override  
    public boolean onTouchEvent(MotionEvent event)  
    {  
        // Any touch that reaches the activity finishes the screen unless "cancle" was true, and
        // the event is always reported as handled.
        if(!cancle){
        	finish(); 
        }
       
        return true;  
    } 
	 
	 
	 
	 
	
	public static Activity getActivity() {
		return instance;
	}




	
	
	@Override
	protected void onResume() {
		super.onResume();
		HXSDKHelper.getInstance().getNotifier().reset();
	}



	
	
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is reported as handled only when "cancle" is true; the menu key is always consumed,
		// and other keys report unhandled.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return cancle;
		}else if(keyCode == KeyEvent.KEYCODE_MENU){
			return true;
		}
		return false;
	 }
}
