/*
 * Checks that NewHouseListActivity filters by 均价 and opens an estate the way the estate list does,
 * reusing rows and avg from EstateListJobTest. It starts with an empty keywords extra and waits
 * for a first page of 10 rows. It then picks index 4 of the price list and expects three rows
 * averaging 12000 to 15000. Tapping the second row must start EstateDetailsInfoActivity with that
 * row's domain_no, and bottom tab four must start CondoTuorListActivity.
 */
package com.telrevex.housenice.activity.fragment.home.newhouse;

import ab.net.model.Village;
import ab.view.pulltorefresh.library.PullToRefreshListView;

import android.content.Intent;
import android.widget.ListView;

import com.telrevex.housenice.R;
import com.telrevex.housenice.StandIns;
import com.telrevex.housenice.activity.fragment.home.condotour.CondoTuorListActivity;
import com.telrevex.housenice.activity.fragment.home.housingestate.EstateDetailsInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.telrevex.housenice.activity.fragment.home.housingestate.EstateListJobTest.avg;
import static com.telrevex.housenice.activity.fragment.home.housingestate.EstateListJobTest.rows;
import static com.telrevex.housenice.StandIns.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** E3: the new-house list, opened by Intent, filters and opens as the estate list; 看房团 opens the tours. */
@RunWith(RobolectricTestRunner.class)
public class NewHouseListJobTest {
    static {
        // Runs once when the class loads, before the list is built.
        StandIns.start();
    }

    @Test
    public void filtersOpensAndShowsTours() throws Exception {
        NewHouseListActivity a = Robolectric.buildActivity(NewHouseListActivity.class,
                new Intent().putExtra("keywords", "")).setup().get();
        final ListView list = a.<PullToRefreshListView>findViewById(R.id.data_refresh_list).getRefreshableView();
        StandIns.waitFor(() -> rows(list).size() == 10);
        a.findViewById(R.id.house_content_text_two).performClick();
        // Index 4 is the 12000-15000 band, as on the estate list.
        click((ListView) a.findViewById(R.id.house_footer_text_layout_two_listview1), 4);
        StandIns.waitFor(() -> rows(list).size() == 3);
        for (Village v : rows(list)) assertTrue(avg(v) >= 12000 && avg(v) <= 15000);
        // Position 2 pairs with rows(list).get(1), since one header row puts list positions one
        // ahead of the data.
        list.performItemClick(null, 2, 2);
        assertEquals(rows(list).get(1).getDomain_no(),
                StandIns.lastStarted(EstateDetailsInfoActivity.class).getStringExtra("domain_no"));
        a.findViewById(R.id.bottom_title4).performClick();
        // The tours screen is only checked as started, because Robolectric does not launch it.
        assertNotNull(StandIns.lastStarted(CondoTuorListActivity.class));
    }
}
