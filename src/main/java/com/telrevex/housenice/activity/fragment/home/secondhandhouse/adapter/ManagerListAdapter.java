/*
 * Builds list rows for House records that each describe a manager: photo, nickname and a follow-up
 * count line, plus buttons to call, send an SMS, start a chat message or open the manager's card.
 * setListDate supplies the records and a house type, and getView reads both when filling rows and
 * wiring click handlers. Rows are recycled through a ViewHolder kept in the view tag. Each handler
 * captures the record's values at bind time, so a click acts on the record the row currently
 * shows. Calls, SMS and messages all go through one AbActivity helper created in the constructor.
 */
package com.telrevex.housenice.activity.fragment.home.secondhandhouse.adapter;

import ab.activity.AbActivity;
import ab.net.model.House;
import ab.net.model.ManagerInfoByJobNo;

import android.content.Context;
import android.content.Intent;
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

public class ManagerListAdapter extends BaseAdapter {

    private LayoutInflater inflater;

    private ArrayList<House> mHouses = null;

    /**
     * Helper built from the adapter's context; its sendCall, sendSMS and sendMsg back the three
     * action buttons.
     */
    private AbActivity mAbActivity;

    private Context mContext;

    /**
     * Stays "" until setListDate. It is written onto a House only when that row's message button
     * is clicked.
     */
    private String type = "";

    static class ViewHolder {
        @InjectView(R.id.ivManagerPhoto)
        ImageView ivManagerPhoto;
        @InjectView(R.id.tvManagerName)
        TextView tvManagerName;
        @InjectView(R.id.activity_house_secondhandhouse_item_tvFollowUpCount)
        TextView activityHouseEvaluateItemTvFollowUpCount;
        @InjectView(R.id.imgBtnSendMessage)
        ImageView imgBtnSendMessage;
        @InjectView(R.id.imgBtnCall)
        ImageView imgBtnCall;
        @InjectView(R.id.imgBtnSendSMS)
        ImageView imgBtnSendSMS;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    public ManagerListAdapter(Context context) {
        mContext=context;
        this.inflater = LayoutInflater.from(mContext);
        mAbActivity = new AbActivity(mContext);
    }

    @Override
    public int getCount() {
        // Zero until setListDate supplies a non-null list, so no rows are requested before then.
        return mHouses != null ? mHouses.size() : 0;
    }

    @Override
    public House getItem(int position) {
        return mHouses != null ? mHouses.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // Row ids are plain positions, so they change meaning whenever the list is replaced.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup paramViewGroup) {
        ViewHolder vh;
        // A row is inflated only when no recycled view is passed in. The holder goes into the tag
        // so later calls reuse its bound widgets instead of looking them up again.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.home_secondhandhouse_managerlist_dialog_item, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        // A null entry skips all binding, so a recycled row keeps the previous record's content
        // and listeners.
        final House mHouse = mHouses.get(position);
        if (mHouse != null) {
            final String nickname = mHouse.getNickname();
            final String image = mHouse.getImage();
            final String uid=mHouse.getUid();
            final String resever = mHouse.getResever();
            final String callnum=mHouse.getCallnum();
            final String phonenum=mHouse.getPhonenum();
            final String username=mHouse.getUsername();
            // A missing or empty image and this one avatar path both load the local default photo.
            // Any other value is loaded as a URL, with the default shown while loading and on
            // failure.
            if(image==null || image.equals("")){
                Picasso.with(mContext).load(R.mipmap.manager_default_photo).into(vh.ivManagerPhoto);
            }else if (image.equals("admin/images/avatar/nonepic.jpg")){
                Picasso.with(mContext).load(R.mipmap.manager_default_photo).into(vh.ivManagerPhoto);
            }else{
                Picasso.with(mContext).load(image)
                        .placeholder(R.mipmap.manager_default_photo)
                        .error(R.mipmap.manager_default_photo)
                        .into(vh.ivManagerPhoto);
            }
            vh.tvManagerName.setText(nickname);
            // resever is concatenated as is, so a null value appears as the text "null".
            vh.activityHouseEvaluateItemTvFollowUpCount.setText("带看 " + resever + " 次");

            // Listeners are replaced on every bind, so a recycled row reacts only for the record
            // it currently shows.
            vh.imgBtnCall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mAbActivity.sendCall(mContext, callnum);
                }

            });

            vh.imgBtnSendMessage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The message payload carries the manager's username, image and nickname plus
                    // the House itself. The adapter's current type is written into that House
                    // first, and the change stays on the shared House object.
                    ManagerInfoByJobNo managerInfoByJobNo=new ManagerInfoByJobNo();
                    managerInfoByJobNo.setUsername(username);
                    managerInfoByJobNo.setImage(image);
                    managerInfoByJobNo.setNickname(nickname);
                    mHouse.setHouse_type(type);
                    managerInfoByJobNo.setHouse(mHouse);
                    mAbActivity.sendMsg(mContext,managerInfoByJobNo);
                }
            });

            vh.imgBtnSendSMS.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mAbActivity.sendSMS(mContext, phonenum);
                }
            });

            vh.ivManagerPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The card screen receives only the uid extra to identify the manager.
                    Intent intent=new Intent(mContext,ManagerCardActivity.class);
                    intent.putExtra("uid",uid);
                    mContext.startActivity(intent);
                }
            });
        }

        return convertView;
    }


    /**
     * Does not call notifyDataSetChanged, so the list view redraws only when the caller triggers a
     * refresh.
     */
    public void setListDate(ArrayList<House> houses, String type) {
        this.mHouses = houses;
        this.type = type;
    }
}
