// Stand-in for Baidu map SDK: com.baidu.mapapi.map.OverlayOptions, what addOverlay makes an overlay from.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {

    abstract Overlay createOverlay();
}
