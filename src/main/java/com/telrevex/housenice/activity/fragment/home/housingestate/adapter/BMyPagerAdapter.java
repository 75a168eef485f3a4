/*
 * Builds one full-screen ImageView per URL for a ViewPager and removes it when the pager drops the
 * page. The view itself serves as the page key, which is why isViewFromObject compares by
 * identity.
 */
package com.telrevex.housenice.activity.fragment.home.housingestate.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.telrevex.housenice.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Pages of the full-screen photo viewer (ImgShowActivity): one image per URL, loaded with
 * Picasso; a blank URL shows the local house icon.
 */
public class BMyPagerAdapter extends PagerAdapter {

	private ArrayList<String> urls;

	public BMyPagerAdapter(ArrayList<String> urls) {
		this.urls = urls;
	}

	@Override
	public int getCount() {
		return urls.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		Context mContext = container.getContext();
		ImageView ivhouse = new ImageView(mContext);
		// Whitespace around the URL is dropped first, so a URL made only of spaces counts as blank
		// and takes the icon branch.
		String imageUrl = urls.get(position).trim();
		if (imageUrl.equals("")) {
			ivhouse.setImageResource(R.mipmap.houseicon);
		} else {
			// The same house icon shows while the download runs and if it fails, so a page never
			// stays empty.
			Picasso.with(mContext).load(imageUrl).placeholder(R.mipmap.houseicon).error(R.mipmap.houseicon).into(ivhouse);
		}
		container.addView(ivhouse, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		return ivhouse;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
