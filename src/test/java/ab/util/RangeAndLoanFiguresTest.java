package ab.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The figures the screens show: the range bars' labels (ScaleConversion) and the calculator's equal instalments (AbMortgage). */
public class RangeAndLoanFiguresTest {

    private static String labels(boolean area, int... indexes) {
        StringBuilder s = new StringBuilder();
        for (int i : indexes) {
            s.append(area ? ScaleConversion.getAreaAbout(i) : ScaleConversion.getPriceAbout(i)).append(' ');
        }
        return s.toString().trim();
    }

    @Test
    public void eachBandOfTheRangeBarsHasItsStep() {
        // area ㎡: 0 below tick 10, 2 a tick to 150 at 60, 5 a tick to 200 at 70, then no limit
        assertEquals("0 50 150 155 200 不限", labels(true, 9, 10, 60, 61, 70, 71));
        // price 万: steps of 2, 3, 2, 3, 5 and 10 between 30 at tick 10 and 300 at tick 80
        assertEquals("0 30 50 53 80 82 120 123 150 155 200 210 300 不限",
                labels(false, 9, 10, 20, 21, 30, 31, 50, 51, 60, 61, 70, 71, 80, 81));
    }

    @Test
    public void equalInstalmentsOfAMillionOverThirtyYearsAtFourPointNine() {
        double monthly = AbMortgage.principalInterestMonthlyPayments(1000000, 360, 0.049);
        assertEquals(5307.27, monthly, 0.005);
        assertEquals(1910616.19, AbMortgage.principalInterestReimbursementAmount(360, monthly), 0.5);
        assertEquals(910616.19, AbMortgage.principalInterestTotalInterest(1000000, 360, monthly), 0.5);
    }
}
