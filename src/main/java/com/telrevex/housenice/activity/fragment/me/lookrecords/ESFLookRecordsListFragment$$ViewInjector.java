/*
 * Binds the look-records list fragment's four views by layout id and clears them again. inject
 * finds each id through the ButterKnife finder and casts the view to the field's type, and reset
 * nulls the same four fields.
 */
package com.telrevex.housenice.activity.fragment.me.lookrecords;

import ab.view.pulltorefresh.library.PullToRefreshListView;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.telrevex.housenice.R;

public class ESFLookRecordsListFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.telrevex.housenice.activity.fragment.me.lookrecords.ESFLookRecordsListFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pull_refresh_list, "field 'lvSaleLookRecords'");
    target.lvSaleLookRecords = (PullToRefreshListView) view;
    view = finder.findRequiredView(source, R.id.noData, "field 'noData'");
    target.noData = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.noNetWork, "field 'noNetWork'");
    target.noNetWork = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.bgLoading, "field 'bgLoading'");
    target.bgLoading = (LinearLayout) view;
  }

  /**
   * The fragment calls this through ButterKnife.reset in onDestroyView. After that, its result
   * handler sees lvSaleLookRecords as null and drops late replies.
   */
  public static void reset(com.telrevex.housenice.activity.fragment.me.lookrecords.ESFLookRecordsListFragment target) {
    target.lvSaleLookRecords = null;
    target.noData = null;
    target.noNetWork = null;
    target.bgLoading = null;
  }
}
