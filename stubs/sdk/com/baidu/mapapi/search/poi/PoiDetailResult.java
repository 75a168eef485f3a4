// Stand-in for Baidu map SDK: com.baidu.mapapi.search.poi.PoiDetailResult, one place in detail.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailResult extends SearchResult {

    private String name;
    private String type;
    private LatLng location;

    PoiDetailResult() {
    }

    PoiDetailResult(String name, String type, LatLng location) {
        this.name = name;
        this.type = type;
        this.location = location;
        error = ERRORNO.NO_ERROR;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public LatLng getLocation() {
        return location;
    }
}
