/*
 * Shows a paged, pull-to-refresh list of comments for one trade, taken from the trade_id extra,
 * fetched ten at a time from an endpoint chosen by the house_type extra. onCreate binds the views
 * and toolbar, then initGetHouseEvaluateList wires the pull handlers and asks for page one. Each
 * load runs through loadDate to houseInfoGetComment, which posts a form request and hands the
 * parsed list, or null on any failure, to UiThreadLoadGetCommentDataToView. That method works on
 * the main looper, appends results to commentsList, advances listviewIndex and toggles the noData
 * and noNetWork views. listviewIndex, commentsList and loading are shared by the pull handlers and
 * the response path.
 */
package com.telrevex.housenice.activity.fragment.home.secondhandhouse;

import ab.activity.AbActivity;
import ab.activity.ActivityManager;
import ab.net.JSONUtils;
import ab.net.NetworkManager;
import ab.net.OkHttpUtil;
import ab.net.model.Comment;
import ab.net.response.GetCommentRes;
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
import com.telrevex.housenice.activity.fragment.home.secondhandhouse.adapter.HouseEvaluateListAdapter;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.ArrayList;

public class HouseEvaluateListActivity extends AppCompatActivity {
    @InjectView(R.id.house_evaluate_list)
    PullToRefreshListView houseEvaluateList;
    @InjectView(R.id.noData)
    LinearLayout noData;
    @InjectView(R.id.noNetWork)
    LinearLayout noNetWork;
    @InjectView(R.id.bgLoading)
    LinearLayout bgLoading;
    /**
     * The inner ListView taken from the pull-to-refresh wrapper; every adapter is set on this
     * view.
     */
    private ListView  actualListView;
    private HouseEvaluateListAdapter adapter;
    private Context mContext;
    private TextView mToolBarTextView;
    private Toolbar mToolbar;
    private AbActivity mAbActivity;
    private String trade_id="";
    /**
     * Gathers every page loaded since the last reset, and the adapter is given this list each time
     * a non-empty page arrives.
     */
    private ArrayList<Comment> commentsList=null;

    /**
     * Next page to request, starting at 1; it only goes up after a page with at least one comment,
     * so after an empty page the same number is asked for again.
     */
    private int listviewIndex=1;
    private boolean loading=false;
    private String pageCount="";
    /** Second-hand comments unless the rent detail opened this screen. */
    private String commentUri = NetworkManager.Uri_HouseInfo_getComment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_secondhouse_house_evaluate);
        mContext = this;
        mAbActivity = new AbActivity(mContext);
        ActivityManager mam = ActivityManager.getInstance();
        mam.pushOneActivity(this);
        ButterKnife.inject(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        initToolbar();
        // With no intent nothing is loaded; with an intent but no extras trade_id stays empty, so
        // loadDate sends no request.
        Intent intent = getIntent();
        if (intent == null) {
            mAbActivity.LogI("intent is null");
        } else {
            if (intent.getExtras() != null) {
                trade_id = intent.getStringExtra("trade_id");
                // Any house_type other than the exact text "rent", including none, keeps the
                // second-hand endpoint.
                if ("rent".equals(intent.getStringExtra("house_type"))) {
                    commentUri = NetworkManager.Uri_RentInfo_getComment;
                }
            }
            initGetHouseEvaluateList();
        }
    }
    private void initGetHouseEvaluateList(){
        // BOTH turns on pull-down, which reloads from page 1, and pull-up, which fetches the next
        // page.
        houseEvaluateList.setMode(PullToRefreshBase.Mode.BOTH);
        houseEvaluateList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

            }
        });


        houseEvaluateList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // 下拉刷新
                String label = "刷新时间：" + AbDateUtil.getCurrentDate(AbDateUtil.dateFormatHMS);
                // 更新显示label
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                // The adapter is rewrapped and its animation reset even when a load is in flight
                // and the reload below is skipped.
                setRest();
                if(!loading) {
                    // A fresh list and page 1 make the next response replace the shown rows rather
                    // than add to them.
                    commentsList = new ArrayList<>();
                    listviewIndex=1;
                    loadDate();
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // 上拉加载更多
                String label = "最后加载时间：" + AbDateUtil.getCurrentDate(AbDateUtil.dateFormatHMS);
                // 更新显示label
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                // Asks for page listviewIndex, which is already one past the last non-empty page.
                if(!loading)
                    loadDate();
            }
        });
        actualListView = houseEvaluateList.getRefreshableView();
        // The offline branch of houseInfoGetComment and its request callbacks close this dialog.
        mAbActivity.startLoadAlertDialog(mContext, "", "努力加载中");
        commentsList = new ArrayList<>();
        listviewIndex=1;
        loadDate();
        // UiThreadLoadGetCommentDataToView makes the same null check, so whichever runs first
        // creates the adapter.
        if (adapter == null) {
            adapter = new HouseEvaluateListAdapter(mContext);
            actualListView.setAdapter(adapter);
        }
        // Replaces the plain adapter just set with a swing-in animation wrapper around it.
        setRightAdapter();
    }
    /**
     * Same as setRightAdapter plus reset on the new wrapper, resetting its animation state so the
     * reloaded rows animate again.
     */
    private void setRest() {
        AnimationAdapter animAdapter = new SwingRightInAnimationAdapter(adapter);
        animAdapter.setAbsListView(actualListView);
        actualListView.setAdapter(animAdapter);
        animAdapter.reset();
    }
    private void setRightAdapter() {
        AnimationAdapter animAdapter = new SwingRightInAnimationAdapter(adapter);
        animAdapter.setAbsListView(actualListView);
        actualListView.setAdapter(animAdapter);
    }
    private void loadDate() {
        try {
            if (!trade_id.equals("")) {
                // Set before the request so pull handlers skip loadDate while a page is in flight.
                // It is cleared once the request ends, whatever its outcome, or when the device is
                // found offline.
                loading=true;
                // pg is listviewIndex as text, e.g. "2" after one non-empty page, with a fixed
                // page size of "10".
                houseInfoGetComment(trade_id,""+listviewIndex,"10");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void initToolbar() {
        this.mToolbar = (Toolbar) findViewById(R.id.toolbar);
        this.mToolBarTextView = (TextView) findViewById(R.id.text_view_toolbar_title);
        setSupportActionBar(this.mToolbar);
        this.mToolBarTextView.setVisibility(View.VISIBLE);
        getSupportActionBar().setHomeButtonEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);//替换掉原来的文字
        this.mToolbar.setVisibility(View.VISIBLE);
        this.mToolBarTextView.setText("房评");
        this.mToolbar.setNavigationIcon(R.mipmap.home_back);
        // The back arrow closes this screen.
        this.mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
        int id = item.getItemId();
        return super.onOptionsItemSelected(item);
    }

    //按下某键盘键时调用
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the menu key stops it from opening the options menu; every other key gets the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    //房源评价获取
    private void houseInfoGetComment(String trade_id,String pg,String pageSize) throws Exception {
        //判断网络是否连接
        if (!mAbActivity.mNetword.isNetworkConnected()){
            // Offline: shows the noNetWork view, ends the dialog and the pull spinner, and returns
            // before any request is built.
            noNetWork.setVisibility(View.VISIBLE);
            bgLoading.setVisibility(View.GONE);
            mAbActivity.stopLoadAlertDialog(mContext);
            houseEvaluateList.onRefreshComplete();
            loading=false;
            return;
        }
        mAbActivity.LogI("2005.二手房房源评价 上传");
        FormEncodingBuilder fb = new FormEncodingBuilder()
                .add("trade_id", trade_id)
                .add("pg", pg)
                .add("pageSize", pageSize);
        RequestBody formBody = fb.build();
        Request request = mAbActivity.changeRequest(commentUri, formBody);
        /** 异步请求 */
        OkHttpUtil.enqueue(request, new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                mAbActivity.LogI("2005.二手房房源评价 失败  =  " + e);
                mAbActivity.showToastFailure(mContext,e.toString());
                mAbActivity.stopLoadAlertDialog(mContext);
                // null takes the noNetWork path.
                UiThreadLoadGetCommentDataToView(null);

            }
            @Override
            public void onResponse(Response response) throws IOException {
                try {
                    String json = AbStrUtil.decodeUnicode(response.body().string());
                    mAbActivity.stopLoadAlertDialog(mContext);
                    mAbActivity.LogI("2005.二手房房源评价 成功  =  " + json);
                    // An empty body counts as a network error: a toast, then the null path.
                    if (json.equals("")) {
                        mAbActivity.showToast(mContext, getResources().getString(R.string.netException));
                        UiThreadLoadGetCommentDataToView(null);
                    } else {
                        GetCommentRes mGetCommentRes = JSONUtils.fromJson(json, new TypeToken<GetCommentRes>() {});
                        if (mGetCommentRes == null) {
                            loading=false;
                            UiThreadLoadGetCommentDataToView(null);
                        } else {
                            int status = mGetCommentRes.getStatus();
                            String info = mGetCommentRes.getMsg();
                            // Status 0 is success; any other status takes the null path.
                            if (status == 0) {
                                pageCount=mGetCommentRes.getPageCount();
                                if(mGetCommentRes.getResult()!=null) {
                                    ArrayList<Comment> comment = mGetCommentRes.getResult();
                                    UiThreadLoadGetCommentDataToView(comment);
                                } else {
                                    // A success with no result array becomes an empty list, so it
                                    // counts as an empty page, not an error; on page 1 it shows
                                    // noData.
                                    UiThreadLoadGetCommentDataToView(new ArrayList<Comment>());
                                }
                            }else {
                                UiThreadLoadGetCommentDataToView(null);
                            }
                          mAbActivity.stopLoadAlertDialog(mContext);
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    mAbActivity.stopLoadAlertDialog(mContext);
                    UiThreadLoadGetCommentDataToView(null);
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                    mAbActivity.showToast(mContext, getResources().getString(R.string.netException));
                }
            }
        });
    }
    //加载获取房评数据
    private void UiThreadLoadGetCommentDataToView(final ArrayList<Comment> comment) {
        // A Handler bound to the main looper gets the one message sent below, so the view changes
        // run on the main thread whatever thread called this.
        new Handler(mContext.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Both views are hidden first, so a success after an earlier failure clears the
                // noNetWork view.
                noNetWork.setVisibility(View.GONE);
                bgLoading.setVisibility(View.GONE);
                if(comment!=null){
                    commentsList.addAll(comment);
                    if (adapter == null) {
                        adapter = new HouseEvaluateListAdapter(mContext);
                        actualListView.setAdapter(adapter);
                    }
                    // Worked case: page 1 with 10 comments fills the list, hides noData and sets
                    // listviewIndex to 2; page 1 with none shows noData and keeps the index at 1.
                    if(listviewIndex==1){
                        if(comment.size()>0){
                            adapter.setListData(commentsList);
                            adapter.notifyDataSetChanged();
                            noData.setVisibility(View.GONE);
                            listviewIndex=listviewIndex+1;
                        }else{
                            noData.setVisibility(View.VISIBLE);
                        }
                    }else{
                        // Later pages: a non-empty page is appended and moves the index on by one;
                        // an empty page changes nothing on screen, so the next pull-up asks for
                        // the same page.
                        if(comment.size()>0){
                            adapter.setListData(commentsList);
                            adapter.notifyDataSetChanged();
                            noData.setVisibility(View.GONE);
                            listviewIndex=listviewIndex+1;
                        }
                    }
                    // Both branches end the pull spinner and clear loading, so the next pull can
                    // start a request.
                    houseEvaluateList.onRefreshComplete();
                    loading=false;
                }else{
                    // A null list comes from an empty body, an unparsable body, a non-zero
                    // status or a failed request, and each of these shows the noNetWork view.
                    noNetWork.setVisibility(View.VISIBLE);
                    houseEvaluateList.onRefreshComplete();
                    loading=false;
                }
            }
        }.sendEmptyMessage(0);
    }

}
