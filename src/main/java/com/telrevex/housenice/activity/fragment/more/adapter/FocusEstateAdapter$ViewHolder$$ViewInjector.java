/*
 * Binds the six views of an estate row to the FocusEstateAdapter.ViewHolder fields: one picture
 * and five text views. inject finds each required view by id in the source and casts it into the
 * matching field. reset sets all six fields back to null, which releases the row's views from the
 * holder.
 */
package com.telrevex.housenice.activity.fragment.more.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telrevex.housenice.R;

public class FocusEstateAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final FocusEstateAdapter.ViewHolder target, Object source) {
    View view;
    // The description string names the field, and findRequiredView puts it into the exception it
    // throws when the id is missing from the row layout.
    view = finder.findRequiredView(source, R.id.ivEstatePic, "field 'ivEstatePic'");
    target.ivEstatePic = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tvEstateName, "field 'tvEstateName'");
    target.tvEstateName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvEstateAddress, "field 'tvEstateAddress'");
    target.tvEstateAddress = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvEstateBuildYear, "field 'tvEstateBuildYear'");
    target.tvEstateBuildYear = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvConsStructure, "field 'tvConsStructure'");
    target.tvConsStructure = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvHouseRentPrice, "field 'tvHouseRentPrice'");
    target.tvHouseRentPrice = (TextView) view;
  }

  public static void reset(FocusEstateAdapter.ViewHolder target) {
    target.ivEstatePic = null;
    target.tvEstateName = null;
    target.tvEstateAddress = null;
    target.tvEstateBuildYear = null;
    target.tvConsStructure = null;
    target.tvHouseRentPrice = null;
  }
}
