/*
 * Exercises the four filter tabs of EstateListActivity in one test, waiting on the shared data
 * list's rows after every choice. The first three tabs open a popup whose left list,
 * house_footer_text_layout_two_listview1, is reused for area, average price and sort order. The 更多
 * tab starts EstateListFilterMoreActivity, and the test builds that screen and delivers its result
 * by hand. A row tap must start the estate's detail, and a map pan on the map tab must leave the
 * nearby tab's list unfiltered. The public helpers rows and avg are reused by the new-house list
 * test.
 */
package com.telrevex.housenice.activity.fragment.home.housingestate;

import ab.net.model.Village;
import ab.view.pulltorefresh.library.PullToRefreshListView;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.telrevex.housenice.R;
import com.telrevex.housenice.StandIns;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static com.telrevex.housenice.StandIns.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** E1: the estate list's 区域, 均价, 排序 and 更多 filters, a row opening the estate, and its tabs. */
@RunWith(RobolectricTestRunner.class)
public class EstateListJobTest {
    static {
        // Runs once when the class loads, before the test builds the list.
        StandIns.start();
    }

    /**
     * Reads the list's items as Village objects through StandIns.items, and other tests import
     * this helper.
     */
    public static List<Village> rows(ListView list) {
        return StandIns.items(list, Village.class);
    }

    public static double avg(Village v) {
        // sale_avg is held as a string and parsed here, so a non-numeric value throws
        // NumberFormatException.
        return Double.valueOf(v.getSale_avg());
    }

    @Test
    public void filtersSortsAndOpensTheEstate() throws Exception {
        EstateListActivity a = Robolectric.buildActivity(EstateListActivity.class).setup().get();
        final ListView list = a.<PullToRefreshListView>findViewById(R.id.data_refresh_list).getRefreshableView();
        ListView left = a.findViewById(R.id.house_footer_text_layout_two_listview1);
        // 10 rows is the first page with no filter set.
        StandIns.waitFor(() -> rows(list).size() == 10);

        // 区域 碑林区 南门, then back to 不限
        a.findViewById(R.id.house_content_text_one).performClick();
        // Index 2 on the left is 碑林区, which fills the right list, where index 1 is 南门.
        click(left, 2);
        click((ListView) a.findViewById(R.id.house_footer_text_layout_two_listview2), 1);
        StandIns.waitFor(() -> rows(list).size() == 1);
        assertEquals("南门", rows(list).get(0).getHouse_area());
        a.findViewById(R.id.house_content_text_one).performClick();
        // Index 0 is 不限, and getting 10 rows back shows the area filter was cleared.
        click(left, 0);
        StandIns.waitFor(() -> rows(list).size() == 10);

        // 均价 12000-15000元, then a typed 10000-13000元
        a.findViewById(R.id.house_content_text_two).performClick();
        // Index 4 is the 12000-15000 band.
        click(left, 4);
        StandIns.waitFor(() -> rows(list).size() == 3);
        for (Village v : rows(list)) assertTrue(avg(v) >= 12000 && avg(v) <= 15000);
        a.findViewById(R.id.house_content_text_two).performClick();
        ((EditText) a.findViewById(R.id.house_sale_fragment_price_from)).setText("10000");
        ((EditText) a.findViewById(R.id.house_sale_fragment_price_to)).setText("13000");
        a.findViewById(R.id.house_sale_fragment_price_btnSubmit).performClick();
        // The earlier three rows may hold a 15000 average, which 10000-13000 excludes, so
        // requiring the first two rows to differ from 15000 keeps the wait from ending on the
        // stale list.
        StandIns.waitFor(() -> rows(list).size() == 3 && avg(rows(list).get(0)) != 15000 && avg(rows(list).get(1)) != 15000);
        for (Village v : rows(list)) assertTrue(avg(v) >= 10000 && avg(v) <= 13000);

        // 排序 均价从高到低
        a.findViewById(R.id.house_content_text_three).performClick();
        click(left, 2);
        // Sorted from high to low, the highest average in the 10000-13000 result, 12900, must come
        // first.
        StandIns.waitFor(() -> rows(list).size() == 3 && avg(rows(list).get(0)) == 12900);
        assertTrue(avg(rows(list).get(1)) >= avg(rows(list).get(2)));

        // 更多: built in the last 5 years
        a.findViewById(R.id.house_content_text_four).performClick();
        // Robolectric records the started filter screen but does not launch it, so the test builds
        // it from this intent.
        Intent more = StandIns.lastStarted(EstateListFilterMoreActivity.class);
        EstateListFilterMoreActivity m = Robolectric.buildActivity(EstateListFilterMoreActivity.class, more).setup().get();
        click((ListView) m.findViewById(R.id.house_fragment_home_filter_more_lvFilterContentRank), 1);
        m.findViewById(R.id.house_fragment_home_filter_more_btnSubmit).performClick();
        // The result is handed back by hand, using the code and intent the filter screen set on
        // submit.
        shadowOf(a).receiveResult(more, shadowOf(m).getResultCode(), shadowOf(m).getResultIntent());
        StandIns.waitFor(() -> rows(list).size() == 1);
        Village v = rows(list).get(0);
        // Index 1 of the rank list is the last 5 years, so the remaining estate's build year must
        // be at most 5 below the current year.
        assertTrue(Calendar.getInstance().get(Calendar.YEAR) - Integer.parseInt(v.getBuild_year()) <= 5);

        // Position 1 is the first estate, since one header row comes before the data, and the
        // started intent must carry that estate's domain_no.
        list.performItemClick(null, 1, 1);
        assertEquals(v.getDomain_no(), StandIns.lastStarted(EstateDetailsInfoActivity.class).getStringExtra("domain_no"));

        // the map tab's 区域 opens, and a pan there leaves the nearby tab's 不限 as it was
        a.findViewById(R.id.bottom_title3).performClick();
        a.findViewById(R.id.house_content_text_one).performClick();
        a.<MapView>findViewById(R.id.data_map_peripheral_mapview).getMap().setMapStatus(MapStatusUpdateFactory.newMapStatus(
                new MapStatus.Builder().zoom(16).target(new LatLng(34.202579, 108.983317)).build()));
        // Idling runs the callbacks from the map status change before the tab switch.
        shadowOf(getMainLooper()).idle();
        a.findViewById(R.id.bottom_title2).performClick();
        // 10 rows on the nearby tab show that the pan did not narrow its 不限 area.
        StandIns.waitFor(() -> rows(list).size() == 10);
    }
}
