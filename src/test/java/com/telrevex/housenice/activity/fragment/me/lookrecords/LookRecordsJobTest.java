/*
 * Opens MyLookRecordsListActivity for a logged-in user 2 and checks both of its tabs. The
 * second-hand tab must load ten rows, and a pull up made of synthetic touch events must load the
 * eleventh. The first row's house area must start SecondHandHouseDetailsInfoActivity with that
 * house's number, and its agent area must start ManagerCardActivity with the house's username as
 * uid. The rent tab must then load one row with trade type 101.
 */
package com.telrevex.housenice.activity.fragment.me.lookrecords;

import ab.net.model.House;
import ab.view.pulltorefresh.library.PullToRefreshListView;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.telrevex.housenice.FNConfig;
import com.telrevex.housenice.R;
import com.telrevex.housenice.StandIns;
import com.telrevex.housenice.activity.fragment.home.manager.ManagerCardActivity;
import com.telrevex.housenice.activity.fragment.home.secondhandhouse.SecondHandHouseDetailsInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** U5: the user's viewings, second-hand and rent, from UserHouse/getHouseRecord; rows open the house and the agent. */
@RunWith(RobolectricTestRunner.class)
public class LookRecordsJobTest {
    static {
        StandIns.start();
    }

    /**
     * Index 0 is the second-hand tab and 1 the rent tab. The fragment's view must already exist,
     * or getView() returns null.
     */
    static PullToRefreshListView page(MyLookRecordsListActivity a, int index) {
        return a.getSupportFragmentManager().getFragments().get(index).getView().findViewById(R.id.pull_refresh_list);
    }

    @Test
    public void pagesAndOpensTheHouseAndTheAgent() {
        RuntimeEnvironment.getApplication().getSharedPreferences("fangnice_share", 0).edit()
                .putBoolean(FNConfig.KEY_FANGNICE_LOGIN, true).putString(FNConfig.KEY_PERSONAL_ID, "2")
                .putString(FNConfig.KEY_FANGNICE_PHONENO_ENCRYPT, "13800000002").commit();
        MyLookRecordsListActivity a = Robolectric.buildActivity(MyLookRecordsListActivity.class).setup().get();
        // user 2 has viewed eleven second-hand houses: a page of ten, then one more on a pull up
        PullToRefreshListView ptr = page(a, 0);
        final ListView list = ptr.getRefreshableView();
        StandIns.waitFor(() -> StandIns.rows(list) == 10);
        // Selecting the last item puts the list at its end before the pull starts, and idle() runs
        // the pending layout so the position holds.
        list.setSelection(list.getAdapter().getCount() - 1);
        shadowOf(getMainLooper()).idle();
        long t = SystemClock.uptimeMillis();
        // The finger starts centred horizontally and three quarters of the way down the view.
        int x = ptr.getWidth() / 2, y = ptr.getHeight() * 3 / 4;
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Each move is 200 px higher than the last, with timestamps t+1 to t+4, so the finger has
        // travelled 800 px upward when the up event at t+5 releases it.
        for (int i = 1; i <= 4; i++) ptr.dispatchTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE, x, y - 200 * i, 0));
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t + 5, MotionEvent.ACTION_UP, x, y - 800, 0));
        StandIns.waitFor(() -> StandIns.rows(list) == 11);

        // Adapter positions count header rows first, so the first house is at the header count.
        int first = list.getHeaderViewsCount();
        House house = (House) list.getAdapter().getItem(first);
        // Builds a fresh row view for that position and clicks its parts directly, so the list
        // need not have laid the row out.
        View row = list.getAdapter().getView(first, null, list);
        row.findViewById(R.id.layout_llSecondHouse).performClick();
        Intent opened = StandIns.lastStarted();
        assertEquals(SecondHandHouseDetailsInfoActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(house.getHouse_no(), opened.getStringExtra("house_no"));
        row.findViewById(R.id.house_fragment_me_lookrecords_list_item_llManagerInfo).performClick();
        opened = StandIns.lastStarted();
        assertEquals(ManagerCardActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(house.getUsername(), opened.getStringExtra("uid"));

        // the rent tab: one rental
        a.findViewById(R.id.title_order_esf).performClick();
        final ListView rent = page(a, 1).getRefreshableView();
        StandIns.waitFor(() -> StandIns.rows(rent) == 1);
        // 101 is the rent trade type, the same code the entrust screen maps to 我要出租.
        assertEquals("101", ((House) rent.getAdapter().getItem(rent.getHeaderViewsCount())).getTrade_type());
    }
}
