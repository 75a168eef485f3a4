/*
 * Adapter for a single-choice list of text options in the house calculator filter. It shows each
 * string in one TextView and colors the row at the index given at construction with the checked
 * color from resources, and every other row black. The list is kept by reference, and the selected
 * index has no setter.
 */
package com.telrevex.housenice.activity.fragment.more.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telrevex.housenice.R;

import java.util.ArrayList;

public class HouseCalculatorFilterContentAdapter extends BaseAdapter{
	private Context mContext;
	private LayoutInflater inflater;
	private ArrayList<String> contentlist;
	private int index;//选中项
	public HouseCalculatorFilterContentAdapter(Context context,ArrayList<String> contentlist,int index) {
		this.inflater = LayoutInflater.from(context);
		this.mContext = context;
		this.index = index;
		setDataList(contentlist);
	}
	
	/**
	 * 
	 * 功能描述:集合赋值
	 */

	private void setDataList(ArrayList<String> contentlist)
	{
		// Null becomes an empty list, so getCount and getView never read a null list.
		if (contentlist == null)
		{
			this.contentlist = new ArrayList<String>();
		}
		else
		{
			this.contentlist = contentlist;
		}
	}
	@Override
	public int getCount() {
		return contentlist.size();
	}

	@Override
	public String getItem(int position) {
		return contentlist.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder vh = null;
		if (convertView == null)
		{
			convertView = inflater.inflate(R.layout.me_house_calculator_item, null); 
			vh = new ViewHolder();
			vh.tvItem = (TextView)convertView.findViewById(R.id.house_calculator_item_tvItem);
			convertView.setTag(vh);
		}
		else
		{
			vh = (ViewHolder) convertView.getTag();
		}
		String itemContent = contentlist.get(position);
		vh.tvItem.setText(itemContent);
		// An index outside the list, such as -1, highlights no row.
		if (position == index)
		{
			// The checked color is stored as a string resource and parsed on each bind, so it must
			// be a color string that Color.parseColor accepts, or the call throws.
			vh.tvItem.setTextColor(Color.parseColor(mContext.getString(R.string.condition_checked_txt_color)));
		}
		else
		{
			vh.tvItem.setTextColor(Color.parseColor("#000000"));
		}
		return convertView;
	}
	
	private class ViewHolder
	{
		public TextView tvItem;
	}

}
