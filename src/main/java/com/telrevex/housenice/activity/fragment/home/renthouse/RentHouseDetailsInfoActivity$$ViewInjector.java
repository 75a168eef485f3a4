/*
 * Binds the rent-house detail screen's views to fields of RentHouseDetailsInfoActivity and wires
 * its click handlers through Butter Knife's Finder. inject looks up each view by resource id,
 * casts it to the field's type and stores it on the target. For clickable views it also attaches
 * an OnClickListener that calls a no-argument method on the same target. reset sets every field
 * that inject assigned back to null. The fields are usable only between a call to inject and a
 * later reset, and reset leaves the listeners on the views.
 */
package com.telrevex.housenice.activity.fragment.home.renthouse;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telrevex.housenice.R;

public class RentHouseDetailsInfoActivity$$ViewInjector {
  /**
   * Runs every lookup in a fixed order and passes source unchanged to each one. findRequiredView
   * throws when an id is not found in source, so a missing view stops injection at that step and
   * every field after it stays unassigned. target is final because the anonymous click listeners
   * below capture it.
   */
  public static void inject(ButterKnife.Finder finder, final RentHouseDetailsInfoActivity target, Object source) {
    // A single scratch reference is reused for every lookup. Each cast and each setOnClickListener
    // reads it before the next lookup replaces it.
    View view;
    // The quoted text is used only in the error raised when the id is missing. It names the field,
    // or the field and method, that needed the view.
    view = finder.findRequiredView(source, R.id.text_view_toolbar_title, "field 'mToolBarTextView'");
    // The cast throws ClassCastException if the view with this id in the layout is not a TextView.
    // Each later cast has the same rule for its own type.
    target.mToolBarTextView = (TextView) view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = (Toolbar) view;
    view = finder.findRequiredView(source, R.id.home_fragment_activity_renthouse_details_info_tvRecordHouseImg, "field 'homeFragmentActivityRenthouseDetailsInfoTvRecordHouseImg'");
    target.homeFragmentActivityRenthouseDetailsInfoTvRecordHouseImg = (TextView) view;
    view = finder.findRequiredView(source, R.id.home_fragment_activity_renthouse_details_info_relTop, "field 'homeFragmentActivityRenthouseDetailsInfoRelTop'");
    target.homeFragmentActivityRenthouseDetailsInfoRelTop = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.home_fragment_activity_renthouse_details_info_imgPager, "field 'homeFragmentActivityRenthouseDetailsInfoImgPager'");
    target.homeFragmentActivityRenthouseDetailsInfoImgPager = (ViewPager) view;
    // noData, noNetWork and bgLoading use the same ids as the list screen's injector, so both
    // layouts must contain views with these ids.
    view = finder.findRequiredView(source, R.id.noData, "field 'noData'");
    target.noData = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.noNetWork, "field 'noNetWork'");
    target.noNetWork = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.home_fragment_home_renthouse_details_info_llAgentRoomReview, "field 'homeFragmentHomeRenthouseDetailsInfoLlAgentRoomReview'");
    target.homeFragmentHomeRenthouseDetailsInfoLlAgentRoomReview = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.home_fragment_home_renthouse_details_info_tvEstateRenting, "field 'homeFragmentHomeRenthouseDetailsInfoTvEstateRenting'");
    target.homeFragmentHomeRenthouseDetailsInfoTvEstateRenting = (TextView) view;
    view = finder.findRequiredView(source, R.id.home_fragment_home_renthouse_details_info_tvEstateRentingCount, "field 'homeFragmentHomeRenthouseDetailsInfoTvEstateRentingCount'");
    target.homeFragmentHomeRenthouseDetailsInfoTvEstateRentingCount = (TextView) view;
    view = finder.findRequiredView(source, R.id.home_fragment_home_renthouse_details_info_tvSamePriceHouse, "field 'homeFragmentHomeRenthouseDetailsInfoTvSamePriceHouse'");
    target.homeFragmentHomeRenthouseDetailsInfoTvSamePriceHouse = (TextView) view;
    view = finder.findRequiredView(source, R.id.home_fragment_home_renthouse_details_info_tvSamePriceHouseCount, "field 'homeFragmentHomeRenthouseDetailsInfoTvSamePriceHouseCount'");
    target.homeFragmentHomeRenthouseDetailsInfoTvSamePriceHouseCount = (TextView) view;
    // The description names both a field and a method because this view is stored and also gets a
    // click handler.
    view = finder.findRequiredView(source, R.id.home_fragment_home_renthouse_details_info_relEstateRenting, "field 'homeFragmentHomeRenthouseDetailsInfoRelEstateRenting' and method 'estateRenting'");
    target.homeFragmentHomeRenthouseDetailsInfoRelEstateRenting = (RelativeLayout) view;
    // The listener must be attached here, while view still points at the estate-renting
    // RelativeLayout. Moving it after the next lookup would attach it to the same-price view
    // instead.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          // The clicked View p0 is not passed on, so estateRenting cannot tell which view fired
          // it.
          target.estateRenting();
        }
      });
    view = finder.findRequiredView(source, R.id.home_fragment_home_renthouse_details_info_relSamePriceHouse, "field 'homeFragmentHomeRenthouseDetailsInfoRelSamePriceHouse' and method 'samePriceHouse'");
    target.homeFragmentHomeRenthouseDetailsInfoRelSamePriceHouse = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          // Tapping the same-price-house row calls samePriceHouse on the activity, with no
          // arguments.
          target.samePriceHouse();
        }
      });
    view = finder.findRequiredView(source, R.id.bgLoading, "field 'bgLoading'");
    target.bgLoading = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tvHouseAddressAndHouseType, "field 'tvHouseAddressAndHouseType'");
    target.tvHouseAddressAndHouseType = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvHousePosition, "field 'tvHousePosition'");
    target.tvHousePosition = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvHouseRentListing, "field 'tvHouseRentListing'");
    target.tvHouseRentListing = (TextView) view;
    view = finder.findRequiredView(source, R.id.home_fragment_home_renthouse_details_info_tvHouseType, "field 'tvHouseType'");
    target.tvHouseType = (TextView) view;
    view = finder.findRequiredView(source, R.id.home_fragment_home_renthouse_details_info_tvHouseArea, "field 'tvHouseArea'");
    target.tvHouseArea = (TextView) view;
    view = finder.findRequiredView(source, R.id.home_fragment_home_renthouse_details_info_tvHouseFloor, "field 'tvHouseFloor'");
    target.tvHouseFloor = (TextView) view;
    view = finder.findRequiredView(source, R.id.home_fragment_home_renthouse_details_info_tvHouseOrientation, "field 'tvHouseOrientation'");
    target.tvHouseOrientation = (TextView) view;
    view = finder.findRequiredView(source, R.id.home_fragment_home_renthouse_details_info_tvHouseFitmentType, "field 'tvHouseFitmentType'");
    target.tvHouseFitmentType = (TextView) view;
    // The id ends in tvFloorType but the field is tvHouseFloorType. An error message for this
    // lookup reports the field name, not the id.
    view = finder.findRequiredView(source, R.id.home_fragment_home_renthouse_details_info_tvFloorType, "field 'tvHouseFloorType'");
    target.tvHouseFloorType = (TextView) view;
    view = finder.findRequiredView(source, R.id.home_fragment_home_renthouse_details_info_tvCheckinTime, "field 'tvHouseCheckinTime'");
    target.tvHouseCheckinTime = (TextView) view;
    // Twelve ImageViews follow, one per item from bed to table, each with its own id and field.
    // All twelve are required, so a layout without any one of them fails injection.
    view = finder.findRequiredView(source, R.id.home_fragment_home_renthouse_details_info_ivBed, "field 'ivHouseBed'");
    target.ivHouseBed = (ImageView) view;
    view = finder.findRequiredView(source, R.id.home_fragment_home_renthouse_details_info_ivChest, "field 'ivHouseChest'");
    target.ivHouseChest = (ImageView) view;
    view = finder.findRequiredView(source, R.id.home_fragment_home_renthouse_details_info_ivAC, "field 'ivHouseAC'");
    target.ivHouseAC = (ImageView) view;
    view = finder.findRequiredView(source, R.id.home_fragment_home_renthouse_details_info_ivTV, "field 'ivHouseTV'");
    target.ivHouseTV = (ImageView) view;
    view = finder.findRequiredView(source, R.id.home_fragment_home_renthouse_details_info_ivGas, "field 'ivHouseGas'");
    target.ivHouseGas = (ImageView) view;
    view = finder.findRequiredView(source, R.id.home_fragment_home_renthouse_details_info_ivMicrowave, "field 'ivHouseMicrowave'");
    target.ivHouseMicrowave = (ImageView) view;
    view = finder.findRequiredView(source, R.id.home_fragment_home_renthouse_details_info_ivFridge, "field 'ivHouseFridge'");
    target.ivHouseFridge = (ImageView) view;
    view = finder.findRequiredView(source, R.id.home_fragment_home_renthouse_details_info_ivHeater, "field 'ivHouseHeater'");
    target.ivHouseHeater = (ImageView) view;
    view = finder.findRequiredView(source, R.id.home_fragment_home_renthouse_details_info_ivHood, "field 'ivHouseHood'");
    target.ivHouseHood = (ImageView) view;
    view = finder.findRequiredView(source, R.id.home_fragment_home_renthouse_details_info_ivWasher, "field 'ivHouseWasher'");
    target.ivHouseWasher = (ImageView) view;
    view = finder.findRequiredView(source, R.id.home_fragment_home_renthouse_details_info_ivSofa, "field 'ivHouseSofa'");
    target.ivHouseSofa = (ImageView) view;
    view = finder.findRequiredView(source, R.id.home_fragment_home_renthouse_details_info_ivTable, "field 'ivHouseTable'");
    target.ivHouseTable = (ImageView) view;
    // The map TextView is both stored and click-bound, so assistantFacilities runs on a tap even
    // though the field holds the same view.
    view = finder.findRequiredView(source, R.id.home_fragment_home_renthouse_details_info_tvMap, "field 'homeFragmentHomeRenthouseDetailsInfoTvMap' and method 'assistantFacilities'");
    target.homeFragmentHomeRenthouseDetailsInfoTvMap = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.assistantFacilities();
        }
      });
    // The WebView and ScrollView are stored only, with no handlers bound here.
    view = finder.findRequiredView(source, R.id.home_fragment_home_renthouse_details_info_webview, "field 'mWebView'");
    target.mWebView = (WebView) view;
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'scrollView'");
    target.scrollView = (ScrollView) view;
    // The three bottom-bar images each get a listener. The images call showAgentsList, addFocus
    // and share respectively.
    view = finder.findRequiredView(source, R.id.home_fragment_home_renthouse_details_info_bottom_iv_consultingAgent, "field 'ivConsultingAgent' and method 'showAgentsList'");
    target.ivConsultingAgent = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.showAgentsList();
        }
      });
    view = finder.findRequiredView(source, R.id.home_fragment_home_renthouse_details_info_bottom_iv_focus, "field 'ivFocus' and method 'addFocus'");
    target.ivFocus = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.addFocus();
        }
      });
    view = finder.findRequiredView(source, R.id.home_fragment_home_renthouse_details_info_bottom_iv_share, "field 'ivShare' and method 'share'");
    target.ivShare = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.share();
        }
      });
    // Assigns the cast lookup straight to the field without going through view. view still refers
    // to the share image afterwards, but nothing reads it before it is reassigned.
    target.home_fragment_home_renthouse_details_info_layoutAgentRoomReview = (LinearLayout) finder.findRequiredView(source, R.id.home_fragment_home_renthouse_details_info_layoutAgentRoomReview, "field 'home_fragment_home_renthouse_details_info_layoutAgentRoomReview'");
    // The review TextView is stored and click-bound. A tap calls jingjirenFangping.
    view = finder.findRequiredView(source, R.id.home_fragment_home_renthouse_details_info_btAgentRoomReview, "field 'home_fragment_home_renthouse_details_info_btAgentRoomReview' and method 'jingjirenFangping'");
    target.home_fragment_home_renthouse_details_info_btAgentRoomReview = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.jingjirenFangping();
        }
      });
    // Also assigned directly, like the layout above. The following two lookups return to the
    // view-variable pattern.
    target.home_fragment_home_renthouse_details_info_tvAgentRoomReviewTitle = (TextView) finder.findRequiredView(source, R.id.home_fragment_home_renthouse_details_info_tvAgentRoomReviewTitle, "field 'home_fragment_home_renthouse_details_info_tvAgentRoomReviewTitle'");
    view = finder.findRequiredView(source, R.id.home_fragment_home_renthouse_details_info_tvAgentRoomReviewTime, "field 'home_fragment_home_renthouse_details_info_tvAgentRoomReviewTime'");
    target.home_fragment_home_renthouse_details_info_tvAgentRoomReviewTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.home_fragment_home_renthouse_details_info_tvAgentRoomReview, "field 'home_fragment_home_renthouse_details_info_tvAgentRoomReview'");
    target.home_fragment_home_renthouse_details_info_tvAgentRoomReview = (TextView) view;
  }

  /**
   * Nulls the same fields inject assigned so the activity stops referencing the views. It does not
   * remove the listeners set in inject, which still call methods on target if the views are
   * clicked.
   */
  public static void reset(RentHouseDetailsInfoActivity target) {
    target.mToolBarTextView = null;
    target.mToolbar = null;
    target.homeFragmentActivityRenthouseDetailsInfoTvRecordHouseImg = null;
    target.homeFragmentActivityRenthouseDetailsInfoRelTop = null;
    target.homeFragmentActivityRenthouseDetailsInfoImgPager = null;
    target.noData = null;
    target.noNetWork = null;
    target.homeFragmentHomeRenthouseDetailsInfoLlAgentRoomReview = null;
    target.homeFragmentHomeRenthouseDetailsInfoTvEstateRenting = null;
    target.homeFragmentHomeRenthouseDetailsInfoTvEstateRentingCount = null;
    target.homeFragmentHomeRenthouseDetailsInfoTvSamePriceHouse = null;
    target.homeFragmentHomeRenthouseDetailsInfoTvSamePriceHouseCount = null;
    target.homeFragmentHomeRenthouseDetailsInfoRelEstateRenting = null;
    target.homeFragmentHomeRenthouseDetailsInfoRelSamePriceHouse = null;
    target.bgLoading = null;
    target.tvHouseAddressAndHouseType = null;
    target.tvHousePosition = null;
    target.tvHouseRentListing = null;
    target.tvHouseType = null;
    target.tvHouseArea = null;
    target.tvHouseFloor = null;
    target.tvHouseOrientation = null;
    target.tvHouseFitmentType = null;
    target.tvHouseFloorType = null;
    target.tvHouseCheckinTime = null;
    target.ivHouseBed = null;
    target.ivHouseChest = null;
    target.ivHouseAC = null;
    target.ivHouseTV = null;
    target.ivHouseGas = null;
    target.ivHouseMicrowave = null;
    target.ivHouseFridge = null;
    target.ivHouseHeater = null;
    target.ivHouseHood = null;
    target.ivHouseWasher = null;
    target.ivHouseSofa = null;
    target.ivHouseTable = null;
    target.homeFragmentHomeRenthouseDetailsInfoTvMap = null;
    target.mWebView = null;
    target.scrollView = null;
    target.ivConsultingAgent = null;
    target.ivFocus = null;
    target.ivShare = null;
    target.home_fragment_home_renthouse_details_info_layoutAgentRoomReview = null;
    target.home_fragment_home_renthouse_details_info_btAgentRoomReview = null;
    target.home_fragment_home_renthouse_details_info_tvAgentRoomReviewTitle = null;
    target.home_fragment_home_renthouse_details_info_tvAgentRoomReviewTime = null;
    target.home_fragment_home_renthouse_details_info_tvAgentRoomReview = null;
  }
}
