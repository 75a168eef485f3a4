/*
 * Binds the views of FindHouseActivity's layout to its fields and wires three of the four tab
 * buttons to its click methods. inject looks up each id through the given Finder, casts the view
 * to the field's declared type and stores it on the target. reset later clears the same fields to
 * null. inject must run once the layout is in place, since every lookup is required, and
 * FindHouseActivity's init methods read these fields, so they can only run after inject.
 */
package com.telrevex.housenice.activity.fragment;

import ab.view.DrawableCenterButton;
import ab.view.ExpandGridView;
import ab.view.rangebar.RangeBar;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telrevex.housenice.R;

public class FindHouseActivity$$ViewInjector {
  /**
   * target is final so the anonymous click listeners below can call back into it. The lookups run
   * in a fixed order and stop at the first failure: findRequiredView throws when the id is absent,
   * and the quoted text names the field (and method) in that error. For example, a layout without
   * gvHouseArea fails at the second lookup naming 'gvHouseArea', and every field after it stays
   * unset.
   */
  public static void inject(ButterKnife.Finder finder, final FindHouseActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.find_house_activity_tvHouseArea, "field 'tvHouseArea'");
    // Each cast matches the field's declared type, so a layout widget of another class makes the
    // cast throw ClassCastException instead of binding a wrong view.
    target.tvHouseArea = (TextView) view;
    view = finder.findRequiredView(source, R.id.gvHouseArea, "field 'gvHouseArea'");
    target.gvHouseArea = (ExpandGridView) view;
    view = finder.findRequiredView(source, R.id.find_house_activity_tvHouseOrientation, "field 'tvHouseOrientation'");
    target.tvHouseOrientation = (TextView) view;
    view = finder.findRequiredView(source, R.id.gvHouseOrientation, "field 'gvHouseOrientation'");
    target.gvHouseOrientation = (ExpandGridView) view;
    view = finder.findRequiredView(source, R.id.find_house_activity_tvHouseType, "field 'tvHouseType'");
    target.tvHouseType = (TextView) view;
    view = finder.findRequiredView(source, R.id.gvHouseType, "field 'gvHouseType'");
    target.gvHouseType = (ExpandGridView) view;
    view = finder.findRequiredView(source, R.id.gvHouseFalicities, "field 'gvHouseFalicities'");
    target.gvHouseFalicities = (ExpandGridView) view;
    view = finder.findRequiredView(source, R.id.titlelayout, "field 'titlelayout'");
    target.titlelayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ck_item1, "field 'ckItem1'");
    target.ckItem1 = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.ck_item2, "field 'ckItem2'");
    target.ckItem2 = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.ck_item3, "field 'ckItem3'");
    target.ckItem3 = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.ck_item4, "field 'ckItem4'");
    target.ckItem4 = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.right_drawer, "field 'rightDrawer'");
    target.rightDrawer = (ExpandGridView) view;
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'drawerLayout'");
    target.drawerLayout = (DrawerLayout) view;
    view = finder.findRequiredView(source, R.id.text_view_toolbar_title, "field 'mToolBarTextView'");
    target.mToolBarTextView = (TextView) view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = (android.support.v7.widget.Toolbar) view;
    view = finder.findRequiredView(source, R.id.tab_menu, "field 'tabMenu'");
    target.tabMenu = (RadioGroup) view;
    view = finder.findRequiredView(source, R.id.title1, "field 'title1' and method 'title1'");
    target.title1 = (DrawableCenterButton) view;
    // The listener ignores the clicked view p0 and only calls title1() on the captured target.
    // title3 and title4 below are wired the same way.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.title1();
        }
      });
    // title2 is bound as a field only, with no click listener, so tapping it calls no method of
    // the target here.
    view = finder.findRequiredView(source, R.id.title2, "field 'title2'");
    target.title2 = (DrawableCenterButton) view;
    view = finder.findRequiredView(source, R.id.title3, "field 'title3' and method 'title3'");
    target.title3 = (DrawableCenterButton) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.title3();
        }
      });
    view = finder.findRequiredView(source, R.id.title4, "field 'title4' and method 'title4'");
    target.title4 = (DrawableCenterButton) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.title4();
        }
      });
    view = finder.findRequiredView(source, R.id.find_house_activity_tvHouseMianji, "field 'findHouseActivityTvHouseMianji'");
    target.findHouseActivityTvHouseMianji = (TextView) view;
    view = finder.findRequiredView(source, R.id.area_rangebar, "field 'areaRangebar'");
    target.areaRangebar = (RangeBar) view;
    view = finder.findRequiredView(source, R.id.find_house_activity_tvHousePrice, "field 'findHouseActivityTvHousePrice'");
    target.findHouseActivityTvHousePrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.price_rangebar, "field 'priceRangebar'");
    target.priceRangebar = (RangeBar) view;
  }

  /**
   * Nulls every field that inject set, so the target keeps no view references through them. It
   * does not remove the click listeners on title1, title3 and title4, which still reach the target
   * through their captured variable for as long as those views exist.
   */
  public static void reset(FindHouseActivity target) {
    target.tvHouseArea = null;
    target.gvHouseArea = null;
    target.tvHouseOrientation = null;
    target.gvHouseOrientation = null;
    target.tvHouseType = null;
    target.gvHouseType = null;
    target.gvHouseFalicities = null;
    target.titlelayout = null;
    target.ckItem1 = null;
    target.ckItem2 = null;
    target.ckItem3 = null;
    target.ckItem4 = null;
    target.rightDrawer = null;
    target.drawerLayout = null;
    target.mToolBarTextView = null;
    target.mToolbar = null;
    target.tabMenu = null;
    target.title1 = null;
    target.title2 = null;
    target.title3 = null;
    target.title4 = null;
    target.findHouseActivityTvHouseMianji = null;
    target.areaRangebar = null;
    target.findHouseActivityTvHousePrice = null;
    target.priceRangebar = null;
  }
}
