// Stand-in for the helper that Easemob's demo app ships beside its SDK:
// com.easemob.applib.controller.HXSDKHelper. The app's DemoHXSDKHelper extends it; making one makes it
// the instance that getInstance returns.
package com.easemob.applib.controller;

import android.content.Context;

import com.easemob.applib.model.HXSDKModel;

public abstract class HXSDKHelper {

    private static HXSDKHelper me;

    protected Context appContext;
    private final HXSDKModel model = new HXSDKModel();
    private final HXNotifier notifier = new HXNotifier();

    protected HXSDKHelper() {
        me = this;
    }

    public static HXSDKHelper getInstance() {
        return me;
    }

    /** Called once by the application at start. */
    public synchronized boolean onInit(Context context) {
        appContext = context.getApplicationContext();
        return true;
    }

    /** The chat settings the app keeps (sound and vibrate). */
    public HXSDKModel getModel() {
        return model;
    }

    public HXNotifier getNotifier() {
        return notifier;
    }
}
