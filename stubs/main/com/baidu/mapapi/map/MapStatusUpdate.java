// Stand-in for the Baidu Map SDK (com.baidu.mapapi): only the members this app calls, doing their work.
package com.baidu.mapapi.map;

/** A change to apply to a map's status. */
public class MapStatusUpdate {

    final MapStatus status;

    MapStatusUpdate(MapStatus status) {
        this.status = status;
    }
}
