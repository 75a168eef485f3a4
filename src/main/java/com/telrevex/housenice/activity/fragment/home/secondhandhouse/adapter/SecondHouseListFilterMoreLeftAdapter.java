/*
 * Left-hand category list of the more-filter panel: it reuses the right-hand adapter's row, then
 * adds a trailing dot to a category that holds a non-default choice and shades every row except
 * the category now shown on the right.
 */
package com.telrevex.housenice.activity.fragment.home.secondhandhouse.adapter;

import ab.net.model.SpannerItemEntity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * 更多筛选左侧分类：isChecked() 为右侧正在显示的分类，isChanged() 为已选了非默认项（加圆点）
 */
public class SecondHouseListFilterMoreLeftAdapter extends SecondHouseListFilterMoreRightAdapter {

    public SecondHouseListFilterMoreLeftAdapter(Context context, ArrayList<SpannerItemEntity> dataList) {
        super(context, dataList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The parent's row is cast to TextView, so the parent must build TextView rows or this
        // throws ClassCastException.
        TextView tv = (TextView) super.getView(position, convertView, parent);
        SpannerItemEntity entity = getItem(position);
        if (entity.isChanged()) {
            tv.append(" ●");
        }
        // White for the category shown on the right, light grey for all others.
        tv.setBackgroundColor(entity.isChecked() ? 0xFFFFFFFF : 0xFFEEEEEE);
        return tv;
    }
}
