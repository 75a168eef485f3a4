/*
 * Checks how the second-hand list recovers from failed loads and how its paging ends. Each test
 * either points the static NetworkManager.Uri_House_findData at an unreachable local port or at a
 * service path that replies with an error, or removes the active network. Pulls are then used to
 * show that a later request goes out and either refills the rows or hides the failed layout. The
 * field served keeps the working address, and restore puts it back after each test so a redirect
 * does not reach the next test.
 */
package com.telrevex.housenice.activity.fragment.home.secondhandhouse;

import ab.net.NetworkManager;
import ab.view.pulltorefresh.library.PullToRefreshListView;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.ListView;

import com.telrevex.housenice.R;
import com.telrevex.housenice.StandIns;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static android.os.Looper.getMainLooper;
import static com.telrevex.housenice.activity.fragment.home.secondhandhouse.SecondHouseListJobTest.drag;
import static com.telrevex.housenice.activity.fragment.home.secondhandhouse.SecondHouseListJobTest.rows;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * S1's failed states and paging end: an unreachable service, no network, an error reply, a pull after a failed pull,
 * and a pull past the last page.
 */
@RunWith(RobolectricTestRunner.class)
public class ListFailedStatesTest {
    static {
        StandIns.start();
    }

    /**
     * JUnit builds a new instance for each test, so this captures the address before the test
     * changes it.
     */
    private final String served = NetworkManager.Uri_House_findData;

    @After
    public void restore() {
        NetworkManager.Uri_House_findData = served;
    }

    private static SecondHouseListActivity open() {
        return Robolectric.buildActivity(SecondHouseListActivity.class).setup().get();
    }

    private static PullToRefreshListView ptr(SecondHouseListActivity a) {
        return a.findViewById(R.id.data_refresh_list);
    }

    @Test
    public void unreachableServiceToastsAndAPullRetries() {
        // Port 1 on the loopback address serves as an address that cannot be reached, so the load
        // fails with the network toast.
        NetworkManager.Uri_House_findData = "http://127.0.0.1:1/device/House/findData";
        SecondHouseListActivity a = open();
        StandIns.waitFor(() -> "网络异常，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        NetworkManager.Uri_House_findData = served;
        // A drag of +800 pulls down, which sends a fresh request with the restored address.
        drag(ptr(a), 800);
        StandIns.waitFor(() -> rows(ptr(a).getRefreshableView()).size() == 10);
    }

    @Test
    public void aFailedPullEndsSoThatTheNextPullSendsAgain() {
        SecondHouseListActivity a = open();
        View failed = a.findViewById(R.id.noNetWork);
        // The first page must load before the redirect, so that the failure below comes from the
        // pull and not from the opening load.
        StandIns.waitFor(() -> rows(ptr(a).getRefreshableView()).size() == 10);
        NetworkManager.Uri_House_findData = "http://127.0.0.1:1/device/House/findData";
        drag(ptr(a), 800);
        // Both the toast and the failed layout must show. The next pull must then hide the layout,
        // which shows the failed pull was ended and did not block the one after it.
        StandIns.waitFor(() -> "网络异常，请稍后再试".equals(ShadowToast.getTextOfLatestToast())
                && failed.getVisibility() == View.VISIBLE);
        NetworkManager.Uri_House_findData = served;
        drag(ptr(a), 800);
        StandIns.waitFor(() -> failed.getVisibility() == View.GONE);
        NetworkManager.Uri_House_findData = NetworkManager.ruisiUriBase + "device/Sundry/executeData"; // an error reply
        drag(ptr(a), 800);
        // An error reply shows the same failed layout as a lost connection.
        StandIns.waitFor(() -> failed.getVisibility() == View.VISIBLE);
        NetworkManager.Uri_House_findData = served;
        drag(ptr(a), 800);
        StandIns.waitFor(() -> failed.getVisibility() == View.GONE);
    }

    @Test
    public void offlineShowsTheFailedLayoutAndAPullRetries() {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // The network is removed only while the activity is built, so its first load finds none.
        // It is put back before the pull so that the retry can reach the service.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        SecondHouseListActivity a = open();
        shadowOf(connectivity).setActiveNetworkInfo(online);
        assertEquals(View.VISIBLE, a.findViewById(R.id.noNetWork).getVisibility());
        drag(ptr(a), 800);
        StandIns.waitFor(() -> rows(ptr(a).getRefreshableView()).size() == 10);
    }

    @Test
    public void errorReplyShowsTheFailedLayout() {
        // a service path that answers these fields with status 1
        NetworkManager.Uri_House_findData = NetworkManager.ruisiUriBase + "device/Sundry/executeData";
        SecondHouseListActivity a = open();
        StandIns.waitFor(() -> a.findViewById(R.id.noNetWork).getVisibility() == View.VISIBLE);
        // An error reply is not an empty result, so the no-data layout must stay hidden.
        assertEquals(View.GONE, a.findViewById(R.id.noData).getVisibility());
    }

    @Test
    public void pullPastTheLastPageKeepsTheRowsAndEndsThePull() throws Exception {
        SecondHouseListActivity a = open();
        ListView list = ptr(a).getRefreshableView();
        // Pages hold 10 rows and 32 houses are served, so the counts go 10, 20 and 30, then 32
        // from a two-row fourth page. Each pass scrolls to the end, lets layout run and drags up
        // (-800) for the next page, and the last drag asks for page 5.
        for (int expected : new int[]{10, 20, 30, 32}) {
            StandIns.waitFor(() -> rows(list).size() == expected);
            // An offset of -10000 pushes the last row far above the top, leaving the list at its
            // very end, where an upward drag loads more.
            list.setSelectionFromTop(list.getAdapter().getCount() - 1, -10000);
            shadowOf(getMainLooper()).idle();
            drag(ptr(a), -800);
        }
        Thread.sleep(500); // page 5's empty reply
        shadowOf(getMainLooper()).idle();
        // The empty page adds no rows and does not switch to the no-data layout.
        assertEquals(32, rows(list).size());
        assertEquals(View.GONE, a.findViewById(R.id.noData).getVisibility());
        // the empty page ended the pull, so a pull down starts over at page 1
        list.setSelection(0);
        shadowOf(getMainLooper()).idle();
        drag(ptr(a), 800);
        // A pull down reloads from page 1, so the list returns to 10 rows.
        StandIns.waitFor(() -> rows(list).size() == 10);
    }
}
