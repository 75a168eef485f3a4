/*
 * Adapts a list of House records to list rows in one of three styles, chosen by the type given to
 * the constructor: 10001 for second-hand sale listings, 10002 for closed deals and 10003 for
 * rentals. getView inflates that type's layout only when no recycled row is offered, and stores
 * the found views in a shared ViewHolder kept as the row's tag. It then binds the house at that
 * position and loads its thumbnail with Picasso. Rental rows also read the user's saved map
 * position from shared preferences and show the distance to the house in kilometres.
 */
package com.telrevex.housenice.activity.fragment.home.housingestate.adapter;

import ab.activity.AbActivity;
import ab.net.model.House;
import ab.util.AbStrUtil;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.easemob.utils.CommonUtils;
import com.telrevex.housenice.FNConfig;
import com.telrevex.housenice.R;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class EstateOrderRecordAdapter extends BaseAdapter {

	private Context mContext;
	private AbActivity mAbActivity;
	private LayoutInflater inflater;
	private ArrayList<House> houseList;
	
	/**
	 * Set only in the constructor. It picks both the layout and the binding, so every recycled row
	 * already has the current style.
	 */
	private int type=0;

	public EstateOrderRecordAdapter(Context context,int type) {
		mContext = context;
		this.type=type;
		inflater = LayoutInflater.from(context);
		// Used here only for its abSharedPreferences, which the rental branch reads to get the
		// saved map position.
		mAbActivity = new AbActivity(context);
	}

	/**
	 * Keeps the caller's list by reference and does not notify observers. A null list gives zero
	 * rows.
	 */
	public void setListData(ArrayList<House> estateNodeList) {
		if (houseList == null) {
			houseList = new ArrayList<House>();
		}
		this.houseList = estateNodeList;
	}

	@Override
	public int getCount() {
		return houseList != null ? houseList.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return houseList == null ? null : houseList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so an item's id changes when the list order changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder ;
		// type must be 10001, 10002 or 10003: only these branches inflate a layout, and
		// convertView is used right after them.
		if (convertView == null) {
			holder=new ViewHolder();
			
			if (type==10002) {//已成交
			
				convertView = inflater.inflate(R.layout.home_estate_order_record_item, null);
				
				holder.ivHousePic = (ImageView) convertView.findViewById(R.id.estate_order_item_ivHousePic);
				holder.estateOrderItemTvDistract = (TextView) convertView.findViewById(R.id.estate_order_item_tvDistract);
				holder.estateOrderItemTvEastateType = (TextView) convertView.findViewById(R.id.estate_order_item_tvEastateType);
				holder.estateOrderItemTvHouseFloor = (TextView) convertView.findViewById(R.id.estate_order_item_tvHouseFloor);
				holder.estateOrderItemTvPrice = (TextView) convertView.findViewById(R.id.estate_order_item_tvPrice);
				holder.estateOrderItemTvTime = (TextView) convertView.findViewById(R.id.estate_order_item_tvTime);
				
			 
			} else if (type==10001) {//二手房
				convertView = inflater.inflate(R.layout.home_secondhandhouse_list_item, null);
				holder.ivHousePic= (ImageView) convertView.findViewById(R.id.ivSecondHousePic);
				
				holder.tvHosueAreaNameAndAssert = (TextView) convertView.findViewById(R.id.tvHosueAreaNameAndAssert);
				
				holder.tvHouseType = (TextView) convertView.findViewById(R.id.tvHouseType);
				
				holder.tvHouseArea = (TextView) convertView.findViewById(R.id.tvHouseArea);
				
				holder.tvHouseOrientation = (TextView) convertView.findViewById(R.id.tvHouseOrientation);
				
				holder.tvHouseStyle = (TextView) convertView.findViewById(R.id.tvHouseStyle);
				
				holder.tvHouseAddress = (TextView) convertView.findViewById(R.id.tvHouseAddress);
				
				holder.tvHouseAdvantage= (TextView) convertView.findViewById(R.id.tvHouseAdvantage);
				
				holder.tvHousePrice = (TextView) convertView.findViewById(R.id.tvHousePrice);
				
				
				
			}else 	if (type==10003) {//出租房
				
				convertView = inflater.inflate(R.layout.home_rent_list_item, null);
				holder.ivHousePic  = (ImageView) convertView.findViewById(R.id.ivRentHousePic);
				holder.tvHosueAreaNameAndAssert = (TextView) convertView.findViewById(R.id.tvHosueAreaNameAndAssert);
				holder.tvHouseType = (TextView) convertView.findViewById(R.id.tvHouseType);
				holder.tvHouseArea = (TextView) convertView.findViewById(R.id.tvHouseArea);
				holder.tvHouseOrientation = (TextView) convertView.findViewById(R.id.tvHouseOrientation);
				holder.tvHouseAddress = (TextView) convertView.findViewById(R.id.tvHouseAddress);
				holder.tvHouseDistance = (TextView) convertView.findViewById(R.id.tvHouseDistance);
				holder.tvHouseRentPrice = (TextView) convertView.findViewById(R.id.tvHouseRentPrice);
				
				
			}
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		 
		     House houseNode = houseList.get(position);
		     if (houseNode!=null) {
		    	
		    	 
		    	  String imageUrl=houseNode.getThumb();		    	 
				    	  String house_floor = houseNode.getHouse_floor();//层号
				    	  String floor_count = houseNode.getFloor_count();//层数
				    	  // The floor position text is built from the total floor count and the
				    	  // house's own floor. Sale rows and closed-deal rows both show it.
				    	  String floor_type = CommonUtils.getFllorType(floor_count, house_floor);//楼层位置
				    	  
				    	  
				    	  //渲染
				    	  String domain_name=houseNode.getDomain_name();//小区名称     			    	    
				    	  String room_num=houseNode.getRoom_num();//室
				    	  houseNode.getKitchen_num();
				    	  String hall_num=houseNode.getHall_num();//厅
				    	  String structure_area=houseNode.getStructure_area();//面积 
				    	  String house_driect=houseNode.getHouse_driect();//朝向
				    	  String domain_address=houseNode.getDomain_address();//小区地址
				    	  houseNode.getSale_listing();
				    	  String des = houseNode.getTitle();
				  	      String sale_total=houseNode.getTotal();
		    	  
				      String longitude_x=houseNode.getLongitude_x();
				      String latitude_y=houseNode.getLatitude_y();
				      String  rent_listing  =houseNode.getRent_listing();
		    	

		    	  
		    	  
		    	  // An empty thumbnail URL shows the local house icon. Any other value is loaded
		    	  // by Picasso, with that icon as placeholder and error image.
		    	  if(imageUrl!=null && imageUrl.equals("")){
		    		  
		    		  Picasso.with(mContext).load(R.mipmap.houseicon).into(holder.ivHousePic);
		    	  }else{
		    		  
		    		  Picasso.with(mContext).load(imageUrl).placeholder(R.mipmap.houseicon).error(R.mipmap.houseicon).into(holder.ivHousePic);
		    	  }
		    	  
			    	  switch (this.type) {
					case 10001://二手房

						 // A house in estate "X" with room_num "3", hall_num "2" and
						 // structure_area "89" shows "X3居", "3室2厅" and "89㎡".
						 holder.tvHosueAreaNameAndAssert.setText(domain_name+room_num+"居");
						 holder.tvHouseType.setText(room_num+"室"+hall_num+"厅");
						 holder.tvHouseArea.setText(structure_area+"㎡");
						 holder.tvHouseOrientation.setText(house_driect);
						 holder.tvHouseStyle.setText(floor_type);
						 // An empty address or title shows "暂无" instead of a blank line.
						 if(AbStrUtil.isEmpty(domain_address)){
							 domain_address="暂无";
						 }
						 holder.tvHouseAddress.setText(domain_address);
						 holder.tvHousePrice.setText(sale_total);
						 if(AbStrUtil.isEmpty(des)){
							 des="暂无";
						 }
						 holder.tvHouseAdvantage.setText(des); 
						 
						
						break;

					case 10003://出租
						
						 // Rental rows show only the estate name, without the room count.
						 holder.tvHosueAreaNameAndAssert.setText(domain_name);
						 holder.tvHouseType.setText(room_num+"室"+hall_num+"厅");
						 holder.tvHouseArea.setText(structure_area+"㎡");
						 holder.tvHouseOrientation.setText(house_driect);
						 
						 
						 try {
								 

							 
						    	  // Both values default to "", so with no saved position no
						    	  // distance is shown.
						    	  String mLatitude =mAbActivity.abSharedPreferences.getString(FNConfig.KEY_MAP_LATITUDE, "");//lat
					    	  String mLongitude =mAbActivity.abSharedPreferences.getString(FNConfig.KEY_MAP_LONGITUDE, "");//lng

								// A coordinate that is not a number throws NumberFormatException,
								// which is caught below. The distance text is then cleared for
								// this row.
								double mLat1 = Double.valueOf(mLatitude);//当前位置的纬度
								double mLon1 = Double.valueOf(mLongitude);//当前位置的经度
								// Double.valueOf(null) would throw NullPointerException, which
								// this catch does not handle. A missing house coordinate is
								// therefore turned into a NumberFormatException, so it takes the
								// same path as an unparsable one.
								if (latitude_y == null || longitude_x == null) {
									throw new NumberFormatException("missing coordinate");
								}
								double mLat2 = Double.valueOf(latitude_y);//房源的纬度
								double mLon2 = Double.valueOf(longitude_x);//房源的经度

								LatLng arg0=new LatLng(mLat2,mLon2);//房源的坐标
								 LatLng arg1=new LatLng(mLat1,mLon1);//当前位置的坐标
						
						         // The distance is in metres, and dividing by 1000 gives
						         // kilometres. The pattern "0.##" keeps at most two decimals and
						         // drops trailing zeros: 1537.8 m shows "距您1.54km", and 2000 m
						         // shows "距您2km".
						         double distance = DistanceUtil.getDistance(arg0, arg1);//计算出两点之间的距离
						         Log.e("wop", "距离 distance = "+distance);
						         DecimalFormat df = new DecimalFormat("0.##");
					            String st = df .format(distance/1000);
					         
									holder.tvHouseDistance.setText("距您"+st+"km");
								} catch (NumberFormatException e) {
									Log.e("wop", "distance not computed", e);
									// The row may be recycled and would otherwise still show the
									// previous house's distance.
									holder.tvHouseDistance.setText("");
								}
						 
						 holder.tvHouseAddress.setText(domain_address);
						 holder.tvHouseRentPrice.setText(rent_listing);
						 
						 
						break;
					case 10002://已成交
						
						// Reads the house's getters again instead of the locals. The floor line
						// reads "<floor position>/<floor_count>层", so a total of "18" ends in
						// "/18层".
						holder.estateOrderItemTvDistract.setText(houseNode.getDomain_name()+houseNode.getRoom_num()+"室"+houseNode.getHall_num()+"厅");
						holder.estateOrderItemTvEastateType.setText(houseNode.getHouse_driect());
						holder.estateOrderItemTvPrice.setText(houseNode.getContract_price());
						holder.estateOrderItemTvTime.setText(houseNode.getContract_date());
						holder.estateOrderItemTvHouseFloor.setText(floor_type+"/"+floor_count+"层");
						
						break;
					// Any other type sets no text on the row.
					default:
						break;
					}
		    	  
		     }
		
		return convertView;
		
	}
	/**
	 * One holder serves all three layouts. Each inflate branch fills only the fields its layout
	 * has and leaves the rest null, so binding must match the branch that created the row.
	 */
	static class ViewHolder {
		ImageView ivHousePic;
		TextView tvHosueAreaNameAndAssert;
		TextView tvHouseType;
		TextView tvHouseArea;
		TextView tvHouseOrientation;
		TextView tvHouseAddress;
		TextView tvHousePrice;
		
		 TextView tvHouseDistance;//租房距离,
		
		 TextView tvHouseStyle;//房子楼层位置
		 
		 TextView tvHouseAdvantage;
         
		    TextView tvHouseRentPrice;//租房价格
		    
		    TextView estateOrderItemTvDistract;
		    TextView estateOrderItemTvHouseFloor;
		    TextView estateOrderItemTvEastateType;
		    TextView estateOrderItemTvTime;
		    TextView estateOrderItemTvPrice;
		
	
		
	}
	 
}
