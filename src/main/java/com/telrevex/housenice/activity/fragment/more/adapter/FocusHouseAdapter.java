/*
 * Feeds a list view with rows for followed houses, using one of three layouts picked by the type
 * given at construction: 10006 rental, 10005 second-hand, or 10007 follow records. The
 * follow-record layout holds both house panels plus an agent strip. The caller hands over the list
 * through setListData, and getView reads it for each row. A ViewHolder kept in the row's tag
 * caches the looked-up views, so recycled rows skip findViewById. Rental rows show the distance
 * from the house coordinates to a location saved in shared preferences, and follow-record rows
 * also wire taps to the agent card, the house detail screens and a phone call.
 */
package com.telrevex.housenice.activity.fragment.more.adapter;

import ab.activity.AbActivity;
import ab.net.model.House;
import ab.util.AbStrUtil;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.easemob.utils.CommonUtils;
import com.telrevex.housenice.FNConfig;
import com.telrevex.housenice.R;
import com.telrevex.housenice.activity.fragment.home.manager.ManagerCardActivity;
import com.telrevex.housenice.activity.fragment.home.renthouse.RentHouseDetailsInfoActivity;
import com.telrevex.housenice.activity.fragment.home.secondhandhouse.SecondHandHouseDetailsInfoActivity;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class FocusHouseAdapter extends BaseAdapter {
	private Context mContext;
	private LayoutInflater inflater;
	private AbActivity mAbActivity;
	private ArrayList<House> houses = null;
	/**
	 * getView has branches for 10005, 10006 and 10007; the layout inflated and the fields filled
	 * both follow this value.
	 */
	private int type = 0;
	/**
	 * Read only when a row view is first built for type 10007, to decide which house panel is
	 * visible and whose views the holder caches.
	 */
	private String trade_type = "";// 关注记录的房子种类："100" 二手房、"101" 出租房

	public FocusHouseAdapter(Context context, int type, String trade_type) {
		this.mContext = context;
		this.mAbActivity = new AbActivity(context);// for get sharepreference
		this.inflater = LayoutInflater.from(context);
		this.type = type;
		this.trade_type = trade_type;
	}

	/**
	 * Keeps the caller's list by reference and does not notify the view, so the caller must call
	 * notifyDataSetChanged for the rows to redraw.
	 */
	public void setListData(ArrayList<House> house) {
		this.houses = house;
	}

	@Override
	public int getCount() {
		// A list that was never set counts as empty, so the view asks for no rows.
		return houses != null ? houses.size() : 0;
	}

	@Override
	public House getItem(int position) {
		// Returns null before any list is set; a position outside the list throws from
		// ArrayList.get.
		return this.houses == null ? null : this.houses.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder vh;
		// A new row is inflated only when no recycled view is offered; a recycled view is assumed
		// to come from this adapter, so it carries the layout and holder of the same type and
		// trade code.
		if (convertView == null) {
			vh = new ViewHolder();
			if (type == 10006) {// 出租房
				convertView = inflater.inflate(R.layout.me_focus_house_rent_list_item, null);
				vh.ivHousePic = (ImageView) convertView.findViewById(R.id.ivRentHousePic);// 图片
				vh.tvHosueAreaNameAndAssert = (TextView) convertView.findViewById(R.id.tvHosueAreaNameAndAssert);// 小区名称和数量
				vh.tvHouseType = (TextView) convertView.findViewById(R.id.tvHouseType);// 户型
				vh.tvHouseArea = (TextView) convertView.findViewById(R.id.tvHouseArea);// 大小
				vh.tvHouseOrientation = (TextView) convertView.findViewById(R.id.tvHouseOrientation);// 朝向
				vh.tvHouseAddress = (TextView) convertView.findViewById(R.id.tvHouseAddress);// 地址
				vh.tvHouseDistance = (TextView) convertView.findViewById(R.id.tvHouseDistance);// 离您距离
				vh.tvHouseRentPrice = (TextView) convertView.findViewById(R.id.tvHouseRentPrice);// 租金
			} else if (type == 10005) {// 二手房
				convertView = inflater.inflate(R.layout.me_focus_second_house_list_item, null);
				vh.ivHousePic = (ImageView) convertView.findViewById(R.id.ivSecondHousePic);// 图片
				vh.tvHosueAreaNameAndAssert = (TextView) convertView.findViewById(R.id.tvHosueAreaNameAndAssert);// 小区名称和数量
				vh.tvHouseType = (TextView) convertView.findViewById(R.id.tvHouseType);// 户型
				vh.tvHouseArea = (TextView) convertView.findViewById(R.id.tvHouseArea);// 大小
				vh.tvHouseOrientation = (TextView) convertView.findViewById(R.id.tvHouseOrientation);// 朝向
				vh.tvHouseStyle = (TextView) convertView.findViewById(R.id.tvHouseStyle);// 风格
				vh.tvHouseAddress = (TextView) convertView.findViewById(R.id.tvHouseAddress);// 地址
				vh.tvHousePrice = (TextView) convertView.findViewById(R.id.tvHousePrice);// 价格
				vh.tvHouseAdvantage = (TextView) convertView.findViewById(R.id.tvHouseAdvantage);// 优势
			} else if (type == 10007) {// 关注记录：二手房、出租房
				convertView = inflater.inflate(R.layout.me_lookrecords_list_item, null);

				vh.tvManagerName = (TextView) convertView.findViewById(R.id.house_fragment_me_lookrecords_list_item_tvManagerName);// 经纪人名称
				vh.ivPhone = (ImageView) convertView.findViewById(R.id.house_fragment_me_lookrecords_list_item_ivPhone);// 拨打电话
				vh.tvFollowTime = (TextView) convertView.findViewById(R.id.house_fragment_me_lookrecords_list_item_tvFollowTime);// 关注时间
				vh.llManagerInfo = (LinearLayout) convertView.findViewById(R.id.house_fragment_me_lookrecords_list_item_llManagerInfo);// 经纪人信息
				vh.ivManagerPhoto = (ImageView) convertView.findViewById(R.id.house_fragment_me_lookrecords_list_item_tvManagerPhoto);// 经纪人图片

				vh.llRentHouseInfo = (LinearLayout) convertView.findViewById(R.id.layout_llRentHouse);// 出租房信息
				vh.llSecondHouseInfo = (LinearLayout) convertView.findViewById(R.id.layout_llSecondHouse);// 二手房信息

				// Both panels live in the one layout, so this check hides one panel and points the
				// holder at the views of the other; the holder never refers to views from both
				// panels.
				if (trade_type.equals("100")) {
					vh.llSecondHouseInfo.setVisibility(View.VISIBLE);
					vh.llRentHouseInfo.setVisibility(View.GONE);
					vh.ivHousePic = (ImageView) convertView.findViewById(R.id.ivSecondHousePic);// 图片
					vh.tvHosueAreaNameAndAssert = (TextView) convertView.findViewById(R.id.tvSecondHosueAreaNameAndAssert);// 小区名称和数量
					vh.tvHouseType = (TextView) convertView.findViewById(R.id.tvSecondHouseType);// 户型
					vh.tvHouseArea = (TextView) convertView.findViewById(R.id.tvSecondHouseArea);// 大小
					vh.tvHouseOrientation = (TextView) convertView.findViewById(R.id.tvSecondHouseOrientation);// 朝向
					vh.tvHouseStyle = (TextView) convertView.findViewById(R.id.tvHouseStyle);// 风格
					vh.tvHouseAddress = (TextView) convertView.findViewById(R.id.tvSecondHouseAddress);// 地址
					vh.tvHouseAdvantage = (TextView) convertView.findViewById(R.id.tvHouseAdvantage);// 优势
					vh.tvHousePrice = (TextView) convertView.findViewById(R.id.tvHousePrice);// 价格
				} else if (trade_type.equals("101")) {
					vh.llSecondHouseInfo.setVisibility(View.GONE);
					vh.llRentHouseInfo.setVisibility(View.VISIBLE);
					vh.ivHousePic = (ImageView) convertView.findViewById(R.id.ivRentHousePic);// 图片
					vh.tvHosueAreaNameAndAssert = (TextView) convertView.findViewById(R.id.tvRentHosueAreaNameAndAssert);// 小区名称和数量
					vh.tvHouseType = (TextView) convertView.findViewById(R.id.tvRentHouseType);// 户型
					vh.tvHouseArea = (TextView) convertView.findViewById(R.id.tvRentHouseArea);// 大小
					vh.tvHouseOrientation = (TextView) convertView.findViewById(R.id.tvRentHouseOrientation);// 朝向
					vh.tvHouseAddress = (TextView) convertView.findViewById(R.id.tvRentHouseAddress);// 地址
					vh.tvHouseDistance = (TextView) convertView.findViewById(R.id.tvRentHouseDistance);// 离您距离
					vh.tvHouseRentPrice = (TextView) convertView.findViewById(R.id.tvRentHouseRentPrice);// 租金
				}
			}
			// The holder rides on the view so the else branch can recover it when the row is
			// reused.
			convertView.setTag(vh);
		} else {
			vh = (ViewHolder) convertView.getTag();
		}
		// Reads the list directly rather than through getItem, relying on getCount having reported
		// a non-null list before rows are requested.
		final House mHouse = houses.get(position);
		if (mHouse != null) {
			String districtName = mHouse.getDomain_name();// 小区名字
			String room_num = mHouse.getRoom_num();// 室
			String imageUrl = mHouse.getThumb();// 图片url
			mHouse.getKitchen_num();// 厨
			String hall_num = mHouse.getHall_num();// 厅
			String house_driect = mHouse.getHouse_driect();// 朝向
			String structure_area = mHouse.getStructure_area();// 大小
			String longitude_x = mHouse.getLongitude_x();// 所在位置经度
			String latitude_y = mHouse.getLatitude_y();// 所在位置纬度
			String domain_address = mHouse.getDomain_address();// 所在位置
			// Strips the province and city prefix so only the local part of the address is shown;
			// replace removes every occurrence of it.
			domain_address = domain_address.replace("陕西省西安市", "");// 去除省市信息
			String rent_listing = mHouse.getRent_listing();// 租金
			String house_style = mHouse.getCons_structure();// 楼房结构--风格（框混搂等）
			String sale_listing = mHouse.getSale_listing();// 售价
			String total = mHouse.getTotal();// 二手房总价格
			String title = mHouse.getTitle();// 二手房广告
			String floor_count = mHouse.getFloor_count();// 楼总层数
			String house_floor = mHouse.getHouse_floor();// 楼层
			// Derived from the total floor count and the house's floor, and shown in the style
			// slot of second-hand rows.
			String house_floor_type = CommonUtils.getFllorType(floor_count, house_floor);// 楼房类型
			// This local shadows the field of the same name: the layout choice above used the
			// adapter's code, while the text filling in the 10007 branch below uses the house's
			// own trade type.
			String trade_type = mHouse.getTrade_type();// 关注的房子种类 ：新房、二手房、租房 ......

			String callnum = mHouse.getCallnum();// 打电话
			String appoint_time = mHouse.getAppoint_time();// 关注时间
			String nickName = mHouse.getNickname();// 经纪人昵称
			mHouse.getDeptname();// 经纪人所属门店
			String userName = mHouse.getUsername();// 经纪人用户名
			String trade_id = mHouse.getTrade_id();
			String house_no = mHouse.getHouse_no();
			String image = mHouse.getImage();// 经纪人头像
			// An empty URL shows the default house icon at once; any other value is handed to
			// Picasso, with the same icon as placeholder and error image.
			if (imageUrl != null && imageUrl.equals("")) {
				vh.ivHousePic.setImageResource(R.mipmap.houseicon);
			} else {
				Picasso.with(mContext).load(imageUrl).placeholder(R.mipmap.houseicon).error(R.mipmap.houseicon).into(vh.ivHousePic);
			}
			if (type == 10006) {// 出租房
				vh.tvHosueAreaNameAndAssert.setText(districtName);
				vh.tvHouseType.setText(room_num + "室" + hall_num + "厅");
				vh.tvHouseArea.setText(structure_area + "㎡");
				vh.tvHouseOrientation.setText(house_driect);
				// 计算距离我的距离
				try {
					// Without house coordinates, the row shows a locating placeholder and no
					// distance is computed.
					if (AbStrUtil.isEmpty(latitude_y) || AbStrUtil.isEmpty(longitude_x)) {
						vh.tvHouseDistance.setText("定位中...");// 定位中
					} else {
						// Both stored values default to "", so with no saved location the
						// parse below throws and no distance is shown.
						final double latitude = Double.valueOf(mAbActivity.abSharedPreferences.getString(FNConfig.KEY_MAP_LATITUDE, ""));// 取出纬度来
						final double longitude = Double.valueOf(mAbActivity.abSharedPreferences.getString(FNConfig.KEY_MAP_LONGITUDE, ""));// 取出经度来
						// latitude_y is passed first because LatLng takes latitude, then
						// longitude.
						LatLng p1 = new LatLng(Double.valueOf(latitude_y), Double.valueOf(longitude_x));// 房子位置点
						LatLng p2 = new LatLng(latitude, longitude);// 我的位置点
						double distance = DistanceUtil.getDistance(p1, p2);// 距离米
						Log.e("wop", "距离 distance = " + distance);
						// Example: 1234.5 m becomes 1.2345 km, formatted "1.23", shown as
						// "距您1.23km". For 500 m the text is "0.5", because the pattern requires
						// one integer digit.
						DecimalFormat df = new DecimalFormat("0.##");
						String st = df.format(distance / 1000);
						vh.tvHouseDistance.setText("距您" + st + "km");// 距离公里
					}
				} catch (NumberFormatException e) {
					e.printStackTrace();
					vh.tvHouseDistance.setText("");
				}
				if (AbStrUtil.isEmpty(domain_address)) {
					domain_address = "暂无";
				}
				vh.tvHouseAddress.setText(domain_address);// 地址
				vh.tvHouseRentPrice.setText(rent_listing);// 租金价格
			} else if (type == 10005) {// 二手房
				// The title joins the estate name, the room count and the 居 suffix; for example, a
				// name plus "3" reads as a three-room listing.
				vh.tvHosueAreaNameAndAssert.setText(districtName + room_num + "居");
				vh.tvHouseType.setText(room_num + "室" + hall_num + "厅");
				vh.tvHouseArea.setText(structure_area + "㎡");
				vh.tvHouseOrientation.setText(house_driect);
				if (!AbStrUtil.isEmpty(house_style)) {
					vh.tvHouseStyle.setText(house_style);
				} else {
					vh.tvHouseStyle.setText("暂无");
				}
				if (AbStrUtil.isEmpty(domain_address)) {
					domain_address = "暂无";
				}
				vh.tvHouseAddress.setText(domain_address);
				vh.tvHousePrice.setText(sale_listing);// 售价
				vh.tvHouseAdvantage.setText(title);// 优势
				// This overwrites the style text set just above, so the row ends up showing the
				// floor type rather than the building structure.
				vh.tvHouseStyle.setText(house_floor_type);
			} else if (type == 10007) {// 关注记录：二手房、出租房
				// 经纪人头像
				if (image != null && image.equals("")) {
					vh.ivManagerPhoto.setImageResource(R.mipmap.manager_default_photo);
				} else {
					Picasso.with(mContext).load(image).placeholder(R.mipmap.manager_default_photo).error(R.mipmap.manager_default_photo).into(vh.ivManagerPhoto);
				}

				vh.tvFollowTime.setText(appoint_time);// 关注时间
				vh.tvManagerName.setText(nickName);// 经纪人名字

				if (trade_type.equals("100")) {// 二手房关注记录
					vh.tvHosueAreaNameAndAssert.setText(districtName + room_num + "居");
					vh.tvHouseType.setText(room_num + "室" + hall_num + "厅");
					vh.tvHouseArea.setText(structure_area + "㎡");
					vh.tvHouseOrientation.setText(house_driect);

					vh.tvHouseStyle.setText(house_floor_type);
					if (!AbStrUtil.isEmpty(domain_address)) {
						vh.tvHouseAddress.setText(domain_address);
					} else {
						vh.tvHouseAddress.setText("暂无");
					}
					// Second-hand follow records show the total price, while type 10005 rows show
					// the sale listing.
					vh.tvHousePrice.setText(total);// 总价
					if (!AbStrUtil.isEmpty(title)) {
						vh.tvHouseAdvantage.setText(title);
					} else {
						vh.tvHouseAdvantage.setText("暂无");
					}
				} else if (trade_type.equals("101")) { // 出租房关注记录
					vh.tvHosueAreaNameAndAssert.setText(districtName);
					vh.tvHouseType.setText(room_num + "室" + hall_num + "厅");
					vh.tvHouseArea.setText(structure_area + "㎡");
					vh.tvHouseOrientation.setText(house_driect);
					// 计算距离我的距离
					try {
						if (AbStrUtil.isEmpty(latitude_y) || AbStrUtil.isEmpty(longitude_x)) {
							vh.tvHouseDistance.setText("定位中...");// 定位中
						} else {
							final double latitude = Double.valueOf(mAbActivity.abSharedPreferences.getString(FNConfig.KEY_MAP_LATITUDE, ""));// 取出纬度来
							final double longitude = Double.valueOf(mAbActivity.abSharedPreferences.getString(FNConfig.KEY_MAP_LONGITUDE, ""));// 取出经度来
							LatLng p1 = new LatLng(Double.valueOf(latitude_y), Double.valueOf(longitude_x));// 房子位置点
							LatLng p2 = new LatLng(latitude, longitude);// 我的位置点
							double distance = DistanceUtil.getDistance(p1, p2);// 距离米
							Log.e("wop", "距离 distance = " + distance);
							DecimalFormat df = new DecimalFormat("0.##");
							String st = df.format(distance / 1000);
							vh.tvHouseDistance.setText("距您" + st + "km");// 距离公里
						}
					} catch (NumberFormatException e) {
						e.printStackTrace();
						vh.tvHouseDistance.setText("");
					}
					if (AbStrUtil.isEmpty(domain_address)) {
						domain_address = "暂无";
					}
					vh.tvHouseAddress.setText(domain_address);// 地址
					vh.tvHouseRentPrice.setText(rent_listing);// 租金价格
				}

				// 跳转到经纪人名片
				vh.llManagerInfo.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						mContext.startActivity(new Intent(mContext, ManagerCardActivity.class).putExtra("uid", userName));
					}
				});

				// 二手房信息
				vh.llSecondHouseInfo.setOnClickListener(new android.view.View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Both detail screens receive the same trade_id and house_no extras.
						Intent intent = new Intent(mContext, SecondHandHouseDetailsInfoActivity.class);
						intent.putExtra("trade_id", trade_id);
						intent.putExtra("house_no", house_no);
						mContext.startActivity(intent);
					}
				});

				// 出租房信息
				vh.llRentHouseInfo.setOnClickListener(new android.view.View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent intent = new Intent(mContext, RentHouseDetailsInfoActivity.class);
						intent.putExtra("trade_id", trade_id);
						intent.putExtra("house_no", house_no);
						mContext.startActivity(intent);
					}
				});

				// 拨打电话
				vh.ivPhone.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// ACTION_CALL places the call straight away instead of opening the dialer,
						// which Android allows only with the CALL_PHONE permission; with no
						// number, a toast is shown instead.
						if (!AbStrUtil.isEmpty(callnum)) {
							Uri uri = Uri.parse("tel:" + callnum);
							mContext.startActivity(new Intent("android.intent.action.CALL", uri));
						} else {
							Toast.makeText(mContext, "该经纪人暂无电话", Toast.LENGTH_SHORT).show();
						}
					}
				});

			}

		}
		return convertView;
	}

	/**
	 * Holds fields for all three layouts; a row sets only those that match its layout, and the
	 * others stay null.
	 */
	static class ViewHolder {
		ImageView ivHousePic;// 房子图片
		TextView tvHosueAreaNameAndAssert;// 小区名字和数量
		TextView tvHouseType;// 房子样式
		TextView tvHouseArea;// 房子大小
		TextView tvHouseOrientation;// 朝向
		TextView tvHouseDistance;// 离你距离
		TextView tvHouseAddress;// 地址
		TextView tvRentPrice;// 租金标签
		TextView tvHouseRentPrice;// 租金
		LinearLayout llRentPrice;// 租金
		TextView tvHousePrice;// 二手房价格
		LinearLayout llSalePrice;// 售价
		TextView tvHouseStyle;// 风格
		TextView tvHouseAdvantage;// 房子优势

		ImageView ivManagerPhoto;// 经纪人头像
		TextView tvManagerName;// 经纪人名字
		ImageView ivPhone;// 拨打电话
		TextView tvFollowTime;// 关注时间
		LinearLayout llManagerInfo;// 经纪人信息

		LinearLayout llSecondHouseInfo;// 二手房信息框
		LinearLayout llRentHouseInfo;// 租房信息框
	}
}
