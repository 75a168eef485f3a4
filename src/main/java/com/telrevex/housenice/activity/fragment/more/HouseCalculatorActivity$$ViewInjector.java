/*
 * Binds the views of HouseCalculatorActivity's layout to the activity's package-private fields and
 * sends their click events to its handler methods, looking up each id under a source object with
 * ButterKnife's Finder. inject must run once the layout exists and before the activity touches any
 * bound field. reset then clears every field inject set. Each lookup reuses one local View, so the
 * same view can be cast into its field and also given a listener. The listeners only forward calls
 * to the activity, which holds all state and logic.
 */
package com.telrevex.housenice.activity.fragment.more;

import ab.view.RadioButtonSelect;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telrevex.housenice.R;

/**
 * Has only static methods and keeps no state of its own; the activity is passed in on each call.
 */
public class HouseCalculatorActivity$$ViewInjector {
    /**
     * target is final because every anonymous listener below captures it and calls back into it
     * after inject has returned. Each findRequiredView call gets the id and a text naming the
     * field and method. ButterKnife puts that text into the exception it throws when the id is
     * absent, so a missing view fails here and does not surface later as a null field.
     */
    public static void inject(ButterKnife.Finder finder, final HouseCalculatorActivity target, Object source) {
        View view;
        // Each of the three loan-type check boxes gets a click listener. The activity method it
        // calls sets the checked state of all three boxes itself, so the box's own toggle is
        // overridden on every click.
        view = finder.findRequiredView(source, R.id.ckreserved_funds_loan, "field 'ckreservedFundsLoan' and method 'reservedFundsLoan'");
        target.ckreservedFundsLoan = (CheckBox) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(
                            android.view.View p0
                    ) {
                        // The clicked View p0 is ignored. The handlers take no arguments and read
                        // everything they need from the activity's fields.
                        target.reservedFundsLoan();
                    }
                });
        view = finder.findRequiredView(source, R.id.ckbusiness_loan, "field 'ckbusinessLoan' and method 'businessLoan'");
        target.ckbusinessLoan = (CheckBox) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.businessLoan();
                    }
                });
        view = finder.findRequiredView(source, R.id.ckcombine_loan, "field 'ckcombineLoan' and method 'combineLoan'");
        target.ckcombineLoan = (CheckBox) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.combineLoan();
                    }
                });
        // The RadioButtonSelect indicators are bound without listeners. The activity sets and
        // redraws them itself in onResume and in the repayment-method handler.
        target.rbequalityCorpusAndInterestSelect = (RadioButtonSelect) finder.findRequiredView(source, R.id.rbequality_corpus_and_interest_select, "field 'rbequalityCorpusAndInterestSelect'");
        // Both repayment radio buttons forward to the same method, rbequality_corpus_and_interest.
        // That method tells the two apart by checking which button is checked, so the description
        // text names the shared method for each.
        view = finder.findRequiredView(source, R.id.rbequality_corpus_and_interest, "field 'rbequalityCorpusAndInterest' and method 'rbequality_corpus_and_interest'");
        target.rbequalityCorpusAndInterest = (RadioButton) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.rbequality_corpus_and_interest();
                    }
                });
        target.rbequalityCorpusSelect = (RadioButtonSelect) finder.findRequiredView(source, R.id.rbequality_corpus_select, "field 'rbequalityCorpusSelect'");
        view = finder.findRequiredView(source, R.id.rbequality_corpus, "field 'rbequalityCorpus' and method 'rbequality_corpus_and_interest'");
        target.rbequalityCorpus = (RadioButton) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.rbequality_corpus_and_interest();
                    }
                });
        // Fields that need no events are only cast and stored. The cast must match the view's
        // class in the layout, or a ClassCastException is thrown right here.
        target.ethouseTotalPrice = (EditText) finder.findRequiredView(source, R.id.ethouse_total_price, "field 'ethouseTotalPrice'");
        view = finder.findRequiredView(source, R.id.tvhouse_down_payment, "field 'tvhouseDownPayment'");
        target.tvhouseDownPayment = (TextView) view;
        view = finder.findRequiredView(source, R.id.tvhouse_down_payment_fencheng, "field 'tvhouseDownPaymentFencheng'");
        target.tvhouseDownPaymentFencheng = (TextView) view;
        // The whole down-payment row is clickable, not just its text, and a tap opens the option
        // list through houseDownPayment.
        view = finder.findRequiredView(source, R.id.llhouse_down_payment, "field 'llhouseDownPayment' and method 'houseDownPayment'");
        target.llhouseDownPayment = (LinearLayout) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.houseDownPayment();
                    }
                });
        // The loan total is bound as a plain TextView. The activity writes it from the price and
        // down-payment ratio and reads it back when calculating.
        target.ethouseTotalLoan = (TextView) finder.findRequiredView(source, R.id.ethouse_total_loan, "field 'ethouseTotalLoan'");
        view = finder.findRequiredView(source, R.id.etreserve_loan, "field 'etreserveLoan'");
        target.etreserveLoan = (EditText) view;
        view = finder.findRequiredView(source, R.id.llreserve_loan, "field 'llreserveLoan'");
        target.llreserveLoan = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.tvdivider_reserve_loan, "field 'tvdividerReserveLoan'");
        target.tvdividerReserveLoan = (TextView) view;
        view = finder.findRequiredView(source, R.id.etbusiness_loan, "field 'etbusinessLoan'");
        target.etbusinessLoan = (EditText) view;
        view = finder.findRequiredView(source, R.id.llbusiness_loan, "field 'llbusinessLoan'");
        target.llbusinessLoan = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.tvdivider_business_loan, "field 'tvdividerBusinessLoan'");
        target.tvdividerBusinessLoan = (TextView) view;
        view = finder.findRequiredView(source, R.id.tvhouse_loan_time, "field 'tvhouseLoanTime'");
        target.tvhouseLoanTime = (TextView) view;
        view = finder.findRequiredView(source, R.id.tvhouse_loan_time_fenqi, "field 'tvhouseLoanTimeFenqi'");
        target.tvhouseLoanTimeFenqi = (TextView) view;
        // Like the down-payment row, the loan-term and loan-rate rows are clickable containers
        // that open the same shared option list.
        view = finder.findRequiredView(source, R.id.llloan_time, "field 'llloanTime' and method 'loanTime'");
        target.llloanTime = (LinearLayout) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.loanTime();
                    }
                });
        target.tvloanRate = (TextView) finder.findRequiredView(source, R.id.tvloan_rate, "field 'tvloanRate'");
        view = finder.findRequiredView(source, R.id.llloan_rate, "field 'llloanRate' and method 'loanRate'");
        target.llloanRate = (LinearLayout) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.loanRate();
                    }
                });
        // The calculate button starts the repayment computation. Its text fields are read at click
        // time, not here.
        view = finder.findRequiredView(source, R.id.btnCalculate, "field 'btnCalculate' and method 'calculate'");
        target.btnCalculate = (Button) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.calculate();
                    }
                });
        target.tvrepaymentTotal = (TextView) finder.findRequiredView(source, R.id.tvrepayment_total, "field 'tvrepaymentTotal'");
        view = finder.findRequiredView(source, R.id.tvinterest_payment, "field 'tvinterestPayment'");
        target.tvinterestPayment = (TextView) view;
        view = finder.findRequiredView(source, R.id.tvrepayment_average_title, "field 'tvrepaymentAverageTitle'");
        target.tvrepaymentAverageTitle = (TextView) view;
        view = finder.findRequiredView(source, R.id.tvrepayment_average, "field 'tvrepaymentAverage'");
        target.tvrepaymentAverage = (TextView) view;
        view = finder.findRequiredView(source, R.id.tvmenu_title, "field 'tvmenuTitle'");
        target.tvmenuTitle = (TextView) view;
        // btnCancel is bound as a TextView, not a Button. Like tvTop, its handler only hides the
        // option list.
        view = finder.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'cancel'");
        target.btnCancel = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.cancel();
                    }
                });
        // The option list gets an item-click listener, not a click listener. The cast to
        // AdapterView is needed because setOnItemClickListener is declared there.
        view = finder.findRequiredView(source, R.id.lvfilter_content, "field 'lvfilterContent' and method 'filterContentItemClicked'");
        target.lvfilterContent = (ListView) view;
        ((AdapterView<?>) view).setOnItemClickListener(
                new AdapterView.OnItemClickListener() {
                    public void onItemClick(
                            AdapterView<?> p0, 
                            View p1, 
                            int p2, 
                            long p3
                    ) {
                        // Only the position p2 is forwarded. The activity looks up the row text
                        // through its current adapter, so the parent, row view and row id are
                        // dropped.
                        target.filterContentItemClicked(
                            p2
                        );
                    }
                });
        view = finder.findRequiredView(source, R.id.llfilter_content, "field 'llfilterContent'");
        target.llfilterContent = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.tvTop, "field 'tvTop' and method 'topClicked'");
        target.tvTop = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.topClicked();
                    }
                });
        // tvMounths is bound last and has no events. The activity writes the period count into it
        // when calculating.
        target.tvMounths = (TextView) finder.findRequiredView(source, R.id.tvrepayment_months, "field 'tvMounths'");
    }

    /**
     * Nulls every field inject assigned, so the activity holds no view references after this call.
     * Listeners set by inject stay attached to the views; only the fields are cleared. Any field
     * added to inject needs a matching line here.
     */
    public static void reset(HouseCalculatorActivity target) {
        target.ckreservedFundsLoan = null;
        target.ckbusinessLoan = null;
        target.ckcombineLoan = null;
        target.rbequalityCorpusAndInterestSelect = null;
        target.rbequalityCorpusAndInterest = null;
        target.rbequalityCorpusSelect = null;
        target.rbequalityCorpus = null;
        target.ethouseTotalPrice = null;
        target.tvhouseDownPayment = null;
        target.tvhouseDownPaymentFencheng = null;
        target.llhouseDownPayment = null;
        target.ethouseTotalLoan = null;
        target.etreserveLoan = null;
        target.llreserveLoan = null;
        target.tvdividerReserveLoan = null;
        target.etbusinessLoan = null;
        target.llbusinessLoan = null;
        target.tvdividerBusinessLoan = null;
        target.tvhouseLoanTime = null;
        target.tvhouseLoanTimeFenqi = null;
        target.llloanTime = null;
        target.tvloanRate = null;
        target.llloanRate = null;
        target.btnCalculate = null;
        target.tvrepaymentTotal = null;
        target.tvinterestPayment = null;
        target.tvrepaymentAverageTitle = null;
        target.tvrepaymentAverage = null;
        target.tvmenuTitle = null;
        target.btnCancel = null;
        target.lvfilterContent = null;
        target.llfilterContent = null;
        target.tvTop = null;
        target.tvMounths = null;
    }
}
