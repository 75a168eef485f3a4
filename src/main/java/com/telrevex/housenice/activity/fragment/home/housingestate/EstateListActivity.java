/*
 * Shows residential estates under three tabs, whole city, nearby and map, each with its own filter
 * state held in an EstateContentNode. The two list tabs each keep their own EstateFindDataReq,
 * which pages ten estates at a time. The filter buttons open drop-down lists in listViewLeft and
 * listViewRight. Clicking an entry writes its code into the current tab's request, resets the page
 * to 1 and calls loadDate. loadDate closes the isCanLoading gate and sends the list or map request
 * through OkHttp. The callbacks post to the main looper, which either appends a page to
 * mVillageListData or redraws markers. On the map tab, each finished camera move feeds the visible
 * bounds and zoom back into the map request.
 */
package com.telrevex.housenice.activity.fragment.home.housingestate;

import ab.activity.AbActivity;
import ab.activity.ActivityManager;
import ab.net.JSONUtils;
import ab.net.NetworkManager;
import ab.net.OkHttpUtil;
import ab.net.model.CityNode;
import ab.net.model.EstateContentNode;
import ab.net.model.MapNode;
import ab.net.model.SpannerItemEntity;
import ab.net.model.Village;
import ab.net.request.EstateFindDataReq;
import ab.net.request.MapFindDataReq;
import ab.net.response.GetCityRes;
import ab.net.response.GetEstateRes;
import ab.net.response.MapFindDataRes;
import ab.util.AbDateUtil;
import ab.util.AbStrUtil;
import ab.util.AbViewUtil;
import ab.view.DrawableCenterButton;
import ab.view.listviewanimations.swinginadapters.AnimationAdapter;
import ab.view.listviewanimations.swinginadapters.prepared.SwingRightInAnimationAdapter;
import ab.view.pulltorefresh.library.PullToRefreshBase;
import ab.view.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import ab.view.pulltorefresh.library.PullToRefreshListView;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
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
import com.telrevex.housenice.activity.fragment.home.housingestate.adapter.EstateListAdapter;
import com.telrevex.housenice.activity.fragment.home.searchHouse.SearchHouseActivity;
import com.telrevex.housenice.activity.fragment.me.login.LoginActivity;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The fields below are read and written both on the main thread and inside OkHttp callbacks, and
 * the filter and paging fields are shared by all three tabs. TITLE_SELECTED_TAG chooses which
 * tab's request and node a method touches.
 */
public class EstateListActivity extends AppCompatActivity {

    /**
     * Shown when the device is offline, or when a list reply yields no usable list. It is hidden
     * again by the next successful list reply.
     */
    @InjectView(R.id.noNetWork)
    LinearLayout noNetWork;
    /**
     * Shown when page 1 of a list tab comes back empty. The filter buttons hide it while a
     * drop-down is open and show it again when the drop-down closes on an empty list tab.
     */
    @InjectView(R.id.noData)
    LinearLayout noData;
    /**
     * Placeholder shown on tab switches until the first list reply arrives. The map tab hides it
     * because that tab has no list.
     */
    @InjectView(R.id.bgLoading)
    LinearLayout bgLoading;
    /**
     * Visible only on the map tab. Its BaiduMap supplies the bounds, zoom and centre that the map
     * request and the nearby distance box use.
     */
    @InjectView(R.id.data_map_peripheral_mapview)
    MapView mMapView;
    /**
     * Container for the filter drop-down. Every path that closes the drop-down hides it together
     * with the two list views.
     */
    @InjectView(R.id.house_content_frame)
    LinearLayout houseFrame;
    @InjectView(R.id.house_footer_text_layout_twoc)
    LinearLayout houseFooter;
    @InjectView(R.id.bottom_title4)
    DrawableCenterButton bottomTitle4;
    @InjectView(R.id.bottom_title5)
    DrawableCenterButton bottomTitle5;
    @InjectView(R.id.house_content_text_one)
    CheckBox radioDrugOne;
    @InjectView(R.id.house_content_text_two)
    CheckBox radioDrugTwo;
    @InjectView(R.id.house_content_text_three)
    CheckBox radioDrugThree;
    @InjectView(R.id.house_content_text_four)
    CheckBox radioDrugFour;
    /**
     * One list view that, in turn, shows the districts, the distances, the average prices or the
     * sort orders, depending on which filter button opened it. Only the price filter keeps the
     * footerParent price-range footer attached.
     */
    @InjectView(R.id.house_footer_text_layout_two_listview1)
    ListView listViewLeft;
    /**
     * Second column, used only for the sub-areas of the district chosen in listViewLeft. The other
     * filters hide it.
     */
    @InjectView(R.id.house_footer_text_layout_two_listview2)
    ListView listViewRight;
    /**
     * Pull-to-refresh wrapper around the estate list. Pulling down reloads page 1 and pulling up
     * asks for the next page.
     */
    @InjectView(R.id.data_refresh_list)
    PullToRefreshListView estateRefreshList;
    @InjectView(R.id.etEstateSearch)
    EditText etEstateSearch;
    /**
     * Replaces the search field on the nearby and map tabs, which carry no keyword.
     */
    @InjectView(R.id.tvEstateTitle)
    TextView tvEstateTitle;
    // 上下文
    private Context mContext;
    /**
     * Inner ListView of estateRefreshList. Each animation wrapper is set on it as its adapter,
     * around the single EstateListAdapter.
     */
    private ListView actualListView;
    /**
     * Helper used for preferences, the connectivity check, logging, toasts, the loading dialog and
     * request building.
     */
    private AbActivity mAbActivity;
    /**
     * Created once and then wrapped again in a new swing-in animation adapter on every reset.
     */
    private EstateListAdapter adapter;
    /**
     * The whole-city and nearby requests keep separate filters and page numbers. Switching tabs
     * therefore restores the earlier tab's filters, and the onActivityResult handler replaces
     * these objects with the ones returned.
     */
    private EstateFindDataReq mAllEstateFindDataReq, mNearEstateFindDataReq, mMapEstateFindDataReq;
    /**
     * Carries the map bounds, a type and a stamp. Unlike the list requests it has no page number.
     */
    private MapFindDataReq mMapFindDataReq;
    private BaiduMap mBaiduMap;
    private LocationClient mLocClient;
    /**
     * Keyword from the launching intent. getEstateHouseList copies it into the whole-city request
     * with setDname.
     */
    private String dname = "";
    // 小区数据
    private ArrayList<Village> mVillageListData;
    //滚动的索引
    private int listviewIndex = 1, listviewIndex1 = 1, listviewIndex2 = 1;
    // 更多的布局
    private View footerParent;
    // 标记那个被选中
    private int indexOpen = -1;
    // 标记哪一个标题被选中
    public static final int VILLAGE_RESULT_OK = 1003;
    /**
     * Current tab: 0 is whole city, 1 is nearby, 2 is map. Almost every handler branches on it to
     * pick the request and EstateContentNode it updates.
     */
    private int TITLE_SELECTED_TAG = 0;
    // 城区数据
    private ArrayList<CityNode> mAreaNodes = null;
    // 片区树
    private ArrayList<CityNode> mDicNodes = null;
    /**
     * Per-tab memory of the selected district, distance, price and sort positions, plus the area
     * code. setTabStatue reads it back to set the checked state of the buttons after a tab switch
     * or onResume.
     */
    private EstateContentNode allEstateContentNode = null;
    private EstateContentNode nearEstateContentNode = null;
    private EstateContentNode mapEstateContentNode = null;
    // 城区索引
    private int cityIndex = 0;
    // 片区索引
    private int areaIndex = 0;
    // 区域编码
    private String area_no = "";
    /**
     * saleAvgIndex, sortIndex and nearIndex are working copies of the current tab's stored
     * positions. Position 0 is the first entry of each list and leaves its button unchecked.
     */
    private int saleAvgIndex = 0;
    private int sortIndex = 0;
    private int nearIndex = 0;
    // 位置地址右上角点经纬度
    private LatLng northeast = null;
    // 位置地址左下角点经纬度
    private LatLng southwest = null;
    // 当前位置坐标点
    private LatLng myPoint = null;
    /**
     * Gate for loadDate. It is closed when a list request is sent and reopened by that request's
     * callbacks, by the offline path, by mapFindData, and by the tab-switch handlers.
     */
    private boolean isCanLoading = false;
    /**
     * True while a map request is in flight. The marker tap handler does nothing while it is set.
     */
    private boolean isLoading = false;
    private boolean isNeedLoading = false;
    /**
     * Last known map zoom. Below 15 the map request carries no bounds, city markers are drawn, and
     * a marker tap zooms in. At 15 or above, estate markers are drawn and a tap opens the details
     * screen.
     */
    private double zoom = 11;
    /**
     * Incremented for every map request and echoed back by the server. A reply whose stamp is not
     * the current value is dropped, so only the newest camera position is drawn.
     */
    private int stamp = 0;
    /**
     * Incremented for every list request. Callbacks compare their own copy with it and return
     * early when a newer list request has been sent since.
     */
    private int listRequestId = 0;

    /**
     * Runs the set-up in an order the later steps depend on. Views are bound before use, and the
     * requests and nodes are created before the listeners and the first load read them.
     * getEstateHouseList runs last because it sends the first request. When getIntent() returns
     * null, only the layout and binding run, and the requests and nodes stay null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_house_estate_list);
        ActivityManager mam = ActivityManager.getInstance();
        mam.pushOneActivity(this);
        // Binds the @InjectView fields and @OnClick methods. It must follow setContentView and
        // come before any injected view is touched.
        ButterKnife.inject(this);
        mContext = this;
        // 透明状态栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        mAbActivity = new AbActivity(mContext);

        Intent intent = getIntent();
        if (intent == null) {
            Log.e("NewHouseListActivity", "intent is null");
        } else {
            if (intent.getExtras() != null) {
                // The keywords extra fills the search field. getEstateHouseList later puts the
                // same value into the whole-city request.
                dname = intent.getStringExtra("keywords");
                etEstateSearch.setText(dname);
            }
            /**
             * 各标签页面内容状态管理对象
             */
            allEstateContentNode = new EstateContentNode();
            nearEstateContentNode = new EstateContentNode();
            mapEstateContentNode = new EstateContentNode();
            // 申请对象
            mAllEstateFindDataReq = new EstateFindDataReq();
            mNearEstateFindDataReq = new EstateFindDataReq();
            // The page size is sent as a string like the other request fields. The map request is
            // not paged.
            mAllEstateFindDataReq.setPageSize("10");
            mNearEstateFindDataReq.setPageSize("10");
            mMapEstateFindDataReq = new EstateFindDataReq();
            mMapFindDataReq = new MapFindDataReq();
            // 按钮
            radioDrugOne.setText("区域");
            radioDrugTwo.setText("均价");
            radioDrugThree.setText("排序");
            radioDrugFour.setText("更多");
            // Starting state is the whole-city tab, with the map hidden and the list shown.
            bottomTitle4.setVisibility(View.GONE);
            mMapView.setVisibility(View.GONE);
            estateRefreshList.setVisibility(View.VISIBLE);
            // 初始化城区数据

            mAreaNodes = new ArrayList<>();

            try {
                // City data cached in preferences is parsed directly. An empty cached value starts
                // a network fetch for a fixed city name, and that reply fills mAreaNodes later. A
                // failure is only printed, and the set-up below still runs.
                String cityList = mAbActivity.abSharedPreferences.getString(FNConfig.KEY_CITY_DATA, "");
                if (cityList.equals("")) {
                    getSmallCodeFindData("西安市");
                } else {
                    getFromJsonParme(cityList);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // listViewLeft gets the price footer here, before any filter button can remove or
            // re-add it. initMap creates mBaiduMap and its status listener before location updates
            // start. getEstateHouseList comes last and sends the first page.
            intiListViewFooter();
            initFilterListeners();
            initMap();
            initMapLocation();
            getEstateHouseList();
        }
    }

    /**
     * Builds mAreaNodes from the city JSON. Gson is given "childs":[] in place of "childs":"" so
     * that empty child lists parse as arrays. The first top-level node's children become the
     * districts. That node is then given a new empty child list, renamed 不限, and inserted at index
     * 0, so position 0 means no district filter. For example, [City{childs:[A,B]}] gives [不限, A,
     * B]. An empty result list makes nodes.get(0) throw IndexOutOfBoundsException.
     */
    private void getFromJsonParme(String json) {
        GetCityRes mGetCityRes = JSONUtils.fromJson(json.replaceAll("\"childs\":\"\"", "\"childs\":[]"),
                new TypeToken<GetCityRes>() {
                });
        ArrayList<CityNode> nodes = mGetCityRes.getResult();
        // mAreaNodes keeps the original child list object. Replacing the node's children on the
        // next lines therefore does not empty mAreaNodes, even though the node is then added to
        // it.
        mAreaNodes = nodes.get(0).getChilds();
        CityNode node = nodes.get(0);
        ArrayList<CityNode> child = new ArrayList<>();
        node.setChilds(child);
        node.setArea_name("不限");
        mAreaNodes.add(0, node);
    }

    /**
     * 获取城区片区
     */
    public void getSmallCodeFindData(String name) throws Exception {
        if (!mAbActivity.mNetword.isNetworkConnected()) {
            Toast.makeText(mContext, getResources().getString(com.telrevex.housenice.R.string.noNetworks), Toast.LENGTH_SHORT).show();
        } else {
            mAbActivity.LogI("2003.1获取城区片区 上传");
            RequestBody formBody = new FormEncodingBuilder().add("name", name).build();
            Request request = mAbActivity.changeRequest(NetworkManager.Uri_SmallCode_findData, formBody);
            OkHttpUtil.enqueue(request, new Callback() {
                @Override
                public void onFailure(Request request, IOException e) {
                    // On failure, only a log line and a toast follow, so the district list stays
                    // empty until the data is cached by a later launch.
                    mAbActivity.LogI("2003.1获取城区片区 失败  =  " + e);
                    mAbActivity.showToastFailure(mContext, e.toString());
                }

                @Override
                public void onResponse(Response response) throws IOException {
                    try {
                        String json = response.body().string();
                        mAbActivity.LogI("2003.1获取城区片区 成功  =  " + AbStrUtil.decodeUnicode(json));
                        // Parsed on the UI thread, which reads mAreaNodes. The raw reply is cached
                        // once it parses, so later launches parse it from preferences instead of
                        // calling the network.
                        runOnUiThread(() -> mAbActivity.parseAndCacheCityData(json, () -> getFromJsonParme(json)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }


    /**
     * 自定义底部更多
     */
    private void intiListViewFooter() {
        footerParent = LayoutInflater.from(mContext).inflate(R.layout.home_house_select_footer_lvprice, null);
        // 价格筛选
        final EditText etPriceFrom = (EditText) footerParent.findViewById(R.id.house_sale_fragment_price_from);
        final EditText etPriceTo = (EditText) footerParent.findViewById(R.id.house_sale_fragment_price_to);
        TextView tvUnit = (TextView) footerParent.findViewById(R.id.house_rent_fragment_tvUnit);
        tvUnit.setText("元");

        Button btnSubmit = (Button) footerParent.findViewById(R.id.house_sale_fragment_price_btnSubmit);
        // 添加底部视图
        listViewLeft.addFooterView(footerParent);
        // 侦听事件
        btnSubmit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // The drop-down is hidden before parsing, so with bad input it is already closed
                // when the toast shows, and no request is sent.
                listViewLeft.setVisibility(View.GONE);
                houseFrame.setVisibility(View.GONE);
                String price_from = etPriceFrom.getText().toString().trim();
                String price_to = etPriceTo.getText().toString().trim();
                try {
                    if (!AbStrUtil.isEmpty(price_from)) {
                        // Integer division truncates, so 3500 gives 3 and 999 gives 0. An empty
                        // side stays "", so only an upper bound of 8000 gives "b8".
                        price_from = String.valueOf(Integer.parseInt(price_from) / 1000);
                    }
                    if (!AbStrUtil.isEmpty(price_to)) {
                        price_to = String.valueOf(Integer.parseInt(price_to) / 1000);
                    }
                } catch (NumberFormatException e) {
                    mAbActivity.showToast(mContext, "价格输入有误");
                    return;
                }
                // Only the two list tabs store the range. Each resets its own page counter to 1 so
                // that the reply is treated as a first page.
                if (TITLE_SELECTED_TAG == 0) {
                    mAllEstateFindDataReq.setB(price_from + "b" + price_to);
                    listviewIndex1 = 1;
                } else if (TITLE_SELECTED_TAG == 1) {
                    mNearEstateFindDataReq.setB(price_from + "b" + price_to);
                    listviewIndex2 = 1;
                }
                // Clearing the collected rows before the reload makes the page-1 reply replace the
                // list rather than extend it.
                mVillageListData.clear();
                mAbActivity.startLoadAlertDialog(mContext, "", "数据加载中");
                setRestAnimation();
                loadDate();
            }
        });
    }

    /**
     * Wires the four filter buttons. Each of the first three toggles the drop-down. Pressing the
     * button that opened it closes it and sets the button's checked state from the tab's stored
     * position. Pressing any other button opens the drop-down with that button's list. The fourth
     * button opens the more-filters screen instead.
     */
    private void initFilterListeners() {
        // 第一个
        radioDrugOne.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // noData is hidden while a drop-down is open so it does not cover the list. The
                // closing branch shows it again when a list tab has no rows.
                if (noData.getVisibility() == View.VISIBLE) {
                    noData.setVisibility(View.GONE);
                }
                if (listViewLeft.getVisibility() == View.VISIBLE) {
                    if (indexOpen == 1) {
                        // The map tab is excluded, because it shows markers, not rows, and an
                        // empty row list there means nothing.
                        if (mVillageListData == null || (mVillageListData.size() == 0 && TITLE_SELECTED_TAG != 2)) {
                            noData.setVisibility(View.VISIBLE);
                        }
                        listViewLeft.setVisibility(View.GONE);
                        listViewRight.setVisibility(View.GONE);
                        houseFooter.setVisibility(View.GONE);
                        houseFrame.setVisibility(View.GONE);
                        if (TITLE_SELECTED_TAG == 0) {
                            cityIndex = allEstateContentNode.getCityIndex();
                        } else if (TITLE_SELECTED_TAG == 1) {
                            nearIndex = nearEstateContentNode.getNearIndex();
                        } else if (TITLE_SELECTED_TAG == 2) {
                            cityIndex = mapEstateContentNode.getCityIndex();
                        }
                        // The button stays checked only when a non-default entry is chosen. On the
                        // nearby tab that is nearIndex, and on the other tabs it is cityIndex.
                        if ((TITLE_SELECTED_TAG == 1 ? nearIndex : cityIndex) > 0) {
                            radioDrugOne.setChecked(true);
                        } else {
                            radioDrugOne.setChecked(false);
                        }

                    } else {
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
                    houseFooter.setVisibility(View.VISIBLE);
                    houseFrame.setVisibility(View.VISIBLE);
                    radioDrugOne.setChecked(true);
                }
                // The district and distance lists do not use the price footer, so it is detached
                // before their adapter is set.
                if (listViewLeft.getFooterViewsCount() > 0) {
                    listViewLeft.removeFooterView(footerParent);
                }
                // The nearby tab filters by distance instead of district, in a single column, so
                // the sub-area column is hidden.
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

        // 第二个
        radioDrugTwo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // On the map tab noData is always hidden, whatever the row list holds.
                if (noData.getVisibility() == View.VISIBLE || TITLE_SELECTED_TAG == 2) {
                    noData.setVisibility(View.GONE);
                }
                if (listViewLeft.getVisibility() == View.VISIBLE) {
                    if (indexOpen == 2) {
                        if (mVillageListData == null || (mVillageListData.size() == 0 && TITLE_SELECTED_TAG != 2)) {
                            noData.setVisibility(View.VISIBLE);
                        }
                        listViewLeft.setVisibility(View.GONE);
                        listViewRight.setVisibility(View.GONE);
                        houseFooter.setVisibility(View.GONE);
                        houseFrame.setVisibility(View.GONE);
                        if (TITLE_SELECTED_TAG == 0) {
                            saleAvgIndex = allEstateContentNode.getSaleAvgIndex();
                        } else if (TITLE_SELECTED_TAG == 1) {
                            saleAvgIndex = nearEstateContentNode.getSaleAvgIndex();
                        } else if (TITLE_SELECTED_TAG == 2) {
                            saleAvgIndex = mapEstateContentNode.getSaleAvgIndex();
                        }
                        if (saleAvgIndex > 0) {
                            radioDrugTwo.setChecked(true);
                        } else {
                            radioDrugTwo.setChecked(false);
                        }
                    } else {
                        indexOpen = 2;
                        listViewLeft.setVisibility(View.VISIBLE);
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
                // The footer is attached at most once. getFooterViewsCount guards against adding
                // it a second time after the district or sort list removed it.
                if (listViewLeft.getFooterViewsCount() == 0) {
                    listViewLeft.addFooterView(footerParent);
                }
                // The average-price list uses one column only.
                listViewRight.setVisibility(View.GONE);
                initAvgPriceSpinner();
            }
        });

        // 第三个
        radioDrugThree.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (noData.getVisibility() == View.VISIBLE || TITLE_SELECTED_TAG == 2) {
                    noData.setVisibility(View.GONE);
                }
                if (listViewLeft.getVisibility() == View.VISIBLE) {
                    if (indexOpen == 3) {
                        if (mVillageListData == null || (mVillageListData.size() == 0 && TITLE_SELECTED_TAG != 2)) {
                            noData.setVisibility(View.VISIBLE);
                        }
                        listViewLeft.setVisibility(View.GONE);
                        listViewRight.setVisibility(View.GONE);
                        houseFooter.setVisibility(View.GONE);
                        houseFrame.setVisibility(View.GONE);
                        if (TITLE_SELECTED_TAG == 0) {
                            sortIndex = allEstateContentNode.getSortIndex();
                        } else if (TITLE_SELECTED_TAG == 1) {
                            sortIndex = nearEstateContentNode.getSortIndex();
                        } else if (TITLE_SELECTED_TAG == 2) {
                            sortIndex = mapEstateContentNode.getSortIndex();
                        }
                        if (sortIndex > 0) {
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
                // The sort list is a single column without the price footer.
                if (listViewLeft.getFooterViewsCount() > 0) {
                    listViewLeft.removeFooterView(footerParent);
                }
                initVillageSort();
            }
        });

        // 第四个
        radioDrugFour.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Button four never opens a drop-down. It closes any open one and hands the
                // current tab's request to a separate screen.
                if (noData.getVisibility() == View.VISIBLE || TITLE_SELECTED_TAG == 2) {
                    noData.setVisibility(View.GONE);
                }
                // The drop-down is closed from here on, so noData is restored for an empty list
                // tab just as in the other closing paths.
                if (mVillageListData == null || (mVillageListData.size() == 0 && TITLE_SELECTED_TAG != 2)) {
                    noData.setVisibility(View.VISIBLE);
                }
                indexOpen = 4;
                listViewLeft.setVisibility(View.GONE);
                listViewRight.setVisibility(View.GONE);
                houseFooter.setVisibility(View.GONE);
                houseFrame.setVisibility(View.GONE);
                // Only the two list tabs put their request into the bundle. On the map tab the
                // screen is started without one.
                Intent intent = new Intent(mContext, EstateListFilterMoreActivity.class);
                Bundle bundle = new Bundle();
                if (TITLE_SELECTED_TAG == 0) {
                    bundle.putSerializable("EstateFindDataReq", mAllEstateFindDataReq);
                } else if (TITLE_SELECTED_TAG == 1) {
                    bundle.putSerializable("EstateFindDataReq", mNearEstateFindDataReq);
                }
                intent.putExtras(bundle);
                // The request code is VILLAGE_RESULT_OK, and onActivityResult checks the same
                // value against the result code only.
                startActivityForResult(intent, VILLAGE_RESULT_OK);
            }
        });
    }


    /**
     * Accepts the edited request back from the more-filters screen. The current list tab's request
     * object is replaced by the returned one, its page is reset to 1, and button four is checked
     * when getBackListIndex is non-zero. The rows are then cleared and reloaded.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == VILLAGE_RESULT_OK) {
            if (data != null && data.getExtras() != null) {
                // Fresh animation wrapper so that the reloaded rows swing in again.
                setRestAnimation();
                if (TITLE_SELECTED_TAG == 0) {
                    mAbActivity.startLoadAlertDialog(mContext, "", "数据加载中");
                    mAllEstateFindDataReq = (EstateFindDataReq) data.getExtras().getSerializable("EstateFindDataReq");
                    listviewIndex1 = 1;
                    int backListIndex = mAllEstateFindDataReq.getBackListIndex();
                    if (backListIndex != 0) {
                        radioDrugFour.setChecked(true);
                    }
                } else if (TITLE_SELECTED_TAG == 1) {
                    mAbActivity.startLoadAlertDialog(mContext, "", "数据加载中");
                    mNearEstateFindDataReq = (EstateFindDataReq) data.getExtras().getSerializable("EstateFindDataReq");
                    listviewIndex2 = 1;
                    int backListIndex = mNearEstateFindDataReq.getBackListIndex();
                    if (backListIndex != 0) {
                        radioDrugFour.setChecked(true);
                    }
                }
                // Runs for every tab that reached this branch, so on the map tab loadDate sends a
                // map request instead.
                mVillageListData.clear();
                loadDate();
            }
        }
    }

    /**
     * Fills listViewLeft with distance choices built from two parallel string arrays that are
     * paired by index, so the code array must be at least as long as the name array. A choice
     * turns the distance into a latitude and longitude box around myPoint, stores it with setZoom
     * on the nearby request, and reloads page 1.
     */
    private void initDistance() {
        Resources res = getResources();
        List<String> distance = AbStrUtil.arrayToList(res.getStringArray(R.array.house_distance));
        List<String> distanceCode = AbStrUtil.arrayToList(res.getStringArray(R.array.house_distance_code));
        final ArrayList<SpannerItemEntity> distanceList = new ArrayList<>();
        for (int i = 0; i < distance.size(); i++) {
            SpannerItemEntity t = new SpannerItemEntity();
            t.setName(distance.get(i));
            t.setCode(distanceCode.get(i));
            t.setChanged(false);
            distanceList.add(t);
        }
        final SelectInputAdapter mInputAdapter = new SelectInputAdapter(distanceList, mContext);
        // initDistance is only called from the nearby tab, so the stored distance position is
        // always read here.
        if (TITLE_SELECTED_TAG == 1) {
            nearIndex = nearEstateContentNode.getNearIndex();
        }
        // nearIndex must be below the number of distances. Otherwise get throws
        // IndexOutOfBoundsException.
        if (nearIndex >= 0) {
            distanceList.get(nearIndex).setChanged(true);
        }
        listViewLeft.setAdapter(mInputAdapter);
        listViewLeft.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Position 0 is the unrestricted entry, so the first button is unchecked.
                if (position == 0) {
                    radioDrugOne.setChecked(false);//区域
                } else {
                    radioDrugOne.setChecked(true);//区域改变了
                }

                nearEstateContentNode.setNearIndex(position);
                // The loop clears every other mark, so exactly one entry is highlighted after the
                // adapter refresh.
                ArrayList<SpannerItemEntity> list = mInputAdapter.getAllEntity();
                for (int i = 0; i < list.size(); i++) {
                    if (i != position) {
                        distanceList.get(i).setChanged(false);
                    } else {
                        distanceList.get(i).setChanged(true);
                    }
                }
                mInputAdapter.notifyDataSetChanged();

                mVillageListData.clear();
                mAbActivity.startLoadAlertDialog(mContext, "", "数据加载中");
                // Page 1 plus the cleared rows make the reply replace the list.
                listviewIndex2 = 1;
                nearEstateContentNode.setNearIndex(position);

                // Position 0 means no distance limit, so the box is cleared, as it is until a
                // location fix or a finished map move has set myPoint.
                if(position==0 || myPoint == null){
                    mNearEstateFindDataReq.setZoom("");
                }else {
                    // 2000 m is also the value for any position past 3.
                    int distance=2000;
                    if(position==1){
                        distance=1000;
                    }else if(position==2){
                        distance=1500;
                    }else if(position==3){
                        distance=2000;
                    }
                    // The distance in metres is turned into degrees at about 111 km per degree.
                    // For example position 2 gives 1500 m, so 1.5 / 111 ≈ 0.0135 degrees is
                    // applied to the latitude on each side.
                    double newLat = (distance / 1000.0) / 111.0;
                    // The longitude offset divides by 111·cos(latitude). Math.abs keeps it
                    // positive, so southwest stays west of northeast.
                    double newLong = Math.abs((distance / 1000.0) / (111.0 * Math.cos(Math.toRadians(myPoint.latitude))));
                    // Worked example: at latitude 60 with 1000 m, newLat ≈ 0.00901 and cos 60° =
                    // 0.5, so newLong = 1 / 55.5 ≈ 0.01802. The box is therefore twice as wide in
                    // degrees as it is tall.
                    southwest = new LatLng(myPoint.latitude - newLat, myPoint.longitude - newLong);
                    northeast = new LatLng(myPoint.latitude + newLat, myPoint.longitude + newLong);
                    // Sent as "swLng_swLat;neLng_neLat", the same format the map request uses.
                    mNearEstateFindDataReq.setZoom(southwest.longitude + "_" + southwest.latitude + ";" + northeast.longitude + "_" + northeast.latitude);
                }
                setRestAnimation();
                loadDate();
            }
        });
    }


    /**
     * Sets up the estate list and sends its first request. Item taps open the details of the
     * tapped estate. Pull down restarts from page 1, and pull up asks for the next page. The
     * adapter is created after loadDate is called, because the reply arrives later on the main
     * looper, and the result handler also creates the adapter if it is missing.
     */
    private void getEstateHouseList() {
        // 设置模式
        estateRefreshList.setMode(PullToRefreshBase.Mode.BOTH);
        estateRefreshList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View view, int position, long id) {
                if (mVillageListData != null && mVillageListData.size() > 0) {
                    Intent intent = new Intent(mContext, EstateDetailsInfoActivity.class);
                    // The tapped position is offset by one to skip the pull-to-refresh header row
                    // that comes before the data rows.
                    intent.putExtra("domain_no", ((Village) adapter.getItem(position - 1)).getDomain_no());
                    startActivity(intent);
                }
            }
        });
        estateRefreshList.setOnRefreshListener(new OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // 显示最后更新的时间
                String label = "刷新时间：" + AbDateUtil.getCurrentDate(AbDateUtil.dateFormatHMS);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                setRestAnimation();
                // While a request is pending the gate is closed and the pull is ignored. The
                // refresh indicator then ends when the pending reply calls onRefreshComplete.
                if (isCanLoading) {
                    // A new list object is used, but the adapter keeps showing the old rows until
                    // the reply hands it this list through setListData.
                    mVillageListData = new ArrayList<Village>();
                    if (TITLE_SELECTED_TAG == 0) {
                        listviewIndex1 = 1;
                    } else if (TITLE_SELECTED_TAG == 1) {
                        listviewIndex2 = 1;
                    }
                    loadDate();
                }

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // 显示最后更新的时间
                String label = "最后加载时间：" + AbDateUtil.getCurrentDate(AbDateUtil.dateFormatHMS);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                // No page reset, so the stored next-page counter is sent as it is.
                if (isCanLoading) {
                    loadDate();
                }
            }

        });

        actualListView = estateRefreshList.getRefreshableView();
        mAbActivity.startLoadAlertDialog(mContext, "", "数据加载中");
        // Starts empty so that the first page fills it. The gate is opened just before loadDate,
        // because nothing has opened it since the field was initialised to false.
        mVillageListData = new ArrayList<>();
        if (TITLE_SELECTED_TAG == 0) {
            mAllEstateFindDataReq.setDname(dname);
            listviewIndex1 = 1;
        }
        isCanLoading = true;
        loadDate();
        if (adapter == null) {
            adapter = new EstateListAdapter(mContext);
            actualListView.setAdapter(adapter);
        }
        // Wraps the adapter in a swing-in animation adapter for the first display.
        setRightAdapterAnimation();
    }

    /**
     * Puts a new swing-in wrapper around the same adapter, and reset makes the next rows animate
     * again. Handlers call it before reloading after a filter change.
     */
    private void setRestAnimation() {
        AnimationAdapter animAdapter = new SwingRightInAnimationAdapter(adapter);
        animAdapter.setAbsListView(actualListView);
        actualListView.setAdapter(animAdapter);
        animAdapter.reset();
    }

    /**
     * Same wrapping as setRestAnimation but without reset. It is used once when the list is first
     * set up.
     */
    private void setRightAdapterAnimation() {
        AnimationAdapter animAdapter = new SwingRightInAnimationAdapter(adapter);
        animAdapter.setAbsListView(actualListView);
        actualListView.setAdapter(animAdapter);
    }

    /**
     * Single entry point for fetching. It closes the drop-down and does nothing while the gate is
     * closed. Otherwise it sends the current tab's request. List tabs carry their own next page as
     * pg. The map tab sets bounds, type "2" and a new stamp.
     */
    private void loadDate() {
        try {
            listViewLeft.setVisibility(View.GONE);
            listViewRight.setVisibility(View.GONE);
            houseFrame.setVisibility(View.GONE);
            if (isCanLoading) {
                // The gate is closed before the request is sent and reopened only in the network
                // callbacks, so only one list request runs at a time, except that a tab switch
                // supersedes a pending one. Pull-to-refresh events during a load are ignored.
                isCanLoading = false;
                if (TITLE_SELECTED_TAG == 0) {//全城
                    mAllEstateFindDataReq.setPg(listviewIndex1 + "");
                    houseFindData(mAllEstateFindDataReq);
                } else if (TITLE_SELECTED_TAG == 1) {//附近
                    mNearEstateFindDataReq.setPg(listviewIndex2 + "");
                    houseFindData(mNearEstateFindDataReq);
                } else if (TITLE_SELECTED_TAG == 2) {//地图
                    // Below zoom 15 the map request is sent with an empty zoom value. From 15
                    // upward it carries the current visible bounds.
                    if(zoom<15.0){
                        mMapFindDataReq.setZoom("");
                    }else {
                        mMapFindDataReq.setZoom(southwest.longitude + "_" + southwest.latitude + ";" + northeast.longitude + "_" + northeast.latitude);
                    }
                    mMapFindDataReq.setType("2");
                    // Each map request gets a new stamp, and mapFindData only draws a reply
                    // carrying this same value.
                    stamp++;
                    mMapFindDataReq.setStamp("" + stamp);
                    mapFindData(mMapFindDataReq);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 跳转到搜索页面
     */
    @OnClick(R.id.etEstateSearch)
    void eatateSearch() {
        Intent intent = new Intent(mContext, SearchHouseActivity.class);
        intent.putExtra("trade_type", "110");
        startActivity(intent);
    }

    /**
     * 返回
     */
    @OnClick(R.id.estate_list_back_home)
    void back() {
        finish();
    }

    /**
     * 显示地图
     */
    @OnClick(R.id.rightMap)
    void showMap() {
        startActivity(new Intent(mContext, MapSearchHouseActivity.class));
    }

    /**
     * 显示我的
     */
    @OnClick(R.id.bottom_title5)
    void me() {
        Intent intent = new Intent(mContext, MyActivity.class);
        intent.putExtra("isWhere", "estate");
        startActivity(intent);
    }


    /**
     * The MapView needs its lifecycle calls forwarded. The null check covers the time after
     * onDestroy cleared it.
     */
    @Override
    protected void onPause() {
        if (mMapView != null) {
            mMapView.onPause();
        }
        super.onPause();
    }

    /**
     * Besides resuming the MapView, it sets the checked state of the filter buttons from the
     * current tab's node and request. This also covers the return from the more-filters screen.
     */
    @Override
    protected void onResume() {
        if (mMapView != null) {
            mMapView.onResume();
        }
        if(TITLE_SELECTED_TAG==0){
            setTabStatue(allEstateContentNode);
        }else if(TITLE_SELECTED_TAG==1){
            setTabStatue(nearEstateContentNode);
        }else if(TITLE_SELECTED_TAG==2){
            setTabStatue(mapEstateContentNode);
        }
        setFourState();
        super.onResume();
    }

    /**
     * Button four is checked exactly when the current list tab's request has a non-zero
     * getBackListIndex. On the map tab the button is left as it is.
     */
    public void setFourState() {
        if(TITLE_SELECTED_TAG==0){
            int backListIndex = mAllEstateFindDataReq.getBackListIndex();
            if (backListIndex != 0) {
                radioDrugFour.setChecked(true);
            } else {
                radioDrugFour.setChecked(false);
            }

        }else if(TITLE_SELECTED_TAG==1){
            int backListIndex = mNearEstateFindDataReq.getBackListIndex();
            if (backListIndex != 0) {
                radioDrugFour.setChecked(true);
            } else {
                radioDrugFour.setChecked(false);
            }
        }


    }

    /**
     * Stops location updates and the location layer before the MapView is destroyed. Setting
     * mMapView to null makes the null checks in onPause and onResume skip it.
     */
    @Override
    protected void onDestroy() {
        if (mLocClient != null) {
            mLocClient.stop();
        }
        if (mBaiduMap != null) {
            mBaiduMap.setMyLocationEnabled(false);
        }
        if (mMapView != null) {
            mMapView.onDestroy();
            mMapView = null;
        }
        super.onDestroy();
    }


    /**
     * 全城
     */
    @OnClick(R.id.bottom_title1)
    void onAllEstates() {
        setFourState();
        mVillageListData = new ArrayList<>();
        // Handing the adapter a new empty list removes the previous tab's rows before any reply
        // arrives.
        adapter.setListData(mVillageListData);
        radioDrugOne.setText("区域");
        radioDrugThree.setVisibility(View.VISIBLE);
        radioDrugFour.setVisibility(View.VISIBLE);
        radioDrugTwo.setVisibility(View.VISIBLE);
        radioDrugOne.setVisibility(View.VISIBLE);
        TITLE_SELECTED_TAG = 0;
        listviewIndex1=1;
        setTabStatue(allEstateContentNode);
        etEstateSearch.setVisibility(View.VISIBLE);
        tvEstateTitle.setVisibility(View.GONE);
        // Restores the keyword the whole-city request was last sent with.
        etEstateSearch.setText(mAllEstateFindDataReq.getDname());
        mMapView.setVisibility(View.GONE);
        estateRefreshList.setVisibility(View.VISIBLE);
        bgLoading.setVisibility(View.VISIBLE);
        listviewIndex1 = 1;
        listViewLeft.setVisibility(View.GONE);
        listViewRight.setVisibility(View.GONE);
        houseFooter.setVisibility(View.GONE);
        houseFrame.setVisibility(View.GONE);
        mAbActivity.startLoadAlertDialog(mContext, "", "数据加载中...");
        // The gate is forced open so that the switch request goes out even if another list request
        // is pending. listRequestId then makes that older request's callbacks return without
        // touching the list.
        isCanLoading = true;
        loadDate();
    }

    /**
     * 附近
     */
    @OnClick(R.id.bottom_title2)
    void onNearEstates() {
        setFourState();
        mVillageListData = new ArrayList<>();
        adapter.setListData(mVillageListData);
        radioDrugOne.setText("附近");
        radioDrugThree.setVisibility(View.VISIBLE);
        radioDrugFour.setVisibility(View.VISIBLE);
        radioDrugTwo.setVisibility(View.VISIBLE);
        radioDrugOne.setVisibility(View.VISIBLE);
        TITLE_SELECTED_TAG = 1;
        listviewIndex2=1;
        etEstateSearch.setVisibility(View.GONE);
        tvEstateTitle.setVisibility(View.VISIBLE);
        setTabStatue(nearEstateContentNode);
        mMapView.setVisibility(View.GONE);
        estateRefreshList.setVisibility(View.VISIBLE);
        bgLoading.setVisibility(View.VISIBLE);
        listViewLeft.setVisibility(View.GONE);
        listViewRight.setVisibility(View.GONE);
        houseFooter.setVisibility(View.GONE);
        houseFrame.setVisibility(View.GONE);
        mAbActivity.startLoadAlertDialog(mContext, "", "数据加载中...");
        isCanLoading = true;
        loadDate();
    }

    /**
     * Copies the node's stored positions into the working fields and sets the checked state of the
     * first three buttons. On the nearby tab, nearIndex decides the first button and overrides the
     * result from cityIndex.
     */
    private void setTabStatue(EstateContentNode mEstateContentNode) {
            // 改变view的文字，以及显示状态
            cityIndex = mEstateContentNode.getCityIndex();
            if (cityIndex == 0) {
                radioDrugOne.setChecked(false);
            } else {//小区改变了
                radioDrugOne.setChecked(true);
            }

            if (TITLE_SELECTED_TAG == 1) {
                nearIndex = mEstateContentNode.getNearIndex();
                if (nearIndex == 0) {
                    radioDrugOne.setChecked(false);
                } else {//附近改变后，改变了
                    radioDrugOne.setChecked(true);
                }
            }

            saleAvgIndex = mEstateContentNode.getSaleAvgIndex();
            if (saleAvgIndex == 0) {
                radioDrugTwo.setChecked(false);
            } else {//均价改变了
                radioDrugTwo.setChecked(true);
            }

            sortIndex = mEstateContentNode.getSortIndex();
            if (sortIndex == 0) {
                radioDrugThree.setChecked(false);
            } else {//排序了
                radioDrugThree.setChecked(true);
            }
    }


    /**
     * 地图
     */
    @OnClick(R.id.bottom_title3)
    void onMapEstates() {
        // Starting from an empty row list on the map tab keeps the row-based empty checks in the
        // filter handlers consistent.
        mVillageListData = new ArrayList<>();
        bgLoading.setVisibility(View.GONE);
        radioDrugThree.setVisibility(View.GONE);
        radioDrugFour.setVisibility(View.GONE);
        radioDrugTwo.setVisibility(View.GONE);
        radioDrugOne.setVisibility(View.VISIBLE);
        noNetWork.setVisibility(View.GONE);
        noData.setVisibility(View.GONE);
        TITLE_SELECTED_TAG = 2;
        radioDrugOne.setText("区域");
        etEstateSearch.setVisibility(View.GONE);
        tvEstateTitle.setVisibility(View.VISIBLE);
        setTabStatue(mapEstateContentNode);
        listViewLeft.setVisibility(View.GONE);
        listViewRight.setVisibility(View.GONE);
        houseFooter.setVisibility(View.GONE);
        houseFrame.setVisibility(View.GONE);
        mMapView.setVisibility(View.VISIBLE);
        estateRefreshList.setVisibility(View.GONE);
        // A zoom of 17 is at least 15, so the first reply after the move is drawn as estate
        // markers.
        zoom = 17.0;
        moveToPoint(34.276352, 108.95378);
    }


    /**
     * Starts the location client with GPS on and coordinates in bd09ll, the coordinate type the
     * Baidu map uses. Each fix overwrites myPoint through MyLocationListener until onDestroy stops
     * the client.
     */
    private void initMapLocation() {
        // 拿到baiduMap的对象
        if (mBaiduMap == null) {
            mBaiduMap = mMapView.getMap();
        }
        //定位初始化
        mLocClient = new LocationClient(mContext);
        //开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        MyLocationListener mMyLocationListener = new MyLocationListener();
        mLocClient.registerLocationListener(mMyLocationListener);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);// 打开gps
        option.setAddrType("all");// 返回的定位结果包含地址信息
        option.setCoorType("bd09ll"); // 设置坐标类型
        // A fix is requested every 5000 ms, so myPoint keeps following the device while the screen
        // exists.
        option.setScanSpan(5000); // 设置定位间隔
        mLocClient.setLocOption(option);
        mLocClient.start();
    }


    /**
     * Configures the map gestures, sets the starting zoom from the zoom field, and registers the
     * status and marker listeners. Marker taps are ignored while a map request is in flight. Below
     * zoom 15 a tap zooms to 17 on the tapped marker and clears the map. At 15 or above a tap
     * opens the details for the marker's domain_no.
     */
    private void initMap() {
        // 拿到baiduMap的对象
        if (mBaiduMap == null) {
            mBaiduMap = mMapView.getMap();
        }
        //普通地图
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        mMapView.showZoomControls(false);
        mMapView.showScaleControl(true);
        //小罗盘
        mBaiduMap.getUiSettings().setCompassEnabled(true);
        //旋转手势
        mBaiduMap.getUiSettings().setRotateGesturesEnabled(true);
        //平移手势
        mBaiduMap.getUiSettings().setScrollGesturesEnabled(true);
        //缩放手势
        mBaiduMap.getUiSettings().setZoomGesturesEnabled(true);
        //设置是否允许俯视手势
        mBaiduMap.getUiSettings().setOverlookingGesturesEnabled(false);
        //设置地图的放大的等级
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom((float) zoom).build()));
        // 自定义地图状态改变监听
        mBaiduMap.setOnMapStatusChangeListener(new MyOnMapStatusChangeListener());
        // 初始化信息
        northeast = mBaiduMap.getMapStatus().bound.northeast;
        southwest = mBaiduMap.getMapStatus().bound.southwest;
        // marker点击事件
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {

            @Override
            public boolean onMarkerClick(Marker marker) {
                if (!isLoading) {
                    //设置地图的放大级别
                    if (zoom < 15.0) {
                        zoom = 17.0;
                        // The coordinates are read back as strings from the extra bundle that the
                        // addInfosOverlay methods attach to each marker.
                        String latitude_y = marker.getExtraInfo().get("latitude_y").toString();
                        String longitude_x = marker.getExtraInfo().get("longitude_x").toString();
                        LatLng location = new LatLng(Double.valueOf(latitude_y), Double.valueOf(longitude_x));
                        moveToPoint(location.latitude, location.longitude);
                        // Clearing removes the city markers. The finished camera move then
                        // requests and draws estate markers for the new area.
                        mBaiduMap.clear();
                    } else {
                        try {
                            String domain_no = marker.getExtraInfo().get("domain_no").toString();
                            mAbActivity.LogI("domain_no = " + domain_no);
                            Intent intent = new Intent(mContext, EstateDetailsInfoActivity.class);
                            intent.putExtra("domain_no", domain_no);
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Returning true marks the tap as handled by this listener.
                return true;
            }
        });

    }

    /**
     * Animates the camera to the point at the current zoom field, so callers set zoom first. The
     * map request is triggered by the status listener when the animation ends, not here.
     */
    private void moveToPoint(double latitude, double longitude) {
        LatLng point = new LatLng(latitude, longitude);
        MapStatusUpdate u = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom((float) zoom).target(point).build());
        mBaiduMap.animateMapStatus(u);
    }

    /**
     * Only the end of a camera change matters. Intermediate frames would flood the server with map
     * requests.
     */
    private class MyOnMapStatusChangeListener implements BaiduMap.OnMapStatusChangeListener {
        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus) {
            // 改变地图状态开始
        }

        @Override
        public void onMapStatusChangeFinish(MapStatus mapStatus) {
            // 改变地图状态结束
            northeast = mapStatus.bound.northeast;
            southwest = mapStatus.bound.southwest;
            // The map centre replaces myPoint. After a pan, the nearby distance box is built
            // around the map centre until the next location fix.
            myPoint = new LatLng(mapStatus.target.latitude, mapStatus.target.longitude);
            zoom = mapStatus.zoom;
            // Below 15 the old markers are cleared at once. The reply redraws city markers, or the
            // map stays empty if the reply is dropped.
            if (zoom < 15.0) {
                mBaiduMap.clear();
            }
            setChangeMapData(zoom, southwest, northeast, myPoint);
        }

        @Override
        public void onMapStatusChange(MapStatus mapStatus) {
            // 地图状态改变中
        }
    }

    /**
     * Sends a map request for the area now on screen. level and conter are only logged. loadDate
     * still honours the gate, so this does nothing while a list request keeps it closed.
     */
    private void setChangeMapData(double level, LatLng southwest, LatLng northeast, LatLng conter) {
        mAbActivity.LogI("setChangeMapData 地图等级 = " + level + "  northeast = " + northeast
                + "   southwest = " + southwest + "   conter = " + conter);
        // The map request gets these bounds; loadDate also sets them again from the northeast and
        // southwest fields.
        mMapFindDataReq.setZoom(southwest.longitude + "_" + southwest.latitude + ";" + northeast.longitude + "_" + northeast.latitude);
        loadDate();
    }

    /**
     * 当前位置
     */
    public class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            myPoint = new LatLng(location.getLatitude(), location.getLongitude());
        }
    }

    /**
     * 添加信息覆盖物 - 覆盖物将出现在底图上方
     */
    private void addInfosOverlayCity(List<MapNode> mMapNode) {
        if (mBaiduMap != null) {
            mBaiduMap.clear();
            View viewCity = LayoutInflater.from(mContext).inflate(com.telrevex.housenice.R.layout.home_house_map_pop_city, null);
            TextView titleView = (TextView) viewCity.findViewById(R.id.DomanName);
            TextView countView = (TextView) viewCity.findViewById(R.id.count);
            for (MapNode mapNode : mMapNode) {
                // The latitude and longitude arrive as strings and are parsed with Double.valueOf.
                // A non-numeric value throws NumberFormatException, which the caller's try block
                // prints.
                LatLng point = new LatLng(Double.valueOf(mapNode.getLatitude_y()), Double.valueOf(mapNode.getLongitude_x()));
                titleView.setText(mapNode.getDomain_name());
                countView.setText(mapNode.getCount());
                BitmapDescriptor bitdes = BitmapDescriptorFactory.fromBitmap(AbViewUtil.getBitmapFromView(viewCity));
                Bundle bundle = new Bundle();
                bundle.putString("domain_no", mapNode.getDomain_no());
                bundle.putString("domain_name", mapNode.getDomain_name());
                bundle.putString("longitude_x", mapNode.getLongitude_x());
                bundle.putString("latitude_y", mapNode.getLatitude_y());
                OverlayOptions overlayOptions = new MarkerOptions().icon(bitdes).position(point).extraInfo(bundle);
                mBaiduMap.addOverlay(overlayOptions);
                bitdes.recycle();
            }
        }
    }

    /**
     * Same drawing as addInfosOverlayCity but with the estate layout, which has no count field. It
     * is used from zoom 15 upward.
     */
    private void addInfosOverlayEstate(List<MapNode> mMapNode) {
        if (mBaiduMap != null) {
            mBaiduMap.clear();
            View viewCity = LayoutInflater.from(mContext).inflate(com.telrevex.housenice.R.layout.home_house_map_pop_estate, null);
            TextView titleView = (TextView) viewCity.findViewById(R.id.DomanName);
            for (int i = 0; i < mMapNode.size(); i++) {
                MapNode mapNode = mMapNode.get(i);
                LatLng point = new LatLng(Double.valueOf(mapNode.getLatitude_y()), Double.valueOf(mapNode.getLongitude_x()));
                titleView.setText(mapNode.getDomain_name());
                BitmapDescriptor bitdes = BitmapDescriptorFactory.fromBitmap(AbViewUtil.getBitmapFromView(viewCity));
                Bundle bundle = new Bundle();
                bundle.putString("domain_no", mapNode.getDomain_no());
                bundle.putString("domain_name", mapNode.getDomain_name());
                bundle.putString("longitude_x", mapNode.getLongitude_x());
                bundle.putString("latitude_y", mapNode.getLatitude_y());
                OverlayOptions overlayOptions = new MarkerOptions().icon(bitdes).position(point).extraInfo(bundle);
                mBaiduMap.addOverlay(overlayOptions);
                bitdes.recycle();
            }
        }
    }

    /**
     * 消息
     */
    @OnClick(R.id.imgBtnList)
    void getList() {
        if (mAbActivity.abSharedPreferences.getBoolean(FNConfig.KEY_FANGNICE_LOGIN, false)) {
            startActivity(new Intent(mContext, MessageActivity.class));
        } else {
            startActivity(new Intent(mContext, LoginActivity.class));
        }
    }


    /**
     * The menu key is swallowed. Back first closes an open drop-down and only then falls through
     * to the normal back handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 是否触发按键为菜单键
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (listViewLeft.getVisibility() == View.VISIBLE) {
                listViewLeft.setVisibility(View.GONE);
                listViewRight.setVisibility(View.GONE);
                houseFrame.setVisibility(View.GONE);
            } else {
                return super.onKeyDown(keyCode, event);
            }
            return true;
        }
        // 响应KeyEvent
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Fills listViewRight with the sub-areas of the district at position. A 不限 entry is placed
     * first, carrying the district's own coordinates, so the map tab can move to the whole
     * district. A choice stores the area code with setA1 on the list tab's request and reloads
     * page 1. On the map tab it only moves the camera.
     */
    private void initDicList(int position) {
        // A new list is built so that the prepended 不限 entry is not added to the district's own
        // child list.
        mDicNodes=new ArrayList<>();
        mDicNodes.addAll(mAreaNodes.get(position).getChilds());
        CityNode node = new CityNode();
        ArrayList<CityNode> child = new ArrayList<>();
        node.setArea_name("不限");
        node.setLongitude_x(mAreaNodes.get(position).getLongitude_x());
        node.setLatitude_y(mAreaNodes.get(position).getLatitude_y());
        node.setChilds(child);
        mDicNodes.add(0, node);
        // The children are the same objects as in the district tree, so stale highlight flags from
        // an earlier visit are cleared.
        for (CityNode node1 : mDicNodes) {
            node1.setChanged(false);
        }

        // A leftover areaIndex from an earlier district is reset to the 不限 entry when it is past
        // the end of this district's list.
        if (mDicNodes.size() <= areaIndex) {
            areaIndex = 0;
        }
        mDicNodes.get(areaIndex).setChanged(true);
        if (mDicNodes != null && mDicNodes.size() > 0) {
            final CitySelectAdapter mCitySelectAdapter = new CitySelectAdapter(mDicNodes, mContext);
            listViewRight.setAdapter(mCitySelectAdapter);
            listViewRight.setVisibility(View.VISIBLE);
            listViewRight.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                    // areaIndex is shared by all tabs and all districts. initUrbanList sets it
                    // back to 0 whenever a new district is chosen.
                    areaIndex = position;
                    mDicNodes.get(position).setChanged(true);
                    // The chosen code is stored in the tab's node and sent as setA1. For 不限 it is
                    // whatever area_cno the new entry returns.
                    area_no = mDicNodes.get(position).getArea_cno();
                    String area_name = mDicNodes.get(position).getArea_name();

                    for (int i = 0; i < mDicNodes.size(); i++) {
                        if (i != position) {
                            mDicNodes.get(i).setChanged(false);
                        }
                    }

                    mCitySelectAdapter.notifyDataSetChanged();


                    // List tabs clear the rows, reset their own page counter to 1, and reload with
                    // the new sub-area.
                    if (TITLE_SELECTED_TAG == 0) {
                        allEstateContentNode.setArea_no(area_no);
                        mAllEstateFindDataReq.setA1(mDicNodes.get(position).getArea_cno());
                        listviewIndex1 = 1;
                        mVillageListData.clear();
                        mAbActivity.startLoadAlertDialog(mContext, "", "数据加载中");
                        setRestAnimation();
                        loadDate();
                    } else if (TITLE_SELECTED_TAG == 1) {
                        nearEstateContentNode.setArea_no(area_no);
                        mNearEstateFindDataReq.setA1(mDicNodes.get(position).getArea_cno());
                        listviewIndex2 = 1;
                        mVillageListData.clear();
                        mAbActivity.startLoadAlertDialog(mContext, "", "数据加载中");
                        setRestAnimation();
                        loadDate();
                    } else if (TITLE_SELECTED_TAG == 2) {
                        mapEstateContentNode.setArea_no(area_no);
                        // Zoom 13 for the whole district stays below 15, so city markers are
                        // drawn. Zoom 17 for a sub-area gives estate markers.
                        if (area_name != null && area_name.equals("不限")) {
                            zoom = 13.0;
                        } else {
                            zoom = 17.0;
                        }
                        listViewLeft.setVisibility(View.GONE);
                        listViewRight.setVisibility(View.GONE);
                        houseFrame.setVisibility(View.GONE);
                        LatLng location = new LatLng(Double.valueOf(mDicNodes.get(position).getLatitude_y()), Double.valueOf(mDicNodes.get(position).getLongitude_x()));
                        // The camera move ends in onMapStatusChangeFinish, which sends the map
                        // request for the new area.
                        moveToPoint(location.latitude, location.longitude);
                        mAbActivity.LogI("address " + mDicNodes.get(position).getArea_name() + "  经度" + location.longitude + "维度" + location.latitude);
                    }
                }
            });
        }
    }


    /**
     * Fills listViewLeft with average-price choices built from two parallel string arrays. The
     * stored position is highlighted. A choice sends that entry's code with setB, replacing any
     * range typed in the footer, and reloads page 1. On the map tab only the position is stored,
     * but loadDate still sends a map request.
     */
    private void initAvgPriceSpinner() {
        List<String> avgPrice = AbStrUtil.arrayToList(getResources().getStringArray(R.array.sale_avg));
        List<String> avgPriceCode = AbStrUtil.arrayToList(getResources().getStringArray(R.array.sale_avg_code));
        final ArrayList<SpannerItemEntity> priceList = new ArrayList<>();
        for (int i = 0; i < avgPrice.size(); i++) {
            SpannerItemEntity t = new SpannerItemEntity();
            t.setName(avgPrice.get(i));
            t.setCode(avgPriceCode.get(i));
            t.setChanged(false);
            priceList.add(t);
        }
        final SelectInputAdapter mInputAdapter = new SelectInputAdapter(priceList, mContext);
        if (TITLE_SELECTED_TAG == 0) {
            saleAvgIndex = allEstateContentNode.getSaleAvgIndex();
        } else if (TITLE_SELECTED_TAG == 1) {
            saleAvgIndex = nearEstateContentNode.getSaleAvgIndex();
        } else if (TITLE_SELECTED_TAG == 2) {
            saleAvgIndex = mapEstateContentNode.getSaleAvgIndex();
        }

        // saleAvgIndex must be below the number of price entries. Otherwise get throws
        // IndexOutOfBoundsException.
        if (saleAvgIndex >= 0) {
            priceList.get(saleAvgIndex).setChanged(true);
        }

        listViewLeft.setAdapter(mInputAdapter);
        listViewLeft.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                if (position == 0) {
                    radioDrugTwo.setChecked(false);
                } else {
                    radioDrugTwo.setChecked(true);
                }
                ArrayList<SpannerItemEntity> list = mInputAdapter.getAllEntity();
                for (int i = 0; i < list.size(); i++) {
                    if (i != position) {
                        priceList.get(i).setChanged(false);
                    } else {
                        priceList.get(i).setChanged(true);
                    }
                }
                mInputAdapter.notifyDataSetChanged();
                // Only the list tabs show the dialog, because only their callbacks stop it.
                if (TITLE_SELECTED_TAG == 0) {
                    mAbActivity.startLoadAlertDialog(mContext, "", "数据加载中");
                    allEstateContentNode.setSaleAvgIndex(position);
                    mAllEstateFindDataReq.setB(priceList.get(position).getCode());
                    listviewIndex1 = 1;
                } else if (TITLE_SELECTED_TAG == 1) {
                    mAbActivity.startLoadAlertDialog(mContext, "", "数据加载中");
                    nearEstateContentNode.setSaleAvgIndex(position);
                    mNearEstateFindDataReq.setB(priceList.get(position).getCode());
                    listviewIndex2 = 1;
                } else if (TITLE_SELECTED_TAG == 2) {
                    mapEstateContentNode.setSaleAvgIndex(position);
                }

                mVillageListData.clear();
                setRestAnimation();
                loadDate();
            }
        });
    }


    // 设置城区的值
    private void initUrbanList() {
        final CitySelectAdapter mCitySelectAdapter = new CitySelectAdapter(mAreaNodes, mContext);
        if (TITLE_SELECTED_TAG == 0) {
            cityIndex = allEstateContentNode.getCityIndex();
        } else if (TITLE_SELECTED_TAG == 1) {
            cityIndex = nearEstateContentNode.getCityIndex();
        } else if (TITLE_SELECTED_TAG == 2) {
            cityIndex = mapEstateContentNode.getCityIndex();
        }
        for (CityNode node : mAreaNodes) {
            node.setChanged(false);
        }
        // Guards against a stored index past the end of the district list. In that case nothing is
        // highlighted.
        if (mAreaNodes.size() > cityIndex) {
            mAreaNodes.get(cityIndex).setChanged(true);
            if (listViewRight.getVisibility() == View.VISIBLE) {
                initDicList(cityIndex);
            }
        }
        listViewLeft.setAdapter(mCitySelectAdapter);
        listViewLeft.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String area_cno = mAreaNodes.get(position).getArea_cno();
                for (int i = 0; i < mAreaNodes.size(); i++) {
                    mAreaNodes.get(i).setChanged(false);
                }
                mAreaNodes.get(position).setChanged(true);
                mCitySelectAdapter.notifyDataSetChanged();
                if (TITLE_SELECTED_TAG == 0) {
                    allEstateContentNode.setCityIndex(position);
                    mAllEstateFindDataReq.setA(area_cno);
                } else if (TITLE_SELECTED_TAG == 1) {
                    nearEstateContentNode.setCityIndex(position);
                    mNearEstateFindDataReq.setA(area_cno);
                } else if (TITLE_SELECTED_TAG == 2) {
                    mapEstateContentNode.setCityIndex(position);
                    mMapEstateFindDataReq.setA(area_cno);
                }
                // Every district choice resets the zoom to 11. The map-tab move for position 0
                // therefore uses it and gets city markers.
                zoom = 11.0;
                if (position == 0) {
                    radioDrugOne.setChecked(false);
                    if (TITLE_SELECTED_TAG == 0) {
                        mAllEstateFindDataReq.setA("");
                        mAllEstateFindDataReq.setA1("");
                        listviewIndex1 = 1;
                        mVillageListData.clear();
                        mAbActivity.startLoadAlertDialog(mContext, "", "数据加载中");
                        setRestAnimation();
                        loadDate();
                    } else if (TITLE_SELECTED_TAG == 1) {
                        mNearEstateFindDataReq.setA("");
                        mNearEstateFindDataReq.setA1("");
                        listviewIndex2 = 1;
                        mVillageListData.clear();
                        mAbActivity.startLoadAlertDialog(mContext, "", "数据加载中");
                        setRestAnimation();
                        loadDate();
                    } else if (TITLE_SELECTED_TAG == 2) {
                        listViewLeft.setVisibility(View.GONE);
                        listViewRight.setVisibility(View.GONE);
                        houseFrame.setVisibility(View.GONE);
                        moveToPoint(34.276352, 108.95378);
                    }
                } else {
                    // A new district starts its sub-area selection at 不限.
                    areaIndex = 0;
                    initDicList(position);
                }
            }
        });
    }

    // 初始化排序
    private void initVillageSort() {
        List<String> villageSort = AbStrUtil.arrayToList(getResources().getStringArray(R.array.estate_sort));
        List<String> villageSortCode = AbStrUtil.arrayToList(getResources().getStringArray(R.array.estate_sort_code));
        final ArrayList<SpannerItemEntity> sortList = new ArrayList<>();
        for (int i = 0; i < villageSort.size(); i++) {
            SpannerItemEntity t = new SpannerItemEntity();
            t.setName(villageSort.get(i));
            t.setCode(villageSortCode.get(i));
            t.setChanged(false);
            sortList.add(t);
        }
        final SelectInputAdapter mInputAdapter = new SelectInputAdapter(sortList, mContext);

        if (TITLE_SELECTED_TAG == 0) {
            sortIndex = allEstateContentNode.getSortIndex();
        } else if (TITLE_SELECTED_TAG == 1) {
            sortIndex = nearEstateContentNode.getSortIndex();
        } else if (TITLE_SELECTED_TAG == 2) {
            sortIndex = mapEstateContentNode.getSortIndex();
        }

        // sortIndex must be below the number of sort entries. Otherwise get throws
        // IndexOutOfBoundsException.
        if (sortIndex >= 0) {
            sortList.get(sortIndex).setChanged(true);
        }
        listViewLeft.setAdapter(mInputAdapter);
        listViewLeft.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                if (position == 0) {
                    radioDrugThree.setChecked(false);
                } else {
                    radioDrugThree.setChecked(true);
                }
                ArrayList<SpannerItemEntity> list = mInputAdapter.getAllEntity();
                for (int i = 0; i < list.size(); i++) {
                    if (i != position) {
                        sortList.get(i).setChanged(false);
                    } else {
                        sortList.get(i).setChanged(true);
                    }
                }
                mInputAdapter.notifyDataSetChanged();

                if (TITLE_SELECTED_TAG == 0) {
                    allEstateContentNode.setSortIndex(position);
                    mAllEstateFindDataReq.setP(sortList.get(position).getCode());
                    listviewIndex1 = 1;
                } else if (TITLE_SELECTED_TAG == 1) {
                    nearEstateContentNode.setSortIndex(position);
                    mNearEstateFindDataReq.setP(sortList.get(position).getCode());
                    listviewIndex2 = 1;
                }
                mVillageListData.clear();
                mAbActivity.startLoadAlertDialog(mContext, "", "数据加载中");
                setRestAnimation();
                loadDate();
            }
        });
    }

    /**
     * 小区信息
     */
    private void houseFindData(EstateFindDataReq mEstateFindDataReq) throws Exception {
        if (!mAbActivity.mNetword.isNetworkConnected()) {
            noNetWork.setVisibility(View.VISIBLE);
            bgLoading.setVisibility(View.GONE);
            mAbActivity.stopLoadAlertDialog(mContext);
            isCanLoading = true;
            // The callback and offline paths may run off the main thread, so completing the
            // refresh is posted to the UI thread.
            runOnUiThread(estateRefreshList::onRefreshComplete);
        } else {
            mAbActivity.LogI("4003.小区筛选 上传");
            // Pre-increment gives each request a distinct id. Only the newest request's replies
            // pass the checks below.
            final int requestId = ++listRequestId;
            RequestBody formBody = mAbActivity.changeRequestBody(mEstateFindDataReq);
            Request request = mAbActivity.changeRequest(NetworkManager.Uri_Village_findData, formBody);
            OkHttpUtil.enqueue(request, new Callback() {
                @Override
                public void onFailure(Request request, IOException e) {
                    if (requestId != listRequestId) {
                        return;
                    }
                    mAbActivity.LogI("4003.小区筛选 失败  =  " + e);
                    mAbActivity.showToastFailure(mContext, e.toString());
                    isCanLoading = true;
                    mAbActivity.stopLoadAlertDialog(mContext);
                    UiThreadLoadGetDataToView(null);
                }

                @Override
                public void onResponse(Response response) throws IOException {
                    if (requestId != listRequestId) {
                        return;
                    }
                    try {
                        // The gate is reopened before the body is read, so even a failing read or
                        // parse lets the next pull send a request.
                        isCanLoading = true;
                        String json = AbStrUtil.decodeUnicode(response.body().string());
                        mAbActivity.LogI("4003.小区筛选 成功  =  " + json);
                        // Empty-string result and album_pno values are rewritten as empty arrays
                        // so that Gson can read them as lists.
                        json = json.replace("\"result\":\"\"", "\"result\":[]").replace("\"album_pno\":\"\"", "\"album_pno\":[]");
                        mAbActivity.stopLoadAlertDialog(mContext);
                        if (json.equals("")) {
                            mAbActivity.showToast(mContext, getResources().getString(R.string.netException));
                            UiThreadLoadGetDataToView(null);
                        } else {
                            GetEstateRes mGetEstateRes = JSONUtils.fromJson(json, new TypeToken<GetEstateRes>() {
                            });
                            if (mGetEstateRes == null) {
                                UiThreadLoadGetDataToView(null);
                            } else {
                                int status = mGetEstateRes.getStatus();
                                mGetEstateRes.getMsg();
                                // Only status 0 counts as success. Any other status is treated
                                // like an unusable reply and shows the no-network view.
                                if (status == 0) {
                                    if (mGetEstateRes.getResult() != null) {
                                        ArrayList<Village> houses = mGetEstateRes.getResult();
                                        UiThreadLoadGetDataToView(houses);
                                    }
                                } else {
                                    UiThreadLoadGetDataToView(null);
                                }
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        // A failed body read still ends the dialog and the refresh indicator, so
                        // the list does not stay in its loading state.
                        mAbActivity.stopLoadAlertDialog(mContext);
                        runOnUiThread(estateRefreshList::onRefreshComplete);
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
     * 更新ListView
     */
    private void UiThreadLoadGetDataToView(final ArrayList<Village> mVillage) {
        new Handler(mContext.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                noNetWork.setVisibility(View.GONE);
                bgLoading.setVisibility(View.GONE);
                // A non-null but empty reply on page 1 shows noData. On later pages an empty reply
                // leaves the list and counter untouched, which marks the end.
                if (mVillage != null) {
                    mVillageListData.addAll(mVillage);
                    if (adapter == null) {
                        adapter = new EstateListAdapter(mContext);
                        actualListView.setAdapter(adapter);
                    }
                    if (TITLE_SELECTED_TAG == 0) {
                        listviewIndex = listviewIndex1;
                    } else if (TITLE_SELECTED_TAG == 1) {
                        listviewIndex = listviewIndex2;
                    }
                    if (listviewIndex == 1) {
                        if (mVillage.size() > 0) {
                            // The whole accumulated list is handed over each time, not just the
                            // new page.
                            adapter.setListData(mVillageListData);//添加数据
                            adapter.notifyDataSetChanged();
                            noData.setVisibility(View.GONE);
                            listviewIndex++;
                        } else {
                            noData.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (mVillage.size() > 0) {
                            adapter.setListData(mVillageListData);
                            adapter.notifyDataSetChanged();
                            noData.setVisibility(View.GONE);
                            listviewIndex++;
                        }
                    }
                    // The advanced counter is written back so that the next pull-up asks for the
                    // following page.
                    if (TITLE_SELECTED_TAG == 0) {
                        listviewIndex1 = listviewIndex;
                    } else if (TITLE_SELECTED_TAG == 1) {
                        listviewIndex2 = listviewIndex;
                    }
                    estateRefreshList.onRefreshComplete();
                } else {
                    // A null list, meaning an empty body, a parse to null or a non-zero status, is
                    // shown as the no-network view, and the refresh ends so that a pull can retry.
                    noNetWork.setVisibility(View.VISIBLE);
                    estateRefreshList.onRefreshComplete();
                }
            }
        }.sendEmptyMessage(0);
    }


    /**
     * 按条件，地图查找索引
     */
    private void mapFindData(MapFindDataReq mMapFindDataReq) throws Exception {
        // Set before the request so marker taps are ignored until this map reply or its failure
        // arrives. Offline no request is sent, so taps stay enabled.
        isLoading = mAbActivity.mNetword.isNetworkConnected();
        // Reopening the gate here lets the next finished camera move send a new request straight
        // away.
        isCanLoading = true;
        if (mAbActivity.mNetword.isNetworkConnected()) {
            mAbActivity.LogI("5002.地图找房 上传");
            RequestBody formBody = mAbActivity.changeRequestAllBody(mMapFindDataReq);
            Request request = mAbActivity.changeRequest(NetworkManager.Uri_Map_findData, formBody);
            OkHttpUtil.enqueue(request, new Callback() {
                @Override
                public void onFailure(Request request, IOException e) {
                    mAbActivity.LogI("5002.地图找房 失败  =  " + e);
                    mAbActivity.showToastFailure(mContext, e.toString());
                    isLoading = false;
                }

                @Override
                public void onResponse(Response response) throws IOException {
                    try {
                        // An empty-string result is rewritten as an empty array so that Gson can
                        // read it as a list.
                        String json = AbStrUtil.decodeUnicode(response.body().string()).replace("\"result\":\"\"", "\"result\":[]");
                        // Cleared before parsing, so marker taps work again even if the reply
                        // cannot be used.
                        isLoading = false;
                        mAbActivity.LogI("5002.地图找房 成功  =  " + json);
                        // An empty reply clears the markers through a null list.
                        if (json.equals("")) {
                            mAbActivity.showToast(mContext, getResources().getString(R.string.netException));
                            UiThreadLoadMapGetDataToView(null);
                        } else {
                            MapFindDataRes mMapFindDataRes = JSONUtils.fromJson(json, new TypeToken<MapFindDataRes>() {
                            });
                            if (mMapFindDataRes == null) {
                                UiThreadLoadMapGetDataToView(null);
                            } else {
                                int status = mMapFindDataRes.getStatus();
                                mMapFindDataRes.getMsg();
                                if (status == 0) {
                                    if (mMapFindDataRes.getResult() != null) {
                                        ArrayList<MapNode> mMapNode = mMapFindDataRes.getResult();
                                        String stampResult = mMapFindDataRes.getStamp();
                                        // Example: requests with stamps 5 and 6 are both sent. If
                                        // reply 5 arrives after 6 was sent, it does not match the
                                        // current stamp and is not drawn.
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
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                        mAbActivity.showToast(mContext, getResources().getString(R.string.netException));
                    }
                }
            });
        }
    }

    /**
     * 更新地图，覆盖物
     */
    private void UiThreadLoadMapGetDataToView(final ArrayList<MapNode> mMapNode) {
        new Handler(mContext.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                try {
                    mAbActivity.LogI("5002.地图找房 mMapNode.size()  =  " + (mMapNode == null ? 0 : mMapNode.size()));
                    if (mMapNode != null && mMapNode.size() > 0) {
                        // 地图找房
                        if (zoom < 15) {
                            addInfosOverlayCity(mMapNode);
                        } else {//显示小区
                            addInfosOverlayEstate(mMapNode);
                        }
                    } else {
                        mBaiduMap.clear();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.sendEmptyMessage(0);
    }
}
