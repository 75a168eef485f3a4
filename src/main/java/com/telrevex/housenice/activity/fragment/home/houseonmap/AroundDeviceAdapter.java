/*
 * Shows a list of plain strings, one TextView row each, with one row drawn in a highlight color.
 * The constructor fixes both the data list and the highlighted position. getView reuses recycled
 * rows through a ViewHolder kept in the view's tag.
 */
package com.telrevex.housenice.activity.fragment.home.houseonmap;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telrevex.housenice.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图中，周边小区
 */
public class AroundDeviceAdapter extends BaseAdapter {
	private Context mContext;
	private List<String> deviceList = null;
	private LayoutInflater inflater;
	/**
	 * This is the position drawn in the checked color; the default -1 matches no row, since
	 * positions start at 0.
	 */
	private int index = -1;

	public AroundDeviceAdapter(List<String> list, Context context, int index) {
		initDataList(list);
		this.mContext = context;
		this.index = index;
		inflater = LayoutInflater.from(mContext);
	}

	/**
	 * A null list becomes an empty one, so getCount returns 0 instead of throwing; a non-null list
	 * is kept by reference, so later changes to it show once the adapter is refreshed.
	 */
	private void initDataList(List<String> list) {
		if (list == null) {
			deviceList = new ArrayList<String>();
		} else {
			deviceList = list;
		}
	}

	@Override
	public int getCount() {
		return deviceList.size();
	}

	@Override
	public String getItem(int position) {
		return deviceList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder vh;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.home_housemap_maptohouse_arounddevice_list_item, null);
			vh = new ViewHolder();
			vh.tvDeviceName = (TextView) convertView.findViewById(R.id.home_housemap_maptohouse_arounddevice_list_item_tvDeviceName);
			convertView.setTag(vh);
		} else {
			vh = (ViewHolder) convertView.getTag();
		}

		vh.tvDeviceName.setText(deviceList.get(position));
		// Both branches set a color because a recycled row keeps whatever color it last had.
		if (position == index) {
			vh.tvDeviceName.setTextColor(Color.parseColor(mContext.getString(R.string.condition_checked_txt_color)));
		} else {
			vh.tvDeviceName.setTextColor(Color.parseColor("#000000"));
		}
		return convertView;
	}

	class ViewHolder {
		private TextView tvDeviceName;
	}

}
