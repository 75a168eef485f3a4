/*
 * Runs a mortgage calculator screen. The user enters a house price and picks a down-payment ratio,
 * a loan term and a rate-table row from one shared pop-up list. They also choose a provident-fund,
 * commercial or combined loan and one of two repayment methods, and the screen shows the total
 * repayment, total interest and a monthly or first-month payment. Text watchers keep the loan
 * total and the commercial share in step with what is typed. Rates are parsed once from a JSON
 * string resource into mCommercialNodes. The set*LoanRate methods copy the matching entries into
 * loanTxtRate and loanTxtRateThree, which getCalculateResult passes to AbMortgage. The field tag
 * records which list is open, so a picked row is applied to the right setting.
 */
package com.telrevex.housenice.activity.fragment.more;

import ab.activity.ActivityManager;
import ab.net.JSONUtils;
import ab.net.model.CommercialNode;
import ab.net.response.CommercialNodes;
import ab.util.AbMortgage;
import ab.util.AbStrUtil;
import ab.view.RadioButtonSelect;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.google.gson.reflect.TypeToken;
import com.telrevex.housenice.R;
import com.telrevex.housenice.activity.fragment.more.adapter.HouseCalculatorFilterContentAdapter;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * 购房计算器
 */
public class HouseCalculatorActivity extends AppCompatActivity {
    /**
     * Set to this in onCreate and used for toasts and for building list adapters.
     */
    private Context mContext;
    @InjectView(R.id.ckreserved_funds_loan) CheckBox ckreservedFundsLoan;//公积金贷
    @InjectView(R.id.ckbusiness_loan) CheckBox ckbusinessLoan;//commercial loan 商业贷
    @InjectView(R.id.ckcombine_loan) CheckBox ckcombineLoan;//combine loan 组合贷
    @InjectView(R.id.rbequality_corpus_and_interest_select) RadioButtonSelect rbequalityCorpusAndInterestSelect;//等额本息
    @InjectView(R.id.rbequality_corpus_and_interest) RadioButton rbequalityCorpusAndInterest;//等额本息
    @InjectView(R.id.rbequality_corpus_select) RadioButtonSelect rbequalityCorpusSelect;//等额本金
    @InjectView(R.id.rbequality_corpus) RadioButton rbequalityCorpus;//等额本金
    @InjectView(R.id.ethouse_total_price) EditText ethouseTotalPrice;//房价总额
    @InjectView(R.id.tvhouse_down_payment) TextView tvhouseDownPayment;//首付比例
    @InjectView(R.id.tvhouse_down_payment_fencheng) TextView tvhouseDownPaymentFencheng;//分成
    @InjectView(R.id.llhouse_down_payment) LinearLayout llhouseDownPayment;//首付比例
    /**
     * Holds a whole number written by the price watcher and by the down-payment pick.
     * getCalculateResult parses it with Integer.valueOf, so it must stay integer text.
     */
    @InjectView(R.id.ethouse_total_loan) TextView ethouseTotalLoan;//贷款总额

    @InjectView(R.id.etreserve_loan) EditText etreserveLoan;//公积金贷款

    @InjectView(R.id.llreserve_loan) LinearLayout llreserveLoan;
    @InjectView(R.id.tvdivider_reserve_loan) TextView tvdividerReserveLoan;
    /**
     * Overwritten by the reserve-loan watcher with the loan total minus the reserve amount, so
     * typing here is replaced on the next reserve edit.
     */
    @InjectView(R.id.etbusiness_loan) EditText etbusinessLoan;//商业贷款
    @InjectView(R.id.llbusiness_loan) LinearLayout llbusinessLoan;
    @InjectView(R.id.tvdivider_business_loan) TextView tvdividerBusinessLoan;

    @InjectView(R.id.tvhouse_loan_time) TextView tvhouseLoanTime;//贷款年限
    @InjectView(R.id.tvhouse_loan_time_fenqi) TextView tvhouseLoanTimeFenqi;//分期
    @InjectView(R.id.llloan_time) LinearLayout llloanTime;
    @InjectView(R.id.tvloan_rate) TextView tvloanRate;//贷款利率
    @InjectView(R.id.llloan_rate) LinearLayout llloanRate;
    @InjectView(R.id.btnCalculate) Button btnCalculate;//计算按钮

    @InjectView(R.id.tvrepayment_total) TextView tvrepaymentTotal;//累计还款
    @InjectView(R.id.tvinterest_payment) TextView tvinterestPayment;//累计支付利息
    @InjectView(R.id.tvrepayment_average_title) TextView tvrepaymentAverageTitle;
    @InjectView(R.id.tvrepayment_average) TextView tvrepaymentAverage;//月均还款，首月还款
    @InjectView(R.id.tvrepayment_months) TextView tvMounths;

    @InjectView(R.id.tvmenu_title) TextView tvmenuTitle;
    @InjectView(R.id.btnCancel) TextView btnCancel;//取消按钮
    @InjectView(R.id.lvfilter_content) ListView lvfilterContent;//选项列表
    @InjectView(R.id.llfilter_content) LinearLayout llfilterContent;//选项父布局
    @InjectView(R.id.tvTop) TextView tvTop;//顶部

    private Toolbar mToolbar;
    private TextView mToolBarTextView;

    /**
     * Empty until one of the three rows opens the list. It then holds that list's title text,
     * which filterContentItemClicked compares to decide what the picked row sets.
     */
    private String tag           = "";
    private InputMethodManager mIM;//隐藏键盘
    /**
     * Highlighted row passed to the adapter. In the list houseDownPayment builds ("1成" to "10成"),
     * index 2 is "3成"; a pick updates it.
     */
    private int paymentIndex     = 2;//首付比例下拉框选中的项
    /**
     * In the 1 to 30 year list that loanTime builds, index 19 is the row "20年".
     */
    private int loanTimeIndex    = 19;//贷款年限下拉框选中的项
    /**
     * -1 means no rate row has been picked yet. The rate setters apply Math.max(loanRateIndex, 0),
     * so until a pick they read row 0.
     */
    private int loanRateIndex    = -1;//贷款利率下拉框选中的项

    /**
     * Last read text of the price field. The watchers, calculate and the list handler share it,
     * and the reserve-loan watcher relies on the value the price watcher left here.
     */
    private String totalPrice   = "";//房屋总价
    private String downPayment  = "";//首付比例
    /**
     * Number of monthly periods, always the term label times 12. It is set in initListeners and
     * when a term is picked.
     */
    private int mouths          = 0;//贷款期数
    /**
     * Always two decimals and no grouping, for example 1234.5 becomes "1234.50".
     */
    private DecimalFormat df    = new DecimalFormat("######0.00");
    /**
     * setReservedFundsLoanRate also stores the fund rate here, so this holds the rate of whichever
     * single loan type is selected. For combined loans it holds the commercial rate.
     */
    private BigDecimal loanTxtRate;//商业贷款利率
    /**
     * Assigned only in setCombineLoanRate and read only in the combined-loan branches of
     * getCalculateResult.
     */
    private BigDecimal loanTxtRateThree;//公积金贷款利率

    /**
     * Each row has a desc, a commercial list read at indices 0 to 2 and a fund list read at
     * indices 0 and 1. Every row therefore needs at least that many entries.
     */
    private CommercialNodes mCommercialNodes;//贷款利率
    /**
     * Replaced every time a list opens. filterContentItemClicked reads row text from it, so it
     * must be the adapter currently shown.
     */
    private HouseCalculatorFilterContentAdapter adapter;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_house_calculator_activity);
        ActivityManager mam = ActivityManager.getInstance();
        mam.pushOneActivity(this);
        // Must come after setContentView and before initListeners, because the listeners attach to
        // injected fields that are null until this call.
        ButterKnife.inject(this);
        mContext = HouseCalculatorActivity.this;

        Window window = getWindow();
        // 透明状态栏
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Used by the three list-opening handlers to close the keyboard before the list appears.
        mIM     = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        initToolbar();
        // initListeners parses the term label and the rate resource, so the layout and injected
        // views must already be in place.
        initListeners();
    }

    private void initToolbar() {
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mToolBarTextView = (TextView) findViewById(R.id.text_view_toolbar_title);
        setSupportActionBar(mToolbar);
        mToolBarTextView.setVisibility(View.VISIBLE);
        getSupportActionBar().setHomeButtonEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mToolbar.setVisibility(View.VISIBLE);
        mToolBarTextView.setText("房贷计算器");
        mToolbar.setNavigationIcon(R.mipmap.home_back);
        // The back icon only finishes the activity and saves no state.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware menu key is consumed and does nothing. Every other key gets the default
        // handling.
        if(keyCode==KeyEvent.KEYCODE_MENU){
            return true;
        }else{
            return super.onKeyDown(keyCode, event);
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On every resume, marks the equal-installment indicator selected and the equal-principal
        // one cleared, whichever radio button is checked. postInvalidate asks each custom view to
        // redraw in its new state.
        rbequalityCorpusAndInterestSelect.setSelect(true);
        rbequalityCorpusAndInterestSelect.postInvalidate();

        rbequalityCorpusSelect.setSelect(false);
        rbequalityCorpusSelect.postInvalidate();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        return super.onOptionsItemSelected(item);
    }

    private void initListeners(){
        //改变贷款总额
        ethouseTotalPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recomputes the loan total and down-payment amount on every edit. An empty price
                // changes nothing. A price that does not parse, such as ".", returns through the
                // catch and leaves the previous values shown.
                totalPrice = s.toString().trim();
                // The ratio label holds only the digit, for example "3", because Integer.parseInt
                // below needs integer text.
                downPayment= tvhouseDownPayment.getText().toString();
                if (!totalPrice.equals("")) {
                    double totals;
                    try {
                        totals = Double.parseDouble(totalPrice);
                    } catch (NumberFormatException e) {
                        return;
                    }
                    // Worked example: price 100 with ratio 3 gives 100 / 10 * 7 = 70, shown as
                    // "70", and the down payment 100 - 70 = 30 shows as "成(30万)". For 95.5 the
                    // loan 66.85 is cast to 66 and the down payment 29.5 to 29.
                    double daikuan =totals / 10 * (10 - Integer.parseInt(downPayment));
                    double shouf = totals - (int)daikuan;
                    ethouseTotalLoan.setText(String.valueOf((int)daikuan));
                    tvhouseDownPaymentFencheng.setText("成" + "(" + String.valueOf((int) shouf) + "万)");
                }
            }
        });

        //改变公积金贷款,重新计算商业贷款
        etreserveLoan.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fills the commercial share for combined loans. It runs only when both the stored
                // price and this field are non-empty and the price is not ".".
                String loan = s.toString().trim();
                String downPayment= tvhouseDownPayment.getText().toString();
                if(!totalPrice.equals("") && !totalPrice.equals(".") && !loan.equals("")){

                    double daikuan = Double.parseDouble(totalPrice) / 10 * (10 - Integer.parseInt(downPayment));
                    double mytotals = Double.parseDouble(loan);
                    // The int cast truncates. For example, a loan of 70 and a reserve of 25.5 give
                    // 44.5, shown as "44"; a reserve larger than the loan gives a negative number.
                    etbusinessLoan.setText(String.valueOf((int)(daikuan-mytotals)));
                }
            }
        });

        String loadRate = getResources().getString(R.string.loanRateData);
        mCommercialNodes = JSONUtils.fromJson(loadRate, new TypeToken<CommercialNodes>() {
        });
        //设置初始贷款利率
        String loanTxt = mCommercialNodes.getCommercialNodes().get(0).getDesc();
        // The starting rate is commercial entry 2 of row 0, the same entry setBussinessLoanRate
        // picks for terms over five years.
        loanTxtRate = new BigDecimal(mCommercialNodes.getCommercialNodes().get(0).getCommercial().get(2).getRate());
        // The percent pattern multiplies by 100, for example 0.049 becomes "4.90%".
        String rate = new DecimalFormat("###.00%").format(loanTxtRate);

        tvloanRate.setText(loanTxt + "(" + rate + ")");

        //设置初始的月还款项
        mouths = Integer.parseInt(tvhouseLoanTime.getText().toString()) * 12;
        tvhouseLoanTimeFenqi.setText("年（"+ mouths +"期）");

        //点击房价输入框光标定位
        ethouseTotalPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping a field moves the cursor to the end of its text, so new input is
                // appended.
                Selection.setSelection(ethouseTotalPrice.getText(), ethouseTotalPrice.getText().length());
            }
        });
        //点击公积金贷款金额输入框光标定位
        etreserveLoan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Selection.setSelection(etreserveLoan.getText(), etreserveLoan.getText().length());
            }
        });
        //点击商业贷款金额金额输入框光标定位
        etbusinessLoan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Selection.setSelection(etbusinessLoan.getText(), etbusinessLoan.getText().length());
            }
        });
    }

    @OnClick(R.id.btnCalculate)
    void calculate(){
        // An empty price shows a toast. Otherwise the three loan texts are passed on, while the
        // period count and rates come from fields set earlier.
        totalPrice          = ethouseTotalPrice.getText().toString();
        if (totalPrice != null && !totalPrice.equals("")){
            downPayment     = tvhouseDownPayment.getText().toString();
            String totalLoan     = ethouseTotalLoan.getText().toString();
            String reserveLoan = etreserveLoan.getText().toString();
            String businessLoan = etbusinessLoan.getText().toString();
            String mouth        = tvhouseLoanTime.getText().toString();
            getCalculateResult(totalLoan, reserveLoan, businessLoan);
        }else{
            Toast.makeText(mContext, "请输入房价总额", Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick({R.id.rbequality_corpus_and_interest,R.id.rbequality_corpus})
    void rbequality_corpus_and_interest(){
        if(rbequalityCorpusAndInterest.isChecked()){
            tvrepaymentAverageTitle.setText("月均还款");
            rbequalityCorpusAndInterestSelect.setSelect(true);
            rbequalityCorpusAndInterestSelect.postInvalidate();

            rbequalityCorpusSelect.setSelect(false);
            rbequalityCorpusSelect.postInvalidate();
        }else if(rbequalityCorpus.isChecked()){
            tvrepaymentAverageTitle.setText("首月还款");
            rbequalityCorpusAndInterestSelect.setSelect(false);
            rbequalityCorpusAndInterestSelect.postInvalidate();

            rbequalityCorpusSelect.setSelect(true);
            rbequalityCorpusSelect.postInvalidate();
        }
        totalPrice          = ethouseTotalPrice.getText().toString();
        if (totalPrice != null && !totalPrice.equals("")){
            downPayment     = tvhouseDownPayment.getText().toString();
            String totalLoan     = ethouseTotalLoan.getText().toString();
            String reserveLoan = etreserveLoan.getText().toString();
            String businessLoan = etbusinessLoan.getText().toString();
            String mouth        = tvhouseLoanTime.getText().toString();
            getCalculateResult(totalLoan, reserveLoan, businessLoan);
        }
    }

    /**
     * 还款计算结果
     */
    void getCalculateResult(String totalLoan, String reserveLoan, String businessLoan){
        // Each loan string is parsed as an integer and multiplied by 10000 before it reaches
        // AbMortgage, so all three must hold whole numbers.
        tvMounths.setText(mouths+"月");
        if (ckreservedFundsLoan.isChecked()){// 公积金贷
            if(rbequalityCorpusAndInterest.isChecked()){// 等额本息
                //月均还款额
                double my = AbMortgage.principalInterestMonthlyPayments(Integer.valueOf(totalLoan) * 10000, mouths, loanTxtRate.doubleValue());
                tvrepaymentAverage.setText(df.format(my) + "元");
                //累计还款
                tvrepaymentTotal.setText(df.format(AbMortgage.principalInterestReimbursementAmount(mouths, my)) + "元");
                //累计支付的利息
                tvinterestPayment.setText(df.format(AbMortgage.principalInterestTotalInterest(Integer.valueOf(totalLoan) * 10000, mouths, my)) + "元");
            }else if(rbequalityCorpus.isChecked()){//等额本金
                //首月还款额
                double all_total2 = 0;// 累加
                String month_money2 = "";//月供
                // j is the zero-based month index. Each unrounded payment is added to the running
                // sum, and the rounded value is used for display, for example 1234.567 becomes
                // 1234.57. Only month 0 is shown.
                for (int j = 0; j < mouths; j++) {//每月还款
                    double huankuan = AbMortgage.averageCapitalMonthlyPayments(Integer.valueOf(totalLoan) * 10000, mouths, loanTxtRate.doubleValue(), j);//每次月供
                    all_total2 = all_total2 + huankuan;// 累计还款
                    huankuan = Math.round(huankuan * 100) / 100.0;//四舍五入
                    month_money2 = month_money2 + "第" + (j + 1) + "个月,"
                            + huankuan + "元" + "\n";//月供
                    if (j==0){
                        tvrepaymentAverage.setText(df.format(huankuan) + "元");// 首月还款
                    }
                }
                // 累计还款
                double total = Math.round(all_total2 * 100) / 100.0;
                tvrepaymentTotal.setText(df.format(total) + "元");
                //累计支付利息
                double lixi = AbMortgage.averageCapitalTotalInterest(Integer.valueOf(totalLoan) * 10000, mouths, loanTxtRate.doubleValue());
                tvinterestPayment.setText(df.format(lixi) + "元");
            }
        }else if(ckbusinessLoan.isChecked()){//商业贷
            if(rbequalityCorpusAndInterest.isChecked()){// 等额本息
                //月均还款
                double my = AbMortgage.principalInterestMonthlyPayments(Integer.valueOf(totalLoan) * 10000, mouths, loanTxtRate.doubleValue());
                tvrepaymentAverage.setText(df.format(my) + "元");
                //累计还款
                tvrepaymentTotal.setText(df.format(AbMortgage.principalInterestReimbursementAmount(mouths, my)) + "元");
                //累计支付的利息
                tvinterestPayment.setText(df.format(AbMortgage.principalInterestTotalInterest(Integer.valueOf(totalLoan) * 10000, mouths, my)) + "元");
            }else if(rbequalityCorpus.isChecked()){//等额本金
                //首月还款额
                double all_total2 = 0;// 累加
                String month_money2 = "";//月供
                for (int j = 0; j < mouths; j++) {//每月还款
                    double huankuan = AbMortgage.averageCapitalMonthlyPayments(Integer.valueOf(totalLoan) * 10000, mouths, loanTxtRate.doubleValue(), j);//每次月供
                    all_total2 = all_total2 + huankuan;// 累计还款
                    huankuan = Math.round(huankuan * 100) / 100.0;//四舍五入
                    month_money2 = month_money2 + "第" + (j + 1) + "个月,"
                            + huankuan + "元" + "\n";//月供
                    if (j==0){
                        tvrepaymentAverage.setText(df.format(huankuan) + "元");// 首月还款
                    }
                }
                // 累计还款
                double total = Math.round(all_total2 * 100) / 100.0;
                tvrepaymentTotal.setText(df.format(total) + "元");
                //累计支付利息
                double lixi = AbMortgage.averageCapitalTotalInterest(Integer.valueOf(totalLoan) * 10000, mouths, loanTxtRate.doubleValue());
                tvinterestPayment.setText(df.format(lixi) + "元");
            }

        }else if(ckcombineLoan.isChecked()){//组合贷
            if(rbequalityCorpusAndInterest.isChecked()){// 等额本息
                //没有公积金贷款时全部按商业贷款计算
                if (AbStrUtil.isEmpty(reserveLoan)) {
                    reserveLoan = "0";
                    businessLoan = totalLoan;
                }

                // The fund part uses loanTxtRateThree and the commercial part uses loanTxtRate.
                // The shown monthly payment is the sum of both.
                double gjjmy = AbMortgage.principalInterestMonthlyPayments(Integer.valueOf(reserveLoan) * 10000, mouths, loanTxtRateThree.doubleValue());
                double my = AbMortgage.principalInterestMonthlyPayments(Integer.valueOf(businessLoan) * 10000, mouths, loanTxtRate.doubleValue());
                tvrepaymentAverage.setText(df.format(my+gjjmy) + "元");
                //累计还款
                double mys = AbMortgage.principalInterestReimbursementAmount(mouths, gjjmy) + AbMortgage.principalInterestReimbursementAmount(mouths, my);
                tvrepaymentTotal.setText(df.format(mys) + "元");
                //累计支付的利息
                double lixi = AbMortgage.principalInterestTotalInterest(Integer.valueOf(reserveLoan) * 10000, mouths, gjjmy)
                        + AbMortgage.principalInterestTotalInterest(Integer.valueOf(businessLoan) * 10000, mouths, my);
                tvinterestPayment.setText(df.format(lixi) + "元");

            }else if(rbequalityCorpus.isChecked()){//等额本金
                //公积金还款
                double all_total1 = 0;// 累加
                String month_money1 = "";//月供

                // The shown first-month payment is the fund stream's rounded first payment plus
                // the commercial stream's rounded first payment.
                double allFristMouth = 0;// 所有的首月还款
                //没有公积金贷款时全部按商业贷款计算
                if (AbStrUtil.isEmpty(reserveLoan)) {
                    reserveLoan = "0";
                    businessLoan = totalLoan;
                }

                for (int j = 0; j < mouths; j++) {//每月还款
                    double huankuan = AbMortgage.averageCapitalMonthlyPayments(Integer.valueOf(reserveLoan) * 10000, mouths, loanTxtRateThree.doubleValue(), j);//每次月供
                    all_total1 = all_total1 + huankuan;// 累计还款
                    huankuan = Math.round(huankuan * 100) / 100.0;//四舍五入
                    month_money1 = month_money1 + "第" + (j + 1) + "个月,"
                            + huankuan + "元" + "\n";//月供
                    if (j==0){
                        allFristMouth = huankuan;// 首月还款
                    }
                }
                //累计支付利息
                double lixi1 = AbMortgage.averageCapitalTotalInterest(Integer.valueOf(reserveLoan) * 10000, mouths, loanTxtRateThree.doubleValue());

                //商业贷款还款
                double all_total2 = 0;// 累加
                String month_money2 = "";//月供
                for (int j = 0; j < mouths; j++) {//每月还款
                    double huankuan = AbMortgage.averageCapitalMonthlyPayments(Integer.valueOf(businessLoan) * 10000, mouths, loanTxtRate.doubleValue(), j);//每次月供
                    all_total2 = all_total2 + huankuan;// 累计还款
                    huankuan = Math.round(huankuan * 100) / 100.0;//四舍五入
                    month_money2 = month_money2 + "第" + (j + 1) + "个月,"
                            + huankuan + "元" + "\n";//月供
                    if (j==0){
                        allFristMouth = allFristMouth + huankuan;// 累加首月还款
                    }
                }
                // 首月还款
                tvrepaymentAverage.setText(df.format(allFristMouth) + "元");
                //累计还款
                double total1 = Math.round(all_total1 * 100) / 100.0 + Math.round(all_total2 * 100) / 100.0;
                tvrepaymentTotal.setText(df.format(total1) + "元");
                //累计支付利息
                double lixi2 = AbMortgage.averageCapitalTotalInterest(Integer.valueOf(businessLoan) * 10000, mouths, loanTxtRate.doubleValue());
                tvinterestPayment.setText(df.format(lixi1+lixi2) + "元");
            }
        }

    }

    @OnClick(R.id.llhouse_down_payment)
    void houseDownPayment(){
        // All three edit fields are told to hide the keyboard, because any one of them may have
        // focus.
        mIM.hideSoftInputFromWindow(ethouseTotalPrice.getWindowToken(), 0); //强制隐藏键盘
        mIM.hideSoftInputFromWindow(etreserveLoan.getWindowToken(), 0); //强制隐藏键盘
        mIM.hideSoftInputFromWindow(etbusinessLoan.getWindowToken(), 0); //强制隐藏键盘
        tag = "首付比例";
        llfilterContent.setVisibility(View.VISIBLE);
        ArrayList<String> payments = new ArrayList<>();
        // The rows are "1成" to "10成", so a row's index is its ratio minus one.
        for (int i = 1; i <= 10; i++){
            payments.add(i+"成");
        }
        adapter = new HouseCalculatorFilterContentAdapter(mContext, payments, paymentIndex);
        lvfilterContent.setAdapter(adapter);
        tvmenuTitle.setText("首付比例");
    }

    @OnClick(R.id.llloan_time)
    void loanTime(){
        mIM.hideSoftInputFromWindow(ethouseTotalPrice.getWindowToken(), 0); //强制隐藏键盘
        mIM.hideSoftInputFromWindow(etreserveLoan.getWindowToken(), 0); //强制隐藏键盘
        mIM.hideSoftInputFromWindow(etbusinessLoan.getWindowToken(), 0); //强制隐藏键盘
        tag = "贷款年限";
        llfilterContent.setVisibility(View.VISIBLE);
        ArrayList<String> loanTimes = new ArrayList<>();
        // The rows are "1年" to "30年", so a row's index is the term in years minus one.
        for (int i = 1; i <= 30; i++){
            loanTimes.add(i+"年");
        }
        adapter = new HouseCalculatorFilterContentAdapter(mContext, loanTimes, loanTimeIndex);
        lvfilterContent.setAdapter(adapter);
        tvmenuTitle.setText("贷款年限");
    }

    @OnClick(R.id.llloan_rate)
    void loanRate(){
        mIM.hideSoftInputFromWindow(ethouseTotalPrice.getWindowToken(), 0); //强制隐藏键盘
        mIM.hideSoftInputFromWindow(etreserveLoan.getWindowToken(), 0); //强制隐藏键盘
        mIM.hideSoftInputFromWindow(etbusinessLoan.getWindowToken(), 0); //强制隐藏键盘
        // The rate list opens only for commercial or combined loans. For fund-only loans the tap
        // does nothing.
        if(ckbusinessLoan.isChecked() || ckcombineLoan.isChecked()){
            tag = "贷款利率";
            llfilterContent.setVisibility(View.VISIBLE);
            ArrayList<String> loanRates = new ArrayList<>();
            // If the rate data is missing or empty, the list opens with no rows.
            if (mCommercialNodes != null && mCommercialNodes.getCommercialNodes().size() > 0){
                for (int i = 0; i < mCommercialNodes.getCommercialNodes().size(); i++) {
                    loanRates.add(mCommercialNodes.getCommercialNodes().get(i).getDesc());
                }
            }
            adapter = new HouseCalculatorFilterContentAdapter(mContext, loanRates, loanRateIndex);
            lvfilterContent.setAdapter(adapter);
            tvmenuTitle.setText("贷款利率");
        }
    }

    @OnClick(R.id.tvTop)
    void topClicked(){
        // Hides the list without changing any selection. tag keeps its last value.
        llfilterContent.setVisibility(View.GONE);
    }

    @OnClick(R.id.btnCancel)
    void cancel(){
        llfilterContent.setVisibility(View.GONE);
    }

    @OnItemClick(R.id.lvfilter_content)
    void filterContentItemClicked(int position){
        // Reads the row text from the adapter opened most recently, which set tag to match.
        String selectedContent = adapter.getItem(position);
        if (tag.equals("首付比例")){
            paymentIndex = position;
            // Strips "成", so "3成" stores "3". The loan total is then recomputed as in the price
            // watcher, with a "." check in place of its try/catch.
            tvhouseDownPayment.setText(selectedContent.replace("成", ""));
            totalPrice = ethouseTotalPrice.getText().toString();
            downPayment = tvhouseDownPayment.getText().toString();
            if (!totalPrice.equals("") && !totalPrice.equals(".")){
                double totals = Double.parseDouble(totalPrice);
                double daikuan =totals / 10 * (10 - Integer.parseInt(downPayment));
                double shouf = totals - (int)daikuan;
                ethouseTotalLoan.setText(String.valueOf((int)daikuan));
                tvhouseDownPaymentFencheng.setText("成" + "(" + String.valueOf((int) shouf) + "万)");
            }
        }else if (tag.equals("贷款年限")){
            // For example, "15年" stores "15" and gives 180 periods.
            tvhouseLoanTime.setText(selectedContent.replace("年", ""));
            mouths = Integer.parseInt(tvhouseLoanTime.getText().toString())*12;
            tvhouseLoanTimeFenqi.setText("年（"+ mouths +"期）");
            loanTimeIndex = position;
        }else if (tag.equals("贷款利率")){
            // The label and loanRateIndex change; the set*LoanRate methods below read the picked row.
            tvloanRate.setText(selectedContent);
            loanRateIndex = position;
        }
        llfilterContent.setVisibility(View.GONE);

        //根据贷款类型重新设置利率
        if(ckbusinessLoan.isChecked()){//商业贷款
            setBussinessLoanRate();
        }else if(ckcombineLoan.isChecked()){//组合贷款
            setCombineLoanRate();
        }else if(ckreservedFundsLoan.isChecked()){//公积金贷款
            setReservedFundsLoanRate();
        }
    }

    @OnClick(R.id.ckreserved_funds_loan)
    void reservedFundsLoan(){
        ckreservedFundsLoan.setBackgroundResource(R.drawable.radiu_house_calculator_checked_left);
        ckbusinessLoan.setBackgroundColor(Color.parseColor("#F5F5F5"));
        ckcombineLoan.setBackgroundResource(R.drawable.radiu_house_calculator_check);
        // Setting all three states here keeps exactly one loan type checked. Tapping the box that
        // is already checked therefore leaves it checked.
        ckreservedFundsLoan.setChecked(true);
        ckbusinessLoan.setChecked(false);
        ckcombineLoan.setChecked(false);
        // The separate reserve and commercial input rows are hidden for a single loan type.
        setViewState(View.GONE);
        setReservedFundsLoanRate();
    }
    /**
     * The fund rate is fund entry 0 up to 5 years, entry 1 beyond. The term label must be an integer.
     */
    private void setReservedFundsLoanRate(){
        String tvLoanTime = tvhouseLoanTime.getText().toString();
        int time = Integer.parseInt(tvLoanTime);
        String loanTxt = mCommercialNodes.getCommercialNodes().get(0).getDesc();
        // A term of 0 or below falls into the else branch and uses fund entry 1, like terms over
        // five years.
        if(time>0 && time<=5){
            loanTxtRate = new BigDecimal(mCommercialNodes.getCommercialNodes().get(Math.max(loanRateIndex, 0)).getFund().get(0).getRate());
        }else{
            loanTxtRate = new BigDecimal(mCommercialNodes.getCommercialNodes().get(Math.max(loanRateIndex, 0)).getFund().get(1).getRate());
        }
        // Results are reset to zero until calculate runs again with the new rate.
        tvrepaymentAverage.setText("0.0元");
        tvrepaymentTotal.setText("0.0元");
        tvinterestPayment.setText("0.0元");
    }

    @OnClick(R.id.ckbusiness_loan)
    void businessLoan(){
        ckreservedFundsLoan.setBackgroundResource(R.drawable.radiu_house_calculator_check);
        ckbusinessLoan.setBackgroundColor(Color.parseColor("#333333"));
        ckcombineLoan.setBackgroundResource(R.drawable.radiu_house_calculator_check);
        ckbusinessLoan.setChecked(true);
        ckreservedFundsLoan.setChecked(false);
        ckcombineLoan.setChecked(false);
        setViewState(View.GONE);
        setBussinessLoanRate();
    }
    /**
     * Term bands: 1 year uses commercial entry 0, 2 to 5 years use entry 1, and anything else,
     * including 0 and over 5, uses entry 2. For example, a 20-year term reads entry 2.
     */
    private void setBussinessLoanRate(){
        String tvLoanTime = tvhouseLoanTime.getText().toString();
        int time = Integer.parseInt(tvLoanTime);
        String loanTxt = mCommercialNodes.getCommercialNodes().get(0).getDesc();
        if (time == 1) {
            loanTxtRate = new BigDecimal(mCommercialNodes.getCommercialNodes().get(Math.max(loanRateIndex, 0)).getCommercial().get(0).getRate());
        } else if (1 < time && time <= 5) {
            loanTxtRate = new BigDecimal(mCommercialNodes.getCommercialNodes().get(Math.max(loanRateIndex, 0)).getCommercial().get(1).getRate());
        } else {
            loanTxtRate = new BigDecimal(mCommercialNodes.getCommercialNodes().get(Math.max(loanRateIndex, 0)).getCommercial().get(2).getRate());
        }
        tvrepaymentAverage.setText("0.0元");
        tvrepaymentTotal.setText("0.0元");
        tvinterestPayment.setText("0.0元");
    }

    @OnClick(R.id.ckcombine_loan)
    void combineLoan(){
        ckreservedFundsLoan.setBackgroundResource(R.drawable.radiu_house_calculator_check);
        ckbusinessLoan.setBackgroundColor(Color.parseColor("#F5F5F5"));
        ckcombineLoan.setBackgroundResource(R.drawable.radiu_house_calculator_checked_right);
        ckcombineLoan.setChecked(true);
        ckreservedFundsLoan.setChecked(false);
        ckbusinessLoan.setChecked(false);
        setViewState(View.VISIBLE);
        setCombineLoanRate();
    }
    /**
     * Sets both rates from the same row: commercial into loanTxtRate with the commercial bands and
     * fund into loanTxtRateThree with the fund bands. For example, a 3-year term reads commercial
     * entry 1 and fund entry 0.
     */
    private void setCombineLoanRate(){
        //商业贷的利率
        String tvLoanTime = tvhouseLoanTime.getText().toString();
        int time = Integer.parseInt(tvLoanTime);
        String loanTxt = mCommercialNodes.getCommercialNodes().get(0).getDesc();
        if (time == 1) {
            loanTxtRate = new BigDecimal(mCommercialNodes.getCommercialNodes().get(Math.max(loanRateIndex, 0)).getCommercial().get(0).getRate());
        } else if (1 < time && time <= 5) {
            loanTxtRate = new BigDecimal(mCommercialNodes.getCommercialNodes().get(Math.max(loanRateIndex, 0)).getCommercial().get(1).getRate());
        } else {
            loanTxtRate = new BigDecimal(mCommercialNodes.getCommercialNodes().get(Math.max(loanRateIndex, 0)).getCommercial().get(2).getRate());
        }

        //公积金贷的利率
        if(time>0 && time<=5){
            loanTxtRateThree = new BigDecimal(mCommercialNodes.getCommercialNodes().get(Math.max(loanRateIndex, 0)).getFund().get(0).getRate());
        }else{
            loanTxtRateThree = new BigDecimal(mCommercialNodes.getCommercialNodes().get(Math.max(loanRateIndex, 0)).getFund().get(1).getRate());
        }
        tvrepaymentAverage.setText("0.0元");
        tvrepaymentTotal.setText("0.0元");
        tvinterestPayment.setText("0.0元");
    }

    /**
     * combineLoan passes VISIBLE and the other two loan types pass GONE, so the split input rows
     * and their dividers show only for combined loans.
     */
    private void setViewState(int visible) {
        llreserveLoan.setVisibility(visible);
        tvdividerReserveLoan.setVisibility(visible);
        llbusinessLoan.setVisibility(visible);
        tvdividerBusinessLoan.setVisibility(visible);
    }
}
