/*
 * Adapts a list of conversation nodes to list rows, reusing each row's views through ViewHolder.
 * getView picks the row's look by message type: 0 is a chat, 1 is listing news and 2 is estate
 * news. For a chat, getView looks up the agent's name and avatar in the local database. If nothing
 * is stored, JingJiRenDetailFindData posts an asynchronous form request. The reply goes to
 * UiThreadLoadJingJiRenDetailDataToView on the main thread, which stores the first record,
 * refreshes the list so the row finds it cached, and sets the avatar only if the row still waits
 * for that name.
 */
package com.telrevex.housenice.activity.fragment.home.message.adapter;

import ab.activity.AbActivity;
import ab.db.AbFangNiceDBOperation;
import ab.net.JSONUtils;
import ab.net.NetworkManager;
import ab.net.OkHttpUtil;
import ab.net.model.JingJiRenDetail;
import ab.net.model.ManagerInfoByJobNo;
import ab.net.model.MessageNode;
import ab.net.response.JingJiRenDetailFindDataRes;
import ab.util.AbStrUtil;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.easemob.applib.controller.HXSDKHelper;
import com.easemob.utils.UserUtils;
import com.google.gson.reflect.TypeToken;
import com.telrevex.housenice.DemoHXSDKHelper;
import com.telrevex.housenice.R;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.ArrayList;

public class MessageListAdapter extends BaseAdapter {

	private static final String TAG = "MessageListAdapter";

	private Context mContext;
	private LayoutInflater inflater;
	/**
	 * Null until setListData runs; getCount then reports 0 and getItem returns null.
	 */
	private ArrayList<MessageNode> conversationList;

	/**
	 * Read for each chat row to find cached agent info, and written when a network lookup returns
	 * a record.
	 */
	private AbFangNiceDBOperation mAbFangNiceDBOperation = null;
	/**
	 * Wraps the context to give network checks, toasts, logging and request building.
	 */
	private AbActivity mAbActivity = null;

	static class ViewHolder {
		/** 消息图标 */
		 @InjectView(R.id.avatar) 
		 ImageView avatar;
		
		 /** 消息未读数 */
		 @InjectView(R.id.unread_msg_number)
		 TextView unreadMsgNumber;
		
		 /** 消息标题 */
		 @InjectView(R.id.name) 
		 TextView name;
		
		 /** 消息内容*/
		 @InjectView(R.id.message)
		 TextView message;
		 
		 /** 消息时间 */
		 @InjectView(R.id.time)
		 TextView time;
		 
		 /** 消息状态图标 */
		 @InjectView(R.id.msg_state)
		 ImageView msgState;

		 /** AllListItem布局*/
		 @InjectView(R.id.list_item_layout)
		 LinearLayout listItemLayout;

		ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}

	public MessageListAdapter(Context context) {
		this.mContext = context;
		this.mAbFangNiceDBOperation = new AbFangNiceDBOperation();
		this.inflater = LayoutInflater.from(context);
		this.mAbActivity = new AbActivity(mContext);
	}

	/**
	 * A null argument becomes an empty list, so getCount returns 0. The list is kept by reference
	 * and no refresh is triggered here.
	 */
	public void setListData(ArrayList<MessageNode> objects) {
		this.conversationList = objects == null ? new ArrayList<MessageNode>()
				: objects;
	}

	@Override
	public int getCount() {
		return conversationList != null ? conversationList.size() : 0;
	}

	@Override
	public MessageNode getItem(int position) {
		return conversationList == null ? null : conversationList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position is the id, so ids change whenever rows are inserted or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.message_activity_list_item,
					null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Alternates row backgrounds by position: rows 0 and 2 get mm_listitem, and row 1 gets the
		// grey one.
		if (position % 2 == 0) {
			holder.listItemLayout.setBackgroundResource(R.drawable.mm_listitem);
		} else {
			holder.listItemLayout.setBackgroundResource(R.drawable.mm_listitem_grey);
		}

		MessageNode mMessageNode = getItem(position);
		if (mMessageNode != null) {
			/* 消息图标 */
			mMessageNode.getMessageIcon();
			/* 消息类型 ：0，单聊 ；1，房源动态；2，小区动态 */
			int MessageType = mMessageNode.getMessageType();
			/* 消息标题：昵称，群名称 */
			String MessageName = mMessageNode.getMessageName();
			/* 最后一条内容：类型为文字，为文字；类型为图片，为 【图像】 ; */
			String MessagelastContext = mMessageNode.getMessagelastContext();
			mMessageNode.getMessagelastType();
			/* 最后消息的时间 */
			String MessageTime = mMessageNode.getMessageTime();
			/* 消息状态：true，发送失败，显示感叹号图片 || false，成功不显示 */
			boolean MessageState = mMessageNode.isMessageState();
			/* 消息未读数 */
			int UnreadMsgCount = mMessageNode.getUnreadMsgCount();

			ManagerInfoByJobNo managerInfoByJobNo = null;
			// An empty name skips the database lookup, so the row is handled as uncached.
			if (!AbStrUtil.isEmpty(MessageName)) {
				managerInfoByJobNo = mAbFangNiceDBOperation
						.selectManagerInfo(mContext, MessageName);
			}

			// The tag records which name this avatar is waiting for, and it is reset on every
			// bind. If a view that waited for "A" is reused for a type-1 row, its tag becomes
			// null, so a late reply for "A" no longer matches and leaves the icon alone.
			holder.avatar.setTag(R.id.avatar, MessageType == 0 && managerInfoByJobNo == null ? MessageName : null);
			if (MessageType == 0) {
				if (managerInfoByJobNo == null) {
					/** 网络获取经纪人信息*/
					try {
						// Until a record for this name is stored, each redraw of the row sends
						// another request. After a successful reply, the refresh finds the cached
						// record and takes the else branch.
						JingJiRenDetailFindData(MessageName,holder.avatar);
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					/* 用户头像 */
					UserUtils.setUserAvatar(mContext, managerInfoByJobNo.getUsername(),holder.avatar);
				}
				
				// 获取机器人列表
				((DemoHXSDKHelper) HXSDKHelper.getInstance()).getRobotList();

				// Falls back to the raw message name while no cached nickname exists.
				String nick = managerInfoByJobNo != null ? managerInfoByJobNo.getNickname() : MessageName;
				holder.name.setText(nick);

				if (!MessagelastContext.equals("")) {
					/* 最后一条内容：类型为文字，为文字；类型为图片，为 【图像】 ; */
					holder.message.setText(MessagelastContext);
					/* 最后消息的时间 */
					holder.time.setText(MessageTime);

					/* 消息状态：true，发送失败，显示感叹号图片 || false，成功不显示 */
					if (MessageState) {
						holder.msgState.setVisibility(View.VISIBLE);
					} else {
						holder.msgState.setVisibility(View.GONE);
					}
				} else {
					// Clears text, time and the state icon explicitly so a reused row does not
					// keep a previous conversation's values.
					holder.message.setText("");
					holder.time.setText("");
					holder.msgState.setVisibility(View.GONE);
				}

				/* 消息未读数 */
				if (UnreadMsgCount > 0) {
					holder.unreadMsgNumber.setText(String.valueOf(UnreadMsgCount));
					holder.unreadMsgNumber.setVisibility(View.VISIBLE);
				} else {
					// INVISIBLE keeps the badge's space in the layout, unlike the GONE used for
					// the state icon.
					holder.unreadMsgNumber.setVisibility(View.INVISIBLE);
				}
			} else if (MessageType == 1) {
				holder.avatar.setImageResource(R.mipmap.message_rent_house);
				holder.name.setText("房源动态");

				/* 最后一条内容：类型为文字，为文字；类型为图片，为 【图像】 ; */
				holder.message.setText("查看房源是否有新动态！");
				/* 最后消息的时间 */
				holder.time.setText(MessageTime);

				/* 消息状态：true，发送失败，显示感叹号图片 || false，成功不显示 */
				if (MessageState) {
					holder.msgState.setVisibility(View.VISIBLE);
				} else {
					holder.msgState.setVisibility(View.GONE);
				}

				/* 消息未读数 */
				if (UnreadMsgCount > 0) {
					holder.unreadMsgNumber.setText(String.valueOf(UnreadMsgCount));
					holder.unreadMsgNumber.setVisibility(View.VISIBLE);
				} else {
					holder.unreadMsgNumber.setVisibility(View.INVISIBLE);
				}
			} else if (MessageType == 2) {
				holder.avatar.setImageResource(R.mipmap.message_estate);
				holder.name.setText("小区动态");

				/* 最后一条内容：类型为文字，为文字；类型为图片，为 【图像】 ; */
				holder.message.setText("查看小区是否有新动态！");
				/* 最后消息的时间 */
				holder.time.setText(MessageTime);

				/* 消息状态：true，发送失败，显示感叹号图片 || false，成功不显示 */
				if (MessageState) {
					holder.msgState.setVisibility(View.VISIBLE);
				} else {
					holder.msgState.setVisibility(View.GONE);
				}

				/* 消息未读数 */
				if (UnreadMsgCount > 0) {
					holder.unreadMsgNumber.setText(String.valueOf(UnreadMsgCount));
					holder.unreadMsgNumber.setVisibility(View.VISIBLE);
				} else {
					holder.unreadMsgNumber.setVisibility(View.INVISIBLE);
				}
			}
		}
		return convertView;
	}

	/**
	 * 经纪人简介 查看
	 */
	private void JingJiRenDetailFindData(final String id,final ImageView ivImage) throws Exception {
		// With no network, only a toast is shown; no request is sent and the avatar keeps its
		// current image.
		if (!mAbActivity.mNetword.isNetworkConnected()) {
			mAbActivity.showToast(mContext,
					mContext.getResources().getString(R.string.noNetworks));
		} else {
			mAbActivity.LogI("2013.经纪人简介 上传");

			RequestBody formBody = new FormEncodingBuilder()
					.add("id", id.toUpperCase())
					.build();
			// The id is uppercased for the request, but the original id is passed on for the tag
			// comparison.
			Request request = mAbActivity.changeRequest(
					NetworkManager.Uri_JingJiRenDetail_findData, formBody);
			// OkHttp calls these methods off the main thread, so view and list changes go through
			// UiThreadLoadJingJiRenDetailDataToView.
			OkHttpUtil.enqueue(request, new Callback() {
				@Override
				public void onFailure(final Request request,final IOException e) {
					mAbActivity.LogI("2013.经纪人简介 失败  =  " + e);
					mAbActivity.showToastFailure(mContext,e.toString());
				}

				@Override
				public void onResponse(final Response response) throws IOException {
					try {
						String json = response.body().string();
						json = AbStrUtil.decodeUnicode(json);

						// Rewrites an empty-string result into an empty array so it parses as a
						// list. For example, {"status":0,"result":""} becomes
						// {"status":0,"result":[]}.
						String strJson = json.replace("\"result\":\"\"","\"result\":[]");
						mAbActivity.LogI("2013.经纪人简介 成功  =  "+ strJson);

						if (strJson.equals("")) {
							mAbActivity.showToast(mContext, mContext.getResources().getString(R.string.netException));
							UiThreadLoadJingJiRenDetailDataToView(null,ivImage,id);
						} else {
							JingJiRenDetailFindDataRes mJingJiRenDetailFindDataRes = JSONUtils
									.fromJson(strJson,new TypeToken<JingJiRenDetailFindDataRes>() {});
							if (mJingJiRenDetailFindDataRes == null) {
								UiThreadLoadJingJiRenDetailDataToView(null,ivImage,id);
							} else {
								int status = mJingJiRenDetailFindDataRes.getStatus();
								mJingJiRenDetailFindDataRes.getMsg();
								// 0：成功
								if (status == 0) {
									// A status-0 reply whose result is null calls nothing, so the
									// avatar is not set.
									if (mJingJiRenDetailFindDataRes.getResult() != null) {
										ArrayList<JingJiRenDetail> mJingJiRenDetail = mJingJiRenDetailFindDataRes
												.getResult();
										UiThreadLoadJingJiRenDetailDataToView(mJingJiRenDetail,ivImage,id);
									}
								} else {
									UiThreadLoadJingJiRenDetailDataToView(null,ivImage,id);
								}
							}
						}
					} catch (IOException e) {
						e.printStackTrace();
					} catch (Resources.NotFoundException e) {
						e.printStackTrace();
					} catch (IllegalArgumentException e) {
						e.printStackTrace();
					}
				}
			});
		}
	}

	/**
	 * 更新UI内容
	 */
	private void UiThreadLoadJingJiRenDetailDataToView(final ArrayList<JingJiRenDetail> mJingJiRenDetail,final ImageView ivImage,final String username) {
		// The handler is bound to the main looper, so the empty message sent below runs
		// handleMessage on the UI thread, where the database insert and notifyDataSetChanged
		// happen.
		Handler handler = new Handler(mContext.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				try {
					if ((mJingJiRenDetail != null) && (mJingJiRenDetail.size() > 0)) {
						// Only the first record is used; any others in the reply are ignored.
						JingJiRenDetail jingJiRenDetail = mJingJiRenDetail.get(0);
						
						ManagerInfoByJobNo managerInfoByJobNo = new ManagerInfoByJobNo();
						managerInfoByJobNo.setUsername(jingJiRenDetail.getUsername());
						managerInfoByJobNo.setNickname(jingJiRenDetail.getNickname());
						managerInfoByJobNo.setImage(jingJiRenDetail.getImage());
						
						mAbFangNiceDBOperation.insertManagerInfoByJobNo(mContext,managerInfoByJobNo);
						notifyDataSetChanged();
					}
					// 个人头像
					if (username.equals(ivImage.getTag(R.id.avatar))) {
						UserUtils.setUserAvatar(mContext, username, ivImage);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
		handler.sendEmptyMessage(0);
	}
}
