/*
 * Opens each Me screen with Robolectric and checks what it shows: user 2's two red packets loaded
 * from the service, the no-data panel on the favorites, entrust, coupon and lease screens, and
 * fixed titles or stored values elsewhere. The single test first writes a logged-in user 2 into
 * the fangnice_share preferences, and it does so before any screen is opened. The helpers keep
 * each check to one line. open passes no Intent, so it suits only screens that need no extras.
 */
package com.telrevex.housenice.activity.fragment.me;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.telrevex.housenice.FNConfig;
import com.telrevex.housenice.R;
import com.telrevex.housenice.StandIns;
import com.telrevex.housenice.activity.fragment.me.enstrusting.MyEntrustingFragmentActivity;
import com.telrevex.housenice.activity.fragment.me.favorites.MyFavoritesListActivity;
import com.telrevex.housenice.activity.fragment.me.lease.LeaseDetailsInfoActivity;
import com.telrevex.housenice.activity.fragment.me.lease.MyLeaseListActivity;
import com.telrevex.housenice.activity.fragment.me.login.SelfInfoActivity;
import com.telrevex.housenice.activity.fragment.more.AboutUsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;

/** U7: the Me screens open; the red packets come from User/searchBonus, the placeholder lists show no data. */
@RunWith(RobolectricTestRunner.class)
public class MeScreensJobTest {
    static {
        StandIns.start();
    }

    /**
     * Works for any screen whose toolbar uses the shared text_view_toolbar_title id, as the
     * entrust, lease-detail and about screens here do.
     */
    static String title(Activity a) {
        return ((TextView) a.findViewById(R.id.text_view_toolbar_title)).getText().toString();
    }

    static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** Every page of a tabbed Me screen shows its no-data panel. */
    static void noDataOnEveryPage(AppCompatActivity a, int pages) {
        // Holds the fragments the support manager has added after setup. A tabbed screen that
        // attached fewer pages than expected fails the size check before any panel is looked at.
        List<Fragment> shown = a.getSupportFragmentManager().getFragments();
        assertEquals(pages, shown.size());
        // Each fragment's view must already exist; a fragment without a created view makes
        // getView() return null and the lookup throw.
        for (Fragment f : shown) assertEquals(View.VISIBLE, f.getView().findViewById(R.id.noData).getVisibility());
    }

    @Test
    public void screensOpen() {
        // commit() writes synchronously, so every screen opened afterwards finds user 2 logged in.
        // The phone stored here is the value SelfInfoActivity must show further down.
        RuntimeEnvironment.getApplication().getSharedPreferences("fangnice_share", 0).edit()
                .putBoolean(FNConfig.KEY_FANGNICE_LOGIN, true).putString(FNConfig.KEY_PERSONAL_ID, "2")
                .putString(FNConfig.KEY_PERSONAL_USENAME, "user2").putString(FNConfig.KEY_FANGNICE_PHONENO, "13800000002").commit();
        // user 2 has received two packets, HB0502 and HB0503
        MyRedPackageListActivity packets = open(MyRedPackageListActivity.class);
        final ListView list = packets.findViewById(R.id.me_my_redpackage_list);
        StandIns.waitFor(() -> StandIns.rows(list) == 2);
        // Position 1 is the second packet, HB0503. No header offset is applied here, unlike the
        // pull-to-refresh lists, because this list is read as a plain ListView.
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("编号:HB0503", ((TextView) row.findViewById(R.id.me_my_redpackage_list_item_tvID)).getText().toString());
        assertEquals("50元", ((TextView) row.findViewById(R.id.me_my_redpackage_list_item_tvmoney)).getText().toString());
        // With two packets present, the no-data panel must be hidden, which is the opposite of
        // every screen checked after it.
        assertEquals(View.GONE, packets.findViewById(R.id.noData).getVisibility());

        noDataOnEveryPage(open(MyFavoritesListActivity.class), 3);
        // One activity class serves both names. The titleName extra sets the toolbar text, and
        // each variant must hold two empty pages.
        for (String name : new String[]{"我的委托", "我的托管"}) {
            MyEntrustingFragmentActivity e = Robolectric.buildActivity(MyEntrustingFragmentActivity.class,
                    new Intent().putExtra("titleName", name)).setup().get();
            assertEquals(name, title(e));
            noDataOnEveryPage(e, 2);
        }
        // These one-page screens have their noData view on the activity itself, so it is read
        // directly rather than through fragments.
        assertEquals(View.VISIBLE, open(MyCouponListActivity.class).findViewById(R.id.noData).getVisibility());
        assertEquals(View.VISIBLE, open(MyLeaseListActivity.class).findViewById(R.id.noData).getVisibility());
        assertEquals("合同详情", title(open(LeaseDetailsInfoActivity.class)));
        SelfInfoActivity self = open(SelfInfoActivity.class);
        // Must equal the phone number written into the preferences at the start of the test.
        assertEquals("13800000002", ((TextView) self.findViewById(R.id.me_self_info_tvPhone)).getText().toString());
        assertEquals("关于我们", title(open(AboutUsActivity.class)));
    }
}
