/*
 * Shows housing estates three ways, chosen from the bottom bar: a paged list filtered by area,
 * price, sort and extra options, a "nearby" list limited to a box around the last known point, and
 * a Baidu map of markers. TITLE_SELECTED_TAG picks the mode (0 list, 1 nearby, 2 map), and each
 * mode keeps an EstateContentNode of chosen filter rows; the two list modes also keep their own
 * EstateFindDataReq and page counter. Filter taps and pull gestures edit the current request,
 * reset its page and call loadDate, which sends one list or map request. OkHttp callbacks parse
 * the reply and post it to the main thread, which appends villages to the shared list or redraws
 * markers.
 */
package com.telrevex.housenice.activity.fragment.home.newhouse;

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
import ab.view.pulltorefresh.library.PullToRefreshListView;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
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
import android.widget.ImageButton;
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
import com.telrevex.housenice.activity.fragment.home.condotour.CondoTuorListActivity;
import com.telrevex.housenice.activity.fragment.home.housingestate.EstateDetailsInfoActivity;
import com.telrevex.housenice.activity.fragment.home.housingestate.EstateListFilterMoreActivity;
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

public class NewHouseListActivity extends AppCompatActivity {
    // 更多筛选页面返回的结果码
    public static final int VILLAGE_RESULT_OK = 1003;

    /**
     * Pull-to-refresh wrapper around the village list; the inner ListView it hosts is kept in
     * actualListView and is the view that receives the adapters.
     */
    @InjectView(R.id.data_refresh_list)
    PullToRefreshListView newHouseList;
    @InjectView(R.id.etNewHouseSearch)
    EditText etNewHouseSearch;
    @InjectView(R.id.tvRentHouseTitle)
    TextView tvNewHouseTitle;
    @InjectView(R.id.imgBtnBack)
    ImageButton imgBtnBack;
    @InjectView(R.id.imgBtnList)
    ImageButton imgBtnList;
    @InjectView(R.id.imgBtnMap)
    ImageButton imgBtnMap;

    @InjectView(R.id.bgLoading)
    LinearLayout bgLoading;
    // 顶部过滤条件
    @InjectView(R.id.house_content_text_one)
    CheckBox radioDrugOne;
    @InjectView(R.id.house_content_text_two)
    CheckBox radioDrugTwo;
    @InjectView(R.id.house_content_text_three)
    CheckBox radioDrugThree;
    @InjectView(R.id.house_content_text_four)
    CheckBox radioDrugFour;
    // 顶部过滤条件容器
    @InjectView(R.id.house_content_frame)
    LinearLayout houseFrame;
    @InjectView(R.id.house_content_llContainer)
    LinearLayout houseContentLlContainer;

    @InjectView(R.id.house_footer_text_layout_two_listview1)
    ListView listViewLeft;
    @InjectView(R.id.house_footer_text_layout_two_listview2)
    ListView listViewRight;
    @InjectView(R.id.house_footer_text_layout_twoc)
    LinearLayout houseFooter;
    private View footerParent; // lvPrice的FooterView
    /**
     * Search keyword from the launching intent; it is shown in the search box and copied into the
     * all-estates request before the first load, and keeps its initial value when the intent has
     * no extras.
     */
    private String dname = "";

    @InjectView(R.id.bottom_title1)
    DrawableCenterButton bottomTitle1;
    @InjectView(R.id.bottom_title2)
    DrawableCenterButton bottomTitle2;
    @InjectView(R.id.bottom_title3)
    DrawableCenterButton bottomTitle3;
    @InjectView(R.id.bottom_title4)
    DrawableCenterButton bottomTitle4;
    @InjectView(R.id.bottom_title5)
    DrawableCenterButton bottomTitle5;

    @InjectView(R.id.noData)
    LinearLayout noData;
    @InjectView(R.id.noNetWork)
    LinearLayout noNetWork;

    // 列表分页页码
    private int listviewIndex = 1;
    /**
     * Next page to request for the all-estates tab; listviewIndex2 is the same for the nearby tab,
     * and listviewIndex only carries the active counter while a page is merged. Each starts at 1
     * and goes back to 1 whenever a filter changes.
     */
    private int listviewIndex1 = 1;
    private int listviewIndex2 = 1;
    /**
     * Number (1 to 4) of the top filter button whose panel was opened last, or -1 before any;
     * tapping the same button while its panel shows closes the panel instead of reopening it.
     */
    private int indexOpen = -1;
    // 标示选中的菜单是哪个
    private int TITLE_SELECTED_TAG = 0;


    // 获取MapView对象
    @InjectView(R.id.data_map_peripheral_mapview)
    MapView mMapView;
    /**
     * Taken from mMapView by whichever of initMap and initMapLocation runs first, so the two can
     * run in either order.
     */
    private BaiduMap mBaiduMap;
    private Context mContext;
    /**
     * Villages shown in the list, built up page by page; tab switches and pull-down replace it
     * with a new list, filter changes clear it, and the adapter receives it again whenever a
     * non-empty page arrives.
     */
    private ArrayList<Village> mVillageListData;
    private EstateListAdapter adapter;
    private AbActivity mAbActivity;

    /**
     * After parsing, index 0 holds the "不限" entry that stands for no area limit, followed by the
     * city's areas.
     */
    private ArrayList<CityNode> mAreaNodes = null;// 区域全部集合
    private ArrayList<CityNode> mDicNodes = null;// 区域内板块集合

    //Listview
    private ListView actualListView;

    //小区
    private EstateFindDataReq mAllEstateFindDataReq;
    private EstateFindDataReq mMapEstateFindDataReq;
    private EstateFindDataReq mNearEstateFindDataReq;
    //地图
    private MapFindDataReq mMapFindDataReq;

    // 各标签页的筛选状态
    private EstateContentNode allEstateContentNode = null;
    /**
     * Per-tab memory of selected rows (area, distance, price, sort), read back by setTabStatue and
     * the panel builders so check marks survive tab switches and returning to this screen.
     */
    private EstateContentNode nearEstateContentNode = null;
    private EstateContentNode mapEstateContentNode = null;

    /**
     * Working copies of the current tab's stored indices, refreshed from its EstateContentNode
     * before a panel or check mark is drawn. areaIndex is the selected sub-area row and is shared
     * by all tabs; area_no is the last sub-area code chosen.
     */
    private int cityIndex = 0;
    private String area_no = "";
    private int areaIndex = 0;
    private int saleAvgIndex = 0;
    private int sortIndex = 0;
    // 附近距离索引
    private int nearIndex = 0;

    /**
     * Corners of the visible map, refreshed each time a map move finishes and sent as the search
     * box in map mode at zoom 15 or more.
     */
    private LatLng northeast = null;
    private LatLng southwest = null;
    /**
     * Latest location reading or map centre, whichever arrived last; stays null until one of them
     * arrives.
     */
    private LatLng myPoint = null;

    /**
     * False until getEstateHouseList opens it for the first load, so pull gestures before that do
     * nothing.
     */
    private boolean isCanLoading = false;

    /**
     * Marker taps are ignored while this is true.
     */
    private boolean isLoading = false;

    private boolean isNeedLoading = false;

    /**
     * Map zoom level. Below 15 the map request sends no box and markers use the city-style layout;
     * at 15 and above it sends the visible corners and draws estate markers.
     */
    private double zoom = 11;

    /**
     * Counter sent with every map request and returned in the reply; a reply whose stamp no longer
     * matches is dropped. For example, if two moves send stamps 4 and 5 and the reply to 4 arrives
     * after 5 was sent, "4" differs from "5" and no markers are drawn for it.
     */
    private int stamp = 0;
    /**
     * Incremented for each list request; a callback whose captured id is older returns at once, so
     * after a tab switch the reply meant for the previous tab cannot reach the shared list.
     */
    private int listRequestId = 0;

    /**
     * Builds the screen in a fixed order: layout, view injection, then requests and per-tab state,
     * then panels, map, location and the first list load, because loadDate and the filter handlers
     * read the requests created here. When getIntent returns null only the layout, injection and
     * window flag are applied and nothing is loaded.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_newhouse_list);

        ActivityManager mam = ActivityManager.getInstance();
        // Registers this activity with the shared ActivityManager instance before any other setup.
        mam.pushOneActivity(this);

        ButterKnife.inject(this);

        mContext = this;
        // 设置状态栏透明
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Helper used for preferences, the connectivity check, request building, logging, toasts
        // and the loading dialog throughout this screen.
        mAbActivity = new AbActivity(mContext);

        Intent intent = getIntent();
        if (intent == null) {
            Log.e("NewHouseListActivity", "intent is null");
        } else {
            // 获取caller中的值
            if(intent != null && intent.getExtras() != null) {
                // The same value is later copied into the all-estates request's dname, so it
                // filters the first list load.
                dname = intent.getStringExtra("keywords");
                etNewHouseSearch.setText(dname);
            }

            //小区
            allEstateContentNode = new EstateContentNode();
            nearEstateContentNode = new EstateContentNode();
            mapEstateContentNode = new EstateContentNode();

            mAllEstateFindDataReq = new EstateFindDataReq();
            mNearEstateFindDataReq = new EstateFindDataReq();

            // Each list request asks for ten villages; the page number is filled in by loadDate
            // just before sending.
            mAllEstateFindDataReq.setPageSize("10");
            mNearEstateFindDataReq.setPageSize("10");

            mMapEstateFindDataReq = new EstateFindDataReq();

            //地图
            mMapFindDataReq = new MapFindDataReq();

            radioDrugOne.setText("区域");
            radioDrugTwo.setText("均价");
            radioDrugThree.setText("排序");
            radioDrugFour.setText("更多");

            // setCompoundDrawables draws nothing for a drawable without bounds, so the selector's
            // bounds are set to its minimum size first.
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.tab_condo_tour_selector);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            bottomTitle4.setCompoundDrawables(null, null, drawable, null);

            // The screen opens in list mode; the map view only becomes visible when the map tab is
            // chosen.
            mMapView.setVisibility(View.GONE);
            newHouseList.setVisibility(View.VISIBLE);

            // 取出储存的值
            mAreaNodes = new ArrayList<CityNode>();
            try {
                // City data cached under FNConfig.KEY_CITY_DATA is parsed at once; when none is
                // cached it is fetched for "西安市" and parsed when the reply arrives, so until then
                // mAreaNodes is the empty list created above. Any exception here is only printed.
                String cityList = mAbActivity.abSharedPreferences.getString(FNConfig.KEY_CITY_DATA, "");
                if (cityList.equals("")) {
                    getSmallCodeFindData("西安市");
                } else {
                    getFromJsonParme(cityList);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The price footer must exist before the filter listeners add and remove it; the list
            // load comes last, after every request and view it reads is set up.
            intiListViewFooter();
            initFilterListeners();
            initMap();
            initMapLocation();
            getEstateHouseList();
        }
    }

    /**
     * Turns the cached or fetched city JSON into mAreaNodes. Only the first city in the result is
     * used: its areas become the list and the city node itself, with its children emptied and its
     * name set to "不限", is put in front as the no-limit row. For example, a city with areas A and
     * B gives [不限, A, B]. An empty result makes nodes.get(0) throw.
     */
    private void getFromJsonParme(String json) {
        // An empty string for "childs" would not parse as a list, so it is rewritten as an empty
        // array before Gson runs.
        json = json.replaceAll("\"childs\":\"\"", "\"childs\":[]");
        GetCityRes mGetCityRes = JSONUtils.fromJson(json,
                new TypeToken<GetCityRes>() {
                });
        ArrayList<CityNode> nodes = mGetCityRes.getResult();
        // The area list is taken before the city node's children are replaced below, so replacing
        // them does not empty mAreaNodes.
        mAreaNodes = nodes.get(0).getChilds();

        CityNode node = nodes.get(0);
        ArrayList<CityNode> child = new ArrayList<CityNode>();
        node.setChilds(child);
        node.setArea_name("不限");
        mAreaNodes.add(0, node);
    }

    // 获取城区片区数据
    public void getSmallCodeFindData(String name) throws Exception {
        // Offline, only a toast is shown and nothing is fetched, leaving the area panel empty for
        // now.
        if (!mAbActivity.mNetword.isNetworkConnected()) {
            Toast.makeText(mContext, getResources().getString(R.string.noNetworks),
                    Toast.LENGTH_SHORT
            ).show();
        } else {
            mAbActivity.LogI("2003.1获取城区片区 上传");
            // The city name is sent as the single form field "name".
            RequestBody formBody = new FormEncodingBuilder().add("name", name)
                    .build();
            Request request = mAbActivity.changeRequest(
                    NetworkManager.Uri_SmallCode_findData, formBody);
            // A failure only logs and shows a toast; mAreaNodes stays as it was.
            OkHttpUtil.enqueue(request, new Callback() {
                @Override
                public void onFailure(Request request, IOException e) {
                    mAbActivity.LogI("2003.1获取城区片区 失败  =  " + e);
                    mAbActivity.showToastFailure(mContext, e.toString());
                }

                @Override
                public void onResponse(Response response) throws IOException {
                    try {
                        String json = response.body().string();
                        mAbActivity.LogI("2003.1获取城区片区 成功  =  " + AbStrUtil.decodeUnicode(json));
                        // Parsed on the UI thread, which reads mAreaNodes. The raw response is
                        // cached once it parses, so later launches read it from preferences
                        // without fetching again.
                        runOnUiThread(() -> mAbActivity.parseAndCacheCityData(json, () -> getFromJsonParme(json)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }


    /**
     * Builds the custom price-range footer once and attaches it to the left panel. The area and
     * sort handlers remove it and the average-price handler adds it back, so it only shows under
     * the price list.
     */
    private void intiListViewFooter() {
        footerParent = LayoutInflater.from(mContext).
                inflate(R.layout.home_house_select_footer_lvprice, null);
        final EditText etPriceFrom = (EditText) footerParent.findViewById(R.id.house_sale_fragment_price_from);
        final EditText etPriceTo = (EditText) footerParent.findViewById(R.id.house_sale_fragment_price_to);

        TextView tvUnit = (TextView) footerParent.findViewById(R.id.house_rent_fragment_tvUnit);
        tvUnit.setText("元");

        Button btnSubmit = (Button) footerParent.findViewById(R.id.house_sale_fragment_price_btnSubmit);
        // Added before any adapter is set on listViewLeft, which older ListView versions require
        // for footers.
        listViewLeft.addFooterView(footerParent);

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // The submit closes the panel itself; loadDate below hides it as well.
                listViewLeft.setVisibility(View.GONE);
                houseFrame.setVisibility(View.GONE);
                // The price range is typed in yuan and sent in thousands, using integer division.
                // For example, 12500 and 30000 become "12" and "30", giving "12b30". A blank side
                // stays empty, so leaving "from" blank gives "b30". Text that is not a whole
                // number, or too large for one, is refused with a toast.
                String price_from = etPriceFrom.getText().toString().trim();
                String price_to = etPriceTo.getText().toString().trim();
                try {
                    if (!AbStrUtil.isEmpty(price_from)) {
                        price_from = String.valueOf(Integer
                                .parseInt(price_from) / 1000);
                    }
                    if (!AbStrUtil.isEmpty(price_to)) {
                        price_to = String.valueOf(Integer.parseInt(price_to) / 1000);
                    }
                } catch (NumberFormatException e) {
                    mAbActivity.showToast(mContext, "价格输入有误");
                    return;
                }
                // Only the two list tabs store the range; on the map tab the list is still cleared
                // and loadDate sends a map request with no price.
                if (TITLE_SELECTED_TAG == 0) {
                    mAllEstateFindDataReq.setB(price_from + "b" + price_to);
                    listviewIndex1 = 1;
                } else if (TITLE_SELECTED_TAG == 1) {
                    mNearEstateFindDataReq.setB(price_from + "b" + price_to);
                    listviewIndex2 = 1;
                }
                // The list is cleared before the reload so page 1 replaces the old rows rather
                // than adding to them.
                mVillageListData.clear();
                mAbActivity.startLoadAlertDialog(mContext, "", "数据加载中");
                setRestAnimation();
                loadDate();
            }
        });
    }

    // 顶部筛选按钮点击事件
    private void initFilterListeners() {
        // 地理位置
        radioDrugOne.setOnClickListener(new View.OnClickListener() {
            // Area or distance button. If a panel is showing and it is this one, the panel closes
            // and the check mark is restored from the stored index; if another panel is showing,
            // or none, this one opens. The nearby tab then fills the left column with distances
            // and hides the right one; the other tabs show the area list.
            public void onClick(View arg0) {
                if (noData.getVisibility() == View.VISIBLE) {
                    noData.setVisibility(View.GONE);
                }
                if (listViewLeft.getVisibility() == View.VISIBLE) {
                    if (indexOpen == 1) {
                        // Opening a panel hid noData, so closing it shows noData again when the
                        // list is empty, except on the map tab where no list is shown.
                        if (mVillageListData == null
                                || (mVillageListData.size() == 0 && TITLE_SELECTED_TAG != 2)) {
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

                        // Row 0 means no limit, so the button stays checked only for a later row;
                        // the nearby tab checks its distance index and the others their area
                        // index.
                        if ((TITLE_SELECTED_TAG == 1 ? nearIndex : cityIndex) > 0) {
                            radioDrugOne.setChecked(true);
                        } else {
                            radioDrugOne.setChecked(false);
                        }
                    } else {
                        // The other two panel buttons are unchecked because their panel is
                        // replaced; the "more" button is left alone since it opens a separate
                        // screen.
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

                // The price footer belongs only to the average-price panel.
                if (listViewLeft.getFooterViewsCount() > 0) {
                    listViewLeft.removeFooterView(footerParent);
                }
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

        // 均价
        radioDrugTwo.setOnClickListener(new View.OnClickListener() {
            // Average-price button, with the same open, switch and close behaviour as the area
            // button. Its panel is a single column, so the right list is always hidden, and the
            // map tab also clears noData because no list is shown there.
            public void onClick(View arg0) {
                if (noData.getVisibility() == View.VISIBLE || TITLE_SELECTED_TAG == 2) {
                    noData.setVisibility(View.GONE);
                }
                if (listViewLeft.getVisibility() == View.VISIBLE) {
                    if (indexOpen == 2) {
                        // && binds tighter than ||, so this tests the same condition as the other
                        // buttons.
                        if (mVillageListData == null
                                || (mVillageListData.size() == 0) && TITLE_SELECTED_TAG != 2) {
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

                // 选中价格项时，添加listView的脚布
                if (listViewLeft.getFooterViewsCount() == 0) {
                    // Added back here because the area and sort panels remove it; the count check
                    // keeps it from being added twice.
                    listViewLeft.addFooterView(footerParent);
                }
                listViewRight.setVisibility(View.GONE);
                initAvgPriceSpinner();
            }
        });

        //排序
        radioDrugThree.setOnClickListener(new View.OnClickListener() {
            // Sort button, with the same toggling as the others; its single-column list is built
            // by initVillageSort.
            public void onClick(View arg0) {
                if (noData.getVisibility() == View.VISIBLE || TITLE_SELECTED_TAG == 2) {
                    noData.setVisibility(View.GONE);
                }
                if (listViewLeft.getVisibility() == View.VISIBLE) {
                    if (indexOpen == 3) {
                        if (mVillageListData == null
                                || (mVillageListData.size() == 0 && TITLE_SELECTED_TAG != 2)) {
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
                if (listViewLeft.getFooterViewsCount() > 0) {
                    listViewLeft.removeFooterView(footerParent);
                }
                initVillageSort();
            }
        });

        //更多
        radioDrugFour.setOnClickListener(new View.OnClickListener() {
            // More button: closes any panel and opens EstateListFilterMoreActivity with the
            // current list tab's request; the map tab sends no request. The edited result comes
            // back through onActivityResult.
            public void onClick(View arg0) {
                if (noData.getVisibility() == View.VISIBLE || TITLE_SELECTED_TAG == 2) {
                    noData.setVisibility(View.GONE);
                }
                if (mVillageListData == null
                        || (mVillageListData.size() == 0 && TITLE_SELECTED_TAG != 2)) {
                    noData.setVisibility(View.VISIBLE);
                }

                indexOpen = 4;
                listViewLeft.setVisibility(View.GONE);
                listViewRight.setVisibility(View.GONE);
                houseFooter.setVisibility(View.GONE);
                houseFrame.setVisibility(View.GONE);
                Intent intent = new Intent(mContext, EstateListFilterMoreActivity.class);
                Bundle bundle = new Bundle();

                if (TITLE_SELECTED_TAG == 0) {
                    // The request goes over as a Serializable; the screen returns an edited copy
                    // that replaces this object in onActivityResult rather than changing it in
                    // place.
                    bundle.putSerializable("EstateFindDataReq", mAllEstateFindDataReq);
                } else if (TITLE_SELECTED_TAG == 1) {
                    bundle.putSerializable("EstateFindDataReq", mNearEstateFindDataReq);
                }
                intent.putExtras(bundle);
                startActivityForResult(intent, VILLAGE_RESULT_OK);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the result code is checked, against VILLAGE_RESULT_OK (1003), which is also the
        // request code used to start the filter screen; the result must carry extras. The returned
        // request replaces the current list tab's one and its page goes back to 1; on the map tab
        // only the list is cleared and loadDate sends a map request. onResume, which runs after
        // this, then syncs the "more" check mark through setFourState.
        super.onActivityResult(requestCode, resultCode, data);
        // 更多筛选返回
        if (resultCode == VILLAGE_RESULT_OK) {
            if (data != null && data.getExtras() != null) {
                setRestAnimation();
                if (TITLE_SELECTED_TAG == 0) {
                    mAbActivity.startLoadAlertDialog(mContext, "", "数据加载中");
                    mAllEstateFindDataReq = (EstateFindDataReq) data.getExtras().getSerializable("EstateFindDataReq");
                    listviewIndex1 = 1;
                    // A non-zero backListIndex checks the button here; unchecking it for zero is
                    // left to setFourState.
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
                mVillageListData.clear();
                loadDate();
            }
        }
    }

    /**
     * Fills the left column with distance rows from two parallel string arrays, so
     * house_distance_code needs at least as many entries as house_distance. The row matching the
     * stored nearIndex is checked. A tap stores the row, turns it into a search box around
     * myPoint, resets the nearby page and reloads; the tap handler uses the row's position, not
     * its code.
     */
    private void initDistance() {
        List<String> distance = AbStrUtil.arrayToList(getResources().getStringArray(R.array.house_distance));
        List<String> distanceCode = AbStrUtil.arrayToList(getResources().getStringArray(R.array.house_distance_code));
        final ArrayList<SpannerItemEntity> distanceList = new ArrayList<>();
        for (int i = 0; i < distance.size(); i++) {
            SpannerItemEntity t = new SpannerItemEntity();
            t.setName(distance.get(i));
            t.setCode(distanceCode.get(i));
            t.setChanged(false);
            distanceList.add(t);
        }
        final SelectInputAdapter mInputAdapter = new SelectInputAdapter(distanceList, mContext);

        if (TITLE_SELECTED_TAG == 1) {
            nearIndex = nearEstateContentNode.getNearIndex();
        }

        // An index past the end of the distance array would throw here.
        if (nearIndex >= 0) {
            distanceList.get(nearIndex).setChanged(true);
        }
        listViewLeft.setAdapter(mInputAdapter);
        listViewLeft.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                if (position == 0) {
                    radioDrugOne.setChecked(false);
                } else {
                    radioDrugOne.setChecked(true);
                }
                nearEstateContentNode.setNearIndex(position);
                ArrayList<SpannerItemEntity> list = mInputAdapter
                        .getAllEntity();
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
                listviewIndex2 = 1;
                nearEstateContentNode.setNearIndex(position);
                // Position 0 ("no limit"), or no known position yet, clears the box so the search
                // is not restricted by distance. Positions 1, 2 and 3 use radii of 1000, 1500 and
                // 2000 metres, and any other position falls back to 2000.
                if (position == 0 || myPoint == null) {
                    mNearEstateFindDataReq.setZoom("");
                } else {
                    double newLong;
                    double newLat;
                    int distance = 2000;
                    if (position == 1) {
                        distance = 1000;
                    } else if (position == 2) {
                        distance = 1500;
                    } else if (position == 3) {
                        distance = 2000;
                    }
                    // The radius is converted to degrees at about 111 km per degree; for example,
                    // 1000 m gives 1 / 111 ≈ 0.009. Longitude degrees shrink by the cosine of the
                    // latitude. The box is built around myPoint, set by a location fix or map move.
                    newLat = ((double) distance / 1000.0 / 111.0);
                    // For example, at latitude 60° the cosine is 0.5, so 1000 m becomes 1 / (111 ×
                    // 0.5) ≈ 0.018 degrees of longitude, twice the latitude span.
                    newLong = Math.abs(((double) distance / 1000.0 / (111.0 * Math
                            .cos(Math.toRadians(myPoint.latitude)))));

                    southwest = new LatLng(myPoint.latitude - newLat,
                            myPoint.longitude - newLong);
                    northeast = new LatLng(myPoint.latitude + newLat,
                            myPoint.longitude + newLong);

                    // The box is sent as "swLng_swLat;neLng_neLat". For myPoint at latitude 30,
                    // longitude 120 and 1000 m this is about "119.9896_29.991;120.0104_30.009".
                    mNearEstateFindDataReq.setZoom(southwest.longitude + "_"
                            + southwest.latitude + ";" + northeast.longitude
                            + "_" + northeast.latitude);
                }

                setRestAnimation();
                loadDate();
            }
        });
    }

    // 获取list
    private void getEstateHouseList() {
        //can load
        newHouseList.setMode(PullToRefreshBase.Mode.BOTH);
        // can click
        newHouseList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // Item positions count the refresh header as row 0, hence the shift by one when
            // reading the adapter; taps on an empty list do nothing. Only the village's domain_no
            // is passed to the detail screen.
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mVillageListData != null && mVillageListData.size() > 0) {
                    Intent intent = new Intent(mContext, EstateDetailsInfoActivity.class);
                    intent.putExtra("domain_no", ((Village) adapter.getItem(position - 1)).getDomain_no());
                    startActivity(intent);
                }
            }
        });

        //set pullTorefresh
        newHouseList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            // Pull-down stamps the time label, replays the row animation and, if no list request
            // is pending, starts over at page 1 with a fresh list.
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = "刷新时间："
                        + AbDateUtil.getCurrentDate(AbDateUtil.dateFormatHMS);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                setRestAnimation();
                if (isCanLoading) {
                    // A new list object is created rather than cleared; the adapter keeps showing
                    // the old rows until the first page arrives and setListData passes it the new
                    // list.
                    mVillageListData = new ArrayList<>();
                if (TITLE_SELECTED_TAG == 0) {
                    listviewIndex1 = 1;
                }  else if (TITLE_SELECTED_TAG == 1) {
                    listviewIndex2 = 1;
                }
                loadDate();
                }
            }
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = "最后加载时间："
                        + AbDateUtil.getCurrentDate(AbDateUtil.dateFormatHMS);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                // Pull-up asks for the tab's stored next page and appends it; while a request is
                // still pending the gesture does nothing.
                if (isCanLoading) {
                    loadDate();
                }

            }
        });
        // Sets up the pull-to-refresh list in both directions and sends the first page of the
        // current tab. The adapter is attached after the request is sent, but the reply is posted
        // to the main thread and so runs after this setup; the reply handler also creates an
        // adapter if none exists.
        actualListView = newHouseList.getRefreshableView();

        mAbActivity.startLoadAlertDialog(mContext, "", "数据加载中");
        mVillageListData = new ArrayList<>();

        if(TITLE_SELECTED_TAG == 0) {
            // Only the all-estates request takes the intent keyword; the nearby tab searches
            // without it.
            mAllEstateFindDataReq.setDname(dname);
            listviewIndex1 = 1;
        }
        // Opened here because isCanLoading starts false and loadDate sends nothing while it is
        // closed.
        isCanLoading = true;
        loadDate();
        if(adapter == null) {
            adapter = new EstateListAdapter(mContext);
            actualListView.setAdapter(adapter);
        }
        // The list shows through a swing-in wrapper around the adapter; setRestAnimation installs
        // a new wrapper whenever the rows should animate again.
        setRightAdapterAnimation();
    }

    // 重置列表动画
    private void setRestAnimation() {
        // Puts a fresh swing-in wrapper around the same EstateListAdapter and resets it, so rows
        // already on screen animate again after a filter change or refresh.
        AnimationAdapter animAdapter = new SwingRightInAnimationAdapter(adapter);
        animAdapter.setAbsListView(actualListView);
        actualListView.setAdapter(animAdapter);
        animAdapter.reset();
    }

    // 设置列表动画
    private void setRightAdapterAnimation() {
        AnimationAdapter animAdapter = new SwingRightInAnimationAdapter(adapter);
        animAdapter.setAbsListView(actualListView);
        actualListView.setAdapter(animAdapter);
    }

    /**
     * Closes any open panel, then, if no list request is pending, sends the request for the
     * current TITLE_SELECTED_TAG: the list tabs with their stored page number, the map tab with
     * the visible box or, below zoom 15, no box. Exceptions from building either request are only
     * printed.
     */
    private void loadDate() {
        try {
            listViewLeft.setVisibility(View.GONE);
            listViewRight.setVisibility(View.GONE);
            houseFrame.setVisibility(View.GONE);
            // isCanLoading acts as a one-request gate. It is cleared here and set back by the
            // request callbacks, so a call made while a list request is still pending does
            // nothing, except that a tab switch supersedes the pending request.
            if (isCanLoading) {
                isCanLoading =false;
                if (TITLE_SELECTED_TAG == 0) {
                    // Page numbers go as strings, e.g. "1" for the first page; the counter only
                    // advances when a non-empty page comes back.
                    mAllEstateFindDataReq.setPg("" + listviewIndex1);
                    houseFindData(mAllEstateFindDataReq);
                } else if (TITLE_SELECTED_TAG == 1) {
                    mNearEstateFindDataReq.setPg("" + listviewIndex2);
                    houseFindData(mNearEstateFindDataReq);
                } else if (TITLE_SELECTED_TAG == 2) {
                    // Zoomed out, the map request covers the whole area instead of the visible
                    // box, and the reply is drawn as city-style markers.
                    if (zoom < 15.0) {
                        mMapFindDataReq.setZoom("");
                    } else {
                        mMapFindDataReq.setZoom(southwest.longitude + "_" + southwest.latitude
                                + ";" + northeast.longitude + "_" + northeast.latitude);

                    }
                    mMapFindDataReq.setType("2");
                    stamp = stamp + 1;
                    mMapFindDataReq.setStamp("" + stamp);
                    mapFindData(mMapFindDataReq);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

//================================顶部按钮事件==============================================

    //搜索框
    @OnClick(R.id.etNewHouseSearch)
    void eatateSearch() {
        // Tapping the search box opens the search screen instead of editing text here.
        Intent intent = new Intent(mContext, SearchHouseActivity.class);
        intent.putExtra("trade_type", "110");
        startActivity(intent);
    }

    // 返回
    @OnClick(R.id.imgBtnBack)
    void back() {
        finish();
    }

    //显示地图
    @OnClick(R.id.imgBtnMap)
    void showMap() {
        // Opens the separate map-search screen; the map tab inside this screen is a different
        // view, reached from the bottom bar.
        startActivity(new Intent(mContext, MapSearchHouseActivity.class));
    }

    //=================================地图信息 start======================================

    @Override
    protected void onPause() {
        // The MapView is paused and resumed along with the activity; the null checks matter
        // because onDestroy sets it to null.
        if (mMapView != null) {
            mMapView.onPause();
        }

        super.onPause();
    }

    /**
     * Re-syncs the filter check marks for the current tab whenever the screen returns to the
     * front, for example after the filter screen closes.
     */
    @Override
    protected void onResume() {
        // initialize title tab
        if (mMapView != null) {
            mMapView.onResume();
        }
        // 设置tab点击颜色
        if (TITLE_SELECTED_TAG == 0) {
            setTabStatue(allEstateContentNode);
        } else if (TITLE_SELECTED_TAG == 1) {
            setTabStatue(nearEstateContentNode);
        } else if (TITLE_SELECTED_TAG == 2) {
            setTabStatue(mapEstateContentNode);
        }
        // 设置四级的button
        setFourState();
        super.onResume();
    }

    // 设置四级的button
    public void setFourState() {
        // Checks the "more" button when the current list tab's request has a non-zero
        // backListIndex and unchecks it otherwise; on the map tab the button is hidden and left
        // unchanged.
        if (TITLE_SELECTED_TAG == 0) {
            int backListIndex = mAllEstateFindDataReq.getBackListIndex();
            if (backListIndex != 0) {
                radioDrugFour.setChecked(true);
            } else {
                radioDrugFour.setChecked(false);
            }
        } else if (TITLE_SELECTED_TAG == 1) {
            int backListIndex = mNearEstateFindDataReq
                    .getBackListIndex();
            if (backListIndex != 0) {
                radioDrugFour.setChecked(true);
            } else {
                radioDrugFour.setChecked(false);
            }
        }
    }

    /**
     * Stops location updates first so the listener stops writing myPoint, then switches off the
     * location layer and destroys the map view, clearing the field so later null checks skip it.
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

    // 百度地图
    private LocationClient mLocClient;

    // 全部
    @OnClick(R.id.bottom_title1)
    void onAllNewHouses() {
        // Switches to the all-estates tab. A new empty list goes to the adapter at once so the
        // previous tab's rows disappear before the reload; all four filter buttons are shown
        // again, and the tab's keyword returns to the search box.
        setFourState();
        mVillageListData = new ArrayList<>();
        adapter.setListData(mVillageListData);
        radioDrugOne.setText("区域");
        radioDrugThree.setVisibility(View.VISIBLE);
        radioDrugFour.setVisibility(View.VISIBLE);
        radioDrugTwo.setVisibility(View.VISIBLE);
        radioDrugOne.setVisibility(View.VISIBLE);

        TITLE_SELECTED_TAG = 0;
        listviewIndex1 = 1;
        setTabStatue(allEstateContentNode);
        etNewHouseSearch.setVisibility(View.VISIBLE);
        tvNewHouseTitle.setVisibility(View.GONE);
        // The box shows the keyword stored in the request, which starts as the intent's keyword.
        etNewHouseSearch.setText(mAllEstateFindDataReq.getDname());
        mMapView.setVisibility(View.GONE);
        newHouseList.setVisibility(View.VISIBLE);
        bgLoading.setVisibility(View.VISIBLE);
        listviewIndex1 = 1;
        listViewLeft.setVisibility(View.GONE);
        listViewRight.setVisibility(View.GONE);
        houseFooter.setVisibility(View.GONE);
        houseFrame.setVisibility(View.GONE);
        mAbActivity.startLoadAlertDialog(mContext, "", "数据加载中...");
        // The gate is forced open so this load goes out even while another tab's list request is
        // pending; listRequestId then makes the older reply return without effect.
        isCanLoading = true;
        loadDate();
    }

    @OnClick(R.id.bottom_title4)
    void condoTour() {
        startActivity(new Intent(mContext, CondoTuorListActivity.class));
    }

    @OnClick(R.id.bottom_title5)
    void me() {
        startActivity(new Intent(mContext, MyActivity.class));
    }

    // 附近
    @OnClick(R.id.bottom_title2)
    void onNearNewHouses() {
        // Switches to the nearby tab: the search box gives way to the title, the first button
        // becomes "附近", and a fresh empty list replaces the rows before page 1 is loaded with the
        // nearby request, forcing the gate open as the all-estates tab does.
        setFourState();

        mVillageListData = new ArrayList<>();
        adapter.setListData(mVillageListData);

        radioDrugOne.setText("附近");
        radioDrugThree.setVisibility(View.VISIBLE);
        radioDrugFour.setVisibility(View.VISIBLE);
        radioDrugTwo.setVisibility(View.VISIBLE);
        radioDrugOne.setVisibility(View.VISIBLE);

        TITLE_SELECTED_TAG = 1;
        listviewIndex2 = 1;
        etNewHouseSearch.setVisibility(View.GONE);
        tvNewHouseTitle.setVisibility(View.VISIBLE);
        setTabStatue(nearEstateContentNode);
        // 列表
        mMapView.setVisibility(View.GONE);
        newHouseList.setVisibility(View.VISIBLE);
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
     * Copies the tab's stored indices into the working fields and checks each button whose row is
     * not the first. On the nearby tab the distance index decides the first button, overriding the
     * area index; for example cityIndex 2 with nearIndex 0 leaves it unchecked.
     */
    private void setTabStatue(EstateContentNode mEstateContentNode) {
        cityIndex = mEstateContentNode.getCityIndex();
        if (cityIndex == 0) {
            radioDrugOne.setChecked(false);
        } else {
            radioDrugOne.setChecked(true);
        }
        if (TITLE_SELECTED_TAG == 1) {
            nearIndex = mEstateContentNode.getNearIndex();
            if (nearIndex == 0) {
                radioDrugOne.setChecked(false);
            } else {
                radioDrugOne.setChecked(true);
            }
        }
        saleAvgIndex = mEstateContentNode.getSaleAvgIndex();
        if (saleAvgIndex == 0) {
            radioDrugTwo.setChecked(false);
        } else {
            radioDrugTwo.setChecked(true);
        }
        sortIndex = mEstateContentNode.getSortIndex();
        if (sortIndex == 0) {
            radioDrugThree.setChecked(false);
        } else {
            radioDrugThree.setChecked(true);
        }
    }

    /**
     * Starts a Baidu location client that reports every 5000 ms in bd09ll coordinates, the system
     * the map uses; MyLocationListener only stores each reading in myPoint. It keeps running in
     * all tabs until onDestroy stops it.
     */
    private void initMapLocation() {
        if (mBaiduMap == null) {
            mBaiduMap = mMapView.getMap();
        }
        mLocClient = new LocationClient(mContext);
        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        // 定位初始化
        MyLocationListener mMyLocationListener = new MyLocationListener();
        mLocClient.registerLocationListener(mMyLocationListener);
        LocationClientOption option = new LocationClientOption();
        // 打开gps
        option.setOpenGps(true);
        option.setAddrType("all");
        option.setCoorType("bd09ll");
        // 每5秒定位一次
        option.setScanSpan(5000);
        mLocClient.setLocOption(option);
        mLocClient.start();
    }

    // 地图
    @OnClick(R.id.bottom_title3)
    void onMapNewHouses() {

        // Switches to the map tab: only the area button stays, the list and no-data views hide,
        // and the map animates to zoom 17 around a fixed point. No request is sent here; the
        // status-change listener calls setChangeMapData when the move ends, which loads the
        // markers.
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
        etNewHouseSearch.setVisibility(View.GONE);
        tvNewHouseTitle.setVisibility(View.VISIBLE);
        setTabStatue(mapEstateContentNode);
        listViewLeft.setVisibility(View.GONE);
        listViewRight.setVisibility(View.GONE);
        houseFooter.setVisibility(View.GONE);
        houseFrame.setVisibility(View.GONE);
        mMapView.setVisibility(View.VISIBLE);
        newHouseList.setVisibility(View.GONE);
        zoom = 17.0;
        moveToPoint(34.276352, 108.95378);
    }

    // //////////////百度地图////////////////////////
    private void initMap() {

        // Sets up the map once at zoom 11 with rotation, scrolling and zooming allowed and tilt
        // gestures off, registers the listener that reloads markers after each move, and seeds the
        // corner fields so loadDate has a box before the first move ends.
        if (mBaiduMap == null) {
            mBaiduMap = mMapView.getMap();
        }

        // 普通地图
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        // 不显示缩放控件
        mMapView.showZoomControls(false);
        // 显示比例尺
        mMapView.showScaleControl(true);

        // 开启指南针
        mBaiduMap.getUiSettings().setCompassEnabled(true);

        mBaiduMap.getUiSettings().setRotateGesturesEnabled(true);// 允许旋转地图
        mBaiduMap.getUiSettings().setScrollGesturesEnabled(true);// 允许滑动地图
        mBaiduMap.getUiSettings().setZoomGesturesEnabled(true);// 允许缩放操作
        mBaiduMap.getUiSettings().setOverlookingGesturesEnabled(false);// 禁止俯视手势
        mBaiduMap.setMapStatus(MapStatusUpdateFactory
                .newMapStatus(new MapStatus.Builder().zoom((float) zoom)
                        .build()));

        mBaiduMap
                .setOnMapStatusChangeListener(new MyOnMapStatusChangeListener());

        northeast = mBaiduMap.getMapStatus().bound.northeast;
        southwest = mBaiduMap.getMapStatus().bound.southwest;

        //点击Marker
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Ignored while a map request is pending. Below zoom 15 a tap zooms to 17 centred
                // on the marker and clears the markers, and the end of that move reloads them; at
                // zoom 15 or more a tap opens that estate's details.
                if (!isLoading) {
                    if (zoom < 15.0) {
                        zoom = 17.0;
                        String latitude_y = marker.getExtraInfo().get("latitude_y").toString();
                        String longitude_x = marker.getExtraInfo().get("longitude_x").toString();
                        // The marker's coordinates were stored as strings in its extra bundle, so
                        // they are parsed back to doubles here.
                        LatLng location = new LatLng(Double.valueOf(latitude_y), Double.valueOf(longitude_x));
                        moveToPoint(location.latitude, location.longitude);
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
                // Returning true marks the click as handled.
                return true;
            }
        });
    }

    /**
     * Animates the map to the point at the current zoom field, so callers set zoom before calling;
     * the status-change listener then runs when the animation ends.
     */
    private void moveToPoint(double latitude, double longitude) {
        LatLng point = new LatLng(latitude, longitude);
        MapStatusUpdate u = MapStatusUpdateFactory
                .newMapStatus(new MapStatus.Builder()
                .zoom((float) zoom)
                .target(point)
                .build());
        mBaiduMap.animateMapStatus(u);
    }

    private class MyOnMapStatusChangeListener implements
            BaiduMap.OnMapStatusChangeListener {

        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus) {
        }

        @Override
        public void onMapStatusChange(MapStatus mapStatus) {
        }

        /**
         * Runs when a move ends: records corners, centre and zoom, so the map centre becomes
         * myPoint for the nearby distance filter. Markers are cleared below zoom 15 before new
         * data is requested.
         */
        @Override
        public void onMapStatusChangeFinish(MapStatus mapStatus) {
            northeast = mapStatus.bound.northeast;
            southwest = mapStatus.bound.southwest;
            myPoint = new LatLng(mapStatus.target.latitude, mapStatus.target.longitude);
            zoom = mapStatus.zoom;
            if (zoom < 15.0) {
                mBaiduMap.clear();
            }
            setChangeMapData(zoom, southwest, northeast, myPoint);
        }
    }

    /**
     * Writes the visible box into the map request and calls loadDate, which acts on whichever tab
     * is current; the centre is only logged, and loadDate replaces the box with an empty value
     * below zoom 15.
     */
    private void setChangeMapData(double level, LatLng southwest,
                                  LatLng northeast, LatLng conter) {
        mAbActivity.LogI("setChangeMapData 地图等级 = " + level
                + "  northeast = " + northeast + "   southwest = " + southwest
                + "   conter = " + conter);

        mMapFindDataReq.setZoom(southwest.longitude + "_"
                + southwest.latitude + ";" + northeast.longitude + "_"
                + northeast.latitude);
        loadDate();
    }

    //=================================地图信息 end======================================

    private void addInfosOverlayCity(List<MapNode> mMapNode) {
        // Draws one marker per node from a single inflated layout: for each node the labels are
        // set and the view is snapshotted to a bitmap, so each marker gets its own image. The
        // bitmap descriptor is recycled right after its overlay is added. Each marker's bundle
        // keeps domain_no and the coordinates that the click handler reads; a coordinate that is
        // not a number throws, which the caller catches.
        if (mBaiduMap != null) {
            mBaiduMap.clear();
            View viewCity = LayoutInflater.from(mContext).inflate(R.layout.home_house_map_pop_city, null);
            TextView titleView = (TextView) viewCity.findViewById(R.id.DomanName);
            TextView countView = (TextView) viewCity.findViewById(R.id.count);
            for (MapNode mapNode : mMapNode) {
                LatLng point = new LatLng(Double.valueOf(mapNode.getLatitude_y()), Double.valueOf(mapNode.getLongitude_x()));
                titleView.setText(mapNode.getDomain_name());
                countView.setText(mapNode.getCount());
                final BitmapDescriptor bitdes = BitmapDescriptorFactory.fromBitmap(AbViewUtil
                        .getBitmapFromView(viewCity));
                Bundle bundle = new Bundle();
                bundle.putString("domain_no", mapNode.getDomain_no());
                bundle.putString("domain_name", mapNode.getDomain_name());
                bundle.putString("longitude_x", mapNode.getLongitude_x());
                bundle.putString("latitude_y", mapNode.getLatitude_y());
                OverlayOptions overlayOptions = new MarkerOptions().icon(bitdes)
                        .position(point).extraInfo(bundle);
                mBaiduMap.addOverlay(overlayOptions); // 添加到地图上
                bitdes.recycle();
            }
        }
    }

    private void addInfosOverlayEstate(List<MapNode> mMapNode) {
        // Same drawing as addInfosOverlayCity with the estate layout, which shows only the name.
        if (mBaiduMap != null) {
            mBaiduMap.clear();
            View viewCity = LayoutInflater.from(mContext).inflate(R.layout.home_house_map_pop_estate, null);
            TextView titleView = (TextView) viewCity.findViewById(R.id.DomanName);
            for(int i = 0; i < mMapNode.size(); i++) {
                MapNode mapNode = mMapNode.get(i);
                LatLng point = new LatLng(Double.valueOf(mapNode.getLatitude_y()), Double.valueOf(mapNode.getLongitude_x()));
                titleView.setText(mapNode.getDomain_name());
                BitmapDescriptor bitdes = BitmapDescriptorFactory.fromBitmap(AbViewUtil.getBitmapFromView(viewCity));


                Bundle bundle = new Bundle();
                bundle.putString("domain_no", mapNode.getDomain_no());
                bundle.putString("domain_name", mapNode.getDomain_name());
                bundle.putString("longitude_x", mapNode.getLongitude_x());
                bundle.putString("latitude_y", mapNode.getLatitude_y());
                OverlayOptions overlayOptions = new MarkerOptions().icon(bitdes)
                        .position(point).extraInfo(bundle);
                mBaiduMap.addOverlay(overlayOptions); // 添加到地图上
                bitdes.recycle();
            }
        }
    }

    // 消息（未登录时跳转登录）
    @OnClick(R.id.imgBtnList)
    void getList() {
        // The login flag in preferences defaults to false, so without it the login screen opens.
        if (mAbActivity.abSharedPreferences.getBoolean(FNConfig.KEY_FANGNICE_LOGIN, false)) {
            startActivity(new Intent(mContext, MessageActivity.class));
        } else {
            startActivity(new Intent(mContext, LoginActivity.class));
        }
    }

    // 定位回调，记录当前位置
    public class MyLocationListener implements BDLocationListener {

        /**
         * Called by the location client on every update, every 5 s; it only stores the point and
         * does not move the map or reload.
         */
        @Override
        public void onReceiveLocation(BDLocation location) {
            myPoint = new LatLng(location.getLatitude(),
                    location.getLongitude());
        }
    }

    // 返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Menu is swallowed. Back first closes an open filter panel and is consumed; only when no
        // panel shows does it reach the default handling.
        boolean flag = true;

        if (keyCode == KeyEvent.KEYCODE_MENU) {
            // 不执行父类点击事件
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 筛选列表展开时先收起
            if (listViewLeft.getVisibility() == View.VISIBLE) {
                listViewLeft.setVisibility(View.GONE);
                listViewRight.setVisibility(View.GONE);
                houseFrame.setVisibility(View.GONE);
                return true;
            } else {
                flag = super.onKeyDown(keyCode, event);
            }

        } else {
            // 继续执行父类点击事件
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }

    // 初始化区域内板块列表
    private void initDicList(int position) {
        // Builds the right column for the area at position: its sub-areas with a "不限" row in front
        // carrying the area's coordinates. The sub-area CityNode objects are the same ones held in
        // mAreaNodes, so their check marks persist there. areaIndex resets to 0 when out of range;
        // for example an area with three sub-areas gives four rows, and areaIndex 5 becomes 0.
        mDicNodes = new ArrayList<CityNode>();
        mDicNodes.addAll(mAreaNodes.get(position).getChilds());
        CityNode node = new CityNode();
        ArrayList<CityNode> child = new ArrayList<CityNode>();
        node.setArea_name("不限");
        node.setLongitude_x(mAreaNodes.get(position).getLongitude_x());
        node.setLatitude_y(mAreaNodes.get(position).getLatitude_y());
        node.setChilds(child);
        mDicNodes.add(0, node);

        for (CityNode node1 : mDicNodes) {
            node1.setChanged(false);
        }
        if (mDicNodes.size() <= areaIndex) {
            areaIndex = 0;
        }
        mDicNodes.get(areaIndex).setChanged(true);
        if (mDicNodes != null && mDicNodes.size() > 0) {
            final CitySelectAdapter mCitySelectAdapter = new CitySelectAdapter(
                    mDicNodes, mContext);
            listViewRight.setAdapter(mCitySelectAdapter);
            listViewRight.setVisibility(View.VISIBLE);
            listViewRight
                    .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent,
                                                View view, int position, long id) {
                            // A tap on a list tab sets the sub-area code, resets that tab's page
                            // and reloads; on the map tab it only moves the map, to zoom 13 for
                            // "不限" and 17 for a sub-area, and the end of the move loads the
                            // markers.
                            areaIndex = position;
                            mDicNodes.get(position).setChanged(true);
                            area_no = mDicNodes.get(position).getArea_cno();
                            String area_name = mDicNodes.get(position).getArea_name();

                            for (int i = 0; i < mDicNodes.size(); i++) {
                                if (i != position) {
                                    mDicNodes.get(i).setChanged(
                                            false);
                                }
                            }
                            mCitySelectAdapter.notifyDataSetChanged();
                            if (TITLE_SELECTED_TAG == 0) {
                                allEstateContentNode.setArea_no(area_no);
                                mAllEstateFindDataReq.setA1(mDicNodes.get(
                                        position).getArea_cno());
                                listviewIndex1 = 1;
                                mVillageListData.clear();
                                mAbActivity.startLoadAlertDialog(mContext, "", "数据加载中");
                                setRestAnimation();
                                loadDate();
                            } else if (TITLE_SELECTED_TAG == 1) {
                                nearEstateContentNode.setArea_no(area_no);
                                mNearEstateFindDataReq.setA1(mDicNodes.get(
                                        position).getArea_cno());
                                listviewIndex2 = 1;
                                mVillageListData.clear();
                                mAbActivity.startLoadAlertDialog(mContext, "", "数据加载中");
                                setRestAnimation();
                                loadDate();
                            } else if (TITLE_SELECTED_TAG == 2) {
                                mapEstateContentNode.setArea_no(area_no);
                                if (area_name != null && area_name.equals("不限")) {
                                    zoom = 13.0;
                                } else {
                                    zoom = 17.0;
                                }
                                listViewLeft.setVisibility(View.GONE);
                                listViewRight.setVisibility(View.GONE);
                                houseFrame.setVisibility(View.GONE);

                                LatLng location = new LatLng(Double.valueOf(mDicNodes.get(position).getLatitude_y()),
                                        Double.valueOf(mDicNodes.get(position).getLongitude_x()));
                                moveToPoint(location.latitude, location.longitude);
                                mAbActivity.LogI("address " + mDicNodes.get(position).getArea_name() +
                                        "  经度" + location.longitude + "维度" + location.latitude);
                            }
                        }
                    });
        }
    }

    // 初始化均价条件对应的spannerInputer
    private void initAvgPriceSpinner() {
        // Fills the left column with average-price rows from two parallel arrays, checks the
        // stored row, and on a tap stores it, sets the request's price code and reloads. The code
        // replaces any custom range typed in the footer, such as "12b30". On the map tab only the
        // index is stored.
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
        if (saleAvgIndex >= 0) {
            priceList.get(saleAvgIndex).setChanged(true);
        }
        listViewLeft.setAdapter(mInputAdapter);
        listViewLeft
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        if (position == 0) {
                            radioDrugTwo.setChecked(false);
                        } else {
                            radioDrugTwo.setChecked(true);
                        }
                        ArrayList<SpannerItemEntity> list = mInputAdapter
                                .getAllEntity();
                        for (int i = 0; i < list.size(); i++) {
                            if (i != position) {
                                priceList.get(i).setChanged(false);
                            } else {
                                priceList.get(i).setChanged(true);
                            }
                        }
                        mInputAdapter.notifyDataSetChanged();
                        if (TITLE_SELECTED_TAG == 0) {
                            mAbActivity.startLoadAlertDialog(mContext, "", "数据加载中");
                            allEstateContentNode.setSaleAvgIndex(position);
                            mAllEstateFindDataReq.setB(priceList.get(position)
                                    .getCode());
                            listviewIndex1 = 1;
                        } else if (TITLE_SELECTED_TAG == 1) {
                            mAbActivity.startLoadAlertDialog(mContext, "", "数据加载中");
                            nearEstateContentNode.setSaleAvgIndex(position);
                            mNearEstateFindDataReq.setB(priceList.get(position)
                                    .getCode());
                            listviewIndex2 = 1;
                        } else if (TITLE_SELECTED_TAG == 2) {
                            mapEstateContentNode.setSaleAvgIndex(position);
                        }
                        // Clearing and reloading also happen on the map tab, where loadDate sends
                        // a map request without any price.
                        mVillageListData.clear();
                        setRestAnimation();
                        loadDate();
                    }
                });
    }

    // 初始化城区条件对应的listView
    private void initUrbanList() {
        // Fills the left column with areas from mAreaNodes and checks the stored one. Tapping row
        // 0 clears both area codes and reloads at once (on the map tab it moves back to the fixed
        // point instead); tapping another row stores its code and opens its sub-areas, and the
        // list only reloads once a sub-area is picked.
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
        if (cityIndex < mAreaNodes.size()) {
            mAreaNodes.get(cityIndex).setChanged(true);
        }

        // The sub-area column is rebuilt only when it is already showing and areas are loaded.
        if (listViewRight.getVisibility() == View.VISIBLE && cityIndex < mAreaNodes.size()) {
            initDicList(cityIndex);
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
                // Every area tap sets zoom 11; on the map tab a later sub-area tap raises it to 13
                // or 17 before moving.
                zoom = 11;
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
                    // A new area starts its sub-list at the "不限" row.
                    areaIndex = 0;
                    initDicList(position);
                }
            }
        });
    }

    // 排序内容搜索
    private void initVillageSort() {
        // Same pattern as the price list with the sort arrays, storing the code in the request's
        // sort field; on the map tab nothing is stored, but the list is still cleared and
        // reloaded.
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

        if (sortIndex >= 0) {
            sortList.get(sortIndex).setChanged(true);
        }
        listViewLeft.setAdapter(mInputAdapter);
        listViewLeft
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        if (position == 0) {
                            radioDrugThree.setChecked(false);
                        } else {
                            radioDrugThree.setChecked(true);
                        }

                        ArrayList<SpannerItemEntity> list = mInputAdapter
                                .getAllEntity();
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
                            mAllEstateFindDataReq.setP(sortList.get(position)
                                    .getCode());
                            listviewIndex1 = 1;
                        } else if (TITLE_SELECTED_TAG == 1) {
                            nearEstateContentNode.setSortIndex(position);
                            mNearEstateFindDataReq.setP(sortList
                                    .get(position).getCode());
                            listviewIndex2 = 1;
                        }
                        mVillageListData.clear();
                        mAbActivity.startLoadAlertDialog(mContext, "", "数据加载中");
                        setRestAnimation();
                        loadDate();
                    }
                });
    }

//========================================网络请求===============

    //请求小区
    // 4003.小区筛选
    private void houseFindData(EstateFindDataReq mEstateFindDataReq) throws Exception {
        // With no connection the list request is never sent, so the gate is reopened here for a
        // later retry.
        if (!mAbActivity.mNetword.isNetworkConnected()) {
            // Offline, no request is sent: the no-network view shows, the dialog closes and the
            // refresh indicator stops.
            noNetWork.setVisibility(View.VISIBLE);
            bgLoading.setVisibility(View.GONE);
            mAbActivity.stopLoadAlertDialog(mContext);
            isCanLoading = true;
            runOnUiThread(newHouseList::onRefreshComplete);
        } else {
            mAbActivity.LogI("4003.小区筛选 上传");
            // The request object is turned into form fields by the helper; the captured requestId
            // below ties each reply to this call.
            RequestBody formBody = mAbActivity.changeRequestBody(mEstateFindDataReq);
            Request request = mAbActivity.changeRequest(
                    NetworkManager.Uri_Village_findData, formBody);
            final int requestId = ++listRequestId;
            OkHttpUtil.enqueue(request, new Callback() {
                @Override
                public void onFailure(Request request, IOException e) {
                    // A stale failure returns before touching the gate, which the newer request's
                    // callback reopens.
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
                        // The gate reopens before parsing, so a pull gesture may start the next
                        // page while this one is still being shown.
                        isCanLoading = true;
                        String json = AbStrUtil.decodeUnicode(response.body().string());
                        mAbActivity.LogI("4003.小区筛选 成功  =  " + json);
                        // Empty strings where arrays are expected are rewritten to empty arrays
                        // before Gson parses.
                        json = json.replace("\"result\":\"\"", "\"result\":[]")
                                .replace("\"album_pno\":\"\"", "\"album_pno\":[]");// 对空值返回处理
                        mAbActivity.stopLoadAlertDialog(mContext);
                        // An empty body counts as a network error: toast, then the failure view.
                        if (json.equals("")) {
                            mAbActivity.showToast(mContext, getResources().getString(R.string.netException));
                            UiThreadLoadGetDataToView(null);
                        } else {
                            GetEstateRes mGetEstateRes = JSONUtils.fromJson(
                                    json, new TypeToken<GetEstateRes>() {
                                    });

                            if (mGetEstateRes == null) {
                                UiThreadLoadGetDataToView(null);
                            } else {
                                // Status 0 with a result list delivers the page; any other status
                                // shows the failure view. Status 0 with no result list updates
                                // nothing.
                                int status = mGetEstateRes.getStatus();
                                mGetEstateRes.getMsg();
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
                        mAbActivity.stopLoadAlertDialog(mContext);
                        UiThreadLoadGetDataToView(null);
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

    // 回调刷新界面
    private void UiThreadLoadGetDataToView(final ArrayList<Village> mVillage) {
        // Posts the result to the main thread through a one-off Handler on the main looper. Null
        // means failure and shows the no-network view. Otherwise the villages are appended and the
        // tab's page counter advances only for a non-empty page: for example page 1 with ten rows
        // is shown and the counter becomes 2; an empty page 2 changes nothing, so the next pull-up
        // asks for page 2 again. An empty first page shows noData.
        new Handler(mContext.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                noNetWork.setVisibility(View.GONE);
                bgLoading.setVisibility(View.GONE);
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
                            adapter.setListData(mVillageListData);
                            adapter.notifyDataSetChanged();
                            noData.setVisibility(View.GONE);
                            listviewIndex += 1;
                        } else {
                            noData.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (mVillage.size() > 0) {
                            adapter.setListData(mVillageListData);
                            adapter.notifyDataSetChanged();
                            noData.setVisibility(View.GONE);
                            listviewIndex += 1;
                        }
                    }

                    if (TITLE_SELECTED_TAG == 0) {
                        listviewIndex1 = listviewIndex;
                    } else if (TITLE_SELECTED_TAG == 1) {
                        listviewIndex2 = listviewIndex;
                    }
                    newHouseList.onRefreshComplete();
                } else {
                    noNetWork.setVisibility(View.VISIBLE);
                    newHouseList.onRefreshComplete();
                }
            }
        }.sendEmptyMessage(0);
    }

    //请求地图
    // 5002.地图找房
    private void mapFindData(final MapFindDataReq mMapFindDataReq) throws Exception {
        // isLoading becomes true only when the request is about to be sent.
        isLoading = mAbActivity.mNetword.isNetworkConnected();
        // isCanLoading is released at once here, unlike the list request which releases it only in
        // its callback, so map requests may overlap. The stamp check in the response keeps only
        // the latest one, and isLoading stays true until a response or failure arrives; offline
        // nothing is sent, so it stays false.
        isCanLoading = true;
        // Offline the map request is skipped silently and the markers stay as they are.
        if (!mAbActivity.mNetword.isNetworkConnected()) {
        } else {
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
                        // An empty "result" string becomes an empty array before parsing.
                        String json = AbStrUtil.decodeUnicode(response.body().string())
                                .replace("\"result\":\"\"", "\"result\":[]");
                        isLoading = false;
                        mAbActivity.LogI("5002.地图找房 成功  =  " + json);
                        if (json.equals("")) {
                            mAbActivity.showToast(mContext, getResources().getString(R.string.netException));
                            UiThreadLoadMapGetDataToView(null);
                        } else {
                            MapFindDataRes mMapFindDataRes = JSONUtils.fromJson(json,
                                    new TypeToken<MapFindDataRes>() {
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
                                        // 只处理最近一次请求的结果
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

    // 回调刷新界面
    private void UiThreadLoadMapGetDataToView(final ArrayList<MapNode> mMapNode) {
        // Chooses the marker style from zoom at drawing time, not at request time; an empty or
        // missing result clears the map. Any exception while drawing, such as a coordinate that
        // does not parse, is printed and leaves the markers drawn so far.
        new Handler(mContext.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                try {
                    mAbActivity.LogI("5002.地图找房 mMapNode.size()  =  "
                            + (mMapNode == null ? 0 : mMapNode.size()));
                    if (mMapNode != null && mMapNode.size() > 0) {
                        if (zoom < 15.0) {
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
}
