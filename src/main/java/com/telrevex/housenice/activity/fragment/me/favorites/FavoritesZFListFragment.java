/*
 * Shows a pull-to-refresh rent list that starts in its "no data" state. onCreateView inflates the
 * shared layout once, injects the fields and calls getEntrustingSaleList. That method wires both
 * pull callbacks and puts a RentHouseListAdapter behind a SwingRightInAnimationAdapter wrapper. A
 * pull down stamps the refresh time and rewraps the adapter, a pull up stamps the last load time,
 * and each then ends the refresh.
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
import com.telrevex.housenice.activity.fragment.home.renthouse.RentHouseListAdapter;

public class FavoritesZFListFragment extends Fragment {
    /**
     * Inflated once and kept, so a recreated fragment view reuses the same widgets.
     */
    private View view;
    private AbActivity mAbActivity;
    private Context mContext;
    private RentHouseListAdapter adapter;
    @InjectView(R.id.pull_refresh_list)
    PullToRefreshListView lvRentHouse;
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
        // The framework attaches the returned view to the container, which fails if the view still
        // has a parent, so any old parent lets it go first.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null)
            parent.removeView(view);
        // Binding comes before getEntrustingSaleList because that method uses lvRentHouse and the
        // state layouts at once.
        ButterKnife.inject(this, view);
        getEntrustingSaleList();
        return view;
    }

    private void getEntrustingSaleList() {
        // BOTH permits pulls from either end, handled by the two callbacks of the listener below.
        lvRentHouse.setMode(PullToRefreshBase.Mode.BOTH);
        lvRentHouse.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
        lvRentHouse.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // 更新显示的Label
                String label = "刷新时间：" + AbDateUtil.getCurrentDate(AbDateUtil.dateFormatHMS);
                refreshView.getLoadingLayoutProxy()
                        .setLastUpdatedLabel(label);
                // Gives the list a new animation wrapper so that the rows swing in again.
                setRestAnimation();
                // Closes the refresh so that the header stops showing its refreshing state.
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
        actualListView = lvRentHouse.getRefreshableView();
        adapter = new RentHouseListAdapter(mContext);

        // 先设置无数据
        noData.setVisibility(View.VISIBLE);
        noNetWork.setVisibility(View.GONE);
        bgLoading.setVisibility(View.GONE);
        // The plain adapter is swapped out right away by setRightAdapterAnimation, which wraps
        // this same adapter.
        actualListView.setAdapter(adapter);
        setRightAdapterAnimation();
    }

    /**
     * Each pull down gets a new wrapper around the unchanged RentHouseListAdapter, and reset() is
     * called on it to restart the animation state.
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
        // Only the injected fields are cleared, and the cached view remains for the next
        // onCreateView.
        ButterKnife.reset(this);
    }
}
