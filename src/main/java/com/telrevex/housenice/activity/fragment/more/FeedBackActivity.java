/*
 * Lets the user enter feedback text and a contact, posts them to the server and reports the
 * outcome. onCreate inflates the layout, binds views through ButterKnife, registers the activity
 * with the shared ActivityManager and sets up a toolbar whose back arrow finishes the screen. A
 * submit click hides the keyboard and checks that the trimmed text is not empty. It then hands a
 * SundryExecuteDataReq to sundryExecuteData, which checks connectivity, shows a loading dialog and
 * queues the request asynchronously. The callback parses the reply and finishes the activity only
 * when its status is 0.
 */
package com.telrevex.housenice.activity.fragment.more;

import ab.activity.AbActivity;
import ab.activity.ActivityManager;
import ab.net.JSONUtils;
import ab.net.NetworkManager;
import ab.net.OkHttpUtil;
import ab.net.request.SundryExecuteDataReq;
import ab.net.response.BaseRes;
import ab.util.AbStrUtil;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.telrevex.housenice.R;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;

/**   
 * 意见反馈
 */
public class FeedBackActivity extends AppCompatActivity {
	/**
	 * Same object as this, kept for the helper calls that take a Context.
	 */
	private Context mContext;
	/**
	 * Created in onCreate; supplies toasts, logging, the loading dialog, the network check and
	 * request building for every network path below.
	 */
	private AbActivity mAbActivity;
	/**
	 * These five view fields are filled by ButterKnife.inject in onCreate and are null before it
	 * runs.
	 */
	@InjectView(R.id.text_view_toolbar_title)TextView mToolBarTextView;
	@InjectView(R.id.toolbar)Toolbar mToolbar;
	@InjectView(R.id.me_fragment_etreturn_content)EditText meFragmentEtreturnContent;
	@InjectView(R.id.me_fragment_etreturn_contact)EditText meFragmentEtreturnContact;
	@InjectView(R.id.me_fragment_btnSubmit)Button meFragmentBtnSubmit;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.me_advice_return);
		mContext = this;
		mAbActivity = new AbActivity(mContext);
		// Must run after setContentView, because the views are looked up in the inflated layout;
		// initToolbar below depends on these fields.
		ButterKnife.inject(this);
		ActivityManager mam = ActivityManager.getInstance();
		mam.pushOneActivity(this);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        initToolbar();
	}
	private void initToolbar(){
        setSupportActionBar(mToolbar);
		mToolBarTextView.setVisibility(View.VISIBLE);
		getSupportActionBar().setHomeButtonEnabled(false);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		// The action bar's own title is hidden so the toolbar's text view shows the screen title
		// instead.
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		mToolbar.setVisibility(View.VISIBLE);
		mToolBarTextView.setText("意见反馈");
		mToolbar.setNavigationIcon(R.mipmap.home_back);
		// The back arrow closes this screen rather than navigating to a parent.
		mToolbar.setNavigationOnClickListener(new View.OnClickListener() {@Override public void onClick(View v) {FeedBackActivity.this.finish();}});
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The hardware menu key is swallowed so it never opens the options menu; every other key
		// gets default handling.
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			return true;
		}
		return super .onKeyDown(keyCode, event);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_main, menu);
		return true;
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		return super .onOptionsItemSelected(item);
	}
	@OnClick(R.id.me_fragment_btnSubmit) void submit() {
		closeInputMethodManager();
		// Only the content is trimmed; contact is sent as typed and may be empty.
		String content = meFragmentEtreturnContent.getText().toString().trim();
		String contact = meFragmentEtreturnContact.getText().toString();
		// Whitespace-only content becomes empty after trimming and is rejected with a toast,
		// without sending any request.
		if(AbStrUtil.isEmpty(content)){
			mAbActivity.showToast(mContext, "您反馈的意见不能为空");
		}else{
			SundryExecuteDataReq mSundryExecuteDataReq = new SundryExecuteDataReq();
			mSundryExecuteDataReq.setFeedback(content);
			mSundryExecuteDataReq.setContact(contact);
			// An IllegalAccessException from building the request is only logged, so the user sees
			// no feedback in that case.
			try {
				sundryExecuteData(mSundryExecuteDataReq);
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * 意见反馈
	 * @param mSundryExecuteDataReq
	 * @throws IllegalAccessException 
	 */
	private void sundryExecuteData(SundryExecuteDataReq mSundryExecuteDataReq) throws IllegalAccessException {
		// When offline, only a toast is shown and no loading dialog is opened.
		if(!mAbActivity.mNetword.isNetworkConnected()){
			Toast.makeText(mContext, getResources().getString(R.string.noNetworks), Toast.LENGTH_SHORT).show();
		}else{
			mAbActivity.LogI("用户反馈 上传");
			mAbActivity.startLoadAlertDialog(mContext, "", "提交中...");
			// Builds the form body and request for the executeData URI through the helper; any
			// IllegalAccessException raised here propagates up to submit.
			RequestBody formBody = mAbActivity.changeRequestAllBody(mSundryExecuteDataReq);
			Request request = mAbActivity.changeRequest(NetworkManager.Uri_Sundry_executeData, formBody);
			// enqueue returns at once and the callback runs later, so the dialog opened above is
			// closed inside the callback branches.
			OkHttpUtil.enqueue(request,new Callback() {
				@Override public void onFailure(Request request, IOException e) {
					mAbActivity.LogI("用户反馈 失败  =  "+e);
					mAbActivity.showToastFailure(mContext, e.toString());
					mAbActivity.stopLoadAlertDialog(mContext);
				}
				@Override public void onResponse(Response response) throws IOException {
					try {
						String json = AbStrUtil.decodeUnicode(response.body().string());
						mAbActivity.LogI("用户反馈 成功  =  "+json);
						// An empty reply is treated as a network error rather than parsed.
						if(json.equals("")){
							mAbActivity.stopLoadAlertDialog(mContext);
							mAbActivity.showToast(mContext,getResources().getString(R.string.netException));
						}else{
							mAbActivity.stopLoadAlertDialog(mContext);
							BaseRes mBaseRes = JSONUtils.fromJson(json, BaseRes.class);
							// A null parse result gets a generic failure toast.
							if (mBaseRes == null) {
								mAbActivity.showToast(mContext, "反馈失败，请稍后再试.");
							}else{
								int status = mBaseRes.getStatus();
								String msg = mBaseRes.getMsg();
								// Status 0 means success and closes the screen; any other status
								// shows the server's msg and keeps the input for another try.
								if(status == 0){
									mAbActivity.showToast(mContext,"反馈成功");
									finish();
								}else{
									mAbActivity.showToast(mContext,mBaseRes.getMsg()); 
								}
							}
						}
					} catch (IOException e) {
						e.printStackTrace();
						mAbActivity.stopLoadAlertDialog(mContext);
						mAbActivity.showToast(mContext,getResources().getString(R.string.netException));
					} catch (Resources.NotFoundException e) {
						e.printStackTrace();
					} catch (IllegalArgumentException e) {
						e.printStackTrace();
						mAbActivity.showToast(mContext, "反馈失败，请稍后再试.");
					}
				}
			});
		}
	}
	public void closeInputMethodManager() {
		// peekDecorView returns null if the window has no decor view yet, in which case there is
		// no keyboard to hide.
		View view = getWindow().peekDecorView();  
	    if (view != null) { 
	        InputMethodManager inputmanger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);  
	        inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);  
	    }  
	}
}
