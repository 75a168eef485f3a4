/*
 * Single-choice option list on the right of the more-filter panel: it passes the entities to
 * SelectInputAdapter and reports an entity as selected when its checked flag is set.
 */
package com.telrevex.housenice.activity.fragment.home.secondhandhouse.adapter;

import ab.net.model.SpannerItemEntity;

import android.content.Context;

import com.telrevex.housenice.activity.fragment.home.SelectInputAdapter;

import java.util.ArrayList;

/**
 * 更多筛选右侧选项，单选，isChecked() 为选中项
 */
public class SecondHouseListFilterMoreRightAdapter extends SelectInputAdapter {

    public SecondHouseListFilterMoreRightAdapter(Context context, ArrayList<SpannerItemEntity> dataList) {
        super(dataList, context);
    }

    /**
     * The left adapter inherits this test as well.
     */
    @Override
    protected boolean isSelected(SpannerItemEntity entity) {
        return entity.isChecked();
    }
}
