/*
 * Shows a pull-to-refresh list that starts in its "no data" state. onCreateView inflates the
 * layout once, binds the annotated fields through ButterKnife and calls getSecondHouseList. That
 * method wires both pull directions and puts a SecondHouseListAdapter behind a
 * SwingRightInAnimationAdapter wrapper. A pull down stamps the time and rewraps the adapter before
 * ending the refresh, while a pull up only stamps the time.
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

public class FavoritesESFListFragment extends Fragment {
    /**
     * The root view is kept across view re-creations, so the layout is inflated only once per
     * fragment instance.
     */
    private View view;
    private AbActivity mAbActivity;
    private Context mContext;
    private SecondHouseListAdapter adapter;
    @InjectView(R.id.pull_refresh_list)
    PullToRefreshListView lvSecondHouse;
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
        // A view can have only one parent. The cached view may still sit in the container of an
        // earlier pass, and returning it still attached would make the framework's addView throw.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null)
            parent.removeView(view);
        // This must run before getSecondHouseList, which dereferences the injected fields. It also
        // rebinds them after onDestroyView nulled them.
        ButterKnife.inject(this, view);
        getSecondHouseList();
        return view;
    }
    private void getSecondHouseList() {
        // BOTH enables pull down and pull up, and each is delivered to its own callback of the
        // OnRefreshListener2 below.
        lvSecondHouse.setMode(PullToRefreshBase.Mode.BOTH);
        lvSecondHouse.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
        lvSecondHouse.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // 更新显示的Label
                String label = "刷新时间：" + AbDateUtil.getCurrentDate(AbDateUtil.dateFormatHMS);
                refreshView.getLoadingLayoutProxy()
                        .setLastUpdatedLabel(label);
                // Swaps in a fresh animation wrapper around the same adapter so that rows swing in
                // again after the pull.
                setRestAnimation();
                // Ends the refresh so that the header leaves its refreshing state.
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
        actualListView = lvSecondHouse.getRefreshableView();
        adapter = new SecondHouseListAdapter(mContext);

        // 先设置无数据
        noData.setVisibility(View.VISIBLE);
        noNetWork.setVisibility(View.GONE);
        bgLoading.setVisibility(View.GONE);
        // The plain adapter set here is replaced at once by the wrapper that
        // setRightAdapterAnimation installs around the same adapter.
        actualListView.setAdapter(adapter);
        setRightAdapterAnimation();
    }

    /**
     * A new wrapper is built on each pull, so the adapter and its data stay the same while the
     * wrapper's animation state starts fresh. reset() is then called on it.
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
        // Only the injected fields are nulled, and the cached view field survives, so the next
        // onCreateView returns the same view.
        ButterKnife.reset(this);
    }
}
