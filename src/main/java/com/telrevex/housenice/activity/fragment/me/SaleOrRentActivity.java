/*
 * Shows a form for entrusting a home for sale or for rent and posts it to the server. onCreate
 * inflates the layout, binds the views through ButterKnife, reads the entrust type from the
 * launching intent and sets a toolbar whose title depends on that type. Pressing submit copies the
 * form text and the stored personal id into an EntrustingReq. owerExecuteData sends it
 * asynchronously with OkHttp while a loading dialog is shown. The callback parses the JSON reply,
 * toasts the outcome and closes the activity when the server reports success. mAbActivity supplies
 * logging, preferences, the network check, dialogs and toasts, and it is created in onCreate only
 * when an intent is present.
 */
package com.telrevex.housenice.activity.fragment.me;

import ab.activity.AbActivity;
import ab.net.JSONUtils;
import ab.net.NetworkManager;
import ab.net.OkHttpUtil;
import ab.net.request.EntrustingReq;
import ab.net.response.UserExcuteDataRes;
import ab.util.AbStrUtil;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.ContextMenu;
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
 * Extends AppCompatActivity so the toolbar can be installed as its support action bar.
 */
public class SaleOrRentActivity extends AppCompatActivity {
    private InputMethodManager inputMethodManager;
    private AbActivity mAbActivity;
    private Context mContext;
    @InjectView(R.id.text_view_toolbar_title)
    TextView mToolBarTextView;
    @InjectView(R.id.toolbar)
    Toolbar mToolbar;
    @InjectView(R.id.more_my_entrusting_activity_btnSubmit)
    Button moreMyEntrustingActivityBtnSubmit;
    @InjectView(R.id.more_my_entrusting_activity_etContact)
    EditText moreMyEntrustingActivityEtContact;
    @InjectView(R.id.more_my_entrusting_activity_etEstateName)
    EditText moreMyEntrustingActivityEtEstateName;
    @InjectView(R.id.more_my_entrusting_activity_etHallNum)
    EditText moreMyEntrustingActivityEtHallNum;
    @InjectView(R.id.more_my_entrusting_activity_etHouseArea)
    EditText moreMyEntrustingActivityEtHouseArea;
    @InjectView(R.id.more_my_entrusting_activity_etPhoneNo)
    EditText moreMyEntrustingActivityEtPhoneNo;
    @InjectView(R.id.more_my_entrusting_activity_etRoomNum)
    EditText moreMyEntrustingActivityEtRoomNum;
    @InjectView(R.id.more_my_entrusting_activity_etToliteNum)
    EditText moreMyEntrustingActivityEtToliteNum;

    /**
     * Holds the entrust type code. initToolbar maps "100" to the sale title and "101" to the rent
     * title, and submit sends the code unchanged in the request.
     */
    private String entrust_type = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_sale_or_rent_activity);
        // Injection has to come after setContentView, because the views are looked up in the
        // inflated layout.
        ButterKnife.inject(this);

        // Kept as a field so the response callbacks can pass it to the dialog and toast helpers.
        mContext = this;
        Intent intent = getIntent();
        if (intent == null) {
            mAbActivity.LogE("intent is null");
        } else {
            if (intent.getExtras() != null) {
                // Overwritten only when the intent carries extras. Otherwise the empty default
                // matches neither title branch in initToolbar.
                entrust_type = intent.getExtras().getString("entrust_type");
            }
            // Lets the window draw under the status bar.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // Created in this branch, so every later use of mAbActivity, inside and outside this
            // method, relies on this assignment.
            mAbActivity = new AbActivity(mContext);
            inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            initToolbar();
        }
    }

    /**
     * Hides the default action bar title so that only the custom text view shows the type-specific
     * title.
     */
    private void initToolbar() {
        setSupportActionBar(mToolbar);
        mToolBarTextView.setVisibility(View.VISIBLE);
        getSupportActionBar().setHomeButtonEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mToolbar.setVisibility(View.VISIBLE);
        if (entrust_type.equals("100")) {
            mToolBarTextView.setText("我要卖房");
        } else if(entrust_type.equals("101")){
            mToolBarTextView.setText("我要出租");
        }

        mToolbar.setNavigationIcon(R.mipmap.home_back);
        // The back arrow only finishes the activity, and the form contents are discarded.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * Runs through the injector's click listener. It reads the form text and hands the filled
     * request to owerExecuteData.
     */
    @OnClick(R.id.more_my_entrusting_activity_btnSubmit)
    void submit() {
        String contact_name = moreMyEntrustingActivityEtContact.getText().toString();
        final String contact_no = moreMyEntrustingActivityEtPhoneNo.getText().toString();
        String domain_name = moreMyEntrustingActivityEtEstateName.getText().toString();
        String roomNum = moreMyEntrustingActivityEtRoomNum.getText().toString();
        String area = moreMyEntrustingActivityEtHouseArea.getText().toString();

        EntrustingReq mEntrustingReq = new EntrustingReq();
        // The user id comes from shared preferences under FNConfig.KEY_PERSONAL_ID and is empty
        // when nothing is stored.
        mEntrustingReq.setUser_id(mAbActivity.abSharedPreferences.getString(FNConfig.KEY_PERSONAL_ID, ""));
        mEntrustingReq.setContact_name(contact_name);
        mEntrustingReq.setContact_no(contact_no);
        mEntrustingReq.setDomain_name(domain_name);
        mEntrustingReq.setArea(area);
        // The layout type carries the room-count text.
        mEntrustingReq.setLayout_type(roomNum);
        mEntrustingReq.setEntrust_type(entrust_type);
        // An IllegalAccessException is only printed, and no message is shown to the user.
        try {
            owerExecuteData(mEntrustingReq);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * 在线委托
     *
     * @throws IllegalAccessException
     */
    private void owerExecuteData(EntrustingReq mEntrustingReq) throws IllegalAccessException {
        // With no connection, only the no-network toast appears and no request is made.
        if (!mAbActivity.mNetword.isNetworkConnected()) {
            Toast.makeText(mContext, getResources().getString(R.string.noNetworks), Toast.LENGTH_SHORT).show();
        } else {
            mAbActivity.LogI("在线委托 上传");
            // This dialog is closed on transport failure, on any response body and on a failed read.
            mAbActivity.startLoadAlertDialog(mContext, "", "正在处理,请稍后...");

            // The request object is converted into a form body, then wrapped in a request for
            // NetworkManager.Uri_Owner_executeData.
            RequestBody formBody = mAbActivity.changeRequestBody(mEntrustingReq);
            Request request = mAbActivity.changeRequest(NetworkManager.Uri_Owner_executeData, formBody);

            // enqueue returns at once. Exactly one of the two callbacks runs later, when the call
            // fails or a response arrives.
            OkHttpUtil.enqueue(request, new Callback() {
                @Override
                public void onFailure(Request request, IOException e) {
                    mAbActivity.LogI("在线委托 失败  =  " + e);
                    mAbActivity.showToastFailure(mContext, e.toString());
                    mAbActivity.stopLoadAlertDialog(mContext);
                }

                @Override
                public void onResponse(Response response) throws IOException {
                    try {
                        // The body is read a single time, and its Unicode escapes are decoded
                        // before logging and parsing.
                        String json = AbStrUtil.decodeUnicode(response.body().string());
                        mAbActivity.LogI("在线委托 成功  =  " + json);
                        // An empty reply is reported as a network exception rather than parsed.
                        if (json.equals("")) {
                            mAbActivity.stopLoadAlertDialog(mContext);
                            mAbActivity.showToast(mContext, getResources().getString(R.string.netException));
                        } else {
                            mAbActivity.stopLoadAlertDialog(mContext);
                            UserExcuteDataRes mUserExcuteDataRes = JSONUtils.fromJson(json, UserExcuteDataRes.class);
                            // A reply that parses to null shows the login_failed string.
                            if (mUserExcuteDataRes == null) {
                                mAbActivity.showToast(mContext, getString(R.string.login_failed));
                            } else {
                                int status = mUserExcuteDataRes.getStatus();
                                // For example, status 0 with res "1" shows the success toast and
                                // finishes the activity. Status 0 with any other res shows the
                                // server's msg, and status 1 shows the failure toast.
                                if (status == 0) {
                                    String res = mUserExcuteDataRes.getRes();
                                    String msg = mUserExcuteDataRes.getMsg();

                                    if (res.equals("1")) {
                                        mAbActivity.showToast(mContext, "委托成功");
                                        SaleOrRentActivity.this.finish();
                                    } else {
                                        mAbActivity.showToast(mContext, msg);
                                    }
                                } else {
                                    mAbActivity.showToast(mContext, "委托失败");
                                }
                            }
                        }
                    } catch (IOException e) {
                        // A failed body read skips the branches above, so the dialog is closed
                        // here instead.
                        e.printStackTrace();
                        mAbActivity.stopLoadAlertDialog(mContext);
                        mAbActivity.showToastFailure(mContext, e.toString());
                    } catch (Resources.NotFoundException e) {
                        e.printStackTrace();
                    } catch (IllegalArgumentException e) {
                        // A parse rejected with IllegalArgumentException is reported to the user
                        // as a failed request. A NotFoundException is only logged.
                        e.printStackTrace();
                        mAbActivity.showToast(mContext, "委托失败");
                    }
                }
            });
        }
    }

    /**
     * Adds the delete_message menu entries to any context menu built for a view registered with
     * this activity.
     */
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        this.getMenuInflater().inflate(R.menu.delete_message, menu);
    }

    /**
     * Hides the keyboard for the focused view unless the window's soft input mode is STATE_HIDDEN.
     * With no focused view, it does nothing.
     */
    void hideSoftKeyboard() {
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getCurrentFocus() != null)
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    // 创建菜单
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // 加载菜单文件到 menu 实例中
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Returning true makes the inflated menu_main menu visible.
        return true;
    }

    // 菜单项的点击事件
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Item handling is left to the superclass, so no item is acted on here.
        return super.onOptionsItemSelected(item);

    }
}
