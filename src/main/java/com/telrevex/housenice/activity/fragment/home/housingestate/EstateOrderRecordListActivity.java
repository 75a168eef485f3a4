/*
 * Shows one estate's houses in a pull-to-refresh list, loaded ten at a time, with loading,
 * no-network and no-data panels around it. onCreate reads the intent extras, sets up the toolbar
 * and the list, and starts the first load. house_type decides which of three requests loadData
 * builds and which detail screen an item click opens. Each request method queues its call through
 * OkHttp, parses the reply and hands a page, or null on failure, to UiThreadLoadGetDataToView,
 * which appends rows on the main thread and advances the page. The pull handlers, loadData and
 * that view step share houseList, listviewIndex and loading.
 */
package com.telrevex.housenice.activity.fragment.home.housingestate;

import ab.activity.AbActivity;
import ab.activity.ActivityManager;
import ab.net.JSONUtils;
import ab.net.NetworkManager;
import ab.net.OkHttpUtil;
import ab.net.model.House;
import ab.net.request.FileContractGetDealByDomainNoReq;
import ab.net.request.HouseFindDataReq;
import ab.net.request.RentHouseFindDataReq;
import ab.net.response.MapGetCountRes;
import ab.util.AbDateUtil;
import ab.util.AbStrUtil;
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
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.reflect.TypeToken;
import com.telrevex.housenice.R;
import com.telrevex.housenice.activity.fragment.home.housingestate.adapter.EstateOrderRecordAdapter;
import com.telrevex.housenice.activity.fragment.home.renthouse.RentHouseDetailsInfoActivity;
import com.telrevex.housenice.activity.fragment.home.secondhandhouse.SecondHandHouseDetailsInfoActivity;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.ArrayList;

public class EstateOrderRecordListActivity extends AppCompatActivity {

    private Context mContext;

    /**
     * The injected fields keep package access because the generated injector in this package
     * assigns them directly; they stay null until ButterKnife.inject runs in onCreate.
     */
    @InjectView(R.id.noNetWork)
    LinearLayout noNetWork;
    @InjectView(R.id.bgLoading)
    LinearLayout bgLoading;
    @InjectView(R.id.pull_refresh_list)
    PullToRefreshListView pullRefreshList;
    @InjectView(R.id.noData)
    LinearLayout noData;

    /**
     * Next page number sent as pg. It starts at 1 and rises only when a page with rows reaches the
     * view step, so a page that comes back empty is asked for again on the next pull-up; for
     * example, if page 1 brings 10 rows the index becomes 2, and the next pull-up asks for pg 2.
     */
    private int listviewIndex = 1;
    /**
     * Every row loaded so far, in page order; the view step appends each page and then gives the
     * adapter this same list, and a pull-down replaces it with an empty one.
     */
    private ArrayList<House> houseList = null;
    private ListView actualListView;
    /**
     * The data adapter fed by the view step; the list shows it through the animation wrapper set
     * in setRightAdapter or setRest.
     */
    private EstateOrderRecordAdapter adapter;
    /**
     * Stops pulls from starting a second request while one is in flight. It is set in loadData and
     * cleared when a list or a failure reaches the view, or the reply parses to null.
     */
    private boolean loading = false;
    /**
     * Read from the intent: 10002 loads through the deal request, 10001 and 10003 through the
     * house and rent searches, and only 10001 and 10003 open a detail screen on click; any other
     * value sends no request.
     */
    private int house_type = 0;
    /**
     * Helper used here for the network check, request building, the loading dialog, toasts and
     * logging.
     */
    private AbActivity mAbActivity;
    private String title_name = "";
    /** The estate whose houses are listed; "" for the same-price rentals. */
    private String domain_no = "";
    /** Rent band "{from}b{to}" of the same-price rentals, sent as b. */
    private String rent_listing = "";

    //Toolbar以及自定义的Toolbar上的控件
    private Toolbar mToolbar;
    private TextView mToolBarTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_find_house_list);

        ActivityManager mam = ActivityManager.getInstance();
        mam.pushOneActivity(EstateOrderRecordListActivity.this);
        mContext = this;
        // Fills the injected view fields; everything below that touches them depends on this call
        // coming first.
        ButterKnife.inject(this);
        mAbActivity = new AbActivity(mContext);
        // Asks for a translucent status bar so the layout can draw beneath it.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        Intent mIntent = getIntent();
        // Without an intent the screen stops here, with no toolbar set up and no list loaded.
        if (mIntent == null) {
            Log.e("EstateOrderRecordListActivity", "intent is null");
            return;
        }

        // Missing extras leave the defaults: house_type 0, for which no request is sent, and empty
        // domain_no and rent_listing.
        if (mIntent.getExtras() != null) {
            house_type = mIntent.getExtras().getInt("house_type");
            title_name = mIntent.getExtras().getString("title_name");
            domain_no = mIntent.getExtras().getString("domain_no", "");
            rent_listing = mIntent.getExtras().getString("rent_listing", "");
        }

        // Runs after the extras are read so the toolbar can show title_name.
        initToolbar();

        initGetRealEstateBriefList();
    }

    /**
     * 得到房源简介信息列表
     */
    private void initGetRealEstateBriefList() {
        // Both pull directions are enabled: a pull-down reloads from page 1 and a pull-up fetches
        // the next page.
        pullRefreshList.setMode(PullToRefreshBase.Mode.BOTH);

        pullRefreshList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //点击了二手房列表
                if (house_type == 10001) {
                    Intent mIntent = new Intent(mContext, SecondHandHouseDetailsInfoActivity.class);
                    // position is reduced by one before the adapter lookup, so list position 1
                    // reads item 0.
                    mIntent.putExtra("trade_id", ((House) adapter.getItem(position - 1)).getTrade_id());
                    mIntent.putExtra("house_no", ((House) adapter.getItem(position - 1)).getHouse_no());
                    startActivity(mIntent);
                } else if (house_type == 10003) {

                    // Rentals open their own detail screen with the same two extras; a click under
                    // any other house_type does nothing.
                    Intent mIntent = new Intent(mContext, RentHouseDetailsInfoActivity.class);
                    mIntent.putExtra("trade_id", ((House) adapter.getItem(position - 1)).getTrade_id());
                    mIntent.putExtra("house_no", ((House) adapter.getItem(position - 1)).getHouse_no());
                    startActivity(mIntent);

                }
            }
        });
        // Each pull direction first sets the indicator's last-updated label to the current time,
        // then loads.
        pullRefreshList
                .setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

                    // 下拉刷新
                    public void onPullDownToRefresh(
                            PullToRefreshBase<ListView> refreshView) {

                        String label = "刷新时间："
                                + AbDateUtil
                                .getCurrentDate(AbDateUtil.dateFormatHMS);

                        // 显示最后更新的时间
                        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

                        // A fresh animation wrapper goes on the list before the reload so the rows
                        // animate in again.
                        setRest();

                        // Starts a new list and resets to page 1, so the refreshed page replaces
                        // the old rows instead of being appended. While a page is in flight the
                        // list and page stay, so that page lands after the rows it follows.
                        if (!loading) {
                            houseList = new ArrayList<House>();
                            listviewIndex = 1;
                            loadData();
                        }
                    }

                    // 上拉加载更多
                    public void onPullUpToRefresh(
                            PullToRefreshBase<ListView> refreshView) {

                        String label = "最后加载时间："
                                + AbDateUtil
                                .getCurrentDate(AbDateUtil.dateFormatHMS);

                        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

                        // Pull-up keeps houseList and listviewIndex, so the next page is appended.
                        // A pull made while a load runs sends nothing; its indicator is stopped
                        // when the running load reaches the view step, which calls
                        // onRefreshComplete.
                        if (!loading)
                            loadData();

                    }
                });
        // The inner ListView, which is where the adapters are set.
        actualListView = pullRefreshList.getRefreshableView();

        // The request methods dismiss this dialog once a reply, a failure or the offline check
        // comes back.
        mAbActivity.startLoadAlertDialog(mContext, "", "数据加载中", false);

        // The first load starts from the same state a pull-down sets: an empty list at page 1.
        houseList = new ArrayList<House>();
        listviewIndex = 1;
        // Replies reach the view only through a message posted to the main looper, and this code
        // runs on the main thread inside onCreate, so the adapter below is in place before any
        // page is shown.
        loadData();

        if (adapter == null)
            adapter = new EstateOrderRecordAdapter(mContext, house_type);

        // The plain adapter is set first and then swapped for the animation wrapper; adapter
        // remains the object that receives the rows.
        actualListView.setAdapter(adapter);

        setRightAdapter(adapter);
    }

    /**
     * Wraps adapter in a new SwingRightInAnimationAdapter, puts the wrapper on the list and resets
     * it, so after a pull-down the rows play their entry animation again while the data adapter
     * stays the same.
     */
    private void setRest() {

        AnimationAdapter animAdapter = new SwingRightInAnimationAdapter(adapter);
        animAdapter.setAbsListView(actualListView);

        actualListView.setAdapter(animAdapter);

        animAdapter.reset();
    }

    /**
     * Does the same wrapping as setRest without the reset; it is used once, at setup.
     */
    private void setRightAdapter(EstateOrderRecordAdapter adapter) {

        AnimationAdapter animAdapter = new SwingRightInAnimationAdapter(adapter);
        animAdapter.setAbsListView(actualListView);

        actualListView.setAdapter(animAdapter);

    }


    /**
     * Marks a load as running and sends the request for the current listviewIndex at ten rows per
     * page, choosing the request by house_type; domain_no is the estate key in all three.
     */
    private void loadData() {
        try {

            // Set before the request so that pulls during the call send nothing; the view step
            // clears it.
            loading = true;

            if (house_type == 10002) {
                FileContractGetDealByDomainNoReq mFileContractGetDealByDomainNoReq = new FileContractGetDealByDomainNoReq();
                mFileContractGetDealByDomainNoReq.setContract_type("300");
                mFileContractGetDealByDomainNoReq.setDomain_no(domain_no);
                mFileContractGetDealByDomainNoReq.setPageSize("10");
                // The page number goes as text, so listviewIndex 2 is sent as pg "2".
                mFileContractGetDealByDomainNoReq.setPg(listviewIndex + "");
                getDealByDomainNo(mFileContractGetDealByDomainNoReq);
            } else if (house_type == 10001) {
                HouseFindDataReq mHouseFindDataReq = new HouseFindDataReq();
                // The estate number goes in keywords, as the detail screens send it for their counts.
                mHouseFindDataReq.setKeywords(domain_no);
                mHouseFindDataReq.setPageSize("10");
                mHouseFindDataReq.setPg(listviewIndex + "");
                houseFindData(mHouseFindDataReq);
            } else if (house_type == 10003) {
                RentHouseFindDataReq mRentHouseFindDataReq = new RentHouseFindDataReq();
                mRentHouseFindDataReq.setKeywords(domain_no);
                mRentHouseFindDataReq.setB(rent_listing);
                mRentHouseFindDataReq.setPageSize("10");
                mRentHouseFindDataReq.setPg(listviewIndex + "");
                houseRentFindData(mRentHouseFindDataReq);
            }

        } catch (IllegalAccessException e) {
            // The request builders declare IllegalAccessException; here it is only printed.
            e.printStackTrace();
        }
    }

    /**
     * 根据小区编号查询该小区成交房源
     *
     * @param mFileContractGetDealByDomainNoReq
     */
    private void getDealByDomainNo(FileContractGetDealByDomainNoReq mFileContractGetDealByDomainNoReq) throws IllegalAccessException {
        // Offline, the no-network panel is shown and the loading panel hidden, the dialog is
        // dismissed, and null goes to the view step, which ends the load.
        if (!mAbActivity.mNetword.isNetworkConnected()) {
            noNetWork.setVisibility(View.VISIBLE);
            bgLoading.setVisibility(View.GONE);
            mAbActivity.stopLoadAlertDialog(mContext);
            UiThreadLoadGetDataToView(null);
        } else {
            mAbActivity.LogI("2009.1.根据小区编号查询该小区成交房源 上传");
            // The request object becomes a form body and a request for the deal URI, then is
            // queued; OkHttp runs both callbacks off the main thread.
            RequestBody formBody = mAbActivity.changeRequestBody(mFileContractGetDealByDomainNoReq);
            Request request = mAbActivity.changeRequest(NetworkManager.Uri_HouseInfo_fileContract_getDealByDomainNo, formBody);
            OkHttpUtil.enqueue(request, new com.squareup.okhttp.Callback() {
                @Override
                public void onFailure(Request request, IOException e) {
                    // A transport failure shows the error text, dismisses the dialog and passes
                    // null, which shows the no-network panel.
                    mAbActivity.LogI("2009.1.根据小区编号查询该小区成交房源 失败  =  " + e);
                    mAbActivity.showToastFailure(mContext, e.toString());
                    mAbActivity.stopLoadAlertDialog(mContext);
                    UiThreadLoadGetDataToView(null);
                }

                @Override
                public void onResponse(Response response) throws IOException {
                    try {
                        // The body is read once and its unicode escapes are decoded. An
                        // empty-string result or facility_others is rewritten as an empty array so
                        // those fields parse as lists; for example "result":"" becomes
                        // "result":[].
                        String str = AbStrUtil.decodeUnicode(response.body().string()).replace("\"result\":\"\"", "\"result\":[]").replace("\"facility_others\":\"\"", "\"facility_others\":[]");
                        mAbActivity.stopLoadAlertDialog(mContext);
                        mAbActivity.LogI("2009.1.根据小区编号查询该小区成交房源 成功  =  " + str);
                        // An empty body counts as a network fault: a toast, then null to the view
                        // step.
                        if (str.equals("")) {
                            mAbActivity.showToast(mContext, getResources().getString(R.string.netException));
                            UiThreadLoadGetDataToView(null);
                        } else {
                            MapGetCountRes mMapGetCountRes = JSONUtils.fromJson(str, new TypeToken<MapGetCountRes>() {
                            });
                            // A reply that parses to null clears loading here and also sends null
                            // to the view step.
                            if (mMapGetCountRes == null) {
                                loading = false;
                                UiThreadLoadGetDataToView(null);
                            } else {
                                int status = mMapGetCountRes.getStatus();
                                mMapGetCountRes.getMsg();
                                // Status 0 passes the result page on even when it is empty, which
                                // on page 1 shows the no-data panel; any other status is handled
                                // as a failure.
                                if (status == 0) {
                                    if (mMapGetCountRes.getResult() != null) {
                                        ArrayList<House> houses = mMapGetCountRes.getResult();
                                        UiThreadLoadGetDataToView(houses);
                                    }
                                } else {
                                    UiThreadLoadGetDataToView(null);
                                }
                            }

                        }

                    } catch (IOException e) {
                        // A failure reading the body dismisses the dialog and ends the load with
                        // null.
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

    /**
     * OkHttp calls back off the main thread, so the list update is posted to a main-looper
     * Handler; the message itself carries nothing. A null list means failure: it shows the
     * no-network panel and ends the load. Rows are appended to houseList, and the adapter is then given that same
     * list.
     */
    private void UiThreadLoadGetDataToView(final ArrayList<House> houses) {
        // The Handler is bound to the main looper, so handleMessage runs on the UI thread;
        // sendEmptyMessage below queues it once.
        new Handler(mContext.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Both panels are hidden first; the branches below show noData or noNetWork again
                // where the result calls for it.
                noNetWork.setVisibility(View.GONE);
                bgLoading.setVisibility(View.GONE);
                if (houses != null) {
                    // The new page joins houseList first, so the adapter always receives the whole
                    // list rather than only the latest page.
                    houseList.addAll(houses);
                    // An adapter is created here only when none exists yet, and it is set without
                    // the animation wrapper.
                    if (adapter == null) {
                        adapter = new EstateOrderRecordAdapter(mContext, house_type);
                        actualListView.setAdapter(adapter);
                    }
                    // On page 1 an empty page shows the no-data panel. A later empty page leaves
                    // the shown rows and listviewIndex as they are; for example, after pages 1 and
                    // 2 with 10 rows each the index is 3, and if page 3 is empty it stays 3.
                    if (listviewIndex == 1) {
                        if (houses.size() > 0) {
                            adapter.setListData(houseList);
                            adapter.notifyDataSetChanged();
                            noData.setVisibility(View.GONE);
                            noNetWork.setVisibility(View.GONE);
                            // Only a page with rows advances the page number.
                            listviewIndex++;
                        } else {
                            noNetWork.setVisibility(View.GONE);
                            noData.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (houses.size() > 0) {
                            adapter.setListData(houseList);
                            adapter.notifyDataSetChanged();
                            noData.setVisibility(View.GONE);
                            noNetWork.setVisibility(View.GONE);
                            listviewIndex++;
                        }
                    }
                    // Stops the pull indicator once a list arrived; a failure reply stops it
                    // below.
                    pullRefreshList.onRefreshComplete();

                    loading = false;

                } else {
                    // Null shows the no-network panel over any rows already listed, then ends the
                    // refresh and the load.
                    noNetWork.setVisibility(View.VISIBLE);
                    pullRefreshList.onRefreshComplete();
                    loading = false;
                }
            }
        }.sendEmptyMessage(0);
    }

    /**
     * Uses the layout's Toolbar as the action bar with its own title TextView, hides the built-in
     * title, shows a back icon, and finishes the screen on a navigation click.
     */
    private void initToolbar() {
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mToolBarTextView = (TextView) findViewById(R.id.text_view_toolbar_title);
        setSupportActionBar(mToolbar);
        mToolBarTextView.setVisibility(View.VISIBLE);
        getSupportActionBar().setHomeButtonEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mToolbar.setVisibility(View.VISIBLE);

        mToolBarTextView.setText(title_name);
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
        // Inflates the shared main menu; returning true lets it be shown.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();

        // Every selection goes on to the superclass.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware menu key is reported as handled and is not passed to the superclass.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            return true;
        } else
            return super.onKeyDown(keyCode, event);
    }

    /**
     * 二手房房源筛选
     *
     * @param mHouseFindDataReq
     * @throws IllegalAccessException
     */
    private void houseFindData(HouseFindDataReq mHouseFindDataReq) throws IllegalAccessException {
        // Offline, the dialog is dismissed and the failure goes to the view, which hides the
        // loading panel.
        if (!mAbActivity.mNetword.isNetworkConnected()) {
            noNetWork.setVisibility(View.VISIBLE);
            mAbActivity.stopLoadAlertDialog(mContext);
            UiThreadLoadGetDataToView(null);
        } else {
            mAbActivity.LogI("2003.二手房房源筛选 上传");
            // Follows the same request flow as the deal query, against the house search URI.
            RequestBody formBody = mAbActivity.changeRequestBody(mHouseFindDataReq);
            Request request = mAbActivity.changeRequest(NetworkManager.Uri_House_findData, formBody);
            OkHttpUtil.enqueue(request, new com.squareup.okhttp.Callback() {
                @Override
                public void onFailure(Request request, IOException e) {
                    mAbActivity.LogI("2003.二手房房源筛选 失败  =  " + e);
                    mAbActivity.showToastFailure(mContext, e.toString());
                    mAbActivity.stopLoadAlertDialog(mContext);
                    UiThreadLoadGetDataToView(null);
                }

                @Override
                public void onResponse(Response response) throws IOException {
                    try {
                        // Applies the same empty-string rewrite as the deal reply before parsing.
                        String str = AbStrUtil.decodeUnicode(response.body().string()).replace("\"result\":\"\"", "\"result\":[]").replace("\"facility_others\":\"\"", "\"facility_others\":[]");
                        mAbActivity.LogI("2003.二手房房源筛选 成功  =  " + str);
                        if (str.equals("")) {
                            mAbActivity.showToast(mContext, getResources().getString(R.string.netException));
                            // Unlike the deal and rent replies, this one dismisses the dialog
                            // inside each branch rather than right after reading the body.
                            mAbActivity.stopLoadAlertDialog(mContext);
                            UiThreadLoadGetDataToView(null);
                        } else {
                            MapGetCountRes mMapGetCountRes = JSONUtils.fromJson(str, new TypeToken<MapGetCountRes>() {
                            });
                            if (mMapGetCountRes == null) {
                                loading = false;
                                mAbActivity.stopLoadAlertDialog(mContext);
                            } else {
                                int status = mMapGetCountRes.getStatus();
                                mMapGetCountRes.getMsg();
                                // A non-zero status sends null to the view; the dialog is
                                // dismissed either way.
                                if (status == 0) {
                                    if (mMapGetCountRes.getResult() != null) {
                                        ArrayList<House> houses = mMapGetCountRes.getResult();
                                        UiThreadLoadGetDataToView(houses);
                                    }
                                } else {
                                    UiThreadLoadGetDataToView(null);
                                }
                                mAbActivity.stopLoadAlertDialog(mContext);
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

    /**
     * 租房房源筛选
     *
     * @param mRentHouseFindDataReq
     * @throws IllegalAccessException
     */
    private void houseRentFindData(RentHouseFindDataReq mRentHouseFindDataReq) throws IllegalAccessException {
        // Offline handling matches the house search and also sends null to the view step.
        if (!mAbActivity.mNetword.isNetworkConnected()) {
            noNetWork.setVisibility(View.VISIBLE);
            mAbActivity.stopLoadAlertDialog(mContext);
            UiThreadLoadGetDataToView(null);
        } else {
            mAbActivity.LogI("3003.租房房源筛选筛选 上传");
            // Sends the rent search, whose request carries the rent band as well as the estate
            // key.
            RequestBody formBody = mAbActivity.changeRequestBody(mRentHouseFindDataReq);
            Request request = mAbActivity.changeRequest(NetworkManager.Uri_Rent_findData, formBody);
            OkHttpUtil.enqueue(request, new com.squareup.okhttp.Callback() {
                @Override
                public void onFailure(Request request, IOException e) {
                    mAbActivity.LogI("3003.租房房源筛选筛选 失败  =  " + e);
                    mAbActivity.showToastFailure(mContext, e.toString());
                    mAbActivity.stopLoadAlertDialog(mContext);
                    UiThreadLoadGetDataToView(null);
                }

                @Override
                public void onResponse(Response response) throws IOException {
                    try {
                        String str = AbStrUtil.decodeUnicode(response.body().string()).replace("\"result\":\"\"", "\"result\":[]").replace("\"facility_others\":\"\"", "\"facility_others\":[]");
                        // The dialog is dismissed as soon as the body is read, before any parsing.
                        mAbActivity.stopLoadAlertDialog(mContext);
                        mAbActivity.LogI("3003.租房房源筛选 成功  =  " + str);
                        if (str.equals("")) {
                            mAbActivity.showToast(mContext, getResources().getString(R.string.netException));
                            UiThreadLoadGetDataToView(null);
                        } else {
                            MapGetCountRes mMapGetCountRes = JSONUtils.fromJson(str, new TypeToken<MapGetCountRes>() {
                            });
                            if (mMapGetCountRes == null) {
                                loading = false;
                                UiThreadLoadGetDataToView(null);
                            } else {
                                int status = mMapGetCountRes.getStatus();
                                mMapGetCountRes.getMsg();
                                // Status and null-result handling follow the deal reply.
                                if (status == 0) {
                                    if (mMapGetCountRes.getResult() != null) {
                                        ArrayList<House> houses = mMapGetCountRes.getResult();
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
}
