/*
 * Drives HouseCalculatorActivity and compares its figures with values worked out in the test,
 * mostly with AbMortgage.principalInterestMonthlyPayments. The first test sets a price and a term,
 * then switches between equal payments, equal principal, a combined loan and a second rate row.
 * The second test types a price that starts from a bare decimal point and checks that the loan and
 * down payment are cut to whole 万. Options are picked by clicking the single lvfilter_content
 * list, whose entries depend on which row (term, rate or down payment) was tapped just before.
 */
package com.telrevex.housenice.activity.fragment.more;

import ab.util.AbMortgage;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.telrevex.housenice.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.DecimalFormat;

import static org.junit.Assert.assertEquals;

/** O2: the calculator gives AbMortgage's figures for both methods and for a 组合 loan. */
@RunWith(RobolectricTestRunner.class)
public class HouseCalculatorJobTest {

    static String text(HouseCalculatorActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Two decimals without grouping, matching the screen's money fields; for example, 2777.7777
     * becomes 2777.78元.
     */
    static String yuan(double v) {
        return new DecimalFormat("######0.00").format(v) + "元";
    }

    @Test
    public void bothMethodsAndACombinedLoan() {
        HouseCalculatorActivity a = Robolectric.buildActivity(HouseCalculatorActivity.class).setup().get();
        // 143万 at 3成 down leaves a loan of 100万; 30 years from the term list
        ((EditText) a.findViewById(R.id.ethouse_total_price)).setText("143");
        // The default 3成 down payment leaves 143 × 0.7 = 100.1, which is shown as the whole 100.
        assertEquals("100", text(a, R.id.ethouse_total_loan));
        a.findViewById(R.id.llloan_time).performClick();
        ListView options = a.findViewById(R.id.lvfilter_content);
        // A null view with position and id 29 picks the thirtieth option, because positions count
        // from 0.
        options.performItemClick(null, 29, 29);
        a.findViewById(R.id.btnCalculate).performClick();
        // 商业贷款 over 5 years: 4.9%
        double monthly = AbMortgage.principalInterestMonthlyPayments(1000000, 360, 0.049);
        assertEquals(yuan(monthly), text(a, R.id.tvrepayment_average));
        // The total is the monthly payment times the 360 months.
        assertEquals(yuan(monthly * 360), text(a, R.id.tvrepayment_total));
        assertEquals("360月", text(a, R.id.tvrepayment_months));

        // 等额本金: 2777.78 a month of principal, interest 1000000 * 0.049/12 * 361/2
        a.findViewById(R.id.rbequality_corpus).performClick();
        assertEquals("首月还款", text(a, R.id.tvrepayment_average_title));
        // First month: 1000000 / 360 = 2777.78 of principal plus a full month's interest of
        // 1000000 × 0.049 / 12 = 4083.33, giving 6861.11元.
        assertEquals(yuan(1000000 / 360.0 + 1000000 * 0.049 / 12), text(a, R.id.tvrepayment_average));
        // 4083.33 × 180.5 = 737041.67 of interest; the total below adds the 1000000 principal.
        assertEquals("737041.67元", text(a, R.id.tvinterest_payment));
        assertEquals("1737041.67元", text(a, R.id.tvrepayment_total));

        // 组合: 40万 公积金 at 3.25%, the other 60万 商业 at 4.9%, 等额本息
        a.findViewById(R.id.ckcombine_loan).performClick();
        ((EditText) a.findViewById(R.id.etreserve_loan)).setText("40");
        // Typing 40 for the fund part fills the business part with the rest of the 100 loan, which
        // is 60.
        assertEquals("60", text(a, R.id.etbusiness_loan));
        // No calculate click follows, so choosing equal payments must itself refresh the combined
        // figures.
        a.findViewById(R.id.rbequality_corpus_and_interest).performClick();
        double fund = AbMortgage.principalInterestMonthlyPayments(400000, 360, 0.0325);
        double business = AbMortgage.principalInterestMonthlyPayments(600000, 360, 0.049);
        assertEquals(yuan(fund + business), text(a, R.id.tvrepayment_average));
        // The interest is the combined payments over 360 months less the 1000000 borrowed.
        assertEquals(yuan((fund + business) * 360 - 1000000), text(a, R.id.tvinterest_payment));

        // the second rate row (15年8月26日): 3.5% 公积金 and 5.15% 商业
        a.findViewById(R.id.llloan_rate).performClick();
        // The list was opened from llloan_rate this time, so it now holds rate rows rather than
        // terms.
        options.performItemClick(null, 1, 1);
        a.findViewById(R.id.btnCalculate).performClick();
        fund = AbMortgage.principalInterestMonthlyPayments(400000, 360, 0.035);
        business = AbMortgage.principalInterestMonthlyPayments(600000, 360, 0.0515);
        assertEquals(yuan(fund + business), text(a, R.id.tvrepayment_average));
    }

    @Test
    public void aDecimalPriceTypedFromItsPoint() {
        HouseCalculatorActivity a = Robolectric.buildActivity(HouseCalculatorActivity.class).setup().get();
        EditText price = a.findViewById(R.id.ethouse_total_price);
        ListView options = a.findViewById(R.id.lvfilter_content);
        // A lone point, then .5, are typed before the full price, so the screen must accept text
        // that does not start with a digit.
        price.setText(".");
        a.findViewById(R.id.llhouse_down_payment).performClick();
        // Picks the down payment option at position 2, the one the later 3成 checks expect.
        options.performItemClick(null, 2, 2);
        price.setText(".5");
        price.setText("143.5");
        // 3成 down: a loan of 100万 (100.45 cut to whole 万), the down payment shown as whole 万
        assertEquals("100", text(a, R.id.ethouse_total_loan));
        a.findViewById(R.id.llhouse_down_payment).performClick();
        options.performItemClick(null, 2, 2);
        // 143.5 × 0.3 = 43.05, which the label cuts to 43万.
        assertEquals("成(43万)", text(a, R.id.tvhouse_down_payment_fencheng));
    }
}
