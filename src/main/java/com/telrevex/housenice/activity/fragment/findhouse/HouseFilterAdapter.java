/*
 * Supplies the checkbox cells for the house-search filter grids, with the int type given at
 * construction choosing the layout, the label source and the reaction to a check. Rows are
 * CityNode items, and each cell's checked state is copied from the node's isChecked flag on every
 * bind. Checking a cell does not change the node; it calls back into the hosting FindHouseActivity
 * with the row position, so that activity owns the selection and must update the nodes and refresh
 * this adapter. For types 0, 1, 2 and 4 the context must therefore be a FindHouseActivity, or the
 * cast in the listener fails.
 */
package com.telrevex.housenice.activity.fragment.findhouse;

import ab.net.model.CityNode;
import ab.util.BaseViewHolder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.telrevex.housenice.R;
import com.telrevex.housenice.activity.fragment.FindHouseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 筛选通用资源Adapter
 */
public class HouseFilterAdapter extends BaseAdapter {
    /**
     * 上下文
     */
    private Context mContext;
    /**
     * 数据集合
     */
    private List<CityNode> dataList;
    /**
     * 图标数组
     */
    private int[] imgs = {R.mipmap.rent_bed_icon, R.mipmap.rent_chest_icon, R.mipmap.rent_ac_icon,
            R.mipmap.rent_tv_icon, R.mipmap.rent_fridge_icon, R.mipmap.rent_sofa_icon,
            R.mipmap.rent_table_icon, R.mipmap.rent_heater_icon, R.mipmap.rent_microwave_icon,
            R.mipmap.rent_gas_icon, R.mipmap.rent_washer_icon, R.mipmap.rent_hood_icon};

    /**
     * Per the branch comments in getView: 0 area, 1 orientation, 2 house type, 3 facilities, 4
     * city; the -1 default is always overwritten by the constructor.
     */
    private int type = -1;

    /**
     * 构造函数
     *
     * @param context
     * @param dataList
     * @param type
     */
    public HouseFilterAdapter(Context context, List<CityNode> dataList, int type) {
        super();
        this.mContext = context;
        this.type = type;
        setData(dataList);
    }

    /**
     * 设置数据
     *
     * @param dataList
     */
    private void setData(List<CityNode> dataList) {
        // A null list becomes an empty one, so getCount returns 0 and the other methods need no
        // null checks. A non-null list is kept by reference, so the caller's later edits show up
        // after notifyDataSetChanged.
        this.dataList = dataList == null ? new ArrayList<CityNode>() : dataList;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public CityNode getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across data changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled view is reused as it is; only a new view is inflated, with the layout chosen
        // by type, and types 1 and 2 share one layout.
        if (convertView == null) {
            if (type == 0) {//区域子项
                convertView = LayoutInflater.from(mContext).inflate(R.layout.find_house_area_grid_item, null);
            } else if (type == 1) {//朝向子项
                convertView = LayoutInflater.from(mContext).inflate(R.layout.find_house_ori_grid_item, null);
            } else if (type == 2) {//房源类型子项
                convertView = LayoutInflater.from(mContext).inflate(R.layout.find_house_ori_grid_item, null);
            } else if (type == 3) {//设施子项
                convertView = LayoutInflater.from(mContext).inflate(R.layout.find_house_facilities_grid_item, null);
            } else if (type == 4) {//城市
                convertView = LayoutInflater.from(mContext).inflate(R.layout.find_house_urban_grid_item, null);
            }
        }

        // Each of these layouts is expected to hold a CheckBox with id ck_item.
        final CheckBox ck = BaseViewHolder.get(convertView, R.id.ck_item);
        // Facility cells show an icon instead of text, and position indexes the 12-entry imgs
        // array directly: row 0 gets the bed icon, row 11 the hood icon. setBounds is needed
        // because setCompoundDrawables draws nothing for a drawable without bounds.
        if (type == 3) {
            Drawable drawable = mContext.getResources().getDrawable(imgs[position]);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            ck.setCompoundDrawables(null, null, drawable, null);
        } else if (type == 0 || type == 4) {//区域/城市
            // Area and city nodes carry their label in area_name; the other types use name.
            ck.setText(dataList.get(position).getArea_name());
        } else {//非区域
            ck.setText(dataList.get(position).getName());
        }

        // The state is set on every bind because a recycled view still holds the previous row's
        // check.
        if (dataList.get(position).isChecked()) {
            ck.setChecked(true);
        } else {
            ck.setChecked(false);
        }

        ck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only a change to checked is reported; unchecking calls nothing, and type 3 has
                // no case, so checking a facility only changes the checkbox itself.
                if (isChecked) {
                    switch (type) {
                        case 0:
                            ((FindHouseActivity) mContext).openDraw(position);
                            break;
                        case 1:
                            ((FindHouseActivity) mContext).setOriCheckedState(position);
                            break;
                        case 2:
                            ((FindHouseActivity) mContext).setHouseTypeCheckedState(position);
                            break;
                        case 4:
                            ((FindHouseActivity) mContext).setUrbanCheckedState(position);
                            break;
                    }

                }
            }
        });
        return convertView;
    }

}
