/*
 * Edits the extra rent filters carried in the "RentFindDataReq" extra and returns them. initData
 * builds four option lists once and pre-checks their items from the request's backListIndex
 * (single-choice slots) and facilitiesTag (one flag per facility). Tapping the left list sets
 * rightIndex and switches which option list the right list shows. Each tap on the right list
 * updates the arrays, writes the matching code straight into the request and refreshes that
 * category's changed marker. submit stores the arrays back and returns the request to the caller;
 * the back arrow closes without setting a result.
 */
package com.telrevex.housenice.activity.fragment.home.renthouse;

import ab.activity.ActivityManager;
import ab.net.model.SpannerItemEntity;
import ab.net.request.RentHouseFindDataReq;
import ab.util.AbStrUtil;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.telrevex.housenice.R;
import com.telrevex.housenice.activity.fragment.home.secondhandhouse.adapter.SecondHouseListFilterMoreLeftAdapter;
import com.telrevex.housenice.activity.fragment.home.secondhandhouse.adapter.SecondHouseListFilterMoreRightAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Rent "more filters" screen. The left list picks a category, the right list shows its options:
 * orientation (e), fitment (z) and sort (p) are single choice, facilities (fo) multiple choice.
 * The choices are written into the RentFindDataReq passed in and sent back with RENT_RESULT_OK.
 */
public class RentHouseListFilterMoreActivity extends AppCompatActivity {
    /**
     * Left-list positions; the first three are the slots of backListIndex.
     */
    private final int HOUSE_ORIENTATION = 0;
    private final int HOUSE_FITMENT = 1;
    private final int HOUSE_SORT = 2;
    /**
     * Facilities have no backListIndex slot; their state lives in facilitiesTag instead.
     */
    private final int HOUSE_FACILITIES = 3;

    private Context mContext;
    private ListView lvRightList;
    private SecondHouseListFilterMoreLeftAdapter leftAdapter;
    private SecondHouseListFilterMoreRightAdapter rightAdapter;
    /**
     * Left-list rows, one per name in rent_filter_more: checked marks the open category, and
     * changed marks a category holding a non-default choice.
     */
    private ArrayList<SpannerItemEntity> dataList = new ArrayList<>();
    /**
     * Right-list contents, indexed by category. They are built once, so checked states persist
     * while the user switches categories.
     */
    private ArrayList<ArrayList<SpannerItemEntity>> optionLists = new ArrayList<>();
    /**
     * The category the right list is showing. It must track the left list's checked row, because
     * the right-list handler uses it to decide which field to write.
     */
    private int rightIndex = 0;
    private RentHouseFindDataReq mRentFindDataReq;
    /**
     * For each single-choice category, the row of the selected option; row 0 counts as unchanged.
     */
    private int[] backListIndex;
    private boolean[] facilitiesTag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_secondhouse_filter_more);
        ActivityManager.getInstance().pushOneActivity(this);
        mContext = this;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // The request must be present, since its arrays are read at once. backListIndex needs at
        // least three slots, and facilitiesTag needs one flag per facility option.
        mRentFindDataReq = (RentHouseFindDataReq) getIntent().getSerializableExtra("RentFindDataReq");
        backListIndex = mRentFindDataReq.getBackListIndex();
        facilitiesTag = mRentFindDataReq.getFacilitiesTag();
        lvRightList = (ListView) findViewById(R.id.house_fragment_home_filter_more_lvFilterContentRank);
        initToolbar();
        initData();
        findViewById(R.id.house_fragment_home_filter_more_btnSubmit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void initToolbar() {
        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setHomeButtonEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        ((TextView) findViewById(R.id.text_view_toolbar_title)).setText("更多筛选");
        mToolbar.setNavigationIcon(R.mipmap.home_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initData() {
        optionLists.add(initOptions(R.array.house_orientation, R.array.house_orientation_value));
        optionLists.add(initOptions(R.array.rent_fitment, 0));
        optionLists.add(initOptions(R.array.rent_sort, R.array.rent_sort_code));
        optionLists.add(initOptions(R.array.house_facilities, 0));
        for (int i = 0; i < HOUSE_FACILITIES; i++) {
            // Restores the single-choice selections. For example, backListIndex {0, 2, 1} checks
            // row 0 of orientation, row 2 of fitment and row 1 of sort.
            optionLists.get(i).get(backListIndex[i]).setChecked(true);
        }
        ArrayList<SpannerItemEntity> facilities = optionLists.get(HOUSE_FACILITIES);
        for (int i = 0; i < facilities.size(); i++) {
            facilities.get(i).setChecked(facilitiesTag[i]);
        }
        for (String name : getResources().getStringArray(R.array.rent_filter_more)) {
            dataList.add(new SpannerItemEntity().setName(name));
        }
        for (int i = 0; i < dataList.size(); i++) {
            // Marks at the start which categories already hold a non-default choice.
            dataList.get(i).setChanged(isChanged(i));
        }
        // Row 0 is checked to match the right list, which starts on optionLists.get(0) with
        // rightIndex 0.
        dataList.get(0).setChecked(true);
        leftAdapter = new SecondHouseListFilterMoreLeftAdapter(mContext, dataList);
        ListView lvLeftList = (ListView) findViewById(R.id.house_fragment_home_filter_more_lvFilterContent);
        lvLeftList.setAdapter(leftAdapter);
        rightAdapter = new SecondHouseListFilterMoreRightAdapter(mContext, optionLists.get(0));
        lvRightList.setAdapter(rightAdapter);

        lvLeftList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                rightIndex = position;
                for (int i = 0; i < dataList.size(); i++) {
                    dataList.get(i).setChecked(i == position);
                }
                leftAdapter.notifyDataSetChanged();
                // A new right adapter is built over the same option list, so the checked flags set
                // earlier show again.
                rightAdapter = new SecondHouseListFilterMoreRightAdapter(mContext, optionLists.get(position));
                lvRightList.setAdapter(rightAdapter);
            }
        });

        lvRightList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ArrayList<SpannerItemEntity> list = rightAdapter.getAllEntity();
                if (rightIndex == HOUSE_FACILITIES) {
                    // Facilities are multiple choice: a tap toggles the row, and fo lists the
                    // checked names joined by commas.
                    facilitiesTag[position] = !facilitiesTag[position];
                    list.get(position).setChecked(facilitiesTag[position]);
                    String fo = "";
                    for (int i = 0; i < list.size(); i++) {
                        if (facilitiesTag[i]) {
                            // Example: with flags set at rows 1 and 3, fo becomes the code of row
                            // 1, a comma, then the code of row 3; with no flags set it is the
                            // empty string.
                            fo += (fo.length() > 0 ? "," : "") + list.get(i).getCode();
                        }
                    }
                    mRentFindDataReq.setFo(fo);
                } else {
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setChecked(i == position);
                    }
                    // Recording the row lets isChanged and submit see the current choice.
                    backListIndex[rightIndex] = position;
                    String code = rightAdapter.getItem(position).getCode();
                    if (rightIndex == HOUSE_ORIENTATION) {
                        mRentFindDataReq.setE(code);
                    } else if (rightIndex == HOUSE_FITMENT) {
                        mRentFindDataReq.setZ(code);
                    } else {
                        // This branch covers sort, the only single-choice category left.
                        mRentFindDataReq.setP(code);
                    }
                }
                // Refreshes the marker of the category just edited, so moving back to row 0, or
                // clearing every facility, removes it.
                dataList.get(rightIndex).setChanged(isChanged(rightIndex));
                leftAdapter.notifyDataSetChanged();
                rightAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Names and codes pair by index; without a code array the code is the name, and row 0 (不限)
     * has none.
     */
    private ArrayList<SpannerItemEntity> initOptions(int namesId, int codesId) {
        List<String> names = AbStrUtil.arrayToList(getResources().getStringArray(namesId));
        List<String> codes = codesId == 0 ? names : AbStrUtil.arrayToList(getResources().getStringArray(codesId));
        ArrayList<SpannerItemEntity> list = new ArrayList<>();
        for (int i = 0; i < names.size(); i++) {
            // For fitment, names {A, B, C} give codes {"", B, C}. Facilities keep every name,
            // including row 0, as its code.
            String code = codesId == 0 && namesId != R.array.house_facilities && i == 0 ? "" : codes.get(i);
            list.add(new SpannerItemEntity().setName(names.get(i)).setCode(code));
        }
        return list;
    }

    /**
     * Example: sort at backListIndex[2] = 3 gives true; facility flags {false, true} give true,
     * and all false gives false.
     */
    private boolean isChanged(int category) {
        if (category != HOUSE_FACILITIES) {
            return backListIndex[category] != 0;
        }
        for (boolean tag : facilitiesTag) {
            if (tag) {
                return true;
            }
        }
        return false;
    }

    private void submit() {
        // The arrays were edited in place; setting them back puts the current state on the
        // returned request either way.
        mRentFindDataReq.setBackListIndex(backListIndex);
        mRentFindDataReq.setFacilitiesTag(facilitiesTag);
        Intent data = new Intent();
        data.putExtra("RentFindDataReq", mRentFindDataReq);
        // Uses the caller's own result code and the same extra key it sent, so the caller can read
        // the edited request back.
        setResult(RentHouseListActivity.RENT_RESULT_OK, data);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The menu key is consumed, so it does nothing on this screen.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }
}
