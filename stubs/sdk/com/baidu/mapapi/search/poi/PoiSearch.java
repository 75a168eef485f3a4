// Stand-in for Baidu map SDK: com.baidu.mapapi.search.poi.PoiSearch, the place search service.
// It searches the small list of places in places.json beside it: a nearby search takes the places
// whose name or tag holds the keyword within the radius, nearest first, one page of them; a detail
// search finds a place by uid. Both answer the listener on the main thread, as the service would.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.utils.DistanceUtil;
import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PoiSearch {

    /** One entry of places.json. */
    private static class Place {
        String uid;
        String name;
        String tag;
        String type;
        double latitude;
        double longitude;
    }

    private static Place[] places;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    /**
     * Unlike the real PoiSearch, which queries Baidu's online service, this reads places from
     * places.json beside the class. It reads them once and shares them across every instance, and
     * a missing or unreadable file makes the first search throw IllegalStateException.
     */
    private static synchronized Place[] places() {
        if (places == null) {
            try (Reader reader = new InputStreamReader(
                    PoiSearch.class.getResourceAsStream("places.json"), StandardCharsets.UTF_8)) {
                places = new Gson().fromJson(reader, Place[].class);
            } catch (Exception e) {
                throw new IllegalStateException("places.json", e);
            }
        }
        return places;
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchNearby(PoiNearbySearchOption option) {
        final LatLng centre = option.location;
        List<Place> found = new ArrayList<Place>();
        for (Place place : places()) {
            boolean named = place.name.contains(option.keyword) || place.tag.contains(option.keyword);
            if (named && DistanceUtil.getDistance(centre, at(place)) <= option.radius) {
                found.add(place);
            }
        }
        Collections.sort(found, new Comparator<Place>() {
            @Override
            public int compare(Place a, Place b) {
                return Double.compare(DistanceUtil.getDistance(centre, at(a)), DistanceUtil.getDistance(centre, at(b)));
            }
        });
        List<PoiInfo> page = new ArrayList<PoiInfo>();
        int from = option.pageNum * option.pageCapacity;
        for (int i = from; i < found.size() && i < from + option.pageCapacity; i++) {
            PoiInfo info = new PoiInfo();
            info.uid = found.get(i).uid;
            info.name = found.get(i).name;
            info.location = at(found.get(i));
            page.add(info);
        }
        final PoiResult result = new PoiResult(page);
        return handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetPoiResult(result);
                }
            }
        });
    }

    public boolean searchPoiDetail(PoiDetailSearchOption option) {
        PoiDetailResult detail = new PoiDetailResult();
        for (Place place : places()) {
            if (place.uid.equals(option.poiUid)) {
                detail = new PoiDetailResult(place.name, place.type, at(place));
            }
        }
        final PoiDetailResult result = detail;
        return handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetPoiDetailResult(result);
                }
            }
        });
    }

    public void destroy() {
        listener = null;
    }

    private static LatLng at(Place place) {
        return new LatLng(place.latitude, place.longitude);
    }
}
