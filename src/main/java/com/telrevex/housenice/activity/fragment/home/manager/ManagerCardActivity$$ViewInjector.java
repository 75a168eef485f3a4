/*
 * Binds the manager card layout's views into a ManagerCardActivity and detaches them again. inject
 * looks up each view by resource id in the given source, casts it, and stores it in the matching
 * package-visible field on the activity. It also hooks three image buttons to the activity's
 * sendMessage, call and sendSMS methods. reset sets every one of those fields back to null.
 */
package com.telrevex.housenice.activity.fragment.home.manager;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telrevex.housenice.R;

public class ManagerCardActivity$$ViewInjector {
  /**
   * Each lookup uses findRequiredView, so a layout without one of these ids stops injection at
   * that view. The quoted text names the field, and the method where there is one, for that
   * failure. A view of another type fails at the cast with a ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final ManagerCardActivity target, Object source) {
    View view;
    // The field name here differs from the id's prefix pattern; the binding is by id, so only the
    // id must match the layout.
    view = finder.findRequiredView(source, R.id.activity_manager_card_tvBlockRent, "field 'tvBlockRent'");
    target.tvBlockRent = (TextView) view;
    view = finder.findRequiredView(source, R.id.noData, "field 'noData'");
    target.noData = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.noNetWork, "field 'noNetWork'");
    target.noNetWork = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.bgLoading, "field 'bgLoading'");
    target.bgLoading = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.text_view_toolbar_title, "field 'mToolBarTextView'");
    target.mToolBarTextView = (TextView) view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = (Toolbar) view;
    view = finder.findRequiredView(source, R.id.activity_manager_card_ivManagerPhoto, "field 'activityManagerCardIvManagerPhoto'");
    target.activityManagerCardIvManagerPhoto = (ImageView) view;
    view = finder.findRequiredView(source, R.id.activity_manager_card_tvManagerName, "field 'activityManagerCardTvManagerName'");
    target.activityManagerCardTvManagerName = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_manager_card_tvManagerPosition, "field 'activityManagerCardTvManagerPosition'");
    target.activityManagerCardTvManagerPosition = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_manager_card_tvManagerOutlet, "field 'activityManagerCardTvManagerOutlet'");
    target.activityManagerCardTvManagerOutlet = (TextView) view;
    // The description names both the field and the click method, because this one view serves as
    // both.
    view = finder.findRequiredView(source, R.id.activity_manager_card_imgBtnSendMsg, "field 'activityManagerCardImgBtnSendMsg' and method 'sendMessage'");
    target.activityManagerCardImgBtnSendMsg = (ImageButton) view;
    // The listener ignores the clicked view and forwards straight to the activity, so the handler
    // takes no arguments; the same pattern follows for call and sendSMS.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.sendMessage();
        }
      });
    view = finder.findRequiredView(source, R.id.activity_manager_card_imgBtnCall, "field 'activityManagerCardImgBtnCall' and method 'call'");
    target.activityManagerCardImgBtnCall = (ImageButton) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.call();
        }
      });
    view = finder.findRequiredView(source, R.id.activity_manager_card_imgSendMSM, "field 'activityManagerCardImgSendMSM' and method 'sendSMS'");
    target.activityManagerCardImgSendMSM = (ImageButton) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.sendSMS();
        }
      });
    view = finder.findRequiredView(source, R.id.activity_manager_card_tvFollowUp, "field 'activityManagerCardTvFollowUp'");
    target.activityManagerCardTvFollowUp = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_manager_card_tvBlockSale, "field 'activityManagerCardTvBlockSale'");
    target.activityManagerCardTvBlockSale = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_manager_card_tvNewestFollowUp, "field 'activityManagerCardTvNewestFollowUp'");
    target.activityManagerCardTvNewestFollowUp = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_manager_card_tvNewestDeal, "field 'activityManagerCardTvNewestDeal'");
    target.activityManagerCardTvNewestDeal = (TextView) view;
  }

  /**
   * Clears every field that inject sets. After this the activity holds no view references, and any
   * use of these fields throws NullPointerException until inject runs again.
   */
  public static void reset(ManagerCardActivity target) {
    target.tvBlockRent = null;
    target.noData = null;
    target.noNetWork = null;
    target.bgLoading = null;
    target.mToolBarTextView = null;
    target.mToolbar = null;
    target.activityManagerCardIvManagerPhoto = null;
    target.activityManagerCardTvManagerName = null;
    target.activityManagerCardTvManagerPosition = null;
    target.activityManagerCardTvManagerOutlet = null;
    target.activityManagerCardImgBtnSendMsg = null;
    target.activityManagerCardImgBtnCall = null;
    target.activityManagerCardImgSendMSM = null;
    target.activityManagerCardTvFollowUp = null;
    target.activityManagerCardTvBlockSale = null;
    target.activityManagerCardTvNewestFollowUp = null;
    target.activityManagerCardTvNewestDeal = null;
  }
}
