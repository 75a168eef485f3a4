/*
 * Checks two list screens whose rows come from string arrays in resources, plus the detail screen
 * they open. showsRowsAndOpensDetails builds a screen with no intent and matches its row count to
 * the array's length. It then reads the second title through the adapter and taps that row, which
 * must start NewsDetailsActivity. The test runs this for the news list and the tours list, then
 * builds the detail screen alone to check its title.
 */
package com.telrevex.housenice.activity.fragment.home.news;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import ab.view.pulltorefresh.library.PullToRefreshListView;

import com.telrevex.housenice.R;
import com.telrevex.housenice.StandIns;
import com.telrevex.housenice.activity.fragment.home.condotour.CondoTuorListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** E4: the 资讯 and 看房团 lists show their rows, and a row opens NewsDetailsActivity. */
@RunWith(RobolectricTestRunner.class)
public class NewsListJobTest {

    /**
     * array is a string-array resource id, and the screen's list must show exactly its entries in
     * order.
     */
    static void showsRowsAndOpensDetails(Class<? extends Activity> screen, int array) {
        Activity a = Robolectric.buildActivity(screen).setup().get();
        ListView list = a.<PullToRefreshListView>findViewById(R.id.pull_refresh_list).getRefreshableView();
        String[] titles = a.getResources().getStringArray(array);
        assertEquals(titles.length, StandIns.rows(list));
        // Skipping the header views makes row the position of the second title.
        int row = list.getHeaderViewsCount() + 1;
        // getView's result is cast to TextView, so each row view here must be a bare TextView.
        assertEquals(titles[1], ((TextView) list.getAdapter().getView(row, null, list)).getText().toString());
        list.performItemClick(null, row, row);
        assertEquals(NewsDetailsActivity.class.getName(), StandIns.lastStarted().getComponent().getClassName());
    }

    @Test
    public void newsAndCondoTours() {
        showsRowsAndOpensDetails(NewsListActivity.class, R.array.news_list);
        showsRowsAndOpensDetails(CondoTuorListActivity.class, R.array.condo_tour_list);
        // Even built with no extras, the detail screen sets its toolbar title.
        NewsDetailsActivity d = Robolectric.buildActivity(NewsDetailsActivity.class).setup().get();
        assertEquals("详情", ((TextView) d.findViewById(R.id.text_view_toolbar_title)).getText().toString());
    }
}
