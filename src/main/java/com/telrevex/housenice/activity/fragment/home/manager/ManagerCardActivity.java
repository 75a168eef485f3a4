/*
 * Shows one agent's card. onCreate reads the "uid" extra and posts it, upper-cased, to the detail
 * endpoint. The reply is parsed on OkHttp's background thread and handed to a main-thread Handler,
 * which fills in the name, position, outlet, counts and photo, or else shows the no-network or
 * no-data layout. Only a detail list with at least one entry triggers two more requests, keyed by
 * that entry's uid, for the latest viewing time and the latest deal date. The same first entry
 * sets phoneNo, callnum and managerInfoByJobNo, which the SMS, call and message buttons read.
 */
package com.telrevex.housenice.activity.fragment.home.manager;

import ab.activity.AbActivity;
import ab.activity.ActivityManager;
import ab.net.JSONUtils;
import ab.net.NetworkManager;
import ab.net.OkHttpUtil;
import ab.net.model.JingJiRenDetail;
import ab.net.model.JingJiRenDetailGetNewsAppoint;
import ab.net.model.JingJiRenDetailGetNewsDeal;
import ab.net.model.ManagerInfoByJobNo;
import ab.net.response.JingJiRenDetailFindDataRes;
import ab.net.response.JingJiRenDetailGetNewsAppointRes;
import ab.net.response.JingJiRenDetailGetNewsDealRes;
import ab.util.AbStrUtil;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.telrevex.housenice.R;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Its view fields are package-visible rather than private because the ViewInjector class in this
 * package assigns and clears them directly.
 */
public class ManagerCardActivity extends AppCompatActivity {

    private Context mContext;
    /**
     * Helper that supplies logging, toasts, the loading dialog, the network check, request
     * building and the SMS, call and message actions used throughout.
     */
    private AbActivity mAbActivity;

    @InjectView(R.id.text_view_toolbar_title)
    TextView mToolBarTextView;

    @InjectView(R.id.toolbar)
    Toolbar mToolbar;

    @InjectView(R.id.activity_manager_card_ivManagerPhoto)
    ImageView activityManagerCardIvManagerPhoto;

    @InjectView(R.id.activity_manager_card_tvManagerName)
    TextView activityManagerCardTvManagerName;

    @InjectView(R.id.activity_manager_card_tvManagerPosition)
    TextView activityManagerCardTvManagerPosition;

    @InjectView(R.id.activity_manager_card_tvManagerOutlet)
    TextView activityManagerCardTvManagerOutlet;

    @InjectView(R.id.activity_manager_card_imgBtnSendMsg)
    ImageButton activityManagerCardImgBtnSendMsg;

    @InjectView(R.id.activity_manager_card_imgBtnCall)
    ImageButton activityManagerCardImgBtnCall;

    @InjectView(R.id.activity_manager_card_imgSendMSM)
    ImageButton activityManagerCardImgSendMSM;

    @InjectView(R.id.activity_manager_card_tvFollowUp)
    TextView activityManagerCardTvFollowUp;

    @InjectView(R.id.activity_manager_card_tvBlockSale)
    TextView activityManagerCardTvBlockSale;

    @InjectView(R.id.activity_manager_card_tvBlockRent)
    TextView tvBlockRent;

    @InjectView(R.id.activity_manager_card_tvNewestFollowUp)
    TextView activityManagerCardTvNewestFollowUp;

    @InjectView(R.id.activity_manager_card_tvNewestDeal)
    TextView activityManagerCardTvNewestDeal;

    @InjectView(R.id.noData)
    LinearLayout noData;

    @InjectView(R.id.noNetWork)
    LinearLayout noNetWork;

    @InjectView(R.id.bgLoading)
    LinearLayout bgLoading;

    /**
     * Request key taken from the launching intent. It stays empty when there are no extras, and an
     * empty id means no detail request is sent.
     */
    private String id = "";

    /**
     * Number used by sendSMS. It stays empty until a detail entry has loaded.
     */
    private String phoneNo = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.inject below, or the required-view lookups
        // find nothing.
        setContentView(R.layout.me_manager_card);
        ActivityManager mam = ActivityManager.getInstance();
        // Registers this screen with the shared ActivityManager instance.
        mam.pushOneActivity(this);
        mContext = ManagerCardActivity.this;
        mAbActivity = new AbActivity(mContext);
        ButterKnife.inject(this);
        /*状态栏透明*/
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        // Must run after inject, since it dereferences mToolbar and mToolBarTextView.
        initToolbar();

        Intent intent = getIntent();
        if (intent == null) {
            mAbActivity.LogI("intent is null");
        } else {
            // Extras are checked before reading "uid"; without them id keeps its empty default.
            if (intent.getExtras() != null) {
                id = intent.getStringExtra("uid");
            }
            try {
                // The id is upper-cased before it is sent. Any exception from starting the request
                // is only printed, leaving the screen in its layout's initial state.
                if (!id.equals(""))
                    JingJiRenDetailFindData(id.toUpperCase());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Installs the toolbar as the action bar and hides the stock title, so only the custom centred
     * TextView shows the heading. The navigation icon closes the screen.
     */
    private void initToolbar() {
        setSupportActionBar(mToolbar);
        mToolBarTextView.setVisibility(View.VISIBLE);
        // The home button itself is disabled, but display-home-as-up stays on so the navigation
        // icon remains visible.
        getSupportActionBar().setHomeButtonEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mToolbar.setVisibility(View.VISIBLE);
        mToolBarTextView.setText("经济人名片");
        mToolbar.setNavigationIcon(R.mipmap.home_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Returning true lets the inflated menu be shown.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The id is read but not acted on, so every item falls through to the default handling.
        item.getItemId();


        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.activity_manager_card_imgBtnSendMsg)
    void sendMessage() {

        // managerInfoByJobNo is built only when a detail entry loads, so tapping before that, or
        // after an empty or failed load, does nothing.
        if (null != managerInfoByJobNo) {
            mAbActivity.sendMsg(mContext, managerInfoByJobNo);
        }
    }

    @OnClick(R.id.activity_manager_card_imgSendMSM)
    void sendSMS() {
        // No guard here: before a detail loads, phoneNo is still the empty string.
        mAbActivity.sendSMS(mContext, phoneNo);
    }


    /**
     * Dial number, separate from phoneNo. It is filled from the same detail entry.
     */
    private String callnum = "";

    @OnClick(R.id.activity_manager_card_imgBtnCall)
    void call() {

        mAbActivity.sendCall(mContext, callnum);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the menu key by returning true stops the default menu behaviour for this
        // screen.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }

    }

    /**
     * 2013.经纪人简介
     *
     * @param id
     */
    private void JingJiRenDetailFindData(String id) throws Exception {
        // Offline path: the loading dialog is closed and the loading cover fades out. The
        // no-network layout appears only when the fade ends.
        if (!mAbActivity.mNetword.isNetworkConnected()) {

            mAbActivity.stopLoadAlertDialog(mContext);
            AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);//参数1为开始的透明度；参数2为结束的透明度
            alphaAnimation.setDuration(500);//设置动画持续时间为500毫秒
            alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    noNetWork.setVisibility(View.VISIBLE);
                    bgLoading.setVisibility(View.GONE);
                }

                public void onAnimationRepeat(Animation animation) {
                }

            });
            // The fade runs for 500 ms, so there is a half-second gap before bgLoading is gone and
            // noNetWork is visible.
            bgLoading.startAnimation(alphaAnimation);
        } else {
            mAbActivity.LogI("2013.经纪人简介 上传");
            // The dialog opened here is closed at the start of both onFailure and onResponse.
            mAbActivity.startLoadAlertDialog(mContext, "", "努力加载中");
            RequestBody formBody = new FormEncodingBuilder().add("id", id).build();
            Request request = mAbActivity.changeRequest(NetworkManager.Uri_JingJiRenDetail_findData, formBody);


            // Callbacks arrive on OkHttp's worker thread, so every view change goes through
            // UiThreadLoadJingJiRenDetailDataToView rather than touching views here.
            OkHttpUtil.enqueue(request, new com.squareup.okhttp.Callback() {
                @Override
                public void onFailure(Request request, IOException e) {
                    mAbActivity.LogI("2013.经纪人简介 失败  =  " + e);
                    mAbActivity.showToastFailure(mContext, e.toString());
                    mAbActivity.stopLoadAlertDialog(mContext);
                    // Passing null makes the view loader show the no-network layout.
                    UiThreadLoadJingJiRenDetailDataToView(null);
                }

                @Override
                public void onResponse(Response response) throws IOException {
                    try {
                        mAbActivity.stopLoadAlertDialog(mContext);
                        // Unicode escapes are decoded first. Then an empty-string result becomes
                        // an empty array, so a reply of {"status":0,"result":""} becomes
                        // {"status":0,"result":[]} and parses as an empty list, which shows noData
                        // instead of failing.
                        String json = AbStrUtil.decodeUnicode(response.body().string()).replace("\"result\":\"\"", "\"result\":[]");
                        mAbActivity.LogI("2013.经纪人简介 成功  =  " + json);
                        // An empty body is treated the same as a failure: a toast, then the
                        // no-network layout.
                        if (json.equals("")) {
                            mAbActivity.showToast(mContext, mContext.getResources().getString(R.string.netException));
                            UiThreadLoadJingJiRenDetailDataToView(null);
                        } else {
                            JingJiRenDetailFindDataRes mJingJiRenDetailFindDataRes = JSONUtils.fromJson(json, new TypeToken<JingJiRenDetailFindDataRes>() {
                            });
                            // A null parse result and any non-zero status both go to the
                            // no-network layout.
                            if (mJingJiRenDetailFindDataRes == null) {
                                UiThreadLoadJingJiRenDetailDataToView(null);
                            } else {
                                int status = mJingJiRenDetailFindDataRes.getStatus();
                                mJingJiRenDetailFindDataRes.getMsg();
                                if (status == 0) {
                                    // An empty list is still passed on and shows the no-data
                                    // layout. If status is 0 but result is null, it is treated
                                    // as an empty list.
                                    if (mJingJiRenDetailFindDataRes.getResult() != null) {
                                        ArrayList<JingJiRenDetail> mJingJiRenDetail = mJingJiRenDetailFindDataRes.getResult();
                                        UiThreadLoadJingJiRenDetailDataToView(mJingJiRenDetail);
                                    } else {
                                        UiThreadLoadJingJiRenDetailDataToView(new ArrayList<JingJiRenDetail>());
                                    }
                                } else {
                                    UiThreadLoadJingJiRenDetailDataToView(null);
                                }
                            }
                        }
                    } catch (IOException e) {
                        // IOException and a missing string resource are only printed. The dialog
                        // is already closed, but no view update is posted, so the loading cover
                        // stays.
                        e.printStackTrace();
                    } catch (Resources.NotFoundException e) {
                        e.printStackTrace();
                    } catch (IllegalArgumentException e) {
                        // Only this exception type also shows the network-exception toast.
                        e.printStackTrace();
                        mAbActivity.showToast(mContext, mContext.getResources().getString(R.string.netException));
                    }
                }
            });
        }
    }

    /**
     * Main-thread renderer with three outcomes. A null list shows noNetWork, an empty list shows
     * noData, and a non-empty list fills the card from entry 0 only and starts the two follow-up
     * requests.
     */
    private void UiThreadLoadJingJiRenDetailDataToView(
            final ArrayList<JingJiRenDetail> mJingJiRenDetail) {
        // A fresh Handler on the main looper with sendEmptyMessage(0) runs handleMessage on the UI
        // thread. This is what lets the OkHttp worker thread call this method safely for views.
        new Handler(mContext.getMainLooper()) {
            public void handleMessage(Message msg) { //主线程
                super.handleMessage(msg);
                try {
                    // noNetWork is hidden first on every outcome, so only the null branch below
                    // shows it again.
                    noNetWork.setVisibility(View.GONE);

                    if (mJingJiRenDetail != null && mJingJiRenDetail.size() > 0) {
                        JingJiRenDetail jingJiRenDetail = mJingJiRenDetail.get(0);
                        String imageUrl = jingJiRenDetail.getImage();
                        String nickname = jingJiRenDetail.getNickname();
                        String uid = jingJiRenDetail.getUid();
                        String username = jingJiRenDetail.getUsername();
                        String deptname = jingJiRenDetail.getDeptname();

                        // These two shared fields are what sendSMS and call read later. Entries
                        // beyond the first are ignored.
                        phoneNo = jingJiRenDetail.getPhonenum();
                        callnum = jingJiRenDetail.getCallnum();

                        jingJiRenDetail.getIntroduce();
                        jingJiRenDetail.getTravel();
                        String technical_name = jingJiRenDetail.getTechnical_name();

                        String sale_count = jingJiRenDetail.getSale_count();
                        String rent_count = jingJiRenDetail.getRent_count();
                        String res_count = jingJiRenDetail.getRes_count();
                        String thumb = jingJiRenDetail.getThumb();

                        // Built afresh on each load with the username, nickname and thumb (not
                        // image), and read by sendMessage.
                        managerInfoByJobNo = new ManagerInfoByJobNo();
                        managerInfoByJobNo.setUsername(username);
                        managerInfoByJobNo.setNickname(nickname);
                        managerInfoByJobNo.setImage(thumb);

                        // An empty URL loads the default photo directly. Any other URL uses the
                        // default as placeholder and error image. A null URL is treated as an
                        // empty one.
                        if (imageUrl == null || imageUrl.equals("")) {
                            Picasso.with(mContext)
                                    .load(R.mipmap.manager_default_photo)
                                    .into(activityManagerCardIvManagerPhoto);
                        } else {
                            Picasso.with(mContext)
                                    .load(imageUrl)
                                    .placeholder(R.mipmap.manager_default_photo)
                                    .error(R.mipmap.manager_default_photo)
                                    .into(activityManagerCardIvManagerPhoto);
                        }

                        // The nickname is shown as the name, while username goes only into
                        // managerInfoByJobNo.
                        activityManagerCardTvManagerName
                                .setText(nickname);

                        activityManagerCardTvManagerPosition
                                .setText(technical_name);
                        activityManagerCardTvManagerOutlet
                                .setText(deptname);
                        //待跟进客户
                        activityManagerCardTvFollowUp
                                .setText(res_count);
                        activityManagerCardTvBlockSale
                                .setText(sale_count);
                        tvBlockRent
                                .setText(rent_count);


                        // On success the cover fades over 500 ms and is hidden at the end; neither
                        // noData nor noNetWork is shown.
                        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);//参数1为开始的透明度；参数2为结束的透明度
                        alphaAnimation.setDuration(500);//设置动画持续时间为500毫秒
                        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                            public void onAnimationStart(Animation animation) {
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                bgLoading.setVisibility(View.GONE);
                            }

                            public void onAnimationRepeat(Animation animation) {
                            }

                        });
                        bgLoading.startAnimation(alphaAnimation);

                        // Both requests start at once, each with its own callback and target
                        // TextView, so they may finish in either order. A failure in either one
                        // leaves the rest of the card unaffected.
                        jingJiRenDetailGetNewsAppoint(uid);
                        jingJiRenDetailGetNewsDeal(uid);
                    } else {
                        // The null/empty split is what separates a failed or unusable reply (no
                        // network) from a valid reply with no entries (no data).
                        if (mJingJiRenDetail == null) {
                            noNetWork.setVisibility(View.VISIBLE);
                        } else {
                            noData.setVisibility(View.VISIBLE);
                        }
                        bgLoading.setVisibility(View.GONE);
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


        }.sendEmptyMessage(0);
    }

    /**
     * Set only by the detail loader on a non-empty result; null means the message button does
     * nothing.
     */
    ManagerInfoByJobNo managerInfoByJobNo = null;

    /**
     * 2014.经纪人最新带看
     */
    private void jingJiRenDetailGetNewsAppoint(String uid) throws IllegalAccessException {
        // Offline here only shows a toast; the viewing-time field keeps its layout text.
        if (!mAbActivity.mNetword.isNetworkConnected()) {
            Toast.makeText(mContext, getResources().getString(R.string.noNetworks), Toast.LENGTH_SHORT).show();
        } else {
            mAbActivity.LogI("2014.经纪人最新带看 上传");
            // Keyed by the uid from the detail entry, not by the id from the intent.
            RequestBody formBody = new FormEncodingBuilder().add("uid", uid).build();
            Request request = mAbActivity.changeRequest(NetworkManager.Uri_JingJiRenDetail_getNewsAppoint, formBody);


            OkHttpUtil.enqueue(request, new com.squareup.okhttp.Callback() {
                @Override
                public void onFailure(Request request, IOException e) {
                    mAbActivity.LogI("2014.经纪人最新带看 失败  =  " + e);
                    // On transport failure only a toast appears; the view loader is not called, so
                    // the field is left unchanged.
                    mAbActivity.showToastFailure(mContext, e.toString());

                }

                @Override
                public void onResponse(Response response) throws IOException {
                    try {
                        // Same decode-and-rewrite as the detail reply, so an empty-string result
                        // becomes an empty list.
                        String json = AbStrUtil.decodeUnicode(response.body().string()).replace("\"result\":\"\"", "\"result\":[]");
                        mAbActivity.LogI("2014.经纪人最新带看 成功  =  " + json);
                        if (json.equals("")) {
                            mAbActivity.showToast(mContext, mContext.getResources().getString(R.string.netException));
                            UiThreadLoadJingJiRenNewsAppointToView(null);
                        } else {
                            JingJiRenDetailGetNewsAppointRes mJingJiRenDetailGetNewsAppointRes = JSONUtils.fromJson(json, new TypeToken<JingJiRenDetailGetNewsAppointRes>() {
                            });
                            if (mJingJiRenDetailGetNewsAppointRes == null) {
                                UiThreadLoadJingJiRenNewsAppointToView(null);
                            } else {
                                int status = mJingJiRenDetailGetNewsAppointRes.getStatus();
                                mJingJiRenDetailGetNewsAppointRes.getMsg();
                                if (status == 0) {
                                    // Only the first element is shown. A null or empty result and
                                    // a non-zero status all pass null, which renders the
                                    // placeholder text.
                                    if (mJingJiRenDetailGetNewsAppointRes.getResult() != null && mJingJiRenDetailGetNewsAppointRes.getResult().size() > 0) {
                                        ArrayList<JingJiRenDetailGetNewsAppoint> mJingJiRenDetail = mJingJiRenDetailGetNewsAppointRes.getResult();
                                        UiThreadLoadJingJiRenNewsAppointToView(mJingJiRenDetail.get(0));
                                    } else {
                                        UiThreadLoadJingJiRenNewsAppointToView(null);
                                    }
                                } else {
                                    UiThreadLoadJingJiRenNewsAppointToView(null);
                                }
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (Resources.NotFoundException e) {
                        e.printStackTrace();
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                        mAbActivity.showToast(mContext, mContext.getResources().getString(R.string.netException));
                    }
                }
            });
        }
    }

    /**
     * Writes the latest viewing time to its TextView on the main thread. A null item and an empty
     * time both render the same placeholder text.
     */
    private void UiThreadLoadJingJiRenNewsAppointToView(
            final JingJiRenDetailGetNewsAppoint jingJiRenDetailGetNewsAppoint) {
        new Handler(mContext.getMainLooper()) {
            public void handleMessage(Message msg) { //主线程
                super.handleMessage(msg);
                try {
                    String appoint_time = "暂无";
                    if (jingJiRenDetailGetNewsAppoint != null) {
                        // AbStrUtil.isEmpty decides what counts as missing; a present but empty
                        // time falls back to the placeholder as if there were no item.
                        if (!AbStrUtil.isEmpty(jingJiRenDetailGetNewsAppoint.getAppoint_time())) {
                            appoint_time = jingJiRenDetailGetNewsAppoint.getAppoint_time();
                        } else {
                            appoint_time = "暂无";
                        }
                    }
                    activityManagerCardTvNewestFollowUp.setText(appoint_time);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }.sendEmptyMessage(0);
    }

    /**
     * 2015.经纪人最新成交
     */
    private void jingJiRenDetailGetNewsDeal(String uid) throws IllegalAccessException {
        // Mirrors the viewing-time request against the latest-deal endpoint, with the same offline
        // toast.
        if (!mAbActivity.mNetword.isNetworkConnected()) {
            Toast.makeText(mContext, getResources().getString(R.string.noNetworks), Toast.LENGTH_SHORT).show();
        } else {
            mAbActivity.LogI("2015.经纪人最新成交 上传");
            RequestBody formBody = new FormEncodingBuilder().add("uid", uid).build();
            Request request = mAbActivity.changeRequest(NetworkManager.Uri_JingJiRenDetail_getNewsDeal, formBody);


            OkHttpUtil.enqueue(request, new com.squareup.okhttp.Callback() {
                @Override
                public void onFailure(Request request, IOException e) {
                    mAbActivity.LogI("2015.经纪人最新成交 失败  =  " + e);
                    mAbActivity.showToastFailure(mContext, e.toString());

                }

                @Override
                public void onResponse(Response response) throws IOException {
                    try {
                        String json = AbStrUtil.decodeUnicode(response.body().string()).replace("\"result\":\"\"", "\"result\":[]");
                        mAbActivity.LogI("2015.经纪人最新成交 成功  =  " + json);
                        // Unlike the other two replies, an empty body here shows a toast only and
                        // does not call the view loader, so the deal field keeps its current text.
                        if (json.equals("")) {
                            mAbActivity.showToast(mContext, mContext.getResources().getString(R.string.netException));
                        } else {
                            JingJiRenDetailGetNewsDealRes mJingJiRenDetailGetNewsDealRes = JSONUtils.fromJson(json, new TypeToken<JingJiRenDetailGetNewsDealRes>() {
                            });
                            if (mJingJiRenDetailGetNewsDealRes == null) {
                                UiThreadLoadJingJiRenNewsDealToView(null);
                            } else {
                                int status = mJingJiRenDetailGetNewsDealRes.getStatus();
                                mJingJiRenDetailGetNewsDealRes.getMsg();
                                if (status == 0) {
                                    // The first element's contract date is used. A null or empty
                                    // result and a non-zero status pass null and show the
                                    // placeholder.
                                    if (mJingJiRenDetailGetNewsDealRes.getResult() != null && mJingJiRenDetailGetNewsDealRes.getResult().size() > 0) {
                                        ArrayList<JingJiRenDetailGetNewsDeal> mJingJiRenDetailGetNewsDeal = mJingJiRenDetailGetNewsDealRes.getResult();
                                        UiThreadLoadJingJiRenNewsDealToView(mJingJiRenDetailGetNewsDeal.get(0));
                                    } else {
                                        UiThreadLoadJingJiRenNewsDealToView(null);
                                    }
                                } else {
                                    UiThreadLoadJingJiRenNewsDealToView(null);
                                }
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (Resources.NotFoundException e) {
                        e.printStackTrace();
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                        mAbActivity.showToast(mContext, mContext.getResources().getString(R.string.netException));
                    }
                }
            });
        }
    }

    /**
     * Writes the latest contract date to its TextView on the main thread. A null item and an empty
     * date both give the placeholder text.
     */
    private void UiThreadLoadJingJiRenNewsDealToView(
            final JingJiRenDetailGetNewsDeal mJingJiRenDetailGetNewsDeal) {
        new Handler(mContext.getMainLooper()) {
            public void handleMessage(Message msg) { //主线程
                super.handleMessage(msg);
                try {
                    String contract_date = "暂无";
                    if (mJingJiRenDetailGetNewsDeal != null) {
                        if (!AbStrUtil.isEmpty(mJingJiRenDetailGetNewsDeal.getContract_date())) {
                            contract_date = mJingJiRenDetailGetNewsDeal.getContract_date();
                        } else {
                            contract_date = "暂无";
                        }
                    }
                    activityManagerCardTvNewestDeal.setText(contract_date);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }.sendEmptyMessage(0);
    }

}
