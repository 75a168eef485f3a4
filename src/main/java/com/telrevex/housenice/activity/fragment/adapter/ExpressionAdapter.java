/*
 * Turns a list of label strings into grid cells for an Android ArrayAdapter, inflating one item
 * layout per cell and pairing each label with an icon chosen by the type fixed at construction.
 * With type 0 the icon is found by matching the label text against nine fixed labels. With type 1
 * it is taken by position from an eight-entry array.
 */
package com.telrevex.housenice.activity.fragment.adapter;

import ab.util.BaseViewHolder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telrevex.housenice.R;

import java.util.List;

public class ExpressionAdapter extends ArrayAdapter<String>{

	private Context mContext;
	private List<String> img_text;
	/**
	 * Indexes here are tied to specific labels in getView, not to list positions.
	 */
	private int[] imgs = { R.mipmap.banner1, R.mipmap.banner2, R.mipmap.banner3, R.mipmap.banner4, R.mipmap.banner5, R.mipmap.banner6, R.mipmap.banner7,R.mipmap.banner10,R.mipmap.banner9 };
	/**
	 * Type 1 reads this directly by position, so it needs a list of at most eight items.
	 */
	private int[] imgs1 = { R.mipmap.my1, R.mipmap.my2, R.mipmap.my3, R.mipmap.my4, R.mipmap.my5, R.mipmap.my6, R.mipmap.my7,R.mipmap.my8 };
	private int type = -1;

	public ExpressionAdapter(Context mContext, int textViewResourceId, List<String> objects,int type) {
		super(mContext, textViewResourceId, objects);
		this.mContext = mContext;
		this.img_text = objects;
		this.type = type;
	}

	@Override
	public int getCount() {
		// A null list counts as zero items, so the grid shows nothing.
		return img_text != null ? img_text.size() : 0;
	}

	@Override
	public String getItem(int position) {
		return img_text != null ? img_text.get(position) : "";
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Inflate only when there is no recycled view to reuse.
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.home_activity_grid_item, parent, false);
		}
		TextView tv = BaseViewHolder.get(convertView,R.id.tv_item);
		ImageView iv = BaseViewHolder.get(convertView, R.id.iv_item);
		tv.setText(img_text.get(position));
		if(type==0){
			// A label with no match leaves whatever image the view already holds, possibly one
			// from a recycled cell.
			if(img_text.get(position).equals("新房")){
				iv.setImageResource(imgs[0]);	
			}else if(img_text.get(position).equals("二手房")){
				iv.setImageResource(imgs[1]);	
			}else if(img_text.get(position).equals("租房")){
				iv.setImageResource(imgs[2]);	
			}else if(img_text.get(position).equals("小区")){
				iv.setImageResource(imgs[3]);	
			}else if(img_text.get(position).equals("地图找房")){
				iv.setImageResource(imgs[4]);	
			}else if(img_text.get(position).equals("房屋出售")){
				iv.setImageResource(imgs[5]);	
			}else if(img_text.get(position).equals("房屋出租")){
				iv.setImageResource(imgs[6]);	
			}else if(img_text.get(position).equals("资讯")){
				iv.setImageResource(imgs[7]);	
			}else if(img_text.get(position).equals("看房团")){
				iv.setImageResource(imgs[8]);	
			}
		}else if(type==1){
			iv.setImageResource(imgs1[position]);	
		}
		
		return convertView;
	}
}
