/*
 * Shows a pull-to-refresh list with an animated adapter and, after setup, the no-data panel; the
 * fragment itself sends no request. onCreateView inflates the layout once and reuses it whenever
 * the view is rebuilt, binds the fields through the generated injector, then wires the list.
 * Pulling down updates the time label, replays the swing-in animation and ends the refresh.
 * Pulling up only updates the label and ends it. onDestroyView nulls the bound fields, so list
 * code may only run between these two callbacks.
 */
package com.telrevex.housenice.activity.fragment.me.lookrecords;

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
import com.telrevex.housenice.activity.fragment.more.adapter.FocusHouseAdapter;

public class XFFLookRecordsListFragment extends Fragment {

    private Context mContext;

    /**
     * Helper built from the inflater's context; a new one is made on every onCreateView.
     */
    private AbActivity mAbActivity;

    /**
     * Cached root view, kept so the same inflated layout is reused when the fragment's view is
     * rebuilt.
     */
    private View view;

    @InjectView(R.id.pull_refresh_list)
    PullToRefreshListView lvRentHouse;
    @InjectView(R.id.noData)
    LinearLayout noData;
    @InjectView(R.id.noNetWork)
    LinearLayout noNetWork;
    @InjectView(R.id.bgLoading)
    LinearLayout bgLoading;
    private ListView actualListView;
    private FocusHouseAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = inflater.getContext();
        mAbActivity = new AbActivity(mContext);

        if (view == null) {
            view = inflater.inflate(R.layout.me_my_entrusting_list_fragment, container, false);
        }
        // A cached view may still be attached to the previous container, and Android throws if a
        // view that already has a parent is added again.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }

        // Binding repeats on each call because onDestroyView's reset nulls the fields.
        ButterKnife.inject(this, view);

        getEntrustingSaleList();

        return view;
    }

    private void getEntrustingSaleList() {
        // BOTH enables the pull-down and pull-up gestures.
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

                setRestAnimation();
                // The header closes at once because nothing is loaded here.
                refreshView.onRefreshComplete();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = "最后加载时间：" + AbDateUtil.getCurrentDate(AbDateUtil.dateFormatHMS);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                refreshView.onRefreshComplete();
            }
        });
        // The wrapper hosts an inner ListView, and adapters are set on that inner list.
        actualListView = lvRentHouse.getRefreshableView();
        adapter = new FocusHouseAdapter(mContext, 10007, "100");
        // Panel state is set once: no-data shown, no-network and loading hidden. Nothing later in
        // this class changes it.
        noData.setVisibility(View.VISIBLE);
        noNetWork.setVisibility(View.GONE);
        bgLoading.setVisibility(View.GONE);
        // The plain adapter is set first, then replaced by an animation wrapper around the same
        // adapter, so the wrapper is what the list ends up showing.
        actualListView.setAdapter(adapter);
        setRightAdapterAnimation();
    }

    /**
     * Wraps the adapter in a new swing-in wrapper, puts it on the list in place of the previous
     * one, and resets it so the rows animate in again.
     */
    private void setRestAnimation() {
        AnimationAdapter animAdapter = new SwingRightInAnimationAdapter(adapter);
        animAdapter.setAbsListView(actualListView);
        actualListView.setAdapter(animAdapter);
        animAdapter.reset();
    }

    /**
     * Same as setRestAnimation but without reset, so rows animate only as they first appear.
     */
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
