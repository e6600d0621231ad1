// Stand-in for the Baidu Map SDK (com.baidu.mapapi): only the members this app calls, doing their work.
package com.baidu.mapapi.map;

/** Description of something drawn on the map. */
public abstract class OverlayOptions {
}
