package com.telrevex.housenice;

import java.io.IOException;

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
}
