// Stand-in for Baidu map SDK: com.baidu.mapapi.map.offline.MKOfflineMap, the offline map download.
// A plain stand-in: there is no map data to fetch, so start() downloads nothing, reports nothing
// to the listener and returns false, and no city has an update record.
package com.baidu.mapapi.map.offline;

public class MKOfflineMap {

    public static final int TYPE_DOWNLOAD_UPDATE = 0;
    public static final int TYPE_NEW_OFFLINE = 1;
    public static final int TYPE_VER_UPDATE = 2;

    public boolean init(MKOfflineMapListener listener) {
        return true;
    }

    public boolean start(int cityId) {
        return false;
    }

    public MKOLUpdateElement getUpdateInfo(int cityId) {
        return null;
    }
}
