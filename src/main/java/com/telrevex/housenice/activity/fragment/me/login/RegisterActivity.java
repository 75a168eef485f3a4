/*
 * Screen that either registers a new account or resets a forgotten password, chosen by the boolean
 * extra "register" read in onCreate. onCreate sets the title and submit-button text from that
 * flag, and submit later picks the request by comparing titleName against the same two title
 * strings. getRanCode checks the phone number, disables the code button and calls SMSfindData,
 * which starts a 60-second countdown and posts the number; the timer re-enables the button when it
 * ends. Both submit paths validate phone, code and password, send the form asynchronously with
 * OkHttp, and close the screen when the server reports res "0".
 */
package com.telrevex.housenice.activity.fragment.me.login;

import ab.activity.AbActivity;
import ab.activity.ActivityManager;
import ab.net.JSONUtils;
import ab.net.NetworkManager;
import ab.net.OkHttpUtil;
import ab.net.model.UserDataNode;
import ab.net.request.UserExcuteDataReq;
import ab.net.request.UserLostPasswordReq;
import ab.net.response.SMSFindDataRes;
import ab.net.response.UserDataRes;
import ab.util.AbStrUtil;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.util.Log;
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

import com.google.gson.reflect.TypeToken;
import com.telrevex.housenice.R;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;

/**
 * 注册/找回密码界面
 * 
 */
public class RegisterActivity extends AppCompatActivity {

	/**
	 * Filled in by ButterKnife.inject in onCreate and cleared by the injector's reset; they are
	 * null until inject runs.
	 */
	@InjectView(R.id.toolbar)               Toolbar  mToolbar;
	@InjectView(R.id.text_view_toolbar_title)   TextView mToolBarTextView;
	@InjectView(R.id.house_fragment_me_login_register_etPhoneNum)EditText houseFragmentMeLoginRegisterEtPhoneNum;
	@InjectView(R.id.house_fragment_me_login_register_btnGetCode)TextView houseFragmentMeLoginRegisterBtnGetCode;
	@InjectView(R.id.house_fragment_me_login_register__etCode)EditText houseFragmentMeLoginRegisterEtCode;
	@InjectView(R.id.house_fragment_me_login_register_etNewPsw)EditText houseFragmentMeLoginRegisterEtNewPsw;
	@InjectView(R.id.house_fragment_me_login_register_btnSubmit)Button houseFragmentMeLoginRegisterBtnSubmit;

	/**
	 * Always this activity; used as the context for toasts and dialogs, including inside the
	 * network callbacks.
	 */
	private Context    mContext;
	/**
	 * Helper built around this activity; the code goes through it for the connectivity check,
	 * logging, toasts, loading dialogs and building requests.
	 */
	private AbActivity mAbActivity;
	private boolean isReg     = false;		// 判断是否是注册界面
	/**
	 * Besides the toolbar text, this string selects submit's branch; it stays empty if onCreate
	 * finds no intent.
	 */
	private String  titleName = "";			// 标题名称
	
	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.me_login_register);

		ActivityManager mam = ActivityManager.getInstance();
		mam.pushOneActivity(this);

		// Needs the layout set first, and must run before the submit button's text is set below,
		// since the fields are null until then.
		ButterKnife.inject(this);

		mContext = this;
		mAbActivity = new AbActivity(this);
		
		// Lets the status bar draw translucent over the window content.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		
		Intent intent = getIntent();
		// With no intent, isReg and titleName keep their defaults and initToolbar is skipped, so
		// the toolbar is never set up.
		if (intent == null) {
			Log.e("RegisterActivity", "intent is null");
		} else {
			if (intent.getExtras() != null) {
				// Without extras the default false holds, giving the password-reset mode.
				isReg = intent.getBooleanExtra("register", false);	// false是找回密码界面
			}
			if (isReg) {
				titleName = getString(R.string.register_title);
				houseFragmentMeLoginRegisterBtnSubmit.setText(getString(R.string.register_now));
			} else {
				titleName = getString(R.string.forgot_pin_title);
				houseFragmentMeLoginRegisterBtnSubmit.setText(getString(R.string.submit));
			}
			initToolbar();
		}
	}
	
	/** 初始化标题条 */
	private void initToolbar() {
		// The toolbar becomes the action bar first so getSupportActionBar below returns it; the
		// built-in title is hidden and titleName is shown in the separate TextView instead.
		setSupportActionBar(mToolbar);
		mToolBarTextView.setVisibility(View.VISIBLE);
		getSupportActionBar().setHomeButtonEnabled(false);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		mToolbar.setVisibility(View.VISIBLE);
		mToolBarTextView.setText(titleName);
		mToolbar.setNavigationIcon(R.mipmap.home_back);
		// The back arrow hides the soft keyboard, then finishes the screen.
		mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				closeInputMethodManager();
				finish();
			}
		});
	}

	@OnClick(R.id.house_fragment_me_login_register_btnSubmit)
	void submit() {
		// Checks run in the order phone, code, password and stop at the first failure with a
		// toast, so only one message shows per tap.
		String phoneNo = houseFragmentMeLoginRegisterEtPhoneNum.getText().toString();
		if (!AbStrUtil.isMobileNo(phoneNo)) {
			Toast.makeText(mContext, getString(R.string.phonenum_not_standard), Toast.LENGTH_SHORT).show();
			return;
		}
		String code = houseFragmentMeLoginRegisterEtCode.getText().toString();
		if (AbStrUtil.isEmpty(code)) {
			Toast.makeText(mContext, getString(R.string.code_empty), Toast.LENGTH_SHORT).show();
			return;
		}
		String password = houseFragmentMeLoginRegisterEtNewPsw.getText().toString();
		// Only length is checked: "12345" (5 chars) is rejected, "123456" passes, and an empty
		// field fails here too.
		if (password.length() < 6) {
			Toast.makeText(mContext, getString(R.string.password_too_short), Toast.LENGTH_SHORT).show();
			return;
		}
		
		// Branches on the title text rather than isReg; the title strings are re-read so they
		// match what onCreate stored. If titleName matches neither, nothing is sent.
		if (titleName.equals(getString(R.string.register_title))) {	// 注册账户
			try {
				// Disabled to block repeat taps; userExcuteData re-enables it when offline, on
				// failure, after reading a response and in each of its catch blocks.
				houseFragmentMeLoginRegisterBtnSubmit.setClickable(false);
				UserExcuteDataReq mUserExcuteDataReq = new UserExcuteDataReq();
				mUserExcuteDataReq.setPhonenum(phoneNo);
				mUserExcuteDataReq.setPassword(password);
				mUserExcuteDataReq.setCode(code);
				userExcuteData(mUserExcuteDataReq);
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		} else if (titleName.equals(getString(R.string.forgot_pin_title))) {		// 找回密码
			try {
				UserLostPasswordReq mUserLostPasswordReq = new UserLostPasswordReq();
				mUserLostPasswordReq.setPhonenum(phoneNo);
				mUserLostPasswordReq.setPassword(password);
				mUserLostPasswordReq.setCode(code);
				userLostPassword(mUserLostPasswordReq);
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		}
	}
	
	@OnClick(R.id.house_fragment_me_login_register_btnGetCode)
	void getRanCode() {
		try {
			// Only the phone format is checked here; the code button is disabled before the
			// request, and the countdown's onFinish is what makes it clickable again.
			String phoneNo = houseFragmentMeLoginRegisterEtPhoneNum.getText().toString();
			if (!AbStrUtil.isMobileNo(phoneNo)) {
				Toast.makeText(mContext, getString(R.string.phonenum_not_standard), Toast.LENGTH_SHORT).show();
				return;
			}
			houseFragmentMeLoginRegisterBtnGetCode.setClickable(false);
			try {
				SMSfindData(phoneNo);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** 获取验证码 */
	private void SMSfindData(String phoneNo) throws Exception {
		timer.start();
		
		// 检测网络
		if (!mAbActivity.mNetword.isNetworkConnected()) {
			Toast.makeText(mContext, getResources().getString(R.string.noNetworks), Toast.LENGTH_SHORT).show();
			return;
		}
		
		mAbActivity.LogI("获取手机验证码 上传");
		// Sends only the phone number, as form field "phone"; changeRequest pairs it with the SMS
		// endpoint.
		RequestBody formBody = new FormEncodingBuilder().add("phone", phoneNo).build();
		Request request = mAbActivity.changeRequest(NetworkManager.Uri_SMS_findData, formBody);
		OkHttpUtil.enqueue(request, new Callback() {
			@Override public void onFailure(Request request, IOException e) {
				mAbActivity.LogI("获取手机验证码 失败  =  " + e);
				mAbActivity.showToastFailure(mContext,e.toString());
			}

			@Override public void onResponse(Response response) throws IOException {
				try {
					// An empty-string result is rewritten to an empty JSON array before parsing,
					// so the result field parses as an array rather than a string.
					String json = AbStrUtil.decodeUnicode(response.body().string()).replace("\"result\":\"\"","\"result\":[]");
					mAbActivity.LogI("获取手机验证码 成功  =  " + json);
					if (json.equals("")) {
						mAbActivity.showToast(mContext, getResources().getString(R.string.netException));
						return;
					}

					SMSFindDataRes mSMSFindDataRes = JSONUtils.fromJson(json,new TypeToken<SMSFindDataRes>() {});
					// Only status 0 counts as sent; a null parse or any other status shows the
					// same error, while success shows nothing and leaves the countdown running.
					if (mSMSFindDataRes == null || mSMSFindDataRes.getStatus() != 0) {
						mAbActivity.showToast(mContext, "验证码发送错误");
						return;
					}
				} catch (IOException e) {
					e.printStackTrace();
				} catch (Resources.NotFoundException e) {
					e.printStackTrace();
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
					mAbActivity.showToast(mContext, "验证码发送错误");
				}
			}
		});
	}

	/** 发送短信倒计时函数 */
	private CountDownTimer timer = new CountDownTimer(60000,1000) {
		@Override public void onTick(long millisUntilFinished) {
			// Whole seconds by integer division: 59,400 ms left shows 59, and 999 ms shows 0.
			houseFragmentMeLoginRegisterBtnGetCode.setText(Html.fromHtml("<font color='red'>" + millisUntilFinished / 1000 + "</font>秒后可重发"));
		}
		@Override public void onFinish() {
			// The only place the code button becomes clickable again after getRanCode disables it.
			houseFragmentMeLoginRegisterBtnGetCode.setClickable(true);
			houseFragmentMeLoginRegisterBtnGetCode.setText(getString(R.string.send_code));
		}
	};

	/** 用户注册 */
	private void userExcuteData(UserExcuteDataReq mUserExcuteDataReq) throws IllegalAccessException {

		// 检测网络
		if (!mAbActivity.mNetword.isNetworkConnected()) {
			// Re-enabled here because submit disabled it before calling in.
			houseFragmentMeLoginRegisterBtnSubmit.setClickable(true);
			Toast.makeText(mContext, getResources().getString(R.string.noNetworks), Toast.LENGTH_SHORT).show();
			return;
		}

		mAbActivity.LogI("用户注册 上传");
		// The dialog opened here is stopped on failure and at the start of response handling.
		mAbActivity.startLoadAlertDialog(mContext, "", "注册中...", true);
		// An IllegalAccessException thrown while building the request reaches submit, which only
		// prints it.
		RequestBody formBody = mAbActivity.changeRequestBody(mUserExcuteDataReq);
		Request request = mAbActivity.changeRequest(NetworkManager.Uri_User_excuteData, formBody);
		OkHttpUtil.enqueue(request, new Callback() {
			@Override public void onFailure(Request request, IOException e) {
				mAbActivity.LogI("用户注册 失败  =  " + e);
				mAbActivity.stopLoadAlertDialog(mContext);
				houseFragmentMeLoginRegisterBtnSubmit.setClickable(true);
				mAbActivity.showToastFailure(mContext, e.toString());
			}

			@Override public void onResponse(Response response) throws IOException {
				try {
					// decodeUnicode runs on the raw body before it is logged and parsed.
					String json = AbStrUtil.decodeUnicode(response.body().string());
					mAbActivity.LogI("用户注册 成功  =  " + json);
					houseFragmentMeLoginRegisterBtnSubmit.setClickable(true);
					mAbActivity.stopLoadAlertDialog(mContext);
					// An empty body is reported as a network problem, not as a register failure.
					if (json.equals("")) {
						mAbActivity.showToast(mContext, getResources().getString(R.string.netException));
						return;
					}

					UserDataRes mRegisterRes = JSONUtils.fromJson(json, UserDataRes.class);
					if (mRegisterRes == null) {
						mAbActivity.showToast(mContext, getString(R.string.register_failed));
						return;
					} else {
						int status = mRegisterRes.getStatus();
						// A nonzero status says register_failed; a null result below returns with
						// no toast. Only a res of "0" counts as success.
						if (status != 0) {
							mAbActivity.showToast(mContext, getString(R.string.register_failed));
							return;
						}

						UserDataNode mRegisterNode = mRegisterRes.getResult();
						if (mRegisterNode == null) {
							return;
						} else {
							String res = mRegisterNode.getRes();
							String msg = mRegisterNode.getMsg();
							// Success needs status 0, a non-null result and res equal to "0"; any
							// other res shows the server's msg text.
							if (res.equals("0")) {
								mAbActivity.showToast(mContext, getString(R.string.register_success));
								closeInputMethodManager();
								finish(); // 注册成功，关闭该界面回到原始界面
							} else {
								mAbActivity.showToast(mContext, msg);
							}
						}
					}
				} catch (IOException e) {
					e.printStackTrace();
					mAbActivity.stopLoadAlertDialog(mContext);
					houseFragmentMeLoginRegisterBtnSubmit.setClickable(true);
				} catch (Resources.NotFoundException e) {
					e.printStackTrace();
					houseFragmentMeLoginRegisterBtnSubmit.setClickable(true);
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
					houseFragmentMeLoginRegisterBtnSubmit.setClickable(true);
					mAbActivity.showToast(mContext, getString(R.string.register_failed));
				}
			}
		});
	
	}

	/**
	 * Mirrors userExcuteData against the lost-password endpoint, but status and result are checked
	 * in the opposite order: a zero status with no result shows forgot_pin_failed instead of
	 * returning silently.
	 */
	private void userLostPassword(UserLostPasswordReq mUserLostPasswordReq) throws IllegalAccessException {
		if (!mAbActivity.mNetword.isNetworkConnected()) {
			Toast.makeText(mContext, getResources().getString(R.string.noNetworks), Toast.LENGTH_SHORT).show();
			return;
		} else {
			mAbActivity.LogI("找回密码 上传");
			mAbActivity.startLoadAlertDialog(mContext, "", "处理中...", true);
			RequestBody formBody = mAbActivity.changeRequestBody(mUserLostPasswordReq);
			Request request = mAbActivity.changeRequest(NetworkManager.Uri_User_lostPassword, formBody);
			OkHttpUtil.enqueue(request, new Callback() {
				@Override public void onFailure(Request request, IOException e) {
					mAbActivity.LogI("找回密码 失败  =  "+ e);
					mAbActivity.stopLoadAlertDialog(mContext);
					mAbActivity.showToastFailure(mContext,e.toString());
				}
				@Override public void onResponse(Response response) throws IOException {
					try {
						String json = AbStrUtil.decodeUnicode(response.body().string());
						mAbActivity.LogI("找回密码 成功  =  " + json);
						mAbActivity.stopLoadAlertDialog(mContext);
						if (json.equals("")) {
							mAbActivity.showToast(mContext, getResources().getString(R.string.netException));
							return;
						}

						UserDataRes mUserDataRes = JSONUtils.fromJson(json, UserDataRes.class);
						if (mUserDataRes == null) {
							mAbActivity.showToast(mContext, "");
						} else {
							int status = mUserDataRes.getStatus();
							if (status == 0) {
								if (mUserDataRes.getResult() == null) {
									mAbActivity.showToast(mContext, getString(R.string.forgot_pin_failed));
									return;
								}
								String res = mUserDataRes.getResult().getRes();
								String msg = mUserDataRes.getResult().getMsg();
								if (res.equals("0")) {
									mAbActivity.showToast(mContext, getString(R.string.forgot_pin_success));
									closeInputMethodManager();
									finish(); // 找回密码成功，关闭该界面回到原始界面
								} else {
									mAbActivity.showToast(mContext, msg);
								}
							} else {
								mAbActivity.showToast(mContext, getString(R.string.forgot_pin_failed));
							}
						}
					} catch (IOException e) {
						// A failure while reading the body also closes the dialog here and is
						// reported as a network exception.
						e.printStackTrace();
						mAbActivity.stopLoadAlertDialog(mContext);
						mAbActivity.showToast(mContext, getResources().getString(R.string.netException));
					} catch (Resources.NotFoundException e) {
						e.printStackTrace();
					} catch (IllegalArgumentException e) {
						e.printStackTrace();
						mAbActivity.showToast(mContext, getResources().getString(R.string.netException));
					}
				}
			});
		}
	}

	/** 关闭键盘 */
	public void closeInputMethodManager() {
		// peekDecorView returns null if the window has no decor yet; then there is no window token
		// and the hide is skipped.
		View view = getWindow().peekDecorView();
		if (view != null) {
			InputMethodManager inputmanger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

	@Override public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The menu key is consumed so it does nothing; every other key goes to the default
		// handling.
		if (keyCode == KeyEvent.KEYCODE_MENU) return true;
		else return super.onKeyDown(keyCode, event);
	}

	@Override public boolean onCreateOptionsMenu(Menu menu) {
		// Inflates menu_main and returns true so the menu is shown; item selection below adds no
		// handling of its own.
		getMenuInflater().inflate(R.menu.menu_main, menu);
		return true;
	}

	@Override public boolean onOptionsItemSelected(MenuItem item) {
		item.getItemId();
		return super.onOptionsItemSelected(item);
	}

	@Override protected void onDestroy() {
		// Stops the countdown so onTick and onFinish do not run against this destroyed activity's
		// views.
		timer.cancel();
		super.onDestroy();
	}

}
