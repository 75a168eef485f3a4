/*
 * Shows the lease list screen, titled 我的租约, as a pull-to-refresh list wrapped in a swing-in
 * animation adapter. onCreate sets the layout, injects the views and sets up the toolbar before
 * calling getLeaseList. getLeaseList enables refresh in both directions, shows the no-data panel,
 * hides the no-network and loading panels, and attaches a LeaseAdapter. Pulling down stamps the
 * refresh time, re-wraps the adapter so the rows animate again and ends the refresh. Pulling up
 * only stamps the time and ends the refresh.
 */
package com.telrevex.housenice.activity.fragment.me.lease;

import ab.util.AbDateUtil;
import ab.view.listviewanimations.swinginadapters.AnimationAdapter;
import ab.view.listviewanimations.swinginadapters.prepared.SwingRightInAnimationAdapter;
import ab.view.pulltorefresh.library.PullToRefreshBase;
import ab.view.pulltorefresh.library.PullToRefreshListView;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.telrevex.housenice.R;
import com.telrevex.housenice.activity.fragment.me.adapter.LeaseAdapter;

/**
 * 我的租约页面
 */
public class MyLeaseListActivity extends AppCompatActivity {
    private Context mContext;
    /**
     * The plain LeaseAdapter. Both animation methods wrap this same instance, so it must be set
     * before either of them runs.
     */
    private LeaseAdapter adapter = null;

    private ListView actualListView;

    @InjectView(R.id.text_view_toolbar_title)
    TextView mToolBarTextView;

    @InjectView(R.id.toolbar)
    Toolbar mToolbar;

    @InjectView(R.id.pull_refresh_list)
    PullToRefreshListView leaseList;

    /**
     * 暂无数据
     */
    @InjectView(R.id.noData)
    LinearLayout noData;
    /**
     * 网络异常
     */
    @InjectView(R.id.noNetWork)
    LinearLayout noNetWork;
    @InjectView(R.id.bgLoading)
    LinearLayout bgLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_my_lease);

        ButterKnife.inject(this);
        mContext = this;

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        initToolbar();
        getLeaseList();
    }


    private void getLeaseList() {
        // Mode.BOTH enables both pull-down and pull-up, which reach the two handlers of the
        // OnRefreshListener2 below.
        leaseList.setMode(PullToRefreshBase.Mode.BOTH);

        leaseList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });

        leaseList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The label is 刷新时间 followed by the current time in AbDateUtil.dateFormatHMS,
                // shown as the header's last-updated text.
                String label = "刷新时间：" + AbDateUtil.getCurrentDate(AbDateUtil.dateFormatHMS);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                setRestAnimation();
                // onRefreshComplete runs inside the handler, so the refresh header closes right
                // after the label and animation are updated.
                refreshView.onRefreshComplete();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = "最后加载时间：" + AbDateUtil.getCurrentDate(AbDateUtil.dateFormatHMS);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                refreshView.onRefreshComplete();
            }

        });

        // actualListView is the ListView inside the pull-to-refresh wrapper; adapters are set on
        // it, not on leaseList.
        actualListView = leaseList.getRefreshableView();

        adapter = new LeaseAdapter(mContext);
        noData.setVisibility(View.VISIBLE);
        noNetWork.setVisibility(View.GONE);
        bgLoading.setVisibility(View.GONE);
        actualListView.setAdapter(adapter);
        // Replaces the plain adapter just set with a SwingRightInAnimationAdapter around it, so
        // the list shows LeaseAdapter's rows through the animation wrapper.
        setRightAdapterAnimation();
    }

    /**
     * Builds a fresh SwingRightInAnimationAdapter around the same adapter and calls reset so the
     * rows animate in again after a pull-down. setRightAdapterAnimation does the same steps
     * without reset.
     */
    private void setRestAnimation() {
        AnimationAdapter animAdapter = new SwingRightInAnimationAdapter(adapter);
        // The wrapper is told which list it animates before it becomes that list's adapter.
        animAdapter.setAbsListView(actualListView);
        actualListView.setAdapter(animAdapter);
        animAdapter.reset();
    }

    private void setRightAdapterAnimation() {
        AnimationAdapter animAdapter = new SwingRightInAnimationAdapter(adapter);
        animAdapter.setAbsListView(actualListView);
        actualListView.setAdapter(animAdapter);
    }


    private void initToolbar() {
        // Uses the injected mToolbar and mToolBarTextView directly instead of looking them up
        // again by id.
        setSupportActionBar(mToolbar);
        mToolBarTextView.setVisibility(View.VISIBLE);
        getSupportActionBar().setHomeButtonEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mToolbar.setVisibility(View.VISIBLE);
        mToolBarTextView.setText("我的租约");
        mToolbar.setNavigationIcon(R.mipmap.home_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the menu key stops its default handling; all other keys go to super.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();
        return super.onOptionsItemSelected(item);
    }


}
