/*
 * Binds the pull-to-refresh list and the three state panels of EntrustingSaleListFragment by id,
 * and sets those four fields back to null on reset.
 */
package com.telrevex.housenice.activity.fragment.me.enstrusting;

import ab.view.pulltorefresh.library.PullToRefreshListView;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.telrevex.housenice.R;

public class EntrustingSaleListFragment$$ViewInjector {
  /**
   * Every lookup is required, so injection fails if the layout lacks an id. Each cast assumes the
   * view in the layout has the type of its field.
   */
  public static void inject(ButterKnife.Finder finder, final EntrustingSaleListFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pull_refresh_list, "field 'lvSaleEntrusting'");
    target.lvSaleEntrusting = (PullToRefreshListView) view;
    view = finder.findRequiredView(source, R.id.noData, "field 'noData'");
    target.noData = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.noNetWork, "field 'noNetWork'");
    target.noNetWork = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.bgLoading, "field 'bgLoading'");
    target.bgLoading = (LinearLayout) view;
  }

  public static void reset(EntrustingSaleListFragment target) {
    target.lvSaleEntrusting = null;
    target.noData = null;
    target.noNetWork = null;
    target.bgLoading = null;
  }
}
