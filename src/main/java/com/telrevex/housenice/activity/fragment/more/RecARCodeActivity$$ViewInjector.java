/*
 * Binds RecARCodeActivity's ImageView ivARCode and TextView tvVersionCode by id; a missing id
 * fails with the description naming the field. reset nulls both fields again.
 */
package com.telrevex.housenice.activity.fragment.more;

import android.view.View;

import butterknife.ButterKnife;

import com.telrevex.housenice.R;

public class RecARCodeActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.telrevex.housenice.activity.fragment.more.RecARCodeActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivARCode, "field 'ivARCode'");
    target.ivARCode = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.tvVersionCode, "field 'tvVersionCode'");
    target.tvVersionCode = (android.widget.TextView) view;
  }

  public static void reset(com.telrevex.housenice.activity.fragment.more.RecARCodeActivity target) {
    target.ivARCode = null;
    target.tvVersionCode = null;
  }
}
