/*
 * Pages through a fixed list of ImageViews for house photos, pairing the view at each position
 * with the URL at the same position. instantiateItem loads the photo into that view and, for most
 * URLs, makes a tap open the full image viewer with all URLs and the tapped index. destroyItem
 * detaches the view again. Both lists are indexed by the same position, so they are expected to
 * line up one to one.
 */
package com.telrevex.housenice.activity.fragment.home.secondhandhouse.adapter;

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

public class SecondHandHouseDetailsInfoImageAdapter extends PagerAdapter {

    private ArrayList<View> views;
    private ArrayList<String> urls;
    private Context mContext;

    /**
     * Null arguments become empty lists; with no views getCount is 0 and the pager shows no pages.
     */
    public SecondHandHouseDetailsInfoImageAdapter(ArrayList<View> list, ArrayList<String> urls) {
        list = list == null ? new ArrayList<View>() : list;
        urls = urls == null ? new ArrayList<String>() : urls;
        this.views = list;
        this.urls = urls;
    }

    @Override
    public int getCount() {
        return views != null ? views.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // Pages are the views themselves, so the object returned by instantiateItem is matched by
        // identity.
        return arg0 == arg1;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View v = views.get(position);
        container.removeView(v);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // The context comes from the container because the constructor receives none; the click
        // handler later uses it to start the viewer.
        mContext = container.getContext();
        View v = views.get(position);
        ImageView ivhouse = (ImageView) v;
        // Surrounding spaces are trimmed, so a URL of only blanks counts as empty and shows the
        // local house icon.
        String imageUrl = urls.get(position).trim();
        if (imageUrl != null && imageUrl.equals("")) {
            ivhouse.setImageResource(R.mipmap.houseicon);
        } else {
            // This one fixed URL is loaded like any other but gets no click listener, so tapping
            // that page opens nothing.
            if(imageUrl.equals("http://img.listing.example/images/nopic.jpg")){
                Picasso.with(mContext).load(imageUrl).placeholder(R.mipmap.houseicon).error(R.mipmap.houseicon).into(ivhouse);
            }else {
                Picasso.with(mContext).load(imageUrl).placeholder(R.mipmap.houseicon).error(R.mipmap.houseicon).into(ivhouse);
                // The handler captures position, so the viewer opens at the tapped page within the
                // full urls list.
                ivhouse.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext, ImgShowActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putStringArrayList("imgUrls", urls);
                        bundle.putInt("position", position);
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                    }
                });

            }
        }
        // Each page reuses one view object. Removing it first keeps addView from failing when the
        // view is still attached to this container from an earlier instantiation.
        container.removeView(v);
        container.addView(v);
        return v;
    }

}
