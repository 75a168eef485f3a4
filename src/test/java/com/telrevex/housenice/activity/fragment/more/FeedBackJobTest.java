/*
 * Submits FeedBackActivity's form twice. Content of only spaces must be refused and leave the
 * screen open. Filled content plus a contact number must produce 反馈成功 and close the screen.
 */
package com.telrevex.housenice.activity.fragment.more;

import android.widget.EditText;

import com.telrevex.housenice.R;
import com.telrevex.housenice.StandIns;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** O3: empty feedback is refused; filled feedback goes to Sundry/executeData and the screen closes. */
@RunWith(RobolectricTestRunner.class)
public class FeedBackJobTest {
    static {
        StandIns.start();
    }

    @Test
    public void refusesEmptyAndSendsFilled() {
        final FeedBackActivity a = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.me_fragment_etreturn_content)).setText("   ");
        a.findViewById(R.id.me_fragment_btnSubmit).performClick();
        // Idling the main looper is enough, because the refusal is expected without waiting on any
        // reply.
        shadowOf(getMainLooper()).idle();
        assertEquals("您反馈的意见不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());

        ((EditText) a.findViewById(R.id.me_fragment_etreturn_content)).setText("希望多些高新区的房源");
        ((EditText) a.findViewById(R.id.me_fragment_etreturn_contact)).setText("13800000001");
        a.findViewById(R.id.me_fragment_btnSubmit).performClick();
        StandIns.waitFor(() -> "反馈成功".equals(ShadowToast.getTextOfLatestToast()) && a.isFinishing());
    }
}
