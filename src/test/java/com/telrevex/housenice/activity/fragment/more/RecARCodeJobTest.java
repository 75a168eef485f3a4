/*
 * Opens the QR-code page and checks that its code image is visible and that its label is the
 * prefix 版本号: followed by the app's version name, which the test expects to be 1.0.
 */
package com.telrevex.housenice.activity.fragment.more;

import android.view.View;
import android.widget.TextView;

import com.telrevex.housenice.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** O6: the QR page shows its code and the app's version name. */
@RunWith(RobolectricTestRunner.class)
public class RecARCodeJobTest {

    @Test
    public void showsTheVersionName() {
        RecARCodeActivity a = Robolectric.buildActivity(RecARCodeActivity.class).setup().get();
        assertEquals("版本号:1.0", ((TextView) a.findViewById(R.id.tvVersionCode)).getText().toString());
        assertEquals(View.VISIBLE, a.findViewById(R.id.ivARCode).getVisibility());
    }
}
