/*
 * Drives a search screen of filter grids and range bars whose selections are gathered into one
 * request object, beside a bottom tab bar that opens other screens. onCreate inflates the layout,
 * binds views, sets up the toolbar, the area and price range bars and the orientation, type and
 * facility grids built from string arrays, then asks the server for the districts of a fixed city.
 * The reply fills the area grid. Picking an area through openDraw opens a side drawer of its
 * sub-areas, and each set...CheckedState method marks one item and copies its code into
 * mHouseFindDataReq. Two back presses within two seconds end the process.
 */
package com.telrevex.housenice.activity.fragment;

import ab.activity.AbActivity;
import ab.activity.ActivityManager;
import ab.net.JSONUtils;
import ab.net.NetworkManager;
import ab.net.OkHttpUtil;
import ab.net.model.CityNode;
import ab.net.request.HouseFindDataReq;
import ab.net.response.GetCityRes;
import ab.util.AbStrUtil;
import ab.util.ScaleConversion;
import ab.view.DrawableCenterButton;
import ab.view.ExpandGridView;
import ab.view.rangebar.RangeBar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.ContextMenu;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.telrevex.housenice.FNConfig;
import com.telrevex.housenice.R;
import com.telrevex.housenice.activity.fragment.findhouse.HouseFilterAdapter;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class FindHouseActivity extends AppCompatActivity {

	/**
	 * mContext and mActivity both refer to this activity and are set in onCreate; the network
	 * callbacks use mContext for toasts and adapters.
	 */
	private Context mContext;
	private Activity mActivity;
	/**
	 * Supplies the network check, logging, request building, failure toasts and shared preferences
	 * used below; it is created in onCreate from mContext.
	 */
	private AbActivity mAbActivity;

	@InjectView(R.id.text_view_toolbar_title) TextView mToolBarTextView ;
	@InjectView(R.id.toolbar) Toolbar mToolbar;

	@InjectView(R.id.find_house_activity_tvHouseArea) TextView tvHouseArea;
	@InjectView(R.id.gvHouseArea) ExpandGridView gvHouseArea;
	@InjectView(R.id.find_house_activity_tvHouseOrientation) TextView tvHouseOrientation;
	@InjectView(R.id.gvHouseOrientation) ExpandGridView gvHouseOrientation;
	@InjectView(R.id.find_house_activity_tvHouseType) TextView tvHouseType;
	@InjectView(R.id.gvHouseType) ExpandGridView gvHouseType;
	@InjectView(R.id.gvHouseFalicities) ExpandGridView gvHouseFalicities;

	/**
	 * One adapter per grid. The third constructor argument differs for each grid: 0 for area, 1
	 * for orientation, 2 for type, 3 for facilities and 4 for the drawer's sub-areas.
	 */
	private HouseFilterAdapter areaAdapter = null;
	private HouseFilterAdapter houseTypeAdapter = null;
	private HouseFilterAdapter facilitiesAdapter = null;
	private HouseFilterAdapter oriAdapter = null;
	private HouseFilterAdapter urbanAdapter = null;

	@InjectView(R.id.titlelayout) LinearLayout titlelayout;
	@InjectView(R.id.ck_item1) RadioButton ckItem1;
	@InjectView(R.id.ck_item2) RadioButton ckItem2;
	@InjectView(R.id.ck_item3) RadioButton ckItem3;
	@InjectView(R.id.ck_item4) RadioButton ckItem4;
	
	@InjectView(R.id.right_drawer) ExpandGridView rightDrawer;
	@InjectView(R.id.drawer_layout) DrawerLayout drawerLayout;

	/**
	 * Top-level areas from the server reply, empty until the reply is parsed, so openDraw and
	 * initDicList need the reply first. mDicNodes holds the children of one area, built by
	 * initDicList.
	 */
	private ArrayList<CityNode> mAreaNodes = null;
	private ArrayList<CityNode> mDicNodes = null;
	private InputMethodManager inputMethodManager;
	/**
	 * Collects the chosen filters: setA and setA1 from the area and sub-area, setC from the house
	 * type and setE from the orientation.
	 */
	private HouseFindDataReq mHouseFindDataReq = null;

	private ArrayList<CityNode> houseOriList = null;
	private ArrayList<CityNode> houseTypeList = null;
	/**
	 * Name of the area last opened in openDraw, used as the prefix of the sub-area label.
	 */
	private String areaName = "";
	private int CURRENT_SELECTED_TAG = 0;

	@InjectView(R.id.tab_menu) RadioGroup tabMenu;
	@InjectView(R.id.title1) DrawableCenterButton title1;
	@InjectView(R.id.title2) DrawableCenterButton title2;
	@InjectView(R.id.title3) DrawableCenterButton title3;
	@InjectView(R.id.title4) DrawableCenterButton title4;

	@InjectView(R.id.find_house_activity_tvHouseMianji) TextView findHouseActivityTvHouseMianji;
	@InjectView(R.id.area_rangebar) RangeBar areaRangebar;
	@InjectView(R.id.find_house_activity_tvHousePrice) TextView findHouseActivityTvHousePrice;
	@InjectView(R.id.price_rangebar) RangeBar priceRangebar;
	/**
	 * Set by the first back press and cleared two seconds later or on resume; a back press while
	 * it is set exits.
	 */
	private boolean isExit = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.find_house_activity);

		ActivityManager mam = ActivityManager.getInstance();
		mam.finishThisAllActivity(this);

		// Must follow setContentView, because the injector looks views up in the inflated layout,
		// and must precede the init calls below, which all read injected fields.
		ButterKnife.inject(this);
		mContext = this;
		mActivity = this;
		mHouseFindDataReq = new HouseFindDataReq();
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		// Must exist before the range bar listeners and getSmallCodeFindData run, since both use
		// it.
		mAbActivity = new AbActivity(mContext);

		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

		initToolbar();
		// Starts as an empty list so the area list is non-null until the server reply replaces it.
		mAreaNodes = new ArrayList<>();
		initHouseArea();
		initHousePrice();
		initHouseType();
		initHouseOrientations();
		initHouseFacilities();
		initHouseModel();
		// The request is asynchronous, so onCreate returns before the area grid has any data.
		try {
			getSmallCodeFindData("西安市");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	//2003.1获取城区片区
	public void getSmallCodeFindData(String name) throws Exception {
		// With no connection only a toast is shown and no request is sent, so the area grid gets
		// no adapter.
		if (!mAbActivity.mNetword.isNetworkConnected()) {
			Toast.makeText(mContext, getResources().getString(R.string.noNetworks), Toast.LENGTH_SHORT).show();
		} else {
			mAbActivity.LogI("2003.1获取城区片区 上传");
			// The city name is sent as the single form field "name".
			RequestBody formBody = new FormEncodingBuilder()
					.add("name", name)
					.build();
			Request request = mAbActivity.changeRequest(NetworkManager.Uri_SmallCode_findData, formBody);
			// enqueue returns at once; the callbacks run later, off the UI thread.
			OkHttpUtil.enqueue(request, new Callback() {
				@Override
				public void onFailure(Request request, IOException e) {
					mAbActivity.LogI("2003.1获取城区片区 失败  =  " + e);
					mAbActivity.showToastFailure(mContext, e.toString());
				}

				@Override
				public void onResponse(Response response) throws IOException {
					try {
						// body().string() reads the whole reply into memory and can be called only
						// once per response.
						String json = response.body().string();
						mAbActivity.LogI("2003.1获取城区片区 成功  =  " + AbStrUtil.decodeUnicode(json));
						// The raw reply is cached only after it parses.
						// Any parse failure, including an empty result list, is caught below and
						// shown to the user. The area grid then stays as it was.
						getFromJsonParme(json);
						mAbActivity.abSharedPreferences.edit().putString(FNConfig.KEY_CITY_DATA, json).commit();
					} catch (Exception e) {
						e.printStackTrace();
						mAbActivity.showToastFailure(mContext, e.toString());
					}
				}
			});
		}
	}

	/**
	 * Parses the district reply and installs the first result's children as the area list. Before
	 * parsing, each "childs":"" is rewritten to "childs":[], so an empty children field parses as
	 * an empty list instead of failing as a string. An empty result list makes get(0) throw, and
	 * the caller's catch reports it.
	 */
	private void getFromJsonParme(String json){
		GetCityRes mGetCityRes = JSONUtils.fromJson(
				json.replaceAll("\"childs\":\"\"", "\"childs\":[]"),
				new TypeToken<GetCityRes>() {
				});
		ArrayList<CityNode> nodes = mGetCityRes.getResult();
		// Only the first top-level node is used; its children become the area grid's items.
		mAreaNodes = nodes.get(0).getChilds();
		areaAdapter = new HouseFilterAdapter(mContext, mAreaNodes, 0);
		// The reply arrives on OkHttp's thread; the grid is filled on the UI thread.
		runOnUiThread(() -> gvHouseArea.setAdapter(areaAdapter));
	}


	/**
	 * Builds a new list holding the children of the area at position and shows it in the right
	 * drawer. setUrbanCheckedState then works on this list and on urbanAdapter, so it needs this
	 * method to have run first.
	 */
	public void initDicList(int position){
		mDicNodes = new ArrayList<>();
		mDicNodes.addAll(mAreaNodes.get(position).getChilds());
		urbanAdapter = new HouseFilterAdapter(mContext, mDicNodes, 4);
		rightDrawer.setAdapter(urbanAdapter);
	}


	/**
	 * Keeps one sub-area checked. For example, with four sub-areas and position 2, node 2 is
	 * checked and nodes 0, 1 and 3 are cleared. The label becomes areaName, " - " and node 2's
	 * name, and node 2's area_cno goes to setA1. A position outside the list clears every check
	 * and leaves the label and request unchanged.
	 */
	public void setUrbanCheckedState(int position) {
		for (int i = 0; i < mDicNodes.size(); i++) {
			if (position == i) {
				mDicNodes.get(i).setChecked(true);
				tvHouseArea.setText(areaName + " - " + mDicNodes.get(i).getArea_name());
				mHouseFindDataReq.setA1(mDicNodes.get(i).getArea_cno());
			} else {
				mDicNodes.get(i).setChecked(false);
			}
		}
		urbanAdapter.notifyDataSetChanged();
	}


	
	private void initHouseFacilities() {
		List<CityNode> FacilitiesList = new ArrayList<CityNode>();
		List<String> facilitiesList = AbStrUtil.arrayToList(getResources().getStringArray(R.array.house_facilities));
		// Stops two short of the array's end, so the last two entries never become grid items. For
		// example, 10 strings yield 8 nodes, and an array of fewer than two strings yields none.
		for (int i = 0; i < facilitiesList.size()-2; i++) {
			CityNode t = new CityNode();
			t.setName(facilitiesList.get(i));
			t.setCode("");
			FacilitiesList.add(t);
		}
		facilitiesAdapter = new HouseFilterAdapter(mContext, FacilitiesList, 3);
		gvHouseFalicities.setAdapter(facilitiesAdapter);
	}

	private void initHouseType() {
		houseTypeList = new ArrayList<CityNode>();
		List<String> typeList = AbStrUtil.arrayToList(getResources().getStringArray(R.array.house_type));
		for (int i = 0; i < typeList.size(); i++) {
			CityNode t = new CityNode();
			t.setName(typeList.get(i));
			// Codes are blank for these locally built lists, so a type selection passes an empty
			// code to setC.
			t.setCode("");
			houseTypeList.add(t);
		}
		houseTypeAdapter = new HouseFilterAdapter(mContext, houseTypeList, 2);
		gvHouseType.setAdapter(houseTypeAdapter);
	}

	/**
	 * Same single-selection pattern as setUrbanCheckedState, applied to houseTypeList: the chosen
	 * name becomes the type label and its code goes to setC.
	 */
	public void setHouseTypeCheckedState(int position) {
		for (int i = 0; i < houseTypeList.size(); i++) {
			if (position == i) {
				houseTypeList.get(i).setChecked(true);
				tvHouseType.setText(houseTypeList.get(i).getName());
				mHouseFindDataReq.setC(houseTypeList.get(i).getCode());
			} else {
				houseTypeList.get(i).setChecked(false);
			}
		}
		houseTypeAdapter.notifyDataSetChanged();
	}

	//绘制自定义seekbar
	private void initHouseArea() {
		// 80 tick positions, with the thumbs starting at indices 10 and 20. The listener is
		// attached after setThumbIndices, so that starting placement is not passed to it.
		int mTickCount = 80;
		areaRangebar.setTickType(0);
		areaRangebar.setTickCount(mTickCount);
		areaRangebar.setTickHeight(15);

		areaRangebar.setBarWeight(2);
		areaRangebar.setThumbIndices(10,20);

		areaRangebar.setOnRangeBarChangeListener(new RangeBar.OnRangeBarChangeListener() {
			@Override
			public void onIndexChangeListener(RangeBar rangeBar, int leftThumbIndex, int rightThumbIndex) {
				mAbActivity.LogE("leftThumbIndex = " + leftThumbIndex + "  rightThumbIndex = " + rightThumbIndex);
				// The left value always gets the ㎡ unit. The right one gets it only when
				// getAreaAbout returns something other than 不限 (no limit), so an open-ended range
				// ends in "- 不限" with no unit.
				String leftThumbIndexString = ScaleConversion.getAreaAbout(leftThumbIndex) + "㎡";
				String rightThumbIndexString = ScaleConversion.getAreaAbout(rightThumbIndex);
				if (!rightThumbIndexString.equals("不限")) {
					rightThumbIndexString = rightThumbIndexString + "㎡";
				}
				findHouseActivityTvHouseMianji.setText("面积: "+ leftThumbIndexString  + " - " + rightThumbIndexString);
			}
		});
		areaRangebar.setConnectingLineWeight(1);
		areaRangebar.setBarColor(Color.parseColor("#989898"));
		areaRangebar.setConnectingLineColor(Color.parseColor("#3299e8"));
	}

	//绘制自定义seekbar
	private void initHousePrice() {
		// Same setup as the area bar, but with 90 ticks and tick type 1. Its labels use 万 as the
		// unit, with the same 不限 exception for the right thumb.
		int mTickCount = 90;
		priceRangebar.setTickType(1);
		priceRangebar.setTickCount(mTickCount);
		priceRangebar.setTickHeight(15);

		priceRangebar.setBarWeight(2);
		priceRangebar.setThumbIndices(10,20);

		priceRangebar.setOnRangeBarChangeListener(new RangeBar.OnRangeBarChangeListener() {
			@Override
			public void onIndexChangeListener(RangeBar rangeBar, int leftThumbIndex, int rightThumbIndex) {
				mAbActivity.LogE("leftThumbIndex = " + leftThumbIndex + "  rightThumbIndex = " + rightThumbIndex);
				String leftThumbIndexString = ScaleConversion.getPriceAbout(leftThumbIndex) + "万";
				String rightThumbIndexString = ScaleConversion.getPriceAbout(rightThumbIndex);
				if (!rightThumbIndexString.equals("不限")){
					rightThumbIndexString = rightThumbIndexString + "万";
				}
				findHouseActivityTvHousePrice.setText("总价：" + leftThumbIndexString + " - " + rightThumbIndexString);
			}
		});
		priceRangebar.setConnectingLineWeight(1);
		priceRangebar.setBarColor(Color.parseColor("#989898"));
		priceRangebar.setConnectingLineColor(Color.parseColor("#3299e8"));
	}

	private void initHouseOrientations() {
		houseOriList = new ArrayList<CityNode>();
		List<String> oriList = AbStrUtil.arrayToList(getResources().getStringArray(R.array.house_orientation));
		for (int i = 0; i < oriList.size(); i++) {
			CityNode t = new CityNode();
			t.setName(oriList.get(i));
			t.setCode("");
			houseOriList.add(t);
		}
		oriAdapter = new HouseFilterAdapter(mContext, houseOriList, 1);
		gvHouseOrientation.setAdapter(oriAdapter);
	}

	/**
	 * Single-selection over houseOriList, like setHouseTypeCheckedState; the chosen code goes to
	 * setE.
	 */
	public void setOriCheckedState(int position) {
		for (int i = 0; i < houseOriList.size(); i++) {
			if (position == i) {
				houseOriList.get(i).setChecked(true);
				tvHouseOrientation.setText(houseOriList.get(i).getName());
				mHouseFindDataReq.setE(houseOriList.get(i).getCode());
			} else {
				houseOriList.get(i).setChecked(false);
			}
		}
		oriAdapter.notifyDataSetChanged();
	}

	/**
	 * Handles a pick in the area grid: it opens the right drawer, clears every area's check, shows
	 * the area name, records its area_cno with setA, then builds the sub-area list. areaName must
	 * be set here before any setUrbanCheckedState call, which prefixes it to the label. The server
	 * reply must already have filled mAreaNodes and areaAdapter.
	 */
	public void openDraw(int position) {
		drawerLayout.openDrawer(Gravity.RIGHT);
		for (int i = 0; i < mAreaNodes.size(); i++) {
			mAreaNodes.get(i).setChecked(false);
		}
		tvHouseArea.setText(mAreaNodes.get(position).getArea_name());
		areaName = mAreaNodes.get(position).getArea_name();
		mHouseFindDataReq.setA(mAreaNodes.get(position).getArea_cno());
		// Refreshes the area grid so the cleared checks are drawn.
		areaAdapter.notifyDataSetChanged();
		initDicList(position);
	}

	private void initHouseModel(){
		ckItem1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

			}
		});
		ckItem2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

			}
		});
		ckItem3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

			}
		});
		ckItem4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

			}
		});
	}

	private void initToolbar() {
		//设置Toolbar
		setSupportActionBar(mToolbar);
		mToolBarTextView.setVisibility(View.VISIBLE);
		getSupportActionBar().setHomeButtonEnabled(false);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		mToolbar.setVisibility(View.VISIBLE);
		mToolBarTextView.setText("找房");
		mToolbar.setNavigationIcon(null);

		// Marks title2 as the current tab and clears the others.
		title1.setChecked(false);
		title2.setChecked(true);
		title3.setChecked(false);
		title4.setChecked(false);

	}

	/**
	 * Each tab handler checks only its own button, then starts that tab's screen; this activity is
	 * not finished here.
	 */
	@OnClick(R.id.title1) void title1() {
		title1.setChecked(true);
		title2.setChecked(false);
		title3.setChecked(false);
		title4.setChecked(false);
		startActivity(new Intent(mContext, HomeActivity.class));
	}
	@OnClick(R.id.title3) void title3() {
		title1.setChecked(false);
		title2.setChecked(false);
		title3.setChecked(true);
		title4.setChecked(false);
		startActivity(new Intent(mContext, MyActivity.class));
	}
	@OnClick(R.id.title4) void title4() {
		title1.setChecked(false);
		title2.setChecked(false);
		title3.setChecked(false);
		title4.setChecked(true);
		startActivity(new Intent(mContext, MoreActivity.class));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back leads to the two-press exit. The menu key is consumed by returning true, so it does
		// nothing.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			exitBy2Click();
		} else if (keyCode == KeyEvent.KEYCODE_MENU) {
			return true;
		}
		return false;
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		// Inflates the delete_message menu for any view registered for a context menu on this
		// activity.
		getMenuInflater().inflate(R.menu.delete_message, menu);
	}

	void hideSoftKeyboard() {
		// Hides the keyboard only when the window's soft input mode is not already the hidden
		// state and some view has focus, since the window token comes from the focused view.
		if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
			if (getCurrentFocus() != null)
				inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Clears a pending first press, so a press made before the screen was left does not count
		// toward exiting.
		isExit = false;
	}

	/**
	 * 双击返回按钮退出系统
	 */
	private void exitBy2Click() {
		// On the first press this sets the flag, shows a warning and schedules a reset 2000 ms
		// later. A second press inside that window finishes the activity and ends the process with
		// System.exit(0).
		if (!isExit) {
			isExit = true;
			Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_LONG).show();
			final Timer tExit = new Timer();
			tExit.schedule(new TimerTask() {
				@Override
				public void run() {
					isExit = false;
					// Cancelling the Timer after its single run lets its background thread end.
					tExit.cancel();
				}
			}, 2000);
		} else {
			finish();
			System.exit(0);
		}
	}


}
