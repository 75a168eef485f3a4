/*
 * Checks the follow button on rental and estate detail pages. Logged out, either button starts
 * LoginActivity. Logged in as personal id "1", following and then unfollowing estate XQ010 changes
 * its icon. Each change still shows when the page is opened again, which proves it was stored and
 * not only drawn. estate() reopens the page and icon() reads which mipmap the button shows.
 */
package com.telrevex.housenice.activity.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.telrevex.housenice.FNConfig;
import com.telrevex.housenice.R;
import com.telrevex.housenice.StandIns;
import com.telrevex.housenice.activity.fragment.home.housingestate.EstateDetailsInfoActivity;
import com.telrevex.housenice.activity.fragment.home.renthouse.RentHouseDetailsInfoActivity;
import com.telrevex.housenice.activity.fragment.me.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Following a rental or an estate: login first; an estate's follow and unfollow reach VillageInfo/findData. */
@RunWith(RobolectricTestRunner.class)
public class FollowTest {
    static {
        StandIns.start();
    }

    static final int ESTATE_FOCUS = R.id.home_fragment_activity_village_details_info_bottom_iv_focus;

    /**
     * Builds a new estate page for domain_no "XQ010" and waits until the toolbar shows its name,
     * so the follow icon already reflects the loaded state.
     */
    static EstateDetailsInfoActivity estate() {
        EstateDetailsInfoActivity a = Robolectric.buildActivity(EstateDetailsInfoActivity.class, new Intent().putExtra("domain_no", "XQ010")).setup().get();
        StandIns.waitFor(() -> ((TextView) a.findViewById(R.id.text_view_toolbar_title)).getText().toString().equals("解放路小区"));
        return a;
    }

    static int icon(Activity a) {
        // getCreatedFromResId gives the resource id the drawable was made from, so icons compare
        // directly with R.mipmap ids.
        return shadowOf(((ImageView) a.findViewById(ESTATE_FOCUS)).getDrawable()).getCreatedFromResId();
    }

    static void sendsToLogin(Activity a, int focus) {
        StandIns.lastStarted();
        a.findViewById(focus).performClick();
        // The click must start LoginActivity rather than send a follow request.
        assertEquals(LoginActivity.class.getName(), StandIns.lastStarted().getComponent().getClassName());
    }

    @Test
    public void loggedOutGoesToLogin() {
        RentHouseDetailsInfoActivity rent = Robolectric.buildActivity(RentHouseDetailsInfoActivity.class,
                new Intent().putExtra("trade_id", "3019").putExtra("house_no", "ZF0019")).setup().get();
        sendsToLogin(rent, R.id.home_fragment_home_renthouse_details_info_bottom_iv_focus);
        sendsToLogin(estate(), ESTATE_FOCUS);
    }

    @Test
    public void estateFollowAndUnfollowShowOnReopening() {
        RuntimeEnvironment.getApplication().getSharedPreferences("fangnice_share", 0).edit()
                .putBoolean(FNConfig.KEY_FANGNICE_LOGIN, true).putString(FNConfig.KEY_PERSONAL_ID, "1").commit();
        EstateDetailsInfoActivity a = estate();
        // Personal id "1" has not yet followed this estate, so the page opens with the unfollowed
        // icon.
        assertEquals(R.mipmap.secondhand_focus, icon(a));
        a.findViewById(ESTATE_FOCUS).performClick();
        // The icon switches only after the follow request completes, so the test polls for it.
        StandIns.waitFor(() -> icon(a) == R.mipmap.focused_icon);
        // Opening a second page shows whether the follow was kept on the server side, not just
        // drawn on the first page.
        EstateDetailsInfoActivity b = estate();
        assertEquals(R.mipmap.focused_icon, icon(b));
        b.findViewById(ESTATE_FOCUS).performClick();
        StandIns.waitFor(() -> icon(b) == R.mipmap.secondhand_focus);
        // A third opening confirms the unfollow was stored as well.
        assertEquals(R.mipmap.secondhand_focus, icon(estate()));
    }
}
