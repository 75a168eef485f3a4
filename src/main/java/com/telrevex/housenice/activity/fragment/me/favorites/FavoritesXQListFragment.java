/*
 * Shows a pull-to-refresh estate list that starts in its "no data" state. onCreateView inflates
 * the shared layout once, injects the fields and calls getEntrustingSaleList. That method wires
 * both pull callbacks and puts an EstateListAdapter behind a SwingRightInAnimationAdapter wrapper.
 * A pull down stamps the time and rewraps the adapter before ending the refresh, while a pull up
 * only stamps the time.
 */
package com.telrevex.housenice.activity.fragment.me.favorites;

import ab.activity.AbActivity;
import ab.util.AbDateUtil;
import ab.view.listviewanimations.swinginadapters.AnimationAdapter;
import ab.view.listviewanimations.swinginadapters.prepared.SwingRightInAnimationAdapter;
import ab.view.pulltorefresh.library.PullToRefreshBase;
import ab.view.pulltorefresh.library.PullToRefreshListView;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.telrevex.housenice.R;
import com.telrevex.housenice.activity.fragment.home.housingestate.adapter.EstateListAdapter;

public class FavoritesXQListFragment extends Fragment {
    /**
     * Holds the inflated root view for the whole fragment instance, so later onCreateView calls
     * skip inflation.
     */
    private View view;
    private AbActivity mAbActivity;
    private Context mContext;
    private EstateListAdapter adapter;
    @InjectView(R.id.pull_refresh_list)
    PullToRefreshListView lvEstate;
    @InjectView(R.id.noData)
    LinearLayout noData;
    @InjectView(R.id.noNetWork)
    LinearLayout noNetWork;
    @InjectView(R.id.bgLoading)
    LinearLayout bgLoading;
    private ListView actualListView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mContext = inflater.getContext();
        mAbActivity = new AbActivity(mContext);
        if (view == null)
            view = inflater.inflate(R.layout.me_my_entrusting_list_fragment, container, false);
        // A view can have only one parent. The cached view is detached from any earlier container
        // so that the framework can attach it to the new one without throwing.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null)
            parent.removeView(view);
        // Has to precede getEntrustingSaleList, which dereferences lvEstate and the three state
        // layouts.
        ButterKnife.inject(this, view);
        getEntrustingSaleList();
        return view;
    }

    private void getEntrustingSaleList() {
        // BOTH allows both pull down and pull up, each routed to its matching callback below.
        lvEstate.setMode(PullToRefreshBase.Mode.BOTH);
        lvEstate.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
        lvEstate.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // 更新显示的Label
                String label = "刷新时间：" + AbDateUtil.getCurrentDate(AbDateUtil.dateFormatHMS);
                refreshView.getLoadingLayoutProxy()
                        .setLastUpdatedLabel(label);
                // Installs a new wrapper so that the rows animate in again after the pull.
                setRestAnimation();
                // Ends the refresh so that the header returns from its refreshing state.
                refreshView.onRefreshComplete();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // 更新显示的Label
                String label = "最后加载时间：" + AbDateUtil.getCurrentDate(AbDateUtil.dateFormatHMS);
                refreshView.getLoadingLayoutProxy()
                        .setLastUpdatedLabel(label);
                refreshView.onRefreshComplete();
            }
        });
        // The adapter goes on the inner ListView, which the PullToRefreshListView wraps.
        actualListView = lvEstate.getRefreshableView();
        adapter = new EstateListAdapter(mContext);

        // 先设置无数据
        noData.setVisibility(View.VISIBLE);
        noNetWork.setVisibility(View.GONE);
        bgLoading.setVisibility(View.GONE);
        // This plain adapter is replaced immediately by the animated wrapper that the next call
        // installs.
        actualListView.setAdapter(adapter);
        setRightAdapterAnimation();
    }

    /**
     * A fresh wrapper is built on every pull down, and reset() is called on it, so its animation
     * state restarts while the EstateListAdapter and its data stay the same.
     */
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
        // Nulls the injected fields but keeps the cached view, which the next onCreateView returns
        // again.
        ButterKnife.reset(this);
    }
}
