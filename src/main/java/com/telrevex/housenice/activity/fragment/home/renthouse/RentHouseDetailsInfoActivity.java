/*
 * Shows one rental listing and the actions around it. onCreate reads trade_id and house_no from
 * the intent and starts asynchronous OkHttp requests for the listing details, its first agent
 * comment and its viewing record. Each callback parses the reply and passes the result to a
 * UiThreadLoad... method, which builds a Handler on the main looper and sends it one empty
 * message, so views change only on the main thread. Loading the details fills the shared fields
 * mHouse, domain_name, domain_no, rent_listing, the coordinates and focused_state, and starts two
 * count queries. The click handlers for agents, sharing, the map, nearby listings and following
 * read those fields.
 */
package com.telrevex.housenice.activity.fragment.home.renthouse;

import ab.activity.AbActivity;
import ab.activity.ActivityManager;
import ab.net.JSONUtils;
import ab.net.NetworkManager;
import ab.net.OkHttpUtil;
import ab.net.model.Comment;
import ab.net.model.House;
import ab.net.request.HouseCollectionExecuteDataReq;
import ab.net.request.RentHouseFindDataReq;
import ab.net.response.GetCommentRes;
import ab.net.response.GetHouseInfoRes;
import ab.net.response.GetReserveRes;
import ab.net.response.MapGetCountRes;
import ab.net.response.UserExcuteDataRes;
import ab.util.AbImageUtil;
import ab.util.AbStrUtil;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.util.Log;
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
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.easemob.utils.CommonUtils;
import com.google.gson.reflect.TypeToken;
import com.telrevex.housenice.FNConfig;
import com.telrevex.housenice.R;
import com.telrevex.housenice.activity.fragment.home.houseonmap.HouseMapPeripheralActivity;
import com.telrevex.housenice.activity.fragment.home.housingestate.EstateOrderRecordListActivity;
import com.telrevex.housenice.activity.fragment.home.manager.ManagerCardActivity;
import com.telrevex.housenice.activity.fragment.home.manager.ManagerlistDialog;
import com.telrevex.housenice.activity.fragment.home.secondhandhouse.HouseEvaluateListActivity;
import com.telrevex.housenice.activity.fragment.home.secondhandhouse.adapter.ManagerListAdapter;
import com.telrevex.housenice.activity.fragment.home.secondhandhouse.adapter.SecondHandHouseDetailsInfoImageAdapter;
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
import java.util.List;

/**
 * 租房房源详情
 */

public class RentHouseDetailsInfoActivity extends AppCompatActivity {
    @InjectView(R.id.home_fragment_activity_renthouse_details_info_imgPager)
    ViewPager homeFragmentActivityRenthouseDetailsInfoImgPager;
    @InjectView(R.id.home_fragment_activity_renthouse_details_info_tvRecordHouseImg)
    TextView homeFragmentActivityRenthouseDetailsInfoTvRecordHouseImg;
    @InjectView(R.id.home_fragment_activity_renthouse_details_info_relTop)
    RelativeLayout homeFragmentActivityRenthouseDetailsInfoRelTop;
    @InjectView(R.id.home_fragment_home_renthouse_details_info_tvAgentRoomReview)
    TextView home_fragment_home_renthouse_details_info_tvAgentRoomReview;
    @InjectView(R.id.home_fragment_home_renthouse_details_info_tvEstateRenting)
    TextView homeFragmentHomeRenthouseDetailsInfoTvEstateRenting;
    @InjectView(R.id.home_fragment_home_renthouse_details_info_tvSamePriceHouse)
    TextView homeFragmentHomeRenthouseDetailsInfoTvSamePriceHouse;
    @InjectView(R.id.home_fragment_home_renthouse_details_info_tvEstateRentingCount)
    TextView homeFragmentHomeRenthouseDetailsInfoTvEstateRentingCount;
    @InjectView(R.id.home_fragment_home_renthouse_details_info_tvSamePriceHouseCount)
    TextView homeFragmentHomeRenthouseDetailsInfoTvSamePriceHouseCount;
    @InjectView(R.id.home_fragment_home_renthouse_details_info_tvMap)
    TextView homeFragmentHomeRenthouseDetailsInfoTvMap;
    @InjectView(R.id.home_fragment_home_renthouse_details_info_relEstateRenting)
    RelativeLayout homeFragmentHomeRenthouseDetailsInfoRelEstateRenting;
    @InjectView(R.id.home_fragment_home_renthouse_details_info_relSamePriceHouse)
    RelativeLayout homeFragmentHomeRenthouseDetailsInfoRelSamePriceHouse;
    @InjectView(R.id.toolbar)
    Toolbar mToolbar;
    @InjectView(R.id.text_view_toolbar_title)
    TextView mToolBarTextView;
    /**
     * This context is the activity itself, so getMainLooper on it gives the looper that every
     * UiThreadLoad... Handler posts to.
     */
    private Context mContext;
    /**
     * The helper supplies logging, toasts, the loading dialog, the network check, shared
     * preferences and the request builders that every network method here relies on.
     */
    private AbActivity mAbActivity;
    /**
     * A new adapter is built each time the agent dialog opens, so this field only ever refers to
     * the most recent dialog's list.
     */
    private ManagerListAdapter mManagerListAdapter;
    /**
     * Filled from the loaded listing by the details handler. Until then it is empty, so
     * estateRenting before a load sends a title with no estate prefix and an empty domain_no.
     */
    private String domain_name = "";
    private String domain_no = "";
    /**
     * Starts as "0", so samePriceHouse before a load parses it to 0.0 and sends the range
     * "0.0b0.0". After a load it holds the listing's rent exactly as the server sent it.
     */
    private String rent_listing = "0";
    /**
     * trade_id and house_no are overwritten from the intent extras only when a Bundle is present.
     * getStringExtra returns null for a missing key, and the equals checks in onCreate then throw
     * into its catch, so none of the requests that depend on that key are sent.
     */
    private String trade_id = "";
    private String house_no = "";
    /**
     * The details handler formats both coordinates to eight decimals. assistantFacilities sends
     * them to the map screen, as empty strings if no details have loaded.
     */
    private String longitude_x = "";
    private String latitude_y = "";
    /**
     * Null until the details reply holds at least one house. showAgentsList and toShare test it
     * first, so both do nothing useful before loading has finished.
     */
    private House mHouse = null;
    /**
     * A one-element list built when the agent dialog opens. The dialog's item-click listener
     * indexes into it by row position.
     */
    private ArrayList<House> mHouses = null;
    /**
     * The share thumbnail. It is set from the first album image through the image listener, or
     * from a scaled placeholder when the listing has no images, and it stays null if sharing
     * happens before either has run.
     */
    private Bitmap shareBitmap = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView has to come before ButterKnife.inject and initToolbar, because both look
        // up views in the inflated layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_rent_details_info);
        //进行activity管理
        ActivityManager mam = ActivityManager
                .getInstance();
        // Registers this screen with the singleton from ab.activity, which is a different class
        // from the platform's ActivityManager.
        mam.pushOneActivity(RentHouseDetailsInfoActivity.this);

        // Binds every @InjectView field and @OnClick method. initToolbar and initViews dereference
        // injected views, so they must run after this line.
        ButterKnife.inject(this);
        mContext = this;
        // A new helper per activity, tied to this context. It is created before the intent checks,
        // so the log call in the null-intent branch can use it.
        mAbActivity = new AbActivity(mContext);
        //透明状态栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        Intent intent = getIntent();
        // With no intent, neither the toolbar nor the views are set up and no request is sent, so
        // the screen keeps its layout defaults.
        if (intent == null) {
            mAbActivity.LogI("intent is null");
        } else {
            // If there are no extras, trade_id and house_no keep their initial empty values, so
            // both guards below skip their requests.
            if (intent.getExtras() != null) {
                trade_id = intent.getStringExtra("trade_id");
                house_no = intent.getStringExtra("house_no");
            }
            initToolbar();
            initViews();
            // The details and comment requests need trade_id and the viewing-record request needs
            // house_no, so each guard is checked on its own. The user id comes from preferences
            // and falls back to an empty string when none is stored.
            try {
                if (!trade_id.equals("")) {
                    // Asks for the details with the stored personal id. houseInfofindData shows
                    // the loading dialog and the offline fallback.
                    houseInfofindData(mAbActivity.abSharedPreferences
                            .getString(FNConfig.KEY_PERSONAL_ID, ""), trade_id);
                    // Page 1 with a page size of 1, so at most one comment comes back and is shown
                    // in the review section.
                    houseInfoGetComment(trade_id, "1", "1");
                }

                if (!house_no.equals("")) {
                    // Page 1 with a page size of 1. Only the page count of the reply is read.
                    houseInfoGetReserve(house_no, "1", "1");
                }
            } catch (Exception e) {
                // Every network method here declares throws Exception. This catch logs any such
                // failure, and onCreate then returns with the screen still in its loading state.
                e.printStackTrace();
            }
        }
    }

    /**
     * The custom TextView carries the title because the built-in title display is turned off. The
     * details handler later changes this text to the estate name and layout.
     */
    private void initToolbar() {
        // 首先要在setContentView(layoutResID);方法执行后执行
        setSupportActionBar(mToolbar);
        mToolBarTextView.setVisibility(View.VISIBLE);
        // setSupportActionBar must have run first, otherwise getSupportActionBar returns null
        // here.
        getSupportActionBar().setHomeButtonEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mToolbar.setVisibility(View.VISIBLE);
        // The first title, shown until the details handler replaces it with something like
        // "X2室1厅".
        mToolBarTextView.setText("租房详情");
        mToolbar.setNavigationIcon(R.mipmap.home_back);// 设置返回键图标
        // The back arrow simply finishes this activity. It does not go through the ab.activity
        // stack that onCreate pushed onto.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Sets the image pager's height and its page listener. The listener reads album_pno, which the
     * details handler fills before it attaches any adapter.
     */
    private void initViews() {
        //设置第一个图片默认宽高
        RelativeLayout.LayoutParams sp_params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, FNConfig.SCREEN_WIDTH / 4 * 3);
        homeFragmentActivityRenthouseDetailsInfoImgPager.setLayoutParams(sp_params);

        // setOnPageChangeListener replaces any earlier listener. Here it keeps the "n/N" counter
        // in step with the visible page.
        homeFragmentActivityRenthouseDetailsInfoImgPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Positions start at zero, so the second page shows "2/5" for five images.
                // album_pno is set before the adapter, so it is non-null whenever pages exist.
                homeFragmentActivityRenthouseDetailsInfoTvRecordHouseImg.setText((position + 1) + "/" + album_pno.size());
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
                // 滑动图片时不让父容器拦截触摸事件
                homeFragmentActivityRenthouseDetailsInfoTvRecordHouseImg.getParent().requestDisallowInterceptTouchEvent(true);
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
    }

    //图片轮播
    private ArrayList<String> album_pno = null;
    /**
     * Rebuilt on each details load, with one blank ImageView for each image URL in album_pno.
     */
    private SecondHandHouseDetailsInfoImageAdapter mSecondHandHouseDetailsInfoImageAdapter;
    //是否有图片的记录
    private boolean hasNoImg = false;

    /**
     * Bound to the consult-agent icon. Before the details load it only shows a "no agent" toast.
     * After that it opens a full-screen dialog that lists the single loaded house's agent, and
     * tapping the row opens that agent's card.
     */
    @OnClick(R.id.home_fragment_home_renthouse_details_info_bottom_iv_consultingAgent)
    void showAgentsList() {
        if (mHouse != null) {
            final ManagerlistDialog dialog = new ManagerlistDialog(
                    mContext, R.style.activity_no_style);
            // 引入listDialog主界面
            View view = LayoutInflater.from(mContext).inflate(
                    R.layout.home_secondhandhouse_managerlist_dialog, null);
            // The dialog is shown before its window attributes are read and changed, so the size
            // set below applies to the window already on screen.
            dialog.showDialog(view, 0, 0);

            WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
            // Stretches the dialog to the full screen size stored in FNConfig, so the dimmed frame
            // around the list covers the whole screen.
            p.height = FNConfig.SCREEN_HEIGHT;
            p.width = FNConfig.SCREEN_WIDTH;
            dialog.getWindow().setAttributes(p);

            ListView lvManagerList = (ListView) view.findViewById(R.id.lvManagerList);
            FrameLayout mainLayout = (FrameLayout) view.findViewById(R.id.main_layout);

            // Tapping the outer frame closes the dialog, since it fills the screen outside the
            // list.
            mainLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            mManagerListAdapter = new ManagerListAdapter(mContext);
            lvManagerList.setAdapter(mManagerListAdapter);
            // A fresh list holding only mHouse, so the dialog always has exactly one row. The type
            // label passed to the adapter marks it as a rental.
            mHouses = new ArrayList<House>();
            mHouses.add(mHouse);
            mManagerListAdapter.setListDate(mHouses, "租房");
            mManagerListAdapter.notifyDataSetChanged();

            lvManagerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                    // mHouses is assigned before this listener is attached, so the null check only
                    // matters if the field is cleared later.
                    if (mHouses == null) {
                        return;
                    }
                    // This local mHouse hides the field of the same name. It is the row's house,
                    // read by position from mHouses.
                    House mHouse = mHouses.get(position);
                    //进入 经纪人名片 界面
                    Intent intent = new Intent(mContext, ManagerCardActivity.class);
                    // The agent card is looked up by the uid carried on the house record.
                    intent.putExtra("uid", mHouse.getUid());
                    startActivity(intent);
                    // The dialog closes after the card screen starts, so going back returns to the
                    // details and not to the list.
                    dialog.dismiss();
                }

            });
        } else {
            mAbActivity.showToast(mContext, "暂无经纪人");
        }
    }

    /**
     * Bound to the follow icon. Without a stored login flag it opens the login screen and leaves
     * the icon clickable. Otherwise focused_state decides between cancelling the follow, which
     * sends house_no, and adding it, which sends uid, house_no and trade_id.
     */
    @OnClick(R.id.home_fragment_home_renthouse_details_info_bottom_iv_focus)
    void addFocus() {
        try {
            if (mAbActivity.abSharedPreferences
                    .getBoolean(FNConfig.KEY_FANGNICE_LOGIN, false) == true) {
                // The button stays unclickable until the request ends, so repeated taps cannot
                // send a second request in between.
                ivFocus.setClickable(false);
                // focused_state starts from c_h_no in the details reply and flips only after the
                // server confirms a change, so it records the last confirmed state and not the
                // last tap.
                if (focused_state) {
                    updataHouseCollection(house_no);
                } else {
                    HouseCollectionExecuteDataReq mHouseCollectionExecuteDataReq = new HouseCollectionExecuteDataReq();
                    mHouseCollectionExecuteDataReq
                            .setUid(mAbActivity.abSharedPreferences.getString(
                                    FNConfig.KEY_PERSONAL_ID, ""));
                    mHouseCollectionExecuteDataReq.setHNO(house_no);
                    mHouseCollectionExecuteDataReq.setTrade_id(trade_id);
                    // On every failure path these requests make the icon clickable again. On
                    // success updateUIChangeFocuedType does that and also flips the state.
                    houseCollectionExecuteData(mHouseCollectionExecuteDataReq);
                }

            } else {
                // setClickable(false) sits only in the logged-in branch, so here the icon can
                // still be tapped.
                startActivity(new Intent(mContext, LoginActivity.class));
            }
        } catch (IllegalAccessException e) {
            // Both request methods declare IllegalAccessException, which can come from building
            // the request body.
            e.printStackTrace();
        }
    }

    @OnClick(R.id.home_fragment_home_renthouse_details_info_bottom_iv_share)
    void share() {
        // Share and toShare are split so the click binding stays separate from the work of
        // building the share content.
        toShare();
    }

    private void toShare() {
        // Before the details load there is nothing to share, so the tap is ignored with no
        // message.
        if (mHouse == null) {
            return;
        }
        try {
            CustomShareBoard shareBoard = new CustomShareBoard(mContext);
            // The board is anchored at the bottom of the share icon's window. Its content is set
            // after it is shown.
            shareBoard.showAtLocation(
                    (View) findViewById(R.id.home_fragment_home_renthouse_details_info_bottom_iv_share),
                    Gravity.BOTTOM, 0, 0);

            // 房源属性
            String shareFriendsTitle = "示例家园";
            String rent_listing = mHouse.getRent_listing();
            // A house in estate "X" with 2 rooms, 1 hall, 89 square metres and rent "3000" gives
            // "X2室1厅 89平米 3000元/月".
            String shareFriendsDescription = mHouse.getDomain_name() + mHouse.getRoom_num() + "室"
                    + mHouse.getHall_num() + "厅 " + mHouse.getStructure_area() + "平米 " + rent_listing + "元/月";
            // The link is a fixed prefix plus the loaded listing's trade id, and the same link is
            // set for both share targets below.
            String shareFriendsWebUrl = "http://m.rental.example/m/zufangdetail/" + mHouse.getTrade_id();
            Log.e("shareFriendsWebUrl", shareFriendsWebUrl);

            // 好友
            shareBoard.setShareFriendsTitle(shareFriendsTitle);
            shareBoard.setShareFriendsDescription(shareFriendsDescription);
            // This can still be null if the first image's bitmap has not arrived yet. Only the
            // friends target gets the bitmap.
            shareBoard.setShareFriendsPath(shareBitmap);
            shareBoard.setShareFriendsWebUrl(shareFriendsWebUrl);
            // 朋友圈
            shareBoard.setShareFriendsQuanTitle(shareFriendsTitle);
            shareBoard.setShareFriendsQuanDescription(shareFriendsDescription);
            shareBoard.setShareFriendsQuanWebUrl(shareFriendsWebUrl);


            // 纯文本分享内容：去掉HTML，空格符换成换行
            String shareCutDescription = shareFriendsDescription + "\n"
                    + AbStrUtil.getHtml2Text(mHouse.getTitle());
            // Longest runs are replaced first. Three &nbsp; in a row become one newline before
            // pairs and singles are handled. So "a&nbsp;&nbsp;&nbsp;b" gives "a\nb", not three
            // breaks, and four in a row give two.
            shareCutDescription = shareCutDescription
                    .replaceAll("&nbsp;&nbsp;&nbsp;", "\n")
                    .replaceAll("&nbsp;&nbsp;", "\n")
                    .replaceAll("&nbsp;", "\n");
            // The friends and moments share text does not go through the &nbsp; replacement. Only
            // this cut description does.
            shareBoard.setShareCutDescription(shareCutDescription);

        } catch (Exception e) {
            // Any failure while building the board or its content is logged, and no share content
            // is set after the failing step.
            e.printStackTrace();
        }
    }

    /**
     * Opens the surrounding-facilities map with the formatted coordinates. Before the details load
     * both are empty strings.
     */
    @OnClick(R.id.home_fragment_home_renthouse_details_info_tvMap)
    void assistantFacilities() {
        Intent intent = new Intent(mContext, HouseMapPeripheralActivity.class);
        intent.putExtra("longitude_x", longitude_x);
        intent.putExtra("latitude_y", latitude_y);
        startActivity(intent);
    }

    /**
     * Opens the full review list. It uses trade_id from the intent, so it works even if the
     * details request failed.
     */
    @OnClick(R.id.home_fragment_home_renthouse_details_info_tvAgentRoomReviewLookMore)
    void jingjirenFangping() {
        Intent intent = new Intent(mContext, HouseEvaluateListActivity.class);
        intent.putExtra("trade_id", trade_id);
        // The reviews of a rental come from the rent comments endpoint.
        intent.putExtra("house_type", "rent");
        startActivity(intent);
    }

    /**
     * Lists the other rentals in the same estate, titled with the estate name. It passes the same
     * house_type code 10003 that samePriceHouse uses.
     */
    @OnClick(R.id.home_fragment_home_renthouse_details_info_relEstateRenting)
    void estateRenting() {
        Intent intent = new Intent(mContext, EstateOrderRecordListActivity.class);
        intent.putExtra("title_name", domain_name + "在租房源");
        intent.putExtra("domain_no", domain_no);
        intent.putExtra("house_type", 10003);
        startActivity(intent);
    }

    /**
     * Lists rentals priced within 10% of this one, in the "from" + "b" + "to" format that the
     * count request also uses.
     */
    @OnClick(R.id.home_fragment_home_renthouse_details_info_relSamePriceHouse)
    void samePriceHouse() {
        Intent intent = new Intent(mContext, EstateOrderRecordListActivity.class);
        intent.putExtra("title_name", "同价位房源");
        String rent_price_from = "";
        String rent_price_to = "";
        // For rent "3000", rent_price*0.1 is 300.0, so the extra is "2700.0b3300.0". An empty or
        // null rent leaves both bounds empty and sends just "b".
        if (!AbStrUtil.isEmpty(rent_listing)) {
            // 租金价格区间
            double rent_price = Double.parseDouble(rent_listing);
            rent_price_from = String.valueOf(rent_price - rent_price * 0.1);
            rent_price_to = String.valueOf(rent_price + rent_price * 0.1);
        }
        intent.putExtra("rent_listing", rent_price_from + "b" + rent_price_to);
        intent.putExtra("house_type", 10003);
        startActivity(intent);
    }

    /**
     * The details handler swaps between the scroll view, noData, noNetWork and the bgLoading
     * overlay to show the state of the load.
     */
    @InjectView(R.id.scroll_view)
    ScrollView scrollView;
    /**
     * Shown when the details reply is a list with no houses.
     */
    @InjectView(R.id.noData)
    LinearLayout noData;
    /**
     * Shown when the device is offline, or when the details handler gets a null list from a
     * failure or a bad reply.
     */
    @InjectView(R.id.noNetWork)
    LinearLayout noNetWork;
    /**
     * A loading overlay. Every ending of the details load fades it out over 500 ms and then sets
     * it to GONE.
     */
    @InjectView(R.id.bgLoading)
    LinearLayout bgLoading;

    /**
     * These review views are filled from the first comment by UiThreadLoadGetCommentDataToView.
     */
    @InjectView(R.id.home_fragment_home_renthouse_details_info_tvAgentRoomReviewTitle)
    TextView home_fragment_home_renthouse_details_info_tvAgentRoomReviewTitle;
    @InjectView(R.id.home_fragment_home_renthouse_details_info_tvAgentRoomReviewTime)
    TextView home_fragment_home_renthouse_details_info_tvAgentRoomReviewTime;
    @InjectView(R.id.home_fragment_home_renthouse_details_info_btAgentRoomReview)
    TextView home_fragment_home_renthouse_details_info_btAgentRoomReview;
    @InjectView(R.id.home_fragment_home_renthouse_details_info_layoutAgentRoomReview)
    LinearLayout home_fragment_home_renthouse_details_info_layoutAgentRoomReview;


    /**
     * When offline it fades out the overlay and then shows the no-network view. Otherwise it posts
     * user_id and id, parses a GetHouseInfoRes and passes the house list, or null on any failure,
     * to UiThreadLoadGetDataToView.
     */
    private void houseInfofindData(String user_id, String id) throws Exception {
        if (!mAbActivity.mNetword.isNetworkConnected()) {
            // Closes any loading dialog that is already open, since the offline path never opens
            // one.
            mAbActivity.stopLoadAlertDialog(mContext);
            // The visibility change waits for onAnimationEnd, so the no-network view appears only
            // after the 500 ms fade and never on top of the overlay.
            AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
            alphaAnimation.setDuration(500);
            alphaAnimation
                    .setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            noNetWork.setVisibility(View.VISIBLE);
                            bgLoading.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                    });
            bgLoading.startAnimation(alphaAnimation);
        } else {
            mAbActivity.LogI("3004.租房房源详情 上传");
            // The dialog is closed on the failure path and after parsing, so it never outlives the
            // reply.
            mAbActivity.startLoadAlertDialog(mContext, "", "努力加载中");

            // The body holds only user_id and id, where id is the trade_id from the intent.
            RequestBody formBody = new FormEncodingBuilder()
                    .add("user_id", user_id).add("id", id).build();
            Request request = mAbActivity.changeRequest(
                    NetworkManager.Uri_RentInfo_findData, formBody);
            OkHttpUtil.enqueue(request, new Callback() {
                @Override
                public void onFailure(Request request, IOException e) {

                    // A transport failure shows the error text, closes the dialog and passes null,
                    // which leads to the no-network view.
                    mAbActivity.LogI("3004.租房房源详情 失败  =  " + e);
                    mAbActivity.showToastFailure(mContext, e.toString());
                    mAbActivity.stopLoadAlertDialog(mContext);
                    UiThreadLoadGetDataToView(null);
                }

                @Override
                public void onResponse(Response response) throws IOException {
                    try {
                        // The body is read as a string and its unicode escapes are decoded before
                        // any parsing or logging.
                        String json = AbStrUtil.decodeUnicode(response.body().string());
                        mAbActivity.LogI("3004.租房房源详情 成功  =  " + json);
                        // The server sends "" where a list would go, so these two exact texts are
                        // rewritten to empty arrays to match the list-typed fields. The match is
                        // literal, so a version with spaces around the colon is not rewritten.
                        json = json.replace("\"result\":\"\"", "\"result\":[]");
                        json = json.replace("\"facility_others\":\"\"", "\"facility_others\":[]");
                        mAbActivity.stopLoadAlertDialog(mContext);
                        // An empty body shows the network-error toast and takes the same
                        // no-network path as a failed request.
                        if (json.equals("")) {
                            mAbActivity.showToast(mContext,
                                    getResources().getString(R.string.netException));
                            UiThreadLoadGetDataToView(null);
                        } else {
                            // The anonymous TypeToken subclass captures GetHouseInfoRes as the
                            // target type for JSONUtils.
                            GetHouseInfoRes mGetHouseInfoRes = JSONUtils
                                    .fromJson(json,
                                            new TypeToken<GetHouseInfoRes>() {
                                            });
                            // A reply that does not parse takes the no-network path.
                            if (mGetHouseInfoRes == null) {
                                UiThreadLoadGetDataToView(null);
                            } else {
                                int status = mGetHouseInfoRes.getStatus();
                                String msg = mGetHouseInfoRes.getMsg();
                                // Only status 0 counts as success. Any other status shows the
                                // no-network view, whatever the message says.
                                if (status == 0) {
                                    if (mGetHouseInfoRes.getResult() != null) {
                                        // An empty list here leads to the no-data view, and a
                                        // non-empty one fills the page from its first house.
                                        ArrayList<House> houses = mGetHouseInfoRes.getResult();
                                        UiThreadLoadGetDataToView(houses);
                                    }
                                } else {
                                    UiThreadLoadGetDataToView(null);
                                }
                                mAbActivity.stopLoadAlertDialog(mContext);
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace(); // 需要对异常进行处理
                    } catch (Resources.NotFoundException e) {
                        e.printStackTrace(); // 需要对异常进行处理
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace(); // 需要对异常进行处理
                        mAbActivity.showToast(mContext, getResources().getString(R.string.netException));
                    }
                }
            });
        }
    }

    /**
     * Inflates the shared menu_main resource into the toolbar's options.
     */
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
        // Returning true consumes the menu key, so the default handling never sees it.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Runs on the main looper and branches three ways: a non-empty list fills every section from
     * its first house, null shows the no-network view, and an empty list shows the no-data view.
     * Then it fades the loading overlay. The loaded house also starts the estate and same-price
     * count queries.
     */
    private void UiThreadLoadGetDataToView(final ArrayList<House> mHouseList) {
        Handler mHandler = new Handler(mContext.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                try {
                    // The no-network view is hidden first and shown again only in the null branch,
                    // so a later successful load clears it.
                    noNetWork.setVisibility(View.GONE);
                    if (mHouseList != null && mHouseList.size() > 0) {
                        // Only the first house is used, even if the reply holds more.
                        mHouse = mHouseList.get(0);
                        // ==========UI处理============//
                        if (mHouse != null) {
                            domain_name = mHouse.getDomain_name();
                            domain_no = mHouse.getDomain_no();
                            String room_num = mHouse.getRoom_num();
                            String kitchen_num = mHouse.getKitchen_num();
                            String hall_num = mHouse.getHall_num();
                            String structure_area = mHouse.getStructure_area();
                            String house_application = mHouse.getHouse_application();//居室类型
                            String house_driect = mHouse.getHouse_driect();// 朝向
                            String fitment_type = mHouse.getFitment_type();// 装修程度
                            String cons_structure = mHouse.getCons_structure();//楼房类型
                            String domain_address = mHouse.getDomain_address();// 地址
                            // ================房源价格================
                            rent_listing = mHouse.getRent_listing();
                            String sale_listing = mHouse.getSale_listing();// 总价
                            String total = mHouse.getTotal();
                            String title = mHouse.getTitle();// 描述
                            String sale_single = mHouse.getSale_single();// 单价
                            // ================楼层及年份================
                            String floor_count = mHouse.getFloor_count();// 楼总层数
                            String house_floor = mHouse.getHouse_floor();// 当前楼层
                            String build_year = mHouse.getBuild_year();// 建筑年份
                            String c_h_no = mHouse.getC_h_no();
                            // The floor label comes from the total floor count and the current
                            // floor. It is used below as the part before the "/".
                            String floor_type = CommonUtils.getFllorType(floor_count, house_floor);
                            // The title becomes the estate name plus the layout, for example
                            // "X2室1厅" for 2 rooms and 1 hall.
                            mToolBarTextView.setText(domain_name + room_num + "室" + hall_num + "厅");
                            // A non-empty c_h_no means the house is already followed. This sets
                            // the icon and the focused_state value that addFocus reads.
                            if (!AbStrUtil.isEmpty(c_h_no)) {
                                ivFocus.setImageResource(R.mipmap.focused_icon);
                                focused_state = true;
                            } else {
                                ivFocus.setImageResource(R.mipmap.secondhand_focus);
                                focused_state = false;
                            }
                            // ================图片展示================
                            album_pno = AbStrUtil.getNewList(mHouse.getAlbum_pno());
                            ArrayList<View> views = new ArrayList<View>();
                            if (album_pno != null && album_pno.size() > 0) {
                                homeFragmentActivityRenthouseDetailsInfoTvRecordHouseImg.setVisibility(View.VISIBLE);
                                // One blank ImageView per URL is handed to the adapter along with
                                // the URLs.
                                for (int i = 0; i < album_pno.size(); i++) {
                                    ImageView v = new ImageView(mContext);
                                    views.add(v);
                                }

                                mSecondHandHouseDetailsInfoImageAdapter = new SecondHandHouseDetailsInfoImageAdapter(views, album_pno);
                                homeFragmentActivityRenthouseDetailsInfoImgPager.setAdapter(mSecondHandHouseDetailsInfoImageAdapter);
                                // The counter starts at "1/N" because the pager opens on the first
                                // page.
                                homeFragmentActivityRenthouseDetailsInfoTvRecordHouseImg.setText(1 + "/" + album_pno.size());
                                hasNoImg = false;
                                AbImageUtil mAbImageUtil = new AbImageUtil();
                                AbImageUtil.getBitmapFormURL(album_pno.get(0), 1, 80, 80);
                                // shareBitmap is set only when backBitmap is called, so until then
                                // it keeps its earlier value.
                                mAbImageUtil.setOnImageUtilsListener(new AbImageUtil.OnImageUtilsListener() {
                                    @Override
                                    public void backBitmap(Bitmap bitmap) {
                                        shareBitmap = bitmap;
                                    }
                                });
                            } else {
                                // With no images the counter is hidden, the top area gets a solid
                                // pale background, and a placeholder scaled to 0.2 becomes the
                                // share thumbnail.
                                homeFragmentActivityRenthouseDetailsInfoTvRecordHouseImg.setVisibility(View.GONE);
                                homeFragmentActivityRenthouseDetailsInfoRelTop.setBackgroundColor(Color.parseColor("#E5F2FD"));
                                hasNoImg = true;
                                Bitmap bitmap1 = BitmapFactory.decodeResource(
                                        mContext.getResources(),
                                        R.mipmap.share_no_pic);
                                shareBitmap = AbImageUtil.scaleImg(bitmap1, 0.2f);
                            }
                            Log.e("wop", "shareBitmap = " + shareBitmap);

                            // 经纪人的评论数
                            String comment_count = mHouse.getComment_count();
                            String resever = mHouse.getResever();

                            // The pattern always writes eight fraction digits and needs no integer
                            // digit, so 116.4 gives "116.40000000" and 0.5 gives ".50000000". A
                            // missing or non-numeric coordinate throws here, which sends this
                            // whole block to the catch below.
                            DecimalFormat df = new DecimalFormat("###.00000000");
                            longitude_x = df.format(Double.valueOf(mHouse.getLongitude_x()));
                            latitude_y = df.format(Double.valueOf(mHouse.getLatitude_y()));

                            // 百度静态地图截图
                            mWebView.loadUrl("http://api.map.baidu.com/staticimage?center="
                                    + longitude_x
                                    + ","
                                    + latitude_y
                                    + "&width="
                                    + (int) (FNConfig.SCREEN_WIDTH / FNConfig.SCREEN_SCALE)
                                    + "&height=260&zoom=15&markers="
                                    + longitude_x
                                    + ","
                                    + latitude_y
                                    + "&markerStyles=l,"
                                    + domain_name
                            );

                            tvHouseAddressAndHouseType.setText(domain_name + "  " + room_num + "室" + hall_num + "厅");
                            tvHousePosition.setText(domain_address);
                            tvHouseRentListing.setText(rent_listing);
                            tvHouseType.setText(house_application);
                            tvHouseArea.setText(structure_area + "㎡");
                            // Shown as the floor label, then "/", then the total, for example
                            // label "/18层".
                            tvHouseFloor.setText(floor_type + "/" + floor_count + "层");
                            tvHouseOrientation.setText(house_driect);
                            tvHouseFitmentType.setText(fitment_type);
                            // An empty building type is shown as "暂无" and not as a blank field.
                            if (AbStrUtil.isEmpty(cons_structure)) {
                                cons_structure = "暂无";
                            }
                            tvHouseFloorType.setText(cons_structure);
                            // The build year is shown with the "年" suffix. A null year is written
                            // out as "null年".
                            tvHouseCheckinTime.setText(build_year + "年");
                            homeFragmentHomeRenthouseDetailsInfoTvMap.setText(domain_name + "  周边配套设施");

                            //设施状况
                            List<String> facility_others = mHouse.getFacility_others();
                            // A null list leaves all eleven icons at their layout defaults. An
                            // empty list, including one rewritten from "", sets every icon to its
                            // "none" image. Each entry must match exactly.
                            if (facility_others != null) {
                                if (facility_others.contains("床")) {
                                    ivHouseBed.setImageResource(R.mipmap.rent_bed_icon);
                                } else {
                                    ivHouseBed.setImageResource(R.mipmap.rent_bed_none_icon);
                                }

                                if (facility_others.contains("衣柜")) {
                                    ivHouseChest.setImageResource(R.mipmap.rent_chest_icon);
                                } else {
                                    ivHouseChest.setImageResource(R.mipmap.rent_chest_none_icon);
                                }

                                if (facility_others.contains("空调")) {
                                    ivHouseAC.setImageResource(R.mipmap.rent_ac_icon);
                                } else {
                                    ivHouseAC.setImageResource(R.mipmap.rent_ac_none_icon);
                                }

                                // Either of two TV entries turns the TV icon on. The heater check
                                // below accepts either of two heater entries in the same way.
                                if (facility_others.contains("电视") || facility_others.contains("有线电视")) {
                                    ivHouseTV.setImageResource(R.mipmap.rent_tv_icon);
                                } else {
                                    ivHouseTV.setImageResource(R.mipmap.rent_tv_none_icon);
                                }

                                if (facility_others.contains("燃气灶")) {
                                    ivHouseGas.setImageResource(R.mipmap.rent_gas_icon);
                                } else {
                                    ivHouseGas.setImageResource(R.mipmap.rent_gas_none_icon);
                                }

                                if (facility_others.contains("微波炉")) {
                                    ivHouseMicrowave.setImageResource(R.mipmap.rent_microwave_icon);
                                } else {
                                    ivHouseMicrowave.setImageResource(R.mipmap.rent_microwave_none_icon);
                                }

                                if (facility_others.contains("冰箱")) {
                                    ivHouseFridge.setImageResource(R.mipmap.rent_fridge_icon);
                                } else {
                                    ivHouseFridge.setImageResource(R.mipmap.rent_fridge_none_icon);
                                }

                                if (facility_others.contains("电热水器") || facility_others.contains("燃气热水器")) {
                                    ivHouseHeater.setImageResource(R.mipmap.rent_heater_icon);
                                } else {
                                    ivHouseHeater.setImageResource(R.mipmap.rent_heater_none_icon);
                                }

                                if (facility_others.contains("抽油烟机")) {
                                    ivHouseHood.setImageResource(R.mipmap.rent_hood_icon);
                                } else {
                                    ivHouseHood.setImageResource(R.mipmap.rent_hood_none_icon);
                                }

                                if (facility_others.contains("洗衣机")) {
                                    ivHouseWasher.setImageResource(R.mipmap.rent_washer_icon);
                                } else {
                                    ivHouseWasher.setImageResource(R.mipmap.rent_washer_none_icon);
                                }

                                if (facility_others.contains("沙发")) {
                                    ivHouseSofa.setImageResource(R.mipmap.rent_sofa_icon);
                                } else {
                                    ivHouseSofa.setImageResource(R.mipmap.rent_sofa_none_icon);
                                }

                                if (facility_others.contains("餐桌")) {
                                    ivHouseTable.setImageResource(R.mipmap.rent_table_icon);
                                } else {
                                    ivHouseTable.setImageResource(R.mipmap.rent_table_none_icon);
                                }
                            }

                            //在租房源（几套）
                            //同价位房源（几套）
                            RentHouseFindDataReq mHouseFindDataReq = new RentHouseFindDataReq();
                            mHouseFindDataReq.setKeywords(domain_no);
                            mHouseFindDataReq.setPg("1");
                            // With page 1 and a page size of one, the page count in the reply
                            // stands for the number of matching listings, which is what the count
                            // labels show.
                            mHouseFindDataReq.setPageSize("1");
                            // Type 0 sends the estate count to the "in-rent" label.
                            houseFindData(mHouseFindDataReq, 0);
                            mHouseFindDataReq.setKeywords("");
                            String rent_price_from = "";
                            String rent_price_to = "";
                            if (!AbStrUtil.isEmpty(rent_listing)) {
                                // 租金价格区间
                                double rent_price = Double.parseDouble(rent_listing);
                                // This range is 20% either side. Rent "3000" gives 600.0 either
                                // way and B becomes "2400.0b3600.0", while an empty rent gives
                                // "b".
                                rent_price_from = String.valueOf(rent_price - rent_price * 0.2);
                                rent_price_to = String.valueOf(rent_price + rent_price * 0.2);
                            }
                            mHouseFindDataReq.setB(rent_price_from + "b" + rent_price_to);
                            // Type 1 sends the count to the same-price label.
                            houseFindData(mHouseFindDataReq, 1);
                        }
                    } else if (mHouseList == null) {
                        // Null means the request failed, the reply could not be read, or the
                        // status was not 0.
                        noNetWork.setVisibility(View.VISIBLE);
                    } else {
                        // An empty list reached this handler with a success status, so the no-data
                        // view is shown in place of an error.
                        noData.setVisibility(View.VISIBLE);
                    }

                    // The fade runs after all three branches, so the overlay is removed whether
                    // loading succeeded or not.
                    AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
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

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // The message carries no data. handleMessage uses the list captured as a final parameter.
        mHandler.sendEmptyMessage(0);
    }

    /**
     * 租房房源筛选
     *
     * @throws Exception
     */
    private void houseFindData(RentHouseFindDataReq mRentHouseFindDataReq, final int type) throws Exception {
        // Called from the details handler on the main thread, so when offline it can set
        // visibilities directly, with no fade. type is passed through unchanged to pick which
        // count label the result goes to.
        if (!mAbActivity.mNetword.isNetworkConnected()) {
            mAbActivity.stopLoadAlertDialog(mContext);
            noNetWork.setVisibility(View.VISIBLE);
            bgLoading.setVisibility(View.GONE);
            return;
        }
        mAbActivity.LogI("3003.租房房源筛选筛选 上传");
        // The request is turned into a body right away, before the request is queued, which is
        // what lets the caller change the same object afterwards.
        RequestBody formBody = mAbActivity
                .changeRequestBody(mRentHouseFindDataReq);
        Request request = mAbActivity.changeRequest(
                NetworkManager.Uri_Rent_findData, formBody);
        OkHttpUtil.enqueue(request, new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                // A failure shows a toast and leaves the count label with whatever text it already
                // had.
                mAbActivity.LogI("3003.租房房源筛选筛选 失败  =  " + e);
                mAbActivity.showToastFailure(mContext, e.toString());
            }

            @Override
            public void onResponse(Response response) throws IOException {
                try {
                    String json = AbStrUtil.decodeUnicode(response.body().string());
                    json = json.replace("\"result\":\"\"", "\"result\":[]");
                    json = json.replace("\"facility_others\":\"\"", "\"facility_others\":[]");
                    mAbActivity.stopLoadAlertDialog(mContext);
                    mAbActivity.LogI("3003.租房房源筛选 成功  =  " + json);
                    // An empty body, a reply that does not parse, or a non-zero status all show
                    // "0" and not an error.
                    if (json.equals("")) {
                        mAbActivity.showToast(mContext, getResources().getString(R.string.netException));
                        UiThreadLoadGetRentingCountToView("0", type);
                    } else {
                        MapGetCountRes mMapGetCountRes = JSONUtils.fromJson(json, new TypeToken<MapGetCountRes>() {

                        });
                        if (mMapGetCountRes == null) {
                            UiThreadLoadGetRentingCountToView("0", type);
                        } else {
                            int status = mMapGetCountRes.getStatus();
                            String msg = mMapGetCountRes.getMsg();
                            if (status == 0) {
                                // The page count string from the reply is shown as it is, with no
                                // number check.
                                UiThreadLoadGetRentingCountToView(mMapGetCountRes.getPageCount(), type);
                            } else {
                                UiThreadLoadGetRentingCountToView("0", type);
                            }
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace(); //需要对异常进行处理
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace(); //需要对异常进行处理
                } catch (IllegalArgumentException e) {
                    e.printStackTrace(); //需要对异常进行处理
                    mAbActivity.showToast(mContext, getResources().getString(R.string.netException));
                }
            }
        });
    }

    /**
     * Puts the count into one of two labels on the main thread. type 0 is the in-estate count and
     * type 1 the same-price count, and any other value changes nothing.
     */
    private void UiThreadLoadGetRentingCountToView(final String count, final int type) {
        Handler mHandler = new Handler(mContext.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (type == 0) {
                    //在租房源（几套）
                    homeFragmentHomeRenthouseDetailsInfoTvEstateRentingCount.setText(Html.fromHtml("共 <font color=\"#FF0000\">" + count + "</font> 套"));
                } else if (type == 1) {
                    //同价位房源（几套）
                    homeFragmentHomeRenthouseDetailsInfoTvSamePriceHouseCount.setText(Html.fromHtml("共 <font color=\"#FF0000\">" + count + "</font> 套"));
                }
            }
        };
        mHandler.sendEmptyMessage(0);
    }

    /**
     * 租房房源评论列表 （此接口给房源加载评论使用）
     */
    private void houseInfoGetComment(String trade_id, String pg, String pageSize)
            throws Exception {
        // When offline it only shows a toast. The review section keeps its layout state and no
        // fallback text is set.
        if (!mAbActivity.mNetword.isNetworkConnected()) {
            Toast.makeText(mContext,
                    getResources().getString(R.string.noNetworks),
                    Toast.LENGTH_SHORT).show();
        } else {
            mAbActivity.LogI("3005.租房房源评价 上传");
            // onCreate asks for page 1 with a size of 1, so only the newest comment the server
            // returns can be shown.
            RequestBody formBody = new FormEncodingBuilder()
                    .add("trade_id", trade_id).add("pg", pg).add("pageSize", pageSize).build();
            Request request = mAbActivity.changeRequest(
                    NetworkManager.Uri_RentInfo_getComment, formBody);
            OkHttpUtil.enqueue(request, new Callback() {
                @Override
                public void onFailure(Request request, IOException e) {
                    mAbActivity.LogI("3005.租房房源评价 失败  =  " + e);
                    mAbActivity.showToastFailure(mContext, e.toString());
                }

                @Override
                public void onResponse(Response response) throws IOException {
                    try {
                        String json = AbStrUtil.decodeUnicode(response.body().string());
                        mAbActivity.LogI("3005.租房房源评价  成功  =  " + json);
                        // "result":"" becomes an empty list, which leads to the "no agent
                        // comments" text and not to a parse failure.
                        json = json.replace("\"result\":\"\"", "\"result\":[]");
                        if (json.equals("")) {
                            mAbActivity.showToast(mContext,
                                    getResources().getString(R.string.netException));
                        } else {
                            GetCommentRes mGetCommentRes = JSONUtils
                                    .fromJson(json,
                                            new TypeToken<GetCommentRes>() {
                                            });
                            // A null parse result or a non-zero status also shows the "no agent
                            // comments" text.
                            if (mGetCommentRes != null && !mGetCommentRes.equals("")) {
                                int status = mGetCommentRes.getStatus();
                                String msg = mGetCommentRes.getMsg();
                                if (status == 0) {
                                    // When the status is 0 but result is null, no UI call is made
                                    // and the section keeps its layout state.
                                    if (mGetCommentRes.getResult() != null) {
                                        ArrayList<Comment> comment = mGetCommentRes
                                                .getResult();
                                        UiThreadLoadGetCommentDataToView(comment);
                                    }
                                } else {
                                    UiThreadLoadGetCommentDataToView(null);
                                }
                            } else {
                                UiThreadLoadGetCommentDataToView(null);
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace(); //需要对异常进行处理
                    } catch (Resources.NotFoundException e) {
                        e.printStackTrace(); //需要对异常进行处理
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace(); //需要对异常进行处理
                        mAbActivity.showToast(mContext, getResources().getString(R.string.netException));
                    }
                }
            });
        }
    }

    /**
     * The container for the review's title, time and body. It is hidden whenever there is no
     * comment to show.
     */
    @InjectView(R.id.home_fragment_home_renthouse_details_info_llAgentRoomReview)
    LinearLayout homeFragmentHomeRenthouseDetailsInfoLlAgentRoomReview;

    /**
     * Shows the first comment on the main thread. A null list, an empty list or a null first
     * element all hide the container and put "暂无经纪人评论" in the review TextView.
     */
    private void UiThreadLoadGetCommentDataToView(final ArrayList<Comment> comment) {

        Handler mHandler = new Handler(mContext.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                try {
                    if (comment != null && comment.size() > 0) {
                        Comment mComment = comment.get(0);
                        if (mComment != null) {
                            homeFragmentHomeRenthouseDetailsInfoLlAgentRoomReview.setVisibility(View.VISIBLE);
                            home_fragment_home_renthouse_details_info_tvAgentRoomReviewTitle.setText(mComment.getHouse_comment_title());
                            home_fragment_home_renthouse_details_info_tvAgentRoomReviewTime.setText(mComment.getHouse_comment_time());
                            // The comment body is parsed as HTML, so markup from the server is
                            // rendered and not shown as text.
                            home_fragment_home_renthouse_details_info_tvAgentRoomReview.setText(Html.fromHtml(mComment.getHouse_comment()));
                        } else {
                            homeFragmentHomeRenthouseDetailsInfoLlAgentRoomReview.setVisibility(View.GONE);
                            home_fragment_home_renthouse_details_info_tvAgentRoomReview.setVisibility(View.VISIBLE);
                            home_fragment_home_renthouse_details_info_tvAgentRoomReview.setText("暂无经纪人评论");
                        }
                    } else {
                        homeFragmentHomeRenthouseDetailsInfoLlAgentRoomReview.setVisibility(View.GONE);
                        home_fragment_home_renthouse_details_info_tvAgentRoomReview.setVisibility(View.VISIBLE);
                        home_fragment_home_renthouse_details_info_tvAgentRoomReview.setText("暂无经纪人评论");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        mHandler.sendEmptyMessage(0);
    }

    /**
     * 租房看房记录
     */
    private void houseInfoGetReserve(String house_no, String pg, String pageSize)
            throws Exception {
        // When offline it only shows a toast, and the viewing-record step is skipped.
        if (!mAbActivity.mNetword.isNetworkConnected()) {
            Toast.makeText(mContext,
                    getResources().getString(R.string.noNetworks),
                    Toast.LENGTH_SHORT).show();
        } else {
            mAbActivity.LogI("3007.租房看房记录 上传");
            // The record is looked up by house_no, not trade_id, with page 1 and size 1.
            RequestBody formBody = new FormEncodingBuilder()
                    .add("house_no", house_no).add("pg", pg).add("pageSize", pageSize).build();
            Request request = mAbActivity.changeRequest(
                    NetworkManager.Uri_RentInfo_getReserve, formBody);
            OkHttpUtil.enqueue(request, new Callback() {
                @Override
                public void onFailure(Request request, IOException e) {
                    mAbActivity.LogI("3007.租房看房记录 失败  =  " + e);
                    mAbActivity.showToastFailure(mContext, e.toString());
                }

                @Override
                public void onResponse(Response response) throws IOException {
                    try {
                        String json = AbStrUtil.decodeUnicode(response.body().string());
                        mAbActivity.LogI("3007.租房看房记录 成功  =  " + json);
                        json = json.replace("\"result\":\"\"", "\"result\":[]");
                        if (json.equals("")) {
                            mAbActivity.showToast(mContext,
                                    getResources().getString(R.string.netException));
                        } else {
                            GetReserveRes mGetReserveRes = JSONUtils
                                    .fromJson(json,
                                            new TypeToken<GetReserveRes>() {
                                            });
                            if (mGetReserveRes != null) {
                                int status = mGetReserveRes.getStatus();
                                String msg = mGetReserveRes.getMsg();
                                if (status == 0) {
                                    // Only the page count is read from a status-0 reply, and it is
                                    // passed to UiThreadLoadGetReserveDataToView.
                                    String pageCount = mGetReserveRes.getPageCount();
                                    UiThreadLoadGetReserveDataToView(pageCount);
                                }
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace(); //需要对异常进行处理
                    } catch (Resources.NotFoundException e) {
                        e.printStackTrace(); //需要对异常进行处理
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace(); //需要对异常进行处理
                        mAbActivity.showToast(mContext, getResources().getString(R.string.netException));
                    }
                }
            });
        }
    }

    private void UiThreadLoadGetReserveDataToView(final String pageCount) {
        Handler mHandler = new Handler(mContext.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }
        };
        mHandler.sendEmptyMessage(0);
    }


    /**
     * The follow icon doubles as a busy flag. Its clickable state goes off when a follow or
     * unfollow request starts and comes back when that request ends.
     */
    @InjectView(R.id.home_fragment_home_renthouse_details_info_bottom_iv_focus)
    ImageView ivFocus;
    @InjectView(R.id.home_fragment_home_renthouse_details_info_bottom_iv_consultingAgent)
    ImageView ivConsultingAgent;
    /**
     * toShare uses this icon's view as the anchor for the share board.
     */
    @InjectView(R.id.home_fragment_home_renthouse_details_info_bottom_iv_share)
    ImageView ivShare;
    /**
     * 房源关注状态
     */
    private boolean focused_state = false;

    /**
     * Adds a follow. The request object is turned into a form body. Success requires status 0 and
     * res "1", and it flips the icon. A failure, an empty body, a parse failure or any other reply
     * re-enables the icon with the state unchanged.
     */
    private void houseCollectionExecuteData(
            HouseCollectionExecuteDataReq mHouseCollectionExecuteDataReq)
            throws IllegalAccessException {
        if (!mAbActivity.mNetword.isNetworkConnected()) {
            Toast.makeText(mContext,
                    getResources().getString(R.string.noNetworks),
                    Toast.LENGTH_SHORT).show();
            // This runs on the main thread from the click, so the icon can be re-enabled directly,
            // with no posting.
            ivFocus.setClickable(true);
        } else {
            mAbActivity.LogI("房源关注 上传");
            RequestBody formBody = mAbActivity
                    .changeRequestBody(mHouseCollectionExecuteDataReq);
            Request request = mAbActivity.changeRequest(
                    NetworkManager.Uri_HouseCollection_executeData,
                    formBody);
            OkHttpUtil.enqueue(request, new Callback() {
                @Override
                public void onFailure(Request request, IOException e) {
                    mAbActivity.LogI("房源关注 失败  =  " + e);
                    mAbActivity.showToastFailure(mContext, e.toString());
                    // Callbacks post to the main looper through restoreFocusClickable and do not
                    // touch the view directly.
                    restoreFocusClickable();
                }

                @Override
                public void onResponse(Response response) throws IOException {
                    try {
                        String json = AbStrUtil.decodeUnicode(response.body().string());
                        mAbActivity.LogI("房源关注 成功  =  " + json);
                        if (json.equals("")) {
                            mAbActivity.showToast(mContext,
                                    getResources().getString(R.string.netException));
                            restoreFocusClickable();
                        } else {
                            UserExcuteDataRes mUserExcuteDataRes = JSONUtils
                                    .fromJson(json, UserExcuteDataRes.class);
                            if (mUserExcuteDataRes == null) {
                                mAbActivity.showToast(mContext, "关注失败,请稍后重试");
                                restoreFocusClickable();
                                return;
                            }
                            int status = mUserExcuteDataRes.getStatus();
                            String msg = mUserExcuteDataRes.getMsg();
                            // "1".equals keeps a null res from throwing. Status 0 with any other
                            // res still counts as a failure.
                            if (status == 0 && "1".equals(mUserExcuteDataRes.getRes())) {
                                mAbActivity.showToast(mContext, "关注成功");
                                // The icon and focused_state change only after this confirmation,
                                // so the next tap sends the opposite request.
                                updateUIChangeFocuedType();
                            } else {
                                mAbActivity.showToast(mContext, "关注失败,请稍后重试");
                                restoreFocusClickable();
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace(); //需要对异常进行处理
                    } catch (Resources.NotFoundException e) {
                        e.printStackTrace(); //需要对异常进行处理
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace(); //需要对异常进行处理
                        mAbActivity.showToast(mContext, getResources().getString(R.string.netException));
                    }
                }
            });
        }
    }

    /**
     * 取消房源关注
     *
     * @throws IllegalAccessException
     */
    private void updataHouseCollection(String HNO)
            throws IllegalAccessException {
        // Cancels a follow with only HNO and uid in the form. The result rules match
        // houseCollectionExecuteData: status 0 with res "1" flips the state, and anything else
        // only re-enables the icon.
        if (!mAbActivity.mNetword.isNetworkConnected()) {
            Toast.makeText(mContext,
                    mContext.getResources().getString(R.string.noNetworks),
                    Toast.LENGTH_SHORT).show();
            ivFocus.setClickable(true);
        } else {
            mAbActivity.LogI(" 取消房源关注 上传");
            // The uid comes from preferences, the same source the add request uses, so both act on
            // the same user's follow list.
            String uid = mAbActivity.abSharedPreferences.getString(
                    FNConfig.KEY_PERSONAL_ID, "");
            RequestBody formBody = new FormEncodingBuilder()
                    .add("HNO", HNO).add("uid", uid).build();
            Request request = mAbActivity.changeRequest(
                    NetworkManager.Uri_HouseCollection_UpdataHouseCollection, formBody);
            OkHttpUtil.enqueue(request, new Callback() {
                @Override
                public void onFailure(Request request, IOException e) {
                    mAbActivity.LogI(" 取消房源关注 失败  =  " + e);
                    mAbActivity.showToastFailure(mContext, e.toString());
                    restoreFocusClickable();
                }

                @Override
                public void onResponse(Response response) throws IOException {
                    try {
                        String json = AbStrUtil.decodeUnicode(response.body().string());
                        mAbActivity.LogI(" 取消房源关注 成功  =  " + json);
                        if (json.equals("")) {
                            mAbActivity.showToast(mContext,
                                    mContext.getResources().getString(R.string.netException));
                            restoreFocusClickable();
                        } else {
                            UserExcuteDataRes mUserExcuteDataRes = JSONUtils
                                    .fromJson(json, UserExcuteDataRes.class);
                            if (mUserExcuteDataRes != null) {
                                // Both conditions are needed. A reply with status 0 but another
                                // res value shows "取消关注失败" and leaves focused_state as it was.
                                if (mUserExcuteDataRes.getStatus() == 0 && "1".equals(mUserExcuteDataRes.getRes())) {
                                    mAbActivity.showToast(mContext, "取消关注成功");
                                    updateUIChangeFocuedType();
                                } else {
                                    mAbActivity.showToast(mContext, "取消关注失败");
                                    restoreFocusClickable();
                                }
                            } else {
                                mAbActivity.showToast(mContext, "取消关注失败");
                                restoreFocusClickable();
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace(); //需要对异常进行处理
                    } catch (Resources.NotFoundException e) {
                        e.printStackTrace(); //需要对异常进行处理
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace(); //需要对异常进行处理
                        mAbActivity.showToast(mContext, getResources().getString(R.string.netException));
                    }
                }
            });
        }
    }

    /**
     * Re-enables the follow icon from any thread by posting to the main looper. It leaves
     * focused_state and the icon image unchanged.
     */
    private void restoreFocusClickable() {
        new Handler(mContext.getMainLooper()).post(new Runnable() {
            public void run() {
                ivFocus.setClickable(true);
            }
        });
    }

    /**
     * Flips the icon and focused_state, so it must run exactly once per confirmed change. Two
     * calls put the state back where it started. It also makes the follow button clickable again,
     * as restoreFocusClickable does after a failed request.
     */
    private void updateUIChangeFocuedType() {
        Handler mHandler = new Handler(mContext.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // focused_state is read when the message is handled, not when it was sent, and
                // both happen on the main thread, so the flip cannot race the click handler.
                if (focused_state) {
                    ivFocus.setImageResource(R.mipmap.secondhand_focus);
                    focused_state = false;
                } else {
                    ivFocus.setImageResource(R.mipmap.focused_icon);
                    focused_state = true;
                }
                ivFocus.setClickable(true);
            }
        };
        mHandler.sendEmptyMessage(0);
    }


    @InjectView(R.id.tvHouseAddressAndHouseType)
    TextView tvHouseAddressAndHouseType;//地址及户型
    /**
     * Shows the static map image whose address the details handler builds from the formatted
     * coordinates.
     */
    @InjectView(R.id.home_fragment_home_renthouse_details_info_webview)
    WebView mWebView;//map截图
    @InjectView(R.id.home_fragment_home_renthouse_details_info_tvHouseFitmentType)
    TextView tvHouseFitmentType;//装修
    @InjectView(R.id.home_fragment_home_renthouse_details_info_tvFloorType)
    TextView tvHouseFloorType;//楼房类型
    /**
     * Shows the rent string as the server sent it, with no unit added.
     */
    @InjectView(R.id.tvHouseRentListing)
    TextView tvHouseRentListing;//租房价格
    @InjectView(R.id.tvHousePosition)
    TextView tvHousePosition;//地址
    @InjectView(R.id.home_fragment_home_renthouse_details_info_tvHouseType)
    TextView tvHouseType;//居室类型
    @InjectView(R.id.home_fragment_home_renthouse_details_info_tvHouseArea)
    TextView tvHouseArea;//面积
    @InjectView(R.id.home_fragment_home_renthouse_details_info_tvHouseFloor)
    TextView tvHouseFloor;//楼层
    @InjectView(R.id.home_fragment_home_renthouse_details_info_tvHouseOrientation)
    TextView tvHouseOrientation;//朝向
    /**
     * Despite its name this view is given the build year plus "年".
     */
    @InjectView(R.id.home_fragment_home_renthouse_details_info_tvCheckinTime)
    TextView tvHouseCheckinTime;//入住时间

    //============================租房房源的特征=========================================
    @InjectView(R.id.home_fragment_home_renthouse_details_info_ivBed)
    ImageView ivHouseBed;//有床
    /**
     * Like every facility icon, it is updated only when facility_others is non-null, otherwise it
     * keeps the layout's image.
     */
    @InjectView(R.id.home_fragment_home_renthouse_details_info_ivChest)
    ImageView ivHouseChest;//有衣柜
    @InjectView(R.id.home_fragment_home_renthouse_details_info_ivAC)
    ImageView ivHouseAC;//有空调
    @InjectView(R.id.home_fragment_home_renthouse_details_info_ivTV)
    ImageView ivHouseTV;//有电视
    @InjectView(R.id.home_fragment_home_renthouse_details_info_ivGas)
    ImageView ivHouseGas;//燃气
    @InjectView(R.id.home_fragment_home_renthouse_details_info_ivMicrowave)
    ImageView ivHouseMicrowave;//微波炉
    @InjectView(R.id.home_fragment_home_renthouse_details_info_ivFridge)
    ImageView ivHouseFridge;//冰箱
    /**
     * Lit by either of the two heater entries in facility_others.
     */
    @InjectView(R.id.home_fragment_home_renthouse_details_info_ivHeater)
    ImageView ivHouseHeater;//热水器
    @InjectView(R.id.home_fragment_home_renthouse_details_info_ivHood)
    ImageView ivHouseHood;//抽油烟机
    @InjectView(R.id.home_fragment_home_renthouse_details_info_ivWasher)
    ImageView ivHouseWasher;//洗衣机
    @InjectView(R.id.home_fragment_home_renthouse_details_info_ivSofa)
    ImageView ivHouseSofa;//沙发
    @InjectView(R.id.home_fragment_home_renthouse_details_info_ivTable)
    ImageView ivHouseTable;//餐桌
}
