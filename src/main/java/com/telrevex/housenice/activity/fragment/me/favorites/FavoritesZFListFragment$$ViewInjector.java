/*
 * Binds FavoritesZFListFragment's four view fields to views found by id in a source, and clears
 * them again, as ButterKnife.inject and reset in the fragment require.
 */
package com.telrevex.housenice.activity.fragment.me.favorites;

import ab.view.pulltorefresh.library.PullToRefreshListView;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.telrevex.housenice.R;

public class FavoritesZFListFragment$$ViewInjector {
  /**
   * Each lookup is required, so a missing id raises an error that names the quoted field rather
   * than storing null.
   */
  public static void inject(ButterKnife.Finder finder, final FavoritesZFListFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pull_refresh_list, "field 'lvRentHouse'");
    target.lvRentHouse = (PullToRefreshListView) view;
    view = finder.findRequiredView(source, R.id.noData, "field 'noData'");
    target.noData = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.noNetWork, "field 'noNetWork'");
    target.noNetWork = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.bgLoading, "field 'bgLoading'");
    target.bgLoading = (LinearLayout) view;
  }

  /**
   * Nulls the same four fields so that destroyed views are no longer referenced.
   */
  public static void reset(FavoritesZFListFragment target) {
    target.lvRentHouse = null;
    target.noData = null;
    target.noNetWork = null;
    target.bgLoading = null;
  }
}
