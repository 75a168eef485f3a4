/*
 * Feeds an Android list with ad rows: setListData supplies the ads, and getView inflates or
 * recycles a row, keeps its image view in a holder attached as the row's tag and picks a fixed
 * banner by row index. The ad objects themselves only set the row count.
 */
package com.telrevex.housenice.activity.fragment;

import ab.net.model.AdDomain;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.telrevex.housenice.R;

import java.util.ArrayList;

/**
 * @Description: ListView适配器
 */
public class HomeADListAdapter extends BaseAdapter {
	/**
	 * Stays null until setListData runs, so getCount reports zero rows before then.
	 */
	private ArrayList<AdDomain> mHouseListData = null;
	private LayoutInflater inflater;
	private Context mContext;

	public HomeADListAdapter(Context context) {
		this.mContext = context;
		inflater = LayoutInflater.from(mContext);
	}

	public void setListData(ArrayList<AdDomain> mHouseListData) {
		// A null argument becomes an empty list; observers are not notified here.
		this.mHouseListData = (mHouseListData == null) ? new ArrayList<AdDomain>() : mHouseListData;
	}

	@Override
	public int getCount() {
		return mHouseListData != null ? mHouseListData.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return mHouseListData == null ? null : mHouseListData.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// Only a fresh row is inflated and gets a holder stored as its tag; a recycled row reuses
		// that tag, so every row view must come from this method.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.home_activity_ad_item, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		AdDomain ad = mHouseListData.get(position);
		// The banner image depends only on the position, not on the ad. Positions past 2 show
		// no image.
		if(position == 0) {
			holder.imgItem.setImageResource(R.mipmap.gg_banner1);
		} else if(position == 1) {
			holder.imgItem.setImageResource(R.mipmap.gg_banner2);
		} else if(position == 2) {
			holder.imgItem.setImageResource(R.mipmap.gg_banner3);
		} else {
			holder.imgItem.setImageDrawable(null);
		}
		return convertView;
	}


	static class ViewHolder {

		@InjectView(R.id.home_activity_ad_iv_item)
		ImageView imgItem;

		ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}

}
