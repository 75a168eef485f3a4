/*
 * Shows a list of estates (Village objects), each with a thumbnail, name, address, build year,
 * structure and average sale price. Data arrives after construction through setDataList, and until
 * then the list has zero rows. getView recycles rows through a ViewHolder kept in the view's tag.
 * It then fills every field from the Village at that position.
 */
package com.telrevex.housenice.activity.fragment.more.adapter;

import ab.net.model.Village;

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

public class FocusEstateAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater inflater;
    private ArrayList<Village> mVillages;

    static class ViewHolder {
        @InjectView(R.id.ivEstatePic)
        ImageView ivEstatePic;
        @InjectView(R.id.tvEstateName)
        TextView tvEstateName;
        @InjectView(R.id.tvEstateAddress)
        TextView tvEstateAddress;
        @InjectView(R.id.tvEstateBuildYear)
        TextView tvEstateBuildYear;
        @InjectView(R.id.tvConsStructure)
        TextView tvConsStructure;
        @InjectView(R.id.tvHouseRentPrice)
        TextView tvHouseRentPrice;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    public FocusEstateAdapter(Context context) {
        mContext = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * 数据更新
     */
    public void setDataList(ArrayList<Village> mEstateNodes) {
        // The list is kept by reference and no change notification is sent here. The caller must
        // call notifyDataSetChanged for the list to redraw.
        this.mVillages = mEstateNodes;
    }

    @Override
    public int getCount() {
        // Null data counts as an empty list, so no rows are requested before setDataList is
        // called.
        return mVillages != null ? mVillages.size() : 0;
    }

    @Override
    public Village getItem(int i) {
        return mVillages != null ? mVillages.get(i) : null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            // Passing a null parent to inflate means the row root's layout parameters from XML are
            // not applied.
            view = inflater.inflate(R.layout.me_focusestate_list_item, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        Village mVillage = mVillages.get(i);
        if (mVillage != null) {
            //缩略图
            String imageUrl = mVillage.getThumb();
            // An empty thumbnail string shows the house icon directly. Any other value goes to
            // Picasso, which uses the same icon as the placeholder while loading and again on
            // error.
            if (imageUrl != null && imageUrl.equals("")) {
                holder.ivEstatePic.setImageResource(R.mipmap.houseicon);
            } else {
                Picasso.with(mContext).load(imageUrl).placeholder(R.mipmap.houseicon)
                        .error(R.mipmap.houseicon).into(holder.ivEstatePic);
            }
            //地址
            holder.tvEstateAddress.setText(mVillage.getDomain_address());
            //房龄
            holder.tvEstateBuildYear.setText(mVillage.getBuild_year() + "年建");
            //小区名
            holder.tvEstateName.setText(mVillage.getDomain_name());
            //售价
            holder.tvHouseRentPrice.setText(mVillage.getSale_avg());
            //结构
            holder.tvConsStructure.setText(mVillage.getCons_structure());
        }
        return view;
    }
}
