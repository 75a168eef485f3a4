/*
 * Wires the activity's view fields to views in its layout and clears them again. inject looks up
 * each id through the ButterKnife finder on the given source and casts the result to the field's
 * type. The finder fails with the quoted field description when a view is missing. reset sets the
 * same thirteen fields back to null.
 */
package com.telrevex.housenice.activity.fragment.home.houseonmap;

import android.view.View;

import butterknife.ButterKnife;

import com.telrevex.housenice.R;

public class HouseMapPeripheralActivity$$ViewInjector {
  /**
   * Reached through ButterKnife.inject(this) in the activity's onCreate after setContentView, so
   * every id must exist in that content layout; if any is missing, injection stops with an error
   * naming the field.
   */
  public static void inject(ButterKnife.Finder finder, final com.telrevex.housenice.activity.fragment.home.houseonmap.HouseMapPeripheralActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_view_toolbar_title, "field 'textViewToolbarTitle'");
    target.textViewToolbarTitle = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    // Each cast must match the layout: if the view under an id has a different class, the
    // assignment throws ClassCastException.
    target.toolbar = (android.support.v7.widget.Toolbar) view;
    view = finder.findRequiredView(source, R.id.home_fragment_activity_house_map_peripheral_mapview, "field 'mMapView'");
    target.mMapView = (com.baidu.mapapi.map.MapView) view;
    view = finder.findRequiredView(source, R.id.map_pin_icon_radiogroup, "field 'mapPinIconRadiogroup'");
    target.mapPinIconRadiogroup = (android.widget.RadioGroup) view;
    view = finder.findRequiredView(source, R.id.map_pin_icon_bank, "field 'mapPinIconBank'");
    // The nine pin buttons share one type and sit under the radio group bound just above; the
    // activity compares their ids with the group's checked id.
    target.mapPinIconBank = (ab.view.DrawableCenterButton) view;
    view = finder.findRequiredView(source, R.id.map_pin_icon_bus, "field 'mapPinIconBus'");
    target.mapPinIconBus = (ab.view.DrawableCenterButton) view;
    view = finder.findRequiredView(source, R.id.map_pin_icon_subway, "field 'mapPinIconSubway'");
    target.mapPinIconSubway = (ab.view.DrawableCenterButton) view;
    view = finder.findRequiredView(source, R.id.map_pin_icon_education, "field 'mapPinIconEducation'");
    target.mapPinIconEducation = (ab.view.DrawableCenterButton) view;
    view = finder.findRequiredView(source, R.id.map_pin_icon_hospital, "field 'mapPinIconHospital'");
    target.mapPinIconHospital = (ab.view.DrawableCenterButton) view;
    view = finder.findRequiredView(source, R.id.map_pin_icon_game, "field 'mapPinIconGame'");
    target.mapPinIconGame = (ab.view.DrawableCenterButton) view;
    view = finder.findRequiredView(source, R.id.map_pin_icon_shopping, "field 'mapPinIconShopping'");
    target.mapPinIconShopping = (ab.view.DrawableCenterButton) view;
    view = finder.findRequiredView(source, R.id.map_pin_icon_sport, "field 'mapPinIconSport'");
    target.mapPinIconSport = (ab.view.DrawableCenterButton) view;
    view = finder.findRequiredView(source, R.id.map_pin_icon_eating, "field 'mapPinIconEating'");
    target.mapPinIconEating = (ab.view.DrawableCenterButton) view;
  }

  /**
   * Nulls each field bound in inject, so after this call the activity's view fields cannot be used
   * until inject runs again.
   */
  public static void reset(com.telrevex.housenice.activity.fragment.home.houseonmap.HouseMapPeripheralActivity target) {
    target.textViewToolbarTitle = null;
    target.toolbar = null;
    target.mMapView = null;
    target.mapPinIconRadiogroup = null;
    target.mapPinIconBank = null;
    target.mapPinIconBus = null;
    target.mapPinIconSubway = null;
    target.mapPinIconEducation = null;
    target.mapPinIconHospital = null;
    target.mapPinIconGame = null;
    target.mapPinIconShopping = null;
    target.mapPinIconSport = null;
    target.mapPinIconEating = null;
  }
}
