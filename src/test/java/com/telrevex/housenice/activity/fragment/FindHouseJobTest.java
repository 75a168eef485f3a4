package com.telrevex.housenice.activity.fragment;

import static org.junit.Assert.assertEquals;

import android.widget.CheckBox;

import com.telrevex.housenice.StandIns;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FindHouseJobTest {

    static {
        StandIns.start();
    }

    /**
     * Builds a cell view from the grid's adapter; checking that cell is how the test makes a
     * choice.
     */
    private static CheckBox item(ab.view.ExpandGridView grid, int position) {
        return (CheckBox) grid.getAdapter().getView(position, null, grid);
    }

    @Test
    public void h9DistrictsDrawerGridsAndRangeBars() throws Exception {
        FindHouseActivity find = Robolectric.buildActivity(FindHouseActivity.class).setup().visible().get();
        // The district adapter is set only after the service replies; waitFor runs the main looper
        // until then.
        StandIns.waitFor(() -> find.gvHouseArea.getAdapter() != null);
        CheckBox district = item(find.gvHouseArea, 0);
        assertEquals("新城区", district.getText().toString());
        district.setChecked(true);
        // Picking 新城区 fills the right drawer with that district's two streets.
        assertEquals(2, find.rightDrawer.getAdapter().getCount());
        item(find.rightDrawer, 1).setChecked(true);
        // The area summary joins district and street with " - ".
        assertEquals("新城区 - 长乐路", find.tvHouseArea.getText().toString());
        item(find.gvHouseType, 2).setChecked(true);
        assertEquals("二室", find.tvHouseType.getText().toString());
        item(find.gvHouseOrientation, 2).setChecked(true);
        assertEquals("南", find.tvHouseOrientation.getText().toString());
        assertEquals(12, find.gvHouseFalicities.getAdapter().getCount());
        // Tick 75 lies past the area bar's last band, so the upper label reads 不限.
        find.areaRangebar.setThumbIndices(10, 75);
        assertEquals("面积: 50㎡ - 不限", find.findHouseActivityTvHouseMianji.getText().toString());
        // On the price bar, ticks 20 and 30 map to 50万 and 80万.
        find.priceRangebar.setThumbIndices(20, 30);
        assertEquals("总价：50万 - 80万", find.findHouseActivityTvHousePrice.getText().toString());
    }
}
