/*
 * Shows the user's "me" screen: a tab bar, a login-or-name header, wallet, red-package and coupon
 * entries, and a one-page grid of menu items. Most entries open their screen only when a
 * shared-preference login flag is true, and otherwise open LoginActivity. onCreate inflates the
 * layout, lets ButterKnife bind the views, picks one of two toolbar setups from the isWhere extra,
 * applies the login state and builds the grid. onResume reapplies the login state each time the
 * screen comes back. When the user is logged in, the user id is posted with OkHttp, and the
 * callback passes the bonus count to a main-looper Handler that writes it into meMyRedpackage.
 */
package com.telrevex.housenice.activity.fragment;

import ab.activity.AbActivity;
import ab.activity.ActivityManager;
import ab.net.JSONUtils;
import ab.net.NetworkManager;
import ab.net.OkHttpUtil;
import ab.net.model.BonusNode;
import ab.net.response.SearchBonusRes;
import ab.util.AbStrUtil;
import ab.view.DrawableCenterButton;
import ab.view.ExpandGridView;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.telrevex.housenice.FNConfig;
import com.telrevex.housenice.R;
import com.telrevex.housenice.activity.fragment.adapter.ExpressionAdapter;
import com.telrevex.housenice.activity.fragment.home.message.adapter.ExpressionPagerAdapter;
import com.telrevex.housenice.activity.fragment.me.MyCouponListActivity;
import com.telrevex.housenice.activity.fragment.me.MyRedPackageListActivity;
import com.telrevex.housenice.activity.fragment.me.enstrusting.MyEntrustingFragmentActivity;
import com.telrevex.housenice.activity.fragment.me.favorites.MyFavoritesListActivity;
import com.telrevex.housenice.activity.fragment.me.lease.MyLeaseListActivity;
import com.telrevex.housenice.activity.fragment.me.login.LoginActivity;
import com.telrevex.housenice.activity.fragment.me.login.SelfInfoActivity;
import com.telrevex.housenice.activity.fragment.me.lookrecords.MyLookRecordsListActivity;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

//我的页面

public class MyActivity extends AppCompatActivity {

    private Context mContext;
    private Activity mActivity;
    private AbActivity mAbActivity;
    /**
     * Set by the first Back press. It is cleared by a timer after 2000 ms or in onResume. A second
     * press while it is true exits the process.
     */
    private boolean isExit = false;
    private InputMethodManager inputMethodManager;
    @InjectView(R.id.my_fragment_ivUserPhoto)
    ImageView myFragmentIvUserPhoto;//头像
    @InjectView(R.id.btnLogin)
    TextView btnLogin;//登录
    @InjectView(R.id.me_my_wallet)
    TextView meMyWallet;//钱包余额
    @InjectView(R.id.me_my_redpackage)
    TextView meMyRedpackage;//红包个数
    @InjectView(R.id.me_my_wallet_roll_out)
    TextView rollout;//转出
    @InjectView(R.id.me_my_llredpackage)
    LinearLayout meMyLlredpackage;
    @InjectView(R.id.me_my_coupons)
    TextView meMyCoupons;//优惠券个数
    @InjectView(R.id.me_my_llcoupons)
    LinearLayout meMyLlcoupons;
    @InjectView(R.id.my_fragment_tvUserName)
    TextView tvUserName;
    @InjectView(R.id.vPager)
    ViewPager expressionViewpager;
    @InjectView(R.id.text_view_toolbar_title)
    TextView mToolBarTextView; // toolbar title标题
    @InjectView(R.id.toolbar)
    Toolbar mToolbar; // toolbar
    @InjectView(R.id.tab_menu)
    RadioGroup tabMenu; // radiogroup
    @InjectView(R.id.title1)
    DrawableCenterButton title1;
    @InjectView(R.id.title2)
    DrawableCenterButton title2;
    @InjectView(R.id.title3)
    DrawableCenterButton title3;
    @InjectView(R.id.title4)
    DrawableCenterButton title4;
    /**
     * Labels for the grid cells. The item click handler compares against these exact strings, so
     * any label change here must be made there too.
     */
    private List<String> reslist;
    /**
     * getStringExtra can leave this null, which every check treats the same as the empty string.
     */
    private String isWhere = "";//非空时显示返回按钮，返回键直接关闭页面


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_fragment);
        // Must come after setContentView, because binding looks up views in the layout just set.
        // Every init call below uses the injected fields.
        ButterKnife.inject(this);
        mContext = this;
        mActivity = this;
        // Supplies the shared preferences, logging, toasts and network helpers used throughout, so
        // it must exist before initLoginState or any click handler runs.
        mAbActivity = new AbActivity(mContext);
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        Intent intent = getIntent();
        // With no intent, none of the toolbar, login or grid setup runs, and the views keep their
        // layout defaults.
        if (intent == null) {
            mAbActivity.LogI("intent is null");
        } else {
            // isWhere is read only when extras exist. getStringExtra returns null for an absent
            // key, hence the null check below.
            if (intent.getExtras() != null)
                isWhere = intent.getStringExtra("isWhere");

            // A non-empty isWhere gives the toolbar with a back arrow that finishes the activity.
            // Otherwise the ActivityManager call runs and the variant with no navigation icon is
            // used.
            if (isWhere != null && !isWhere.equals("")) initToolbar2();
            else {
                ActivityManager mam = ActivityManager.getInstance();
                mam.finishThisAllActivity(this);//关闭所有的activity
                initToolbar1();
            }


            // The flag defaults to false when it was never stored, so the login button shows until
            // a login writes true.
            boolean isLogin = mAbActivity.abSharedPreferences.getBoolean(FNConfig.KEY_FANGNICE_LOGIN, false);
            initLoginState(isLogin);

            initModle();
        }
    }


    /**
     * With true, the name is shown and the login button hidden. With false, the login button is
     * shown and the name hidden.
     */
    private void initLoginState(boolean isLogin) {
        // Logged in: the text shown is the masked phone number when it has exactly 11 characters,
        // otherwise the stored user name. An empty phone number leaves tvUserName's text
        // unchanged.
        if (isLogin) {
            btnLogin.setVisibility(View.GONE);
            tvUserName.setVisibility(View.VISIBLE);
            String phoneNum = mAbActivity.abSharedPreferences.getString(FNConfig.KEY_FANGNICE_PHONENO, "");
            if (!AbStrUtil.isEmpty(phoneNum)) {
                if (phoneNum.length() == 11) {
                    // Keeps the first three and last four characters. Example: "12345678901" gives
                    // "123" + "****" + "8901" = "123****8901".
                    phoneNum = phoneNum.substring(0, 3) + "****" +
                            phoneNum.substring(7, phoneNum.length());
                    tvUserName.setText(phoneNum);
                } else {
                    tvUserName.setText(mAbActivity.abSharedPreferences.getString(FNConfig.KEY_PERSONAL_USENAME, ""));
                }
            }

            try {
                // The red-package count request is made only for logged-in users. A missing id is
                // sent as the empty-string default. searchBonus's checked exception is only
                // printed.
                searchBonus(mAbActivity.abSharedPreferences.getString(FNConfig.KEY_PERSONAL_ID, ""));//获取用户名下的红包
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }

        } else {
            // Logged out: the count text in meMyRedpackage is not updated and keeps whatever it
            // showed before.
            btnLogin.setVisibility(View.VISIBLE);
            tvUserName.setVisibility(View.GONE);
        }
    }

    /**
     * reslist must be filled before getGridChildView, which hands it to the adapter. The pager
     * gets a list holding this single grid page, so there is nothing to swipe to.
     */
    private void initModle() {
        reslist = new ArrayList<String>();
        reslist.add("我的收藏");
        reslist.add("我的委托");
        reslist.add("我的租约");
        reslist.add("我的托管");
        reslist.add("看房记录");
        reslist.add("扫一扫");
        reslist.add("我要卖房");
        reslist.add("我要出租");

        List<View> views = new ArrayList<>();
        View gv1 = getGridChildView();
        views.add(gv1);
        expressionViewpager.setAdapter(new ExpressionPagerAdapter(views));
    }

    /**
     * The root variant. Up display is enabled, but the navigation icon is set to null, so no back
     * arrow shows. title3 is checked as this screen's tab.
     */
    private void initToolbar1() {
        setSupportActionBar(mToolbar);
        mToolBarTextView.setVisibility(View.VISIBLE);
        getSupportActionBar().setHomeButtonEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mToolbar.setVisibility(View.VISIBLE);

        mToolBarTextView.setText("我");
        mToolbar.setNavigationIcon(null);

        title1.setChecked(false);
        title2.setChecked(false);
        title3.setChecked(true);
        title4.setChecked(false);
    }

    /**
     * Same as initToolbar1, except that the navigation icon is the back arrow and tapping it
     * finishes this activity.
     */
    private void initToolbar2() {
        setSupportActionBar(mToolbar);
        mToolBarTextView.setVisibility(View.VISIBLE);
        getSupportActionBar().setHomeButtonEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mToolbar.setVisibility(View.VISIBLE);

        mToolBarTextView.setText("我");
        mToolbar.setNavigationIcon(R.mipmap.home_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        title1.setChecked(false);
        title2.setChecked(false);
        title3.setChecked(true);
        title4.setChecked(false);
    }


    /**
     * Each tab handler checks its own tab and starts the target screen without finishing this one.
     * The check goes back to title3 only when onCreate runs the toolbar setup again.
     */
    @OnClick(R.id.title1)
    void title1() {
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


    @OnClick(R.id.title4)
    void title4() {
        title1.setChecked(false);
        title2.setChecked(false);
        title3.setChecked(false);
        title4.setChecked(true);

        startActivity(new Intent(mContext, MoreActivity.class));
    }

    /**
     * Fills any context menu opened on this activity with the delete_message menu.
     */
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v,
                                    ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        getMenuInflater().inflate(R.menu.delete_message, menu);
    }

    /**
     * Hides the keyboard only when the window's soft input mode is not the hidden state and some
     * view has focus, using that view's window token. HIDE_NOT_ALWAYS leaves alone a keyboard the
     * user opened explicitly.
     */
    void hideSoftKeyboard() {
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getCurrentFocus() != null)
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus()
                        .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A Back press made before leaving the screen does not count toward a double press after
        // returning.
        isExit = false;
        //回到页面时刷新登录状态和用户名
        initLoginState(mAbActivity.abSharedPreferences.getBoolean(FNConfig.KEY_FANGNICE_LOGIN, false));
    }

    /**
     * Back either finishes at once (isWhere set) or goes through the double-press exit. MENU is
     * consumed by returning true. Every other key, Back included, returns false without calling
     * super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isWhere != null && !isWhere.equals("")) {
                finish();
            } else {
                exitBy2Click();
            }
        } else if (keyCode == KeyEvent.KEYCODE_MENU) {
            return true;
        }
        return false;
    }

    /**
     * 双击退出
     */
    private void exitBy2Click() {
        if (!isExit) {
            isExit = true;
            Toast.makeText(this, "再按一次退出程序",
                    Toast.LENGTH_LONG).show();
            // 利用Timer简单处理连续两次“back”
            final Timer tExit = new Timer();
            // Example: a press at 0 ms shows the toast, and a press at 1500 ms exits. A press at
            // 2500 ms instead shows the toast again, because the timer has already cleared the
            // flag.
            tExit.schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false;
                    // The task runs on the Timer's own thread. Cancelling it after the one run
                    // lets that thread end.
                    tExit.cancel();
                }
            }, 2000); // 两秒后重置退出标志
        } else {
            finish();
            // Ends the whole process after finish, not only this screen.
            System.exit(0);
        }
    }

    /**
     * Red-package row: opens the list when logged in, otherwise opens login.
     */
    @OnClick(R.id.me_my_llredpackage)
    void hongbao() {
        boolean isLogin = mAbActivity.abSharedPreferences.getBoolean(FNConfig.KEY_FANGNICE_LOGIN, false);
        if (isLogin) {
            startActivity(new Intent(mContext, MyRedPackageListActivity.class));
        } else
            startActivity(new Intent(mContext, LoginActivity.class));
    }

    /**
     * Taps on the photo do nothing when logged out. btnLogin is the way to log in from this
     * screen.
     */
    @OnClick(R.id.my_fragment_ivUserPhoto)
    void userInfo() {

        boolean isLogin = mAbActivity.abSharedPreferences.getBoolean(FNConfig.KEY_FANGNICE_LOGIN, false);
        if (isLogin)
            startActivity(new Intent(mContext, SelfInfoActivity.class));
    }

    /**
     * Bound to the wallet view. When logged in, it only shows a fixed zero-balance toast and
     * starts no screen.
     */
    @OnClick(R.id.me_my_wallet)
    void rollout() {
        boolean isLogin = mAbActivity.abSharedPreferences.getBoolean(FNConfig.KEY_FANGNICE_LOGIN, false);
        if (isLogin)
            mAbActivity.showToast(mContext, "您的余额为0，不能转出");
        else
            startActivity(new Intent(mContext, LoginActivity.class));
    }


    @OnClick(R.id.btnLogin)
    void login() {
        startActivity(new Intent(mContext, LoginActivity.class));
    }

    /**
     * Coupon row: opens the coupon list when logged in, otherwise opens login.
     */
    @OnClick(R.id.me_my_llcoupons)
    void youhuiquan() {
        boolean isLogin = mAbActivity.abSharedPreferences.getBoolean(FNConfig.KEY_FANGNICE_LOGIN, false);
        if (isLogin) {
            startActivity(new Intent(mContext, MyCouponListActivity.class));
        } else
            startActivity(new Intent(mContext, LoginActivity.class));
    }


    /**
     * gridview
     */
    private View getGridChildView() {
        // The grid layout is inflated without a parent. The pager adapter adds this view as its
        // only page.
        View view = View.inflate(this, R.layout.home_activity_expression_gridview, null);
        ExpandGridView gv = (ExpandGridView) view.findViewById(R.id.gridview);

        final ExpressionAdapter expressionAdapter = new ExpressionAdapter(this, 1, reslist, 1);
        gv.setAdapter(expressionAdapter);
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked cell's label picks the action. isLogin is read on each click, so a
                // login made meanwhile takes effect without rebuilding the grid.
                String filename = expressionAdapter.getItem(position);
                boolean isLogin = mAbActivity.abSharedPreferences.getBoolean(FNConfig.KEY_FANGNICE_LOGIN, false);
                if (filename.equals("我的收藏")) {
                    if (isLogin)
                        startActivity(new Intent(mContext, MyFavoritesListActivity.class));
                    else
                        startActivity(new Intent(mContext, LoginActivity.class));
                } else if (filename.equals("我的委托")) {
                    // "我的委托" and "我的托管" open the same activity, which is told apart only by the
                    // titleName extra.
                    if (isLogin)
                        startActivity(new Intent(mContext, MyEntrustingFragmentActivity.class).putExtra("titleName", "我的委托"));
                    else
                        startActivity(new Intent(mContext, LoginActivity.class));
                } else if (filename.equals("我的租约")) {
                    if (isLogin)
                        startActivity(new Intent(mContext, MyLeaseListActivity.class));
                    else
                        startActivity(new Intent(mContext, LoginActivity.class));
                } else if (filename.equals("看房记录")) {
                    if (isLogin)
                        startActivity(new Intent(mContext, MyLookRecordsListActivity.class));
                    else
                        startActivity(new Intent(mContext, LoginActivity.class));
                } else if (filename.equals("我的托管")) {
                    if (isLogin)
                        startActivity(new Intent(mContext, MyEntrustingFragmentActivity.class).putExtra("titleName", "我的托管"));
                    else
                        startActivity(new Intent(mContext, LoginActivity.class));
                } else if (filename.equals("我要卖房")) {
                    // These three labels only show a toast and need no login.
                    mAbActivity.showToast(mContext, "敬请期待");
                } else if (filename.equals("我要出租")) {
                    mAbActivity.showToast(mContext, "敬请期待");
                } else if (filename.equals("扫一扫")) {
                    mAbActivity.showToast(mContext, "敬请期待");
                }
            }
        });
        return view;
    }


    /**
     * 查找红包
     */
    private void searchBonus(String user_id) throws IllegalAccessException {
        if (!mAbActivity.mNetword.isNetworkConnected()) {//没网
            mAbActivity.stopLoadAlertDialog(mContext);
        } else {
            mAbActivity.LogI(" 查看红包 上传");
            RequestBody formBody = new FormEncodingBuilder()
                    .add("user_id", user_id)
                    .build();
            Request request = mAbActivity.changeRequest(NetworkManager.Uri_User_searchBonus, formBody);
            // enqueue returns at once, and the callbacks run on an OkHttp worker thread. That is
            // why the count is written through UiThreadLoadGetBonusToView and not set directly.
            OkHttpUtil.enqueue(request, new Callback() {
                @Override
                public void onFailure(Request request, final IOException e) {
                    mAbActivity.LogI(" 查看红包 失败  =  " + e);
                    mAbActivity.showToastFailure(mContext, e.toString());
                }

                @Override
                public void onResponse(final Response response) throws IOException {
                    try {
                        // An empty-string result is turned into an empty array so it parses as an
                        // empty list. Example: {"status":0,"result":""} becomes
                        // {"status":0,"result":[]}.
                        String json = AbStrUtil.decodeUnicode(response.body().string()).replace("\"result\":\"\"", "\"result\":[]");//使用OkHttp回调请求成功方法中response只能调用一次

                        mAbActivity.stopLoadAlertDialog(mContext);
                        mAbActivity.LogI(" 查看红包 成功  =  " + json);
                        // An empty body or a null parse result sets the count to 0 instead of
                        // leaving the old text.
                        if (json.equals("")) {
                            mAbActivity.showToast(mContext, getResources().getString(R.string.netException));
                            UiThreadLoadGetBonusToView(0);
                        } else {
                            SearchBonusRes mSearchBonusRes = JSONUtils.fromJson(json, new TypeToken<SearchBonusRes>() {
                            });
                            if (mSearchBonusRes == null)
                                UiThreadLoadGetBonusToView(0);
                            else {
                                int status = mSearchBonusRes.getStatus();
                                mSearchBonusRes.getMsg();

                                // Only status 0 counts the result list. Example: three nodes show
                                // "3个". Any other status shows 0.
                                if (status == 0) {
                                    ArrayList<BonusNode> nList = mSearchBonusRes.getResult();
                                    UiThreadLoadGetBonusToView(nList.size());
                                } else
                                    UiThreadLoadGetBonusToView(0);

                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (Resources.NotFoundException e) {
                        e.printStackTrace();
                    } catch (IllegalArgumentException e) {
                        // Only this case also shows the network-error toast. IOException and
                        // NotFoundException are only printed, so the count keeps its old text.
                        e.printStackTrace();
                        mAbActivity.showToast(mContext, getResources().getString(R.string.netException));
                    }

                }
            });
        }
    }

    /**
     * Builds a new Handler on the main looper for each call and sends it an empty message, so the
     * text is set on the UI thread from whatever thread calls this. Example: count 2 shows "2个".
     */
    private void UiThreadLoadGetBonusToView(final int count) {
        new Handler(mContext.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                meMyRedpackage.setText(count + "个");
            }
        }.sendEmptyMessage(0);
    }


}
