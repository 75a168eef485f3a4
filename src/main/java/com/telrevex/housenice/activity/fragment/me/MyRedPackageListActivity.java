/*
 * Shows the logged-in user's red packets. onCreate binds the adapter to the shared mBonus list and
 * posts the stored personal id to the searchBonus endpoint. The reply arrives on an OkHttp thread
 * and is parsed into SearchBonusRes. It is then handed to the main looper, which appends it to
 * mBonus and toggles the no-data panel. initToolbar is static and public, so other Me screens
 * reuse it for a title and a back arrow.
 */
package com.telrevex.housenice.activity.fragment.me;

import ab.activity.AbActivity;
import ab.net.JSONUtils;
import ab.net.NetworkManager;
import ab.net.OkHttpUtil;
import ab.net.model.BonusNode;
import ab.net.response.SearchBonusRes;
import ab.util.AbStrUtil;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;
import com.telrevex.housenice.FNConfig;
import com.telrevex.housenice.R;
import com.telrevex.housenice.activity.fragment.me.adapter.RedPackageAdapter;

import java.io.IOException;
import java.util.ArrayList;

/**
 * 我的红包：the logged-in user's red packets from User/searchBonus.
 */
public class MyRedPackageListActivity extends AppCompatActivity {
    private Context mContext;
    private AbActivity mAbActivity;
    /**
     * The adapter is given this same list object, so rows added by the reply show after
     * notifyDataSetChanged; the reply only appends, never clears.
     */
    private ArrayList<BonusNode> mBonus = new ArrayList<>();
    private RedPackageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_my_redpackage_list);
        mContext = this;
        mAbActivity = new AbActivity(mContext);
        initToolbar(this, "我的红包");
        adapter = new RedPackageAdapter(mContext, mBonus);
        ((ListView) findViewById(R.id.me_my_redpackage_list)).setAdapter(adapter);
        try {
            // When no personal id is stored, an empty user_id is sent.
            searchBonus(mAbActivity.abSharedPreferences.getString(FNConfig.KEY_PERSONAL_ID, ""));
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * The title bar of the Me pages that only show something: a title and the back arrow.
     */
    public static void initToolbar(final AppCompatActivity activity, String title) {
        // The activity's layout must hold toolbar and text_view_toolbar_title views, so call this
        // after setContentView, or the lookups return null and this throws NullPointerException.
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        ((TextView) activity.findViewById(R.id.text_view_toolbar_title)).setText(title);
        toolbar.setNavigationIcon(R.mipmap.home_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
    }

    /**
     * 查找红包
     */
    private void searchBonus(String user_id) throws IllegalAccessException {
        // With no network it only toasts: no request is made and the no-data panel keeps its
        // layout state.
        if (!mAbActivity.mNetword.isNetworkConnected()) {
            mAbActivity.showToast(mContext, R.string.noNetworks);
            return;
        }
        RequestBody formBody = new FormEncodingBuilder().add("user_id", user_id).build();
        Request request = mAbActivity.changeRequest(NetworkManager.Uri_User_searchBonus, formBody);
        OkHttpUtil.enqueue(request, new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                mAbActivity.showToastFailure(mContext, e.toString());
            }

            @Override
            public void onResponse(Response response) throws IOException {
                // An empty-string result is rewritten to an empty array so that it parses into the
                // list field instead of failing the parse.
                String json = AbStrUtil.decodeUnicode(response.body().string()).replace("\"result\":\"\"", "\"result\":[]");
                SearchBonusRes mSearchBonusRes = JSONUtils.fromJson(json, new TypeToken<SearchBonusRes>() {
                });
                // A failed parse or a non-zero status toasts and falls back to an empty list, so
                // the screen shows no-data.
                if (mSearchBonusRes == null || mSearchBonusRes.getStatus() != 0) {
                    mAbActivity.showToast(mContext, R.string.netException);
                    mSearchBonusRes = new SearchBonusRes().setResult(new ArrayList<BonusNode>());
                }
                final ArrayList<BonusNode> nList = mSearchBonusRes.getResult();
                // Views may only be touched on the main thread, so the update is posted to the
                // main looper.
                new Handler(mContext.getMainLooper()) {
                    @Override
                    public void handleMessage(Message msg) {
                        mBonus.addAll(nList);
                        adapter.notifyDataSetChanged();
                        // The no-data panel shows only if the list is still empty after the
                        // append.
                        findViewById(R.id.noData).setVisibility(mBonus.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                }.sendEmptyMessage(0);
            }
        });
    }
}
