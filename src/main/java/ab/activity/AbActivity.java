/*
 * Gives screens one place for shared UI and request helpers. The constructor opens the
 * "fangnice_share" preferences and creates the network and database helpers, which later calls
 * share. Toast and dialog methods post a message to a Handler on the given context's main looper,
 * so they can be called from any thread and still touch views on the UI thread. Form helpers
 * flatten an object into an OkHttp POST body, and the rest map house-type codes, start chat, call
 * or SMS screens, and read or write stored credentials.
 */
package ab.activity;

import ab.db.AbFangNiceDBOperation;
import ab.net.NetworkManager;
import ab.net.model.ManagerInfoByJobNo;
import ab.util.AbMathUtil;
import ab.util.AbStrUtil;
import ab.view.LoadingDialog;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.telrevex.housenice.FNConfig;
import com.telrevex.housenice.R;
import com.telrevex.housenice.activity.fragment.home.message.ChatActivity;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.util.Iterator;
import java.util.Map;

/**
 * 常用工具方法的集合，比如Toast、AlertDialog、加载框、表单请求等，方便在其余界面中直接使用
 * 
 */
@SuppressLint("DefaultLocale")
public class AbActivity {
	private Dialog mBottomDialog;
	private Dialog mCenterDialog;
	private String TAG = "AbActivity";
	private Context mContext;
	public LayoutInflater mInflater;
	// 对话框
	public ProgressDialog mProgressDialog;
	public String mProgressMessage = "请稍候...";
	private View mBottomDialogView = null;
	private View mCenterDialogView = null;
	public NetworkManager mNetword;
	public SharedPreferences abSharedPreferences;
	
	
	public AbFangNiceDBOperation mAbMeiJiaDBOperation;

	
	public AbActivity(Context mContext) {
		mNetword = new NetworkManager(mContext);		
		// Mode 0 is Context.MODE_PRIVATE; every preference read and write in this class goes
		// through this one file.
		abSharedPreferences = mContext.getSharedPreferences("fangnice_share", 0);
		mAbMeiJiaDBOperation =  new AbFangNiceDBOperation();
	}

	/**
	 * Runs the caller's parse of a district reply and caches the reply under KEY_CITY_DATA only
	 * once it parses, so a bad reply is neither cached nor replayed on later launches.
	 */
	public void parseAndCacheCityData(String json, Runnable parse) {
		try {
			parse.run();
			// commit() writes synchronously. Any exception from the parse or the write is only
			// printed, so the caller gets no signal that nothing was cached.
			abSharedPreferences.edit().putString(FNConfig.KEY_CITY_DATA, json).commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void showToast(final Context mContext, final String text) {
		// The Handler is bound to the main looper, so the toast is shown on the UI thread even
		// when this is called from a network callback.
		Handler mhandler = new Handler(mContext.getMainLooper()) {

			@Override
			public void handleMessage(Message msg) {

				super.handleMessage(msg);
				Toast.makeText(mContext, "" + text, Toast.LENGTH_SHORT).show();

			}

		};
		mhandler.sendEmptyMessage(0);

	}
	public void showToastFailure(final Context mContext, final String text) {
		Handler mhandler = new Handler(mContext.getMainLooper()) {

			@Override
			public void handleMessage(Message msg) {

				super.handleMessage(msg);
				// Always shows the R.string.netException text, whatever is passed in.
				Toast.makeText(mContext, "" + mContext.getResources().getString(R.string.netException)  , Toast.LENGTH_SHORT).show();
			}

		};
		mhandler.sendEmptyMessage(0);
	}
	
	
	
	public void showToast(final Context mContext, final int resId) {

		Handler mhandler = new Handler(mContext.getMainLooper()) {

			@Override
			public void handleMessage(Message msg) {

				super.handleMessage(msg);
				Toast.makeText(mContext, "" + mContext.getResources().getText(resId), Toast.LENGTH_SHORT).show();

			}

		};
		mhandler.sendEmptyMessage(0);
	}

	public void dialogOpen(final Context mContext, final String title, final String msgb,final DialogInterface.OnClickListener mOkOnClickListener) {

		Handler mhandler = new Handler(mContext.getMainLooper()) {

			@Override
			public void handleMessage(Message msg) {

				super.handleMessage(msg);
				// "确认" runs the caller's listener, while "取消" only dismisses the dialog.
				AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
				builder.setMessage(msgb)
				.setTitle(title).setPositiveButton("确认", mOkOnClickListener).setNegativeButton("取消", new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
				builder.create().show();
			}

		};

		mhandler.sendEmptyMessage(0);

	}
	
	public void dialogOpen(final Context mContext, final String title, final String msg) {
		
		Handler mhandler = new Handler(mContext.getMainLooper()) {
			
			@Override
			public void handleMessage(Message m) {
				
				super.handleMessage(m);
				// No buttons are set, so with the builder's default cancelable flag the user
				// closes it with back or a touch outside.
				AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
				builder.setMessage(msg)
				.setTitle(title);
				builder.create().show();
			}
			
		};
		
		mhandler.sendEmptyMessage(0);
		
	}

	public void showAlertDialog(final Context mContext, final String title, final String msg, final String btn1Txt, final String btn2Txt, final boolean cancel) {
		Handler mhandler = new Handler(mContext.getMainLooper()) {
			@Override
			public void handleMessage(Message m) {
				super.handleMessage(m);
				AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
				builder.setTitle(title);
				builder.setCancelable(cancel);
				builder.setMessage(msg);
				// A button is added only for a non-null, non-empty label, so passing "" for both
				// gives a dialog with no buttons. With cancel false, that dialog cannot be closed
				// by the user.
				if (null != btn1Txt && !"".equals(btn1Txt)) {
					builder.setPositiveButton(btn1Txt, new DialogInterface.OnClickListener() {

						public void onClick(DialogInterface dialog, int id) {
							dialog.dismiss();
							// Each button dismisses first and then calls its hook. Subclasses
							// override selYesDeal or selNoDeal to react.
							selYesDeal();
						}
					});
				}
				if (null != btn2Txt && !"".equals(btn2Txt)) {
					builder.setNegativeButton(btn2Txt, new DialogInterface.OnClickListener() {

						public void onClick(DialogInterface dialog, int id) {
							dialog.dismiss();
							selNoDeal();

						}
					});
				}
				AlertDialog dlg = builder.create();
				dlg.show();
			}
		};
		mhandler.sendEmptyMessage(0);
	}
	/**
	 * Empty by default. These hooks are only reached from the buttons built in showAlertDialog.
	 */
	public void selYesDeal(){
		
	}
	public void selNoDeal(){
		
	}
	public void startLoadAlertDialog(final Context mContext,final String title,final  String message,final boolean cancle) {
		Handler mhandler = new Handler(mContext.getMainLooper()) {
			@Override
			public void handleMessage(Message m) {
				super.handleMessage(m);
				// Loading is shown as a separate LoadingDialog activity started with extras. Only
				// this overload passes the "cancle" flag.
				mContext.startActivity(new Intent(mContext, LoadingDialog.class).putExtra("title", "提示").putExtra("message", message).putExtra("cancle", cancle));
				
			}
		};
		mhandler.sendEmptyMessage(0);
	}
	public void startLoadAlertDialog(final Context mContext,final String title,final  String message) {
		Handler mhandler = new Handler(mContext.getMainLooper()) {
			@Override
			public void handleMessage(Message m) {
				super.handleMessage(m);
				mContext.startActivity(new Intent(mContext, LoadingDialog.class).putExtra("title", "提示").putExtra("message", message));
				
			}
		};
		mhandler.sendEmptyMessage(0);
	}
	public void stopLoadAlertDialog(final Context mContext) {
		Handler mhandler = new Handler(mContext.getMainLooper()) {
			@Override
			public void handleMessage(Message m) {
				super.handleMessage(m);
				// The pop runs 1000 ms after the call, as sent below. It removes whatever
				// LoadingDialog.getActivity() returns at that moment.
				ActivityManager mam = ActivityManager.getInstance();
				mam.popOneActivity(LoadingDialog.getActivity());
				
			}
		};
		mhandler.sendEmptyMessageDelayed(0, 1000);
	}

	/**
	 * DEBUG LOG
	 * 
	 * @param text
	 *            String
	 */
	public void LogD(final String text) {

	}

	/**
	 * ERROR LOG
	 * 
	 * @param text
	 *            String
	 */
	public void LogE(final String text) {

	}

	/**
	 * INFO LOG
	 * 
	 * @param text
	 *            String
	 */
	public void LogI(final String text) {

	}

	/**
	 * VERBOSE LOG
	 * 
	 * @param text
	 *            String
	 */
	public void LogV(final String text) {
	}

	/**
	 * WARN LOG
	 * 
	 * @param text
	 *            String
	 */
	public void LogW(final String text) {
	}

	/**
	 * 用于解决okhttp的提交方式为post
	 * 
	 * @param obj
	 * @return
	 */
	public RequestBody changeRequestBody(Object obj) throws IllegalAccessException {
		RequestBody formBody = null;
		// Each field of obj becomes a key/value entry. The loop skips "backListIndex" and keeps
		// only values whose string form AbStrUtil.isEmpty does not report as empty.
		Map<String, Object> hashMap = AbMathUtil.objToHash(obj);
		FormEncodingBuilder mFormEncodingBuilder = new FormEncodingBuilder();
		for (Iterator it = hashMap.keySet().iterator(); it.hasNext();) {
			String key = it.next().toString();
			if (key .equals("backListIndex")) {
				continue;
			}
			// String.valueOf turns a null field into the text "null" before the emptiness check.
			// For example, name="a" and note="" yield a body containing only name=a.
			String value = String.valueOf(hashMap.get(key));
			LogI("key  =  " + key + "    value   = " + value);
			if (!AbStrUtil.isEmpty(value)) {
				mFormEncodingBuilder.add(key, value);
			}
		}
		formBody = mFormEncodingBuilder.build();
		return formBody;

	}
	
	/**
	 * 用于解决okhttp的提交方式为post 没有非空判断
	 * 
	 * @param obj
	 * @return
	 */
	public RequestBody changeRequestAllBody(Object obj) throws IllegalAccessException {
		RequestBody formBody = null;
		Map<String, Object> hashMap = AbMathUtil.objToHash(obj);
		FormEncodingBuilder mFormEncodingBuilder = new FormEncodingBuilder();
		for (Iterator it = hashMap.keySet().iterator(); it.hasNext();) {
			String key = it.next().toString();
			if (key .equals("backListIndex")) {
				continue;
			}
			// Unlike changeRequestBody, every value is added. A null field is sent as the text
			// "null" and an empty one as an empty value.
			String value = String.valueOf(hashMap.get(key));
			LogI("key  =  " + key + "    value   = " + value);
				mFormEncodingBuilder.add(key, value);
		}
		formBody = mFormEncodingBuilder.build();
		return formBody;

	}

	/**
	 * 生成post请求
	 * 
	 * @param url
	 * @param formBody
	 * @return
	 * @throws IllegalAccessException
	 */
	public Request changeRequest(String url, RequestBody formBody) throws IllegalAccessException {
		// The body must not be null: Request.Builder.post rejects a null body.
		Request requestLogin = new Request.Builder().url(url).post(formBody).build();
		return requestLogin;
	}

	/**
	 * Maps the numeric code sent as a string to its Chinese label. For example, "3" gives "公寓" and
	 * "999" gives "其他". Codes outside 0–10 and 999 give "", and a null argument throws
	 * NullPointerException.
	 */
	public String getStringHouseType(String pss) {
		String result = "";
		if (pss.equals("0")) {
			result = "住宅";
		} else if (pss.equals("1")) {
			result = "商住";
		} else if (pss.equals("2")) {
			result = "商铺";
		} else if (pss.equals("3")) {
			result = "公寓";
		} else if (pss.equals("4")) {
			result = "写字楼";
		} else if (pss.equals("5")) {
			result = "厂房";
		} else if (pss.equals("6")) {
			result = "别墅";
		} else if (pss.equals("7")) {
			result = "仓库";
		} else if (pss.equals("8")) {
			result = "地皮";
		} else if (pss.equals("9")) {
			result = "车位";
		} else if (pss.equals("10")) {
			result = "酒店";
		} else if (pss.equals("999")) {
			result = "其他";
		}
		return result;
	}
	
	public void sendMsg(Context mContext, ManagerInfoByJobNo managerInfoByJobNo) {
		Intent intent = new Intent(mContext, ChatActivity.class);
		Bundle bundle = new Bundle();
		
		// Lowercases the username on the caller's object itself. The "userId" extra and the
		// serialized object then carry the same lowercase name. A null username throws
		// NullPointerException.
		String name = managerInfoByJobNo.getUsername().toLowerCase();
		managerInfoByJobNo.setUsername(name);
		bundle.putSerializable("ManagerInfoByJobNo", managerInfoByJobNo);
		intent.putExtra("userId", managerInfoByJobNo.getUsername());
		intent.putExtras(bundle);
		mContext.startActivity(intent);
	}
	public void sendCall(Context mContext, String phoneNo) {
		
		// This Toast is shown directly, without the main-looper Handler, so this method must be
		// called on the UI thread.
		if (AbStrUtil.isEmpty(phoneNo)) {
			Toast.makeText(mContext, "该经纪人暂无电话", Toast.LENGTH_SHORT).show();
		} else {
			
			Uri uri = Uri.parse("tel:" + phoneNo);
			// ACTION_CALL dials at once and needs the CALL_PHONE permission. Without it,
			// startActivity throws a SecurityException.
			mContext.startActivity(new Intent(Intent.ACTION_CALL, uri));
		}
	}
	public void sendSMS(Context mContext, String phoneNo) {
		
		if (AbStrUtil.isEmpty(phoneNo)) {
			Toast.makeText(mContext, "该经纪人暂无电话", Toast.LENGTH_SHORT).show();
		} else {
			
			Uri uri = Uri.parse("smsto:" + phoneNo);
			// ACTION_SENDTO with a "smsto:" URI opens a messaging app addressed to the number,
			// without sending anything.
			mContext.startActivity(new Intent(Intent.ACTION_SENDTO, uri));
		}
	}
	
	public void setHuanXinUserName(Context mContext,String username) {
		// commit() blocks until the value is written to the preferences file.
		abSharedPreferences.edit().putString(FNConfig.KEY_PERSONAL_HUANXIN_ID,username).commit();
	}
	
	public void setHuanXinPassword(Context mContext,String password) {
		abSharedPreferences.edit().putString(FNConfig.KEY_PERSONAL_HUANXIN_PASSWORD,password).commit();
	}
	public String getHuanXinUserName(Context mContext,String username) {
		// Returns "" when no value has been stored yet. The Context and username arguments do not
		// affect the result.
		return abSharedPreferences.getString(FNConfig.KEY_PERSONAL_HUANXIN_ID,"");
	}
	
	public String getHuanXinPassword(Context mContext,String password) {
		// Returns "" when no value has been stored yet. The stored password comes back exactly as
		// saved by setHuanXinPassword.
		return abSharedPreferences.getString(FNConfig.KEY_PERSONAL_HUANXIN_PASSWORD,"");
	}

}
