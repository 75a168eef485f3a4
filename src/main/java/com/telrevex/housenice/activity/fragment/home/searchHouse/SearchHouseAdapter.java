/*
 * Shows suggested estates as plain text rows, each labelled with its getDomain_name value.
 */
package com.telrevex.housenice.activity.fragment.home.searchHouse;

import ab.net.model.Village;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * 搜索联想楼盘适配器: one row a suggested estate, showing its name
 */
public class SearchHouseAdapter extends ArrayAdapter<Village> {

	public SearchHouseAdapter(Context context, ArrayList<Village> villages) {
		super(context, android.R.layout.simple_list_item_1, villages);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView tv = (TextView) super.getView(position, convertView, parent);
		// The default row text from toString() is overwritten, so getDomain_name is what the user
		// sees.
		tv.setText(getItem(position).getDomain_name());
		return tv;
	}
}
