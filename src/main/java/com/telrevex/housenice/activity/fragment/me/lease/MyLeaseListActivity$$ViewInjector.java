/*
 * Binds the lease list screen's views into the activity. inject finds the title text, the toolbar,
 * the pull-to-refresh list and three state panels (no data, no network, loading) by id, casts each
 * one and stores it on target. reset nulls the same six fields.
 */
package com.telrevex.housenice.activity.fragment.me.lease;

import ab.view.pulltorefresh.library.PullToRefreshListView;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telrevex.housenice.R;

public class MyLeaseListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MyLeaseListActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_view_toolbar_title, "field 'mToolBarTextView'");
    target.mToolBarTextView = (TextView) view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = (Toolbar) view;
    // The field is named leaseList, but its id is pull_refresh_list, so the layout must provide
    // that id as a PullToRefreshListView.
    view = finder.findRequiredView(source, R.id.pull_refresh_list, "field 'leaseList'");
    target.leaseList = (PullToRefreshListView) view;
    view = finder.findRequiredView(source, R.id.noData, "field 'noData'");
    target.noData = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.noNetWork, "field 'noNetWork'");
    target.noNetWork = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.bgLoading, "field 'bgLoading'");
    target.bgLoading = (LinearLayout) view;
  }

  public static void reset(MyLeaseListActivity target) {
    target.mToolBarTextView = null;
    target.mToolbar = null;
    target.leaseList = null;
    target.noData = null;
    target.noNetWork = null;
    target.bgLoading = null;
  }
}
