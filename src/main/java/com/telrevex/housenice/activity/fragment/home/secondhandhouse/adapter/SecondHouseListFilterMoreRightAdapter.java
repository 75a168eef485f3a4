package com.telrevex.housenice.activity.fragment.home.secondhandhouse.adapter;

import ab.net.model.SpannerItemEntity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telrevex.housenice.R;

import java.util.ArrayList;

/**
 * 更多筛选右侧选项，单选，isChecked() 为选中项
 */
public class SecondHouseListFilterMoreRightAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<SpannerItemEntity> dataList;

    public SecondHouseListFilterMoreRightAdapter(Context context, ArrayList<SpannerItemEntity> dataList) {
        this.mContext = context;
        this.dataList = dataList == null ? new ArrayList<SpannerItemEntity>() : dataList;
    }

    public ArrayList<SpannerItemEntity> getAllEntity() {
        return dataList;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public SpannerItemEntity getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.home_house_select_item, parent, false);
        }
        TextView tv = (TextView) convertView;
        tv.setText(dataList.get(position).getName());
        tv.setTextColor(mContext.getResources().getColor(dataList.get(position).isChecked() ? R.color.app_primary : R.color.black));
        return convertView;
    }
}
