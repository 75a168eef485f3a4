/*
 * Binds the nine widgets of a SecondHouseListAdapter row holder, the picture and eight text
 * fields, to views found by id in a source, and nulls them again in reset. ButterKnife.inject in
 * the holder's constructor reaches inject. It does one required lookup and one cast per field, in
 * declaration order.
 */
package com.telrevex.housenice.activity.fragment.home.secondhandhouse.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telrevex.housenice.R;

public class SecondHouseListAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SecondHouseListAdapter.ViewHolder target, Object source) {
    View view;
    // Each lookup is required: a missing id raises an error naming the field from the quoted text.
    // The following cast needs the widget type in the inflated row layout to match.
    view = finder.findRequiredView(source, R.id.ivSecondHousePic, "field 'ivSecondHousePic'");
    target.ivSecondHousePic = (ImageView) view;
    // The id and the field share the spelling tvHosueAreaNameAndAssert, so renaming either side
    // means changing this lookup too.
    view = finder.findRequiredView(source, R.id.tvHosueAreaNameAndAssert, "field 'tvHosueAreaNameAndAssert'");
    target.tvHosueAreaNameAndAssert = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvHouseType, "field 'tvHouseType'");
    target.tvHouseType = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvHouseArea, "field 'tvHouseArea'");
    target.tvHouseArea = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvHouseOrientation, "field 'tvHouseOrientation'");
    target.tvHouseOrientation = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvHouseStyle, "field 'tvHouseStyle'");
    target.tvHouseStyle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvHouseAddress, "field 'tvHouseAddress'");
    target.tvHouseAddress = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvHouseAdvantage, "field 'tvHouseAdvantage'");
    target.tvHouseAdvantage = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvHousePrice, "field 'tvHousePrice'");
    target.tvHousePrice = (TextView) view;
  }

  /**
   * After reset the holder keeps no views and must be injected again before any row is bound with
   * it.
   */
  public static void reset(SecondHouseListAdapter.ViewHolder target) {
    target.ivSecondHousePic = null;
    target.tvHosueAreaNameAndAssert = null;
    target.tvHouseType = null;
    target.tvHouseArea = null;
    target.tvHouseOrientation = null;
    target.tvHouseStyle = null;
    target.tvHouseAddress = null;
    target.tvHouseAdvantage = null;
    target.tvHousePrice = null;
  }
}
