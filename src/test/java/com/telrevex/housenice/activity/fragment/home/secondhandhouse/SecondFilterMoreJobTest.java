/*
 * Drives the 更多 filter screen from the second-hand list. The list's tab starts the filter screen,
 * and the test builds that screen from the same intent. A lone lower area bound is refused with a
 * toast and the screen stays open. An orientation choice is then submitted and its result handed
 * back to the list, which must show only 南北 rows and leave the tab checked.
 */
package com.telrevex.housenice.activity.fragment.home.secondhandhouse;

import ab.net.model.House;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.telrevex.housenice.R;
import com.telrevex.housenice.StandIns;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static android.os.Looper.getMainLooper;
import static com.telrevex.housenice.StandIns.click;
import static com.telrevex.housenice.activity.fragment.home.secondhandhouse.SecondHouseListJobTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** S2: 更多 refuses a one-sided area range, and an orientation choice narrows the list. */
@RunWith(RobolectricTestRunner.class)
public class SecondFilterMoreJobTest {
    static {
        StandIns.start();
    }

    @Test
    public void refusesHalfAreaRangeAndNarrowsByOrientation() throws Exception {
        SecondHouseListActivity a = Robolectric.buildActivity(SecondHouseListActivity.class).setup().get();
        final ListView list = a.<ab.view.pulltorefresh.library.PullToRefreshListView>findViewById(R.id.data_refresh_list).getRefreshableView();
        StandIns.waitFor(() -> rows(list).size() == 10);
        a.findViewById(R.id.house_content_text_four).performClick();
        // The started intent also serves as the request in receiveResult below.
        Intent more = StandIns.lastStarted(SecondFilterMoreActivity.class);
        SecondFilterMoreActivity m = Robolectric.buildActivity(SecondFilterMoreActivity.class, more).setup().get();

        EditText from = m.findViewById(R.id.house_fragment_second_house_filter_more_area_footer_etAreaFrom);
        from.setText("50");
        m.findViewById(R.id.house_fragment_home_filter_more_btnSubmit).performClick();
        shadowOf(getMainLooper()).idle();
        // With only the lower bound filled, submit is refused with the maximum-area toast and the
        // screen does not finish.
        assertEquals("最大面积不符合规则", ShadowToast.getTextOfLatestToast());
        assertFalse(m.isFinishing());

        // The lower bound is cleared first, or the same refusal would block the submit below.
        from.setText("");
        // Row 1 of the category list, then row 5 of its options, is the choice the 南北 check below
        // relies on.
        click((ListView) m.findViewById(R.id.house_fragment_home_filter_more_lvFilterContent), 1);
        click((ListView) m.findViewById(R.id.house_fragment_home_filter_more_lvFilterContentRank), 5);
        m.findViewById(R.id.house_fragment_home_filter_more_btnSubmit).performClick();
        assertEquals(SecondHouseListActivity.SECOND_RESULT_OK, shadowOf(m).getResultCode());
        // Robolectric does not deliver results between built activities, so the filter's result is
        // passed to the list by hand.
        shadowOf(a).receiveResult(more, shadowOf(m).getResultCode(), shadowOf(m).getResultIntent());
        // Fewer than 10 rows shows that the narrowed reply has replaced the unfiltered first page.
        StandIns.waitFor(() -> !rows(list).isEmpty() && rows(list).size() < 10);
        for (House h : rows(list)) assertEquals("南北", h.getHouse_driect());
        assertTrue(a.<android.widget.CheckBox>findViewById(R.id.house_content_text_four).isChecked());
    }
}
