/*
 * Lists rental houses in three modes chosen by TITLE_SELECTED_TAG: 0 for the full list, 1 for
 * houses near a point, and 2 for a map. Each mode has its own request object, its own
 * RentHouseContentNode that remembers the picked filter positions, and its own page counter. A
 * filter pick writes to that mode's request and node, resets its page to 1, clears mHouseListData
 * and calls loadDate. loadDate sends houseFindData for modes 0 and 1 and mapFindData for mode 2.
 * OkHttp callbacks hand their results to the main thread through a Handler, which appends houses
 * or draws map markers. isCanLoading, listRequestId and stamp control which requests are sent and
 * which replies are used.
 */
package com.telrevex.housenice.activity.fragment.home.renthouse;

import ab.activity.AbActivity;
import ab.activity.ActivityManager;
import ab.net.JSONUtils;
import ab.net.NetworkManager;
import ab.net.OkHttpUtil;
import ab.net.model.CityNode;
import ab.net.model.House;
import ab.net.model.MapNode;
import ab.net.model.RentHouseContentNode;
import ab.net.model.SpannerItemEntity;
import ab.net.request.MapFindDataReq;
import ab.net.request.RentHouseFindDataReq;
import ab.net.response.GetCityRes;
import ab.net.response.MapFindDataRes;
import ab.net.response.MapGetCountRes;
import ab.util.AbDateUtil;
import ab.util.AbStrUtil;
import ab.view.DrawableCenterButton;
import ab.view.listviewanimations.swinginadapters.AnimationAdapter;
import ab.view.listviewanimations.swinginadapters.prepared.SwingRightInAnimationAdapter;
import ab.view.pulltorefresh.library.PullToRefreshBase;
import ab.view.pulltorefresh.library.PullToRefreshListView;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.google.gson.reflect.TypeToken;
import com.telrevex.housenice.FNConfig;
import com.telrevex.housenice.R;
import com.telrevex.housenice.activity.fragment.MyActivity;
import com.telrevex.housenice.activity.fragment.home.houseonmap.MapSearchHouseActivity;
import com.telrevex.housenice.activity.fragment.home.CitySelectAdapter;
import com.telrevex.housenice.activity.fragment.home.MessageActivity;
import com.telrevex.housenice.activity.fragment.home.SelectInputAdapter;
import com.telrevex.housenice.activity.fragment.home.housingestate.EstateDetailsInfoActivity;
import com.telrevex.housenice.activity.fragment.home.searchHouse.SearchHouseActivity;
import com.telrevex.housenice.activity.fragment.me.SaleOrRentActivity;
import com.telrevex.housenice.activity.fragment.me.login.LoginActivity;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 *  租房
 */
public class RentHouseListActivity extends AppCompatActivity  {

    /**
     * Second-level list, shown only by the area filter. initDicList fills it with the children of
     * the area picked in listViewLeft.
     */
    @InjectView(R.id.house_footer_text_layout_two_listview2)
    ListView listViewRight;
    /**
     * Mode selector: 0 all houses, 1 nearby, 2 map, as set by the bottom tab handlers. Nearly
     * every filter handler and loadDate branch on it, so a new mode needs a branch in each.
     */
    private int TITLE_SELECTED_TAG = 0; // 当前的位置

    /**
     * Used as the request code when the "more" filter screen is started, and as the result code
     * that onActivityResult accepts from it.
     */
    public static final int RENT_RESULT_OK = 1002;//返回码

    /**
     * Scratch copy of the current mode's page counter, used only inside UiThreadLoadGetDataToView
     * and then written back.
     */
    private int listviewIndex = 1;

    /**
     * Page counters for modes 0, 1 and 2. Any filter change resets them to 1 and loadDate sends
     * them as the page. They only grow after a non-empty page has been shown.
     */
    private int listviewIndex1 = 1;//listview的当前页数
    private int listviewIndex2 = 1;//listview的当前页数
    private int listviewIndex3 = 1;//listview的当前页数


    /**
     * Number (1 to 4) of the filter button whose drop-down was opened last. Clicking that same
     * button while the drop-down is visible closes it; -1 means none has been opened yet.
     */
    private int indexOpen = -1;    //左侧的位置，正常4个

    @InjectView(R.id.data_refresh_list)
    PullToRefreshListView houserentRefreshList;		//列表
    @InjectView(R.id.house_content_text_one)
    CheckBox radioDrugOne;	//第一个
    @InjectView(R.id.house_content_text_two)
    CheckBox radioDrugTwo;	//第二个
    @InjectView(R.id.house_content_text_three)
    CheckBox radioDrugThree;	//第三个
    @InjectView(R.id.house_content_text_four)
    CheckBox radioDrugFour;	//第四个
    @InjectView(R.id.data_map_peripheral_mapview)
    MapView mMapView;
    @InjectView(R.id.noData)
    LinearLayout noData;
    @InjectView(R.id.noNetWork)
    LinearLayout noNetWork;

    @InjectView(R.id.house_content_frame)
    LinearLayout houseFrame;		//头部滑动布局
    @InjectView(R.id.house_footer_text_layout_two_listview1)
    ListView listViewLeft;	//第一个按钮显示出来的位置
    @InjectView(R.id.house_footer_text_layout_twoc)
    LinearLayout houseFooter;
    @InjectView(R.id.etRentHouseSearch)
    EditText etRentHouseSearch; //搜索框
    @InjectView(R.id.tvRentHouseTitle)
    TextView tvRentHouseTitle;//title
    @InjectView(R.id.bgLoading)
    LinearLayout bgLoading;

    @InjectView(R.id.bottom_title4)
    DrawableCenterButton bottomTitle4; //地图找房
    @InjectView(R.id.bottom_title5)
    DrawableCenterButton bottomTitle5;

    /**
     * Rows shown by the adapter, handed over with setListData. Pages are appended to it. A filter
     * change clears it, while a tab switch or pull-down replaces it with a new list.
     */
    private ArrayList<House> mHouseListData;//列表

    /** 页面显示需要的参数 */
    private LocationClient mLocClient;
    // Activity
    private Context mContext;
    /**
     * Helper used for preferences, network checks, logging, toasts, the loading dialog and request
     * building.
     */
    private AbActivity mAbActivity;
    //地图
    private BaiduMap mBaiduMap;
    //请求参数
    private RentHouseFindDataReq mAllHouseFindDataReq,mNearHouseFindDataReq;
    /**
     * Request for map mode. Its bounds string is set by setChangeMapData, its stamp and page by
     * loadDate.
     */
    private MapFindDataReq mMapFindDataReq;

    /**
     * First-level areas from the city JSON. Index 0 is a "不限" entry built in getFromJsonParme, and
     * picking it removes the area filter. The list stays empty until city data has been parsed.
     */
    private ArrayList<CityNode> mAreaNodes = null;//区域信息
    /**
     * Children of the currently picked area plus a leading "不限" entry. initDicList rebuilds it on
     * every call.
     */
    private ArrayList<CityNode> mDicNodes = null;//区域信息
    /**
     * Per-mode memory of picked list positions (city, near, rent, type, orientation and so on). It
     * is used to restore highlighted rows and button check states after a drop-down is closed or a
     * tab is switched.
     */
    private RentHouseContentNode allRentHouseContentNode = null,nearRentHouseContentNode=null,mapRentHouseContentNode = null;// 顶部位置
    /**
     * Inner ListView of the pull-to-refresh widget. The animation adapters are installed on it.
     */
    private ListView actualListView;
    private RentHouseListAdapter adapter;
    /**
     * Price range inputs inside footerParent. They are read by the submit button and cleared when
     * a preset rent price is picked.
     */
    private EditText etPriceFrom, etPriceTo;

    /**
     * The index fields below are working copies read back from the active RentHouseContentNode
     * before they are used. The nodes hold the stored values.
     */
    private int cityIndex = 0;					//城区 index
    private int areaIndex = 0;					//区域 index
    /**
     * Code of the last picked second-level area. It is stored only into the map mode node.
     */
    private String area_no = "";                //区域编号
    private int rentIndex = 0;					//租金 index
    private int houseTypeIndex = 0;				//户型 index
    private int orientationIndex = 0;			//朝向 index
    private int nearIndex = 0;					//附近 index

    /**
     * Custom price-range footer. It is attached to listViewLeft only while the rent price options
     * are shown, and removed for the area, type and orientation lists.
     */
    private View footerParent = null;			//列表底部
    /**
     * Search keyword from the launching intent's "keywords" extra. It is copied into the
     * all-houses request and shown in the search box.
     */
    private String dname = "";                  //模糊字符串

    //第一个地图找房参数
    private LatLng northeast = null, southwest = null, myPoint = null;
    /**
     * When false, loadDate sends nothing.
     */
    private boolean isCanLoading = false;    //可以加载标志
    /**
     * True from sending a map request until its reply or failure arrives. While true, marker
     * clicks are ignored.
     */
    private boolean isLoading = false;       //系列中正在加载标志
    private boolean isNeedLoading = false;
    /**
     * Current map zoom level, starting at 11. Below 15, map replies use the city marker layout, no
     * bounds are sent and a marker click zooms in. At 15 or more, the estate layout is used and a
     * marker click opens the estate details.
     */
    private double zoom = 11;                 //地图比例
    /**
     * Incremented for each map request and sent with it. A reply is drawn only if its stamp equals
     * the current value.
     */
    private int stamp = 0;            //地图请求序号
    /**
     * Incremented for each list request. Callbacks compare their captured id with it and return at
     * once if a newer request has been sent.
     */
    private int listRequestId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.inject must run after setContentView, and every @InjectView field is null
        // before it runs.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_rent_list);
        //添加Activity到堆栈
        ActivityManager mam = ActivityManager.getInstance();
        // Registers this activity in the app's shared ActivityManager stack.
        mam.pushOneActivity(this);
        ButterKnife.inject(this);		//绑定注解
        mContext = this;
        // Makes the status bar translucent so the layout can draw behind it.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        mAbActivity = new AbActivity(mContext);

        radioDrugOne.setText("区域");
        radioDrugTwo.setText("租价");
        radioDrugThree.setText("户型");
        radioDrugFour.setText("更多");

        // The map-mode tab button is hidden. Its drawable still gets explicit bounds, because
        // setCompoundDrawables uses the bounds already set on the drawable.
        bottomTitle4.setVisibility(View.GONE);
        Drawable drawable = mContext.getResources().getDrawable(R.drawable.tab_rent_selector);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        bottomTitle4.setCompoundDrawables(null, null, drawable, null);
        // Starts in list mode: the map is hidden and the pull-to-refresh list is visible, matching
        // TITLE_SELECTED_TAG 0.
        mMapView.setVisibility(View.GONE);
        houserentRefreshList.setVisibility(View.VISIBLE);
        Intent intent = getIntent();
        if(intent == null){
            Log.e("SecondHouseListActivity","intent is null");
        }else{
            // dname is read only when extras exist. Otherwise it keeps its initial empty string.
            if(intent.getExtras()!=null){
                dname = intent.getStringExtra("keywords");
                etRentHouseSearch.setText(dname);
            }
            // The content nodes and requests are created before the init calls below, because the
            // filter listeners, loadDate and getRentHouseList all dereference them.
            allRentHouseContentNode = new RentHouseContentNode();
            nearRentHouseContentNode = new RentHouseContentNode();
            mapRentHouseContentNode = new RentHouseContentNode();
            mAllHouseFindDataReq = new RentHouseFindDataReq();
            mNearHouseFindDataReq = new RentHouseFindDataReq();
            mMapFindDataReq = new MapFindDataReq();
            // Both list requests ask for 10 rows per page. The map request gets no page size here.
            mAllHouseFindDataReq.setPageSize("10");           //每页10条
            mNearHouseFindDataReq.setPageSize("10");            //每页10条
            mAreaNodes = new ArrayList<CityNode>();
            // City areas come from the preference cache when present. Otherwise they are fetched
            // for "西安市", and mAreaNodes stays an empty list until that reply is parsed.
            try {
                String cityList = mAbActivity.abSharedPreferences.getString(FNConfig.KEY_CITY_DATA,"");
                if(cityList.equals("")){
                    getSmallCodeFindData("西安市");
                }else{
                    getFromJsonParme(cityList);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The footer is built first so that its EditTexts exist for the rent price handler.
            // initMap runs before initMapLocation, which reuses mBaiduMap. getRentHouseList goes
            // last because it sends the first list request.
            intiListViewFooter();
            initFilterListeners();
            initMap();
            initMapLocation();
            getRentHouseList();
        }
    }

    /** 封装城区片区 */
    private void getFromJsonParme(String json) {
        // The server can send "childs":"" for a node without children. This turns it into an empty
        // array so Gson can read the field as a list; for example {"childs":""} becomes
        // {"childs":[]}.
        GetCityRes mGetCityRes = JSONUtils.fromJson(json.replaceAll("\"childs\":\"\"", "\"childs\":[]"),
                new TypeToken<GetCityRes>() {});
        // 顺序排好，并加上一个默认的的位置
        ArrayList<CityNode> nodes = mGetCityRes.getResult();
        // Only the first top-level node is used, and its children become the first-level area
        // list.
        mAreaNodes = nodes.get(0).getChilds();
        // The first top-level node is reused as the "不限" entry at index 0. Its children are
        // replaced with an empty list, but it keeps its own area code. initUrbanList clears that
        // code for tabs 0 and 1 when the entry is picked.
        CityNode node = nodes.get(0);
        ArrayList<CityNode> child = new ArrayList<CityNode>();
        node.setChilds(child);
        node.setArea_name("不限");
        mAreaNodes.add(0, node);//默认的加上一个不限信息

    }

    /** 获取城区片区 缓存在本地 */
    public void getSmallCodeFindData(String name)throws Exception {

        // Offline, only a toast is shown. Nothing is retried, so the area list stays empty for
        // this activity.
        if(!mAbActivity.mNetword.isNetworkConnected()){
            Toast.makeText(mContext, getResources().getString(R.string.noNetworks), Toast.LENGTH_SHORT).show();
        }else{
            mAbActivity.LogI("2003.1获取城区片区 上传");
            // The form body carries one field, "name", with the given city name.
            RequestBody formBody = new FormEncodingBuilder()
                    .add("name", name)
                    .build();
            Request request = mAbActivity.changeRequest(NetworkManager.Uri_SmallCode_findData,formBody);
            // Both callbacks run on an OkHttp worker thread. The success path switches to the UI
            // thread before it touches mAreaNodes.
            OkHttpUtil.enqueue(request, new com.squareup.okhttp.Callback() {
                @Override
                public void onFailure(Request request, IOException e) {
                    mAbActivity.LogI("2003.1获取城区片区 失败  =  "+e);
                    mAbActivity.showToastFailure(mContext, e.toString());
                }
                //回调
                @Override
                public void onResponse(Response response) throws IOException {
                    try {
                        String json =  response.body().string();
                        mAbActivity.LogI("2003.1获取城区片区 成功  =  "+AbStrUtil.decodeUnicode(json));
                        // The list is parsed and mAreaNodes replaced on the UI thread, and the
                        // reply is cached once it parses.
                        runOnUiThread(() -> mAbActivity.parseAndCacheCityData(json, () -> getFromJsonParme(json)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        }

    }

    /**
     * Sets up the four filter buttons. Buttons one to three toggle the shared drop-down made of
     * listViewLeft, listViewRight, houseFooter and houseFrame. Button four opens a separate screen
     * in the list tabs, or orientation choices in map mode.
     */
    private void initFilterListeners() {	//筛选
        //区域
        radioDrugOne.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any open drop-down covers the list, so the no-data view is hidden first and may
                // be shown again when the drop-down closes.
                if (noData.getVisibility() == View.VISIBLE) {
                    noData.setVisibility(View.GONE);
                }
                if (listViewLeft.getVisibility() == View.VISIBLE) {
                    // A second click on the same button closes the drop-down. A CheckBox click
                    // toggles its own state, so the check is then recomputed from the stored
                    // index: checked only when a non-default position is stored. For example, in
                    // the nearby tab with nearIndex 0, closing leaves the button unchecked.
                    if (indexOpen == 1) {
                        if (mHouseListData == null || mHouseListData.size() == 0 && TITLE_SELECTED_TAG != 2) {
                            noData.setVisibility(View.VISIBLE);
                        }
                        listViewLeft.setVisibility(View.GONE);
                        listViewRight.setVisibility(View.GONE);
                        houseFooter.setVisibility(View.GONE);
                        houseFrame.setVisibility(View.GONE);

                        if (TITLE_SELECTED_TAG == 0) {
                            cityIndex = allRentHouseContentNode.getCityIndex();
                        } else if (TITLE_SELECTED_TAG == 1) {
                            nearIndex = nearRentHouseContentNode.getNearIndex();
                        } else if (TITLE_SELECTED_TAG == 2) {
                            cityIndex = mapRentHouseContentNode.getCityIndex();
                        }
                        // In the nearby tab the first button represents distance, so nearIndex
                        // decides its check state there. In the other tabs cityIndex decides it.
                        if ((TITLE_SELECTED_TAG == 1 ? nearIndex : cityIndex) <= 0) {
                            radioDrugOne.setChecked(false);
                        } else {
                            radioDrugOne.setChecked(true);
                        }
                    } else {
                        // Another button's drop-down was open, so this button takes it over and
                        // the other buttons are unchecked.
                        indexOpen = 1;
                        listViewLeft.setVisibility(View.VISIBLE);
                        listViewRight.setVisibility(View.VISIBLE);
                        houseFooter.setVisibility(View.VISIBLE);
                        houseFrame.setVisibility(View.VISIBLE);
                        radioDrugOne.setChecked(true);
                        radioDrugTwo.setChecked(false);
                        radioDrugThree.setChecked(false);
                    }
                } else {
                    indexOpen = 1;
                    listViewLeft.setVisibility(View.VISIBLE);
                    listViewRight.setVisibility(View.VISIBLE);
                    houseFrame.setVisibility(View.VISIBLE);
                    houseFooter.setVisibility(View.VISIBLE);
                    radioDrugOne.setChecked(true);
                }
                // The price footer belongs only to the rent price list.
                if (listViewLeft.getFooterViewsCount() > 0) {
                    listViewLeft.removeFooterView(footerParent);
                }
                // In the nearby tab this button lists distances, with no second level. In the
                // other tabs it lists areas.
                if (TITLE_SELECTED_TAG == 1) {
                    initDistance();
                    listViewRight.setVisibility(View.GONE);
                } else {
                    if (mAreaNodes != null && !mAreaNodes.equals("")) {
                        initUrbanList();
                    }
                }
            }
        });
        //租价
        radioDrugTwo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // In map mode the no-data view is hidden even when it was not visible.
                if (noData.getVisibility() == View.VISIBLE || TITLE_SELECTED_TAG == 2) {
                    noData.setVisibility(View.GONE);
                }
                // Same open, close and take-over logic as the first button, keyed on indexOpen 2
                // and rentIndex.
                if (listViewLeft.getVisibility() == View.VISIBLE) {
                    if (indexOpen == 2) {
                        if (mHouseListData == null || mHouseListData.size() == 0 && TITLE_SELECTED_TAG != 2) {
                            noData.setVisibility(View.VISIBLE);
                        }
                        listViewRight.setVisibility(View.GONE);
                        listViewLeft.setVisibility(View.GONE);
                        houseFooter.setVisibility(View.GONE);
                        houseFrame.setVisibility(View.GONE);
                        if (TITLE_SELECTED_TAG == 0) {
                            rentIndex = allRentHouseContentNode.getRentIndex();
                        } else if (TITLE_SELECTED_TAG == 1) {
                            rentIndex = nearRentHouseContentNode.getRentIndex();
                        } else if (TITLE_SELECTED_TAG == 2) {
                            rentIndex = mapRentHouseContentNode.getRentIndex();
                        }
                        if (rentIndex > 0) {
                            radioDrugTwo.setChecked(true);
                        } else {
                            radioDrugTwo.setChecked(false);
                        }
                    } else {
                        indexOpen = 2;
                        listViewLeft.setVisibility(View.VISIBLE);
                        // Rent prices have no second level, so only the left list is shown.
                        listViewRight.setVisibility(View.GONE);
                        houseFooter.setVisibility(View.VISIBLE);
                        houseFrame.setVisibility(View.VISIBLE);
                        radioDrugTwo.setChecked(true);
                        radioDrugOne.setChecked(false);
                        radioDrugThree.setChecked(false);
                    }
                } else {
                    indexOpen = 2;
                    listViewLeft.setVisibility(View.VISIBLE);
                    listViewRight.setVisibility(View.GONE);
                    houseFooter.setVisibility(View.VISIBLE);
                    houseFrame.setVisibility(View.VISIBLE);
                    radioDrugTwo.setChecked(true);
                }
                // The custom price-range footer is attached under the preset prices, at most once.
                if (listViewLeft.getFooterViewsCount() == 0) {
                    listViewLeft.addFooterView(footerParent);
                }
                listViewRight.setVisibility(View.GONE);
                initRentPriceSpinner();
            }
        });
        //户型
        radioDrugThree.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (noData.getVisibility() == View.VISIBLE || TITLE_SELECTED_TAG == 2) {
                    noData.setVisibility(View.GONE);
                }
                if (listViewLeft.getVisibility() == View.VISIBLE) {
                    // Same open, close and take-over logic, keyed on indexOpen 3 and
                    // houseTypeIndex.
                    if (indexOpen == 3) {
                        if (mHouseListData == null || mHouseListData.size() == 0 && TITLE_SELECTED_TAG != 2) {
                            noData.setVisibility(View.VISIBLE);
                        }
                        listViewLeft.setVisibility(View.GONE);
                        listViewRight.setVisibility(View.GONE);
                        houseFooter.setVisibility(View.GONE);
                        houseFrame.setVisibility(View.GONE);
                        if (TITLE_SELECTED_TAG == 0) {
                            houseTypeIndex = allRentHouseContentNode.getHouseTypeIndex();
                        } else if (TITLE_SELECTED_TAG == 1) {
                            houseTypeIndex = nearRentHouseContentNode.getHouseTypeIndex();
                        } else if (TITLE_SELECTED_TAG == 2) {
                            houseTypeIndex = mapRentHouseContentNode.getHouseTypeIndex();
                        }
                        if (houseTypeIndex > 0) {
                            radioDrugThree.setChecked(true);
                        } else {
                            radioDrugThree.setChecked(false);
                        }
                    } else {
                        indexOpen = 3;
                        listViewLeft.setVisibility(View.VISIBLE);
                        listViewRight.setVisibility(View.GONE);
                        houseFooter.setVisibility(View.VISIBLE);
                        houseFrame.setVisibility(View.VISIBLE);
                        radioDrugThree.setChecked(true);
                        radioDrugOne.setChecked(false);
                        radioDrugTwo.setChecked(false);
                    }
                } else {
                    indexOpen = 3;
                    listViewLeft.setVisibility(View.VISIBLE);
                    listViewRight.setVisibility(View.GONE);
                    houseFooter.setVisibility(View.VISIBLE);
                    houseFrame.setVisibility(View.VISIBLE);
                    radioDrugThree.setChecked(true);
                }
                // The price footer is removed before the house type list is shown.
                if (listViewLeft.getFooterViewsCount() > 0) {
                    listViewLeft.removeFooterView(footerParent);
                }
                initHouseType();
            }
        });
        //更多
        radioDrugFour.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // In map mode the fourth button lists orientations inline, using the same
                // drop-down logic with indexOpen 4.
                if (TITLE_SELECTED_TAG == 2) {
                    if (noData.getVisibility() == View.VISIBLE) {
                        noData.setVisibility(View.GONE);
                    }
                    if (listViewLeft.getVisibility() == View.VISIBLE) {
                        if (indexOpen == 4) {
                            if (mHouseListData == null || mHouseListData.size() == 0 && TITLE_SELECTED_TAG != 2) {
                                noData.setVisibility(View.VISIBLE);
                            }
                            listViewLeft.setVisibility(View.GONE);
                            listViewRight.setVisibility(View.GONE);
                            houseFooter.setVisibility(View.GONE);
                            houseFrame.setVisibility(View.GONE);
                            orientationIndex = mapRentHouseContentNode.getOrientationIndex();
                            if (orientationIndex > 0) {
                                radioDrugFour.setChecked(true);
                            } else {
                                radioDrugFour.setChecked(false);
                            }
                        } else {
                            indexOpen = 4;
                            listViewLeft.setVisibility(View.VISIBLE);
                            listViewRight.setVisibility(View.GONE);
                            houseFooter.setVisibility(View.VISIBLE);
                            houseFrame.setVisibility(View.VISIBLE);
                            radioDrugThree.setChecked(false);
                            radioDrugOne.setChecked(false);
                            radioDrugTwo.setChecked(false);
                            radioDrugFour.setChecked(true);
                        }
                    } else {
                        indexOpen = 4;
                        listViewLeft.setVisibility(View.VISIBLE);
                        listViewRight.setVisibility(View.GONE);
                        houseFooter.setVisibility(View.VISIBLE);
                        houseFrame.setVisibility(View.VISIBLE);
                        radioDrugFour.setChecked(true);
                    }
                    if (listViewLeft.getFooterViewsCount() > 0) {
                        listViewLeft.removeFooterView(footerParent);
                    }
                    initHouseOrientation();
                } else {
                    // In the list tabs the drop-down is closed and another screen is opened for
                    // the extra filters.
                    if (noData.getVisibility() == View.VISIBLE) {
                        noData.setVisibility(View.GONE);
                    }
                    if (mHouseListData == null || mHouseListData.size() == 0) {
                        noData.setVisibility(View.VISIBLE);
                    }
                    indexOpen = 4;
                    listViewLeft.setVisibility(View.GONE);
                    listViewRight.setVisibility(View.GONE);
                    houseFooter.setVisibility(View.GONE);
                    houseFrame.setVisibility(View.GONE);
                    Intent intent = new Intent(mContext, RentHouseListFilterMoreActivity.class);
                    Bundle bundle = new Bundle();
                    // The tab's current back list index and facilities tag are copied into its
                    // request before it is serialized, so the other screen opens with the earlier
                    // picks. Map mode puts nothing into the bundle.
                    if(TITLE_SELECTED_TAG == 0){
                        mAllHouseFindDataReq.setBackListIndex(allRentHouseContentNode.getBackListIndex());
                        mAllHouseFindDataReq.setFacilitiesTag(allRentHouseContentNode.getFacilitiesTag());
                        bundle.putSerializable("RentFindDataReq", mAllHouseFindDataReq);
                    }else if (TITLE_SELECTED_TAG == 1){
                        mNearHouseFindDataReq.setBackListIndex(nearRentHouseContentNode.getBackListIndex());
                        mNearHouseFindDataReq.setFacilitiesTag(nearRentHouseContentNode.getFacilitiesTag());
                        bundle.putSerializable("RentFindDataReq", mNearHouseFindDataReq);
                    }
                    intent.putExtras(bundle);
                    // The edited request comes back through onActivityResult, which accepts it
                    // only when the result code equals RENT_RESULT_OK.
                    startActivityForResult(intent, RENT_RESULT_OK);
                }
            }
        });

    }

    /** 地图找房时候的朝向 */
    private void initHouseOrientation() {
        // Labels and codes come from two parallel string arrays. The code array needs at least as
        // many entries as the label array, or get(i) throws.
        List<String> houseOrientation = AbStrUtil.arrayToList(getResources().getStringArray(R.array.house_orientation));
        List<String> houseOrientationValue = AbStrUtil.arrayToList(getResources().getStringArray(R.array.house_orientation_value));
        final ArrayList<SpannerItemEntity> orientationList = new ArrayList<SpannerItemEntity>();
        for (int i = 0; i < houseOrientation.size(); i++) {
            SpannerItemEntity t = new SpannerItemEntity();
            t.setName(houseOrientation.get(i));
            t.setCode(houseOrientationValue.get(i));
            t.setChanged(false);
            orientationList.add(t);
        }
        final SelectInputAdapter mInputAdapter = new SelectInputAdapter(orientationList, mContext);
        // Highlights the stored orientation. The stored index must be within the list built above.
        orientationIndex = mapRentHouseContentNode.getOrientationIndex();
        if (orientationIndex >= 0) {
            orientationList.get(orientationIndex).setChanged(true);
        }

        listViewLeft.setAdapter(mInputAdapter);
        listViewLeft.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the default entry, so it unchecks the fourth button and any other
                // position checks it.
                if (position == 0) {
                    radioDrugFour.setChecked(false);
                } else {
                    radioDrugFour.setChecked(true);
                }

                // The pick is stored in the map node, the highlight moves to it, and its code goes
                // to the map request through setE. The map page then restarts at 1 and data
                // reloads.
                mapRentHouseContentNode.setOrientationIndex(position);
                ArrayList<SpannerItemEntity> list = mInputAdapter.getAllEntity();
                for (int i = 0; i < list.size(); i++) {
                    if (i != position) {
                        orientationList.get(i).setChanged(false);
                    } else {
                        orientationList.get(i).setChanged(true);
                    }
                }
                mInputAdapter.notifyDataSetChanged();
                mMapFindDataReq.setE(orientationList.get(position).getCode());
                listviewIndex3 = 1;
                mHouseListData.clear();
                setRestAnimation();//动画加载
                loadDate();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) { //界面得到返回值
        super.onActivityResult(requestCode, resultCode, data);
        // Only a matching result code with extras is handled. A back press without a result
        // changes nothing.
        if (resultCode == RENT_RESULT_OK && data != null && data.getExtras() != null) {
            setRestAnimation();//动画加载
            mAbActivity.startLoadAlertDialog(mContext,"","数据加载中");

            if (TITLE_SELECTED_TAG == 0) {
                // The returned request replaces the tab's request object entirely, so filters
                // edited on the other screen take effect. The node takes the request's back list
                // index and facilities tag so that the next launch starts from them.
                mAllHouseFindDataReq = (RentHouseFindDataReq) data.getExtras().getSerializable("RentFindDataReq");
                allRentHouseContentNode.setBackListIndex(mAllHouseFindDataReq.getBackListIndex());
                allRentHouseContentNode.setFacilitiesTag(mAllHouseFindDataReq.getFacilitiesTag());
                listviewIndex1 = 1;
                int backListIndex[]=mAllHouseFindDataReq.getBackListIndex();
                // Any non-zero entry checks the fourth button, but nothing here unchecks it.
                // onResume, which runs after this method, calls setFourState, which sets the check
                // both ways.
                for (int index : backListIndex) {
                    if(index!=0){
                        radioDrugFour.setChecked(true);
                    }
                }
            } else if (TITLE_SELECTED_TAG == 1) {
                mNearHouseFindDataReq = (RentHouseFindDataReq) data.getExtras().getSerializable("RentFindDataReq");
                nearRentHouseContentNode.setBackListIndex(mNearHouseFindDataReq.getBackListIndex());
                nearRentHouseContentNode.setFacilitiesTag(mNearHouseFindDataReq.getFacilitiesTag());
                listviewIndex2 = 1;
                int backListIndex[]=mNearHouseFindDataReq.getBackListIndex();
                for (int index : backListIndex) {
                    if(index!=0) {
                        radioDrugFour.setChecked(true);
                    }
                }
            }
            // Rows are cleared and the first page is requested with the new filters. If
            // isCanLoading is false at this point, loadDate sends nothing.
            mHouseListData.clear();
            loadDate();
        }
    }


    //附近
    private void initDistance() { //附近
        // Distance labels and codes come from two parallel arrays, like the orientation list.
        List<String> distance = AbStrUtil.arrayToList(getResources().getStringArray(R.array.house_distance));
        List<String> distanceCode = AbStrUtil.arrayToList(getResources().getStringArray(R.array.house_distance_code));
        final ArrayList<SpannerItemEntity> distanceList = new ArrayList<SpannerItemEntity>();
        for (int i = 0; i < distance.size(); i++) {
            SpannerItemEntity t = new SpannerItemEntity();
            t.setName(distance.get(i));
            t.setCode(distanceCode.get(i));
            t.setChanged(false);
            distanceList.add(t);
        }

        final SelectInputAdapter mInputAdapter = new SelectInputAdapter(distanceList, mContext);
        // nearIndex is refreshed from the node only in the nearby tab. In other tabs the last
        // value of the field is used for the highlight.
        if (TITLE_SELECTED_TAG == 1) {
            nearIndex = nearRentHouseContentNode.getNearIndex();
        }
        if (nearIndex >= 0) {
            distanceList.get(nearIndex).setChanged(true);
        }
        listViewLeft.setAdapter(mInputAdapter);
        listViewLeft.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    radioDrugOne.setChecked(false);
                } else {
                    radioDrugOne.setChecked(true);
                }
                ArrayList<SpannerItemEntity> list = mInputAdapter.getAllEntity();
                for (int i = 0; i < list.size(); i++) {
                    if (i != position) {
                        distanceList.get(i).setChanged(false);
                    } else {
                        distanceList.get(i).setChanged(true);
                    }
                }
                mInputAdapter.notifyDataSetChanged();
                nearRentHouseContentNode.setNearIndex(position);
                listviewIndex2 = 1;
                // Position 0, or no known point, sends an empty bounds string to the nearby
                // request.
                if (position == 0 || myPoint == null) {
                    mNearHouseFindDataReq.setZoom("");
                } else {
                    mBaiduMap.getMapStatus().bound.getCenter();
                    // Positions 1, 2 and 3 give 1000, 1500 and 2000 metres. Any later position
                    // keeps the default of 2000.
                    int distance = 2000;
                    if (position == 1) {
                        distance = 1000;
                    } else if (position == 2) {
                        distance = 1500;
                    } else if (position == 3) {
                        distance = 2000;
                    }
                    // Metres become a degree offset at 111 km per degree. Example: 1000 m gives
                    // 1000/1000/111 ≈ 0.0090, subtracted from and added to the latitude of
                    // myPoint; the longitude offset is divided by the cosine of the latitude.
                    double newLat = distance / 1000.0 / 111.0;
                    double newLong = Math.abs(distance / 1000.0 / (111.0 * Math.cos(Math.toRadians(myPoint.latitude))));
                    // myPoint comes from the latest location fix or the centre of the last map
                    // move.
                    southwest = new LatLng(myPoint.latitude - newLat, myPoint.longitude - newLong);
                    northeast = new LatLng(myPoint.latitude + newLat, myPoint.longitude + newLong);
                    // Bounds are written as "swLng_swLat;neLng_neLat". For example, at latitude
                    // 30, longitude 120 and 1000 m, the latitude offset is about 0.00901 and the
                    // longitude offset is 1/(111*0.866) ≈ 0.01040, giving about
                    // "119.9896_29.99099;120.0104_30.00901".
                    mNearHouseFindDataReq.setZoom(southwest.longitude + "_" + southwest.latitude + ";" + northeast.longitude + "_" + northeast.latitude);
                }
                mHouseListData.clear();
                // Filter changes in the list tabs show the loading dialog, and the request or its
                // callbacks close it.
                mAbActivity.startLoadAlertDialog(mContext,"","数据加载中");
                setRestAnimation();//动画加载
                loadDate();
            }
        });
    }

    //户型
    private void initHouseType() {
        // House type codes are built from position numbers, not read from a code array.
        List<String> houseType = AbStrUtil.arrayToList(getResources().getStringArray(R.array.rent_house_type));
        final ArrayList<SpannerItemEntity> houseTypeList = new ArrayList<SpannerItemEntity>();
        for (int i = 0; i < houseType.size(); i++) {
            SpannerItemEntity t = new SpannerItemEntity();
            t.setName(houseType.get(i));
            // Position 0 sends an empty code, and every other position sends its own index as
            // text; for example, the third entry sends "2".
            if(i==0){
                t.setCode("");
            }else{
                t.setCode(String.valueOf(i));
            }
            t.setChanged(false);
            houseTypeList.add(t);
        }

        final SelectInputAdapter mInputAdapter = new SelectInputAdapter(houseTypeList, mContext);
        // The highlight is restored from the active mode's node, so each tab keeps its own house
        // type pick.
        if (TITLE_SELECTED_TAG == 0) {
            houseTypeIndex = allRentHouseContentNode.getHouseTypeIndex();
        } else if (TITLE_SELECTED_TAG == 1) {
            houseTypeIndex = nearRentHouseContentNode.getHouseTypeIndex();
        } else if (TITLE_SELECTED_TAG == 2) {
            houseTypeIndex = mapRentHouseContentNode.getHouseTypeIndex();
        }

        if (houseTypeIndex >= 0) {
            houseTypeList.get(houseTypeIndex).setChanged(true);
        }

        listViewLeft.setAdapter(mInputAdapter);
        listViewLeft.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    radioDrugThree.setChecked(false);
                } else {
                    radioDrugThree.setChecked(true);
                }

                ArrayList<SpannerItemEntity> list = mInputAdapter.getAllEntity();
                for (int i = 0; i < list.size(); i++) {
                    if (i != position) {
                        houseTypeList.get(i).setChanged(false);
                    } else {
                        houseTypeList.get(i).setChanged(true);
                    }
                }
                mInputAdapter.notifyDataSetChanged();

                // The list tabs show the loading dialog. Map mode does not, since its reply draws
                // markers instead of rows.
                if (TITLE_SELECTED_TAG == 0) {
                    mAbActivity.startLoadAlertDialog(mContext,"","数据加载中");
                    allRentHouseContentNode.setHouseTypeIndex(position);
                    mAllHouseFindDataReq.setD(houseTypeList.get(position).getCode());
                    listviewIndex1 = 1;
                }else if (TITLE_SELECTED_TAG == 1){
                    mAbActivity.startLoadAlertDialog(mContext,"","数据加载中");
                    nearRentHouseContentNode.setHouseTypeIndex(position);
                    mNearHouseFindDataReq.setD(houseTypeList.get(position).getCode());
                    listviewIndex2 = 1;
                } else if (TITLE_SELECTED_TAG == 2) {
                    mapRentHouseContentNode.setHouseTypeIndex(position);
                    mMapFindDataReq.setD(houseTypeList.get(position).getCode());
                    listviewIndex3 = 1;
                }
                mHouseListData.clear();
                setRestAnimation();//动画加载
                loadDate();
            }
        });
    }

    //租价
    private void initRentPriceSpinner() {
        // Rent price labels and codes come from two parallel arrays, and the code array must be at
        // least as long as the label array.
        List<String> rentPrice = AbStrUtil.arrayToList(getResources().getStringArray(R.array.rent_price));
        List<String> rentPriceCode = AbStrUtil.arrayToList(getResources().getStringArray(R.array.rent_price_code));
        final ArrayList<SpannerItemEntity> priceList = new ArrayList<>();
        for (int i = 0; i < rentPrice.size(); i++) {
            SpannerItemEntity t = new SpannerItemEntity();
            t.setName(rentPrice.get(i));
            t.setCode(rentPriceCode.get(i));
            t.setChanged(false);
            priceList.add(t);
        }

        final SelectInputAdapter mInputAdapter = new SelectInputAdapter(priceList, mContext);
        if (TITLE_SELECTED_TAG == 0) {
            rentIndex = allRentHouseContentNode.getRentIndex();
        } else if (TITLE_SELECTED_TAG == 1) {
            rentIndex = nearRentHouseContentNode.getRentIndex();
        } else if (TITLE_SELECTED_TAG == 2) {
            rentIndex = mapRentHouseContentNode.getRentIndex();
        }

        if (rentIndex >= 0) {
            priceList.get(rentIndex).setChanged(true);
        }
        listViewLeft.setAdapter(mInputAdapter);
        listViewLeft.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    radioDrugTwo.setChecked(false);
                } else {
                    radioDrugTwo.setChecked(true);
                }
                // A preset price replaces any typed range, so the range fields are emptied. Both
                // write the same request field through setB.
                etPriceFrom.getText().clear();
                etPriceTo.getText().clear();
                ArrayList<SpannerItemEntity> list = mInputAdapter.getAllEntity();
                for (int i = 0; i < list.size(); i++) {
                    if (i != position) {
                        priceList.get(i).setChanged(false);
                    } else {
                        priceList.get(i).setChanged(true);
                    }
                }
                mInputAdapter.notifyDataSetChanged();

                // The picked price code goes to the active mode's request through setB, and that
                // mode's page counter restarts at 1.
                if (TITLE_SELECTED_TAG == 0) {
                    mAbActivity.startLoadAlertDialog(mContext,"","数据加载中");
                    allRentHouseContentNode.setRentIndex(position);
                    mAllHouseFindDataReq.setB(priceList.get(position).getCode());
                    listviewIndex1 = 1;
                } else if (TITLE_SELECTED_TAG == 1){
                    mAbActivity.startLoadAlertDialog(mContext,"","数据加载中");
                    nearRentHouseContentNode.setRentIndex(position);
                    mNearHouseFindDataReq.setB(priceList.get(position).getCode());
                    listviewIndex2 = 1;
                } else if (TITLE_SELECTED_TAG == 2) {
                    mapRentHouseContentNode.setRentIndex(position);
                    mMapFindDataReq.setB(priceList.get(position).getCode());
                    listviewIndex3 = 1;
                }
                mHouseListData.clear();
                setRestAnimation();//动画加载
                loadDate();
            }
        });

    }

    //区域
    private void initUrbanList() {
        // The adapter shares mAreaNodes, so the setChanged flags set here are what it renders as
        // highlighted.
        final CitySelectAdapter mInputAdapter = new CitySelectAdapter(mAreaNodes, mContext);
        if (TITLE_SELECTED_TAG == 0) {
            cityIndex = allRentHouseContentNode.getCityIndex();
        } else if (TITLE_SELECTED_TAG == 1) {
            cityIndex = nearRentHouseContentNode.getCityIndex();
        } else if (TITLE_SELECTED_TAG == 2) {
            cityIndex = mapRentHouseContentNode.getCityIndex();
        }
        for (CityNode node : mAreaNodes) {
            node.setChanged(false);
        }
        // The size check guards against a stored index beyond the list, for example when the area
        // list is still empty before city data arrives.
        if (mAreaNodes.size() > cityIndex) {
            mAreaNodes.get(cityIndex).setChanged(true);
            // The first-button click handler makes listViewRight visible before calling this
            // method, so reopening the area filter also rebuilds the sub-list of the stored area.
            if (listViewRight.getVisibility() == View.VISIBLE) {
                initDicList(cityIndex);
            }
        }
        listViewLeft.setAdapter(mInputAdapter);
        listViewLeft.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The area code is read before the highlight changes, and it is written to the
                // active mode's request through setA.
                String area_cno = mAreaNodes.get(position).getArea_cno();
                for (int i = 0; i < mAreaNodes.size(); i++) {
                    mAreaNodes.get(i).setChanged(false);
                }
                mAreaNodes.get(position).setChanged(true);
                mInputAdapter.notifyDataSetChanged();
                if (TITLE_SELECTED_TAG == 0) {
                    allRentHouseContentNode.setCityIndex(position);
                    mAllHouseFindDataReq.setA(area_cno);
                } else if (TITLE_SELECTED_TAG == 1) {
                    nearRentHouseContentNode.setCityIndex(position);
                    mNearHouseFindDataReq.setA(area_cno);
                } else if (TITLE_SELECTED_TAG == 2) {
                    mapRentHouseContentNode.setCityIndex(position);
                    mMapFindDataReq.setA(area_cno);
                }

                // Picking the first entry clears both area levels for the list tabs and reloads at
                // once. Map mode only resets its page counter and keeps the code set above.
                if (position == 0) {   //如果点击的是不限 直接进行搜索
                    if (TITLE_SELECTED_TAG == 0){
                        mAllHouseFindDataReq.setA("");
                        mAllHouseFindDataReq.setA1("");
                        listviewIndex1=1;
                    }else if (TITLE_SELECTED_TAG == 1){
                        mNearHouseFindDataReq.setA("");
                        mNearHouseFindDataReq.setA1("");
                        listviewIndex2=1;
                    } else if (TITLE_SELECTED_TAG == 2) {
                        listviewIndex3=1;
                    }
                    radioDrugOne.setChecked(false);
                    mHouseListData.clear();
                    mAbActivity.startLoadAlertDialog(mContext,"","数据加载中");
                    setRestAnimation();//动画加载
                    loadDate();
                } else {              //选择的区域(Dic 有a1的编号)
                    // Other areas send nothing yet. The sub-list opens with its first "不限" entry
                    // highlighted, and the reload happens when a sub-area is picked.
                    areaIndex = 0;
                    initDicList(position);
                }
            }
        });
    }

    /** 得到租房的房屋的列表 */
    private void getRentHouseList() {
        // The list can be pulled from both ends: down reloads from page 1 and up loads the next
        // page.
        houserentRefreshList.setMode(PullToRefreshBase.Mode.BOTH);
        houserentRefreshList.setMode(PullToRefreshBase.Mode.BOTH);
        houserentRefreshList.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //传递给详情页一个trade_id
                if (mHouseListData != null && mHouseListData.size()>0){
                    Intent intent = new Intent(mContext,RentHouseDetailsInfoActivity.class);
                    // Adapter positions are offset by one from the click position, so position-1
                    // indexes the row. The trade_id and house_no of that row are passed to the
                    // details screen.
                    intent.putExtra("trade_id",((House) adapter.getItem(position-1)).getTrade_id());
                    intent.putExtra("house_no",((House) adapter.getItem(position-1)).getHouse_no());
                    mAbActivity.LogI("获取二手房源的列表 trade_id == " +mHouseListData.get(position-1).getTrade_id());
                    startActivity(intent);
                }

            }
        });

        houserentRefreshList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>(){

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) { //下拉刷新

                String label = "刷新时间：" + AbDateUtil.getCurrentDate(AbDateUtil.dateFormatHMS);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                setRestAnimation();//动画加载

                // A pull is ignored while a request is pending. The refresh indicator is then left
                // running until a reply completes it.
                if (isCanLoading) {
                    // A new list replaces the rows. The adapter still shows the old list until the
                    // next non-empty reply calls setListData.
                    mHouseListData = new ArrayList<House>();
                    if (TITLE_SELECTED_TAG == 0){
                        listviewIndex1=1;
                    }else if (TITLE_SELECTED_TAG == 1){
                        listviewIndex2=1;
                    } else if (TITLE_SELECTED_TAG == 2) {
                        listviewIndex3=1;
                    }
                    loadDate();
                }
            }

            @Override
            public void onPullUpToRefresh(
                    PullToRefreshBase<ListView> refreshView) {
                String label = "最后加载时间："+ AbDateUtil.getCurrentDate(AbDateUtil.dateFormatHMS);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                // Loads the current page counter, which already points past the last non-empty
                // page shown.
                if (isCanLoading) {
                    loadDate();
                }
            }

        });

        actualListView = houserentRefreshList.getRefreshableView();
        mAbActivity.startLoadAlertDialog(mContext,"","数据加载中");
        // Only the all-houses request gets the keyword from the intent.
        mAllHouseFindDataReq.setDname(dname);
        listviewIndex1=1;
        listviewIndex2=1;
        listviewIndex3=1;
        mHouseListData = new ArrayList<House>();
        // Loading is enabled here for the first time. Before this point every loadDate call does
        // nothing.
        isCanLoading = true;
        loadDate();

        // The reply handler runs on the main thread after this method has returned, so the adapter
        // exists by then. The handler still creates one if it is null.
        if (adapter == null) {
            adapter = new RentHouseListAdapter(mContext);
            actualListView.setAdapter(adapter);
        }
        setRightAdapterAnimation();
    }

    /**
     * Wraps the adapter in a new swing-in animation adapter and resets it, so the rows of a fresh
     * load animate in again. It is called before each reload.
     */
    private void setRestAnimation() {

        AnimationAdapter animAdapter = new SwingRightInAnimationAdapter(adapter);
        animAdapter.setAbsListView(actualListView);
        actualListView.setAdapter(animAdapter);
        animAdapter.reset();
    }

    /**
     * 设置动画
     */
    private void setRightAdapterAnimation() {
        // Same wrapping as setRestAnimation, without the reset. It is used once when the list is
        // first set up.
        AnimationAdapter animAdapter = new SwingRightInAnimationAdapter(adapter);
        animAdapter.setAbsListView(actualListView);
        actualListView.setAdapter(animAdapter);
    }

    private void loadDate(){

        try {
            // Every load closes the filter drop-down, though houseFooter is not hidden here.
            listViewLeft.setVisibility(View.GONE);
            listViewRight.setVisibility(View.GONE);
            houseFrame.setVisibility(View.GONE);
            // This flag lets only one list request run at a time. It is cleared here and set back
            // to true by the request code or its callbacks, or by a tab switch, which supersedes
            // a pending request; if it stays false, every later call to loadDate does nothing.
            if(isCanLoading){
                isCanLoading = false;
                if (TITLE_SELECTED_TAG == 0) {
                    mAllHouseFindDataReq.setPg(listviewIndex1 + "");
                    houseFindData(mAllHouseFindDataReq);
                }else if (TITLE_SELECTED_TAG == 1){
                    mNearHouseFindDataReq.setPg(listviewIndex2 + "");
                    houseFindData(mNearHouseFindDataReq);
                } else if (TITLE_SELECTED_TAG == 2) {
                    mMapFindDataReq.setPg(listviewIndex3 + "");
                    // Below zoom 15 the map request sends an empty bounds string, even though
                    // setChangeMapData has just filled it.
                    if (zoom < 15) {
                        mMapFindDataReq.setZoom("");
                    }
                    mMapFindDataReq.setType("1");
                    // Each map request gets a new stamp, so mapFindData can drop replies to
                    // earlier requests.
                    stamp ++;
                    mMapFindDataReq.setStamp(""+stamp);
                    mapFindData(mMapFindDataReq);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** 初始化底部的加载布局 */
    private void intiListViewFooter() {
        // The footer is inflated without a parent and is attached to or removed from listViewLeft
        // by the filter handlers.
        footerParent = LayoutInflater.from(mContext).inflate(R.layout.home_house_select_footer_lvprice, null);
        etPriceFrom = (EditText) footerParent.findViewById(R.id.house_sale_fragment_price_from);
        etPriceTo = (EditText) footerParent.findViewById(R.id.house_sale_fragment_price_to);
        ((TextView) footerParent.findViewById(R.id.house_rent_fragment_tvUnit)).setText("元");
        Button btnSubmit = (Button) footerParent.findViewById(R.id.house_sale_fragment_price_btnSubmit);
        // The footer starts attached. The area, type and orientation handlers remove it and the
        // rent price handler adds it back.
        listViewLeft.addFooterView(footerParent);
        btnSubmit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listViewLeft.setVisibility(View.GONE);
                String price_from = etPriceFrom.getText().toString().trim();
                String price_to = etPriceTo.getText().toString().trim();
                if (TITLE_SELECTED_TAG == 0) {
                    mAbActivity.startLoadAlertDialog(mContext,"","数据加载中");
                    // The range is sent as "from" + "b" + "to"; for example, 1000 and 3000 give
                    // "1000b3000". Empty fields give "b" or a one-sided value such as "1000b".
                    mAllHouseFindDataReq.setB(price_from + "b" + price_to);
                    listviewIndex1 = 1;
                } else if (TITLE_SELECTED_TAG == 1){
                    mAbActivity.startLoadAlertDialog(mContext,"","数据加载中");
                    mNearHouseFindDataReq.setB(price_from + "b" + price_to);
                    listviewIndex2 = 1;
                } else if (TITLE_SELECTED_TAG == 2) {
                    // Map mode takes the range but keeps its page counter.
                    mMapFindDataReq.setB(price_from + "b" + price_to);
                }
                mHouseListData.clear();
                setRestAnimation();//动画加载
                loadDate();
            }
        });
    }

    @OnClick(R.id.back)
    void back(){   //返回按钮
        finish();
    }

    @OnClick(R.id.change)
    void showMap(){   //切换按钮
        startActivity(new Intent(mContext, MapSearchHouseActivity.class));
    }

    @Override
    protected void onPause() {
        // The map view is told about pause and resume so that it follows the activity lifecycle.
        if(mMapView!=null){
            mMapView.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        if(mMapView!=null){
            mMapView.onResume();
        }
        // Button check states are rebuilt from the active mode's node, then the fourth button from
        // the request's back list index.
        if(TITLE_SELECTED_TAG == 0){
            setTabStatue(allRentHouseContentNode);
        }else if (TITLE_SELECTED_TAG ==1){
            setTabStatue(nearRentHouseContentNode);
        }else if (TITLE_SELECTED_TAG == 2){
            setTabStatue(mapRentHouseContentNode);
        }
        setFourState();
        super.onResume();
    }

    /** 根据提交的朝向来看是不是要触发四个按钮 */
    public void setFourState() {
        // The fourth button is checked when the back list index entries sum to non-zero; for
        // example, [0,2,0] sums to 2 and checks it. Map mode is left to setTabStatue.
        if(TITLE_SELECTED_TAG==0){  //全部
            int sumIndex = 0;                   //按钮改变的值
            int backListIndex[] =mAllHouseFindDataReq.getBackListIndex();
            for (int index : backListIndex) {
                sumIndex += index;
            }
            if(sumIndex !=0){
                radioDrugFour.setChecked(true);
            }else{
                radioDrugFour.setChecked(false);
            }
        }else if(TITLE_SELECTED_TAG==1){
            int sumIndex = 0;                   //按钮改变的值
            int backListIndex[] =mNearHouseFindDataReq.getBackListIndex();
            for (int index : backListIndex) {
                sumIndex += index;
            }
            if(sumIndex !=0){
                radioDrugFour.setChecked(true);
            }else{
                radioDrugFour.setChecked(false);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Location updates are stopped and the location layer disabled before the map view is
        // destroyed.
        if(mLocClient!=null){
            mLocClient.stop();
        }
        if(mBaiduMap!=null){
            mBaiduMap.setMyLocationEnabled(false);
        }
        if(mMapView!=null){
            mMapView.onDestroy();
            mMapView = null;
        }
        super.onDestroy();
    }

    @OnClick(R.id.bottom_title1)
    void onAllRentHouses() {
        radioDrugOne.setText("区域");
        radioDrugFour.setText("更多");
        // The adapter gets a fresh empty list, so the other tab's rows disappear at once.
        mHouseListData = new ArrayList<>();
        adapter.setListData(mHouseListData);
        TITLE_SELECTED_TAG = 0;//标题的定义
        listviewIndex1=1;
        etRentHouseSearch.setVisibility(View.VISIBLE);
        tvRentHouseTitle.setVisibility(View.GONE);
        // The search box shows the keyword stored in this tab's request.
        etRentHouseSearch.setText(mAllHouseFindDataReq.getDname());
        mMapView.setVisibility(View.GONE);
        houserentRefreshList.setVisibility(View.VISIBLE);
        bgLoading.setVisibility(View.VISIBLE);
        radioDrugOne.setVisibility(View.VISIBLE);
        setTabStatue(allRentHouseContentNode);
        setFourState();
        listViewLeft.setVisibility(View.GONE);
        listViewRight.setVisibility(View.GONE);
        houseFooter.setVisibility(View.GONE);
        houseFrame.setVisibility(View.GONE);
        mAbActivity.startLoadAlertDialog(mContext,"","数据加载中...");
        // Forcing the flag lets a tab switch send at once. A reply to an earlier list request is
        // then dropped by the listRequestId check, since this new request raises the id.
        isCanLoading = true;
        loadDate();	//需要去加载数据
    }

    @OnClick(R.id.bottom_title2)
    void onNearRentHouses() {
        // The nearby tab reuses the first button for distance and shows the title instead of the
        // search box.
        radioDrugOne.setText("附近");
        radioDrugFour.setText("更多");
        mHouseListData = new ArrayList<>();
        adapter.setListData(mHouseListData);
        TITLE_SELECTED_TAG = 1;
        listviewIndex2=1;
        mMapView.setVisibility(View.GONE);
        etRentHouseSearch.setVisibility(View.GONE);
        tvRentHouseTitle.setVisibility(View.VISIBLE);
        houserentRefreshList.setVisibility(View.VISIBLE);
        radioDrugOne.setVisibility(View.VISIBLE);
        bgLoading.setVisibility(View.VISIBLE);
        listViewLeft.setVisibility(View.GONE);
        listViewRight.setVisibility(View.GONE);
        houseFooter.setVisibility(View.GONE);
        houseFrame.setVisibility(View.GONE);
        setTabStatue(nearRentHouseContentNode);
        setFourState();
        mAbActivity.startLoadAlertDialog(mContext,"","数据加载中...");
        // As in onAllRentHouses, the forced flag overrides any pending list request.
        isCanLoading = true;
        loadDate();
    }

    @OnClick(R.id.bottom_title3)
    void sale() {
        // Opens the entrust screen with entrust_type "101".
        startActivity(new Intent(mContext, SaleOrRentActivity.class).putExtra("entrust_type", "101"));
    }

    @OnClick(R.id.bottom_title5)
    void me() {
        Intent intent = new Intent(mContext, MyActivity.class);
        // Tells MyActivity it was opened from the rent screen.
        intent.putExtra("isWhere", "rent");
        startActivity(intent);
    }

    //设置标题的头部 4个按钮状态信息(类型)
    private void setTabStatue (RentHouseContentNode mRentHouseContentNode){
        // In list modes the first button follows cityIndex. In the nearby tab it is then
        // overwritten from nearIndex, so only nearIndex counts there.
        if (TITLE_SELECTED_TAG != 2){
            cityIndex = mRentHouseContentNode.getCityIndex();
            if (cityIndex == 0) {
                radioDrugOne.setChecked(false);
            } else {
                radioDrugOne.setChecked(true);
            }
        }

        if (TITLE_SELECTED_TAG == 1){
            nearIndex = mRentHouseContentNode.getNearIndex();
            if (nearIndex == 0) {
                radioDrugOne.setChecked(false);
            } else {
                radioDrugOne.setChecked(true);
            }
        }

        // The rent and house type buttons are checked for any position other than 0, in every
        // mode.
        rentIndex = mRentHouseContentNode.getRentIndex();
        if (rentIndex == 0) {
            radioDrugTwo.setChecked(false);
        } else {
            radioDrugTwo.setChecked(true);
        }

        houseTypeIndex = mRentHouseContentNode.getHouseTypeIndex();
        if (houseTypeIndex == 0) {
            radioDrugThree.setChecked(false);
        } else {
            radioDrugThree.setChecked(true);
        }
        // Only map mode sets the fourth button here, from the orientation index. In the list tabs
        // setFourState handles it.
        if (TITLE_SELECTED_TAG == 2){
            orientationIndex = mRentHouseContentNode.getOrientationIndex();
            if (orientationIndex == 0) {
                radioDrugFour.setChecked(false);
            } else {
                radioDrugFour.setChecked(true);
            }
        }
    }

    private void initMapLocation(){
        // mBaiduMap is normally already set by initMap, so it is only fetched here if missing.
        if (mBaiduMap == null) {
            mBaiduMap = mMapView.getMap();
        }

        // 开启定位图层
        mLocClient = new LocationClient(mContext); // 声明LocationClient类
        mBaiduMap.setMyLocationEnabled(true);

        MyLocationListener mMyLocationListener = new MyLocationListener();
        mLocClient.registerLocationListener(mMyLocationListener);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);// 打开gps
        option.setAddrType("all");// 返回的定位结果包含地址信息
        option.setCoorType("bd09ll"); // 设置坐标类型 返回百度经纬度坐标系
        // Requests a fix every 5000 ms, so myPoint keeps being overwritten while the activity is
        // alive.
        option.setScanSpan(5000);// 设置发起定位请求的间隔时间为5000ms
        mLocClient.setLocOption(option);
        mLocClient.start();
    }

    /**
     * Receives location fixes on the SDK's callback. Each fix replaces myPoint and changes no
     * other state.
     */
    public class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            myPoint = new LatLng(location.getLatitude(),location.getLongitude());
        }
    }

    @OnClick(R.id.bottom_title4)
    void onMapRentHouses() {
        // Switches to map mode. The first button is hidden and the fourth one is relabelled for
        // orientation.
        radioDrugOne.setText("区域");
        radioDrugFour.setText("朝向");
        TITLE_SELECTED_TAG = 2;
        listviewIndex3=1;
        etRentHouseSearch.setVisibility(View.GONE);
        tvRentHouseTitle.setVisibility(View.VISIBLE);
        radioDrugOne.setVisibility(View.GONE);
        bgLoading.setVisibility(View.GONE);
        noNetWork.setVisibility(View.GONE);
        noData.setVisibility(View.GONE);
        mMapView.setVisibility(View.VISIBLE);
        listViewLeft.setVisibility(View.GONE);
        listViewRight.setVisibility(View.GONE);
        houseFooter.setVisibility(View.GONE);
        houseFrame.setVisibility(View.GONE);
        houserentRefreshList.setVisibility(View.GONE);

        // Centres the map on fixed coordinates at the current zoom level.
        moveToPoint(34.276352, 108.95378);
        setTabStatue(mapRentHouseContentNode);
        // This call does not force isCanLoading. If a list request is still pending, no map
        // request is sent from here.
        loadDate();
    }

    private void initMap() {
        if(mBaiduMap==null){
            mBaiduMap = mMapView.getMap();
        }

        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);// 设置为普通地图
        mMapView.showZoomControls(false);
        mMapView.showScaleControl(true);
        mBaiduMap.getUiSettings().setCompassEnabled(true);
        mBaiduMap.getUiSettings().setRotateGesturesEnabled(true);
        mBaiduMap.getUiSettings().setScrollGesturesEnabled(true);
        mBaiduMap.getUiSettings().setZoomGesturesEnabled(true);
        mBaiduMap.getUiSettings().setOverlookingGesturesEnabled(false);
        // Sets the initial zoom level from the zoom field, which starts at 11.
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom((float) zoom).build()));

        mBaiduMap.setOnMapStatusChangeListener(new MyOnMapStatusChangeListener());
        // Bounds are taken from the initial status. Later map moves update them in
        // MyOnMapStatusChangeListener.
        northeast = mBaiduMap.getMapStatus().bound.northeast;
        southwest = mBaiduMap.getMapStatus().bound.southwest;
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Clicks are ignored while a map request is pending.
                if (!isLoading) {
                    // Below zoom 15, a click sets zoom to 17 and centres on the marker, using the
                    // coordinate strings stored in its extra bundle. Markers are cleared so that
                    // the next reply redraws at the new level.
                    if (zoom < 15){
                        zoom=17;
                        String latitude_y = marker.getExtraInfo().get("latitude_y").toString();
                        String longitude_x = marker.getExtraInfo().get("longitude_x").toString();
                        LatLng dot_lat_lng = new LatLng(Double.valueOf(latitude_y), Double.valueOf(longitude_x));
                        moveToPoint(dot_lat_lng.latitude,dot_lat_lng.longitude);
                        mBaiduMap.clear();
                    }else{
                        try {
                            // At zoom 15 or more, the marker's domain_no is passed to the estate
                            // details screen.
                            String domain_no = marker.getExtraInfo().get("domain_no").toString();
                            mAbActivity.LogI("domain_no = "+domain_no);
                            Intent intent = new Intent(mContext,EstateDetailsInfoActivity.class);
                            intent.putExtra("domain_no",domain_no);
                            startActivity(intent);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Returning true marks the click as handled.
                return true;
            }
        });

    }

    /** 移动地图到一个点 */
    private void moveToPoint(double latitude, double longitude) {
        // 定义Maker坐标点
        LatLng point = new LatLng(latitude, longitude);
        // Uses the zoom field, so a marker click that has just set it to 17 zooms in as well as
        // moving.
        MapStatusUpdate u = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom((float) zoom).target(point).build());// 设置地图中心点以及缩放级别
        mBaiduMap.animateMapStatus(u);
    }

    /**
     * 地图范围发生改变的监听类
     */
    private class MyOnMapStatusChangeListener implements BaiduMap.OnMapStatusChangeListener {
        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus) {
        }

        @Override
        public void onMapStatusChange(MapStatus mapStatus) {
        }

        @Override
        public void onMapStatusChangeFinish(MapStatus mapStatus) {
            // Only a finished move is handled. It records the new bounds, centre and zoom, then
            // requests data for them.
            northeast = mapStatus.bound.northeast;
            southwest = mapStatus.bound.southwest;
            myPoint = new LatLng(mapStatus.target.latitude, mapStatus.target.longitude);
            zoom = mapStatus.zoom;
            // Below zoom 15 the old markers are cleared before the reload.
            if (zoom < 15)
                mBaiduMap.clear();
            setChangeMapData(zoom, southwest, northeast, myPoint);
        }
    }

    /**
     * level and conter are only logged. The bounds become the map request's
     * "swLng_swLat;neLng_neLat" string, which loadDate empties again below zoom 15.
     */
    private void setChangeMapData(double level, LatLng southwest, LatLng northeast, LatLng conter) { //设置 数据改变的时候

        mAbActivity.LogI("setChangeMapData 地图等级 = " + level + "  northeast = " + northeast + "   southwest = " + southwest + "   conter = " + conter);
        mMapFindDataReq.setZoom(southwest.longitude + "_" + southwest.latitude + ";" + northeast.longitude + "_" + northeast.latitude);
        loadDate();
    }

    /**
     * 添加所有覆盖物
     */
    private void addInfosOverlayCity(List<MapNode> mMapNode) {
        // A single inflated view serves as a template. Its texts are set for each node and it is
        // rendered to a new bitmap, so every marker gets its own picture.
        if (mBaiduMap != null) {
            mBaiduMap.clear();
            View viewCity = LayoutInflater.from(mContext).inflate(R.layout.home_house_map_pop_city, null);
            TextView titleView = (TextView) viewCity.findViewById(R.id.DomanName);
            TextView countView = (TextView) viewCity.findViewById(R.id.count);
            for (MapNode mapNode : mMapNode) {
                LatLng point = new LatLng(Double.valueOf(mapNode.getLatitude_y()), Double.valueOf(mapNode.getLongitude_x()));
                titleView.setText(mapNode.getDomain_name());
                countView.setText(mapNode.getCount());
                BitmapDescriptor bitdes = BitmapDescriptorFactory.fromBitmap(getBitmapFromView(viewCity));

                //点
                Bundle bundle = new Bundle();
                // The extra bundle stores coordinates as strings. The marker click handler parses
                // latitude_y and longitude_x back with Double.valueOf.
                bundle.putString("domain_no", mapNode.getDomain_no());//先是城
                bundle.putString("domain_name", mapNode.getDomain_name());
                bundle.putString("domain_type", mapNode.getDomain_type());
                bundle.putString("longitude_x", mapNode.getLongitude_x());
                bundle.putString("latitude_y", mapNode.getLatitude_y());
                bundle.putString("count", mapNode.getCount());//也就是 房屋数量
                OverlayOptions overlayOptions = new MarkerOptions()
                        .icon(bitdes)
                        .position(point)
                        .extraInfo(bundle); //添加有意义的信息
                mBaiduMap.addOverlay(overlayOptions);
                // The descriptor is recycled once its overlay has been added.
                bitdes.recycle();
            }
        }
    }

    /**
     * 添加所有覆盖物
     */
    private void addInfosOverlayEstate(List<MapNode> mMapNode) {
        if (mBaiduMap != null) {
            mBaiduMap.clear();

            // Same approach as the city overlay, with a layout that shows the name and count
            // together.
            View viewCity = LayoutInflater.from(mContext).inflate(R.layout.home_house_map_pop_estate, null);
            TextView titleView = (TextView) viewCity.findViewById(R.id.DomanName);
            for (int i = 0; i < mMapNode.size(); i++) {
                MapNode mapNode = mMapNode.get(i);

                LatLng point = new LatLng(Double.valueOf(mapNode.getLatitude_y()), Double.valueOf(mapNode.getLongitude_x()));
                // The label reads name(count); for example, a node named X with count 12 shows
                // "X(12)".
                titleView.setText(mapNode.getDomain_name() + "(" + mapNode.getCount() + ")");
                BitmapDescriptor bitdes = BitmapDescriptorFactory.fromBitmap(getBitmapFromView(viewCity));

                //点
                Bundle bundle = new Bundle();
                bundle.putString("domain_no", mapNode.getDomain_no());
                bundle.putString("domain_name", mapNode.getDomain_name());
                bundle.putString("domain_type", mapNode.getDomain_type());
                bundle.putString("longitude_x", mapNode.getLongitude_x());
                bundle.putString("latitude_y", mapNode.getLatitude_y());
                bundle.putString("count", mapNode.getCount());
                OverlayOptions overlayOptions = new MarkerOptions()
                        .icon(bitdes)
                        .position(point)
                        .extraInfo(bundle); //添加有意义的信息
                mBaiduMap.addOverlay(overlayOptions);
                bitdes.recycle();
            }
        }
    }

    private Bitmap getBitmapFromView(View view) {
        // The old cache is destroyed so that the texts set just before this call are captured. The
        // view is measured with UNSPECIFIED specs at its natural size and laid out before the
        // cache is built.
        view.destroyDrawingCache();
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.setDrawingCacheEnabled(true);
        Bitmap bitmap = view.getDrawingCache(true);
        return bitmap;
    }

    private void mapFindData(MapFindDataReq mMapFindDataReq)throws Exception {

        // isLoading becomes true only when the device is online.
        isLoading = mAbActivity.mNetword.isNetworkConnected();
        // The map request sets the load flag back to true straight away, so map moves can send new
        // requests while one is still running. The stamp check keeps them in order, and isLoading
        // blocks marker clicks until a reply or failure arrives; offline nothing is sent, so it
        // stays false.
        isCanLoading = true;
        if(mAbActivity.mNetword.isNetworkConnected()){
            mAbActivity.LogI("5002.地图找房 上传");
            // The map request uses changeRequestAllBody, while list requests use
            // changeRequestBody.
            RequestBody formBody = mAbActivity.changeRequestAllBody(mMapFindDataReq);
            Request request = mAbActivity.changeRequest(NetworkManager.Uri_Map_findData,formBody);
            OkHttpUtil.enqueue(request, new com.squareup.okhttp.Callback() {
                @Override
                public void onFailure(Request request, IOException e) {
                    mAbActivity.LogI("5002.地图找房 失败  =  "+e);
                    mAbActivity.showToastFailure(mContext, e.toString());
                    isLoading = false;
                }
                //回调
                @Override
                public void onResponse(Response response) throws IOException {
                    try {
                        String json =  response.body().string();
                        json = AbStrUtil.decodeUnicode(json);
                        // A "result":"" value becomes [] so that Gson can read it as a list.
                        json = json.replace("\"result\":\"\"", "\"result\":[]");
                        isLoading = false;
                        mAbActivity.LogI("5002.地图找房 成功  =  "+json);
                        if(json.equals("") ){
                            //网络不给力,请重试
                            mAbActivity.showToast(mContext, getResources().getString(R.string.netException));
                            UiThreadLoadMapGetDataToView(null);
                        }else {

                            MapFindDataRes mMapFindDataRes = JSONUtils
                                    .fromJson(
                                            json,
                                            new TypeToken<MapFindDataRes>() {
                                            });
                            if(mMapFindDataRes==null ){
                                UiThreadLoadMapGetDataToView(null);
                            }else{
                                int status = mMapFindDataRes.getStatus();
                                mMapFindDataRes.getMsg();
                                // A non-zero status draws nothing and leaves the current markers
                                // in place.
                                if (status == 0) { // 0表示成功
                                    if (mMapFindDataRes.getResult() != null) {
                                        ArrayList<MapNode> mMapNode = mMapFindDataRes.getResult();
                                        String stampResult = mMapFindDataRes.getStamp();
                                        // Stale replies are dropped. For example, if moves send
                                        // stamps 4 and 5 and reply 4 arrives after request 5 was
                                        // sent, stamp is "5" and reply 4 is ignored.
                                        if (stampResult.equals("" + stamp)) {
                                            UiThreadLoadMapGetDataToView(mMapNode);
                                        }
                                    }

                                }
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (Resources.NotFoundException e) {
                        e.printStackTrace();
                    } catch(IllegalArgumentException e){
                        e.printStackTrace();
                        mAbActivity.showToast(mContext, getResources().getString(R.string.netException));
                    }
                }
            });

        }
    }

    private void UiThreadLoadMapGetDataToView(final ArrayList<MapNode> mMapNode) {
        // A Handler on the main looper with one empty message moves the marker work onto the UI
        // thread. zoom is read when the message is handled, not when the reply arrived.
        Handler uiThread = new Handler(mContext.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                try {
                    mAbActivity.LogI("5002.地图找房 mMapNode.size()  =  " + (mMapNode == null ? 0 : mMapNode.size()));
                    if (mMapNode != null && mMapNode.size() > 0) {

                        if (zoom < 15) {
                            addInfosOverlayCity(mMapNode);
                        } else {
                            addInfosOverlayEstate(mMapNode);
                        }
                    }else{
                        mBaiduMap.clear();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        };
        uiThread.sendEmptyMessage(0);
    }

    @OnClick(R.id.tvMyMessage)
    void getList() {
        // Opens the messages screen when the login flag is set, and the login screen otherwise.
        if (mAbActivity.abSharedPreferences.getBoolean(FNConfig.KEY_FANGNICE_LOGIN, false)) {
            startActivity(new Intent(mContext, MessageActivity.class));
        } else {
            startActivity(new Intent(mContext, LoginActivity.class));
        }
    }

    @OnClick(R.id.llRentHouseSearch)
    void searchRentHouse() {
        Intent intent = new Intent(mContext, SearchHouseActivity.class);
        // Opens the search screen with trade_type "101".
        intent.putExtra("trade_type", "101");
        startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret = true;
        switch (keyCode) {
            // The menu key is consumed: ret stays true and super is not called.
            case KeyEvent.KEYCODE_MENU:
                break;
            case KeyEvent.KEYCODE_BACK:
                // 筛选列表打开时先关闭列表
                if(listViewLeft.getVisibility() == View.VISIBLE){
                    listViewLeft.setVisibility(View.GONE);
                    listViewRight.setVisibility(View.GONE);
                    houseFrame.setVisibility(View.GONE);
                }else{
                    ret = super.onKeyDown(keyCode, event);
                }
                break;
            default:
                ret = super.onKeyDown(keyCode, event);
                break;
        }
        return ret;
    }

    /** 区域的第二级别 */
    private void initDicList(int position) {
        // The children are copied into a new list, so the "不限" entry added below does not change
        // the parent node.
        mDicNodes = new ArrayList<CityNode>();
        mDicNodes.addAll(mAreaNodes.get(position).getChilds());
        CityNode node = new CityNode();
        ArrayList<CityNode> child = new ArrayList<CityNode>();
        node.setArea_name("不限");
        // The "不限" entry copies the parent area's coordinates and gets an empty child list.
        node.setLongitude_x(mAreaNodes.get(position).getLongitude_x());
        node.setLatitude_y(mAreaNodes.get(position).getLatitude_y());
        node.setChilds(child);
        mDicNodes.add(0, node);// 默认的加上一个不限信息

        for (CityNode node1 : mDicNodes) {
            node1.setChanged(false);
        }
        // An areaIndex kept from an earlier area is reset when the new list is too short; for
        // example, index 3 with a list of 2 entries becomes 0.
        if(mDicNodes.size() <= areaIndex){
            areaIndex = 0;
        }
        mDicNodes.get(areaIndex).setChanged(true);
        if(mDicNodes !=null && mDicNodes.size()>0){
            final CitySelectAdapter mInputAdapter = new CitySelectAdapter(mDicNodes, mContext);
            listViewRight.setAdapter(mInputAdapter);
            listViewRight.setVisibility(View.VISIBLE);
            listViewRight.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                    // The picked sub-area is remembered so that reopening keeps it highlighted.
                    areaIndex = position;
                    mDicNodes.get(position).setChanged(true);
                    area_no = mDicNodes.get(position).getArea_cno();
                    for (int i = 0; i < mDicNodes.size(); i++) {
                        if (i != position) {
                            mDicNodes.get(i).setChanged(false);
                        }
                    }
                    mInputAdapter.notifyDataSetChanged();
                    mHouseListData.clear();
                    // The list tabs send the sub-area code through setA1. Map mode only stores it
                    // in its node.
                    if (TITLE_SELECTED_TAG == 0) {
                        mAllHouseFindDataReq.setA1(mDicNodes.get(position).getArea_cno());
                        listviewIndex1=1;
                    }else if (TITLE_SELECTED_TAG == 1) {
                        mNearHouseFindDataReq.setA1(mDicNodes.get(position).getArea_cno());
                        listviewIndex2=1;
                    }else if (TITLE_SELECTED_TAG == 2) {
                        mapRentHouseContentNode.setArea_no(area_no);
                        listviewIndex3=1;
                    }
                    mAbActivity.startLoadAlertDialog(mContext,"","数据加载中");
                    setRestAnimation();//动画加载
                    loadDate();	//需要去加载数据

                }
            });
        }
    }

    /** 首次用来请求服务器的表格 */
    private void houseFindData(RentHouseFindDataReq mRentHouseFindDataReq)throws Exception{
        //先看网络，没网络就显示没网的view
        if(!mAbActivity.mNetword.isNetworkConnected()){

            // Offline: the no-network view replaces the loader, the dialog closes and loading is
            // enabled again. The pull indicator is stopped on the UI thread.
            noNetWork.setVisibility(View.VISIBLE);
            bgLoading.setVisibility(View.GONE);
            mAbActivity.stopLoadAlertDialog(mContext);
            isCanLoading = true;
            runOnUiThread(houserentRefreshList::onRefreshComplete);
        }else{
            mAbActivity.LogI("3003.租房房源筛选筛选 上传");
            RequestBody formBody = mAbActivity.changeRequestBody(mRentHouseFindDataReq);
            Request request = mAbActivity.changeRequest(NetworkManager.Uri_Rent_findData,formBody);
            // The id is captured before enqueueing, so each callback knows whether a newer list
            // request has been sent since.
            final int requestId = ++listRequestId;
            OkHttpUtil.enqueue(request, new com.squareup.okhttp.Callback() {
                @Override
                public void onFailure(Request request, IOException e) {
                    // A superseded request returns without touching isCanLoading or the dialog,
                    // because the newer request owns them.
                    if (requestId != listRequestId) {
                        return;
                    }
                    mAbActivity.LogI("3003.租房房源筛选筛选 失败  =  "+e);
                    mAbActivity.showToastFailure(mContext, e.toString());
                    isCanLoading = true;
                    mAbActivity.stopLoadAlertDialog(mContext);
                    UiThreadLoadGetDataToView(null);
                }
                //回调
                @Override
                public void onResponse(Response response) throws IOException {
                    if (requestId != listRequestId) {
                        return;
                    }
                    try {
                        String json =  response.body().string();
                        // Unicode escapes are decoded before the body is parsed.
                        json = AbStrUtil.decodeUnicode(json);
                        isCanLoading = true;
                        // Empty-string result and facility_others values become [] so that Gson
                        // can read them as lists.
                        json = json.replace("\"result\":\"\"", "\"result\":[]");
                        json = json.replace("\"facility_others\":\"\"", "\"facility_others\":[]");
                        mAbActivity.stopLoadAlertDialog(mContext);
                        mAbActivity.LogI("3003.租房房源筛选 成功  =  "+ json);
                        // An empty body shows the network error and the no-network view, and the
                        // load flag stays true so a pull can retry.
                        if(json.equals("") ){
                            mAbActivity.showToast(mContext, getResources().getString(R.string.netException));
                            UiThreadLoadGetDataToView(null);

                        }else {
                            MapGetCountRes mMapGetCountRes = JSONUtils
                                    .fromJson(json,
                                            new TypeToken<MapGetCountRes>() { });

                            if(mMapGetCountRes == null){
                                UiThreadLoadGetDataToView(null);
                            }else{

                                int status = mMapGetCountRes.getStatus();
                                mMapGetCountRes.getMsg();
                                // Status 0 with a result shows the houses. Any other status is
                                // handled like a failed request.
                                if (status == 0) { // 0表示成功
                                    if (mMapGetCountRes.getResult() != null) {
                                        ArrayList<House> houses = mMapGetCountRes.getResult();
                                        UiThreadLoadGetDataToView(houses);
                                    }
                                } else {
                                    UiThreadLoadGetDataToView(null);
                                }
                            }
                        }
                    } catch (IOException e) {
                        // A failure while reading the body enables loading again, closes the
                        // dialog and stops the pull indicator.
                        e.printStackTrace();
                        isCanLoading = true;
                        mAbActivity.stopLoadAlertDialog(mContext);
                        runOnUiThread(houserentRefreshList::onRefreshComplete);
                    } catch (Resources.NotFoundException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    //在主线程中把房源列表结果显示到界面，并更新当前页数
    private void UiThreadLoadGetDataToView(final ArrayList<House> houses) {

        // Runs on the main looper, so the list and views are only changed on the UI thread.
        Handler uiThread = new Handler(mContext.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                noNetWork.setVisibility(View.GONE);
                bgLoading.setVisibility(View.GONE);

                // A null list means the request failed or returned no usable result. The
                // no-network view is shown, and the pull-to-refresh ends so that a pull can retry.
                if (houses != null) {
                    // Rows are appended before the page check, so an empty reply adds nothing.
                    mHouseListData.addAll(houses);
                    if (adapter == null) {
                        adapter = new RentHouseListAdapter(mContext);
                        actualListView.setAdapter(adapter);
                    }

                    // The active mode's page counter is copied into listviewIndex, updated, and
                    // written back below.
                    if (TITLE_SELECTED_TAG == 0) {
                        listviewIndex = listviewIndex1;
                    } else if (TITLE_SELECTED_TAG== 1) {
                        listviewIndex = listviewIndex2;
                    } else if (TITLE_SELECTED_TAG == 2) {
                        listviewIndex = listviewIndex3;
                    }

                    // An empty first page shows the no-data view. An empty later page leaves the
                    // counter unchanged, so the next pull-up asks for the same page again. For
                    // example, in tab 0 page 1 with 10 rows moves the counter to 2, and an empty
                    // page 2 keeps it at 2.
                    if (listviewIndex == 1) {
                        if (houses.size() > 0) {
                            adapter.setListData(mHouseListData);
                            adapter.notifyDataSetChanged();
                            noData.setVisibility(View.GONE);
                            listviewIndex ++;
                        } else {
                            noData.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (houses.size() > 0) {
                            adapter.setListData(mHouseListData);
                            adapter.notifyDataSetChanged();
                            noData.setVisibility(View.GONE);
                            listviewIndex ++;
                        }
                    }
                    if (TITLE_SELECTED_TAG == 0) {
                        listviewIndex1 = listviewIndex;
                    }else if (TITLE_SELECTED_TAG == 1){
                        listviewIndex2 = listviewIndex;
                    }else if (TITLE_SELECTED_TAG == 2) {
                        listviewIndex3 = listviewIndex;
                    }
                    // Ends the pull indicator after a non-empty or empty reply alike.
                    houserentRefreshList.onRefreshComplete();
                }else {
                    noNetWork.setVisibility(View.VISIBLE);
                    houserentRefreshList.onRefreshComplete();
                }
            }
        };
        uiThread.sendEmptyMessage(0);
    }

}
