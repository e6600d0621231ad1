// Stand-in for the Baidu Map SDK (com.baidu.mapapi): only the members this app calls, doing their work.
package com.baidu.mapapi.map;

public class BitmapDescriptorFactory {

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
