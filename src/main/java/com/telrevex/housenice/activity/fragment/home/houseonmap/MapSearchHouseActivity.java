/*
 * Drives a map-based house search made of a house-kind radio group, four filter buttons that share
 * one drop-down, a Baidu map of markers, location tracking, nearby POI searches and a keyword
 * search. Every filter choice, kind switch and finished map move writes into one MapFindDataReq
 * and, directly or through the map listener, calls loadDate. loadDate posts the request with a
 * rising stamp and draws only the reply whose stamp matches the latest request. While POI results
 * are on the map, showPoi stops map moves and late replies from replacing them until loadDate runs
 * again. The district list comes from cached JSON in shared preferences, or from a network fetch
 * when no cache exists.
 */
package com.telrevex.housenice.activity.fragment.home.houseonmap;

import ab.activity.AbActivity;
import ab.activity.ActivityManager;
import ab.net.JSONUtils;
import ab.net.NetworkManager;
import ab.net.OkHttpUtil;
import ab.net.model.CityNode;
import ab.net.model.MapNode;
import ab.net.model.SpannerItemEntity;
import ab.net.model.Village;
import ab.net.request.MapFindDataReq;
import ab.net.request.SearchFindDataReq;
import ab.net.response.CollectionGetVillageRes;
import ab.net.response.GetCityRes;
import ab.net.response.MapFindDataRes;
import ab.util.AbStrUtil;
import ab.util.AbViewUtil;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.google.gson.reflect.TypeToken;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;
import com.telrevex.housenice.FNConfig;
import com.telrevex.housenice.R;
import com.telrevex.housenice.activity.fragment.home.CitySelectAdapter;
import com.telrevex.housenice.activity.fragment.home.SelectInputAdapter;
import com.telrevex.housenice.activity.fragment.home.housingestate.EstateDetailsInfoActivity;
import com.telrevex.housenice.activity.fragment.home.searchHouse.SearchHouseActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 地图找房：房源类型切换（新房、二手房、租房、小区），区域、价格、户型、朝向筛选，地图房源标注，
 * 我的位置，地铁和周边配套，关键字搜索
 */
public class MapSearchHouseActivity extends AppCompatActivity {

    /**
     * SearchHouseActivity 地图模式返回关键字的结果码
     */
    public static final int HOUSE_KEYS_SEARCH_OK = 1005;

    /**
     * Every init method called from onCreate uses these view fields, so they must be bound before
     * those calls.
     */
    CheckBox radioDrugOne;
    CheckBox radioDrugTwo;
    CheckBox radioDrugThree;
    CheckBox radioDrugFour;
    ListView listViewLeft;
    ListView listViewRight;
    LinearLayout houseFrame;
    LinearLayout houseFooter;
    ListView homeFragmentActivityHouseMapLvAroundDevice;
    LinearLayout homeFragmentActivityHouseMapLlFrame;
    Button btnClearMetro;
    RadioButton houseHouseonmapRbNewHouse;
    RadioButton houseHouseonmapRbSecondhandHouse;
    RadioButton houseHouseonmapRbRentHouse;
    RadioButton houseHouseonmapReEtate;
    MapView mMapView;

    private Context mContext;
    private AbActivity mAbActivity;
    private BaiduMap mBaiduMap;
    private LocationClient mLocClient;
    private PoiSearch mPoiSearch;
    /**
     * One request object gathers all the filters: setA and setA1 hold the district and sub-area,
     * setB the price, setD the layout, setE the orientation, setZoom the visible box and setDname
     * the keyword. A kind switch replaces it but keeps the zoom box.
     */
    private MapFindDataReq mMapFindDataReq = new MapFindDataReq();
    /**
     * The districts shown in the area list, where entry 0 is the city node renamed as the no-limit
     * entry. The list stays empty until the city data has been parsed.
     */
    private ArrayList<CityNode> mAreaNodes = new ArrayList<>();
    /**
     * 地图 type：0 二手房，1 租房，2 小区与新房（与各列表的地图页相同）
     */
    private String mapType = "0";
    /**
     * SearchHouseActivity 的 TAB_SELECTED_TAG：0 二手房，1 租房，2 小区
     */
    private int TAB_SELECTED_TAG = 0;
    /**
     * 打开的筛选：1 区域，2 价格，3 户型，4 朝向
     */
    private int indexOpen = -1;
    /**
     * The chosen row for each filter button, in the order area, price, layout, orientation. Row 0
     * is the first, no-limit row, so a button shows checked only when its value is above 0.
     */
    private int[] filterIndex = {0, 0, 0, 0};
    /**
     * Stays null until the first location fix arrives.
     */
    private LatLng myPoint = null;
    /**
     * The current zoom level, which moveToPoint reads, so callers assign it first. Below 15 the
     * map shows district count bubbles, and from 15 up it shows estate markers whose taps open
     * details.
     */
    private double zoom = 11;
    /**
     * Incremented by each loadDate and sent with the request. A reply carrying any other stamp is
     * dropped.
     */
    private int stamp = 0;
    /**
     * Set while a marker request is in flight, and marker taps are ignored while it is set.
     */
    private boolean isLoading = false;
    /**
     * 显示着地铁或周边的检索结果时，不再用房源标注覆盖
     */
    private boolean showPoi = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_house_map_search);
        ActivityManager.getInstance().pushOneActivity(this);
        ButterKnife.inject(this);
        mContext = this;
        mAbActivity = new AbActivity(mContext);
        // Draws the layout under a translucent status bar.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        radioDrugOne.setText("区域");
        radioDrugTwo.setText("价格");
        radioDrugThree.setText("户型");
        radioDrugFour.setText("朝向");
        // Uses the cached city JSON when there is any and fetches it otherwise. A failure is only
        // logged, leaving mAreaNodes empty so the area drop-down has no rows.
        try {
            String cityList = mAbActivity.abSharedPreferences.getString(FNConfig.KEY_CITY_DATA, "");
            if (cityList.equals("")) {
                getSmallCodeFindData("西安市");
            } else {
                getFromJsonParme(cityList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The kind listeners are attached before the second-hand button is checked below, so that
        // setChecked fires the listener and runs the first loadDate.
        initHouseKind();
        initFilterListeners();
        initMap();
        initMapLocation();
        initPoiSearch();
        houseHouseonmapRbSecondhandHouse.setChecked(true);
        // Centres on the fixed default point at zoom 11. The finished move also reaches loadDate
        // through the map status listener.
        moveToPoint(34.276352, 108.953780);
    }

    /**
     * 房源类型切换：换类型时清空筛选，重新加载标注
     */
    private void initHouseKind() {
        CompoundButton.OnCheckedChangeListener listener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Calls with isChecked false are ignored, so only the newly checked button acts.
                if (!isChecked) {
                    return;
                }
                if (buttonView == houseHouseonmapRbSecondhandHouse) {
                    mapType = "0";
                    TAB_SELECTED_TAG = 0;
                } else if (buttonView == houseHouseonmapRbRentHouse) {
                    mapType = "1";
                    TAB_SELECTED_TAG = 1;
                } else {
                    mapType = "2";
                    TAB_SELECTED_TAG = 2;
                }
                // The visible-box string is carried into the fresh request so the reload still
                // covers the current view. Every other filter, the keyword included, is dropped.
                String zoomBox = mMapFindDataReq.getZoom();
                mMapFindDataReq = new MapFindDataReq();
                mMapFindDataReq.setZoom(zoomBox);
                filterIndex = new int[]{0, 0, 0, 0};
                // Unchecking all four buttons matches filterIndex, which is now all zeros.
                radioDrugOne.setChecked(false);
                radioDrugTwo.setChecked(false);
                radioDrugThree.setChecked(false);
                radioDrugFour.setChecked(false);
                // This reload runs directly, because switching the kind does not move the map.
                loadDate();
            }
        };
        houseHouseonmapRbNewHouse.setOnCheckedChangeListener(listener);
        houseHouseonmapRbSecondhandHouse.setOnCheckedChangeListener(listener);
        houseHouseonmapRbRentHouse.setOnCheckedChangeListener(listener);
        houseHouseonmapReEtate.setOnCheckedChangeListener(listener);
    }

    /**
     * Empty-string childs values are rewritten to empty arrays so that they parse as lists. The
     * first result node is the city. Its children become the districts, and the node itself,
     * stripped of children and renamed, is put at index 0 as the no-limit entry. For example, a
     * city with children [A, B] gives [city, A, B]. An empty result makes get(0) throw.
     */
    private void getFromJsonParme(String json) {
        GetCityRes mGetCityRes = JSONUtils.fromJson(json.replaceAll("\"childs\":\"\"", "\"childs\":[]"),
                new TypeToken<GetCityRes>() {
                });
        ArrayList<CityNode> nodes = mGetCityRes.getResult();
        ArrayList<CityNode> areaNodes = nodes.get(0).getChilds();
        CityNode node = nodes.get(0);
        node.setChilds(new ArrayList<CityNode>());
        node.setArea_name("不限");
        areaNodes.add(0, node);
        mAreaNodes = areaNodes;
    }

    /**
     * Posts the city name as the form field name. The reply JSON goes to parseAndCacheCityData
     * together with a callback that parses it into mAreaNodes.
     */
    public void getSmallCodeFindData(String name) throws Exception {
        RequestBody formBody = new FormEncodingBuilder().add("name", name).build();
        Request request = mAbActivity.changeRequest(NetworkManager.Uri_SmallCode_findData, formBody);
        OkHttpUtil.enqueue(request, new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                // Runs on OkHttp's callback thread rather than the main thread.
                mAbActivity.showToastFailure(mContext, e.toString());
            }

            @Override
            public void onResponse(Response response) throws IOException {
                try {
                    String json = response.body().string();
                    mAbActivity.parseAndCacheCityData(json, () -> getFromJsonParme(json));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 四个筛选按钮共用一个两列下拉：再点一次同一按钮收起
     */
    private void initFilterListeners() {
        final CheckBox[] buttons = {radioDrugOne, radioDrugTwo, radioDrugThree, radioDrugFour};
        for (int i = 0; i < buttons.length; i++) {
            // The index is 1-based to match indexOpen, and it reads filterIndex[index - 1].
            final int index = i + 1;
            buttons[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicking a CheckBox toggles it, so every button is first reset to whether it
                    // holds a value, and the click itself does not set the state.
                    for (int j = 0; j < buttons.length; j++) {
                        buttons[j].setChecked(filterIndex[j] > 0);
                    }
                    // A second click on the button that is already open closes the drop-down. By
                    // this point the loop above has already reset its check.
                    if (houseFrame.getVisibility() == View.VISIBLE && indexOpen == index) {
                        houseFrame.setVisibility(View.GONE);
                        return;
                    }
                    indexOpen = index;
                    // The open button shows checked while its drop-down is visible, even when its
                    // value is still row 0.
                    buttons[index - 1].setChecked(true);
                    houseFrame.setVisibility(View.VISIBLE);
                    houseFooter.setVisibility(View.VISIBLE);
                    listViewLeft.setVisibility(View.VISIBLE);
                    // The right column stays hidden until a district with sub-areas is picked.
                    listViewRight.setVisibility(View.GONE);
                    if (index == 1) {
                        initUrbanList();
                    } else if (index == 2) {
                        // The price list depends on the tab: 0 uses total price, 1 uses rent, and
                        // anything else uses average sale price.
                        if (TAB_SELECTED_TAG == 0) {
                            initSelectList(R.array.total_price, R.array.total_price_code);
                        } else if (TAB_SELECTED_TAG == 1) {
                            initSelectList(R.array.rent_price, R.array.rent_price_code);
                        } else {
                            initSelectList(R.array.sale_avg, R.array.sale_avg_code);
                        }
                    } else if (index == 3) {
                        // Passing 0 as the codes id makes initSelectList build the layout codes
                        // from row numbers.
                        initSelectList(TAB_SELECTED_TAG == 1 ? R.array.rent_house_type : R.array.house_type, 0);
                    } else {
                        initSelectList(R.array.house_orientation, R.array.house_orientation_value);
                    }
                }
            });
        }
    }

    /**
     * 价格、户型、朝向：单列下拉，户型的编码为行号
     */
    private void initSelectList(int namesId, int codesId) {
        List<String> names = AbStrUtil.arrayToList(getResources().getStringArray(namesId));
        // A codesId of 0 means there is no code array.
        List<String> codes = codesId == 0 ? null : AbStrUtil.arrayToList(getResources().getStringArray(codesId));
        final ArrayList<SpannerItemEntity> list = new ArrayList<>();
        for (int i = 0; i < names.size(); i++) {
            SpannerItemEntity t = new SpannerItemEntity();
            t.setName(names.get(i));
            // Without a code array, row 0 gives an empty code, which means no filter, and row i
            // gives the string i, so the third row yields "2". With a code array, names and codes
            // are read in parallel, so the code array needs at least as many entries as the names.
            t.setCode(codes != null ? codes.get(i) : (i == 0 ? "" : String.valueOf(i)));
            // Highlights the row that was chosen before for the open filter.
            t.setChanged(i == filterIndex[indexOpen - 1]);
            list.add(t);
        }
        listViewLeft.setAdapter(new SelectInputAdapter(list, mContext));
        listViewLeft.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String code = list.get(position).getCode();
                // indexOpen 2, 3 and the remaining case 4 map to B, D and E. The area filter, 1,
                // builds its own list and never reaches this handler.
                if (indexOpen == 2) {
                    mMapFindDataReq.setB(code);
                } else if (indexOpen == 3) {
                    mMapFindDataReq.setD(code);
                } else {
                    mMapFindDataReq.setE(code);
                }
                // The position is stored before closeFilter because closeFilter re-checks the
                // buttons from filterIndex.
                filterIndex[indexOpen - 1] = position;
                closeFilter();
                loadDate();
            }
        });
    }

    /**
     * 区域：左列城区，右列片区，选中后地图移到该处
     */
    private void initUrbanList() {
        // The remembered district is flagged before the adapter is built, because
        // CitySelectAdapter colours rows by that flag.
        for (int i = 0; i < mAreaNodes.size(); i++) {
            mAreaNodes.get(i).setChanged(i == filterIndex[0]);
        }
        listViewLeft.setAdapter(new CitySelectAdapter(mAreaNodes, mContext));
        listViewLeft.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                final CityNode city = mAreaNodes.get(position);
                filterIndex[0] = position;
                // 不限 (entry 0, the city itself) clears the district, as the lists' 不限 do
                mMapFindDataReq.setA(position == 0 ? "" : city.getArea_cno());
                // Choosing any district clears the sub-area.
                mMapFindDataReq.setA1("");
                if (position == 0) {
                    closeFilter();
                    // Zoom is set before moveToPoint, which reads it. The finished move triggers
                    // loadDate through the map listener, so the new district filter is sent then.
                    zoom = 11;
                    moveToPoint(34.276352, 108.953780);
                    return;
                }
                // The children are copied so that inserting the no-limit row does not change the
                // district node's own list.
                final ArrayList<CityNode> dicNodes = new ArrayList<>(city.getChilds());
                // The no-limit row carries the district's coordinates so that the map can centre
                // on the district, but no code is set on it.
                CityNode all = new CityNode();
                all.setArea_name("不限");
                all.setLongitude_x(city.getLongitude_x());
                all.setLatitude_y(city.getLatitude_y());
                dicNodes.add(0, all);
                listViewRight.setAdapter(new CitySelectAdapter(dicNodes, mContext));
                listViewRight.setVisibility(View.VISIBLE);
                listViewRight.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        CityNode area = dicNodes.get(position);
                        mMapFindDataReq.setA1(area.getArea_cno());
                        closeFilter();
                        // The no-limit sub-area zooms to 13, which is below 15, so district
                        // bubbles show. A named sub-area zooms to 17, where estate markers show.
                        zoom = position == 0 ? 13 : 17;
                        // Coordinates are stored as strings and parsed here, so a non-numeric
                        // value throws NumberFormatException.
                        moveToPoint(Double.valueOf(area.getLatitude_y()), Double.valueOf(area.getLongitude_x()));
                    }
                });
            }
        });
    }

    /**
     * Hides the drop-down and checks each button only when its filterIndex is above 0, so a filter
     * set back to row 0 shows unchecked.
     */
    private void closeFilter() {
        houseFrame.setVisibility(View.GONE);
        CheckBox[] buttons = {radioDrugOne, radioDrugTwo, radioDrugThree, radioDrugFour};
        for (int j = 0; j < buttons.length; j++) {
            buttons[j].setChecked(filterIndex[j] > 0);
        }
    }

    private void initMap() {
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        mMapView.showZoomControls(false);
        mMapView.showScaleControl(true);
        mBaiduMap.getUiSettings().setCompassEnabled(true);
        mBaiduMap.getUiSettings().setRotateGesturesEnabled(true);
        mBaiduMap.getUiSettings().setScrollGesturesEnabled(true);
        mBaiduMap.getUiSettings().setZoomGesturesEnabled(true);
        mBaiduMap.getUiSettings().setOverlookingGesturesEnabled(false);
        // Starts at the zoom field's value, which is 11 at this point.
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom((float) zoom).build()));
        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {
            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {
            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                // After each pan or zoom, the new zoom and the visible box are stored as
                // "swLng_swLat;neLng_neLat". For example, corners (34.2, 108.9) and (34.3, 109.0)
                // give "108.9_34.2;109.0_34.3".
                zoom = mapStatus.zoom;
                LatLng southwest = mapStatus.bound.southwest;
                LatLng northeast = mapStatus.bound.northeast;
                mMapFindDataReq.setZoom(southwest.longitude + "_" + southwest.latitude + ";" + northeast.longitude + "_" + northeast.latitude);
                // The map is not reloaded while POI results are shown, so those results stay on
                // screen.
                if (!showPoi) {
                    loadDate();
                }
            }
        });
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                Bundle extra = marker.getExtraInfo();
                // POI markers carry no extras, and markers without a domain_no are skipped, as are
                // taps made during a load. Returning true consumes the tap.
                if (isLoading || extra == null || extra.getString("domain_no") == null) {
                    return true;
                }
                // At district zoom, below 15, a tap zooms in to 17 on the bubble. From 15 up, a
                // tap opens the estate details with its domain_no, so a second tap after zooming
                // opens them.
                if (zoom < 15) {
                    zoom = 17;
                    moveToPoint(Double.valueOf(extra.getString("latitude_y")), Double.valueOf(extra.getString("longitude_x")));
                } else {
                    Intent intent = new Intent(mContext, EstateDetailsInfoActivity.class);
                    intent.putExtra("domain_no", extra.getString("domain_no"));
                    startActivity(intent);
                }
                return true;
            }
        });
    }

    private void initMapLocation() {
        mLocClient = new LocationClient(mContext);
        mBaiduMap.setMyLocationEnabled(true);
        mLocClient.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                myPoint = new LatLng(location.getLatitude(), location.getLongitude());
            }
        });
        // Requests a fix every 5000 ms in bd09ll coordinates with GPS on. Each fix only updates
        // myPoint, and the map never follows it by itself.
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        option.setScanSpan(5000);
        mLocClient.setLocOption(option);
        mLocClient.start();
    }

    private void moveToPoint(double latitude, double longitude) {
        // Uses the zoom field's current value, so callers assign zoom first. The finished
        // animation fires onMapStatusChangeFinish, which reloads the markers.
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder()
                .zoom((float) zoom).target(new LatLng(latitude, longitude)).build()));
    }

    /**
     * 按当前类型、筛选和可见范围取标注；缩放小于15时不限范围，显示城区统计
     */
    private void loadDate() {
        try {
            // Any reload leaves POI mode and hides the clear button.
            showPoi = false;
            btnClearMetro.setVisibility(View.GONE);
            // Below zoom 15 the box is blanked only while the body is built and restored
            // afterwards. This keeps it available for a later request at a higher zoom.
            String zoomBox = mMapFindDataReq.getZoom();
            if (zoom < 15) {
                mMapFindDataReq.setZoom("");
            }
            mMapFindDataReq.setType(mapType);
            stamp++;
            mMapFindDataReq.setStamp(stamp + "");
            isLoading = true;
            RequestBody formBody = mAbActivity.changeRequestAllBody(mMapFindDataReq);
            mMapFindDataReq.setZoom(zoomBox);
            // The zoom is captured at send time, so the marker style matches the level of the
            // request even if the user zooms before the reply arrives.
            final double replyZoom = zoom;
            Request request = mAbActivity.changeRequest(NetworkManager.Uri_Map_findData, formBody);
            OkHttpUtil.enqueue(request, new Callback() {
                @Override
                public void onFailure(Request request, IOException e) {
                    isLoading = false;
                    mAbActivity.showToastFailure(mContext, e.toString());
                }

                @Override
                public void onResponse(Response response) throws IOException {
                    isLoading = false;
                    // Unicode escapes are decoded, and an empty-string result is rewritten to an
                    // empty array before parsing.
                    String json = AbStrUtil.decodeUnicode(response.body().string()).replace("\"result\":\"\"", "\"result\":[]");
                    final MapFindDataRes res = JSONUtils.fromJson(json, new TypeToken<MapFindDataRes>() {
                    });
                    // 只显示最近一次请求的结果
                    if (res == null || res.getStatus() != 0 || res.getResult() == null || !(stamp + "").equals(res.getStamp())) {
                        return;
                    }
                    // Drawing moves to the main thread. showPoi is checked again there because a
                    // POI search may have finished in the meantime.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            if (!showPoi) {
                                addMarkers(res.getResult(), replyZoom < 15);
                            }
                        }
                    });
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears every overlay, then inflates one bubble view and reuses it for each node. Its text is
     * reset for each node and turned into a bitmap in addMarker, so each marker keeps its own
     * label. District mode shows the name and the count in separate fields. Estate mode joins
     * them, so name A with count 12 shows as "A(12)". The bundle gives the tap handler its
     * domain_no and coordinates.
     */
    private void addMarkers(List<MapNode> nodes, boolean city) {
        mBaiduMap.clear();
        View view = LayoutInflater.from(mContext).inflate(city ? R.layout.home_house_map_pop_city : R.layout.home_house_map_pop_estate, null);
        TextView titleView = (TextView) view.findViewById(R.id.DomanName);
        for (MapNode node : nodes) {
            if (city) {
                titleView.setText(node.getDomain_name());
                ((TextView) view.findViewById(R.id.count)).setText(node.getCount());
            } else {
                titleView.setText(node.getDomain_name() + "(" + node.getCount() + ")");
            }
            Bundle bundle = new Bundle();
            bundle.putString("domain_no", node.getDomain_no());
            bundle.putString("domain_name", node.getDomain_name());
            bundle.putString("count", node.getCount());
            bundle.putString("longitude_x", node.getLongitude_x());
            bundle.putString("latitude_y", node.getLatitude_y());
            addMarker(new LatLng(Double.valueOf(node.getLatitude_y()), Double.valueOf(node.getLongitude_x())), view, bundle);
        }
    }

    private void addMarker(LatLng position, View view, Bundle bundle) {
        // The bubble view is rendered to a bitmap, and the marker icon is built from that bitmap.
        BitmapDescriptor bitdes = BitmapDescriptorFactory.fromBitmap(AbViewUtil.getBitmapFromView(view));
        mBaiduMap.addOverlay(new MarkerOptions().icon(bitdes).position(position).extraInfo(bundle));
        bitdes.recycle();
    }

    /**
     * 地铁、周边的检索结果画在地图上，清除按钮回到房源标注
     */
    private void initPoiSearch() {
        mPoiSearch = PoiSearch.newInstance();
        mPoiSearch.setOnGetPoiSearchResultListener(new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(PoiResult result) {
                if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                    mAbActivity.showToast(mContext, "未找到结果");
                    return;
                }
                // showPoi is set before the map is cleared, so later map moves and late marker
                // replies leave these results in place.
                showPoi = true;
                mBaiduMap.clear();
                View view = LayoutInflater.from(mContext).inflate(R.layout.home_house_map_pop_estate, null);
                for (PoiInfo info : result.getAllPoi()) {
                    ((TextView) view.findViewById(R.id.DomanName)).setText(info.name);
                    // A null extras bundle makes taps on these markers do nothing.
                    addMarker(info.location, view, null);
                }
                btnClearMetro.setVisibility(View.VISIBLE);
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailResult result) {
            }
        });
    }

    private void showAroundList(int arrayId) {
        // Lists the keywords from the given string array. Tapping one hides the panel and runs a
        // nearby search around the map's current centre, with the reply arriving in the listener
        // set up in initPoiSearch.
        final List<String> keywords = Arrays.asList(getResources().getStringArray(arrayId));
        homeFragmentActivityHouseMapLvAroundDevice.setAdapter(new AroundDeviceAdapter(keywords, mContext, -1));
        homeFragmentActivityHouseMapLvAroundDevice.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dismiss();
                PoiNearbySearchOption option = new PoiNearbySearchOption();
                option.location(mBaiduMap.getMapStatus().target);
                option.keyword(keywords.get(position));
                // The search covers 3000 metres, starting at page 0, with up to 20 results per
                // page.
                option.radius(3000);
                option.pageNum(0);
                option.pageCapacity(20);
                mPoiSearch.searchNearby(option);
            }
        });
        homeFragmentActivityHouseMapLlFrame.setVisibility(View.VISIBLE);
    }

    void dismiss() {
        homeFragmentActivityHouseMapLlFrame.setVisibility(View.GONE);
    }

    /**
     * Reloading the markers also clears showPoi and hides this button.
     */
    void onBtnClearMetro() {
        loadDate();
    }

    void back() {
        finish();
    }

    void onMyPosition() {
        // Until the first fix arrives, only a waiting toast shows. After that the map moves to the
        // fix at the current zoom.
        if (myPoint == null) {
            mAbActivity.showToast(mContext, "正在定位...");
        } else {
            moveToPoint(myPoint.latitude, myPoint.longitude);
        }
    }

    void onMetro() {
        showAroundList(R.array.map_metro_lines);
    }

    void onAround() {
        showAroundList(R.array.map_around_device);
    }

    void search() {
        // Opens the keyword search in map mode with the current tab. The keyword comes back
        // through onActivityResult.
        Intent intent = new Intent(mContext, SearchHouseActivity.class);
        intent.putExtra("map_select_tag", true);
        intent.putExtra("TAB_SELECTED_TAG", TAB_SELECTED_TAG);
        startActivityForResult(intent, HOUSE_KEYS_SEARCH_OK);
    }

    /**
     * 关键字搜索返回：标注按关键字筛选，地图移到匹配的第一个小区
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are accepted only when the result code is HOUSE_KEYS_SEARCH_OK; the request code
        // is not checked.
        if (resultCode != HOUSE_KEYS_SEARCH_OK || data == null) {
            return;
        }
        String keywords = data.getStringExtra("keywords");
        // The keyword stays in the request for later loads, including the one that the move below
        // triggers.
        mMapFindDataReq.setDname(keywords);
        try {
            SearchFindDataReq req = new SearchFindDataReq();
            req.setKeywords(keywords);
            Request request = mAbActivity.changeRequest(NetworkManager.Uri_Search_findData, mAbActivity.changeRequestBody(req));
            OkHttpUtil.enqueue(request, new Callback() {
                @Override
                public void onFailure(Request request, IOException e) {
                    mAbActivity.showToastFailure(mContext, e.toString());
                }

                @Override
                public void onResponse(Response response) throws IOException {
                    String json = AbStrUtil.decodeUnicode(response.body().string()).replace("\"result\":\"\"", "\"result\":[]");
                    CollectionGetVillageRes res = JSONUtils.fromJson(json, new TypeToken<CollectionGetVillageRes>() {
                    });
                    // A missing, failed or empty reply only shows a toast, and the map does not
                    // move.
                    if (res == null || res.getStatus() != 0 || res.getResult() == null || res.getResult().isEmpty()) {
                        mAbActivity.showToast(mContext, "未找到结果");
                        return;
                    }
                    final Village village = res.getResult().get(0);
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            // Zoom 17 is at least 15, so the map lands on estate markers, and a
                            // tap there opens details.
                            zoom = 17;
                            moveToPoint(Double.valueOf(village.getLatitude_y()), Double.valueOf(village.getLongitude_x()));
                        }
                    });
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes an open drop-down and consumes the key. Only a second press leaves the
        // screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && houseFrame.getVisibility() == View.VISIBLE) {
            houseFrame.setVisibility(View.GONE);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        // The map view's pause and resume follow the activity's lifecycle.
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mMapView.onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Location updates stop and the POI search is destroyed before the map view itself is
        // destroyed.
        mLocClient.stop();
        mPoiSearch.destroy();
        mBaiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        super.onDestroy();
    }
}
