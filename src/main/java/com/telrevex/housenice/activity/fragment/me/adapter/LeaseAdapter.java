package com.telrevex.housenice.activity.fragment.me.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * 我的租约列表：the user's leases. No call fetches them yet, so the list is empty and the screen
 * shows its no-data panel.
 */
public class LeaseAdapter extends BaseAdapter {

    public LeaseAdapter(Context context) {
    }

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return convertView;
    }
}
