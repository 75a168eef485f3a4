/*
 * The "more" screen: a bottom bar of four DrawableCenterButton tabs, in which title4 stands for
 * this screen, and a set of rows that open other screens. The login flag stored in
 * mAbActivity.abSharedPreferences under KEY_FANGNICE_LOGIN controls the logout button in onCreate,
 * routes bindingManager to login, and gates the agent lookup in onResume. That lookup posts the
 * uid over OkHttp, keeps the first Manager returned in manager, and sets the tvBindingManager
 * label through updateUI; bindingManager later branches on that label. toMark fills lvStoreList
 * with the installed app stores and shows flContainer as an overlay, which a tap on it or Back
 * hides again. Back otherwise needs two presses within two seconds to exit, and update checks go
 * through the Umeng agent and a custom dialog.
 */
package com.telrevex.housenice.activity.fragment;

import ab.activity.AbActivity;
import ab.activity.ActivityManager;
import ab.net.JSONUtils;
import ab.net.NetworkManager;
import ab.net.OkHttpUtil;
import ab.net.model.AppStoreNode;
import ab.net.model.Manager;
import ab.net.model.UpdateInterface;
import ab.net.response.GetBindingsAgentInfoRes;
import ab.util.AbStrUtil;
import ab.util.upgrade.UpdateManager;
import ab.view.DrawableCenterButton;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.google.gson.reflect.TypeToken;
import com.telrevex.housenice.FNConfig;
import com.telrevex.housenice.R;
import com.telrevex.housenice.activity.fragment.home.manager.ManagerCardActivity;
import com.telrevex.housenice.activity.fragment.me.login.LoginActivity;
import com.telrevex.housenice.activity.fragment.more.AboutUsActivity;
import com.telrevex.housenice.activity.fragment.more.BindManagerActivity;
import com.telrevex.housenice.activity.fragment.more.FeedBackActivity;
import com.telrevex.housenice.activity.fragment.more.HouseCalculatorActivity;
import com.telrevex.housenice.activity.fragment.more.PushSetActivity;
import com.telrevex.housenice.activity.fragment.more.RecARCodeActivity;
import com.telrevex.housenice.activity.fragment.more.adapter.AppStoreAdapter;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateConfig;
import com.umeng.update.UpdateResponse;
import com.umeng.update.UpdateStatus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 更多
 */
public class MoreActivity extends AppCompatActivity implements EMEventListener {

    /**
     * The injected fields are package-private so MoreActivity$$ViewInjector can assign them; they
     * stay null until ButterKnife.inject runs in onCreate.
     */
    @InjectView(R.id.text_view_toolbar_title)
    TextView mToolBarTextView;
    @InjectView(R.id.toolbar)
    Toolbar mToolbar;
    @InjectView(R.id.more_fragment_btnLogout)
    Button moreFragmentBtnLogout;
    @InjectView(R.id.more_fragment_tvBindingManager)
    TextView tvBindingManager;
    @InjectView(R.id.more_mark_appstore_lvStoreList)
    ListView lvStoreList;
    @InjectView(R.id.more_mark_appstore_flContainer)
    FrameLayout flContainer;
    /**
     * Each tab handler checks its own button and unchecks the other three, so only one tab shows
     * as checked after any handler runs.
     */
    @InjectView(R.id.title1)
    DrawableCenterButton title1;
    @InjectView(R.id.title2)
    DrawableCenterButton title2;
    @InjectView(R.id.title3)
    DrawableCenterButton title3;
    @InjectView(R.id.title4)
    DrawableCenterButton title4;


    /**
     * mContext is this activity; it is used for intents, toasts, the package manager and the main
     * looper of the Handlers.
     */
    private Context mContext;
    /**
     * Gives access to shared preferences, the network check, logging, toasts and changeRequest for
     * the server calls.
     */
    private AbActivity mAbActivity;
    /**
     * Assigned only in the lookup callback, and only when the result list is non-empty;
     * bindingManager reads its username.
     */
    private Manager manager;
    /**
     * 更新本地对象
     */
    private UpdateInterface mUpdateAndroidInterface = new UpdateInterface();
    /**
     * Reassigned each time showCheckUpdate builds a dialog.
     */
    private RelativeLayout relaUpdate;




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Translucent status bar
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // The layout must be set before ButterKnife.inject, which looks up every bound id in it.
        setContentView(R.layout.more_fragment);

        ActivityManager mam = ActivityManager.getInstance();
        mam.finishThisAllActivity(this);
        ButterKnife.inject(this);
        mContext = this;
        // mAbActivity must exist before the preference read below and before any click handler
        // that uses it.
        mAbActivity = new AbActivity(mContext);


        initToolbar();


        // The logout button's visibility is set here and in logout.
        if (mAbActivity.abSharedPreferences.getBoolean(FNConfig.KEY_FANGNICE_LOGIN, false)) {
            moreFragmentBtnLogout.setVisibility(View.VISIBLE);
        } else {
            moreFragmentBtnLogout.setVisibility(View.GONE);
        }


        title1.setChecked(false);
        title2.setChecked(false);
        title3.setChecked(false);
        // title4 starts as the checked tab because it represents this screen.
        title4.setChecked(true);

    }


    @OnClick(R.id.title1)
    void title1() {
        // The activity is not finished when another tab is opened, so it stays in the back stack
        // behind HomeActivity; title2 and title3 follow the same pattern.
        title1.setChecked(true);
        title2.setChecked(false);
        title3.setChecked(false);
        title4.setChecked(false);
        startActivity(new Intent(mContext, HomeActivity.class));
    }

    @OnClick(R.id.title2)
    void title2() {
        title1.setChecked(false);
        title2.setChecked(true);
        title3.setChecked(false);
        title4.setChecked(false);
        startActivity(new Intent(mContext, FindHouseActivity.class));
    }

    @OnClick(R.id.title3)
    void title3() {
        title1.setChecked(false);
        title2.setChecked(false);
        title3.setChecked(true);
        title4.setChecked(false);
        startActivity(new Intent(mContext, MyActivity.class));
    }


    /**
     * 初始化 ToolBar
     */
    private void initToolbar() {
        // setSupportActionBar must come first, or getSupportActionBar returns null below.
        setSupportActionBar(mToolbar);
        mToolBarTextView.setVisibility(View.VISIBLE);
        getSupportActionBar().setHomeButtonEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The built-in title is hidden and the text is shown in mToolBarTextView instead; with the
        // navigation icon set to null, no up arrow is drawn even though up is enabled.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mToolbar.setVisibility(View.VISIBLE);
        mToolBarTextView.setText("更多");
        mToolbar.setNavigationIcon(null);
    }


    @OnClick(R.id.more_fragment_tvBindingManager)
    void bindingManager() {
        // The label set by updateUI decides the action. "专属经纪人" opens ManagerCardActivity with
        // manager's username as "uid". "绑定经纪人" starts BindManagerActivity with request code 105.
        // Any other text, such as the layout's own text before a lookup returns, does nothing.
        if (mAbActivity.abSharedPreferences.getBoolean(FNConfig.KEY_FANGNICE_LOGIN, false)) {
            String title = tvBindingManager.getText().toString().trim();
            if (title.equals("专属经纪人")) {
                Intent intent = new Intent(mContext, ManagerCardActivity.class);
                intent.putExtra("uid", manager.getUsername());
                startActivity(intent);
            } else if (title.equals("绑定经纪人")) {
                startActivityForResult(new Intent(mContext, BindManagerActivity.class), 105);
            }
        } else {
            // When not logged in, the row always leads to LoginActivity, whatever its label says.
            startActivity(new Intent(mContext, LoginActivity.class));
        }
    }

    @OnClick(R.id.more_fragment_tvHouseCalculator)
    void houseCalculator() {
        startActivity(new Intent(mContext, HouseCalculatorActivity.class));
    }

    @OnClick(R.id.more_fragment_tvUserFeedBack)
    void returnAdvice() {
        startActivity(new Intent(mContext, FeedBackActivity.class));
    }

    @OnClick(R.id.more_fragment_tvPushSetting)
    void push() {
        startActivity(new Intent(mContext, PushSetActivity.class));
    }

    @OnClick(R.id.more_fragment_tvRecomandArcode)
    void recARCode() {
        startActivity(new Intent(mContext, RecARCodeActivity.class));
    }

    @OnClick(R.id.more_fragment_tvToMark)
    void toMark() {
        int[] storeicons;
        String[] storeNameList;
        String[] storePackageList;
        String[] storePackageActivityList;
        // The six icons are paired by index with the three string arrays, so each array needs at
        // least six entries or the loop throws ArrayIndexOutOfBoundsException.
        storeicons = new int[]{(R.mipmap.icon_360),
                (R.mipmap.icon_wandoujia),
                (R.mipmap.icon_baidu),
                (R.mipmap.icon_xiaomi),
                (R.mipmap.icon_qq),
                (R.mipmap.icon_pp)
        };
        storeNameList = getResources().getStringArray(R.array.store_name_list);
        storePackageList = getResources().getStringArray(R.array.store_package_list);
        storePackageActivityList = getResources().getStringArray(R.array.store_package_activity_list);
        ArrayList<AppStoreNode> storeList = new ArrayList<AppStoreNode>();
        for (int i = 0; i < storeicons.length; i++) {
            AppStoreNode mAppStoreNode = new AppStoreNode();
            mAppStoreNode.setIconId(storeicons[i]);
            mAppStoreNode.setName(storeNameList[i]);
            mAppStoreNode.setPackageUrl(storePackageList[i]);
            mAppStoreNode.setPackageActivityName(storePackageActivityList[i]);
            // Stores that are not installed are dropped and order is kept. For example, if only
            // entries 2 and 4 are installed, the list holds those two nodes in that order.
            if (isAvilible(mAppStoreNode.getPackageUrl())) {
                storeList.add(mAppStoreNode);
            }
        }
        // With no store installed, only a toast is shown and the overlay stays hidden.
        if (storeList.size() == 0) {
            mAbActivity.showToast(mContext, "您还没安装任何应用市场");
        } else {
            final AppStoreAdapter adapter = new AppStoreAdapter(mContext, storeList);
            lvStoreList.setAdapter(adapter);
            flContainer.setVisibility(View.VISIBLE);

            // The listener is set again on each toMark call, which replaces the one from the
            // previous call.
            lvStoreList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {

                    String url = adapter.getItem(position).getPackageUrl();
                    String activity = adapter.getItem(position).getPackageActivityName();
                    final Intent intent = new Intent("android.intent.action.VIEW");

                    ComponentName cn = new ComponentName(url, activity);
                    intent.setComponent(cn);
                    intent.setData(Uri.parse("market://details?id=" + getPackageName()));
                    startActivity(intent);
                }
            });
        }

    }

    @OnClick(R.id.more_mark_appstore_flContainer)
    void hide() {
        // Hiding only changes visibility; the adapter stays on lvStoreList until toMark replaces
        // it.
        flContainer.setVisibility(View.GONE);
    }

    /**
     * Builds the full list of installed package names on every call, then tests membership. toMark
     * calls it six times, so the installed packages are read six times. Any name not in the list
     * gives false.
     */
    private boolean isAvilible(String packageName) {
        final PackageManager packageManager = mContext.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        List<String> pName = new ArrayList<String>();// 用于存储所有已安装程序的包名
        // 从pinfo中将包名字逐一取出，压入pName list中
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                pName.add(pn);
            }
        }
        return pName.contains(packageName);// 判断pName中是否有目标程序的包名，有TRUE，没有FALSE
    }


    @OnClick(R.id.more_fragment_tvCheckUpdate)
    void checkUpdate() {
        isCheckUpdate();
    }

    @OnClick(R.id.more_fragment_tvAboutUs)
    void aboutUs() {
        startActivity(new Intent(mContext, AboutUsActivity.class));
    }

    @OnClick(R.id.more_fragment_btnLogout)
    void logout() {
        // Each key is written and committed separately. Only the flag and six strings are cleared,
        // and only the logout button is updated on screen.
        mAbActivity.abSharedPreferences.edit().putBoolean(FNConfig.KEY_FANGNICE_LOGIN, false).commit();
        mAbActivity.abSharedPreferences.edit().putString(FNConfig.KEY_PERSONAL_USENAME, "").commit();
        mAbActivity.abSharedPreferences.edit().putString(FNConfig.KEY_FANGNICE_PHONENO, "").commit();
        mAbActivity.abSharedPreferences.edit().putString(FNConfig.KEY_PERSONAL_ID, "").commit();
        mAbActivity.abSharedPreferences.edit().putString(FNConfig.KEY_FANGNICE_SALT, "").commit();
        mAbActivity.abSharedPreferences.edit().putString(FNConfig.KEY_PERSONAL_PASSWORD, "").commit();
        mAbActivity.abSharedPreferences.edit().putString(FNConfig.KEY_FANGNICE_PHONENO_ENCRYPT, "").commit();
        moreFragmentBtnLogout.setVisibility(View.GONE);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Resetting isExit means a first Back press made before the activity left the screen does
        // not count toward the double-press exit.
        isExit = false;
        // Registered here and removed in onPause, so onEvent only receives new-message events
        // while this activity is in the foreground.
        EMChatManager.getInstance().registerEventListener(this, new EMNotifierEvent.Event[]{EMNotifierEvent.Event.EventNewMessage});
        // Asks which agent is bound, also on the way back from the bind screen (request 105).
        if (mAbActivity.abSharedPreferences.getBoolean(FNConfig.KEY_FANGNICE_LOGIN, false)) {
            try {
                getBindingsAgentInfo(mAbActivity.abSharedPreferences.getString(FNConfig.KEY_PERSONAL_ID, ""));
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onPause() {
        EMChatManager.getInstance().unregisterEventListener(this);
        super.onPause();
    }

    /**
     * 检测是否需要更新
     */
    private void isCheckUpdate() {
        UmengUpdateAgent.setDefault();
        UpdateConfig.setDebug(false);
        // With auto-popup off, the listener below decides what to show. It must be set before
        // update() starts the check.
        UmengUpdateAgent.setUpdateAutoPopup(false);
        UmengUpdateAgent.setUpdateOnlyWifi(false);
        UmengUpdateAgent.setUpdateListener(new UmengUpdateListener() {
            @Override
            public void onUpdateReturned(int updateStatus, UpdateResponse updateResponse) {
                // Only Yes, No and Timeout are handled; any other status shows nothing.
                switch (updateStatus) {
                    case UpdateStatus.Yes:
                        showCheckUpdate(updateResponse);
                        break;
                    case UpdateStatus.No:
                        mAbActivity.showToast(mContext, R.string.soft_update_no);
                        break;
                    case UpdateStatus.Timeout:
                        mAbActivity.showToast(mContext, "下载超时，请稍后重试");
                        break;
                }
            }
        });
        UmengUpdateAgent.setUpdateCheckConfig(false);
        UmengUpdateAgent.update(mContext);
    }

    /**
     * 自动回复更新
     *
     * @param updateResponse
     */
    private void showCheckUpdate(final UpdateResponse updateResponse) {
        // The update result may arrive off the main thread, so the dialog is built in a Handler on
        // the main looper. sendEmptyMessage(0) only triggers it, and the message content is not
        // read.
        Handler handler = new Handler(mContext.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                //创建一个 对话框
                LayoutInflater mInflater = ((Activity) mContext).getLayoutInflater();
                View view = mInflater.inflate(R.layout.testdialog, null);
                TextView tv_tit = (TextView) view.findViewById(R.id.tv_tit);
                TextView tv_upda = (TextView) view.findViewById(R.id.tv_upda);
                tv_tit.setText(getResources().getString(R.string.drug_Update));
                tv_upda.setText("是否立即更新？\n" + updateResponse.version);

                final AlertDialog alert = new AlertDialog.Builder(mContext).create();
                // The dialog is not cancelable and the key listener returns false, so Back does
                // not close it; the user must tap one of the two rows.
                alert.setCancelable(false);
                alert.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog,
                                         int keyCode, KeyEvent event) {
                        // 如果return true,代表拦截该事件
                        return false;
                    }
                });
                alert.show();
                // The inflated view replaces the dialog's content after show(), once the dialog's
                // window exists.
                alert.getWindow().setContentView(view);

                // 更新
                relaUpdate = (RelativeLayout) view.findViewById(R.id.rela_update);
                relaUpdate.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        alert.dismiss(); // 销毁对话框
                        // 跳转至更新界面
                        mUpdateAndroidInterface.setVersionAddress(updateResponse.path);// 设置版本地址
                        UpdateManager updateManager = new UpdateManager(mContext, mUpdateAndroidInterface);
                        updateManager.startDownload();
                    }
                });
                //不更新
                RelativeLayout relaShaodate = (RelativeLayout) view.findViewById(R.id.rela_Shaodate);
                relaShaodate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alert.dismiss();
                    }
                });
                relaShaodate.setBackgroundResource(R.drawable.update_yes);
            }
        };
        handler.sendEmptyMessage(0);
    }

    /**
     * With no network, only a toast is shown and no request is made. Otherwise the uid is posted
     * as a form through changeRequest, and the reply arrives later on an OkHttp thread.
     */
    private   void getBindingsAgentInfo(String uid) throws IllegalAccessException {

        if (!mAbActivity.mNetword.isNetworkConnected()) {
            Toast.makeText(mContext, getResources().getString(R.string.noNetworks), Toast.LENGTH_SHORT).show();
        } else {
            mAbActivity.LogI("判断当前用户是否已有绑定经纪人 上传");

            RequestBody formBody = new FormEncodingBuilder()
                    .add("uid", uid)
                    .build();

            Request request = mAbActivity.changeRequest(NetworkManager.Uri_User_get_bindings_agentInfo, formBody);
            OkHttpUtil.enqueue(request, new Callback() {
                @Override
                public void onFailure(Request request, IOException e) {
                    mAbActivity.LogI("判断当前用户是否已有绑定经纪人 失败  =  " + e);
                    mAbActivity.showToastFailure(mContext, e.toString());
                }

                @Override
                public void onResponse(Response response) throws IOException {
                    try {
                        // A result sent as an empty string is rewritten to an empty array so Gson
                        // can read it as a list. For example, {"status":0,"result":""} becomes
                        // {"status":0,"result":[]}, which gives an empty list and the "绑定经纪人"
                        // label.
                        String json = AbStrUtil.decodeUnicode(response.body().string()).replace("\"result\":\"\"", "\"result\":[]");
                        mAbActivity.LogI("判断当前用户是否已有绑定经纪人 成功  =  " + json);
                        if (json.equals("")) {
                            mAbActivity.showToast(mContext, getResources().getString(R.string.netException));
                        } else {
                            GetBindingsAgentInfoRes mGetBindingsAgentInfoRes = JSONUtils.fromJson(json, new TypeToken<GetBindingsAgentInfoRes>() {
                            });
                            // A null parse result changes nothing. Any exception thrown while
                            // reading or parsing is printed and swallowed, so the label keeps its
                            // earlier text.
                            if (mGetBindingsAgentInfoRes != null) {
                                int status = mGetBindingsAgentInfoRes.getStatus();
                                // Status 0 with at least one agent keeps the first one and shows
                                // "专属经纪人". Status 0 with an empty list, or any other status, shows
                                // "绑定经纪人".
                                if (status == 0) {
                                    ArrayList<Manager> managers = mGetBindingsAgentInfoRes.getResult();
                                    if (managers != null&& managers.size()>0) {
                                        manager = managers.get(0);
                                        updateUI("专属经纪人");
                                    }else {
                                        updateUI("绑定经纪人");
                                    }
                                } else {
                                    updateUI("绑定经纪人");
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }


    /**
     * Posts the text change to the main looper, because the network callback that calls this does
     * not run on the UI thread.
     */
    private void updateUI(final String title) {
        Handler handler = new Handler(mContext.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                tvBindingManager.setText(title);
            }
        };
        handler.sendEmptyMessage(0);
    }

    /**
     * 双击退出函数
     */
    private boolean isExit = false;

    /**
     * With the store overlay visible, Back only hides it. Otherwise Back starts or completes the
     * double-press exit. Menu is consumed by returning true, and every other key returns false.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (flContainer.getVisibility() == View.VISIBLE) {
                flContainer.setVisibility(View.GONE);
            } else {
                exitBy2Click(); // 调用双击退出函数
            }

        } else if (keyCode == KeyEvent.KEYCODE_MENU) {
            return true;
        }
        return false;
    }

    private void exitBy2Click() {
        // The first press sets isExit and starts a one-shot Timer that clears it after 2000 ms and
        // then cancels itself. A second press inside that window finishes the activity and ends
        // the process. For example, presses at 0 s and 1.5 s exit; presses at 0 s and 2.5 s just
        // start a new window.
        if (!isExit) {
            isExit = true; // 准备退出
            Toast.makeText(MoreActivity.this,"再按一次退出程序",Toast.LENGTH_LONG).show();
            final Timer tExit = new Timer();
            tExit.schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false; // 取消退出
                    tExit.cancel();
                }
            }, 2000); // 如果2秒钟内没有按下返回键，则启动定时器取消掉刚才执行的任务

        } else {
            finish();
            System.exit(0);
        }
    }

    @Override
    public void onEvent(EMNotifierEvent event) {
        // Only EventNewMessage is handled. Its data is cast to EMMessage and read by chat type:
        // the target id for group and chat-room messages, and the sender and type name for the
        // rest.
        switch (event.getEvent()) {
            case EventNewMessage: {
                EMMessage message = (EMMessage) event.getData();

                if (message.getChatType() == EMMessage.ChatType.GroupChat || message.getChatType() == EMMessage.ChatType.ChatRoom) {
                    String groupId = message.getTo();
                } else {
                    String username = message.getFrom();
                    // 取得相应用户的username
                    message.getType().name();
                }
                break;
            }
        }
    }
}
