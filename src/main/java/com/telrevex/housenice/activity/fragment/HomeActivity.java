/*
 * Runs the app's home screen. onCreate injects views, then builds the tab bar, banner, two-page
 * shortcut grid and placeholder list, starts location updates, logs into chat with stored
 * credentials, loads rent and second-hand price averages and may query a sign-up campaign. Price
 * data comes either from a same-day cache in shared preferences or from two OkHttp requests, whose
 * callbacks parse the JSON, cache it and post the latest average to the UI thread. A successful
 * chat login hands off through main-looper handlers to load conversations and start an offline map
 * download. The unread badge is refreshed on resume, and on new one-to-one messages while the
 * listener is registered between onResume and onPause.
 */
package com.telrevex.housenice.activity.fragment;

import ab.activity.AbActivity;
import ab.activity.ActivityManager;
import ab.net.JSONUtils;
import ab.net.NetworkManager;
import ab.net.OkHttpUtil;
import ab.net.model.AdDomain;
import ab.net.model.GetRentDeal;
import ab.net.model.GetSaleDeal;
import ab.net.response.StatisticsGetRentDeal;
import ab.net.response.StatisticsGetSaleDealRes;
import ab.net.response.UserDataRes;
import ab.util.AbDateUtil;
import ab.util.AbStrUtil;
import ab.view.AdDomainView;
import ab.view.DrawableCenterButton;
import ab.view.ExpandGridView;
import ab.view.ListViewForScrollViews;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.offline.MKOLUpdateElement;
import com.baidu.mapapi.map.offline.MKOfflineMap;
import com.baidu.mapapi.map.offline.MKOfflineMapListener;
import com.easemob.EMCallBack;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.google.gson.reflect.TypeToken;
import com.telrevex.housenice.FNConfig;
import com.telrevex.housenice.FangNiceApplication;
import com.telrevex.housenice.R;
import com.telrevex.housenice.activity.fragment.adapter.ExpressionAdapter;
import com.telrevex.housenice.activity.fragment.home.MessageActivity;
import com.telrevex.housenice.activity.fragment.home.houseonmap.MapSearchHouseActivity;
import com.telrevex.housenice.activity.fragment.home.housingestate.EstateListActivity;
import com.telrevex.housenice.activity.fragment.home.message.adapter.ExpressionPagerAdapter;
import com.telrevex.housenice.activity.fragment.home.renthouse.RentHouseListActivity;
import com.telrevex.housenice.activity.fragment.home.searchHouse.SearchCityActivity;
import com.telrevex.housenice.activity.fragment.home.searchHouse.SearchHouseActivity;
import com.telrevex.housenice.activity.fragment.home.secondhandhouse.SecondHouseListActivity;
import com.telrevex.housenice.activity.fragment.me.login.LoginActivity;
import com.telrevex.housenice.activity.popularize.ActivityMPushBroadCast;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class HomeActivity extends AppCompatActivity implements EMEventListener {

    @InjectView(R.id.home_activity_tvSelectCity)
    TextView tvSelectCity;
    @InjectView(R.id.home_activity_etHomeFragmentSearch)
    EditText etHomeFragmentSearch;
    @InjectView(R.id.tvMsgCount)
    TextView tvMsgCount;
    @InjectView(R.id.home_top_banner)
    LinearLayout homeTopBanner;
    @InjectView(R.id.title1)
    DrawableCenterButton title1;
    @InjectView(R.id.title2)
    DrawableCenterButton title2;
    @InjectView(R.id.title3)
    DrawableCenterButton title3;
    @InjectView(R.id.title4)
    DrawableCenterButton title4;
    @InjectView(R.id.vPager)
    ViewPager expressionViewpager;
    /**
     * Shortcut labels filled by initExpression. getGridChildView slices this list, so it must be
     * set before any page is built.
     */
    private List<String> reslist;
    @InjectView(R.id.home_activity_tvSecondPrice)
    TextView homeActivityTvSecondPrice;
    @InjectView(R.id.home_activity_tvRentPrice)
    TextView homeActivityTvRentPrice;
    @InjectView(R.id.home_activity_listview)
    ListViewForScrollViews homeActivityListview;

    private Context mContext;
    /**
     * Helper supplying the shared preferences, network check, logging and toasts used throughout.
     * It is created in onCreate before any of the init calls use it.
     */
    private AbActivity mAbActivity;
    private AdDomainView mAdDomainView;
    private Activity mActivity;
    /**
     * Captured once in onCreate, so getPrice compares against the creation time rather than the
     * time of the call.
     */
    private Calendar mCalendar;

    /**
     * Holds three empty placeholders that loadDateView builds for the list adapter.
     */
    private ArrayList<AdDomain> mAdDomainList = null;
    private HomeADListAdapter mHomeADListAdapter;

    /**
     * 是否退出
     */
    private boolean isExit = false;// 记录是否已经按下退出键

    // 百度定位
    LocationClient mLocClient;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_activity);
        ActivityManager mam = ActivityManager.getInstance();
        mam.finishThisAllActivity(this);
        mContext = this;
        mActivity = this;
        mCalendar = Calendar.getInstance();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);// 设置透明的状态栏
        mAbActivity = new AbActivity(mContext);
        // Must run before every init call below: until inject runs, all @InjectView fields are
        // null and each use of them would fail.
        ButterKnife.inject(this);// 注入view和事件
        // The base save directory is created only when external storage is mounted. mkdir makes
        // just the last path level, so its parent must already exist.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File f = new File(FNConfig.BASE_SAVE_PATH);
            if (!f.exists()) {
                f.mkdir();
            }
        }
        // Order matters where state is shared: initExpression fills reslist before building its
        // pages, and getPrice relies on mAbActivity and mCalendar being set above.
        loadViewForCode(); // 开始加载所有的view
        initMapLocation();// 定位
        initAdvertising();// 加载广告图片
        initExpression();// 初始化表情
        initDefaultLoginHuanXin();// 初始化聊天登陆
        loadDateView();
        getPrice();
        initRedPackageDialog();
    }

    /**
     * 获得价格走势的数据
     */
    private void getPrice() {
        try {
            // Worked cases. With no stored timestamp the default is now, so the same-day branch
            // runs, and if either cache is empty both requests are sent. A timestamp from
            // yesterday skips the caches and fetches both. On the same day with both caches
            // present, both are parsed with no network call.
            long dateTimeNow = mCalendar.getTimeInMillis();
            String dateTimePre = mAbActivity.abSharedPreferences.getString(FNConfig.KEY_GET_DATE_TIME, String.valueOf(dateTimeNow));
            if (!AbStrUtil.isEmpty(dateTimePre)) {
                // A non-numeric stored timestamp makes parseLong throw, which ends in the catch
                // below with no request made.
                boolean flag = AbDateUtil.isSameDay(dateTimeNow, Long.parseLong(dateTimePre));
                if (flag) {
                    String rentResult = mAbActivity.abSharedPreferences.getString(FNConfig.KEY_RENT_DEAL, "");// 租房-最后一个月的均值
                    String saleResult = mAbActivity.abSharedPreferences.getString(FNConfig.KEY_SALE_DEAL, "");// 二手房-最后一个月的均值
                    // Both parsers write the shared timestamp, so one successful response makes
                    // the day current even while the other cache is still empty; this check then
                    // refetches both.
                    if (AbStrUtil.isEmpty(rentResult) || AbStrUtil.isEmpty(saleResult)) {
                        getStatisticsGetSaleDeal();
                        getStatisticsGetRentDeal();
                    } else {
                        parseRentDeal(rentResult);
                        parseSaleDeal(saleResult);
                    }
                } else {
                    getStatisticsGetSaleDeal();
                    getStatisticsGetRentDeal();
                }
            } else {
                getStatisticsGetSaleDeal();
                getStatisticsGetRentDeal();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取二手房当月数据
     *
     * @throws Exception
     */
    public void getStatisticsGetSaleDeal() throws Exception {
        // Without a connection only a toast is shown and no request is queued, so the price text
        // keeps whatever it already showed.
        if (!mAbActivity.mNetword.isNetworkConnected()) { // 网络未连接
            Toast.makeText(mContext, getResources().getString(R.string.noNetworks), Toast.LENGTH_SHORT).show();
        } else {
            mAbActivity.LogI("1003.1首页二手房价格趋势图 上传");
            // The form posts an empty user_id, and mAbActivity.changeRequest turns the URI and
            // body into the request that gets queued.
            RequestBody formBody = new FormEncodingBuilder().add("user_id", "").build();
            Request request = mAbActivity.changeRequest(NetworkManager.Uri_Statistics_getSaleDeal, formBody);
            OkHttpUtil.enqueue(request, new Callback() {

                @Override
                public void onFailure(Request request, IOException e) {
                    mAbActivity.LogI("1003.1首页二手房价格趋势图 失败  =  " + e);
                    // A failure only logs and toasts; the cached JSON and the price text are left
                    // as they were.
                    mAbActivity.showToastFailure(mContext, e.toString());
                }

                @Override
                public void onResponse(Response response) throws IOException {
                    try {
                        // Exceptions while reading or parsing the body are printed and dropped,
                        // leaving the view unchanged.
                        String json = response.body().string();
                        mAbActivity.LogI("1003.1首页二手房价格趋势图 成功  =  " + AbStrUtil.decodeUnicode(json));
                        parseSaleDeal(json);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

            });
        }
    }

    /**
     * 获取出租房当月数据
     *
     * @throws Exception
     */
    public void getStatisticsGetRentDeal() throws Exception {
        // Same flow as getStatisticsGetSaleDeal, but against the rent endpoint and feeding
        // parseRentDeal. The two requests run independently, so either may finish first.
        if (!mAbActivity.mNetword.isNetworkConnected()) { // 网络未连接
            Toast.makeText(mContext, getResources().getString(R.string.noNetworks), Toast.LENGTH_SHORT).show();
        } else {
            mAbActivity.LogI("1003.2首页出租房价格趋势图 上传");
            RequestBody formBody = new FormEncodingBuilder().add("user_id", "").build();
            Request request = mAbActivity.changeRequest(NetworkManager.Uri_Statistics_getRentDeal, formBody);
            OkHttpUtil.enqueue(request, new Callback() {

                @Override
                public void onFailure(Request request, IOException e) {
                    mAbActivity.LogI("1003.2首页出租房价格趋势图 失败  =  " + e);
                    mAbActivity.showToastFailure(mContext, e.toString());
                }

                @Override
                public void onResponse(Response response) throws IOException {
                    try {
                        String json = response.body().string();
                        mAbActivity.LogI("1003.2首页出租房价格趋势图 成功  =  " + AbStrUtil.decodeUnicode(json));
                        parseRentDeal(json);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

            });
        }
    }

    /**
     * 解析
     *
     * @param json
     */
    private void parseRentDeal(String json) {
        // Reached both from getPrice with cached JSON on the UI thread and from the network
        // callback. This check handles an empty response body.
        if (json.equals("")) { // 接口请求失败
            mAbActivity.showToast(mContext, getResources().getString(R.string.netException));
        } else {
            // The anonymous TypeToken subclass gives JSONUtils the target type for deserialising
            // the whole response.
            StatisticsGetRentDeal mStatisticsGetRentDeal = JSONUtils.fromJson(json, new TypeToken<StatisticsGetRentDeal>() {

            });
            // Status and message are read but not used; only a non-empty result list decides
            // whether the response is kept.
            mStatisticsGetRentDeal.getStatus();// 返回的状态
            mStatisticsGetRentDeal.getMsg();// 返回的message

            List<GetRentDeal> result = mStatisticsGetRentDeal.getResult();
            if (result != null && !result.isEmpty()) {
                // The raw JSON is cached only when a non-empty result list is present, so a response
                // without one never replaces an earlier cached copy.
                mAbActivity.abSharedPreferences.edit().putString(FNConfig.KEY_RENT_DEAL, json).putString(FNConfig.KEY_GET_DATE_TIME, String.valueOf(System.currentTimeMillis())).commit();// 租房
                // Shows the last entry's average, which the cache comments describe as the latest
                // month; on the UI thread, as this also runs in OkHttp's callback.
                final String avg = result.get(result.size() - 1).getDeal_avg();
                runOnUiThread(() -> homeActivityTvRentPrice.setText(avg));
            }
        }
    }

    /**
     * 解析
     *
     * @param json
     */
    private void parseSaleDeal(String json) {
        // Same flow as parseRentDeal, but with the sale cache key and the second-hand price view.
        // Both parsers write the shared timestamp.
        if (json.equals("")) { // 接口请求失败
            mAbActivity.showToast(mContext, getResources().getString(R.string.netException));
        } else {

            StatisticsGetSaleDealRes mStatisticsGetSaleDealRes = JSONUtils.fromJson(json, new TypeToken<StatisticsGetSaleDealRes>() {

            });

            mStatisticsGetSaleDealRes.getStatus();// 返回的状态
            mStatisticsGetSaleDealRes.getMsg();// 返回的message

            List<GetSaleDeal> result = mStatisticsGetSaleDealRes.getResult();
            if (result != null && !result.isEmpty()) {
                mAbActivity.abSharedPreferences.edit().putString(FNConfig.KEY_SALE_DEAL, json).putString(FNConfig.KEY_GET_DATE_TIME, String.valueOf(System.currentTimeMillis())).commit();// 二手房
                // Example: a result of 12 monthly entries shows the deal_avg of entry 11, and a
                // single entry shows that one entry's value.
                final String avg = result.get(result.size() - 1).getDeal_avg();
                // Posted through runOnUiThread because this can run inside the network callback.
                runOnUiThread(() -> homeActivityTvSecondPrice.setText(avg));
            }
        }
    }

    /**
     * 首页注册红包对话框 弹出:true：否；false：是；
     */
    private void initRedPackageDialog() {
        // The campaign query runs only for a user who never logged in, and only while the static
        // flag is 0. searchHuodong sets the flag to 1, so later calls in the same process skip the
        // request.
        boolean haveLogin = mAbActivity.abSharedPreferences.getBoolean(FNConfig.KEY_FANGNICE_HAVE_LOGIN, false);
        if (!haveLogin && FNConfig.SHOW_REG_REDPACKAGE == 0) {
            try {
                searchHuodong();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 查询活动是否开启
     *
     * @throws IllegalAccessException
     */
    private void searchHuodong() throws IllegalAccessException {
        // Unlike the price requests, this is a plain GET with no body and is built without
        // changeRequest.
        if (!mAbActivity.mNetword.isNetworkConnected()) { // 网络未连接
            mAbActivity.showToast(mContext, getResources().getString(R.string.noNetworks));
        } else {
            mAbActivity.LogI("查询活动是否开始上传...");
            Request request = new Request.Builder().url(NetworkManager.Uri_User_searchHuodong).build();
            OkHttpUtil.enqueue(request, new Callback() {

                @Override
                public void onFailure(Request request, IOException e) {
                    mAbActivity.LogE("查询活动是否开始失败");
                    mAbActivity.showToastFailure(mContext, e.toString());
                }

                @Override
                public void onResponse(Response response) throws IOException {
                    // The body is decoded with decodeUnicode before the empty check and parsing,
                    // so the logged text matches the parsed text.
                    String json = AbStrUtil.decodeUnicode(response.body().string());
                    mAbActivity.LogI("查询活动是否开始 成功  =  " + json);
                    if (json.equals("")) { // 接口请求失败
                        mAbActivity.showToast(mContext, getResources().getString(R.string.netException));
                    } else {
                        UserDataRes mUserDataRes = JSONUtils.fromJson(json, UserDataRes.class);
                        if (mUserDataRes != null) {
                            int status = mUserDataRes.getStatus();
                            // Only status 0 with a result whose res is "0" sets the flag. Any
                            // other reply leaves it at 0, so the next creation of this activity
                            // asks again.
                            if (status == 0) {
                                if (mUserDataRes.getResult() != null && mUserDataRes.getResult().getRes().equals("0")) {
                                    FNConfig.SHOW_REG_REDPACKAGE = 1;

                                    // Sends the ActivityMPushBroadCast.ACTION_REGISTER broadcast;
                                    // this activity shows nothing for the campaign itself.
                                    Intent mIntent = new Intent(ActivityMPushBroadCast.ACTION_REGISTER);
                                    sendBroadcast(mIntent);
                                }
                            }
                        }
                    }
                }
            });
        }
    }

    private void loadDateView() {
        // Builds three empty AdDomain objects as list placeholders; nothing here loads data into
        // them.
        mAdDomainList = new ArrayList<AdDomain>();
        for (int i = 0; i < 3; i++) {
            AdDomain mAdDomain = new AdDomain();
            mAdDomainList.add(mAdDomain);
        }
        mHomeADListAdapter = new HomeADListAdapter(mContext);
        mHomeADListAdapter.setListData(mAdDomainList);
        homeActivityListview.setAdapter(mHomeADListAdapter);
    }

    /**
     * Builds one shortcut page. With the nine labels from initExpression, page 1 takes indices 0
     * to 7 (eight labels) and page 2 takes index 8 to the end (one label). Any other page number
     * gives an empty grid. reslist must hold at least eight entries, or subList throws.
     */
    private View getGridChildView(int i) {
        // 新建一个gridview，也可以从xml文件中导入
        View view = View.inflate(this, R.layout.home_activity_expression_gridview, null);
        ExpandGridView gv = (ExpandGridView) view.findViewById(R.id.gridview);
        List<String> list = new ArrayList<String>();
        if (i == 1) {
            List<String> list1 = reslist.subList(0, 8);
            list.addAll(list1);
        } else if (i == 2) {
            list.addAll(reslist.subList(8, reslist.size()));
        }
        // Declared final so the click listener can read the tapped label back from it.
        final ExpressionAdapter expressionAdapter = new ExpressionAdapter(this, 1, list, 0);
        gv.setAdapter(expressionAdapter);
        // 为每个表情gridview添加各自需要处理的动作
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Dispatches on the label text, so these literals must match the strings added in
                // initExpression. Four labels open a screen, the rest only show a toast, and an
                // unmatched label does nothing.
                String filename = expressionAdapter.getItem(position);
                if (filename.equals("新房")) {
                    mAbActivity.showToast(mContext, "敬请期待");
                } else if (filename.equals("二手房")) {
                    startActivity(new Intent(mContext, SecondHouseListActivity.class));
                } else if (filename.equals("租房")) {
                    startActivity(new Intent(mContext, RentHouseListActivity.class));
                } else if (filename.equals("小区")) {
                    startActivity(new Intent(mContext, EstateListActivity.class));
                } else if (filename.equals("地图找房")) {
                    startActivity(new Intent(mContext, MapSearchHouseActivity.class));
                } else if (filename.equals("房屋出售")) {
                    mAbActivity.showToast(mContext, "敬请期待");
                } else if (filename.equals("房屋出租")) {
                    mAbActivity.showToast(mContext, "敬请期待");
                } else if (filename.equals("资讯")) {
                    mAbActivity.showToast(mContext, "敬请期待");
                } else if (filename.equals("看房团")) {
                    mAbActivity.showToast(mContext, "敬请期待");
                }

            }
        });
        return view;
    }

    /**
     * 启动的时候就登陆 环信聊天
     */
    private void initDefaultLoginHuanXin() {
        try {
            // Login is attempted only when both the stored chat id and the password are non-empty.
            // Nick and photo are passed as empty strings.
            String phonenumber = mAbActivity.abSharedPreferences.getString(FNConfig.KEY_PERSONAL_HUANXIN_ID, "");
            String password = mAbActivity.abSharedPreferences.getString(FNConfig.KEY_PERSONAL_HUANXIN_PASSWORD, "");
            if (!phonenumber.equals("") && !password.equals("")) {
                getLoginData(phonenumber, password, "", ""); // 环信发送登陆
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initAdvertising() {
        // The banner uses the fixed local list from getBannerAd.
        mAdDomainView = new AdDomainView(mContext);
        mAdDomainView.initView(getBannerAd());
        homeTopBanner.addView(mAdDomainView);
    }

    private void initExpression() {
        reslist = new ArrayList<String>();
        reslist.add("新房");
        reslist.add("二手房");
        reslist.add("租房");
        reslist.add("小区");
        reslist.add("地图找房");
        reslist.add("房屋出售");
        reslist.add("房屋出租");
        reslist.add("资讯");
        reslist.add("看房团");
        // Two pages cover the nine labels as getGridChildView slices them, and the pager shows the
        // pages in this order.
        List<View> views = new ArrayList<View>();
        View gv1 = getGridChildView(1);
        View gv2 = getGridChildView(2);
        views.add(gv1);
        views.add(gv2);
        expressionViewpager.setAdapter(new ExpressionPagerAdapter(views));
    }

    /**
     * 获取Banner图
     *
     * @return
     */
    public static List<AdDomain> getBannerAd() {
        // Static and stateless. Each call returns a new list of three banners with ids "1" to "3",
        // local mipmap images, empty text fields and setAd(false).
        List<AdDomain> adList = new ArrayList<AdDomain>();
        AdDomain adDomain = new AdDomain();
        adDomain.setId("1");
        adDomain.setDate("");
        adDomain.setTitle("");
        adDomain.setTopicFrom("");
        adDomain.setTopic("");
        adDomain.setImgUrl(R.mipmap.home_banner1);// 图标
        adDomain.setAd(false);
        adList.add(adDomain);
        AdDomain adDomain2 = new AdDomain();
        adDomain2.setId("2");
        adDomain2.setDate("");
        adDomain2.setTitle("");
        adDomain2.setTopicFrom("");
        adDomain2.setTopic("");
        adDomain2.setImgUrl(R.mipmap.home_banner2);// 图标
        adDomain2.setAd(false);
        adList.add(adDomain2);
        AdDomain adDomain3 = new AdDomain();
        adDomain3.setId("3");
        adDomain3.setDate("");
        adDomain3.setTitle("");
        adDomain3.setTopicFrom("");
        adDomain3.setTopic("");
        adDomain3.setImgUrl(R.mipmap.home_banner3);// 图标
        adDomain3.setAd(false);
        adList.add(adDomain3);
        return adList;
    }

    @OnClick(R.id.home_activity_text_pricezs)
    void onPricezs() {
        startActivity(new Intent(mContext, HomeHousePricesTrendActivity.class));
    }

    @OnClick(R.id.home_activity_imgBtnList)
    void getList() {
        // Reads KEY_FANGNICE_LOGIN, a different key from the KEY_FANGNICE_HAVE_LOGIN flag that
        // initRedPackageDialog reads.
        boolean login = mAbActivity.abSharedPreferences.getBoolean(FNConfig.KEY_FANGNICE_LOGIN, false);// 是否登陆
        if (login) { // 登陆了
            startActivity(new Intent(mContext, MessageActivity.class));
        } else {
            startActivity(new Intent(mContext, LoginActivity.class));
        }
    }

    @OnClick(R.id.home_activity_tvSelectCity)
    void selectCity() { // 选择城市
        Intent intent = new Intent(mContext, SearchCityActivity.class);
        // 10001 is the request code that onActivityResult matches, so the two values must stay
        // equal.
        startActivityForResult(intent, 10001);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent, as when the picker returns without data, leaves the label unchanged.
        // Otherwise the "city" extra is shown as is.
        if (requestCode == 10001 && data != null) {

            String cityName = data.getStringExtra("city");
            tvSelectCity.setText(cityName);

        }
    }

    /**
     * 显示离线地图
     *
     * @param cyid
     */
    private void initOfflineMap(final int cyid) {
        // Declared final so the listener can query and restart this same instance.
        final MKOfflineMap mOffline = new MKOfflineMap();
        mOffline.init(new MKOfflineMapListener() {
            @Override
            public void onGetOfflineMapState(int type, int state) {
                switch (type) {
                    case MKOfflineMap.TYPE_DOWNLOAD_UPDATE: {
                        // On a download update, state is passed to getUpdateInfo, and the returned
                        // city name and ratio are only logged.
                        MKOLUpdateElement update = mOffline.getUpdateInfo(state);
                        mAbActivity.LogI("处理下载进度更新提示" + update.cityName + " ," + update.ratio);
                    }
                    break;
                    case MKOfflineMap.TYPE_NEW_OFFLINE:
                        mAbActivity.LogI("有新离线地图安装");
                        break;
                    case MKOfflineMap.TYPE_VER_UPDATE:
                        // 版本更新提示
                        mAbActivity.LogI("版本更新提示");
                        // A version update restarts the download for the same city id.
                        mOffline.start(cyid);
                        break;
                }
            }
        });
        // The first start happens right after init, independent of any callback.
        mOffline.start(cyid);
    }

    private void loadViewForCode() {
        // The search field works as a button that opens the search screen rather than taking input
        // here.
        etHomeFragmentSearch.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, SearchHouseActivity.class));
            }
        });
        // Tabs 2 to 4 each check only themselves and then open their screen. Tab 1 gets no
        // listener here and is set checked below as the default.
        title2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                title1.setChecked(false);
                title2.setChecked(true);
                title3.setChecked(false);
                title4.setChecked(false);
                startActivity(new Intent(mContext, FindHouseActivity.class));
            }
        });

        title3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                title1.setChecked(false);
                title2.setChecked(false);
                title3.setChecked(true);
                title4.setChecked(false);
                startActivity(new Intent(mContext, MyActivity.class));
            }
        });

        title4.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                title1.setChecked(false);
                title2.setChecked(false);
                title3.setChecked(false);
                title4.setChecked(true);
                startActivity(new Intent(mContext, MoreActivity.class));
            }
        });

        title1.setChecked(true);
        title2.setChecked(false);
        title3.setChecked(false);
        title4.setChecked(false);

    }

    private void initMapLocation() {
        // myListener is a field initialiser, so it already exists here. The 3000 ms scan span asks
        // for repeated fixes until onDestroy stops the client.
        mLocClient = new LocationClient(this);
        mLocClient.registerLocationListener(myListener);
        LocationClientOption option = new LocationClientOption();

        option.setOpenGps(true);// 打开gps
        option.setCoorType("bd09ll"); // 设置坐标类型
        option.setScanSpan(3000);
        mLocClient.setLocOption(option);
        mLocClient.start();
    }

    private void rushUI() { // 刷新UI
        // Does nothing while the badge view is null. Examples: a count of 0 or less hides the
        // badge, 5 shows "5", and 99 or 120 shows "99".
        if (tvMsgCount != null) {
            int unreadMsgCountTotal = EMChatManager.getInstance().getUnreadMsgsCount();// 获取未读消息总数
            if (unreadMsgCountTotal <= 0) {
                tvMsgCount.setVisibility(View.GONE);
            } else if (unreadMsgCountTotal > 0 && unreadMsgCountTotal < 99) {
                tvMsgCount.setVisibility(View.VISIBLE);
                tvMsgCount.setText(unreadMsgCountTotal + "");
            } else {
                tvMsgCount.setVisibility(View.VISIBLE);
                tvMsgCount.setText("99");
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears a pending double-back, so an exit armed before leaving the screen does not carry
        // over.
        this.isExit = false;
        // 获取未读消息
        rushUI();
        // Registered here and removed in onPause, so new-message events reach onEvent only while
        // this screen is in front. The rushUI call above covers messages that arrived in the
        // meantime.
        EMChatManager.getInstance().registerEventListener(this,
                new EMNotifierEvent.Event[]{EMNotifierEvent.Event.EventNewMessage});
    }

    @Override
    public void onEvent(EMNotifierEvent event) {
        switch (event.getEvent()) {
            case EventNewMessage: // 接收到新消息
                EMMessage message = (EMMessage) event.getData();
                // Group and chat-room messages do not refresh the badge; only other chat types do.
                if (message.getChatType() == EMMessage.ChatType.GroupChat || message.getChatType() == EMMessage.ChatType.ChatRoom) {
                    message.getTo();
                } else {
                    message.getFrom();
                    message.getType().name();

                    // A Handler on the main looper runs rushUI on that thread instead of on the
                    // thread that delivered the event.
                    Handler mHandler = new Handler(mContext.getMainLooper()) {

                        @Override
                        public void handleMessage(Message msg) {
                            super.handleMessage(msg);
                            rushUI();
                        }

                    };
                    mHandler.sendEmptyMessage(0);
                }

                break;
        }
    }

    @Override
    protected void onPause() {
        // Unregistered before super.onPause so that no event reaches onEvent after the screen
        // leaves the front.
        EMChatManager.getInstance().unregisterEventListener(this);
        super.onPause();
    }

    /**
     * Stops the location updates started in initMapLocation; mLocClient is set during onCreate.
     */
    @Override
    protected void onDestroy() {
        // 退出时销毁定位
        mLocClient.stop();
        super.onDestroy();
    }

    /**
     * 地图定位callback
     */
    public MyLocationListenner myListener = new MyLocationListenner();

    /**
     * 实现实位回调监听 initMapLocation调用
     */
    public class MyLocationListenner implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // A null fix is ignored. Otherwise the coordinates are stored as decimal strings under
            // two keys, each written with its own commit.
            if (location != null) {
                double latitude = location.getLatitude();
                double longitude = location.getLongitude();
                mAbActivity.abSharedPreferences.edit().putString(FNConfig.KEY_MAP_LATITUDE, latitude + "").commit(); // 纬度
                mAbActivity.abSharedPreferences.edit().putString(FNConfig.KEY_MAP_LONGITUDE, longitude + "").commit(); // 经度

                Log.e("wop", "定位" + " latitude = " + latitude + " /  longitude = " + longitude);
            }
        }

        public void onReceivePoi(BDLocation poiLocation) {
        }
    }

    /**
     * Created without a looper argument, so it binds to the thread that constructs the activity.
     * Login success posts to it, which moves conversation loading and the offline-map start out of
     * the chat callback.
     */
    Handler loadFriends = new Handler() {

        @SuppressLint("DefaultLocale")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 加载本地会话
            EMChatManager.getInstance().loadAllConversations();
            startDownloadMap();
        }
    };

    private void startDownloadMap() {
        // Posts once more to the main looper, so initOfflineMap for city id 233 runs in a later
        // message rather than inside the handling of loadFriends.
        Handler mHandler = new Handler(mContext.getMainLooper()) {

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                initOfflineMap(233);
            }

        };
        mHandler.sendEmptyMessage(0);
    }

    private void getLoginData(final String currentUsername, final String currentPassword, String nick, String photo) {
        // The nick is stored in the static field before login because onSuccess reads it back for
        // updateCurrentUserNick.
        FangNiceApplication.currentUserNick = nick;// 昵称
        System.currentTimeMillis();
        // 调用sdk登陆方法登陆聊天服务器
        EMChatManager.getInstance().login(currentUsername, currentPassword, new EMCallBack() {
            @Override
            public void onSuccess() {
                // On success the credentials are stored on the application object before
                // loadFriends is signalled.
                FangNiceApplication.getInstance().setUserName(currentUsername);
                FangNiceApplication.getInstance().setPassword(currentPassword);

                Log.e("wop", " dengli    =======  " + FangNiceApplication.getInstance().getUserName());
                boolean updatenick = EMChatManager.getInstance().updateCurrentUserNick(FangNiceApplication.currentUserNick.trim());
                if (!updatenick) {
                    Log.e("LoginActivity", "update current user nick fail");
                }

                loadFriends.sendEmptyMessage(0);

            }

            @Override
            public void onProgress(int progress, String status) {

            }

            @Override
            public void onError(int code, final String message) {
                // On error the loading dialog is stopped, and the toast, with the server message
                // appended, is posted to the UI thread.
                mAbActivity.stopLoadAlertDialog(mContext);
                runOnUiThread(new Runnable() {
                    public void run() {
                        Toast.makeText(getApplicationContext(), getString(R.string.Login_failed) + message, Toast.LENGTH_SHORT).show();
                    }
                });

            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is routed to exitBy2Click and menu is consumed by returning true. Every other key,
        // back included, returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitBy2Click(); // 调用双击退出函数
        } else if (keyCode == KeyEvent.KEYCODE_MENU) {

            return true;
        }
        return false;
    }

    private void exitBy2Click() {
        // The first press arms isExit, and a one-shot Timer clears it after 2000 ms. A second
        // press within that window finishes the activity and ends the process with System.exit(0).
        // Example: presses at 0 ms and 1500 ms exit, while presses at 0 ms and 2500 ms only
        // re-arm.
        if (isExit == false) {
            isExit = true; // 准备退出
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_LONG).show();
            final Timer tExit = new Timer();
            tExit.schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false;
                    // The Timer cancels itself after its single run so its thread ends.
                    tExit.cancel();
                    // 取消退出
                }
            }, 2000); // 2秒后取消退出状态

        } else {
            finish();
            System.exit(0);
        }
    }

}
