/*
 * Binds the four views of the comment list screen into the activity's fields by resource id,
 * casting each to its field's type, while reset sets those fields back to null.
 */
package com.telrevex.housenice.activity.fragment.home.secondhandhouse;

import ab.view.pulltorefresh.library.PullToRefreshListView;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.telrevex.housenice.R;

public class HouseEvaluateListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.telrevex.housenice.activity.fragment.home.secondhandhouse.HouseEvaluateListActivity target, Object source) {
    View view;
    // A required lookup: the quoted text names the field in the error raised when this id is
    // absent from the layout.
    view = finder.findRequiredView(source, R.id.house_evaluate_list, "field 'houseEvaluateList'");
    target.houseEvaluateList = (PullToRefreshListView) view;
    view = finder.findRequiredView(source, R.id.noData, "field 'noData'");
    target.noData = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.noNetWork, "field 'noNetWork'");
    target.noNetWork = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.bgLoading, "field 'bgLoading'");
    target.bgLoading = (LinearLayout) view;
  }

  /**
   * Drops the view references so the activity no longer holds the layout's views.
   */
  public static void reset(com.telrevex.housenice.activity.fragment.home.secondhandhouse.HouseEvaluateListActivity target) {
    target.houseEvaluateList = null;
    target.noData = null;
    target.noNetWork = null;
    target.bgLoading = null;
  }
}
