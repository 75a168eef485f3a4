/*
 * Checks EstateOrderRecordListActivity, which lists houses for one estate or for a rent price
 * band. The helper rows builds the screen from an intent and waits for its pull-to-refresh list to
 * fill, and house reads a data row past the list's header views. One test opens the list for each
 * of XQ010's three house types, then for the same-price rentals started from a rental's detail
 * screen. The other test calls the list's refresh listener directly, to check that a pull-down
 * sent while page two loads still leaves both pages shown.
 */
package com.telrevex.housenice.activity.fragment.home.housingestate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import ab.net.model.House;
import ab.view.pulltorefresh.library.PullToRefreshBase;
import ab.view.pulltorefresh.library.PullToRefreshListView;

import com.telrevex.housenice.R;
import com.telrevex.housenice.StandIns;
import com.telrevex.housenice.activity.fragment.home.renthouse.RentHouseDetailsInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** S9: an estate's listings, deals and rentals, and the rentals of a price band. */
@RunWith(RobolectricTestRunner.class)
public class EstateHousesJobTest {
    static {
        // Runs once when the class loads, before any list is built.
        StandIns.start();
    }

    /**
     * Returns only once the list has at least one row, so callers can assert on counts straight
     * away.
     */
    static ListView rows(Intent intent) {
        EstateOrderRecordListActivity a = Robolectric.buildActivity(EstateOrderRecordListActivity.class, intent).setup().get();
        final ListView list = ((PullToRefreshListView) a.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        StandIns.waitFor(() -> StandIns.rows(list) > 0);
        return list;
    }

    static House house(ListView list, int i) {
        // Adapter positions include header views, so index 0 is the first house after them.
        return (House) list.getAdapter().getItem(list.getHeaderViewsCount() + i);
    }

    @Test
    public void listsTheHousesOfOneEstate() {
        // These are the same three types that the estate detail's count rows send.
        for (int type : new int[]{10001, 10002, 10003}) {
            ListView list = rows(new Intent().putExtra("domain_no", "XQ010").putExtra("house_type", type).putExtra("title_name", "XQ010"));
            assertEquals(3, StandIns.rows(list));
            for (int i = 0; i < 3; i++) assertEquals("XQ010", house(list, i).getDomain_no());
        }

        final RentHouseDetailsInfoActivity rent = Robolectric.buildActivity(RentHouseDetailsInfoActivity.class,
                new Intent().putExtra("trade_id", "3019").putExtra("house_no", "ZF0019")).setup().get();
        // A shown rent of 5500 means the detail has loaded, and the price band opened below is
        // centred on that rent.
        StandIns.waitFor(() -> ((TextView) rent.findViewById(R.id.tvHouseRentListing)).getText().toString().equals("5500"));
        rent.findViewById(R.id.home_fragment_home_renthouse_details_info_relSamePriceHouse).performClick();
        // The same-price row's started intent carries the band, and because Robolectric does not
        // launch it, rows builds the list from it.
        ListView list = rows(StandIns.lastStarted());
        assertEquals(3, StandIns.rows(list));
        for (int i = 0; i < 3; i++) {
            double price = Double.parseDouble(house(list, i).getRent_listing());
            // 4950 and 6050 are 5500 minus and plus 550, a band of 10% either way.
            assertTrue(price >= 4950 && price <= 6050);
        }
    }

    @Test
    public void aPullDownWhilePageTwoLoadsKeepsPageOneBeforeIt() {
        EstateOrderRecordListActivity a = Robolectric.buildActivity(EstateOrderRecordListActivity.class, new Intent()
                .putExtra("house_type", 10003).putExtra("rent_listing", "0b100000").putExtra("title_name", "同价位房源")).setup().get();
        PullToRefreshListView ptr = a.findViewById(R.id.pull_refresh_list);
        // Page one holds 10 rows.
        StandIns.waitFor(() -> StandIns.rows(ptr.getRefreshableView()) == 10);
        // The listener is a private field, read by reflection so the test can call its callbacks
        // without a touch gesture.
        PullToRefreshBase.OnRefreshListener2<ListView> pulls = ReflectionHelpers.getField(ptr, "mOnRefreshListener");
        pulls.onPullUpToRefresh(ptr);
        pulls.onPullDownToRefresh(ptr); // before page 2's reply is handled
        // 20 rows means page one's 10 stay in front and page two's 10 follow, even with the
        // pull-down sent in between.
        StandIns.waitFor(() -> StandIns.rows(ptr.getRefreshableView()) == 20);
    }
}
