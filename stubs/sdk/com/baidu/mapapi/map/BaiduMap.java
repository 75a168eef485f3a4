// Stand-in for Baidu map SDK: com.baidu.mapapi.map.BaiduMap, the map behind a MapView. It keeps the
// status (centre and zoom; the bound is worked out from them and the view's size), the overlays and
// the listeners. A status change of a shown map is reported to the status-change listener on the main thread, as a
// pan would be. performMarkerClick is the tap on a marker that the drawn map would receive.
package com.baidu.mapapi.map;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

    public static final int MAP_TYPE_NORMAL = 1;

    /** Earth radius of the spherical Mercator projection, in metres. */
    private static final double MERCATOR_RADIUS = 6378137;

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final MapView mapView;
    private final UiSettings uiSettings = new UiSettings();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Overlay> overlays = new ArrayList<Overlay>();
    /** The map opens on Beijing at zoom 12 until the app moves it. */
    private LatLng target = new LatLng(39.914935, 116.403119);
    private float zoom = 12;
    private OnMapStatusChangeListener statusChangeListener;
    private OnMarkerClickListener markerClickListener;

    BaiduMap(MapView mapView) {
        this.mapView = mapView;
    }

    public void setMapType(int type) {
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /** The stand-in draws no location layer. */
    public void setMyLocationEnabled(boolean enabled) {
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusChangeListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setMapStatus(MapStatusUpdate update) {
        apply(update.status);
    }

    public void animateMapStatus(MapStatusUpdate update) {
        apply(update.status);
    }

    private void apply(MapStatus status) {
        if (status.target != null) {
            target = status.target;
        }
        if (!Float.isNaN(status.zoom)) {
            zoom = Math.max(3, Math.min(21, status.zoom));
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                OnMapStatusChangeListener listener = statusChangeListener;
                // a map that is not on screen is not drawn, so it reports no change
                if (listener != null && mapView.isShown()) {
                    MapStatus now = getMapStatus();
                    listener.onMapStatusChangeStart(now);
                    listener.onMapStatusChange(now);
                    listener.onMapStatusChangeFinish(now);
                }
            }
        });
    }

    /** The status now; at zoom z one dp of the view covers 2^(18-z) Mercator metres. */
    public MapStatus getMapStatus() {
        float density = mapView.getResources().getDisplayMetrics().density;
        double metresPerDp = Math.pow(2, 18 - zoom);
        double halfWidth = mapView.getWidth() / density / 2 * metresPerDp;
        double halfHeight = mapView.getHeight() / density / 2 * metresPerDp;
        double x = MERCATOR_RADIUS * Math.toRadians(target.longitude);
        double y = MERCATOR_RADIUS * Math.log(Math.tan(Math.PI / 4 + Math.toRadians(target.latitude) / 2));
        LatLngBounds bound = new LatLngBounds.Builder()
                .include(fromMercator(x + halfWidth, y + halfHeight))
                .include(fromMercator(x - halfWidth, y - halfHeight))
                .build();
        return new MapStatus(target, zoom, bound);
    }

    private static LatLng fromMercator(double x, double y) {
        double latitude = Math.toDegrees(2 * Math.atan(Math.exp(y / MERCATOR_RADIUS)) - Math.PI / 2);
        return new LatLng(latitude, Math.toDegrees(x / MERCATOR_RADIUS));
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.createOverlay();
        overlays.add(overlay);
        return overlay;
    }

    /** Removes the overlays and the info window. */
    public void clear() {
        overlays.clear();
        mapView.showInfoWindowView(null);
    }

    public void showInfoWindow(InfoWindow infoWindow) {
        mapView.showInfoWindowView(infoWindow.view);
    }

    /** The markers on the map now, in the order they were added. */
    public List<Marker> getMarkers() {
        List<Marker> markers = new ArrayList<Marker>();
        for (Overlay overlay : overlays) {
            if (overlay instanceof Marker) {
                markers.add((Marker) overlay);
            }
        }
        return markers;
    }

    /** A tap on a marker of this map: the marker-click listener gets it. */
    public boolean performMarkerClick(Marker marker) {
        OnMarkerClickListener listener = markerClickListener;
        return listener != null && overlays.contains(marker) && listener.onMarkerClick(marker);
    }
}
