/*
 * Feeds a ListView with one row per BonusNode from the list the caller passes in, putting each
 * node's serial, amount, validity range and name into four TextViews. getView inflates a row only
 * when no recycled view is offered. It stores a ViewHolder as that view's tag, so later calls
 * reuse the bound TextViews instead of looking them up again.
 */
package com.telrevex.housenice.activity.fragment.me.adapter;

import ab.net.model.BonusNode;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.telrevex.housenice.R;

import java.util.ArrayList;

public class RedPackageAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    /**
     * Kept by reference, so the caller's later changes to the list show once the list view
     * refreshes. It must not be null, because getCount reads its size.
     */
    private ArrayList<BonusNode> mBonus;

    public RedPackageAdapter(Context mContext, ArrayList<BonusNode> mBonus) {

        this.inflater = LayoutInflater.from(mContext);
        this.mBonus = mBonus;

    }

    @Override
    public int getCount() {//listview子项数目
        return mBonus.size();
    }

    @Override
    public BonusNode getItem(int position) {//listview子项
        return mBonus.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so ids do not stay stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder vh;
        if (convertView == null) {
            // Inflating with a null parent means the layout params on the row's root in the XML
            // are not applied.
            convertView = inflater.inflate(R.layout.me_my_redpackage_list_item, null);
            vh = new ViewHolder(convertView);

            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        BonusNode mBonusNode = mBonus.get(position);

        vh.meMyRedpackageListItemTvID.setText("编号:" + mBonusNode.getBonus_sn());
        vh.meMyRedpackageListItemTvmoney.setText(mBonusNode.getBounds_type_money()+"元");
        vh.meMyRedpackageListItemTvValidity.setText("有效期 " + mBonusNode.getUse_start_date() + " 至 " + mBonusNode.getUse_end_date());
        vh.meMyRedpackageListItemTvBonusName.setText(mBonusNode.getBounds_name());
        return convertView;

    }

    static class ViewHolder {
        @InjectView(R.id.me_my_redpackage_list_item_tvID)
        TextView meMyRedpackageListItemTvID;
        @InjectView(R.id.me_my_redpackage_list_item_tvmoney)
        TextView meMyRedpackageListItemTvmoney;
        @InjectView(R.id.me_my_redpackage_list_item_tvValidity)
        TextView meMyRedpackageListItemTvValidity;
        @InjectView(R.id.me_my_redpackage_list_item_tvBonusName)
        TextView meMyRedpackageListItemTvBonusName;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

}
