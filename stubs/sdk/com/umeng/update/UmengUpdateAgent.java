// Stand-in for Umeng update SDK: com.umeng.update.UmengUpdateAgent, the update service. The
// latest version is a setting: the system property housenice.update.version, with its package's
// URL in housenice.update.path. update() compares it with the app's versionName and tells the
// listener on the main thread: UpdateStatus.Yes with that version and path when it is newer, else
// UpdateStatus.No. It shows no dialog of its own and works on any network.
package com.umeng.update;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

public class UmengUpdateAgent {

    private static UmengUpdateListener listener;

    public static void setDefault() {
        listener = null;
    }

    public static void setUpdateAutoPopup(boolean autoPopup) {
    }

    public static void setUpdateOnlyWifi(boolean onlyWifi) {
    }

    public static void setUpdateCheckConfig(boolean checkConfig) {
    }

    public static void setUpdateListener(UmengUpdateListener updateListener) {
        listener = updateListener;
    }

    public static void update(Context context) {
        final UmengUpdateListener target = listener;
        String latest = System.getProperty("housenice.update.version");
        String current;
        try {
            current = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            current = "0";
        }
        final UpdateResponse response = new UpdateResponse();
        final int status;
        if (latest != null && compare(latest, current) > 0) {
            status = UpdateStatus.Yes;
            response.version = latest;
            response.path = System.getProperty("housenice.update.path", "");
        } else {
            status = UpdateStatus.No;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (target != null) {
                    target.onUpdateReturned(status, response);
                }
            }
        });
    }

    /** Compares dotted versions part by part as numbers ("1.10" is newer than "1.9"). */
    private static int compare(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int diff = number(x, i) - number(y, i);
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }

    private static int number(String[] parts, int i) {
        String digits = i < parts.length ? parts[i].replaceAll("\\D", "") : "";
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }
}
