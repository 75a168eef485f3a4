/*
 * Adapts a list of Village records to rows of an estate list. The caller sets the data with
 * setListData, and the list then asks for counts and rows. Each row is inflated once from
 * home_house_estate_list_item, and its views are bound through a ButterKnife-injected ViewHolder
 * kept as the view's tag. A recycled row is refilled from the village at its new position.
 */
package com.telrevex.housenice.activity.fragment.home.housingestate.adapter;

import ab.net.model.Village;
import ab.util.AbStrUtil;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.telrevex.housenice.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class EstateListAdapter extends BaseAdapter {
	private Context mContext;
	private LayoutInflater inflater;
	private ArrayList<Village> mVillageListData = null;
	public EstateListAdapter(Context aContext){	
		mContext=aContext;
		inflater = LayoutInflater.from(mContext);
	}
	
	/**
	 * Keeps the caller's list by reference and does not notify observers, so the caller must call
	 * notifyDataSetChanged for the list to redraw. A null list gives zero rows.
	 */
	public void setListData(ArrayList<Village> mVillageListData) {
		this.mVillageListData = mVillageListData;
	}
	
	@Override
	public int getCount() {
		return mVillageListData!=null?mVillageListData.size():0;
	}

	@Override
	public Object getItem(int position) {
		return mVillageListData==null?null:mVillageListData.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder vh;
		// Only a fresh row is inflated and bound. A recycled row gets its holder back from the
		// tag, so every field set for one village must be set again for the next.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.home_house_estate_list_item, null);
			vh = new ViewHolder(convertView);
			convertView.setTag(vh);
		} else {
			vh = (ViewHolder) convertView.getTag();
		}
		Village mVillage=mVillageListData.get(position);
		
		if (mVillage!=null) {
			mVillage.getDomain_no();
			mVillage.getBulid_developers();
			String cons_structure = mVillage.getCons_structure();
			String domain_name = mVillage.getDomain_name();
			String domain_address = mVillage.getDomain_address();
			String thumb = mVillage.getThumb();
			mVillage.getLongitude_x();
			mVillage.getLatitude_y();
			String build_year = mVillage.getBuild_year();
			String saleNum = mVillage.getSaleNum();
			String sale_avg = mVillage.getSale_avg();
			// An empty thumb shows the local house icon. Any other value goes to Picasso, which
			// shows the same icon while loading and on error.
			if (thumb!=null &&  thumb.equals("")) {
				vh.ivEstatePic.setImageResource(R.mipmap.houseicon);
			} else {

				Picasso.with(mContext).load(thumb).placeholder(R.mipmap.houseicon).error(R.mipmap.houseicon).into(vh.ivEstatePic);
			}
			// A missing sale count shows as zero: name "A" with no saleNum gives "A[在售0套]".
			if(AbStrUtil.isEmpty(saleNum)){
				saleNum="0";
			}
			vh.tvEstateName.setText(domain_name+"[在售"+saleNum+"套]");
			vh.tvEstateAddress.setText(domain_address);
			vh.tvEstateBuildYear.setText(build_year+"年");
			vh.tvHouseRentPrice.setText(sale_avg);
			// The distance view is filled with the construction structure text.
			vh.tvHouseDistance.setText(cons_structure);
		}
		return convertView;
	}
	static class ViewHolder {
		@InjectView(R.id.house_fragment_home_estate_list_item_ivEstatePic)
		ImageView ivEstatePic;
		
		@InjectView(R.id.house_fragment_home_estate_list_item_tvEstateName)
		TextView tvEstateName;
		
		@InjectView(R.id.house_fragment_home_estate_list_item_tvEstateAddress)
		TextView tvEstateAddress;
		
		@InjectView(R.id.house_fragment_home_estate_list_item_tvEstateBuildYear)
		TextView tvEstateBuildYear;
		
		@InjectView(R.id.house_fragment_home_estate_list_item_tvHouseDistance)
		TextView tvHouseDistance;
		
		@InjectView(R.id.house_fragment_home_estate_list_item_tvHouseRentPrice)
		TextView tvHouseRentPrice;
		
		/**
		 * Fills the annotated fields from the inflated row through ButterKnife.
		 */
		ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}
}
