/*
 * Shows comments on a second-hand house, one row per Comment, with the manager's photo, name,
 * viewing count, review title, time and text, plus buttons to message, call or text that manager.
 * setListData swaps in the list reference without calling notifyDataSetChanged. getCount and
 * getItem read that list. getView inflates or recycles a row, gets its ViewHolder and fills it
 * from the Comment at that position. The three contact actions go through one AbActivity built in
 * the constructor, and tapping the photo opens ManagerCardActivity.
 */
package com.telrevex.housenice.activity.fragment.home.secondhandhouse.adapter;

import ab.activity.AbActivity;
import ab.net.model.Comment;
import ab.net.model.ManagerInfoByJobNo;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.telrevex.housenice.R;
import com.telrevex.housenice.activity.fragment.home.manager.ManagerCardActivity;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * 点评适配器
 * 
 */
public class HouseEvaluateListAdapter extends BaseAdapter
{
	/**
	 * Built once from the constructor's context and reused for every new row.
	 */
	private LayoutInflater inflater;
	/**
	 * Stays null until setListData is called. The list is kept by reference, so later changes to
	 * it show up on the next redraw.
	 */
	private ArrayList<Comment> mCommentData = null;
	private Context mContext = null;
	// 打电话、发短信、发消息 所需要的参数
	private String phonenum = "";
	/**
	 * callnum feeds the call button and phonenum the SMS button. getView overwrites both for every
	 * row it binds, so the listeners read the per-row copies made there, never these fields.
	 */
	private String callnum = "";
	private String huanxin = "";
	/**
	 * Used only as the helper behind sendMsg, sendCall and sendSMS, with the adapter's context
	 * passed again on each call.
	 */
	private AbActivity mAbActivity = null;

	public HouseEvaluateListAdapter(Context context)
	{
		this.inflater = LayoutInflater.from(context);
		this.mContext = context;
		this.mAbActivity = new AbActivity(mContext);
	}

	public void setListData(ArrayList<Comment> mCommentData)
	{
		this.mCommentData = mCommentData;
	}

	@Override
	public int getCount()
	{
		// Reports 0 rows while no list is set, so the list view asks for no rows before
		// setListData.
		return mCommentData != null ? mCommentData.size() : 0;
	}

	@Override
	public Object getItem(int position)
	{
		// Returns null without a list. Otherwise get(position) throws for a position outside the
		// list.
		return mCommentData == null ? null : mCommentData.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		// The id is simply the position, so ids shift whenever items are inserted or removed.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent)
	{
		ViewHolder holder;
		// A new row is inflated and its holder stored as the view's tag. A recycled row returns
		// that same holder from the tag, so the views are looked up once per inflated row.
		if (convertView == null)
		{
			convertView = inflater.inflate(R.layout.home_secondhandhouse_evaluate_item, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else
		{
			holder = (ViewHolder) convertView.getTag();
		}

		// A null entry skips all binding, so a recycled row keeps the texts and listeners of the
		// row it last showed.
		final Comment mComment = mCommentData.get(position);
		if (mComment != null)
		{
			final String image = mComment.getImage();
			// An empty URL shows the default photo directly. Any other URL is loaded by Picasso,
			// with the default photo as placeholder while loading and as fallback on error.
			// Setting the photo in both branches also replaces whatever a recycled row was
			// showing.
			if (image.equals(""))
			{
				holder.activityHouseEvaluateItemIvManagerPhoto.setImageResource(R.mipmap.manager_default_photo);
			} else
			{
				Picasso.with(mContext)
						.load(image)
						.placeholder(R.mipmap.manager_default_photo)
						.error(R.mipmap.manager_default_photo)
						.into(holder.activityHouseEvaluateItemIvManagerPhoto);
			}

			String house_comment_title = mComment.getHouse_comment_title();
			String house_comment = mComment.getHouse_comment();
			String house_comment_time = mComment.getHouse_comment_time();
			// These final copies exist for the message listener, which builds its
			// ManagerInfoByJobNo from them when clicked.
			final String nickname = mComment.getNickname();
			final String uid = mComment.getUsername();
			final String reser = mComment.getReser();
			phonenum = mComment.getPhonenum();
			callnum = mComment.getCallnum();
			// numbers of this row, so each row's buttons reach its own manager
			final String rowPhonenum = phonenum;
			final String rowCallnum = callnum;

			holder.activityHouseEvaluateItemTvManagerName.setText(nickname);
			// reser is inserted as given: a value of "3" produces "带看 3 次".
			holder.activityHouseEvaluateItemTvFollowUpCount.setText("带看 " + reser + " 次");
			holder.tvAgentRoomReviewTitle.setText(house_comment_title);
			holder.tvAgentRoomReviewTime.setText(house_comment_time);
			// Empty paragraphs are removed whole first, then every remaining <p...> opening tag
			// and </p> closing tag is dropped while its text stays. The lazy .*? stops at the
			// first >. For example, "<p class=\"a\">Nice</p><p><br/></p>" becomes "Nice". In the
			// reverse order, the empty paragraph would leave a stray <br/> and render as an extra
			// line break.
			house_comment = house_comment.replaceAll("<p><br/></p>", "").replaceAll("\\<p.*?>|</p>", "");
			// Html.fromHtml turns the remaining markup, such as inline tags or line breaks inside
			// paragraphs, into styled text.
			holder.tvhouseEvaluate.setText(Html.fromHtml(house_comment));

			holder.houseEvaluateItemTvSendMessage.setOnClickListener(new View.OnClickListener()
			{

				@Override
				public void onClick(View v)
				{
					// Only nickname, image and username are set; username carries the Comment's
					// getUsername value.
					ManagerInfoByJobNo managerInfoByJobNo = new ManagerInfoByJobNo();
					managerInfoByJobNo.setNickname(nickname);
					managerInfoByJobNo.setImage(image);
					managerInfoByJobNo.setUsername(uid);
					mAbActivity.sendMsg(mContext, managerInfoByJobNo);
				}
			});

			holder.houseEvaluateItemTvCall.setOnClickListener(new View.OnClickListener()
			{

				@Override
				public void onClick(View v)
				{
					mAbActivity.sendCall(mContext, rowCallnum);
				}
			});

			holder.houseEvaluateItemTvSendSMS.setOnClickListener(new View.OnClickListener()
			{

				@Override
				public void onClick(View v)
				{
					mAbActivity.sendSMS(mContext, rowPhonenum);
				}
			});

			holder.activityHouseEvaluateItemIvManagerPhoto.setOnClickListener(new View.OnClickListener()
			{

				@Override
				public void onClick(View v)
				{
					// getUid is read from the captured Comment at click time and passed as the
					// "uid" extra. Messaging uses getUsername instead.
					Intent intent = new Intent(mContext, ManagerCardActivity.class);
					intent.putExtra("uid", mComment.getUid());
					mContext.startActivity(intent);
				}
			});
		}

		return convertView;
	}

	/**
	 * Holds one row's views. Both adapter rows and recycled rows reach it through the row view's
	 * tag.
	 */
	static class ViewHolder
	{
		@InjectView(R.id.activity_house_evaluate_item_ivManagerPhoto)
		ImageView activityHouseEvaluateItemIvManagerPhoto;
		@InjectView(R.id.activity_house_evaluate_item_tvManagerName)
		TextView activityHouseEvaluateItemTvManagerName;
		@InjectView(R.id.activity_house_evaluate_item_tvFollowUpCount)
		TextView activityHouseEvaluateItemTvFollowUpCount;
		@InjectView(R.id.house_evaluate_item_tvSendMessage)
		TextView houseEvaluateItemTvSendMessage;
		@InjectView(R.id.house_evaluate_item_tvCall)
		TextView houseEvaluateItemTvCall;
		@InjectView(R.id.house_evaluate_item_tvSendSMS)
		TextView houseEvaluateItemTvSendSMS;
		@InjectView(R.id.tvhouse_evaluate)
		TextView tvhouseEvaluate;// 点评
		@InjectView(R.id.tvAgentRoomReviewTitle)
		TextView tvAgentRoomReviewTitle;
		@InjectView(R.id.tvAgentRoomReviewTime)
		TextView tvAgentRoomReviewTime;

		ViewHolder(View view)
		{
			// Fills every @InjectView field from the row view. A missing id throws here, when the
			// row is first inflated.
			ButterKnife.inject(this, view);
		}
	}
}
