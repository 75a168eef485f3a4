/*
 * Binds the views of the second-hand house details screen to fields on the activity and connects
 * clickable views to its handler methods. inject looks up each resource id in source through the
 * ButterKnife finder, casts the result to the field's declared type and stores it on target. For
 * clickable views it also attaches a listener that forwards the click to a no-argument method on
 * the same target. reset later nulls every field inject assigned. The two work as a pair: call
 * inject once the layout holding these ids exists in source, and reset when the activity should
 * stop holding the views.
 */
package com.telrevex.housenice.activity.fragment.home.secondhandhouse;

import ab.view.AbEstateVillageDealChartView;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telrevex.housenice.R;

/**
 * Holds only static methods and no state of its own. Everything it touches lives on the target
 * activity, whose fields and handler methods must be reachable from this package for the direct
 * assignments and calls to compile.
 */
public class SecondHandHouseDetailsInfoActivity$$ViewInjector {
  /**
   * target is final because the anonymous click listeners below capture it, and they call back
   * into this same instance long after inject returns. source is what the finder searches, and it
   * must contain all 47 ids looked up here; 43 of those lookups assign fields, one of which fills
   * two fields.
   */
  public static void inject(ButterKnife.Finder finder, final com.telrevex.housenice.activity.fragment.home.secondhandhouse.SecondHandHouseDetailsInfoActivity target, Object source) {
    // One local is reused for every lookup and overwritten block by block. The listeners never
    // read it, only target, so reusing it does not change which handler a click reaches.
    View view;
    // findRequiredView throws when the id is not found in source, and the quoted text names the
    // member being bound so the failure points at it. A missing id aborts inject partway through,
    // leaving earlier fields set and later ones still null.
    view = finder.findRequiredView(source, R.id.noData, "field 'noData'");
    // The cast must match the widget type declared in the layout. For example, if the view at
    // noData were a FrameLayout, this line would throw ClassCastException.
    target.noData = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.noNetWork, "field 'noNetWork'");
    target.noNetWork = (LinearLayout) view;
    // tvDividerLine, like the other divider fields below, is stored as a plain View with no cast,
    // so any widget type at this id is accepted despite the tv prefix in the name.
    view = finder.findRequiredView(source, R.id.home_fragment_activity_secondhandhouse_details_info_tvAgentRoomReview_divider_line, "field 'tvDividerLine'");
    target.tvDividerLine = view;
    view = finder.findRequiredView(source, R.id.home_fragment_activity_secondhandhouse_details_info_tvDivide_Line, "field 'homeFragmentActivitySecondhandhouseDetailsInfoTvDivideLine'");
    target.homeFragmentActivitySecondhandhouseDetailsInfoTvDivideLine = view;
    view = finder.findRequiredView(source, R.id.home_fragment_activity_secondhandhouse_details_info_llTypeAndPrice, "field 'homeFragmentActivitySecondhandhouseDetailsInfoLlTypeAndPrice'");
    target.homeFragmentActivitySecondhandhouseDetailsInfoLlTypeAndPrice = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.home_fragment_activity_secondhandhouse_details_info_llSignDate, "field 'homeFragmentActivitySecondhandhouseDetailsInfoLlSignDate'");
    target.homeFragmentActivitySecondhandhouseDetailsInfoLlSignDate = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.home_fragment_activity_secondhandHouse_details_info_tvAddress, "field 'homeFragmentActivitySecondhandHouseDetailsInfoTvAddress'");
    target.homeFragmentActivitySecondhandHouseDetailsInfoTvAddress = (TextView) view;
    view = finder.findRequiredView(source, R.id.bgLoading, "field 'bgLoading'");
    target.bgLoading = (LinearLayout) view;
    // The id and field carry renthouse in their names but are bound like every other view on this
    // screen; they are used exactly as declared.
    view = finder.findRequiredView(source, R.id.home_fragment_home_renthouse_details_info_tvSecondHouseCount, "field 'homeFragmentHomeRenthouseDetailsInfoTvSecondHouseCount'");
    target.homeFragmentHomeRenthouseDetailsInfoTvSecondHouseCount = (TextView) view;
    // When a description names both a field and a method, the same view is stored and also gets a
    // click listener, as in the lines that follow.
    view = finder.findRequiredView(source, R.id.home_fragment_activity_secondhandhouse_details_info_relSecondHouse, "field 'homeFragmentActivitySecondhandhouseDetailsInfoRelSecondHouse' and method 'homeFragmentActivitySecondhandhouseDetailsInfoRelSecondHouse'");
    target.homeFragmentActivitySecondhandhouseDetailsInfoRelSecondHouse = (RelativeLayout) view;
    // The listener ignores the clicked view p0 and always calls the single handler tied to this
    // id. Handlers therefore take no arguments and cannot tell which view fired them.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          // Runs on each click, not at inject time. If reset has already run, the handler still
          // executes against target, whose view fields are then null.
          target.homeFragmentActivitySecondhandhouseDetailsInfoRelSecondHouse();
        }
      });
    view = finder.findRequiredView(source, R.id.home_fragment_activity_secondhandhouse_details_info_view_divider_line, "field 'homeFragmentActivitySecondhandhouseDetailsInfoViewDividerLine'");
    target.homeFragmentActivitySecondhandhouseDetailsInfoViewDividerLine = view;
    view = finder.findRequiredView(source, R.id.home_fragment_activity_secondhandhouse_details_info_view_divider_area, "field 'homeFragmentActivitySecondhandhouseDetailsInfoViewDividerArea'");
    target.homeFragmentActivitySecondhandhouseDetailsInfoViewDividerArea = view;
    view = finder.findRequiredView(source, R.id.home_fragment_activity_secondhandhouse_details_info_relTop, "field 'homeFragmentActivitySecondHandHouseDetailsInfoRelTop'");
    target.homeFragmentActivitySecondHandHouseDetailsInfoRelTop = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.home_fragment_activity_secondhandhouse_details_info_imgPager, "field 'homeFragmentActivitySecondHandHouseDetailsInfoImgPager'");
    target.homeFragmentActivitySecondHandHouseDetailsInfoImgPager = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.home_fragment_activity_secondhandhouse_details_info_tvRecordHouseImg, "field 'homeFragmentActivitySecondHandHouseDetailsInfoTvRecordHouseImg'");
    target.homeFragmentActivitySecondHandHouseDetailsInfoTvRecordHouseImg = (TextView) view;
    // The chart view is cast to AbEstateVillageDealChartView, so the layout must declare that
    // class or a subclass of it at this id.
    view = finder.findRequiredView(source, R.id.home_fragment_activity_secondhandhouse_details_info_chartView, "field 'lineChart02View'");
    target.lineChart02View = (AbEstateVillageDealChartView) view;
    // mWebView is only stored here and no settings or content are applied to it, so any setup has
    // to happen in the activity after inject returns.
    view = finder.findRequiredView(source, R.id.home_fragment_activity_secondhandhouse_details_info_webview, "field 'mWebView'");
    target.mWebView = (WebView) view;
    view = finder.findRequiredView(source, R.id.home_fragment_activity_secondhandhouse_details_info_bottom_iv_consultingAgent, "field 'homeFragmentActivitySecondhandhouseDetailsInfoBottomIvConsultingAgent' and method 'homeFragmentActivitySecondhandhouseDetailsInfoBottomIvConsultingAgent'");
    target.homeFragmentActivitySecondhandhouseDetailsInfoBottomIvConsultingAgent = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.homeFragmentActivitySecondhandhouseDetailsInfoBottomIvConsultingAgent();
        }
      });
    // Field and handler names differ here: the view is stored in ivFocus while clicks go to the
    // BottomIvFocus method. A rename on either side has to be matched in this file.
    view = finder.findRequiredView(source, R.id.home_fragment_activity_secondhandhouse_details_info_bottom_iv_focus, "field 'ivFocus' and method 'homeFragmentActivitySecondhandhouseDetailsInfoBottomIvFocus'");
    target.ivFocus = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.homeFragmentActivitySecondhandhouseDetailsInfoBottomIvFocus();
        }
      });
    view = finder.findRequiredView(source, R.id.home_fragment_activity_secondhandhouse_details_info_bottom_iv_share, "field 'homeFragmentActivitySecondhandhouseDetailsInfoBottomIvShare' and method 'homeFragmentActivitySecondhandhouseDetailsInfoBottomIvShare'");
    target.homeFragmentActivitySecondhandhouseDetailsInfoBottomIvShare = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.homeFragmentActivitySecondhandhouseDetailsInfoBottomIvShare();
        }
      });
    // These TextView bindings get no listener. A mismatched widget type at any of these ids fails
    // at its cast, and the fields that come after it stay unassigned.
    view = finder.findRequiredView(source, R.id.home_fragment_activity_secondhandhouse_details_info_tvDescribe, "field 'homeFragmentActivitySecondhandhouseDetailsInfoTvDescribe'");
    target.homeFragmentActivitySecondhandhouseDetailsInfoTvDescribe = (TextView) view;
    view = finder.findRequiredView(source, R.id.home_fragment_activity_secondhandhouse_details_info_tvMainPrice, "field 'homeFragmentActivitySecondhandhouseDetailsInfoTvMainPrice'");
    target.homeFragmentActivitySecondhandhouseDetailsInfoTvMainPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.home_fragment_activity_secondhandhouse_details_info_tvMainRoom, "field 'homeFragmentActivitySecondhandhouseDetailsInfoTvMainRoom'");
    target.homeFragmentActivitySecondhandhouseDetailsInfoTvMainRoom = (TextView) view;
    view = finder.findRequiredView(source, R.id.home_fragment_activity_secondhandhouse_details_info_tvMainArea, "field 'homeFragmentActivitySecondhandhouseDetailsInfoTvMainArea'");
    target.homeFragmentActivitySecondhandhouseDetailsInfoTvMainArea = (TextView) view;
    view = finder.findRequiredView(source, R.id.home_fragment_activity_secondhandhouse_details_info_tvUnitPrice, "field 'homeFragmentActivitySecondhandhouseDetailsInfoTvUnitPrice'");
    target.homeFragmentActivitySecondhandhouseDetailsInfoTvUnitPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.home_fragment_activity_secondhandhouse_details_info_tvFloorNumber, "field 'homeFragmentActivitySecondhandhouseDetailsInfoTvFloorNumber'");
    target.homeFragmentActivitySecondhandhouseDetailsInfoTvFloorNumber = (TextView) view;
    view = finder.findRequiredView(source, R.id.home_fragment_activity_secondhandhouse_details_info_tvOrientation, "field 'homeFragmentActivitySecondhandhouseDetailsInfoTvOrientation'");
    target.homeFragmentActivitySecondhandhouseDetailsInfoTvOrientation = (TextView) view;
    view = finder.findRequiredView(source, R.id.home_fragment_activity_secondhandhouse_details_info_tvFloorType, "field 'homeFragmentActivitySecondhandhouseDetailsInfoTvFloorType'");
    target.homeFragmentActivitySecondhandhouseDetailsInfoTvFloorType = (TextView) view;
    view = finder.findRequiredView(source, R.id.home_fragment_activity_secondhandhouse_details_info_tvFitment, "field 'homeFragmentActivitySecondhandhouseDetailsInfoTvFitment'");
    target.homeFragmentActivitySecondhandhouseDetailsInfoTvFitment = (TextView) view;
    view = finder.findRequiredView(source, R.id.home_fragment_activity_secondhandhouse_details_info_tvTimeYear, "field 'homeFragmentActivitySecondhandhouseDetailsInfoTvTimeYear'");
    target.homeFragmentActivitySecondhandhouseDetailsInfoTvTimeYear = (TextView) view;
    view = finder.findRequiredView(source, R.id.home_fragment_activity_secondhandhouse_details_info_tvEstate, "field 'homeFragmentActivitySecondhandhouseDetailsInfoTvEstate'");
    target.homeFragmentActivitySecondhandhouseDetailsInfoTvEstate = (TextView) view;
    view = finder.findRequiredView(source, R.id.home_fragment_activity_secondhandhouse_details_info_layoutEstate, "field 'homeFragmentActivitySecondhandhouseDetailsInfoLayoutEstate' and method 'homeFragmentActivitySecondhandhouseDetailsInfoLayoutEstate'");
    target.homeFragmentActivitySecondhandhouseDetailsInfoLayoutEstate = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.homeFragmentActivitySecondhandhouseDetailsInfoLayoutEstate();
        }
      });
    // A single lookup serves two fields, so both names end up referring to the same LinearLayout
    // object. A change made through one, such as visibility, shows through the other.
    view = finder.findRequiredView(source, R.id.home_fragment_activity_secondhandhouse_details_info_llAgentRoomReview, "field 'homeFragmentActivitySecondhandhouseDetailsInfoLayoutAgentRoomReview' and field 'homefragmentactivitysecondhandhousedetailsinfoLlAgentRoomReview'");
    target.homeFragmentActivitySecondhandhouseDetailsInfoLayoutAgentRoomReview = (LinearLayout) view;
    // Same object as the line above. The id is resolved only once, so the two fields cannot point
    // at different views.
    target.homefragmentactivitysecondhandhousedetailsinfoLlAgentRoomReview = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.home_fragment_activity_secondhandhouse_details_info_tvAgentRoomReviewTitle, "field 'homeFragmentActivitySecondhandhouseDetailsInfoTvAgentRoomReviewTitle'");
    target.homeFragmentActivitySecondhandhouseDetailsInfoTvAgentRoomReviewTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.home_fragment_activity_secondhandhouse_details_info_tvAgentRoomReviewTime, "field 'homeFragmentActivitySecondhandhouseDetailsInfoTvAgentRoomReviewTime'");
    target.homeFragmentActivitySecondhandhouseDetailsInfoTvAgentRoomReviewTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.home_fragment_activity_secondhandhouse_details_info_tvAgentRoomReview, "field 'homeFragmentActivitySecondhandhouseDetailsInfoTvAgentRoomReview'");
    target.homeFragmentActivitySecondhandhouseDetailsInfoTvAgentRoomReview = (TextView) view;
    view = finder.findRequiredView(source, R.id.home_fragment_activity_secondhandhouse_details_info_tvCustomerSeeRecord, "field 'homeFragmentActivitySecondhandhouseDetailsInfoTvCustomerSeeRecord'");
    target.homeFragmentActivitySecondhandhouseDetailsInfoTvCustomerSeeRecord = (TextView) view;
    view = finder.findRequiredView(source, R.id.home_fragment_activity_secondhandhouse_details_info_layoutCustomerSeeRecord, "field 'homeFragmentActivitySecondhandhouseDetailsInfoLayoutCustomerSeeRecord'");
    target.homeFragmentActivitySecondhandhouseDetailsInfoLayoutCustomerSeeRecord = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.home_fragment_activity_secondhandhouse_details_info_tvOrderRecord_doorModel, "field 'homeFragmentActivitySecondhandhouseDetailsInfoTvOrderRecordDoorModel'");
    target.homeFragmentActivitySecondhandhouseDetailsInfoTvOrderRecordDoorModel = (TextView) view;
    view = finder.findRequiredView(source, R.id.home_fragment_activity_secondhandhouse_details_info_tvOrderRecord_transactionPrice, "field 'homeFragmentActivitySecondhandhouseDetailsInfoTvOrderRecordTransactionPrice'");
    target.homeFragmentActivitySecondhandhouseDetailsInfoTvOrderRecordTransactionPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.home_fragment_activity_secondhandhouse_details_info_tvOrderRecord_SigningDate, "field 'homeFragmentActivitySecondhandhouseDetailsInfoTvOrderRecordSigningDate'");
    target.homeFragmentActivitySecondhandhouseDetailsInfoTvOrderRecordSigningDate = (TextView) view;
    view = finder.findRequiredView(source, R.id.home_fragment_activity_secondhandhouse_details_info_layoutOrderRecord, "field 'homeFragmentActivitySecondhandhouseDetailsInfoLayoutOrderRecord'");
    target.homeFragmentActivitySecondhandhouseDetailsInfoLayoutOrderRecord = (LinearLayout) view;
    // The field uses a lowercase tv while the handler uses TvMap. Both must match the activity's
    // declarations exactly, or the assignment and the call will not compile.
    view = finder.findRequiredView(source, R.id.home_fragment_activity_secondhandhouse_details_info_tvMap, "field 'homeFragmentActivitySecondhandhouseDetailsInfotvMap' and method 'homeFragmentActivitySecondhandhouseDetailsInfoTvMap'");
    target.homeFragmentActivitySecondhandhouseDetailsInfotvMap = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.homeFragmentActivitySecondhandhouseDetailsInfoTvMap();
        }
      });
    // This lookup and the three after it bind only a click handler. No field keeps these views, so
    // the activity cannot reach them through this class, and reset has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.home_fragment_activity_secondhandhouse_details_info_tvFdjsq, "method 'homeFragmentActivitySecondhandhouseDetailsInfoTvFdjsq'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.homeFragmentActivitySecondhandhouseDetailsInfoTvFdjsq();
        }
      });
    view = finder.findRequiredView(source, R.id.home_fragment_activity_secondhandhouse_details_info_btAgentRoomReview, "method 'homeFragmentActivitySecondhandhouseDetailsInfoBtAgentRoomReview'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.homeFragmentActivitySecondhandhouseDetailsInfoBtAgentRoomReview();
        }
      });
    // This button is bound separately from the customer-see-record text and layout assigned
    // earlier, and its clicks go only to the Bt handler.
    view = finder.findRequiredView(source, R.id.home_fragment_activity_secondhandhouse_details_info_btCustomerSeeRecord, "method 'homeFragmentActivitySecondhandhouseDetailsInfoBtCustomerSeeRecord'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.homeFragmentActivitySecondhandhouseDetailsInfoBtCustomerSeeRecord();
        }
      });
    // This is the last binding. Once it completes, all 44 fields are set and 10 click listeners
    // are attached.
    view = finder.findRequiredView(source, R.id.home_fragment_activity_secondhandhouse_details_info_btOrderRecord, "method 'homeFragmentActivitySecondhandhouseDetailsInfoBtOrderRecord'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.homeFragmentActivitySecondhandhouseDetailsInfoBtOrderRecord();
        }
      });
  }

  /**
   * Sets each field that inject assigned back to null, in inject's order, so the activity no
   * longer holds the view objects. It does not detach the click listeners, which stay on the views
   * and still refer to target. Calling it twice, or before inject, only writes nulls again.
   */
  public static void reset(com.telrevex.housenice.activity.fragment.home.secondhandhouse.SecondHandHouseDetailsInfoActivity target) {
    target.noData = null;
    target.noNetWork = null;
    target.tvDividerLine = null;
    target.homeFragmentActivitySecondhandhouseDetailsInfoTvDivideLine = null;
    target.homeFragmentActivitySecondhandhouseDetailsInfoLlTypeAndPrice = null;
    target.homeFragmentActivitySecondhandhouseDetailsInfoLlSignDate = null;
    target.homeFragmentActivitySecondhandHouseDetailsInfoTvAddress = null;
    target.bgLoading = null;
    target.homeFragmentHomeRenthouseDetailsInfoTvSecondHouseCount = null;
    target.homeFragmentActivitySecondhandhouseDetailsInfoRelSecondHouse = null;
    target.homeFragmentActivitySecondhandhouseDetailsInfoViewDividerLine = null;
    target.homeFragmentActivitySecondhandhouseDetailsInfoViewDividerArea = null;
    target.homeFragmentActivitySecondHandHouseDetailsInfoRelTop = null;
    target.homeFragmentActivitySecondHandHouseDetailsInfoImgPager = null;
    target.homeFragmentActivitySecondHandHouseDetailsInfoTvRecordHouseImg = null;
    target.lineChart02View = null;
    target.mWebView = null;
    target.homeFragmentActivitySecondhandhouseDetailsInfoBottomIvConsultingAgent = null;
    target.ivFocus = null;
    target.homeFragmentActivitySecondhandhouseDetailsInfoBottomIvShare = null;
    target.homeFragmentActivitySecondhandhouseDetailsInfoTvDescribe = null;
    target.homeFragmentActivitySecondhandhouseDetailsInfoTvMainPrice = null;
    target.homeFragmentActivitySecondhandhouseDetailsInfoTvMainRoom = null;
    target.homeFragmentActivitySecondhandhouseDetailsInfoTvMainArea = null;
    target.homeFragmentActivitySecondhandhouseDetailsInfoTvUnitPrice = null;
    target.homeFragmentActivitySecondhandhouseDetailsInfoTvFloorNumber = null;
    target.homeFragmentActivitySecondhandhouseDetailsInfoTvOrientation = null;
    target.homeFragmentActivitySecondhandhouseDetailsInfoTvFloorType = null;
    target.homeFragmentActivitySecondhandhouseDetailsInfoTvFitment = null;
    target.homeFragmentActivitySecondhandhouseDetailsInfoTvTimeYear = null;
    target.homeFragmentActivitySecondhandhouseDetailsInfoTvEstate = null;
    target.homeFragmentActivitySecondhandhouseDetailsInfoLayoutEstate = null;
    // Both fields that share the agent-room-review layout are cleared one by one, because nulling
    // one reference leaves the other untouched.
    target.homeFragmentActivitySecondhandhouseDetailsInfoLayoutAgentRoomReview = null;
    target.homefragmentactivitysecondhandhousedetailsinfoLlAgentRoomReview = null;
    target.homeFragmentActivitySecondhandhouseDetailsInfoTvAgentRoomReviewTitle = null;
    target.homeFragmentActivitySecondhandhouseDetailsInfoTvAgentRoomReviewTime = null;
    target.homeFragmentActivitySecondhandhouseDetailsInfoTvAgentRoomReview = null;
    target.homeFragmentActivitySecondhandhouseDetailsInfoTvCustomerSeeRecord = null;
    target.homeFragmentActivitySecondhandhouseDetailsInfoLayoutCustomerSeeRecord = null;
    target.homeFragmentActivitySecondhandhouseDetailsInfoTvOrderRecordDoorModel = null;
    target.homeFragmentActivitySecondhandhouseDetailsInfoTvOrderRecordTransactionPrice = null;
    target.homeFragmentActivitySecondhandhouseDetailsInfoTvOrderRecordSigningDate = null;
    target.homeFragmentActivitySecondhandhouseDetailsInfoLayoutOrderRecord = null;
    // The four handler-only views have no field, so the list ends with the map text view. Any new
    // field binding added to inject needs a matching null assignment here, or the activity keeps
    // that view after reset.
    target.homeFragmentActivitySecondhandhouseDetailsInfotvMap = null;
  }
}
