/*
 * Shows one housing estate's detail page for the domain_no extra, built from five independent form
 * posts that onCreate starts together. Each post goes through post(), which decodes the reply off
 * the main thread and hands the text to a JsonHandler on the main thread, where one page section
 * is filled. The replies also set shared fields: mVillage, domain_name, the coordinates,
 * mManagers, focusedState and shareBitmap. The bottom buttons and row clicks read these fields, so
 * a tap before the matching reply arrives acts on their empty starting values. The follow button
 * is disabled while its request runs and is enabled again by its handler or by post's no-network
 * and failure paths.
 */
package com.telrevex.housenice.activity.fragment.home.housingestate;

import ab.activity.AbActivity;
import ab.activity.ActivityManager;
import ab.net.JSONUtils;
import ab.net.NetworkManager;
import ab.net.OkHttpUtil;
import ab.net.model.House;
import ab.net.model.Village;
import ab.net.model.VillageDeal;
import ab.net.response.GetEstateRes;
import ab.net.response.HouseInfoGetVillageDeal;
import ab.net.response.MapGetCountRes;
import ab.net.response.UserExcuteDataRes;
import ab.util.AbImageUtil;
import ab.util.AbStrUtil;
import ab.view.AbEstateVillageDealChartView;
import ab.view.ListViewForScrollViews;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.telrevex.housenice.FNConfig;
import com.telrevex.housenice.R;
import com.telrevex.housenice.activity.fragment.home.houseonmap.HouseMapPeripheralActivity;
import com.telrevex.housenice.activity.fragment.home.housingestate.adapter.EstateDetailsInfoImageAdapter;
import com.telrevex.housenice.activity.fragment.home.housingestate.adapter.EstateListAdapter;
import com.telrevex.housenice.activity.fragment.home.housingestate.adapter.EstateOrderRecordAdapter;
import com.telrevex.housenice.activity.fragment.home.manager.ManagerCardActivity;
import com.telrevex.housenice.activity.fragment.home.manager.ManagerlistDialog;
import com.telrevex.housenice.activity.fragment.home.secondhandhouse.SecondHandHouseDetailsInfoActivity;
import com.telrevex.housenice.activity.fragment.home.secondhandhouse.adapter.ManagerListAdapter;
import com.telrevex.housenice.activity.fragment.me.login.LoginActivity;
import com.telrevex.housenice.activity.popularize.CustomShareBoard;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * 小区详情: an estate's fields, photos, deal chart, its second-hand listings, agents and nearby
 * estates, opened with the extra domain_no. Data from the VillageInfo/* calls; follow through the
 * HouseCollection domain calls.
 */
public class EstateDetailsInfoActivity extends AppCompatActivity {
    @InjectView(R.id.home_fragment_activity_village_details_info_bottom_iv_consultingAgent)
    ImageView ivConsultingAgent;
    @InjectView(R.id.home_fragment_activity_village_details_info_bottom_iv_focus)
    ImageView ivFocus;
    @InjectView(R.id.home_fragment_activity_village_details_info_bottom_iv_share)
    ImageView ivShare;
    @InjectView(R.id.home_fragment_activity_estate_details_info_tvNearData)
    TextView homeFragmentActivityEstateDetailsInfoTvNearData;
    @InjectView(R.id.noData)
    LinearLayout noData;
    @InjectView(R.id.noNetWork)
    LinearLayout noNetWork;
    @InjectView(R.id.bgLoading)
    LinearLayout bgLoading;
    @InjectView(R.id.home_fragment_activity_estate_details_info_relHouseInfo)
    RelativeLayout homeFragmentActivityEstateDetailsInfoRelHouseInfo;
    @InjectView(R.id.text_view_toolbar_title)
    TextView textViewToolbarTitle;
    @InjectView(R.id.toolbar)
    Toolbar mToolbar;
    @InjectView(R.id.home_fragment_activity_estate_details_info_relTop)
    RelativeLayout homeFragmentActivityEstateDetailsInfoRelTop;
    @InjectView(R.id.home_fragment_activity_estate_details_info_imgPager)
    ViewPager homeFragmentActivityEstateDetailsInfoImgPager;
    @InjectView(R.id.home_fragment_activity_estate_details_info_tvRecordHouseImg)
    TextView homeFragmentActivityEstateDetailsInfoTvRecordHouseImg;
    @InjectView(R.id.home_fragment_activity_estate_details_info_chartView)
    AbEstateVillageDealChartView lineChart02View;
    @InjectView(R.id.home_fragment_activity_estate_details_info_webview)
    WebView mWebView;
    @InjectView(R.id.home_fragment_activity_estate_details_info_tvPropertyFee)
    TextView homeFragmentActivityEstateDetailsInfoTvPropertyFee;
    @InjectView(R.id.home_fragment_activity_estate_details_info_tvBuliDevelopers)
    TextView homeFragmentActivityEstateDetailsInfoTvBuliDevelopers;
    @InjectView(R.id.home_fragment_activity_estate_details_info_tvBuildingNumber)
    TextView homeFragmentActivityEstateDetailsInfoTvBuildingNumber;
    @InjectView(R.id.home_fragment_activity_estate_details_info_tvHouseTotal)
    TextView homeFragmentActivityEstateDetailsInfoTvHouseTotal;
    @InjectView(R.id.home_fragment_activity_estate_details_info_tvPlotRatio)
    TextView homeFragmentActivityEstateDetailsInfoTvPlotRatio;
    @InjectView(R.id.home_fragment_activity_estate_details_info_tvBuildingYear)
    TextView homeFragmentActivityEstateDetailsInfoTvBuildingYear;
    @InjectView(R.id.home_fragment_activity_estate_details_info_tvGreeningRate)
    TextView homeFragmentActivityEstateDetailsInfoTvGreeningRate;
    @InjectView(R.id.home_fragment_activity_estate_details_info_tvHouseType)
    TextView homeFragmentActivityEstateDetailsInfoTvHouseType;
    @InjectView(R.id.home_fragment_activity_estate_details_info_tvBuildingType)
    TextView homeFragmentActivityEstateDetailsInfoTvBuildingType;
    @InjectView(R.id.home_fragment_activity_estate_details_info_tvAveragePrice)
    TextView homeFragmentActivityEstateDetailsInfoTvAveragePrice;
    @InjectView(R.id.home_fragment_activity_estate_details_info_tvAllSecondaryValue)
    TextView homeFragmentActivityEstateDetailsInfoTvAllSecondaryValue;
    @InjectView(R.id.home_fragment_activity_estate_details_info_tvSecondaryHistoryValue)
    TextView homeFragmentActivityEstateDetailsInfoTvSecondaryHistoryValue;
    @InjectView(R.id.home_fragment_activity_estate_details_info_tvRent)
    TextView homeFragmentActivityEstateDetailsInfoTvRent;
    @InjectView(R.id.home_fragment_activity_estate_details_info_tvDomainDesc)
    TextView homeFragmentActivityEstateDetailsInfotvDomainDesc;
    @InjectView(R.id.home_fragment_activity_estate_details_info_tvAddress)
    TextView homeFragmentActivityEstateDetailsInfotvAddress;
    @InjectView(R.id.home_fragment_activity_estate_details_info_tvMap)
    TextView homeFragmentActivityEstateDetailsInfoTvMap;
    @InjectView(R.id.home_fragment_activity_estate_details_info_tvYouZhiFang_view)
    ListViewForScrollViews homeFragmentActivityEstateDetailsInfoTvYouZhiFangView;
    @InjectView(R.id.home_fragment_activity_estate_details_info_tvfindjingjiren_view)
    ListViewForScrollViews homeFragmentActivityEstateDetailsInfoTvfindjingjirenView;
    @InjectView(R.id.home_fragment_activity_estate_details_info_tvNearData_view)
    ListViewForScrollViews homeFragmentActivityEstateDetailsInfoTvNearDataView;

    /**
     * Kept so the anonymous listeners and callbacks below can start activities and show toasts.
     */
    private Context mContext;
    private AbActivity mAbActivity;
    /**
     * Read from the launching intent and sent with every request; while it stays empty, onCreate
     * sends no request at all.
     */
    private String domain_no = "";
    /**
     * Filled by showVillage and used in list titles and the map label; until the detail arrives,
     * titles start with an empty name, for example "的二手房".
     */
    private String domain_name = "";
    /**
     * Both coordinates hold the eight-decimal strings made in showVillage and are passed to the
     * surrounding-facilities map; they stay empty if the detail has not loaded or the parse threw.
     */
    private String longitude_x = "";
    private String latitude_y = "";
    /** Null until the detail is shown; share reads it inside a catch. */
    private Village mVillage = null;
    /** The estate's agents from VillageInfo/findjingjiren, listed on the page and in the dialog. */
    private ArrayList<House> mManagers = new ArrayList<House>();
    /**
     * Photo paths from the detail reply; the page counter divides by its size.
     */
    private ArrayList<String> album_pno = null;
    /**
     * Thumbnail for sharing: either delivered by the image listener in showVillage or made from
     * the no-picture resource scaled by 0.2.
     */
    private Bitmap shareBitmap = null;
    /** Follow state from c_d_no: true sends the cancel call, false the follow call. */
    private boolean focusedState = false;

    /** Hands the decoded reply of one call to the main thread. */
    private interface JsonHandler {
        /**
         * Runs on the main thread, inside a catch in post, so an exception thrown here is printed
         * rather than raised.
         */
        void onJson(String json);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.inject, and initToolbar and initViews come
        // after inject because they use the injected views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_estate_details_info);
        ActivityManager.getInstance().pushOneActivity(this);
        mContext = this;
        mAbActivity = new AbActivity(mContext);
        ButterKnife.inject(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        initToolbar();
        initViews();
        Intent intent = getIntent();
        // A missing extra leaves domain_no as "", so the guard below skips all loading.
        if (intent.getExtras() != null && intent.getStringExtra("domain_no") != null) {
            domain_no = intent.getStringExtra("domain_no");
        }
        // The five requests are independent and may answer in any order; each fills only its own
        // section.
        if (!domain_no.equals("")) {
            villageInfoFindData();
            villageInfoGetVillageDeal();
            villageInfoFindList(NetworkManager.Uri_VillageInfo_findErshoufangData);
            villageInfoFindList(NetworkManager.Uri_VillageInfo_findjingjiren);
            villageInfoFindNearData();
        }
    }

    private void initToolbar() {
        setSupportActionBar(mToolbar);
        textViewToolbarTitle.setVisibility(View.VISIBLE);
        getSupportActionBar().setHomeButtonEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mToolbar.setVisibility(View.VISIBLE);
        textViewToolbarTitle.setText("小区详情");
        // The navigation arrow just finishes this activity, returning to whatever opened it.
        mToolbar.setNavigationIcon(R.mipmap.home_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initViews() {
        // The image pager is three quarters of the screen width high, as on the house details.
        homeFragmentActivityEstateDetailsInfoImgPager.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, FNConfig.SCREEN_WIDTH / 4 * 3));
        homeFragmentActivityEstateDetailsInfoImgPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Positions start at 0, so the second page shows "2/5" for five photos.
                homeFragmentActivityEstateDetailsInfoTvRecordHouseImg.setText((position + 1) + "/" + album_pno.size());
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
                // While a page is moving, the pager's ancestors are told not to intercept touch
                // events, so an enclosing scrolling view does not take over a horizontal swipe.
                homeFragmentActivityEstateDetailsInfoImgPager.getParent().requestDisallowInterceptTouchEvent(true);
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
        // The three lists fill after the page is laid out. A list that could take focus then would
        // get it (an app of target SDK 22 is given the first view that becomes focusable) and scroll
        // the page down to it, so they are made non-focusable and the page opens at its top.
        homeFragmentActivityEstateDetailsInfoTvYouZhiFangView.setFocusable(false);
        homeFragmentActivityEstateDetailsInfoTvfindjingjirenView.setFocusable(false);
        homeFragmentActivityEstateDetailsInfoTvNearDataView.setFocusable(false);
        // 优质房: a row opens the second-hand detail.
        homeFragmentActivityEstateDetailsInfoTvYouZhiFangView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows come from EstateOrderRecordAdapter, whose items are House objects carrying
                // the trade and house ids the detail screen needs.
                House house = (House) parent.getAdapter().getItem(position);
                Intent intent = new Intent(mContext, SecondHandHouseDetailsInfoActivity.class);
                intent.putExtra("trade_id", house.getTrade_id());
                intent.putExtra("house_no", house.getHouse_no());
                startActivity(intent);
            }
        });
        // 经纪人: a row opens the agent card.
        homeFragmentActivityEstateDetailsInfoTvfindjingjirenView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, ManagerCardActivity.class);
                // The agent adapter was given mManagers itself, so a row position indexes the same
                // list.
                intent.putExtra("uid", mManagers.get(position).getUid());
                startActivity(intent);
            }
        });
        // 周边小区: a row opens that estate.
        homeFragmentActivityEstateDetailsInfoTvNearDataView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, EstateDetailsInfoActivity.class);
                // Opens another instance of this activity for the nearby estate, stacked on top of
                // this one.
                intent.putExtra("domain_no", ((Village) parent.getAdapter().getItem(position)).getDomain_no());
                startActivity(intent);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware menu key is consumed, so it opens nothing here.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /*******底部咨询经纪人**********/
    @OnClick(R.id.home_fragment_activity_village_details_info_bottom_iv_consultingAgent)
    void consultingAgent() {
        // mManagers is empty until the agent list reply arrives, or if that reply failed, so an
        // early tap only shows "暂无经纪人".
        if (mManagers.size() == 0) {
            mAbActivity.showToast(mContext, "暂无经纪人");
            return;
        }
        final ManagerlistDialog dialog = new ManagerlistDialog(mContext, R.style.activity_no_style);
        View view = LayoutInflater.from(mContext).inflate(R.layout.home_secondhandhouse_managerlist_dialog, null);
        dialog.showDialog(view, 0, 0);
        // The dialog window is stretched to the full screen size from FNConfig, after showDialog,
        // so it covers the page.
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        p.height = FNConfig.SCREEN_HEIGHT;
        p.width = FNConfig.SCREEN_WIDTH;
        dialog.getWindow().setAttributes(p);
        ListView lvManagerList = (ListView) view.findViewById(R.id.lvManagerList);
        FrameLayout mainLayout = (FrameLayout) view.findViewById(R.id.main_layout);
        // Tapping the dialog's outer frame closes it.
        mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ManagerListAdapter mManagerListAdapter = new ManagerListAdapter(mContext);
        lvManagerList.setAdapter(mManagerListAdapter);
        // Uses the same shared mManagers list and the same "小区" label as the agent list on the
        // page.
        mManagerListAdapter.setListDate(mManagers, "小区");
        mManagerListAdapter.notifyDataSetChanged();
        lvManagerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, ManagerCardActivity.class);
                // The card opens first, then the dialog is dismissed, so going back returns to the
                // page without the dialog.
                intent.putExtra("uid", mManagers.get(position).getUid());
                startActivity(intent);
                dialog.dismiss();
            }
        });
    }

    /*******底部关注：登录后关注或取消关注小区***********/
    @OnClick(R.id.home_fragment_activity_village_details_info_bottom_iv_focus)
    void setFocus() {
        // A user who is not logged in is sent to LoginActivity, and nothing is posted.
        if (!mAbActivity.abSharedPreferences.getBoolean(FNConfig.KEY_FANGNICE_LOGIN, false)) {
            startActivity(new Intent(mContext, LoginActivity.class));
            return;
        }
        // Disabled to block a second tap while the request runs; the handler below, or post's
        // no-network and failure paths, enable it again.
        ivFocus.setClickable(false);
        RequestBody formBody = new FormEncodingBuilder()
                .add("uid", mAbActivity.abSharedPreferences.getString(FNConfig.KEY_PERSONAL_ID, ""))
                .add("DNO", domain_no)
                .build();
        // focusedState chooses the endpoint: true posts the cancel-collection call and false posts
        // the collect call, both with the same uid and DNO form.
        post(focusedState ? NetworkManager.Uri_HouseCollection_UpdataDomainCollection : NetworkManager.Uri_HouseCollection_executeDomainData, formBody, new JsonHandler() {
            @Override
            public void onJson(String json) {
                UserExcuteDataRes res = JSONUtils.fromJson(json, UserExcuteDataRes.class);
                if (res != null && res.getStatus() == 0 && "1".equals(res.getRes())) {
                    // The message is chosen before focusedState flips, so it names the action that
                    // just succeeded. For example, a false state shows "关注成功" and then becomes
                    // true with the followed icon.
                    mAbActivity.showToast(mContext, focusedState ? "取消关注成功" : "关注成功");
                    focusedState = !focusedState;
                    ivFocus.setImageResource(focusedState ? R.mipmap.focused_icon : R.mipmap.secondhand_focus);
                } else {
                    mAbActivity.showToast(mContext, focusedState ? "取消关注失败" : "关注失败,请稍后重试");
                }
                // Enabled again whether the call succeeded or failed, so the user can retry.
                ivFocus.setClickable(true);
            }
        });
    }

    /*******底部分享***********/
    @OnClick(R.id.home_fragment_activity_village_details_info_bottom_iv_share)
    void share() {
        // Sharing needs the detail fields, so taps before the detail reply arrives do nothing.
        if (mVillage == null) {
            return;
        }
        try {
            CustomShareBoard shareBoard = new CustomShareBoard(mContext);
            shareBoard.showAtLocation(ivShare, Gravity.BOTTOM, 0, 0);
            String shareFriendsTitle = "优居房讯";
            // For example "示例小区 均价18000元/㎡ 雁塔区示例路1号".
            String shareFriendsDescription = mVillage.getDomain_name() + " 均价" + mVillage.getSale_avg() + "元/㎡ " + mVillage.getDomain_address();
            // The shared link is the estate's mobile web page, ending with domain_no.
            String shareFriendsWebUrl = "http://m.housing.example/m/xiaoqudetail/" + domain_no;
            shareBoard.setShareFriendsTitle(shareFriendsTitle);
            shareBoard.setShareFriendsDescription(shareFriendsDescription);
            shareBoard.setShareFriendsPath(shareBitmap);
            shareBoard.setShareFriendsWebUrl(shareFriendsWebUrl);
            shareBoard.setShareFriendsQuanTitle(shareFriendsTitle);
            shareBoard.setShareFriendsQuanDescription(shareFriendsDescription);
            shareBoard.setShareFriendsQuanWebUrl(shareFriendsWebUrl);
            // The cut text adds the description with HTML removed under the one-line summary.
            shareBoard.setShareCutDescription(shareFriendsDescription + "\n" + AbStrUtil.getHtml2Text(mVillage.getDomain_desc()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*******该小区二手房**********/
    @OnClick(R.id.home_fragment_activity_estate_details_info_tvAllSecondaryValue)
    void home_fragment_activity_estate_details_info_tvAllSecondaryValue() {
        // The three count rows open the same list screen, differing only in the type code (10001
        // listings, 10002 deals, 10003 rentals) and the title.
        openOrderRecordList(10001, domain_name + "的二手房");
    }

    /*******小区成交记录**********/
    @OnClick(R.id.home_fragment_activity_estate_details_info_tvSecondaryHistoryValue)
    void home_fragment_activity_estate_details_info_tvSecondaryHistoryValue() {
        openOrderRecordList(10002, "小区成交记录");
    }

    /*******该小区在租房源**********/
    @OnClick(R.id.home_fragment_activity_estate_details_info_tvRent)
    void home_fragment_activity_estate_details_info_tvRent() {
        openOrderRecordList(10003, domain_name + "在租房源");
    }

    /**
     * Passes domain_no, the type code and the title as extras to EstateOrderRecordListActivity.
     */
    private void openOrderRecordList(int house_type, String title_name) {
        Intent intent = new Intent(mContext, EstateOrderRecordListActivity.class);
        intent.putExtra("domain_no", domain_no);
        intent.putExtra("house_type", house_type);
        intent.putExtra("title_name", title_name);
        startActivity(intent);
    }

    /*******小区周边配套**********/
    @OnClick(R.id.home_fragment_activity_estate_details_info_layoutMap)
    void homeFragmentActivityEstateDetailsInfoLayoutMap() {
        Intent intent = new Intent(mContext, HouseMapPeripheralActivity.class);
        intent.putExtra("longitude_x", longitude_x);
        intent.putExtra("latitude_y", latitude_y);
        startActivity(intent);
    }

    /**
     * Posts one form and hands the decoded reply, with "result":"" and "album_pno":"" made empty
     * arrays, to the handler on the main thread. Without a network only a toast is shown.
     */
    private void post(String url, RequestBody formBody, final JsonHandler handler) {
        // Every request passes this check, so the four calls other than the detail each show this
        // toast when the network is down.
        if (!mAbActivity.mNetword.isNetworkConnected()) {
            Toast.makeText(mContext, getResources().getString(R.string.noNetworks), Toast.LENGTH_SHORT).show();
            // Re-enabled because setFocus disables the button before it calls post.
            ivFocus.setClickable(true);
            return;
        }
        try {
            // A failure to build the request is caught below, and then nothing is sent.
            Request request = mAbActivity.changeRequest(url, formBody);
            OkHttpUtil.enqueue(request, new Callback() {
                @Override
                public void onFailure(Request request, IOException e) {
                    mAbActivity.LogI(request.urlString() + " 失败  =  " + e);
                    mAbActivity.showToastFailure(mContext, e.toString());
                    // OkHttp calls back on a worker thread, so the view update is posted to the
                    // main looper.
                    new Handler(mContext.getMainLooper()).post(new Runnable() {
                        public void run() {
                            ivFocus.setClickable(true);
                        }
                    });
                }

                @Override
                public void onResponse(Response response) throws IOException {
                    // The body is read and rewritten on the worker thread. A list field sent as an
                    // empty string is replaced by an empty array, so that {"result":""} becomes
                    // {"result":[]} and decodes as a list with no rows instead of as text.
                    final String json = AbStrUtil.decodeUnicode(response.body().string())
                            .replace("\"result\":\"\"", "\"result\":[]")
                            .replace("\"album_pno\":\"\"", "\"album_pno\":[]")
                            .replace("\"facility_others\":\"\"", "\"facility_others\":[]");
                    // Handlers touch views, so they run on the main thread.
                    new Handler(mContext.getMainLooper()).post(new Runnable() {
                        public void run() {
                            // Catching here keeps an exception inside a handler, such as a bad
                            // coordinate in showVillage, from escaping the main-thread callback.
                            try {
                                handler.onJson(json);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            });
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /******小区详情***********/
    private void villageInfoFindData() {
        // Only the detail call shows the no-network panel and removes the loading overlay; the
        // other calls rely on post's toast.
        if (!mAbActivity.mNetword.isNetworkConnected()) {
            noNetWork.setVisibility(View.VISIBLE);
            bgLoading.setVisibility(View.GONE);
            return;
        }
        // The logged-in id is sent as user_id (empty when logged out), and the reply's c_d_no then
        // tells showVillage whether this user follows the estate.
        RequestBody formBody = new FormEncodingBuilder()
                .add("user_id", mAbActivity.abSharedPreferences.getString(FNConfig.KEY_PERSONAL_ID, ""))
                .add("id", domain_no)
                .build();
        post(NetworkManager.Uri_VillageInfo_findData, formBody, new JsonHandler() {
            @Override
            public void onJson(String json) {
                // The panel is hidden first and shown again only when the reply is unusable: null,
                // a non-zero status or no result list.
                noNetWork.setVisibility(View.GONE);
                GetEstateRes res = JSONUtils.fromJson(json, new TypeToken<GetEstateRes>() {});
                // A valid reply with an empty list shows the no-data panel instead.
                if (res == null || res.getStatus() != 0 || res.getResult() == null) {
                    noNetWork.setVisibility(View.VISIBLE);
                } else if (res.getResult().size() == 0) {
                    noData.setVisibility(View.VISIBLE);
                }
                // The fade runs before the fields are filled, so a bad coordinate below still
                // clears the loading overlay.
                AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
                alphaAnimation.setDuration(500);
                alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        bgLoading.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                bgLoading.startAnimation(alphaAnimation);
                // Only the first row of the result list is shown.
                if (res != null && res.getResult() != null && res.getResult().size() > 0) {
                    showVillage(res.getResult().get(0));
                }
            }
        });
    }

    private void showVillage(Village village) {
        // mVillage is set first, so sharing works even if a later step in this method throws.
        mVillage = village;
        domain_name = village.getDomain_name();
        textViewToolbarTitle.setText(domain_name);
        /***小区图片***/
        album_pno = AbStrUtil.getNewList(village.getAlbum_pno());
        if (album_pno != null && album_pno.size() > 0) {
            ArrayList<View> views = new ArrayList<View>();
            // One empty ImageView per photo; the adapter receives the views together with the
            // paths.
            for (int i = 0; i < album_pno.size(); i++) {
                views.add(new ImageView(mContext));
            }
            homeFragmentActivityEstateDetailsInfoImgPager.setAdapter(new EstateDetailsInfoImageAdapter(views, album_pno));
            homeFragmentActivityEstateDetailsInfoTvRecordHouseImg.setVisibility(View.VISIBLE);
            homeFragmentActivityEstateDetailsInfoTvRecordHouseImg.setText(1 + "/" + album_pno.size());
            AbImageUtil mAbImageUtil = new AbImageUtil();
            // The first photo is the source for the share thumbnail, which reaches shareBitmap
            // through the listener.
            AbImageUtil.getBitmapFormURL(album_pno.get(0), 1, 80, 80);
            mAbImageUtil.setOnImageUtilsListener(new AbImageUtil.OnImageUtilsListener() {
                @Override
                public void backBitmap(Bitmap bt) {
                    shareBitmap = bt;
                }
            });
        } else {
            homeFragmentActivityEstateDetailsInfoTvRecordHouseImg.setVisibility(View.GONE);
            homeFragmentActivityEstateDetailsInfoRelTop.setBackgroundColor(Color.parseColor("#E5F2FD"));
            // With no photos, the top area gets a plain background colour and sharing uses the
            // bundled no-picture image at 0.2 scale.
            shareBitmap = AbImageUtil.scaleImg(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.share_no_pic), 0.2f);
        }
        //是否已关注
        focusedState = !AbStrUtil.isEmpty(village.getC_d_no());
        ivFocus.setImageResource(focusedState ? R.mipmap.focused_icon : R.mipmap.secondhand_focus);
        // Empty text fields show "暂无". The units are appended even then, so an empty price reads
        // "暂无元/㎡".
        homeFragmentActivityEstateDetailsInfoTvAveragePrice.setText(orNone(village.getSale_avg()) + "元/㎡");
        homeFragmentActivityEstateDetailsInfotvAddress.setText(orNone(village.getDomain_address()));
        homeFragmentActivityEstateDetailsInfoTvPropertyFee.setText(orNone(village.getTene_cost()));
        homeFragmentActivityEstateDetailsInfoTvBuliDevelopers.setText(orNone(village.getBulid_developers()));
        homeFragmentActivityEstateDetailsInfoTvBuildingNumber.setText(orNone(village.getBuilds_count()));
        homeFragmentActivityEstateDetailsInfoTvHouseTotal.setText(orNone(village.getHouse_count()));
        homeFragmentActivityEstateDetailsInfoTvPlotRatio.setText(orNone(village.getPlot_ratio()));
        homeFragmentActivityEstateDetailsInfoTvBuildingYear.setText(orNone(village.getBuild_year()) + "年");
        homeFragmentActivityEstateDetailsInfoTvGreeningRate.setText(orNone(village.getGreening_rate()));
        homeFragmentActivityEstateDetailsInfoTvHouseType.setText(orNone(village.getHouse_application()));
        homeFragmentActivityEstateDetailsInfoTvBuildingType.setText(orNone(village.getCons_structure()));
        homeFragmentActivityEstateDetailsInfotvDomainDesc.setText(Html.fromHtml(orNone(village.getDomain_desc())));
        homeFragmentActivityEstateDetailsInfoTvMap.setText(domain_name + "  周边配套设施");
        // The three count rows: listings, deals and rentals of this estate.
        homeFragmentActivityEstateDetailsInfoTvAllSecondaryValue.setText(Html.fromHtml("共 <font color=\"#FF0000\">" + orZero(village.getSaleNum()) + "</font> 套"));
        homeFragmentActivityEstateDetailsInfoTvSecondaryHistoryValue.setText(Html.fromHtml("共 <font color=\"#FF0000\">" + orZero(village.getDeal_num()) + "</font> 套"));
        homeFragmentActivityEstateDetailsInfoTvRent.setText(Html.fromHtml("共 <font color=\"#FF0000\">" + orZero(village.getRentNum()) + "</font> 套"));
        // A non-numeric coordinate throws here and leaves the static map empty.
        DecimalFormat df = new DecimalFormat("###.00000000");
        // The coordinates are reformatted to eight decimals, so "108.95" becomes "108.95000000"; a
        // value below 1 has no leading zero, so 0.5 gives ".50000000".
        longitude_x = df.format(Double.valueOf(village.getLongitude_x()));
        latitude_y = df.format(Double.valueOf(village.getLatitude_y()));
        // The static map image is as wide as the screen in scaled units (for example 1080 and 3
        // give 360) and 260 high, centred on the estate with a marker labelled with its name.
        mWebView.loadUrl("http://api.map.baidu.com/staticimage?center=" + longitude_x + "," + latitude_y + "&width=" + (int) (FNConfig.SCREEN_WIDTH / FNConfig.SCREEN_SCALE) + "&height=260&zoom=15&markers=" + longitude_x + "," + latitude_y + "&markerStyles=l," + domain_name);
        mWebView.setFocusable(false);
    }

    /**
     * Substitutes "暂无" for an empty value so that blank fields are not shown.
     */
    private static String orNone(String s) {
        return AbStrUtil.isEmpty(s) ? "暂无" : s;
    }

    /**
     * Substitutes "0" for an empty count so the count rows always show a number.
     */
    private static String orZero(String s) {
        return AbStrUtil.isEmpty(s) ? "0" : s;
    }

    /******小区成交趋势***********/
    private void villageInfoGetVillageDeal() {
        // The deal chart is requested by domain_no alone, with no paging.
        RequestBody formBody = new FormEncodingBuilder().add("domain_no", domain_no).build();
        post(NetworkManager.Uri_VillageInfo_getVillageDeal, formBody, new JsonHandler() {
            @Override
            public void onJson(String json) {
                HouseInfoGetVillageDeal res = JSONUtils.fromJson(json, new TypeToken<HouseInfoGetVillageDeal>() {});
                // Any unusable or empty reply hides the chart rather than drawing empty axes.
                if (res == null || res.getStatus() != 0 || res.getResult() == null || res.getResult().size() == 0) {
                    lineChart02View.setVisibility(View.GONE);
                    return;
                }
                ArrayList<VillageDeal> result = res.getResult();
                // The four values returned by axisBounds are passed in order as the first four
                // numeric arguments of setTuView.
                int[] bounds = AbEstateVillageDealChartView.axisBounds(result);
                lineChart02View.setVisibility(View.VISIBLE);
                // The axis labels and series names are units of sets (套) and price (元), with
                // series for deal count (成交套数) and average deal price (成交均价).
                lineChart02View.setTuView(result, bounds[0], bounds[1], bounds[2], bounds[3], 4, 4, "", "套", "元", true, "成交套数", "成交均价");
                lineChart02View.setBackgroundColor(Color.WHITE);
                lineChart02View.setTitleName("小区成交房源趋势");
                // postInvalidate requests a redraw, so the chart is drawn with the data just set.
                lineChart02View.postInvalidate();
            }
        });
    }

    /******小区优质二手房 / 小区经纪人: both reply with House rows***********/
    private void villageInfoFindList(final String url) {
        // Asks for page 1 with up to five rows; the same form serves both list endpoints.
        RequestBody formBody = new FormEncodingBuilder()
                .add("domain_no", domain_no)
                .add("pg", "1")
                .add("pageSize", "5")
                .build();
        post(url, formBody, new JsonHandler() {
            @Override
            public void onJson(String json) {
                MapGetCountRes res = JSONUtils.fromJson(json, new TypeToken<MapGetCountRes>() {});
                if (res == null || res.getStatus() != 0 || res.getResult() == null) {
                    return;
                }
                // The URL passed in selects the branch. Any URL other than the second-hand one is
                // treated as the agent list.
                if (url.equals(NetworkManager.Uri_VillageInfo_findErshoufangData)) {
                    EstateOrderRecordAdapter adapter = new EstateOrderRecordAdapter(mContext, 10001);
                    adapter.setListData(res.getResult());
                    homeFragmentActivityEstateDetailsInfoTvYouZhiFangView.setAdapter(adapter);
                } else {
                    // Replacing mManagers makes the new agents visible to the consult button and
                    // to both row-click handlers.
                    mManagers = res.getResult();
                    ManagerListAdapter adapter = new ManagerListAdapter(mContext);
                    adapter.setListDate(mManagers, "小区");
                    homeFragmentActivityEstateDetailsInfoTvfindjingjirenView.setAdapter(adapter);
                }
            }
        });
    }

    /******周边小区***********/
    private void villageInfoFindNearData() {
        // The nearby-estates request also asks for the first page of five rows.
        RequestBody formBody = new FormEncodingBuilder()
                .add("domain_no", domain_no)
                .add("pg", "1")
                .add("pageSize", "5")
                .build();
        post(NetworkManager.Uri_VillageInfo_findNearData, formBody, new JsonHandler() {
            @Override
            public void onJson(String json) {
                GetEstateRes res = JSONUtils.fromJson(json, new TypeToken<GetEstateRes>() {});
                // With no usable rows, only the section heading is hidden; the list simply gets no
                // adapter.
                if (res == null || res.getStatus() != 0 || res.getResult() == null || res.getResult().size() == 0) {
                    homeFragmentActivityEstateDetailsInfoTvNearData.setVisibility(View.GONE);
                    return;
                }
                // Rows are Village objects, which the row-click handler reads for their domain_no.
                EstateListAdapter adapter = new EstateListAdapter(mContext);
                adapter.setListData(res.getResult());
                homeFragmentActivityEstateDetailsInfoTvNearDataView.setAdapter(adapter);
            }
        });
    }
}
