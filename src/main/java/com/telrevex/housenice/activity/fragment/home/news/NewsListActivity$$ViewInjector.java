/*
 * Binds six views of NewsListActivity's layout to the activity's fields and clears them again: the
 * toolbar, its title text, the pull-to-refresh list and three placeholder layouts. inject stores
 * each view it looks up by id in source, and reset sets the same six fields to null.
 */
package com.telrevex.housenice.activity.fragment.home.news;

import ab.view.pulltorefresh.library.PullToRefreshListView;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telrevex.housenice.R;

public class NewsListActivity$$ViewInjector {
  /**
   * No listeners are attached here. A missing id makes the required lookup fail, and a view of the
   * wrong class makes the cast fail.
   */
  public static void inject(ButterKnife.Finder finder, final NewsListActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_view_toolbar_title, "field 'mToolBarTextView'");
    target.mToolBarTextView = (TextView) view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = (Toolbar) view;
    view = finder.findRequiredView(source, R.id.pull_refresh_list, "field 'newsList'");
    target.newsList = (PullToRefreshListView) view;
    view = finder.findRequiredView(source, R.id.noData, "field 'noData'");
    target.noData = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.noNetWork, "field 'noNetWork'");
    target.noNetWork = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.bgLoading, "field 'bgLoading'");
    target.bgLoading = (LinearLayout) view;
  }

  public static void reset(NewsListActivity target) {
    target.mToolBarTextView = null;
    target.mToolbar = null;
    target.newsList = null;
    target.noData = null;
    target.noNetWork = null;
    target.bgLoading = null;
  }
}
