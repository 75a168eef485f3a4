/*
 * Binds the four TextViews of one red-package list row to a RedPackageAdapter.ViewHolder, and
 * clears them again. inject looks up each view by id in the given source through the finder and
 * casts it; reset sets the same four fields to null.
 */
package com.telrevex.housenice.activity.fragment.me.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telrevex.housenice.R;

public class RedPackageAdapter$ViewHolder$$ViewInjector {
  /**
   * Each lookup is required, so the finder fails if the row layout lacks one of these ids, and the
   * quoted field name is the text it reports. Each cast assumes the id belongs to a TextView.
   */
  public static void inject(ButterKnife.Finder finder, final RedPackageAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.me_my_redpackage_list_item_tvID, "field 'meMyRedpackageListItemTvID'");
    target.meMyRedpackageListItemTvID = (TextView) view;
    view = finder.findRequiredView(source, R.id.me_my_redpackage_list_item_tvmoney, "field 'meMyRedpackageListItemTvmoney'");
    target.meMyRedpackageListItemTvmoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.me_my_redpackage_list_item_tvValidity, "field 'meMyRedpackageListItemTvValidity'");
    target.meMyRedpackageListItemTvValidity = (TextView) view;
    view = finder.findRequiredView(source, R.id.me_my_redpackage_list_item_tvBonusName, "field 'meMyRedpackageListItemTvBonusName'");
    target.meMyRedpackageListItemTvBonusName = (TextView) view;
  }

  public static void reset(RedPackageAdapter.ViewHolder target) {
    target.meMyRedpackageListItemTvID = null;
    target.meMyRedpackageListItemTvmoney = null;
    target.meMyRedpackageListItemTvValidity = null;
    target.meMyRedpackageListItemTvBonusName = null;
  }
}
