/*
 * Feeds a list of app-store entries to a list view, with each row showing a logo and a name from
 * an AppStoreNode. getView inflates a row only when no recycled view is passed in. It stores a
 * ViewHolder as that view's tag and reads the holder back on reuse, so each row looks up its child
 * views once.
 */
package com.telrevex.housenice.activity.fragment.more.adapter;

import ab.net.model.AppStoreNode;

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

public class AppStoreAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<AppStoreNode> storeList;
    private LayoutInflater inflater;

    static class ViewHolder {
        @InjectView(R.id.more_mark_appstore_list_item_ivStoreLogo)
        ImageView ivStoreLogo;
        @InjectView(R.id.more_mark_appstore_list_item_tvStoreName)
        TextView tvStoreName;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    public AppStoreAdapter(Context context, ArrayList<AppStoreNode> list) {
        inflater = LayoutInflater.from(context);
        mContext = context;
        // A null list is replaced by an empty one so that getCount and getItem never touch null. A
        // non-null list is held by reference, not copied.
        if (list == null) list = new ArrayList<AppStoreNode>();
        storeList = list;
    }

    @Override
    public int getCount() {
        return storeList.size();
    }

    @Override
    public AppStoreNode getItem(int i) {
        return storeList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the row id.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder cHolder;

        if (view == null) {
            view = inflater.inflate(R.layout.more_mark_appstore_list_item, null);
            cHolder = new ViewHolder(view);
            view.setTag(cHolder);
        } else {
            cHolder = (ViewHolder) view.getTag();
        }

        AppStoreNode node = storeList.get(i);

        // The icon load is skipped when the id is 0, so a recycled row keeps the image it last
        // showed. If a load fails, Picasso shows the default avatar instead.
        if (node != null && node.getIconId() != 0) {
            Picasso.with(mContext).load(node.getIconId()).error(R.mipmap.default_avatar).into(cHolder.ivStoreLogo);
        }
        cHolder.tvStoreName.setText(node.getName());
        return view;
    }
}
