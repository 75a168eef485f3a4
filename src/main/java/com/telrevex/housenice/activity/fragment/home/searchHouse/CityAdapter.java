/*
 * Shows city names as plain text rows; setData swaps in the whole list.
 */
package com.telrevex.housenice.activity.fragment.home.searchHouse;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/**
 * 城市列表适配器: one row a city name
 */
public class CityAdapter extends ArrayAdapter<String> {

	public CityAdapter(Context context) {
		super(context, android.R.layout.simple_list_item_1, new ArrayList<String>());
	}

	public void setData(ArrayList<String> cityList) {
		// Clearing first means repeated calls replace the rows instead of adding to them.
		clear();
		addAll(cityList);
	}
}
