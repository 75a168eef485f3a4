/*
 * Binds the views of EstateListActivity's layout to that activity's fields and attaches click
 * listeners that call its handler methods. inject looks up each view by resource id through the
 * ButterKnife Finder, casts it to the field's widget type and stores it on the target, or wires an
 * OnClickListener to it. reset clears the same fields afterwards. The source must already hold the
 * inflated layout when inject runs, because every lookup here is required. Binding a field to an
 * id whose view is of another widget type fails at the cast.
 */
package com.telrevex.housenice.activity.fragment.home.housingestate;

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

public class EstateListActivity$$ViewInjector {
  /**
   * Binds fields in the order listed and reuses the single local view for each lookup. The target
   * is final so that each anonymous listener can capture it and call back into the activity on
   * click.
   */
  public static void inject(ButterKnife.Finder finder, final com.telrevex.housenice.activity.fragment.home.housingestate.EstateListActivity target, Object source) {
    View view;
    // findRequiredView treats a missing view as an error, and the quoted text names the field or
    // method in that error message.
    view = finder.findRequiredView(source, R.id.noNetWork, "field 'noNetWork'");
    target.noNetWork = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.bgLoading, "field 'bgLoading'");
    target.bgLoading = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tvEstateTitle, "field 'tvEstateTitle'");
    target.tvEstateTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.bottom_title4, "field 'bottomTitle4'");
    target.bottomTitle4 = (DrawableCenterButton) view;
    // One lookup serves both a field and a click handler. The description names both, so a missing
    // view reports each of them.
    view = finder.findRequiredView(source, R.id.bottom_title5, "field 'bottomTitle5' and method 'me'");
    target.bottomTitle5 = (DrawableCenterButton) view;
    // The listener ignores the clicked view p0 and simply calls target.me(), so the handler takes
    // no arguments.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.me();
        }
      });
    view = finder.findRequiredView(source, R.id.etEstateSearch, "field 'etEstateSearch' and method 'eatateSearch'");
    target.etEstateSearch = (EditText) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.eatateSearch();
        }
      });
    // The four house_content_text ids are bound as CheckBox fields. A layout that declares them as
    // another widget type would fail at these casts.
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
    view = finder.findRequiredView(source, R.id.data_refresh_list, "field 'estateRefreshList'");
    target.estateRefreshList = (PullToRefreshListView) view;
    view = finder.findRequiredView(source, R.id.noData, "field 'noData'");
    target.noData = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.data_map_peripheral_mapview, "field 'mMapView'");
    target.mMapView = (MapView) view;
    // This view and the other method-only views below are bound only for their click handlers. No
    // field holds them, so reset has nothing to clear for them.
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
    view = finder.findRequiredView(source, R.id.bottom_title1, "method 'onAllEstates'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onAllEstates();
        }
      });
    view = finder.findRequiredView(source, R.id.bottom_title2, "method 'onNearEstates'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onNearEstates();
        }
      });
    view = finder.findRequiredView(source, R.id.bottom_title3, "method 'onMapEstates'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onMapEstates();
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
   * Nulls every field that inject stored, in the same order. Listeners attached in inject stay on
   * the views themselves.
   */
  public static void reset(com.telrevex.housenice.activity.fragment.home.housingestate.EstateListActivity target) {
    target.noNetWork = null;
    target.bgLoading = null;
    target.tvEstateTitle = null;
    target.bottomTitle4 = null;
    target.bottomTitle5 = null;
    target.etEstateSearch = null;
    target.radioDrugOne = null;
    target.radioDrugTwo = null;
    target.radioDrugThree = null;
    target.radioDrugFour = null;
    target.listViewLeft = null;
    target.listViewRight = null;
    target.houseFrame = null;
    target.houseFooter = null;
    target.estateRefreshList = null;
    target.noData = null;
    target.mMapView = null;
  }
}
