/*
 * Binds the six views of an estate list row to the fields of EstateListAdapter.ViewHolder, and
 * clears those fields again.
 */
package com.telrevex.housenice.activity.fragment.home.housingestate.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telrevex.housenice.R;

public class EstateListAdapter$ViewHolder$$ViewInjector {
  /**
   * Looks up each id in source through finder and casts the result to the field's type.
   * findRequiredView fails with the quoted field description when an id is missing, so a row
   * layout lacking any of the six views cannot be bound.
   */
  public static void inject(ButterKnife.Finder finder, final EstateListAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.house_fragment_home_estate_list_item_ivEstatePic, "field 'ivEstatePic'");
    target.ivEstatePic = (ImageView) view;
    view = finder.findRequiredView(source, R.id.house_fragment_home_estate_list_item_tvEstateName, "field 'tvEstateName'");
    target.tvEstateName = (TextView) view;
    view = finder.findRequiredView(source, R.id.house_fragment_home_estate_list_item_tvEstateAddress, "field 'tvEstateAddress'");
    target.tvEstateAddress = (TextView) view;
    view = finder.findRequiredView(source, R.id.house_fragment_home_estate_list_item_tvEstateBuildYear, "field 'tvEstateBuildYear'");
    target.tvEstateBuildYear = (TextView) view;
    view = finder.findRequiredView(source, R.id.house_fragment_home_estate_list_item_tvHouseDistance, "field 'tvHouseDistance'");
    target.tvHouseDistance = (TextView) view;
    view = finder.findRequiredView(source, R.id.house_fragment_home_estate_list_item_tvHouseRentPrice, "field 'tvHouseRentPrice'");
    target.tvHouseRentPrice = (TextView) view;
  }

  /**
   * Nulls every field that inject set, so the holder no longer references the row's views after
   * reset.
   */
  public static void reset(EstateListAdapter.ViewHolder target) {
    target.ivEstatePic = null;
    target.tvEstateName = null;
    target.tvEstateAddress = null;
    target.tvEstateBuildYear = null;
    target.tvHouseDistance = null;
    target.tvHouseRentPrice = null;
  }
}
