/*
 * Shows two monthly price trend charts, one for second-hand sales and one for rentals. On creation
 * it sets up the toolbar, then either redraws both charts from JSON cached in shared preferences
 * or requests fresh data from the server. Each response and each cached string goes through a
 * parse method. That method stores the JSON back into preferences when it holds a result list,
 * then hands the list to a chart method on the UI thread. The chart methods work out the vertical
 * axis bounds from the averages before drawing.
 */
package com.telrevex.housenice.activity.fragment;

import ab.activity.AbActivity;
import ab.activity.ActivityManager;
import ab.net.JSONUtils;
import ab.net.NetworkManager;
import ab.net.OkHttpUtil;
import ab.net.model.GetRentDeal;
import ab.net.model.GetSaleDeal;
import ab.net.response.StatisticsGetRentDeal;
import ab.net.response.StatisticsGetSaleDealRes;
import ab.util.AbDateUtil;
import ab.util.AbStrUtil;
import ab.view.AbMyRentChartView;
import ab.view.AbMySenondChartView;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.reflect.TypeToken;
import com.telrevex.housenice.FNConfig;
import com.telrevex.housenice.R;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * (二手房、出租房)房源走势图
 */
public class HomeHousePricesTrendActivity extends AppCompatActivity {
	private Context mContext = null;
	/**
	 * Built in onCreate; supplies shared preferences, network state, logging, toasts and request
	 * building, so it must exist before initPriceView or any request runs.
	 */
	private AbActivity mAbActivity = null;
	private Activity mActivity = null;
	@InjectView(R.id.secondhouse_price_chartView)
	AbMySenondChartView secondhousePriceChartView;
	@InjectView(R.id.renthouse_price_chartView)
	AbMyRentChartView renthousePriceChartView;

	/**
	 * Holds the time at creation, which initPriceView uses as now for the same-day check.
	 */
	private Calendar mCalendar;

	private Toolbar mToolbar;
	private TextView mToolBarTextView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_activity_house_price);

		ActivityManager mam = ActivityManager.getInstance();
		mam.pushOneActivity(this);

		mContext = this;
		mActivity = this;
		
		mCalendar = Calendar.getInstance(); // 实例化calendar

		// Lets the layout draw under a translucent status bar.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		mAbActivity = new AbActivity(mContext);
		// The layout must already be set, because inject looks up both chart views in it.
		ButterKnife.inject(this);

		initToolbar();

		// Runs last, after mAbActivity and mCalendar exist and the chart views are bound.
		initPriceView();
	}
	
	private void initToolbar(){
		mToolbar = (Toolbar) findViewById(R.id.toolbar);

		mToolBarTextView = (TextView) findViewById(R.id.text_view_toolbar_title);

		setSupportActionBar(mToolbar);
		mToolBarTextView.setVisibility(View.VISIBLE);

		getSupportActionBar().setHomeButtonEnabled(false);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowTitleEnabled(false);

		mToolbar.setVisibility(View.VISIBLE);

		mToolBarTextView.setText("房源走势");
		mToolbar.setNavigationIcon(R.mipmap.home_back);
		// The back arrow closes this screen.
		mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
		
	private void initPriceView() {
		try {
		    long dateTimeNow = mCalendar.getTimeInMillis();
			
    		// When no time is stored, the default is the current time, so the same-day check
    		// passes and the cached JSON is tried.
    		String dateTimePre = mAbActivity.abSharedPreferences.getString(FNConfig.KEY_GET_DATE_TIME, String.valueOf(dateTimeNow));
    		if(!AbStrUtil.isEmpty(dateTimePre)) {
        		// Within the same day the cached results are reused; otherwise both series are
        		// requested again.
        		boolean flag = AbDateUtil.isSameDay(dateTimeNow, Long.parseLong(dateTimePre));
        		if(flag) {
        			String rentResult = mAbActivity.abSharedPreferences.getString(FNConfig.KEY_RENT_DEAL, "");
        			String saleResult = mAbActivity.abSharedPreferences.getString(FNConfig.KEY_SALE_DEAL, "");
        			// Both cached strings must be present; if either is missing, both series are
        			// fetched, not just the missing one.
        			if(!AbStrUtil.isEmpty(rentResult) && !AbStrUtil.isEmpty(saleResult)) {
        				parseRentDeal(rentResult);
        				parseSaleDeal(saleResult);
        			} else {
        				this.getStatisticsGetSaleDeal();
                		this.getStatisticsGetRentDeal();
        			}
        		} else {
        			this.getStatisticsGetSaleDeal();
            		this.getStatisticsGetRentDeal();
        		}
    		} else {
    			this.getStatisticsGetSaleDeal();
        		this.getStatisticsGetRentDeal();
    		}	    			    		    		    		    		
		} catch (Exception e) {
			// Any failure here, including a stored time that Long.parseLong rejects, is only
			// printed and leaves the charts undrawn.
			e.printStackTrace();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {

		super.onDestroy();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		item.getItemId();

		return super.onOptionsItemSelected(item);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			return true; // 禁止使用Menu键
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 二手房走势图
	 * @param result
	 */
	private void secondHouseChartsView(ArrayList<GetSaleDeal> result) {
		try {
			// A null or empty list leaves the chart untouched.
			if (result != null && result.size() > 0) {
				// Zero marks a bound not yet set, so the first qualifying month fills it.
				int maxYRight = 0;
				int minYRight = 0;


				try {
					for(GetSaleDeal vill : result) {
						// If parsing throws NumberFormatException, the loop stops and the rounding
						// below is skipped, leaving the bounds found so far.
						int sale_avg = Double.valueOf(vill.getSale_avg()).intValue();
						int deal_avg = Double.valueOf(vill.getDeal_avg()).intValue();

						// Only months whose listing average is at least the deal average feed the
						// bounds: the top comes from listing averages, the bottom from deal
						// averages.
						if (sale_avg >= deal_avg) {
							if (maxYRight == 0) {
								maxYRight = sale_avg;
							} else if (maxYRight < sale_avg) {
								maxYRight = sale_avg;
							}
							if (minYRight == 0) {
								minYRight = deal_avg;
							} else if (minYRight > deal_avg) {
								minYRight = deal_avg;
							}
						}
					}
					// Rounds the top up to the next hundred above it and the bottom down to the
					// hundred below, e.g. 23456 and 18720 give 23500 and 18600; with no qualifying
					// month the bounds come out as 100 and -100.
					maxYRight = (maxYRight / 100 + 1) * 100;
					minYRight = (minYRight / 100 - 1) * 100;
				} catch(NumberFormatException e) {
					e.printStackTrace();
				}

				// Draws with the computed bounds and the series labels, then schedules a redraw;
				// postInvalidate may be called from any thread.
				secondhousePriceChartView.setTuView(result, 0, 0, maxYRight,
						minYRight, 0, 4, "月", "", "元", true, "挂牌均价", "成交均价");
				secondhousePriceChartView.setBackgroundColor(Color.WHITE);
				secondhousePriceChartView.postInvalidate();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 出租走势图
	 * @param result
	 */
	private void rentHouseChartsView(ArrayList<GetRentDeal> result) {
		try {
			if (result != null && result.size() > 0) {
				int maxYRight = 0;
				int minYRight = 0;

				try {
					for(GetRentDeal vill : result) {
						int rent_avg = Double.valueOf(vill.getRent_avg()).intValue();
						int deal_avg = Double.valueOf(vill.getDeal_avg()).intValue();

						// Same bound search as the sale chart, using rent averages for the top and
						// deal averages for the bottom.
						if (rent_avg >= deal_avg) {
							if (maxYRight == 0) {
								maxYRight = rent_avg;
							} else if (maxYRight < rent_avg) {
								maxYRight = rent_avg;
							}
							if (minYRight == 0) {
								minYRight = deal_avg;
							} else if (minYRight > deal_avg) {
								minYRight = deal_avg;
							}
						}
					}
					// For example 3270 and 2850 become 3300 and 2700.
					maxYRight = (maxYRight / 100 + 1) * 100;
					minYRight = (minYRight / 100 - 1) * 100;
				} catch(NumberFormatException e) {
					e.printStackTrace();
				}

				renthousePriceChartView.setTuView(result, 0, 0, maxYRight,
						minYRight, 0, 4, "月", "", "元", true, "挂牌均价", "成交均价");
				renthousePriceChartView.setBackgroundColor(Color.WHITE);
				renthousePriceChartView.postInvalidate();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 1003.1 获取二手房成交统计(挂牌成交均价时间轴)
	 * @throws Exception
	 */
	public void getStatisticsGetSaleDeal() throws Exception {
		// Without a connection it only shows a toast and returns, so the chart stays as it was.
		if (!mAbActivity.mNetword.isNetworkConnected()) {
			Toast.makeText(mContext,
					getResources().getString(R.string.noNetworks),
					Toast.LENGTH_SHORT).show();
			return;
		}
		
		mAbActivity.LogI("1003.1首页二手房价格趋势图 上传");

		// The form carries a single empty user_id field.
		RequestBody formBody = new FormEncodingBuilder().add(
				"user_id", "").build();

		Request request = mAbActivity.changeRequest(
				NetworkManager.Uri_Statistics_getSaleDeal, formBody);

		// The call returns at once; the result arrives later in one of the two callbacks.
		OkHttpUtil.enqueue(request, new com.squareup.okhttp.Callback() {
			@Override
			public void onFailure(Request request, final IOException e) {
				// 下载失败
				mAbActivity.LogI("1003.1首页二手房价格趋势图 失败  =  " + e);
				mAbActivity.showToastFailure(mContext, e.toString());
			}

			@Override
			public void onResponse(final Response response) throws IOException {
				// 下载成功
				try {
					// The body can be read only once, so the same string is logged and then
					// parsed.
					String json = response.body().string();
					mAbActivity.LogI("1003.1首页二手房价格趋势图 成功  =  "
							+ AbStrUtil.decodeUnicode(json));

					parseSaleDeal(json);
				} catch (Exception e) {
					// Any exception from reading or parsing ends here and is only printed.
					e.printStackTrace();
				}
			}
		});
	}
	/**
	 * 解析获取二手房成交统计(挂牌成交均价时间轴)
	 * @param json
	 */
	private void parseSaleDeal(String json) {
		// An empty body only shows a network error toast; nothing is cached or drawn.
		if(json.equals("")){
			mAbActivity.showToast(mContext, getResources().getString(R.string.netException));													
		} else {
			StatisticsGetSaleDealRes mStatisticsGetSaleDealRes = JSONUtils.fromJson(json,
					new TypeToken<StatisticsGetSaleDealRes>() {});
			mStatisticsGetSaleDealRes.getStatus();
			mStatisticsGetSaleDealRes.getMsg();
			ArrayList<GetSaleDeal> result = mStatisticsGetSaleDealRes
					.getResult();
			// The JSON is cached only when it holds a result list, for initPriceView's cache check
			// later; a null result leaves the old cache and chart alone.
			if (result != null) {
				mAbActivity.abSharedPreferences.edit().putString(FNConfig.KEY_SALE_DEAL, json).commit();
				// On the UI thread, as this also runs in OkHttp's callback.
				runOnUiThread(() -> secondHouseChartsView(result));
			}																
		}
	}

	/**
	 * 1003.2 获取出租房成交统计(出租成交均价时间轴)
	 * @throws Exception
	 */
	public void getStatisticsGetRentDeal() throws Exception {
		// Mirrors the sale request against the rent endpoint; offline it only toasts and returns.
		if (!mAbActivity.mNetword.isNetworkConnected()) {
			Toast.makeText(mContext,
					getResources().getString(R.string.noNetworks),
					Toast.LENGTH_SHORT).show();
			return;
		}
		
		mAbActivity.LogI("1003.2首页出租房价格趋势图 上传");

		RequestBody formBody = new FormEncodingBuilder().add(
				"user_id", "").build();

		Request request = mAbActivity.changeRequest(
				NetworkManager.Uri_Statistics_getRentDeal, formBody);

		OkHttpUtil.enqueue(request, new com.squareup.okhttp.Callback() {
			@Override
			public void onFailure(Request request, final IOException e) {
				// 下载失败
				mAbActivity.LogI("1003.2首页出租房价格趋势图 失败  =  " + e);
				mAbActivity.showToastFailure(mContext, e.toString());
			}

			@Override
			public void onResponse(final Response response) throws IOException {
				// 下载成功
				try {
					String json = response.body().string();
					mAbActivity.LogI("1003.2首页出租房价格趋势图 成功  =  "
							+ AbStrUtil.decodeUnicode(json));

					// Hands the raw JSON to parseRentDeal, which also caches it.
					parseRentDeal(json);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}
	/**
	 * 解析获取出租房成交统计(出租成交均价时间轴)
	 * @param json
	 */
	private void parseRentDeal(String json) {
		// Same handling as parseSaleDeal, but for rent data and the rent cache key.
		if(json.equals("")){
			mAbActivity.showToast(mContext, getResources().getString(R.string.netException));													
		} else {
			StatisticsGetRentDeal mStatisticsGetRentDeal = JSONUtils.fromJson(json,
					new TypeToken<StatisticsGetRentDeal>() {});
			mStatisticsGetRentDeal.getStatus();
			mStatisticsGetRentDeal.getMsg();
			ArrayList<GetRentDeal> result = mStatisticsGetRentDeal
					.getResult();
			if (result != null) {
				mAbActivity.abSharedPreferences.edit().putString(FNConfig.KEY_RENT_DEAL, json).commit();
				// This path also runs from the rent request's callback.
				runOnUiThread(() -> rentHouseChartsView(result));
			}																
		}
	}
}
