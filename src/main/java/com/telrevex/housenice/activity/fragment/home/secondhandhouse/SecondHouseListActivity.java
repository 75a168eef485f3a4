/*
 * Shows a list of second-hand homes that is filtered by district, total price, house type and
 * extra options, and it also has a map mode that marks homes on a Baidu map. There are three tabs:
 * all, nearby and map. Each tab has its own request object and its own SecondHouseContentNode,
 * which remembers the rows chosen in each dropdown. A filter tap, a pull on the list or a finished
 * map move updates the current tab's request and calls loadDate. loadDate sends the request
 * through houseFindData or mapFindData. The OkHttp callbacks then post the results to the UI
 * thread, where UiThreadLoadGetDataToView adds rows to the list and UiThreadLoadMapGetDataToView
 * draws markers. The isCanLoading gate, the listRequestId counter and the stamp counter keep
 * overlapping requests from mixing their results.
 */
package com.telrevex.housenice.activity.fragment.home.secondhandhouse;

import ab.activity.AbActivity;
import ab.activity.ActivityManager;
import ab.net.JSONUtils;
import ab.net.NetworkManager;
import ab.net.OkHttpUtil;
import ab.net.model.CityNode;
import ab.net.model.House;
import ab.net.model.MapNode;
import ab.net.model.SecondHouseContentNode;
import ab.net.model.SpannerItemEntity;
import ab.net.request.HouseFindDataReq;
import ab.net.request.MapFindDataReq;
import ab.net.response.GetCityRes;
import ab.net.response.MapFindDataRes;
import ab.net.response.MapGetCountRes;
import ab.util.AbDateUtil;
import ab.util.AbStrUtil;
import ab.util.AbViewUtil;
import ab.view.DrawableCenterButton;
import ab.view.listviewanimations.swinginadapters.AnimationAdapter;
import ab.view.listviewanimations.swinginadapters.prepared.SwingRightInAnimationAdapter;
import ab.view.pulltorefresh.library.PullToRefreshBase;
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
import com.telrevex.housenice.activity.fragment.home.CitySelectAdapter;
import com.telrevex.housenice.activity.fragment.home.MessageActivity;
import com.telrevex.housenice.activity.fragment.home.SelectInputAdapter;
import com.telrevex.housenice.activity.fragment.home.houseonmap.MapSearchHouseActivity;
import com.telrevex.housenice.activity.fragment.home.housingestate.EstateDetailsInfoActivity;
import com.telrevex.housenice.activity.fragment.home.searchHouse.SearchHouseActivity;
import com.telrevex.housenice.activity.fragment.home.secondhandhouse.adapter.SecondHouseListAdapter;
import com.telrevex.housenice.activity.fragment.me.SaleOrRentActivity;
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
 * @ClassName: SecondHouseListActivity
 * @Description: 搜索后的listView列表
 */
public class SecondHouseListActivity extends AppCompatActivity {

    /**
     * SECOND_RESULT_OK is the request code used to start the more-filters screen, and it is also
     * the only result code that onActivityResult acts on.
     */
    public static final int SECOND_RESULT_OK = 1001;
    public static final int MAP_SECOND_RESULT_OK = 1002;

    @InjectView(R.id.etSecondHouseSearch)
    EditText etSecondHouseSearch;

    @InjectView(R.id.bottom_title4)
    DrawableCenterButton bottomTitle4;
    @InjectView(R.id.bottom_title5)
    DrawableCenterButton bottomTitle5;

    @InjectView(R.id.data_map_peripheral_mapview)
    MapView mMapView;
    /**
     * The map controller is taken from mMapView by whichever of initMap and initMapLocation runs
     * first. Both check for null, so it is fetched only once.
     */
    private BaiduMap mBaiduMap;
    @InjectView(R.id.data_refresh_list)
    PullToRefreshListView secondhouseRefreshList;
    /**
     * This is the inner ListView of the pull-to-refresh widget. The animation wrappers from
     * setRestAnimation and setRightAdapterAnimation are set on it, not on the outer widget.
     */
    private ListView actualListView;
    /**
     * Created in getSecondHouseList, or later in UiThreadLoadGetDataToView if it is still null. A
     * fresh animation wrapper is put around it on each reload, while the adapter and its data stay
     * the same object.
     */
    private SecondHouseListAdapter adapter;

    @InjectView(R.id.house_footer_text_layout_two_listview1)
    ListView listViewLeft;
    @InjectView(R.id.house_footer_text_layout_two_listview2)
    ListView listViewRight;
    @InjectView(R.id.house_footer_text_layout_twoc)
    LinearLayout houseFooter;
    @InjectView(R.id.house_content_frame)
    LinearLayout houseFrame;

    /**
     * The price-range footer is inflated once in intiListViewFooter. The total-price button
     * attaches it to listViewLeft, and the area and house-type buttons remove it, so the from/to
     * inputs only appear under the price rows.
     */
    private View footerParent;
    private AbActivity mAbActivity;
    private Context mContext;
    /**
     * The keyword from the launching intent. getSecondHouseList copies it into the all-tab request
     * so the first list load is filtered by it.
     */
    private String dname = "";

    @InjectView(R.id.house_content_text_one)
    CheckBox radioDrugOne;
    @InjectView(R.id.house_content_text_two)
    CheckBox radioDrugTwo;
    @InjectView(R.id.house_content_text_three)
    CheckBox radioDrugThree;
    @InjectView(R.id.house_content_text_four)
    CheckBox radioDrugFour;

    @InjectView(R.id.tvSecondHouseTitle)
    TextView tvSecondHouseTitle;
    /**
     * 0，全部
     * 1，附近
     * 2，地图
     */
    private int TITLE_SELECTED_TAG = 0;

    /**
     * listviewIndex is only a scratch copy used inside UiThreadLoadGetDataToView. listviewIndex1,
     * 2 and 3 hold the next page to ask for on the all, nearby and map tabs. A filter change
     * resets its tab's value to 1, and each response with rows adds one. After page 1 returns rows
     * the value is 2, so a pull-up asks for page 2.
     */
    private int listviewIndex = 1;
    private int listviewIndex1 = 1;
    private int listviewIndex2 = 1;
    private int listviewIndex3 = 1;
    /**
     * Records which dropdown was opened last: 1 is area or distance, 2 is total price, 3 is house
     * type and 4 is more. It starts at -1. A second tap on the button whose dropdown is open
     * closes the dropdown.
     */
    private int indexOpen = -1;

    @InjectView(R.id.bgLoading)
    LinearLayout bgLoading;
    @InjectView(R.id.noNetWork)
    LinearLayout noNetWork;
    @InjectView(R.id.noData)
    LinearLayout noData;


    private EditText etPriceFrom, etPriceTo;

    /**
     * mAreaNodes is the district list built by getFromJsonParme, with the catch-all row at index
     * 0. cityIndex holds an index into it. mDicNodes holds the sub-areas of the chosen district
     * and is rebuilt by initDicList.
     */
    private ArrayList<CityNode> mAreaNodes = null;
    private ArrayList<CityNode> mDicNodes = null;

    /**
     * @Fields mHouseListData : 二手房房源筛选结果
     */
    private ArrayList<House> mHouseListData;

    /**
     * There is one request per tab, so each tab keeps its filters when the user switches tabs.
     * loadDate only writes the page number before sending the request of the current tab.
     */
    private HouseFindDataReq mAllHouseFindDataReq;
    private HouseFindDataReq mNearHouseFindDataReq;
    private MapFindDataReq mMapFindDataReq;

    //全部
    private SecondHouseContentNode allSecondHouseContentNode = null;
    //附近
    private SecondHouseContentNode nearSecondHouseContentNode = null;
    //地图
    private SecondHouseContentNode mapSecondHouseContentNode = null;

    /**
     * cityIndex, totalIndex, houseTypeIndex and nearIndex are working copies that are reloaded
     * from the current tab's node before each use. areaIndex is the chosen sub-area row, and
     * area_no is that row's code.
     */
    private int cityIndex = 0;
    private int areaIndex = 0;
    private String area_no = "";
    private int totalIndex = 0;
    private int houseTypeIndex = 0;
    private int nearIndex = 0;

    /**
     * These hold the map's visible bounds after a finished move, or the square around myPoint
     * built by the distance filter. myPoint is set by each location fix and by the map centre
     * after each finished move, whichever came last.
     */
    private LatLng northeast = null;
    private LatLng southwest = null;
    private LatLng myPoint = null;

    /**
     * isCanLoading is the gate that loadDate and the pull listeners check. isLoading is true only
     * while a map request is in flight, and during that time marker taps are ignored.
     */
    private boolean isCanLoading = false;
    private boolean isLoading = false;
    private boolean isNeedLoading = false;
    /**
     * The last zoom level seen. Below 15 the map draws district bubbles and loadDate sends no
     * bounds. At 15 or more it draws estate markers and sends the visible bounds. It starts at 11.
     */
    private double zoom = 11;
    /**
     * stamp numbers each map request so that only the reply to the latest one is drawn.
     * listRequestId numbers each list request so that callbacks of superseded requests return at
     * once.
     */
    private int stamp = 0;
    private int listRequestId = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_secondhandhouse_list);
        ActivityManager mam = ActivityManager.getInstance();
        mam.pushOneActivity(this);
        // ButterKnife must inject after setContentView, because the injected views only exist once
        // the layout is inflated. All the setup below reads those views.
        ButterKnife.inject(this);
        mContext = this;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        Intent intent = getIntent();
        // All the setup sits in the else branch, so nothing, not even the request objects, is
        // created when there is no intent.
        if (intent == null) {
            Log.e("SecondHouseListActivity", "intent is null");
        } else {
            if (intent.getExtras() != null) {
                // Android's getStringExtra returns null when the extras exist but hold no
                // "keywords" key, so in that case dname becomes null.
                dname = intent.getStringExtra("keywords");
                etSecondHouseSearch.setText(dname);
            }
            // One node per tab remembers the chosen row of each dropdown. Each starts with
            // whatever defaults SecondHouseContentNode has.
            allSecondHouseContentNode = new SecondHouseContentNode();
            nearSecondHouseContentNode = new SecondHouseContentNode();
            mapSecondHouseContentNode = new SecondHouseContentNode();

            mAllHouseFindDataReq = new HouseFindDataReq();
            mNearHouseFindDataReq = new HouseFindDataReq();
            mMapFindDataReq = new MapFindDataReq();
            // The two list tabs ask for 10 rows per page. The map request gets no page size here.
            mAllHouseFindDataReq.setPageSize("10");
            mNearHouseFindDataReq.setPageSize("10");

            mAbActivity = new AbActivity(mContext);
            radioDrugOne.setText("区域");
            radioDrugTwo.setText("总价");
            radioDrugThree.setText("户型");
            radioDrugFour.setText("更多");

            // The screen starts on the all tab, so the map is hidden and the list is shown.
            mMapView.setVisibility(View.GONE);
            bottomTitle4.setVisibility(View.GONE);
            secondhouseRefreshList.setVisibility(View.VISIBLE);
            mAreaNodes = new ArrayList<CityNode>();
            try {
                // Cached city JSON is parsed at once. If nothing is cached, the districts are
                // fetched for a fixed city name and parsed when the reply arrives. An exception
                // here is only printed, which leaves mAreaNodes as the empty list created above.
                String cityList = mAbActivity.abSharedPreferences.getString(FNConfig.KEY_CITY_DATA, "");
                if (cityList.equals("")) {
                    getSmallCodeFindData("西安市");
                } else {
                    getFromJsonParme(cityList);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // intiListViewFooter creates etPriceFrom and etPriceTo, which the price handlers read
            // later. getSecondHouseList runs last because it sends the first list request using
            // the all-tab request built above.
            intiListViewFooter();
            initFilterListeners();
            initMap();
            initMapLocation();
            getSecondHouseList();
        }


    }


    /**
     * Posts the city name as the form field "name". On success it hands the body to
     * parseAndCacheCityData on the UI thread, with getFromJsonParme as the follow-up. When offline
     * it only shows a toast, so the area dropdown stays empty.
     */
    public void getSmallCodeFindData(String name) throws Exception {
        if (!mAbActivity.mNetword.isNetworkConnected()) {
            Toast.makeText(mContext, getResources().getString(R.string.noNetworks),
                    Toast.LENGTH_SHORT).show();
        } else {
            mAbActivity.LogI("2003.1获取城区片区 上传");
            RequestBody formBody = new FormEncodingBuilder().add("name", name).build();
            Request request = mAbActivity.changeRequest(NetworkManager.Uri_SmallCode_findData, formBody);

            OkHttpUtil.enqueue(request, new Callback() {
                @Override
                public void onFailure(Request request, IOException e) {
                    mAbActivity.LogI("2003.1获取城区片区 失败  =  " + e);
                    mAbActivity.showToastFailure(mContext, e.toString());
                }

                @Override
                public void onResponse(Response response) throws IOException {
                    // OkHttp runs this on a worker thread, so mAreaNodes is replaced on the UI
                    // thread.
                    try {
                        // The OkHttp body can be read only once, so it is read here into a local
                        // variable, which the UI-thread lambdas then capture.
                        String json = response.body().string();
                        mAbActivity.LogI("2003.1获取城区片区 成功  =  " + AbStrUtil.decodeUnicode(json));
                        runOnUiThread(() -> mAbActivity.parseAndCacheCityData(json, () -> getFromJsonParme(json)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Needs a non-empty result list, because its first node is the city and that node's children
     * are the districts. For example, the result [city with childs [A, B]] gives mAreaNodes [city
     * renamed to the catch-all row with no children, A, B]. Index 0 therefore means no district
     * filter.
     */
    private void getFromJsonParme(String json) {

        //JsonSyntaxException...此处处理childs中空的情况。就是将"childs":"",改成"childs":[]
        GetCityRes mGetCityRes = JSONUtils.fromJson(json.replaceAll("\"childs\":\"\"", "\"childs\":[]"),
                new TypeToken<GetCityRes>() {
                });

        ArrayList<CityNode> nodes = mGetCityRes.getResult();
        // mAreaNodes takes the original children list before setChilds gives the city node a new
        // empty one, so the districts stay in mAreaNodes.
        mAreaNodes = nodes.get(0).getChilds();
        CityNode node = nodes.get(0);
        ArrayList<CityNode> child = new ArrayList<>();
        // 也需要加空列表，不然下面获取时会报空
        node.setChilds(child);
        node.setArea_name("不限");
        // Inserting at 0 moves the districts to indexes 1 to n, which are the positions that the
        // tab nodes store.
        mAreaNodes.add(0, node);
    }

    /**
     * Buttons one to three share one dropdown made of listViewLeft, listViewRight, houseFooter and
     * houseFrame, and each fills listViewLeft with its own rows. Button four opens a separate
     * screen. A checked button means the current tab has a choice other than the default row for
     * that filter.
     */
    private void initFilterListeners() {

        radioDrugOne.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // The empty-list notice is hidden while the dropdown covers the list.
                if (noData.getVisibility() == View.VISIBLE) {
                    noData.setVisibility(View.GONE);
                }

                if (listViewLeft.getVisibility() == View.VISIBLE) {
                    // A second tap on the open area dropdown closes it. The empty notice comes
                    // back if the list has no rows. Because opening forced the check mark on, it
                    // is then reset from the tab's node.
                    if (indexOpen == 1) {
                        if (mHouseListData == null || mHouseListData.size() == 0 && TITLE_SELECTED_TAG != 2) {
                            noData.setVisibility(View.VISIBLE);
                        }
                        listViewLeft.setVisibility(View.GONE);
                        listViewRight.setVisibility(View.GONE);
                        houseFooter.setVisibility(View.GONE);
                        houseFrame.setVisibility(View.GONE);
                        if (TITLE_SELECTED_TAG == 0) {
                            cityIndex = allSecondHouseContentNode.getCityIndex();
                        } else if (TITLE_SELECTED_TAG == 1) {
                            nearIndex = nearSecondHouseContentNode.getNearIndex();
                        } else if (TITLE_SELECTED_TAG == 2) {
                            cityIndex = mapSecondHouseContentNode.getCityIndex();
                        }

                        // On the nearby tab button one stands for distance, so its check mark
                        // follows nearIndex there instead of cityIndex.
                        if ((TITLE_SELECTED_TAG == 1 ? nearIndex : cityIndex) > 0) {
                            radioDrugOne.setChecked(true);
                        } else {
                            radioDrugOne.setChecked(false);
                        }
                    } else {
                        // Another dropdown was open, so this one takes its place and the other two
                        // check marks are cleared.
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
                    // No dropdown was open. This one opens, and the other buttons keep their check
                    // marks.
                    indexOpen = 1;
                    listViewLeft.setVisibility(View.VISIBLE);
                    listViewRight.setVisibility(View.VISIBLE);
                    houseFooter.setVisibility(View.VISIBLE);
                    houseFrame.setVisibility(View.VISIBLE);
                    radioDrugOne.setChecked(true);
                }
                // The price footer belongs only under the total-price rows.
                if (listViewLeft.getFooterViewsCount() > 0) {
                    listViewLeft.removeFooterView(footerParent);
                }
                // The nearby tab shows distances in the left list only. The other tabs show
                // districts. Because listViewRight was just made visible, initUrbanList also fills
                // it with the sub-areas of the saved district.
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

        radioDrugTwo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // On the map tab the empty notice is always hidden when a filter button is tapped.
                if (noData.getVisibility() == View.VISIBLE || TITLE_SELECTED_TAG == 2) {
                    noData.setVisibility(View.GONE);
                }

                if (listViewLeft.getVisibility() == View.VISIBLE) {
                    // Same toggle as the area button: a second tap closes the dropdown and
                    // restores the check mark from the tab's totalIndex.
                    if (indexOpen == 2) {
                        if (mHouseListData == null || mHouseListData.size() == 0 && TITLE_SELECTED_TAG != 2) {
                            noData.setVisibility(View.VISIBLE);
                        }
                        listViewLeft.setVisibility(View.GONE);
                        listViewRight.setVisibility(View.GONE);
                        houseFooter.setVisibility(View.GONE);
                        houseFrame.setVisibility(View.GONE);

                        if (TITLE_SELECTED_TAG == 0) {
                            totalIndex = allSecondHouseContentNode.getTotalIndex();
                        } else if (TITLE_SELECTED_TAG == 1) {
                            totalIndex = nearSecondHouseContentNode.getTotalIndex();
                        } else if (TITLE_SELECTED_TAG == 2) {
                            totalIndex = mapSecondHouseContentNode.getTotalIndex();
                        }
                        if (totalIndex > 0) {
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
                        radioDrugOne.setChecked(false);
                        radioDrugTwo.setChecked(true);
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
                // The footer is added only when it is missing, so repeated taps do not stack
                // copies of the price inputs.
                if (listViewLeft.getFooterViewsCount() == 0) {
                    listViewLeft.addFooterView(footerParent);
                }
                // Price choices use the left list only.
                listViewRight.setVisibility(View.GONE);
                initTotalPriceSpinner();
            }
        });

        radioDrugThree.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (noData.getVisibility() == View.VISIBLE || TITLE_SELECTED_TAG == 2) {
                    noData.setVisibility(View.GONE);
                }

                if (listViewLeft.getVisibility() == View.VISIBLE) {
                    if (indexOpen == 3) {
                        if (mHouseListData == null || mHouseListData.size() == 0 && TITLE_SELECTED_TAG != 2) {
                            noData.setVisibility(View.VISIBLE);
                        }
                        listViewLeft.setVisibility(View.GONE);
                        listViewRight.setVisibility(View.GONE);
                        houseFooter.setVisibility(View.GONE);
                        houseFrame.setVisibility(View.GONE);
                        if (TITLE_SELECTED_TAG == 0) {
                            houseTypeIndex = allSecondHouseContentNode.getHouseTypeIndex();
                        } else if (TITLE_SELECTED_TAG == 1) {
                            houseTypeIndex = nearSecondHouseContentNode.getHouseTypeIndex();
                        } else if (TITLE_SELECTED_TAG == 2) {
                            houseTypeIndex = mapSecondHouseContentNode.getHouseTypeIndex();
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
                if (listViewLeft.getFooterViewsCount() > 0) {
                    listViewLeft.removeFooterView(footerParent);
                }


                // Rebuilds the house-type rows on every open, so they always show the current
                // tab's saved choice.
                initHouseType();

            }
        });

        radioDrugFour.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (noData.getVisibility() == View.VISIBLE || TITLE_SELECTED_TAG == 2) {
                    noData.setVisibility(View.GONE);
                }

                // Any open dropdown is closed, and the more-filters screen opens instead.
                indexOpen = 4;
                listViewLeft.setVisibility(View.GONE);
                listViewRight.setVisibility(View.GONE);
                houseFooter.setVisibility(View.GONE);
                houseFrame.setVisibility(View.GONE);

                Intent intent = new Intent(mContext, SecondFilterMoreActivity.class);
                Bundle bundle = new Bundle();

                // The map tab sends its MapFindDataReq with map_flag true, and the list tabs send
                // their HouseFindDataReq with map_flag false. Each request first gets the tab's
                // saved backListIndex, so the started screen receives the earlier choices.
                if (TITLE_SELECTED_TAG == 2) {

                    mMapFindDataReq.setBackListIndex(mapSecondHouseContentNode.getBackListIndex());
                    bundle.putSerializable("MapFindDataReq", mMapFindDataReq);
                    intent.putExtras(bundle);
                    intent.putExtra("house_type", "second");
                    intent.putExtra("map_flag", true);
                    startActivityForResult(intent, SECOND_RESULT_OK);
                } else {
                    if (TITLE_SELECTED_TAG == 0) {
                        mAllHouseFindDataReq.setBackListIndex(allSecondHouseContentNode.getBackListIndex());
                        bundle.putSerializable("HouseFindDataReq", mAllHouseFindDataReq);
                    } else if (TITLE_SELECTED_TAG == 1) {
                        mNearHouseFindDataReq.setBackListIndex(nearSecondHouseContentNode.getBackListIndex());
                        bundle.putSerializable("HouseFindDataReq", mNearHouseFindDataReq);
                    }
                    intent.putExtra("map_flag", false);
                    intent.putExtras(bundle);
                    intent.putExtra("house_type", "second");
                    startActivityForResult(intent, SECOND_RESULT_OK);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs only for the result code SECOND_RESULT_OK with extras. The returned request
        // replaces the tab's request, its backListIndex is saved in the tab's node, and the list
        // tabs restart at page 1. Button four is checked if any index is non-zero, for example {0,
        // 0, 3}. It is never unchecked here, but onResume runs next and calls setFourState, which
        // can uncheck it.
        if (resultCode == SECOND_RESULT_OK) {
            if (data != null && data.getExtras() != null) {
                setRestAnimation();
                if (TITLE_SELECTED_TAG == 0) {
                    mAbActivity.startLoadAlertDialog(mContext, "", "数据加载中");
                    mAllHouseFindDataReq = (HouseFindDataReq) data.getExtras().getSerializable("HouseFindDataReq");
                    allSecondHouseContentNode.setBackListIndex(mAllHouseFindDataReq.getBackListIndex());
                    listviewIndex1 = 1;
                    int[] backListIndex = mAllHouseFindDataReq.getBackListIndex();
                    for (int index:backListIndex){
                        if (index!=0){
                            radioDrugFour.setChecked(true);
                        }
                    }
                } else if (TITLE_SELECTED_TAG == 1) {
                    mAbActivity.startLoadAlertDialog(mContext, "", "数据加载中");
                    mNearHouseFindDataReq = (HouseFindDataReq) data.getExtras().getSerializable("HouseFindDataReq");
                    nearSecondHouseContentNode.setBackListIndex(mNearHouseFindDataReq.getBackListIndex());
                    listviewIndex2 = 1;
                    int[] backListIndex = mNearHouseFindDataReq.getBackListIndex();
                    for (int index:backListIndex){
                        if (index!=0){
                            radioDrugFour.setChecked(true);
                        }
                    }
                } else if (TITLE_SELECTED_TAG == 2) {
                    // On the map tab no loading dialog is shown and listviewIndex3 is not reset
                    // here.
                    mMapFindDataReq = (MapFindDataReq) data.getExtras().getSerializable("MapFindDataReq");
                    mapSecondHouseContentNode.setBackListIndex(mMapFindDataReq.getBackListIndex());
                    int[] backListIndex = mMapFindDataReq.getBackListIndex();
                    for (int index:backListIndex){
                        if (index!=0){
                            radioDrugFour.setChecked(true);
                        }
                    }
                }
                // The old rows are cleared so that the reload replaces the list instead of adding
                // to it.
                mHouseListData.clear();
                loadDate();
            }
        }
    }

    /**
     * Builds the house-type rows from R.array.house_type. Row 0 has the code "" and row i has the
     * code i as text, so row 3 sends "3" through setD. A tap saves the row in the tab's node,
     * resets the page, and reloads.
     */
    private void initHouseType() {

        final List<String> houseType = AbStrUtil.arrayToList(getResources().getStringArray(R.array.house_type));
        final ArrayList<SpannerItemEntity> houseTypeList = new ArrayList<SpannerItemEntity>();
        for (int i = 0; i < houseType.size(); i++) {
            SpannerItemEntity t;
            t = new SpannerItemEntity();
            t.setName(houseType.get(i));
            if (i == 0) {
                t.setCode("");
            } else {
                t.setCode(String.valueOf(i));
            }
            t.setChanged(false);
            houseTypeList.add(t);
        }

        final SelectInputAdapter mInputAdapter = new SelectInputAdapter(houseTypeList, mContext);

        if (TITLE_SELECTED_TAG == 0) {
            houseTypeIndex = allSecondHouseContentNode.getHouseTypeIndex();
        } else if (TITLE_SELECTED_TAG == 1) {
            houseTypeIndex = nearSecondHouseContentNode.getHouseTypeIndex();
        } else if (TITLE_SELECTED_TAG == 2) {
            houseTypeIndex = mapSecondHouseContentNode.getHouseTypeIndex();
        }

        // houseTypeIndex must be smaller than the length of the array, or get throws.
        if (houseTypeIndex >= 0) {
            houseTypeList.get(houseTypeIndex).setChanged(true);
        }

        listViewLeft.setAdapter(mInputAdapter);

        listViewLeft.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Row 0 is the no-filter row, so picking it unchecks the button.
                if (position == 0) {
                    radioDrugThree.setChecked(false);
                } else {
                    radioDrugThree.setChecked(true);
                }

                // After this loop only the tapped row is flagged, and the other rows are
                // unflagged.
                ArrayList<SpannerItemEntity> list = mInputAdapter.getAllEntity();
                for (int i = 0; i < list.size(); i++) {
                    if (i != position) {
                        houseTypeList.get(i).setChanged(false);
                    } else {
                        houseTypeList.get(i).setChanged(true);
                    }
                }
                // 更新数据
                mInputAdapter.notifyDataSetChanged();

                // The rows are cleared before the reload so that page 1 replaces them.
                mHouseListData.clear();

                if (TITLE_SELECTED_TAG == 0) {
                    mAbActivity.startLoadAlertDialog(mContext, "", "数据加载中");
                    allSecondHouseContentNode.setHouseTypeIndex(position);
                    mAllHouseFindDataReq.setD(houseTypeList.get(position).getCode());
                    listviewIndex1 = 1;
                } else if (TITLE_SELECTED_TAG == 1) {
                    mAbActivity.startLoadAlertDialog(mContext, "", "数据加载中");
                    nearSecondHouseContentNode.setHouseTypeIndex(position);
                    mNearHouseFindDataReq.setD(houseTypeList.get(position).getCode());
                    listviewIndex2 = 1;
                } else if (TITLE_SELECTED_TAG == 2) {
                    mapSecondHouseContentNode.setHouseTypeIndex(position);
                    mMapFindDataReq.setD(houseTypeList.get(position).getCode());
                    listviewIndex3 = 1;
                }

                setRestAnimation();
                loadDate();
            }
        });
    }

    /**
     * Builds the distance rows from two parallel arrays, house_distance for names and
     * house_distance_code for codes. The codes array must be at least as long as the names array.
     * A tap stores the row in the nearby node and sets a bounds string around myPoint.
     */
    private void initDistance() {
        final List<String> distance = AbStrUtil.arrayToList(getResources().getStringArray(R.array.house_distance));
        List<String> distanceCode = AbStrUtil.arrayToList(getResources().getStringArray(R.array.house_distance_code));
        final ArrayList<SpannerItemEntity> distanceList = new ArrayList<SpannerItemEntity>();
        for (int i = 0; i < distance.size(); i++) {
            SpannerItemEntity t;
            t = new SpannerItemEntity();
            t.setName(distance.get(i));
            t.setCode(distanceCode.get(i));
            t.setChanged(false);
            distanceList.add(t);
        }

        final SelectInputAdapter mInputAdapter = new SelectInputAdapter(distanceList, mContext);

        if (TITLE_SELECTED_TAG == 1) {
            nearIndex = nearSecondHouseContentNode.getNearIndex();
        }

        // nearIndex comes from the nearby node and must be a valid row of the distance list.
        if (nearIndex >= 0) {
            distanceList.get(nearIndex).setChanged(true);
        }

        listViewLeft.setAdapter(mInputAdapter);

        listViewLeft.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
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
                // 更新数据
                mInputAdapter.notifyDataSetChanged();
                mHouseListData.clear();


                // Distance applies only to the nearby tab, so it always resets listviewIndex2 and
                // updates mNearHouseFindDataReq.
                mAbActivity.startLoadAlertDialog(mContext, "", "数据加载中");
                listviewIndex2 = 1;
                nearSecondHouseContentNode.setNearIndex(position);
                // Position 0 clears the bounds. Positions 1, 2 and 3 use 1000, 1500 and 2000 m,
                // and any other position falls back to 2000 m. Until myPoint is set, by a
                // location fix or a finished map move, the bounds are cleared as for position 0.
                if (position==0 || myPoint == null){
                    mNearHouseFindDataReq.setZoom("");
                }else {
                    int distance = 2000;
                    if (position == 1) {
                        distance = 1000;
                    } else if (position == 2) {
                        distance = 1500;
                    } else if (position == 3) {
                        distance = 2000;
                    }
                    //计算纬度  111公里是1纬度
                    double newLat = distance / (double) 1000 / (double) 111;
                    //计算经度
                    double newLong = Math.abs(distance / (double) 1000 / ((double) 111 * Math.cos(Math.toRadians(myPoint.latitude))));
                    //根据经纬度计算左下角和右上角经纬度
                    southwest = new LatLng(myPoint.latitude - newLat, myPoint.longitude - newLong);
                    // Example for row 1 at latitude 60°: newLat = 1/111 ≈ 0.00901 and newLong =
                    // 1/(111 × 0.5) ≈ 0.01802. The box therefore reaches about 1 km north, south,
                    // east and west of myPoint.
                    northeast = new LatLng(myPoint.latitude + newLat, myPoint.longitude + newLong);
                    // The format is "swLng_swLat;neLng_neLat", which is the same string that
                    // setChangeMapData builds from the map's bounds.
                    mNearHouseFindDataReq.setZoom(southwest.longitude + "_" + southwest.latitude + ";" + northeast.longitude + "_" + northeast.latitude);
                }

                setRestAnimation();
                loadDate();
            }
        });

    }

    /**
     * Builds the price rows from the parallel arrays total_price and total_price_code. A tap sends
     * that row's code through setB to the current tab's request, saves the row in the tab's node,
     * and reloads from page 1.
     */
    private void initTotalPriceSpinner() {
        final List<String> totalPrice = AbStrUtil.arrayToList(getResources().getStringArray(R.array.total_price));
        List<String> totalPriceCode = AbStrUtil.arrayToList(getResources().getStringArray(R.array.total_price_code));
        final ArrayList<SpannerItemEntity> priceList = new ArrayList<SpannerItemEntity>();
        for (int i = 0; i < totalPrice.size(); i++) {
            SpannerItemEntity t;
            t = new SpannerItemEntity();
            t.setName(totalPrice.get(i));
            t.setCode(totalPriceCode.get(i));
            t.setChanged(false);
            priceList.add(t);
        }
        final SelectInputAdapter mInputAdapter = new SelectInputAdapter(priceList, mContext);

        if (TITLE_SELECTED_TAG == 0) {
            totalIndex = allSecondHouseContentNode.getTotalIndex();
        } else if (TITLE_SELECTED_TAG == 1) {
            totalIndex = nearSecondHouseContentNode.getTotalIndex();
        } else if (TITLE_SELECTED_TAG == 2) {
            totalIndex = mapSecondHouseContentNode.getTotalIndex();
        }
        // For the current tab the saved row is flagged. totalIndex must be a valid row.
        if (totalIndex >= 0) {
            priceList.get(totalIndex).setChanged(true);
        }
        if (totalIndex >= 0) {
            priceList.get(totalIndex).setChanged(true);
        }

        listViewLeft.setAdapter(mInputAdapter);

        listViewLeft.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                if (position == 0) {
                    radioDrugTwo.setChecked(false);
                } else {
                    radioDrugTwo.setChecked(true);
                }
                // Picking a preset price empties the typed range, so the inputs stop showing a
                // range that setB no longer holds.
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
                // 更新数据
                mInputAdapter.notifyDataSetChanged();
                mHouseListData.clear();

                // The list tabs show a loading dialog here. The map tab only updates its request
                // and page counter.
                if (TITLE_SELECTED_TAG == 0) {
                    mAbActivity.startLoadAlertDialog(mContext, "", "数据加载中");
                    allSecondHouseContentNode.setTotalIndex(position);
                    mAllHouseFindDataReq.setB(priceList.get(position).getCode());
                    listviewIndex1 = 1;
                } else if (TITLE_SELECTED_TAG == 1) {
                    mAbActivity.startLoadAlertDialog(mContext, "", "数据加载中");
                    nearSecondHouseContentNode.setTotalIndex(position);
                    mNearHouseFindDataReq.setB(priceList.get(position).getCode());
                    listviewIndex2 = 1;
                } else if (TITLE_SELECTED_TAG == 2) {
                    mapSecondHouseContentNode.setTotalIndex(position);
                    mMapFindDataReq.setB(priceList.get(position).getCode());
                    listviewIndex3 = 1;
                }
                setRestAnimation();
                loadDate();
            }
        });
    }

    /**
     * The left list shows the districts. Row 0 clears both the district and the sub-area filters
     * and reloads at once. Any other row only opens its sub-area list, and the reload waits until
     * a sub-area is picked.
     */
    private void initUrbanList() {
        final CitySelectAdapter mCitySelectAdapter = new CitySelectAdapter(mAreaNodes, mContext);
        if (TITLE_SELECTED_TAG == 0) {
            cityIndex = allSecondHouseContentNode.getCityIndex();
        } else if (TITLE_SELECTED_TAG == 1) {
            cityIndex = nearSecondHouseContentNode.getCityIndex();
        } else if (TITLE_SELECTED_TAG == 2) {
            cityIndex = mapSecondHouseContentNode.getCityIndex();
        }

        // The nodes are shared by all tabs, so every flag is cleared before the current tab's
        // district is flagged.
        for (CityNode node : mAreaNodes) {
            node.setChanged(false);
        }

        // If cityIndex is beyond the list, for example when no districts have loaded, no row is
        // flagged and no sub-area list opens.
        if ((mAreaNodes.size() > cityIndex)) {
            mAreaNodes.get(cityIndex).setChanged(true);
            if (listViewRight.getVisibility() == View.VISIBLE) {
                initDicList(cityIndex);
            }
        }


        listViewLeft.setAdapter(mCitySelectAdapter);


        listViewLeft.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // 制定行政区
                String area_cno = mAreaNodes.get(position).getArea_cno();

                for (int i = 0; i < mAreaNodes.size(); i++) {
                    mAreaNodes.get(i).setChanged(false);
                }
                mAreaNodes.get(position).setChanged(true);
                mCitySelectAdapter.notifyDataSetChanged();

                if (TITLE_SELECTED_TAG == 0) {
                    allSecondHouseContentNode.setCityIndex(position);
                    mAllHouseFindDataReq.setA(area_cno);
                } else if (TITLE_SELECTED_TAG == 1) {
                    nearSecondHouseContentNode.setCityIndex(position);
                    mNearHouseFindDataReq.setA(area_cno);
                } else if (TITLE_SELECTED_TAG == 2) {
                    mapSecondHouseContentNode.setCityIndex(position);
                    mMapFindDataReq.setA(area_cno);
                }


                // The catch-all row removes both levels of the area filter, so the request goes
                // out without a district or sub-area code.
                if (position == 0) {
                    if (TITLE_SELECTED_TAG == 0) {
                        mAllHouseFindDataReq.setA("");
                        mAllHouseFindDataReq.setA1("");
                        listviewIndex1 = 1;
                    } else if (TITLE_SELECTED_TAG == 1) {
                        mNearHouseFindDataReq.setA("");
                        mNearHouseFindDataReq.setA1("");
                        listviewIndex2 = 1;
                    } else if (TITLE_SELECTED_TAG == 2) {
                        listviewIndex3 = 1;
                    }
                    radioDrugOne.setChecked(false);
                    mHouseListData.clear();
                    mAbActivity.startLoadAlertDialog(mContext, "", "数据加载中");
                    setRestAnimation();
                    loadDate();
                } else {
                    // A new district resets the sub-area choice to its catch-all row.
                    areaIndex = 0;
                    initDicList(position);
                }
            }
        });
    }

    /**
     * Builds the sub-area rows for one district: a new catch-all node that carries the district's
     * coordinates, followed by the district's children. Picking a row saves its code in the tab's
     * node and through setA1, resets the page, and reloads.
     */
    private void initDicList(int position) {
        mDicNodes = new ArrayList<>();

        mDicNodes.addAll(mAreaNodes.get(position).getChilds());

        CityNode node = new CityNode();
        ArrayList<CityNode> child = new ArrayList<>();
        node.setArea_name("不限");
        node.setLongitude_x(mAreaNodes.get(position).getLongitude_x());
        node.setLatitude_y(mAreaNodes.get(position).getLatitude_y());
        node.setChilds(child);
        mDicNodes.add(0, node);

        for (CityNode node1 : mDicNodes) {
            node1.setChanged(false);
        }
        // Keeps areaIndex inside the new list. For example, areaIndex 4 with only 3 rows becomes
        // 0.
        if (mDicNodes.size() <= areaIndex) {
            areaIndex = 0;
        }

        mDicNodes.get(areaIndex).setChanged(true);

        if (mDicNodes != null && mDicNodes.size() > 0) {
            final CitySelectAdapter mCitySelectAdapter = new CitySelectAdapter(mDicNodes, mContext);
            listViewRight.setAdapter(mCitySelectAdapter);
            listViewRight.setVisibility(View.VISIBLE);
            listViewRight.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {

                    // The listener reads the field mDicNodes, which always holds the list from the
                    // latest initDicList call.
                    areaIndex = position;

                    for (int i = 0; i < mDicNodes.size(); i++) {
                        if (i != position) {
                            mDicNodes.get(i).setChanged(false);
                        }
                    }
                    mCitySelectAdapter.notifyDataSetChanged();

                    // 区
                    mHouseListData.clear();
                    // The tapped row is flagged after the others are cleared, so exactly one
                    // sub-area is marked.
                    mDicNodes.get(position).setChanged(true);
                    area_no = mDicNodes.get(position).getArea_cno();
                    if (TITLE_SELECTED_TAG == 0){
                        allSecondHouseContentNode.setArea_no(area_no);
                        mAllHouseFindDataReq.setA1(mDicNodes.get(position).getArea_cno());
                        listviewIndex1 = 1;
                    }else if (TITLE_SELECTED_TAG == 1){
                        nearSecondHouseContentNode.setArea_no(area_no);
                        mNearHouseFindDataReq.setA1(mDicNodes.get(position).getArea_cno());
                        listviewIndex2 = 1;
                    }else if (TITLE_SELECTED_TAG == 2){
                        mapSecondHouseContentNode.setArea_no(area_no);
                        listviewIndex3 = 1;
                    }
                    mAbActivity.startLoadAlertDialog(mContext, "", "数据加载中");
                    setRestAnimation();
                    loadDate();
                }
            });
        }
    }

    /**
     * Inflates the price-range footer. Submit closes the dropdown and sends setB the value from +
     * "b" + to. For example, 100 and 300 give "100b300", and two empty inputs give "b". On the map
     * tab the request changes without a loading dialog or a page reset.
     */
    private void intiListViewFooter() {
        footerParent = LayoutInflater.from(mContext).inflate(R.layout.home_house_select_footer_lvprice, null);
        etPriceFrom = (EditText) footerParent.findViewById(R.id.house_sale_fragment_price_from);
        etPriceTo = (EditText) footerParent.findViewById(R.id.house_sale_fragment_price_to);
        TextView tvUnit = (TextView) footerParent.findViewById(R.id.house_rent_fragment_tvUnit);
        tvUnit.setText("万");
        Button btnSubmit = (Button) footerParent.findViewById(R.id.house_sale_fragment_price_btnSubmit);

        // The footer is attached right away, before any dropdown opens. The area and house-type
        // handlers remove it when their lists open.
        listViewLeft.addFooterView(footerParent);

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                listViewLeft.setVisibility(View.GONE);
                houseFrame.setVisibility(View.GONE);
                String price_from = etPriceFrom.getText().toString().trim();
                String price_to = etPriceTo.getText().toString().trim();

                if (TITLE_SELECTED_TAG == 0) {
                    mAbActivity.startLoadAlertDialog(mContext, "", "数据加载中");
                    mAllHouseFindDataReq.setB(price_from + "b" + price_to);
                    listviewIndex1 = 1;
                } else if (TITLE_SELECTED_TAG == 1) {
                    mAbActivity.startLoadAlertDialog(mContext, "", "数据加载中");
                    mNearHouseFindDataReq.setB(price_from + "b" + price_to);
                    listviewIndex2 = 1;
                } else if (TITLE_SELECTED_TAG == 2) {
                    mMapFindDataReq.setB(price_from + "b" + price_to);
                }

                mHouseListData.clear();
                setRestAnimation();
                loadDate();
            }
        });
    }

    /**
     * 列表
     */
    private void getSecondHouseList() {

        // Pulling down reloads page 1 of the current tab, and pulling up asks for the tab's next
        // page.
        secondhouseRefreshList.setMode(PullToRefreshBase.Mode.BOTH);

        secondhouseRefreshList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The click position is one ahead of the adapter index, so position 1 opens item
                // 0. Clicks do nothing while the data list is empty.
                if (mHouseListData != null && mHouseListData.size() > 0) {
                    Intent intent = new Intent(mContext, SecondHandHouseDetailsInfoActivity.class);
                    intent.putExtra("trade_id", ((House) adapter.getItem(position - 1)).getTrade_id());
                    intent.putExtra("house_no", ((House) adapter.getItem(position - 1)).getHouse_no());
                    Log.e("wop", "获取二手房源的列表 trade_id == " + mHouseListData.get(position - 1).getTrade_id() + " house_no == " + mHouseListData.get(position - 1).getHouse_no());
                    startActivity(intent);
                }
            }
        });

        // 设置下拉刷新监听器
        secondhouseRefreshList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = "刷新时间：" + AbDateUtil.getCurrentDate(AbDateUtil.dateFormatHMS);
                // 显示最后更新的时间
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                setRestAnimation();
                // Works only while the gate is open. A new empty data list replaces the old one,
                // and the tab's page goes back to 1. The adapter gets the new list when the reply
                // arrives.
                if (isCanLoading) {
                    mHouseListData = new ArrayList<>();
                    if (TITLE_SELECTED_TAG==0){
                        listviewIndex1 = 1;
                    }else if (TITLE_SELECTED_TAG == 1){
                        listviewIndex2 = 1;
                    }
                    else if (TITLE_SELECTED_TAG == 2){
                        listviewIndex3 = 1;
                    }
                    loadDate();
                }

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = "最后加载时间：" + AbDateUtil.getCurrentDate(AbDateUtil.dateFormatHMS);
                // 显示最后更新的时间
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                // Repeats loadDate with the tab's page counter, which the last non-empty reply has
                // already moved forward.
                if (isCanLoading) {
                    loadDate();
                }
            }
        });


        actualListView = secondhouseRefreshList.getRefreshableView();

        // TITLE_SELECTED_TAG is still 0 on this first call, so the keyword goes into the all-tab
        // request only.
        if (TITLE_SELECTED_TAG == 0) {
            mAllHouseFindDataReq.setDname(dname);
            listviewIndex1 = 1;
        }

        // Opens the gate and sends the first request. The adapter is created after loadDate, but
        // the reply is handled later on the main looper, and UiThreadLoadGetDataToView also
        // creates the adapter if it is still null.
        isCanLoading = true;
        mHouseListData = new ArrayList<House>();

        mAbActivity.startLoadAlertDialog(mContext, "", "数据加载中");
        loadDate();
        if (adapter == null) {
            adapter = new SecondHouseListAdapter(mContext);
            actualListView.setAdapter(adapter);
        }
        setRightAdapterAnimation();
    }

    /**
     * Puts a new swing-in wrapper around the same adapter and resets it, so the rows of the
     * reloaded list animate in again.
     */
    private void setRestAnimation() {
        AnimationAdapter animAdapter = new SwingRightInAnimationAdapter(adapter);
        animAdapter.setAbsListView(actualListView);
        actualListView.setAdapter(animAdapter);
        animAdapter.reset();
    }

    private void setRightAdapterAnimation() {
        AnimationAdapter animAdapter = new SwingRightInAnimationAdapter(adapter);
        animAdapter.setAbsListView(actualListView);
        actualListView.setAdapter(animAdapter);
    }

    /**
     * Closes every dropdown, then sends the current tab's request if the gate is open. On the map
     * tab it also writes the type and a new stamp.
     */
    private void loadDate() {
        try {
            listViewLeft.setVisibility(View.GONE);
            listViewRight.setVisibility(View.GONE);
            houseFrame.setVisibility(View.GONE);
            // isCanLoading is the one-request-at-a-time gate. It is cleared here and set again
            // only by the request callbacks, so pulls and filter taps made while a request is in
            // flight send nothing. A tab switch reopens it and supersedes the pending request.
            if (isCanLoading) {
                isCanLoading = false;
                if (TITLE_SELECTED_TAG == 0) {
                    mAllHouseFindDataReq.setPg(listviewIndex1 + "");
                    houseFindData(mAllHouseFindDataReq);
                } else if (TITLE_SELECTED_TAG == 1) {
                    mNearHouseFindDataReq.setPg(listviewIndex2 + "");
                    houseFindData(mNearHouseFindDataReq);
                } else if (TITLE_SELECTED_TAG == 2) {
                    mMapFindDataReq.setPg(listviewIndex3 + "");
                    // Clears the bounds string that setChangeMapData set, so bounds are sent only
                    // at level 15 or more.
                    if (zoom < 15) {
                        mMapFindDataReq.setZoom("");
                    }
                    mMapFindDataReq.setType("0");
                    // Each map request carries the next stamp. If request 4 goes out while request
                    // 3 is pending, the reply stamped "3" no longer matches and is not drawn.
                    stamp++;
                    mMapFindDataReq.setStamp(stamp + "");
                    mapFindData(mMapFindDataReq);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.bottom_title0)
    void back() {
        finish();
    }

    @OnClick(R.id.imgBtnMap)
    void showMap() {
        startActivity(new Intent(mContext, MapSearchHouseActivity.class));
    }

    /**
     * Switches to the all tab. The search box shows the request's keyword again, the adapter is
     * emptied, the page is reset to 1 and the check marks are restored. The gate is forced open so
     * that a pending request from another tab is superseded through listRequestId.
     */
    @OnClick(R.id.bottom_title1)
    void allSecondHouse() {
        etSecondHouseSearch.setVisibility(View.VISIBLE);
        tvSecondHouseTitle.setVisibility(View.GONE);
        etSecondHouseSearch.setText(mAllHouseFindDataReq.getDname());
        radioDrugOne.setText("区域");
        mHouseListData = new ArrayList<>();
        adapter.setListData(mHouseListData);
        TITLE_SELECTED_TAG = 0;
        mMapView.setVisibility(View.GONE);
        secondhouseRefreshList.setVisibility(View.VISIBLE);
        bgLoading.setVisibility(View.GONE);
        radioDrugOne.setVisibility(View.VISIBLE);
        // bgLoading ends up visible until UiThreadLoadGetDataToView hides it.
        bgLoading.setVisibility(View.VISIBLE);

        listviewIndex1 = 1;
        setTabStatue(allSecondHouseContentNode);
        setFourState();
        mAbActivity.startLoadAlertDialog(mContext, "", "数据加载中...");
        isCanLoading = true;
        loadDate();
    }

    /**
     * Switches to the nearby tab. The title replaces the search box, and button one is relabelled
     * because on this tab it opens distances. The list is emptied, the page reset, and the gate
     * forced open before reloading.
     */
    @OnClick(R.id.bottom_title2)
    void nearSecondHouse() {
        radioDrugOne.setText("附近");
        mHouseListData = new ArrayList<>();
        mHouseListData = new ArrayList<>();
        adapter.setListData(mHouseListData);
        TITLE_SELECTED_TAG = 1;
        mMapView.setVisibility(View.GONE);
        secondhouseRefreshList.setVisibility(View.VISIBLE);
        tvSecondHouseTitle.setVisibility(View.VISIBLE);
        etSecondHouseSearch.setVisibility(View.GONE);
        bgLoading.setVisibility(View.GONE);
        radioDrugOne.setVisibility(View.VISIBLE);
        bgLoading.setVisibility(View.VISIBLE);
        listviewIndex2 = 1;
        setTabStatue(nearSecondHouseContentNode);
        setFourState();
        mAbActivity.startLoadAlertDialog(mContext, "", "数据加载中...");
        isCanLoading = true;
        loadDate();
    }

    @OnClick(R.id.bottom_title4)
    void sale() {
        startActivity(new Intent(mContext, SaleOrRentActivity.class).putExtra("entrust_type", "100"));

    }

    @OnClick(R.id.bottom_title5)
    void me() {
        Intent intent = new Intent(mContext, MyActivity.class);
        intent.putExtra("isWhere","second");
        startActivity(intent);
    }
    /**
     * 设置筛选项按钮选中状态
     */
    private void setTabStatue(SecondHouseContentNode mSecondHouseContentNode) {
        // Sets the check marks of buttons one to three from a tab node, where 0 means the default
        // row. On the map tab button one is left unchanged. On the nearby tab the distance index
        // decides, so cityIndex 2 with nearIndex 0 leaves button one unchecked.
        if (TITLE_SELECTED_TAG != 2) {
            cityIndex = mSecondHouseContentNode.getCityIndex();
            if (cityIndex == 0) {
                radioDrugOne.setChecked(false);
            } else {
                radioDrugOne.setChecked(true);
            }
        }
        if (TITLE_SELECTED_TAG == 1) {
            nearIndex = mSecondHouseContentNode.getNearIndex();
            if (nearIndex == 0) {
                radioDrugOne.setChecked(false);
            } else {
                radioDrugOne.setChecked(true);
            }

        }

        totalIndex = mSecondHouseContentNode.getTotalIndex();

        if (totalIndex == 0) {
            radioDrugTwo.setChecked(false);
        } else {
            radioDrugTwo.setChecked(true);
        }
        houseTypeIndex = mSecondHouseContentNode.getHouseTypeIndex();
        if (houseTypeIndex == 0) {
            radioDrugThree.setChecked(false);
        } else {
            radioDrugThree.setChecked(true);
        }
    }


    /**
     * Starts location updates every 5000 ms in bd09ll coordinates. Each fix replaces myPoint,
     * which the distance filter reads. The listener stays registered on mLocClient.
     */
    private void initMapLocation() {
        if (mBaiduMap == null) {
            mBaiduMap = mMapView.getMap();
        }
        mLocClient = new LocationClient(mContext);// 定位服务相关
        mBaiduMap.setMyLocationEnabled(true);
        MyLocationListener mMyLocationListener = new MyLocationListener();
        mLocClient.registerLocationListener(mMyLocationListener);
        LocationClientOption option = new LocationClientOption();
        //打开gps
        option.setOpenGps(true);
        //设置地址类型
        option.setAddrType("all");
        //返回的定位结果是百度经纬度，默认值gcj02
        option.setCoorType("bd09ll");
        //设置发起定位请求的间隔时间为5000ms
        option.setScanSpan(5000);
        mLocClient.setLocOption(option);
        mLocClient.start();
    }

    @Override
    protected void onPause() {
        if (mMapView != null) {
            // MapView needs the activity's pause and resume forwarded to it. After onDestroy
            // mMapView is null, and these guards skip it.
            mMapView.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (mMapView != null) {
            mMapView.onResume();
        }

        // Restores the check marks after returning from another screen, for example the
        // more-filters screen.
        if (TITLE_SELECTED_TAG == 0) {
            setTabStatue(allSecondHouseContentNode);
        } else if (TITLE_SELECTED_TAG == 1) {
            setTabStatue(nearSecondHouseContentNode);
        } else if (TITLE_SELECTED_TAG == 2) {
            setTabStatue(mapSecondHouseContentNode);
        }
        setFourState();
        super.onResume();
    }

    /**
     * Button four is checked when the current tab's backListIndex values add up to something other
     * than 0. For example, {0, 2, 1} adds up to 3, so it is checked, and all zeros leave it
     * unchecked.
     */
    public void setFourState() {
        if (TITLE_SELECTED_TAG == 0) {
            int sumIndex = 0;
            int[] backListIndex = mAllHouseFindDataReq.getBackListIndex();
            for (int index:backListIndex){
                sumIndex +=index;
            }
            if (sumIndex != 0) {
                radioDrugFour.setChecked(true);
            } else {
                radioDrugFour.setChecked(false);
            }
        } else if (TITLE_SELECTED_TAG == 1) {
            int sumIndex = 0;
            int[] backListIndex = mNearHouseFindDataReq.getBackListIndex();
            for (int index:backListIndex){
                sumIndex +=index;
            }
            if (sumIndex != 0) {
                radioDrugFour.setChecked(true);
            } else {
                radioDrugFour.setChecked(false);
            }
        } else if (TITLE_SELECTED_TAG == 2) {
            int sumIndex = 0;
            int[] backListIndex = mMapFindDataReq.getBackListIndex();
            for (int index:backListIndex){
                sumIndex +=index;
            }
            if (sumIndex != 0) {
                radioDrugFour.setChecked(true);
            } else {
                radioDrugFour.setChecked(false);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Location updates are stopped before the map view is destroyed, and mMapView is set to
        // null so later lifecycle calls skip it.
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
     * 地图
     */
    @OnClick(R.id.bottom_title3)
    void mapSecondHouse() {
        // Switches to the map tab. The list and button one are hidden. The map moves to fixed
        // coordinates, given as latitude then longitude, at the current zoom. When that move
        // finishes, the status listener sends another map request with the new bounds.
        radioDrugOne.setText("区域");
        TITLE_SELECTED_TAG = 2;
        mMapView.setVisibility(View.VISIBLE);
        tvSecondHouseTitle.setVisibility(View.VISIBLE);
        etSecondHouseSearch.setVisibility(View.GONE);
        secondhouseRefreshList.setVisibility(View.GONE);
        bgLoading.setVisibility(View.GONE);
        noNetWork.setVisibility(View.GONE);
        noData.setVisibility(View.GONE);


        radioDrugOne.setVisibility(View.GONE);

        moveToPoint(34.276352, 108.953780);
        setTabStatue(mapSecondHouseContentNode);
        setFourState();
        loadDate();
    }

    private void initMap() {

        if (mBaiduMap == null) {
            mBaiduMap = mMapView.getMap();
        }
        // Sets the map type, the controls and the gestures, the start zoom, and the listeners for
        // status changes and marker taps.
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);

        mMapView.showZoomControls(false);//隐藏放大，缩小控件
        mMapView.showScaleControl(true);//显示比例尺

        mBaiduMap.getUiSettings().setCompassEnabled(true);
        mBaiduMap.getUiSettings().setRotateGesturesEnabled(true);
        mBaiduMap.getUiSettings().setScrollGesturesEnabled(true);//平移手势
        mBaiduMap.getUiSettings().setZoomGesturesEnabled(true);//缩放手势
        mBaiduMap.getUiSettings().setOverlookingGesturesEnabled(false);//俯视手势
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom((float) zoom).build()));
        mBaiduMap.setOnMapStatusChangeListener(new MyOnMapStatusChangeListener());
        // The first bounds are read here. After that, every finished move refreshes them in
        // MyOnMapStatusChangeListener.
        northeast = mBaiduMap.getMapStatus().bound.northeast;
        southwest = mBaiduMap.getMapStatus().bound.southwest;

        mBaiduMap.setOnMarkerClickListener(new MarkerClickListener());

    }

    /**
     * 指定经纬度移动地图
     *
     * @param latitude
     * @param longitude
     */
    private void moveToPoint(double latitude, double longitude) {
        //地图控制器
        LatLng point = new LatLng(latitude, longitude);//创建一个经纬度点
        // Keeps the current zoom as the target level. The animated move ends in
        // onMapStatusChangeFinish, which triggers a map request.
        MapStatusUpdate u = MapStatusUpdateFactory.newMapStatus(new
                MapStatus.Builder().zoom((float) zoom).target(point).build());//创建一个指定了地图中心点和缩放级别的地图状态更新器
        mBaiduMap.animateMapStatus(u);//移动至指定位置
    }


    @OnClick(R.id.bottom_title6)
    void getList() {
        // Uses the login flag from shared preferences: logged-in users open messages, and everyone
        // else goes to login.
        if (mAbActivity.abSharedPreferences.getBoolean(FNConfig.KEY_FANGNICE_LOGIN, false)) {
            startActivity(new Intent(mContext, MessageActivity.class));
        } else {
            startActivity(new Intent(mContext, LoginActivity.class));
        }
    }

    /**
     * 地图状态变化后按可见范围重新加载
     *
     * @param level
     * @param southwest
     * @param northeast
     * @param conter
     */
    private void setChangeMapData(double level, LatLng southwest, LatLng northeast, LatLng conter) {
        // Writes the bounds into the map request and reloads. loadDate removes them again below
        // level 15.
        mAbActivity.LogI("setChangeMapData 地图等级 = " + level + "  northeast = " + northeast + "   southwest = " + southwest + "   conter = " + conter);
        mMapFindDataReq.setZoom(southwest.longitude + "_" + southwest.latitude + ";" + northeast.longitude + "_" + northeast.latitude);
        loadDate();
    }

    /**
     * Clears the map, then draws one bubble per district. A single inflated view is reused: for
     * each node its texts are set and then it is copied to a bitmap, so each marker keeps its own
     * image. The extras bundle carries the fields that MarkerClickListener reads.
     */
    private void addInfosOverlayCity(List<MapNode> mMapNode) {
        if (mBaiduMap != null) {
            mBaiduMap.clear();

            View viewCity = LayoutInflater.from(mContext).inflate(R.layout.home_house_map_pop_city, null);
            TextView titleView = (TextView) viewCity.findViewById(R.id.DomanName);
            TextView countView = (TextView) viewCity.findViewById(R.id.count);

            for (MapNode mapNode : mMapNode) {
                // Coordinates are parsed from strings as latitude_y, then longitude_x. A parse
                // error stops the loop, and the catch in UiThreadLoadMapGetDataToView only prints
                // it.
                LatLng position = new LatLng(Double.valueOf(mapNode.getLatitude_y()), Double.valueOf(mapNode.getLongitude_x()));

                titleView.setText(mapNode.getDomain_name());
                countView.setText(mapNode.getCount());

                BitmapDescriptor bitdes = BitmapDescriptorFactory.fromBitmap(AbViewUtil.getBitmapFromView(viewCity));

                Bundle bundle = new Bundle();

                bundle.putString("domain_no", mapNode.getDomain_no());
                bundle.putString("domain_name", mapNode.getDomain_name());
                bundle.putString("domain_type", mapNode.getDomain_type());
                bundle.putString("longitude_x", mapNode.getLongitude_x());
                bundle.putString("latitude_y", mapNode.getLatitude_y());
                bundle.putString("count", mapNode.getCount());

                OverlayOptions overlayOptions = new MarkerOptions().icon(bitdes).position(position).extraInfo(bundle);
                mBaiduMap.addOverlay(overlayOptions);
                // The descriptor is recycled once its marker has been added.
                bitdes.recycle();
            }
        }
    }


    /**
     * Same as addInfosOverlayCity, but with the estate layout and a single title line in the form
     * "name(count)", for example "X(12)".
     */
    private void addInfosOverlayEstate(List<MapNode> mMapNode) {
        if (mBaiduMap != null) {
            mBaiduMap.clear();
            View viewCity = LayoutInflater.from(mContext).inflate(R.layout.home_house_map_pop_estate, null);
            TextView titleView = (TextView) viewCity.findViewById(R.id.DomanName);

            for (int i = 0; i < mMapNode.size(); i++) {
                MapNode mapNode = mMapNode.get(i);
                LatLng position = new LatLng(Double.valueOf(mapNode.getLatitude_y()), Double.valueOf(mapNode.getLongitude_x()));
                titleView.setText(mapNode.getDomain_name() + "(" + mapNode.getCount() + ")");

                BitmapDescriptor bitdes = BitmapDescriptorFactory.fromBitmap(AbViewUtil.getBitmapFromView(viewCity));

                Bundle bundle = new Bundle();
                bundle.putString("domain_no", mapNode.getDomain_no());
                bundle.putString("domain_name", mapNode.getDomain_name());
                bundle.putString("domain_type", mapNode.getDomain_type());
                bundle.putString("longitude_x", mapNode.getLongitude_x());
                bundle.putString("latitude_y", mapNode.getLatitude_y());
                bundle.putString("count", mapNode.getCount());

                OverlayOptions overlayOptions = new MarkerOptions().icon(bitdes).position(position).extraInfo(bundle);
                mBaiduMap.addOverlay(overlayOptions);
                bitdes.recycle();
            }
        }
    }

    /**
     * @param mMapFindDataReq
     * @Title: mapFindData
     * @Description: 地图找房
     */
    private void mapFindData(MapFindDataReq mMapFindDataReq) throws Exception {
        // isLoading becomes true only when a request is actually sent. The gate reopens at once,
        // so map requests do not wait for earlier ones, and the stamp sorts out which reply is
        // drawn. When offline nothing is sent.
        isLoading = mAbActivity.mNetword.isNetworkConnected();
        isCanLoading = true;
        if (mAbActivity.mNetword.isNetworkConnected()) {
            mAbActivity.LogI("5002.地图找房 上传");
            RequestBody formBody = mAbActivity.changeRequestAllBody(mMapFindDataReq);
            Request request = mAbActivity.changeRequest(NetworkManager.Uri_Map_findData, formBody);

            OkHttpUtil.enqueue(request, new Callback() {
                @Override
                public void onFailure(final Request request, final IOException e) {
                    mAbActivity.LogI("5002.地图找房 失败  =  " + e);
                    mAbActivity.showToastFailure(mContext, e.toString());
                    isLoading = false;
                }

                @Override
                public void onResponse(final Response response2) throws IOException {
                    try {
                        isLoading = false;
                        // Unicode escapes are decoded, and an empty-string result is turned into
                        // an empty array before parsing.
                        String json = AbStrUtil.decodeUnicode(response2.body().string()).replace("\"result\":\"\"", "\"result\":[]");
                        mAbActivity.LogI("5002.地图找房 成功  =  " + json);
                        if (json.equals("")) {
                            mAbActivity.showToast(mContext, getResources().getString(R.string.netException));
                            UiThreadLoadMapGetDataToView(null);
                        } else {
                            MapFindDataRes mMapFindDataRes = JSONUtils.fromJson(json, new TypeToken<MapFindDataRes>() {
                            });

                            if (mMapFindDataRes == null) {
                                UiThreadLoadMapGetDataToView(null);
                            } else {
                                // Only status 0 with a result can draw. Other statuses leave the
                                // map unchanged.
                                int status = mMapFindDataRes.getStatus();
                                mMapFindDataRes.getMsg();
                                switch (status) {
                                    case 0:
                                        if (mMapFindDataRes.getResult() != null) {
                                            ArrayList<MapNode> mMapNode = mMapFindDataRes.getResult();
                                            String stampResult = mMapFindDataRes.getStamp();
                                            // 只显示最近一次请求的结果
                                            if (stampResult.equals(stamp + "")) {
                                                UiThreadLoadMapGetDataToView(mMapNode);
                                            }
                                        }
                                        break;
                                    default:
                                        break;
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
     * 在主线程中更新地图覆盖物
     *
     * @param mMapNode
     */
    private void UiThreadLoadMapGetDataToView(final ArrayList<MapNode> mMapNode) {
        // The Handler is bound to the main looper, so handleMessage runs on the UI thread. A
        // non-empty list is drawn as bubbles below level 15 and as estate markers from 15 up. A
        // null or empty list clears the map.
        new Handler(mContext.getMainLooper()) {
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
                    } else {
                        mBaiduMap.clear();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.sendEmptyMessage(0);
    }

    /**
     * 搜索
     */
    @OnClick(R.id.etSecondHouseSearch)
    void secondHouseSearch() {
        Intent intent = new Intent(mContext, SearchHouseActivity.class);
        intent.putExtra("trade_type", "100");
        startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The menu key is swallowed. Back closes an open dropdown and is consumed. All other keys
        // get the default handling.
        boolean z = true;
        if (keyCode == KeyEvent.KEYCODE_MENU) {
        } else if (keyCode == KeyEvent.KEYCODE_BACK && listViewLeft.getVisibility() == View.VISIBLE) {
            listViewLeft.setVisibility(View.GONE);
            listViewRight.setVisibility(View.GONE);
            houseFrame.setVisibility(View.GONE);
        } else {
            z = super.onKeyDown(keyCode, event);
        }
        return z;
    }

    /**
     * @param mHouseFindDataReq
     * @Title: houseFindData
     * @Description: 二手房房源筛选
     */
    private void houseFindData(HouseFindDataReq mHouseFindDataReq) throws Exception {
        // When offline no request is sent. The notice is shown, the gate reopens and the pull
        // animation ends on the UI thread.
        if (!mAbActivity.mNetword.isNetworkConnected()) {
            noNetWork.setVisibility(View.VISIBLE);
            bgLoading.setVisibility(View.GONE);
            mAbActivity.stopLoadAlertDialog(mContext);
            isCanLoading = true;
            runOnUiThread(secondhouseRefreshList::onRefreshComplete);
        } else {
            mAbActivity.LogI("2003.二手房房源筛选 上传");
            RequestBody formBody = mAbActivity.changeRequestBody(mHouseFindDataReq);
            Request request = mAbActivity.changeRequest(NetworkManager.Uri_House_findData, formBody);
            // Captures this request's number. A later call raises listRequestId, so stale
            // callbacks return without touching the gate, which then belongs to the newer request.
            final int requestId = ++listRequestId;
            OkHttpUtil.enqueue(request, new Callback() {
                @Override
                public void onFailure(final Request request, final IOException e) {
                    if (requestId != listRequestId) {
                        return;
                    }
                    mAbActivity.LogI("2003.二手房房源筛选 失败  =  " + e);
                    mAbActivity.showToastFailure(mContext, e.toString());
                    isCanLoading = true;
                    mAbActivity.stopLoadAlertDialog(mContext);
                    UiThreadLoadGetDataToView(null);
                }

                @Override
                public void onResponse(final Response response2) throws IOException {
                    if (requestId != listRequestId) {
                        return;
                    }
                    try {
                        // Empty-string values for result and facility_others are turned into empty
                        // arrays before parsing.
                        String json = AbStrUtil.decodeUnicode(response2.body().string()).replace("\"result\":\"\"", "\"result\":[]")
                                .replace("\"facility_others\":\"\"", "\"facility_others\":[]");
                        // The dialog is closed and the gate reopened before parsing, so loading
                        // can continue after this reply.
                        mAbActivity.stopLoadAlertDialog(mContext);
                        isCanLoading = true;
                        mAbActivity.LogI("2003.二手房房源筛选 成功  =  " + json);
                        if (json.equals("")) {
                            mAbActivity.showToast(mContext, getResources().getString(R.string.netException));
                            UiThreadLoadGetDataToView(null);
                        } else {
                            MapGetCountRes mMapGetCountRes = JSONUtils.fromJson(json, new TypeToken<MapGetCountRes>() {
                            });

                            if (mMapGetCountRes == null) {
                                UiThreadLoadGetDataToView(null);
                            } else {
                                int status = mMapGetCountRes.getStatus();
                                mMapGetCountRes.getMsg();
                                // Status 0 with a result adds the rows. Any other status passes
                                // null, which shows the no-network panel.
                                switch (status) {
                                    case 0:
                                        if (mMapGetCountRes.getResult() != null) {
                                            ArrayList<House> houses = mMapGetCountRes.getResult();
                                            UiThreadLoadGetDataToView(houses);
                                        }
                                        break;
                                    default:
                                        UiThreadLoadGetDataToView(null);
                                        break;
                                }
                            }
                        }
                    } catch (IOException e) {
                        // If reading the body fails, the gate reopens and the pull animation ends
                        // on the UI thread.
                        e.printStackTrace();
                        mAbActivity.stopLoadAlertDialog(mContext);
                        isCanLoading = true;
                        runOnUiThread(secondhouseRefreshList::onRefreshComplete);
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
     * 在主线程中更新房源列表
     *
     * @param houses
     */
    private void UiThreadLoadGetDataToView(final ArrayList<House> houses) {
        // Runs on the main looper. Houses are added to the end of mHouseListData, so callers clear
        // it first when a reload should replace the rows. A null argument shows the no-network
        // panel.
        new Handler(mContext.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                noNetWork.setVisibility(View.GONE);
                bgLoading.setVisibility(View.GONE);

                if (houses != null) {
                    mHouseListData.addAll(houses);
                    if (adapter == null) {
                        adapter = new SecondHouseListAdapter(mContext);
                        actualListView.setAdapter(adapter);
                    }

                    if (TITLE_SELECTED_TAG == 0) {
                        listviewIndex = listviewIndex1;
                    } else if (TITLE_SELECTED_TAG == 1) {
                        listviewIndex = listviewIndex2;
                    } else if (TITLE_SELECTED_TAG == 2) {
                        listviewIndex = listviewIndex3;
                    }

                    // For example, page 1 with 10 rows moves the counter from 1 to 2. If page 2
                    // then returns 0 rows, the counter stays at 2 and the list is unchanged, so
                    // the next pull-up asks for page 2 again. Only an empty page 1 shows the empty
                    // notice.
                    if (listviewIndex == 1) {
                        if (houses.size() > 0) {
                            adapter.setListData(mHouseListData);
                            adapter.notifyDataSetChanged();
                            noData.setVisibility(View.GONE);
                            listviewIndex++;
                        } else {
                            noData.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (houses.size() > 0) {
                            adapter.setListData(mHouseListData);
                            adapter.notifyDataSetChanged();
                            noData.setVisibility(View.GONE);
                            listviewIndex++;
                        }
                    }

                    // The advanced counter is written back to the tab that was current when this
                    // reply was handled.
                    if (TITLE_SELECTED_TAG == 0) {
                        listviewIndex1 = listviewIndex;
                    } else if (TITLE_SELECTED_TAG == 1) {
                        listviewIndex2 = listviewIndex;
                    } else if (TITLE_SELECTED_TAG == 2) {
                        listviewIndex3 = listviewIndex;
                    }

                    secondhouseRefreshList.onRefreshComplete();
                } else {
                    noNetWork.setVisibility(View.VISIBLE);
                    secondhouseRefreshList.onRefreshComplete();
                }
            }
        }.sendEmptyMessage(0);
    }


    /**
     * Created in initMapLocation and stopped in onDestroy.
     */
    private LocationClient mLocClient;

    /**
     * Only the end of a move is handled. It stores the bounds, the centre as myPoint and the zoom,
     * clears the markers below level 15, and sends a map request. Every finished move, including
     * those started by moveToPoint, sends exactly one request.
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
            northeast = mapStatus.bound.northeast;
            southwest = mapStatus.bound.southwest;
            myPoint = new LatLng(mapStatus.target.latitude, mapStatus.target.longitude);
            zoom = mapStatus.zoom;
            if (zoom < 15) {
                mBaiduMap.clear();
            }
            setChangeMapData(zoom, southwest, northeast, myPoint);

        }
    }

    /**
     * 定位监听
     */
    public class MyLocationListener implements BDLocationListener {

        //接收位置信息
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Each fix only overwrites myPoint and does not move the map.
            myPoint = new LatLng(location.getLatitude(), location.getLongitude());
        }
    }

    private class MarkerClickListener implements BaiduMap.OnMarkerClickListener {
        @Override
        public boolean onMarkerClick(Marker marker) {
            // While a map request is in flight, taps are consumed and ignored.
            if (isLoading) {
                return true;
            }
            // A tap on a district bubble sets zoom to 17 before moving, so the map animates to the
            // bubble at estate level. The bubbles are removed, and the finished move then loads
            // the estates.
            if (zoom < 15) {
                zoom = 17;
                String latitude_y = marker.getExtraInfo().get("latitude_y").toString();
                String longitude_x = marker.getExtraInfo().get("longitude_x").toString();
                LatLng location = new LatLng(Double.valueOf(latitude_y), Double.valueOf(longitude_x));
                moveToPoint(location.latitude, location.longitude);
                mBaiduMap.clear();
            } else {
                try {
                    // At estate level a tap opens the estate details for the marker's domain_no.
                    String domain_no = marker.getExtraInfo().get("domain_no").toString();
                    mAbActivity.LogI("domain_no = " + domain_no);
                    Intent intent = new Intent(mContext, EstateDetailsInfoActivity.class);
                    intent.putExtra("domain_no", domain_no);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Returning true marks the tap as handled.
            return true;
        }
    }
}
