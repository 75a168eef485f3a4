/*
 * Checks a second-hand listing's detail screen: its loaded fields, following and unfollowing the
 * listing, and the agent dialog. open builds the screen for one fixed listing and returns once
 * three fields are filled in. text reads a label, and focusIcon reads the follow button's drawable
 * resource. The follow steps must run in this order: a logged-out tap goes to login, and then,
 * with a saved login, come a failed follow, a follow and an unfollow. Each step is checked on a
 * freshly opened screen, so the state read back is the stored one.
 */
package com.telrevex.housenice.activity.fragment.home.secondhandhouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import ab.net.NetworkManager;

import com.telrevex.housenice.FNConfig;
import com.telrevex.housenice.R;
import com.telrevex.housenice.StandIns;
import com.telrevex.housenice.activity.fragment.home.manager.ManagerCardActivity;
import com.telrevex.housenice.activity.fragment.me.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** S4: a listing's detail, follow and unfollow, the agent dialog. */
@RunWith(RobolectricTestRunner.class)
public class SecondHandDetailJobTest {
    static {
        StandIns.start();
    }

    static SecondHandHouseDetailsInfoActivity open() {
        Intent intent = new Intent().putExtra("trade_id", "2024").putExtra("house_no", "ESF0024");
        final SecondHandHouseDetailsInfoActivity a = Robolectric.buildActivity(SecondHandHouseDetailsInfoActivity.class, intent).setup().get();
        // Price, listing count and review title must all be filled, so every part of the screen
        // has loaded before any assertion.
        StandIns.waitFor(() -> text(a, R.id.home_fragment_activity_secondhandhouse_details_info_tvMainPrice).equals("84万元")
                && text(a, R.id.home_fragment_home_renthouse_details_info_tvSecondHouseCount).equals("共 4 套")
                && !text(a, R.id.home_fragment_activity_secondhandhouse_details_info_tvAgentRoomReviewTitle).isEmpty());
        return a;
    }

    static String text(SecondHandHouseDetailsInfoActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static int focusIcon(SecondHandHouseDetailsInfoActivity a) {
        ImageView iv = (ImageView) a.findViewById(R.id.home_fragment_activity_secondhandhouse_details_info_bottom_iv_focus);
        // The shadow drawable records which resource it was made from, so the follow state is
        // compared by resource id.
        return shadowOf(iv.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void showsFollowsAndOpensTheAgent() {
        SecondHandHouseDetailsInfoActivity a = open();
        // the estate XQ015 has four listings; the house one viewing
        assertEquals("客户看房共1次", text(a, R.id.home_fragment_activity_secondhandhouse_details_info_tvCustomerSeeRecord));

        a.findViewById(R.id.home_fragment_activity_secondhandhouse_details_info_bottom_iv_focus).performClick();
        // With no saved login, the follow button opens the login screen instead of following.
        assertEquals(LoginActivity.class.getName(), StandIns.lastStarted().getComponent().getClassName());

        // The login flag and personal id are saved, and a new screen b is built after them.
        a.getSharedPreferences("fangnice_share", 0).edit().putBoolean(FNConfig.KEY_FANGNICE_LOGIN, true).putString(FNConfig.KEY_PERSONAL_ID, "1").commit();
        final SecondHandHouseDetailsInfoActivity b = open();
        assertEquals(R.mipmap.secondhand_focus, focusIcon(b));
        // a follow that fails leaves the button usable
        String served = NetworkManager.Uri_HouseCollection_executeData;
        // The collection address is pointed at unreachable local port 1 so that the follow request
        // fails.
        NetworkManager.Uri_HouseCollection_executeData = "http://127.0.0.1:1/device/HouseCollection/executeData";
        b.findViewById(R.id.home_fragment_activity_secondhandhouse_details_info_bottom_iv_focus).performClick();
        StandIns.waitFor(() -> "网络异常，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        NetworkManager.Uri_HouseCollection_executeData = served;
        // After the failure the button must become clickable again, or the retry below could not
        // start.
        StandIns.waitFor(() -> b.findViewById(R.id.home_fragment_activity_secondhandhouse_details_info_bottom_iv_focus).isClickable());
        b.findViewById(R.id.home_fragment_activity_secondhandhouse_details_info_bottom_iv_focus).performClick();
        StandIns.waitFor(() -> focusIcon(b) == R.mipmap.focused_icon);
        // A fresh screen shows the followed icon, so the follow was stored and not only drawn.
        final SecondHandHouseDetailsInfoActivity c = open();
        assertEquals(R.mipmap.focused_icon, focusIcon(c));
        c.findViewById(R.id.home_fragment_activity_secondhandhouse_details_info_bottom_iv_focus).performClick();
        StandIns.waitFor(() -> focusIcon(c) == R.mipmap.secondhand_focus);
        // The unfollow is checked on one more fresh screen, which also leaves the listing
        // unfollowed, as it was at the start.
        assertEquals(R.mipmap.secondhand_focus, focusIcon(open()));

        c.findViewById(R.id.home_fragment_activity_secondhandhouse_details_info_bottom_iv_consultingAgent).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView agents = (ListView) dialog.findViewById(R.id.lvManagerList);
        // Tapping the first agent must open the agent card with a non-empty uid.
        shadowOf(agents).performItemClick(0);
        Intent card = StandIns.lastStarted();
        assertEquals(ManagerCardActivity.class.getName(), card.getComponent().getClassName());
        assertTrue(card.getStringExtra("uid").length() > 0);
    }
}
