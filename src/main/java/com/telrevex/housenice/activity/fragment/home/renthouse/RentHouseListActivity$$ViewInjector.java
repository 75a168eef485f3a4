/*
 * Wires the rent-house list screen by looking up views by id through Butter Knife's Finder. inject
 * stores seventeen views in fields of RentHouseListActivity and attaches click listeners that call
 * no-argument methods on the activity. Six views (back, map, list and the first three bottom tabs)
 * are looked up only to receive a listener and are never stored. reset therefore nulls only the
 * seventeen stored fields.
 */
package com.telrevex.housenice.activity.fragment.home.renthouse;

import ab.view.DrawableCenterButton;
import ab.view.pulltorefresh.library.PullToRefreshListView;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.mapapi.map.MapView;
import com.telrevex.housenice.R;

public class RentHouseListActivity$$ViewInjector {
  /**
   * Each lookup throws if its id is missing from source, so injection stops at the first absent
   * view and later fields stay unassigned. target is final because every anonymous listener
   * captures it.
   */
  public static void inject(ButterKnife.Finder finder, final RentHouseListActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.noNetWork, "field 'noNetWork'");
    target.noNetWork = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.bgLoading, "field 'bgLoading'");
    target.bgLoading = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tvRentHouseTitle, "field 'tvRentHouseTitle'");
    target.tvRentHouseTitle = (TextView) view;
    // Both bottom buttons are cast to DrawableCenterButton, so the layout must use that class for
    // these ids. Otherwise the cast throws.
    view = finder.findRequiredView(source, R.id.bottom_title4, "field 'bottomTitle4' and method 'sale'");
    target.bottomTitle4 = (DrawableCenterButton) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.sale();
        }
      });
    view = finder.findRequiredView(source, R.id.bottom_title5, "field 'bottomTitle5' and method 'me'");
    target.bottomTitle5 = (DrawableCenterButton) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.me();
        }
      });
    // A tap on the search field calls searchRentHouse. The listener reacts to clicks only, not to
    // typed text.
    view = finder.findRequiredView(source, R.id.etRentHouseSearch, "field 'etRentHouseSearch' and method 'searchRentHouse'");
    target.etRentHouseSearch = (EditText) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.searchRentHouse();
        }
      });
    // The lookup is cast straight into the field, so view still holds the search field until the
    // next line reassigns it.
    target.radioDrugOne = (CheckBox) finder.findRequiredView(source, R.id.house_content_text_one, "field 'radioDrugOne'");
    view = finder.findRequiredView(source, R.id.house_content_text_two, "field 'radioDrugTwo'");
    target.radioDrugTwo = (CheckBox) view;
    view = finder.findRequiredView(source, R.id.house_content_text_three, "field 'radioDrugThree'");
    target.radioDrugThree = (CheckBox) view;
    view = finder.findRequiredView(source, R.id.house_content_text_four, "field 'radioDrugFour'");
    target.radioDrugFour = (CheckBox) view;
    // Two ListViews and two LinearLayouts are bound by id. The field names do not follow the ids.
    view = finder.findRequiredView(source, R.id.house_footer_text_layout_two_listview1, "field 'listViewLeft'");
    target.listViewLeft = (ListView) view;
    view = finder.findRequiredView(source, R.id.house_footer_text_layout_two_listview2, "field 'listViewRight'");
    target.listViewRight = (ListView) view;
    view = finder.findRequiredView(source, R.id.house_content_frame, "field 'houseFrame'");
    target.houseFrame = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.house_footer_text_layout_twoc, "field 'houseFooter'");
    target.houseFooter = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.noData, "field 'noData'");
    target.noData = (LinearLayout) view;
    // A failed cast here means the layout's data_refresh_list view is not a PullToRefreshListView.
    view = finder.findRequiredView(source, R.id.data_refresh_list, "field 'houserentRefreshList'");
    target.houserentRefreshList = (PullToRefreshListView) view;
    view = finder.findRequiredView(source, R.id.data_map_peripheral_mapview, "field 'mMapView'");
    target.mMapView = (MapView) view;
    // The description names only a method because this view gets a listener but no field. reset
    // has nothing of it to clear.
    view = finder.findRequiredView(source, R.id.imgBtnBack, "method 'back'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.back();
        }
      });
    view = finder.findRequiredView(source, R.id.imgBtnMap, "method 'showMap'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.showMap();
        }
      });
    // The first three bottom tabs are bound for clicks only. Tabs four and five were stored above
    // with their own handlers.
    view = finder.findRequiredView(source, R.id.bottom_title1, "method 'onAllRentHouses'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onAllRentHouses();
        }
      });
    view = finder.findRequiredView(source, R.id.bottom_title2, "method 'onNearRentHouses'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onNearRentHouses();
        }
      });
    view = finder.findRequiredView(source, R.id.bottom_title3, "method 'onMapRentHouses'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onMapRentHouses();
        }
      });
    view = finder.findRequiredView(source, R.id.imgBtnList, "method 'getList'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.getList();
        }
      });
  }

  /**
   * Clears the seventeen stored fields and nothing else. Listeners attached in inject stay on
   * their views.
   */
  public static void reset(RentHouseListActivity target) {
    target.noNetWork = null;
    target.bgLoading = null;
    target.tvRentHouseTitle = null;
    target.bottomTitle4 = null;
    target.bottomTitle5 = null;
    target.etRentHouseSearch = null;
    target.radioDrugOne = null;
    target.radioDrugTwo = null;
    target.radioDrugThree = null;
    target.radioDrugFour = null;
    target.listViewLeft = null;
    target.listViewRight = null;
    target.houseFrame = null;
    target.houseFooter = null;
    target.noData = null;
    target.houserentRefreshList = null;
    target.mMapView = null;
  }
}
