// Stand-in for Baidu map SDK: com.baidu.mapapi.SDKInitializer. The real one loads the native map
// engine before any MapView is made; the stand-in draws no map, so it has nothing to load.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    public static void initialize(Context appContext) {
    }
}
