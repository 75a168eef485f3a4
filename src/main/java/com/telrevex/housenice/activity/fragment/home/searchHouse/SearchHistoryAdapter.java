/*
 * Shows stored search keywords as plain text rows, replacing the default text with each entry's
 * name.
 */
package com.telrevex.housenice.activity.fragment.home.searchHouse;

import ab.net.model.HousingSearchHistory;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * 历史搜索适配器: one row a stored keyword; a null list shows no rows
 */
public class SearchHistoryAdapter extends ArrayAdapter<HousingSearchHistory> {

	public SearchHistoryAdapter(Context context, ArrayList<HousingSearchHistory> historyList) {
		super(context, android.R.layout.simple_list_item_1,
				historyList == null ? new ArrayList<HousingSearchHistory>() : historyList);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView tv = (TextView) super.getView(position, convertView, parent);
		// The base view is the layout's TextView holding the item's toString(); its text is
		// replaced with the entry's name.
		tv.setText(getItem(position).getName());
		return tv;
	}
}
