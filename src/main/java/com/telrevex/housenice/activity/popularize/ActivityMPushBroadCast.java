/*
 * Turns two broadcast actions into screens. The red-packet action waits 1.5 s on a new thread and
 * then opens MoneyIntoBagActivity, passing on the "bonus" extra. The register action opens
 * RegGetPackageActivity at once.
 */
package com.telrevex.housenice.activity.popularize;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ActivityMPushBroadCast extends BroadcastReceiver {

    public static String ACTION_SEND_RED_PACKET = "action_register_send_red_packet";

    public static String ACTION_REGISTER = "action_register";

    private Context mContext;

    @Override
    public void onReceive(Context context, Intent intent) {
        this.mContext = context;
        String action = intent.getAction();
        if (action.equals(ACTION_SEND_RED_PACKET)) {
            // Copied into a final local so the anonymous thread can still read the extra after
            // onReceive returns.
            final String bonus = intent.getStringExtra("bonus");

            // 延迟后弹出红包页面
            new Thread() {
                @Override
                public void run() {
                    super.run();

                    try {
                        // The sleep runs on the spawned thread, so onReceive returns at once
                        // instead of holding the receiver for 1.5 s.
                        sleep(1500);
                        Intent mIntent = new Intent(context, MoneyIntoBagActivity.class);
                        // NEW_TASK is needed because the context is the receiver's context, not an
                        // Activity, and startActivity from such a context requires a task flag.
                        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mIntent.putExtra("bonus", bonus);
                        context.startActivity(mIntent);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }.start();
        } else if (action.equals(ACTION_REGISTER)) {
            Intent mIntent = new Intent(context, RegGetPackageActivity.class);
            mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(mIntent);
        }
    }
}
