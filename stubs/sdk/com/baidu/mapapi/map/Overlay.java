// Stand-in for Baidu map SDK: com.baidu.mapapi.map.Overlay, a thing added to the map.
package com.baidu.mapapi.map;

import android.os.Bundle;

public abstract class Overlay {

    Bundle extraInfo;

    public Bundle getExtraInfo() {
        return extraInfo;
    }
}
