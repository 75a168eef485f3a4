/*
 * Binds MoneyIntoBagActivity's four view fields to the views with the given ids in source, and
 * clears them again in reset. findRequiredView fails when an id is missing, and its message names
 * the field from the description string.
 */
package com.telrevex.housenice.activity.popularize;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telrevex.housenice.R;

public class MoneyIntoBagActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.telrevex.housenice.activity.popularize.MoneyIntoBagActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_tip, "field 'tvTip'");
    target.tvTip = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.btn_ikow, "field 'btnIkow'");
    target.btnIkow = (Button) view;
  }

  /**
   * Nulling every bound field means the activity no longer refers to its views after unbinding.
   */
  public static void reset(com.telrevex.housenice.activity.popularize.MoneyIntoBagActivity target) {
    target.tvTip = null;
    target.tvMoney = null;
    target.container = null;
    target.btnIkow = null;
  }
}
