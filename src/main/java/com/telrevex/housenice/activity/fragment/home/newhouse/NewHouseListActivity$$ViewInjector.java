/*
 * Binds the views of NewHouseListActivity's layout to its fields and wires click handlers to its
 * methods. inject looks up each id in source through the ButterKnife finder, casts the view to the
 * field's type and stores it on target. For nine of those views it also attaches a listener that
 * calls a method on target. reset sets every field that inject filled back to null. inject must
 * run after the layout exists, since every lookup is required.
 */
package com.telrevex.housenice.activity.fragment.home.newhouse;

import ab.view.DrawableCenterButton;
import ab.view.pulltorefresh.library.PullToRefreshListView;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.mapapi.map.MapView;
import com.telrevex.housenice.R;

/**
 * Only static methods, with no state of its own, so every effect lands on the target passed in.
 */
public class NewHouseListActivity$$ViewInjector {
  /**
   * Each findRequiredView call fails with the quoted field and method description if the id is
   * missing from source. Each cast fails if the view is of another class, so the layout and the
   * field types must match. The single local view is reused for every lookup, but each listener
   * captures target rather than view, so later reassignments do not affect it.
   */
  public static void inject(ButterKnife.Finder finder, final NewHouseListActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imgBtnBack, "field 'imgBtnBack' and method 'back'");
    target.imgBtnBack = (ImageButton) view;
    // The anonymous listener ignores the clicked view p0 and only calls the target method; every
    // click binding below follows the same pattern.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.back();
        }
      });
    // The listener here fires on clicks on the search field, so eatateSearch runs on a tap, while
    // typing does not reach it through this binding.
    view = finder.findRequiredView(source, R.id.etNewHouseSearch, "field 'etNewHouseSearch' and method 'eatateSearch'");
    target.etNewHouseSearch = (EditText) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.eatateSearch();
        }
      });
    // The field tvNewHouseTitle is filled from the view with id tvRentHouseTitle, so that id must
    // exist in this activity's layout.
    view = finder.findRequiredView(source, R.id.tvRentHouseTitle, "field 'tvNewHouseTitle'");
    target.tvNewHouseTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.imgBtnMap, "field 'imgBtnMap' and method 'showMap'");
    target.imgBtnMap = (ImageButton) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.showMap();
        }
      });
    view = finder.findRequiredView(source, R.id.imgBtnList, "field 'imgBtnList' and method 'getList'");
    target.imgBtnList = (ImageButton) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.getList();
        }
      });
    // The pull-to-refresh wrapper itself is stored here, not the ListView inside it.
    view = finder.findRequiredView(source, R.id.data_refresh_list, "field 'newHouseList'");
    target.newHouseList = (PullToRefreshListView) view;
    view = finder.findRequiredView(source, R.id.noData, "field 'noData'");
    target.noData = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.noNetWork, "field 'noNetWork'");
    target.noNetWork = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.bgLoading, "field 'bgLoading'");
    target.bgLoading = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.house_content_frame, "field 'houseFrame'");
    target.houseFrame = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.house_content_text_one, "field 'radioDrugOne'");
    target.radioDrugOne = (CheckBox) view;
    view = finder.findRequiredView(source, R.id.house_content_text_two, "field 'radioDrugTwo'");
    target.radioDrugTwo = (CheckBox) view;
    view = finder.findRequiredView(source, R.id.house_content_text_three, "field 'radioDrugThree'");
    target.radioDrugThree = (CheckBox) view;
    view = finder.findRequiredView(source, R.id.house_content_text_four, "field 'radioDrugFour'");
    target.radioDrugFour = (CheckBox) view;
    view = finder.findRequiredView(source, R.id.house_content_llContainer, "field 'houseContentLlContainer'");
    target.houseContentLlContainer = (LinearLayout) view;
    // The two plain ListViews, left and right, come from the two house_footer list ids and are
    // separate from the refreshable list above.
    view = finder.findRequiredView(source, R.id.house_footer_text_layout_two_listview1, "field 'listViewLeft'");
    target.listViewLeft = (ListView) view;
    view = finder.findRequiredView(source, R.id.house_footer_text_layout_two_listview2, "field 'listViewRight'");
    target.listViewRight = (ListView) view;
    view = finder.findRequiredView(source, R.id.house_footer_text_layout_twoc, "field 'houseFooter'");
    target.houseFooter = (LinearLayout) view;
    // The five bottom buttons are DrawableCenterButton views, each wired to its own handler:
    // onAllNewHouses, onNearNewHouses, onMapNewHouses, condoTour and me.
    view = finder.findRequiredView(source, R.id.bottom_title1, "field 'bottomTitle1' and method 'onAllNewHouses'");
    target.bottomTitle1 = (DrawableCenterButton) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onAllNewHouses();
        }
      });
    view = finder.findRequiredView(source, R.id.bottom_title2, "field 'bottomTitle2' and method 'onNearNewHouses'");
    target.bottomTitle2 = (DrawableCenterButton) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onNearNewHouses();
        }
      });
    view = finder.findRequiredView(source, R.id.bottom_title3, "field 'bottomTitle3' and method 'onMapNewHouses'");
    target.bottomTitle3 = (DrawableCenterButton) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onMapNewHouses();
        }
      });
    view = finder.findRequiredView(source, R.id.bottom_title4, "field 'bottomTitle4' and method 'condoTour'");
    target.bottomTitle4 = (DrawableCenterButton) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.condoTour();
        }
      });
    view = finder.findRequiredView(source, R.id.bottom_title5, "field 'bottomTitle5' and method 'me'");
    target.bottomTitle5 = (DrawableCenterButton) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.me();
        }
      });
    view = finder.findRequiredView(source, R.id.data_map_peripheral_mapview, "field 'mMapView'");
    target.mMapView = (MapView) view;
  }

  /**
   * Nulls the same 24 fields that inject set, one for one, so the activity no longer holds these
   * view references. The click listeners added in inject stay on the views. Any field added to
   * inject also has to be cleared here to keep the two in step.
   */
  public static void reset(NewHouseListActivity target) {
    target.imgBtnBack = null;
    target.etNewHouseSearch = null;
    target.tvNewHouseTitle = null;
    target.imgBtnMap = null;
    target.imgBtnList = null;
    target.newHouseList = null;
    target.noData = null;
    target.noNetWork = null;
    target.bgLoading = null;
    target.houseFrame = null;
    target.radioDrugOne = null;
    target.radioDrugTwo = null;
    target.radioDrugThree = null;
    target.radioDrugFour = null;
    target.houseContentLlContainer = null;
    target.listViewLeft = null;
    target.listViewRight = null;
    target.houseFooter = null;
    target.bottomTitle1 = null;
    target.bottomTitle2 = null;
    target.bottomTitle3 = null;
    target.bottomTitle4 = null;
    target.bottomTitle5 = null;
    target.mMapView = null;
  }
}
