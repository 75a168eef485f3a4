/*
 * Shows a map centered on a point passed in by the launching Intent and marks nearby places of one
 * category at a time. onCreate reads the coordinates, sets up the toolbar, map and place search,
 * then centers the map with a marker. Checking a category button stores its icon index in picIndex
 * and starts a nearby search; the result listener clears the map, adds a marker for each place
 * with that icon, and recenters. Tapping a place marker requests its details, which appear as a
 * text bubble. A loading dialog opens before map setup and before each search, and moveToPoint
 * closes it.
 */
package com.telrevex.housenice.activity.fragment.home.houseonmap;

import ab.activity.AbActivity;
import ab.activity.ActivityManager;
import ab.view.DrawableCenterButton;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchOption;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.telrevex.housenice.R;

import java.util.List;

/**
 * 房间跳入地图时，展示地图信息。周边配置地点标注
 *
 */
public class HouseMapPeripheralActivity extends AppCompatActivity {
    private Context mContext;
    private AbActivity mAbActivity;
    @InjectView(R.id.text_view_toolbar_title)
    TextView textViewToolbarTitle;
    @InjectView(R.id.toolbar)
    Toolbar toolbar;
    @InjectView(R.id.home_fragment_activity_house_map_peripheral_mapview)
    MapView mMapView;
    private BaiduMap mBaiduMap;
    /**
     * This is the fallback center, used when no extras arrive or the coordinate strings fail to
     * parse; the catch in onCreate resets to the same values.
     */
    private double latitude = 34.202400D;
    private double longitude = 108.949037D;
    /**
     * These are the raw coordinate strings from the Intent; onCreate parses them into longitude
     * and latitude and reads them nowhere else.
     */
    private String longitude_x = "";
    private String latitude_y = "";//小区纬度
    private PoiSearch mPoiSearch;
    @InjectView(R.id.map_pin_icon_radiogroup)
    RadioGroup mapPinIconRadiogroup;
    @InjectView(R.id.map_pin_icon_bank)
    DrawableCenterButton mapPinIconBank;
    @InjectView(R.id.map_pin_icon_bus)
    DrawableCenterButton mapPinIconBus;
    @InjectView(R.id.map_pin_icon_subway)
    DrawableCenterButton mapPinIconSubway;
    @InjectView(R.id.map_pin_icon_education)
    DrawableCenterButton mapPinIconEducation;
    @InjectView(R.id.map_pin_icon_hospital)
    DrawableCenterButton mapPinIconHospital;
    @InjectView(R.id.map_pin_icon_game)
    DrawableCenterButton mapPinIconGame;
    @InjectView(R.id.map_pin_icon_shopping)
    DrawableCenterButton mapPinIconShopping;
    @InjectView(R.id.map_pin_icon_sport)
    DrawableCenterButton mapPinIconSport;
    @InjectView(R.id.map_pin_icon_eating)
    DrawableCenterButton mapPinIconEating;
    //图标切换蒙板
    private int[] titleIcon = new int[]{R.mipmap.map_pin_icon_bank, R.mipmap.map_pin_icon_transportation, R.mipmap.map_pin_icon_subway, R.mipmap.map_pin_icon_education,
            R.mipmap.map_pin_icon_hospital, R.mipmap.map_pin_icon_entertainment, R.mipmap.map_pin_icon_shopping, R.mipmap.map_pin_icon_sport, R.mipmap.map_pin_icon_restaraunt
    };

    /**
     * Index into titleIcon set by the last checked button, from 0 to 8, and read when the search
     * result arrives; for example, the subway button sets 2, so its results are drawn with
     * map_pin_icon_subway.
     */
    private int picIndex = 0;

    private String[] mapType = new String[]{"life", "", "", "education", "hospital", "life", "shopping", "life", "cater"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_house_map_peripheral);
        ActivityManager mam = ActivityManager.getInstance();
        mam.pushOneActivity(this);
        mContext = this;
        mAbActivity = new AbActivity(mContext);

        // Must follow setContentView, because it looks up the annotated views in the layout just
        // set; initToolbar and initMap below depend on those fields.
        ButterKnife.inject(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);//顶部状态栏样式:透明

        initToolbar();
        Intent intent = getIntent();
        if (null == intent) {
            mAbActivity.LogI("intent is null");
        } else {
            if (null != intent.getExtras()) {
                //展示本栏目中设备当前地点
                longitude_x = intent.getStringExtra("longitude_x");
                latitude_y = intent.getStringExtra("latitude_y");
                // Double.valueOf throws NumberFormatException on text such as "abc" and
                // NullPointerException on a missing extra. Latitude is assigned first, so if it
                // parses and longitude fails, both are reset together: "34.5" with "x" ends at the
                // fallback pair, not a mixed point.
                try {
                    latitude = Double.valueOf(latitude_y);
                    longitude = Double.valueOf(longitude_x);
                } catch (NumberFormatException | NullPointerException e) {
                    e.printStackTrace();
                    //数值转换失败，则使用默认值
                    latitude = 34.202400D;
                    longitude = 108.949037D;
                }
            }

            mAbActivity.startLoadAlertDialog(mContext, "", "数据加载中");
            // initMap must run before moveToPoint and initPoiSearch, because both use mBaiduMap,
            // which initMap takes from the map view.
            initMap();
            moveToPoint();

            initPoiSearch();
        }
    }

    /**
     * 初始化toolbar标题
     */
    private void initToolbar() {
        setSupportActionBar(toolbar);
        textViewToolbarTitle.setVisibility(View.VISIBLE);
        getSupportActionBar().setHomeButtonEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true); // menu_home来替换图标
        getSupportActionBar().setDisplayShowTitleEnabled(false);//去掉toolbar title
        toolbar.setVisibility(View.VISIBLE);
        textViewToolbarTitle.setText("小区周边配套");
        toolbar.setNavigationIcon(R.mipmap.home_back);  //设置返回图标
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HouseMapPeripheralActivity.this.finish();
            }
        });//显示图标的点击事件
    }

    /**
     * Creates the search client, attaches one listener for both list and detail results, and hooks
     * the category buttons to nearbySearch; results arrive later through the listener, not as
     * return values.
     */
    private void initPoiSearch() {
        mPoiSearch = PoiSearch.newInstance();

        OnGetPoiSearchResultListener poiListener = new OnGetPoiSearchResultListener() {
            public void onGetPoiResult(PoiResult result) {
                // Clearing also removes the center marker, which is why every path through this
                // method ends in moveToPoint; that call also closes the dialog opened by
                // nearbySearch.
                mBaiduMap.clear();
                if (result == null
                        || result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
                    Toast.makeText(mContext, "未找到结果", Toast.LENGTH_SHORT)
                            .show();
                    moveToPoint();
                    return;
                }
                if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                    mBaiduMap.clear();
                    List<PoiInfo> poiList = result.getAllPoi();

                    // One icon descriptor is taken from picIndex when the result arrives and
                    // shared by all markers of this result.
                    BitmapDescriptor bmpCurrent = BitmapDescriptorFactory
                            .fromResource(titleIcon[picIndex]);

                    for (int i = 0; i < poiList.size(); i++) {
                        LatLngBounds.Builder builder = new LatLngBounds.Builder();
                        LatLng ll = poiList.get(i).location;
                        builder.include(ll);

                        Bundle bundle = new Bundle();
                        // The uid travels in the marker's extra info so that the marker click
                        // listener in initMap can request this place's details.
                        bundle.putString("uid", poiList.get(i).uid);
                        OverlayOptions ooA = new MarkerOptions()
                                .position(poiList.get(i).location)
                                .icon(bmpCurrent).draggable(true)
                                .extraInfo(bundle);

                        mBaiduMap.addOverlay(ooA);
                    }
                }
                moveToPoint();
            }

            public void onGetPoiDetailResult(PoiDetailResult result) {
                // Reached after a marker tap asks for details; on failure a toast appears,
                // otherwise the place name is shown in a small gray bubble at the place's
                // location.
                if (result.error != SearchResult.ERRORNO.NO_ERROR) {
                    Toast.makeText(mContext, "抱歉，未找到结果",
                            Toast.LENGTH_SHORT).show();
                } else {
                    result.getType();
                    TextView textView = new TextView(mContext);
                    textView.setBackgroundResource(R.drawable.radiu_map_market_kuang);
                    textView.setText(result.getName());
                    textView.setTextColor(Color.parseColor("#7c7c7c"));
                    textView.setTextSize(12);

                    InfoWindow mInfoWindow = new InfoWindow(textView, result.getLocation(), -60);
                    mBaiduMap.showInfoWindow(mInfoWindow);
                }
            }
        };
        //设置检索监听器
        mPoiSearch.setOnGetPoiSearchResultListener(poiListener);

        mapPinIconRadiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each branch pairs an icon index with a search keyword, and the index must follow
                // titleIcon's order; for example, the hospital button sets 4, which selects
                // map_pin_icon_hospital. An id that matches no button starts no search.
                if (checkedId == mapPinIconBank.getId()) {
                    picIndex = 0;
                    nearbySearch("银行");
                } else if (checkedId == mapPinIconBus.getId()) {
                    picIndex = 1;
                    nearbySearch("公交站");
                } else if (checkedId == mapPinIconSubway.getId()) {
                    picIndex = 2;
                    nearbySearch("地铁");
                } else if (checkedId == mapPinIconEducation.getId()) {
                    picIndex = 3;
                    nearbySearch("教育");
                } else if (checkedId == mapPinIconHospital.getId()) {
                    picIndex = 4;
                    nearbySearch("医院");
                } else if (checkedId == mapPinIconGame.getId()) {
                    picIndex = 5;
                    nearbySearch("休闲娱乐");
                } else if (checkedId == mapPinIconShopping.getId()) {
                    picIndex = 6;
                    nearbySearch("超市");
                } else if (checkedId == mapPinIconSport.getId()) {
                    picIndex = 7;
                    nearbySearch("健身");
                } else if (checkedId == mapPinIconEating.getId()) {
                    picIndex = 8;
                    nearbySearch("美食");
                }
            }
        });
    }

    /**
     * 搜索
     *
     * @param keyword 搜索关键字
     */
    private void nearbySearch(String keyword) {
        // The dialog shown here closes in moveToPoint, which onGetPoiResult calls on each of its
        // paths.
        mAbActivity.startLoadAlertDialog(mContext, "", "数据加载中");
        // Searches around the current center for the keyword within a radius of 1000, asking for
        // the first page of at most 20 places.
        PoiNearbySearchOption nearbySearchOption = new PoiNearbySearchOption();
        nearbySearchOption.location(new LatLng(latitude, longitude));
        nearbySearchOption.keyword(keyword);
        nearbySearchOption.radius(1000);    //查询半径
        nearbySearchOption.pageNum(0);      //查询返回页码
        nearbySearchOption.pageCapacity(20);//查询单页数量
        mPoiSearch.searchNearby(nearbySearchOption);

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();

        // All items get default handling; the back arrow is handled by the toolbar's navigation
        // listener instead.
        return super.onOptionsItemSelected(item);
    }

    /**
     * 初始化地图
     */
    private void initMap() {
        mBaiduMap = mMapView.getMap();

        //切换到卫星模式  MAP_TYPE_SATELLITE
        //切换到普通模式  MAP_TYPE_NORMAL
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        //开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        mMapView.showZoomControls(false);
        mMapView.showScaleControl(true);

        // 设置指南针是否显示
        mBaiduMap.getUiSettings().setCompassEnabled(true);
        // 设置旋转手势是否可用
        mBaiduMap.getUiSettings().setRotateGesturesEnabled(true);
        // 设置滑动手势是否可用
        mBaiduMap.getUiSettings().setScrollGesturesEnabled(true);
        // 设置缩放手势是否可用
        mBaiduMap.getUiSettings().setZoomGesturesEnabled(true);
        // 是否允许俯角手势
        mBaiduMap.getUiSettings().setOverlookingGesturesEnabled(false);

        // Zoom 16 is set only here; moveToPoint later animates only the center, so this zoom stays
        // until the user changes it.
        MapStatusUpdate mapstatus = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(16f).build());
        mBaiduMap.setMapStatus(mapstatus);

        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                try {
                    // Only place markers carry a uid bundle; any exception while reading it or
                    // starting the request is caught and printed, and returning true consumes the
                    // click either way.
                    String uid = marker.getExtraInfo().get("uid").toString();
                    mPoiSearch.searchPoiDetail((new PoiDetailSearchOption()).poiUid(uid));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return true;
            }
        });
    }

    @Override
    protected void onPause() {
        // The map view needs the activity's pause, resume and destroy events passed on to it.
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
        //关闭定位图层
        mBaiduMap.setMyLocationEnabled(false);

        // Destroys the map view and drops the reference; mPoiSearch is checked for null because
        // initPoiSearch runs only when an Intent was present.
        mMapView.onDestroy();
        mMapView = null;

        if (mPoiSearch != null) {
            mPoiSearch.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the hardware menu key so it does nothing here; all other keys
        // get default handling.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 定位到小区
     * 将地图中心移动到当前坐标点并添加标注
     */
    private void moveToPoint() {
        //定义Maker坐标点
        LatLng point = new LatLng(latitude, longitude);
        //更新地图到最新坐标
        MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(point);
        // Each call adds one more center marker; the search listener clears the map before calling
        // here, so the map shows a single center marker after each search.
        mBaiduMap.animateMapStatus(u);

        //构建Marker图标
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.map_location);
        //构建MarkerOption，用于在地图上添加Marker
        OverlayOptions option = new MarkerOptions().position(point).icon(bitmap);
        //在地图上添加Marker，并显示
        mBaiduMap.addOverlay(option);
        // Closes the loading dialog opened in onCreate or nearbySearch, so any path that opens one
        // must end here.
        mAbActivity.stopLoadAlertDialog(mContext);
    }

}
