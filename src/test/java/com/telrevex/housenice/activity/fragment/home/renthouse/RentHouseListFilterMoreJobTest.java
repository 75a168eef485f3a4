/*
 * Checks that RentHouseListActivity narrows its list from the rent 更多 screen. The test taps tab
 * four, builds the filter screen from the recorded intent, picks an orientation and a facility in
 * its two lists and submits. The result code must be RENT_RESULT_OK. Delivering that result back
 * to the list must leave fewer than 10 rows, each matching both choices. rows is imported from
 * SecondHouseListJobTest.
 */
package com.telrevex.housenice.activity.fragment.home.renthouse;

import ab.net.model.House;
import ab.view.pulltorefresh.library.PullToRefreshListView;

import android.content.Intent;
import android.widget.ListView;

import com.telrevex.housenice.R;
import com.telrevex.housenice.StandIns;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.telrevex.housenice.StandIns.click;
import static com.telrevex.housenice.activity.fragment.home.secondhandhouse.SecondHouseListJobTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** R2: a choice of the rent 更多 screen comes back to the list and narrows it. */
@RunWith(RobolectricTestRunner.class)
public class RentHouseListFilterMoreJobTest {
    static {
        // Runs once when the class loads, before the list is built.
        StandIns.start();
    }

    @Test
    public void orientationAndFacilityNarrowTheList() throws Exception {
        RentHouseListActivity a = Robolectric.buildActivity(RentHouseListActivity.class).setup().get();
        final ListView list = a.<PullToRefreshListView>findViewById(R.id.data_refresh_list).getRefreshableView();
        StandIns.waitFor(() -> rows(list).size() == 10);
        a.findViewById(R.id.house_content_text_four).performClick();
        Intent more = StandIns.lastStarted(RentHouseListFilterMoreActivity.class);
        RentHouseListFilterMoreActivity m = Robolectric.buildActivity(RentHouseListFilterMoreActivity.class, more).setup().get();
        ListView left = m.findViewById(R.id.house_fragment_home_filter_more_lvFilterContent);
        ListView right = m.findViewById(R.id.house_fragment_home_filter_more_lvFilterContentRank);
        // The right list first shows the orientation options, where index 5 is 南北.
        click(right, 5); // 朝向 南北
        // Index 3 on the left switches the right list to facilities, where index 6 is 餐桌.
        click(left, 3);
        click(right, 6); // 配套设施 餐桌
        m.findViewById(R.id.house_fragment_home_filter_more_btnSubmit).performClick();
        assertEquals(RentHouseListActivity.RENT_RESULT_OK, shadowOf(m).getResultCode());
        // Robolectric does not deliver results on its own, so the filter screen's code and intent
        // are handed to the list.
        shadowOf(a).receiveResult(more, shadowOf(m).getResultCode(), shadowOf(m).getResultIntent());
        // A non-empty list under 10 rows means a narrowed result has replaced the first page.
        StandIns.waitFor(() -> !rows(list).isEmpty() && rows(list).size() < 10);
        for (House h : rows(list)) {
            assertEquals("南北", h.getHouse_driect());
            // The facilities come as one string, so 餐桌 is matched as a substring.
            assertTrue(h.getFacility_others().contains("餐桌"));
        }
    }
}
