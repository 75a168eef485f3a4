/*
 * Runs the house search screen, which shows saved history or live keyword suggestions in one list
 * and passes the chosen keyword on. onCreate reads trade_type, TAB_SELECTED_TAG and the map flag
 * from the intent, fills the list from the local database and installs the listeners in
 * getDomainList. Each text change either requests suggestions through searchFindData, whose
 * callback posts results to the main thread, or reloads history when the field is blank. Whether
 * the history footer is attached tells the click handler which adapter is showing. A search or
 * pick stores the keyword, then returns it to MapSearchHouseActivity or opens the list screen for
 * trade_type.
 */
package com.telrevex.housenice.activity.fragment.home.searchHouse;

import ab.activity.AbActivity;
import ab.activity.ActivityManager;
import ab.db.AbFangNiceDBOperation;
import ab.net.JSONUtils;
import ab.net.NetworkManager;
import ab.net.OkHttpUtil;
import ab.net.model.HousingSearchHistory;
import ab.net.model.Village;
import ab.net.request.SearchFindDataReq;
import ab.net.response.CollectionGetVillageRes;
import ab.util.AbStrUtil;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.telrevex.housenice.R;
import com.telrevex.housenice.activity.fragment.home.houseonmap.MapSearchHouseActivity;
import com.telrevex.housenice.activity.fragment.home.housingestate.EstateListActivity;
import com.telrevex.housenice.activity.fragment.home.renthouse.RentHouseListActivity;
import com.telrevex.housenice.activity.fragment.home.secondhandhouse.SecondHouseListActivity;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.ArrayList;

/**
 * The search mode lives in three fields that must agree: trade_type picks the list screen,
 * TAB_SELECTED_TAG is returned to the map screen, and map_flag chooses between those two routes;
 * the type popup sets the first two together.
 */
public class SearchHouseActivity extends AppCompatActivity {
    @InjectView(R.id.tvSelectHouseType)
    TextView tvSelectHouseType;
    @InjectView(R.id.etKeyWords)
    EditText etKeyWords;
    @InjectView(R.id.btnCancle)
    Button btnCancle;
    @InjectView(R.id.llNoSearchHistory)
    LinearLayout llNoSearchHistory;
    @InjectView(R.id.lvSearchHistory)
    ListView lvSearchHistory;
    @InjectView(R.id.ivLoading)
    ImageView ivLoading;

    /**
     * Loading animation, started on ivLoading for each suggestion request and cleared once the
     * response or failure is handled.
     */
    private Animation mAnimation;
    private Context mContext;
    /**
     * Helper used in searchFindData for the network check, request building, logging and toasts.
     */
    private AbActivity mAbActivity;
    //数据库操作
    private AbFangNiceDBOperation mAbFangNiceDBOperation;
    //搜索楼盘适配器
    private SearchHouseAdapter adapter;
    //历史搜索适配器
    private SearchHistoryAdapter historyAdapter;
    /**
     * Rows of the type popup; they are reassigned every time selectHouseType builds a new popup.
     */
    private TextView tvSecondHouse;
    private TextView tvNewHouse;
    private TextView tvEstate;

    //房源类型选择弹窗
    private PopupWindow mPopupWindow;

    /**
     * Trade code that picks the list screen on search: "100" opens SecondHouseListActivity, "101"
     * RentHouseListActivity and "110" EstateListActivity; any other value, including null, opens
     * nothing.
     */
    private String trade_type = "100";
    //选择房源的状态 0二手房  1租房 2小区
    private int TAB_SELECTED_TAG = -1;
    //是否是地图搜索，true：是  false：否
    private boolean map_flag = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_search);

        ActivityManager mam = ActivityManager.getInstance();
        mam.pushOneActivity(this);

        // Must follow setContentView, because injection looks the ids up in the layout just set;
        // every use of the injected views below depends on it.
        ButterKnife.inject(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        mContext = this;
        mAbActivity = new AbActivity(mContext);
        mAbFangNiceDBOperation = new AbFangNiceDBOperation();

        //动画设置
        mAnimation = AnimationUtils.loadAnimation(mContext, R.anim.loading_animation);

        Intent intent = getIntent();
        // Without extras the defaults stay: trade_type "100", tab -1, no map mode, and the type
        // selector is shown.
        if (intent != null && intent.getExtras() != null) {
            // A missing key leaves trade_type null, which matches none of the codes when a search
            // is launched.
            this.trade_type = intent.getStringExtra("trade_type");
            this.TAB_SELECTED_TAG = intent.getIntExtra("TAB_SELECTED_TAG", -1);
            this.map_flag = intent.getBooleanExtra("map_select_tag", false);
            // In map mode the selector keeps its visibility and only gets the label for the tab
            // the map screen passed; a tab outside 0 to 2 leaves the label unchanged.
            if (map_flag) {
                if (TAB_SELECTED_TAG == 0)
                    tvSelectHouseType.setText("\u4e8c\u624b\u623f");
                else if (TAB_SELECTED_TAG == 1)
                    tvSelectHouseType.setText("\u79df\u623f");
                else if (TAB_SELECTED_TAG == 2)
                    tvSelectHouseType.setText("\u5c0f\u533a");
            } else {
                // Outside map mode, a caller that fixed a trade type hides the selector so the
                // type cannot be changed; an empty type leaves it visible for choosing.
                if (!AbStrUtil.isEmpty(this.trade_type))
                    tvSelectHouseType.setVisibility(View.GONE);
                else
                    tvSelectHouseType.setVisibility(View.VISIBLE);
            }
        } else {
            tvSelectHouseType.setVisibility(View.VISIBLE);
        }

        //初始化历史搜索列表显示控制
        initDomainList();
        //设置关键词联想及列表点击监听
        getDomainList();
    }

    /**
     * Reloads all history (empty filter) and shows it, or shows the empty-state layout when the
     * database returns null. It also runs whenever the keyword field is cleared, so it rebuilds
     * the adapter each time and re-adds the footer that suggestion results removed.
     */
    private void initDomainList() {
        ArrayList<HousingSearchHistory> historyList = mAbFangNiceDBOperation.selectHousingSearchHistory(mContext, "");
        if (historyList != null) {
            //有历史搜索
            llNoSearchHistory.setVisibility(View.GONE);
            lvSearchHistory.setVisibility(View.VISIBLE);

            // The footer count doubles as the mode flag read by the item-click handler and
            // UiThreadLoadGetDataToView; checking it here stops a second footer being stacked on
            // repeated reloads. The footer is added before setAdapter below, which older ListView
            // versions require.
            if (lvSearchHistory.getFooterViewsCount() == 0) {
                addFooterToList();
            }
        } else {
            //无历史搜索
            llNoSearchHistory.setVisibility(View.VISIBLE);
            lvSearchHistory.setVisibility(View.GONE);
        }
        // The adapter is set even for a null list, replacing any suggestion adapter still
        // attached.
        historyAdapter = new SearchHistoryAdapter(mContext, historyList);
        lvSearchHistory.setAdapter(historyAdapter);
    }

    /**
     *  隐藏输入法
     */
    public void closeInputMethodManager() {
        // peekDecorView returns null before the window's decor exists, and then there is no
        // keyboard to hide.
        View view = getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * The history footer, set by addFooterToList. UiThreadLoadGetDataToView passes it to
     * removeFooterView.
     */
    private View view = null;

    /**
     * Inflates the clear-history row, keeps it in the view field so suggestion results can later
     * remove it, and appends it to the history list.
     */
    private void addFooterToList() {
        view = LayoutInflater.from(mContext).inflate(R.layout.home_home_search_keywords_list_footer, null);
        TextView tvClear = (TextView) view.findViewById(R.id.house_fragment_home_search_keywords_list_footer_tvClearHistory);
        lvSearchHistory.addFooterView(view);
        //清除历史搜索记录
        tvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setTitle("\u64cd\u4f5c\u63d0\u793a");
                // Not cancelable, so the dialog closes only through one of its two buttons.
                builder.setCancelable(false);
                builder.setMessage("\u786e\u8ba4\u5220\u9664\u6240\u6709\u7684\u641c\u7d22\u5386\u53f2\uff1f");
                builder.setPositiveButton("\u786e\u8ba4", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        //删除了搜索历史
                        mAbFangNiceDBOperation.deleteAllHousingSearchHistory(mContext);
                        llNoSearchHistory.setVisibility(View.VISIBLE);
                        lvSearchHistory.setVisibility(View.GONE);
                    }
                });
                builder.setNegativeButton("\u53d6\u6d88", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            }
        });
    }

    /**
     * 关键词输入、键盘搜索键及列表点击的监听设置
     */
    private void getDomainList() {
        //搜索联想的edittext监听
        etKeyWords.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable mEditable) {
                // Runs on every edit, so each keystroke with non-blank text sends a new suggestion
                // request; because of the trim, input of only spaces returns to history instead.
                String keyWord = mEditable.toString().trim();
                if (!AbStrUtil.isEmpty(keyWord)) {
                    initHouseFindData(keyWord);
                } else {
                    initDomainList();
                }
            }
        });

        //搜索键盘“搜索”键监听
        etKeyWords.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; returning false below lets the
                // editor continue its default handling for every action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    closeInputMethodManager();
                    // Unlike the text watcher, this text is not trimmed, so surrounding spaces are
                    // stored in history and passed on as the keyword.
                    String searchContent = etKeyWords.getText().toString();
                    if (!AbStrUtil.isEmpty(searchContent)) {
                        //插入数据到历史搜索记录
                        HousingSearchHistory housingSearchHistory = new HousingSearchHistory();
                        housingSearchHistory.setName(searchContent);
                        mAbFangNiceDBOperation.insertHousingSearchHistory(mContext, housingSearchHistory);
                    }
                    Intent intent = null;
                    // In map mode the keyword, even an empty one, goes back with the current tab
                    // to the screen that started this one for a result, and this screen closes.
                    if (map_flag) {
                        //地图搜索
                        intent = new Intent();
                        intent.putExtra("TAB_SELECTED_TAG", TAB_SELECTED_TAG);
                        intent.putExtra("keywords", searchContent);
                        setResult(MapSearchHouseActivity.HOUSE_KEYS_SEARCH_OK, intent);
                        finish();
                    } else {
                        // Outside map mode an unknown trade_type leaves intent null, so nothing is
                        // launched and the screen stays open.
                        if ("100".equals(trade_type)) {
                            intent = new Intent(mContext, SecondHouseListActivity.class);
                        } else if ("101".equals(trade_type)) {
                            intent = new Intent(mContext, RentHouseListActivity.class);
                        } else if ("110".equals(trade_type)) {
                            intent = new Intent(mContext, EstateListActivity.class);
                        }
                        if (intent != null) {
                            intent.putExtra("keywords", searchContent);
                            startActivity(intent);
                            finish();
                        }
                    }
                }
                return false;
            }
        });

        //联想搜索列表及历史列表监听
        lvSearchHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                closeInputMethodManager();
                Intent intent = null;
                if (historyAdapter == null && adapter == null)
                    return;
                String keywords = "";
                // An attached footer means the list still holds history; suggestion results remove
                // it, so its absence means the suggestion adapter is showing.
                if (lvSearchHistory.getFooterViewsCount() > 0) {
                    // 历史搜索
                    if (position >= historyAdapter.getCount())
                        return;
                    keywords = historyAdapter.getItem(position).getName();
                } else {
                    // 搜索楼盘
                    keywords = adapter.getItem(position).getDomain_name();
                }
                // A picked keyword is stored in history just like a typed search, then follows the
                // same map-or-list routing as the search key.
                if (!AbStrUtil.isEmpty(keywords)) {
                    // 插入数据
                    HousingSearchHistory mHousingSearchHistory = new HousingSearchHistory();
                    mHousingSearchHistory.setName(keywords);
                    mAbFangNiceDBOperation.insertHousingSearchHistory(mContext, mHousingSearchHistory);
                }
                if (map_flag) {
                    //地图搜索
                    intent = new Intent();
                    intent.putExtra("TAB_SELECTED_TAG", TAB_SELECTED_TAG);
                    intent.putExtra("keywords", keywords);
                    setResult(MapSearchHouseActivity.HOUSE_KEYS_SEARCH_OK, intent);
                    finish();
                } else {
                    if ("100".equals(trade_type)) {
                        intent = new Intent(mContext, SecondHouseListActivity.class);
                    } else if ("101".equals(trade_type)) {
                        intent = new Intent(mContext, RentHouseListActivity.class);
                    } else if ("110".equals(trade_type)) {
                        intent = new Intent(mContext, EstateListActivity.class);
                    }
                    if (intent != null) {
                        intent.putExtra("keywords", keywords);
                        startActivity(intent);
                        finish();
                    }
                }
            }
        });
    }


    /**
     * 联想搜索
     */
    private void initHouseFindData(String keyWord) {
        try {
            // Wraps the keyword in the suggestion request; an IllegalAccessException from
            // searchFindData is only printed, so the user sees nothing in that case.
            SearchFindDataReq mSearchFindDataReq = new SearchFindDataReq();
            mSearchFindDataReq.setKeywords(keyWord);
            searchFindData(mSearchFindDataReq);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.btnCancle)
    void cancle() {
        // Cancel hides the keyboard and closes the screen without saving a keyword or setting a
        // result.
        closeInputMethodManager();
        finish();
    }

    /**二手房/租房/小区切换**/
    @OnClick(R.id.tvSelectHouseType)
    void selectHouseType() {
        // Works as a toggle: a tap while the popup shows closes it; otherwise a fresh popup is
        // inflated and anchored below the selector. Each option sets the label, TAB_SELECTED_TAG
        // and trade_type together; for example, the third option gives tab 2 and code "110", which
        // later opens EstateListActivity.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.home_house_home_search_housetype, null);
            mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            tvSecondHouse = (TextView) view.findViewById(R.id.tvSecondHouse);
            tvNewHouse = (TextView) view.findViewById(R.id.tvNewHouse);
            tvEstate = (TextView) view.findViewById(R.id.tvEstate);
            tvSecondHouse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tvSelectHouseType.setText("\u4e8c\u624b\u623f");
                    TAB_SELECTED_TAG = 0;
                    trade_type = "100";
                    mPopupWindow.dismiss();
                }
            });

            tvNewHouse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tvSelectHouseType.setText("\u79df\u623f");
                    TAB_SELECTED_TAG = 1;
                    trade_type = "101";
                    mPopupWindow.dismiss();
                }
            });

            tvEstate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tvSelectHouseType.setText("\u5c0f\u533a");
                    TAB_SELECTED_TAG = 2;
                    trade_type = "110";
                    mPopupWindow.dismiss();
                }
            });

            mPopupWindow.showAsDropDown(tvSelectHouseType, 0, 0);
            // Outside touches are enabled after the popup is shown, so update() is called to apply
            // the change to the window already on screen.
            mPopupWindow.setOutsideTouchable(true);
            mPopupWindow.update();
        }
    }

    private void searchFindData(SearchFindDataReq mSearchFindDataReq) throws IllegalAccessException {
        // Without a connection only a toast appears and no request is sent. Otherwise the loader
        // starts and the request is queued with OkHttp. Both callbacks run off the main thread,
        // which is why every view change below goes through a main-looper Handler.
        if (!mAbActivity.mNetword.isNetworkConnected()) {
            Toast.makeText(mContext, getResources().getString(R.string.noNetworks), Toast.LENGTH_SHORT).show();
        } else {
            mAbActivity.LogI(" \u641c\u7d22\u5173\u952e\u8bcd\u8054\u60f3 \u4e0a\u4f20");
            ivLoading.setVisibility(View.VISIBLE);
            ivLoading.startAnimation(mAnimation);
            RequestBody formBody = mAbActivity.changeRequestBody(mSearchFindDataReq);
            Request request = mAbActivity.changeRequest(NetworkManager.Uri_Search_findData, formBody);
            OkHttpUtil.enqueue(request, new Callback() {
                @Override
                public void onFailure(Request request, IOException e) {
                    mAbActivity.LogI(" \u641c\u7d22\u5173\u952e\u8bcd\u8054\u60f3 \u5931\u8d25  =  " + e);
                    mAbActivity.showToastFailure(mContext, e.toString());
                    stopLoading();
                }

                @Override
                public void onResponse(Response response) throws IOException {
                    try {
                        // An empty-string result is rewritten to an empty array so it parses as a
                        // list; for example, {"status":0,"result":""} becomes
                        // {"status":0,"result":[]} and yields zero villages instead of a type
                        // mismatch.
                        String json = AbStrUtil.decodeUnicode(response.body().string()).replace("\"result\":\"\"", "\"result\":[]");
                        mAbActivity.LogI(" \u641c\u7d22\u5173\u952e\u8bcd\u8054\u60f3 \u6210\u529f  =  " + json);
                        if (json.equals("")) {
                            mAbActivity.showToast(mContext, getResources().getString(R.string.netException));
                        } else {
                            CollectionGetVillageRes mCollectionGetVillageRes = JSONUtils.fromJson(json, new TypeToken<CollectionGetVillageRes>() {
                            });
                            if (mCollectionGetVillageRes != null) {
                                int status = mCollectionGetVillageRes.getStatus();
                                String msg = mCollectionGetVillageRes.getMsg();
                                // Status 0 is the only success case; any other status shows the
                                // server's message instead.
                                if (status == 0) {
                                    ArrayList<Village> mVillages = mCollectionGetVillageRes.getResult();
                                    UiThreadLoadGetDataToView(mVillages);
                                } else {
                                    mAbActivity.showToast(mContext, msg);
                                }
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (Resources.NotFoundException e) {
                        e.printStackTrace();
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                        mAbActivity.showToast(mContext, getResources().getString(R.string.netException));
                    } finally {
                        // Stops the loader on every outcome; after a successful display this
                        // repeats the hiding already posted by UiThreadLoadGetDataToView.
                        stopLoading();
                    }
                }
            });
        }
    }

    /**
     * 在主线程中把联想结果显示到列表
     */
    private void UiThreadLoadGetDataToView(final ArrayList<Village> mVillages) {
        // The post to the main looper is needed because this runs on the OkHttp callback thread.
        // Non-empty results remove the history footer, which switches the click handler to
        // suggestion mode, and replace the adapter. An empty result shows the empty-state layout
        // and leaves the footer and the previous adapter in place.
        Handler mainHandler = new Handler(mContext.getMainLooper());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mVillages.size() > 0) {
                    if (lvSearchHistory.getFooterViewsCount() > 0) {
                        lvSearchHistory.removeFooterView(view);
                    }
                    lvSearchHistory.setVisibility(View.VISIBLE);
                    llNoSearchHistory.setVisibility(View.GONE);
                    adapter = new SearchHouseAdapter(mContext, mVillages);
                    lvSearchHistory.setAdapter(adapter);
                } else {
                    //不存在联想楼盘
                    lvSearchHistory.setVisibility(View.GONE);
                    llNoSearchHistory.setVisibility(View.VISIBLE);
                }
                ivLoading.clearAnimation();
                ivLoading.setVisibility(View.GONE);
            }
        });
    }

    private void stopLoading() {
        // Posted to the main looper because onFailure and the finally block in onResponse call
        // this from the callback thread.
        new Handler(mContext.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ivLoading.clearAnimation();
                ivLoading.setVisibility(View.GONE);
            }
        });
    }

    /**重寫返回鍵的方法（因有POPUWINDOW，避免退出）**/
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes an open type popup and stops there; only when no popup is showing does
        // the default handling finish the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 检查PopupWindow的状态
            if (mPopupWindow != null && mPopupWindow.isShowing()) {
                mPopupWindow.dismiss();
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
