/*
 * Checks the map tab of the second-hand list. Once the list's first page has loaded, the map is
 * opened and its markers are read. At the starting zoom they are type "1" markers whose count
 * extras add up to 32. At zoom 16 they are type "2" markers inside the visible bounds. The test
 * then checks that a zoom-16 reply is never drawn once the map is back at zoom 11, that a district
 * marker's tap zooms in, and that an estate marker's tap opens the estate's detail.
 */
package com.telrevex.housenice.activity.fragment.home.secondhandhouse;

import ab.view.pulltorefresh.library.PullToRefreshListView;

import android.widget.ListView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.telrevex.housenice.R;
import com.telrevex.housenice.StandIns;
import com.telrevex.housenice.activity.fragment.home.housingestate.EstateDetailsInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** S3: the map tab's markers by zoom, stale replies dropped, and the marker taps. */
@RunWith(RobolectricTestRunner.class)
public class MapTabsJobTest {
    static {
        StandIns.start();
    }

    static boolean all(BaiduMap map, String domainType) {
        // An empty map gives false, so a wait on all(...) cannot pass before any marker is drawn.
        if (map.getMarkers().isEmpty()) return false;
        for (Marker m : map.getMarkers()) if (!domainType.equals(m.getExtraInfo().getString("domain_type"))) return false;
        return true;
    }

    static void move(BaiduMap map, float zoom, double latitude, double longitude) {
        map.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(zoom).target(new LatLng(latitude, longitude)).build()));
        // Idling the main looper lets listeners react to the new status before the caller goes on.
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void markersByZoomAndTheirTaps() throws Exception {
        SecondHouseListActivity a = Robolectric.buildActivity(SecondHouseListActivity.class).setup().get();
        final ListView list = a.<PullToRefreshListView>findViewById(R.id.data_refresh_list).getRefreshableView();
        StandIns.waitFor(() -> SecondHouseListJobTest.rows(list).size() == 10);
        a.findViewById(R.id.bottom_title3).performClick();
        final BaiduMap map = a.<MapView>findViewById(R.id.data_map_peripheral_mapview).getMap();
        // Seven type "1" markers are expected, and their count extras must sum to 32, the same
        // total the list pages through.
        StandIns.waitFor(() -> all(map, "1") && map.getMarkers().size() == 7);
        int count = 0;
        for (Marker m : map.getMarkers()) count += Integer.parseInt(m.getExtraInfo().getString("count"));
        assertEquals(32, count);

        // zoom 16 at 金地湖城大境: the estates in the visible box
        move(map, 16, 34.202579, 108.983317);
        StandIns.waitFor(() -> all(map, "2"));
        // bound is the box visible at the current status. Every estate marker must lie inside it,
        // edges included.
        LatLngBounds box = map.getMapStatus().bound;
        for (Marker m : map.getMarkers()) {
            assertTrue(m.getPosition().latitude >= box.southwest.latitude && m.getPosition().latitude <= box.northeast.latitude);
            assertTrue(m.getPosition().longitude >= box.southwest.longitude && m.getPosition().longitude <= box.northeast.longitude);
        }

        // the zoom-16 reply is stale once the map is back at zoom 11: it must never be drawn
        move(map, 11, 34.276352, 108.953780);
        StandIns.waitFor(() -> all(map, "1"));
        // Jumping to 16 and straight back to 11 leaves the zoom-16 request outstanding while the
        // map is wanted at zoom 11.
        move(map, 16, 34.202579, 108.983317);
        move(map, 11, 34.276352, 108.953780);
        // Main-looper tasks run one at a time until type "1" markers return, and the test fails
        // after 10 seconds. Checking after every single task catches a stale type "2" draw even if
        // it would be replaced at once.
        for (long end = System.currentTimeMillis() + 10000; !all(map, "1"); Thread.sleep(5)) {
            assertTrue(System.currentTimeMillis() < end);
            while (!shadowOf(getMainLooper()).isIdle()) {
                shadowOf(getMainLooper()).runOneTask();
                assertFalse(all(map, "2"));
            }
        }

        // a district marker (碑林区) zooms in to 17 there; an estate marker opens the estate
        for (Marker m : map.getMarkers()) if (m.getExtraInfo().getString("domain_name").equals("碑林区")) map.performMarkerClick(m);
        shadowOf(getMainLooper()).idle();
        assertEquals(17, map.getMapStatus().zoom, 0);
        assertEquals(34.256, map.getMapStatus().target.latitude, 1e-6);
        move(map, 16, 34.202579, 108.983317);
        StandIns.waitFor(() -> all(map, "2"));
        // Any estate marker will do, since its domain_no must reach the estate detail screen.
        Marker estate = map.getMarkers().get(0);
        map.performMarkerClick(estate);
        assertEquals(estate.getExtraInfo().getString("domain_no"),
                StandIns.lastStarted(EstateDetailsInfoActivity.class).getStringExtra("domain_no"));
    }
}
