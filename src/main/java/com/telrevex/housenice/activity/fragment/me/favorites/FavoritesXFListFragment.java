/*
 * Shows a pull-to-refresh list bound to lvNewHouse that starts in its "no data" state.
 * onCreateView inflates the shared layout once, injects the fields and calls getNewHouseList. That
 * method wires both pull callbacks and puts a SecondHouseListAdapter behind a
 * SwingRightInAnimationAdapter wrapper. A pull down stamps the refresh time and rewraps the
 * adapter, a pull up stamps the load time, and each then ends the refresh.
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
import com.telrevex.housenice.activity.fragment.home.secondhandhouse.adapter.SecondHouseListAdapter;

public class FavoritesXFListFragment extends Fragment {
    /**
     * Cached root view: the null check below inflates it only on the first onCreateView of this
     * instance.
     */
    private View view;
    private AbActivity mAbActivity;
    private Context mContext;
    private SecondHouseListAdapter adapter;
    @InjectView(R.id.pull_refresh_list)
    PullToRefreshListView lvNewHouse;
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
        // The cached view may still be attached to the container of an earlier pass. Detaching it
        // first avoids the framework's addView rejecting a child that already has a parent.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null)
            parent.removeView(view);
        // The injected fields are used right after this call, so the injection has to come first.
        // It also restores them after onDestroyView cleared them.
        ButterKnife.inject(this, view);
        getNewHouseList();
        return view;
    }
    private void getNewHouseList() {
        // BOTH turns on both pull directions, which the OnRefreshListener2 below handles in
        // separate callbacks.
        lvNewHouse.setMode(PullToRefreshBase.Mode.BOTH);
        lvNewHouse.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
        lvNewHouse.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // 更新显示的Label
                String label = "刷新时间：" + AbDateUtil.getCurrentDate(AbDateUtil.dateFormatHMS);
                refreshView.getLoadingLayoutProxy()
                        .setLastUpdatedLabel(label);
                // Rebuilds the animation wrapper so that the rows replay their swing-in after a
                // pull down.
                setRestAnimation();
                // Finishes the refresh so that the header leaves its refreshing state.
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
        actualListView = lvNewHouse.getRefreshableView();
        adapter = new SecondHouseListAdapter(mContext);

        // 先设置无数据
        noData.setVisibility(View.VISIBLE);
        noNetWork.setVisibility(View.GONE);
        bgLoading.setVisibility(View.GONE);
        // Set briefly before the wrapped version, since setRightAdapterAnimation replaces it with
        // a wrapper around the same adapter.
        actualListView.setAdapter(adapter);
        setRightAdapterAnimation();
    }

    /**
     * Each call creates a new wrapper over the unchanged adapter and calls reset() on it, so the
     * animation state is fresh while the data is kept.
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
        // Clears the injected fields, while the cached view field stays, so the next onCreateView
        // reuses it.
        ButterKnife.reset(this);
    }
}
