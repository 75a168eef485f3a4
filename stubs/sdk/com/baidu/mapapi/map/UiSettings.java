// Stand-in for Baidu map SDK: com.baidu.mapapi.map.UiSettings. The stand-in map draws nothing and
// takes no gestures, so the switches change nothing.
package com.baidu.mapapi.map;

public final class UiSettings {

    public void setCompassEnabled(boolean enabled) {
    }

    public void setRotateGesturesEnabled(boolean enabled) {
    }

    public void setScrollGesturesEnabled(boolean enabled) {
    }

    public void setZoomGesturesEnabled(boolean enabled) {
    }

    public void setOverlookingGesturesEnabled(boolean enabled) {
    }
}
