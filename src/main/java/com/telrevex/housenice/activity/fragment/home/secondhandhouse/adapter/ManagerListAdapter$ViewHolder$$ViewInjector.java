/*
 * Binds the six widgets of a ManagerListAdapter row holder to views looked up by id in a source,
 * and clears those bindings again. ButterKnife.inject in the holder's constructor reaches inject.
 * reset is the counterpart that drops every reference so the holder no longer points at the row's
 * views.
 */
package com.telrevex.housenice.activity.fragment.home.secondhandhouse.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telrevex.housenice.R;

public class ManagerListAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ManagerListAdapter.ViewHolder target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted text names the
    // field in that error, so every widget here must exist in the row layout.
    view = finder.findRequiredView(source, R.id.ivManagerPhoto, "field 'ivManagerPhoto'");
    target.ivManagerPhoto = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tvManagerName, "field 'tvManagerName'");
    target.tvManagerName = (TextView) view;
    // The field name differs from the layout id here. Each cast that follows a lookup depends on
    // the layout declaring that id with a matching widget type.
    view = finder.findRequiredView(source, R.id.activity_house_secondhandhouse_item_tvFollowUpCount, "field 'activityHouseEvaluateItemTvFollowUpCount'");
    target.activityHouseEvaluateItemTvFollowUpCount = (TextView) view;
    view = finder.findRequiredView(source, R.id.imgBtnSendMessage, "field 'imgBtnSendMessage'");
    target.imgBtnSendMessage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.imgBtnCall, "field 'imgBtnCall'");
    target.imgBtnCall = (ImageView) view;
    view = finder.findRequiredView(source, R.id.imgBtnSendSMS, "field 'imgBtnSendSMS'");
    target.imgBtnSendSMS = (ImageView) view;
  }

  /**
   * Nulls all six fields; the holder has to be injected again before its widgets can be used.
   */
  public static void reset(ManagerListAdapter.ViewHolder target) {
    target.ivManagerPhoto = null;
    target.tvManagerName = null;
    target.activityHouseEvaluateItemTvFollowUpCount = null;
    target.imgBtnSendMessage = null;
    target.imgBtnCall = null;
    target.imgBtnSendSMS = null;
  }
}
