/*
 * Loads the user's look records page by page from the server and shows them in a pull-to-refresh
 * list. getRentLookRecordsList wires the list and starts the first load. loadData fills the shared
 * request with user id, phone number, page and page size, then hands it to getHouseRecord, which
 * sends it through OkHttp. The callback runs off the main thread and passes the rows, or null on
 * any failure, to UiThreadLoadGetRentDataToView. That method merges them into houses on the main
 * looper and advances listviewIndex. The loading flag stops a pull from starting a second request
 * while one is in flight.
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

public class ZFLookRecordsListFragment extends Fragment {

    private Context mContext;

    private AbActivity mAbActivity;

    private View view;

    /**
     * Rows gathered across pages. It is replaced by an empty list on first setup and on pull-down;
     * while it is null, the result handler shows the no-network panel instead of rows.
     */
    private ArrayList<House> houses = null;

    @InjectView(R.id.pull_refresh_list)
    PullToRefreshListView lvRentHouse;
    private ListView actualListView;
    private FocusHouseAdapter adapter;
    /**
     * One request object reused for every page; loadData overwrites each of its fields before
     * every send.
     */
    private FocusDataReq mFocusDataReq = null;
    @InjectView(R.id.noData)
    LinearLayout noData;
    @InjectView(R.id.noNetWork)
    LinearLayout noNetWork;
    @InjectView(R.id.bgLoading)
    LinearLayout bgLoading;

    /**
     * Next page to request, starting at 1. For example, once page 1 returns 10 rows it becomes 2,
     * so the next pull-up asks for page 2.
     */
    private int listviewIndex = 1;
    /**
     * Set when a request starts. It is cleared by the result handler and on the no-network path,
     * and both pull handlers skip loading while it is true.
     */
    private boolean loading = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = inflater.getContext();
        mAbActivity = new AbActivity(mContext);

        if (view == null) {
            view = inflater.inflate(R.layout.me_my_entrusting_list_fragment, container, false);
        }
        // A cached view may still hang on the old container, and re-adding a parented view throws.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }

        ButterKnife.inject(this, view);
        // A new request object is made on each onCreateView.
        mFocusDataReq = new FocusDataReq();

        getRentLookRecordsList();

        return view;
    }

    private void getRentLookRecordsList() {
        lvRentHouse.setMode(PullToRefreshBase.Mode.BOTH);

        lvRentHouse.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });

        lvRentHouse.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = "刷新时间：" + AbDateUtil.getCurrentDate(AbDateUtil.dateFormatHMS);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

                // The rows already shown stay in the adapter until the reply arrives. Only the
                // backing list is replaced and the page reset, so a page-1 reply replaces what is
                // displayed.
                setRest();

                if (!loading) {
                    houses = new ArrayList<House>();
                    listviewIndex = 1;
                    loadData();
                }

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = "最后加载时间：" + AbDateUtil.getCurrentDate(AbDateUtil.dateFormatHMS);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

                // No page reset here: listviewIndex already points past the last merged page.
                if (!loading) {
                    loadData();
                }
            }
        });
        actualListView = lvRentHouse.getRefreshableView();


        // The reply is applied through a message on the main looper, and that message cannot run
        // until this main-thread setup returns, so adapter below is assigned before any result
        // reaches it.
        houses = new ArrayList<>();
        listviewIndex = 1;
        loadData();

        if (adapter == null) {
            // The adapter survives view rebuilds, and its "101" matches the trade type that
            // loadData sends.
            adapter = new FocusHouseAdapter(mContext, 10007, "101");
        }
        setRightAdapterAnimation();
    }

    /**
     * Same steps as setRestAnimation; the pull-down handler calls this one.
     */
    private void setRest() {
        AnimationAdapter animAdapter = new SwingRightInAnimationAdapter(adapter);
        animAdapter.setAbsListView(actualListView);
        actualListView.setAdapter(animAdapter);
        animAdapter.reset();
    }


    private void loadData() {
        // Set before anything else, so a pull arriving during the request is ignored.
        loading = true;
        // User_id
        mFocusDataReq.setUser_id(mAbActivity.abSharedPreferences.getString(
                FNConfig.KEY_PERSONAL_ID, ""));
        // Phonenum 需要加密
        mFocusDataReq.setPhonenum(mAbActivity.abSharedPreferences.getString(
                FNConfig.KEY_FANGNICE_PHONENO_ENCRYPT, ""));
        // Pg
        mFocusDataReq.setPg(listviewIndex + "");
        // PageSize
        mFocusDataReq.setPageSize("10");
        // Trade_type
        mFocusDataReq.setTrade_type("101"); // 租房
        // The exception that getHouseRecord declares is only printed here and is not passed on.
        try {
            getHouseRecord(mFocusDataReq);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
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

    /**
     * 获取用户租房看房记录
     */
    private void getHouseRecord(FocusDataReq mFocusDataReq) throws IllegalAccessException {
        // With no connection, the no-network panel is shown and the refresh ends at once; houses
        // and the page counter stay as they were.
        if (!mAbActivity.mNetword.isNetworkConnected()) {
            noNetWork.setVisibility(View.VISIBLE);
            bgLoading.setVisibility(View.GONE);
            mAbActivity.stopLoadAlertDialog(mContext);
            loading = false;
            lvRentHouse.onRefreshComplete();
        } else {
            mAbActivity.LogI(" 我的看房记录 上传");
            // 封装传输RequestBody
            RequestBody formBody = mAbActivity.changeRequestBody(mFocusDataReq);
            Request request = mAbActivity.changeRequest(
                    NetworkManager.Uri_UserHouse_getHouseRecord, formBody);
            com.squareup.okhttp.Callback callback = new com.squareup.okhttp.Callback() {
                @Override
                public void onFailure(Request request, IOException e) {
                    mAbActivity.LogI(" 我的看房记录 失败  =  " + e);
                    UiThreadLoadGetRentDataToView(null);
                    mAbActivity.showToastFailure(mContext, e.toString());
                }

                @Override
                public void onResponse(Response response) throws IOException {
                    try {
                        // 获取json
                        String respond = AbStrUtil.decodeUnicode(response.body()
                                .string());
                        // An empty-string result or facility_others becomes an empty JSON array so
                        // the parser gets arrays where list fields are expected; for example,
                        // "result":"" becomes "result":[].
                        String json = respond.replace("\"result\":\"\"", "\"result\":[]");
                        json = json.replace("\"facility_others\":\"\"", "\"facility_others\":[]");
                        mAbActivity.stopLoadAlertDialog(mContext);
                        mAbActivity.LogI(" 我的看房记录 成功  =  " + json);
                        // An empty body is treated as a network error and produces no rows.
                        if (json.equals("")) {
                            mAbActivity.showToast(mContext, getResources().getString(R.string.netException));
                            UiThreadLoadGetRentDataToView(null);
                        } else {
                            CollectionFindDataRes mCollectionFindDataRes = JSONUtils.fromJson(json, new TypeToken<CollectionFindDataRes>() {
                            });
                            if (mCollectionFindDataRes == null) {
                                loading = false;
                                UiThreadLoadGetRentDataToView(null);
                            } else {
                                int tmpStatus = mCollectionFindDataRes.getStatus();
                                mCollectionFindDataRes.getMsg();

                                // Only status 0 passes the rows on; any other status is handled
                                // like a failure.
                                if (tmpStatus == 0) {
                                    ArrayList<House> nList = mCollectionFindDataRes.getResult();
                                    UiThreadLoadGetRentDataToView(nList);
                                } else {
                                    UiThreadLoadGetRentDataToView(null);
                                }
                            }
                        }
                    } catch (IOException e) {
                        // Each caught exception still sends null, so the list's refresh state is
                        // updated through the handler.
                        e.printStackTrace();
                        UiThreadLoadGetRentDataToView(null);
                    } catch (Resources.NotFoundException e) {
                        e.printStackTrace();
                        UiThreadLoadGetRentDataToView(null);
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                        UiThreadLoadGetRentDataToView(null);
                        mAbActivity.showToast(mContext, getResources().getString(R.string.netException));
                    }
                }
            };

            // 开启网络请求
            OkHttpUtil.enqueue(request, callback);
        }
    }

    /**
     * Moves a result onto the main thread with a one-off Handler on the context's main looper,
     * because callers run on OkHttp threads and Android views may only be changed from the main
     * thread. A null nList means no rows arrived.
     */
    private void UiThreadLoadGetRentDataToView(final ArrayList<House> nList) {
        Handler mainHandler = new Handler(mContext.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // The fields are null after ButterKnife.reset in onDestroyView, so the handler
                // stops before touching any view.
                if (lvRentHouse == null) {
                    return;
                }
                noNetWork.setVisibility(View.GONE);
                bgLoading.setVisibility(View.GONE);
                if (houses != null) {
                    if (nList != null) {
                        houses.addAll(nList);
                    }
                    if (adapter == null) {
                        // A fallback when no adapter exists yet; the new adapter is set on the
                        // list directly.
                        adapter = new FocusHouseAdapter(mContext, 10007, "101");
                        actualListView.setAdapter(adapter);
                    }
                    // On page 1 an empty result shows the no-data view. On later pages it leaves
                    // the list untouched. The page counter advances when the merged list is
                    // non-empty and, after page 1, a page actually arrived.
                    if (listviewIndex == 1) {
                        if (houses.size() > 0) {
                            adapter.setListData(houses);
                            adapter.notifyDataSetChanged();
                            noData.setVisibility(View.GONE);
                            listviewIndex++;
                        } else {
                            noData.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // For example, if page 2 returns null, listviewIndex stays 2 and the next
                        // pull-up asks for page 2 again.
                        if (nList != null && houses.size() > 0) {
                            adapter.setListData(houses);
                            adapter.notifyDataSetChanged();
                            noData.setVisibility(View.GONE);
                            listviewIndex++;
                        }
                    }
                    // Ends the pull gesture and frees the loading flag only once the rows are
                    // merged.
                    lvRentHouse.onRefreshComplete();
                    loading = false;
                    mAbActivity.stopLoadAlertDialog(mContext);
                } else {
                    // Without a backing list, the refresh is not completed on this branch.
                    noNetWork.setVisibility(View.VISIBLE);
                }
            }
        };
        // The message carries nothing; only the handler's callback matters.
        mainHandler.sendEmptyMessage(0);
    }
}
