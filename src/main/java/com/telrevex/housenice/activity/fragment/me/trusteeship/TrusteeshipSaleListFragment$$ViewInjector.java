/*
 * Binds the four views of TrusteeshipSaleListFragment from its inflated root and clears them
 * again. ButterKnife.inject(this, view) in onCreateView reaches inject, which looks up each id in
 * the source and casts it to the field's type; ButterKnife.reset in onDestroyView reaches reset,
 * which nulls the same four fields.
 */
package com.telrevex.housenice.activity.fragment.me.trusteeship;

import ab.view.pulltorefresh.library.PullToRefreshListView;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.telrevex.housenice.R;

public class TrusteeshipSaleListFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.telrevex.housenice.activity.fragment.me.trusteeship.TrusteeshipSaleListFragment target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent, so the
    // inflated layout must hold all four ids.
    view = finder.findRequiredView(source, R.id.pull_refresh_list, "field 'lvRentEntrusting'");
    target.lvRentEntrusting = (PullToRefreshListView) view;
    view = finder.findRequiredView(source, R.id.noData, "field 'noData'");
    target.noData = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.noNetWork, "field 'noNetWork'");
    target.noNetWork = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.bgLoading, "field 'bgLoading'");
    target.bgLoading = (LinearLayout) view;
  }

  public static void reset(com.telrevex.housenice.activity.fragment.me.trusteeship.TrusteeshipSaleListFragment target) {
    target.lvRentEntrusting = null;
    target.noData = null;
    target.noNetWork = null;
    target.bgLoading = null;
  }
}
