/*
 * Supplies the rows of an Android list of rental houses. A caller passes in a list of House
 * records through setListData. getView then fills one row per position with the thumbnail,
 * community name, room and hall counts, area, orientation, distance, address and rent. Rows are
 * recycled by keeping a ViewHolder in each row view's tag. The distance compares the house's
 * coordinates with a latitude and longitude read from shared preferences through an AbActivity
 * built in the constructor.
 */
package com.telrevex.housenice.activity.fragment.home.renthouse;

import ab.activity.AbActivity;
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

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.telrevex.housenice.FNConfig;
import com.telrevex.housenice.R;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class RentHouseListAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater inflater;
    /**
     * 列表数据、
     */
    private ArrayList<House> mHouseListData = null;
    
    /**
     * Used here only for its abSharedPreferences, which supply the stored map location for the
     * distance text.
     */
    private AbActivity mAbActivity;

    public RentHouseListAdapter(Context context) {
        this.mContext = context;
        inflater = LayoutInflater.from(context);
        mAbActivity = new AbActivity(context);
    }
    
    /**
     * 设置数据源.
     * @param data ArrayList<House>
     */
    public void setListData(ArrayList<House> data) {
        // Only swaps the reference and does not call notifyDataSetChanged. A list that is already
        // showing redraws from the new data only when that call happens somewhere else.
        this.mHouseListData = data;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the list never calls getView before data arrives.
        return mHouseListData != null ? mHouseListData.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mHouseListData == null ? null : mHouseListData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        // A recycled row already carries its ViewHolder in its tag, so views are only looked up
        // when a row is first inflated.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.home_rent_list_item, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        House mHouse = mHouseListData.get(position);
        if (mHouse != null) {
            // 设置房屋的缩略图片
            String imageUrl = mHouse.getThumb();
            // Only an empty string sets the local icon directly. Any other value, null included,
            // goes to Picasso, with the same icon as placeholder and error image.
            if (null != imageUrl && imageUrl.equals("")) {
                vh.ivRentHousePic.setImageResource(R.mipmap.houseicon);
            } else {
                // 使用Picasso单例加载图片
                Picasso.with(mContext)
                        .load(imageUrl)
                        .placeholder(R.mipmap.houseicon)
                        .error(R.mipmap.houseicon)
                        .into(vh.ivRentHousePic);
            }

            // 小区名字,卧室数量，客厅数量
            String domain_name = mHouse.getDomain_name();
            String room_num = mHouse.getRoom_num();
            vh.tvHosueAreaNameAndAssert.setText(domain_name);

            mHouse.getKitchen_num();
            // 客厅数量
            String hall_num = mHouse.getHall_num();

            // For example, room_num "3" and hall_num "2" give "3室2厅".
            vh.tvHouseType.setText(room_num + "室" + hall_num + "厅");

            //建筑面积
            String structure_area = mHouse.getStructure_area();
            vh.tvHouseArea.setText((structure_area+"㎡"));

            //房屋朝向
            String house_driect=mHouse.getHouse_driect();
            vh.tvHouseOrientation.setText(house_driect);

            //设置距您位置的距离
            try {
                String longitude_x=mHouse.getLongitude_x();
                String latitude_y=mHouse.getLatitude_y();
                String m_latitudeStr = mAbActivity.abSharedPreferences.getString(FNConfig.KEY_MAP_LATITUDE, "");
                String m_longitudeStr = mAbActivity.abSharedPreferences.getString(FNConfig.KEY_MAP_LONGITUDE, "");
                // All four coordinate strings must be non-empty. If the stored location or the
                // house's coordinates are missing, the row shows the locating text instead.
                if (!AbStrUtil.isEmpty(latitude_y)&&!AbStrUtil.isEmpty(longitude_x)
                        &&!AbStrUtil.isEmpty(m_latitudeStr)&&!AbStrUtil.isEmpty(m_longitudeStr)){
                    // The distance is only measured once a location has been stored.
                    double m_latitude = Double.valueOf(m_latitudeStr);
                    double m_longitude = Double.valueOf(m_longitudeStr);
                    // LatLng takes latitude first, so latitude_y comes before longitude_x here.
                    LatLng m_pointLocation = new LatLng(Double.valueOf(latitude_y), Double.valueOf(longitude_x));
                    LatLng m_point = new LatLng(m_latitude, m_longitude);
                    double m_distance = DistanceUtil.getDistance(m_pointLocation, m_point);
                    DecimalFormat df = new DecimalFormat("#.##");
                    // Turns metres into km with at most two decimals. For example, 1234.5 m
                    // becomes 1.2345, which formats as "1.23" and shows as "距您1.23km"; 2000 m
                    // shows as "距您2km".
                    String st = df.format(m_distance / 1000);
                    vh.tvHouseDistance.setText("距您"+st+"km");
                }else {
                    vh.tvHouseDistance.setText("定位中...");
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
                vh.tvHouseDistance.setText("");
            }
            String domain_address = mHouse.getDomain_address();
            //将单位中的省市xx去除
            String replace = domain_address.replace("陕西省西安市", "");
            vh.tvHouseAddress.setText(replace);
            // 压收租
            String rent_listing = mHouse.getRent_listing();
            vh.tvHouseRentPrice.setText(rent_listing);
        }

        return convertView;
    }

    /**
     * Holds the eight views of one row so getView can set them without looking them up again.
     */
    static class ViewHolder {
        /*
        字段注入 View Field方式的注入：如：绑定本地资源，绑定成员变量findViewById();
         */
        @InjectView(R.id.ivRentHousePic)
        ImageView ivRentHousePic;

        @InjectView(R.id.tvHosueAreaNameAndAssert)
        TextView tvHosueAreaNameAndAssert;

        @InjectView(R.id.tvHouseType)
        TextView tvHouseType;

        @InjectView(R.id.tvHouseArea)
        TextView tvHouseArea;

        @InjectView(R.id.tvHouseOrientation)
        TextView tvHouseOrientation;

        @InjectView(R.id.tvHouseAddress)
        TextView tvHouseAddress;
        @InjectView(R.id.tvHouseDistance)
        TextView tvHouseDistance;
        @InjectView(R.id.tvHouseRentPrice)
        TextView tvHouseRentPrice;

        /**
         * 通过ButterKnife将布局中的控件注入到各字段
         * @param view
         */
        ViewHolder(View view) {
            // Fills each @InjectView field with the view at its id inside the given row view.
            ButterKnife.inject(this, view);
        }
    }

}
