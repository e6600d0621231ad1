// Stand-in for the Baidu Map SDK (com.baidu.mapapi): only the members this app calls, doing their work.
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The map model behind a MapView: its status and the overlays added to it, in order. */
public class BaiduMap {

    private MapStatus mapStatus = new MapStatus.Builder().build();
    private final List<OverlayOptions> overlays = new ArrayList<>();

    BaiduMap() {
    }

    public void setMapStatus(MapStatusUpdate update) {
        if (update != null && update.status != null) {
            mapStatus = update.status;
        }
    }

    public void addOverlay(OverlayOptions options) {
        if (options != null) {
            overlays.add(options);
        }
    }

    public void addOverlays(List<OverlayOptions> options) {
        if (options != null) {
            for (OverlayOptions option : options) {
                addOverlay(option);
            }
        }
    }

    public MapStatus getMapStatus() {
        return mapStatus;
    }

    /** The overlays added so far (for tests). */
    public List<OverlayOptions> getOverlays() {
        return Collections.unmodifiableList(overlays);
    }
}
