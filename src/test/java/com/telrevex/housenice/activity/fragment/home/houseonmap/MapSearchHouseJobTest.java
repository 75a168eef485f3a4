/*
 * Exercises MapSearchHouseActivity through the map's markers, each carrying a "count" extra that
 * count() sums. The first test enters from the home grid and switches the listing kind. It then
 * centres on the device position and sends a keyword search through SearchHouseActivity, whose
 * result is delivered back by hand. The second test narrows to a district and restores all of them
 * with 不限. It then shows a metro line's station and applies an estate price filter. Marker counts
 * and map status are polled because they change after asynchronous loading.
 */
package com.telrevex.housenice.activity.fragment.home.houseonmap;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.telrevex.housenice.R;
import com.telrevex.housenice.StandIns;
import com.telrevex.housenice.activity.fragment.HomeActivity;
import com.telrevex.housenice.activity.fragment.home.searchHouse.SearchHouseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * M1: map search shows the chosen kind's markers, centres on my position and moves to a searched estate; its
 * district filter and 不限, a metro line's stations and an estate price filter.
 */
@RunWith(RobolectricTestRunner.class)
public class MapSearchHouseJobTest {
    static {
        StandIns.start();
    }

    /**
     * Sums the "count" extras of every marker; markers of 5 and 3 give 8. A missing or non-numeric
     * count would throw.
     */
    static int count(BaiduMap map) {
        int n = 0;
        for (Marker m : map.getMarkers()) n += Integer.parseInt(m.getExtraInfo().getString("count"));
        return n;
    }

    @Test
    public void kindsPositionAndKeywordSearch() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Grid position 4 is the 地图找房 entry.
        home.<GridView>findViewById(R.id.gridview).performItemClick(null, 4, 4); // 地图找房
        // requireNonNull stops the test at once if the home screen did not start the map activity.
        MapSearchHouseActivity a = Robolectric.buildActivity(MapSearchHouseActivity.class, java.util.Objects.requireNonNull(StandIns.lastStarted(MapSearchHouseActivity.class))).setup().get();
        final BaiduMap map = a.<MapView>findViewById(R.id.home_fragment_activity_house_map_peripheral_mapview).getMap();
        // second-hand by default: the districts with all 32 listings; rent has 30
        StandIns.waitFor(() -> map.getMarkers().size() == 7 && count(map) == 32);
        a.findViewById(R.id.house_houseonmap_rbRentHouse).performClick();
        // Rent uses the same seven districts, totalling 30.
        StandIns.waitFor(() -> map.getMarkers().size() == 7 && count(map) == 30);

        a.findViewById(R.id.home_fragment_activity_house_map_tvPosition).performClick();
        // The position is compared with exact equality, so the map must be centred on these exact
        // coordinates.
        StandIns.waitFor(() -> map.getMapStatus().target.latitude == 34.2024 && map.getMapStatus().target.longitude == 108.949037);

        a.findViewById(R.id.house_houseonmap_btnSearch).performClick();
        Intent search = StandIns.lastStarted(SearchHouseActivity.class);
        // Started from the map, the search screen is flagged with map_select_tag and opens on tab
        // 1.
        assertTrue(search.getBooleanExtra("map_select_tag", false));
        assertEquals(1, search.getIntExtra("TAB_SELECTED_TAG", -1));
        SearchHouseActivity s = Robolectric.buildActivity(SearchHouseActivity.class, search).setup().get();
        EditText keywords = s.findViewById(R.id.etKeyWords);
        keywords.setText("金地湖城");
        // IME_ACTION_SEARCH submits the keyword as the keyboard's search key would.
        keywords.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(a).receiveResult(search, shadowOf(s).getResultCode(), shadowOf(s).getResultIntent());
        // A found estate centres the map on it at zoom 17, with its own marker XQ001 first.
        StandIns.waitFor(() -> map.getMapStatus().target.latitude == 34.202579 && map.getMapStatus().zoom == 17
                && map.getMarkers().size() > 0 && map.getMarkers().get(0).getExtraInfo().getString("domain_no").equals("XQ001"));
    }

    @Test
    public void districtAllMetroLinesAndEstatePrice() {
        MapSearchHouseActivity a = Robolectric.buildActivity(MapSearchHouseActivity.class).setup().get();
        final BaiduMap map = a.<MapView>findViewById(R.id.home_fragment_activity_house_map_peripheral_mapview).getMap();
        ListView left = a.findViewById(R.id.house_footer_text_layout_two_listview1);
        // mAreaNodes is read by reflection; more than one node means the district list has loaded,
        // with 不限 at index 0.
        StandIns.waitFor(() -> count(map) == 32 && ((List<?>) ReflectionHelpers.getField(a, "mAreaNodes")).size() > 1);
        // a district, then 区域's 不限: the counts of every district come back
        a.findViewById(R.id.house_content_text_one).performClick();
        // Picks the first district in the left list and then the first entry in the right list.
        StandIns.click(left, 1);
        StandIns.click(a.findViewById(R.id.house_footer_text_layout_two_listview2), 0);
        // Any single district shows fewer than the full 32 listings.
        StandIns.waitFor(() -> count(map) < 32);
        a.findViewById(R.id.house_content_text_one).performClick();
        StandIns.click(left, 0);
        StandIns.waitFor(() -> map.getMarkers().size() == 7 && count(map) == 32);

        // 地铁1号线 around the city centre: 五路口
        a.findViewById(R.id.home_fragment_activity_house_map_tvMetro).performClick();
        // Entry 1 selects the metro line, leaving a single marker at the station's latitude.
        StandIns.click(a.findViewById(R.id.home_fragment_activity_house_map_lvAroundDevice), 1);
        StandIns.waitFor(() -> map.getMarkers().size() == 1 && map.getMarkers().get(0).getPosition().latitude == 34.2692);
        a.findViewById(R.id.home_fragment_activity_house_map_peripheral_btnClearMetro).performClick();
        // Clearing the metro filter brings back the seven district markers.
        StandIns.waitFor(() -> map.getMarkers().size() == 7);

        // 小区 markers count estates: 18, and 12 of them at 15000元/㎡ or more
        a.findViewById(R.id.house_houseonmap_reEtate).performClick();
        // In the estate kind, markers count estates rather than listings, 18 in all.
        StandIns.waitFor(() -> count(map) == 18);
        a.findViewById(R.id.house_content_text_two).performClick();
        StandIns.click(left, 5);
        // Price option 5 leaves the 12 estates at 15000元/㎡ or more.
        StandIns.waitFor(() -> count(map) == 12);
    }
}
