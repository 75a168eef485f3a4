/*
 * Checks that a second-hand house's detail screen shows three customer viewings (客户看房共3次) and that
 * its viewing-record button opens a list of those three viewings, the first by 王先生. The detail
 * screen is built from a trade_id and house_no Intent. The list screen is built from the Intent
 * the button click started, which is the only link between the two screens.
 */
package com.telrevex.housenice.activity.fragment.home.secondhandhouse;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;

import ab.net.model.HouseInfoGetReserve;
import ab.view.pulltorefresh.library.PullToRefreshListView;

import com.telrevex.housenice.R;
import com.telrevex.housenice.StandIns;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** S6: who viewed a house, opened from its detail. */
@RunWith(RobolectricTestRunner.class)
public class ViewingRecordsJobTest {
    static {
        StandIns.start();
    }

    @Test
    public void listsTheViewingsOfTheHouse() {
        final SecondHandHouseDetailsInfoActivity detail = Robolectric.buildActivity(SecondHandHouseDetailsInfoActivity.class,
                new android.content.Intent().putExtra("trade_id", "2003").putExtra("house_no", "ESF0003")).setup().get();
        StandIns.waitFor(() -> ((TextView) detail.findViewById(R.id.home_fragment_activity_secondhandhouse_details_info_tvCustomerSeeRecord)).getText().toString().equals("客户看房共3次"));
        detail.findViewById(R.id.home_fragment_activity_secondhandhouse_details_info_btCustomerSeeRecord).performClick();

        // The list screen is built from whatever Intent StandIns.lastStarted returns, so its title
        // can match the detail count only if that text travels in the Intent.
        LookRecordsListActivity a = Robolectric.buildActivity(LookRecordsListActivity.class, StandIns.lastStarted()).setup().get();
        assertEquals("客户看房共3次", ((TextView) a.findViewById(R.id.text_view_toolbar_title)).getText().toString());
        final ListView list = ((PullToRefreshListView) a.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        StandIns.waitFor(() -> StandIns.rows(list) == 3);
        // Adapter positions count the header rows first, so the first viewing sits at
        // getHeaderViewsCount(), not at 0.
        assertEquals("王先生", ((HouseInfoGetReserve) list.getAdapter().getItem(list.getHeaderViewsCount())).getNickname());
    }
}
