// Stand-in for the Baidu Map SDK (com.baidu.mapapi): only the members this app calls, doing their work.
package com.baidu.mapapi.map;

/** Corner of the map the map logo sits in (names as the SDK spells them). */
public enum LogoPosition {
    logoPostionleftBottom,
    logoPostionRightTop
}
