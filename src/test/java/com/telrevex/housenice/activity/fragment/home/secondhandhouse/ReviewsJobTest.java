/*
 * Opens the review list of a listing, first directly by trade id and then through the rent detail
 * screen's review button. It checks the row counts and the first rental review's title. reviews
 * builds the list screen from any intent and waits until it has rows, so both paths share it.
 */
package com.telrevex.housenice.activity.fragment.home.secondhandhouse;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;

import ab.net.model.Comment;
import ab.view.pulltorefresh.library.PullToRefreshListView;

import com.telrevex.housenice.R;
import com.telrevex.housenice.StandIns;
import com.telrevex.housenice.activity.fragment.home.renthouse.RentHouseDetailsInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** S5: the reviews of a listing, and of a rental when the rent detail opens the list. */
@RunWith(RobolectricTestRunner.class)
public class ReviewsJobTest {
    static {
        StandIns.start();
    }

    static ListView reviews(Intent intent) {
        HouseEvaluateListActivity a = Robolectric.buildActivity(HouseEvaluateListActivity.class, intent).setup().get();
        final ListView list = ((PullToRefreshListView) a.findViewById(R.id.house_evaluate_list)).getRefreshableView();
        // StandIns.rows returns a count here, unlike the House-list helper used in the other list
        // tests.
        StandIns.waitFor(() -> StandIns.rows(list) > 0);
        return list;
    }

    @Test
    public void listsTheReviewsOfTheHouse() {
        ListView list = reviews(new Intent().putExtra("trade_id", "2003"));
        assertEquals(3, StandIns.rows(list));

        RentHouseDetailsInfoActivity rent = Robolectric.buildActivity(RentHouseDetailsInfoActivity.class,
                new Intent().putExtra("trade_id", "3019").putExtra("house_no", "ZF0019")).setup().get();
        rent.findViewById(R.id.home_fragment_home_renthouse_details_info_btAgentRoomReview).performClick();
        // The intent the detail screen started is used as it is, so the list depends only on the
        // extras that screen put in it.
        list = reviews(StandIns.lastStarted());
        assertEquals(2, StandIns.rows(list));
        // Reading at getHeaderViewsCount() skips the list's headers and reaches the first review.
        assertEquals("看房感受", ((Comment) list.getAdapter().getItem(list.getHeaderViewsCount())).getHouse_comment_title());
    }
}
