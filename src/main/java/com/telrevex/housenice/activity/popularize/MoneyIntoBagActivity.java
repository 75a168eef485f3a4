/*
 * Shows the red-packet reward screen. Falling flakes and a sound start at once, and a background
 * thread clears the flake container after a delay. If the launching intent carried a bonus, the
 * bonus ids are posted to the server for the stored user. After a confirmed claim a button appears
 * that clears the container and closes the screen. Back and menu are swallowed, and the lifecycle
 * methods pause and resume the flakes, stop the timer thread and release the player.
 */
package com.telrevex.housenice.activity.popularize;

import ab.activity.AbActivity;
import ab.net.JSONUtils;
import ab.net.NetworkManager;
import ab.net.OkHttpUtil;
import ab.net.model.UserDataNode;
import ab.net.response.UserDataRes;
import ab.util.AbStrUtil;
import ab.view.flake.FlakeView;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.telrevex.housenice.FNConfig;
import com.telrevex.housenice.R;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;

public class MoneyIntoBagActivity extends Activity {

    @InjectView(R.id.tv_tip)
    TextView tvTip;
    @InjectView(R.id.tv_money)
    TextView tvMoney;
    @InjectView(R.id.container)
    LinearLayout container;
    @InjectView(R.id.btn_ikow)
    Button btnIkow;

    /**
     * Replaced in onCreate by the intent extra, which is null when the extra is absent;
     * showPopWindows checks for both null and empty.
     */
    private String bonus = "";

    private FlakeView flakeView;
    private MediaPlayer player;
    private Thread thread;

    private Context mContext;
    /**
     * Helper used here for the stored preferences, the network check, toasts, logging and building
     * the request.
     */
    private AbActivity mAbActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.coin_activity_reward);
        ButterKnife.inject(this);
        mContext = this;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        mAbActivity = new AbActivity(mContext);

        flakeView = new FlakeView(mContext);
        player = MediaPlayer.create(mContext, R.raw.shake);

        bonus = getIntent().getStringExtra("bonus");

        // Stays hidden until the server confirms the claim, so the screen has no exit button
        // before then.
        btnIkow.setVisibility(View.GONE);
        // 开始下雨，五分钟
        showPopWindows(15 * 20 * 1000);
    }

    /**
     * The time is in milliseconds. This must run after ButterKnife.inject and after flakeView and
     * player are created, since it uses all of them at once.
     */
    public void showPopWindows(final int time) {
        container.addView(flakeView);
        flakeView.setLayerType(View.LAYER_TYPE_NONE, null);
        flakeView.addFlakes(32);
        tvTip.setText("新用户登录，送红包");
        tvMoney.setText("");
        player.start();

        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(time);
                    // The handler is bound to the main looper, so removeAllViews runs on the UI
                    // thread rather than on this worker thread.
                    Handler handler = new Handler(mContext.getMainLooper()) {
                        @Override
                        public void handleMessage(Message msg) {
                            super.handleMessage(msg);
                            // container is null once hidePopWindows has run, and the delayed clear
                            // then does nothing.
                            if (container != null) {
                                container.removeAllViews();
                            }
                        }
                    };
                    handler.sendEmptyMessage(0);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });
        thread.start();

        // Defaults to "" when no id is stored, and that empty id is still sent.
        String user_id = mAbActivity.abSharedPreferences.getString(FNConfig.KEY_PERSONAL_ID, "");

        if (bonus != null && !bonus.equals("")) {
            try {
                // receiveBonus starts its request and returns, so the flakes and sound keep
                // running while the claim is in flight.
                receiveBonus(user_id, bonus);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    public void hidePopWindows() {
        if (container != null) {
            // Clearing the field as well as the views makes a later timer callback or second call
            // do nothing.
            container.removeAllViews();
            container = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        flakeView.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        flakeView.pause();
    }

    @Override
    protected void onDestroy() {
        if (thread != null) {
            // The interrupt wakes the sleeping thread with InterruptedException, so the clear is
            // not posted after the activity is destroyed.
            thread.interrupt();
            thread = null;
        }
        if (player != null) {
            player.release();
            player = null;
        }
        super.onDestroy();
    }

    /**
     * 领取红包
     * 
     * @param user_id
     * @param bonus_ids
     * @throws IllegalAccessException
     */
    private void receiveBonus(final String user_id, final String bonus_ids) throws IllegalAccessException {
        if (!mAbActivity.mNetword.isNetworkConnected()) {
            // When offline the claim is dropped with a toast and not retried later.
            mAbActivity.showToast(mContext, mContext.getResources().getString(R.string.noNetworks));
        } else {

            mAbActivity.LogE("领取红包上传...");
            RequestBody fromBody = new FormEncodingBuilder().add("user_id", user_id).add("bonus_ids", bonus_ids).build();

            Request request = mAbActivity.changeRequest(NetworkManager.Uri_User_receiveBonus, fromBody);

            // The request is asynchronous, and OkHttp runs these callbacks off the main thread,
            // which is why the button change below goes through runOnUiThread.
            OkHttpUtil.enqueue(request, new com.squareup.okhttp.Callback() {

                @Override
                public void onFailure(Request failedRequest, IOException e) {
                    mAbActivity.LogE("领取红包失败");
                    mAbActivity.showToastFailure(mContext, e.toString());
                }

                @Override
                public void onResponse(Response response) throws IOException {
                    // Unicode escapes are decoded before the body is compared with "" or parsed as
                    // JSON.
                    String mResponse = AbStrUtil.decodeUnicode(response.body().string());
                    mAbActivity.LogI("领取红包 成功  =  " + mResponse);
                    if (mResponse.equals("")) {
                        mAbActivity.showToast(mContext, mContext.getResources().getString(R.string.netException));
                    } else {

                        UserDataRes mUserDataRes = JSONUtils.fromJson(mResponse, UserDataRes.class);
                        if (mUserDataRes != null) {
                            int status = mUserDataRes.getStatus();
                            UserDataNode result = mUserDataRes.getResult();
                            // A claim counts as successful only when status is 0, result is
                            // present and its res is "0". A non-zero res shows the server's own
                            // message.
                            if (status == 0) {
                                if (result != null) {
                                    if (result.getRes().equals("0")) {
                                        mAbActivity.showToast(mContext, "红包领取成功");
                                        runOnUiThread(new Runnable() {

                                            @Override
                                            public void run() {
                                                btnIkow.setVisibility(View.VISIBLE);
                                                btnIkow.setOnClickListener(new View.OnClickListener() {

                                                    @Override
                                                    public void onClick(View v) {
                                                        hidePopWindows();
                                                        finish();
                                                    }
                                                });
                                            }
                                        });

                                    } else {
                                        mAbActivity.showToast(mContext, result.getMsg());
                                    }
                                } else {
                                    mAbActivity.showToast(mContext, "红包领取失败");
                                }
                            } else {
                                mAbActivity.showToast(mContext, "红包领取失败");
                            }
                        }
                    }
                }
            });
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_MENU) {
            return true;
        }
        return false;
    }
}
