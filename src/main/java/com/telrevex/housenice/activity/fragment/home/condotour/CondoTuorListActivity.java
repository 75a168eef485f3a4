/*
 * Shows the house-tour group list ("看房团") in a pull-to-refresh list whose rows swing in from the
 * right. onCreate injects the views, sets up the toolbar and then calls getCondoTourList, which
 * wires the listeners and the adapter. The adapter is built from the context alone. Both refresh
 * callbacks only stamp a time label and finish at once, and pull-down also replays the row
 * animation. A row tap opens NewsDetailsActivity without extras, so the tapped position is not
 * passed on.
 */
package com.telrevex.housenice.activity.fragment.home.condotour;

import ab.util.AbDateUtil;
import ab.view.listviewanimations.swinginadapters.AnimationAdapter;
import ab.view.listviewanimations.swinginadapters.prepared.SwingRightInAnimationAdapter;
import ab.view.pulltorefresh.library.PullToRefreshBase;
import ab.view.pulltorefresh.library.PullToRefreshListView;

import android.content.Context;
import android.content.Intent;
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
import com.telrevex.housenice.activity.fragment.home.news.NewsDetailsActivity;

public class CondoTuorListActivity extends AppCompatActivity {

    @InjectView(R.id.toolbar)
    Toolbar mToolbar;
    @InjectView(R.id.text_view_toolbar_title)
    TextView mToolBarTextView;
    @InjectView(R.id.pull_refresh_list)
    PullToRefreshListView condoTourList;
    @InjectView(R.id.noData)
    LinearLayout noData;
    @InjectView(R.id.noNetWork)
    LinearLayout noNetWork;
    @InjectView(R.id.bgLoading)
    LinearLayout bgLoading;

    private ListView actualListView;
    private CondoTourAdapter adapter = null;
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_condo_tour_list);
        ButterKnife.inject(this);
        mContext = this;
        // A translucent status bar lets the window draw behind it.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        initToolbar();
        getCondoTourList();
    }

    /**
     * 获取看房团列表
     */
    private void getCondoTourList() {

        // BOTH enables pulling from the top and the bottom; each direction goes to its own
        // OnRefreshListener2 method.
        condoTourList.setMode(PullToRefreshBase.Mode.BOTH);

        //为适配器的每一项视图项目添加监听
        condoTourList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                startActivity(new Intent(mContext, NewsDetailsActivity.class));
            }
        });

        //刷新监听
        condoTourList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = "刷新时间：" + AbDateUtil.getCurrentDate(AbDateUtil.dateFormatHMS);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                setRestAnimation();
                // onRefreshComplete runs in the same call, so the refresh header closes at once
                // and no loading happens in between.
                refreshView.onRefreshComplete();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = "最后加载时间：" + AbDateUtil.getCurrentDate(AbDateUtil.dateFormatHMS);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                // The bottom pull only updates the label; no rows are appended.
                refreshView.onRefreshComplete();
            }

        });

        // getRefreshableView gives the inner ListView, so adapters are set on it directly.
        actualListView = condoTourList.getRefreshableView();
        adapter = new CondoTourAdapter(mContext);
        // All three state overlays are hidden, so only the list is visible.
        noData.setVisibility(View.GONE);
        noNetWork.setVisibility(View.GONE);
        bgLoading.setVisibility(View.GONE);
        // The plain adapter is set here and replaced at once by the animated wrapper in
        // setRightAdapterAnimation.
        actualListView.setAdapter(adapter);

        setRightAdapterAnimation();
    }

    /**
     * 重置列表动画
     */
    private void setRestAnimation() {
        // A new wrapper is made around the same CondoTourAdapter on each pull-down, and reset()
        // makes the rows animate in again.
        AnimationAdapter animAdapter = new SwingRightInAnimationAdapter(adapter);
        // Gives the wrapper the list whose rows it animates before the wrapper becomes that list's
        // adapter.
        animAdapter.setAbsListView(actualListView);
        actualListView.setAdapter(animAdapter);
        animAdapter.reset();
    }

    private void setRightAdapterAnimation() {
        // Same wrapping as setRestAnimation but without reset, used once for the first display.
        AnimationAdapter animAdapter = new SwingRightInAnimationAdapter(adapter);
        animAdapter.setAbsListView(actualListView);
        actualListView.setAdapter(animAdapter);
    }

    /**
     * 设置Toolbar
     */
    private void initToolbar() {
        //设置ToolBar
        setSupportActionBar(mToolbar);
        mToolBarTextView.setVisibility(View.VISIBLE);
        // setSupportActionBar must run first, or getSupportActionBar returns null here. With the
        // built-in title hidden, mToolBarTextView shows the title instead.
        getSupportActionBar().setHomeButtonEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mToolbar.setVisibility(View.VISIBLE);
        mToolBarTextView.setText("看房团");
        //返回按钮
        mToolbar.setNavigationIcon(R.mipmap.home_back);
        // The back icon finishes this activity directly instead of using up navigation.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the hardware menu key, so it does nothing here.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Returning true lets the inflated menu_main be shown.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long as you specify
        // a parent activity in AndroidManifest.xml.
        item.getItemId();
        // The item id is read but not used, so every item is left to the default handling.
        return super.onOptionsItemSelected(item);
    }
}
