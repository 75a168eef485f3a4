/*
 * Connects the eight view fields of the rent-list row holder to the views at their resource ids,
 * and clears those fields again. inject looks up each id in the source, casts the view to the
 * field's type and assigns it. reset sets every field back to null, so the holder no longer keeps
 * the row's views.
 */
package com.telrevex.housenice.activity.fragment.home.renthouse;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telrevex.housenice.R;

public class RentHouseListAdapter$ViewHolder$$ViewInjector {
  /**
   * findRequiredView fails if an id is missing from the source, and the quoted field name is used
   * in that failure message. The casts assume the row layout has an ImageView at the picture id
   * and TextViews at the other seven ids.
   */
  public static void inject(ButterKnife.Finder finder, final RentHouseListAdapter.ViewHolder target, Object source) {
    View view;
    
    view = finder.findRequiredView(source, R.id.ivRentHousePic, "field 'ivRentHousePic'");
    target.ivRentHousePic = (ImageView) view;
    
    view = finder.findRequiredView(source, R.id.tvHosueAreaNameAndAssert, "field 'tvHosueAreaNameAndAssert'");
    target.tvHosueAreaNameAndAssert = (TextView) view;
    
    view = finder.findRequiredView(source, R.id.tvHouseType, "field 'tvHouseType'");
    target.tvHouseType = (TextView) view;
    
    view = finder.findRequiredView(source, R.id.tvHouseArea, "field 'tvHouseArea'");
    target.tvHouseArea = (TextView) view;
    
    view = finder.findRequiredView(source, R.id.tvHouseOrientation, "field 'tvHouseOrientation'");
    target.tvHouseOrientation = (TextView) view;
    
    view = finder.findRequiredView(source, R.id.tvHouseAddress, "field 'tvHouseAddress'");
    target.tvHouseAddress = (TextView) view;
    
    view = finder.findRequiredView(source, R.id.tvHouseDistance, "field 'tvHouseDistance'");
    target.tvHouseDistance = (TextView) view;
    
    view = finder.findRequiredView(source, R.id.tvHouseRentPrice, "field 'tvHouseRentPrice'");
    target.tvHouseRentPrice = (TextView) view;
    
  }

  /**
   * Clears the same eight fields that inject sets, so the holder drops its references to the
   * inflated row.
   */
  public static void reset(RentHouseListAdapter.ViewHolder target) {
    target.ivRentHousePic = null;
    target.tvHosueAreaNameAndAssert = null;
    target.tvHouseType = null;
    target.tvHouseArea = null;
    target.tvHouseOrientation = null;
    target.tvHouseAddress = null;
    target.tvHouseDistance = null;
    target.tvHouseRentPrice = null;
    
  }
}
