/*
 * Loads a house's viewing records page by page from HouseInfo/getReserve and shows them in a
 * pull-to-refresh list. loadData sets the loading flag and sends one request for page
 * listviewIndex. The OkHttp callback passes the result to UiThreadLoadGetDataToView, which posts
 * to the main looper, appends rows, advances the page and clears the flag. The flag stops a pull
 * from starting a second request while one is in flight. A pull-down also drops the collected rows
 * and restarts at page 1.
 */
package com.telrevex.housenice.activity.fragment.home.secondhandhouse;

import ab.activity.AbActivity;
import ab.activity.ActivityManager;
import ab.net.JSONUtils;
import ab.net.NetworkManager;
import ab.net.OkHttpUtil;
import ab.net.model.HouseInfoGetReserve;
import ab.net.request.HouseInfoGetReserveReq;
import ab.net.response.HouseInfoGetReserveRes;
import ab.util.AbDateUtil;
import ab.util.AbStrUtil;
import ab.view.listviewanimations.swinginadapters.AnimationAdapter;
import ab.view.listviewanimations.swinginadapters.prepared.SwingRightInAnimationAdapter;
import ab.view.pulltorefresh.library.PullToRefreshBase;
import ab.view.pulltorefresh.library.PullToRefreshListView;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.telrevex.housenice.R;
import com.telrevex.housenice.activity.fragment.home.secondhandhouse.adapter.LookRecordsListAdapter;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.ArrayList;

/**
 * 客户看房记录: the viewings of one house (extra house_no; comment_count is the total shown in the
 * title), HouseInfo/getReserve pages of 10. Pull down reloads page 1, pull up loads the next.
 */
public class LookRecordsListActivity extends AppCompatActivity {
    private Context mContext;
    private AbActivity mAbActivity;
    private PullToRefreshListView pullRefreshList;
    private LinearLayout noData;
    private LinearLayout noNetWork;
    private LinearLayout bgLoading;
    private ListView actualListView;
    private LookRecordsListAdapter adapter;
    private ArrayList<HouseInfoGetReserve> recordList = new ArrayList<HouseInfoGetReserve>();
    /**
     * This default stays when the intent carries no extras; otherwise both values come from the
     * extras.
     */
    private String house_no = "";
    private String comment_count = "0";
    /** Next page to ask for; it moves on only after a non-empty page. */
    private int listviewIndex = 1;
    /**
     * Set from the request until the main-thread handler finishes; the refresh callbacks skip
     * loading while it is set.
     */
    private boolean loading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_find_house_list);
        ActivityManager.getInstance().pushOneActivity(this);
        mContext = this;
        mAbActivity = new AbActivity(mContext);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        pullRefreshList = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        noData = (LinearLayout) findViewById(R.id.noData);
        noNetWork = (LinearLayout) findViewById(R.id.noNetWork);
        bgLoading = (LinearLayout) findViewById(R.id.bgLoading);
        Intent intent = getIntent();
        if (intent.getExtras() != null) {
            house_no = intent.getStringExtra("house_no");
            comment_count = intent.getStringExtra("comment_count");
        }
        initToolbar();
        // BOTH turns on pull-down to reload and pull-up to load more.
        pullRefreshList.setMode(PullToRefreshBase.Mode.BOTH);
        pullRefreshList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel("刷新时间：" + AbDateUtil.getCurrentDate(AbDateUtil.dateFormatHMS));
                if (!loading) {
                    // Starting over means a new row list and page 1; the adapter receives the new
                    // list once a non-empty page arrives.
                    recordList = new ArrayList<HouseInfoGetReserve>();
                    listviewIndex = 1;
                    // A fresh animation adapter is set so rows swing in again after a reload.
                    setRest();
                    loadData();
                }
            }

            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel("最后加载时间：" + AbDateUtil.getCurrentDate(AbDateUtil.dateFormatHMS));
                // Pull-up asks for listviewIndex, which already points past the last non-empty
                // page loaded.
                if (!loading)
                    loadData();
            }
        });
        actualListView = pullRefreshList.getRefreshableView();
        adapter = new LookRecordsListAdapter(mContext);
        AnimationAdapter animAdapter = new SwingRightInAnimationAdapter(adapter);
        // The animation adapter needs the list view to run its row animations.
        animAdapter.setAbsListView(actualListView);
        actualListView.setAdapter(animAdapter);
        // First load, which asks for page 1.
        loadData();
    }

    private void setRest() {
        AnimationAdapter animAdapter = new SwingRightInAnimationAdapter(adapter);
        animAdapter.setAbsListView(actualListView);
        actualListView.setAdapter(animAdapter);
        animAdapter.reset();
    }

    private void initToolbar() {
        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView mToolBarTextView = (TextView) findViewById(R.id.text_view_toolbar_title);
        setSupportActionBar(mToolbar);
        mToolBarTextView.setVisibility(View.VISIBLE);
        getSupportActionBar().setHomeButtonEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mToolbar.setVisibility(View.VISIBLE);
        // The title uses the comment_count extra as given; for example, "5" gives 客户看房共5次.
        mToolBarTextView.setText("客户看房共" + comment_count + "次");
        mToolbar.setNavigationIcon(R.mipmap.home_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The menu key is consumed, so it does nothing here.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /******2007.二手房看房记录 上传***********/
    private void loadData() {
        // When offline, the code shows the no-network panel and stops the pull spinner; no request
        // is made and loading is left as it was.
        if (!mAbActivity.mNetword.isNetworkConnected()) {
            noNetWork.setVisibility(View.VISIBLE);
            bgLoading.setVisibility(View.GONE);
            pullRefreshList.onRefreshComplete();
            return;
        }
        try {
            loading = true;
            HouseInfoGetReserveReq mHouseInfoGetReserveReq = new HouseInfoGetReserveReq();
            // Page number and size are sent as strings; size 10 is the page the list appends each
            // time.
            mHouseInfoGetReserveReq.setHouse_no(house_no).setPg("" + listviewIndex).setPageSize("10");
            RequestBody formBody = mAbActivity.changeRequestBody(mHouseInfoGetReserveReq);
            Request request = mAbActivity.changeRequest(NetworkManager.Uri_HouseInfo_getReserve, formBody);
            OkHttpUtil.enqueue(request, new Callback() {
                @Override
                public void onFailure(Request request, IOException e) {
                    mAbActivity.LogI("2007.二手房看房记录 失败  =  " + e);
                    mAbActivity.showToastFailure(mContext, e.toString());
                    // A transport failure shows a toast with the exception, then takes the same
                    // null path as a bad response.
                    UiThreadLoadGetDataToView(null);
                }

                @Override
                public void onResponse(Response response) throws IOException {
                    // An empty result sent as "" is rewritten to an empty array, so it parses as
                    // an empty list and counts as no data, not as a failure.
                    String json = AbStrUtil.decodeUnicode(response.body().string()).replace("\"result\":\"\"", "\"result\":[]");
                    mAbActivity.LogI("2007.二手房看房记录 成功  =  " + json);
                    HouseInfoGetReserveRes res = JSONUtils.fromJson(json, new TypeToken<HouseInfoGetReserveRes>() {});
                    // Only status 0 with a non-null result counts as success; anything else
                    // reaches the view as null and shows the no-network panel.
                    if (res != null && res.getStatus() == 0 && res.getResult() != null) {
                        UiThreadLoadGetDataToView(res.getResult());
                    } else {
                        UiThreadLoadGetDataToView(null);
                    }
                }
            });
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * A null list shows the no-network panel; an empty first page the no-data panel; rows are
     * appended to the list shown.
     */
    private void UiThreadLoadGetDataToView(final ArrayList<HouseInfoGetReserve> records) {
        // The callbacks run off the main thread, so the view work is posted to the main looper
        // through a one-shot Handler.
        new Handler(mContext.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                bgLoading.setVisibility(View.GONE);
                noNetWork.setVisibility(records == null ? View.VISIBLE : View.GONE);
                if (records != null) {
                    if (records.size() > 0) {
                        recordList.addAll(records);
                        adapter.setListData(recordList);
                        adapter.notifyDataSetChanged();
                        // Example: page 1 with 10 rows moves the index to 2. A later empty page
                        // leaves it there, so the next pull-up asks for that page again.
                        listviewIndex++;
                        noData.setVisibility(View.GONE);
                    } else if (listviewIndex == 1) {
                        // An empty page after page 1 changes nothing on screen; it only means
                        // there are no more rows.
                        noData.setVisibility(View.VISIBLE);
                    }
                }
                // Every path through the handler ends the pull animation and clears loading, so
                // the next pull can load.
                pullRefreshList.onRefreshComplete();
                loading = false;
            }
        }.sendEmptyMessage(0);
    }
}
