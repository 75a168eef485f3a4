/*
 * Binds HomeActivity's annotated view fields and click handlers for ButterKnife. inject finds each
 * required view by id in the given source, casts it to the field's type and assigns it, and
 * attaches listeners on three ids that call back into the activity. reset nulls the same twelve
 * fields so the activity no longer holds those views, while listeners already set on the views
 * stay in place.
 */
package com.telrevex.housenice.activity.fragment;

import ab.view.DrawableCenterButton;
import ab.view.ListViewForScrollViews;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telrevex.housenice.R;

public class HomeActivity$$ViewInjector {
  /**
   * findRequiredView fails with the quoted description when an id is absent from source, so every
   * id here must exist in the layout before inject runs. The anonymous listeners capture target,
   * which is why the parameter is final.
   */
  public static void inject(ButterKnife.Finder finder, final com.telrevex.housenice.activity.fragment.HomeActivity target, Object source) {
    View view;
    // The city label is both stored and clickable, so a single lookup serves the field and the
    // selectCity listener.
    view = finder.findRequiredView(source, R.id.home_activity_tvSelectCity, "field 'tvSelectCity' and method 'selectCity'");
    target.tvSelectCity = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.selectCity();
        }
      });
    target.etHomeFragmentSearch = (EditText) finder.findRequiredView(source, R.id.home_activity_etHomeFragmentSearch, "field 'etHomeFragmentSearch'");
    view = finder.findRequiredView(source, R.id.tvMsgCount, "field 'tvMsgCount'");
    target.tvMsgCount = (TextView) view;
    view = finder.findRequiredView(source, R.id.home_top_banner, "field 'homeTopBanner'");
    target.homeTopBanner = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.title1, "field 'title1'");
    target.title1 = (DrawableCenterButton) view;
    view = finder.findRequiredView(source, R.id.title2, "field 'title2'");
    target.title2 = (DrawableCenterButton) view;
    view = finder.findRequiredView(source, R.id.title3, "field 'title3'");
    target.title3 = (DrawableCenterButton) view;
    view = finder.findRequiredView(source, R.id.title4, "field 'title4'");
    target.title4 = (DrawableCenterButton) view;
    view = finder.findRequiredView(source, R.id.vPager, "field 'expressionViewpager'");
    target.expressionViewpager = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.home_activity_tvSecondPrice, "field 'homeActivityTvSecondPrice'");
    target.homeActivityTvSecondPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.home_activity_tvRentPrice, "field 'homeActivityTvRentPrice'");
    target.homeActivityTvRentPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.home_activity_listview, "field 'homeActivityListview'");
    target.homeActivityListview = (ListViewForScrollViews) view;
    // These two ids have only click bindings. Their views are not kept in fields, so reset has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.home_activity_text_pricezs, "method 'onPricezs'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onPricezs();
        }
      });
    view = finder.findRequiredView(source, R.id.home_activity_imgBtnList, "method 'getList'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.getList();
        }
      });
  }

  /**
   * Clears every field that inject assigned. Each field added to inject needs a matching line
   * here.
   */
  public static void reset(com.telrevex.housenice.activity.fragment.HomeActivity target) {
    target.tvSelectCity = null;
    target.etHomeFragmentSearch = null;
    target.tvMsgCount = null;
    target.homeTopBanner = null;
    target.title1 = null;
    target.title2 = null;
    target.title3 = null;
    target.title4 = null;
    target.expressionViewpager = null;
    target.homeActivityTvSecondPrice = null;
    target.homeActivityTvRentPrice = null;
    target.homeActivityListview = null;
  }
}
