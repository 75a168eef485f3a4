/*
 * Fills and clears the nine view fields of one HouseEvaluateListAdapter row holder. inject finds
 * each id in source, which is the row view the holder passes in its constructor. It casts the
 * manager photo to ImageView and the other eight views to TextView. No listeners are set here; the
 * adapter attaches them in getView each time it binds a row. reset nulls the same nine fields.
 */
package com.telrevex.housenice.activity.fragment.home.secondhandhouse.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telrevex.housenice.R;

public class HouseEvaluateListAdapter$ViewHolder$$ViewInjector
{
	/**
	 * Every lookup is required, so a row layout that lacks any of these ids fails while the holder
	 * is being built instead of leaving a null field to break later in getView.
	 */
	public static void inject(ButterKnife.Finder finder, HouseEvaluateListAdapter.ViewHolder target, Object source)
	{
		View view;
		view = finder.findRequiredView(source, R.id.activity_house_evaluate_item_ivManagerPhoto, "field 'activityHouseEvaluateItemIvManagerPhoto'");
		target.activityHouseEvaluateItemIvManagerPhoto = (ImageView) view;
		view = finder.findRequiredView(source, R.id.activity_house_evaluate_item_tvManagerName, "field 'activityHouseEvaluateItemTvManagerName'");
		target.activityHouseEvaluateItemTvManagerName = (TextView) view;
		view = finder.findRequiredView(source, R.id.activity_house_evaluate_item_tvFollowUpCount, "field 'activityHouseEvaluateItemTvFollowUpCount'");
		target.activityHouseEvaluateItemTvFollowUpCount = (TextView) view;
		view = finder.findRequiredView(source, R.id.house_evaluate_item_tvSendMessage, "field 'houseEvaluateItemTvSendMessage'");
		target.houseEvaluateItemTvSendMessage = (TextView) view;
		view = finder.findRequiredView(source, R.id.house_evaluate_item_tvCall, "field 'houseEvaluateItemTvCall'");
		target.houseEvaluateItemTvCall = (TextView) view;
		view = finder.findRequiredView(source, R.id.house_evaluate_item_tvSendSMS, "field 'houseEvaluateItemTvSendSMS'");
		target.houseEvaluateItemTvSendSMS = (TextView) view;
		view = finder.findRequiredView(source, R.id.tvhouse_evaluate, "field 'tvhouseEvaluate'");
		target.tvhouseEvaluate = (TextView) view;
		view = finder.findRequiredView(source, R.id.tvAgentRoomReviewTitle, "field 'tvAgentRoomReviewTitle'");
		target.tvAgentRoomReviewTitle = (TextView) view;
		view = finder.findRequiredView(source, R.id.tvAgentRoomReviewTime, "field 'tvAgentRoomReviewTime'");
		target.tvAgentRoomReviewTime = (TextView) view;
	}

	/**
	 * Clears each field that inject set, in the same order.
	 */
	public static void reset(HouseEvaluateListAdapter.ViewHolder target)
	{
		target.activityHouseEvaluateItemIvManagerPhoto = null;
		target.activityHouseEvaluateItemTvManagerName = null;
		target.activityHouseEvaluateItemTvFollowUpCount = null;
		target.houseEvaluateItemTvSendMessage = null;
		target.houseEvaluateItemTvCall = null;
		target.houseEvaluateItemTvSendSMS = null;
		target.tvhouseEvaluate = null;
		target.tvAgentRoomReviewTitle = null;
		target.tvAgentRoomReviewTime = null;
	}
}
