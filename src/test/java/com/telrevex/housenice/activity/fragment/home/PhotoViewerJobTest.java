/*
 * Opens a second-hand listing, taps its first photo and builds ImgShowActivity from the intent
 * that tap started. It then moves the viewer's pager and checks that the n/N counter follows.
 */
package com.telrevex.housenice.activity.fragment.home;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telrevex.housenice.R;
import com.telrevex.housenice.StandIns;
import com.telrevex.housenice.activity.fragment.home.secondhandhouse.SecondHandHouseDetailsInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** S7: a tap on a listing's photo opens the viewer, which swipes with an n/N counter. */
@RunWith(RobolectricTestRunner.class)
public class PhotoViewerJobTest {
    static {
        StandIns.start();
    }

    @Test
    public void swipesThePhotos() {
        SecondHandHouseDetailsInfoActivity detail = Robolectric.buildActivity(SecondHandHouseDetailsInfoActivity.class,
                new Intent().putExtra("trade_id", "2003").putExtra("house_no", "ESF0003")).setup().get();
        final ViewPager photos = (ViewPager) detail.findViewById(R.id.home_fragment_activity_secondhandhouse_details_info_imgPager);
        // The photo pager gains children only after the listing's details load.
        StandIns.waitFor(() -> photos.getChildCount() > 0);
        photos.getChildAt(0).performClick();

        // The viewer is built from the started intent, so it gets exactly the extras the detail
        // page supplied.
        ImgShowActivity a = Robolectric.buildActivity(ImgShowActivity.class, StandIns.lastStarted()).setup().get();
        TextView counter = (TextView) a.findViewById(R.id.show_houseimg_tvRecordImgNo);
        // The counter is the 1-based position over the total, and this listing has three photos.
        assertEquals("1/3", counter.getText().toString());
        // The viewer's pager is found as the first child of the bottom layout.
        ViewPager pager = (ViewPager) ((ViewGroup) a.findViewById(R.id.show_houseimg_relBottom)).getChildAt(0);
        // Index 2 is the third photo, giving "3/3"; stepping back to index 1 checks the counter
        // also follows a backward move.
        pager.setCurrentItem(2);
        assertEquals("3/3", counter.getText().toString());
        pager.setCurrentItem(1);
        assertEquals("2/3", counter.getText().toString());
    }
}
