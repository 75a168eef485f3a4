/*
 * Checks the estate detail screen and the deal chart's axis helper. The first test builds
 * EstateDetailsInfoActivity for one estate and waits until the title and its three lists have
 * their expected rows. It then offers focus to any list that became focusable and requires the
 * page to still be scrolled to 0. Next it walks the three count rows, and each must start
 * EstateOrderRecordListActivity for the same estate with house_type 10001, 10002 and 10003 in
 * order. The second test calls AbEstateVillageDealChartView.axisBounds directly on two months of
 * deal data.
 */
package com.telrevex.housenice.activity.fragment.home.housingestate;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import ab.net.model.Village;
import ab.net.model.VillageDeal;
import ab.view.AbEstateVillageDealChartView;

import java.util.ArrayList;
import java.util.Arrays;

import com.telrevex.housenice.R;
import com.telrevex.housenice.StandIns;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** E2: an estate's fields and three lists, shown from the top; its count rows open its listings, deals and rentals. */
@RunWith(RobolectricTestRunner.class)
public class EstateDetailJobTest {
    static {
        // Runs once when the class loads, before either test builds a screen.
        StandIns.start();
    }

    static String text(EstateDetailsInfoActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheEstateAndOpensItsHouses() {
        // visible() attaches the activity's window, so the decor view has a parent for the focus
        // offers below.
        final EstateDetailsInfoActivity a = Robolectric.buildActivity(EstateDetailsInfoActivity.class, new Intent().putExtra("domain_no", "XQ010")).setup().visible().get();
        final ListView listings = (ListView) a.findViewById(R.id.home_fragment_activity_estate_details_info_tvYouZhiFang_view);
        final ListView agents = (ListView) a.findViewById(R.id.home_fragment_activity_estate_details_info_tvfindjingjiren_view);
        final ListView near = (ListView) a.findViewById(R.id.home_fragment_activity_estate_details_info_tvNearData_view);
        // All four conditions are waited for together, so no assertion reads a half-filled screen.
        StandIns.waitFor(() -> text(a, R.id.text_view_toolbar_title).equals("解放路小区")
                && StandIns.rows(listings) == 3 && StandIns.rows(agents) == 5 && StandIns.rows(near) == 5);
        // it opens at the top: on a device, a laid-out list that turns focusable as it fills is given focus (target
        // SDK 22) and the page scrolls down to it; Robolectric gives none, so the test offers it as the window does
        for (View list : new View[]{listings, agents, near}) {
            if (list.isFocusable()) a.getWindow().getDecorView().getParent().focusableViewAvailable(list);
        }
        // relTop's grandparent is the scrolling container, and a scrollY of 0 means the focus
        // offers did not move the page.
        assertEquals(0, ((View) a.findViewById(R.id.home_fragment_activity_estate_details_info_relTop).getParent().getParent()).getScrollY());
        assertEquals("19100元/㎡", text(a, R.id.home_fragment_activity_estate_details_info_tvAveragePrice));
        // The nearby list's adapter holds Village objects, and the first nearby estate must be
        // XQ015.
        assertEquals("XQ015", ((Village) near.getAdapter().getItem(0)).getDomain_no());

        // The order of these ids fixes the house_type: index 0, 1 and 2 map to 10001, 10002 and
        // 10003.
        int[] rows = {R.id.home_fragment_activity_estate_details_info_tvAllSecondaryValue,
                R.id.home_fragment_activity_estate_details_info_tvSecondaryHistoryValue, R.id.home_fragment_activity_estate_details_info_tvRent};
        for (int i = 0; i < 3; i++) {
            assertEquals("共 3 套", text(a, rows[i]));
            a.findViewById(rows[i]).performClick();
            // Read right after the click, so it is the intent this row started.
            Intent list = StandIns.lastStarted();
            assertEquals(EstateOrderRecordListActivity.class.getName(), list.getComponent().getClassName());
            assertEquals("XQ010", list.getStringExtra("domain_no"));
            // For example, with i = 2 the tvRent row must send 10003.
            assertEquals(10001 + i, list.getIntExtra("house_type", 0));
        }
    }

    @Test
    public void theDealChartsAxesAreRoundedPastAnUnreadableMonth() {
        // The month with sale_num "1.5" is the unreadable one, and the expected bounds come from
        // the other month alone. Its 2 deals give 4 and 0, and its 18350 average is bracketed by
        // 18400 and 18200, so the other month's 19000 leaves no mark on the result.
        VillageDeal month = new VillageDeal(), odd = new VillageDeal();
        month.setSale_num("2");
        month.setSale_deal_avg("18350");
        odd.setSale_num("1.5");
        odd.setSale_deal_avg("19000");
        assertArrayEquals(new int[]{4, 0, 18400, 18200}, AbEstateVillageDealChartView.axisBounds(new ArrayList<>(Arrays.asList(month, odd))));
    }
}
