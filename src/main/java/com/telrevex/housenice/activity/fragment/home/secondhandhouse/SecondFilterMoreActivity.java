/*
 * Shows a two-column filter screen with four option categories on the left (backed by houseAreas,
 * houseOrientations, builderAges and builderSorts) and the options of the selected category on the
 * right, then returns an edited search request to the caller. onCreate reads either a
 * HouseFindDataReq or a MapFindDataReq from the intent, as map_flag selects, and restores earlier
 * picks from that request's backListIndex. Clicking a left item swaps the right list's adapter and
 * sets rightIndex. Clicking a right item records its position in backListIndex and copies its code
 * into the active request. submit checks the typed area range and hands the request back through
 * setResult with code 1001.
 */
package com.telrevex.housenice.activity.fragment.home.secondhandhouse;

import ab.activity.AbActivity;
import ab.activity.ActivityManager;
import ab.net.model.SpannerItemEntity;
import ab.net.request.HouseFindDataReq;
import ab.net.request.MapFindDataReq;
import ab.util.AbStrUtil;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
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

public class SecondFilterMoreActivity extends AppCompatActivity {
    @InjectView(R.id.text_view_toolbar_title)
    TextView mToolBarTextView;
    @InjectView(R.id.toolbar)
    Toolbar mToolbar;
    @InjectView(R.id.house_fragment_home_filter_more_lvFilterContent)
    ListView lvLeftList;
    @InjectView(R.id.house_fragment_home_filter_more_lvFilterContentRank)
    ListView lvRightList;
    @InjectView(R.id.house_fragment_home_filter_more_btnSubmit)
    Button btnSubmit;

    private Context mContext;
    private SecondHouseListFilterMoreLeftAdapter leftAdapter;
    private ArrayList<SpannerItemEntity> dataList = null;
    private ArrayList<SpannerItemEntity> houseAreas = null;
    private ArrayList<SpannerItemEntity> houseOrientations = null;
    private ArrayList<SpannerItemEntity> builderAges = null;
    private ArrayList<SpannerItemEntity> builderSorts = null;
    private EditText etAreaFrom;
    private EditText etAreaTo;
    /**
     * These four constants are the left-list positions of the categories; the same numbers index
     * backListIndex and the switch in setDataToHouseFindDataReq.
     */
    private final int HOUSE_AREA = 0;
    private final int HOUSE_ORIENTATION = 1;
    private final int HOUSE_AGE = 2;
    private final int HOUSE_SORT = 3;
    /**
     * The adapter is replaced on every left-list click, so the area text watchers always notify
     * whichever right-hand adapter is current, which is the area adapter whenever the footer is
     * shown.
     */
    private SecondHouseListFilterMoreRightAdapter rightAdapter = null;
    /**
     * Holds one chosen right-list position per category, in left-list order; 0 means the first,
     * default entry. The array is shared with the request through getBackListIndex and
     * setBackListIndex, so the picks survive reopening the screen.
     */
    private int[] backListIndex = {0, 0, 0, 0};
    /**
     * This is the category currently shown on the right. It indexes backListIndex and dataList and
     * picks the branch taken in setDataToHouseFindDataReq.
     */
    private int rightIndex = 0;
    private HouseFindDataReq mHouseFindDataReq = null;
    private String house_type = "";
    //添加底部视图
    private View footerView = null;
    private AbActivity mAbActivity = null;
    /**
     * When true, every read and write goes to mMapFindDataReq; otherwise it goes to
     * mHouseFindDataReq.
     */
    private boolean map_flag = false;
    private MapFindDataReq mMapFindDataReq = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_secondhouse_filter_more);
        ActivityManager mam = ActivityManager.getInstance();
        mam.pushOneActivity(this);
        // Injection must happen before initToolbar, initFooterView and initData, because all three
        // use the injected views.
        ButterKnife.inject(this);
        mContext = this;
        mAbActivity = new AbActivity(mContext);
        Intent intent = getIntent();
        if (intent == null) {
            Log.e("SecondFilterMoreActivity", "intent is null");
        } else {
            // Without extras, both requests stay null and backListIndex keeps its all-zero
            // default. With extras, the request for the chosen mode must be present, since
            // getBackListIndex is called on it directly.
            if (intent.getExtras() != null) {
                house_type = intent.getStringExtra("house_type");
                map_flag = intent.getBooleanExtra("map_flag", false);
                mHouseFindDataReq = (HouseFindDataReq) intent.getExtras().getSerializable("HouseFindDataReq");
                mMapFindDataReq = (MapFindDataReq) intent.getExtras().getSerializable("MapFindDataReq");
                if (map_flag) {
                    backListIndex = mMapFindDataReq.getBackListIndex();
                } else {
                    backListIndex = mHouseFindDataReq.getBackListIndex();
                }
            }
            // Setup runs only when an intent exists. initFooterView attaches the footer before
            // initData gives the right list its first adapter, so the area list starts with the
            // range fields visible.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            initToolbar();
            initFooterView();
            initData();
        }
    }

    private void initFooterView() {
        // The footer holds the two free-text bounds for a custom area range. It is kept in a field
        // so it can be removed and re-added as categories change.
        footerView = LayoutInflater.from(mContext).inflate(R.layout.home_second_house_filter_more_area_footer, null);
        etAreaFrom = (EditText) footerView.findViewById(R.id.house_fragment_second_house_filter_more_area_footer_etAreaFrom);
        etAreaTo = (EditText) footerView.findViewById(R.id.house_fragment_second_house_filter_more_area_footer_etAreaTo);
        lvRightList.addFooterView(footerView);
        etAreaFrom.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable mEditable) {
                // Any non-blank entry unchecks every preset area, so a typed range and a preset
                // are never shown together. Blank text, including the clearing done in
                // setDataToHouseFindDataReq, changes nothing.
                String areaFrom = mEditable.toString().trim();
                if (areaFrom.length() > 0) {
                    for (int i = 0; i < houseAreas.size(); i++) {
                        houseAreas.get(i).setChecked(false);
                    }
                    rightAdapter.notifyDataSetChanged();
                }
            }
        });

        etAreaTo.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable mEditable) {
                String areaTo = mEditable.toString().trim();
                if (areaTo.length() > 0) {
                    for (int i = 0; i < houseAreas.size(); i++) {
                        houseAreas.get(i).setChecked(false);
                    }
                    rightAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void initData() {
        List<String> dataLeft = null;
        // The left-column labels come from a different string array in map mode.
        if (map_flag) {
            dataLeft = AbStrUtil.arrayToList(getResources().getStringArray(R.array.filter_more_map));
        } else {
            dataLeft = AbStrUtil.arrayToList(getResources().getStringArray(R.array.filter_more));
        }
        List<String> houseArea = AbStrUtil.arrayToList(getResources().getStringArray(R.array.house_area));
        List<String> houseAreaCode = AbStrUtil.arrayToList(getResources().getStringArray(R.array.house_area_code));
        // The left list must be built before initDefaultList, which marks dataList entries.
        // initDefaultList runs last because it needs all four option lists to exist.
        initLeftList(dataLeft);
        initHouseArea(houseArea, houseAreaCode);
        List<String> houseOrientation = AbStrUtil.arrayToList(getResources().getStringArray(R.array.house_orientation));
        List<String> houseOrientationValue = AbStrUtil.arrayToList(getResources().getStringArray(R.array.house_orientation_value));
        initHouseOrientation(houseOrientation, houseOrientationValue);
        List<String> builderAge = AbStrUtil.arrayToList(getResources().getStringArray(R.array.builder_age));
        initBuilderAge(builderAge);
        List<String> builderSort = AbStrUtil.arrayToList(getResources().getStringArray(R.array.builder_sort));
        List<String> builderSortCode = AbStrUtil.arrayToList(getResources().getStringArray(R.array.builder_sort_code));
        initBuilderSort(builderSort, builderSortCode);
        initDefaultList();
    }

    /**
     * 默认
     */
    private void initDefaultList() {
        try {
            // Example: backListIndex {2,0,0,1} checks houseAreas[2], the first orientation, the
            // first age and builderSorts[1], then marks left entries 0 and 3 as changed. An
            // out-of-range index is caught below, which leaves the remaining marks unset and skips
            // the left refresh.
            if (backListIndex.length == 4) {
                houseAreas.get(backListIndex[0]).setChecked(true);
                houseOrientations.get(backListIndex[1]).setChecked(true);
                builderAges.get(backListIndex[2]).setChecked(true);
                builderSorts.get(backListIndex[3]).setChecked(true);
            }
            for (int i = 0; i < backListIndex.length; i++) {
                if (backListIndex[i] != 0) {
                    ((SpannerItemEntity) dataList.get(i)).setChanged(true);
                }
            }
            leftAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initBuilderSort(List<String> builderSort, List<String> builderSortCode) {
        if (builderSort != null && builderSortCode != null) {
            builderSorts = new ArrayList<SpannerItemEntity>();
            // Names and codes are paired by index, so the code array must have at least as many
            // entries as the name array.
            for (int i = 0; i < builderSort.size(); i++) {
                SpannerItemEntity t = new SpannerItemEntity();
                t.setName(builderSort.get(i));
                t.setCode(builderSortCode.get(i));
                t.setChanged(false);
                builderSorts.add(t);
            }
        }
    }

    private void initBuilderAge(List<String> builderAge) {
        if (builderAge != null) {
            builderAges = new ArrayList<SpannerItemEntity>();
            for (int i = 0; i < builderAge.size(); i++) {
                SpannerItemEntity t = new SpannerItemEntity();
                t.setName(builderAge.get(i));
                // The first entry gets no code; each later entry's code is its own index as text,
                // so the third entry gets "2".
                if (i != 0) {
                    t.setCode(i + "");
                }
                t.setChanged(false);
                builderAges.add(t);
            }
        }
    }

    private void initHouseOrientation(List<String> houseOrientation, List<String> houseOrientationValse) {
        if (houseOrientation != null && houseOrientationValse != null) {
            houseOrientations = new ArrayList<SpannerItemEntity>();
            for (int i = 0; i < houseOrientation.size(); i++) {
                SpannerItemEntity t = new SpannerItemEntity();
                t.setName(houseOrientation.get(i));
                t.setCode(houseOrientationValse.get(i));
                t.setChanged(false);
                houseOrientations.add(t);
            }
        }
    }

    /**
     * 设置面积
     */
    private void initHouseArea(List<String> houseArea, List<String> houseAreaCode) {
        if (houseArea != null && houseAreaCode != null) {
            houseAreas = new ArrayList<SpannerItemEntity>();
            for (int i = 0; i < houseArea.size(); i++) {
                SpannerItemEntity t = new SpannerItemEntity();
                t.setName(houseArea.get(i));
                t.setCode(houseAreaCode.get(i));
                t.setChanged(false);
                houseAreas.add(t);
            }
        }
        // The area adapter is created even when the lists are null. This is the initial right-hand
        // content, matching the first left item checked in initLeftList.
        rightAdapter = new SecondHouseListFilterMoreRightAdapter(mContext, houseAreas);
        lvRightList.setAdapter(rightAdapter);
    }

    private void initLeftList(List<String> dataLeft) {
        if (dataLeft != null) {
            dataList = new ArrayList<SpannerItemEntity>();
            for (int i = 0; i < dataLeft.size(); i++) {
                SpannerItemEntity t = new SpannerItemEntity();
                t.setChanged(false);
                t.setName(dataLeft.get(i));
                dataList.add(t);
            }
            leftAdapter = new SecondHouseListFilterMoreLeftAdapter(mContext, dataList);
            ((SpannerItemEntity) dataList.get(0)).setChecked(true);
            lvLeftList.setAdapter(leftAdapter);
        }

        lvLeftList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A position outside 0..3 matches no case, so the previous rightAdapter is set
                // again while rightIndex still moves.
                rightIndex = position;
                switch (position) {
                    case HOUSE_AREA:
                        rightAdapter = new SecondHouseListFilterMoreRightAdapter(mContext, houseAreas);
                        break;
                    case HOUSE_ORIENTATION:
                        rightAdapter = new SecondHouseListFilterMoreRightAdapter(mContext, houseOrientations);
                        break;
                    case HOUSE_AGE:
                        rightAdapter = new SecondHouseListFilterMoreRightAdapter(mContext, builderAges);
                        break;
                    case HOUSE_SORT:
                        rightAdapter = new SecondHouseListFilterMoreRightAdapter(mContext, builderSorts);
                        break;
                }
                // The range footer belongs only to the area category: it is removed for any other
                // category and re-added on returning to position 0. The count checks prevent
                // adding it twice.
                if (position != 0 && lvRightList.getFooterViewsCount() > 0)
                    lvRightList.removeFooterView(footerView);
                if (position == 0 && lvRightList.getFooterViewsCount() == 0)
                    lvRightList.addFooterView(footerView);
                lvRightList.setAdapter(rightAdapter);

                // Single selection: only the clicked category stays checked in the left list.
                ArrayList<SpannerItemEntity> entityList = leftAdapter.getAllEntity();
                for (int i = 0; i < entityList.size(); i++) {
                    if (i != position) {
                        entityList.get(i).setChecked(false);
                    } else {
                        entityList.get(i).setChecked(true);
                    }
                }
                leftAdapter.notifyDataSetChanged();
            }
        });

        lvRightList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Single selection within the current category. Choosing position 0 clears that
                // category's changed mark in the left list, and any other position sets it.
                ArrayList<SpannerItemEntity> list = rightAdapter.getAllEntity();
                for (int i = 0; i < list.size(); i++) {
                    if (i != position) {
                        list.get(i).setChecked(false);
                    } else {
                        list.get(i).setChecked(true);
                    }
                    if (position != 0) dataList.get(rightIndex).setChanged(true);
                    else dataList.get(rightIndex).setChanged(false);
                }
                leftAdapter.notifyDataSetChanged();
                rightAdapter.notifyDataSetChanged();

                // Example: picking the third orientation sets backListIndex[1] = 2. The array is
                // then stored on the active request so that initDefaultList restores it next time.
                backListIndex[rightIndex] = position;
                if (map_flag)
                    mMapFindDataReq.setBackListIndex(backListIndex);
                else
                    mHouseFindDataReq.setBackListIndex(backListIndex);
                setDataToHouseFindDataReq(rightAdapter.getItem(position));
            }
        });
    }

    private void setDataToHouseFindDataReq(SpannerItemEntity entity) {
        // The clicked entry's code is passed to the request setter for the current category. The
        // first age entry gives whatever code SpannerItemEntity holds by default, since
        // initBuilderAge never set one.
        String code = entity.getCode();
        switch (rightIndex) {
            case 0:
                // Choosing a preset area empties both range fields, so submit does not overwrite
                // the preset with a stale typed range.
                etAreaTo.getText().clear();
                etAreaFrom.getText().clear();
                if (map_flag) {
                    mMapFindDataReq.setC(code);
                } else {
                    mHouseFindDataReq.setC(code);
                }
                break;
            case 1:
                if (map_flag) {
                    mMapFindDataReq.setE(code);
                } else {
                    mHouseFindDataReq.setE(code);
                }
                break;
            case 2:
                if (map_flag)
                    mMapFindDataReq.setF(code);
                else
                    mHouseFindDataReq.setF(code);
                break;
            case 3:
                mHouseFindDataReq.setP(code);
                break;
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
        // Back navigation hides the keyboard and finishes without setResult, so the caller sees a
        // cancelled result and none of the request changes.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeInputMethodManager();
                finish();
            }
        });
    }

    @OnClick(R.id.house_fragment_home_filter_more_btnSubmit)
    void submit() {
        Intent data = new Intent();
        Bundle bundle = new Bundle();
        // Range rules: both bounds filled overrides the area code; both empty keeps the preset;
        // exactly one filled shows a toast and returns without finishing.
        String areaFrom = etAreaFrom.getText().toString();
        String areaTo = etAreaTo.getText().toString();
        if (map_flag) {
            if (mMapFindDataReq != null && !mMapFindDataReq.equals("")) {
                if (!AbStrUtil.isEmpty(areaFrom)) {
                    if (!AbStrUtil.isEmpty(areaTo)) {
                        // Example: a from-value of "50" and a to-value of "90" produce "50c90".
                        mMapFindDataReq.setC(areaFrom + "c" + areaTo);
                    } else {
                        mAbActivity.showToast(mContext, "最大面积不符合规则");
                        return;
                    }
                } else {
                    if (AbStrUtil.isEmpty(areaTo)) {
                        //什么都不处理
                    } else {
                        mAbActivity.showToast(mContext, "最小面积不符合规则");
                        return;
                    }
                }
                bundle.putSerializable("MapFindDataReq", mMapFindDataReq);
            }
            // If the request is null, an empty bundle is still returned with code 1001.
            data.putExtras(bundle);
        } else {
            if (mHouseFindDataReq != null && !mHouseFindDataReq.equals("")) {
                if (!AbStrUtil.isEmpty(areaFrom)) {
                    if (!AbStrUtil.isEmpty(areaTo)) {
                        mHouseFindDataReq.setC(areaFrom + "c" + areaTo);
                    } else {
                        mAbActivity.showToast(mContext, "最大面积不符合规则");
                        return;
                    }
                } else {
                    if (AbStrUtil.isEmpty(areaTo)) {
                        //什么都不处理
                    } else {
                        mAbActivity.showToast(mContext, "最小面积不符合规则");
                        return;
                    }
                }
                bundle.putSerializable("HouseFindDataReq", mHouseFindDataReq);
            }
            data.putExtras(bundle);
        }
        setResult(1001, data);
        closeInputMethodManager(); //关闭软键盘
        finish();
    }

    /**
     * close the inputmethod of the edittext
     */
    public void closeInputMethodManager() {
        // peekDecorView returns null before the window's decor view exists, in which case there is
        // nothing to hide.
        View view = getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The menu key is consumed so it has no effect on this screen.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu_main menu is inflated for the toolbar, and returning true lets it be shown.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        return super.onOptionsItemSelected(item);
    }
}
