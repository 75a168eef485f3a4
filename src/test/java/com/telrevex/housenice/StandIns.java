package com.telrevex.housenice;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.io.IOException;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

import standin.HouseService;

/**
 * Test helper: starts the stand-in house service (stubs/service) once per JVM on a free loopback port
 * and points the app at it through the "housenice.server" property. Call start() before any app class
 * loads NetworkManager. The guard is the property itself, as Robolectric may load this class more than once.
 */
public final class StandIns {

    private StandIns() {
    }

    public static void start() {
        synchronized (System.class) {
            if (System.getProperty("housenice.server") != null) return;
            try {
                System.setProperty("housenice.server", "http://127.0.0.1:" + HouseService.start(0).getPort() + "/");
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The last SMS code the service made for this phone, or null. */
    public static String smsCode(String phone) {
        return System.getProperty("standin.sms." + phone);
    }

    /** Runs the main looper until the condition holds (replies of the service arrive on it), for 10 s at most. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
        }
        throw new AssertionError("timed out waiting");
    }

    /** The next activity that the screen started of the given class (others, such as the loading overlay, are skipped), or null. */
    public static Intent started(Activity activity, Class<?> target) {
        for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(target.getName())) return i;
        }
        return null;
    }
}
