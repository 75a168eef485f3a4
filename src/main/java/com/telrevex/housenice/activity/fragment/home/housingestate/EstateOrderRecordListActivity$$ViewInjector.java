/*
 * Binds four views from the inflated layout to the activity's fields by id and casts each to its
 * field type; findRequiredView fails with the quoted field description when an id is missing.
 */
package com.telrevex.housenice.activity.fragment.home.housingestate;

import ab.view.pulltorefresh.library.PullToRefreshListView;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.telrevex.housenice.R;

public class EstateOrderRecordListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final EstateOrderRecordListActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.noNetWork, "field 'noNetWork'");
    target.noNetWork = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.bgLoading, "field 'bgLoading'");
    target.bgLoading = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.pull_refresh_list, "field 'pullRefreshList'");
    target.pullRefreshList = (PullToRefreshListView) view;
    view = finder.findRequiredView(source, R.id.noData, "field 'noData'");
    target.noData = (LinearLayout) view;
  }

  /**
   * Sets the same four fields back to null, so the activity holds no view references until inject
   * runs again.
   */
  public static void reset(EstateOrderRecordListActivity target) {
    target.noNetWork = null;
    target.bgLoading = null;
    target.pullRefreshList = null;
    target.noData = null;
  }
}
