/*
 * Shows a more-filter screen for the estate list that edits an EstateFindDataReq received in the
 * intent extras and hands it back. onCreate reads the request and its saved backListIndex.
 * initData then fills a left category list and a right build-year list from string arrays and
 * checks the previously chosen build-year row. Clicking a build-year row checks only that row and
 * writes its index and code into the request. submit returns the request with result code 1003.
 */
package com.telrevex.housenice.activity.fragment.home.housingestate;

import ab.activity.ActivityManager;
import ab.net.model.SpannerItemEntity;
import ab.net.request.EstateFindDataReq;
import ab.util.AbStrUtil;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.telrevex.housenice.R;
import com.telrevex.housenice.activity.fragment.home.secondhandhouse.adapter.SecondHouseListFilterMoreLeftAdapter;
import com.telrevex.housenice.activity.fragment.home.secondhandhouse.adapter.SecondHouseListFilterMoreRightAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 楼盘楼盘列表 其它过滤Activity
 */
public class EstateListFilterMoreActivity extends AppCompatActivity {
	@InjectView(R.id.text_view_toolbar_title)
	TextView mToolBarTextView;
	@InjectView(R.id.toolbar)
	Toolbar mToolbar;

	@InjectView(R.id.llBottom)
	LinearLayout llBottom;
	@InjectView(R.id.house_fragment_home_filter_more_lvFilterContent)
	ListView lvLeftList;
	@InjectView(R.id.house_fragment_home_filter_more_lvFilterContentRank)
	ListView lvRightList;
	@InjectView(R.id.house_fragment_home_filter_more_btnSubmit)
	Button btnSubmit;
	private ArrayList<SpannerItemEntity> dataList;
	private Context mContext;
	private SecondHouseListFilterMoreLeftAdapter leftAdapter = null;
	/**
	 * Index of the checked build-year row, restored from the request and written back to it on
	 * every click.
	 */
	private int backListIndex = 0;
	private SecondHouseListFilterMoreRightAdapter rightAdapter = null;
	/**
	 * Stays null when the intent has no extras. Otherwise it is the object that clicks modify and
	 * submit sends back.
	 */
	private EstateFindDataReq mEstateFindDataReq;

	@Override
	protected void onCreate(
			Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_secondhouse_filter_more);
		ActivityManager mam = ActivityManager.getInstance();
		mam.pushOneActivity(this);
		ButterKnife.inject(this);

		mContext = this;

		getWindow().addFlags(
				WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

		initToolbar();
		Intent intent = getIntent();
		if (intent == null) {
			Log.e("VillageFilterMoreActivity", "intent is null");
		} else {
			if (intent.getExtras() != null) {

				mEstateFindDataReq = (EstateFindDataReq) intent.getExtras()
						.getSerializable("EstateFindDataReq");
				backListIndex = mEstateFindDataReq.getBackListIndex();
			}
			// initData runs even without extras, so the lists still appear while the request stays
			// null.
			initData();
		}

	}

	private void initToolbar() {
		setSupportActionBar(mToolbar);
		mToolBarTextView.setVisibility(View.VISIBLE);
		getSupportActionBar().setHomeButtonEnabled(false);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		mToolbar.setVisibility(View.VISIBLE);
		mToolBarTextView.setText("更多筛选");
		mToolbar.setNavigationIcon(R.mipmap.home_back);
		mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				EstateListFilterMoreActivity.this
						.finish();
			}
		});
	}

	/**
	 * 初始化数据 各过滤列表
	 */
	private void initData() {

		// 初始化左边列表
		List<String> dataLeft = AbStrUtil.arrayToList(getResources()
				.getStringArray(R.array.village_filter_more));
		// The left list must be built first, because the right-list click listener set inside
		// initLeftList uses dataList and rightAdapter, and initDefaultList needs both lists.
		initLeftList(dataLeft);
		// 初始化建筑年代
		List<String> builderAge = AbStrUtil.arrayToList(getResources()
				.getStringArray(R.array.build_year));
		initBuilderAge(builderAge);

		// 初始化默认选中项
		initDefaultList();
	}

	private ArrayList<SpannerItemEntity> builderAges = null;

	/*
	 * 初始化默认选中项
	 */
	private void initDefaultList() {
		try {
			// A saved index outside the build-year list or a null list throws here. The catch only
			// prints the stack trace, so the screen opens with no build-year row preselected.
			builderAges.get(backListIndex).setChecked(true);
			dataList.get(0).setChanged(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/*
	 * 初始化建筑年代列表
	 */
	private void initBuilderAge(
			List<String> builderAge) {
		if (builderAge != null) {
			builderAges = new ArrayList<>();

			for (int i = 0; i < builderAge.size(); i++) {
				SpannerItemEntity t = new SpannerItemEntity();
				t.setName(builderAge.get(i));
				// Row 0 keeps the entity's default code, while row i gets the string of i. For
				// example, the third row, i = 2, gets code "2".
				if (i != 0)
					t.setCode(i + "");
				t.setChanged(false);

				builderAges.add(t);
			}
		}

		// The adapter is created even when builderAge is null, in which case it receives a null
		// list.
		rightAdapter = new SecondHouseListFilterMoreRightAdapter(mContext,
				builderAges);
		lvRightList.setAdapter(rightAdapter);
	}

	/*
	 * 初始化左边列表
	 */
	private void initLeftList(
			List<String> dataLeft) {
		if (dataLeft != null) {
			dataList = new ArrayList<>();

			for (int i = 0; i < dataLeft.size(); i++) {
				SpannerItemEntity t = new SpannerItemEntity();
				t.setChanged(false);
				t.setName(dataLeft.get(i));
				dataList.add(t);
			}
			leftAdapter = new SecondHouseListFilterMoreLeftAdapter(mContext,
					dataList);

			// The first category is checked by default. An empty string array would make get(0)
			// throw.
			dataList.get(0).setChecked(true);
			lvLeftList.setAdapter(leftAdapter);
		}
		/*
		 * 建筑年代列表点击事件
		 */
		lvRightList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(
					AdapterView<?> parent,
					View view,
					int position,
					long id) {
				ArrayList<SpannerItemEntity> list = rightAdapter.getAllEntity();
				for (int i = 0; i < list.size(); i++) {
					if (i != position) {
						list.get(i).setChecked(false);
					} else {
						list.get(i).setChecked(true);
					}
					dataList.get(0).setChanged(true);
				}
				// Both adapters are refreshed so that the new check marks and the changed flag are
				// redrawn.
				leftAdapter.notifyDataSetChanged();
				rightAdapter.notifyDataSetChanged();
				// The index is stored in the request so that the next opening of this screen
				// preselects the same row.
				backListIndex = position;
				mEstateFindDataReq
						.setBackListIndex(backListIndex);
				setDataToHouseFindDataReq(rightAdapter.getItem(position));
			}
		});

	}

	/*
	 * 将选中的传递回去查询
	 */
	private void setDataToHouseFindDataReq(
			SpannerItemEntity entity) {
		// The code comes from initBuilderAge, so setF receives the row index as a string.
		String code = entity.getCode();
		mEstateFindDataReq.setF(code);
	}

	/*
	 * 提交事件 返回上一页
	 */
	@OnClick(R.id.house_fragment_home_filter_more_btnSubmit)
	void submit() {
		if (mEstateFindDataReq != null && !mEstateFindDataReq.equals("")) {
			Intent data = new Intent();
			Bundle bundle = new Bundle();
			bundle.putSerializable("EstateFindDataReq", mEstateFindDataReq);
			data.putExtras(bundle);
			// The request goes back under the same extras key it arrived with, so the caller can
			// read it the same way.
			setResult(1003, data);
			finish();
		}
	}

	@Override
	public boolean onKeyDown(
			int keyCode,
			KeyEvent event) {
		boolean result;
		switch (keyCode) {
		// Key code 82 is consumed by returning true, and every other key goes to the default
		// handling.
		case 82:
			return true;

		default:
			result = super.onKeyDown(keyCode, event);

		}
		return result;
	}

	@Override
	public boolean onCreateOptionsMenu(
			Menu menu) {

		getMenuInflater().inflate(R.menu.menu_main, menu);

		return true;
	}

	/**
	 * Every item is passed to the default handling. The toolbar's navigation icon closes the
	 * screen separately through its own listener.
	 */
	@Override
	public boolean onOptionsItemSelected(
			MenuItem item) {
		item.getItemId();
		return super.onOptionsItemSelected(item);
	}

}
