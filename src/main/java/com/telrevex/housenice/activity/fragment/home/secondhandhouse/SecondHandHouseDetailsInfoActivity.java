/*
 * Shows the full detail page of one second-hand house listing, identified by the trade_id and
 * house_no extras, and lets the user follow it, share it, open its map or estate, and contact its
 * agent. onCreate sends the detail request and, when house_no is set, the comment, viewing-record
 * and estate-deal-trend requests. The detail reply fills the fields that the click handlers read:
 * mHouse, domain_no, domain_name, comment_count, the coordinates and focusedState. It then starts
 * two more requests keyed on the estate number. Every OkHttp callback runs off the main thread, so
 * each reply is handed to a UiThread… method that posts its view changes through a Handler on the
 * main looper. Following and unfollowing disable the focus button until updateUIChangeFocuedType
 * or restoreFocusClickable turns it back on.
 */
package com.telrevex.housenice.activity.fragment.home.secondhandhouse;

import ab.activity.AbActivity;
import ab.activity.ActivityManager;
import ab.net.JSONUtils;
import ab.net.NetworkManager;
import ab.net.OkHttpUtil;
import ab.net.model.Comment;
import ab.net.model.House;
import ab.net.model.VillageDeal;
import ab.net.request.HouseCollectionExecuteDataReq;
import ab.net.request.HouseFindDataReq;
import ab.net.response.GetCommentRes;
import ab.net.response.GetHouseInfoRes;
import ab.net.response.GetReserveRes;
import ab.net.response.HouseInfoGetVillageDeal;
import ab.net.response.MapGetCountRes;
import ab.net.response.UserExcuteDataRes;
import ab.util.AbImageUtil;
import ab.util.AbStrUtil;
import ab.view.AbEstateVillageDealChartView;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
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
import com.telrevex.housenice.activity.fragment.home.housingestate.EstateDetailsInfoActivity;
import com.telrevex.housenice.activity.fragment.home.housingestate.EstateOrderRecordListActivity;
import com.telrevex.housenice.activity.fragment.home.manager.ManagerCardActivity;
import com.telrevex.housenice.activity.fragment.home.manager.ManagerlistDialog;
import com.telrevex.housenice.activity.fragment.home.secondhandhouse.adapter.ManagerListAdapter;
import com.telrevex.housenice.activity.fragment.home.secondhandhouse.adapter.SecondHandHouseDetailsInfoImageAdapter;
import com.telrevex.housenice.activity.fragment.me.login.LoginActivity;
import com.telrevex.housenice.activity.fragment.more.HouseCalculatorActivity;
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
 * 二手房源详情界面
 */
public class SecondHandHouseDetailsInfoActivity extends AppCompatActivity {
    /**
     * The activity itself. It is used as the Context for intents, toasts and dialogs, and its main
     * looper backs every Handler that moves a network reply onto the UI thread.
     */
    private Context mContext;
    private Toolbar mToolbar;
    private TextView mToolBarTextView;
    @InjectView(R.id.home_fragment_activity_secondhandhouse_details_info_imgPager)
    ViewPager homeFragmentActivitySecondHandHouseDetailsInfoImgPager;
    @InjectView(R.id.home_fragment_activity_secondhandhouse_details_info_tvRecordHouseImg)
    TextView homeFragmentActivitySecondHandHouseDetailsInfoTvRecordHouseImg;
    @InjectView(R.id.home_fragment_activity_secondHandHouse_details_info_tvAddress)
    TextView homeFragmentActivitySecondhandHouseDetailsInfoTvAddress;
    @InjectView(R.id.home_fragment_activity_secondhandhouse_details_info_bottom_iv_consultingAgent)
    ImageView homeFragmentActivitySecondhandhouseDetailsInfoBottomIvConsultingAgent;
    @InjectView(R.id.home_fragment_activity_secondhandhouse_details_info_bottom_iv_focus)
    ImageView ivFocus;
    @InjectView(R.id.home_fragment_activity_secondhandhouse_details_info_bottom_iv_share)
    ImageView homeFragmentActivitySecondhandhouseDetailsInfoBottomIvShare;
    @InjectView(R.id.home_fragment_activity_secondhandhouse_details_info_llAgentRoomReview)
    LinearLayout homeFragmentActivitySecondhandhouseDetailsInfoLayoutAgentRoomReview;
    @InjectView(R.id.home_fragment_activity_secondhandhouse_details_info_layoutCustomerSeeRecord)
    LinearLayout homeFragmentActivitySecondhandhouseDetailsInfoLayoutCustomerSeeRecord;
    @InjectView(R.id.home_fragment_activity_secondhandhouse_details_info_layoutEstate)
    LinearLayout homeFragmentActivitySecondhandhouseDetailsInfoLayoutEstate;
    @InjectView(R.id.home_fragment_activity_secondhandhouse_details_info_layoutOrderRecord)
    LinearLayout homeFragmentActivitySecondhandhouseDetailsInfoLayoutOrderRecord;
    @InjectView(R.id.home_fragment_activity_secondhandhouse_details_info_tvAgentRoomReviewTitle)
    TextView homeFragmentActivitySecondhandhouseDetailsInfoTvAgentRoomReviewTitle;
    @InjectView(R.id.home_fragment_activity_secondhandhouse_details_info_tvAgentRoomReviewTime)
    TextView homeFragmentActivitySecondhandhouseDetailsInfoTvAgentRoomReviewTime;
    @InjectView(R.id.home_fragment_activity_secondhandhouse_details_info_tvAgentRoomReview)
    TextView homeFragmentActivitySecondhandhouseDetailsInfoTvAgentRoomReview;
    @InjectView(R.id.home_fragment_activity_secondhandhouse_details_info_tvCustomerSeeRecord)
    TextView homeFragmentActivitySecondhandhouseDetailsInfoTvCustomerSeeRecord;
    @InjectView(R.id.home_fragment_activity_secondhandhouse_details_info_tvMap)
    TextView homeFragmentActivitySecondhandhouseDetailsInfotvMap;
    @InjectView(R.id.home_fragment_activity_secondhandhouse_details_info_tvDescribe)
    TextView homeFragmentActivitySecondhandhouseDetailsInfoTvDescribe;
    @InjectView(R.id.home_fragment_activity_secondhandhouse_details_info_tvMainPrice)
    TextView homeFragmentActivitySecondhandhouseDetailsInfoTvMainPrice;
    @InjectView(R.id.home_fragment_activity_secondhandhouse_details_info_tvMainRoom)
    TextView homeFragmentActivitySecondhandhouseDetailsInfoTvMainRoom;
    @InjectView(R.id.home_fragment_activity_secondhandhouse_details_info_tvMainArea)
    TextView homeFragmentActivitySecondhandhouseDetailsInfoTvMainArea;
    @InjectView(R.id.home_fragment_activity_secondhandhouse_details_info_tvUnitPrice)
    TextView homeFragmentActivitySecondhandhouseDetailsInfoTvUnitPrice;
    @InjectView(R.id.home_fragment_activity_secondhandhouse_details_info_tvFloorNumber)
    TextView homeFragmentActivitySecondhandhouseDetailsInfoTvFloorNumber;
    @InjectView(R.id.home_fragment_activity_secondhandhouse_details_info_tvOrientation)
    TextView homeFragmentActivitySecondhandhouseDetailsInfoTvOrientation;
    @InjectView(R.id.home_fragment_activity_secondhandhouse_details_info_tvFloorType)
    TextView homeFragmentActivitySecondhandhouseDetailsInfoTvFloorType;
    @InjectView(R.id.home_fragment_activity_secondhandhouse_details_info_tvFitment)
    TextView homeFragmentActivitySecondhandhouseDetailsInfoTvFitment;
    @InjectView(R.id.home_fragment_activity_secondhandhouse_details_info_tvTimeYear)
    TextView homeFragmentActivitySecondhandhouseDetailsInfoTvTimeYear;
    @InjectView(R.id.home_fragment_activity_secondhandhouse_details_info_tvEstate)
    TextView homeFragmentActivitySecondhandhouseDetailsInfoTvEstate;
    @InjectView(R.id.home_fragment_activity_secondhandhouse_details_info_view_divider_line)
    View homeFragmentActivitySecondhandhouseDetailsInfoViewDividerLine;
    @InjectView(R.id.home_fragment_activity_secondhandhouse_details_info_view_divider_area)
    View homeFragmentActivitySecondhandhouseDetailsInfoViewDividerArea;
    @InjectView(R.id.home_fragment_home_renthouse_details_info_tvSecondHouseCount)
    TextView homeFragmentHomeRenthouseDetailsInfoTvSecondHouseCount;
    @InjectView(R.id.home_fragment_activity_secondhandhouse_details_info_relTop)
    RelativeLayout homeFragmentActivitySecondHandHouseDetailsInfoRelTop;
    @InjectView(R.id.home_fragment_activity_secondhandhouse_details_info_relSecondHouse)
    RelativeLayout homeFragmentActivitySecondhandhouseDetailsInfoRelSecondHouse;
    @InjectView(R.id.home_fragment_activity_secondhandhouse_details_info_llTypeAndPrice)
    LinearLayout homeFragmentActivitySecondhandhouseDetailsInfoLlTypeAndPrice;
    @InjectView(R.id.home_fragment_activity_secondhandhouse_details_info_llSignDate)
    LinearLayout homeFragmentActivitySecondhandhouseDetailsInfoLlSignDate;
    @InjectView(R.id.home_fragment_activity_secondhandhouse_details_info_tvOrderRecord_transactionPrice)
    TextView homeFragmentActivitySecondhandhouseDetailsInfoTvOrderRecordTransactionPrice;
    @InjectView(R.id.home_fragment_activity_secondhandhouse_details_info_tvOrderRecord_doorModel)
    TextView homeFragmentActivitySecondhandhouseDetailsInfoTvOrderRecordDoorModel;
    @InjectView(R.id.home_fragment_activity_secondhandhouse_details_info_tvOrderRecord_SigningDate)
    TextView homeFragmentActivitySecondhandhouseDetailsInfoTvOrderRecordSigningDate;
    @InjectView(R.id.home_fragment_activity_secondhandhouse_details_info_tvDivide_Line)
    View homeFragmentActivitySecondhandhouseDetailsInfoTvDivideLine;
    @InjectView(R.id.home_fragment_activity_secondhandhouse_details_info_chartView)
    AbEstateVillageDealChartView lineChart02View;

    @InjectView(R.id.home_fragment_activity_secondhandhouse_details_info_webview)
    WebView mWebView;
    @InjectView(R.id.home_fragment_activity_secondhandhouse_details_info_llAgentRoomReview)
    LinearLayout homefragmentactivitysecondhandhousedetailsinfoLlAgentRoomReview;
    @InjectView(R.id.home_fragment_activity_secondhandhouse_details_info_tvAgentRoomReview_divider_line)
    View tvDividerLine;
    @InjectView(R.id.bgLoading)
    LinearLayout bgLoading;
    @InjectView(R.id.noNetWork)
    LinearLayout noNetWork;
    @InjectView(R.id.noData)
    LinearLayout noData;

    /**
     * Image URLs from the detail reply's album field. It stays null until a detail has been shown,
     * and its size is the N in the "n/N" page counter under the image pager.
     */
    private ArrayList<String> album_pno = null;
    /**
     * Records whether the last detail shown had no album images. It is true when the pager was
     * left empty and the no-picture share image was used.
     */
    private boolean hasNoImg = false;
    /**
     * True while the listing counts as followed. The detail reply sets it from the house's c_h_no
     * value, and updateUIChangeFocuedType flips it after a follow or unfollow succeeds. The focus
     * click handler reads it to choose which of the two requests to send.
     */
    private boolean focusedState = false;

    /*****房源图片适配器********/
    private SecondHandHouseDetailsInfoImageAdapter mSecondHandHouseDetailsInfoImageAdapter;

    /**
     * First house of the detail reply, or null until one arrives. The consult, share and
     * agent-dialog paths all check it before doing anything.
     */
    private House mHouse = null;
    /**
     * One-element list built each time the agent dialog opens. It backs both the dialog's adapter
     * and its item-click lookup.
     */
    private ArrayList<House> mHouses = null;
    /**
     * 数据加载类
     **/
    private AbActivity mAbActivity;
    /**
     * trade_id and house_no come from the intent and key every request this screen sends. Both
     * stay "" when the intent has no extras, and then onCreate sends no request at all.
     */
    private String trade_id = "";
    private String house_no = "";
    /**
     * Coordinates are kept as strings that the detail step formats to eight decimals. The map
     * click passes them on as "" if no detail has arrived yet.
     */
    private String longitude_x = "";
    private String latitude_y = "";
    /**
     * Viewing count taken from the detail reply. It starts at "0", so the viewing-record text and
     * the record list show 0 until the detail arrives.
     */
    private String comment_count = "0";
    /**
     * Estate number and name from the detail reply. The estate, estate-deal and
     * same-estate-listing clicks send them; before the detail arrives they send "".
     */
    private String domain_no = "";
    private String domain_name = "";

    /*****管理员列表********/
    private ManagerListAdapter mManagerListAdapter;

    /*************************************************** 活动管理 ***********************************************************************************/
    // 活动管理类
    private ActivityManager mam = null;

    /*******************************************************************************
     * --------- life circle ---------
     ******************************************************************************/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_secondhandhouse_details_info);
        // Registers this screen on the shared ActivityManager stack, which the helper uses to
        // track open activities.
        mam = ActivityManager.getInstance();
        mam.pushOneActivity(this);
        mContext = this;
        // The helper supplies the network check, the stored preferences, logging, toasts and the
        // request builders. Every request method below depends on it, so it must exist before any
        // of them is called.
        mAbActivity = new AbActivity(mContext);
        // Binds the @InjectView fields and @OnClick handlers. It must run after setContentView and
        // before initViews, which touches the injected pager.
        ButterKnife.inject(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        Intent intent = getIntent();
        // A null intent leaves the screen bare: there is no toolbar setup, no pager listener and
        // no request.
        if (intent == null) {
            mAbActivity.LogI("intent is null");
        } else {
            // When there are no extras, trade_id and house_no keep their "" defaults, so both
            // request blocks below are skipped.
            if (intent.getExtras() != null) {
                trade_id = intent.getStringExtra("trade_id");
                house_no = intent.getStringExtra("house_no");
            }
            initToolbar();
            initViews();
            try {
                // The detail request sends the stored personal id, which is "" when nobody has
                // logged in, together with the trade id. The reply decides whether the listing
                // shows as followed.
                if (!trade_id.equals("")) {
                    this.houseInfofindData(mAbActivity.abSharedPreferences.getString(FNConfig.KEY_PERSONAL_ID, ""), trade_id);
                }
                // The comment, viewing-record and deal-trend requests start together with the
                // detail request and may finish in any order. Each passes pg "1" and pageSize "1"
                // where it takes them, so only the first record or the counts are used. The
                // comment request is sent with trade_id even though this block checks house_no.
                if (!house_no.equals("")) {
                    this.houseInfoGetComment(trade_id, "1", "1");
                    this.houseInfoGetReserve(house_no, "1", "1");
                    this.houseInfoGetVillageDeal(house_no);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Installs the custom toolbar as the action bar and hides the default title in favour of the
     * centred TextView. The navigation icon finishes the activity, and the title text is replaced
     * later by the estate name and room count.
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
        mToolBarTextView.setText("二手房详情");
        mToolbar.setNavigationIcon(R.mipmap.home_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    /*******************************************************************************
     * --------- tool bar ---------
     ******************************************************************************/

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Returning true shows the inflated menu.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item falls through to the default handling.
        int id = item.getItemId();
        return super.onOptionsItemSelected(item);
    }



    /**
     * Opens the estate detail screen with domain_no, which is only filled once the detail reply
     * has been shown.
     */
    @OnClick(R.id.home_fragment_activity_secondhandhouse_details_info_layoutEstate)
    void homeFragmentActivitySecondhandhouseDetailsInfoLayoutEstate(){
        Intent intent=new Intent(mContext, EstateDetailsInfoActivity.class);
        intent.putExtra("domain_no", domain_no);
        startActivity(intent);
    }
    /******房贷计算器******/
    @OnClick(R.id.home_fragment_activity_secondhandhouse_details_info_tvFdjsq)
    void homeFragmentActivitySecondhandhouseDetailsInfoTvFdjsq(){
        //跳转到房贷计算器
        startActivity(new Intent(mContext, HouseCalculatorActivity.class));
    }

    /*******房评**********/
    @OnClick(R.id.home_fragment_activity_secondhandhouse_details_info_btAgentRoomReview)
    void homeFragmentActivitySecondhandhouseDetailsInfoBtAgentRoomReview(){
        //跳转到经纪人评价列表
        Intent intent=new Intent(mContext,HouseEvaluateListActivity.class);
        // The review list receives only the trade id and loads its own data.
        intent.putExtra("trade_id", trade_id);
        startActivity(intent);
    }


    /*******客户看房记录**********/
    @OnClick(R.id.home_fragment_activity_secondhandhouse_details_info_btCustomerSeeRecord)
    void homeFragmentActivitySecondhandhouseDetailsInfoBtCustomerSeeRecord(){
        //跳转到客户看房列表
        Intent intent=new Intent(mContext,LookRecordsListActivity.class);
        // The viewing-record list receives house_no and the viewing count from the detail reply,
        // which is "0" before that reply arrives.
        intent.putExtra("house_no", house_no);
        intent.putExtra("comment_count",comment_count);
        startActivity(intent);
    }

    /*******查看地图**********/
    @OnClick(R.id.home_fragment_activity_secondhandhouse_details_info_tvMap)
    void homeFragmentActivitySecondhandhouseDetailsInfoTvMap(){
        // The surrounding-area map receives the eight-decimal coordinate strings built in the
        // detail step.
        Intent intent=new Intent(mContext,HouseMapPeripheralActivity.class);
        intent.putExtra("longitude_x",longitude_x);
        intent.putExtra("latitude_y", latitude_y);
        startActivity(intent);
    }

    /*******小区成交记录**********/
    @OnClick(R.id.home_fragment_activity_secondhandhouse_details_info_btOrderRecord)
    void homeFragmentActivitySecondhandhouseDetailsInfoBtOrderRecord(){
        // This list screen also serves the same-estate listings below. Here it is opened with
        // house_type 10002 and a fixed title, while the same-estate click opens it with 10001 and
        // the estate name followed by "的二手房".
        Intent intent=new Intent(mContext, EstateOrderRecordListActivity.class);
        intent.putExtra("domain_no",domain_no);
        intent.putExtra("title_name", "小区成交记录");
        intent.putExtra("house_type", 10002);
        startActivity(intent);
    }

    /*******底部咨询经纪人点击**********/
    @OnClick(R.id.home_fragment_activity_secondhandhouse_details_info_bottom_iv_consultingAgent)
    void homeFragmentActivitySecondhandhouseDetailsInfoBottomIvConsultingAgent(){
        // Only the detail reply sets mHouse. Until it arrives, tapping consult shows a toast
        // instead of the agent dialog.
        if(mHouse==null){
            mAbActivity.showToast(mContext, "暂无经纪人");
        }else {
            showDialog();
        }
    }

    /*******查看该小区下的所有二手房源**********/
    @OnClick(R.id.home_fragment_activity_secondhandhouse_details_info_relSecondHouse)
    void homeFragmentActivitySecondhandhouseDetailsInfoRelSecondHouse(){
        Intent intent=new Intent(mContext, EstateOrderRecordListActivity.class);
        intent.putExtra("domain_no",domain_no);
        intent.putExtra("house_type", 10001);
        intent.putExtra("title_name", domain_name+"的二手房");
        startActivity(intent);
    }

    /*******底部关注***********/
    @OnClick(R.id.home_fragment_activity_secondhandhouse_details_info_bottom_iv_focus)
    void homeFragmentActivitySecondhandhouseDetailsInfoBottomIvFocus(){
        // The login flag in shared preferences decides the branch. Users who are not logged in go
        // to the login screen, and no request is sent.
        if(mAbActivity.abSharedPreferences.getBoolean(FNConfig.KEY_FANGNICE_LOGIN,false)){
            // The focus button is disabled before the request is sent and turned back on when the
            // request ends, which stops a second tap from sending an overlapping follow or cancel
            // request.
            try {
                //房源未关注进行关注请求,已经关注了进行取消关注请求
                ivFocus.setClickable(false);
                // The button's current state picks the request: followed sends the unfollow
                // request with house_no alone, and not followed sends the follow request with uid,
                // house number and trade id.
                if(focusedState){
                    //已关注，调取取消关注接口
                    this.updataHouseCollection(house_no);
                }else{
                    //未关注，调取关注接口
                    final HouseCollectionExecuteDataReq mHouseCollectionExecuteDataReq = new HouseCollectionExecuteDataReq();
                    // The uid is the stored personal id, read the same way the detail request
                    // reads it.
                    mHouseCollectionExecuteDataReq.setUid(mAbActivity.abSharedPreferences.getString(FNConfig.KEY_PERSONAL_ID,""));
                    mHouseCollectionExecuteDataReq.setHNO(house_no);
                    mHouseCollectionExecuteDataReq.setTrade_id(trade_id);
                    this.houseCollectionExecuteData(mHouseCollectionExecuteDataReq);
                }
            } catch (IllegalAccessException e) {
                // Both request methods declare IllegalAccessException. It is only printed here.
                e.printStackTrace();
            }
        }else{
            //未登录，让客户去登录
            startActivity(new Intent(mContext, LoginActivity.class));
        }
    }

    /*******底部分享***********/
    @OnClick(R.id.home_fragment_activity_secondhandhouse_details_info_bottom_iv_share)
    void homeFragmentActivitySecondhandhouseDetailsInfoBottomIvShare(){
        //分享
        toShare();
    }

    /*****分享********/
    private Bitmap shareBitmap=null;
    /**
     * Nothing is shared until the detail reply has set mHouse.
     */
    private void toShare(){
        if(mHouse==null)return;
        try{
            CustomShareBoard shareBoard=new CustomShareBoard(mContext);
            // The share board is anchored to the bottom of the share button's window before its
            // fields are filled, so it is already on screen when the setters run.
            shareBoard.showAtLocation((View) findViewById(R.id.home_fragment_activity_secondhandhouse_details_info_bottom_iv_share), Gravity.BOTTOM, 0, 0);
            //--------给朋友分享的属性------------
            String shareFriendsTitle="优居房讯";
            String total = mHouse.getTotal();
            // For example, estate "A", 3 rooms, 2 halls, 89 area and total 300 give "A3室2厅 89平米
            // 300万". The same text is used for friends and for the moments feed.
            String shareFriendsDescription = mHouse.getDomain_name()+""+mHouse.getRoom_num()+"室"+mHouse.getHall_num()+"厅 "+mHouse.getStructure_area()+"平米 "+total+"万";
            // The page link ends with the house's trade id, and the friends and moments targets
            // use the same link.
            String shareFriendsWebUrl = "http://m.housing.example/m/ershoufangdetail/"+mHouse.getTrade_id();
            Log.e("shareFriendsWebUrl", shareFriendsWebUrl);
            shareBoard.setShareFriendsTitle(shareFriendsTitle);
            shareBoard.setShareFriendsDescription(shareFriendsDescription);
            // The share image is whatever the detail step left in shareBitmap. That is the first
            // album picture once its loader calls back, the scaled no-picture image when there is
            // no album, and null before any of these.
            shareBoard.setShareFriendsPath(shareBitmap);
            shareBoard.setShareFriendsWebUrl(shareFriendsWebUrl);
            //------给朋友圈分享的属性------
            shareBoard.setShareFriendsQuanTitle(shareFriendsTitle);
            shareBoard.setShareFriendsQuanDescription(shareFriendsDescription);
            shareBoard.setShareFriendsQuanWebUrl(shareFriendsWebUrl);
            // The cut-and-paste text adds the listing title, with its HTML tags converted to plain
            // text, on a new line after the share description.
            String shareCutDescription=shareFriendsDescription+"\n"+ AbStrUtil.getHtml2Text(mHouse.getTitle());
            // Longer runs are replaced first, so three &nbsp; in a row become one line break
            // rather than three.
            shareCutDescription=shareCutDescription.replaceAll("&nbsp;&nbsp;&nbsp;","\n").replaceAll("&nbsp;&nbsp;","\n").replaceAll("&nbsp;","\n");
            shareBoard.setShareCutDescription(shareCutDescription);
        }catch (Exception e){
            // Any failure while filling the board is printed. The board has already been shown by
            // then.
            e.printStackTrace();
        }
    }

    /**
     * Builds a full-screen dialog whose size comes from FNConfig's screen size. Tapping the outer
     * main_layout dismisses it. The list holds only the current house, labelled "二手房", and tapping
     * the row opens that agent's card by uid and then closes the dialog.
     */
    private void showDialog(){
        if(mHouse!=null){
            final ManagerlistDialog dialog=new ManagerlistDialog(mContext, R.style.activity_no_style);
            View view= LayoutInflater.from(mContext).inflate(R.layout.home_secondhandhouse_managerlist_dialog,null);
            dialog.showDialog(view, 0, 0);
            final WindowManager.LayoutParams p = dialog.getWindow().getAttributes(); // 获取对话框当前的参值
            p.height = FNConfig.SCREEN_HEIGHT; // 高度设置为屏幕
            p.width = FNConfig.SCREEN_WIDTH; // 宽度设置为屏幕
            dialog.getWindow().setAttributes(p);
            ListView lvManagerList=(ListView)view.findViewById(R.id.lvManagerList);
            FrameLayout mainLayout=(FrameLayout)view.findViewById(R.id.main_layout);
            mainLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // A new adapter and a new one-house list are created every time the dialog opens, so
            // the list always shows the current mHouse.
            mManagerListAdapter=new ManagerListAdapter(mContext);
            lvManagerList.setAdapter(mManagerListAdapter);
            mHouses=new ArrayList<>();
            mHouses.add(mHouse);
            mManagerListAdapter.setListDate(mHouses,"二手房");
            mManagerListAdapter.notifyDataSetChanged();
            //Item点击监听事件
            lvManagerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if(mHouses==null){
                        return;
                    }else{
                        // This local mHouse hides the field of the same name. With a single row,
                        // position is 0, so it is the same house.
                        House mHouse=mHouses.get(position);
                        Intent intent=new Intent(mContext, ManagerCardActivity.class);
                        intent.putExtra("uid",mHouse.getUid());
                        startActivity(intent);
                        dialog.dismiss();
                    }
                }
            });

        }else{
            mAbActivity.showToast(mContext, "暂无经纪人");
        }
    }


    private void initViews() {
        // The pager is 3/4 of the screen width tall. The division runs first, so a width of 1082
        // gives 1082/4 = 270, then 270*3 = 810.
        RelativeLayout.LayoutParams sp_params = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,FNConfig.SCREEN_WIDTH/4*3);
        homeFragmentActivitySecondHandHouseDetailsInfoImgPager.setLayoutParams(sp_params);
        homeFragmentActivitySecondHandHouseDetailsInfoImgPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int arg0) {
                // Page indexes start at 0 and the counter starts at 1, so selecting index 2 of 5
                // images shows "3/5".
                homeFragmentActivitySecondHandHouseDetailsInfoTvRecordHouseImg.setText((arg0 + 1) + "/" + album_pno.size());
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
                // While the pager scrolls, its parent is told not to intercept the touch events,
                // so horizontal swipes stay with the pager.
                homeFragmentActivitySecondHandHouseDetailsInfoImgPager.getParent().requestDisallowInterceptTouchEvent(true);
            }
            @Override
            public void onPageScrollStateChanged(int arg0) {}
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Swallowing the menu key stops the hardware menu key from opening the options menu.
        if(keyCode==KeyEvent.KEYCODE_MENU){
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /******2004. 二手房房源详情 上传***********/
    private void houseInfofindData(String user_id, String id) throws Exception {
        // Offline, no request is sent. The loading dialog is stopped, and the loading background
        // fades out over 500 ms, after which the no-network panel replaces it.
        if (!mAbActivity.mNetword.isNetworkConnected()) {//没网的时候
            mAbActivity.stopLoadAlertDialog(mContext);
            // 淡出动画
            AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
            alphaAnimation.setDuration(500);
            alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {}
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
            mAbActivity.LogI("2004.二手房房源详情 上传");
            // The loading dialog opened here is closed in onFailure and in onResponse, before
            // either hands off to the UI method.
            mAbActivity.startLoadAlertDialog(mContext, "", "努力加载中");
            // The detail request posts user_id (the stored personal id) and id (the trade id) as
            // form fields.
            RequestBody formBody = new FormEncodingBuilder()
                    .add("user_id", user_id)
                    .add("id", id)
                    .build();

            Request request = mAbActivity.changeRequest(NetworkManager.Uri_HouseInfo_findData, formBody);
            // enqueue returns at once. Both callbacks run on an OkHttp worker thread, which is why
            // every view change goes through UiThreadLoadGetDataToView.
            OkHttpUtil.enqueue(request, new Callback() {
                @Override
                public void onFailure(Request request, IOException e) {
                    // A transport failure passes null to the UI method, which shows the no-network
                    // panel.
                    mAbActivity.LogI("2004.二手房房源详情 失败  =  " + e);
                    mAbActivity.showToastFailure(mContext, e.toString());
                    mAbActivity.stopLoadAlertDialog(mContext);
                    UiThreadLoadGetDataToView(null);
                }

                @Override
                public void onResponse(Response response) throws IOException {
                    try{
                        String json = AbStrUtil.decodeUnicode(response.body().string());
                        mAbActivity.LogI("2004.二手房房源详情 成功  =  " + json);
                        // The server can send an empty string where a list is expected. For
                        // example, "result":"" becomes "result":[] and "facility_others":""
                        // becomes "facility_others":[], so the reply parses as arrays.
                        json=json.replace("\"result\":\"\"","\"result\":[]").replace("\"facility_others\":\"\"","\"facility_others\":[]");
                        mAbActivity.stopLoadAlertDialog(mContext);
                        // An empty body is treated like a failure: the network-error toast is
                        // shown and the no-network panel appears.
                        if (json.equals("")) {//返回内容为空
                            mAbActivity.showToast(mContext, getResources().getString(R.string.netException));
                            UiThreadLoadGetDataToView(null);
                        } else {//这个是成功返回的json数据
                            // An unparsed (null) reply or a non-zero status also ends with null,
                            // which shows the no-network panel. Only status 0 with a non-null
                            // result list goes on to fill the screen.
                            GetHouseInfoRes mGetHouseInfoRes = JSONUtils.fromJson(json, new TypeToken<GetHouseInfoRes>() {});
                            if(mGetHouseInfoRes==null){
                                UiThreadLoadGetDataToView(null);
                            }else{
                                int status = mGetHouseInfoRes.getStatus();
                                String msg=mGetHouseInfoRes.getMsg();
                                if (status==0) {
                                    if(mGetHouseInfoRes.getResult()!=null){
                                        ArrayList<House> houses= mGetHouseInfoRes.getResult();
                                        UiThreadLoadGetDataToView(houses);
                                    }
                                }else {
                                    //status不对
                                    UiThreadLoadGetDataToView(null);
                                }
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (Resources.NotFoundException e) {
                        e.printStackTrace();
                    } catch (IllegalArgumentException e) {
                        // IllegalArgumentException is the only case here that also shows the
                        // network-error toast. IOException and a missing resource are only
                        // printed.
                        e.printStackTrace();
                        mAbActivity.showToast(mContext, getResources().getString(R.string.netException));
                    }
                }
            });
        }

    }

    /**
     * Runs on the main looper and picks one of three outcomes: a non-empty list fills the page
     * from its first house, null shows the no-network panel, and an empty list shows the no-data
     * panel. In every outcome the no-network panel is hidden first and the loading overlay fades
     * out last.
     */
    private void UiThreadLoadGetDataToView(final ArrayList<House> mHouseList) {
        Handler mainHandler = new Handler(mContext.getMainLooper());
        mainHandler.post(new Runnable() {
            public void run() {
                try {
                    noNetWork.setVisibility(View.GONE);
                    if (mHouseList != null&&mHouseList.size() > 0) {
                        //有返回值
                        mHouse =mHouseList.get(0);
                        // A null first element still replaces the field mHouse. Nothing on the
                        // page is filled, but the overlay still fades.
                        if(mHouse ==null){

                        }else{
                            //小区名称
                            domain_name= mHouse.getDomain_name();
                            //室
                            String room_num= mHouse.getRoom_num();
                            //小区id
                            domain_no=mHouse.getDomain_no();
                            //厨房
                            String kitchen_num= mHouse.getKitchen_num();
                            //厅
                            String hall_num= mHouse.getHall_num();
                            //建筑面积
                            String structure_area= mHouse.getStructure_area();
                            //朝向
                            String house_driect=mHouse.getHouse_driect();
                            //楼板类型
                            String cons_structure= mHouse.getCons_structure();
                            //小区地址
                            String domain_address= mHouse.getDomain_address();
                            String download= mHouse.getSale_listing();
                            //总价
                            String total= mHouse.getTotal();
                            //装修类型
                            String fitment_type= mHouse.getFitment_type();
                            //房源标题
                            String title= mHouse.getTitle();
                            //用户名称
                            String username= mHouse.getUsername();
                            //单价
                            String sale_single= mHouse.getSale_single();
                            //楼总层数
                            String floor_count= mHouse.getFloor_count();
                            //楼的楼层
                            String house_floor= mHouse.getHouse_floor();
                            //建造年份
                            String build_year= mHouse.getBuild_year();
                            //获得楼层类别
                            String floor_type=CommonUtils.getFllorType(floor_count, house_floor);

                            // The toolbar title becomes the estate name, the room count and "居".
                            // For example, "A" and "3" give "A3居".
                            mToolBarTextView.setText(domain_name+room_num+"居");
                            /***房源图片***/
                            album_pno= AbStrUtil.getNewList(mHouse.getAlbum_pno());
                            ArrayList<View> views=new ArrayList<View>();
                            if(album_pno!=null&&album_pno.size()>0){
                                homeFragmentActivitySecondHandHouseDetailsInfoTvRecordHouseImg.setVisibility(View.VISIBLE);
                                // One blank ImageView is made for each URL. The adapter receives
                                // both lists to pair views with images.
                                for(int num=0;num < album_pno.size();num++){
                                    ImageView v = new ImageView(mContext);
                                    views.add(v);
                                }
                                mSecondHandHouseDetailsInfoImageAdapter = new SecondHandHouseDetailsInfoImageAdapter(views,album_pno);
                                homeFragmentActivitySecondHandHouseDetailsInfoImgPager.setAdapter(mSecondHandHouseDetailsInfoImageAdapter);
                                // The counter starts at "1/N" because the pager opens on its first
                                // page before any page-change event fires.
                                homeFragmentActivitySecondHandHouseDetailsInfoTvRecordHouseImg.setText(1+"/"+ album_pno.size());
                                hasNoImg = false;
                                //bitmap获得
                                AbImageUtil mAbImageUtil =new AbImageUtil();
                                // The first album URL is passed to getBitmapFormURL. The listener
                                // registered on mAbImageUtil stores any bitmap it delivers in
                                // shareBitmap, which toShare uses as the share picture.
                                AbImageUtil.getBitmapFormURL(album_pno.get(0), 1, 80, 80);
                                mAbImageUtil.setOnImageUtilsListener(new AbImageUtil.OnImageUtilsListener() {
                                    @Override
                                    public void backBitmap(Bitmap bt) {
                                        shareBitmap=bt;
                                    }
                                });
                            }else {
                                //没有图片则隐藏
                                homeFragmentActivitySecondHandHouseDetailsInfoTvRecordHouseImg.setVisibility(View.GONE);
                                // Without images, the top area gets a plain background colour, and
                                // the share picture becomes the bundled no-picture image scaled by
                                // 0.2.
                                homeFragmentActivitySecondHandHouseDetailsInfoRelTop.setBackgroundColor(Color.parseColor("#E5F2FD"));
                                hasNoImg = true;
                                Bitmap bitmap =BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.share_no_pic);
                                shareBitmap= AbImageUtil.scaleImg(bitmap,0.2f);
                            }
                            Log.e("wop", "shareBitmap = "+shareBitmap);

                            // An empty address is shown as "暂无", and the structure and fitment
                            // fields below are handled the same way.
                            if(AbStrUtil.isEmpty(domain_address))domain_address="暂无";
                            homeFragmentActivitySecondhandHouseDetailsInfoTvAddress.setText(domain_address);
                            //是否已关注
                            if(!AbStrUtil.isEmpty((mHouse.getC_h_no()))){
                                //有值是（house no）已经关注，变成出来的图片成为已关注的图片
                                ivFocus.setImageResource(R.mipmap.focused_icon);
                                focusedState = true;
                            }else {
                                ivFocus.setImageResource(R.mipmap.secondhand_focus);
                                focusedState = false;
                            }
                            //获取房源回复数量
                            comment_count = mHouse.getComment_count();
                            // Shown here too, so the count is right whichever reply comes first.
                            homeFragmentActivitySecondhandhouseDetailsInfoTvCustomerSeeRecord.setText(Html.fromHtml("客户看房共<font color=\"#FF0000\">" + comment_count + "</font>次"));
                            String resever = mHouse.getResever();
                            //获得精确到小数点后8位的经纬度。
                            DecimalFormat df = new DecimalFormat("###.00000000");
                            // The coordinate strings are parsed as doubles and re-formatted with
                            // eight decimals. For example, "120.1" becomes "120.10000000". A value
                            // that is not a number throws, and the outer catch then skips
                            // everything after this point, including the overlay fade.
                            longitude_x = df.format(Double.valueOf(mHouse.getLongitude_x()));
                            latitude_y = df.format(Double.valueOf(mHouse.getLatitude_y()));
                            // Builds a Baidu static-map image request. The centre and the marker
                            // are both longitude,latitude, with the estate name as the marker
                            // label. The width is the screen width divided by the screen scale,
                            // cast to int (for example 1080 and 3 give 360), the height is 260 and
                            // the zoom is 15.
                            String staticimage = "http://api.map.baidu.com/staticimage?center=" + longitude_x + "," + latitude_y + "&width=" + (int) (FNConfig.SCREEN_WIDTH / FNConfig.SCREEN_SCALE) + "&height=260&zoom=15&markers=" + longitude_x + "," + latitude_y + "&markerStyles=l," + domain_name;
                            mWebView.loadUrl(staticimage);
                            // The map WebView is made non-focusable so it does not take focus from
                            // the rest of the page.
                            mWebView.setFocusable(false);
                            //房源标题
                            homeFragmentActivitySecondhandhouseDetailsInfoTvDescribe.setText(title);
                            //总价
                            homeFragmentActivitySecondhandhouseDetailsInfoTvMainPrice.setText(total+"万元");
                            //几室几厅
                            homeFragmentActivitySecondhandhouseDetailsInfoTvMainRoom.setText(room_num+"室"+hall_num+"厅");
                            //建筑面积
                            homeFragmentActivitySecondhandhouseDetailsInfoTvMainArea.setText(structure_area+"㎡");
                            //单价
                            homeFragmentActivitySecondhandhouseDetailsInfoTvUnitPrice.setText(sale_single+"元");
                            //楼层类别和总楼层
                            homeFragmentActivitySecondhandhouseDetailsInfoTvFloorNumber.setText(floor_type+"/"+floor_count+"层");
                            //所在方向（例如：南北）
                            homeFragmentActivitySecondhandhouseDetailsInfoTvOrientation.setText(house_driect);
                            //楼层结构（例如：砖混）
                            if(AbStrUtil.isEmpty(cons_structure))cons_structure="暂无";
                            homeFragmentActivitySecondhandhouseDetailsInfoTvFloorType.setText(cons_structure);

                            //装修情况（例如：精装修）
                            if(AbStrUtil.isEmpty(fitment_type))fitment_type="暂无";
                            homeFragmentActivitySecondhandhouseDetailsInfoTvFitment.setText(fitment_type);
                            //建造年份
                            homeFragmentActivitySecondhandhouseDetailsInfoTvTimeYear.setText(build_year+"年");
                            //小区名字
                            homeFragmentActivitySecondhandhouseDetailsInfoTvEstate.setText(domain_name);
                            //进行周围同小区二手房的请求
                            String domain_nos = mHouse.getDomain_no();
                            // Asks for this estate's deals with contract_type "300", pageSize "1"
                            // and pg "1", in the parameter order the method declares. Only the
                            // first deal returned is shown.
                            fileContractGetDealByDomainNo(domain_nos,"300", "1", "1");
                            //进行小区二手房请求
                            HouseFindDataReq mHouseFindDataReq = new HouseFindDataReq();
                            // The estate number is sent as the search keyword. Only the response's
                            // pageCount is used afterwards, as the "共 N 套" figure: with one house
                            // a page, the page count is the number of houses.
                            mHouseFindDataReq.setKeywords(domain_nos);
                            mHouseFindDataReq.setPg("1");
                            mHouseFindDataReq.setPageSize("1");
                            // Both estate-level requests are sent only from here, after a detail
                            // has arrived, because they need the estate number that the detail
                            // supplies.
                            houseFindData(mHouseFindDataReq);
                        }

                    }else if(mHouseList==null){
                        //没网
                        noNetWork.setVisibility(View.VISIBLE);
                    }else{
                        //没数据
                        noData.setVisibility(View.VISIBLE);
                    }

                    // The overlay fade runs after all three outcomes, so bgLoading is hidden 500
                    // ms after any reply is shown.
                    AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
                    alphaAnimation.setDuration(500);
                    alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {}
                        @Override
                        public void onAnimationEnd(Animation animation) {
                            bgLoading.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {}
                    });
                    bgLoading.startAnimation(alphaAnimation);

                } catch (Exception e) {
                    // An exception in any step skips the steps after it, including the overlay
                    // fade.
                    e.printStackTrace();
                }
            }
        });
    }
    /****************************************************************************************************************************************/

    /******2003. 二手房 房源筛选 上传***********/
    private void houseFindData(HouseFindDataReq mHouseFindDataReq) throws Exception {
        // Offline, this shows the full-page no-network panel even though the detail was just
        // drawn, and no count is requested.
        if (!mAbActivity.mNetword.isNetworkConnected()) {//没网的时候
            noNetWork.setVisibility(View.VISIBLE);
        } else {
            mAbActivity.LogI("2003.二手房房源筛选 上传");
            // The form body is built from the request object's fields by changeRequestBody.
            RequestBody formBody = mAbActivity.changeRequestBody(mHouseFindDataReq);
            Request request = mAbActivity.changeRequest(NetworkManager.Uri_House_findData, formBody);
            OkHttpUtil.enqueue(request, new Callback() {
                @Override
                public void onFailure(Request request, IOException e) {
                    mAbActivity.LogI("2003.二手房房源筛选 失败  =  " + e);
                    mAbActivity.showToastFailure(mContext, e.toString());
                }

                @Override
                public void onResponse(Response response) throws IOException {
                    try{
                        // Here the empty result is rewritten to [] in the same expression, before
                        // the reply is logged.
                        String json = AbStrUtil.decodeUnicode(response.body().string()).replace("\"result\":\"\"","\"result\":[]");
                        mAbActivity.LogI("2003.二手房房源筛选 成功  =  " + json);
                        if (json.equals("")) {//返回内容为空
                            mAbActivity.showToast(mContext, getResources().getString(R.string.netException));
                            // An empty body, an unparsed reply or a bad status all show a count of
                            // "0". Status 0 with a null result leaves the count text unchanged.
                            UiThreadLoadHouseCountToView("0");
                        } else {//这个是成功返回的json数据
                            MapGetCountRes mMapGetCountRes = JSONUtils.fromJson(json, new TypeToken<MapGetCountRes>() {});
                            if(mMapGetCountRes==null){
                                UiThreadLoadHouseCountToView("0");
                            }else{
                                int status = mMapGetCountRes.getStatus();
                                String msg=mMapGetCountRes.getMsg();
                                if (status==0) {
                                    if(mMapGetCountRes.getResult()!=null){
                                        // The page count stands in for the number of listings,
                                        // because the request asked for one listing per page.
                                        String pageCount = mMapGetCountRes.getPageCount();
                                        UiThreadLoadHouseCountToView(pageCount);
                                    }
                                }else {
                                    //status不对
                                    UiThreadLoadHouseCountToView("0");
                                }
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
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

    //成功之后更新界面
    private void UiThreadLoadHouseCountToView(final String pageCount) {
        // Renders the count in red inside "共 … 套". For example, "12" shows as 共 12 套.
        Handler mainHandler = new Handler(mContext.getMainLooper());
        mainHandler.post(new Runnable() {
            public void run() {
                //该小区二手房数量
                homeFragmentHomeRenthouseDetailsInfoTvSecondHouseCount.setText(Html.fromHtml("共 <font color=\"#FF0000\">" + pageCount + "</font> 套"));
            }
        });
    }
    /****************************************************************************************************************************************/

    /******2005.二手房房源评价 上传***********/
    private void houseInfoGetComment(String trade_id, String pg, String pageSize) throws Exception {
        // Offline, only a toast is shown, and the review area keeps its layout defaults.
        if (!mAbActivity.mNetword.isNetworkConnected()) {//没网的时候
            Toast.makeText(mContext, getResources().getString(R.string.noNetworks), Toast.LENGTH_SHORT).show();
        } else {
            mAbActivity.LogI("2005.二手房房源评价 上传");
            // Posts trade_id, pg and pageSize. onCreate passes "1" and "1", so at most one comment
            // comes back.
            RequestBody formBody = new FormEncodingBuilder()
                    .add("trade_id", trade_id)
                    .add("pg", pg)
                    .add("pageSize", pageSize)
                    .build();
            Request request = mAbActivity.changeRequest(NetworkManager.Uri_HouseInfo_getComment, formBody);
            OkHttpUtil.enqueue(request, new Callback() {
                @Override
                public void onFailure(Request request, IOException e) {
                    mAbActivity.LogI("2005.二手房房源评价 失败  =  " + e);
                    mAbActivity.showToastFailure(mContext, e.toString());
                }

                @Override
                public void onResponse(Response response) throws IOException {
                    try{
                        String json = AbStrUtil.decodeUnicode(response.body().string());
                        mAbActivity.LogI("2005.二手房房源评价 成功  =  " + json);
                        json=json.replace("\"result\":\"\"","\"result\":[]");
                        if (json.equals("")) {//返回内容为空
                            mAbActivity.showToast(mContext, getResources().getString(R.string.netException));
                        } else {//这个是成功返回的json数据
                            GetCommentRes mGetCommentRes = JSONUtils.fromJson(json, new TypeToken<GetCommentRes>() {});
                            // An unparsed reply shows the "暂无经纪人房评" empty state. A non-zero
                            // status, or status 0 with a null result, changes nothing.
                            if(mGetCommentRes==null||mGetCommentRes.equals("")){
                                UiThreadLoadGetCommentDataToView(null);
                            }else{
                                int status = mGetCommentRes.getStatus();
                                String msg=mGetCommentRes.getMsg();
                                if (status==0) {
                                    if(mGetCommentRes.getResult()!=null){
                                        ArrayList<Comment> comment = mGetCommentRes.getResult();
                                        UiThreadLoadGetCommentDataToView(comment);
                                    }
                                }
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (Resources.NotFoundException e) {
                        e.printStackTrace();
                    } catch (IllegalArgumentException e) {
                        mAbActivity.showToast(mContext, getResources().getString(R.string.netException));
                    }
                }
            });
        }
    }

    /**
     * Runs on the main looper. When the first comment has non-empty body text, the review block is
     * shown with its title, time and cleaned body. Otherwise the review block and its divider are
     * hidden, and the review text reads "暂无经纪人房评".
     */
    private void UiThreadLoadGetCommentDataToView(final ArrayList<Comment> comment) {
        Handler mainHandler = new Handler(mContext.getMainLooper());
        mainHandler.post(new Runnable() {
            public void run() {
                try {
                    if(comment != null&&comment.size() > 0){
                        Comment mComment = comment.get(0);
                        if(mComment != null&&!AbStrUtil.isEmpty(mComment.getHouse_comment())) {
                            //显示出经纪人房评
                            homeFragmentActivitySecondhandhouseDetailsInfoLayoutAgentRoomReview.setVisibility(View.VISIBLE);
                            homeFragmentActivitySecondhandhouseDetailsInfoTvAgentRoomReview.setVisibility(View.VISIBLE);
                            tvDividerLine.setVisibility(View.VISIBLE);
                            //房评标题（ex：不错）
                            homeFragmentActivitySecondhandhouseDetailsInfoTvAgentRoomReviewTitle.setText(mComment.getHouse_comment_title());
                            //时间
                            homeFragmentActivitySecondhandhouseDetailsInfoTvAgentRoomReviewTime.setText(mComment.getHouse_comment_time());
                            //去掉段落标签后显示房评内容
                            String house_comment = mComment.getHouse_comment();
                            // Empty paragraphs must be removed first. If the general tag strip ran
                            // first, "<p><br/></p>" would leave "<br/>" behind and add a blank
                            // line. For example, "<p class=\"a\">好房</p><p><br/></p>" ends as "好房".
                            String replaceFirst = house_comment.replaceAll("<p><br/></p>", "");
                            String replaceAll = replaceFirst.replaceAll("\\<p.*?>|</p>", "");
                            // After the paragraph tags are stripped, Html.fromHtml renders
                            // whatever markup is left.
                            homeFragmentActivitySecondhandhouseDetailsInfoTvAgentRoomReview.setText(Html.fromHtml(replaceAll));
                        }else {
                            //没评论显示空界面
                            homeFragmentActivitySecondhandhouseDetailsInfoLayoutAgentRoomReview.setVisibility(View.GONE);
                            homeFragmentActivitySecondhandhouseDetailsInfoTvAgentRoomReview.setVisibility(View.VISIBLE);
                            tvDividerLine.setVisibility(View.GONE);
                            homeFragmentActivitySecondhandhouseDetailsInfoTvAgentRoomReview.setText("暂无经纪人房评");
                        }
                    }else {
                        //没评论显示空界面
                        homeFragmentActivitySecondhandhouseDetailsInfoLayoutAgentRoomReview.setVisibility(View.GONE);
                        tvDividerLine.setVisibility(View.GONE);
                        homeFragmentActivitySecondhandhouseDetailsInfoTvAgentRoomReview.setVisibility(View.VISIBLE);
                        homeFragmentActivitySecondhandhouseDetailsInfoTvAgentRoomReview.setText("暂无经纪人房评");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /****************************************************************************************************************************************/

    /******2007.二手房看房记录 上传***********/
    private void houseInfoGetReserve(String house_no, String pg, String pageSize) throws Exception {
        // Offline, only a toast is shown. The viewing-record text then only changes when the
        // detail reply arrives.
        if (!mAbActivity.mNetword.isNetworkConnected()) {//没网的时候
            Toast.makeText(mContext, getResources().getString(R.string.noNetworks), Toast.LENGTH_SHORT).show();
        } else {
            mAbActivity.LogI("2007.二手房看房记录 上传");
            // Posts house_no with pg and pageSize. onCreate passes "1" and "1".
            RequestBody formBody = new FormEncodingBuilder()
                    .add("house_no", house_no)
                    .add("pg", pg)
                    .add("pageSize", pageSize)
                    .build();

            Request request = mAbActivity.changeRequest(NetworkManager.Uri_HouseInfo_getReserve, formBody);
            OkHttpUtil.enqueue(request, new Callback() {
                @Override
                public void onFailure(Request request, IOException e) {
                    mAbActivity.LogI("2007.二手房看房记录 失败  =  " + e);
                    mAbActivity.showToastFailure(mContext, e.toString());
                }

                @Override
                public void onResponse(Response response) throws IOException {
                    try{
                        String json = AbStrUtil.decodeUnicode(response.body().string());
                        mAbActivity.LogI("2007.二手房看房记录 成功  =  " + json);
                        json=json.replace("\"result\":\"\"","\"result\":[]");
                        if (json.equals("")) {//返回内容为空
                            mAbActivity.showToast(mContext, getResources().getString(R.string.netException));
                        } else {//这个是成功返回的json数据
                            GetReserveRes mGetReserveRes = JSONUtils.fromJson(json, new TypeToken<GetReserveRes>() {});
                            // A null parse or a non-zero status changes nothing. Status 0 updates
                            // the viewing-record text even when no records came back.
                            if(mGetReserveRes==null){
                            }else{
                                int status = mGetReserveRes.getStatus();
                                String msg=mGetReserveRes.getMsg();
                                if (status==0) {
                                    //客户看房记录
                                    String pageCount = mGetReserveRes.getPageCount();
                                    UiThreadLoadGetReserveDataToView(pageCount);
                                }
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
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

    private void UiThreadLoadGetReserveDataToView(final String pageCount) {
        Handler mainHandler = new Handler(mContext.getMainLooper());
        mainHandler.post(new Runnable() {
            public void run() {
                try {
                    // This shows comment_count taken from the detail response, not the pageCount
                    // argument. If it runs before the detail arrives, the detail sets it again.
                    homeFragmentActivitySecondhandhouseDetailsInfoTvCustomerSeeRecord.setText(Html.fromHtml("客户看房共<font color=\"#FF0000\">" + comment_count + "</font>次"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /****************************************************************************************************************************************/

    /******2009.二手房小区成交房源趋势 上传***********/
    private void houseInfoGetVillageDeal(String house_no) throws Exception {
        // Offline, only a toast is shown, and the chart keeps its layout state.
        if (!mAbActivity.mNetword.isNetworkConnected()) {//没网的时候
            Toast.makeText(mContext, getResources().getString(R.string.noNetworks), Toast.LENGTH_SHORT).show();
        } else {
            mAbActivity.LogI("2009.二手房小区成交房源趋势 上传");
            // The trend request sends only house_no, so the server works out the estate from the
            // house.
            RequestBody formBody = new FormEncodingBuilder()
                    .add("house_no", house_no)
                    .build();

            Request request = mAbActivity.changeRequest(NetworkManager.Uri_HouseInfo_getVillageDeal, formBody);
            OkHttpUtil.enqueue(request, new Callback() {
                @Override
                public void onFailure(Request request, IOException e) {
                    mAbActivity.LogI("2009.二手房小区成交房源趋势 失败  =  " + e);
                    mAbActivity.showToastFailure(mContext, e.toString());
                }

                @Override
                public void onResponse(Response response) throws IOException {
                    try{
                        String json = AbStrUtil.decodeUnicode(response.body().string());
                        mAbActivity.LogI("2009.二手房小区成交房源趋势 成功  =  " + json);
                        json=json.replace("\"result\":\"\"","\"result\":[]");
                        if (json.equals("")) {//返回内容为空
                            mAbActivity.showToast(mContext, getResources().getString(R.string.netException));
                        } else {//这个是成功返回的json数据
                            HouseInfoGetVillageDeal mHouseInfoGetVillageDeal = JSONUtils.fromJson(json, new TypeToken<HouseInfoGetVillageDeal>() {});
                            if(mHouseInfoGetVillageDeal==null){

                            }else{
                                int status = mHouseInfoGetVillageDeal.getStatus();
                                String msg=mHouseInfoGetVillageDeal.getMsg();
                                if (status==0) {
                                    // Only status 0 with a non-null list reaches the chart. An
                                    // empty list hides the chart and its dividers.
                                    if(mHouseInfoGetVillageDeal.getResult()!=null){
                                        ArrayList<VillageDeal> result = mHouseInfoGetVillageDeal.getResult();
                                        //二手房小区成交房源趋势
                                        UiThreadLoadGetVillageDealDataToView(result);
                                    }
                                }
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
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

    private void UiThreadLoadGetVillageDealDataToView(final ArrayList<VillageDeal> result) {
        Handler mainHandler = new Handler(mContext.getMainLooper());
        mainHandler.post(new Runnable() {
            public void run() {
                try {
                    //成交趋势图
                    if(result != null&&result.size() > 0){
                        // axisBounds works out four axis values from the deal list. They are
                        // passed in array order as the four bound arguments that follow the list.
                        int[] bounds = AbEstateVillageDealChartView.axisBounds(result);
                        // The chart receives the whole result list together with the bounds
                        // computed from it. The labels name the left series as deal counts and the
                        // right series as average prices.
                        lineChart02View.setTuView(result, bounds[0], bounds[1], bounds[2], bounds[3], 4, 4, "", "套", "元", true, "成交套数","成交均价");
                        lineChart02View.setBackgroundColor(Color.WHITE);
                        lineChart02View.setTitleName("二手房小区成交房源趋势");
                        // The new data is drawn through postInvalidate, which asks the view to
                        // redraw.
                        lineChart02View.postInvalidate();
                    }else {
                        // With no deals, the chart and both of its divider views are removed from
                        // the layout.
                        lineChart02View.setVisibility(View.GONE);
                        homeFragmentActivitySecondhandhouseDetailsInfoViewDividerLine.setVisibility(View.GONE);
                        homeFragmentActivitySecondhandhouseDetailsInfoViewDividerArea.setVisibility(View.GONE);
                    }
                    // The chart is made non-focusable whether or not it has data.
                    lineChart02View.setFocusable(false);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /****************************************************************************************************************************************/

    /******2009.1根据小区编号查询该小区成交房源 上传***********/
    private void fileContractGetDealByDomainNo(String domain_no,String contract_type,String pageSize,String pg) throws Exception {
        // Offline, only a toast is shown, and the deal rows keep their layout visibility.
        if (!mAbActivity.mNetword.isNetworkConnected()) {//没网的时候
            Toast.makeText(mContext, getResources().getString(R.string.noNetworks), Toast.LENGTH_SHORT).show();
        } else {
            mAbActivity.LogI("2009.1根据小区编号查询该小区成交房源 上传");
            // Posts domain_no, contract_type, pageSize and pg as form fields, in that order.
            RequestBody formBody = new FormEncodingBuilder()
                    .add("domain_no", domain_no)
                    .add("contract_type", contract_type)
                    .add("pageSize", pageSize)
                    .add("pg", pg)
                    .build();

            Request request = mAbActivity.changeRequest(NetworkManager.Uri_HouseInfo_fileContract_getDealByDomainNo, formBody);
            OkHttpUtil.enqueue(request, new Callback() {
                @Override
                public void onFailure(Request request, IOException e) {
                    mAbActivity.LogI("2009.1根据小区编号查询该小区成交房源 失败  =  " + e);
                    mAbActivity.showToastFailure(mContext, e.toString());
                }

                @Override
                public void onResponse(Response response) throws IOException {
                    try{
                        String json = AbStrUtil.decodeUnicode(response.body().string());
                        mAbActivity.LogI("2009.1根据小区编号查询该小区成交房源 成功  =  " + json);
                        json=json.replace("\"result\":\"\"","\"result\":[]");
                        if (json.equals("")) {//返回内容为空
                            mAbActivity.showToast(mContext, getResources().getString(R.string.netException));
                        } else {//这个是成功返回的json数据
                            // The reply shares the MapGetCountRes shape, and its result list is
                            // read as House records.
                            MapGetCountRes mMapGetCountRes = JSONUtils.fromJson(json, new TypeToken<MapGetCountRes>() {});
                            if(mMapGetCountRes==null){
                                UiThreadLoadfileContractGetDealByDomainNoDataToView(null);
                            }else{
                                int status = mMapGetCountRes.getStatus();
                                String msg = mMapGetCountRes.getMsg();
                                if (status == 0) {
                                    if (mMapGetCountRes.getResult() != null) {
                                        ArrayList<House> houses = mMapGetCountRes.getResult();
                                        UiThreadLoadfileContractGetDealByDomainNoDataToView(houses);
                                    }
                                } else {
                                    //status不对
                                    UiThreadLoadfileContractGetDealByDomainNoDataToView(null);
                                }
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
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

    /**
     * Runs on the main looper. When there is a first deal, its divider and two rows appear showing
     * the room layout (for example "3室2厅"), the price in 万元 (for example "250" gives "250万元") and
     * the contract date. Otherwise those three views are hidden.
     */
    private void UiThreadLoadfileContractGetDealByDomainNoDataToView(final ArrayList<House> houses) {
        Handler mainHandler = new Handler(mContext.getMainLooper());
        mainHandler.post(new Runnable() {
            public void run() {
                try {
                    if(houses!=null&&houses.size()>0){
                        //显示隐藏的组件
                        House mHouse = houses.get(0);
                        //室
                        String room_num= mHouse.getRoom_num();
                        //厅
                        String hall_num = mHouse.getHall_num();
                        //成交价
                        String contract_price = mHouse.getContract_price();
                        //时间
                        String contract_date = mHouse.getContract_date();
                        //建筑面积
                        String structure_area = mHouse.getStructure_area();
                        //隐藏的标题栏显示
                        homeFragmentActivitySecondhandhouseDetailsInfoTvDivideLine.setVisibility(View.VISIBLE);
                        homeFragmentActivitySecondhandhouseDetailsInfoLlTypeAndPrice.setVisibility(View.VISIBLE);
                        homeFragmentActivitySecondhandhouseDetailsInfoLlSignDate.setVisibility(View.VISIBLE);

                        //户型描述（ex：3室2厅）
                        homeFragmentActivitySecondhandhouseDetailsInfoTvOrderRecordDoorModel.setText(room_num+"室" + hall_num+"厅");
                        //成交价（ex:250万元）
                        homeFragmentActivitySecondhandhouseDetailsInfoTvOrderRecordTransactionPrice.setText(contract_price+"万元");
                        //合同签订日期
                        homeFragmentActivitySecondhandhouseDetailsInfoTvOrderRecordSigningDate.setText(contract_date);
                    }else {
                        //隐藏标题栏
                        homeFragmentActivitySecondhandhouseDetailsInfoTvDivideLine.setVisibility(View.GONE);
                        homeFragmentActivitySecondhandhouseDetailsInfoLlTypeAndPrice.setVisibility(View.GONE);
                        homeFragmentActivitySecondhandhouseDetailsInfoLlSignDate.setVisibility(View.GONE);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /****************************************************************************************************************************************/

    /******房源关注 执行***********/
    private void houseCollectionExecuteData(final HouseCollectionExecuteDataReq mHouseCollectionExecuteDataReq) throws IllegalAccessException {
        // Without a connection, no follow request is sent and the focus button is enabled again.
        if (!mAbActivity.mNetword.isNetworkConnected()) {//没网的时候
            Toast.makeText(mContext, getResources().getString(R.string.noNetworks), Toast.LENGTH_SHORT).show();
            ivFocus.setClickable(true);
        } else {
            mAbActivity.LogI("房源关注 上传");
            // The form body comes from the request object's uid, HNO and trade_id.
            RequestBody formBody = mAbActivity.changeRequestBody(mHouseCollectionExecuteDataReq);
            Request request = mAbActivity.changeRequest(NetworkManager.Uri_HouseCollection_executeData,formBody);
            OkHttpUtil.enqueue(request,new Callback() {
                @Override
                public void onFailure(Request request, IOException e) {
                    mAbActivity.LogI("房源关注 失败  =  " + e);
                    mAbActivity.showToastFailure(mContext, e.toString());
                    // Every failure path in this method ends in restoreFocusClickable, so the
                    // button can be tapped again.
                    restoreFocusClickable();
                }

                @Override
                public void onResponse(Response response) throws IOException {
                    try{
                        String json = AbStrUtil.decodeUnicode(response.body().string());
                        mAbActivity.LogI("房源关注 成功  =  " + json);
                        if (json.equals("")) {//返回内容为空
                            mAbActivity.showToast(mContext, getResources().getString(R.string.netException));
                            restoreFocusClickable();
                        } else {//这个是成功返回的json数据
                            // This reply is parsed with the class directly rather than with a
                            // TypeToken.
                            UserExcuteDataRes mUserExcuteDataRes= JSONUtils.fromJson(json, UserExcuteDataRes.class);
                            if(mUserExcuteDataRes==null){
                                mAbActivity.showToast(mContext, "关注失败,请稍后重试");
                                restoreFocusClickable();
                                return;
                            }
                            int status = mUserExcuteDataRes.getStatus();
                            String msg=mUserExcuteDataRes.getMsg();
                            // Success needs both status 0 and res "1". updateUIChangeFocuedType
                            // then flips the icon and the state, and turns the button back on.
                            if (status==0&&"1".equals(mUserExcuteDataRes.getRes())) {
                                //操作成功
                                mAbActivity.showToast(mContext, "关注成功");
                                //更新关注状态
                                updateUIChangeFocuedType();
                            }else{
                                //操作失败
                                mAbActivity.showToast(mContext, "关注失败,请稍后重试");
                                restoreFocusClickable();
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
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

    /******房源取消关注 执行***********/
    private void updataHouseCollection(String house_no) throws IllegalAccessException {
        // Offline, the button is turned back on and no unfollow request is sent.
        if (!mAbActivity.mNetword.isNetworkConnected()) {//没网的时候
            Toast.makeText(mContext, mContext.getResources().getString(R.string.noNetworks), Toast.LENGTH_SHORT).show();
            ivFocus.setClickable(true);
        } else {
            mAbActivity.LogI("取消房源关注 上传");
            // The unfollow request sends only the house number and the stored personal id. Unlike
            // the follow request, it sends no trade id.
            String uid = mAbActivity.abSharedPreferences.getString(FNConfig.KEY_PERSONAL_ID, "");
            RequestBody formBody = new FormEncodingBuilder()
                    .add("HNO", house_no)
                    .add("uid", uid)
                    .build();
            Request request = mAbActivity.changeRequest(NetworkManager.Uri_HouseCollection_UpdataHouseCollection,formBody);
            OkHttpUtil.enqueue(request, new Callback() {
                @Override
                public void onFailure(Request request, IOException e) {
                    mAbActivity.LogI("取消房源关注 失败  =  " + e);
                    mAbActivity.showToastFailure(mContext, e.toString());
                    restoreFocusClickable();
                }

                @Override
                public void onResponse(Response response) throws IOException {
                    try{
                        String json = AbStrUtil.decodeUnicode(response.body().string());
                        mAbActivity.LogI(" 取消房源关注 成功  =  " + json);
                        if (json.equals("")) {//返回内容为空
                            mAbActivity.showToast(mContext, mContext.getResources().getString(R.string.netException));
                            restoreFocusClickable();
                        } else {
                            UserExcuteDataRes mUserExcuteDataRes= JSONUtils.fromJson(json, UserExcuteDataRes.class);
                            // An unparsed reply only turns the button back on, with no toast.
                            if(mUserExcuteDataRes==null){
                                restoreFocusClickable();
                            }else{
                                int status = mUserExcuteDataRes.getStatus();
                                String msg=mUserExcuteDataRes.getMsg();
                                // The same status 0 and res "1" check as the follow path decides
                                // success.
                                if (status==0&&"1".equals(mUserExcuteDataRes.getRes())) {
                                    //操作成功
                                    mAbActivity.showToast(mContext, "取消关注成功");
                                    updateUIChangeFocuedType();
                                }else{
                                    //操作失败
                                    mAbActivity.showToast(mContext, "取消关注失败");
                                    restoreFocusClickable();
                                }
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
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
    /****************************************************************************************************************************************/

    private void restoreFocusClickable() {
        // The network callbacks run off the main thread, so the button change is posted to the
        // main looper.
        new Handler(mContext.getMainLooper()).post(new Runnable() {
            public void run() {
                ivFocus.setClickable(true);
            }
        });
    }

    /**
     * Flips the icon and focusedState to the opposite state, then turns the button back on. It is
     * only called after a successful request. The request was chosen from focusedState and the
     * button stayed disabled until now, so the flip matches the request that finished.
     */
    private void updateUIChangeFocuedType() {
        Handler mainHandler = new Handler(mContext.getMainLooper());
        mainHandler.post(new Runnable() {
            public void run() {
                //根据focusedState来决定，当为true时，切换为未关注的图片
                if(focusedState){
                    ivFocus.setImageResource(R.mipmap.secondhand_focus);
                    focusedState = false;
                }else {
                    ivFocus.setImageResource(R.mipmap.focused_icon);
                    focusedState = true;
                }
                ivFocus.setClickable(true);
            }
        });
    }
}
