/*
 * Shows a news list screen with a toolbar, a pull-to-refresh list and three placeholder layouts.
 * onCreate sets the layout, binds the views and makes the status bar translucent, then sets up the
 * toolbar and the list in that order, because both setup methods use the bound fields. The list
 * gets a news adapter wrapped in a swing-in animation adapter. Pulling down replays the animation,
 * and either pull updates the last-updated label and ends the refresh at once. Tapping any item
 * opens NewsDetailsActivity.
 */
package com.telrevex.housenice.activity.fragment.home.news;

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

public class NewsListActivity extends AppCompatActivity {


    @InjectView(R.id.toolbar)
    Toolbar mToolbar;
    @InjectView(R.id.text_view_toolbar_title)
    TextView mToolBarTextView;
    @InjectView(R.id.pull_refresh_list)
    PullToRefreshListView newsList;

    //刷新适配器
    private ListView actualListView;
    // 适配器
    private NewsAdapter adapter = null;

    //缺省布局
    @InjectView(R.id.noData) LinearLayout noData;
    @InjectView(R.id.noNetWork) LinearLayout noNetWork;
    @InjectView(R.id.bgLoading) LinearLayout bgLoading;

    //上下文
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_news_list);
        // inject needs the content view set above. It must come before initToolbar and
        // getNewsList, because both read the bound views.
        ButterKnife.inject(this);
        mContext = this;
        //状态栏融合ToolBar
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        initToolbar();
        //初始化刷新列表
        getNewsList();
    }

    private void getNewsList(){
        // Mode BOTH enables both pull-down and pull-up, and each one triggers its matching
        // callback below.
        newsList.setMode(PullToRefreshBase.Mode.BOTH);
        newsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The intent carries no extras, so the detail screen opened is the same whatever
                // position was tapped.
                Intent intent = new Intent(mContext,NewsDetailsActivity.class);
                startActivity(intent);
            }
        });
        newsList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The label joins a fixed prefix with the current time formatted by
                // AbDateUtil.dateFormatHMS.
                String label = "刷新时间：" + AbDateUtil.getCurrentDate(AbDateUtil.dateFormatHMS);
                // 更新显示的label
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                // 重新播放列表动画
                setRestAnimation();
                // The refresh is completed inside the same callback, so the loading indicator
                // closes as soon as the label and the animation are updated.
                refreshView.onRefreshComplete();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = "最后加载时间：" + AbDateUtil.getCurrentDate(AbDateUtil.dateFormatHMS);
                // 更新显示的label
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                refreshView.onRefreshComplete();
            }
        });

        // 获取实际的列表控件
        actualListView = newsList.getRefreshableView();
        adapter = new NewsAdapter(mContext);
        //隐藏缺省布局
        noData.setVisibility(View.GONE);
        noNetWork.setVisibility(View.GONE);
        bgLoading.setVisibility(View.GONE);
        // The plain adapter set here is replaced on the next line by an animation wrapper around
        // the same adapter.
        actualListView.setAdapter(adapter);
        setRightAdapterAnimation();
    }
    //列表刷新动画
    private void setRestAnimation() {
        // A new wrapper is built on each pull-down, and reset makes its items play the swing-in
        // animation again.
        AnimationAdapter animAdapter = new SwingRightInAnimationAdapter(adapter);
        animAdapter.setAbsListView(actualListView);
        actualListView.setAdapter(animAdapter);
        animAdapter.reset();
    }
    // 右侧进入动画
    private void setRightAdapterAnimation() {
        AnimationAdapter animAdapter = new SwingRightInAnimationAdapter(adapter);
        animAdapter.setAbsListView(actualListView);
        actualListView.setAdapter(animAdapter);
    }


    //初始化ToolBar
    private void initToolbar() {
        // setSupportActionBar has to run first, because the getSupportActionBar calls below depend
        // on it.
        setSupportActionBar(mToolbar);
        mToolBarTextView.setVisibility(View.VISIBLE);
        getSupportActionBar().setHomeButtonEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The built-in title is hidden, and the title text is shown in mToolBarTextView instead.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mToolbar.setVisibility(View.VISIBLE);
        mToolBarTextView.setText("资讯");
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
        // Returning true consumes the menu key, so the default key handling never sees it.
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


        // No item is handled here. Every selection goes to the superclass, and the toolbar back
        // arrow is handled by its own navigation listener.
        return super.onOptionsItemSelected(item);
    }
}
