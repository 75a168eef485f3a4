/*
 * Walks the second-hand list through paging, district and price filters, opening a row, an empty
 * typed price range and the 附近 distance filter. rows and drag are shared with the other list
 * tests: rows reads the House items the list shows, and drag sends a touch gesture. The position
 * used by 附近 comes from two system properties that are set at the start and cleared in finally, so
 * later tests do not see them.
 */
package com.telrevex.housenice.activity.fragment.home.secondhandhouse;

import ab.net.model.House;
import ab.view.pulltorefresh.library.PullToRefreshListView;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.telrevex.housenice.R;
import com.telrevex.housenice.StandIns;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static android.os.Looper.getMainLooper;
import static com.telrevex.housenice.StandIns.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** S1: the second-hand list pages, filters by district, price and distance, and opens a row. */
@RunWith(RobolectricTestRunner.class)
public class SecondHouseListJobTest {
    static {
        StandIns.start();
    }

    /**
     * Returns the House items of the list's adapter, as gathered by StandIns.items.
     */
    public static List<House> rows(ListView list) {
        return StandIns.items(list, House.class);
    }

    static void drag(View v, int dy) {
        long t = SystemClock.uptimeMillis();
        // The gesture starts at the horizontal centre and three quarters of the height. A positive
        // dy drags down to refresh, and a negative dy drags up to load the next page.
        int x = v.getWidth() / 2, y = v.getHeight() * 3 / 4;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The move is split into four steps 10 ms apart. For dy 800 it passes y+200, +400 and
        // +600, then ends at y+800 with the release at 50 ms.
        for (int i = 1; i <= 4; i++) v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 4, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    @Test
    public void pagesFiltersAndOpensRows() throws Exception {
        // the location stand-in's fix, beside 金地湖城大境 and 曲江池东岸
        System.setProperty("housenice.latitude", "34.2026");
        System.setProperty("housenice.longitude", "108.9832");
        try {
            final SecondHouseListActivity a = Robolectric.buildActivity(SecondHouseListActivity.class).setup().get();
            PullToRefreshListView ptr = a.findViewById(R.id.data_refresh_list);
            final ListView list = ptr.getRefreshableView();
            StandIns.waitFor(() -> rows(list).size() == 10);
            list.setSelectionFromTop(list.getAdapter().getCount() - 1, -10000); // scrolled to the end
            // Idling lays out the scroll, so the list is at its end when the drag starts.
            shadowOf(getMainLooper()).idle();
            drag(ptr, -800);
            StandIns.waitFor(() -> rows(list).size() == 20);

            // 区域 雁塔区 (whole district), then 总价 100-150万
            ListView left = a.findViewById(R.id.house_footer_text_layout_two_listview1);
            a.findViewById(R.id.house_content_text_one).performClick();
            // Left row 4, then right row 0, picks the district and its whole-district entry. The
            // 总价 tab next reuses the same left list, where row 4 is the 100-150万 range.
            click(left, 4);
            click((ListView) a.findViewById(R.id.house_footer_text_layout_two_listview2), 0);
            StandIns.waitFor(() -> !rows(list).isEmpty());
            a.findViewById(R.id.house_content_text_two).performClick();
            click(left, 4);
            StandIns.waitFor(() -> !rows(list).isEmpty());
            for (House h : rows(list)) {
                // Every row must have a district code with this prefix and a total inside the
                // range, ends included.
                assertTrue(h.getArea_cno().startsWith("610113"));
                assertTrue(Double.valueOf(h.getTotal()) >= 100 && Double.valueOf(h.getTotal()) <= 150);
            }
            assertTrue(rows(list).size() < 10);

            // Position 1 must open the first house, rows(list).get(0), passing its trade id to the
            // detail screen.
            list.performItemClick(null, 1, 1);
            assertEquals(rows(list).get(0).getTrade_id(),
                    StandIns.lastStarted(SecondHandHouseDetailsInfoActivity.class).getStringExtra("trade_id"));

            // a typed price range that no house has
            a.findViewById(R.id.house_content_text_two).performClick();
            ((EditText) a.findViewById(R.id.house_sale_fragment_price_from)).setText("1");
            ((EditText) a.findViewById(R.id.house_sale_fragment_price_to)).setText("2");
            // No house costs between 1 and 2, so the no-data layout must show.
            a.findViewById(R.id.house_sale_fragment_price_btnSubmit).performClick();
            StandIns.waitFor(() -> a.findViewById(R.id.noData).getVisibility() == View.VISIBLE);

            // 附近 1公里 around the fix
            a.findViewById(R.id.bottom_title2).performClick();
            // The 附近 tab reloads an unfiltered first page of 10.
            StandIns.waitFor(() -> rows(list).size() == 10);
            a.findViewById(R.id.house_content_text_one).performClick();
            click(left, 1);
            StandIns.waitFor(() -> !rows(list).isEmpty() && rows(list).size() < 10);
            for (House h : rows(list)) {
                // A degree of latitude is about 111 km, and a degree of longitude about 111 ×
                // cos(latitude) km. Here cos 34.2026° ≈ 0.827, which gives about 91.8 km per
                // degree. Each row must lie within 1 km of the fix on both axes.
                assertTrue(Math.abs(Double.valueOf(h.getLatitude_y()) - 34.2026) * 111 <= 1);
                assertTrue(Math.abs(Double.valueOf(h.getLongitude_x()) - 108.9832) * 111 * Math.cos(Math.toRadians(34.2026)) <= 1);
            }
        } finally {
            // Clearing in finally removes the properties even when an assertion fails.
            System.clearProperty("housenice.latitude");
            System.clearProperty("housenice.longitude");
        }
    }
}
