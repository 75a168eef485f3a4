/*
 * Binds the adapter row holder's image field to its view by id when inject runs on a row, and
 * clears that field again when reset runs.
 */
package com.telrevex.housenice.activity.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.telrevex.housenice.R;

public class HomeADListAdapter$ViewHolder$$ViewInjector {
	public static void inject(ButterKnife.Finder finder, HomeADListAdapter.ViewHolder target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.home_activity_ad_iv_item, "field 'imgItem'");
		target.imgItem = (ImageView) view;
	}

	public static void reset(HomeADListAdapter.ViewHolder target) {
		target.imgItem = null;
	}
}
