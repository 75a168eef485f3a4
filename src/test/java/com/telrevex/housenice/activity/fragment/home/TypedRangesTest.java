/*
 * Checks typed range filters on two lists. On the second-hand list, the 更多 screen rejects an area
 * range with only its upper side, then accepts 100 to 130. Its result is handed back by hand, and
 * every listed house must fall in that range. On the estate list, a 均价 range with only an upper
 * side of 11000 is accepted and keeps only estates at or below it. list unwraps the
 * pull-to-refresh view, and StandIns.items reads the items from it.
 */
package com.telrevex.housenice.activity.fragment.home;

import ab.net.model.House;
import ab.net.model.Village;
import ab.view.pulltorefresh.library.PullToRefreshListView;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.telrevex.housenice.R;
import com.telrevex.housenice.StandIns;
import com.telrevex.housenice.activity.fragment.home.housingestate.EstateListActivity;
import com.telrevex.housenice.activity.fragment.home.secondhandhouse.SecondFilterMoreActivity;
import com.telrevex.housenice.activity.fragment.home.secondhandhouse.SecondHouseListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static android.os.Looper.getMainLooper;
import static com.telrevex.housenice.activity.fragment.home.housingestate.EstateListJobTest.avg;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Typed ranges of the list filters: the 更多 area range's sides (S2), and a 均价 range with one side empty (E1). */
@RunWith(RobolectricTestRunner.class)
public class TypedRangesTest {
    static {
        StandIns.start();
    }

    private static ListView list(android.app.Activity a) {
        // The pull-to-refresh wrapper holds the real ListView, whose adapter items the tests
        // inspect.
        return a.<PullToRefreshListView>findViewById(R.id.data_refresh_list).getRefreshableView();
    }

    @Test
    public void areaRangeNeedsItsLowerSideThenNarrowsTheList() {
        SecondHouseListActivity a = Robolectric.buildActivity(SecondHouseListActivity.class).setup().get();
        // The unfiltered list first shows 10 houses.
        StandIns.waitFor(() -> StandIns.items(list(a), House.class).size() == 10);
        a.findViewById(R.id.house_content_text_four).performClick();
        Intent more = StandIns.lastStarted(SecondFilterMoreActivity.class);
        SecondFilterMoreActivity m = Robolectric.buildActivity(SecondFilterMoreActivity.class, more).setup().get();
        EditText from = m.findViewById(R.id.house_fragment_second_house_filter_more_area_footer_etAreaFrom);
        EditText to = m.findViewById(R.id.house_fragment_second_house_filter_more_area_footer_etAreaTo);
        // Only the upper side is filled; submitting must fail with a toast naming the minimum area
        // and keep the screen open.
        to.setText("130");
        m.findViewById(R.id.house_fragment_home_filter_more_btnSubmit).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("最小面积不符合规则", ShadowToast.getTextOfLatestToast());
        assertFalse(m.isFinishing());
        from.setText("100");
        m.findViewById(R.id.house_fragment_home_filter_more_btnSubmit).performClick();
        // The filter screen's result code and intent are delivered to the list by hand, since the
        // two activities were built separately.
        shadowOf(a).receiveResult(more, shadowOf(m).getResultCode(), shadowOf(m).getResultIntent());
        // Area 100 to 130 leaves 8 houses, and each one is checked against both bounds, inclusive.
        StandIns.waitFor(() -> StandIns.items(list(a), House.class).size() == 8);
        for (House h : StandIns.items(list(a), House.class)) {
            // The area is held as a string and parsed to a double for the comparison.
            assertTrue(Double.valueOf(h.getStructure_area()) >= 100 && Double.valueOf(h.getStructure_area()) <= 130);
        }
    }

    @Test
    public void averagePriceWithOnlyAnUpperSide() {
        EstateListActivity a = Robolectric.buildActivity(EstateListActivity.class).setup().get();
        StandIns.waitFor(() -> StandIns.items(list(a), Village.class).size() == 10);
        a.findViewById(R.id.house_content_text_two).performClick();
        ((EditText) a.findViewById(R.id.house_sale_fragment_price_to)).setText("11000");
        a.findViewById(R.id.house_sale_fragment_price_btnSubmit).performClick();
        // With an upper bound of 11000, 3 estates remain; avg comes from EstateListJobTest.
        StandIns.waitFor(() -> StandIns.items(list(a), Village.class).size() == 3);
        for (Village v : StandIns.items(list(a), Village.class)) assertTrue(avg(v) <= 11000);
    }
}
