/*
 * Loads pages of house records for the stored user from a server endpoint and shows them in a
 * pull-to-refresh list with no-data, no-network and loading views. onCreateView binds the views
 * and calls getSecondHouseRecordsList, which wires pull-down to restart at page 1 and pull-up to
 * fetch the next page, then starts the first load. loadData refills the shared request and calls
 * getHouseRecord, which sends it through OkHttp. The callbacks pass the page's rows, or null on
 * failure, to UiThreadLoadGetSaleDataToView, which appends them to houses on the main thread and
 * advances listviewIndex. The loading flag keeps both pull gestures from starting a second request
 * meanwhile.
 */
package com.telrevex.housenice.activity.fragment.me.lookrecords;

import ab.activity.AbActivity;
import ab.net.JSONUtils;
import ab.net.NetworkManager;
import ab.net.OkHttpUtil;
import ab.net.model.House;
import ab.net.request.FocusDataReq;
import ab.net.response.CollectionFindDataRes;
import ab.util.AbDateUtil;
import ab.util.AbStrUtil;
import ab.view.listviewanimations.swinginadapters.AnimationAdapter;
import ab.view.listviewanimations.swinginadapters.prepared.SwingRightInAnimationAdapter;
import ab.view.pulltorefresh.library.PullToRefreshBase;
import ab.view.pulltorefresh.library.PullToRefreshListView;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.reflect.TypeToken;
import com.telrevex.housenice.FNConfig;
import com.telrevex.housenice.R;
import com.telrevex.housenice.activity.fragment.more.adapter.FocusHouseAdapter;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.ArrayList;

/**
 * 二手房看房记录
 */
public class ESFLookRecordsListFragment extends Fragment {
    @InjectView(R.id.pull_refresh_list)
    PullToRefreshListView lvSaleLookRecords;
    @InjectView(R.id.noData)
    LinearLayout noData;
    @InjectView(R.id.noNetWork)
    LinearLayout noNetWork;
    @InjectView(R.id.bgLoading)
    LinearLayout bgLoading;

    /**
     * The adapter is normally shown through a SwingRightInAnimationAdapter wrapper. When the
     * result handler has to create it, it is set on the list directly instead.
     */
    private FocusHouseAdapter adapter;
    private ListView actualListView;
    /**
     * Holds the rows gathered across pages. It is replaced by a new empty list on the first load
     * and on each pull-down, then grows as the handler appends each page.
     */
    private ArrayList<House> houses = null;
    /**
     * The root view is inflated once and reused when onCreateView runs again for the same
     * instance.
     */
    private View view;
    /**
     * Rebuilt on each onCreateView, this helper supplies shared preferences, the network check,
     * the loading dialog, toasts and request building.
     */
    private AbActivity mAbActivity;
    private Context mContext;

    private FocusDataReq mFocusDataReq = null;
    /**
     * Page number sent as pg as text, starting at 1, e.g. "3". It advances whenever a response
     * leaves houses non-empty, so an empty later page still moves it on; a failed one does not.
     */
    private int listviewIndex = 1;

    /**
     * Set in loadData and cleared once a request settles. Both pull handlers skip loading while it
     * is true.
     */
    private boolean loading = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = inflater.getContext();
        mAbActivity = new AbActivity(mContext);
        // When onCreateView runs again, the kept view is detached from its old parent first,
        // because Android refuses to add a view that still has a parent to a new container.
        if (view == null) {
            view = inflater.inflate(R.layout.me_my_entrusting_list_fragment, container, false);
        }
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        ButterKnife.inject(this, view);
        mFocusDataReq = new FocusDataReq();

        getSecondHouseRecordsList();

        return view;

    }

    /**
     * 获取二手房的看房记录
     */
    private void getSecondHouseRecordsList() {

        lvSaleLookRecords.setMode(PullToRefreshBase.Mode.BOTH);
        lvSaleLookRecords.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });

        lvSaleLookRecords.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = "刷新时间：" + AbDateUtil.getCurrentDate(AbDateUtil.dateFormatHMS); // 更新时间
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                // Rebinds the list to a new animation wrapper around the same adapter. This
                // happens even when the load itself is skipped because one is already running.
                setRest();
                // 下拉刷新操作
                if (!loading) {
                    // Restarting at page 1 with an empty list makes the handler treat the reply as
                    // a first load, so an empty reply shows noData.
                    houses = new ArrayList<>();
                    listviewIndex = 1;
                    loadData();
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = "最后加载时间：" + AbDateUtil.getCurrentDate(AbDateUtil.dateFormatHMS);
                // 更新时间
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                // 上拉加载更多操作
                if (!loading) {
                    // Asks for page listviewIndex, which the handler has already moved past the
                    // last page that returned rows. For example, once page 1 filled houses, this
                    // sends pg 2.
                    loadData();
                }
            }
        });

        actualListView = lvSaleLookRecords.getRefreshableView();

        mAbActivity.startLoadAlertDialog(mContext, "", "数据加载中...");
        houses = new ArrayList<>();
        listviewIndex = 1;
        loadData();

        // The reply reaches the view only through a main-looper message, which cannot run before
        // this method returns, so the adapter already exists when the handler first runs.
        if (adapter == null) {
            adapter = new FocusHouseAdapter(mContext, 10007, "100");
        }
        setRightAdapterAnimation();
    }


    private void loadData() {
        // Set before sending, so a pull gesture that arrives during the request is ignored. User
        // id and phone are read from preferences on every call.
        loading = true;
        mFocusDataReq.setUser_id(mAbActivity.abSharedPreferences.getString(FNConfig.KEY_PERSONAL_ID, ""));
        mFocusDataReq.setPhonenum(mAbActivity.abSharedPreferences.getString(FNConfig.KEY_FANGNICE_PHONENO_ENCRYPT, ""));
        mFocusDataReq.setPg("" + listviewIndex);
        mFocusDataReq.setPageSize("10");
        mFocusDataReq.setTrade_type("100");
        try {
            getHouseRecord(mFocusDataReq);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Puts a fresh SwingRightInAnimationAdapter around adapter on actualListView and resets it;
     * setRestAnimation repeats the same steps, and setRightAdapterAnimation omits only the reset.
     */
    private void setRest() {
        AnimationAdapter animAdapter = new SwingRightInAnimationAdapter(adapter);
        animAdapter.setAbsListView(actualListView);
        actualListView.setAdapter(animAdapter);
        animAdapter.reset();
    }

    private void setRestAnimation() {
        AnimationAdapter animAdapter = new SwingRightInAnimationAdapter(adapter);
        animAdapter.setAbsListView(actualListView);
        actualListView.setAdapter(animAdapter);
        animAdapter.reset();
    }

    private void setRightAdapterAnimation() {
        AnimationAdapter animAdapter = new SwingRightInAnimationAdapter(adapter);
        animAdapter.setAbsListView(actualListView);
        actualListView.setAdapter(animAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }


    private void getHouseRecord(final FocusDataReq mFocusDataReq) throws IllegalAccessException {
        // On the offline path no request is sent. The no-network view is shown, and loading, the
        // dialog and the refresh indicator are cleared here without the handler, so houses and
        // listviewIndex stay unchanged.
        if (!mAbActivity.mNetword.isNetworkConnected()) {
            noNetWork.setVisibility(View.VISIBLE);
            bgLoading.setVisibility(View.GONE);
            mAbActivity.stopLoadAlertDialog(mContext);
            loading = false;
            lvSaleLookRecords.onRefreshComplete();
            return;
        }
        mAbActivity.LogI(" 我的看房记录 上传");
        final RequestBody formBody = mAbActivity.changeRequestBody(mFocusDataReq);
        final Request request = mAbActivity.changeRequest(NetworkManager.Uri_UserHouse_getHouseRecord, formBody);
        // The callback runs on an OkHttp worker thread. List views are changed only through
        // UiThreadLoadGetSaleDataToView.
        OkHttpUtil.enqueue(request, new com.squareup.okhttp.Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                mAbActivity.LogI(" 我的看房记录 失败  =  " + e);
                UiThreadLoadGetSaleDataToView(null);
                mAbActivity.showToastFailure(mContext, e.toString());
            }

            @Override
            public void onResponse(Response response) throws IOException {
                try {
                    // 空字符串字段替换为空数组，便于解析
                    String result = AbStrUtil.decodeUnicode(response.body().string()).replace("\"result\":\"\"", "\"result\":[]").replace("\"facility_others\":\"\"", "\"facility_others\":[]");
                    mAbActivity.stopLoadAlertDialog(mContext);
                    mAbActivity.LogI(" 我的看房记录 成功  =  " + result);
                    // An empty body counts as a failure: a network-error toast is shown, then null
                    // goes to the handler.
                    if (result.equals("")) {
                        mAbActivity.showToast(mContext, getResources().getString(R.string.netException));
                        UiThreadLoadGetSaleDataToView(null);
                    } else {
                        // After the substitutions above, an empty result string arrives as an
                        // empty array, so status 0 with no records gives an empty list.
                        CollectionFindDataRes mCollectionFindDataRes = JSONUtils.fromJson(result, new TypeToken<CollectionFindDataRes>() {
                        });
                        if (mCollectionFindDataRes == null) {
                            loading = false;
                            UiThreadLoadGetSaleDataToView(null);
                        } else {
                            int status = mCollectionFindDataRes.getStatus();
                            mCollectionFindDataRes.getMsg();
                            // Only status 0 passes records on. Any other status goes to the
                            // handler as null, like a failure.
                            if (status == 0) {
                                ArrayList<House> nList = mCollectionFindDataRes.getResult();
                                UiThreadLoadGetSaleDataToView(nList);
                            } else {
                                UiThreadLoadGetSaleDataToView(null);
                            }

                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    UiThreadLoadGetSaleDataToView(null);
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                    UiThreadLoadGetSaleDataToView(null);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                    UiThreadLoadGetSaleDataToView(null);
                    mAbActivity.showToast(mContext, getResources().getString(R.string.netException));
                }
            }
        });
    }

    /**
     * Runs the view update on the main thread by sending an empty message to a Handler bound to
     * the main looper. nList holds the page's rows, or null for a failure.
     */
    private void UiThreadLoadGetSaleDataToView(final ArrayList<House> nList) {
        new Handler(mContext.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // The bound views are null once onDestroyView has run, so a late reply returns
                // here and touches nothing.
                if (lvSaleLookRecords == null) {
                    return;
                }
                noNetWork.setVisibility(View.GONE);
                bgLoading.setVisibility(View.GONE);
                if (houses != null) {
                    if (nList != null) {
                        houses.addAll(nList);
                    }
                    if (adapter == null) {
                        adapter = new FocusHouseAdapter(mContext, 10007, "100");
                        actualListView.setAdapter(adapter);
                    }
                    // For page 1, any rows move listviewIndex to 2. No rows, including after a
                    // failure, shows noData and keeps page 1, so the next pull-up asks for page 1
                    // again.
                    if (listviewIndex == 1) {
                        //代表刚开始加载
                        if (houses.size() > 0) {
                            adapter.setListData(houses);
                            adapter.notifyDataSetChanged();
                            noData.setVisibility(View.GONE);
                            listviewIndex++;
                        } else {
                            noData.setVisibility(View.VISIBLE);
                        }
                    } else {
                        //加过多次数据了
                        if (nList != null && houses.size() > 0) {
                            adapter.setListData(houses);
                            adapter.notifyDataSetChanged();
                            noData.setVisibility(View.GONE);
                            listviewIndex++;
                        }
                    }
                    lvSaleLookRecords.onRefreshComplete();

                    loading = false;
                    mAbActivity.stopLoadAlertDialog(mContext);
                } else {
                    noNetWork.setVisibility(View.VISIBLE);
                }
            }
        }.sendEmptyMessage(0);
    }
}
