/*
 * Shows the rent entrusting list as a pull-to-refresh list inside a support Fragment. onCreateView
 * keeps the inflated root across view recreations, binds the fields, then wires up the list. Both
 * pull directions only stamp the current time into the loading label and end the refresh, and a
 * pull-down also rebuilds the swing-in animation wrapper so the rows animate again. The list
 * starts with the noData panel shown, the other two panels hidden, and a RentHouseListAdapter
 * wrapped in a SwingRightInAnimationAdapter.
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
import com.telrevex.housenice.activity.fragment.home.renthouse.RentHouseListAdapter;

public class EntrustingRentListFragment extends Fragment {

    /**
     * Root view cached for the fragment's lifetime, so later onCreateView calls reuse it instead
     * of inflating again.
     */
    private View view;
    private Context mContext;
    private AbActivity mAbActivity;

    @InjectView(R.id.pull_refresh_list)
    PullToRefreshListView lvRentEntrusting;
    @InjectView(R.id.noData)
    LinearLayout noData;
    @InjectView(R.id.noNetWork)
    LinearLayout noNetWork;
    @InjectView(R.id.bgLoading)
    LinearLayout bgLoading;

    private ListView actualListView;
    private RentHouseListAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = inflater.getContext();
        mAbActivity = new AbActivity(mContext);
        if (view == null) {
            view = inflater.inflate(R.layout.me_my_entrusting_list_fragment, container, false);
        }
        // A reused root can still be attached to the previous container. Detaching it first avoids
        // the IllegalStateException raised when a view that already has a parent is added again.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        // Binding runs on every onCreateView, because onDestroyView resets these fields to null.
        ButterKnife.inject(this, view);
        getRentEntrustingList();
        return view;
    }

    private void getRentEntrustingList() {
        lvRentEntrusting.setMode(PullToRefreshBase.Mode.BOTH);
        lvRentEntrusting.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });

        lvRentEntrusting.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = "刷新时间：" + AbDateUtil.getCurrentDate(AbDateUtil.dateFormatHMS);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                // Wraps the adapter in a fresh animation adapter and resets it, so the rows swing
                // in again after a pull-down.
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

        // Adapters go on the inner ListView, which the PullToRefreshListView holds as its
        // refreshable view.
        actualListView = lvRentEntrusting.getRefreshableView();
        adapter = new RentHouseListAdapter(mContext);
        noData.setVisibility(View.VISIBLE);
        noNetWork.setVisibility(View.GONE);
        bgLoading.setVisibility(View.GONE);
        // The plain adapter is set first and then replaced at once by the animated wrapper in
        // setRightAdapterAnimation.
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
