/*
 * Phone-and-password login screen. The login click checks the input, disables the button and posts
 * an asynchronous request through AbActivity helpers. The reply is cleaned up, parsed into
 * UserDataRes and checked for success codes. On success the user data is saved in shared
 * preferences, and the returned credentials are then used for a second login to the chat server.
 * When that second login succeeds, the host activity is closed. The forgot-password button opens
 * RegisterActivity in non-register mode.
 */
package com.telrevex.housenice.activity.fragment.me.login;

import ab.activity.AbActivity;
import ab.net.JSONUtils;
import ab.net.NetworkManager;
import ab.net.OkHttpUtil;
import ab.net.model.UserDataNode;
import ab.net.request.UserCheckLoginReq;
import ab.net.response.UserDataRes;
import ab.util.AbStrUtil;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.telrevex.housenice.FNConfig;
import com.telrevex.housenice.FangNiceApplication;
import com.telrevex.housenice.R;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;

/**
 * [在线登录]
 * 
 */
public class LoginFragmentNormalLoginFragment extends Fragment {
	@InjectView(R.id.house_fragment_me_login_normal_login_etPhoneNum)
	EditText houseFragmentMeLoginNormalLoginEtPhoneNum;
	@InjectView(R.id.house_fragment_me_login_normal_login_etPsw)
	EditText houseFragmentMeLoginNormalLoginEtPsw;

	@InjectView(R.id.house_fragment_me_login_normal_login_btnLogin)
	Button houseFragmentMeLoginNormalLoginBtnLogin;
	@InjectView(R.id.house_fragment_me_login_normal_login_btnForgotPsw)
	Button houseFragmentMeLoginNormalLoginBtnForgotPsw;

	/**
	 * The inflated layout is kept across onCreateView calls, so a recreated view hierarchy reuses
	 * the same widgets.
	 */
	private View view;
	private Context mContext;
	private AbActivity mAbActivity;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mContext = inflater.getContext();
		// A new AbActivity helper is built on each onCreateView from the inflater's context. It
		// supplies the network check, dialogs, toasts, request building and preferences.
		mAbActivity = new AbActivity(mContext);

		if (view == null) {
			view = inflater.inflate(R.layout.me_login_normal_login, container,
					false);
		}
		// The cached view may still be attached to the container from an earlier pass. Android
		// refuses to add a view that already has a parent, so it is detached first.
		ViewGroup parent = (ViewGroup) view.getParent();
		if (parent != null) {
			parent.removeView(view);
		}

		// Injection binds the fields and click handlers, so it has to follow inflation.
		ButterKnife.inject(this, view);

		return view;
	}

	@OnClick(R.id.house_fragment_me_login_normal_login_btnLogin)
	void login() {
		String phoneNo = houseFragmentMeLoginNormalLoginEtPhoneNum.getText()
				.toString();
		String password = houseFragmentMeLoginNormalLoginEtPsw.getText()
				.toString();

		// Phone is checked before password, so only one toast appears. When both are empty, the
		// phone message wins.
		if (AbStrUtil.isEmpty(phoneNo)) {
			Toast.makeText(mContext, getString(R.string.login_phone_empty),
					Toast.LENGTH_SHORT).show();
		} else if (AbStrUtil.isEmpty(password)) {
			Toast.makeText(mContext,
					getString(R.string.login_password_empty),
					Toast.LENGTH_SHORT).show();
		} else {
			try {
				// The button is made unclickable before the request starts, so repeated taps
				// cannot send duplicate logins. It is turned back on by userCheckLogin or by the
				// request callbacks.
				houseFragmentMeLoginNormalLoginBtnLogin.setClickable(false);

				UserCheckLoginReq mUserCheckLoginReq = new UserCheckLoginReq();
				mUserCheckLoginReq.setPhone(phoneNo);
				mUserCheckLoginReq.setPassword(password);

				userCheckLogin(mUserCheckLoginReq);
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * [找回密码]
	 */
	@OnClick(R.id.house_fragment_me_login_normal_login_btnForgotPsw)
	void forgotPsw() {
		// The registration screen is reused for password recovery. A false "register" extra tells
		// it which mode to use.
		Intent intent = new Intent(mContext, RegisterActivity.class);
		intent.putExtra("register", false);
		startActivity(intent);
	}

	/**
	 * [用户登录服务器]
	 */
	private void userCheckLogin(final UserCheckLoginReq mUserCheckLoginReq)
			throws IllegalAccessException {
		// When offline, the button is turned back on at once because no callback will ever run.
		if (!mAbActivity.mNetword.isNetworkConnected()) {
			Toast.makeText(mContext,
					getResources().getString(R.string.noNetworks),
					Toast.LENGTH_SHORT).show();
			houseFragmentMeLoginNormalLoginBtnLogin.setClickable(true);
		} else {
			mAbActivity.LogI("用户登录 上传");

			// [启动加载框]
			mAbActivity.startLoadAlertDialog(mContext, "", "登录中...");

			// [序列化上传对象]
			RequestBody formBody = mAbActivity
					.changeRequestBody(mUserCheckLoginReq);

			// [创建一个Request]
			Request request = mAbActivity.changeRequest(
					NetworkManager.Uri_User_checkLogin, formBody);

			// [异步请求]
			OkHttpUtil.enqueue(request, new Callback() {
				// [失败处理]
				@Override
				public void onFailure(Request request, IOException e) {
					// On a transport failure the error is shown, the loading dialog is closed and
					// the button is turned back on.
					mAbActivity.LogI("用户登录 失败  =  " + e);
					mAbActivity.showToastFailure(mContext, e.toString());
					mAbActivity.stopLoadAlertDialog(mContext);
					enableLoginBtn();
				}

				// [成功处理]
				@Override
				public void onResponse(Response response) throws IOException {
					try {
						// [非UI线程]
						String json = AbStrUtil.decodeUnicode(response.body()
								.string());
						// An empty-string result is rewritten before parsing. For example,
						// {"status":1,"result":""} becomes {"status":1,"result":[]}.
						json = json.replace("\"result\":\"\"",
								"\"result\":[]");
						mAbActivity.LogI("用户登录 成功");
						if (json.equals("")) {
							mAbActivity.stopLoadAlertDialog(mContext);
							enableLoginBtn();
							mAbActivity.showToast(mContext,
									getResources().getString(R.string.netException));
						} else {
							// [停止加载框]
							mAbActivity.stopLoadAlertDialog(mContext);

							UserDataRes mUserDataRes = JSONUtils.fromJson(
									json, UserDataRes.class);

							if (mUserDataRes == null) {
								mAbActivity
										.showToast(
												mContext,
												getString(R.string.login_failed));
							} else {
								// Outcome by case: a nonzero status means login failed. Status 0
								// with no result also means login failed. Status 0 with res "0" is
								// a success. Status 0 with any other res shows the server's msg.
								int status = mUserDataRes.getStatus();

								// [成功]
								if (status == 0 && mUserDataRes.getResult() == null) {
									mAbActivity.showToast(mContext,
											getString(R.string.login_failed));
								} else if (status == 0) {
									String res = mUserDataRes.getResult()
											.getRes();
									String msg = mUserDataRes.getResult()
											.getMsg();

									//[登录成功]
									if ("0".equals(res)) {
										mAbActivity
												.showToast(
														mContext,
														getString(R.string.login_success));

										UserDataNode mUserDataNode = mUserDataRes
												.getResult();

										// Each preference is written with its own edit and commit,
										// so every value is on disk before the next one is
										// written.
										if (!(mUserDataNode == null)
												&& !mUserDataNode.equals("")) {
											// [保存登录信息]
											mAbActivity.abSharedPreferences
													.edit()
													.putBoolean(
															FNConfig.KEY_FANGNICE_LOGIN,
															true)
													.commit();
											mAbActivity.abSharedPreferences
													.edit()
													.putString(
															FNConfig.KEY_PERSONAL_USENAME,
															mUserDataNode
																	.getUsername())
													.commit();
											mAbActivity.abSharedPreferences
													.edit()
													.putString(
															FNConfig.KEY_FANGNICE_PHONENO,
															mUserCheckLoginReq
																	.getPhone())
													.commit();
											mAbActivity.abSharedPreferences
													.edit()
													.putString(
															FNConfig.KEY_PERSONAL_ID,
															mUserDataNode
																	.getUid())
													.commit();
											mAbActivity.abSharedPreferences
													.edit()
													.putString(
															FNConfig.KEY_FANGNICE_SALT,
															mUserDataNode
																	.getSalt())
													.commit();
											mAbActivity.abSharedPreferences
													.edit()
													.putString(
															FNConfig.KEY_PERSONAL_PASSWORD,
															mUserCheckLoginReq
																	.getPassword())
													.commit();
											mAbActivity.abSharedPreferences
													.edit()
													.putString(
															FNConfig.KEY_FANGNICE_PHONENO_ENCRYPT,
															mUserDataNode
																	.getPhonenum())
													.commit();
											// The chat account uses the phonenum and password
											// returned by the server, not the typed ones. These
											// same two values are passed to getLoginData below.
											mAbActivity.abSharedPreferences.edit()
													.putString(
														FNConfig.KEY_PERSONAL_HUANXIN_ID, 
														mUserDataNode.getPhonenum()).commit();
											mAbActivity.abSharedPreferences.edit()
													.putString(FNConfig.KEY_PERSONAL_HUANXIN_PASSWORD,
															mUserDataNode.getPassword()).commit();

											closeInputMethodManager();
											getLoginData(mUserDataNode.getPhonenum(), mUserDataNode.getPassword(),"","");
										} else {
											mAbActivity
													.showToast(
															mContext,
															getString(R.string.login_failed));
										}

									} else {
										mAbActivity.showToast(mContext, msg);
									}
								} else {
									mAbActivity.showToast(mContext,
											getString(R.string.login_failed));
								}

								// This runs after every parsed response, including a success, so
								// the button is usable again while the chat login is still
								// running.
								enableLoginBtn();
							}
						}

					} catch (IOException e) {
						e.printStackTrace();
						mAbActivity.stopLoadAlertDialog(mContext);
						enableLoginBtn();
					} catch (Resources.NotFoundException e) {
						e.printStackTrace();
					} catch (IllegalArgumentException e) {
						e.printStackTrace();
						mAbActivity.showToast(mContext,
								getString(R.string.login_failed));
					}
				}
			});
		}
	}

	private void enableLoginBtn() {
		// The field is read once into a local. onDestroyView resets it to null, and the callbacks
		// may arrive after that.
		final Button btn = houseFragmentMeLoginNormalLoginBtnLogin;
		// The view may be gone by the time the request ends.
		if (btn == null) {
			return;
		}
		// Callbacks run off the UI thread, so setClickable is posted to the button's own thread.
		btn.post(new Runnable() {
			@Override
			public void run() {
				btn.setClickable(true);
			}
		});
	}

	/**
	 * [隐藏软键盘]
	 */
	public void closeInputMethodManager() {
		// peekDecorView returns null until the window's decor exists, and in that case there is
		// nothing to hide. Otherwise its window token is used to hide the keyboard.
		View view = this.getActivity().getWindow().peekDecorView();// 用view来隐藏软件盘
		if (view != null) {// 隐藏软件盘
			InputMethodManager inputmanger = (InputMethodManager) mContext
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}
	

	/**
	 * [环信服务器登录]
	 * 
	 * @param currentUsername
	 * @param currentPassword
	 */
	private void getLoginData(final String currentUsername, final String currentPassword,String nick,String photo) {
		// [调用sdk登陆方法登陆聊天服务器]
		EMChatManager.getInstance().login(currentUsername, currentPassword,
				new EMCallBack() {
					@Override
					public void onSuccess() {
						FangNiceApplication.getInstance().setUserName(currentUsername);
						FangNiceApplication.getInstance().setPassword(currentPassword);
						Log.e("wop", " 登录    =======  "+FangNiceApplication.getInstance().getUserName());
						getActivity().finish();
					}

					@Override
					public void onProgress(int progress, String status) {
					}

					@Override
					public void onError(final int code, final String message) {
						mAbActivity.stopLoadAlertDialog(mContext);

						// The SDK callback can arrive on a background thread, so the toast is
						// moved to the UI thread.
						getActivity().runOnUiThread(new Runnable() {
							@Override
							public void run() {
								Toast.makeText(
										mContext,
										getString(R.string.Login_failed)
												+ message, Toast.LENGTH_SHORT)
										.show();
							}
						});
					}
				});
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clearing the injected fields here is what lets enableLoginBtn find a null button after
		// the view is destroyed.
		ButterKnife.reset(this);
	}
}
