/*
 * Checks RentHouseDetailsInfoActivity for one rental: its rent and area, two facility icons, the
 * two counts of related rentals and the share board. The test waits on both counts, then compares
 * the text fields and the resource id each ImageView's drawable came from. Pressing the share
 * button must leave a CustomShareBoard popup showing.
 */
package com.telrevex.housenice.activity.fragment.home.renthouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.telrevex.housenice.R;
import com.telrevex.housenice.StandIns;
import com.telrevex.housenice.activity.popularize.CustomShareBoard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** R3: a rental's fields, facility icons, counts and share board. */
@RunWith(RobolectricTestRunner.class)
public class RentDetailJobTest {
    static {
        // Runs once when the class loads, before the detail screen is built.
        StandIns.start();
    }

    static String text(RentHouseDetailsInfoActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static int icon(RentHouseDetailsInfoActivity a, int id) {
        // Robolectric's drawable shadow records which resource a drawable came from, so icons are
        // compared by id rather than by pixels.
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void showsTheRentalAndShares() {
        final RentHouseDetailsInfoActivity a = Robolectric.buildActivity(RentHouseDetailsInfoActivity.class,
                new Intent().putExtra("trade_id", "3019").putExtra("house_no", "ZF0019")).setup().get();
        // XQ010 has three rentals; six rentals lie within 20% of 5500
        StandIns.waitFor(() -> text(a, R.id.home_fragment_home_renthouse_details_info_tvEstateRentingCount).equals("共 3 套")
                && text(a, R.id.home_fragment_home_renthouse_details_info_tvSamePriceHouseCount).equals("共 6 套"));
        assertEquals("5500", text(a, R.id.tvHouseRentListing));
        // The area is shown with one decimal place and the ㎡ unit.
        assertEquals("153.0㎡", text(a, R.id.home_fragment_home_renthouse_details_info_tvHouseArea));
        // A facility the rental has gets its normal icon and a missing one gets the _none variant,
        // so here the bed is present and the hood absent.
        assertEquals(R.mipmap.rent_bed_icon, icon(a, R.id.home_fragment_home_renthouse_details_info_ivBed));
        assertEquals(R.mipmap.rent_hood_none_icon, icon(a, R.id.home_fragment_home_renthouse_details_info_ivHood));

        a.findViewById(R.id.home_fragment_home_renthouse_details_info_bottom_iv_share).performClick();
        // The latest popup window the application created is taken to be the share board.
        PopupWindow board = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(board instanceof CustomShareBoard && board.isShowing());
    }
}
