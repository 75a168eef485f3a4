/*
 * Fills and clears the five view fields of a LookRecordsListAdapter row holder. inject requires
 * each id in source and casts it, to TextView for the date and client name and to ImageView for
 * the three action buttons. reset nulls the same fields, and no listeners are set here.
 */
package com.telrevex.housenice.activity.fragment.home.secondhandhouse.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telrevex.housenice.R;

public class LookRecordsListAdapter$ViewHolder$$ViewInjector
{
	/**
	 * A row layout missing any of these ids fails inside the holder's constructor.
	 */
	public static void inject(ButterKnife.Finder finder, LookRecordsListAdapter.ViewHolder target, Object source)
	{
		View view;
		view = finder.findRequiredView(source, R.id.tvLookDate, "field 'tvLookDate'");
		target.tvLookDate = (TextView) view;
		view = finder.findRequiredView(source, R.id.tvFollowClient, "field 'tvFollowClient'");
		target.tvFollowClient = (TextView) view;
		view = finder.findRequiredView(source, R.id.imgBtnMessage, "field 'imgBtnMessage'");
		target.imgBtnMessage = (ImageView) view;
		view = finder.findRequiredView(source, R.id.imgBtnCall, "field 'imgBtnCall'");
		target.imgBtnCall = (ImageView) view;
		view = finder.findRequiredView(source, R.id.imgBtnSMS, "field 'imgBtnSMS'");
		target.imgBtnSMS = (ImageView) view;
	}

	public static void reset(LookRecordsListAdapter.ViewHolder target)
	{
		target.tvLookDate = null;
		target.tvFollowClient = null;
		target.imgBtnMessage = null;
		target.imgBtnCall = null;
		target.imgBtnSMS = null;
	}
}
