/*
 * Lists viewing appointments, one row per HouseInfoGetReserve, showing the client's nickname and
 * appointment time with call, message and SMS buttons. setListData stores the list and turns null
 * into an empty list. getView inflates or recycles a row, fills it when the entry is not null, and
 * sets all three listeners on every call. The contact actions go through one AbActivity created in
 * the constructor.
 */
package com.telrevex.housenice.activity.fragment.home.secondhandhouse.adapter;

import ab.activity.AbActivity;
import ab.net.model.HouseInfoGetReserve;
import ab.net.model.ManagerInfoByJobNo;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.telrevex.housenice.R;

import java.util.ArrayList;

public class LookRecordsListAdapter extends BaseAdapter
{
	private LayoutInflater inflater;
	private ArrayList<HouseInfoGetReserve> mHouseInfoGetReserves = null;
	private Context mContext = null;

	// 打电话、发短信、发消息 所需要的参数
	private String phoneNo = "";
	/**
	 * Helper for sendCall, sendMsg and sendSMS, built once on the adapter's context.
	 */
	private AbActivity mAbActivity = null;
	private Uri uri = null;

	public LookRecordsListAdapter(Context context)
	{
		this.inflater = LayoutInflater.from(context);
		this.mContext = context;
		this.mAbActivity = new AbActivity(mContext);
	}

	public void setListData(ArrayList<HouseInfoGetReserve> mHouseInfoGetReserves)
	{
		// null becomes an empty list, so after any call getCount is a real size and getView never
		// reads a null list.
		this.mHouseInfoGetReserves = mHouseInfoGetReserves == null ? new ArrayList<HouseInfoGetReserve>() : mHouseInfoGetReserves;
	}

	@Override
	public int getCount()
	{
		return mHouseInfoGetReserves != null ? mHouseInfoGetReserves.size() : 0;
	}

	@Override
	public HouseInfoGetReserve getItem(int position)
	{
		// Returns null for a missing or empty list. A position past the end of a non-empty list
		// still throws from get.
		return mHouseInfoGetReserves != null && mHouseInfoGetReserves.size() > 0 ? mHouseInfoGetReserves.get(position) : null;
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ViewHolder holder;
		if (convertView == null)
		{
			convertView = inflater.inflate(R.layout.home_secondhouse_lookrecords_item, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else
		{
			holder = (ViewHolder) convertView.getTag();
		}

		// The list is read without a null check; this relies on getCount returning 0 before
		// setListData, so getView is not reached.
		HouseInfoGetReserve mHouseInfoGetReserve = mHouseInfoGetReserves.get(position);
		if (mHouseInfoGetReserve != null)
		{
			holder.tvFollowClient.setText(mHouseInfoGetReserve.getNickname());
			holder.tvLookDate.setText(mHouseInfoGetReserve.getAppoint_time());
			// phoneNo is shared by all rows and holds the last number bound. A null entry does not
			// update it, so the row copy below falls back to an empty string.
			phoneNo = mHouseInfoGetReserve.getPhonenum();
		}
		// number of this row, so each row's buttons reach its own client
		final String rowPhoneNo = mHouseInfoGetReserve != null ? phoneNo : "";

		// Listeners are replaced on every getView, so a recycled row's buttons act for the entry
		// now shown, not the one it showed before.
		holder.imgBtnCall.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				mAbActivity.sendCall(mContext, rowPhoneNo);
			}
		});

		holder.imgBtnMessage.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				ManagerInfoByJobNo managerInfoByJobNo = new ManagerInfoByJobNo();
				mAbActivity.sendMsg(mContext, managerInfoByJobNo);
			}
		});

		holder.imgBtnSMS.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				mAbActivity.sendSMS(mContext, rowPhoneNo);
			}
		});

		return convertView;
	}

	/******************************************* ViewHolder **************************************************/
	static class ViewHolder
	{
		@InjectView(R.id.tvLookDate)
		TextView tvLookDate;
		@InjectView(R.id.tvFollowClient)
		TextView tvFollowClient;
		@InjectView(R.id.imgBtnMessage)
		ImageView imgBtnMessage;
		@InjectView(R.id.imgBtnCall)
		ImageView imgBtnCall;
		@InjectView(R.id.imgBtnSMS)
		ImageView imgBtnSMS;

		/**
		 * Binds the five annotated fields from the row view once, when the row is first inflated.
		 */
		ViewHolder(View view)
		{
			ButterKnife.inject(this, view);
		}
	}
}
