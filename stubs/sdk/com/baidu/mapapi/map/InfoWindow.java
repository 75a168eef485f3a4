// Stand-in for Baidu map SDK: com.baidu.mapapi.map.InfoWindow, a view shown above a point. The
// stand-in map shows the view in its middle, so the point and the offset are not kept.
package com.baidu.mapapi.map;

import android.view.View;

import com.baidu.mapapi.model.LatLng;

public class InfoWindow {

    final View view;

    public InfoWindow(View view, LatLng position, int yOffset) {
        this.view = view;
    }
}
