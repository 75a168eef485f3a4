/*
 * Connects the map search screen's layout to MapSearchHouseActivity. inject looks up each view by
 * resource id through the given ButterKnife finder, casts it to the widget type of the matching
 * field and stores it on target. For seven views it also attaches click listeners that forward
 * taps to target's handler methods. reset sets the sixteen stored view fields back to null. Fields
 * and handlers named here must exist on target and be reachable from this package.
 */
package com.telrevex.housenice.activity.fragment.home.houseonmap;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;

import butterknife.ButterKnife;

import com.baidu.mapapi.map.MapView;
import com.telrevex.housenice.R;

public class MapSearchHouseActivity$$ViewInjector {
  /**
   * Bindings run top to bottom, and each one uses findRequiredView, which throws when the id is
   * not found in source; the quoted text names the field or method in that error. Anything after
   * the failing id stays unbound. A view of a different class than the field expects fails at the
   * cast. target is final so the anonymous listeners can call back into it. source is passed
   * through untouched, and the finder decides how the id is looked up in it.
   */
  public static void inject(final ButterKnife.Finder finder, final MapSearchHouseActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.house_content_text_one, "field 'radioDrugOne'");
    target.radioDrugOne = (CheckBox) view;
    view = finder.findRequiredView(source, R.id.house_content_text_two, "field 'radioDrugTwo'");
    target.radioDrugTwo = (CheckBox) view;
    view = finder.findRequiredView(source, R.id.house_content_text_three, "field 'radioDrugThree'");
    target.radioDrugThree = (CheckBox) view;
    view = finder.findRequiredView(source, R.id.house_content_text_four, "field 'radioDrugFour'");
    target.radioDrugFour = (CheckBox) view;
    view = finder.findRequiredView(source, R.id.house_footer_text_layout_two_listview1, "field 'listViewLeft'");
    target.listViewLeft = (ListView) view;
    view = finder.findRequiredView(source, R.id.house_footer_text_layout_two_listview2, "field 'listViewRight'");
    target.listViewRight = (ListView) view;
    view = finder.findRequiredView(source, R.id.house_content_frame, "field 'houseFrame'");
    target.houseFrame = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.house_footer_text_layout_twoc, "field 'houseFooter'");
    target.houseFooter = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.home_fragment_activity_house_map_lvAroundDevice, "field 'homeFragmentActivityHouseMapLvAroundDevice'");
    target.homeFragmentActivityHouseMapLvAroundDevice = (ListView) view;
    // This view is both kept in a field and given a listener; any click calls dismiss on target,
    // and the clicked view passed to onClick is ignored.
    view = finder.findRequiredView(source, R.id.home_fragment_activity_house_map_llFrame, "field 'homeFragmentActivityHouseMapLlFrame' and method 'dismiss'");
    target.homeFragmentActivityHouseMapLlFrame = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.dismiss();
        }
      });
    view = finder.findRequiredView(source, R.id.home_fragment_activity_house_map_peripheral_btnClearMetro, "field 'btnClearMetro' and method 'onBtnClearMetro'");
    target.btnClearMetro = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onBtnClearMetro();
        }
      });
    // The four radio buttons are stored only; no listener is attached to them here.
    view = finder.findRequiredView(source, R.id.house_houseonmap_rbNewHouse, "field 'houseHouseonmapRbNewHouse'");
    target.houseHouseonmapRbNewHouse = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.house_houseonmap_rbSecondhandHouse, "field 'houseHouseonmapRbSecondhandHouse'");
    target.houseHouseonmapRbSecondhandHouse = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.house_houseonmap_rbRentHouse, "field 'houseHouseonmapRbRentHouse'");
    target.houseHouseonmapRbRentHouse = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.house_houseonmap_reEtate, "field 'houseHouseonmapReEtate'");
    target.houseHouseonmapReEtate = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.home_fragment_activity_house_map_peripheral_mapview, "field 'mMapView'");
    target.mMapView = (MapView) view;
    // From here on, views are looked up only to attach listeners and are not stored, which is why
    // reset has no entries for them. Each listener calls a no-argument method on target.
    view = finder.findRequiredView(source, R.id.imgBtnBack, "method 'back'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.back();
        }
      });
    view = finder.findRequiredView(source, R.id.home_fragment_activity_house_map_tvPosition, "method 'onMyPosition'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onMyPosition();
        }
      });
    view = finder.findRequiredView(source, R.id.home_fragment_activity_house_map_tvMetro, "method 'onMetro'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onMetro();
        }
      });
    view = finder.findRequiredView(source, R.id.home_fragment_activity_house_map_tvAround, "method 'onAround'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onAround();
        }
      });
    view = finder.findRequiredView(source, R.id.house_houseonmap_btnSearch, "method 'search'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.search();
        }
      });
  }

  /**
   * Clears only the fields set by inject, in the same order. Listeners added by inject stay
   * attached to their views, and the views themselves are not touched. Until inject runs again,
   * any read of these fields on target sees null.
   */
  public static void reset(MapSearchHouseActivity target) {
    target.radioDrugOne = null;
    target.radioDrugTwo = null;
    target.radioDrugThree = null;
    target.radioDrugFour = null;
    target.listViewLeft = null;
    target.listViewRight = null;
    target.houseFrame = null;
    target.houseFooter = null;
    target.homeFragmentActivityHouseMapLvAroundDevice = null;
    target.homeFragmentActivityHouseMapLlFrame = null;
    target.btnClearMetro = null;
    target.houseHouseonmapRbNewHouse = null;
    target.houseHouseonmapRbSecondhandHouse = null;
    target.houseHouseonmapRbRentHouse = null;
    target.houseHouseonmapReEtate = null;
    target.mMapView = null;
  }
}
