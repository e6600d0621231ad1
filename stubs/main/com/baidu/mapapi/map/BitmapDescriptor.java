// Stand-in for the Baidu Map SDK (com.baidu.mapapi): only the members this app calls, doing their work.
package com.baidu.mapapi.map;

/** A marker image, named by its drawable resource id. */
public class BitmapDescriptor {

    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    public int getResourceId() {
        return resourceId;
    }
}
