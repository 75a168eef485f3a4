/*
 * Checks the 我 screen (MyActivity) both logged out and logged in, and that it notices a logout
 * made on the 更多 screen. open clicks a grid entry and returns the class name of the activity that
 * click started. Logged out, entries 0 and 4 lead to login. Once login state is written to
 * "fangnice_share", a new activity shows the masked phone number and red packet count, and those
 * entries open favorites and look records. Logging out through MoreActivity while this one is
 * paused must restore the login button on resume.
 */
package com.telrevex.housenice.activity.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.GridView;

import com.telrevex.housenice.FNConfig;
import com.telrevex.housenice.R;
import com.telrevex.housenice.StandIns;
import com.telrevex.housenice.activity.fragment.me.favorites.MyFavoritesListActivity;
import com.telrevex.housenice.activity.fragment.me.lookrecords.MyLookRecordsListActivity;
import com.telrevex.housenice.activity.fragment.me.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MyJobTest {

    static {
        StandIns.start();
    }

    private static String open(MyActivity my, int entry) {
        GridView grid = my.findViewById(R.id.gridview);
        // The item is clicked with a null view and the entry used as both position and id.
        // getNextStartedActivity consumes the intent, so each call sees only the start its own
        // click caused.
        grid.performItemClick(null, entry, entry);
        return shadowOf(my).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void u4LoggedOutEntriesLoginLoggedInHeaderAndEntries() throws Exception {
        MyActivity out = Robolectric.buildActivity(MyActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), open(out, 0));
        assertEquals(LoginActivity.class.getName(), open(out, 4));
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("fangnice_share", 0);
        prefs.edit().putBoolean(FNConfig.KEY_FANGNICE_LOGIN, true).putString(FNConfig.KEY_FANGNICE_PHONENO, "13800000002")
                .putString(FNConfig.KEY_PERSONAL_ID, "2").commit();
        // A new activity is built so that it is created with the login state just written.
        ActivityController<MyActivity> shown = Robolectric.buildActivity(MyActivity.class).setup();
        MyActivity in = shown.get();
        // The phone number keeps its first three and last four digits: 13800000002 becomes
        // 138****0002.
        assertEquals("138****0002", in.tvUserName.getText().toString());
        // The red packet count arrives only after a lookup for personal id "2", hence the wait.
        StandIns.waitFor(() -> "2个".equals(in.meMyRedpackage.getText().toString()));
        assertEquals(MyFavoritesListActivity.class.getName(), open(in, 0));
        assertEquals(MyLookRecordsListActivity.class.getName(), open(in, 4));

        // logged out on the 更多 tab, 我 comes back logged out
        shown.pause();
        Robolectric.buildActivity(MoreActivity.class).setup().get().moreFragmentBtnLogout.performClick();
        shown.resume();
        assertEquals(View.VISIBLE, in.btnLogin.getVisibility());
        assertEquals(View.GONE, in.tvUserName.getVisibility());
    }
}
