// Stand-in for Baidu map SDK: com.baidu.mapapi.map.offline.MKOLUpdateElement, a city's download state.
package com.baidu.mapapi.map.offline;

public class MKOLUpdateElement {

    public String cityName;
    public int ratio;
}
