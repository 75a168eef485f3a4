/*
 * Lets the user bind an agent by entering a job number and sending it to the server. onCreate sets
 * the layout, registers the activity with ActivityManager, binds the views and sets up the
 * toolbar. A tap on the commit button reaches submit, which checks the input and hands a request
 * to updateIsBindingReq. That method checks connectivity and posts the form asynchronously; its
 * callback turns the JSON reply into a toast and finishes the activity only on success.
 * closeInputMethodManager hides the keyboard before leaving and after most replies.
 */
package com.telrevex.housenice.activity.fragment.more;

import ab.activity.AbActivity;
import ab.activity.ActivityManager;
import ab.net.JSONUtils;
import ab.net.NetworkManager;
import ab.net.OkHttpUtil;
import ab.net.request.UpdateIsBindingReq;
import ab.net.response.UserDataRes;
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

import com.telrevex.housenice.FNConfig;
import com.telrevex.housenice.R;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;

/**
 * 我 --> 绑定经纪人
 */
public class BindManagerActivity extends AppCompatActivity {

    /**
     * 上下文对象
     */
    private Context mContext;

    /**
     * AbActivity
     */
    private AbActivity mAbActivity;

    /**
     * Toolbar
     */
    private Toolbar mToolbar;
    /**
     * Looked up by id in initToolbar; it is the same view the injector stores in
     * textViewToolbarTitle.
     */
    private TextView mToolBarTextView;


    @InjectView(R.id.activity_binding_manager_btnCommit)
    Button activityBindingManagerBtnCommit;
    @InjectView(R.id.text_view_toolbar_title)
    TextView textViewToolbarTitle;
    @InjectView(R.id.activity_binding_manager_tvManagerJobNo)
    EditText activityBindingManagerTvManagerJobNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.inject, which finds the annotated views
        // in it.
        setContentView(R.layout.me_binding_manager);
        ActivityManager mam = ActivityManager.getInstance();
        mam.pushOneActivity(this);
        ButterKnife.inject(this);
        mContext = this;
        mAbActivity = new AbActivity(mContext);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        initToolbar();
    }

    /**
     * 设置Toolbar 显示文字
     */
    private void initToolbar() {
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mToolBarTextView = (TextView) findViewById(R.id.text_view_toolbar_title);
        setSupportActionBar(mToolbar);
        mToolBarTextView.setVisibility(View.VISIBLE);
        getSupportActionBar().setHomeButtonEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mToolbar.setVisibility(View.VISIBLE);
        mToolBarTextView.setText("绑定经纪人");

        // A navigation listener set after setSupportActionBar gets the back-arrow taps instead of
        // onOptionsItemSelected, so the keyboard is hidden before finishing.
        mToolbar.setNavigationIcon(R.mipmap.home_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeInputMethodManager();
                finish();
            }
        });
    }

    @OnClick(R.id.activity_binding_manager_btnCommit)
    void submit() {
        // Trimmed, so input of only spaces counts as empty and just shows a toast, sending
        // nothing.
        String jobNo = activityBindingManagerTvManagerJobNo.getText().toString().trim();
        if (jobNo.equals("")) {
            Toast.makeText(mContext, getResources().getString(R.string.me_fragment_managerno_empty), Toast.LENGTH_SHORT).show();
        } else {
            try {
                UpdateIsBindingReq mUpdateIsBindingReq = new UpdateIsBindingReq();
                // Phone number and user id come from shared preferences and default to empty
                // strings when not stored.
                mUpdateIsBindingReq.setPhonenum(mAbActivity.abSharedPreferences.getString(FNConfig.KEY_FANGNICE_PHONENO, ""));
                mUpdateIsBindingReq.setJob_no(jobNo);
                mUpdateIsBindingReq.setUid(mAbActivity.abSharedPreferences.getString(FNConfig.KEY_PERSONAL_ID, ""));
                updateIsBindingReq(mUpdateIsBindingReq);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true for the hardware menu key consumes it, so it cannot open the options
        // menu; every other key gets the default handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_MENU:
                return true;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * 绑定专属经纪人
     *
     * @param mUpdateIsBindingReq
     */
    private void updateIsBindingReq(UpdateIsBindingReq mUpdateIsBindingReq) throws IllegalAccessException {
        // Without a connection only a toast is shown, and no request is built or sent.
        if (!mAbActivity.mNetword.isNetworkConnected()) {
            Toast.makeText(mContext, getResources().getString(R.string.noNetworks), Toast.LENGTH_SHORT).show();
            return;
        }
        mAbActivity.LogI("绑定专属经纪人 上传");
        RequestBody formBody = mAbActivity.changeRequestBody(mUpdateIsBindingReq);
        Request request = mAbActivity.changeRequest(NetworkManager.Uri_User_updateIsBinding, formBody);
        // enqueue returns at once; the outcome arrives later in one of the two callbacks below.
        OkHttpUtil.enqueue(request, new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                mAbActivity.LogI("绑定专属经纪人 失败  =  " + e);
                mAbActivity.showToastFailure(mContext, e.toString());
            }

            @Override
            public void onResponse(Response response) throws IOException {
                try {
                    // Unicode escape sequences in the body are decoded before the empty check and
                    // the JSON parsing.
                    String json = AbStrUtil.decodeUnicode(response.body().string());
                    mAbActivity.LogI("绑定专属经纪人 成功  =  " + json);
                    if (json.equals("")) {
                        mAbActivity.showToast(mContext, getResources().getString(R.string.netException));
                    } else {
                        UserDataRes mUserDataRes = JSONUtils.fromJson(json, UserDataRes.class);
                        if (mUserDataRes == null) {
                            mAbActivity.showToast(mContext, "绑定经纪人失败");
                        } else {
                            int status = mUserDataRes.getStatus();
                            // Success needs status 0, a non-null result and res equal to "0". For
                            // example, status 0 with res "1" shows the server's msg, hides the
                            // keyboard and keeps the activity open.
                            if (status == 0) {
                                if (mUserDataRes.getResult() != null) {
                                    String res = mUserDataRes.getResult().getRes();
                                    String msg = mUserDataRes.getResult().getMsg();
                                    if (res.equals("0")) {
                                        mAbActivity.showToast(mContext, "绑定经纪人成功");
                                        closeInputMethodManager();
                                        finish();
                                    } else {
                                        mAbActivity.showToast(mContext, msg);
                                        closeInputMethodManager();
                                    }
                                } else {
                                    mAbActivity.showToast(mContext, "绑定经纪人失败");
                                    closeInputMethodManager();
                                }
                            } else {
                                mAbActivity.showToast(mContext, "绑定经纪人失败");
                                closeInputMethodManager();
                            }
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    mAbActivity.showToast(mContext, "绑定经纪人失败");
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                    mAbActivity.showToast(mContext, "绑定经纪人失败");
                }
            }
        });
    }

    /**
     * 隐藏输入法软键盘
     */
    public void closeInputMethodManager() {
        View view = getWindow().peekDecorView();//一个窗口的装饰视图，即当前activity的根视图
        // peekDecorView returns null before the window's decor exists; then there is no keyboard
        // to hide.
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE); //隐藏输入法
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Returning true makes the inflated menu_main menu appear.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item falls through to the default AppCompatActivity handling.
        item.getItemId();
        return super.onOptionsItemSelected(item);
    }
}
