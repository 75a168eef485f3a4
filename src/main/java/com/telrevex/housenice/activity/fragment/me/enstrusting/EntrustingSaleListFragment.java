/*
 * Shows the sale entrusting list as a pull-to-refresh list inside a support Fragment, built like
 * the rent list but with a SecondHouseListAdapter. onCreateView reuses the cached root, binds the
 * fields and wires the list. Both pull directions write the current time into the loading label
 * and end the refresh right away, and a pull-down also replaces the adapter with a new swing-in
 * wrapper so the rows animate again. At start the noData panel is visible and the other two panels
 * are gone.
 */
package com.telrevex.housenice.activity.fragment.me.enstrusting;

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

public class EntrustingSaleListFragment extends Fragment {

    /**
     * Inflated only once. Later onCreateView calls return this same root after detaching it from
     * any old parent.
     */
    private View view;
    private Context mContext;
    private AbActivity mAbActivity;

    @InjectView(R.id.pull_refresh_list)
    PullToRefreshListView lvSaleEntrusting;
    @InjectView(R.id.noData)
    LinearLayout noData;
    @InjectView(R.id.noNetWork)
    LinearLayout noNetWork;
    @InjectView(R.id.bgLoading)
    LinearLayout bgLoading;

    private ListView actualListView;
    private SecondHouseListAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = inflater.getContext();
        mAbActivity = new AbActivity(mContext);
        if (view == null) {
            view = inflater.inflate(R.layout.me_my_entrusting_list_fragment, container, false);
        }
        // The cached root may still belong to the previous container. Removing it first avoids the
        // IllegalStateException that adding a view with a parent would raise.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        // Must run on every onCreateView, since onDestroyView nulls the bound fields and the list
        // setup below reads them.
        ButterKnife.inject(this, view);
        getEntrustingSaleList();
        return view;
    }

    private void getEntrustingSaleList() {
        lvSaleEntrusting.setMode(PullToRefreshBase.Mode.BOTH);
        lvSaleEntrusting.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });

        lvSaleEntrusting.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = "刷新时间：" + AbDateUtil.getCurrentDate(AbDateUtil.dateFormatHMS);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                // The animation wrapper is rebuilt and reset before the refresh ends, which makes
                // the visible rows replay their swing-in.
                setRestAnimation();
                refreshView.onRefreshComplete();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = "最后加载时间：" + AbDateUtil.getCurrentDate(AbDateUtil.dateFormatHMS);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                refreshView.onRefreshComplete();
            }
        });

        // The inner ListView is the one that receives the adapters; the pull-to-refresh view wraps
        // it.
        actualListView = lvSaleEntrusting.getRefreshableView();
        adapter = new SecondHouseListAdapter(mContext);
        noData.setVisibility(View.VISIBLE);
        noNetWork.setVisibility(View.GONE);
        bgLoading.setVisibility(View.GONE);
        // Replaced right away by the animated wrapper, so the plain adapter is only the data
        // source that the wrapper delegates to.
        actualListView.setAdapter(adapter);

        setRightAdapterAnimation();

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

}
