/*
 * Supplies a ViewPager with a fixed list of image views, one per URL at the same index. When a
 * page is created, its URL is trimmed and loaded into the view with Picasso, or a local banner
 * image is shown when the URL is blank. Each page also gets a click handler that opens
 * ImgShowActivity with the whole URL list and that page's index.
 */
package com.telrevex.housenice.activity.fragment.home.housingestate.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.telrevex.housenice.R;
import com.telrevex.housenice.activity.fragment.home.ImgShowActivity;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class EstateDetailsInfoImageAdapter extends PagerAdapter {

	private ArrayList<View> views;
	private ArrayList<String> urls;
	private Context mContext;

	/**
	 * Null lists become empty ones, so the pager shows zero pages. urls must hold at least as many
	 * entries as views, because each page reads both lists at its position.
	 */
	public EstateDetailsInfoImageAdapter(ArrayList<View> views, ArrayList<String> urls) {
		if (views == null) {
			views = new ArrayList<View>();
		}
		if (urls == null) {
			urls = new ArrayList<String>();
		}
		this.views = views;
		this.urls = urls;
	}

	@Override
	public int getCount() {
		return views != null ? views.size() : 0;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Removes the same view that instantiateItem added, found again by its position.
		View v = views.get(position);
		container.removeView(v);
	}

	@Override
	public Object instantiateItem(ViewGroup container, final int position) {
		mContext = container.getContext();
		View v = views.get(position);
		// Every supplied view must be an ImageView, or this cast throws ClassCastException.
		ImageView ivhouse = (ImageView) v;
		String imageUrl = urls.get(position).trim();
		if (imageUrl !=null  && !imageUrl.equals("")) {
			Picasso.with(mContext).load(imageUrl).placeholder(R.mipmap.houseicon).error(R.mipmap.houseicon).into(ivhouse);
		} else {
			ivhouse.setImageResource(R.mipmap.banner_title);
		}
		
		if (!urls.equals("") || urls != null) {
			ivhouse.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					// The listener captures position, so tapping page 2 opens the viewer on the
					// full list at index 2.
					Intent intent = new Intent(mContext, ImgShowActivity.class);
					Bundle bundle = new Bundle();
					bundle.putSerializable("imgUrls", urls);
					bundle.putInt("position", position);
					intent.putExtras(bundle);
					mContext.startActivity(intent);
				}
			});
		}

		// A view that already has a parent cannot be added again, so it is detached first. The
		// view itself is the page key that isViewFromObject compares.
		container.removeView(v);
		container.addView(v);
		return v;
	}

}
