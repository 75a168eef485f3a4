package com.telrevex.housenice.activity.fragment;

import ab.net.model.GetRentDeal;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.widget.GridView;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.telrevex.housenice.FNConfig;
import com.telrevex.housenice.R;
import com.telrevex.housenice.StandIns;
import com.telrevex.housenice.activity.fragment.home.MessageActivity;
import com.telrevex.housenice.activity.fragment.home.houseonmap.MapSearchHouseActivity;
import com.telrevex.housenice.activity.fragment.home.housingestate.EstateListActivity;
import com.telrevex.housenice.activity.fragment.home.renthouse.RentHouseListActivity;
import com.telrevex.housenice.activity.fragment.home.secondhandhouse.SecondHouseListActivity;
import com.telrevex.housenice.activity.fragment.me.login.LoginActivity;
import com.telrevex.housenice.activity.popularize.ActivityMPushBroadCast;

import java.security.Permission;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class HomeJobTest {

    static {
        StandIns.start();
    }

    /**
     * This is the preferences file the app reads, so writing it here changes what the next screen
     * sees.
     */
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("fangnice_share", 0);

    /**
     * setup runs the activity through create, start and resume.
     */
    private static HomeActivity start() {
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /**
     * Pops the oldest launch intent not yet read; throws NullPointerException if none is queued.
     */
    private static String nextStarted(HomeActivity home) {
        return shadowOf(home).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void h1StartShowsBannerGridAndAds() {
        HomeActivity home = start();
        assertEquals(1, ((android.view.ViewGroup) home.findViewById(R.id.home_top_banner)).getChildCount());
        assertEquals(2, home.expressionViewpager.getAdapter().getCount());
        assertEquals(8, ((GridView) home.findViewById(R.id.gridview)).getAdapter().getCount());
        assertEquals(3, home.homeActivityListview.getAdapter().getCount());
        assertEquals("西安", home.tvSelectCity.getText().toString());
    }

    @Test
    public void h2PricesFetchedThenCachedForTheDay() throws Exception {
        HomeActivity home = start();
        // Both price texts start empty until the service replies.
        StandIns.waitFor(() -> home.homeActivityTvSecondPrice.length() > 0 && home.homeActivityTvRentPrice.length() > 0);
        String served = home.homeActivityTvSecondPrice.getText().toString();
        // same day: the cache is read, so a changed cache shows at once
        prefs.edit().putString(FNConfig.KEY_SALE_DEAL, prefs.getString(FNConfig.KEY_SALE_DEAL, "").replace(served, "1")).commit();
        assertEquals("1", start().homeActivityTvSecondPrice.getText().toString());
        // the next day the service is asked again
        long fetched = Long.parseLong(prefs.getString(FNConfig.KEY_GET_DATE_TIME, ""));
        // Moving the stored fetch time back 86400000 ms, one day, makes the next start ask the
        // service again and show the served price.
        prefs.edit().putString(FNConfig.KEY_GET_DATE_TIME, String.valueOf(fetched - 86400000L)).commit();
        HomeActivity next = start();
        StandIns.waitFor(() -> served.equals(next.homeActivityTvSecondPrice.getText().toString()));
    }

    @Test
    public void h3TilesAndMessageIcon() {
        HomeActivity home = start();
        GridView grid = home.findViewById(R.id.gridview);
        // Tile i must open opened[i]; tile 0 has no screen and only toasts.
        Class<?>[] opened = {null, SecondHouseListActivity.class, RentHouseListActivity.class, EstateListActivity.class, MapSearchHouseActivity.class};
        for (int i = 1; i < opened.length; i++) {
            grid.performItemClick(null, i, i);
            assertEquals(opened[i].getName(), nextStarted(home));
        }
        grid.performItemClick(null, 0, 0);
        // The main looper is idled so that the toast is shown before it is read.
        shadowOf(getMainLooper()).idle();
        assertEquals("敬请期待", ShadowToast.getTextOfLatestToast());
        // While logged out, the message icon opens login; once KEY_FANGNICE_LOGIN is true it opens
        // MessageActivity.
        home.findViewById(R.id.home_activity_imgBtnList).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(home));
        prefs.edit().putBoolean(FNConfig.KEY_FANGNICE_LOGIN, true).commit();
        home.findViewById(R.id.home_activity_imgBtnList).performClick();
        assertEquals(MessageActivity.class.getName(), nextStarted(home));
    }

    @Test
    public void h4LocationChatLoginAndUnreadBadge() throws Exception {
        // Stored chat credentials let the home screen log in to chat as 13800000001 during start.
        prefs.edit().putString(FNConfig.KEY_PERSONAL_HUANXIN_ID, "13800000001").putString(FNConfig.KEY_PERSONAL_HUANXIN_PASSWORD, "pw").commit();
        // The flag is reset so the wait below can see it become 1.
        FNConfig.SHOW_REG_REDPACKAGE = 0;
        HomeActivity home = start();
        // never logged in, and the service's event is open: the registration red packet is offered
        StandIns.waitFor(() -> FNConfig.SHOW_REG_REDPACKAGE == 1);
        // Offering the packet also sends an ACTION_REGISTER broadcast.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream().anyMatch(i -> ActivityMPushBroadCast.ACTION_REGISTER.equals(i.getAction())));
        assertEquals("34.2024", prefs.getString(FNConfig.KEY_MAP_LATITUDE, ""));
        assertEquals("13800000001", EMChatManager.getInstance().getCurrentUser());
        // The count is read before the send so the badge can be checked as exactly one more.
        int unread = EMChatManager.getInstance().getUnreadMsgsCount();
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
        message.setFrom("agent01");
        message.setReceipt("13800000001");
        message.addBody(new TextMessageBody("你好"));
        // A message from agent01 to the logged-in user raises the unread count the badge shows.
        EMChatManager.getInstance().sendMessage(message, null);
        shadowOf(getMainLooper()).idle();
        assertEquals(String.valueOf(unread + 1), home.tvMsgCount.getText().toString());
    }

    @Test
    public void h7TrendChartsGetTheServiceMonths() throws Exception {
        HomeActivity home = start();
        home.findViewById(R.id.home_activity_text_pricezs).performClick();
        HomeHousePricesTrendActivity trend = Robolectric.buildActivity(HomeHousePricesTrendActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // Each chart's private map stays null until the service's months arrive, so both are
        // polled.
        StandIns.waitFor(() -> ReflectionHelpers.getField(trend.secondhousePriceChartView, "map") != null
                && ReflectionHelpers.getField(trend.renthousePriceChartView, "map") != null);
        // The service gives six months to each chart.
        assertEquals(6, ((List<?>) ReflectionHelpers.getField(trend.secondhousePriceChartView, "map")).size());
        assertEquals(6, ((List<?>) ReflectionHelpers.getField(trend.renthousePriceChartView, "map")).size());
        // the rent axis holds every month's figures, above zero
        int top = ReflectionHelpers.getField(trend.renthousePriceChartView, "totalvalue"), bottom = ReflectionHelpers.getField(trend.renthousePriceChartView, "minvalue");
        for (GetRentDeal month : (List<GetRentDeal>) ReflectionHelpers.getField(trend.renthousePriceChartView, "map")) {
            assertTrue(0 < bottom && bottom < Double.parseDouble(month.getDeal_avg()) && Double.parseDouble(month.getRent_avg()) < top);
        }
    }

    @Test
    public void h8TabsOpenTheirScreensAndBackTwiceExits() {
        HomeActivity home = start();
        home.title2.performClick();
        assertEquals(FindHouseActivity.class.getName(), nextStarted(home));
        home.title3.performClick();
        assertEquals(MyActivity.class.getName(), nextStarted(home));
        home.title4.performClick();
        assertEquals(MoreActivity.class.getName(), nextStarted(home));
        // the same tab bar on 找房, 我 and 更多
        Class<?>[] screens = {HomeActivity.class, FindHouseActivity.class, MyActivity.class, MoreActivity.class};
        int[] tabs = {R.id.title1, R.id.title2, R.id.title3, R.id.title4};
        for (int s = 1; s < screens.length; s++) {
            Activity screen = Robolectric.buildActivity(screens[s].asSubclass(Activity.class)).setup().get();
            for (int t = 0; t < tabs.length; t++) {
                // A screen's own tab is skipped.
                if (t == s) continue;
                // This clears the launch queue so the lookup below sees only this click's
                // launches.
                StandIns.lastStarted();
                screen.findViewById(tabs[t]).performClick();
                // lastStarted(Class) picks the wanted screen out of the other launches, such as
                // the loading overlay.
                assertNotNull(StandIns.lastStarted(screens[t]));
            }
        }
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press only toasts and leaves the activity open.
        home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertTrue(!home.isFinishing());
        // the second press ends the process: the exit is stopped here and seen
        SecurityManager keep = System.getSecurityManager();
        // This manager allows everything except exit, which it turns into an exception the test
        // can catch.
        System.setSecurityManager(new SecurityManager() {
            @Override public void checkPermission(Permission perm) { }
            @Override public void checkExit(int status) { throw new SecurityException("exit " + status); }
        });
        String exited = null;
        try {
            home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        } catch (SecurityException e) {
            exited = e.getMessage();
        } finally {
            // The earlier manager is restored even if the press throws something other than
            // SecurityException.
            System.setSecurityManager(keep);
        }
        // The second press exits with status 0, and by then the activity is finishing as well.
        assertEquals("exit 0", exited);
        assertTrue(home.isFinishing());
    }
}
