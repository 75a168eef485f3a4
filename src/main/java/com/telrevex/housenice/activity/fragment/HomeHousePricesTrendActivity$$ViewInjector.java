/*
 * Wires the trend screen's two chart fields to their views by id: inject looks up each required
 * view and casts it to the sale or rent chart type, and reset sets both fields back to null.
 */
package com.telrevex.housenice.activity.fragment;

import ab.view.AbMyRentChartView;
import ab.view.AbMySenondChartView;

import android.view.View;

import butterknife.ButterKnife;

import com.telrevex.housenice.R;

public class HomeHousePricesTrendActivity$$ViewInjector {
	public static void inject(ButterKnife.Finder finder, final HomeHousePricesTrendActivity target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.secondhouse_price_chartView, "field 'secondhousePriceChartView'");
		target.secondhousePriceChartView = (AbMySenondChartView) view;
		view = finder.findRequiredView(source, R.id.renthouse_price_chartView, "field 'renthousePriceChartView'");
		target.renthousePriceChartView = (AbMyRentChartView) view;
	}

	public static void reset(HomeHousePricesTrendActivity target) {
		target.secondhousePriceChartView = null;
		target.renthousePriceChartView = null;
	}
}
