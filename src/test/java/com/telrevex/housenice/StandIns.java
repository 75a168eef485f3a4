package com.telrevex.housenice;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;

import org.junit.Assert;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.HouseService;

/**
 * Test helper: starts the stand-in house service (stubs/service) once per JVM on a free loopback port
 * and points the app at it through the "housenice.server" property, and WeChat's sign-in API through
 * "housenice.weixin". Call start() before any app class loads NetworkManager. The guard is the property
 * itself, as Robolectric may load this class more than once.
 */
public final class StandIns {

    private StandIns() {
    }

    public static void start() {
        synchronized (System.class) {
            if (System.getProperty("housenice.server") != null) return;
            try {
                System.setProperty("housenice.server", "http://127.0.0.1:" + HouseService.start(0).getPort() + "/");
                System.setProperty("housenice.weixin", System.getProperty("housenice.server")); // WeChat's sns/ sign-in API
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The last SMS code the service made for this phone, or null. */
    public static String smsCode(String phone) {
        return System.getProperty("standin.sms." + phone);
    }

    /** Runs the main looper until the condition holds (replies come on OkHttp's threads); fails after 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        Assert.assertTrue("not reached in 10 s", condition.getAsBoolean());
    }

    /** The last activity the app started (the earlier ones, such as the loading overlay, are dropped), or null. */
    public static Intent lastStarted() {
        Intent last = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return last;
    }

    /** Logs the chat stand-in in as this user, as the app does with the stored chat credentials. */
    public static void chatLogin(String user) {
        EMChatManager.getInstance().login(user, "pw", new EMCallBack() {
            public void onSuccess() {
            }

            public void onError(int code, String message) {
            }

            public void onProgress(int progress, String status) {
            }
        });
    }

    /** The last activity of the given class that the app started (others, such as the loading overlay, are dropped), or null. */
    public static Intent lastStarted(Class<?> target) {
        Intent last = null;
        for (Intent i; (i = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(target.getName())) last = i;
        }
        return last;
    }

    /** The rows of a list, its header and footer views left out. */
    public static int rows(ListView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** The data rows of a list of the given type, its header and footer views left out. */
    public static <T> List<T> items(ListView list, Class<T> type) {
        List<T> items = new ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            Object o = list.getAdapter().getItem(i);
            if (type.isInstance(o)) items.add(type.cast(o));
        }
        return items;
    }

    /** A tap on a row of a list (header rows count, as for the list's own listener). */
    public static void click(ListView list, int row) {
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
    }
}
