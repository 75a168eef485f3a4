/*
 * Drives the owner entrust form. The entrust_type extra picks the title: 101 gives 我要出租 and 100
 * gives 我要卖房. A filled sale form sent with the submit button must end with a 委托成功 toast and the
 * screen finishing. A second test writes an EntrustingReq into a Parcel and reads it back,
 * checking that the contact name and entrust type survive the round trip.
 */
package com.telrevex.housenice.activity.fragment.me;

import android.content.Intent;
import android.os.Parcel;
import android.widget.EditText;
import android.widget.TextView;

import ab.net.request.EntrustingReq;

import com.telrevex.housenice.R;
import com.telrevex.housenice.StandIns;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/** U6: an owner entrusts a sale (or a rent) through Owner/executeData. */
@RunWith(RobolectricTestRunner.class)
public class SaleOrRentJobTest {
    static {
        StandIns.start();
    }

    @Test
    public void entrustsASale() {
        // Only the title of this rent screen is read; it is never filled in or submitted.
        assertEquals("我要出租", ((TextView) Robolectric.buildActivity(SaleOrRentActivity.class,
                new Intent().putExtra("entrust_type", "101")).setup().get().findViewById(R.id.text_view_toolbar_title)).getText().toString());
        final SaleOrRentActivity a = Robolectric.buildActivity(SaleOrRentActivity.class,
                new Intent().putExtra("entrust_type", "100")).setup().get();
        assertEquals("我要卖房", ((TextView) a.findViewById(R.id.text_view_toolbar_title)).getText().toString());
        ((EditText) a.findViewById(R.id.more_my_entrusting_activity_etContact)).setText("王先生");
        ((EditText) a.findViewById(R.id.more_my_entrusting_activity_etPhoneNo)).setText("13911112222");
        ((EditText) a.findViewById(R.id.more_my_entrusting_activity_etEstateName)).setText("曲江池东岸");
        ((EditText) a.findViewById(R.id.more_my_entrusting_activity_etRoomNum)).setText("3");
        ((EditText) a.findViewById(R.id.more_my_entrusting_activity_etHouseArea)).setText("120");
        a.findViewById(R.id.more_my_entrusting_activity_btnSubmit).performClick();
        // The toast and isFinishing are tested in one condition, so the wait lasts until the reply
        // has been handled and the screen is closing, not merely until the toast appears.
        StandIns.waitFor(() -> "委托成功".equals(ShadowToast.getTextOfLatestToast()) && a.isFinishing());
    }

    @Test
    public void anEntrustRequestCrossesAParcelAsItself() {
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(new EntrustingReq().setContact_name("王先生").setEntrust_type("100"), 0);
        // The read position must return to 0, or readParcelable would start after the data just
        // written.
        parcel.setDataPosition(0);
        // The class loader of EntrustingReq is passed so the parcel can find that class when it
        // recreates the object.
        EntrustingReq back = parcel.readParcelable(EntrustingReq.class.getClassLoader());
        parcel.recycle();
        assertEquals("王先生", back.getContact_name());
        assertEquals("100", back.getEntrust_type());
    }
}
