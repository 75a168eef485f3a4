/*
 * Shows second-hand house listings as rows with a thumbnail, district plus room count, layout,
 * area, orientation, floor description, estate name, title and total price. setListData supplies
 * the House list and turns null into an empty list. getView recycles rows through a tagged
 * ViewHolder and fills each widget from the House getters. Empty estate names and titles fall back
 * to a fixed placeholder text. The floor text comes from CommonUtils.getFllorType, which combines
 * the floor count with the house floor.
 */
package com.telrevex.housenice.activity.fragment.home.secondhandhouse.adapter;

import ab.net.model.House;
import ab.util.AbStrUtil;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.easemob.utils.CommonUtils;
import com.telrevex.housenice.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class SecondHouseListAdapter extends BaseAdapter {

    private LayoutInflater inflater;

    private ArrayList<House> mHouseListData = null;

    private Context mContext;

    /**
     * Null becomes an empty list so getCount returns 0. The caller's list object itself is kept,
     * so its later changes appear once the list view is refreshed.
     */
    public void setListData(ArrayList<House> datas) {
        if (datas == null) {
            this.mHouseListData = new ArrayList<House>();
        } else {
            this.mHouseListData = datas;
        }
    }

    public SecondHouseListAdapter(Context context) {
        this.mContext = context;
        this.inflater = LayoutInflater.from(mContext);
    }


    @Override
    public int getCount() {
        return mHouseListData != null ? mHouseListData.size() : 0;
    }

    @Override
    public Object getItem(int arg0) {
        // Null only before setListData has run; otherwise it returns the House at that position.
        return mHouseListData == null ? null : mHouseListData.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    static class ViewHolder {
        @InjectView(R.id.ivSecondHousePic)
        ImageView ivSecondHousePic;//配图
        @InjectView(R.id.tvHosueAreaNameAndAssert)
        TextView tvHosueAreaNameAndAssert;//区域名称
        @InjectView(R.id.tvHouseType)
        TextView tvHouseType;//户型
        @InjectView(R.id.tvHouseArea)
        TextView tvHouseArea;//面积
        @InjectView(R.id.tvHouseOrientation)
        TextView tvHouseOrientation;//朝向
        @InjectView(R.id.tvHouseStyle)
        TextView tvHouseStyle;//楼层
        @InjectView(R.id.tvHouseAddress)
        TextView tvHouseAddress;//楼盘
        @InjectView(R.id.tvHouseAdvantage)
        TextView tvHouseAdvantage;//卖点
        @InjectView(R.id.tvHousePrice)
        TextView tvHousePrice;//挂牌价

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        // A row is inflated only when nothing is recycled; the holder stored in the tag lets
        // reused rows skip the view lookups.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.home_secondhandhouse_list_item, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        // A null House skips every setter, so a recycled row keeps the values of the row it last
        // showed.
        House mHouse = mHouseListData.get(position);
        if (mHouse != null) {
            //房屋配图
            String imageUrl = mHouse.getThumb();
            // Only an exactly empty thumb loads the local icon. Any other value, null included,
            // goes to Picasso with the house icon as placeholder and error image.
            if (imageUrl != null && imageUrl.equals("")) {
                Picasso.with(mContext).load(R.mipmap.houseicon).into(vh.ivSecondHousePic);
            } else {
                Picasso.with(mContext).load(imageUrl).placeholder(R.mipmap.houseicon).error(R.mipmap.houseicon).into(vh.ivSecondHousePic);
            }
            String domain_name = mHouse.getDomain_name();//区域名成
            String room_num = mHouse.getRoom_num();//几居
            // Values are joined as is, so a null getter shows as "null". For example, domain_name
            // "X" and room_num "3" give "X3居".
            vh.tvHosueAreaNameAndAssert.setText(domain_name + room_num + "居");

            String kitchen_num = mHouse.getKitchen_num();//厨房
            String hall_num = mHouse.getHall_num();//客厅
            // For example, room_num "3" and hall_num "2" give "3室2厅".
            vh.tvHouseType.setText(room_num + "室" + hall_num + "厅");

            String structure_area = mHouse.getStructure_area();//面积
            // For example, a structure_area of "89" is shown as "89㎡".
            vh.tvHouseArea.setText(structure_area + "㎡");

            String house_driect = mHouse.getHouse_driect();//朝向
            vh.tvHouseOrientation.setText(house_driect);

            String house_floor = mHouse.getHouse_floor();//楼层
            String floor_count=mHouse.getFloor_count();
            String floor_type=CommonUtils.getFllorType(floor_count,house_floor);
            vh.tvHouseStyle.setText(floor_type);

            String domain_address = mHouse.getDomain_address();//楼盘名称
            // The placeholder text is set explicitly so a recycled view never keeps the previous
            // row's estate name.
            if(!AbStrUtil.isEmpty(domain_address)){
                vh.tvHouseAddress.setText(domain_address);
            }else{
                vh.tvHouseAddress.setText("暂无");

            }
            String sale_listing = mHouse.getSale_listing();//在售
            String total = mHouse.getTotal();
            // The total string is shown raw, with no unit or formatting added.
            vh.tvHousePrice.setText(total);

            String title = mHouse.getTitle();//卖点或标题
            // Same fallback as the estate name, so a recycled row never shows a stale title.
            if(!AbStrUtil.isEmpty(title)){
                vh.tvHouseAdvantage.setText(title);
            }else{
                vh.tvHouseAdvantage.setText("暂无");

            }
        }
        return convertView;
    }
}
