/*
 * Adapts SpannerItemEntity lists to single-TextView rows, each showing the entity's name. A row is
 * coloured with the primary colour when isSelected returns true and black otherwise, and
 * subclasses may override isSelected to choose the flag.
 */
package com.telrevex.housenice.activity.fragment.home;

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
 * 筛选下拉列表（总价、户型、附近…），选中项 isChanged() 高亮
 */
public class SelectInputAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<SpannerItemEntity> dataList;

    public SelectInputAdapter(ArrayList<SpannerItemEntity> dataList, Context context) {
        this.mContext = context;
        // A null list becomes an empty one, so getCount is 0 rather than failing.
        this.dataList = dataList == null ? new ArrayList<SpannerItemEntity>() : dataList;
    }

    public ArrayList<SpannerItemEntity> getAllEntity() {
        // Returns the live backing list, so flags changed through it appear on the next redraw.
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
        // The colour is set on every bind because recycled rows would otherwise keep the previous
        // row's colour.
        tv.setTextColor(mContext.getResources().getColor(isSelected(dataList.get(position)) ? R.color.app_primary : R.color.black));
        return convertView;
    }

    /**
     * The highlighted row: here the chosen value (changed); the more-filter lists use checked.
     */
    protected boolean isSelected(SpannerItemEntity entity) {
        return entity.isChanged();
    }
}
