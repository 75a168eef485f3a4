/*
 * Drives the nearby-places map screen under Robolectric. It builds HouseMapPeripheralActivity from
 * a coordinate intent, or from the intent that a second-hand house's detail screen starts, then
 * taps a category pin and counts the markers on the map. After each tap the main looper is idled,
 * so posted work runs before the map is read. In the second test the detail screen has to show its
 * price before its map button is pressed. The test then builds the map screen itself, because
 * Robolectric records a started activity but does not launch it.
 */
package com.telrevex.housenice.activity.fragment.home.houseonmap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MapView;
import com.telrevex.housenice.R;
import com.telrevex.housenice.StandIns;
import com.telrevex.housenice.activity.fragment.home.secondhandhouse.SecondHandHouseDetailsInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** S8: a category marks the places near the house, opened from a house's detail too; a picked place shows its name. */
@RunWith(RobolectricTestRunner.class)
public class SurroundingsJobTest {
    static {
        // Runs once when the class loads, so it comes before every test's activity build.
        StandIns.start();
    }

    @Test
    public void marksAndNamesNearbyPlaces() {
        // The coordinates travel as string extras, and the marker count asserted below holds for
        // this point.
        HouseMapPeripheralActivity a = Robolectric.buildActivity(HouseMapPeripheralActivity.class,
                new Intent().putExtra("longitude_x", "108.95").putExtra("latitude_y", "34.2024")).setup().get();
        MapView mapView = (MapView) a.findViewById(R.id.home_fragment_activity_house_map_peripheral_mapview);
        BaiduMap map = mapView.getMap();
        a.findViewById(R.id.map_pin_icon_bank).performClick();
        // Idling runs the work the pin tap posted, so the markers exist before getMarkers is read.
        shadowOf(Looper.getMainLooper()).idle();
        List<Marker> markers = map.getMarkers();
        // the two banks within 1 km and the house itself
        assertEquals(3, markers.size());
        // Tapping the first marker adds a view to the MapView, and the test reads that view as the
        // last child, so the name label must be appended after the other children.
        map.performMarkerClick(markers.get(0));
        shadowOf(Looper.getMainLooper()).idle();
        TextView name = (TextView) mapView.getChildAt(mapView.getChildCount() - 1);
        assertEquals("小寨路银行网点", name.getText().toString());
    }

    @Test
    public void aRealHouseHasPlacesAround() {
        SecondHandHouseDetailsInfoActivity house = Robolectric.buildActivity(SecondHandHouseDetailsInfoActivity.class,
                new Intent().putExtra("trade_id", "2024").putExtra("house_no", "ESF0024")).setup().get();
        // The map button is pressed only after the main price has text, so the click lands on a
        // filled detail screen.
        StandIns.waitFor(() -> ((TextView) house.findViewById(R.id.home_fragment_activity_secondhandhouse_details_info_tvMainPrice)).length() > 0);
        house.findViewById(R.id.home_fragment_activity_secondhandhouse_details_info_tvMap).performClick();
        // lastStarted(class) returns the intent the map button started, so the map screen is built
        // with exactly the extras the detail screen sent.
        HouseMapPeripheralActivity a = Robolectric.buildActivity(HouseMapPeripheralActivity.class,
                StandIns.lastStarted(HouseMapPeripheralActivity.class)).setup().get();
        a.findViewById(R.id.map_pin_icon_subway).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // a station within 1 km, and the house itself
        assertTrue(((MapView) a.findViewById(R.id.home_fragment_activity_house_map_peripheral_mapview)).getMap().getMarkers().size() >= 2);
    }
}
