/*
 * Binds the estate details screen's layout to EstateDetailsInfoActivity. inject resolves each view
 * by resource id through the ButterKnife finder, casts it to the type of the matching field on
 * target and stores it. For seven views it also attaches click listeners that call target's
 * handler methods. The fields cover the bottom action icons, the empty, offline and loading
 * panels, the toolbar, an image pager, a chart, a web view, a run of text views and three list
 * views. reset sets all thirty-four bound fields back to null. Every field and handler named here
 * is reached directly from this class, so each must exist on target with at least package access.
 */
package com.telrevex.housenice.activity.fragment.home.housingestate;

import ab.view.AbEstateVillageDealChartView;
import ab.view.ListViewForScrollViews;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telrevex.housenice.R;

public class EstateDetailsInfoActivity$$ViewInjector {
  /**
   * Bindings run top to bottom, and each one uses findRequiredView, which throws when the id is
   * not found in source; the quoted text names the field or method in that error. Every binding
   * after a failing id stays unset, so target can be left partly bound. A view whose class differs
   * from the field type fails at the cast. source is passed through untouched, and the finder
   * decides how the id is looked up in it.
   */
  public static void inject(final ButterKnife.Finder finder, final EstateDetailsInfoActivity target, Object source) {
    View view;
    // The three bottom icons each get a field and a listener. A tap calls the matching no-argument
    // method on target, and the clicked view passed to onClick is not used.
    view = finder.findRequiredView(source, R.id.home_fragment_activity_village_details_info_bottom_iv_consultingAgent, "field 'ivConsultingAgent' and method 'consultingAgent'");
    target.ivConsultingAgent = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.consultingAgent();
        }
      });
    view = finder.findRequiredView(source, R.id.home_fragment_activity_village_details_info_bottom_iv_focus, "field 'ivFocus' and method 'setFocus'");
    target.ivFocus = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.setFocus();
        }
      });
    view = finder.findRequiredView(source, R.id.home_fragment_activity_village_details_info_bottom_iv_share, "field 'ivShare' and method 'share'");
    target.ivShare = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.share();
        }
      });
    // The views from here through the image counter are stored only. Nothing here changes their
    // visibility or content, including the noData, noNetWork and bgLoading layouts.
    view = finder.findRequiredView(source, R.id.home_fragment_activity_estate_details_info_tvNearData, "field 'homeFragmentActivityEstateDetailsInfoTvNearData'");
    target.homeFragmentActivityEstateDetailsInfoTvNearData = (TextView) view;
    view = finder.findRequiredView(source, R.id.noData, "field 'noData'");
    target.noData = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.noNetWork, "field 'noNetWork'");
    target.noNetWork = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.home_fragment_activity_estate_details_info_relHouseInfo, "field 'homeFragmentActivityEstateDetailsInfoRelHouseInfo'");
    target.homeFragmentActivityEstateDetailsInfoRelHouseInfo = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.bgLoading, "field 'bgLoading'");
    target.bgLoading = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.text_view_toolbar_title, "field 'textViewToolbarTitle'");
    target.textViewToolbarTitle = (TextView) view;
    // The toolbar is cast to the support library Toolbar, so the layout must declare that class
    // and not the platform toolbar, or the cast fails.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = (Toolbar) view;
    view = finder.findRequiredView(source, R.id.home_fragment_activity_estate_details_info_relTop, "field 'homeFragmentActivityEstateDetailsInfoRelTop'");
    target.homeFragmentActivityEstateDetailsInfoRelTop = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.home_fragment_activity_estate_details_info_imgPager, "field 'homeFragmentActivityEstateDetailsInfoImgPager'");
    // The pager is the support library ViewPager, and the same cast rule applies to it.
    target.homeFragmentActivityEstateDetailsInfoImgPager = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.home_fragment_activity_estate_details_info_tvRecordHouseImg, "field 'homeFragmentActivityEstateDetailsInfoTvRecordHouseImg'");
    target.homeFragmentActivityEstateDetailsInfoTvRecordHouseImg = (TextView) view;
    // The id and the field name differ here. Only the id has to match the layout, and only the
    // field name has to match the declaration on target. The view must be an
    // AbEstateVillageDealChartView or a subclass of it for the cast to pass.
    view = finder.findRequiredView(source, R.id.home_fragment_activity_estate_details_info_chartView, "field 'lineChart02View'");
    target.lineChart02View = (AbEstateVillageDealChartView) view;
    // The WebView is stored as it is; no settings are applied to it here.
    view = finder.findRequiredView(source, R.id.home_fragment_activity_estate_details_info_webview, "field 'mWebView'");
    target.mWebView = (WebView) view;
    // Each of these text views is only stored; filling them with text is not done in this class.
    view = finder.findRequiredView(source, R.id.home_fragment_activity_estate_details_info_tvPropertyFee, "field 'homeFragmentActivityEstateDetailsInfoTvPropertyFee'");
    target.homeFragmentActivityEstateDetailsInfoTvPropertyFee = (TextView) view;
    view = finder.findRequiredView(source, R.id.home_fragment_activity_estate_details_info_tvBuliDevelopers, "field 'homeFragmentActivityEstateDetailsInfoTvBuliDevelopers'");
    target.homeFragmentActivityEstateDetailsInfoTvBuliDevelopers = (TextView) view;
    view = finder.findRequiredView(source, R.id.home_fragment_activity_estate_details_info_tvBuildingNumber, "field 'homeFragmentActivityEstateDetailsInfoTvBuildingNumber'");
    target.homeFragmentActivityEstateDetailsInfoTvBuildingNumber = (TextView) view;
    view = finder.findRequiredView(source, R.id.home_fragment_activity_estate_details_info_tvHouseTotal, "field 'homeFragmentActivityEstateDetailsInfoTvHouseTotal'");
    target.homeFragmentActivityEstateDetailsInfoTvHouseTotal = (TextView) view;
    view = finder.findRequiredView(source, R.id.home_fragment_activity_estate_details_info_tvPlotRatio, "field 'homeFragmentActivityEstateDetailsInfoTvPlotRatio'");
    target.homeFragmentActivityEstateDetailsInfoTvPlotRatio = (TextView) view;
    view = finder.findRequiredView(source, R.id.home_fragment_activity_estate_details_info_tvBuildingYear, "field 'homeFragmentActivityEstateDetailsInfoTvBuildingYear'");
    target.homeFragmentActivityEstateDetailsInfoTvBuildingYear = (TextView) view;
    view = finder.findRequiredView(source, R.id.home_fragment_activity_estate_details_info_tvGreeningRate, "field 'homeFragmentActivityEstateDetailsInfoTvGreeningRate'");
    target.homeFragmentActivityEstateDetailsInfoTvGreeningRate = (TextView) view;
    view = finder.findRequiredView(source, R.id.home_fragment_activity_estate_details_info_tvHouseType, "field 'homeFragmentActivityEstateDetailsInfoTvHouseType'");
    target.homeFragmentActivityEstateDetailsInfoTvHouseType = (TextView) view;
    view = finder.findRequiredView(source, R.id.home_fragment_activity_estate_details_info_tvBuildingType, "field 'homeFragmentActivityEstateDetailsInfoTvBuildingType'");
    target.homeFragmentActivityEstateDetailsInfoTvBuildingType = (TextView) view;
    view = finder.findRequiredView(source, R.id.home_fragment_activity_estate_details_info_tvAveragePrice, "field 'homeFragmentActivityEstateDetailsInfoTvAveragePrice'");
    target.homeFragmentActivityEstateDetailsInfoTvAveragePrice = (TextView) view;
    // These three text views are both stored and clickable. Each listener calls a target method
    // whose name repeats the view id, so renaming either the id or the method means changing this
    // class too.
    view = finder.findRequiredView(source, R.id.home_fragment_activity_estate_details_info_tvAllSecondaryValue, "field 'homeFragmentActivityEstateDetailsInfoTvAllSecondaryValue' and method 'home_fragment_activity_estate_details_info_tvAllSecondaryValue'");
    target.homeFragmentActivityEstateDetailsInfoTvAllSecondaryValue = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.home_fragment_activity_estate_details_info_tvAllSecondaryValue();
        }
      });
    view = finder.findRequiredView(source, R.id.home_fragment_activity_estate_details_info_tvSecondaryHistoryValue, "field 'homeFragmentActivityEstateDetailsInfoTvSecondaryHistoryValue' and method 'home_fragment_activity_estate_details_info_tvSecondaryHistoryValue'");
    target.homeFragmentActivityEstateDetailsInfoTvSecondaryHistoryValue = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.home_fragment_activity_estate_details_info_tvSecondaryHistoryValue();
        }
      });
    view = finder.findRequiredView(source, R.id.home_fragment_activity_estate_details_info_tvRent, "field 'homeFragmentActivityEstateDetailsInfoTvRent' and method 'home_fragment_activity_estate_details_info_tvRent'");
    target.homeFragmentActivityEstateDetailsInfoTvRent = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.home_fragment_activity_estate_details_info_tvRent();
        }
      });
    // The next two field names spell tv in lower case, unlike their neighbours. The names used
    // here must match the declarations on target exactly, or this class will not compile.
    view = finder.findRequiredView(source, R.id.home_fragment_activity_estate_details_info_tvDomainDesc, "field 'homeFragmentActivityEstateDetailsInfotvDomainDesc'");
    target.homeFragmentActivityEstateDetailsInfotvDomainDesc = (TextView) view;
    view = finder.findRequiredView(source, R.id.home_fragment_activity_estate_details_info_tvAddress, "field 'homeFragmentActivityEstateDetailsInfotvAddress'");
    target.homeFragmentActivityEstateDetailsInfotvAddress = (TextView) view;
    view = finder.findRequiredView(source, R.id.home_fragment_activity_estate_details_info_tvMap, "field 'homeFragmentActivityEstateDetailsInfoTvMap'");
    target.homeFragmentActivityEstateDetailsInfoTvMap = (TextView) view;
    // The three list views are ListViewForScrollViews from the ab.view package. A layout that uses
    // a plain ListView for these ids would fail the cast.
    view = finder.findRequiredView(source, R.id.home_fragment_activity_estate_details_info_tvYouZhiFang_view, "field 'homeFragmentActivityEstateDetailsInfoTvYouZhiFangView'");
    target.homeFragmentActivityEstateDetailsInfoTvYouZhiFangView = (ListViewForScrollViews) view;
    view = finder.findRequiredView(source, R.id.home_fragment_activity_estate_details_info_tvfindjingjiren_view, "field 'homeFragmentActivityEstateDetailsInfoTvfindjingjirenView'");
    target.homeFragmentActivityEstateDetailsInfoTvfindjingjirenView = (ListViewForScrollViews) view;
    view = finder.findRequiredView(source, R.id.home_fragment_activity_estate_details_info_tvNearData_view, "field 'homeFragmentActivityEstateDetailsInfoTvNearDataView'");
    target.homeFragmentActivityEstateDetailsInfoTvNearDataView = (ListViewForScrollViews) view;
    // The map layout is looked up only to attach a listener and is not kept in a field, which is
    // why reset has no entry for it.
    view = finder.findRequiredView(source, R.id.home_fragment_activity_estate_details_info_layoutMap, "method 'homeFragmentActivityEstateDetailsInfoLayoutMap'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.homeFragmentActivityEstateDetailsInfoLayoutMap();
        }
      });
  }

  /**
   * Nulls the thirty-four fields that inject set, in the same order, so target no longer holds the
   * views. Listeners attached by inject are not removed and stay on the views. Until inject runs
   * again, any read of these fields on target sees null.
   */
  public static void reset(EstateDetailsInfoActivity target) {
    target.ivConsultingAgent = null;
    target.ivFocus = null;
    target.ivShare = null;
    target.homeFragmentActivityEstateDetailsInfoTvNearData = null;
    target.noData = null;
    target.noNetWork = null;
    target.homeFragmentActivityEstateDetailsInfoRelHouseInfo = null;
    target.bgLoading = null;
    target.textViewToolbarTitle = null;
    target.mToolbar = null;
    target.homeFragmentActivityEstateDetailsInfoRelTop = null;
    target.homeFragmentActivityEstateDetailsInfoImgPager = null;
    target.homeFragmentActivityEstateDetailsInfoTvRecordHouseImg = null;
    target.lineChart02View = null;
    target.mWebView = null;
    target.homeFragmentActivityEstateDetailsInfoTvPropertyFee = null;
    target.homeFragmentActivityEstateDetailsInfoTvBuliDevelopers = null;
    target.homeFragmentActivityEstateDetailsInfoTvBuildingNumber = null;
    target.homeFragmentActivityEstateDetailsInfoTvHouseTotal = null;
    target.homeFragmentActivityEstateDetailsInfoTvPlotRatio = null;
    target.homeFragmentActivityEstateDetailsInfoTvBuildingYear = null;
    target.homeFragmentActivityEstateDetailsInfoTvGreeningRate = null;
    target.homeFragmentActivityEstateDetailsInfoTvHouseType = null;
    target.homeFragmentActivityEstateDetailsInfoTvBuildingType = null;
    target.homeFragmentActivityEstateDetailsInfoTvAveragePrice = null;
    target.homeFragmentActivityEstateDetailsInfoTvAllSecondaryValue = null;
    target.homeFragmentActivityEstateDetailsInfoTvSecondaryHistoryValue = null;
    target.homeFragmentActivityEstateDetailsInfoTvRent = null;
    target.homeFragmentActivityEstateDetailsInfotvDomainDesc = null;
    target.homeFragmentActivityEstateDetailsInfotvAddress = null;
    target.homeFragmentActivityEstateDetailsInfoTvMap = null;
    target.homeFragmentActivityEstateDetailsInfoTvYouZhiFangView = null;
    target.homeFragmentActivityEstateDetailsInfoTvfindjingjirenView = null;
    target.homeFragmentActivityEstateDetailsInfoTvNearDataView = null;
  }
}
