/*
 * Drives the rent list in a Robolectric activity and checks the distance shown on each row and the
 * rent and room filters. A position is saved in the preferences first, and the test waits for a
 * first page of 10 houses. The first row's distance text must match a distance worked out with the
 * map library. A rent range and a room count are then chosen through the filter tabs, and every
 * row that remains must meet both.
 */
package com.telrevex.housenice.activity.fragment.home.renthouse;

import ab.net.model.House;
import ab.view.pulltorefresh.library.PullToRefreshListView;

import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.telrevex.housenice.FNConfig;
import com.telrevex.housenice.R;
import com.telrevex.housenice.StandIns;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.DecimalFormat;

import static com.telrevex.housenice.StandIns.click;
import static com.telrevex.housenice.activity.fragment.home.secondhandhouse.SecondHouseListJobTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** R1: the rent list filters by 租价 and 户型, and each row shows its distance from the user. */
@RunWith(RobolectricTestRunner.class)
public class RentHouseListJobTest {
    static {
        StandIns.start();
    }

    @Test
    public void filtersByRentAndRoomsAndShowsDistance() throws Exception {
        // the position that the start saved
        RuntimeEnvironment.getApplication().getSharedPreferences("fangnice_share", 0).edit()
                .putString(FNConfig.KEY_MAP_LATITUDE, "34.2024").putString(FNConfig.KEY_MAP_LONGITUDE, "108.949037").commit();
        // The position is written before the activity is built, so its first page is drawn against
        // it.
        RentHouseListActivity a = Robolectric.buildActivity(RentHouseListActivity.class).setup().get();
        final ListView list = a.<PullToRefreshListView>findViewById(R.id.data_refresh_list).getRefreshableView();
        StandIns.waitFor(() -> rows(list).size() == 10);
        House first = rows(list).get(0);
        // LatLng takes latitude first, so latitude_y comes before longitude_x. DistanceUtil gives
        // metres, hence the division: a row 1234.5 m away is 1.2345 km, which "#.##" formats as
        // 1.23, and exactly 2 km formats as 2 with no decimals.
        double km = DistanceUtil.getDistance(new LatLng(Double.valueOf(first.getLatitude_y()), Double.valueOf(first.getLongitude_x())),
                new LatLng(34.2024, 108.949037)) / 1000;
        // Position getHeaderViewsCount() is the first house after any header views, and a null
        // convertView makes the adapter build a new row view.
        TextView distance = list.getAdapter().getView(list.getHeaderViewsCount(), null, list).findViewById(R.id.tvHouseDistance);
        assertEquals("距您" + new DecimalFormat("#.##").format(km) + "km", distance.getText().toString());

        // 租价 3000-5000元, then 户型 二室
        ListView left = a.findViewById(R.id.house_footer_text_layout_two_listview1);
        a.findViewById(R.id.house_content_text_two).performClick();
        // Both tabs use the same left list, so what a row index means depends on which tab was
        // opened last.
        click(left, 4);
        // The rows must be back before the 户型 tab is opened.
        StandIns.waitFor(() -> !rows(list).isEmpty());
        a.findViewById(R.id.house_content_text_three).performClick();
        click(left, 2);
        // Fewer than 10 rows shows that the narrowed reply has replaced the unfiltered first page.
        // The loop then parses rent_listing as a double and checks the range, ends included.
        StandIns.waitFor(() -> !rows(list).isEmpty() && rows(list).size() < 10);
        for (House h : rows(list)) {
            assertEquals("2", h.getRoom_num());
            assertTrue(Double.valueOf(h.getRent_listing()) >= 3000 && Double.valueOf(h.getRent_listing()) <= 5000);
        }
    }
}
