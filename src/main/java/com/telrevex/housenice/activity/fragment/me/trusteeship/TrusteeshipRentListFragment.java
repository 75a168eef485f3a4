/*
 * Shows a pull-to-refresh list that starts in its empty state, with the no-data panel visible and
 * the no-network and loading panels hidden. onCreateView inflates the layout once and keeps it
 * across view recreations. It binds the fields through the generated injector, then
 * getRentEntrustingList wires the refresh listeners and installs the adapter wrapped in a swing-in
 * animation. Pulling down stamps the current time on the header, installs a fresh animation
 * wrapper and resets it, then completes at once; pulling up only stamps the time and completes.
 * onDestroyView nulls the bound fields, so they are usable only between those two callbacks.
 */
package com.telrevex.housenice.activity.fragment.me.trusteeship;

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

public class TrusteeshipRentListFragment extends Fragment {

    /**
     * Root view kept across onCreateView calls, so the layout is inflated only once per fragment
     * instance.
     */
    private View view;
    private Context mContext;
    private AbActivity mAbActivity;



    //初始化无数据无网络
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

    public TrusteeshipRentListFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mContext = inflater.getContext();
        mAbActivity = new AbActivity(mContext);
        if (view == null) {
            view = inflater.inflate(R.layout.me_my_entrusting_list_fragment, container, false);
        }

        // A cached root can still be attached to the previous container, and a View may have only
        // one parent. Detaching it here keeps the host from throwing when it adds the returned
        // view again.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }

        // Must run before getRentEntrustingList, which dereferences every injected field.
        ButterKnife.inject(this, view);

        getRentEntrustingList();

        return view;
    }

    private void getRentEntrustingList() {

        // BOTH enables the pull-down and pull-up gestures, each routed to the matching
        // OnRefreshListener2 method below.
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
                setRestAnimation();
                // Called synchronously right after the label update, so the header collapses at
                // once.
                refreshView.onRefreshComplete();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = "最后加载时间：" + AbDateUtil.getCurrentDate(AbDateUtil.dateFormatHMS);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                refreshView.onRefreshComplete();
            }
        });

        actualListView = lvRentEntrusting.getRefreshableView();

        adapter = new RentHouseListAdapter(mContext);

        noData.setVisibility(View.VISIBLE);
        noNetWork.setVisibility(View.GONE);
        bgLoading.setVisibility(View.GONE);
        actualListView.setAdapter(adapter);
        // Replaces the plain adapter just set with a swing-in wrapper around the same adapter;
        // setAbsListView gives the wrapper the list it animates.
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
